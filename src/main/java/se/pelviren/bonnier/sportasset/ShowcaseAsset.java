/*
 * Holds one showcase item read from a GraphQL response, with an optional nested Asset that may in
 * turn hold a Series, and converts each level in both directions. Each class keeps a static
 * responseFields array. Its mapper reads values by those indices from a ResponseReader and builds
 * an immutable object, and marshaller() writes the same values back to a ResponseWriter in the
 * same index order. ShowcaseAssetMapper hands the asset object to AssetMapper, which hands series
 * to SeriesMapper, and the marshallers nest the same way. toString and hashCode are computed once
 * and cached in transient volatile fields, while equals compares every field.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class ShowcaseAsset {
  /**
   * Field descriptors shared by the mapper and the marshaller. The index positions are the
   * contract, so this array, map() and marshal() must be reordered together. The fourth argument
   * marks a field optional: only __typename and id pass false, which matches the constructor's
   * null checks.
   */
  static final com.apollographql.apollo.api.ResponseField[] responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final String subTitle;

  final String imageUrl;

  /**
   * Despite the deprecation, this field is still read, written, printed, compared and hashed like
   * every other field.
   */
  @Deprecated
  final Asset asset;

  /**
   * Builds the immutable value. __typename and id fail fast on null with the named message, while
   * the other four may be null because their descriptors mark them optional.
   */
  public ShowcaseAsset(String __typename, String id, String title, String subTitle,
      String imageUrl, @Deprecated Asset asset) {
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.subTitle = subTitle;
    this.imageUrl = imageUrl;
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

  public String subTitle() {
    return this.subTitle;
  }

  public String imageUrl() {
    return this.imageUrl;
  }

  @Deprecated
  public Asset asset() {
    return this.asset;
  }

  /**
   * Returns a new marshaller that closes over this object's final fields. Nothing is written until
   * marshal is called, and each call writes the same values.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString(responseFields[0], __typename);
        // id is written through the ID custom scalar descriptor, so the element at index 1 must
        // stay a forCustomType entry or this cast fails at runtime.
        writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1], (Object) id);
        writer.writeString(responseFields[2], title);
        writer.writeString(responseFields[3], subTitle);
        writer.writeString(responseFields[4], imageUrl);
        // A null asset is passed as a null marshaller rather than skipped, so the slot is still
        // written. A present asset writes its nested fields through its own marshaller.
        writer.writeObject(responseFields[5], asset != null ? asset.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Lazy cache. Concurrent first calls may each build the string, but every build gives the same
    // text because the fields are final. The nested asset contributes its own cached toString.
    if ($toString == null) {
      $toString = "ShowcaseAsset{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subTitle=" + subTitle + ", "
        + "imageUrl=" + imageUrl + ", "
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
    // instanceof is false for null, so equals(null) falls through to return false.
    if (o instanceof ShowcaseAsset) {
      ShowcaseAsset that = (ShowcaseAsset) o;
      // __typename and id are dereferenced directly because the constructor rejects null for them.
      // For the nullable fields, two nulls count as equal. The same six fields feed hashCode, so
      // equal objects get equal hashes.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
       && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl))
       && ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed only on the first call. Threads racing here each derive the same value
    // from the final fields.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash, and int overflow wraps
      // silently. Starting from 1, the first multiply gives 1000003. A null field XORs in 0 and
      // leaves h unchanged, but the following multiply still moves the later fields, so a field's
      // position affects the result.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (subTitle == null) ? 0 : subTitle.hashCode();
      h *= 1000003;
      h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
      h *= 1000003;
      h ^= (asset == null) ? 0 : asset.hashCode();
      // The hash is stored before the flag is set. Both are volatile, so a thread that reads the
      // flag as true also reads the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested object carrying only the two required fields. It follows the same read, write, compare
   * and cache pattern as the outer class.
   */
  public static final class Series {
    static final com.apollographql.apollo.api.ResponseField[] responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Both values are required, so either null argument fails here rather than later in equals or
     * hashCode.
     */
    public Series(String __typename, String id) {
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
          writer.writeString(responseFields[0], __typename);
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1], (Object) id);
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
        // Both fields are known to be non-null, so no null branches are needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as the outer class, over two fields only.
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
     * Keeps no state, so one instance can be reused for any number of map calls.
     */
    public static final class SeriesMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Series> {
      public SeriesMapper() {
      }

      @Override
      public Series map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The cast assumes the adapter registered for the ID scalar yields a String. If it yields
        // another type, this throws ClassCastException before Series is built.
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1]);
        return new Series(__typename, id);
      }
    }

    /**
     * Caches are transient so Java serialization leaves them out, and volatile so a value set by
     * one thread is seen by the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Nested object with twelve response fields, ten of them nullable. year is the only numeric one
   * and is held as Integer, so an absent value stays null instead of becoming 0.
   */
  public static final class Asset {
    static final com.apollographql.apollo.api.ResponseField[] responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("cinemascope", "cinemascope", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("poster", "poster", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("brandDescription", "brandDescription", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("series", "series", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String genre;

    final Integer year;

    final String landscape;

    final String cinemascope;

    final String poster;

    final String description;

    @Deprecated
    final String brandDescription;

    final String type;

    final Series series;

    /**
     * Only __typename and id are checked. Every other argument, including series, is stored as
     * given and may be null.
     */
    public Asset(String __typename, String id, String title, String genre, Integer year,
        String landscape, String cinemascope, String poster, String description,
        @Deprecated String brandDescription, String type, Series series) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.genre = genre;
      this.year = year;
      this.landscape = landscape;
      this.cinemascope = cinemascope;
      this.poster = poster;
      this.description = description;
      this.brandDescription = brandDescription;
      this.type = type;
      this.series = series;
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

    public String genre() {
      return this.genre;
    }

    public Integer year() {
      return this.year;
    }

    public String landscape() {
      return this.landscape;
    }

    public String cinemascope() {
      return this.cinemascope;
    }

    public String poster() {
      return this.poster;
    }

    public String description() {
      return this.description;
    }

    @Deprecated
    public String brandDescription() {
      return this.brandDescription;
    }

    public String type() {
      return this.type;
    }

    public Series series() {
      return this.series;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1], (Object) id);
          writer.writeString(responseFields[2], title);
          writer.writeString(responseFields[3], genre);
          // year is passed boxed, so a null year is handed to the writer rather than being unboxed
          // here.
          writer.writeInt(responseFields[4], year);
          writer.writeString(responseFields[5], landscape);
          writer.writeString(responseFields[6], cinemascope);
          writer.writeString(responseFields[7], poster);
          writer.writeString(responseFields[8], description);
          writer.writeString(responseFields[9], brandDescription);
          writer.writeString(responseFields[10], type);
          // Same null handling as the outer asset field: a missing series becomes a null
          // marshaller in slot 11.
          writer.writeObject(responseFields[11], series != null ? series.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once. Printing the nested series uses Series.toString, which is cached in the same
      // way.
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "genre=" + genre + ", "
          + "year=" + year + ", "
          + "landscape=" + landscape + ", "
          + "cinemascope=" + cinemascope + ", "
          + "poster=" + poster + ", "
          + "description=" + description + ", "
          + "brandDescription=" + brandDescription + ", "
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
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // Compares all twelve fields in descriptor order. The first mismatch short-circuits, and
        // series equality recurses into Series.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
         && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
         && ((this.cinemascope == null) ? (that.cinemascope == null) : this.cinemascope.equals(that.cinemascope))
         && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.brandDescription == null) ? (that.brandDescription == null) : this.brandDescription.equals(that.brandDescription))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.series == null) ? (that.series == null) : this.series.equals(that.series));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR chain, walked over the twelve fields in descriptor order.
        // Integer.hashCode equals the wrapped int value, so year contributes its number directly.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (genre == null) ? 0 : genre.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (landscape == null) ? 0 : landscape.hashCode();
        h *= 1000003;
        h ^= (cinemascope == null) ? 0 : cinemascope.hashCode();
        h *= 1000003;
        h ^= (poster == null) ? 0 : poster.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (brandDescription == null) ? 0 : brandDescription.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (series == null) ? 0 : series.hashCode();
        // Store before flag, for the same visibility reason as in the outer class.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset> {
      /**
       * A single SeriesMapper is created per AssetMapper and reused for every call, which works
       * because SeriesMapper keeps no state.
       */
      final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();

      public AssetMapper() {
      }

      @Override
      public Asset map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1]);
        final String title = reader.readString(responseFields[2]);
        final String genre = reader.readString(responseFields[3]);
        final Integer year = reader.readInt(responseFields[4]);
        final String landscape = reader.readString(responseFields[5]);
        final String cinemascope = reader.readString(responseFields[6]);
        final String poster = reader.readString(responseFields[7]);
        final String description = reader.readString(responseFields[8]);
        final String brandDescription = reader.readString(responseFields[9]);
        final String type = reader.readString(responseFields[10]);
        // The anonymous ObjectReader only forwards the nested reader to seriesFieldMapper. The
        // resulting series may be null because the field is optional.
        final Series series = reader.readObject(responseFields[11], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Series>() {
          @Override
          public Series read(com.apollographql.apollo.api.ResponseReader reader) {
            return seriesFieldMapper.map(reader);
          }
        });
        // Constructor arguments follow descriptor order. Two adjacent String parameters swapped
        // here would still compile, so this line needs care when fields change.
        return new Asset(__typename, id, title, genre, year, landscape, cinemascope, poster, description, brandDescription, type, series);
      }
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;
  }

  /**
   * Entry point for mapping a showcase item. It reads the outer descriptors and delegates the
   * asset object to the AssetMapper it holds.
   */
  public static final class ShowcaseAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<ShowcaseAsset> {
    /**
     * Created once per ShowcaseAssetMapper and reused across calls, which in turn reuses its own
     * SeriesMapper.
     */
    final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

    public ShowcaseAssetMapper() {
    }

    @Override
    public ShowcaseAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      final String __typename = reader.readString(responseFields[0]);
      // Same ID cast as in the nested mappers: a non-String adapter result fails here.
      final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) responseFields[1]);
      final String title = reader.readString(responseFields[2]);
      final String subTitle = reader.readString(responseFields[3]);
      final String imageUrl = reader.readString(responseFields[4]);
      // The ObjectReader callback turns the nested reader into an Asset through assetFieldMapper.
      // A null result becomes a null asset in the constructor.
      final Asset asset = reader.readObject(responseFields[5], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
        @Override
        public Asset read(com.apollographql.apollo.api.ResponseReader reader) {
          return assetFieldMapper.map(reader);
        }
      });
      // A null __typename or id from the reader makes the constructor throw, so a response missing
      // either required field fails mapping.
      return new ShowcaseAsset(__typename, id, title, subTitle, imageUrl, asset);
    }
  }

  /**
   * Per-instance caches for toString and hashCode. They are excluded from serialization and
   * recomputed on demand after deserialization, since the flag then reads false.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * GraphQL fragment text whose selections line up with the three responseFields arrays: the outer
   * fields first, then asset, then series nested inside it. Adding a field here needs a matching
   * descriptor, constructor field, mapper read and marshal write at the same index.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ShowcaseAsset on ShowCaseItem {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subTitle\n"
      + "  imageUrl\n"
      + "  asset {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    genre\n"
      + "    year\n"
      + "    landscape\n"
      + "    cinemascope\n"
      + "    poster\n"
      + "    description\n"
      + "    brandDescription\n"
      + "    type\n"
      + "    series {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Type names this fragment can apply to, held in an unmodifiable single-entry list. Callers
   * cannot add to or change it.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "ShowCaseItem"
  ));
}
