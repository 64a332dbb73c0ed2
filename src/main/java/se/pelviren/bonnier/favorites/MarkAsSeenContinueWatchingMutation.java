/*
 * Describes a GraphQL mutation that sends a list of ids to markListAsSeen and reads back a list of
 * objects, each with __typename and id. A caller builds the operation with the constructor or the
 * builder, and both reject a null list. The list is held in a variables object that exposes it as
 * a name-to-value map and as a marshaller that writes each element as an ID. The client sends
 * QUERY_DOCUMENT or OPERATION_ID with those variables, then uses responseFieldMapper to turn the
 * response into a data object whose list items are parsed by a nested mapper. The data classes
 * cache their toString and hashCode results after first use.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Marks the items with the given ids as seen
 */
public final class MarkAsSeenContinueWatchingMutation implements com.apollographql.apollo.api.Mutation<MarkAsSeenContinueWatchingMutation.MarkAsSeenContinueWatchingData, MarkAsSeenContinueWatchingMutation.MarkAsSeenContinueWatchingData, MarkAsSeenContinueWatchingMutation.MarkAsSeenContinueWatchingVariables> {
  /**
   * Fixed identifier returned by operationId(), which lets the operation be named without sending
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "b668cf26360f0a1ff79eac606b9f98fb381653057b7b268f383818f300f6d07c";

  /**
   * $ids is declared [ID]!, so the list itself must be present but may be empty or hold null
   * entries; __typename is requested along with id because MarkedListItem's constructor rejects a
   * null for either.
   */
  public static final String QUERY_DOCUMENT = "mutation MarkAsSeenContinueWatching($ids: [ID]!) {\n"
      + "  markListAsSeen(ids: $ids) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}";

  /**
   * Shared constant returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "MarkAsSeenContinueWatching";
    }
  };

  private final MarkAsSeenContinueWatchingVariables variables;

  /**
   * Fails before any variables are created if the list is null; the list is kept by reference, not
   * copied, so later changes by the caller are seen by valueMap and the marshaller.
   */
  public MarkAsSeenContinueWatchingMutation(List<String> ids) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(ids, "ids == null");
    variables = new MarkAsSeenContinueWatchingVariables(ids);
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
  public MarkAsSeenContinueWatchingVariables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.ResponseFieldMapper<MarkAsSeenContinueWatchingData> responseFieldMapper() {
    return new MarkAsSeenContinueWatchingData.MarkAsSeenContinueWatchingDataMapper();
  }

  /**
   * The parsed data type and the wrapped type are the same class here, so the data is returned
   * unchanged.
   */
  @Override
  public MarkAsSeenContinueWatchingData wrapData(MarkAsSeenContinueWatchingData data) {
    return data;
  }

