/*
 * Maps the SmallAsset GraphQL fragment on Asset into a Java value object with final fields, and
 * writes it back out, using the Apollo response API. SmallAssetMapper reads each field from a
 * ResponseReader in the order of $responseFields. It hands the series, hometeam and awayteam
 * sub-objects to nested mappers and passes all twenty values to the constructor. marshaller() does
 * the reverse through a ResponseWriter, using the same descriptor indexes. Series, Hometeam and
 * Awayteam repeat this pattern for their own sub-selections. Every class rejects a null __typename
 * (and a null id where it has one), accepts null for every other field, and caches toString and
 * hashCode on first use.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Holds one decoded Asset selection, built either by SmallAssetMapper or directly through the
 * public constructor and read back through accessors named after the GraphQL fields.
 */
public final class SmallAsset {
  /**
   * GraphQL text of the fragment. Its top-level and nested selections list the same fields, in the
   * same order, as $responseFields here and in Series, Hometeam and Awayteam, so adding, removing
   * or reordering a field in one place must be mirrored in the others.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SmallAsset on Asset {\n"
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
   * Field descriptors shared by marshaller() and SmallAssetMapper, which both address them by
   * position: 0 is __typename, 1 is id, and so on up to 19 for awayteam. Reordering this array
   * without updating those indexes would pair values with the wrong fields. The fourth argument
   * marks a field as optional; only __typename and id pass false, matching the null checks in the
   * constructor.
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
    com.apollographql.apollo.api.ResponseField.forString("league", "league", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList())
  };

  /**
   * Never null once constructed, since the constructor checks it; equals and hashCode call methods
   * on it without a null guard.
   */
  final String __typename;

  /**
   * Non-null like __typename; read and written as the ID custom scalar but held here as a String.
   */
  final String id;

  final String title;

  final String landscape;

  final String poster;

  /**
   * Integer rather than int, so an absent number stays null instead of turning into 0; the same
   * holds for episodeNumber and year.
   */
  final Integer seasonNumber;

  final Integer episodeNumber;

  /**
   * Stored as the reference passed to the constructor; null when the list field is absent.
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
   * Nested objects, each possibly null; marshaller(), equals and hashCode all test for null before
   * using them.
   */
  final Series series;

  final String league;

  final Hometeam hometeam;

  final Awayteam awayteam;

