/*
 * Defines a GraphQL query for the Apollo client, made of the query text, a fixed operation id and
 * name, and empty variables. A response is read by Data.DataMapper, which reads the nullable
 * "messages" list and passes each element to Message2.Message2Mapper. The marshallers take the
 * reverse direction: they write the same objects back out through the same $responseFields arrays.
 * Reading and writing both use these arrays by index, so field order must stay identical in all
 * places. Builder takes no settings and only creates an instance.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Query with no arguments that fetches the service messages shown in the message bar.
 */
public final class GetMessageListQuery implements Query<GetMessageListQuery.Data, GetMessageListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Returned unchanged by operationId(), so every instance reports the same id; the query takes no
   * arguments that could vary it.
   */
  public static final String OPERATION_ID = "d5662efbca94d830f991e3b6fb352275e1a77cc09f1c5283607341405b762fe0";

  /**
   * Message2.$responseFields mirrors these five selected fields in the same order, so a field
   * added here also needs an entry there and a matching step in both the marshaller and the
   * mapper.
   */
  public static final String QUERY_DOCUMENT = "query GetMessageList {\n"
      + "  messages {\n"
      + "    __typename\n"
      + "    id\n"
      + "    content\n"
      + "    url\n"
      + "    removable\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetMessageList";
    }
  };

  /**
   * No part of the query is parameterised, so the shared empty variables object is used.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call builds a fresh mapper, which holds its own Message2Mapper.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetMessageListQuery build() {
      return new GetMessageListQuery();
    }
  }

  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The flag true marks messages as nullable, so a null list maps to null in Data rather than
     * failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("messages", "messages", null, true, Collections.emptyList())
    };

    final List<Message2> messages;

    public Data(List<Message2> messages) {
      this.messages = messages;
    }

    public List<Message2> messages() {
      return this.messages;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, so nested fields are written in
          // Message2's field order.
          writer.writeList($responseFields[0], messages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Message2 $item : (List<Message2>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One instance is reused for every list element read by this DataMapper.
       */
      final Message2.Message2Mapper messageFieldMapper = new Message2.Message2Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element; each element is read as a nested object
        // and handed to messageFieldMapper.
        final List<Message2> messages = reader.readList($responseFields[0], new ResponseReader.ListReader<Message2>() {
          @Override
          public Message2 read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Message2>() {
              @Override
              public Message2 read(ResponseReader reader) {
                return messageFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(messages);
      }
    }
  }

  /**
   * One service message. Indexes used by the marshaller and Message2Mapper: 0 __typename, 1 id, 2
   * content, 3 url, 4 removable.
   */
  public static final class Message2 {
    /**
     * Index 0 (__typename) and index 1 (id) are declared non-null, matching the checkNotNull calls
     * in the constructor; content, url and removable may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
      ResponseField.forString("content", "content", null, true, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList()),
      ResponseField.forBoolean("removable", "removable", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String content;

    final String url;

    final Boolean removable;

    public Message2(String __typename, String id, String content, String url, Boolean removable) {
      // A response that lacks __typename or id fails here with the given message instead of
      // producing a partial message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.content = content;
      this.url = url;
      this.removable = removable;
    }

    public String id() {
      return this.id;
    }

    public String content() {
      return this.content;
    }

    public String url() {
      return this.url;
    }

    public Boolean removable() {
      return this.removable;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom needs a CustomTypeField, and index 1 was built with forCustomType, so the
          // cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], content);
          writer.writeString($responseFields[3], url);
          writer.writeBoolean($responseFields[4], removable);
        }
      };
    }

    public static final class Message2Mapper implements ResponseFieldMapper<Message2> {
      @Override
      public Message2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is read through the ScalarType.ID custom type, but the result is kept as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        final Boolean removable = reader.readBoolean($responseFields[4]);
        // For example, an element with id "7" and content null yields a Message2 with null
        // content, while an element without an id throws in the constructor.
        return new Message2(__typename, id, content, url, removable);
      }
    }
  }
}
