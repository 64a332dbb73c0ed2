/*
 * Holds one asset from a GraphQL response shaped by the EpisodeAsset fragment, with its nested
 * progress, series and promoted-product objects, as immutable value objects. Reading goes through
 * EpisodeAssetMapper, which pulls each field from an Apollo ResponseReader by its entry in the
 * $responseFields table and hands nested objects and list items to the child mappers it keeps in
 * fields. Writing goes the other way through marshaller(), which gives each value to a
 * ResponseWriter under the same table entry and recurses into the nested objects' own marshallers.
 * Every value class here caches its toString and hashCode on first use in transient volatile
 * fields, and the constructors reject null only for __typename and for the id of the asset and of
 * a series.
 */
package se.pelviren.bonnier.sportasset;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Immutable view of one Asset selected by the EpisodeAsset fragment; the position of each field in
 * $responseFields is the contract shared by the mapper, the marshaller and the constructor's
 * parameter order.
 */
@SuppressWarnings("all")
public final class EpisodeAsset2 {
  /**
   * GraphQL text of the fragment, sent with any operation that spreads it; it names the variable
   * $subscriptionProductGroupIds, so every operation using it has to declare that variable. Its
   * selection set mirrors $responseFields, and a field added here needs a matching entry,
   * constructor argument, accessor, read and write.
   */
  public static final String FRAGMENT_DEFINITION = "fragment EpisodeAsset on Asset {\n"
      + "  __typename\n"
      + "  id\n"
      + "  assetTitle\n"
      + "  brandTitle\n"
      + "  title\n"
      + "  landscape\n"
      + "  poster\n"
      + "  year\n"
      + "  description\n"
      + "  descriptionExtended\n"
      + "  directors\n"
      + "  actors\n"
      + "  parentalGuidance\n"
      + "  duration\n"
      + "  type\n"
      + "  favorite\n"
      + "  daysLeftInService\n"
      + "  genre\n"
      + "  productGroups\n"
      + "  progress {\n"
      + "    __typename\n"
      + "    id\n"
      + "    percent\n"
      + "    remaining\n"
      + "    position\n"
      + "  }\n"
      + "  episodeNumber\n"
      + "  seasonNumber\n"
      + "  contentSource\n"
      + "  startTime\n"
      + "  airedTimeInfo\n"
      + "  endTime\n"
      + "  broadcastingInfo\n"
      + "  series {\n"
      + "    __typename\n"
      + "    id\n"
      + "    favorite\n"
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
   * Field descriptors indexed by position: index 0 is __typename, 1 is id, up to 28 for
   * promotedProducts. Both the mapper and the marshaller address fields by these indices, so
   * inserting or reordering an entry shifts every later index and each hard-coded index below has
   * to move with it. The fourth argument marks a field optional; only __typename and id pass
   * false.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("assetTitle", "assetTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("brandTitle", "brandTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("landscape", "landscape", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("poster", "poster", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("descriptionExtended", "descriptionExtended", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("directors", "directors", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("favorite", "favorite", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("daysLeftInService", "daysLeftInService", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("genre", "genre", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("productGroups", "productGroups", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("progress", "progress", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("episodeNumber", "episodeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("contentSource", "contentSource", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("airedTimeInfo", "airedTimeInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("broadcastingInfo", "broadcastingInfo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("series", "series", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("promotedProducts", "promotedProducts", new UnmodifiableMapBuilder<String, Object>(1)
      .put("subscriptionProductGroupIds", new UnmodifiableMapBuilder<String, Object>(2)
      .put("kind", "Variable")
      .put("variableName", "subscriptionProductGroupIds")
      .build())
    .build(), true, Collections.<ResponseField.Condition>emptyList())
  };
  
  /**
   * The only GraphQL type this fragment applies to is Asset.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Asset"}));
  
  /**
   * Always non-null: the constructor rejects null here.
   */
  final String __typename;
  
  /**
   * Always non-null; holds the ID scalar value as a String.
   */
  final String id;
  
  final String assetTitle;
  
  @Deprecated
  final String brandTitle;
  
  final String title;
  
  final String landscape;
  
  final String poster;
  
  final Integer year;
  
  final String description;
  
  final String descriptionExtended;
  
  /**
   * The three string lists (directors, actors, productGroups) are held as the reader or caller
   * supplied them, with no copy made here, and may be null.
   */
  final List<String> directors;
  
  final List<String> actors;
  
  final String parentalGuidance;
  
  final Integer duration;
  
  final String type;
  
  final Boolean favorite;
  
  final Integer daysLeftInService;
  
  final String genre;
  
  final List<String> productGroups;
  
  /**
   * Null when the response has no progress object; each nested object field below follows the same
   * rule.
   */
  final Progress2 progress;
  
  final Integer episodeNumber;
  
  final Integer seasonNumber;
  
  final String contentSource;
  
  final String startTime;
  
  final String airedTimeInfo;
  
  final String endTime;
  
  final String broadcastingInfo;
  
  final Series series;
  
  /**
   * Result of the promotedProducts field, whose content depends on the subscriptionProductGroupIds
   * variable passed with the operation.
   */
  final PromotedProducts promotedProducts;
  
  /**
   * Cached toString result; null until the first call builds it.
   */
  private transient volatile String $toString;
  
  /**
   * Cached hash value, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;
  
  /**
   * Separate flag so that a hash that works out to 0 is still cached instead of being recomputed
   * on every call.
   */
  private transient volatile boolean $hashCodeMemoized;
  
  /**
   * Takes every field in $responseFields order; EpisodeAssetMapper.map calls it with that order,
   * so a change to the parameter list must be mirrored there.
   */
  public EpisodeAsset2(String __typename, String id,
      String assetTitle, @Deprecated String brandTitle,
      String title, String landscape, String poster,
      Integer year, String description, String descriptionExtended,
      List<String> directors, List<String> actors,
      String parentalGuidance, Integer duration, String type,
      Boolean favorite, Integer daysLeftInService, String genre,
      List<String> productGroups, Progress2 progress,
      Integer episodeNumber, Integer seasonNumber,
      String contentSource, String startTime, String airedTimeInfo,
      String endTime, String broadcastingInfo, Series series,
      PromotedProducts promotedProducts) {
    // Utils.checkNotNull throws NullPointerException with the given message when __typename is
    // null, so no instance exists without a type name; equals and hashCode rely on this and call
    // methods on it without a null check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // Same non-null rule for id, which equals and hashCode also dereference directly.
    this.id = Utils.checkNotNull(id, "id == null");
    // The remaining fields are optional in the schema and stored as given, null included.
    this.assetTitle = assetTitle;
    this.brandTitle = brandTitle;
    this.title = title;
    this.landscape = landscape;
    this.poster = poster;
    this.year = year;
    this.description = description;
    this.descriptionExtended = descriptionExtended;
    this.directors = directors;
    this.actors = actors;
    this.parentalGuidance = parentalGuidance;
    this.duration = duration;
    this.type = type;
    this.favorite = favorite;
    this.daysLeftInService = daysLeftInService;
    this.genre = genre;
    this.productGroups = productGroups;
    this.progress = progress;
    this.episodeNumber = episodeNumber;
    this.seasonNumber = seasonNumber;
    this.contentSource = contentSource;
    this.startTime = startTime;
    this.airedTimeInfo = airedTimeInfo;
    this.endTime = endTime;
    this.broadcastingInfo = broadcastingInfo;
    this.series = series;
    this.promotedProducts = promotedProducts;
  }
  
  public String __typename() {
    return this.__typename;
  }
  
  public String id() {
    return this.id;
  }
  
  public String assetTitle() {
    return this.assetTitle;
  }
  
  /**
   * Accessor is deprecated along with the field; callers still compile but get a warning.
   */
  @Deprecated()
  public String brandTitle() {
    return this.brandTitle;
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
  
  public String descriptionExtended() {
    return this.descriptionExtended;
  }
  
  /**
   * Returns the stored list itself, so a caller holding a mutable list can change what this object
   * reports after its cached toString and hashCode were computed.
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
  
  public List<String> productGroups() {
    return this.productGroups;
  }
  
  public Progress2 progress() {
    return this.progress;
  }
  
  public Integer episodeNumber() {
    return this.episodeNumber;
  }
  
  public Integer seasonNumber() {
    return this.seasonNumber;
  }
  
  public String contentSource() {
    return this.contentSource;
  }
  
  public String startTime() {
    return this.startTime;
  }
  
  public String airedTimeInfo() {
    return this.airedTimeInfo;
  }
  
  public String endTime() {
    return this.endTime;
  }
  
  public String broadcastingInfo() {
    return this.broadcastingInfo;
  }
  
  public Series series() {
    return this.series;
  }
  
  public PromotedProducts promotedProducts() {
    return this.promotedProducts;
  }
  
  /**
   * Returns a new marshaller each call that writes this object's current field values; the
   * anonymous class reads the enclosing instance's fields directly.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Each write pairs a value with the descriptor at the same index used by the mapper, so
        // the written keys line up with what the mapper reads back.
        writer.writeString($responseFields[0], __typename);
        // The descriptor is cast to CustomTypeField because writeCustom needs the scalar type to
        // encode the ID value.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        writer.writeString($responseFields[2], assetTitle);
        // brandTitle is still written despite its deprecation, so round-tripping keeps it.
        writer.writeString($responseFields[3], brandTitle);
        writer.writeString($responseFields[4], title);
        writer.writeString($responseFields[5], landscape);
        writer.writeString($responseFields[6], poster);
        writer.writeInt($responseFields[7], year);
        writer.writeString($responseFields[8], description);
        writer.writeString($responseFields[9], descriptionExtended);
        // Each string list gets a ListWriter that writes items one by one in list order; the same
        // pattern repeats for actors and productGroups.
        writer.writeList($responseFields[10], directors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List parameter is cast back to strings; items are assumed to be Strings
            // since directors is a List<String>.
            for (String $item : (List<String>) items) {
              listItemWriter.writeString($item);
            }
          }
        });
        writer.writeList($responseFields[11], actors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.writeString($item);
            }
          }
        });
        writer.writeString($responseFields[12], parentalGuidance);
        writer.writeInt($responseFields[13], duration);
        writer.writeString($responseFields[14], type);
        writer.writeBoolean($responseFields[15], favorite);
        writer.writeInt($responseFields[16], daysLeftInService);
        writer.writeString($responseFields[17], genre);
        writer.writeList($responseFields[18], productGroups, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.writeString($item);
            }
          }
        });
        // A null progress is written as a null object; otherwise its own marshaller writes the
        // nested fields under this entry.
        writer.writeObject($responseFields[19], progress != null ? progress.marshaller() : null);
        writer.writeInt($responseFields[20], episodeNumber);
        writer.writeInt($responseFields[21], seasonNumber);
        writer.writeString($responseFields[22], contentSource);
        writer.writeString($responseFields[23], startTime);
        writer.writeString($responseFields[24], airedTimeInfo);
        writer.writeString($responseFields[25], endTime);
        writer.writeString($responseFields[26], broadcastingInfo);
        // Same null handling for series and, on the next line, promotedProducts, whose marshaller
        // recurses further into its lists.
        writer.writeObject($responseFields[27], series != null ? series.marshaller() : null);
        writer.writeObject($responseFields[28], promotedProducts != null ? promotedProducts.marshaller() : null);
      }
    };
  }
  
  /**
   * Builds the string once and caches it; if two threads race here each builds an equal string, so
   * the cached value is the same whichever write lands last.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      // The label reads EpisodeAsset, not the class name, and nested objects and lists print
      // through their own toString.
      $toString = "EpisodeAsset{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "assetTitle=" + assetTitle + ", "
        + "brandTitle=" + brandTitle + ", "
        + "title=" + title + ", "
        + "landscape=" + landscape + ", "
        + "poster=" + poster + ", "
        + "year=" + year + ", "
        + "description=" + description + ", "
        + "descriptionExtended=" + descriptionExtended + ", "
        + "directors=" + directors + ", "
        + "actors=" + actors + ", "
        + "parentalGuidance=" + parentalGuidance + ", "
        + "duration=" + duration + ", "
        + "type=" + type + ", "
        + "favorite=" + favorite + ", "
        + "daysLeftInService=" + daysLeftInService + ", "
        + "genre=" + genre + ", "
        + "productGroups=" + productGroups + ", "
        + "progress=" + progress + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "contentSource=" + contentSource + ", "
        + "startTime=" + startTime + ", "
        + "airedTimeInfo=" + airedTimeInfo + ", "
        + "endTime=" + endTime + ", "
        + "broadcastingInfo=" + broadcastingInfo + ", "
        + "series=" + series + ", "
        + "promotedProducts=" + promotedProducts
        + "}";
    }
    return $toString;
  }
  
  /**
   * Value equality over all 29 fields; two assets are equal only when each field is equal or both
   * sides are null for it.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof rejects null and any other class, so an asset is never equal to a Series or Ppv
    // even with matching values.
    if (o instanceof EpisodeAsset2) {
      EpisodeAsset2 that = (EpisodeAsset2) o;
      // __typename and id are compared without null checks because the constructor guarantees both
      // are set; every other field uses the null-safe pattern.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.assetTitle == null) ? (that.assetTitle == null) : this.assetTitle.equals(that.assetTitle))
       && ((this.brandTitle == null) ? (that.brandTitle == null) : this.brandTitle.equals(that.brandTitle))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
       && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
       && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.descriptionExtended == null) ? (that.descriptionExtended == null) : this.descriptionExtended.equals(that.descriptionExtended))
       && ((this.directors == null) ? (that.directors == null) : this.directors.equals(that.directors))
       && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors))
       && ((this.parentalGuidance == null) ? (that.parentalGuidance == null) : this.parentalGuidance.equals(that.parentalGuidance))
       && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite))
       && ((this.daysLeftInService == null) ? (that.daysLeftInService == null) : this.daysLeftInService.equals(that.daysLeftInService))
       && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
       && ((this.productGroups == null) ? (that.productGroups == null) : this.productGroups.equals(that.productGroups))
       && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
       && ((this.episodeNumber == null) ? (that.episodeNumber == null) : this.episodeNumber.equals(that.episodeNumber))
       && ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber))
       && ((this.contentSource == null) ? (that.contentSource == null) : this.contentSource.equals(that.contentSource))
       && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
       && ((this.airedTimeInfo == null) ? (that.airedTimeInfo == null) : this.airedTimeInfo.equals(that.airedTimeInfo))
       && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
       && ((this.broadcastingInfo == null) ? (that.broadcastingInfo == null) : this.broadcastingInfo.equals(that.broadcastingInfo))
       && ((this.series == null) ? (that.series == null) : this.series.equals(that.series))
       && ((this.promotedProducts == null) ? (that.promotedProducts == null) : this.promotedProducts.equals(that.promotedProducts));
    }
    // Reached for null and for objects of any other class.
    return false;
  }
  
  /**
   * Mixes field hashes in the same order as equals, so equal objects get equal hashes; the result
   * is computed once and then served from the cache.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starting from 1 and multiplying by the prime 1000003 before each XOR makes the hash depend
      // on field order, so swapping two field values usually changes it.
      int h = 1;
      h *= 1000003;
      // Like equals, no null check here since the constructor rules out a null __typename.
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // A null optional field contributes 0, and XOR with 0 leaves h unchanged, so only the
      // multiplication records that field's position.
      h ^= (assetTitle == null) ? 0 : assetTitle.hashCode();
      h *= 1000003;
      h ^= (brandTitle == null) ? 0 : brandTitle.hashCode();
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
      h ^= (descriptionExtended == null) ? 0 : descriptionExtended.hashCode();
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
      h ^= (productGroups == null) ? 0 : productGroups.hashCode();
      h *= 1000003;
      h ^= (progress == null) ? 0 : progress.hashCode();
      h *= 1000003;
      h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
      h *= 1000003;
      h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
      h *= 1000003;
      h ^= (contentSource == null) ? 0 : contentSource.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (airedTimeInfo == null) ? 0 : airedTimeInfo.hashCode();
      h *= 1000003;
      h ^= (endTime == null) ? 0 : endTime.hashCode();
      h *= 1000003;
      h ^= (broadcastingInfo == null) ? 0 : broadcastingInfo.hashCode();
      h *= 1000003;
      h ^= (series == null) ? 0 : series.hashCode();
      h *= 1000003;
      h ^= (promotedProducts == null) ? 0 : promotedProducts.hashCode();
      // The hash is stored before the flag is set; because the flag is volatile, a thread that
      // sees it true also sees the stored hash, and reversing these two writes would let another
      // thread return a stale 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }
  
  /**
   * One subscription offer inside promotedProducts, with call-to-action texts and an optional
   * purchase link held as WhereToPurchase1.
   */
  public static final class Subscription {
    /**
     * Index 0 to 3 map to __typename, ctaText, ctaSubtext and whereToPurchase; only __typename is
     * non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctaText", "ctaText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String ctaText;
    
    final String ctaSubtext;
    
    /**
     * Typed as WhereToPurchase1, distinct from the WhereToPurchase used by Ppv, so the two link
     * objects never compare equal even with the same href.
     */
    final WhereToPurchase1 whereToPurchase;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked for null; the texts and the link may all be absent.
     */
    public Subscription(String __typename, String ctaText,
        String ctaSubtext, WhereToPurchase1 whereToPurchase) {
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
    
    /**
     * Writes the three scalar fields and then the nested link through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctaText);
          writer.writeString($responseFields[2], ctaSubtext);
          // A missing link is written as a null object rather than skipped.
          writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Cached the same way as the outer class; the nested link prints through its own toString.
        $toString = "Subscription{"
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
      if (o instanceof Subscription) {
        Subscription that = (Subscription) o;
        // __typename is compared directly because the constructor rejects null; the rest use
        // null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
         && ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
         && ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same order-dependent prime-and-XOR scheme as the outer hashCode, cached with the hash
      // written before the flag.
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
     * Builds a Subscription from one list item of promotedProducts.subscriptions;
     * PromotedProductsMapper calls it once per item.
     */
    public static final class SubscriptionMapper implements ResponseFieldMapper<Subscription> {
      /**
       * One link mapper per SubscriptionMapper, reused for every item since it keeps no per-call
       * state.
       */
      final WhereToPurchase1.WhereToPurchase1Mapper whereToPurchase1FieldMapper = new WhereToPurchase1.WhereToPurchase1Mapper();
      
      @Override
      public Subscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        // The reader hands a nested reader positioned on the whereToPurchase object to this
        // callback, which delegates to the link mapper.
        final WhereToPurchase1 whereToPurchase = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<WhereToPurchase1>() {
          @Override
          public WhereToPurchase1 read(ResponseReader reader) {
            return whereToPurchase1FieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor order; a null __typename from the response fails here
        // in the constructor.
        return new Subscription(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }
  
  /**
   * Purchase link attached to a Subscription; same shape as WhereToPurchase but a separate type.
   */
  public static final class WhereToPurchase1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String href;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * __typename must be non-null; href may be null.
     */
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
    
    /**
     * Writes __typename then href under their descriptors.
     */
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
        // Cached after the first call; prints the label WhereToPurchase1.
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
      if (o instanceof WhereToPurchase1) {
        WhereToPurchase1 that = (WhereToPurchase1) o;
        // Equal when __typename matches and href matches or both are null.
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Worked example: with __typename "a" (hash 97) and href null, h becomes 1000003, then
      // 1000003 ^ 97 = 999970, then 999970 * 1000003 wraps in int arithmetic to -754380058, and
      // XOR with 0 for the null href leaves -754380058.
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
     * Reads the two fields in table order and builds the link; a null __typename in the response
     * makes the constructor throw.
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
  
  /**
   * Offers promoted for the asset, split into a list of Ppv offers and a list of Subscription
   * offers; either list may be null.
   */
  public static final class PromotedProducts {
    /**
     * Both ppv and subscriptions are list fields whose items are objects, handled item by item
     * through ListWriter and ListReader callbacks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("ppv", "ppv", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    /**
     * List of Ppv objects, stored as given without copying.
     */
    final List<Ppv> ppv;
    
    /**
     * List of Subscription objects, stored as given without copying.
     */
    final List<Subscription> subscriptions;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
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
     * Writes __typename and then each list, giving each item its own marshaller call.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // For each Ppv item the writer receives that item's marshaller, so items are written in
          // list order as nested objects.
          writer.writeList($responseFields[1], ppv, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Ppv $item : (List<Ppv>) items) {
                // Dereferences each item, so the list is expected to hold no null entries.
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same per-item pattern for the subscriptions list.
          writer.writeList($responseFields[2], subscriptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Subscription $item : (List<Subscription>) items) {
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
        // Cached; the lists print through List.toString, which in turn uses each item's cached
        // toString.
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
        // Lists compare element by element in order, with null lists equal only to null.
        return this.__typename.equals(that.__typename)
         && ((this.ppv == null) ? (that.ppv == null) : this.ppv.equals(that.ppv))
         && ((this.subscriptions == null) ? (that.subscriptions == null) : this.subscriptions.equals(that.subscriptions));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Hashes include List.hashCode of each list, which is derived from every element's hashCode,
      // so each item's hash is computed on the first call.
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
     * Maps the promotedProducts object, delegating each list item to a child mapper held as a
     * field and reused across items and calls.
     */
    public static final class PromotedProductsMapper implements ResponseFieldMapper<PromotedProducts> {
      /**
       * Each mapper instance keeps only child mappers, with no per-call state.
       */
      final Ppv.PpvMapper ppvFieldMapper = new Ppv.PpvMapper();
      
      final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();
      
      @Override
      public PromotedProducts map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per item; each call reads the item as an object and maps
        // it with the Ppv mapper.
        final List<Ppv> ppv = reader.readList($responseFields[1], new ResponseReader.ListReader<Ppv>() {
          @Override
          public Ppv read(ResponseReader.ListItemReader listItemReader) {
            // readObject gives the callback a reader scoped to that item's fields.
            return listItemReader.readObject(new ResponseReader.ObjectReader<Ppv>() {
              @Override
              public Ppv read(ResponseReader reader) {
                return ppvFieldMapper.map(reader);
              }
            });
          }
        });
        // Same per-item object reading for subscriptions, using the Subscription mapper.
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
        // Either list may be null when the response omits it; only __typename must be present.
        return new PromotedProducts(__typename, ppv, subscriptions);
      }
    }
  }
  
  /**
   * The series an episode belongs to, with its id and favorite flag.
   */
  public static final class Series {
    /**
     * id is again a custom ID scalar and, like __typename, is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("favorite", "favorite", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String id;
    
    final Boolean favorite;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both __typename and id are rejected when null; favorite may be null.
     */
    public Series(String __typename, String id, Boolean favorite) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // equals and hashCode below call id directly, relying on this check.
      this.id = Utils.checkNotNull(id, "id == null");
      this.favorite = favorite;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String id() {
      return this.id;
    }
    
    public Boolean favorite() {
      return this.favorite;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast supplies the custom scalar type so the ID value is encoded as an ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], favorite);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Cached after first use; prints the label Series.
        $toString = "Series{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "favorite=" + favorite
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
        // __typename and id compared without null checks; favorite uses the null-safe form, so a
        // null flag equals only another null flag.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Three fields mixed in declaration order with the shared prime; cached with the value
      // written before the flag.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (favorite == null) ? 0 : favorite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    /**
     * Reads a Series in table order; a missing id in the response makes the constructor throw.
     */
    public static final class SeriesMapper implements ResponseFieldMapper<Series> {
      @Override
      public Series map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id goes through readCustomType with the ID scalar, matching how the marshaller
        // writes it.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Boolean favorite = reader.readBoolean($responseFields[2]);
        return new Series(__typename, id, favorite);
      }
    }
  }
  
  /**
   * One pay-per-view offer: the same fields as Subscription, but its link is a WhereToPurchase,
   * not a WhereToPurchase1.
   */
  public static final class Ppv {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctaText", "ctaText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String ctaText;
    
    final String ctaSubtext;
    
    /**
     * Link object for this offer; null when the response holds none.
     */
    final WhereToPurchase whereToPurchase;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Only __typename is checked; the texts and link are optional.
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
          // A null link is written as a null object; otherwise the link writes itself.
          writer.writeObject($responseFields[3], whereToPurchase != null ? whereToPurchase.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Cached; prints the label Ppv.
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
        // Because instanceof is checked against Ppv, a Subscription with identical values never
        // equals a Ppv.
        return this.__typename.equals(that.__typename)
         && ((this.ctaText == null) ? (that.ctaText == null) : this.ctaText.equals(that.ctaText))
         && ((this.ctaSubtext == null) ? (that.ctaSubtext == null) : this.ctaSubtext.equals(that.ctaSubtext))
         && ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same four-field order-dependent hash as Subscription, so a Ppv and a Subscription with
      // equal values can share a hash while still being unequal.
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
     * Maps one item of promotedProducts.ppv; its link mapper is created once and reused.
     */
    public static final class PpvMapper implements ResponseFieldMapper<Ppv> {
      final WhereToPurchase.WhereToPurchaseMapper whereToPurchaseFieldMapper = new WhereToPurchase.WhereToPurchaseMapper();
      
      @Override
      public Ppv map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ctaText = reader.readString($responseFields[1]);
        final String ctaSubtext = reader.readString($responseFields[2]);
        // Reads the nested link through a callback that delegates to the WhereToPurchase mapper.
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
   * Purchase link attached to a Ppv offer; distinct type from WhereToPurchase1 though shaped the
   * same.
   */
  public static final class WhereToPurchase {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String href;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * __typename must be non-null; href may be null.
     */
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
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Cached; prints the label WhereToPurchase.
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
      // Only another WhereToPurchase can be equal; a WhereToPurchase1 with the same href fails
      // this instanceof check.
      if (o instanceof WhereToPurchase) {
        WhereToPurchase that = (WhereToPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Two-field hash; a null href contributes 0, leaving h at 1000003 times the mixed __typename
      // hash.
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
     * Reads __typename and href in table order and builds the link.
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
   * Viewing progress nested under the asset, with percent, remaining and position as optional
   * integers.
   */
  public static final class Progress2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("percent", "percent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("remaining", "remaining", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("position", "position", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    /**
     * May be null: unlike the asset and series ids it is not checked in the constructor.
     */
    final String id;
    
    final Integer percent;
    
    final Integer remaining;
    
    final Integer position;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Progress2(String __typename, String id, Integer percent,
        Integer remaining, Integer position) {
      // Only __typename is enforced; all four progress values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.percent = percent;
      this.remaining = remaining;
      this.position = position;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String id() {
      return this.id;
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
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Written as a plain string, matching the forString descriptor at index 1.
          writer.writeString($responseFields[1], id);
          writer.writeInt($responseFields[2], percent);
          writer.writeInt($responseFields[3], remaining);
          writer.writeInt($responseFields[4], position);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        // Cached; prints the label Progress.
        $toString = "Progress{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
        // Every field except __typename goes through the null-safe comparison because the
        // constructor checks only __typename.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.percent == null) ? (that.percent == null) : this.percent.equals(that.percent))
         && ((this.remaining == null) ? (that.remaining == null) : this.remaining.equals(that.remaining))
         && ((this.position == null) ? (that.position == null) : this.position.equals(that.position));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Five fields mixed in declaration order; the hash is cached once the flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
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
     * Reads the five progress fields in table order; integers come back as Integer, so absent
     * values stay null.
     */
    public static final class ProgressMapper implements ResponseFieldMapper<Progress2> {
      @Override
      public Progress2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final Integer percent = reader.readInt($responseFields[2]);
        final Integer remaining = reader.readInt($responseFields[3]);
        final Integer position = reader.readInt($responseFields[4]);
        return new Progress2(__typename, id, percent, remaining, position);
      }
    }
  }
  
  /**
   * Entry point for reading an asset: maps one response object into an EpisodeAsset2, delegating
   * the three nested objects to child mappers held as fields.
   */
  public static final class EpisodeAssetMapper implements ResponseFieldMapper<EpisodeAsset2> {
    /**
     * Child mappers are created once per EpisodeAssetMapper and reused for every map call, which
     * works because none of them stores state between calls.
     */
    final Progress2.ProgressMapper progressFieldMapper = new Progress2.ProgressMapper();
    
    final Series.SeriesMapper seriesFieldMapper = new Series.SeriesMapper();
    
    final PromotedProducts.PromotedProductsMapper promotedProductsFieldMapper = new PromotedProducts.PromotedProductsMapper();
    
    /**
     * Reads the 29 fields one by one in $responseFields order, then passes them to the constructor
     * in the same order.
     */
    @Override
    public EpisodeAsset2 map(ResponseReader reader) {
      // A null __typename or id here makes the constructor at the end throw NullPointerException,
      // after all other fields have been read.
      final String __typename = reader.readString($responseFields[0]);
      // The cast to CustomTypeField lets the reader decode the ID scalar into a String.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String assetTitle = reader.readString($responseFields[2]);
      final String brandTitle = reader.readString($responseFields[3]);
      final String title = reader.readString($responseFields[4]);
      final String landscape = reader.readString($responseFields[5]);
      final String poster = reader.readString($responseFields[6]);
      final Integer year = reader.readInt($responseFields[7]);
      final String description = reader.readString($responseFields[8]);
      final String descriptionExtended = reader.readString($responseFields[9]);
      // Each list item is read as a plain string by this callback; the same callback shape serves
      // actors and productGroups.
      final List<String> directors = reader.readList($responseFields[10], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final List<String> actors = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String parentalGuidance = reader.readString($responseFields[12]);
      final Integer duration = reader.readInt($responseFields[13]);
      final String type = reader.readString($responseFields[14]);
      final Boolean favorite = reader.readBoolean($responseFields[15]);
      final Integer daysLeftInService = reader.readInt($responseFields[16]);
      final String genre = reader.readString($responseFields[17]);
      final List<String> productGroups = reader.readList($responseFields[18], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // readObject hands a reader scoped to the progress object to the callback, which forwards it
      // to the shared progress mapper.
      final Progress2 progress = reader.readObject($responseFields[19], new ResponseReader.ObjectReader<Progress2>() {
        @Override
        public Progress2 read(ResponseReader reader) {
          return progressFieldMapper.map(reader);
        }
      });
      final Integer episodeNumber = reader.readInt($responseFields[20]);
      final Integer seasonNumber = reader.readInt($responseFields[21]);
      final String contentSource = reader.readString($responseFields[22]);
      final String startTime = reader.readString($responseFields[23]);
      final String airedTimeInfo = reader.readString($responseFields[24]);
      final String endTime = reader.readString($responseFields[25]);
      final String broadcastingInfo = reader.readString($responseFields[26]);
      // Series is read the same way through its own mapper.
      final Series series = reader.readObject($responseFields[27], new ResponseReader.ObjectReader<Series>() {
        @Override
        public Series read(ResponseReader reader) {
          return seriesFieldMapper.map(reader);
        }
      });
      // promotedProducts in turn reads its two lists, so this single call can build many Ppv and
      // Subscription objects and their links.
      final PromotedProducts promotedProducts = reader.readObject($responseFields[28], new ResponseReader.ObjectReader<PromotedProducts>() {
        @Override
        public PromotedProducts read(ResponseReader reader) {
          return promotedProductsFieldMapper.map(reader);
        }
      });
      // Arguments must stay in constructor order; because many are Strings or Integers, swapping
      // two of the same type would still compile and silently mix fields.
      return new EpisodeAsset2(__typename, id, assetTitle, brandTitle, title, landscape, poster, year, description, descriptionExtended, directors, actors, parentalGuidance, duration, type, favorite, daysLeftInService, genre, productGroups, progress, episodeNumber, seasonNumber, contentSource, startTime, airedTimeInfo, endTime, broadcastingInfo, series, promotedProducts);
    }
  }
}
