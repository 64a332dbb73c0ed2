/*
 * Describes a GraphQL mutation that sends one id to removeMessage and reads back a single nullable
 * ID as its result. The constructor or the builder checks the id for null and stores it in a
 * variables object. That object offers the id as a one-entry map and as a marshaller that writes
 * it with the ID scalar type. After the request, responseFieldMapper reads the removeMessage value
 * into a data object that caches its toString and hashCode after first use.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marks the message with the specified id as read by removing it
 */
public final class MarkMessageAsReadMutation implements com.apollographql.apollo.api.Mutation<MarkMessageAsReadMutation.MarkMessageAsReadData, MarkMessageAsReadMutation.MarkMessageAsReadData, MarkMessageAsReadMutation.MarkMessageAsReadVariables> {
  public static final String OPERATION_ID = "121166663baa8dea47ef5270322efabcc60b49a0a2d742dd29da6a28d08b79ae";

  /**
   * $id is a single required ID; removeMessage returns a scalar, so the query has no selection set
   * and no __typename to read.
   */
  public static final String QUERY_DOCUMENT = "mutation MarkMessageAsRead($id: ID!) {\n"
      + "  removeMessage(id: $id)\n"
      + "}";

  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "MarkMessageAsRead";
    }
  };

  private final MarkMessageAsReadVariables variables;

  /**
   * Rejects null before building variables, so variables().id() is never null for an instance made
   * here or through the builder.
   */
  public MarkMessageAsReadMutation(String id) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    variables = new MarkMessageAsReadVariables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public MarkMessageAsReadVariables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.ResponseFieldMapper<MarkMessageAsReadData> responseFieldMapper() {
    return new MarkMessageAsReadData.MarkMessageAsReadDataMapper();
  }

  @Override
  public MarkMessageAsReadData wrapData(MarkMessageAsReadData data) {
    return data;
  }

  public static MarkMessageAsReadBuilder builder() {
    return new MarkMessageAsReadBuilder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The id setter accepts null; only build checks it, with the same message as the constructor.
   */
  public static final class MarkMessageAsReadBuilder {
    private String id;

    MarkMessageAsReadBuilder() {
    }

    public MarkMessageAsReadBuilder id(String id) {
      this.id = id;
      return this;
    }


    public MarkMessageAsReadMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      return new MarkMessageAsReadMutation(id);
    }
  }

  public static final class MarkMessageAsReadVariables extends com.apollographql.apollo.api.Operation.Variables {
    private final String id;

    /**
     * Holds one insertion-ordered entry keyed by the variable name used in QUERY_DOCUMENT;
     * transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    MarkMessageAsReadVariables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          // Written with the ID scalar type to match the ID! declaration, not as a plain string.
          writer.writeCustom("id", se.pelviren.bonnier.graphql.type2.ScalarType.ID, id);
        }
      };
    }
  }

  public static final class MarkMessageAsReadData implements com.apollographql.apollo.api.Operation.Data {
    /**
     * One nullable custom-type field whose id argument is bound to the $id variable; the mapper
     * and the marshaller both use index 0 and cast it to CustomTypeField.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forCustomType("removeMessage", "removeMessage", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build()))
      .build()), true, se.pelviren.bonnier.graphql.type2.ScalarType.ID, Collections.emptyList())
    };

    /**
     * Null when the server returns null for removeMessage; equals, hashCode and toString allow for
     * that.
     */
    final String removeMessage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash can itself be 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public MarkMessageAsReadData(String removeMessage) {
      this.removeMessage = removeMessage;
    }

    public String removeMessage() {
      return this.removeMessage;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[0], (Object) removeMessage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeMessage=" + removeMessage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MarkMessageAsReadData) {
        MarkMessageAsReadData that = (MarkMessageAsReadData) o;
        return ((this.removeMessage == null) ? (that.removeMessage == null) : this.removeMessage.equals(that.removeMessage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null result the hash is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeMessage == null) ? 0 : removeMessage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MarkMessageAsReadDataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<MarkMessageAsReadData> {
      @Override
      public MarkMessageAsReadData map(com.apollographql.apollo.api.ResponseReader reader) {
        // No null check follows because the field is declared nullable, so a null result gives
        // data with a null removeMessage.
        final String removeMessage = reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[0]);
        return new MarkMessageAsReadData(removeMessage);
      }
    }
  }
}
