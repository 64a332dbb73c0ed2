/*
 * Maps one Asset selection from a GraphQL response into nested value objects with final fields,
 * and holds the fragment text that requests those fields. Reading goes through
 * MovieAssetMapper.map, which takes each field from an Apollo ResponseReader by its position in
 * $responseFields and hands nested objects to the nested mappers. Writing goes the other way
 * through marshaller(), which emits the same fields in the same order and recurses into each
 * nested marshaller. Every nested class repeats this pattern for one sub-selection of the
 * fragment: its own field array, final fields, mapper, marshaller, and lazily cached toString and
 * hashCode. The fragment refers to $subscriptionProductGroupIds, so any GraphQL operation that
 * includes it has to declare that variable.
 */
package se.pelviren.bonnier.sportasset;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Top-level value for the fragment. Each of the 24 data fields is final and assigned once in the
 * constructor. Lists and nested objects are stored as the references passed in, and the
 * constructor makes no copies of them. Only __typename and id are required. Every other field may
 * be null, and marshaller() passes that null on to the writer.
 */
public final class MovieAsset2 {
  /**
   * Its top-level fields appear in the same order as $responseFields. Its nested blocks match the
   * arrays of Imdb2, Progress2, PromotedProducts, Ppv, Subscription and the two WhereToPurchase
   * classes. A field added here but not to the array, fields, constructor, mapper and marshaller
   * would be requested from the server yet never read by this class.
   */
  public static final String FRAGMENT_DEFINITION = "fragment MovieAsset on Asset {\n"
      + "  __typename\n"
      + "  id\n"
      + "  contentSource\n"
      + "  startTime\n"
      + "  assetTitle\n"
      + "  airedTimeInfo\n"
      + "  title\n"
      + "  landscape\n"
      + "  poster\n"
      + "  year\n"
      + "  description\n"
      + "  directors\n"
      + "  actors\n"
      + "  parentalGuidance\n"
      + "  duration\n"
      + "  type\n"
      + "  favorite\n"
      + "  daysLeftInService\n"
      + "  genre\n"
      + "  category\n"
      + "  productGroups\n"
      + "  imdb {\n"
      + "    __typename\n"
      + "    rating\n"
      + "    ratingCount\n"
      + "    url\n"
      + "  }\n"
      + "  progress {\n"
      + "    __typename\n"
      + "    percent\n"
      + "    remaining\n"
      + "    position\n"
      + "  }\n"
      + "  promotedProducts(subscriptionProductGroupIds: $subscriptionProductGroupIds) {\n"
      + "    __typename\n"
      + "    ppv {\n"
      + "      __typename\n"
      + "      ctaText\n"
      + "      ctaSubtext\n"
      + "      whereToPurchase {\n"
      + "        __typename\n"
      + "        href\n"
      + "      }\n"
      + "    }\n"
      + "    subscriptions {\n"
      + "      __typename\n"
      + "      ctaText\n"
      + "      ctaSubtext\n"
      + "      whereToPurchase {\n"
      + "        __typename\n"
      + "        href\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Positions in this array are a contract. marshaller() writes and MovieAssetMapper.map reads by
   * index 0 to 23, in the same order as the constructor parameters. Inserting or reordering an
   * entry shifts every later index, so all three places must change together. Only __typename and
   * id are built with false where the other string fields pass true. They are also the only values
   * the constructor passes through Utils.checkNotNull, and the only fields equals and hashCode dereference
   * without a null check. The last entry binds the argument subscriptionProductGroupIds to the
   * variable of the same name, matching the fragment text.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()), ResponseField.forString("contentSource", "contentSource", null, true, Collections.emptyList()), ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()), ResponseField.forString("assetTitle", "assetTitle", null, true, Collections.emptyList()), ResponseField.forString("airedTimeInfo", "airedTimeInfo", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("poster", "poster", null, true, Collections.emptyList()), ResponseField.forInt("year", "year", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forList("directors", "directors", null, true, Collections.emptyList()), ResponseField.forList("actors", "actors", null, true, Collections.emptyList()), ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.emptyList()), ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forBoolean("favorite", "favorite", null, true, Collections.emptyList()), ResponseField.forInt("daysLeftInService", "daysLeftInService", null, true, Collections.emptyList()), ResponseField.forString("genre", "genre", null, true, Collections.emptyList()), ResponseField.forString("category", "category", null, true, Collections.emptyList()), ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()), ResponseField.forObject("imdb", "imdb", null, true, Collections.emptyList()), ResponseField.forObject("progress", "progress", null, true, Collections.emptyList()), ResponseField.forObject("promotedProducts", "promotedProducts", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1).put("subscriptionProductGroupIds", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "subscriptionProductGroupIds").build())).build()), true, Collections.emptyList())};

  /**
   * Names the single GraphQL type, Asset, that the fragment's type condition "on Asset" applies
   * to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {
    "Asset"
  }));

  /**
   * GraphQL type name of the object, read from index 0 of the field array.
   */
  final String __typename;

  /**
   * Declared as the custom scalar ScalarType.ID in the field array but held as a String, because
   * the mapper casts the custom value to String when it reads it.
   */
  final String id;

  final String contentSource;

  final String startTime;

  final String assetTitle;

  final String airedTimeInfo;

  final String title;

  final String landscape;

  final String poster;

  /**
   * Boxed, so an absent year stays null instead of becoming 0. equals and hashCode treat null as a
   * distinct value.
   */
  final Integer year;

  final String description;

  /**
   * Nullable as a whole. A null list and an empty list are different values: equals matches null
   * only with null, and hashCode gives 0 for null but 1 for an empty list under the List contract.
   */
  final List<String> directors;

  final List<String> actors;

  final String parentalGuidance;

  final Integer duration;

  final String type;

  /**
   * Boolean rather than boolean, so a missing value stays null and is distinct from false.
   */
  final Boolean favorite;

  final Integer daysLeftInService;

  final String genre;

  final String category;

  final List<String> productGroups;

  /**
   * Built by ImdbMapper when read, and may be null. marshaller() writes null for a null nested
   * object without calling any nested marshaller.
   */
  final Imdb2 imdb;

  final Progress2 progress;

  final PromotedProducts promotedProducts;

  /**
   * Cached toString text, built on the first call. It is volatile so that text built by one thread
   * is visible to the others. Two threads racing here may each build it, but both build equal text
   * from the same final fields.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value. A separate flag is kept beside it because 0 is a legitimate hash and cannot
   * serve as the not-yet-computed marker.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is stored. Because both fields are volatile, a thread that reads this
   * as true also sees the stored hash rather than a stale 0.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Callers that build an instance by hand must pass a non-null __typename and id. All other
   * arguments may be null.
   */
  public MovieAsset2(String __typename, String id, String contentSource, String startTime,
      String assetTitle, String airedTimeInfo, String title, String landscape, String poster,
      Integer year, String description, List<String> directors, List<String> actors,
      String parentalGuidance, Integer duration, String type, Boolean favorite,
      Integer daysLeftInService, String genre, String category, List<String> productGroups,
      Imdb2 imdb, Progress2 progress, PromotedProducts promotedProducts) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    // From here on, values are stored without checks, so a null argument simply becomes a null
    // field.
    this.contentSource = contentSource;
    this.startTime = startTime;
    this.assetTitle = assetTitle;
    this.airedTimeInfo = airedTimeInfo;
    this.title = title;
    this.landscape = landscape;
    this.poster = poster;
    this.year = year;
    this.description = description;
    this.directors = directors;
    this.actors = actors;
    this.parentalGuidance = parentalGuidance;
    this.duration = duration;
    this.type = type;
    this.favorite = favorite;
    this.daysLeftInService = daysLeftInService;
    this.genre = genre;
    this.category = category;
    this.productGroups = productGroups;
    this.imdb = imdb;
    this.progress = progress;
    this.promotedProducts = promotedProducts;
  }

  /**
   * Non-null for any constructed instance, because the constructor checks it.
   */
  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String contentSource() {
    return this.contentSource;
  }

  public String startTime() {
    return this.startTime;
  }

  public String assetTitle() {
    return this.assetTitle;
  }

  public String airedTimeInfo() {
    return this.airedTimeInfo;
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

  public Integer year() {
    return this.year;
  }

  public String description() {
    return this.description;
  }

  /**
   * Returns the stored list itself, not a copy. Any later change to that list affects equals and
   * marshalled output, but not a toString text or hash that was already cached.
   */
  public List<String> directors() {
    return this.directors;
  }

  public List<String> actors() {
    return this.actors;
  }

  public String parentalGuidance() {
    return this.parentalGuidance;
  }

  public Integer duration() {
    return this.duration;
  }

  public String type() {
    return this.type;
  }

  public Boolean favorite() {
    return this.favorite;
  }

  public Integer daysLeftInService() {
    return this.daysLeftInService;
  }

  public String genre() {
    return this.genre;
  }

  public String category() {
    return this.category;
  }

  public List<String> productGroups() {
    return this.productGroups;
  }

  public Imdb2 imdb() {
    return this.imdb;
  }

  public Progress2 progress() {
    return this.progress;
  }

  public PromotedProducts promotedProducts() {
    return this.promotedProducts;
  }

  /**
   * Each call returns a new marshaller that captures this instance and reads its fields only when
   * marshal runs. Fields are written at indices 0 to 23, the same order MovieAssetMapper.map reads
   * them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // __typename is non-null here, so the writer always gets a value for index 0.
        writer.writeString($responseFields[0], __typename);
        // id alone is written with a cast to CustomTypeField. Its entry is the only one built with
        // ScalarType.ID, and the mapper reads it with the same cast at index 1.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        writer.writeString($responseFields[2], contentSource);
        writer.writeString($responseFields[3], startTime);
        writer.writeString($responseFields[4], assetTitle);
        writer.writeString($responseFields[5], airedTimeInfo);
        writer.writeString($responseFields[6], title);
        writer.writeString($responseFields[7], landscape);
        writer.writeString($responseFields[8], poster);
        writer.writeInt($responseFields[9], year);
        writer.writeString($responseFields[10], description);
        // The ListWriter receives the list as a raw List and casts it back to List<String>. Each
        // element is written through writeString in list order.
        writer.writeList($responseFields[11], directors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) list) {
              listItemWriter.writeString($item);
            }
          }
        });
        // Same pattern as directors. The three string-list writers in this method are separate
        // anonymous classes that behave alike.
        writer.writeList($responseFields[12], actors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) list) {
              listItemWriter.writeString($item);
            }
          }
        });
        writer.writeString($responseFields[13], parentalGuidance);
        writer.writeInt($responseFields[14], duration);
        writer.writeString($responseFields[15], type);
        writer.writeBoolean($responseFields[16], favorite);
        writer.writeInt($responseFields[17], daysLeftInService);
        writer.writeString($responseFields[18], genre);
        writer.writeString($responseFields[19], category);
        // productGroups uses the same per-element writeString loop as directors and actors.
        writer.writeList($responseFields[20], productGroups, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) list) {
              listItemWriter.writeString($item);
            }
          }
        });
        // The null check is needed because calling marshaller() on a null imdb would throw. In
        // that case null is passed to the writer for this field instead.
        writer.writeObject($responseFields[21], imdb != null ? imdb.marshaller() : null);
        writer.writeObject($responseFields[22], progress != null ? progress.marshaller() : null);
        // Same null handling as imdb. A non-null PromotedProducts then writes its own type name
        // and two object lists.
        writer.writeObject($responseFields[23], promotedProducts != null ? promotedProducts.marshaller() : null);
      }
    };
  }

  /**
   * Builds the text once and reuses it. The label is "MovieAsset{", not the class name. Nested
   * values print through their own toString, for example imdb=Imdb{...}, and null fields print as
   * null. The cached text stays current as long as no caller changes a stored list afterwards.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "MovieAsset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "contentSource=" + contentSource + ", "
          + "startTime=" + startTime + ", "
          + "assetTitle=" + assetTitle + ", "
          + "airedTimeInfo=" + airedTimeInfo + ", "
          + "title=" + title + ", "
          + "landscape=" + landscape + ", "
          + "poster=" + poster + ", "
          + "year=" + year + ", "
          + "description=" + description + ", "
          + "directors=" + directors + ", "
          + "actors=" + actors + ", "
          + "parentalGuidance=" + parentalGuidance + ", "
          + "duration=" + duration + ", "
          + "type=" + type + ", "
          + "favorite=" + favorite + ", "
          + "daysLeftInService=" + daysLeftInService + ", "
          + "genre=" + genre + ", "
          + "category=" + category + ", "
          + "productGroups=" + productGroups + ", "
          + "imdb=" + imdb + ", "
          + "progress=" + progress + ", "
          + "promotedProducts=" + promotedProducts
          + "}";
    }
    return $toString;
  }

  /**
   * Checks for the same reference first, then uses instanceof, which also returns false for null.
   * Fields are compared in declaration order, and the && chain stops at the first difference.
   * Nullable fields match when both are null. Lists use List.equals, so the same strings in a
   * different order are unequal. The cached $toString and hash fields are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof keeps equals symmetric here because the class is final, so no subclass can be
    // compared against it.
    if (o instanceof MovieAsset2) {
      MovieAsset2 that = (MovieAsset2) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.contentSource == null) ? (that.contentSource == null) : this.contentSource.equals(that.contentSource))
       && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
       && ((this.assetTitle == null) ? (that.assetTitle == null) : this.assetTitle.equals(that.assetTitle))
       && ((this.airedTimeInfo == null) ? (that.airedTimeInfo == null) : this.airedTimeInfo.equals(that.airedTimeInfo))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
       && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
       && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.directors == null) ? (that.directors == null) : this.directors.equals(that.directors))
       && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors))
       && ((this.parentalGuidance == null) ? (that.parentalGuidance == null) : this.parentalGuidance.equals(that.parentalGuidance))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite))
       && ((this.daysLeftInService == null) ? (that.daysLeftInService == null) : this.daysLeftInService.equals(that.daysLeftInService))
       && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
       && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
       && ((this.productGroups == null) ? (that.productGroups == null) : this.productGroups.equals(that.productGroups))
       && ((this.imdb == null) ? (that.imdb == null) : this.imdb.equals(that.imdb))
       && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
       && ((this.promotedProducts == null) ? (that.promotedProducts == null) : this.promotedProducts.equals(that.promotedProducts));
    }
    return false;
  }

  /**
   * Computed once, then cached. Starting from h = 1, each field multiplies h by 1000003 and XORs
   * in that field's hash, with null counting as 0; overflow wraps in int arithmetic. For example,
   * if __typename hashes to 5, the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 5 =
   * 1000006. It uses exactly the fields equals compares, so equal objects get equal hashes.
   */
  @Override
  public int hashCode() {
    // A race may compute the hash twice. Both threads get the same value from the same final
    // fields.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Field order matters. Swapping two same-typed values, such as title and landscape, usually
      // changes the hash because each field goes through a different number of later
      // multiplications.
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (contentSource == null) ? 0 : contentSource.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (assetTitle == null) ? 0 : assetTitle.hashCode();
      h *= 1000003;
      h ^= (airedTimeInfo == null) ? 0 : airedTimeInfo.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (landscape == null) ? 0 : landscape.hashCode();
      h *= 1000003;
      h ^= (poster == null) ? 0 : poster.hashCode();
      h *= 1000003;
      h ^= (year == null) ? 0 : year.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (directors == null) ? 0 : directors.hashCode();
      h *= 1000003;
      h ^= (actors == null) ? 0 : actors.hashCode();
      h *= 1000003;
      h ^= (parentalGuidance == null) ? 0 : parentalGuidance.hashCode();
      h *= 1000003;
      h ^= (duration == null) ? 0 : duration.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (favorite == null) ? 0 : favorite.hashCode();
      h *= 1000003;
      h ^= (daysLeftInService == null) ? 0 : daysLeftInService.hashCode();
      h *= 1000003;
      h ^= (genre == null) ? 0 : genre.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= (productGroups == null) ? 0 : productGroups.hashCode();
      h *= 1000003;
      h ^= (imdb == null) ? 0 : imdb.hashCode();
      h *= 1000003;
      h ^= (progress == null) ? 0 : progress.hashCode();
      h *= 1000003;
      h ^= (promotedProducts == null) ? 0 : promotedProducts.hashCode();
      // The value is stored before the flag is raised. Reversing these two lines would let another
      // thread see the flag set while $hashCode is still 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns one response object into a MovieAsset2. It keeps one instance of each direct nested
   * mapper and reuses them on every map call. None of the nested mappers in this class holds
   * mutable state, so one MovieAssetMapper can serve repeated reads.
   */
  public static final class MovieAssetMapper implements ResponseFieldMapper<MovieAsset2> {
    final Imdb2.ImdbMapper imdbFieldMapper = new Imdb2.ImdbMapper();

    final Progress2.ProgressMapper progressFieldMapper = new Progress2.ProgressMapper();

    final PromotedProducts.PromotedProductsMapper promotedProductsFieldMapper = new PromotedProducts.PromotedProductsMapper();

    /**
     * Reads all 24 fields in index order, then builds the object. If the reader returns null for
     * __typename or id, the constructor rejects the result, so a response missing either field
     * fails here instead of producing a partial object. Nested objects are read through
     * ObjectReader callbacks that pass the given reader on to the matching nested mapper.
     */
    @Override
    public MovieAsset2 map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readCustomType returns Object. The cast requires the runtime value to be a String;
      // otherwise a ClassCastException is thrown here.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String contentSource = reader.readString($responseFields[2]);
      final String startTime = reader.readString($responseFields[3]);
      final String assetTitle = reader.readString($responseFields[4]);
      final String airedTimeInfo = reader.readString($responseFields[5]);
      final String title = reader.readString($responseFields[6]);
      final String landscape = reader.readString($responseFields[7]);
      final String poster = reader.readString($responseFields[8]);
      final Integer year = reader.readInt($responseFields[9]);
      final String description = reader.readString($responseFields[10]);
      // The ListReader callback reads each element as a plain string. actors and productGroups
      // below repeat the same shape.
      final List<String> directors = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final List<String> actors = reader.readList($responseFields[12], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String parentalGuidance = reader.readString($responseFields[13]);
      final Integer duration = reader.readInt($responseFields[14]);
      final String type = reader.readString($responseFields[15]);
      final Boolean favorite = reader.readBoolean($responseFields[16]);
      final Integer daysLeftInService = reader.readInt($responseFields[17]);
      final String genre = reader.readString($responseFields[18]);
      final String category = reader.readString($responseFields[19]);
      final List<String> productGroups = reader.readList($responseFields[20], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The ResponseReader passed to this callback goes straight to imdbFieldMapper, so Imdb2's
      // own field indices apply inside it.
      final Imdb2 imdb = reader.readObject($responseFields[21], new ResponseReader.ObjectReader<Imdb2>() {
        @Override
        public Imdb2 read(ResponseReader reader) {
          return imdbFieldMapper.map(reader);
        }
      });
      final Progress2 progress = reader.readObject($responseFields[22], new ResponseReader.ObjectReader<Progress2>() {
        @Override
        public Progress2 read(ResponseReader reader) {
          return progressFieldMapper.map(reader);
        }
      });
      // Read through the index-23 entry, which carries the argument binding.
      // PromotedProductsMapper then reads two object lists from it.
      final PromotedProducts promotedProducts = reader.readObject($responseFields[23], new ResponseReader.ObjectReader<PromotedProducts>() {
        @Override
        public PromotedProducts read(ResponseReader reader) {
          return promotedProductsFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order. Many neighbouring parameters are
      // Strings, so swapping, say, title and landscape would still compile but store each value in
      // the other's field. The same risk applies to the Integers year, duration and
      // daysLeftInService.
      return new MovieAsset2(__typename, id, contentSource, startTime, assetTitle, airedTimeInfo, title, landscape, poster, year, description, directors, actors, parentalGuidance, duration, type, favorite, daysLeftInService, genre, category, productGroups, imdb, progress, promotedProducts);
    }
  }

  /**
   * Value for the imdb sub-selection: a required type name plus a nullable Double rating, Integer
   * ratingCount and String url. It follows the same read, write, equals and cached-hash pattern as
   * the outer class, with its own four-entry field array.
   */
  public static final class Imdb2 {
    /**
     * The marshaller and ImdbMapper below share indices 0 to 3. rating is declared with forDouble,
     * so both sides use writeDouble and readDouble for it.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forDouble("rating", "rating", null, true, Collections.emptyList()), ResponseField.forInt("ratingCount", "ratingCount", null, true, Collections.emptyList()), ResponseField.forString("url", "url", null, true, Collections.emptyList())};

    final String __typename;

    final Double rating;

    final Integer ratingCount;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The three other arguments may be null.
     */
    public Imdb2(String __typename, Double rating, Integer ratingCount, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rating = rating;
      this.ratingCount = ratingCount;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double rating() {
      return this.rating;
    }

    public Integer ratingCount() {
      return this.ratingCount;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes the four fields in index order. Null rating, ratingCount or url values are passed to
     * the writer unchanged.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], rating);
          writer.writeInt($responseFields[2], ratingCount);
          writer.writeString($responseFields[3], url);
        }
      };
    }

    /**
     * Label is "Imdb{", without the trailing digit of the class name.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Imdb{"
            + "__typename=" + __typename + ", "
            + "rating=" + rating + ", "
            + "ratingCount=" + ratingCount + ", "
            + "url=" + url
            + "}";
      }
      return $toString;
    }

    /**
     * Same rules as the outer equals: __typename is compared directly, and the other three fields
     * are compared null-safely in declaration order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Imdb2) {
        Imdb2 that = (Imdb2) o;
        return this.__typename.equals(that.__typename)
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
         && ((this.ratingCount == null) ? (that.ratingCount == null) : this.ratingCount.equals(that.ratingCount))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    /**
     * Same scheme as the outer class over four fields. If __typename hashes to 5 and the other
     * three are null, h is 1000006 after the first field, and each later step only multiplies by
     * 1000003 and XORs 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (ratingCount == null) ? 0 : ratingCount.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no fields, so it keeps nothing between calls. It reads in index order and passes the
     * values straight to the constructor.
     */
    public static final class ImdbMapper implements ResponseFieldMapper<Imdb2> {
      @Override
      public Imdb2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double rating = reader.readDouble($responseFields[1]);
        final Integer ratingCount = reader.readInt($responseFields[2]);
        final String url = reader.readString($responseFields[3]);
        return new Imdb2(__typename, rating, ratingCount, url);
      }
    }
  }

  /**
   * Value for the progress sub-selection: a required type name plus three nullable Integers.
   * Nothing here relates the three values to each other or checks their ranges, so they are stored
   * exactly as read.
   */
  public static final class Progress2 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("percent", "percent", null, true, Collections.emptyList()), ResponseField.forInt("remaining", "remaining", null, true, Collections.emptyList()), ResponseField.forInt("position", "position", null, true, Collections.emptyList())};

    final String __typename;

    final Integer percent;

    final Integer remaining;

    final Integer position;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. percent, remaining and position may each be null on their own.
     */
    public Progress2(String __typename, Integer percent, Integer remaining, Integer position) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.percent = percent;
      this.remaining = remaining;
      this.position = position;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer percent() {
      return this.percent;
    }

    public Integer remaining() {
      return this.remaining;
    }

    public Integer position() {
      return this.position;
    }

    /**
     * Three writeInt calls follow the type name in index order 1 to 3.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], percent);
          writer.writeInt($responseFields[2], remaining);
          writer.writeInt($responseFields[3], position);
        }
      };
    }

    /**
     * Label is "Progress{", without the trailing digit of the class name.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Progress{"
            + "__typename=" + __typename + ", "
            + "percent=" + percent + ", "
            + "remaining=" + remaining + ", "
            + "position=" + position
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Progress2) {
        Progress2 that = (Progress2) o;
        return this.__typename.equals(that.__typename)
         && ((this.percent == null) ? (that.percent == null) : this.percent.equals(that.percent))
         && ((this.remaining == null) ? (that.remaining == null) : this.remaining.equals(that.remaining))
         && ((this.position == null) ? (that.position == null) : this.position.equals(that.position));
      }
      return false;
    }

    /**
     * Four steps, like Imdb2. Because percent, remaining and position are all Integer, swapping
     * two of their values usually changes the hash through the differing multiplication counts.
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
        h ^= (remaining == null) ? 0 : remaining.hashCode();
        h *= 1000003;
        h ^= (position == null) ? 0 : position.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. It reads the three Integers in index order after the type name.
     */
    public static final class ProgressMapper implements ResponseFieldMapper<Progress2> {
      @Override
      public Progress2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer percent = reader.readInt($responseFields[1]);
        final Integer remaining = reader.readInt($responseFields[2]);
        final Integer position = reader.readInt($responseFields[3]);
        return new Progress2(__typename, percent, remaining, position);
      }
    }
  }

  /**
   * Holds the two lists under promotedProducts: ppv items of type Ppv and subscriptions items of
   * type Subscription. Either list may be null. A non-null list holds objects that are marshalled
   * and mapped one by one.
   */
  public static final class PromotedProducts {
    /**
     * Both list entries use forList. That the items are objects comes from the ListWriter and
     * ListReader callbacks below, not from this array.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("ppv", "ppv", null, true, Collections.emptyList()), ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.emptyList())};

    final String __typename;

    final List<Ppv> ppv;

    final List<Subscription> subscriptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Either list may be null, and lists are kept as passed.
     */
    public PromotedProducts(String __typename, List<Ppv> ppv, List<Subscription> subscriptions) {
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
     * Writes the type name, then each list through a ListWriter that marshals every element as an
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], ppv, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element must be non-null, because its marshaller() is called directly.
              for (Ppv $item : (List<Ppv>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], subscriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // Same per-element object writing as ppv, using Subscription.marshaller().
              for (Subscription $item : (List<Subscription>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Lists print through List.toString, so each element shows its own text, such as Ppv{...} or
     * Subscription{...}.
     */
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

    /**
     * List.equals compares elements in order using Ppv.equals and Subscription.equals, so deep
     * equality runs down to the link objects.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PromotedProducts) {
        PromotedProducts that = (PromotedProducts) o;
        return this.__typename.equals(that.__typename)
         && ((this.ppv == null) ? (that.ppv == null) : this.ppv.equals(that.ppv))
         && ((this.subscriptions == null) ? (that.subscriptions == null) : this.subscriptions.equals(that.subscriptions));
      }
      return false;
    }

    /**
     * List.hashCode folds in each element's own cached hash. Nested hashes are computed the first
     * time they are needed here.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ppv == null) ? 0 : ppv.hashCode();
        h *= 1000003;
        h ^= (subscriptions == null) ? 0 : subscriptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Ppv mapper and one Subscription mapper, each reused for every element of its list.
     */
    public static final class PromotedProductsMapper implements ResponseFieldMapper<PromotedProducts> {
      final Ppv.PpvMapper ppvFieldMapper = new Ppv.PpvMapper();

      final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();

      @Override
      public PromotedProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Uses two nested callbacks. The ListReader handles one element and asks the item reader
        // for an object, and the ObjectReader then maps that object with ppvFieldMapper, so
        // PpvMapper.map runs once per element in list order.
        final List<Ppv> ppv = reader.readList($responseFields[1], new ResponseReader.ListReader<Ppv>() {
          @Override
          public Ppv read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Ppv>() {
              @Override
              public Ppv read(ResponseReader reader) {
                return ppvFieldMapper.map(reader);
              }
            });
          }
        });
        // Same two-level callback shape as ppv, delegating each element to
        // subscriptionFieldMapper.
        final List<Subscription> subscriptions = reader.readList($responseFields[2], new ResponseReader.ListReader<Subscription>() {
          @Override
          public Subscription read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subscription>() {
              @Override
              public Subscription read(ResponseReader reader) {
                return subscriptionFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor rejects a null __typename. The lists are passed on as the reader built
        // them.
        return new PromotedProducts(__typename, ppv, subscriptions);
      }
    }
  }

  /**
   * One ppv entry: a required type name, nullable ctaText and ctaSubtext strings, and a nullable
   * WhereToPurchase object holding an href. Its marshaller and mapper follow the same index-order
   * pattern as the other classes here.
   */
  public static final class Ppv {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()), ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()), ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())};

    final String __typename;

    final String ctaText;

    final String ctaSubtext;

    /**
     * Typed as WhereToPurchase, while Subscription uses WhereToPurchase1. The two classes hold the
     * same fields but are separate types, so one never equals the other.
     */
    final WhereToPurchase whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The nested object is stored as passed and may be null.
     */
    public Ppv(String __typename, String ctaText, String ctaSubtext,
        WhereToPurchase whereToPurchase) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctaText = ctaText;
      this.ctaSubtext = ctaSubtext;
      this.whereToPurchase = whereToPurchase;
    }

    public String __typename() {
      return this.__typename;
    }

    public String ctaText() {
      return this.ctaText;
    }

    public String ctaSubtext() {
      return this.ctaSubtext;
    }

    public WhereToPurchase whereToPurchase() {
      return this.whereToPurchase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctaText);
          writer.writeString($responseFields[2], ctaSubtext);
          // A null whereToPurchase is passed to the writer as null, without calling any nested
          // marshaller.
          writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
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
     * Same scheme over four fields. The nested whereToPurchase contributes its own cached hash, or
     * 0 when null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * Keeps one WhereToPurchaseMapper and reuses it on every map call.
     */
    public static final class PpvMapper implements ResponseFieldMapper<Ppv> {
      final WhereToPurchase.WhereToPurchaseMapper whereToPurchaseFieldMapper = new WhereToPurchase.WhereToPurchaseMapper();

      @Override
      public Ppv map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        // The nested reader goes to whereToPurchaseFieldMapper, so WhereToPurchase's two indices
        // apply inside it.
        final WhereToPurchase whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WhereToPurchase>() {
          @Override
          public WhereToPurchase read(ResponseReader reader) {
            return whereToPurchaseFieldMapper.map(reader);
          }
        });
        return new Ppv(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Smallest value in the tree: a required type name and a nullable href string, stored as read
   * with no parsing.
   */
  public static final class WhereToPurchase {
    /**
     * Index 0 is __typename and index 1 is href. The marshaller and mapper below use both.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("href", "href", null, true, Collections.emptyList())};

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WhereToPurchase(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
        }
      };
    }

    /**
     * Label is "WhereToPurchase{".
     */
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WhereToPurchase) {
        WhereToPurchase that = (WhereToPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    /**
     * Two steps give ((1000003 ^ typeHash) * 1000003) ^ hrefHash, where a null href adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. It reads the two strings and builds the object.
     */
    public static final class WhereToPurchaseMapper implements ResponseFieldMapper<WhereToPurchase> {
      @Override
      public WhereToPurchase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new WhereToPurchase(__typename, href);
      }
    }
  }

  /**
   * Same shape as Ppv: a type name, ctaText, ctaSubtext and a nested object holding an href. Its
   * nested object is a WhereToPurchase1, read by WhereToPurchase1Mapper.
   */
  public static final class Subscription {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()), ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()), ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())};

    final String __typename;

    final String ctaText;

    final String ctaSubtext;

    /**
     * Typed as WhereToPurchase1. Passing a WhereToPurchase here does not compile, even though the
     * fields match.
     */
    final WhereToPurchase1 whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other three arguments may be null.
     */
    public Subscription(String __typename, String ctaText, String ctaSubtext,
        WhereToPurchase1 whereToPurchase) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ctaText = ctaText;
      this.ctaSubtext = ctaSubtext;
      this.whereToPurchase = whereToPurchase;
    }

    public String __typename() {
      return this.__typename;
    }

    public String ctaText() {
      return this.ctaText;
    }

    public String ctaSubtext() {
      return this.ctaSubtext;
    }

    public WhereToPurchase1 whereToPurchase() {
      return this.whereToPurchase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctaText);
          writer.writeString($responseFields[2], ctaSubtext);
          // Same null handling as Ppv: a null nested object is written as null.
          writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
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
     * instanceof Subscription means a Ppv holding identical values is not equal to a Subscription.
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

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * Keeps one WhereToPurchase1Mapper for the nested object.
     */
    public static final class SubscriptionMapper implements ResponseFieldMapper<Subscription> {
      final WhereToPurchase1.WhereToPurchase1Mapper whereToPurchase1FieldMapper = new WhereToPurchase1.WhereToPurchase1Mapper();

      @Override
      public Subscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        // The nested reader goes to whereToPurchase1FieldMapper, so WhereToPurchase1's indices
        // apply inside it.
        final WhereToPurchase1 whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WhereToPurchase1>() {
          @Override
          public WhereToPurchase1 read(ResponseReader reader) {
            return whereToPurchase1FieldMapper.map(reader);
          }
        });
        // The constructor rejects a null __typename. The other values pass through unchanged.
        return new Subscription(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Same fields as WhereToPurchase, used under subscriptions. Its toString label is
   * "WhereToPurchase1{", unlike the other nested classes, whose labels drop the trailing digit.
   */
  public static final class WhereToPurchase1 {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("href", "href", null, true, Collections.emptyList())};

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WhereToPurchase1(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another WhereToPurchase1 can match. A WhereToPurchase with the same type name and
      // href fails the instanceof test.
      if (o instanceof WhereToPurchase1) {
        WhereToPurchase1 that = (WhereToPurchase1) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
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
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. It reads __typename and href in index order.
     */
    public static final class WhereToPurchase1Mapper implements ResponseFieldMapper<WhereToPurchase1> {
      @Override
      public WhereToPurchase1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new WhereToPurchase1(__typename, href);
      }
    }
  }
}
