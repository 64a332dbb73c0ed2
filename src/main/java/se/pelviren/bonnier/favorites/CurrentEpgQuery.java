/*
 * Defines a GraphQL query that fetches a list of channels, each with its name, icon, title, an
 * asset reference and an attached schedule entry, optionally filtered by a list of product-group
 * strings. A caller builds the query through the constructor or the Builder, and Variables turns
 * the productGroups Input into the variable map and marshaller sent with QUERY_DOCUMENT, leaving
 * the variable out when the Input is absent. The response is read top-down: Data.DataMapper hands
 * each list item to ChannelMapper, which delegates to AssetMapper and CurrentScheduleMapper, and
 * the latter delegates to ScheduleAssetMapper (then SeriesMapper) and ProgramMapper. Each result
 * class keeps a static $responseFields array whose indices its mapper and its marshaller both use,
 * so the two must stay in the same order. Result objects hold final fields and lazily cache their
 * toString and hashCode.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Data serves as both the data type and the wrapped type, and the only per-instance state is the
 * Variables object. The document, id and name are shared statics, so two instances differ only in
 * their productGroups input.
 */
public final class CurrentEpgQuery implements Query<CurrentEpgQuery.Data, CurrentEpgQuery.Data, CurrentEpgQuery.Variables> {
  /**
   * operationId() returns this constant unchanged for every instance. It is a fixed opaque string,
   * and nothing in this class computes it or checks it against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "af93dec50d900d0cf0cca6336afaa4cafd11202859cdeb4aae63c53c32f5576c";
  private final Variables variables;

  /**
   * The selection set mirrors the nested classes: channels maps to Channel, its asset to Asset,
   * currentSchedule to CurrentSchedule, whose asset maps to ScheduleAsset (with series mapping to
   * Series) and whose program maps to Program. Every object selects __typename, which each class
   * reads first and requires to be non-null. A field added here also needs an entry in that
   * class's $responseFields, its mapper and its marshaller.
   */
  public static final String QUERY_DOCUMENT = "query getCurrentEPG($productGroups: [String]) {\n"
      + "  channels(productGroups: $productGroups) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    icon\n"
      + "    title\n"
      + "    asset {\n"
      + "      __typename\n"
      + "      id\n"
      + "      type\n"
      + "    }\n"
      + "    currentSchedule {\n"
      + "      __typename\n"
      + "      asset {\n"
      + "        __typename\n"
      + "        type\n"
      + "        id\n"
      + "        series {\n"
      + "          __typename\n"
      + "          id\n"
      + "        }\n"
      + "      }\n"
      + "      calendarDate\n"
      + "      startDate\n"
      + "      endDate\n"
      + "      program {\n"
      + "        __typename\n"
      + "        title\n"
      + "        image\n"
      + "        duration\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The name returned here matches the operation name declared in the first line of
   * QUERY_DOCUMENT. One shared instance is returned by name() for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCurrentEPG";
    }
  };

  /**
   * The wrapper itself must be non-null, but Input.absent() is accepted and means the variable is
   * not sent at all. Variables is built once here, so its valueMap is fixed for the life of the
   * query.
   */
  public CurrentEpgQuery(Input<List<String>> productGroups) {
    Utils.checkNotNull(productGroups, "productGroups == null");
    this.variables = new Variables(productGroups);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Because the data and wrapped types are the same class, the mapped result passes through
   * untouched.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * This returns the same Variables instance on every call, built in the constructor.
   */
  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Each call returns a fresh DataMapper, and each DataMapper creates its own chain of nested
   * mappers once, which it then reuses for every channel in the list.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * If no setter is called, build() yields a query whose productGroups is Input.absent(), so
   * valueMap is empty and the marshaller writes nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * This starts as Input.absent() with no argument. productGroups(List) or productGroupsInput replaces
     * it, and build() passes whichever value is current.
     */
    private Input<List<String>> productGroups = Input.absent();

    /**
     * The constructor is package-private, so code outside the package obtains a Builder through
     * CurrentEpgQuery.builder().
     */
    Builder() {
    }

    public Builder productGroups(List<String> productGroups) {
      // The list goes to Input.fromNullable without a null check here, unlike productGroupsInput, which passes
      // its wrapper through Utils.checkNotNull.
      this.productGroups = Input.fromNullable(productGroups);
      // This returns the same builder for chaining. A later call to either setter overwrites the
      // value stored here.
      return this;
    }

    /**
     * Taking the Input directly lets a caller pass Input.absent() to undo an earlier
     * productGroups(List) call, or pass a prepared defined Input. Only a null wrapper is rejected.
     */
    public Builder productGroupsInput(Input<List<String>> productGroups) {
      this.productGroups = Utils.checkNotNull(productGroups, "productGroups == null");
      return this;
    }

    /**
     * Each call creates a new query from whatever value is current, so one builder can produce
     * several queries.
     */
    public CurrentEpgQuery build() {
      return new CurrentEpgQuery(productGroups);
    }
  }

  /**
   * The original Input is kept for productGroups(), alongside a separate map that holds only the
   * variables that are defined. The map is written only in the constructor and is exposed
   * read-only.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final Input<List<String>> productGroups;

    /**
     * The map is transient and holds at most one entry. LinkedHashMap keeps insertion order, which
     * matters only if more variables are added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<List<String>> productGroups) {
      this.productGroups = productGroups;
      // Only inputs that were explicitly set are sent
      if (productGroups.defined) {
        // For example, Input.fromNullable(["a", "b"]) gives {productGroups=[a, b]}, Input.absent()
        // gives an empty map, and an Input defined with a null value gives {productGroups=null}.
        this.valueMap.put("productGroups", productGroups.value);
      }
    }

    public Input<List<String>> productGroups() {
      return productGroups;
    }

    /**
     * This is an unmodifiable view of the same map rather than a copy. Since the map is filled
     * only in the constructor, the view's contents do not change.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller is created per call, and it reads productGroups at marshal time rather
      // than capturing the list when it is created.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // This uses the same productGroups.defined check as valueMap, so the marshalled variables and
          // valueMap() agree on whether the key appears. When productGroups.value is null, the key is
          // still written, but with a null value instead of a list.
          if (productGroups.defined) {
            writer.writeList("productGroups", productGroups.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Items are written in the list's iteration order, one writeString per element, so
                // ["a", "b"] produces two string items in that order.
                for (String $item : productGroups.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * This is the root of the response, holding only the channels list. Its single field descriptor
   * sends the productGroups argument as a reference to the operation variable (kind "Variable"),
   * not as a literal value, and marks channels as nullable. DataMapper reads through that
   * descriptor and the marshaller writes through the same one.
   */
  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    // channels(productGroups: $productGroups)
    static final ResponseField[] $responseFields = {
        ResponseField.forList("channels", "channels", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1)
      .put("productGroups", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "productGroups")
        .build())
      )
    .build()), true, Collections.emptyList())
    };

    /**
     * This may be null, because the field is declared nullable and the constructor stores whatever
     * it is given. equals and hashCode check for null before using it.
     */
    final List<Channel> channels;

    /**
     * The string is built on first use and then reused. Two threads may both build it, but both
     * produce the same text from the same final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value. hashCode writes $hashCode
     * before setting this volatile flag, so a thread that sees the flag as true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * There is no null check here, unlike the nested classes, which check __typename.
     */
    public Data(List<Channel> channels) {
      this.channels = channels;
    }

    public List<Channel> channels() {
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
              // items arrives as a raw List, and the cast to Channel holds because channels is
              // declared as List<Channel>. Each channel is written through its own marshaller,
              // which recurses into the nested objects.
              for (Object $item : items) {
                listItemWriter.writeObject(((Channel) $item).marshaller());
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
      // This is an identity shortcut before the field comparison. Only channels takes part in
      // equality.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.channels == null) ? (that.channels == null) : this.channels.equals(that.channels));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with channels == null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
      // 1000003, which is cached as the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (channels == null) ? 0 : channels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One ChannelMapper is created per DataMapper and reused for every element of the channels
     * list.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Channel.ChannelMapper channelFieldMapper = new Channel.ChannelMapper();

      @Override
      public Data map(ResponseReader reader) {
        // For each list item, the reader opens the nested object and hands it to
        // channelFieldMapper, so the list is built element by element in response order.
        final List<Channel> channels = reader.readList($responseFields[0], new ResponseReader.ListReader<Channel>() {
          @Override
          public Channel read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Channel>() {
              @Override
              public Channel read(ResponseReader reader) {
                return channelFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(channels);
      }
    }
  }

  /**
   * Represents one channel entry. Only __typename is required; name, icon, title and the two
   * nested objects may be null.
   */
  public static final class Channel {
    /**
     * The mapper and the marshaller both address these entries by index 0 to 5. Reordering or
     * inserting an entry shifts both, and the types chosen here (string or object) must match the
     * reader and writer calls at those indices.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forObject("asset", "asset", null, true, Collections.emptyList()),
        ResponseField.forObject("currentSchedule", "currentSchedule", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String icon;

    final String title;

    @Deprecated
    final Asset asset;

    @Deprecated
    final CurrentSchedule currentSchedule;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Channel(String __typename, String name, String icon, String title, @Deprecated Asset asset,
                   @Deprecated CurrentSchedule currentSchedule) {
      // Only __typename goes through Utils.checkNotNull. The other five values are stored as
      // given, so this one field decides whether construction fails.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.icon = icon;
      this.title = title;
      this.asset = asset;
      this.currentSchedule = currentSchedule;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String icon() {
      return this.icon;
    }

    public String title() {
      return this.title;
    }

    @Deprecated
    public Asset asset() {
      return this.asset;
    }

    @Deprecated
    public CurrentSchedule currentSchedule() {
      return this.currentSchedule;
    }

    /**
     * Fields are written in $responseFields order. Nested objects are written through their own
     * marshaller, or as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], icon);
          writer.writeString($responseFields[3], title);
          writer.writeObject($responseFields[4], asset != null ? asset.marshaller() : null);
          writer.writeObject($responseFields[5], currentSchedule != null ? currentSchedule.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Channel{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "icon=" + icon + ", "
          + "title=" + title + ", "
          + "asset=" + asset + ", "
          + "currentSchedule=" + currentSchedule
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Channel) {
        Channel that = (Channel) o;
        // __typename can be compared without a null check because the constructor guarantees it is
        // non-null. Every other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
         && ((this.currentSchedule == null) ? (that.currentSchedule == null) : this.currentSchedule.equals(that.currentSchedule));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This is a multiply-then-XOR chain over the six fields in declaration order. For __typename
      // "X" (hash 88), the first step gives 1000003 ^ 88 = 999963. Later multiplications overflow
      // and wrap around as int arithmetic does, which only spreads the bits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        h *= 1000003;
        h ^= (currentSchedule == null) ? 0 : currentSchedule.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Both child mappers are created once per ChannelMapper and reused for every channel this
     * mapper reads.
     */
    public static final class ChannelMapper implements ResponseFieldMapper<Channel> {
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      final CurrentSchedule.CurrentScheduleMapper currentScheduleFieldMapper = new CurrentSchedule.CurrentScheduleMapper();

      @Override
      public Channel map(ResponseReader reader) {
        // The fields are read in index order, with the same indices the marshaller uses to write
        // them.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        // The anonymous reader only forwards to assetFieldMapper. The field is declared nullable,
        // and the constructor accepts a null asset.
        final Asset asset = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Asset>() {
          @Override
          public Asset read(ResponseReader reader) {
            return assetFieldMapper.map(reader);
          }
        });
        final CurrentSchedule currentSchedule = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<CurrentSchedule>() {
          @Override
          public CurrentSchedule read(ResponseReader reader) {
            return currentScheduleFieldMapper.map(reader);
          }
        });
        return new Channel(__typename, name, icon, title, asset, currentSchedule);
      }
    }
  }

  /**
   * This is the channel-level asset: __typename, an id declared with the custom ID scalar, and a
   * type string. It differs from ScheduleAsset, which adds series and places id at index 2 instead
   * of index 1.
   */
  public static final class Asset {
    /**
     * The constructor routes only __typename and id through Utils.checkNotNull. type is stored as given and may
     * be null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, String id, String type) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is the entry declared with ScalarType.ID, and both the marshaller and the mapper
          // reach it through a cast to CustomTypeField. It has to stay at index 1 with that declaration, or
          // both sides break.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
          writer.writeString($responseFields[2], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This mapper has no nested objects, so it needs no child mappers. The (String) cast on the
     * custom-type read throws ClassCastException if that read returns anything other than a
     * String.
     */
    public static final class AssetMapper implements ResponseFieldMapper<Asset> {
      @Override
      public Asset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Asset(__typename, id, type);
      }
    }
  }

  /**
   * Represents a schedule entry attached to a channel. calendarDate, startDate and endDate are
   * kept as the raw strings from the response, and nothing here parses or compares them.
   */
  public static final class CurrentSchedule {
    /**
     * Indices 1 and 5 are nested objects and the rest are strings. The mapper and the marshaller
     * both rely on this exact order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("asset", "asset", null, true, Collections.emptyList()),
        ResponseField.forString("calendarDate", "calendarDate", null, true, Collections.emptyList()),
        ResponseField.forString("startDate", "startDate", null, true, Collections.emptyList()),
        ResponseField.forString("endDate", "endDate", null, true, Collections.emptyList()),
        ResponseField.forObject("program", "program", null, true, Collections.emptyList())
    };

    final String __typename;

    final ScheduleAsset asset;

    final String calendarDate;

    final String startDate;

    final String endDate;

    final Program program;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CurrentSchedule(String __typename, ScheduleAsset asset, String calendarDate,
                           String startDate, String endDate, Program program) {
      // Only __typename goes through Utils.checkNotNull. asset and program are stored as given, so a schedule
      // entry may lack either one, and the marshaller writes null for a missing one.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.asset = asset;
      this.calendarDate = calendarDate;
      this.startDate = startDate;
      this.endDate = endDate;
      this.program = program;
    }

    public String __typename() {
      return this.__typename;
    }

    public ScheduleAsset asset() {
      return this.asset;
    }

    public String calendarDate() {
      return this.calendarDate;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    public Program program() {
      return this.program;
    }

    /**
     * Strings and nested objects are written interleaved, in the same index order the mapper reads
     * them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], asset != null ? asset.marshaller() : null);
          writer.writeString($responseFields[2], calendarDate);
          writer.writeString($responseFields[3], startDate);
          writer.writeString($responseFields[4], endDate);
          writer.writeObject($responseFields[5], program != null ? program.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentSchedule{"
          + "__typename=" + __typename + ", "
          + "asset=" + asset + ", "
          + "calendarDate=" + calendarDate + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "program=" + program
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentSchedule) {
        CurrentSchedule that = (CurrentSchedule) o;
        // __typename is compared directly, and the other five fields, including both nested
        // objects, use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
         && ((this.calendarDate == null) ? (that.calendarDate == null) : this.calendarDate.equals(that.calendarDate))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.program == null) ? (that.program == null) : this.program.equals(that.program));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // This uses the same multiply-then-XOR chain as Channel, over __typename, asset, the three
      // date strings and program, in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        h *= 1000003;
        h ^= (calendarDate == null) ? 0 : calendarDate.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (program == null) ? 0 : program.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * asset1FieldMapper maps the schedule's asset into ScheduleAsset, not Asset, because this
     * asset also carries series.
     */
    public static final class CurrentScheduleMapper implements ResponseFieldMapper<CurrentSchedule> {
      final ScheduleAsset.ScheduleAssetMapper asset1FieldMapper = new ScheduleAsset.ScheduleAssetMapper();

      final Program.ProgramMapper programFieldMapper = new Program.ProgramMapper();

      @Override
      public CurrentSchedule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ScheduleAsset asset = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ScheduleAsset>() {
          @Override
          public ScheduleAsset read(ResponseReader reader) {
            return asset1FieldMapper.map(reader);
          }
        });
        // The three date strings are read between the two nested objects, matching indices 2 to 4.
        final String calendarDate = reader.readString($responseFields[2]);
        final String startDate = reader.readString($responseFields[3]);
        final String endDate = reader.readString($responseFields[4]);
        final Program program = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Program>() {
          @Override
          public Program read(ResponseReader reader) {
            return programFieldMapper.map(reader);
          }
        });
        return new CurrentSchedule(__typename, asset, calendarDate, startDate, endDate, program);
      }
    }
  }

  /**
   * Represents the schedule-level asset. __typename and id are required, while type and series may
   * be null.
   */
  public static final class ScheduleAsset {
    /**
     * Here type sits at index 1 and the custom ID scalar at index 2. The marshaller and the mapper
     * both cast index 2 to CustomTypeField, so moving id would break both.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        ResponseField.forObject("series", "series", null, true, Collections.emptyList())
    };

    final String __typename;

    final String type;

    final String id;

    final Series series;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ScheduleAsset(String __typename, String type, String id, Series series) {
      // Only __typename and id are checked; type and series are stored even when null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.id = Utils.checkNotNull(id, "id == null");
      this.series = series;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String id() {
      return this.id;
    }

    public Series series() {
      return this.series;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          // The id is written through the custom-type path at index 2, not as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], (Object) id);
          writer.writeObject($responseFields[3], series != null ? series.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text is labelled "Asset1", so log output shows that label rather than the class name
      // ScheduleAsset.
      if ($toString == null) {
        $toString = "Asset1{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "id=" + id + ", "
          + "series=" + series
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScheduleAsset) {
        ScheduleAsset that = (ScheduleAsset) o;
        // __typename and id are compared directly because both are non-null by construction. type
        // and series are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && this.id.equals(that.id)
         && ((this.series == null) ? (that.series == null) : this.series.equals(that.series));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (series == null) ? 0 : series.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One SeriesMapper is created per ScheduleAssetMapper and reused for every schedule asset it
     * reads.
     */
    public static final class ScheduleAssetMapper implements ResponseFieldMapper<ScheduleAsset> {
      final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

      @Override
      public ScheduleAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        // This cast must target the same index as the writeCustom call in the marshaller,
        // currently index 2.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Series series = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Series>() {
          @Override
          public Series read(ResponseReader reader) {
            return seriesFieldMapper.map(reader);
          }
        });
        return new ScheduleAsset(__typename, type, id, series);
      }
    }
  }

  /**
   * Represents the smallest nested object: two fields, both required. equals and hashCode
   * therefore have no null branches.
   */
  public static final class Series {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Series(String __typename, String id) {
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
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Series{"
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
      if (o instanceof Series) {
        Series that = (Series) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // h = (1000003 ^ typenameHash) * 1000003 ^ idHash, computed in int arithmetic, where the
        // multiplication may wrap around.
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
     * The id is read through the custom ID scalar at index 1 and cast to String, mirroring
     * AssetMapper.
     */
    public static final class SeriesMapper implements ResponseFieldMapper<Series> {
      @Override
      public Series map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Series(__typename, id);
      }
    }
  }

  /**
   * Represents the program in a schedule entry. duration is a boxed Integer, so "no value" is null
   * rather than 0.
   */
  public static final class Program {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.emptyList()),
        ResponseField.forInt("duration", "duration", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    final String image;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Program(String __typename, String title, String image, Integer duration) {
      // Only __typename is required. title, image and duration may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.image = image;
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String image() {
      return this.image;
    }

    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], image);
          // The boxed Integer goes to writeInt directly, so a null duration reaches the writer as
          // null rather than as 0.
          writer.writeInt($responseFields[3], duration);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Program{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "image=" + image + ", "
          + "duration=" + duration
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Program) {
        Program that = (Program) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Integer.hashCode is the value itself, so a duration of 1800 contributes 1800 to the
        // final XOR, and a null duration contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * This mapper reads four scalar fields in index order and has no nested objects, so it needs
     * no child mappers.
     */
    public static final class ProgramMapper implements ResponseFieldMapper<Program> {
      @Override
      public Program map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        // duration is declared through a different factory (forInt) than the string fields and is read
        // with readInt into an Integer. It may be null, and equals and hashCode treat it
        // null-safely.
        final Integer duration = reader.readInt($responseFields[3]);
        return new Program(__typename, title, image, duration);
      }
    }
  }
}