  public static MarkAsSeenContinueWatchingBuilder builder() {
    return new MarkAsSeenContinueWatchingBuilder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Lets the ids be set after creation; nothing is checked until build, so ids(null) is accepted
   * and only build rejects it.
   */
  public static final class MarkAsSeenContinueWatchingBuilder {
    private List<String> ids;

    MarkAsSeenContinueWatchingBuilder() {
    }

    public MarkAsSeenContinueWatchingBuilder ids(List<String> ids) {
      this.ids = ids;
      return this;
    }


    public MarkAsSeenContinueWatchingMutation build() {
      // Same check and message as the constructor, so both ways of creating the mutation fail
      // alike on a null list.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(ids, "ids == null");
      return new MarkAsSeenContinueWatchingMutation(ids);
    }
  }

  /**
   * Holds the single $ids variable in two forms that must agree: valueMap for lookup by name and
   * marshaller for writing the request body.
   */
  public static final class MarkAsSeenContinueWatchingVariables extends com.apollographql.apollo.api.Operation.Variables {
    private final List<String> ids;

    /**
     * Insertion-ordered so entries come out in the order they were put; transient, so Java
     * serialization leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    MarkAsSeenContinueWatchingVariables(List<String> ids) {
      this.ids = ids;
      this.valueMap.put("ids", ids);
    }

    public List<String> ids() {
      return ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or remove entries, but the list inside is the
      // same object the caller passed in.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          // Each element goes through writeCustom with the ID scalar type, matching the [ID]
          // element type in QUERY_DOCUMENT; an empty list writes an empty array.
          writer.writeList("ids", new com.apollographql.apollo.api.InputFieldWriter.ListWriter() {
            @Override
            public void write(com.apollographql.apollo.api.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : MarkAsSeenContinueWatchingVariables.this.ids) {
                listItemWriter.writeCustom(se.pelviren.bonnier.graphql.type2.ScalarType.ID, $item);
              }
            }
          });
        }
      };
    }
  }

  public static final class MarkAsSeenContinueWatchingData implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Describes the one response field: a nullable list (the true flag) whose ids argument is
     * bound to the $ids variable rather than a literal. The mapper and the marshaller both use
     * this entry at index 0.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forList("markListAsSeen", "markListAsSeen", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("ids", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "ids")
        .build()))
      .build()), true, Collections.emptyList())
    };

    /**
     * May be null because the field is declared nullable; equals, hashCode and toString all allow
     * for that.
     */
    final List<MarkedListItem> markListAsSeen;

    /**
     * Caches the toString text; volatile so a value stored by one thread is visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash can itself be 0, so 0 cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public MarkAsSeenContinueWatchingData(List<MarkedListItem> markListAsSeen) {
      this.markListAsSeen = markListAsSeen;
    }

    public List<MarkedListItem> markListAsSeen() {
      return this.markListAsSeen;
    }

    /**
     * Writes the data back in response form, the reverse of the mapper, handing each list item to
     * its own marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeList($responseFields[0], markListAsSeen, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object $item : items) {
                listItemWriter.writeObject(((MarkedListItem) $item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the list as it is on the first call; later changes to the list do not show
      // in the cached text.
      if ($toString == null) {
        $toString = "Data{"
          + "markListAsSeen=" + markListAsSeen
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MarkAsSeenContinueWatchingData) {
        MarkAsSeenContinueWatchingData that = (MarkAsSeenContinueWatchingData) o;
        // Equal when both lists are null, or when the lists are equal element by element in order.
        return ((this.markListAsSeen == null) ? (that.markListAsSeen == null) : this.markListAsSeen.equals(that.markListAsSeen));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null list, h = 1 * 1000003 = 1000003 and XOR with 0 leaves 1000003;
      // otherwise the list's hash is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (markListAsSeen == null) ? 0 : markListAsSeen.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MarkAsSeenContinueWatchingDataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<MarkAsSeenContinueWatchingData> {
      /**
       * One item mapper per data mapper, reused for every element of the list.
       */
      final MarkedListItem.MarkedListItemMapper markListAsSeenFieldMapper = new MarkedListItem.MarkedListItemMapper();

      @Override
      public MarkAsSeenContinueWatchingData map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the array under the markListAsSeen key; each element is read as a nested object
        // and handed to the item mapper.
        final List<MarkedListItem> markListAsSeen = reader.readList($responseFields[0], new com.apollographql.apollo.api.ResponseReader.ListReader<MarkedListItem>() {
          @Override
          public MarkedListItem read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<MarkedListItem>() {
              @Override
              public MarkedListItem read(com.apollographql.apollo.api.ResponseReader reader) {
                return markListAsSeenFieldMapper.map(reader);
              }
            });
          }
        });
        return new MarkAsSeenContinueWatchingData(markListAsSeen);
      }
    }
  }

  /**
   * One entry of the response list, holding the type name and the ID the server reported; both are
   * required.
   */
  public static final class MarkedListItem {
    /**
     * Both fields are non-nullable (the false flag); id is declared with the ID custom type, so it
     * is read and written on the custom-type path rather than as a plain string.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, se.pelviren.bonnier.graphql.type2.ScalarType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MarkedListItem(String __typename, String id) {
      // A null for either field throws here, so a response that lacks __typename or id fails while
      // it is being mapped.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom takes a CustomTypeField, and the cast holds because this entry was created
          // with forCustomType.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The label is the response field name, not the class name.
        $toString = "MarkListAsSeen{"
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
      if (o instanceof MarkedListItem) {
        MarkedListItem that = (MarkedListItem) o;
        // No null checks are needed because the constructor rejects null for both fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes both fields in order: h = ((1 * 1000003) ^ hash(__typename)) * 1000003 ^ hash(id),
      // and int overflow wraps without error.
      if (!$hashCodeMemoized) {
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

    public static final class MarkedListItemMapper implements com.apollographql.apollo.api.ResponseFieldMapper<MarkedListItem> {
      @Override
      public MarkedListItem map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads in the same order as $responseFields; the constructor then enforces non-null for
        // both values.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        return new MarkedListItem(__typename, id);
      }
    }
  }
}
