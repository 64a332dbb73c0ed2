/*
 * Holds one Asset as selected by a GraphQL fragment, and converts it to and from Apollo's response
 * reader and writer. SmallPersonalizedAssetMapper reads each field by its index in $responseFields
 * and hands the nested series, progress, hometeam and awayteam objects to the mappers of the
 * nested classes, then passes every value to the constructor. marshaller() walks the same array in
 * the same order to write an instance back out, so the array, the mapper and the marshaller must
 * change together. Instances have final fields, with lazily filled caches for toString and
 * hashCode. Equality is by value across all fields, nested objects included.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class SmallPersonalizedAsset {
  /**
   * GraphQL text of the fragment that this class mirrors. Top-level fields appear in the same
   * order as $responseFields, and each nested block lists exactly the fields of the matching
   * nested class. Adding a field here therefore means adding it to the array, the constructor, the
   * mapper, the marshaller, equals, hashCode and toString as well.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SmallPersonalizedAsset on Asset {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  landscape\n"
      + "  poster\n"
      + "  seasonNumber\n"
      + "  episodeNumber\n"
      + "  productGroups\n"
      + "  parentalGuidance\n"
      + "  category\n"
      + "  type\n"
      + "  description\n"
      + "  year\n"
      + "  genre\n"
      + "  cinemascope\n"
      + "  startTime\n"
      + "  series {\n"
      + "    __typename\n"
      + "    id\n"
      + "    type\n"
      + "  }\n"
      + "  progress {\n"
      + "    __typename\n"
      + "    percent\n"
      + "    position\n"
      + "    duration\n"
      + "    remaining\n"
      + "  }\n"
      + "  league\n"
      + "  hometeam {\n"
      + "    __typename\n"
      + "    logo\n"
      + "  }\n"
      + "  awayteam {\n"
      + "    __typename\n"
      + "    logo\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors indexed by position: the mapper reads index i and the marshaller writes
   * index i, so inserting or reordering an entry shifts every later lookup. The fourth argument is
   * Apollo's optional flag. Only __typename and id pass false, and the constructor enforces that
   * with non-null checks. id is declared as a custom scalar of ScalarType.ID, so it goes through
   * readCustomType and writeCustom rather than the plain string calls.
   */
  static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
    com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("poster", "poster", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("category", "category", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("cinemascope", "cinemascope", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("series", "series", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("progress", "progress", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("league", "league", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList())
  };

  /**
   * GraphQL type names this fragment may apply to, here the single entry Asset, wrapped so that
   * callers cannot add to or remove from it.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Asset"));

  /**
   * Never null, because the constructor rejects a null value; equals and hashCode rely on this and
   * call its methods without a null check.
   */
  final String __typename;

  /**
   * Same non-null rule as __typename, enforced in the constructor and relied on by equals and
   * hashCode.
   */
  final String id;

  final String title;

  final String landscape;

  final String poster;

  final Integer seasonNumber;

  final Integer episodeNumber;

  /**
   * Stored as the caller passed it, with no copy taken; the mapper fills it from readList, one
   * string per item in response order.
   */
  final List<String> productGroups;

  final String parentalGuidance;

  final String category;

  final String type;

  final String description;

  final Integer year;

  final String genre;

  final String cinemascope;

  final String startTime;

  /**
   * The four nested objects may each be null. The marshaller, equals and hashCode test for null
   * before delegating to the nested instance.
   */
  final Series series;

  final Progress2 progress;

  final String league;

  final Hometeam hometeam;

  final Awayteam awayteam;

  /**
   * Caches for toString and hashCode, excluded from the value by transient. They are volatile so
   * that a value filled in by one thread is seen by the others. The field references they derive
   * from are final, so each cache is filled at most once per instance in the normal case.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Raised only after $hashCode has been written. Because both are volatile, a thread that reads
   * true here also sees the finished hash. A separate flag is needed because 0, the default of
   * $hashCode, is itself a valid hash result and cannot mark an empty cache.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the arguments as given. Only __typename and id are checked; every other argument may be
   * null, which matches the optional flags in $responseFields.
   */
  public SmallPersonalizedAsset(String __typename, String id, String title, String landscape,
      String poster, Integer seasonNumber, Integer episodeNumber, List<String> productGroups,
      String parentalGuidance, String category, String type, String description, Integer year,
      String genre, String cinemascope, String startTime, Series series, Progress2 progress,
      String league, Hometeam hometeam, Awayteam awayteam) {
    // Fails with the quoted message when the type name is missing. A response without __typename
    // or id therefore fails at construction, not later in equals or hashCode.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.landscape = landscape;
    this.poster = poster;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    this.productGroups = productGroups;
    this.parentalGuidance = parentalGuidance;
    this.category = category;
    this.type = type;
    this.description = description;
    this.year = year;
    this.genre = genre;
    this.cinemascope = cinemascope;
    this.startTime = startTime;
    this.series = series;
    this.progress = progress;
    this.league = league;
    this.hometeam = hometeam;
    this.awayteam = awayteam;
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

  public String landscape() {
    return this.landscape;
  }

  public String poster() {
    return this.poster;
  }

  public Integer seasonNumber() {
    return this.seasonNumber;
  }

  public Integer episodeNumber() {
    return this.episodeNumber;
  }

  /**
   * Returns the stored list itself, the same reference held by this object.
   */
  public List<String> productGroups() {
    return this.productGroups;
  }

  public String parentalGuidance() {
    return this.parentalGuidance;
  }

  public String category() {
    return this.category;
  }

  public String type() {
    return this.type;
  }

  public String description() {
    return this.description;
  }

  public Integer year() {
    return this.year;
  }

  public String genre() {
    return this.genre;
  }

  public String cinemascope() {
    return this.cinemascope;
  }

  public String startTime() {
    return this.startTime;
  }

  public Series series() {
    return this.series;
  }

  public Progress2 progress() {
    return this.progress;
  }

  public String league() {
    return this.league;
  }

  public Hometeam hometeam() {
    return this.hometeam;
  }

  public Awayteam awayteam() {
    return this.awayteam;
  }

  /**
   * Returns a new marshaller that reads this instance's fields when marshal runs. It writes in the
   * exact index order of $responseFields, so its output lines up with what
   * SmallPersonalizedAssetMapper reads.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString($responseFields[0], SmallPersonalizedAsset.this.__typename);
        // id is a custom scalar, so it must go through writeCustom with the descriptor cast to
        // CustomTypeField. The cast succeeds because index 1 was built with forCustomType.
        writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) SmallPersonalizedAsset.this.id);
        writer.writeString($responseFields[2], SmallPersonalizedAsset.this.title);
        writer.writeString($responseFields[3], SmallPersonalizedAsset.this.landscape);
        writer.writeString($responseFields[4], SmallPersonalizedAsset.this.poster);
        writer.writeInt($responseFields[5], SmallPersonalizedAsset.this.seasonNumber);
        writer.writeInt($responseFields[6], SmallPersonalizedAsset.this.episodeNumber);
        // The list writer casts each element to String and writes it as one list item, keeping the
        // element order of productGroups.
        writer.writeList($responseFields[7], SmallPersonalizedAsset.this.productGroups, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
          @Override
          public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : value) {
              listItemWriter.writeString((String) item);
            }
          }
        });
        writer.writeString($responseFields[8], SmallPersonalizedAsset.this.parentalGuidance);
        writer.writeString($responseFields[9], SmallPersonalizedAsset.this.category);
        writer.writeString($responseFields[10], SmallPersonalizedAsset.this.type);
        writer.writeString($responseFields[11], SmallPersonalizedAsset.this.description);
        writer.writeInt($responseFields[12], SmallPersonalizedAsset.this.year);
        writer.writeString($responseFields[13], SmallPersonalizedAsset.this.genre);
        writer.writeString($responseFields[14], SmallPersonalizedAsset.this.cinemascope);
        writer.writeString($responseFields[15], SmallPersonalizedAsset.this.startTime);
        // Each nested object supplies its own marshaller, which writes its sub-fields. A null
        // object is passed as a null marshaller, so it is never dereferenced.
        writer.writeObject($responseFields[16], SmallPersonalizedAsset.this.series != null ? SmallPersonalizedAsset.this.series.marshaller() : null);
        writer.writeObject($responseFields[17], SmallPersonalizedAsset.this.progress != null ? SmallPersonalizedAsset.this.progress.marshaller() : null);
        writer.writeString($responseFields[18], SmallPersonalizedAsset.this.league);
        writer.writeObject($responseFields[19], SmallPersonalizedAsset.this.hometeam != null ? SmallPersonalizedAsset.this.hometeam.marshaller() : null);
        writer.writeObject($responseFields[20], SmallPersonalizedAsset.this.awayteam != null ? SmallPersonalizedAsset.this.awayteam.marshaller() : null);
      }
    };
  }

  /**
   * Builds the text on the first call and returns the cached string afterwards. Nested objects are
   * printed through their own toString, and null fields print as the word null.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "SmallPersonalizedAsset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "landscape=" + landscape + ", "
          + "poster=" + poster + ", "
          + "seasonNumber=" + seasonNumber + ", "
          + "episodeNumber=" + episodeNumber + ", "
          + "productGroups=" + productGroups + ", "
          + "parentalGuidance=" + parentalGuidance + ", "
          + "category=" + category + ", "
          + "type=" + type + ", "
          + "description=" + description + ", "
          + "year=" + year + ", "
          + "genre=" + genre + ", "
          + "cinemascope=" + cinemascope + ", "
          + "startTime=" + startTime + ", "
          + "series=" + series + ", "
          + "progress=" + progress + ", "
          + "league=" + league + ", "
          + "hometeam=" + hometeam + ", "
          + "awayteam=" + awayteam
          + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all 21 fields. __typename and id are compared directly because the
   * constructor guarantees they are non-null. Each other field counts as equal when both sides are
   * null or when its equals holds, so nested objects compare by their own equals. The instanceof
   * test also returns false for a null argument.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmallPersonalizedAsset) {
      SmallPersonalizedAsset that = (SmallPersonalizedAsset) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.landscape == null ? that.landscape == null : this.landscape.equals(that.landscape))
       && (this.poster == null ? that.poster == null : this.poster.equals(that.poster))
       && (this.seasonNumber == null ? that.seasonNumber == null : this.seasonNumber.equals(that.seasonNumber))
       && (this.episodeNumber == null ? that.episodeNumber == null : this.episodeNumber.equals(that.episodeNumber))
       && (this.productGroups == null ? that.productGroups == null : this.productGroups.equals(that.productGroups))
       && (this.parentalGuidance == null ? that.parentalGuidance == null : this.parentalGuidance.equals(that.parentalGuidance))
       && (this.category == null ? that.category == null : this.category.equals(that.category))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.year == null ? that.year == null : this.year.equals(that.year))
       && (this.genre == null ? that.genre == null : this.genre.equals(that.genre))
       && (this.cinemascope == null ? that.cinemascope == null : this.cinemascope.equals(that.cinemascope))
       && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
       && (this.series == null ? that.series == null : this.series.equals(that.series))
       && (this.progress == null ? that.progress == null : this.progress.equals(that.progress))
       && (this.league == null ? that.league == null : this.league.equals(that.league))
       && (this.hometeam == null ? that.hometeam == null : this.hometeam.equals(that.hometeam))
       && (this.awayteam == null ? that.awayteam == null : this.awayteam.equals(that.awayteam));
    }
    return false;
  }

  /**
   * Combines the fields in declaration order. For each field, h is first multiplied by 1000003 and
   * then XORed with that field's hash, with 0 used for null. Because every step multiplies first,
   * the same value placed in a different field ends up in a different position. For example, a
   * field hash of 5 in the first position gives 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
   * The hash reads the same fields as equals, so equal instances get equal hashes.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // A null field XORs 0, so it still contributes the preceding multiply and keeps the
      // positions of later fields apart.
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (landscape == null) ? 0 : landscape.hashCode();
      h *= 1000003;
      h ^= (poster == null) ? 0 : poster.hashCode();
      h *= 1000003;
      h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
      h *= 1000003;
      h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
      h *= 1000003;
      h ^= (productGroups == null) ? 0 : productGroups.hashCode();
      h *= 1000003;
      h ^= (parentalGuidance == null) ? 0 : parentalGuidance.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (year == null) ? 0 : year.hashCode();
      h *= 1000003;
      h ^= (genre == null) ? 0 : genre.hashCode();
      h *= 1000003;
      h ^= (cinemascope == null) ? 0 : cinemascope.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (series == null) ? 0 : series.hashCode();
      h *= 1000003;
      h ^= (progress == null) ? 0 : progress.hashCode();
      h *= 1000003;
      h ^= (league == null) ? 0 : league.hashCode();
      h *= 1000003;
      h ^= (hometeam == null) ? 0 : hometeam.hashCode();
      h *= 1000003;
      h ^= (awayteam == null) ? 0 : awayteam.hashCode();
      // Writes the hash before raising the flag. In the other order, a second thread could see the
      // flag set and return the still-unset 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested series selection with a required __typename and id and an optional type. It uses the
   * same index-based reading and writing, and the same cached, null-aware equality and hashing, as
   * the outer class.
   */
  public static final class Series {
    /**
     * Indexes 0 to 2 are shared by SeriesMapper and the marshaller; id is again a custom ID
     * scalar.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id; type may be null.
     */
    public Series(String __typename, String id, String type) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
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

    /**
     * Writes the three fields in array order. The outer marshaller calls this only when series is
     * non-null.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Series.this.__typename);
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) Series.this.id);
          writer.writeString($responseFields[2], Series.this.type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Series{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another Series with the same __typename and id and a null-aware match on type.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Series) {
        Series that = (Series) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.type == null ? that.type == null : this.type.equals(that.type));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-XOR scheme as the outer class over three fields. Only type can
     * add 0 by being null.
     */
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
     * Reads the three fields by index and builds a Series. The cast of id to String assumes the ID
     * custom scalar is read as a String; a null __typename or id from the reader makes the
     * constructor fail.
     */
    public static final class SeriesMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Series> {
      @Override
      public Series map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Series(__typename, id, type);
      }
    }
  }

  /**
   * The progress selection. Every numeric field may be null, and the mapper reads each with
   * readInt into an Integer.
   */
  public static final class Progress2 {
    /**
     * Only __typename is required; the four integer descriptors are marked optional.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("percent", "percent", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("position", "position", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("remaining", "remaining", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer percent;

    final Integer position;

    final Integer duration;

    final Integer remaining;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The four integers are stored exactly as given, including null.
     */
    public Progress2(String __typename, Integer percent, Integer position, Integer duration,
        Integer remaining) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.percent = percent;
      this.position = position;
      this.duration = duration;
      this.remaining = remaining;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer percent() {
      return this.percent;
    }

    public Integer position() {
      return this.position;
    }

    public Integer duration() {
      return this.duration;
    }

    public Integer remaining() {
      return this.remaining;
    }

    /**
     * writeInt receives the boxed values, so a null field is handed to the writer as null rather
     * than being unboxed.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Progress2.this.__typename);
          writer.writeInt($responseFields[1], Progress2.this.percent);
          writer.writeInt($responseFields[2], Progress2.this.position);
          writer.writeInt($responseFields[3], Progress2.this.duration);
          writer.writeInt($responseFields[4], Progress2.this.remaining);
        }
      };
    }

    /**
     * The printed label is Progress rather than the class name. The text is cached after the first
     * call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Progress{"
          + "__typename=" + __typename + ", "
          + "percent=" + percent + ", "
          + "position=" + position + ", "
          + "duration=" + duration + ", "
          + "remaining=" + remaining
          + "}";
      }
      return $toString;
    }

    /**
     * Equality is null-aware on each integer, so a null percent equals only another null percent,
     * never 0.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Progress2) {
        Progress2 that = (Progress2) o;
        return this.__typename.equals(that.__typename)
         && (this.percent == null ? that.percent == null : this.percent.equals(that.percent))
         && (this.position == null ? that.position == null : this.position.equals(that.position))
         && (this.duration == null ? that.duration == null : this.duration.equals(that.duration))
         && (this.remaining == null ? that.remaining == null : this.remaining.equals(that.remaining));
      }
      return false;
    }

    /**
     * Integer.hashCode is the int value itself. A percent of 50 therefore XORs 50 into h after the
     * second multiply, while a null percent XORs 0 and leaves only the multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (percent == null) ? 0 : percent.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        h *= 1000003;
        h ^= (remaining == null) ? 0 : remaining.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and the four integers at indexes 0 to 4 and builds a Progress2. The outer
     * mapper holds one instance and reuses it for every progress object.
     */
    public static final class ProgressMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Progress2> {
      @Override
      public Progress2 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer percent = reader.readInt($responseFields[1]);
        final Integer position = reader.readInt($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        final Integer remaining = reader.readInt($responseFields[4]);
        return new Progress2(__typename, percent, position, duration, remaining);
      }
    }
  }

  /**
   * Nested home-team selection holding a required __typename and an optional logo string. Its
   * reading, writing, caching and equality follow the same pattern as Series.
   */
  public static final class Hometeam {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * logo may be null; only __typename is checked.
     */
    public Hometeam(String __typename, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String logo() {
      return this.logo;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Hometeam.this.__typename);
          writer.writeString($responseFields[1], Hometeam.this.logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hometeam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    /**
     * Compared only against other Hometeam instances, with null-aware equality on logo.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hometeam) {
        Hometeam that = (Hometeam) o;
        return this.__typename.equals(that.__typename)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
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
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads indexes 0 and 1 and builds a Hometeam; a null __typename makes the constructor fail.
     */
    public static final class HometeamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Hometeam> {
      @Override
      public Hometeam map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String logo = reader.readString($responseFields[1]);
        return new Hometeam(__typename, logo);
      }
    }
  }

  /**
   * Same two fields and behaviour as Hometeam, but a distinct type. An Awayteam never equals a
   * Hometeam with the same values, because equals checks instanceof Awayteam.
   */
  public static final class Awayteam {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * logo may be null; only __typename is checked.
     */
    public Awayteam(String __typename, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String logo() {
      return this.logo;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Awayteam.this.__typename);
          writer.writeString($responseFields[1], Awayteam.this.logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Awayteam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Awayteam) {
        Awayteam that = (Awayteam) o;
        return this.__typename.equals(that.__typename)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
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
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads indexes 0 and 1 and builds an Awayteam; a null __typename makes the constructor fail.
     */
    public static final class AwayteamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Awayteam> {
      @Override
      public Awayteam map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String logo = reader.readString($responseFields[1]);
        return new Awayteam(__typename, logo);
      }
    }
  }

  /**
   * Builds a SmallPersonalizedAsset from a reader. The four nested mappers are created once per
   * outer mapper and reused for every object it reads; they have no fields, so this sharing
   * carries no state between reads.
   */
  public static final class SmallPersonalizedAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SmallPersonalizedAsset> {
    final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

    final Progress2.ProgressMapper progressFieldMapper = new Progress2.ProgressMapper();

    final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

    final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

    @Override
    public SmallPersonalizedAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The custom scalar comes back as Object and is cast to String. A different Java type from
      // the ID scalar's adapter would make this cast throw ClassCastException.
      final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String landscape = reader.readString($responseFields[3]);
      final String poster = reader.readString($responseFields[4]);
      final Integer seasonNumber = reader.readInt($responseFields[5]);
      final Integer episodeNumber = reader.readInt($responseFields[6]);
      // Each list item is read as one string, in response order. The resulting list goes to the
      // constructor without being copied.
      final List<String> productGroups = reader.readList($responseFields[7], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
        @Override
        public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
          return reader.readString();
        }
      });
      final String parentalGuidance = reader.readString($responseFields[8]);
      final String category = reader.readString($responseFields[9]);
      final String type = reader.readString($responseFields[10]);
      final String description = reader.readString($responseFields[11]);
      final Integer year = reader.readInt($responseFields[12]);
      final String genre = reader.readString($responseFields[13]);
      final String cinemascope = reader.readString($responseFields[14]);
      final String startTime = reader.readString($responseFields[15]);
      // readObject passes a reader for the nested object to this callback, which delegates to the
      // shared SeriesMapper. The same pattern follows for progress, hometeam and awayteam.
      final Series series = reader.readObject($responseFields[16], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Series>() {
        @Override
        public Series read(com.apollographql.apollo.api.ResponseReader reader) {
          return seriesFieldMapper.map(reader);
        }
      });
      final Progress2 progress = reader.readObject($responseFields[17], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Progress2>() {
        @Override
        public Progress2 read(com.apollographql.apollo.api.ResponseReader reader) {
          return progressFieldMapper.map(reader);
        }
      });
      // league sits at index 18, between the progress and hometeam objects, and is read here in
      // array order.
      final String league = reader.readString($responseFields[18]);
      final Hometeam hometeam = reader.readObject($responseFields[19], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Hometeam>() {
        @Override
        public Hometeam read(com.apollographql.apollo.api.ResponseReader reader) {
          return hometeamFieldMapper.map(reader);
        }
      });
      final Awayteam awayteam = reader.readObject($responseFields[20], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Awayteam>() {
        @Override
        public Awayteam read(com.apollographql.apollo.api.ResponseReader reader) {
          return awayteamFieldMapper.map(reader);
        }
      });
      // Argument order must match the constructor's parameter list exactly. Most parameters are
      // String, so swapping two of them would still compile and would silently put values into the
      // wrong fields.
      return new SmallPersonalizedAsset(__typename, id, title, landscape, poster, seasonNumber, episodeNumber, productGroups, parentalGuidance, category, type, description, year, genre, cinemascope, startTime, series, progress, league, hometeam, awayteam);
    }
  }
}
