/*
 * Holds the result of the SportChannel GraphQL fragment as immutable value objects. The data is a
 * channel with an optional asset, a list of schedules and a current schedule, and each schedule
 * holds a program. Each mapper reads fields from an Apollo ResponseReader in the order of its
 * class's $responseFields array and builds nested objects through per-type child mappers, with the
 * innermost objects built first. Each marshaller writes the same fields back through a
 * ResponseWriter in the same order, so the position of an entry in an array is the contract
 * between reading and writing. Every class builds its toString text and hash code on first use and
 * caches them in transient volatile fields.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class SportChannel {
  /**
   * GraphQL text of the fragment. Its field names and nesting match the $responseFields arrays
   * below. The two program selections list their fields in different orders, and the
   * ScheduleProgram and CurrentProgram arrays follow those orders.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SportChannel on EpgChannel {\n"
      + "  __typename\n"
      + "  name\n"
      + "  channelId\n"
      + "  logo\n"
      + "  asset {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "  schedules {\n"
      + "    __typename\n"
      + "    nextStart\n"
      + "    calendarDate\n"
      + "    program {\n"
      + "      __typename\n"
      + "      programId\n"
      + "      image\n"
      + "      title\n"
      + "    }\n"
      + "  }\n"
      + "  currentSchedule {\n"
      + "    __typename\n"
      + "    nextStart\n"
      + "    calendarDate\n"
      + "    program {\n"
      + "      __typename\n"
      + "      title\n"
      + "      programId\n"
      + "      image\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors addressed by position: the marshaller and SportChannelMapper both use
   * indices 0 to 6, so reordering entries here without updating both would read or write the wrong
   * field. The fourth argument is Apollo's optional flag. Only __typename is false, which matches
   * the constructor's null check.
   */
  static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
    com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forInt("channelId", "channelId", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forList("schedules", "schedules", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("currentSchedule", "currentSchedule", null, true, Collections.emptyList())
  };

  /**
   * The one GraphQL type name that the fragment's "on EpgChannel" condition applies to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "EpgChannel"
  ));

  /**
   * Never null once constructed, so equals and hashCode call methods on it without a null test.
   */
  final String __typename;

  final String name;

  /**
   * Boxed so that an absent channelId can stay null, as readInt allows.
   */
  final Integer channelId;

  final String logo;

  final Asset asset;

  /**
   * Stored as passed in, without a copy, and may be null when the response omits the list.
   */
  final List<Schedule> schedules;

  final CurrentSchedule currentSchedule;

  /**
   * Cached toString text. It is transient, so it is not part of serialized state, and volatile, so
   * a value set by one thread is visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag marks the hash as computed, so a hash that happens to equal 0 is still cached
   * rather than recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked, and a null there throws with the message "__typename == null".
   * Every other argument may be null, which mirrors the optional flags in $responseFields.
   */
  public SportChannel(String __typename, String name, Integer channelId, String logo, Asset asset, List<Schedule> schedules, CurrentSchedule currentSchedule) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.channelId = channelId;
    this.logo = logo;
    this.asset = asset;
    this.schedules = schedules;
    this.currentSchedule = currentSchedule;
  }

  public String __typename() {
    return this.__typename;
  }

  /**
   * Channel name
   */
  public String name() {
    return this.name;
  }

  public Integer channelId() {
    return this.channelId;
  }

  /**
   * Channel logo
   */
  public String logo() {
    return this.logo;
  }

  public Asset asset() {
    return this.asset;
  }

  public List<Schedule> schedules() {
    return this.schedules;
  }

  public CurrentSchedule currentSchedule() {
    return this.currentSchedule;
  }

  /**
   * Each call returns a new marshaller that writes this instance's fields in $responseFields
   * order, with nested objects delegating to their own marshallers.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString($responseFields[0], SportChannel.this.__typename);
        writer.writeString($responseFields[1], SportChannel.this.name);
        writer.writeInt($responseFields[2], SportChannel.this.channelId);
        writer.writeString($responseFields[3], SportChannel.this.logo);
        // A null asset is written as a null object, which avoids calling marshaller() on null.
        writer.writeObject($responseFields[4], SportChannel.this.asset != null ? SportChannel.this.asset.marshaller() : null);
        // Each list element is cast to Schedule and written through its own marshaller, so the
        // list may hold only Schedule instances.
        writer.writeList($responseFields[5], SportChannel.this.schedules, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
          @Override
          public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Schedule) item).marshaller());
            }
          }
        });
        writer.writeObject($responseFields[6], SportChannel.this.currentSchedule != null ? SportChannel.this.currentSchedule.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and returned from the cache afterwards. Nested objects contribute
    // their own toString text.
    if ($toString == null) {
      $toString = "SportChannel{"
        + "__typename=" + __typename + ", "
        + "name=" + name + ", "
        + "channelId=" + channelId + ", "
        + "logo=" + logo + ", "
        + "asset=" + asset + ", "
        + "schedules=" + schedules + ", "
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
    if (o instanceof SportChannel) {
      SportChannel that = (SportChannel) o;
      // __typename is compared directly because the constructor forbids null. Every other field
      // counts two nulls as equal. The schedules comparison uses List.equals, so the same items in
      // a different order are not equal.
      return this.__typename.equals(that.__typename)
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.channelId == null) ? (that.channelId == null) : this.channelId.equals(that.channelId))
       && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
       && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset))
       && ((this.schedules == null) ? (that.schedules == null) : this.schedules.equals(that.schedules))
       && ((this.currentSchedule == null) ? (that.currentSchedule == null) : this.currentSchedule.equals(that.currentSchedule));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, so field order changes
    // the result. Worked example: h starts at 1 and becomes 1000003, and XOR with a field hash of
    // 97 gives 999970; the next multiply wraps in 32-bit int arithmetic. A null field XORs 0, but
    // the multiply still runs, so its position still counts.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (channelId == null) ? 0 : channelId.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (asset == null) ? 0 : asset.hashCode();
      h *= 1000003;
      h ^= (schedules == null) ? 0 : schedules.hashCode();
      h *= 1000003;
      h ^= (currentSchedule == null) ? 0 : currentSchedule.hashCode();
      $hashCode = h;
      // Set only after $hashCode is written. Because both fields are volatile, a thread that reads
      // the flag as true then reads the stored hash.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One entry of the schedules list: a start value, a calendar date and an optional program. It
   * uses the same lazy caching as the outer class.
   */
  public static final class Schedule {
    /**
     * Indices 0 to 3 are shared by marshaller() and ScheduleMapper. __typename is required and the
     * other three fields are optional.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("nextStart", "nextStart", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("calendarDate", "calendarDate", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("program", "program", null, true, Collections.emptyList())
    };

    final String __typename;

    final String nextStart;

    final String calendarDate;

    final ScheduleProgram program;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; nextStart, calendarDate and program may each be null.
     */
    public Schedule(String __typename, String nextStart, String calendarDate, ScheduleProgram program) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.nextStart = nextStart;
      this.calendarDate = calendarDate;
      this.program = program;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Schedule start
     */
    public String nextStart() {
      return this.nextStart;
    }

    /**
     * Channel calendar date
     */
    public String calendarDate() {
      return this.calendarDate;
    }

    public ScheduleProgram program() {
      return this.program;
    }

    /**
     * Writes the four fields in array order. A null program is written as a null object instead of
     * calling its marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Schedule.this.__typename);
          writer.writeString($responseFields[1], Schedule.this.nextStart);
          writer.writeString($responseFields[2], Schedule.this.calendarDate);
          writer.writeObject($responseFields[3], Schedule.this.program != null ? Schedule.this.program.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Schedule{"
          + "__typename=" + __typename + ", "
          + "nextStart=" + nextStart + ", "
          + "calendarDate=" + calendarDate + ", "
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
      if (o instanceof Schedule) {
        Schedule that = (Schedule) o;
        // Applies the same null-aware, field-by-field rule as SportChannel.equals. A nested
        // program is compared through ScheduleProgram.equals.
        return this.__typename.equals(that.__typename)
         && ((this.nextStart == null) ? (that.nextStart == null) : this.nextStart.equals(that.nextStart))
         && ((this.calendarDate == null) ? (that.calendarDate == null) : this.calendarDate.equals(that.calendarDate))
         && ((this.program == null) ? (that.program == null) : this.program.equals(that.program));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme over four fields. The program's own cached hash feeds in as
      // the last step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nextStart == null) ? 0 : nextStart.hashCode();
        h *= 1000003;
        h ^= (calendarDate == null) ? 0 : calendarDate.hashCode();
        h *= 1000003;
        h ^= (program == null) ? 0 : program.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one Schedule from a reader positioned on a schedule object. It holds a single
     * ScheduleProgramMapper that is reused for every program it reads.
     */
    public static final class ScheduleMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Schedule> {
      final ScheduleProgram.ScheduleProgramMapper programFieldMapper = new ScheduleProgram.ScheduleProgramMapper();

      @Override
      public Schedule map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the fields in array order and then passes them to the constructor, which throws if
        // the reader returned a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String nextStart = reader.readString($responseFields[1]);
        final String calendarDate = reader.readString($responseFields[2]);
        // The anonymous ObjectReader only forwards the nested reader to programFieldMapper, which
        // builds the ScheduleProgram.
        final ScheduleProgram program = reader.readObject($responseFields[3], new com.apollographql.apollo.api.ResponseReader.ObjectReader<ScheduleProgram>() {
          @Override
          public ScheduleProgram read(com.apollographql.apollo.api.ResponseReader reader) {
            return programFieldMapper.map(reader);
          }
        });
        return new Schedule(__typename, nextStart, calendarDate, program);
      }
    }
  }

  /**
   * The asset reference of a channel. Unlike the other nested types, both of its fields are
   * required and checked for null.
   */
  public static final class Asset {
    /**
     * id is declared through forCustomType with ScalarType.ID and its optional flag set to false.
     * It is therefore read and written through the custom-type path rather than as a plain string.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments go through checkNotNull, so a null id throws "id == null" just as a null
     * __typename does.
     */
    public Asset(String __typename, String id) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Asset ID
     */
    public String id() {
      return this.id;
    }

    /**
     * Writes __typename as a string and then id through the custom-type writer, in array order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset.this.__typename);
          // The entry at index 1 is built with ScalarType.ID and cast to CustomTypeField both here and in
          // AssetMapper. Building it with another factory would make both casts throw
          // ClassCastException.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) Asset.this.id);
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
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // No null tests are needed because the constructor has already rejected null for both
        // fields.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step version of the shared hash: ((1 * 1000003) ^ typenameHash) * 1000003 ^ idHash,
      // with no null branches because both fields are required.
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
     * Reads __typename and then id in array order. A null from either read makes the Asset
     * constructor throw.
     */
    public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset> {
      @Override
      public Asset map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        return new Asset(__typename, id);
      }
    }
  }

  /**
   * The channel's current schedule as a single object rather than a list entry. It has the same
   * fields as Schedule, but its program is a CurrentProgram.
   */
  public static final class CurrentSchedule {
    /**
     * Indices 0 to 3 are shared by marshaller() and CurrentScheduleMapper. Only __typename is
     * required.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("nextStart", "nextStart", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("calendarDate", "calendarDate", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("program", "program", null, true, Collections.emptyList())
    };

    final String __typename;

    final String nextStart;

    final String calendarDate;

    final CurrentProgram program;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the remaining three values are stored as passed in, nulls
     * included.
     */
    public CurrentSchedule(String __typename, String nextStart, String calendarDate, CurrentProgram program) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.nextStart = nextStart;
      this.calendarDate = calendarDate;
      this.program = program;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Schedule start
     */
    public String nextStart() {
      return this.nextStart;
    }

    /**
     * Channel calendar date
     */
    public String calendarDate() {
      return this.calendarDate;
    }

    public CurrentProgram program() {
      return this.program;
    }

    /**
     * Writes the fields in array order and delegates a non-null program to CurrentProgram's
     * marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], CurrentSchedule.this.__typename);
          writer.writeString($responseFields[1], CurrentSchedule.this.nextStart);
          writer.writeString($responseFields[2], CurrentSchedule.this.calendarDate);
          writer.writeObject($responseFields[3], CurrentSchedule.this.program != null ? CurrentSchedule.this.program.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CurrentSchedule{"
          + "__typename=" + __typename + ", "
          + "nextStart=" + nextStart + ", "
          + "calendarDate=" + calendarDate + ", "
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
        // Null-aware comparison of the three optional fields after the required __typename. The
        // program is compared through CurrentProgram.equals.
        return this.__typename.equals(that.__typename)
         && ((this.nextStart == null) ? (that.nextStart == null) : this.nextStart.equals(that.nextStart))
         && ((this.calendarDate == null) ? (that.calendarDate == null) : this.calendarDate.equals(that.calendarDate))
         && ((this.program == null) ? (that.program == null) : this.program.equals(that.program));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; it folds in the program's cached hash as the final step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (nextStart == null) ? 0 : nextStart.hashCode();
        h *= 1000003;
        h ^= (calendarDate == null) ? 0 : calendarDate.hashCode();
        h *= 1000003;
        h ^= (program == null) ? 0 : program.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds a single CurrentProgramMapper, created with this mapper and reused for each program
     * read.
     */
    public static final class CurrentScheduleMapper implements com.apollographql.apollo.api.ResponseFieldMapper<CurrentSchedule> {
      final CurrentProgram.CurrentProgramMapper program1FieldMapper = new CurrentProgram.CurrentProgramMapper();

      @Override
      public CurrentSchedule map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the fields in array order, then builds the CurrentSchedule, whose constructor
        // rejects a null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String nextStart = reader.readString($responseFields[1]);
        final String calendarDate = reader.readString($responseFields[2]);
        // The anonymous reader forwards the nested program object to program1FieldMapper.
        final CurrentProgram program = reader.readObject($responseFields[3], new com.apollographql.apollo.api.ResponseReader.ObjectReader<CurrentProgram>() {
          @Override
          public CurrentProgram read(com.apollographql.apollo.api.ResponseReader reader) {
            return program1FieldMapper.map(reader);
          }
        });
        return new CurrentSchedule(__typename, nextStart, calendarDate, program);
      }
    }
  }

  /**
   * A program inside a schedules list entry. Its fields are ordered programId, image, title,
   * following the schedules selection in the fragment.
   */
  public static final class ScheduleProgram {
    /**
     * Array order programId, image, title must stay aligned with the constructor, marshaller() and
     * ScheduleProgramMapper, because all three rely on these indices.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("programId", "programId", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("image", "image", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };

    final String __typename;

    final String programId;

    final String image;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order is programId, image, title; ScheduleProgramMapper passes its reads in
     * exactly this order.
     */
    public ScheduleProgram(String __typename, String programId, String image, String title) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.programId = programId;
      this.image = image;
      this.title = title;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Program ID
     */
    public String programId() {
      return this.programId;
    }

    /**
     * Program image
     */
    public String image() {
      return this.image;
    }

    /**
     * Program title
     */
    public String title() {
      return this.title;
    }

    /**
     * Writes all four fields as strings in array order; null optional values are passed straight
     * to the writer.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], ScheduleProgram.this.__typename);
          writer.writeString($responseFields[1], ScheduleProgram.this.programId);
          writer.writeString($responseFields[2], ScheduleProgram.this.image);
          writer.writeString($responseFields[3], ScheduleProgram.this.title);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from the four fields and cached for later calls.
      if ($toString == null) {
        $toString = "Program{"
          + "__typename=" + __typename + ", "
          + "programId=" + programId + ", "
          + "image=" + image + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ScheduleProgram) {
        ScheduleProgram that = (ScheduleProgram) o;
        // Strings are compared with String.equals after null checks, so two instances with the
        // same nulls in the same places are equal.
        return this.__typename.equals(that.__typename)
         && ((this.programId == null) ? (that.programId == null) : this.programId.equals(that.programId))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hash scheme over __typename, programId, image and title, in that order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (programId == null) ? 0 : programId.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads four strings in array order and passes them to the constructor in the same order.
     */
    public static final class ScheduleProgramMapper implements com.apollographql.apollo.api.ResponseFieldMapper<ScheduleProgram> {
      @Override
      public ScheduleProgram map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String programId = reader.readString($responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        return new ScheduleProgram(__typename, programId, image, title);
      }
    }
  }

  /**
   * A program inside the current schedule. It has the same four fields as ScheduleProgram, ordered
   * title, programId, image to follow the currentSchedule selection. The array, constructor,
   * marshaller and mapper all share that order, so switching any one of them to ScheduleProgram's
   * order would put a title into programId.
   */
  public static final class CurrentProgram {
    /**
     * Index 1 is title here, whereas it is programId in ScheduleProgram; code that reads both
     * types by index has to account for this.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("programId", "programId", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("image", "image", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    final String programId;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order is title, programId, image, matching the reads in CurrentProgramMapper.
     */
    public CurrentProgram(String __typename, String title, String programId, String image) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.programId = programId;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Program title
     */
    public String title() {
      return this.title;
    }

    /**
     * Program ID
     */
    public String programId() {
      return this.programId;
    }

    /**
     * Program image
     */
    public String image() {
      return this.image;
    }

    /**
     * Writes title, programId and image at indices 1 to 3, following this class's own array order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], CurrentProgram.this.__typename);
          writer.writeString($responseFields[1], CurrentProgram.this.title);
          writer.writeString($responseFields[2], CurrentProgram.this.programId);
          writer.writeString($responseFields[3], CurrentProgram.this.image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once from the four fields and cached; later calls return the same string.
        $toString = "Program1{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "programId=" + programId + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentProgram) {
        CurrentProgram that = (CurrentProgram) o;
        // Null-aware comparison of the three optional strings after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.programId == null) ? (that.programId == null) : this.programId.equals(that.programId))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash folds fields in the order title, programId, image. This differs from
      // ScheduleProgram's order, so equal field values in the two classes generally hash
      // differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (programId == null) ? 0 : programId.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads four strings by index and passes them in the same order to the CurrentProgram
     * constructor.
     */
    public static final class CurrentProgramMapper implements com.apollographql.apollo.api.ResponseFieldMapper<CurrentProgram> {
      @Override
      public CurrentProgram map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String programId = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        return new CurrentProgram(__typename, title, programId, image);
      }
    }
  }

  /**
   * Entry point for reading a whole SportChannel. It holds one child mapper per nested object
   * type, each created with this mapper and reused for every read.
   */
  public static final class SportChannelMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportChannel> {
    final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

    final Schedule.ScheduleMapper scheduleFieldMapper = new Schedule.ScheduleMapper();

    final CurrentSchedule.CurrentScheduleMapper currentScheduleFieldMapper = new CurrentSchedule.CurrentScheduleMapper();

    @Override
    public SportChannel map(com.apollographql.apollo.api.ResponseReader reader) {
      // All seven fields are read in array order; only the reads that return nested objects or a
      // list go through child mappers.
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      // readInt yields a boxed Integer, so a null channelId passes through to the constructor
      // unchanged.
      final Integer channelId = reader.readInt($responseFields[2]);
      final String logo = reader.readString($responseFields[3]);
      // The nested asset object is handed to assetFieldMapper, which enforces that both of its
      // fields are non-null.
      final Asset asset = reader.readObject($responseFields[4], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
        @Override
        public Asset read(com.apollographql.apollo.api.ResponseReader reader) {
          return assetFieldMapper.map(reader);
        }
      });
      // The ListReader runs once per element. Each element is read as an object through
      // scheduleFieldMapper, so the resulting list holds Schedule values in response order.
      final List<Schedule> schedules = reader.readList($responseFields[5], new com.apollographql.apollo.api.ResponseReader.ListReader<Schedule>() {
        @Override
        public Schedule read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Schedule>() {
            @Override
            public Schedule read(com.apollographql.apollo.api.ResponseReader reader) {
              return scheduleFieldMapper.map(reader);
            }
          });
        }
      });
      // The current schedule is read as a single nested object through currentScheduleFieldMapper.
      final CurrentSchedule currentSchedule = reader.readObject($responseFields[6], new com.apollographql.apollo.api.ResponseReader.ObjectReader<CurrentSchedule>() {
        @Override
        public CurrentSchedule read(com.apollographql.apollo.api.ResponseReader reader) {
          return currentScheduleFieldMapper.map(reader);
        }
      });
      // The only check here is the constructor's non-null __typename; every other field may be
      // null.
      return new SportChannel(__typename, name, channelId, logo, asset, schedules, currentSchedule);
    }
  }
}
