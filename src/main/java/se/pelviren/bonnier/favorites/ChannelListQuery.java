/*
 * Describes a GraphQL query that takes no variables and fetches channel summaries, with the
 * immutable value classes its response is read into and written back out from. The query object
 * gives the Apollo runtime its document text, id, name, empty variables and a
 * ChannelListDataMapper. That mapper reads the channels list and hands each element to
 * ChannelSummaryMapper, which hands the nested asset to AssetMapper. Each value class has a static
 * $responseFields array that its mapper and marshaller index by position. Each also caches
 * toString and hashCode in volatile fields after first use, which works because its fields are
 * final.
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

public final class ChannelListQuery implements Query<ChannelListQuery.ChannelListData, ChannelListQuery.ChannelListData, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Returned unchanged by operationId(). The query has no variables, so every instance reports the
   * same value.
   */
  public static final String OPERATION_ID = "983c57bf2b95788f77e9109ac1f79d54da3b7e05285853cdf56083b456f35933";
  
  /**
   * The field names selected here are the response names in the $responseFields arrays below. The
   * seven under channels match ChannelSummary's entries, and the two under asset match Asset's. A
   * field added here without a matching array entry and mapper read would be fetched but never
   * kept.
   */
  public static final String QUERY_DOCUMENT = "query getChannelList {\n"
      + "  channels {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    name\n"
      + "    icon\n"
      + "    channelId\n"
      + "    asset {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";
  
  /**
   * One shared anonymous instance, returned by name(). Its string matches the operation name
   * written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getChannelList";
    }
  };
  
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
  public ChannelListData wrapData(ChannelListData data) {
    return data;
  }

  /**
   * Builds a fresh mapper on each call. Constructing it also constructs a ChannelSummaryMapper,
   * whose field constructs an AssetMapper, so the whole read chain is set up here.
   */
  @Override
  public ResponseFieldMapper<ChannelListData> responseFieldMapper() {
    return new ChannelListData.ChannelListDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder carries no settings because the query declares no arguments. build() returns a new
   * ChannelListQuery with the same document, id and EMPTY_VARIABLES every time.
   */
  public static ChannelListQuery.Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public ChannelListQuery build() {
      return new ChannelListQuery();
    }
  }

  /**
   * Value object for the asset nested under a channel. AssetMapper builds it from a response, and
   * marshaller() writes its two fields back in array order.
   */
  public static final class Asset {
    /**
     * The marshaller and the mapper both index this array by position, so reordering it breaks
     * both. Both fields here are declared with false, and the constructor passes each of them to
     * Utils.checkNotNull with a "== null" message.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Caches the string built by toString. It is transient, so Java serialization leaves it out,
     * and volatile, so one thread's result is visible to others. Two threads racing here just
     * build the same string, since __typename and id are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode in hashCode(). Because both are volatile, a thread that reads true
     * here also sees the stored hash, so an unset $hashCode of 0 is never returned as if computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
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
          // id is the one field built with ScalarType.ID, so it is read and written through the
          // (CustomTypeField) cast rather than as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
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
      // A null argument fails the instanceof test and yields false. Fields are compared with
      // equals directly because the constructor has already rejected null for both.
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // letting int overflow wrap. For example, a __typename hash of 5 gives 1000003 ^ 5 = 1000006
      // after the first field. That value is multiplied by 1000003 again before id's hash is mixed
      // in.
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

    /**
     * Reads the two fields in array order and passes them straight to the Asset constructor. A
     * null __typename or id from the response is therefore rejected there by Utils.checkNotNull.
     */
    public static final class AssetMapper implements ResponseFieldMapper<Asset> {
      @Override
      public Asset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object. The cast assumes the ID scalar is decoded to a String;
        // any other decoded type throws ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Asset(__typename, id);
      }
    }
  }

  /**
   * One channel entry of the list. Only __typename is required; every other field may be absent
   * from the response and is then held as null.
   */
  public static final class ChannelSummary {
    /**
     * Index order here is the order used by marshal and map: 0 __typename, 1 id, 2 title, 3 name,
     * 4 icon, 5 channelId, 6 asset. Indices 1 to 6 are declared with true, matching the
     * constructor's acceptance of null for them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, ScalarType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
      ResponseField.forInt("channelId", "channelId", null, true, Collections.emptyList()),
      ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String name;

    final String icon;

    @Deprecated
    final Integer channelId;

    @Deprecated
    final Asset asset;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is passed through Utils.checkNotNull. The remaining arguments may be null and are stored as
     * given.
     */
    public ChannelSummary(String __typename, String id, String title, String name, String icon, @Deprecated Integer channelId, @Deprecated Asset asset) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.name = name;
      this.icon = icon;
      this.channelId = channelId;
      this.asset = asset;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String name() {
      return this.name;
    }

    public String icon() {
      return this.icon;
    }

    @Deprecated
    public Integer channelId() {
      return this.channelId;
    }

    @Deprecated
    public Asset asset() {
      return this.asset;
    }

    /**
     * Writes fields in index order through the writer's typed methods. id goes through writeCustom
     * because its field was built with the ID custom scalar.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], name);
          writer.writeString($responseFields[4], icon);
          writer.writeInt($responseFields[5], channelId);
          // A null asset is written as a null marshaller instead of being dereferenced. A present
          // one delegates to Asset's own marshaller for its two fields.
          writer.writeObject($responseFields[6], asset != null ? asset.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once. The asset part is rendered through Asset.toString, which keeps its own cache.
      if ($toString == null) {
        $toString = "Channel{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "name=" + name + ", "
          + "icon=" + icon + ", "
          + "channelId=" + channelId + ", "
          + "asset=" + asset
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChannelSummary) {
        ChannelSummary that = (ChannelSummary) o;
        // __typename is compared directly because only it is passed through Utils.checkNotNull. Every other field
        // is compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.channelId == null) ? (that.channelId == null) : this.channelId.equals(that.channelId))
         && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-and-XOR scheme as Asset, except that each null field contributes 0. For
      // instance, when id is null, the step after __typename is h * 1000003 ^ 0, which leaves the
      // product unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (channelId == null) ? 0 : channelId.hashCode();
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ChannelSummaryMapper implements ResponseFieldMapper<ChannelSummary> {
      /**
       * One AssetMapper is created per ChannelSummaryMapper and reused for every channel it maps.
       * AssetMapper declares no fields, so sharing it carries no state from one channel to the
       * next.
       */
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      @Override
      public ChannelSummary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        // channelId is the one Integer field, so it is read with readInt instead of the String
        // overload.
        @Deprecated
        final Integer channelId = reader.readInt($responseFields[5]);
        // The ObjectReader callback adapts the shared AssetMapper to readObject's interface. It
        // passes the ResponseReader that readObject supplies for the nested object straight to
        // AssetMapper.
        @Deprecated
        final Asset asset = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Asset>() {
          @Override
          public Asset read(ResponseReader reader) {
            return assetFieldMapper.map(reader);
          }
        });
        return new ChannelSummary(__typename, id, title, name, icon, channelId, asset);
      }
    }
  }

  /**
   * Root data of the response. channels is declared with true and is not null-checked, so a
   * missing list is stored as null. A present list is stored as given, and toString and hashCode
   * capture its contents on their first call.
   */
  public static final class ChannelListData implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("channels", "channels", null, true, Collections.emptyList())
    };

    final List<ChannelSummary> channels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChannelListData(List<ChannelSummary> channels) {
      this.channels = channels;
    }

    public List<ChannelSummary> channels() {
      return this.channels;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], channels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // writeList hands the list back as a raw List, so it is cast to reach each
              // ChannelSummary's marshaller. Elements are written in list order.
              for (ChannelSummary $item : (List<ChannelSummary>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "channels=" + channels
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChannelListData) {
        ChannelListData that = (ChannelListData) o;
        return (this.channels == null) ? (that.channels == null) : this.channels.equals(that.channels);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (channels == null) ? 0 : channels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ChannelListDataMapper implements ResponseFieldMapper<ChannelListData> {
      final ChannelSummary.ChannelSummaryMapper channelFieldMapper = new ChannelSummary.ChannelSummaryMapper();

      @Override
      public ChannelListData map(ResponseReader reader) {
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by the shared channelFieldMapper.
        final List<ChannelSummary> channels = reader.readList($responseFields[0], new ResponseReader.ListReader<ChannelSummary>() {
          @Override
          public ChannelSummary read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ChannelSummary>() {
              @Override
              public ChannelSummary read(ResponseReader reader) {
                return channelFieldMapper.map(reader);
              }
            });
          }
        });
        return new ChannelListData(channels);
      }
    }
  }
}
