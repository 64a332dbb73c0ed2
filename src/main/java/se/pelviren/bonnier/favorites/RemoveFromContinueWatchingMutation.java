/*
 * Describes a GraphQL mutation that sends a list of ids to removeListFromContinueWatching and
 * reads back a nullable list of IDs. The constructor or the builder rejects a null list and wraps
 * it in a variables object. That object exposes the list as a one-entry map and as a marshaller
 * that writes each element with the ID scalar type. The client sends the query text or
 * OPERATION_ID with those variables, then uses responseFieldMapper to parse the returned list
 * element by element into a data object. That object can be written back through its marshaller,
 * and it caches toString and hashCode after first use.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Removes the items with the given ids from continue watching
 */
public final class RemoveFromContinueWatchingMutation implements com.apollographql.apollo.api.Mutation<RemoveFromContinueWatchingMutation.RemoveFromContinueWatchingData, RemoveFromContinueWatchingMutation.RemoveFromContinueWatchingData, RemoveFromContinueWatchingMutation.RemoveFromContinueWatchingVariables> {
  public static final String OPERATION_ID = "af590f72a1a0217de5ff727231fd96ac7eac73929e8e8068e3cf7d02f3e7c7d9";

  /**
   * [ID]! requires the list but allows it to be empty or hold null elements; the result is a list
   * of scalars, so no nested selection is requested.
   */
  public static final String QUERY_DOCUMENT = "mutation RemoveFromContinueWatching($ids: [ID]!) {\n"
      + "  removeListFromContinueWatching(ids: $ids)\n"
      + "}";

  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "RemoveFromContinueWatching";
    }
  };

  private final RemoveFromContinueWatchingVariables variables;

  /**
   * The list is checked for null but kept as given, not copied, and its elements are not checked.
   */
  public RemoveFromContinueWatchingMutation(List<String> ids) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(ids, "ids == null");
    variables = new RemoveFromContinueWatchingVariables(ids);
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
  public RemoveFromContinueWatchingVariables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.ResponseFieldMapper<RemoveFromContinueWatchingData> responseFieldMapper() {
    return new RemoveFromContinueWatchingData.RemoveFromContinueWatchingDataMapper();
  }

  @Override
  public RemoveFromContinueWatchingData wrapData(RemoveFromContinueWatchingData data) {
    return data;
  }

  public static RemoveFromContinueWatchingBuilder builder() {
    return new RemoveFromContinueWatchingBuilder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * ids(null) is accepted; build throws if ids was never set or was set to null.
   */
  public static final class RemoveFromContinueWatchingBuilder {
    private List<String> ids;

    RemoveFromContinueWatchingBuilder() {
    }

    public RemoveFromContinueWatchingBuilder ids(List<String> ids) {
      this.ids = ids;
      return this;
    }


    public RemoveFromContinueWatchingMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(ids, "ids == null");
      return new RemoveFromContinueWatchingMutation(ids);
    }
  }

  public static final class RemoveFromContinueWatchingVariables extends com.apollographql.apollo.api.Operation.Variables {
    private final List<String> ids;

    /**
     * Insertion-ordered map with the single ids entry; transient, so Java serialization leaves it
     * out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    RemoveFromContinueWatchingVariables(List<String> ids) {
      this.ids = ids;
      this.valueMap.put("ids", ids);
    }

    public List<String> ids() {
      return ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, but the list stored inside is still the caller's
      // list.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          writer.writeList("ids", new com.apollographql.apollo.api.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Iterates the stored list when marshal runs, so it writes whatever the list holds
              // at that moment, each element as an ID.
              for (String $item : RemoveFromContinueWatchingVariables.this.ids) {
                listItemWriter.writeCustom(se.pelviren.bonnier.graphql.type2.ScalarType.ID, $item);
              }
            }
          });
        }
      };
    }
  }

  public static final class RemoveFromContinueWatchingData implements com.apollographql.apollo.api.Operation.Data {
    /**
     * A nullable list field (the true flag) whose ids argument refers to the $ids variable; the
     * mapper and the marshaller both use this single entry.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forList("removeListFromContinueWatching", "removeListFromContinueWatching", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("ids", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build()))
      .build()), true, Collections.emptyList())
    };

    /**
     * Null if the server sends null for the field; otherwise one ID string for each returned
     * element.
     */
    final List<String> removeListFromContinueWatching;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RemoveFromContinueWatchingData(List<String> removeListFromContinueWatching) {
      this.removeListFromContinueWatching = removeListFromContinueWatching;
    }

    public List<String> removeListFromContinueWatching() {
      return this.removeListFromContinueWatching;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // Elements are written back as ID custom values, the same way the mapper reads them.
          writer.writeList($responseFields[0], removeListFromContinueWatching, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeCustom(se.pelviren.bonnier.graphql.type2.ScalarType.ID, $item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Cached on the first call; the text shows the list as it was then.
      if ($toString == null) {
        $toString = "Data{"
          + "removeListFromContinueWatching=" + removeListFromContinueWatching
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveFromContinueWatchingData) {
        RemoveFromContinueWatchingData that = (RemoveFromContinueWatchingData) o;
        // Two null lists are equal; otherwise List.equals compares the elements in order.
        return ((this.removeListFromContinueWatching == null) ? (that.removeListFromContinueWatching == null) : this.removeListFromContinueWatching.equals(that.removeListFromContinueWatching));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an empty list has List.hashCode 1, so h = 1000003 ^ 1 = 1000002; for a null list
      // h stays 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeListFromContinueWatching == null) ? 0 : removeListFromContinueWatching.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class RemoveFromContinueWatchingDataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<RemoveFromContinueWatchingData> {
      @Override
      public RemoveFromContinueWatchingData map(com.apollographql.apollo.api.ResponseReader reader) {
        // Each array element is read as a custom ID scalar; the element values are not checked for
        // null here.
        final List<String> removeListFromContinueWatching = reader.readList($responseFields[0], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
          @Override
          public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readCustomType(se.pelviren.bonnier.graphql.type2.ScalarType.ID);
          }
        });
        return new RemoveFromContinueWatchingData(removeListFromContinueWatching);
      }
    }
  }
}