  /**
   * GraphQL type names this fragment can apply to, here only Asset; the list is wrapped as
   * unmodifiable so callers cannot change it.
   */
  public final static  List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Asset"})
  );

  /**
   * Filled on the first toString() call. It is volatile so a string written by one thread is seen
   * whole by others, and transient so it is left out of Java serialization.
   */
  private transient volatile String $toString;

  /**
   * Cached result of hashCode(), valid only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * Separate validity flag, so a computed hash that happens to be 0 is still cached instead of
   * being recomputed on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename and id are checked; each of the other eighteen arguments may be null and is
   * stored unchanged.
   */
  public SmallAsset(String __typename, String id, String title, String landscape, String poster,
      Integer seasonNumber, Integer episodeNumber, List<String> productGroups,
      String parentalGuidance, String category, String type, String description, Integer year,
      String genre, String cinemascope, String startTime, Series series, String league,
      Hometeam hometeam, Awayteam awayteam) {
    // checkNotNull returns its argument, so the check and the assignment happen in one step; a
    // null here fails construction with the given message.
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
    this.league = league;
    this.hometeam = hometeam;
    this.awayteam = awayteam;
  }

  /**
   * Accessors return the stored references directly, so any field other than __typename and id may
   * come back null.
   */
  public final String __typename() {
    return this.__typename;
  }

  public final String id() {
    return this.id;
  }

  public final String title() {
    return this.title;
  }

  public final String landscape() {
    return this.landscape;
  }

  public final String poster() {
    return this.poster;
  }

  public final Integer seasonNumber() {
    return this.seasonNumber;
  }

  public final Integer episodeNumber() {
    return this.episodeNumber;
  }

  public final List<String> productGroups() {
    return this.productGroups;
  }

  public final String parentalGuidance() {
    return this.parentalGuidance;
  }

  public final String category() {
    return this.category;
  }

  public final String type() {
    return this.type;
  }

  public final String description() {
    return this.description;
  }

  public final Integer year() {
    return this.year;
  }

  public final String genre() {
    return this.genre;
  }

  public final String cinemascope() {
    return this.cinemascope;
  }

  public final String startTime() {
    return this.startTime;
  }

  public final Series series() {
    return this.series;
  }

  public final String league() {
    return this.league;
  }

  public final Hometeam hometeam() {
    return this.hometeam;
  }

  public final Awayteam awayteam() {
    return this.awayteam;
  }

  /**
   * Returns a new marshaller bound to this instance; each marshal call writes all twenty fields in
   * descriptor order.
   */
  public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString($responseFields[0], SmallAsset.this.__typename);
        // id goes through writeCustom, so the descriptor at index 1 must stay a custom-type field
        // created by forCustomType, or this cast fails.
        writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) SmallAsset.this.id);
        writer.writeString($responseFields[2], SmallAsset.this.title);
        writer.writeString($responseFields[3], SmallAsset.this.landscape);
        writer.writeString($responseFields[4], SmallAsset.this.poster);
        writer.writeInt($responseFields[5], SmallAsset.this.seasonNumber);
        writer.writeInt($responseFields[6], SmallAsset.this.episodeNumber);
        // The callback receives the list and writes each element, in order, as a string item.
        writer.writeList($responseFields[7], SmallAsset.this.productGroups, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
          @Override
          public final void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
                listItemWriter.writeString($item);
            }
          }
        });
        writer.writeString($responseFields[8], SmallAsset.this.parentalGuidance);
        writer.writeString($responseFields[9], SmallAsset.this.category);
        writer.writeString($responseFields[10], SmallAsset.this.type);
        writer.writeString($responseFields[11], SmallAsset.this.description);
        writer.writeInt($responseFields[12], SmallAsset.this.year);
        writer.writeString($responseFields[13], SmallAsset.this.genre);
        writer.writeString($responseFields[14], SmallAsset.this.cinemascope);
        writer.writeString($responseFields[15], SmallAsset.this.startTime);
        // When the nested object is null, a null marshaller is passed; otherwise the nested
        // class's own marshaller writes its sub-fields. The same rule applies to hometeam and
        // awayteam below.
        writer.writeObject($responseFields[16], SmallAsset.this.series != null ? SmallAsset.this.series.marshaller() : null);
        writer.writeString($responseFields[17], SmallAsset.this.league);
        writer.writeObject($responseFields[18], SmallAsset.this.hometeam != null ? SmallAsset.this.hometeam.marshaller() : null);
        writer.writeObject($responseFields[19], SmallAsset.this.awayteam != null ? SmallAsset.this.awayteam.marshaller() : null);
      }
    };
  }

  /**
   * Builds the string once and returns the cached copy afterwards. Two threads racing on the first
   * call may each build it, but both produce equal text from the same final fields.
   */
  @Override
  public final String toString() {
    if ($toString == null) {
      $toString = "SmallAsset{"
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
        + "league=" + league + ", "
        + "hometeam=" + hometeam + ", "
        + "awayteam=" + awayteam
        + "}";
    }
    return $toString;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmallAsset) {
      SmallAsset that = (SmallAsset) o;
      // __typename and id are compared with equals directly because the constructor guarantees
      // they are non-null. Every other field uses a null-safe comparison, so two nulls count as
      // equal, and the nested objects compare through their own equals.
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
       && (this.league == null ? that.league == null : this.league.equals(that.league))
       && (this.hometeam == null ? that.hometeam == null : this.hometeam.equals(that.hometeam))
       && (this.awayteam == null ? that.awayteam == null : this.awayteam.equals(that.awayteam));
    }
    // Any object of another class, including null, is unequal.
    return false;
  }

  @Override
  public final int hashCode() {
    // Computes the hash once per instance; a racing thread may compute it again, but gets the same
    // value.
    if (!$hashCodeMemoized) {
      // Each field is mixed in by multiplying by 1000003 and then xoring in the field's hash, with
      // null counting as 0. For example, starting from 1 with a __typename of "A" (hash 65), the
      // first two steps give 1000003 ^ 65 = 999938. Later multiplications overflow and simply wrap
      // in int arithmetic.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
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
      h ^= (league == null) ? 0 : league.hashCode();
      h *= 1000003;
      h ^= (hometeam == null) ? 0 : hometeam.hashCode();
      h *= 1000003;
      h ^= (awayteam == null) ? 0 : awayteam.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Series sub-selection with a required __typename and id and an optional type; it follows the
   * same read, write, equals and caching pattern as the outer class.
   */
  public static final class Series {
    /**
     * Indexes 0 to 2 are used by marshaller() and SeriesMapper, and must match the series block of
     * FRAGMENT_DEFINITION.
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

    public final String __typename() {
      return this.__typename;
    }

    public final String id() {
      return this.id;
    }

    public final String type() {
      return this.type;
    }

    public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Series.this.__typename);
          // Matches the custom-type descriptor at index 1, as in the outer class.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) Series.this.id);
          writer.writeString($responseFields[2], Series.this.type);
        }
      };
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Series{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Series) {
        Series that = (Series) o;
        // Only type needs the null-safe comparison; the other two fields are non-null by
        // construction.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.type == null ? that.type == null : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Same mixing as the outer hashCode, over three fields: for instance, a null type leaves the
      // value from the id step multiplied by 1000003 and xored with 0.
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
     * Holds no state; reads the three fields in descriptor order and passes them to the
     * constructor, which fails if the response lacked __typename or id.
     */
    public static final class SeriesMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Series> {
      @Override
      public final Series map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object; the cast assumes the ID scalar is decoded as a String.
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        return new Series(__typename, id, type);
      }
    }
  }

  /**
   * Team sub-object with a required __typename and an optional logo. It has the same shape as
   * Awayteam but is a separate type, so a Hometeam never equals an Awayteam even with identical
   * values.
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
     * Rejects a null __typename; logo may be null.
     */
    public Hometeam(String __typename, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final String logo() {
      return this.logo;
    }

    public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Hometeam.this.__typename);
          writer.writeString($responseFields[1], Hometeam.this.logo);
        }
      };
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Hometeam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hometeam) {
        Hometeam that = (Hometeam) o;
        // Only logo can be null, so only it uses the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Two-field version of the same hash: for a __typename of "A" and a null logo, the result is
      // (1000003 ^ 65) * 1000003 with int wrap-around, xored with 0.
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
     * Holds no state; reads __typename and logo by descriptor index and builds the object through
     * the constructor's null check.
     */
    public static final class HometeamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Hometeam> {
      @Override
      public final Hometeam map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String logo = reader.readString($responseFields[1]);
        return new Hometeam(__typename, logo);
      }
    }
  }

  /**
   * Mirrors Hometeam for the awayteam field, with its own descriptors, marshaller and mapper.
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
     * Same rule as Hometeam: __typename is required, logo is optional.
     */
    public Awayteam(String __typename, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
    }

    public final String __typename() {
      return this.__typename;
    }

    public final String logo() {
      return this.logo;
    }

    public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Awayteam.this.__typename);
          writer.writeString($responseFields[1], Awayteam.this.logo);
        }
      };
    }

    @Override
    public final String toString() {
      if ($toString == null) {
        $toString = "Awayteam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public final boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Awayteam) {
        Awayteam that = (Awayteam) o;
        // The instanceof check limits equality to other Awayteam instances.
        return this.__typename.equals(that.__typename)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Cached as in the other classes; the flag is set only after $hashCode is written.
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
     * Reads the two Awayteam fields in descriptor order and builds the object.
     */
    public static final class AwayteamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Awayteam> {
      @Override
      public final Awayteam map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String logo = reader.readString($responseFields[1]);
        return new Awayteam(__typename, logo);
      }
    }
  }

  /**
   * Builds a SmallAsset from a reader. The three nested mappers are created once per
   * SmallAssetMapper and reused by every map call, which is possible because they hold no state.
   */
  public static final class SmallAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SmallAsset> {
    final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

    final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

    final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

    @Override
    public final SmallAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      // Fields are read in the order of $responseFields. Nothing here checks for null; a missing
      // __typename or id is rejected by the constructor call at the end.
      final String __typename = reader.readString($responseFields[0]);
      // The ID scalar comes back as Object and is cast to String to match the field type.
      final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String landscape = reader.readString($responseFields[3]);
      final String poster = reader.readString($responseFields[4]);
      final Integer seasonNumber = reader.readInt($responseFields[5]);
      final Integer episodeNumber = reader.readInt($responseFields[6]);
      // The ListReader reads each element of productGroups as a string.
      final List<String> productGroups = reader.readList($responseFields[7], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
        @Override
        public final String read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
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
      // readObject hands the callback a reader positioned on the nested object, and the shared
      // SeriesMapper builds it; hometeam and awayteam below work the same way.
      final Series series = reader.readObject($responseFields[16], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Series>() {
        @Override
        public final Series read(com.apollographql.apollo.api.ResponseReader reader) {
          return seriesFieldMapper.map(reader);
        }
      });
      final String league = reader.readString($responseFields[17]);
      final Hometeam hometeam = reader.readObject($responseFields[18], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Hometeam>() {
        @Override
        public final Hometeam read(com.apollographql.apollo.api.ResponseReader reader) {
          return hometeamFieldMapper.map(reader);
        }
      });
      final Awayteam awayteam = reader.readObject($responseFields[19], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Awayteam>() {
        @Override
        public final Awayteam read(com.apollographql.apollo.api.ResponseReader reader) {
          return awayteamFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order. Many neighbouring parameters are
      // Strings, so swapping two of them would still compile but store values in the wrong fields.
      return new SmallAsset(__typename, id, title, landscape, poster, seasonNumber, episodeNumber, productGroups, parentalGuidance, category, type, description, year, genre, cinemascope, startTime, series, league, hometeam, awayteam);
    }
  }
}
