/*
 * Models one GraphQL fragment on an Asset as immutable Java values and converts between those
 * values and a response through the Apollo ResponseReader and ResponseWriter interfaces. Each
 * value type keeps a static $responseFields array. Its nested mapper reads the fields from a
 * reader in that array's order and passes them to the constructor, and its marshaller() writes the
 * same fields back in the same order, handing nested objects to their own mappers and marshallers.
 * SportDetailAssetMapper starts the read path and builds Awayteam, Hometeam, MoreSportAssets
 * (whose Asset items hold Fragments) and PromotedProducts (with Ppv and Subscription lists) along
 * the way. Each value type other than Fragments requires a non-null __typename, and every value
 * type caches its toString and hashCode results in volatile fields after the first call.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Holds the 19 fields read through $responseFields, in that array's order. Instances come from
 * SportDetailAssetMapper or from the public constructor, and every field is final, so an instance
 * is never reassigned after construction.
 */
public final class SportDetailAsset {
  /**
   * GraphQL source text of the fragment. It uses the operation variables $ppvIds and
   * $subscriptionProductGroupIds and spreads ...RelatedSportAsset, so by GraphQL's rules any
   * document that includes this text must declare both variables and also contain a fragment named
   * RelatedSportAsset. Every selection set asks for __typename, and every nested class here reads
   * __typename as its first, non-null field.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SportDetailAsset on Asset {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  type\n"
      + "  genre\n"
      + "  league\n"
      + "  productGroups\n"
      + "  description\n"
      + "  startTime\n"
      + "  liveEventEnd\n"
      + "  endTime\n"
      + "  landscape\n"
      + "  productGroups\n"
      + "  category\n"
      + "  arena\n"
      + "  commentators\n"
      + "  awayteam {\n"
      + "    __typename\n"
      + "    logo\n"
      + "    teamname\n"
      + "  }\n"
      + "  hometeam {\n"
      + "    __typename\n"
      + "    logo\n"
      + "    teamname\n"
      + "  }\n"
      + "  moreSportAssets {\n"
      + "    __typename\n"
      + "    title\n"
      + "    assets {\n"
      + "      __typename\n"
      + "      ...RelatedSportAsset\n"
      + "    }\n"
      + "  }\n"
      + "  promotedProducts(ppvIds: $ppvIds, subscriptionProductGroupIds: $subscriptionProductGroupIds) {\n"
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
   * The marshaller and SportDetailAssetMapper address these entries only by index (0 to 18), so
   * inserting, removing or reordering one shifts every later field on both the write and read
   * side. The promotedProducts entry takes its two arguments from the operation variables ppvIds
   * and subscriptionProductGroupIds, the same names the fragment text uses. The entries passed
   * false in the fourth position are __typename and id, the same two fields the constructor runs
   * through Utils.checkNotNull.
   */
  static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
    com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("league", "league", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("liveEventEnd", "liveEventEnd", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("category", "category", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forString("arena", "arena", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forList("commentators", "commentators", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("moreSportAssets", "moreSportAssets", null, true, Collections.emptyList()),
    com.apollographql.apollo.api.ResponseField.forObject("promotedProducts", "promotedProducts", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
      .put("ppvIds", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
      .put("variableName", "ppvIds")
      .build()))
      .put("subscriptionProductGroupIds", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
      .put("variableName", "subscriptionProductGroupIds")
      .build()))
     .build()), true, Collections.emptyList())
  };

  /**
   * Names the type conditions this fragment applies to, here only Asset. FragmentsMapper shows how
   * such a list is used: it reads a fragment only when the response's type name is contained in
   * that fragment's POSSIBLE_TYPES.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
    "Asset"
  ));

  /**
   * Concrete GraphQL type name from the response. The constructor rejects null, so equals and
   * hashCode dereference it directly.
   */
  final String __typename;

  /**
   * Read through the ScalarType.ID custom-type entry but kept as a String, and never null after
   * construction.
   */
  final String id;

  final String title;

  final String type;

  final String genre;

  final String league;

  /**
   * Stored as the caller passed it, without a copy. If the list changes after construction, the
   * memoized hashCode and toString still describe the old contents.
   */
  final List<String> productGroups;

  final String description;

  final String startTime;

  final String liveEventEnd;

  final String endTime;

  final String landscape;

  final String category;

  final String arena;

  /**
   * Follows the same storage rule as productGroups: it is kept by reference, may be null, and is
   * read and written element by element as strings.
   */
  final List<String> commentators;

  /**
   * Nested object that may be null. A null value is written as a null marshaller, and equals
   * treats two nulls as equal. The same applies to the three fields below.
   */
  final Awayteam awayteam;

  final Hometeam hometeam;

  final MoreSportAssets moreSportAssets;

  final PromotedProducts promotedProducts;

  /**
   * Cached result of toString, built on the first call. Because it is transient, Java
   * serialization leaves it out. Because it is volatile, a string published by one thread is
   * visible to other threads.
   */
  private transient volatile String $toString;

  /**
   * Holds the hash only once $hashCodeMemoized is true. Read on its own it means nothing, because
   * 0 is both its default and a possible real hash.
   */
  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written. Because both fields are volatile, a thread that sees true
   * here also sees the finished hash value.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Parameters run in the same order as $responseFields, which is also the order in which
   * SportDetailAssetMapper passes its locals. Many adjacent parameters are Strings, so swapping
   * two of them still compiles and silently puts the values in the wrong fields.
   */
  public SportDetailAsset(String __typename, String id, String title,
      String type, String genre, String league,
      List<String> productGroups, String description,
      String startTime, String liveEventEnd, String endTime,
      String landscape, String category, String arena,
      List<String> commentators, Awayteam awayteam, Hometeam hometeam,
      MoreSportAssets moreSportAssets, PromotedProducts promotedProducts) {
    // Only __typename and id go through Utils.checkNotNull with a "== null" message. Every other field is
    // assigned as given and may be null.
    this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    this.title = title;
    this.type = type;
    this.genre = genre;
    this.league = league;
    // Both lists and all four nested objects are kept by reference; none of them is copied or
    // wrapped as unmodifiable.
    this.productGroups = productGroups;
    this.description = description;
    this.startTime = startTime;
    this.liveEventEnd = liveEventEnd;
    this.endTime = endTime;
    this.landscape = landscape;
    this.category = category;
    this.arena = arena;
    this.commentators = commentators;
    this.awayteam = awayteam;
    this.hometeam = hometeam;
    this.moreSportAssets = moreSportAssets;
    this.promotedProducts = promotedProducts;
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

  public String type() {
    return this.type;
  }

  public String genre() {
    return this.genre;
  }

  public String league() {
    return this.league;
  }

  /**
   * Returns the stored list itself, so a caller who modifies it changes this object's contents.
   * Returns null when no list was given.
   */
  public List<String> productGroups() {
    return this.productGroups;
  }

  public String description() {
    return this.description;
  }

  public String startTime() {
    return this.startTime;
  }

  public String liveEventEnd() {
    return this.liveEventEnd;
  }

  public String endTime() {
    return this.endTime;
  }

  public String landscape() {
    return this.landscape;
  }

  public String category() {
    return this.category;
  }

  public String arena() {
    return this.arena;
  }

  public List<String> commentators() {
    return this.commentators;
  }

  /**
   * May return null; so may hometeam(), moreSportAssets() and promotedProducts().
   */
  public Awayteam awayteam() {
    return this.awayteam;
  }

  public Hometeam hometeam() {
    return this.hometeam;
  }

  public MoreSportAssets moreSportAssets() {
    return this.moreSportAssets;
  }

  public PromotedProducts promotedProducts() {
    return this.promotedProducts;
  }

  /**
   * Returns a new anonymous marshaller on each call. The marshaller reads this object's final
   * fields when marshal runs and writes them to the writer at indices 0 to 18, the same order in
   * which the mapper reads them.
   */
  public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
    return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
      @Override
      public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
        // __typename goes first at index 0, matching the first read in SportDetailAssetMapper.
        writer.writeString($responseFields[0], __typename);
        // Entry 1 is the only one built with ScalarType.ID, and it is cast to CustomTypeField here and in the
        // mapper. id must stay at index 1 or both casts hit the wrong entry.
        writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], type);
        writer.writeString($responseFields[4], genre);
        writer.writeString($responseFields[5], league);
        // productGroups is passed as is, including null. The ListWriter callback writes whatever
        // list the writer hands it, one string per element, in list order.
        writer.writeList($responseFields[6], productGroups, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
          @Override
          public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
            // The unchecked cast restores the String element type that the raw List parameter of
            // ListWriter drops.
            for (String $item : (List<String>)list) {
              listItemWriter.writeString($item);
            }
          }
        });
        // Indices 7 to 13 hold the plain string fields. Their positions must stay in step with the
        // reads at the same indices in SportDetailAssetMapper.
        writer.writeString($responseFields[7], description);
        writer.writeString($responseFields[8], startTime);
        writer.writeString($responseFields[9], liveEventEnd);
        writer.writeString($responseFields[10], endTime);
        writer.writeString($responseFields[11], landscape);
        writer.writeString($responseFields[12], category);
        writer.writeString($responseFields[13], arena);
        // Uses the same element-by-element string writing as productGroups, this time for the
        // commentators list at index 14.
        writer.writeList($responseFields[14], commentators, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
          @Override
          public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>)list) {
              listItemWriter.writeString($item);
            }
          }
        });
        // A null nested object is written as a null marshaller instead of having marshaller()
        // called on it, which would throw NullPointerException.
        writer.writeObject($responseFields[15], awayteam != null ? awayteam.marshaller() : null);
        writer.writeObject($responseFields[16], hometeam != null ? hometeam.marshaller() : null);
        writer.writeObject($responseFields[17], moreSportAssets != null ? moreSportAssets.marshaller() : null);
        // Only the field's value is written here; the argument map is part of entry 18 and is not
        // stored in this object.
        writer.writeObject($responseFields[18], promotedProducts != null ? promotedProducts.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards. Two threads racing here may both build the
    // string, but they build the same text from the same final fields.
    if ($toString == null) {
      // Nested objects and lists add their own toString output, and null fields appear as the word
      // null; for example, a missing title renders as title=null.
      $toString = "SportDetailAsset{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "type=" + type + ", "
        + "genre=" + genre + ", "
        + "league=" + league + ", "
        + "productGroups=" + productGroups + ", "
        + "description=" + description + ", "
        + "startTime=" + startTime + ", "
        + "liveEventEnd=" + liveEventEnd + ", "
        + "endTime=" + endTime + ", "
        + "landscape=" + landscape + ", "
        + "category=" + category + ", "
        + "arena=" + arena + ", "
        + "commentators=" + commentators + ", "
        + "awayteam=" + awayteam + ", "
        + "hometeam=" + hometeam + ", "
        + "moreSportAssets=" + moreSportAssets + ", "
        + "promotedProducts=" + promotedProducts
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field-by-field comparison when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // instanceof is false for null and for every other class, so a Hometeam or an Asset never
    // equals a SportDetailAsset. The class is final, so no subclass can break symmetry.
    if (o instanceof SportDetailAsset) {
      SportDetailAsset that = (SportDetailAsset) o;
      // __typename and id are compared without a null check, relying on the constructor's Utils.checkNotNull
      // checks. Every other field is null-safe: two nulls are equal, and null never equals a
      // value.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.genre == null ? that.genre == null : this.genre.equals(that.genre))
       && (this.league == null ? that.league == null : this.league.equals(that.league))
       && (this.productGroups == null ? that.productGroups == null : this.productGroups.equals(that.productGroups))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.startTime == null ? that.startTime == null : this.startTime.equals(that.startTime))
       && (this.liveEventEnd == null ? that.liveEventEnd == null : this.liveEventEnd.equals(that.liveEventEnd))
       && (this.endTime == null ? that.endTime == null : this.endTime.equals(that.endTime))
       && (this.landscape == null ? that.landscape == null : this.landscape.equals(that.landscape))
       && (this.category == null ? that.category == null : this.category.equals(that.category))
       && (this.arena == null ? that.arena == null : this.arena.equals(that.arena))
       && (this.commentators == null ? that.commentators == null : this.commentators.equals(that.commentators))
       && (this.awayteam == null ? that.awayteam == null : this.awayteam.equals(that.awayteam))
       && (this.hometeam == null ? that.hometeam == null : this.hometeam.equals(that.hometeam))
       && (this.moreSportAssets == null ? that.moreSportAssets == null : this.moreSportAssets.equals(that.moreSportAssets))
       && (this.promotedProducts == null ? that.promotedProducts == null : this.promotedProducts.equals(that.promotedProducts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once and then cached. Equal objects get equal hashes because every field that
    // equals compares is mixed in here, in the same order.
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in one field's hash. For the first field, h
      // = 1 times 1000003 gives 1000003, which is then XORed with the hash of __typename. The next
      // multiply usually exceeds the int range and wraps around in 32 bits, which Java allows
      // without error.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      // A null field contributes 0, and XOR with 0 leaves h unchanged, so a null field and a field
      // whose hash is 0 affect h the same way. The multiply before each XOR still keeps the
      // fields' positions apart.
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (genre == null) ? 0 : genre.hashCode();
      h *= 1000003;
      h ^= (league == null) ? 0 : league.hashCode();
      h *= 1000003;
      h ^= (productGroups == null) ? 0 : productGroups.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (startTime == null) ? 0 : startTime.hashCode();
      h *= 1000003;
      h ^= (liveEventEnd == null) ? 0 : liveEventEnd.hashCode();
      h *= 1000003;
      h ^= (endTime == null) ? 0 : endTime.hashCode();
      h *= 1000003;
      h ^= (landscape == null) ? 0 : landscape.hashCode();
      h *= 1000003;
      h ^= (category == null) ? 0 : category.hashCode();
      h *= 1000003;
      h ^= (arena == null) ? 0 : arena.hashCode();
      h *= 1000003;
      h ^= (commentators == null) ? 0 : commentators.hashCode();
      h *= 1000003;
      h ^= (awayteam == null) ? 0 : awayteam.hashCode();
      h *= 1000003;
      h ^= (hometeam == null) ? 0 : hometeam.hashCode();
      h *= 1000003;
      h ^= (moreSportAssets == null) ? 0 : moreSportAssets.hashCode();
      h *= 1000003;
      h ^= (promotedProducts == null) ? 0 : promotedProducts.hashCode();
      // The hash is stored before the flag is set. Reversing these two writes could let another
      // thread see the flag as true and read a $hashCode of 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One element of MoreSportAssets.assets. It carries only its type name and a Fragments holder,
   * because the fragment text selects only __typename and the ...RelatedSportAsset spread on these
   * items.
   */
  public static final class Asset {
    /**
     * Entry 1 is a fragment entry whose type condition list holds Asset. AssetMapper passes it to
     * readConditional, while the marshaller writes only entry 0 and lets Fragments write the
     * spread fields.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Always non-null after construction. It is private, unlike the package-private fields
     * elsewhere in this file, so other code reaches it only through fragments().
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments go through Utils.checkNotNull, so an Asset always has a type name and a
     * Fragments holder.
     */
    public Asset(String __typename, Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename at entry 0 and then runs the Fragments marshaller on the same writer. The
     * fragment's fields therefore land next to __typename in the same object instead of under a
     * nested key.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Output has the form Asset{__typename=..., fragments=Fragments{...}}, with the nested
        // toString embedded.
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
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
        // Neither side is checked for null because the constructor rejects null for both fields.
        // Two Assets are equal when their type names and their Fragments holders are equal.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked trace: 1 times 1000003 gives 1000003, which is XORed with the hash of __typename,
        // multiplied by 1000003 with 32-bit wraparound, and then XORed with the hash of fragments.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the fragments spread into an Asset. Its equals and hashCode call relatedSportAsset
     * directly, relying on the constructor's Utils.checkNotNull check.
     */
    public static final class Fragments {
      /**
       * Required field holding the value produced by RelatedSportAsset2's mapper; the constructor
       * rejects null.
       */
      final RelatedSportAsset2 relatedSportAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(RelatedSportAsset2 relatedSportAsset) {
        this.relatedSportAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(relatedSportAsset, "relatedSportAsset == null");
      }

      public RelatedSportAsset2 relatedSportAsset() {
        return this.relatedSportAsset;
      }

      /**
       * Writes no key of its own. It delegates straight to the RelatedSportAsset2 marshaller with
       * the writer it was given, which is the enclosing Asset's writer.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (relatedSportAsset != null) {
              final RelatedSportAsset2 $relatedSportAsset = relatedSportAsset;
              $relatedSportAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // Output has the form Fragments{relatedSportAsset=...}, with the nested object's own
          // toString inside.
          $toString = "Fragments{"
            + "relatedSportAsset=" + relatedSportAsset
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality rests entirely on RelatedSportAsset2.equals.
          return this.relatedSportAsset.equals(that.relatedSportAsset);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // With a single field, the result is 1000003 XOR relatedSportAsset.hashCode(), and no
          // overflow happens before the XOR.
          h ^= relatedSportAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Builds a Fragments from the reader positioned on an Asset object, given the type name that
       * readConditional resolved.
       */
      public static final class FragmentsMapper {
        /**
         * One nested mapper instance is created per FragmentsMapper and reused for every list item
         * it maps.
         */
        final RelatedSportAsset2.RelatedSportAssetMapper relatedSportAssetFieldMapper = new RelatedSportAsset2.RelatedSportAssetMapper();

        public Fragments map(com.apollographql.apollo.api.ResponseReader reader, String __typename) {
          // The fragment is only read when the concrete type is one it applies to
          RelatedSportAsset2 relatedSportAsset = RelatedSportAsset2.POSSIBLE_TYPES.contains(__typename)
              ? relatedSportAssetFieldMapper.map(reader) : null;
          // When the type name is not in RelatedSportAsset2.POSSIBLE_TYPES, relatedSportAsset is
          // null at this point and goes into the same Utils.checkNotNull check that the constructor applies.
          return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(relatedSportAsset, "relatedSportAsset == null"));
        }
      }
    }

    /**
     * Read path for one Asset: the type name first, then the conditional fragment entry, then the
     * constructor's null checks.
     */
    public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Asset map(com.apollographql.apollo.api.ResponseReader reader) {
        // If this read yields null, the Asset constructor throws through its __typename check.
        String __typename = reader.readString($responseFields[0]);
        // readConditional hands the callback a type name as conditionalType. That name, not the
        // __typename local above, is what FragmentsMapper checks against
        // RelatedSportAsset2.POSSIBLE_TYPES.
        Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Asset(__typename, fragments);
      }
    }
  }

  /**
   * Purchase link inside a Subscription. It has the same two fields as WhereToPurchase but is a
   * separate class, so instances of the two never compare equal, even with identical data.
   */
  public static final class WhereToPurchase1 {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required; href is stored as given and may be null.
     */
    public WhereToPurchase1(String __typename, String href) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    /**
     * Writes __typename and then href, in index order, with href possibly null.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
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
      if (o instanceof WhereToPurchase1) {
        WhereToPurchase1 that = (WhereToPurchase1) o;
        // For example, two instances with equal type names and both hrefs null are equal, while
        // one with href set and one with href null are not.
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash of two fields: the hash of __typename XORed into 1000003, multiplied by 1000003
        // with wraparound, then XORed with the hash of href, or 0 for a null href.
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
     * Reads the two entries in index order and hands them to the constructor, which throws if
     * __typename came back null.
     */
    public static final class WhereToPurchase1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<WhereToPurchase1> {
      @Override
      public WhereToPurchase1 map(com.apollographql.apollo.api.ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String href = reader.readString($responseFields[1]);
        return new WhereToPurchase1(__typename, href);
      }
    }
  }

  /**
   * One subscription offer in PromotedProducts.subscriptions. It matches Ppv field for field, but
   * its purchase link is a WhereToPurchase1 rather than a WhereToPurchase.
   */
  public static final class Subscription {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())
    };

    final String __typename;

    final String ctaText;

    final String ctaSubtext;

    /**
     * Nested purchase link, which may be null.
     */
    final WhereToPurchase1 whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; ctaText, ctaSubtext and whereToPurchase are stored as given, and
     * null is allowed.
     */
    public Subscription(String __typename, String ctaText,
        String ctaSubtext, WhereToPurchase1 whereToPurchase) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctaText);
          writer.writeString($responseFields[2], ctaSubtext);
          // A null whereToPurchase is passed as a null marshaller instead of being dereferenced.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subscription) {
        Subscription that = (Subscription) o;
        // Compares four fields: __typename directly and the other three null-safely, with
        // whereToPurchase delegating to WhereToPurchase1.equals.
        return this.__typename.equals(that.__typename)
         && (this.ctaText == null ? that.ctaText == null : this.ctaText.equals(that.ctaText))
         && (this.ctaSubtext == null ? that.ctaSubtext == null : this.ctaSubtext.equals(that.ctaSubtext))
         && (this.whereToPurchase == null ? that.whereToPurchase == null : this.whereToPurchase.equals(that.whereToPurchase));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes in __typename, ctaText, ctaSubtext and whereToPurchase in the same order in which
        // equals compares them.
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

    public static final class SubscriptionMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Subscription> {
      /**
       * Created once per SubscriptionMapper, so every Subscription read by one
       * PromotedProductsMapper shares this instance.
       */
      final WhereToPurchase1.WhereToPurchase1Mapper whereToPurchase1FieldMapper = new WhereToPurchase1.WhereToPurchase1Mapper();

      @Override
      public Subscription map(com.apollographql.apollo.api.ResponseReader reader) {
        // Entries are read in the order of Subscription.$responseFields: three strings, then the
        // nested object at index 3.
        String __typename = reader.readString($responseFields[0]);
        String ctaText = reader.readString($responseFields[1]);
        String ctaSubtext = reader.readString($responseFields[2]);
        // The ObjectReader callback receives a reader for the nested whereToPurchase object and
        // forwards it to WhereToPurchase1Mapper.
        WhereToPurchase1 whereToPurchase = reader.readObject($responseFields[3], new com.apollographql.apollo.api.ResponseReader.ObjectReader<WhereToPurchase1>() {
          @Override
          public WhereToPurchase1 read(com.apollographql.apollo.api.ResponseReader reader) {
            return whereToPurchase1FieldMapper.map(reader);
          }
        });
        return new Subscription(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Purchase link inside a Ppv. It has the same shape and rules as WhereToPurchase1 but is a
   * distinct class.
   */
  public static final class WhereToPurchase {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename must be non-null; href may be null.
     */
    public WhereToPurchase(String __typename, String href) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], href);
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WhereToPurchase) {
        WhereToPurchase that = (WhereToPurchase) o;
        // A WhereToPurchase1 never equals a WhereToPurchase, because instanceof checks this exact
        // class.
        return this.__typename.equals(that.__typename)
         && (this.href == null ? that.href == null : this.href.equals(that.href));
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
     * Keeps no state, so a single instance inside PpvMapper can map every link it meets.
     */
    public static final class WhereToPurchaseMapper implements com.apollographql.apollo.api.ResponseFieldMapper<WhereToPurchase> {
      @Override
      public WhereToPurchase map(com.apollographql.apollo.api.ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String href = reader.readString($responseFields[1]);
        return new WhereToPurchase(__typename, href);
      }
    }
  }

  /**
   * One pay-per-view offer in PromotedProducts.ppv, holding call-to-action texts and an optional
   * WhereToPurchase link.
   */
  public static final class Ppv {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("ctaText", "ctaText", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("ctaSubtext", "ctaSubtext", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())
    };

    final String __typename;

    final String ctaText;

    final String ctaSubtext;

    final WhereToPurchase whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename must be non-null; the two texts and the link may be null.
     */
    public Ppv(String __typename, String ctaText, String ctaSubtext,
        WhereToPurchase whereToPurchase) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ctaText);
          writer.writeString($responseFields[2], ctaSubtext);
          // An absent link is written as a null marshaller, just as in Subscription.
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
      // instanceof Ppv rejects a Subscription even when every field matches, because the two are
      // separate classes.
      if (o instanceof Ppv) {
        Ppv that = (Ppv) o;
        return this.__typename.equals(that.__typename)
         && (this.ctaText == null ? that.ctaText == null : this.ctaText.equals(that.ctaText))
         && (this.ctaSubtext == null ? that.ctaSubtext == null : this.ctaSubtext.equals(that.ctaSubtext))
         && (this.whereToPurchase == null ? that.whereToPurchase == null : this.whereToPurchase.equals(that.whereToPurchase));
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

    public static final class PpvMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Ppv> {
      /**
       * Created once per PpvMapper and reused for the link of every Ppv it reads.
       */
      final WhereToPurchase.WhereToPurchaseMapper whereToPurchaseFieldMapper = new WhereToPurchase.WhereToPurchaseMapper();

      @Override
      public Ppv map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads __typename, ctaText and ctaSubtext, then the nested link, in the order of
        // Ppv.$responseFields.
        String __typename = reader.readString($responseFields[0]);
        String ctaText = reader.readString($responseFields[1]);
        String ctaSubtext = reader.readString($responseFields[2]);
        WhereToPurchase whereToPurchase = reader.readObject($responseFields[3], new com.apollographql.apollo.api.ResponseReader.ObjectReader<WhereToPurchase>() {
          @Override
          public WhereToPurchase read(com.apollographql.apollo.api.ResponseReader reader) {
            return whereToPurchaseFieldMapper.map(reader);
          }
        });
        return new Ppv(__typename, ctaText, ctaSubtext, whereToPurchase);
      }
    }
  }

  /**
   * Result of the promotedProducts field, which the server evaluates with the ppvIds and
   * subscriptionProductGroupIds variables. It groups the pay-per-view offers and the subscription
   * offers into two separate lists, each of which may be null.
   */
  public static final class PromotedProducts {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("ppv", "ppv", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("subscriptions", "subscriptions", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Both lists are stored by reference and may be null.
     */
    final List<Ppv> ppv;

    final List<Subscription> subscriptions;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PromotedProducts(String __typename, List<Ppv> ppv,
        List<Subscription> subscriptions) {
      // Only __typename is checked; an empty list and a null list are stored as given and stay
      // distinct in equals.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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
     * Writes __typename, then each list with one writeObject call per element, using that
     * element's own marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], ppv, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are written in list order, and the unchecked cast restores the Ppv
              // element type.
              for (Ppv $item : (List<Ppv>) list) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Uses the same per-element pattern for subscriptions, calling each Subscription's
          // marshaller.
          writer.writeList($responseFields[2], subscriptions, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Subscription $item : (List<Subscription>) list) {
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
        // List.equals compares element by element in order, so the same offers in a different
        // order make two PromotedProducts unequal.
        return this.__typename.equals(that.__typename)
         && (this.ppv == null ? that.ppv == null : this.ppv.equals(that.ppv))
         && (this.subscriptions == null ? that.subscriptions == null : this.subscriptions.equals(that.subscriptions));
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
        // A list's hashCode depends on its elements and their order, which matches the ordered
        // comparison in equals.
        h ^= (ppv == null) ? 0 : ppv.hashCode();
        h *= 1000003;
        h ^= (subscriptions == null) ? 0 : subscriptions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one PpvMapper and one SubscriptionMapper and reuses them for every element of both
     * lists.
     */
    public static final class PromotedProductsMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PromotedProducts> {
      final Ppv.PpvMapper ppvFieldMapper = new Ppv.PpvMapper();

      final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();

      @Override
      public PromotedProducts map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reading starts with __typename at index 0, matching the first write in the marshaller.
        String __typename = reader.readString($responseFields[0]);
        // Each list element is read through the shared PpvMapper, so an element gets the same
        // checks as a standalone Ppv, including the Utils.checkNotNull check on its __typename.
        List<Ppv> ppv = reader.readList($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ListReader<Ppv>() {
          @Override
          public Ppv read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Ppv>() {
              @Override
              public Ppv read(com.apollographql.apollo.api.ResponseReader reader) {
                return ppvFieldMapper.map(reader);
              }
            });
          }
        });
        // Each subscription element goes through SubscriptionMapper, which in turn uses
        // WhereToPurchase1Mapper for the element's link.
        List<Subscription> subscriptions = reader.readList($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Subscription>() {
          @Override
          public Subscription read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Subscription>() {
              @Override
              public Subscription read(com.apollographql.apollo.api.ResponseReader reader) {
                return subscriptionFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor checks only __typename, so either list may be null here.
        return new PromotedProducts(__typename, ppv, subscriptions);
      }
    }
  }

  /**
   * Result of moreSportAssets: a title and a list of Asset items, each of which carries its data
   * through the RelatedSportAsset spread.
   */
  public static final class MoreSportAssets {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("assets", "assets", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    @Deprecated
    final List<Asset> assets;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MoreSportAssets(String __typename, String title,
        @Deprecated List<Asset> assets) {
      // Only __typename is checked; the title and the assets list may be null.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.assets = assets;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    @Deprecated
    public List<Asset> assets() {
      return this.assets;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          // Writes each Asset through its own marshaller, which puts __typename and the spread
          // fields into that item's object.
          writer.writeList($responseFields[2], assets, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Asset $item : (List<Asset>) list) {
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
        $toString = "MoreSportAssets{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "assets=" + assets
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MoreSportAssets) {
        MoreSportAssets that = (MoreSportAssets) o;
        // assets is compared with List.equals, which calls Asset.equals and then Fragments.equals
        // for each item in order.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.assets == null ? that.assets == null : this.assets.equals(that.assets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Mixes in __typename, title and assets in that order; the list's hash reaches down
        // through each Asset into its Fragments.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (assets == null) ? 0 : assets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class MoreSportAssetsMapper implements com.apollographql.apollo.api.ResponseFieldMapper<MoreSportAssets> {
      /**
       * Shared by every item of the list. AssetMapper keeps no fields other than its own final
       * FragmentsMapper, so reuse carries no per-item state.
       */
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      @Override
      public MoreSportAssets map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads in the order of MoreSportAssets.$responseFields: __typename, title, then the list
        // at index 2.
        String __typename = reader.readString($responseFields[0]);
        String title = reader.readString($responseFields[1]);
        // Each element is read as an object and mapped by AssetMapper, which resolves the fragment
        // through readConditional.
        List<Asset> assets = reader.readList($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Asset>() {
          @Override
          public Asset read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
              @Override
              public Asset read(com.apollographql.apollo.api.ResponseReader reader) {
                return assetFieldMapper.map(reader);
              }
            });
          }
        });
        return new MoreSportAssets(__typename, title, assets);
      }
    }
  }

  /**
   * Home team of the event: type name, logo and team name, with only __typename required.
   */
  public static final class Hometeam {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())
    };

    final String __typename;

    final String logo;

    final String teamname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Uses the same validation as Awayteam; only the class differs.
     */
    public Hometeam(String __typename, String logo, String teamname) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
      this.teamname = teamname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String logo() {
      return this.logo;
    }

    public String teamname() {
      return this.teamname;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // Writes the three entries in index order; logo and teamname may be null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], logo);
          writer.writeString($responseFields[2], teamname);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hometeam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo + ", "
          + "teamname=" + teamname
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hometeam) {
        Hometeam that = (Hometeam) o;
        // Only __typename is compared directly; logo and teamname are compared null-safely.
        return this.__typename.equals(that.__typename)
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
         && (this.teamname == null ? that.teamname == null : this.teamname.equals(that.teamname));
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
        h *= 1000003;
        h ^= (teamname == null) ? 0 : teamname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state. It reads the three entries in index order and returns a new Hometeam.
     */
    public static final class HometeamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Hometeam> {
      @Override
      public Hometeam map(com.apollographql.apollo.api.ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String logo = reader.readString($responseFields[1]);
        String teamname = reader.readString($responseFields[2]);
        return new Hometeam(__typename, logo, teamname);
      }
    }
  }

  /**
   * Away team of the event. It matches Hometeam field for field, but equals uses instanceof
   * Awayteam, so an Awayteam and a Hometeam with the same data are never equal.
   */
  public static final class Awayteam {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())
    };

    final String __typename;

    final String logo;

    final String teamname;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.checkNotNull; logo and teamname are stored as given.
     */
    public Awayteam(String __typename, String logo, String teamname) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.logo = logo;
      this.teamname = teamname;
    }

    public String __typename() {
      return this.__typename;
    }

    public String logo() {
      return this.logo;
    }

    public String teamname() {
      return this.teamname;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], logo);
          writer.writeString($responseFields[2], teamname);
        }
      };
    }

    @Override
    public String toString() {
      // Output has the form Awayteam{__typename=..., logo=..., teamname=...}; absent values print
      // as null.
      if ($toString == null) {
        $toString = "Awayteam{"
          + "__typename=" + __typename + ", "
          + "logo=" + logo + ", "
          + "teamname=" + teamname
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
         && (this.logo == null ? that.logo == null : this.logo.equals(that.logo))
         && (this.teamname == null ? that.teamname == null : this.teamname.equals(that.teamname));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Hash: start at 1, then do three rounds of multiplying by 1000003 and XORing in the
        // hashes of __typename, logo and teamname, with 0 standing for null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        h *= 1000003;
        h ^= (teamname == null) ? 0 : teamname.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps no state, so one instance can map any number of Awayteam objects.
     */
    public static final class AwayteamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Awayteam> {
      @Override
      public Awayteam map(com.apollographql.apollo.api.ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String logo = reader.readString($responseFields[1]);
        String teamname = reader.readString($responseFields[2]);
        return new Awayteam(__typename, logo, teamname);
      }
    }
  }

  /**
   * Top of the read path. It reads all 19 entries of SportDetailAsset.$responseFields in index
   * order and hands the results to the constructor, which rejects a null __typename or id.
   */
  public static final class SportDetailAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportDetailAsset> {
    /**
     * The nested mappers are created once per SportDetailAssetMapper and reused for every object
     * it maps.
     */
    final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

    final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

    final MoreSportAssets.MoreSportAssetsMapper moreSportAssetsFieldMapper = new MoreSportAssets.MoreSportAssetsMapper();

    final PromotedProducts.PromotedProductsMapper promotedProductsFieldMapper = new PromotedProducts.PromotedProductsMapper();

    @Override
    public SportDetailAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      String __typename = reader.readString($responseFields[0]);
      // The custom ID value is taken as a String, the declared type of the id field.
      String id = reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
      String title = reader.readString($responseFields[2]);
      String type = reader.readString($responseFields[3]);
      String genre = reader.readString($responseFields[4]);
      String league = reader.readString($responseFields[5]);
      // The ListReader is called once per element and returns that element as a string, so the
      // list keeps the order of the response.
      List<String> productGroups = reader.readList($responseFields[6], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
        @Override
        public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      String description = reader.readString($responseFields[7]);
      String startTime = reader.readString($responseFields[8]);
      String liveEventEnd = reader.readString($responseFields[9]);
      String endTime = reader.readString($responseFields[10]);
      String landscape = reader.readString($responseFields[11]);
      String category = reader.readString($responseFields[12]);
      String arena = reader.readString($responseFields[13]);
      // Reads commentators the same way as productGroups, from entry 14.
      List<String> commentators = reader.readList($responseFields[14], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
        @Override
        public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // Each nested object is read through an ObjectReader that forwards to the matching field
      // mapper, and the constructor accepts a null result for any of the four.
      Awayteam awayteam = reader.readObject($responseFields[15], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Awayteam>() {
        @Override
        public Awayteam read(com.apollographql.apollo.api.ResponseReader reader) {
          return awayteamFieldMapper.map(reader);
        }
      });
      Hometeam hometeam = reader.readObject($responseFields[16], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Hometeam>() {
        @Override
        public Hometeam read(com.apollographql.apollo.api.ResponseReader reader) {
          return hometeamFieldMapper.map(reader);
        }
      });
      MoreSportAssets moreSportAssets = reader.readObject($responseFields[17], new com.apollographql.apollo.api.ResponseReader.ObjectReader<MoreSportAssets>() {
        @Override
        public MoreSportAssets read(com.apollographql.apollo.api.ResponseReader reader) {
          return moreSportAssetsFieldMapper.map(reader);
        }
      });
      // PromotedProductsMapper in turn reads the ppv and subscriptions lists, each through its own
      // element mapper.
      PromotedProducts promotedProducts = reader.readObject($responseFields[18], new com.apollographql.apollo.api.ResponseReader.ObjectReader<PromotedProducts>() {
        @Override
        public PromotedProducts read(com.apollographql.apollo.api.ResponseReader reader) {
          return promotedProductsFieldMapper.map(reader);
        }
      });
      // Locals are passed in the constructor's parameter order, which is the index order of
      // $responseFields. Every local except __typename and id may be null here.
      return new SportDetailAsset(__typename, id, title, type, genre, league, productGroups, description, startTime, liveEventEnd, endTime, landscape, category, arena, commentators, awayteam, hometeam, moreSportAssets, promotedProducts);
    }
  }
}
