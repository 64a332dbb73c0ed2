/*
 * Holds one response for a GraphQL fragment on Program as a tree of value objects: ProgramSchedule
 * carries the top-level fields, Asset the nested asset selection and Series the series selection
 * inside it. ProgramScheduleMapper builds the tree from a ResponseReader by reading each field in
 * $responseFields order, handing the asset object to AssetMapper, which hands series to
 * SeriesMapper. marshaller() walks the same tree the other way and writes it to a ResponseWriter.
 * Each class's $responseFields array is shared by its mapper and its marshaller, which address
 * entries by index. toString and hashCode are computed on first call and cached in volatile
 * fields, while equals compares every field and treats two nulls as equal.
 */
package se.pelviren.bonnier.sportasset;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class ProgramSchedule {
  /**
   * The field names and nesting in this text match the $responseFields arrays of this class, Asset
   * and Series, so a change to a selection here means a matching change to those arrays, the
   * mappers and the marshallers.
   */
  public static final String FRAGMENT_DEFINITION =
      "fragment ProgramSchedule on Program {\n"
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

  /**
   * Each entry gives response name, field name, no arguments (null), an optional flag and no
   * conditions; only __typename is non-optional here. The mapper and the marshaller both use these
   * positions, so index 5 is always id and 9 is always asset, and reordering the array without
   * updating both would read or write the wrong field.
   */
  static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("episodeShortText", "episodeShortText", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("image", "image", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forBoolean("isMovie", "isMovie", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, true, ScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("episodeLongText", "episodeLongText", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("descriptionExtended", "descriptionExtended", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())
  };

  /**
   * "Program" is the only type name listed, and the list cannot be modified by callers.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "Program"
  ));

  /**
   * The only ProgramSchedule field that must be non-null; the constructor enforces it, and equals
   * and hashCode rely on it.
   */
  final String __typename;

  final String description;

  final String episodeShortText;

  final String image;

  /**
   * Boxed so that a null isMovie stays distinct from false.
   */
  final Boolean isMovie;

  final String id;

  final String title;

  final String episodeLongText;

  final String descriptionExtended;

  /**
   * Null when the response carries no asset; marshaller, equals and hashCode all guard for that.
   */
  final Asset asset;

  /**
   * Built once on the first toString call; transient keeps it out of serialization, and volatile
   * lets other threads see the cached string. Two threads racing may both build it, but the fields
   * are final, so both build the same text.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a valid hash and cannot mark "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public ProgramSchedule(String __typename, String description, String episodeShortText, String image, Boolean isMovie, String id, String title, String episodeLongText, String descriptionExtended, Asset asset) {
    // Rejects a null __typename at construction; every other argument is stored as given, null
    // included.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.description = description;
    this.episodeShortText = episodeShortText;
    this.image = image;
    this.isMovie = isMovie;
    this.id = id;
    this.title = title;
    this.episodeLongText = episodeLongText;
    this.descriptionExtended = descriptionExtended;
    this.asset = asset;
  }

  public String __typename() {
    return this.__typename;
  }

  public String description() {
    return this.description;
  }

  public String episodeShortText() {
    return this.episodeShortText;
  }

  public String image() {
    return this.image;
  }

  public Boolean isMovie() {
    return this.isMovie;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public String episodeLongText() {
    return this.episodeLongText;
  }

  public String descriptionExtended() {
    return this.descriptionExtended;
  }

  public Asset asset() {
    return this.asset;
  }

  /**
   * Returns a marshaller bound to this instance that writes each field at the same $responseFields
   * index the mapper reads it from.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString($responseFields[0], ProgramSchedule.this.__typename);
        writer.writeString($responseFields[1], ProgramSchedule.this.description);
        writer.writeString($responseFields[2], ProgramSchedule.this.episodeShortText);
        writer.writeString($responseFields[3], ProgramSchedule.this.image);
        writer.writeBoolean($responseFields[4], ProgramSchedule.this.isMovie);
        // writeCustom takes a CustomTypeField, so the ScalarType.ID entry is cast; the value is
        // passed as a plain Object for the custom scalar path.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], (Object) ProgramSchedule.this.id);
        writer.writeString($responseFields[6], ProgramSchedule.this.title);
        writer.writeString($responseFields[7], ProgramSchedule.this.episodeLongText);
        writer.writeString($responseFields[8], ProgramSchedule.this.descriptionExtended);
        // Without this guard a missing asset would throw when calling marshaller(); instead null
        // is written for the field.
        writer.writeObject($responseFields[9], ProgramSchedule.this.asset != null ? ProgramSchedule.this.asset.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The nested asset's own toString is included, and it is cached separately in Asset.
    if ($toString == null) {
      $toString = "ProgramSchedule{"
        + "__typename=" + __typename + ", "
        + "description=" + description + ", "
        + "episodeShortText=" + episodeShortText + ", "
        + "image=" + image + ", "
        + "isMovie=" + isMovie + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "episodeLongText=" + episodeLongText + ", "
        + "descriptionExtended=" + descriptionExtended + ", "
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
    if (o instanceof ProgramSchedule) {
      ProgramSchedule that = (ProgramSchedule) o;
      // __typename is compared directly because the constructor guarantees it is non-null; every
      // other field is compared null-safely, and asset uses Asset.equals, so the comparison goes
      // down through the whole tree.
      return this.__typename.equals(that.__typename)
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.episodeShortText == null ? that.episodeShortText == null : this.episodeShortText.equals(that.episodeShortText))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.isMovie == null ? that.isMovie == null : this.isMovie.equals(that.isMovie))
       && (this.id == null ? that.id == null : this.id.equals(that.id))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.episodeLongText == null ? that.episodeLongText == null : this.episodeLongText.equals(that.episodeLongText))
       && (this.descriptionExtended == null ? that.descriptionExtended == null : this.descriptionExtended.equals(that.descriptionExtended))
       && (this.asset == null ? that.asset == null : this.asset.equals(that.asset));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field, multiply by 1000003 and then XOR in the field's hash (0 for null). Example
    // with one field whose hash is 5: h = 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Int
    // overflow simply wraps.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (episodeShortText == null) ? 0 : episodeShortText.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (isMovie == null) ? 0 : isMovie.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (episodeLongText == null) ? 0 : episodeLongText.hashCode();
      h *= 1000003;
      h ^= (descriptionExtended == null) ? 0 : descriptionExtended.hashCode();
      h *= 1000003;
      h ^= (asset == null) ? 0 : asset.hashCode();
      // The hash is stored before the flag is set, so any thread that reads the flag as true also
      // sees the stored hash through the volatile ordering.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Innermost selection of the fragment, holding only __typename and id, and both must be
   * non-null.
   */
  public static final class Series {
    /**
     * Both entries are non-optional (false), unlike most fields of ProgramSchedule.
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

    public Series(String __typename, String id) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // A null id throws here, so a Series cannot exist without an id.
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    /**
     * Writes __typename, then id as a custom ID scalar, in $responseFields order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Series.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) Series.this.id);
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
      // Same multiply-then-XOR scheme as ProgramSchedule.hashCode with two fields; neither can be
      // null, so no null branches are needed.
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
     * Reads the two Series fields in array order; a response missing either value fails in the
     * Series constructor rather than producing a partial object.
     */
    public static final class SeriesMapper implements ResponseFieldMapper<Series> {
      @Override
      public Series map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the ID scalar's value arrives as a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new Series(__typename, id);
      }
    }
  }

  /**
   * Middle level of the tree: holds the asset selection and optionally one Series; __typename and
   * id are required, the rest may be null.
   */
  public static final class Asset {
    /**
     * Index order here is shared by AssetMapper and Asset's marshaller; country is a list field
     * and year an integer field.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("country", "country", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("series", "series", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Stored as passed in, not copied, so equals, hashCode and toString reflect the list's
     * contents at the time they are called.
     */
    final List<String> country;

    final Integer year;

    final String genre;

    final String description;

    final Series series;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, String id, List<String> country, Integer year, String genre, String description, Series series) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // Unlike ProgramSchedule, the asset's id is mandatory and rejected when null.
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.country = country;
      this.year = year;
      this.genre = genre;
      this.description = description;
      this.series = series;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<String> country() {
      return this.country;
    }

    public Integer year() {
      return this.year;
    }

    public String genre() {
      return this.genre;
    }

    public String description() {
      return this.description;
    }

    public Series series() {
      return this.series;
    }

    /**
     * Writes the seven Asset fields in array order, delegating series to its own marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) Asset.this.id);
          // The ListWriter callback writes each element as a string; the unchecked cast relies on
          // country holding only strings.
          writer.writeList($responseFields[2], Asset.this.country, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) list) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeInt($responseFields[3], Asset.this.year);
          writer.writeString($responseFields[4], Asset.this.genre);
          writer.writeString($responseFields[5], Asset.this.description);
          // Writes null for series rather than calling marshaller() on a missing object.
          writer.writeObject($responseFields[6], Asset.this.series != null ? Asset.this.series.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "country=" + country + ", "
          + "year=" + year + ", "
          + "genre=" + genre + ", "
          + "description=" + description + ", "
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
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // The country list is compared with List.equals, element by element in order; series is
        // compared through Series.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.year == null ? that.year == null : this.year.equals(that.year))
         && (this.genre == null ? that.genre == null : this.genre.equals(that.genre))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.series == null ? that.series == null : this.series.equals(that.series));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same hashing scheme over seven fields; the country list's hash is taken at the first call
      // and then cached with the rest.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (genre == null) ? 0 : genre.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (series == null) ? 0 : series.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one SeriesMapper and reuses it for every nested series read.
     */
    public static final class AssetMapper implements ResponseFieldMapper<Asset> {
      final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

      @Override
      public Asset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The ListReader reads each item of country as a string, so the resulting list keeps the
        // response order.
        final List<String> country = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer year = reader.readInt($responseFields[3]);
        final String genre = reader.readString($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        // The nested reader passed in is handed to seriesFieldMapper, which builds the Series from
        // the series object's fields.
        final Series series = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Series>() {
          @Override
          public Series read(ResponseReader reader) {
            return seriesFieldMapper.map(reader);
          }
        });
        // The constructor rejects a null __typename or id read from the response.
        return new Asset(__typename, id, country, year, genre, description, series);
      }
    }
  }

  /**
   * Entry point for reading the fragment: fills every top-level field in array order and delegates
   * the asset object to its AssetMapper.
   */
  public static final class ProgramScheduleMapper implements ResponseFieldMapper<ProgramSchedule> {
    /**
     * One AssetMapper is created per ProgramScheduleMapper and reused for each asset read.
     */
    final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

    @Override
    public ProgramSchedule map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String description = reader.readString($responseFields[1]);
      final String episodeShortText = reader.readString($responseFields[2]);
      final String image = reader.readString($responseFields[3]);
      final Boolean isMovie = reader.readBoolean($responseFields[4]);
      // Like in the nested mappers, the ID scalar's value is cast to String.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final String title = reader.readString($responseFields[6]);
      final String episodeLongText = reader.readString($responseFields[7]);
      final String descriptionExtended = reader.readString($responseFields[8]);
      // The nested reader for asset is passed to assetFieldMapper, which in turn reads series, so
      // the whole tree is built in this one call.
      final Asset asset = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Asset>() {
        @Override
        public Asset read(ResponseReader reader) {
          return assetFieldMapper.map(reader);
        }
      });
      // Only __typename must be present for construction to succeed; all other top-level values
      // may be null.
      return new ProgramSchedule(__typename, description, episodeShortText, image, isMovie, id, title, episodeLongText, descriptionExtended, asset);
    }
  }
}
