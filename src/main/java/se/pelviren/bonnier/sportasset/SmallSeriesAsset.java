/*
 * Holds one immutable result of the SmallSeriesAsset fragment on a Series, with one field per
 * selection in FRAGMENT_DEFINITION. $responseFields lists those selections in a fixed order.
 * Mapper reads a response and marshaller writes one back, and both address the selections by
 * index. So the query text, the array, the constructor and both methods must change together. Only
 * __typename and id are required, and the constructor rejects null for them. toString and hashCode
 * are computed once and then cached, which holds because every data field is final.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SmallSeriesAsset {
  /**
   * Each selected name matches one entry of $responseFields. A field added here but not there is
   * never read.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SmallSeriesAsset on Series {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  genre\n"
      + "  year\n"
      + "  landscape\n"
      + "  poster\n"
      + "  description\n"
      + "  type\n"
      + "  parentalGuidance\n"
      + "  category\n"
      + "}";

  /**
   * The index order is what Mapper and marshaller rely on: __typename at 0, id at 1, then title
   * through category at 2 to 10. The boolean argument is false only for __typename and id, marking
   * them non-optional. id is declared with ScalarType.ID, so it is handled as a custom type.
   */
  static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, se.pelviren.bonnier.graphql.type2.ScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("poster", "poster", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("category", "category", null, true, Collections.emptyList())
  };

  /**
   * Schema type names this fragment applies to; here only Series.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Series"}));

  final String __typename;

  final String id;

  final String title;

  final String genre;

  final Integer year;

  /**
   * Despite the deprecation, this field is still filled, marshalled, compared and hashed like the
   * others.
   */
  @Deprecated
  final String landscape;

  @Deprecated
  final String poster;

  final String description;

  final String type;

  final String parentalGuidance;

  final String category;

  /**
   * Cached toString result; volatile, so a string stored by one thread is seen by the others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 could not otherwise be told apart from
   * "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public SmallSeriesAsset(String __typename, String id, String title, String genre, Integer year, @Deprecated String landscape, @Deprecated String poster, String description, String type, String parentalGuidance, String category) {
    // checkNotNull throws with the given message, so a response missing __typename or id fails
    // here when Mapper.map builds the instance.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.genre = genre;
    this.year = year;
    this.landscape = landscape;
    this.poster = poster;
    this.description = description;
    this.type = type;
    this.parentalGuidance = parentalGuidance;
    this.category = category;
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

  @Deprecated
  public String landscape() {
    return this.landscape;
  }

  @Deprecated
  public String poster() {
    return this.poster;
  }

  /**
   * Description of the asset
   */
  public String description() {
    return this.description;
  }

  /**
   * Asset type
   */
  public String type() {
    return this.type;
  }

  /**
   * Asset parental guidance
   */
  public String parentalGuidance() {
    return this.parentalGuidance;
  }

  public String category() {
    return this.category;
  }

  /**
   * Writes all eleven fields in $responseFields order. id uses the CustomTypeField overload because its entry
   * is declared with ScalarType.ID.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], genre);
        writer.writeInt($responseFields[4], year);
        writer.writeString($responseFields[5], landscape);
        writer.writeString($responseFields[6], poster);
        writer.writeString($responseFields[7], description);
        writer.writeString($responseFields[8], type);
        writer.writeString($responseFields[9], parentalGuidance);
        writer.writeString($responseFields[10], category);
      }
    };
  }

  @Override
  public String toString() {
    // At worst, two threads racing here build the same string twice, since every field read is
    // final.
    if ($toString == null) {
      $toString = "SmallSeriesAsset{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "genre=" + genre + ", "
        + "year=" + year + ", "
        + "landscape=" + landscape + ", "
        + "poster=" + poster + ", "
        + "description=" + description + ", "
        + "type=" + type + ", "
        + "parentalGuidance=" + parentalGuidance + ", "
        + "category=" + category
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmallSeriesAsset) {
      SmallSeriesAsset that = (SmallSeriesAsset) o;
      // __typename and id are compared directly because the constructor guarantees they are
      // non-null. The other fields use a null-safe check in which two nulls count as equal. For
      // example, two series with the same id but different titles are not equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
       && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
       && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
       && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
       && ((this.parentalGuidance == null) ? (that.parentalGuidance == null) : this.parentalGuidance.equals(that.parentalGuidance))
       && ((this.category == null) ? (that.category == null) : this.category.equals(that.category));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the eleven fields in order: multiply by 1000003, then XOR the field's hash, using 0
    // for null and letting int overflow wrap. Starting from h = 1, the first multiply gives
    // 1000003 before __typename's hash is mixed in.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (genre == null) ? 0 : this.genre.hashCode();
      h *= 1000003;
      h ^= (year == null) ? 0 : this.year.hashCode();
      h *= 1000003;
      h ^= (landscape == null) ? 0 : this.landscape.hashCode();
      h *= 1000003;
      h ^= (poster == null) ? 0 : this.poster.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : this.description.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : this.type.hashCode();
      h *= 1000003;
      h ^= (parentalGuidance == null) ? 0 : this.parentalGuidance.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : this.category.hashCode();
      // The value is written before the flag, and both are volatile. So a thread that sees the
      // flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Builds an instance from a response by reading each field at the same index that marshaller
   * writes it.
   */
  public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<SmallSeriesAsset> {
    @Override
    public SmallSeriesAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The CustomTypeField overload's result is cast to String, the Java type that ScalarType.ID declares.
      final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String genre = reader.readString($responseFields[3]);
      // readInt returns a boxed Integer, so an absent year stays null instead of becoming 0.
      final Integer year = reader.readInt($responseFields[4]);
      final String landscape = reader.readString($responseFields[5]);
      final String poster = reader.readString($responseFields[6]);
      final String description = reader.readString($responseFields[7]);
      final String type = reader.readString($responseFields[8]);
      final String parentalGuidance = reader.readString($responseFields[9]);
      final String category = reader.readString($responseFields[10]);
      return new SmallSeriesAsset(__typename, id, title, genre, year, landscape, poster, description, type, parentalGuidance, category);
    }
  }
}
