/*
 * Describes a GraphQL query, taking no variables, that fetches channels whose fields are selected
 * through a TvChannel fragment, plus the value classes its response is read into.
 * ChannelsDataMapper reads the channels list and passes each element to ChannelRefMapper, which
 * reads __typename and then a conditional fragment field. ChannelFragmentsMapper uses the type
 * name it receives to decide whether TvChannel2's mapper reads the channel. Marshalling walks the
 * same chain: each ChannelRef writes __typename, then lets its fragment write into the same
 * writer. toString and hashCode results are cached in volatile fields after first use.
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
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.sportasset.TvChannel2;

public final class ChannelsQuery implements Query<ChannelsQuery.ChannelsData, ChannelsQuery.ChannelsData, com.apollographql.apollo.api.Operation.Variables> {
  /**
   * Returned unchanged by operationId(). With no variables, it is the same for every instance.
   */
  public static final String OPERATION_ID = "7280450b11cbce657dd4dd8cecdacc6359b59992af8ed013cbdfd5c3a7a9998c";
  
  /**
   * Each channel selects only __typename and the TvChannel fragment, which in turn spreads
   * ProgramSchedule. ChannelRef keeps just __typename itself, and TvChannel2.TvChannelMapper reads
   * every field of the fragment.
   */
  public static final String QUERY_DOCUMENT = "query getChannels {\n"
      + "  channels {\n"
      + "    __typename\n"
      + "    ...TvChannel\n"
      + "  }\n"
      + "}\n"
      + "fragment TvChannel on Channel {\n"
      + "  __typename\n"
      + "  id\n"
      + "  assetId\n"
      + "  name\n"
      + "  title\n"
      + "  logo\n"
      + "  darkLogo\n"
      + "  hasAccess\n"
      + "  promotedSubscriptions {\n"
      + "    __typename\n"
      + "    name\n"
      + "    features\n"
      + "    price\n"
      + "    bindingTimeText\n"
      + "    whereToPurchase {\n"
      + "      __typename\n"
      + "      href\n"
      + "    }\n"
      + "  }\n"
      + "  schedule {\n"
      + "    __typename\n"
      + "    image\n"
      + "    endTime\n"
      + "    startTime\n"
      + "    title\n"
      + "    ...ProgramSchedule\n"
      + "  }\n"
      + "}\n"
      + "fragment ProgramSchedule on Program {\n"
      + "  __typename\n"
      + "  description\n"
      + "  episodeShortText\n"
      + "  image\n"
      + "  isMovie\n"
      + "  id\n"
      + "  title\n"
      + "  episodeLongText\n"
      + "  descriptionExtended\n"
      + "  asset {\n"
      + "    __typename\n"
      + "    id\n"
      + "    country\n"
      + "    year\n"
      + "    genre\n"
      + "    description\n"
      + "    series {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";
  
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getChannels";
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

  /**
   * Data and wrapped data share the type ChannelsData, so the data is returned as is.
   */
  @Override
  public ChannelsData wrapData(ChannelsData data) {
    return data;
  }

  /**
   * Builds a fresh mapper on each call. Its field initializers build the chain ChannelRefMapper,
   * ChannelFragmentsMapper and TvChannel2.TvChannelMapper.
   */
  @Override
  public ResponseFieldMapper<ChannelsData> responseFieldMapper() {
    return new ChannelsData.ChannelsDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder has no settings because the query declares no arguments. Its constructor is
   * package-private, so outside code reaches it only through this method.
   */
  public static ChannelsQuery.Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public ChannelsQuery build() {
      return new ChannelsQuery();
    }
  }

  /**
   * One channel in the list: its __typename plus a required fragment holder that carries the rest
   * of its data.
   */
  public static final class ChannelRef {
    /**
     * Both entries carry the response name __typename. Index 0 reads it as a string. Index 1 is a
     * fragment field limited to the type Channel; it is used only with readConditional, which
     * passes a type name to the callback in ChannelRefMapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Channel"))
    };

    final String __typename;

    /**
     * Holds the fragment data. The constructor passes it to Utils.checkNotNull with a "== null" message.
     */
    private final ChannelRef.ChannelFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that sees
     * true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public ChannelRef(String __typename, ChannelRef.ChannelFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ChannelRef.ChannelFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then hands the same writer to the fragment marshaller. The fragment's
     * fields therefore land beside __typename rather than under a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Channel{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChannelRef) {
        ChannelRef that = (ChannelRef) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-by-1000003-and-XOR scheme. It mixes in __typename's hash and then the
      // fragment holder's hash, which is itself 1000003 ^ tvChannel.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ChannelRefMapper implements ResponseFieldMapper<ChannelRef> {
      /**
       * Created once per ChannelRefMapper and reused for every channel in the list.
       */
      final ChannelRef.ChannelFragments.ChannelFragmentsMapper fragmentsFieldMapper = new ChannelRef.ChannelFragments.ChannelFragmentsMapper();

      @Override
      public ChannelRef map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback forwards the type name that readConditional supplies, together with the
        // reader, to mapFragments.
        final ChannelRef.ChannelFragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<ChannelRef.ChannelFragments>() {
          @Override
          public ChannelRef.ChannelFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new ChannelRef(__typename, fragments);
      }
    }

    /**
     * Holder for the one fragment this query spreads on a channel. tvChannel is required, so every
     * holder carries TvChannel2 data.
     */
    public static final class ChannelFragments {
      final TvChannel2 tvChannel;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public ChannelFragments(TvChannel2 tvChannel) {
        this.tvChannel = Utils.checkNotNull(tvChannel, "tvChannel == null");
      }

      public TvChannel2 tvChannel() {
        return this.tvChannel;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The null check here guards the write even though the constructor also passes
            // tvChannel to Utils.checkNotNull.
            if (tvChannel != null) {
              tvChannel.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "tvChannel=" + tvChannel
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChannelRef.ChannelFragments) {
          ChannelRef.ChannelFragments that = (ChannelRef.ChannelFragments) o;
          // tvChannel is compared directly because both the constructor and mapFragments reject
          // null for it.
          return this.tvChannel.equals(that.tvChannel);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= tvChannel.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class ChannelFragmentsMapper {
        /**
         * Created once per ChannelFragmentsMapper and reused for each channel it maps.
         */
        final TvChannel2.TvChannelMapper tvChannelFieldMapper = new TvChannel2.TvChannelMapper();

        // Untyped entry point; delegates to mapFragments.
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }

        /**
         * If conditionalType is in TvChannel2.POSSIBLE_TYPES, TvChannelMapper reads the fragment's
         * fields from the same reader. Otherwise tvChannel stays null, and no ChannelFragments,
         * and so no ChannelRef, can be built for that element.
         */
        public ChannelFragments mapFragments(ResponseReader reader, String conditionalType) {
          TvChannel2 tvChannel = null;
          if (TvChannel2.POSSIBLE_TYPES.contains(conditionalType)) {
            tvChannel = tvChannelFieldMapper.map(reader);
          }
          // A null tvChannel is handed to Utils.checkNotNull with the "tvChannel == null" message, and the
          // constructor passes it to Utils.checkNotNull again.
          return new ChannelFragments(Utils.checkNotNull(tvChannel, "tvChannel == null"));
        }
      }
    }
  }

  /**
   * Root data of the response. channels is declared with true and is stored as given, with no copy
   * or null check. toString and hashCode capture its contents on their first call.
   */
  public static final class ChannelsData implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("channels", "channels", null, true, Collections.emptyList())
    };

    final List<ChannelRef> channels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ChannelsData(List<ChannelRef> channels) {
      this.channels = channels;
    }

    public List<ChannelRef> channels() {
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
              // writeList hands back a raw List, so each element is cast to ChannelRef. Each is
              // then written through its own marshaller, in list order.
              for (ChannelRef $item : (List<ChannelRef>) items) {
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
      if (o instanceof ChannelsData) {
        ChannelsData that = (ChannelsData) o;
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

    public static final class ChannelsDataMapper implements ResponseFieldMapper<ChannelsData> {
      final ChannelRef.ChannelRefMapper channelFieldMapper = new ChannelRef.ChannelRefMapper();

      @Override
      public ChannelsData map(ResponseReader reader) {
        // Called once per list element. Each element is read as an object and mapped by the shared
        // ChannelRefMapper.
        final List<ChannelRef> channels = reader.readList($responseFields[0], new ResponseReader.ListReader<ChannelRef>() {
          @Override
          public ChannelRef read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ChannelRef>() {
              @Override
              public ChannelRef read(ResponseReader reader) {
                return channelFieldMapper.map(reader);
              }
            });
          }
        });
        return new ChannelsData(channels);
      }
    }
  }
}
