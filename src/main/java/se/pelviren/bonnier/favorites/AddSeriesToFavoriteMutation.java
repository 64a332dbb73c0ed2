/*
 * Sends the addSeriesFavorite GraphQL mutation with an id and a type through the Apollo client
 * API, then reads back the returned object's __typename and id. The constructor or the Builder
 * checks both arguments and stores them in Variables, whose marshaller writes them for the
 * request. The reply goes through responseFieldMapper(): DataMapper reads the addSeriesFavorite
 * object with AddSeriesFavoriteMapper and wraps it in Data. Data and AddSeriesFavorite are
 * immutable value objects that cache toString and hashCode, and their marshallers write the same
 * field layout back out.
 */
package se.pelviren.bonnier.favorites;

import static java.util.Collections.emptyList;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import se.pelviren.bonnier.graphql.type.CustomType;

public final class AddSeriesToFavoriteMutation implements Mutation<AddSeriesToFavoriteMutation.Data, AddSeriesToFavoriteMutation.Data, AddSeriesToFavoriteMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is opaque here and only passed through.
   */
  public static final String OPERATION_ID = "a4213807d118874537277924d8bbb1501bc5be1ee00ed5bf696938ca165f7136";

  /**
   * Both variables are declared non-null (ID! and String!), which matches the null checks in the
   * constructor and Builder.build(). The two selected fields are exactly the ones
   * AddSeriesFavorite reads.
   */
  public static final String QUERY_DOCUMENT = "mutation AddSeriesToFavorite($id: ID!, $type: String!) {\n"
      + "  addSeriesFavorite(id: $id, type: $type) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddSeriesToFavorite";
    }
  };

  private final AddSeriesToFavoriteMutation.Variables variables;

  /**
   * Checks run before Variables is created, so an instance never holds a null argument; a null
   * fails here rather than later when the request is written.
   */
  public AddSeriesToFavoriteMutation(String id, String type) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
    variables = new AddSeriesToFavoriteMutation.Variables(id, type);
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
  public AddSeriesToFavoriteMutation.Data wrapData(AddSeriesToFavoriteMutation.Data data) {
    return data;
  }

  @Override
  public AddSeriesToFavoriteMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddSeriesToFavoriteMutation.Data> responseFieldMapper() {
    // A fresh mapper is returned on each call; it only holds a nested field mapper and no response
    // state.
    return new AddSeriesToFavoriteMutation.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static AddSeriesToFavoriteMutation.Builder builder() {
    return new AddSeriesToFavoriteMutation.Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() yields id before type; transient leaves
     * it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String type;

    Variables(String id, String type) {
      this.id = id;
      this.type = type;
      valueMap.put("id", id);
      valueMap.put("type", type);
    }

    public String id() {
      return id;
    };

    public String type() {
      return type;
    };

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the variables sent cannot be altered after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The keys must match $id and $type in QUERY_DOCUMENT; id is written as the custom ID
          // scalar, type as a plain string.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("type", type);
        }
      };
    }
  }

  public static final class Data implements Operation.Data {
    /**
     * Each argument is a map of kind Variable naming a variable, so the argument values are taken
     * from Variables rather than fixed here. The true flag marks the field nullable, so Data may
     * hold null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addSeriesFavorite", "addSeriesFavorite", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
        .put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build()))
        .put("type", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
          .build()))
        .build()), true, emptyList())
    };

    @Deprecated
    final AddSeriesToFavoriteMutation.AddSeriesFavorite addSeriesFavorite;

    /**
     * Caches are volatile so other threads see a stored value. Two threads may both compute it,
     * but the fields are final, so both get the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Deprecated AddSeriesToFavoriteMutation.AddSeriesFavorite addSeriesFavorite) {
      this.addSeriesFavorite = addSeriesFavorite;
    }

    @Deprecated
    public AddSeriesToFavoriteMutation.AddSeriesFavorite addSeriesFavorite() {
      return this.addSeriesFavorite;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], addSeriesFavorite != null ? addSeriesFavorite.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on first call, for example "Data{addSeriesFavorite=null}" when the field is
      // null.
      if ($toString == null) {
        $toString = "Data{"
          + "addSeriesFavorite=" + addSeriesFavorite
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSeriesToFavoriteMutation.Data) {
        AddSeriesToFavoriteMutation.Data that = (AddSeriesToFavoriteMutation.Data) o;
        return (this.addSeriesFavorite == null) ? (that.addSeriesFavorite == null) : this.addSeriesFavorite.equals(that.addSeriesFavorite);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field, h stays 1 * 1000003 = 1000003, which matches equals treating two null
      // fields as equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addSeriesFavorite == null) ? 0 : addSeriesFavorite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<AddSeriesToFavoriteMutation.Data> {
      final AddSeriesToFavoriteMutation.AddSeriesFavorite.AddSeriesFavoriteMapper addSeriesFavoriteFieldMapper = new AddSeriesToFavoriteMutation.AddSeriesFavorite.AddSeriesFavoriteMapper();

      @Override
      public AddSeriesToFavoriteMutation.Data map(ResponseReader reader) {
        // The nested reader hands the object's fields to the shared AddSeriesFavoriteMapper; the
        // Data constructor accepts a null result, matching the nullable field.
        final AddSeriesToFavoriteMutation.AddSeriesFavorite addSeriesFavorite = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddSeriesToFavoriteMutation.AddSeriesFavorite>() {
          @Override
          public AddSeriesToFavoriteMutation.AddSeriesFavorite read(ResponseReader reader) {
            return addSeriesFavoriteFieldMapper.map(reader);
          }
        });
        return new AddSeriesToFavoriteMutation.Data(addSeriesFavorite);
      }
    }
  }

  public static final class AddSeriesFavorite {
    /**
     * Both fields are non-null (false), and the marshaller and mapper read them by index, so their
     * order here must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddSeriesFavorite(String __typename, String id) {
      // A response missing __typename or id fails here, which is why equals and hashCode use both
      // fields without null guards.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Index 1 is the entry built with CustomType.ID, which is why it is cast to CustomTypeField here and
          // in the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddSeriesFavorite{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSeriesToFavoriteMutation.AddSeriesFavorite) {
        AddSeriesToFavoriteMutation.AddSeriesFavorite that = (AddSeriesToFavoriteMutation.AddSeriesFavorite) o;
        // Safe dereference: the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds of multiply and XOR: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ idHash,
        // so the order of the fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AddSeriesFavoriteMapper implements ResponseFieldMapper<AddSeriesToFavoriteMutation.AddSeriesFavorite> {
      @Override
      public AddSeriesToFavoriteMutation.AddSeriesFavorite map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object; the cast assumes the ID scalar is read as a String, which
        // the String field requires.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new AddSeriesToFavoriteMutation.AddSeriesFavorite(__typename, id);
      }
    }
  }

  /**
   * Fields start null and the setters accept null; the check is deferred to build(), so both id()
   * and type() must be called first.
   */
  public static final class Builder {
    private String id;

    private String type;

    Builder() {
    }

    public AddSeriesToFavoriteMutation.Builder id(String id) {
      this.id = id;
      return this;
    }

    public AddSeriesToFavoriteMutation.Builder type(String type) {
      this.type = type;
      return this;
    }

    /**
     * Checks here give the same error messages as the constructor before it repeats them.
     */
    public AddSeriesToFavoriteMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      return new AddSeriesToFavoriteMutation(id, type);
    }
  }
}
