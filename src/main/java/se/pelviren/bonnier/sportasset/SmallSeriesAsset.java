package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Immutable view of a Series built from the SmallSeriesAsset fragment. Every field is final, so
 * the cached toString and hashCode values never go stale.
 */
public final class SmallSeriesAsset {
  /**
   * Selection set for the fragment. Each field listed here has an entry in $responseFields, in the
   * same order.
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
   * Order matters: marshaller writes and Mapper reads these entries by index 0 to 10, so adding or
   * reordering a field means updating both places together.
   */
  static final com.apollographql.apollo.a.k[] $responseFields = {
      com.apollographql.apollo.a.k.a("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("id", "id", null, false, se.pelviren.bonnier.graphql.type2.ScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("genre", "genre", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("year", "year", true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("landscape", "landscape", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("poster", "poster", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("description", "description", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("type", "type", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("parentalGuidance", "parentalGuidance", null, true, Collections.emptyList()),
      com.apollographql.apollo.a.k.a("category", "category", null, true, Collections.emptyList())
  };

  /**
   * The fragment applies only to the Series type.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Series"}));

  final String __typename;

  final String id;

  final String title;

  final String genre;

  final Integer year;

  @Deprecated
  final String landscape;

  @Deprecated
  final String poster;

  final String description;

  final String type;

  final String parentalGuidance;

  final String category;

  /**
   * Volatile so that a value cached by one thread is visible to the others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * __typename and id go through a check with a "== null" message. equals and hashCode dereference
   * both directly, so neither may be null; every other field may be null.
   */
  public SmallSeriesAsset(String __typename, String id, String title, String genre, Integer year, @Deprecated String landscape, @Deprecated String poster, String description, String type, String parentalGuidance, String category) {
    this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
    this.id = com.apollographql.apollo.a.b.g.a(id, "id == null");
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
   * Writes all eleven fields in $responseFields order. id uses the k.c overload because its entry
   * is declared with ScalarType.ID.
   */
  public com.apollographql.apollo.a.m marshaller() {
    return new com.apollographql.apollo.a.m() {
      @Override
      public void marshal(com.apollographql.apollo.a.o writer) {
        writer.a($responseFields[0], __typename);
        writer.a((com.apollographql.apollo.a.k.c) $responseFields[1], (Object) id);
        writer.a($responseFields[2], title);
        writer.a($responseFields[3], genre);
        writer.a($responseFields[4], year);
        writer.a($responseFields[5], landscape);
        writer.a($responseFields[6], poster);
        writer.a($responseFields[7], description);
        writer.a($responseFields[8], type);
        writer.a($responseFields[9], parentalGuidance);
        writer.a($responseFields[10], category);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may both see null here and build equal strings. That is harmless because every
    // field is final.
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
      // Each optional field is compared null-safely, so two nulls count as equal.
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
    // Concurrent callers may compute the hash twice but always get the same value. $hashCode is
    // written before the volatile flag, so a thread that sees the flag set also sees the hash.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with null counted
      // as 0; int overflow wraps silently. The first step gives 1 * 1000003 = 1000003, which is
      // then XORed with __typename.hashCode().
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
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads by the same indices the marshaller writes. year, at index 4, is read into an Integer
   * instead of a String.
   */
  public static final class Mapper implements com.apollographql.apollo.a.l<SmallSeriesAsset> {
    @Override
    public SmallSeriesAsset map(com.apollographql.apollo.a.n reader) {
      final String __typename = reader.a($responseFields[0]);
      // The k.c overload's result is cast to String, the Java type that ScalarType.ID declares.
      final String id = (String) reader.a((com.apollographql.apollo.a.k.c) $responseFields[1]);
      final String title = reader.a($responseFields[2]);
      final String genre = reader.a($responseFields[3]);
      final Integer year = reader.b($responseFields[4]);
      final String landscape = reader.a($responseFields[5]);
      final String poster = reader.a($responseFields[6]);
      final String description = reader.a($responseFields[7]);
      final String type = reader.a($responseFields[8]);
      final String parentalGuidance = reader.a($responseFields[9]);
      final String category = reader.a($responseFields[10]);
      return new SmallSeriesAsset(__typename, id, title, genre, year, landscape, poster, description, type, parentalGuidance, category);
    }
  }
}
