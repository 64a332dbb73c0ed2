/*
 * Fetches one channel by its id through a GraphQL query and maps the JSON reply into a tree of
 * value objects. Data holds Channel2, which holds an Asset with PromotedProducts and a list of
 * ScheduleDay. PromotedProducts holds Ppv and Subscription items, each with a purchase link, and
 * each ScheduleDay lists EpgSchedule entries with an EpgAsset, its Series and a Program. A caller
 * creates the query through the constructor or Builder, which put the id into Variables for the
 * request. Reading starts at responseFieldMapper(): each mapper reads its class's $responseFields
 * by index and hands nested objects to child mappers it creates once. Each value class also has a
 * marshaller that writes the same fields back in the same order, plus field-by-field equals and
 * lazily cached hashCode and toString.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type.CustomType;

/**
 * Both the response data type and the wrapped result type are Data, which is why wrapData passes
 * its argument straight through; an instance holds no state but its Variables, set once in the
 * constructor.
 */
public final class ChannelEpgQuery implements Query<ChannelEpgQuery.Data, ChannelEpgQuery.Data, ChannelEpgQuery.Variables> {
  /**
   * Handed to the client runtime by operationId(). It is a fixed literal, not computed from
   * QUERY_DOCUMENT at run time, so editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "ec0f77b6fe4c940e0d858cda89319c672a9464f11f6b83aa7e2f85293dbd8b11";

  /**
   * The selection the server fills in; every field a mapper below reads must be selected here
   * under the same name, or the reply will lack it. __typename is requested at each object level
   * because every value class except Data rejects a null __typename, and $id, declared as ID!, is
   * filled from Variables under the same name.
   */
  public static final String QUERY_DOCUMENT = "query getChannelEPG($id: ID!) {\n"
      + "  channel(id: $id) {\n"
      + "    __typename\n"
      + "    name\n"
      + "    channelId\n"
      + "    icon\n"
      + "    asset {\n"
      + "      __typename\n"
      + "      id\n"
      + "      promotedProducts {\n"
      + "        __typename\n"
      + "        ppv {\n"
      + "          __typename\n"
      + "          ctaText\n"
      + "          ctaSubtext\n"
      + "          whereToPurchase {\n"
      + "            __typename\n"
      + "            href\n"
      + "          }\n"
      + "        }\n"
      + "        subscriptions {\n"
      + "          __typename\n"
      + "          ctaText\n"
      + "          ctaSubtext\n"
      + "          whereToPurchase {\n"
      + "            __typename\n"
      + "            href\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    scheduleDays {\n"
      + "      __typename\n"
      + "      name\n"
      + "      epgSchedules {\n"
      + "        __typename\n"
      + "        asset {\n"
      + "          __typename\n"
      + "          id\n"
      + "          type\n"
      + "          series {\n"
      + "            __typename\n"
      + "            id\n"
      + "          }\n"
      + "        }\n"
      + "        program {\n"
      + "          __typename\n"
      + "          title\n"
      + "          duration\n"
      + "          image\n"
      + "        }\n"
      + "        scheduleId\n"
      + "        startDate\n"
      + "        endDate\n"
      + "        calendarDate\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Must match the operation name written in QUERY_DOCUMENT (query getChannelEPG); the anonymous
   * class only returns that literal.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getChannelEPG";
    }
  };

  /**
   * Set once in the constructor and returned by variables(); it holds the single id argument.
   */
  private final ChannelEpgQuery.Variables variables;

  /**
   * Rejects a null id before building Variables, since the document declares $id as non-null (ID!)
   * and the Variables constructor does not check it itself.
   */
  public ChannelEpgQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    this.variables = new ChannelEpgQuery.Variables(id);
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
   * No conversion step: the mapped Data is already the result type, so the same object comes back.
   */
  @Override
  public ChannelEpgQuery.Data wrapData(ChannelEpgQuery.Data data) {
    return data;
  }

  @Override
  public ChannelEpgQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh DataMapper on each call; that mapper builds the whole chain of child mappers
   * once, in its fields, and reuses them for every nested object and list item of one reply.
   */
  @Override
  public ResponseFieldMapper<ChannelEpgQuery.Data> responseFieldMapper() {
    return new ChannelEpgQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the builder form; once id has been set, build() gives the same result as new
   * ChannelEpgQuery(id).
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the id until build(); the package-private constructor means outside code gets a Builder
   * only through builder().
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    /**
     * Accepts null without complaint; the check waits for build(), so a missing or null id only
     * fails there. Calling it twice keeps the last value.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Checks id here and again in the constructor it calls, so a null id fails with the same
     * message either way.
     */
    public ChannelEpgQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new ChannelEpgQuery(id);
    }
  }

  /**
   * One day of a channel's schedule as returned in scheduleDays: a name and its epgSchedules list,
   * both possibly null.
   */
  public static final class ScheduleDay {
    /**
     * Field descriptors shared by marshaller() and ScheduleDayMapper.map(), which address them by
     * index 0 to 2; the fourth argument marks whether the field may be null, false only for
     * __typename. Reordering entries means changing both index users together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forList("epgSchedules", "epgSchedules", null, true, Collections.emptyList())
    };

    /**
     * Required; the constructor refuses null here, matching the non-optional descriptor at index
     * 0.
     */
    final String __typename;

    final String name;

    /**
     * Stored as passed, not copied; callers must not change the list afterward, because toString
     * and hashCode cache results computed from its contents.
     */
    final List<EpgSchedule> epgSchedules;

    /**
     * Lazily built text cache; transient so it is left out of serialization, volatile so a value
     * written by one thread is seen by others. Two threads racing on the first call just compute
     * the same string twice.
     */
    private transient volatile String $toString;

    /**
     * The cached hash; it only means something once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Guards $hashCode; it is set after the hash is stored, so any thread that reads true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is validated; name and epgSchedules may be null, mirroring their optional
     * descriptors.
     */
    public ScheduleDay(String __typename, String name,
        List<EpgSchedule> epgSchedules) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.epgSchedules = epgSchedules;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public List<EpgSchedule> epgSchedules() {
      return this.epgSchedules;
    }

    /**
     * Returns a writer callback that emits the three fields in descriptor order; each epgSchedules
     * item is written by its own EpgSchedule marshaller, so the whole subtree is written
     * recursively.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], ScheduleDay.this.__typename);
          writer.writeString($responseFields[1], ScheduleDay.this.name);
          // The anonymous ListWriter receives the list as a raw List, hence the cast on each item
          // below.
          writer.writeList($responseFields[2], ScheduleDay.this.epgSchedules, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is dereferenced to get its marshaller, so every element must be a
              // non-null EpgSchedule.
              for (Object item : items) {
                listItemWriter.writeObject(((EpgSchedule) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Computed on the first call and reused afterward; the text embeds the list's toString, which
     * in turn uses each EpgSchedule's cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ScheduleDay{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "epgSchedules=" + epgSchedules
          + "}";
      }
      return $toString;
    }

    /**
     * Two days are equal when __typename matches and name and epgSchedules are each both null or
     * equal; a null argument, or any object that is not a ScheduleDay, fails the instanceof test
     * and yields false.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScheduleDay) {
        ScheduleDay that = (ScheduleDay) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // optional fields use the ternary form, which treats two nulls as equal. For example, a
        // day with a null name and one with a name are unequal even when their lists match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.epgSchedules == null) ? (that.epgSchedules == null) : this.epgSchedules.equals(that.epgSchedules));
      }
      return false;
    }

    /**
     * Uses the same three fields as equals, so equal days hash alike. Each step multiplies by
     * 1000003 and XORs in the next field's hash, with int overflow wrapping silently; a null field
     * contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked start: h becomes 1 × 1000003 = 1000003 before the __typename hash is mixed in.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (epgSchedules == null) ? 0 : epgSchedules.hashCode();
        // The hash is stored before the flag is raised; in the reverse order another thread could
        // see the flag set and return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one schedule-day JSON object into a ScheduleDay; it keeps a single EpgScheduleMapper
     * and uses it for every entry of every day it reads.
     */
    public static final class ScheduleDayMapper implements ResponseFieldMapper<ScheduleDay> {
      final EpgSchedule.EpgScheduleMapper epgScheduleFieldMapper = new EpgSchedule.EpgScheduleMapper();

      /**
       * Reads the fields in descriptor order and passes them to the constructor, so a reply
       * without __typename fails there rather than producing a partial ScheduleDay.
       */
      @Override
      public ScheduleDay map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // readList calls the outer ListReader once per list element; the inner ObjectReader then
        // reads that element as an object and delegates to the shared EpgScheduleMapper.
        final List<EpgSchedule> epgSchedules = reader.readList($responseFields[2], new ResponseReader.ListReader<EpgSchedule>() {
          @Override
          public EpgSchedule read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<EpgSchedule>() {
              @Override
              public EpgSchedule read(ResponseReader reader) {
                return epgScheduleFieldMapper.map(reader);
              }
            });
          }
        });
        return new ScheduleDay(__typename, name, epgSchedules);
      }
    }
  }

  /**
   * EPG Schedules
   */
  public static final class EpgSchedule {
    /**
     * Seven descriptors addressed by index 0 to 6 from marshaller() and EpgScheduleMapper.map();
     * asset and program are objects, scheduleId is an int, and the three dates are plain strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("asset", "asset", null, true, Collections.emptyList()),
      ResponseField.forObject("program", "program", null, true, Collections.emptyList()),
      ResponseField.forInt("scheduleId", "scheduleId", null, true, Collections.emptyList()),
      ResponseField.forString("startDate", "startDate", null, true, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.emptyList()),
      ResponseField.forString("calendarDate", "calendarDate", null, true, Collections.emptyList())
    };

    final String __typename;

    final EpgAsset asset;

    final Program program;

    /**
     * Boxed so that an absent scheduleId stays null instead of becoming 0.
     */
    final Integer scheduleId;

    /**
     * Kept as the raw text from the reply; no date parsing and no ordering check between startDate
     * and endDate is done here.
     */
    final String startDate;

    final String endDate;

    final String calendarDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; the six other fields may be null, for instance an entry with no
     * program.
     */
    public EpgSchedule(String __typename, EpgAsset asset,
        Program program, Integer scheduleId, String startDate,
        String endDate, String calendarDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.asset = asset;
      this.program = program;
      this.scheduleId = scheduleId;
      this.startDate = startDate;
      this.endDate = endDate;
      this.calendarDate = calendarDate;
    }

    public String __typename() {
      return this.__typename;
    }

    public EpgAsset asset() {
      return this.asset;
    }

    public Program program() {
      return this.program;
    }

    public Integer scheduleId() {
      return this.scheduleId;
    }

    public String startDate() {
      return this.startDate;
    }

    public String endDate() {
      return this.endDate;
    }

    public String calendarDate() {
      return this.calendarDate;
    }

    /**
     * Nested objects are written only when present: a null asset or program is written as a null
     * object, otherwise its own marshaller writes it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], EpgSchedule.this.__typename);
          writer.writeObject($responseFields[1], EpgSchedule.this.asset != null ? EpgSchedule.this.asset.marshaller() : null);
          writer.writeObject($responseFields[2], EpgSchedule.this.program != null ? EpgSchedule.this.program.marshaller() : null);
          // writeInt takes the boxed value, so a null scheduleId is passed through as null.
          writer.writeInt($responseFields[3], EpgSchedule.this.scheduleId);
          writer.writeString($responseFields[4], EpgSchedule.this.startDate);
          writer.writeString($responseFields[5], EpgSchedule.this.endDate);
          writer.writeString($responseFields[6], EpgSchedule.this.calendarDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EpgSchedule{"
          + "__typename=" + __typename + ", "
          + "asset=" + asset + ", "
          + "program=" + program + ", "
          + "scheduleId=" + scheduleId + ", "
          + "startDate=" + startDate + ", "
          + "endDate=" + endDate + ", "
          + "calendarDate=" + calendarDate
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all seven fields, recursing into EpgAsset.equals and Program.equals for the nested
     * objects.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EpgSchedule) {
        EpgSchedule that = (EpgSchedule) o;
        return this.__typename.equals(that.__typename)
         && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
         && ((this.program == null) ? (that.program == null) : this.program.equals(that.program))
         && ((this.scheduleId == null) ? (that.scheduleId == null) : this.scheduleId.equals(that.scheduleId))
         && ((this.startDate == null) ? (that.startDate == null) : this.startDate.equals(that.startDate))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.calendarDate == null) ? (that.calendarDate == null) : this.calendarDate.equals(that.calendarDate));
      }
      return false;
    }

    /**
     * Mixes all seven fields in equals order with the multiply-by-1000003-and-XOR step; the nested
     * asset and program hashes are memoized too, so a repeat call only reads the cached value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        h *= 1000003;
        h ^= (program == null) ? 0 : program.hashCode();
        h *= 1000003;
        h ^= (scheduleId == null) ? 0 : scheduleId.hashCode();
        h *= 1000003;
        h ^= (startDate == null) ? 0 : startDate.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (calendarDate == null) ? 0 : calendarDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one EpgAssetMapper and one ProgramMapper, reused for every schedule entry this mapper
     * reads.
     */
    public static final class EpgScheduleMapper implements ResponseFieldMapper<EpgSchedule> {
      final EpgAsset.EpgAssetMapper asset1FieldMapper = new EpgAsset.EpgAssetMapper();

      final Program.ProgramMapper programFieldMapper = new Program.ProgramMapper();

      @Override
      public EpgSchedule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ObjectReader hands the nested reader to the shared EpgAssetMapper; the resulting
        // asset may be null, which the constructor allows.
        final EpgAsset asset = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<EpgAsset>() {
          @Override
          public EpgAsset read(ResponseReader reader) {
            return asset1FieldMapper.map(reader);
          }
        });
        final Program program = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Program>() {
          @Override
          public Program read(ResponseReader reader) {
            return programFieldMapper.map(reader);
          }
        });
        // readInt yields an Integer, kept boxed so a missing value stays null.
        final Integer scheduleId = reader.readInt($responseFields[3]);
        final String startDate = reader.readString($responseFields[4]);
        final String endDate = reader.readString($responseFields[5]);
        final String calendarDate = reader.readString($responseFields[6]);
        // The argument order matches the descriptor order; swapping two String arguments such as
        // startDate and endDate would compile but mislabel the data.
        return new EpgSchedule(__typename, asset, program, scheduleId, startDate, endDate, calendarDate);
      }
    }
  }

  /**
   * The asset shown in a schedule entry, carrying its id, an optional type string and an optional
   * Series.
   */
  public static final class EpgAsset {
    /**
     * Index 1 is an ID custom scalar, read and written through readCustomType and writeCustom
     * rather than as a plain string; __typename and id are the two non-optional fields.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forObject("series", "series", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor rejects null, in line with the non-optional descriptor.
     */
    final String id;

    final String type;

    final Series series;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and id must be non-null; type and series are optional.
     */
    public EpgAsset(String __typename, String id, String type,
        Series series) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.type = type;
      this.series = series;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * Type of the asset
     */
    public String type() {
      return this.type;
    }

    /**
     * Details about the asset's series.
     */
    public Series series() {
      return this.series;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], EpgAsset.this.__typename);
          // The cast to CustomTypeField is needed because writeCustom takes that subtype; it holds
          // because index 1 is built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], EpgAsset.this.id);
          writer.writeString($responseFields[2], EpgAsset.this.type);
          writer.writeObject($responseFields[3], EpgAsset.this.series != null ? EpgAsset.this.series.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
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
      if (o instanceof EpgAsset) {
        EpgAsset that = (EpgAsset) o;
        // __typename and id are compared directly since both are non-null, and type and series are
        // compared with two nulls counting as equal; series equality compares the Series'
        // __typename and id.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.series == null) ? (that.series == null) : this.series.equals(that.series));
      }
      return false;
    }

    /**
     * Four fields mixed in equals order; id is hashed directly since it cannot be null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (series == null) ? 0 : series.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one schedule asset; its single SeriesMapper is reused for every asset it maps.
     */
    public static final class EpgAssetMapper implements ResponseFieldMapper<EpgAsset> {
      final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

      @Override
      public EpgAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value from readCustomType is cast to String, so this relies on the ID scalar being
        // read as a String; any other type fails here with ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final Series series = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Series>() {
          @Override
          public Series read(ResponseReader reader) {
            return seriesFieldMapper.map(reader);
          }
        });
        // A reply missing __typename or id fails in the constructor's null checks.
        return new EpgAsset(__typename, id, type, series);
      }
    }
  }

  /**
   * The series an EpgAsset belongs to; both of its fields are required, so every Series object
   * carries an id.
   */
  public static final class Series {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both values are checked, so a reply with a series object but no id fails here instead of
     * producing a Series without one.
     */
    public Series(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The ID of the series.
     */
    public String id() {
      return this.id;
    }

    /**
     * Writes the two fields in descriptor order, with the id going through the ID custom type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Series.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Series.this.id);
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

    /**
     * Both fields are non-null, so equality compares them directly without null handling.
     */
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

    /**
     * With two required fields the hash is ((1000003 ^ typenameHash) × 1000003) ^ idHash in
     * wrapping int arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless and has no child mappers, since Series has no nested objects.
     */
    public static final class SeriesMapper implements ResponseFieldMapper<Series> {
      @Override
      public Series map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same String cast as in EpgAssetMapper, so the ID scalar must come back as a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Series(__typename, id);
      }
    }
  }

  /**
   * Program information
   */
  public static final class Program {
    /**
     * Descriptors for the program's title, duration and image; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Boxed and optional; the number is kept exactly as received, with no conversion here.
     */
    final Integer duration;

    /**
     * Kept as the raw string from the reply.
     */
    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename; title, duration and image may each be null.
     */
    public Program(String __typename, String title, Integer duration,
        String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.duration = duration;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Title of the program
     */
    public String title() {
      return this.title;
    }

    public Integer duration() {
      return this.duration;
    }

    public String image() {
      return this.image;
    }

    /**
     * Writes four fields in descriptor order; duration goes through writeInt as a boxed value, so
     * null stays null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Program.this.__typename);
          writer.writeString($responseFields[1], Program.this.title);
          writer.writeInt($responseFields[2], Program.this.duration);
          writer.writeString($responseFields[3], Program.this.image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Program{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "duration=" + duration + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly, then title, duration and image with two nulls counting as
     * equal; duration uses Integer.equals, so two separately boxed equal values compare equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Program) {
        Program that = (Program) o;
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Four fields mixed in the same order as equals, with 0 used for each null field.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the four scalar fields in order.
     */
    public static final class ProgramMapper implements ResponseFieldMapper<Program> {
      @Override
      public Program map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // readInt returns an Integer, null when the reply has no duration.
        final Integer duration = reader.readInt($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        return new Program(__typename, title, duration, image);
      }
    }
  }

  /**
   * Top of the response tree; it holds only the channel field, which is null when the reply has
   * none, and the constructor accepts that.
   */
  public static final class Data implements Operation.Data {
    // The channel argument is bound to the query's $id variable
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("channel", "channel", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null; unlike the other classes, Data has no __typename and no required field.
     */
    final Channel2 channel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No checks: a null channel makes a valid Data.
     */
    public Data(Channel2 channel) {
      this.channel = channel;
    }

    public Channel2 channel() {
      return this.channel;
    }

    /**
     * Writes channel through Channel2's marshaller, or as a null object when channel is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], Data.this.channel != null ? Data.this.channel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "channel=" + channel
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data are equal when both channels are null or the channels are equal by
        // Channel2.equals.
        return ((this.channel == null) ? (that.channel == null) : this.channel.equals(that.channel));
      }
      return false;
    }

    /**
     * Worked case: with channel null, h = 1 × 1000003 = 1000003 and XOR 0 leaves 1000003, so every
     * Data without a channel hashes to 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The root mapper returned by responseFieldMapper(); its ChannelMapper field in turn creates
     * AssetMapper and ScheduleDayMapper, so the full mapper chain exists once per DataMapper.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Channel2.ChannelMapper channelFieldMapper = new Channel2.ChannelMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the single channel field described at index 0, whose argument map names the id
        // variable; the nested object is mapped by the shared ChannelMapper.
        final Channel2 channel = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Channel2>() {
          @Override
          public Channel2 read(ResponseReader reader) {
            return channelFieldMapper.map(reader);
          }
        });
        // Wraps whatever was read, null included.
        return new Data(channel);
      }
    }
  }

  /**
   * The channel itself: name, numeric channelId, icon, a channel-level Asset with purchase offers,
   * and the list of schedule days.
   */
  public static final class Channel2 {
    /**
     * Six descriptors used by index from marshaller() and ChannelMapper.map(); asset is an object
     * and scheduleDays a list, both optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forInt("channelId", "channelId", null, true, Collections.emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.emptyList()),
      ResponseField.forObject("asset", "asset", null, true, Collections.emptyList()),
      ResponseField.forList("scheduleDays", "scheduleDays", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    /**
     * Deprecated on the field, its getter and its constructor parameter alike, as are asset and
     * scheduleDays; the annotation only flags uses at compile time and does not change reading or
     * writing.
     */
    @Deprecated
    final Integer channelId;

    final String icon;

    @Deprecated
    final Asset asset;

    /**
     * Stored as passed, not copied; like ScheduleDay.epgSchedules, it must not change after
     * construction because the hash and text are cached.
     */
    @Deprecated
    final List<ScheduleDay> scheduleDays;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; the three deprecated parameters take values or null like the
     * rest.
     */
    public Channel2(String __typename, String name,
        @Deprecated Integer channelId, String icon,
        @Deprecated Asset asset, @Deprecated List<ScheduleDay> scheduleDays) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.channelId = channelId;
      this.icon = icon;
      this.asset = asset;
      this.scheduleDays = scheduleDays;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Name of the channel
     */
    public String name() {
      return this.name;
    }

    @Deprecated
    public Integer channelId() {
      return this.channelId;
    }

    public String icon() {
      return this.icon;
    }

    @Deprecated
    public Asset asset() {
      return this.asset;
    }

    @Deprecated
    public List<ScheduleDay> scheduleDays() {
      return this.scheduleDays;
    }

    /**
     * Writes the six fields in descriptor order; asset goes through its own marshaller or as a
     * null object, and each schedule day through its marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Channel2.this.__typename);
          writer.writeString($responseFields[1], Channel2.this.name);
          // channelId is written as a boxed int, so null is passed through unchanged.
          writer.writeInt($responseFields[2], Channel2.this.channelId);
          writer.writeString($responseFields[3], Channel2.this.icon);
          writer.writeObject($responseFields[4], Channel2.this.asset != null ? Channel2.this.asset.marshaller() : null);
          // As in ScheduleDay, each list element is dereferenced to get its marshaller, so the
          // elements must be non-null ScheduleDay objects.
          writer.writeList($responseFields[5], Channel2.this.scheduleDays, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((ScheduleDay) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached on first use; the text includes every nested day and schedule entry, so it can be
     * long for a full schedule.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Channel{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "channelId=" + channelId + ", "
          + "icon=" + icon + ", "
          + "asset=" + asset + ", "
          + "scheduleDays=" + scheduleDays
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly and the other five fields with two nulls counting as equal;
     * the scheduleDays comparison recurses through every day and schedule entry, so its cost grows
     * with the whole tree.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Channel2) {
        Channel2 that = (Channel2) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.channelId == null) ? (that.channelId == null) : this.channelId.equals(that.channelId))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
         && ((this.scheduleDays == null) ? (that.scheduleDays == null) : this.scheduleDays.equals(that.scheduleDays));
      }
      return false;
    }

    /**
     * Six fields mixed in equals order; the first call walks the hashes of every day and entry,
     * and later calls return the cached value.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (channelId == null) ? 0 : channelId.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        h *= 1000003;
        h ^= (scheduleDays == null) ? 0 : scheduleDays.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one AssetMapper and one ScheduleDayMapper for all the objects it reads; the
     * ScheduleDayMapper keeps its own EpgScheduleMapper, and so on down the tree.
     */
    public static final class ChannelMapper implements ResponseFieldMapper<Channel2> {
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      final ScheduleDay.ScheduleDayMapper scheduleDayFieldMapper = new ScheduleDay.ScheduleDayMapper();

      /**
       * Reads the scalars first, then the asset object, then the scheduleDays list, following the
       * descriptor order the marshaller also uses.
       */
      @Override
      public Channel2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer channelId = reader.readInt($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        final Asset asset = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Asset>() {
          @Override
          public Asset read(ResponseReader reader) {
            return assetFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object and handed to the shared ScheduleDayMapper; the
        // resulting list may be null, which the constructor allows.
        final List<ScheduleDay> scheduleDays = reader.readList($responseFields[5], new ResponseReader.ListReader<ScheduleDay>() {
          @Override
          public ScheduleDay read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<ScheduleDay>() {
              @Override
              public ScheduleDay read(ResponseReader reader) {
                return scheduleDayFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing __typename fails here; every other field may be null.
        return new Channel2(__typename, name, channelId, icon, asset, scheduleDays);
      }
    }
  }

  /**
   * The channel-level asset that carries the promoted purchase offers; it is separate from
   * EpgAsset, which belongs to a schedule entry and has type and series instead.
   */
  public static final class Asset {
    /**
     * id at index 1 is a non-optional ID custom scalar; promotedProducts at index 2 is an optional
     * object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forObject("promotedProducts", "promotedProducts", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final PromotedProducts promotedProducts;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked for null; promotedProducts may be absent.
     */
    public Asset(String __typename, String id,
        PromotedProducts promotedProducts) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.promotedProducts = promotedProducts;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Get asset id
     */
    public String id() {
      return this.id;
    }

    public PromotedProducts promotedProducts() {
      return this.promotedProducts;
    }

    /**
     * Writes __typename, then id as a custom ID, then promotedProducts through its own marshaller
     * or as a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Asset.this.id);
          writer.writeObject($responseFields[2], Asset.this.promotedProducts != null ? Asset.this.promotedProducts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "promotedProducts=" + promotedProducts
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename and id match directly and promotedProducts match with two nulls
     * counting as equal; the latter comparison recurses into both offer lists.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.promotedProducts == null) ? (that.promotedProducts == null) : this.promotedProducts.equals(that.promotedProducts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields mixed in the usual way; promotedProducts contributes 0 when absent.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (promotedProducts == null) ? 0 : promotedProducts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one channel asset, reusing a single PromotedProductsMapper.
     */
    public static final class AssetMapper implements ResponseFieldMapper<Asset> {
      final PromotedProducts.PromotedProductsMapper promotedProductsFieldMapper = new PromotedProducts.PromotedProductsMapper();

      @Override
      public Asset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is cast to String here too, so it must be read as a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final PromotedProducts promotedProducts = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<PromotedProducts>() {
          @Override
          public PromotedProducts read(ResponseReader reader) {
            return promotedProductsFieldMapper.map(reader);
          }
        });
        // A reply without __typename or id fails in the constructor.
        return new Asset(__typename, id, promotedProducts);
      }
    }
  }

  /**
   * Purchase offers attached to the channel asset: a ppv list and a subscriptions list, either of
   * which may be null.
   */
  public static final class PromotedProducts {
    /**
     * Indexes 1 and 2 are both lists of objects; the marshaller and the mapper each handle them
     * with a separate list writer or reader keyed by these indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("ppv", "ppv", null, true, Collections.emptyList()),
      ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Ppv> ppv;

    final List<Subscription> subscriptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required; either list may be null. Lists are stored as passed, so they
     * must not change afterward, since the hash and text are cached.
     */
    public PromotedProducts(String __typename, List<Ppv> ppv,
        List<Subscription> subscriptions) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ppv = ppv;
      this.subscriptions = subscriptions;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Ppv> ppv() {
      return this.ppv;
    }

    public List<Subscription> subscriptions() {
      return this.subscriptions;
    }

    /**
     * Writes the ppv list before the subscriptions list, each element through its own marshaller,
     * following the descriptor indexes.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PromotedProducts.this.__typename);
          // Elements are cast to Ppv and dereferenced, so the ppv list must hold only non-null Ppv
          // objects.
          writer.writeList($responseFields[1], PromotedProducts.this.ppv, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Ppv) item).marshaller());
              }
            }
          });
          // The same per-element rule applies to subscriptions: each must be a non-null
          // Subscription.
          writer.writeList($responseFields[2], PromotedProducts.this.subscriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Subscription) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PromotedProducts{"
          + "__typename=" + __typename + ", "
          + "ppv=" + ppv + ", "
          + "subscriptions=" + subscriptions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PromotedProducts) {
        PromotedProducts that = (PromotedProducts) o;
        // Lists compare with List.equals, so the same items in a different order are unequal.
        return this.__typename.equals(that.__typename)
         && ((this.ppv == null) ? (that.ppv == null) : this.ppv.equals(that.ppv))
         && ((this.subscriptions == null) ? (that.subscriptions == null) : this.subscriptions.equals(that.subscriptions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order too, which keeps the hash consistent with equals.
        h ^= (ppv == null) ? 0 : ppv.hashCode();
        h *= 1000003;
        h ^= (subscriptions == null) ? 0 : subscriptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one PpvMapper and one SubscriptionMapper, reused for every element of both lists.
     */
    public static final class PromotedProductsMapper implements ResponseFieldMapper<PromotedProducts> {
      final Ppv.PpvMapper ppvFieldMapper = new Ppv.PpvMapper();

      final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();

      @Override
      public PromotedProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each ppv element, the list reader reads it as an object and hands it to the shared
        // PpvMapper.
        final List<Ppv> ppv = reader.readList($responseFields[1], new ResponseReader.ListReader<Ppv>() {
          @Override
          public Ppv read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Ppv>() {
              @Override
              public Ppv read(ResponseReader reader) {
                return ppvFieldMapper.map(reader);
              }
            });
          }
        });
        // Subscriptions are read the same way, through the shared SubscriptionMapper.
        final List<Subscription> subscriptions = reader.readList($responseFields[2], new ResponseReader.ListReader<Subscription>() {
          @Override
          public Subscription read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Subscription>() {
              @Override
              public Subscription read(ResponseReader reader) {
                return subscriptionFieldMapper.map(reader);
              }
            });
          }
        });
        // Only a missing __typename makes this fail; empty or null lists are accepted.
        return new PromotedProducts(__typename, ppv, subscriptions);
      }
    }
  }

  /**
   * Defines a ppv item
   */
  public static final class Ppv {
    /**
     * Four descriptors: a required __typename, optional ctaText and ctaSubtext strings, and an
     * optional whereToPurchase object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()),
      ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()),
      ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * The ppv call to action text
     */
    final String ctaText;

    final String ctaSubtext;

    /**
     * Where to purchase ppv
     */
    final PpvPurchase whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename; the two texts and the purchase link may each be null.
     */
    public Ppv(String __typename, String ctaText, String ctaSubtext,
        PpvPurchase whereToPurchase) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctaText = ctaText;
      this.ctaSubtext = ctaSubtext;
      this.whereToPurchase = whereToPurchase;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The ppv call to action text
     */
    public String ctaText() {
      return this.ctaText;
    }

    public String ctaSubtext() {
      return this.ctaSubtext;
    }

    /**
     * Where to purchase ppv
     */
    public PpvPurchase whereToPurchase() {
      return this.whereToPurchase;
    }

    /**
     * Writes the three scalar fields, then whereToPurchase through PpvPurchase's marshaller or as
     * a null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Ppv.this.__typename);
          writer.writeString($responseFields[1], Ppv.this.ctaText);
          writer.writeString($responseFields[2], Ppv.this.ctaSubtext);
          writer.writeObject($responseFields[3], Ppv.this.whereToPurchase != null ? Ppv.this.whereToPurchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ppv{"
          + "__typename=" + __typename + ", "
          + "ctaText=" + ctaText + ", "
          + "ctaSubtext=" + ctaSubtext + ", "
          + "whereToPurchase=" + whereToPurchase
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all optional fields with two nulls counting as equal; whereToPurchase is compared
     * by PpvPurchase.equals, that is by __typename and href.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ppv) {
        Ppv that = (Ppv) o;
        return this.__typename.equals(that.__typename)
         && ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
         && ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
         && ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
      }
      return false;
    }

    /**
     * Four fields mixed in equals order; a missing whereToPurchase contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ctaText == null) ? 0 : ctaText.hashCode();
        h *= 1000003;
        h ^= (ctaSubtext == null) ? 0 : ctaSubtext.hashCode();
        h *= 1000003;
        h ^= (whereToPurchase == null) ? 0 : whereToPurchase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one ppv item, reusing a single PpvPurchaseMapper for its link.
     */
    public static final class PpvMapper implements ResponseFieldMapper<Ppv> {
      final PpvPurchase.PpvPurchaseMapper whereToPurchaseFieldMapper = new PpvPurchase.PpvPurchaseMapper();

      @Override
      public Ppv map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        final PpvPurchase whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<PpvPurchase>() {
          @Override
          public PpvPurchase read(ResponseReader reader) {
            return whereToPurchaseFieldMapper.map(reader);
          }
        });
        // The arguments follow descriptor order; ctaText and ctaSubtext are both Strings, so
        // swapping them would compile but mislabel them.
        return new Ppv(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Define a where to purchase
   */
  public static final class PpvPurchase {
    /**
     * Two descriptors: a required __typename and an optional href.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * href may be null; only __typename is checked.
     */
    public PpvPurchase(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Href value to the ppv
     */
    public String href() {
      return this.href;
    }

    /**
     * Writes __typename and href in order; href is handled as a plain string.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PpvPurchase.this.__typename);
          writer.writeString($responseFields[1], PpvPurchase.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WhereToPurchase{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename matches and the two hrefs are both null or equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PpvPurchase) {
        PpvPurchase that = (PpvPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    /**
     * Two-field hash: ((1000003 ^ typenameHash) × 1000003) ^ hrefHash, using 0 for a null href,
     * with int overflow wrapping.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the two strings in order and lets the constructor reject a missing
     * __typename.
     */
    public static final class PpvPurchaseMapper implements ResponseFieldMapper<PpvPurchase> {
      @Override
      public PpvPurchase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new PpvPurchase(__typename, href);
      }
    }
  }

  /**
   * Defines a subscription item
   */
  public static final class Subscription {
    /**
     * Same shape as Ppv, but whereToPurchase maps to SubscriptionPurchase, so the two item types
     * are not interchangeable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()),
      ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()),
      ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * The sub call to action text
     */
    final String ctaText;

    final String ctaSubtext;

    /**
     * Where to purchase sub
     */
    final SubscriptionPurchase whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Checks only __typename; both texts and the purchase link may be null.
     */
    public Subscription(String __typename, String ctaText,
        String ctaSubtext, SubscriptionPurchase whereToPurchase) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctaText = ctaText;
      this.ctaSubtext = ctaSubtext;
      this.whereToPurchase = whereToPurchase;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * The sub call to action text
     */
    public String ctaText() {
      return this.ctaText;
    }

    public String ctaSubtext() {
      return this.ctaSubtext;
    }

    /**
     * Where to purchase sub
     */
    public SubscriptionPurchase whereToPurchase() {
      return this.whereToPurchase;
    }

    /**
     * Writes the scalars, then whereToPurchase through SubscriptionPurchase's marshaller or as a
     * null object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Subscription.this.__typename);
          writer.writeString($responseFields[1], Subscription.this.ctaText);
          writer.writeString($responseFields[2], Subscription.this.ctaSubtext);
          writer.writeObject($responseFields[3], Subscription.this.whereToPurchase != null ? Subscription.this.whereToPurchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subscription{"
          + "__typename=" + __typename + ", "
          + "ctaText=" + ctaText + ", "
          + "ctaSubtext=" + ctaSubtext + ", "
          + "whereToPurchase=" + whereToPurchase
          + "}";
      }
      return $toString;
    }

    /**
     * A Subscription never equals a Ppv, even with identical fields, because the instanceof test
     * names this class only.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subscription) {
        Subscription that = (Subscription) o;
        return this.__typename.equals(that.__typename)
         && ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
         && ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
         && ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
      }
      return false;
    }

    /**
     * The same four-field mix as Ppv, so identical field values give identical hashes across the
     * two classes, which equals still tells apart.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (ctaText == null) ? 0 : ctaText.hashCode();
        h *= 1000003;
        h ^= (ctaSubtext == null) ? 0 : ctaSubtext.hashCode();
        h *= 1000003;
        h ^= (whereToPurchase == null) ? 0 : whereToPurchase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one subscription item, reusing a single SubscriptionPurchaseMapper for every link.
     */
    public static final class SubscriptionMapper implements ResponseFieldMapper<Subscription> {
      final SubscriptionPurchase.SubscriptionPurchaseMapper whereToPurchase1FieldMapper = new SubscriptionPurchase.SubscriptionPurchaseMapper();

      @Override
      public Subscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        // The nested link is mapped by the shared SubscriptionPurchaseMapper; it may come back
        // null, which the constructor allows.
        final SubscriptionPurchase whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SubscriptionPurchase>() {
          @Override
          public SubscriptionPurchase read(ResponseReader reader) {
            return whereToPurchase1FieldMapper.map(reader);
          }
        });
        return new Subscription(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Define a where to purchase
   */
  public static final class SubscriptionPurchase {
    /**
     * The same two descriptors as PpvPurchase, kept as a separate type for subscription links.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; href may be null.
     */
    public SubscriptionPurchase(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Href value to the sub
     */
    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SubscriptionPurchase.this.__typename);
          writer.writeString($responseFields[1], SubscriptionPurchase.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WhereToPurchase1{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another SubscriptionPurchase with a matching __typename and an equal href, two
     * nulls counting as equal; a PpvPurchase with the same values is not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscriptionPurchase) {
        SubscriptionPurchase that = (SubscriptionPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    /**
     * The same two-field hash as PpvPurchase, with 0 for a null href.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads __typename and href in order.
     */
    public static final class SubscriptionPurchaseMapper implements ResponseFieldMapper<SubscriptionPurchase> {
      @Override
      public SubscriptionPurchase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new SubscriptionPurchase(__typename, href);
      }
    }
  }

  /**
   * Carries the one query argument and exposes it in two forms: a read-only map from valueMap()
   * and a marshaller that writes it as the ID custom type.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Not checked for null here; the query constructor has already rejected a null id before
     * creating this object.
     */
    private final String id;

    /**
     * Insertion-ordered map filled once in the constructor with the single key id, which must
     * match the variable name in QUERY_DOCUMENT and in Data's argument map. Transient, so it is
     * left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id) {
      this.id = id;
      // The key must stay the same as the $id name in the document and the variableName in Data's
      // argument map.
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries; the view still reflects
      // the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes id under the key id as the ID custom type, matching the ID! type declared for
          // $id in the document.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }
}
