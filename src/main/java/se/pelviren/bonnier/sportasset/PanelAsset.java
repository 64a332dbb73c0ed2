/*
 * Turns one panel object from a GraphQL response into an immutable Java value and writes that
 * value back out, for the query text held in FRAGMENT_DEFINITION. PanelAssetMapper reads the
 * object's __typename and tries each concrete panel shape in a fixed order. It returns the first
 * match, or AsPanel, which keeps only the type name, when none match. Each shape's mapper reads
 * its fields by index from its own static $responseFields table and hands nested objects and list
 * elements to nested mappers, which pick an Asset, Series or plain variant in the same way. Every
 * value class has a marshaller that writes the same fields in the same table order to a
 * ResponseWriter, and each caches its toString and hashCode on first use. Fragment holders such as
 * AsAssetFragments fill their inner object only when the concrete type is in that fragment's
 * POSSIBLE_TYPES; some leave it null on a miss and others throw.
 */
package se.pelviren.bonnier.sportasset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Common view of every panel variant. Callers tell the variants apart by concrete class or by
 * __typename, and any variant can be written back through marshaller() without knowing which one
 * it is.
 */
public interface PanelAsset {
  /**
   * Query text for this fragment. It uses $limit, so any operation that includes it must declare a
   * limit variable. It also spreads SmallAsset, SmallSeriesAsset, SportAsset, SportChannel,
   * SmallPersonalizedAsset and ShowcaseAsset, so their definitions must be sent with it. The
   * selections must stay in step with the $responseFields tables below: the mappers ignore a field
   * that is added here but missing from a table.
   */
  String FRAGMENT_DEFINITION = "fragment PanelAsset on Panel {\n"
      + "  __typename\n"
      + "  ... on AssetList {\n"
      + "    id\n"
      + "    title\n"
      + "    viewables(limit: $limit) {\n"
      + "      __typename\n"
      + "      ... on Asset {\n"
      + "        ...SmallAsset\n"
      + "      }\n"
      + "      ... on Series {\n"
      + "        ...SmallSeriesAsset\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on EditorialList {\n"
      + "    id\n"
      + "    title\n"
      + "    numberOfItems\n"
      + "    showMoreLink\n"
      + "    description\n"
      + "    viewables(limit: $limit) {\n"
      + "      __typename\n"
      + "      ... on Asset {\n"
      + "        ...SmallAsset\n"
      + "      }\n"
      + "      ... on Series {\n"
      + "        ...SmallSeriesAsset\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on LiveSportsList {\n"
      + "    title\n"
      + "    assets {\n"
      + "      __typename\n"
      + "      ...SportAsset\n"
      + "    }\n"
      + "  }\n"
      + "  ... on SportChannelList {\n"
      + "    title\n"
      + "    channels {\n"
      + "      __typename\n"
      + "      ...SportChannel\n"
      + "    }\n"
      + "  }\n"
      + "  ... on EditorialAsset {\n"
      + "    title\n"
      + "    subTitle\n"
      + "    imageUrl\n"
      + "    showMoreUrl\n"
      + "    asset {\n"
      + "      __typename\n"
      + "      ...SmallAsset\n"
      + "    }\n"
      + "  }\n"
      + "  ... on ContinueWatchingList {\n"
      + "    title\n"
      + "    continueWatching {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        id\n"
      + "        asset {\n"
      + "          __typename\n"
      + "          ...SmallPersonalizedAsset\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on ShowCase {\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...ShowcaseAsset\n"
      + "    }\n"
      + "  }\n"
      + "  ... on MyList {\n"
      + "    title\n"
      + "    favorites {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        ... on Asset {\n"
      + "          ...SmallAsset\n"
      + "        }\n"
      + "        ... on Series {\n"
      + "          ...SmallSeriesAsset\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "  ... on SimilarsList {\n"
      + "    similars {\n"
      + "      __typename\n"
      + "      title\n"
      + "      assets {\n"
      + "        __typename\n"
      + "        ... on Asset {\n"
      + "          ...SmallAsset\n"
      + "        }\n"
      + "        ... on Series {\n"
      + "          ...SmallSeriesAsset\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Concrete schema types this fragment can arrive as. The list is unmodifiable, so add() throws
   * UnsupportedOperationException. EditorialItem and EditorialBanner are listed but have no inline
   * selection in the text and no check in PanelAssetMapper, so objects of those types come back as
   * AsPanel with only __typename.
   */
  List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("LiveSportsList","EditorialItem","EditorialAsset","EditorialList","EditorialBanner","AssetList","MyList","ShowCase","ContinueWatchingList","SportChannelList","SimilarsList"));

  /**
   * Type name exactly as the server sent it. All ten implementations in this interface reject null
   * for it in their constructors.
   */
  String __typename();

  /**
   * Returns a new writer callback. Calling marshal on it emits this object's fields into a
   * ResponseWriter, in the order of the implementation's $responseFields table.
   */
  com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

  /**
   * Fallback variant that PanelAssetMapper returns when none of its nine specific type checks
   * matches. It holds only __typename, so every other field of the object is dropped.
   */
  final class AsPanel implements PanelAsset {
    /**
     * One-entry table: a String named __typename whose optional flag is false, with no arguments
     * and no conditions. The mapper and the marshaller both use index 0, so any reordering must
     * update both.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Never null once constructed; the constructor enforces this.
     */
    final String __typename;

    /**
     * Lazily built text for toString(). It is transient, so serialization skips it, and volatile,
     * so a value written by one thread is visible to others. Two threads may both build it, which
     * yields equal strings.
     */
    private transient volatile String $toString;

    /**
     * Memoized hash. It counts as valid only after $hashCodeMemoized becomes true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written, so any reader that sees true also sees the
     * finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public AsPanel(String typename) {
      // checkNotNull throws a NullPointerException with the given message when the type name is
      // missing, so a panel without __typename cannot be built.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * The anonymous marshaller reads AsPanel.this when marshal runs. The only field is final, so
     * repeated calls write the same value.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsPanel.this.__typename);
        }
      };
    }

    /**
     * Built once and reused afterwards. For example, a panel of type EditorialBanner prints
     * AsPanel{__typename=EditorialBanner}.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsPanel{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another AsPanel with the same __typename. An AsViewable or AsFavorite with the
     * same name is not equal, because the instanceof test fails.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also returns false for null, so equals(null) reaches the final return false.
      if (o instanceof AsPanel) {
        AsPanel that = (AsPanel) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Computes the hash once and then caches it. The starting value 1 is first multiplied by
     * 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // After this step h is 1000003.
        h *= 1000003;
        h ^= __typename.hashCode();
        // The value is stored before the flag is set. A reader that sees the flag therefore never
        // gets the default 0 by mistake.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reader for the fallback case. PanelAssetMapper calls it only after every specific check has
     * returned null.
     */
    public static final class AsPanelMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsPanel> {
      @Override
      public AsPanel map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads only __typename from the current object and ignores every other key in the
        // response.
        final String __typename = reader.readString($responseFields[0]);
        return new AsPanel(__typename);
      }
    }
  }

  /**
   * Variant for type SimilarsList. It holds one optional similars object whose assets list can mix
   * Asset items, Series items and other types.
   */
  final class AsSimilarsList implements PanelAsset {
    /**
     * Index 0 is the required __typename. Index 1 is the similars object, whose optional flag is
     * true, so a missing or null similars is accepted and stored as null.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("similars", "similars", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Null when the response carried no similars object. Every method here checks for that before
     * using it.
     */
    final Similars similars;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. similars is stored as given, including null.
     */
    public AsSimilarsList(String typename, Similars similars) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.similars = similars;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * May return null; see the field.
     */
    public Similars similars() {
      return this.similars;
    }

    /**
     * Writes __typename first and then similars, following the table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSimilarsList.this.__typename);
          // For a null similars, null is passed to writeObject instead of calling
          // similars.marshaller(), which would throw on a null reference.
          writer.writeObject($responseFields[1], AsSimilarsList.this.similars != null ? AsSimilarsList.this.similars.marshaller() : null);
        }
      };
    }

    /**
     * Nests Similars' own cached text, for example AsSimilarsList{__typename=SimilarsList,
     * similars=null} when no similars came back.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSimilarsList{"
          + "__typename=" + __typename + ", "
          + "similars=" + similars
          + "}";
      }
      return $toString;
    }

    /**
     * similars is compared null-safely, so two lists that both lack similars are equal when their
     * type names match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSimilarsList) {
        AsSimilarsList that = (AsSimilarsList) o;
        // __typename is dereferenced directly because the constructor forbids null.
        return this.__typename.equals(that.__typename)
         && (this.similars == null ? that.similars == null : this.similars.equals(that.similars));
      }
      return false;
    }

    /**
     * Folds the fields left to right by multiplying and then XOR-ing, in 32-bit int arithmetic
     * that wraps on overflow. Example: if __typename hashed to 1 and similars to 2, then 1*1000003
     * = 1000003, XOR 1 gives 1000002, times 1000003 is 1000005000006, which wraps to -722379962,
     * and XOR 2 gives -722379964.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null similars adds 0, so the hash still depends on the type name.
        h ^= (similars == null) ? 0 : similars.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds AsSimilarsList from one response object. The nested mapper below is created once per
     * instance of this mapper and reused for every object it reads.
     */
    public static final class AsSimilarsListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSimilarsList> {
      /**
       * Used for the similars object in every call to map.
       */
      final Similars.SimilarsMapper similarsFieldMapper = new Similars.SimilarsMapper();

      @Override
      public AsSimilarsList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives a reader positioned inside the similars object and hands it to the
        // shared SimilarsMapper.
        final Similars similars = reader.readObject($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Similars>() {
          @Override
          public Similars read(com.apollographql.apollo.api.ResponseReader reader) {
            return similarsFieldMapper.map(reader);
          }
        });
        // The constructor is the single point that rejects a null __typename.
        return new AsSimilarsList(__typename, similars);
      }
    }
  }

  /**
   * Element type of Similars.assets. AsAsset3 covers Asset items, AsSeries3 covers Series items,
   * and AsViewable2 covers any other type.
   */
  interface SimilarAsset {
    /**
     * Never null on any of the three implementations.
     */
    String __typename();

    /**
     * Writes the element's fields. The concrete class decides whether fragment fields follow the
     * type name.
     */
    com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

    /**
     * Picks the variant for one list element by checking its __typename against Asset and then
     * Series. An inline-fragment readConditional returns null when the type is not in its
     * condition list, and the null checks below depend on that.
     */
    final class SimilarAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SimilarAsset> {
      /**
       * The three mappers are fields, so they are created once per SimilarAssetMapper rather than
       * once per element.
       */
      final AsAsset3.AsAsset3Mapper asAsset3FieldMapper = new AsAsset3.AsAsset3Mapper();

      final AsSeries3.AsSeries3Mapper asSeries3FieldMapper = new AsSeries3.AsSeries3Mapper();

      /**
       * Last-resort mapper, used when both conditional reads return null.
       */
      final AsViewable2.AsViewable2Mapper asViewable2FieldMapper = new AsViewable2.AsViewable2Mapper();

      /**
       * Uses the shared reader for all three attempts. Only the matching branch reads past
       * __typename.
       */
      @Override
      public SimilarAsset map(com.apollographql.apollo.api.ResponseReader reader) {
        // Inline-fragment field on __typename whose only condition is Asset. The callback and
        // AsAsset3Mapper run only for Asset elements.
        AsAsset3 asAsset3 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset3>() {
          @Override
		public
          AsAsset3 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asAsset3FieldMapper.map(reader);
          }
        });
        // A non-null result means the Asset branch matched, and returning here skips the Series
        // check.
        if (asAsset3 != null) {
          return asAsset3;
        }
        // Reached only for elements that are not Asset. The condition list holds only Series.
        AsSeries3 asSeries3 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries3>() {
          @Override
		public
          AsSeries3 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asSeries3FieldMapper.map(reader);
          }
        });
        // A Series element returns here, before the fallback runs.
        if (asSeries3 != null) {
          return asSeries3;
        }
        // Reached when the type is neither Asset nor Series. The element keeps only its type name.
        return asViewable2FieldMapper.map(reader);
      }
    }
  }

  /**
   * The object under SimilarsList.similars: an optional title plus an optional list whose elements
   * may each be of a different variant.
   */
  final class Similars {
    /**
     * Three entries: the required __typename, the optional title and the optional assets list.
     * Indexes 0 to 2 are shared by the mapper and the marshaller, so the order must not change in
     * only one of them.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("assets", "assets", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Stored as given without copying. The cached toString and hashCode reflect the list as it was
     * on first use, so the list must not change after construction.
     */
    final List<SimilarAsset> assets;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * title and assets may be null. Only __typename is required.
     */
    public Similars(String typename, String title, List<SimilarAsset> assets) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.assets = assets;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public List<SimilarAsset> assets() {
      return this.assets;
    }

    /**
     * Writes the type name, the title and then the list. Each element writes through its own
     * marshaller, so mixed AsAsset3, AsSeries3 and AsViewable2 elements each emit their own
     * fields.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Similars.this.__typename);
          writer.writeString($responseFields[1], Similars.this.title);
          // The ListWriter callback receives the list as a raw List and writes one object entry
          // per element.
          writer.writeList($responseFields[2], Similars.this.assets, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to SimilarAsset elements. Each element must be non-null,
              // because marshaller() is called on it directly.
              for (SimilarAsset $item : (List<SimilarAsset>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Includes the list through List.toString, which calls each element's cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Similars{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "assets=" + assets
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all three fields. The lists are compared element by element, in order, through
     * List.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Similars) {
        Similars that = (Similars) o;
        // title and assets are compared null-safely, while __typename is not null-checked because
        // the constructor forbids null.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.assets == null ? that.assets == null : this.assets.equals(that.assets));
      }
      return false;
    }

    /**
     * Three-field fold. With a null title and null assets, the result is (1000003 XOR typeHash)
     * multiplied by 1000003 twice, with wrapping.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        // List.hashCode combines the element hashes in order, so the same elements in a different
        // order usually give a different hash.
        h ^= (assets == null) ? 0 : assets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one similars object. Its list elements are handed to SimilarAssetMapper one at a time.
     */
    public static final class SimilarsMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Similars> {
      /**
       * Created once and shared by every element of every list this mapper reads.
       */
      final SimilarAsset.SimilarAssetMapper asset3FieldMapper = new SimilarAsset.SimilarAssetMapper();

      @Override
      public Similars map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // readList calls the ListReader once per element. Each element is read as an object and
        // passed through SimilarAssetMapper, which decides the variant from that element's own
        // __typename, so a single list can hold several variants.
        final List<SimilarAsset> assets = reader.readList($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<SimilarAsset>() {
          @Override
          public SimilarAsset read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<SimilarAsset>() {
              @Override
              public SimilarAsset read(com.apollographql.apollo.api.ResponseReader reader) {
                // Delegates the choice of variant to the shared element mapper.
                return asset3FieldMapper.map(reader);
              }
            });
          }
        });
        // A null list from the response is kept as null rather than turned into an empty list.
        return new Similars(__typename, title, assets);
      }
    }
  }

  /**
   * Fallback element of a similars list, used when the element is neither Asset nor Series. It
   * carries only __typename.
   */
  final class AsViewable2 implements SimilarAsset {
    /**
     * Same single-entry layout as AsPanel's table.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name with a NullPointerException.
     */
    public AsViewable2(String typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only __typename, which is all this variant holds.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsViewable2.this.__typename);
        }
      };
    }

    /**
     * Cached after the first call, for example AsViewable2{__typename=...}.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsViewable2{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another AsViewable2, so an AsPanel or AsViewable with the same type name does
     * not match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsViewable2) {
        AsViewable2 that = (AsViewable2) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Same single-field hash as AsPanel. A type name hashing to 1 gives 1000002.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name and nothing else. SimilarAssetMapper calls it only after both
     * conditional reads have failed.
     */
    public static final class AsViewable2Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsViewable2> {
      @Override
      public AsViewable2 map(com.apollographql.apollo.api.ResponseReader reader) {
        // The reader is still positioned on the element's object, so __typename is read from that
        // element.
        final String __typename = reader.readString($responseFields[0]);
        return new AsViewable2(__typename);
      }
    }
  }

  /**
   * Series element of a similars list. Its data lives in fragments, whose SmallSeriesAsset may be
   * null.
   */
  final class AsSeries3 implements SimilarAsset {
    /**
     * Index 1 is a fragment-spread entry with the condition Series. It has no response key of its
     * own; it exists so the mapper can pass the element's concrete type to the fragments mapper.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    /**
     * Never null because the constructor checks it, but the SmallSeriesAsset it holds may be null.
     */
    private final AsSeries3Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked. A null fragments throws even though the fragment inside it may
     * be absent.
     */
    public AsSeries3(String typename, AsSeries3Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // AsSeries3FragmentsMapper always returns a holder, so this check passes for any element
      // that reaches AsSeries3Mapper.
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * Returns the holder. Callers must still null-check smallSeriesAsset() inside it.
     */
    public AsSeries3Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragments write their fields into the same writer. The
     * fragment's fields therefore sit beside __typename in this object instead of being nested
     * under a key.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSeries3.this.__typename);
          // Writes nothing extra when the holder's SmallSeriesAsset is null.
          AsSeries3.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Embeds the holder's text, which is labelled Fragments rather than AsSeries3Fragments.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSeries3{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Both fields are non-null by construction, so neither comparison needs a null test.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSeries3) {
        AsSeries3 that = (AsSeries3) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * fragments is hashed without a null test, for the same reason.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Folds in the holder's own cached hash.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the type name, then the fragment data for the same object.
     */
    public static final class AsSeries3Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSeries3> {
      /**
       * Fragment reader shared across calls.
       */
      final AsSeries3Fragments.AsSeries3FragmentsMapper fragmentsFieldMapper = new AsSeries3Fragments.AsSeries3FragmentsMapper();

      @Override
      public AsSeries3 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For a fragment-spread entry, readConditional passes the object's __typename as
        // conditionalType. The fragments mapper then checks it against
        // SmallSeriesAsset.POSSIBLE_TYPES.
        final AsSeries3Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries3Fragments>() {
          @Override
          public AsSeries3Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            // Passes the type on unchanged. The choice of whether to read the fragment is made
            // inside the fragments mapper.
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The holder is never null here, so the constructor check does not throw for well-formed
        // input.
        return new AsSeries3(__typename, fragments);
      }
    }

    /**
     * Holder for the SmallSeriesAsset spread. The fragment is null when the object's type is not
     * one SmallSeriesAsset accepts.
     */
    public static final class AsSeries3Fragments {
      /**
       * May be null; see AsSeries3FragmentsMapper.map.
       */
      final SmallSeriesAsset smallSeriesAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Not null-checked, so this holder can exist without its fragment.
       */
      public AsSeries3Fragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      /**
       * Series
       */
      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      /**
       * Writes nothing when smallSeriesAsset is null. Otherwise the fragment's marshaller writes
       * its fields into the caller's writer.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            // This guard is what allows a holder with no fragment to be marshalled without an
            // exception.
            if (smallSeriesAsset != null) {
              smallSeriesAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * The label is Fragments, not the class name, so text from the various fragment holders can
       * be told apart only by the field name that follows.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallSeriesAsset=" + smallSeriesAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Two holders are equal when both lack the fragment or when the fragments are equal.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsSeries3Fragments) {
          AsSeries3Fragments that = (AsSeries3Fragments) o;
          // Null-safe comparison, because this holder allows a null fragment.
          return (this.smallSeriesAsset == null ? that.smallSeriesAsset == null : this.smallSeriesAsset.equals(that.smallSeriesAsset));
        }
        return false;
      }

      /**
       * A holder without a fragment hashes to 1000003 XOR 0 = 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0.
          h ^= (smallSeriesAsset == null) ? 0 : smallSeriesAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Does not implement ResponseFieldMapper, because its map also needs the concrete type name.
       */
      public static final class AsSeries3FragmentsMapper {
        /**
         * Created once with the holder mapper and reused for every read.
         */
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        /**
         * If conditionalType is in SmallSeriesAsset.POSSIBLE_TYPES, the fragment is read. Any
         * other type leaves the fragment null but still returns a holder, so the non-null check in
         * AsSeries3 passes.
         */
        public AsSeries3Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallSeriesAsset smallSeriesAsset = null;
          // Membership test on the exact type-name string. A null conditionalType is looked up
          // like any other value.
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          // Always returns a holder, never null.
          return new AsSeries3Fragments(smallSeriesAsset);
        }
      }
    }
  }

  /**
   * Asset element of a similars list. Its data is an optional SmallAsset inside fragments.
   */
  final class AsAsset3 implements SimilarAsset {
    /**
     * Index 1 is the fragment spread with the condition Asset. It shares the __typename key with
     * index 0 and adds no key of its own.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Non-null, but its smallAsset may be null.
     */
    private final AsAsset3Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAsset3(String typename, AsAsset3Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // The holder comes from AsAsset3FragmentsMapper, which always returns one, so this check
      // passes for mapped input.
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsAsset3Fragments fragments() {
      return this.fragments;
    }

    /**
     * The type name comes first, followed by the fragment's fields, flattened into the same
     * object.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAsset3.this.__typename);
          // Adds no fields when the holder's SmallAsset is null.
          AsAsset3.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Example form: AsAsset3{__typename=Asset, fragments=Fragments{smallAsset=null}} when the
     * fragment was not read.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAsset3{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Requires the same type name and equal fragment holders. It compares field by field, with no
     * null tests needed.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAsset3) {
        AsAsset3 that = (AsAsset3) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-field fold with the holder's cached hash. Both parts are non-null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads one Asset element of a similars list.
     */
    public static final class AsAsset3Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsAsset3> {
      final AsAsset3Fragments.AsAsset3FragmentsMapper fragmentsFieldMapper = new AsAsset3Fragments.AsAsset3FragmentsMapper();

      @Override
      public AsAsset3 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Receives the element's concrete type as conditionalType and forwards it so the fragment
        // can be chosen.
        final AsAsset3Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset3Fragments>() {
          @Override
          public AsAsset3Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // Never receives a null holder from the fragments mapper.
        return new AsAsset3(__typename, fragments);
      }
    }

    /**
     * Holder for the SmallAsset spread. It may be empty when the type is not in
     * SmallAsset.POSSIBLE_TYPES.
     */
    public static final class AsAsset3Fragments {
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null, unlike Asset1Fragments further down, which rejects it.
       */
      public AsAsset3Fragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      /**
       * Asset
       */
      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      /**
       * Adds the fragment's fields only when the fragment is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Shares the Fragments label with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe, so two empty holders are equal.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsAsset3Fragments) {
          AsAsset3Fragments that = (AsAsset3Fragments) o;
          // Both null counts as a match; one null and one present does not.
          return (this.smallAsset == null ? that.smallAsset == null : this.smallAsset.equals(that.smallAsset));
        }
        return false;
      }

      /**
       * An empty holder hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallAsset == null) ? 0 : smallAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Chooses whether to read SmallAsset, based on the concrete type.
       */
      public static final class AsAsset3FragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * conditionalType is the object's __typename, as passed by readConditional.
         */
        public AsAsset3Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          // Only types listed by SmallAsset.POSSIBLE_TYPES trigger a read of the fragment's
          // fields.
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          // Returns a holder whether or not the fragment was read.
          return new AsAsset3Fragments(smallAsset);
        }
      }
    }
  }

  /**
   * The object under MyList.favorites: a type name plus an optional list whose items may be Asset,
   * Series or another type.
   */
  final class Favorites {
    /**
     * Required __typename at index 0 and optional items list at index 1, the same layout as
     * ContinueWatching's table.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Kept as given. It may be null, and changes to it after construction are not reflected in the
     * cached text or hash.
     */
    final List<FavoritesItem> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is required.
     */
    public Favorites(String typename, List<FavoritesItem> items) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<FavoritesItem> items() {
      return this.items;
    }

    /**
     * Writes __typename and then the list, with each item writing through its own variant's
     * marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Favorites.this.__typename);
          // The ListWriter writes one object per element in list order.
          writer.writeList($responseFields[1], Favorites.this.items, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              // Each item must be non-null, because marshaller() is called on it directly.
              for (FavoritesItem $item : (List<FavoritesItem>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Includes every item's text, so the first call can be long for a big list; the result is then
     * cached.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Favorites{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the type names match and the items lists are both null or equal element by
     * element.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Favorites) {
        Favorites that = (Favorites) o;
        return this.__typename.equals(that.__typename)
         && (this.items == null ? that.items == null : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * A null items list contributes 0 in the last step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one favorites object and delegates each item to FavoritesItemMapper.
     */
    public static final class FavoritesMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Favorites> {
      /**
       * A single item mapper shared by all items.
       */
      final FavoritesItem.FavoritesItemMapper item2FieldMapper = new FavoritesItem.FavoritesItemMapper();

      @Override
      public Favorites map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as its own object, so every item gets its variant from its own
        // __typename.
        final List<FavoritesItem> items = reader.readList($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ListReader<FavoritesItem>() {
          @Override
          public FavoritesItem read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<FavoritesItem>() {
              @Override
              public FavoritesItem read(com.apollographql.apollo.api.ResponseReader reader) {
                return item2FieldMapper.map(reader);
              }
            });
          }
        });
        // The list may be null when the response had none.
        return new Favorites(__typename, items);
      }
    }
  }

  /**
   * Element type of Favorites.items. AsAsset2 covers Asset, AsSeries2 covers Series, and
   * AsFavorite covers any other type.
   */
  interface FavoritesItem {
    String __typename();

    com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

    /**
     * Same Asset-then-Series-then-fallback order as SimilarAssetMapper. The variant classes
     * differ, so each list keeps its own element type.
     */
    final class FavoritesItemMapper implements com.apollographql.apollo.api.ResponseFieldMapper<FavoritesItem> {
      final AsAsset2.AsAsset2Mapper asAsset2FieldMapper = new AsAsset2.AsAsset2Mapper();

      final AsSeries2.AsSeries2Mapper asSeries2FieldMapper = new AsSeries2.AsSeries2Mapper();

      /**
       * Fallback mapper, used when both conditional reads return null.
       */
      final AsFavorite.AsFavoriteMapper asFavoriteFieldMapper = new AsFavorite.AsFavoriteMapper();

      /**
       * Runs up to three attempts on the same reader. An attempt whose condition does not list the
       * item's type returns null.
       */
      @Override
      public FavoritesItem map(com.apollographql.apollo.api.ResponseReader reader) {
        // Matches only items whose __typename is Asset.
        AsAsset2 asAsset2 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset2>() {
          @Override
		public
          AsAsset2 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asAsset2FieldMapper.map(reader);
          }
        });
        // Returning early keeps an Asset item from also being tried as Series.
        if (asAsset2 != null) {
          return asAsset2;
        }
        // Reached for non-Asset items. The condition lists only Series.
        AsSeries2 asSeries2 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries2>() {
          @Override
		public
          AsSeries2 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asSeries2FieldMapper.map(reader);
          }
        });
        // A Series item ends here.
        if (asSeries2 != null) {
          return asSeries2;
        }
        // Any type other than Asset or Series becomes an AsFavorite holding just its type name.
        return asFavoriteFieldMapper.map(reader);
      }
    }
  }

  /**
   * Asset item of a favorites list. Its data is an optional SmallAsset in fragments.
   */
  final class AsAsset2 implements FavoritesItem {
    /**
     * Required __typename plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Non-null, though its SmallAsset can be null.
     */
    private final AsAsset2Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public AsAsset2(String typename, AsAsset2Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // AsAsset2FragmentsMapper always returns a holder, so this check passes for mapped data.
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsAsset2Fragments fragments() {
      return this.fragments;
    }

    /**
     * Type name, then the fragment's fields in the same writer.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAsset2.this.__typename);
          // Writes nothing more when the fragment is absent.
          AsAsset2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Built on the first call and then cached.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAsset2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field comparison. Neither field can be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAsset2) {
        AsAsset2 that = (AsAsset2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-part fold: the type name's hash, then the holder's hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads one Asset favorites item.
     */
    public static final class AsAsset2Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsAsset2> {
      final AsAsset2Fragments.AsAsset2FragmentsMapper fragmentsFieldMapper = new AsAsset2Fragments.AsAsset2FragmentsMapper();

      @Override
      public AsAsset2 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the item's concrete type so the fragments mapper can decide whether SmallAsset
        // applies.
        final AsAsset2Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset2Fragments>() {
          @Override
          public AsAsset2Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AsAsset2(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallAsset.
     */
    public static final class AsAsset2Fragments {
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Stores null as given when the type did not qualify.
       */
      public AsAsset2Fragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      /**
       * Asset
       */
      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      /**
       * Skips writing when the fragment is null.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Label shared with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe equality on the single fragment.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsAsset2Fragments) {
          AsAsset2Fragments that = (AsAsset2Fragments) o;
          return (this.smallAsset == null ? that.smallAsset == null : this.smallAsset.equals(that.smallAsset));
        }
        return false;
      }

      /**
       * 1000003 for an empty holder, or 1000003 XOR the fragment's hash when it is present.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallAsset == null) ? 0 : smallAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides whether to read SmallAsset from the item.
       */
      public static final class AsAsset2FragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * conditionalType is the item's __typename.
         */
        public AsAsset2Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          // Reads the fragment only for types in SmallAsset.POSSIBLE_TYPES; otherwise it stays
          // null.
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          // Always returns a holder, so AsAsset2's constructor check passes.
          return new AsAsset2Fragments(smallAsset);
        }
      }
    }
  }

  /**
   * Series item of a favorites list, with an optional SmallSeriesAsset.
   */
  final class AsSeries2 implements FavoritesItem {
    /**
     * Required type name plus a fragment spread conditioned on Series.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    /**
     * Non-null holder; its inner fragment may be null.
     */
    private final AsSeries2Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments must be non-null.
     */
    public AsSeries2(String typename, AsSeries2Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsSeries2Fragments fragments() {
      return this.fragments;
    }

    /**
     * Flattens the fragment's fields next to __typename.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSeries2.this.__typename);
          // Writes nothing more when the fragment is absent.
          AsSeries2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Includes the holder's Fragments text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSeries2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name and the holder, neither of which can be null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSeries2) {
        AsSeries2 that = (AsSeries2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Same two-field fold as the other fragment-backed variants.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads a Series favorites item.
     */
    public static final class AsSeries2Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSeries2> {
      final AsSeries2Fragments.AsSeries2FragmentsMapper fragmentsFieldMapper = new AsSeries2Fragments.AsSeries2FragmentsMapper();

      @Override
      public AsSeries2 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the item's type along to the fragments mapper.
        final AsSeries2Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries2Fragments>() {
          @Override
          public AsSeries2Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AsSeries2(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallSeriesAsset.
     */
    public static final class AsSeries2Fragments {
      final SmallSeriesAsset smallSeriesAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null.
       */
      public AsSeries2Fragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      /**
       * Series
       */
      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      /**
       * Writes the fragment only when it is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallSeriesAsset != null) {
              smallSeriesAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text labelled Fragments.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallSeriesAsset=" + smallSeriesAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe comparison of the single fragment.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsSeries2Fragments) {
          AsSeries2Fragments that = (AsSeries2Fragments) o;
          return (this.smallSeriesAsset == null ? that.smallSeriesAsset == null : this.smallSeriesAsset.equals(that.smallSeriesAsset));
        }
        return false;
      }

      /**
       * An empty holder hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallSeriesAsset == null) ? 0 : smallSeriesAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Chooses whether to read SmallSeriesAsset, based on the item's type.
       */
      public static final class AsSeries2FragmentsMapper {
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        /**
         * conditionalType is the item's __typename.
         */
        public AsSeries2Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallSeriesAsset smallSeriesAsset = null;
          // Only types in SmallSeriesAsset.POSSIBLE_TYPES lead to a read; others leave the
          // fragment null.
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          return new AsSeries2Fragments(smallSeriesAsset);
        }
      }
    }
  }

  /**
   * Fallback favorites item for types other than Asset and Series. It holds only __typename.
   */
  final class AsFavorite implements FavoritesItem {
    /**
     * One required String entry.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name.
     */
    public AsFavorite(String typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * Writes just the type name.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsFavorite.this.__typename);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsFavorite{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only to another AsFavorite with the same type name.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsFavorite) {
        AsFavorite that = (AsFavorite) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Single-field hash: 1000003 XOR the type name's hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Used by FavoritesItemMapper after both conditional reads have failed.
     */
    public static final class AsFavoriteMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsFavorite> {
      @Override
      public AsFavorite map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the item's own __typename.
        final String __typename = reader.readString($responseFields[0]);
        return new AsFavorite(__typename);
      }
    }
  }

  /**
   * Variant for type MyList: an optional title and an optional favorites object.
   */
  final class AsMyList implements PanelAsset {
    /**
     * Required __typename, optional title and optional favorites object, at indexes 0 to 2.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("favorites", "favorites", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * May be null.
     */
    final String title;

    /**
     * May be null when the response lacks favorites.
     */
    final Favorites favorites;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked.
     */
    public AsMyList(String typename, String title, Favorites favorites) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.favorites = favorites;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public Favorites favorites() {
      return this.favorites;
    }

    /**
     * Writes the fields in table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsMyList.this.__typename);
          writer.writeString($responseFields[1], AsMyList.this.title);
          // A null favorites is written as a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[2], AsMyList.this.favorites != null ? AsMyList.this.favorites.marshaller() : null);
        }
      };
    }

    /**
     * Nests the Favorites text, including every item.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsMyList{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "favorites=" + favorites
          + "}";
      }
      return $toString;
    }

    /**
     * title and favorites are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsMyList) {
        AsMyList that = (AsMyList) o;
        // __typename needs no null test because of the constructor check.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.favorites == null ? that.favorites == null : this.favorites.equals(that.favorites));
      }
      return false;
    }

    /**
     * Three-field fold. Null title or null favorites contributes 0 at its step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (favorites == null) ? 0 : favorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds AsMyList, handing the favorites object to a shared FavoritesMapper.
     */
    public static final class AsMyListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsMyList> {
      /**
       * Created once per AsMyListMapper.
       */
      final Favorites.FavoritesMapper favoritesFieldMapper = new Favorites.FavoritesMapper();

      @Override
      public AsMyList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // The callback maps the nested favorites object with the shared mapper.
        final Favorites favorites = reader.readObject($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Favorites>() {
          @Override
          public Favorites read(com.apollographql.apollo.api.ResponseReader reader) {
            return favoritesFieldMapper.map(reader);
          }
        });
        // Null title and null favorites are passed through unchanged.
        return new AsMyList(__typename, title, favorites);
      }
    }
  }

  /**
   * Variant for type ShowCase. It holds an optional list of Item1 entries and no title.
   */
  final class AsShowCase implements PanelAsset {
    /**
     * Required __typename and optional items list.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Each element must be an Item1 whose ShowcaseAsset fragment was read, because Item1's mapper
     * throws otherwise.
     */
    final List<Item1> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the list as given, without copying it.
     */
    public AsShowCase(String typename, List<Item1> items) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.items = items;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public List<Item1> items() {
      return this.items;
    }

    /**
     * Writes __typename and then one object per item.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsShowCase.this.__typename);
          // The list is written through a callback that receives it as a raw List.
          writer.writeList($responseFields[1], AsShowCase.this.items, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to Item1 and must be non-null for marshaller() to be called
              // on it.
              for (Item1 $item : (List<Item1>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached text including every item.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsShowCase{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of the item lists.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsShowCase) {
        AsShowCase that = (AsShowCase) o;
        return this.__typename.equals(that.__typename)
         && (this.items == null ? that.items == null : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * Two-field fold, with 0 for a null list.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a ShowCase panel, delegating each list element to Item1Mapper.
     */
    public static final class AsShowCaseMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsShowCase> {
      final Item1.Item1Mapper item1FieldMapper = new Item1.Item1Mapper();

      @Override
      public AsShowCase map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element is read as its own object.
        final List<Item1> items = reader.readList($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ListReader<Item1>() {
          @Override
          public Item1 read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Item1>() {
              @Override
              public Item1 read(com.apollographql.apollo.api.ResponseReader reader) {
                // A single Item1Mapper is shared by all elements.
                return item1FieldMapper.map(reader);
              }
            });
          }
        });
        // A null list is kept as null.
        return new AsShowCase(__typename, items);
      }
    }
  }

  /**
   * Variant for type ContinueWatchingList: an optional title and an optional continueWatching
   * object that wraps the items.
   */
  final class AsContinueWatchingList implements PanelAsset {
    /**
     * Required __typename, optional title and optional continueWatching object.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("continueWatching", "continueWatching", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    /**
     * May be null.
     */
    final ContinueWatching continueWatching;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked.
     */
    public AsContinueWatchingList(String typename, String title, ContinueWatching continueWatching) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.continueWatching = continueWatching;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public ContinueWatching continueWatching() {
      return this.continueWatching;
    }

    /**
     * Writes the fields in table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsContinueWatchingList.this.__typename);
          writer.writeString($responseFields[1], AsContinueWatchingList.this.title);
          // A null continueWatching is written as a null object.
          writer.writeObject($responseFields[2], AsContinueWatchingList.this.continueWatching != null ? AsContinueWatchingList.this.continueWatching.marshaller() : null);
        }
      };
    }

    /**
     * Nests the ContinueWatching text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsContinueWatchingList{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "continueWatching=" + continueWatching
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe on title and continueWatching.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsContinueWatchingList) {
        AsContinueWatchingList that = (AsContinueWatchingList) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.continueWatching == null ? that.continueWatching == null : this.continueWatching.equals(that.continueWatching));
      }
      return false;
    }

    /**
     * Three-field fold. A null field contributes 0 at its step.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (continueWatching == null) ? 0 : continueWatching.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds AsContinueWatchingList with a shared ContinueWatchingMapper for the nested object.
     */
    public static final class AsContinueWatchingListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsContinueWatchingList> {
      final ContinueWatching.ContinueWatchingMapper continueWatchingFieldMapper = new ContinueWatching.ContinueWatchingMapper();

      @Override
      public AsContinueWatchingList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Delegates the nested object to the shared mapper.
        final ContinueWatching continueWatching = reader.readObject($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ObjectReader<ContinueWatching>() {
          @Override
          public ContinueWatching read(com.apollographql.apollo.api.ResponseReader reader) {
            return continueWatchingFieldMapper.map(reader);
          }
        });
        // Null optional fields pass straight through.
        return new AsContinueWatchingList(__typename, title, continueWatching);
      }
    }
  }

  /**
   * Variant for type EditorialAsset: four optional strings and an optional asset object.
   */
  final class AsEditorialAsset implements PanelAsset {
    /**
     * Six entries: the required __typename, then title, subTitle, imageUrl and showMoreUrl as
     * optional strings, and asset as an optional object. The mapper and the marshaller use indexes
     * 0 to 5 identically.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("subTitle", "subTitle", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("showMoreUrl", "showMoreUrl", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())
    };

    /**
     * The only field of this class that cannot be null.
     */
    final String __typename;

    final String title;

    /**
     * Optional, as are title, imageUrl and showMoreUrl.
     */
    final String subTitle;

    final String imageUrl;

    final String showMoreUrl;

    /**
     * Marked deprecated, so code that reads it gets a compiler warning. When present, it always
     * holds a SmallAsset, because Asset1 cannot be built without one.
     */
    @Deprecated
    final Asset1 asset;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument may be null.
     */
    public AsEditorialAsset(String typename, String title, String subTitle, String imageUrl, String showMoreUrl, @Deprecated Asset1 asset) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.subTitle = subTitle;
      this.imageUrl = imageUrl;
      this.showMoreUrl = showMoreUrl;
      this.asset = asset;
    }

    @Override
	public String __typename() {
      return this.__typename;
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

    public String showMoreUrl() {
      return this.showMoreUrl;
    }

    /**
     * Returns null when the response had no asset.
     */
    @Deprecated
    public Asset1 asset() {
      return this.asset;
    }

    /**
     * Writes all six fields in table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsEditorialAsset.this.__typename);
          writer.writeString($responseFields[1], AsEditorialAsset.this.title);
          writer.writeString($responseFields[2], AsEditorialAsset.this.subTitle);
          writer.writeString($responseFields[3], AsEditorialAsset.this.imageUrl);
          writer.writeString($responseFields[4], AsEditorialAsset.this.showMoreUrl);
          // A null asset is written as a null object rather than calling marshaller() on null.
          writer.writeObject($responseFields[5], AsEditorialAsset.this.asset != null ? AsEditorialAsset.this.asset.marshaller() : null);
        }
      };
    }

    /**
     * Lists all six fields. A missing value prints as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsEditorialAsset{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "subTitle=" + subTitle + ", "
          + "imageUrl=" + imageUrl + ", "
          + "showMoreUrl=" + showMoreUrl + ", "
          + "asset=" + asset
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field. All but __typename are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEditorialAsset) {
        AsEditorialAsset that = (AsEditorialAsset) o;
        // The type name is compared first; the && chain stops at the first mismatch.
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subTitle == null ? that.subTitle == null : this.subTitle.equals(that.subTitle))
         && (this.imageUrl == null ? that.imageUrl == null : this.imageUrl.equals(that.imageUrl))
         && (this.showMoreUrl == null ? that.showMoreUrl == null : this.showMoreUrl.equals(that.showMoreUrl))
         && (this.asset == null ? that.asset == null : this.asset.equals(that.asset));
      }
      return false;
    }

    /**
     * Six-step fold: each step multiplies by 1000003 and then XORs in the next field's hash, or 0
     * for null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subTitle == null) ? 0 : subTitle.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (showMoreUrl == null) ? 0 : showMoreUrl.hashCode();
        // The asset step comes last, so asset's hash is XOR-ed into the low bits after the final
        // multiplication.
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads an EditorialAsset panel. The asset object is handled by a shared Asset1Mapper.
     */
    public static final class AsEditorialAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsEditorialAsset> {
      /**
       * Created once per AsEditorialAssetMapper.
       */
      final Asset1.Asset1Mapper asset1FieldMapper = new Asset1.Asset1Mapper();

      @Override
      public AsEditorialAsset map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String subTitle = reader.readString($responseFields[2]);
        final String imageUrl = reader.readString($responseFields[3]);
        final String showMoreUrl = reader.readString($responseFields[4]);
        // If the asset's type is not one that SmallAsset accepts, Asset1Mapper throws, so the
        // whole panel fails to map instead of being returned without an asset.
        final Asset1 asset = reader.readObject($responseFields[5], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset1>() {
          @Override
          public Asset1 read(com.apollographql.apollo.api.ResponseReader reader) {
            return asset1FieldMapper.map(reader);
          }
        });
        // Arguments are passed in the same order as the fields are read.
        return new AsEditorialAsset(__typename, title, subTitle, imageUrl, showMoreUrl, asset);
      }
    }
  }

  /**
   * Variant for type EditorialList: a required id, an optional title, count, flag and description,
   * and an optional list of viewables.
   */
  final class AsEditorialList implements PanelAsset {
    /**
     * Seven entries. id is a custom ID scalar with its optional flag false. viewables carries a
     * limit argument drawn from the operation variable named limit, matching viewables(limit:
     * $limit) in the fragment text.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forInt("numberOfItems", "numberOfItems", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forBoolean("showMoreLink", "showMoreLink", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("viewables", "viewables", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
          .put("limit", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())).build()), true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Never null; the constructor checks it.
     */
    final String id;

    final String title;

    /**
     * Boxed, so a missing value stays null instead of becoming 0.
     */
    final Integer numberOfItems;

    /**
     * Boxed, so a missing value stays null instead of becoming false.
     */
    final Boolean showMoreLink;

    final String description;

    /**
     * Deprecated. Its elements are AsAsset1, AsSeries1 or AsViewable1, each chosen by its own type
     * name.
     */
    @Deprecated
    final List<ListViewable> viewables;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are required; the rest may be null.
     */
    public AsEditorialList(String typename, String id, String title, Integer numberOfItems, Boolean showMoreLink, String description, @Deprecated List<ListViewable> viewables) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // A response without id fails here with a NullPointerException.
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.numberOfItems = numberOfItems;
      this.showMoreLink = showMoreLink;
      this.description = description;
      this.viewables = viewables;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public Integer numberOfItems() {
      return this.numberOfItems;
    }

    public Boolean showMoreLink() {
      return this.showMoreLink;
    }

    public String description() {
      return this.description;
    }

    @Deprecated
    public List<ListViewable> viewables() {
      return this.viewables;
    }

    /**
     * Writes the seven fields in table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsEditorialList.this.__typename);
          // The cast to CustomTypeField holds because index 1 was built with forCustomType.
          // Reordering the table without updating this index would throw ClassCastException here.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) AsEditorialList.this.id);
          writer.writeString($responseFields[2], AsEditorialList.this.title);
          // A null numberOfItems is passed through as null.
          writer.writeInt($responseFields[3], AsEditorialList.this.numberOfItems);
          // A null showMoreLink is passed through as null.
          writer.writeBoolean($responseFields[4], AsEditorialList.this.showMoreLink);
          writer.writeString($responseFields[5], AsEditorialList.this.description);
          // Each element is written through its own variant's marshaller.
          writer.writeList($responseFields[6], AsEditorialList.this.viewables, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (ListViewable $item : (List<ListViewable>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Lists all seven fields. Nulls print as null.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsEditorialList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "numberOfItems=" + numberOfItems + ", "
          + "showMoreLink=" + showMoreLink + ", "
          + "description=" + description + ", "
          + "viewables=" + viewables
          + "}";
      }
      return $toString;
    }

    /**
     * id is compared directly because it cannot be null; the optional fields are compared
     * null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsEditorialList) {
        AsEditorialList that = (AsEditorialList) o;
        // Integer and Boolean compare by value through equals, so two lists with numberOfItems 5
        // match even when the boxed objects are different instances.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.numberOfItems == null ? that.numberOfItems == null : this.numberOfItems.equals(that.numberOfItems))
         && (this.showMoreLink == null ? that.showMoreLink == null : this.showMoreLink.equals(that.showMoreLink))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.viewables == null ? that.viewables == null : this.viewables.equals(that.viewables));
      }
      return false;
    }

    /**
     * Seven-step fold in table order. Null optional fields contribute 0.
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (numberOfItems == null) ? 0 : numberOfItems.hashCode();
        h *= 1000003;
        h ^= (showMoreLink == null) ? 0 : showMoreLink.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (viewables == null) ? 0 : viewables.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads an EditorialList panel with a shared ListViewableMapper for the elements.
     */
    public static final class AsEditorialListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsEditorialList> {
      /**
       * A single element mapper shared by all reads.
       */
      final ListViewable.ListViewableMapper viewable1FieldMapper = new ListViewable.ListViewableMapper();

      @Override
      public AsEditorialList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns the value the ID scalar adapter produced. The cast requires that
        // adapter to produce a String.
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Returns null when the count is missing.
        final Integer numberOfItems = reader.readInt($responseFields[3]);
        // Returns null when the flag is missing.
        final Boolean showMoreLink = reader.readBoolean($responseFields[4]);
        final String description = reader.readString($responseFields[5]);
        // Each element is read as its own object and typed from its own __typename.
        final List<ListViewable> viewables = reader.readList($responseFields[6], new com.apollographql.apollo.api.ResponseReader.ListReader<ListViewable>() {
          @Override
          public ListViewable read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<ListViewable>() {
              @Override
              public ListViewable read(com.apollographql.apollo.api.ResponseReader reader) {
                return viewable1FieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are passed in the same order as the fields were read.
        return new AsEditorialList(__typename, id, title, numberOfItems, showMoreLink, description, viewables);
      }
    }
  }

  /**
   * Variant for type AssetList: a required id, an optional title and an optional list of
   * viewables.
   */
  final class AsAssetList implements PanelAsset {
    /**
     * Four entries. id is the required custom ID scalar. viewables takes the limit argument from
     * the operation variable named limit.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("viewables", "viewables", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
          .put("limit", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())).build()), true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Never null.
     */
    final String id;

    final String title;

    /**
     * Deprecated. Its elements are AsAsset, AsSeries or AsViewable.
     */
    @Deprecated
    final List<AssetViewable> viewables;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename and id.
     */
    public AsAssetList(String typename, String id, String title, @Deprecated List<AssetViewable> viewables) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // A missing id throws a NullPointerException with the message id == null.
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.viewables = viewables;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    @Deprecated
    public List<AssetViewable> viewables() {
      return this.viewables;
    }

    /**
     * Writes the four fields in table order.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAssetList.this.__typename);
          // Index 1 must remain the forCustomType entry for this cast to hold.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) AsAssetList.this.id);
          writer.writeString($responseFields[2], AsAssetList.this.title);
          // Each element writes through its own variant's marshaller.
          writer.writeList($responseFields[3], AsAssetList.this.viewables, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (AssetViewable $item : (List<AssetViewable>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached text with all four fields.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAssetList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "viewables=" + viewables
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared directly; title and viewables are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAssetList) {
        AsAssetList that = (AsAssetList) o;
        // Checking the type name and id before the list keeps most mismatches from comparing whole
        // lists.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.viewables == null ? that.viewables == null : this.viewables.equals(that.viewables));
      }
      return false;
    }

    /**
     * Four-step fold. Null title or null viewables contributes 0.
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
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (viewables == null) ? 0 : viewables.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads an AssetList panel. Elements go through a shared AssetViewableMapper.
     */
    public static final class AsAssetListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsAssetList> {
      /**
       * Created once per AsAssetListMapper.
       */
      final AssetViewable.AssetViewableMapper viewableFieldMapper = new AssetViewable.AssetViewableMapper();

      @Override
      public AsAssetList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar adapter must produce a String for this cast to succeed.
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each element is mapped on its own, so Asset, Series and other items can sit in one list.
        final List<AssetViewable> viewables = reader.readList($responseFields[3], new com.apollographql.apollo.api.ResponseReader.ListReader<AssetViewable>() {
          @Override
          public AssetViewable read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<AssetViewable>() {
              @Override
              public AssetViewable read(com.apollographql.apollo.api.ResponseReader reader) {
                return viewableFieldMapper.map(reader);
              }
            });
          }
        });
        // Passes the fields in declaration order.
        return new AsAssetList(__typename, id, title, viewables);
      }
    }
  }

  /**
   * Element type of AsAssetList.viewables. AsAsset covers Asset, AsSeries covers Series, and
   * AsViewable covers any other type.
   */
  interface AssetViewable {
    String __typename();

    com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

    /**
     * Chooses the variant for one element. Each failed conditional read returns null and moves on
     * to the next check.
     */
    final class AssetViewableMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AssetViewable> {
      final AsAsset.AsAssetMapper asAssetFieldMapper = new AsAsset.AsAssetMapper();

      final AsSeries.AsSeriesMapper asSeriesFieldMapper = new AsSeries.AsSeriesMapper();

      final AsViewable.AsViewableMapper asViewableFieldMapper = new AsViewable.AsViewableMapper();

      /**
       * Up to three attempts on the same reader.
       */
      @Override
      public AssetViewable map(com.apollographql.apollo.api.ResponseReader reader) {
        // Matches only when the element's __typename is Asset.
        AsAsset asAsset = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset>() {
          @Override
		public
          AsAsset read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asAssetFieldMapper.map(reader);
          }
        });
        // An Asset element returns here and skips the Series check.
        if (asAsset != null) {
          return asAsset;
        }
        // Reached only for non-Asset elements.
        AsSeries asSeries = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries>() {
          @Override
		public
          AsSeries read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asSeriesFieldMapper.map(reader);
          }
        });
        // A Series element returns here.
        if (asSeries != null) {
          return asSeries;
        }
        // Any other type becomes an AsViewable with just its type name.
        return asViewableFieldMapper.map(reader);
      }
    }
  }

  /**
   * Fallback element of an AssetList, used when the element is neither Asset nor Series.
   */
  final class AsViewable implements AssetViewable {
    /**
     * One required String entry.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name.
     */
    public AsViewable(String typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only __typename.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsViewable.this.__typename);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsViewable{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Matches only another AsViewable. Distinct classes such as AsViewable1 never compare equal,
     * even with the same name.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof excludes null and every other class.
      if (o instanceof AsViewable) {
        AsViewable that = (AsViewable) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Single-field hash, the same formula as AsPanel's.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Used by AssetViewableMapper after both conditional reads have failed.
     */
    public static final class AsViewableMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsViewable> {
      @Override
      public AsViewable map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the element's own __typename.
        final String __typename = reader.readString($responseFields[0]);
        return new AsViewable(__typename);
      }
    }
  }

  /**
   * Series element of an AssetList, with an optional SmallSeriesAsset in fragments.
   */
  final class AsSeries implements AssetViewable {
    /**
     * Required type name plus a fragment spread conditioned on Series.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    /**
     * Non-null holder; its fragment may be absent.
     */
    private final AsSeriesFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public AsSeries(String typename, AsSeriesFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsSeriesFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields into the same writer.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // Table index 0 is __typename.
          writer.writeString($responseFields[0], AsSeries.this.__typename);
          // Adds nothing when the fragment is null.
          AsSeries.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached; includes the holder's Fragments text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSeries{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Both fields are non-null, so neither needs a null test.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSeries) {
        AsSeries that = (AsSeries) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold over the type name and the holder.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads a Series element from an AssetList.
     */
    public static final class AsSeriesMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSeries> {
      final AsSeriesFragments.AsSeriesFragmentsMapper fragmentsFieldMapper = new AsSeriesFragments.AsSeriesFragmentsMapper();

      @Override
      public AsSeries map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // conditionalType comes from the element's __typename.
        final AsSeriesFragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeriesFragments>() {
          @Override
          public AsSeriesFragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // The holder is never null here.
        return new AsSeries(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallSeriesAsset.
     */
    public static final class AsSeriesFragments {
      final SmallSeriesAsset smallSeriesAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null.
       */
      public AsSeriesFragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      /**
       * Series
       */
      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      /**
       * Writes only when the fragment is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            // Without this guard, an element whose type SmallSeriesAsset does not accept would
            // throw when marshalled.
            if (smallSeriesAsset != null) {
              smallSeriesAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Label shared with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallSeriesAsset=" + smallSeriesAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe single-field equality.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsSeriesFragments) {
          AsSeriesFragments that = (AsSeriesFragments) o;
          return (this.smallSeriesAsset == null ? that.smallSeriesAsset == null : this.smallSeriesAsset.equals(that.smallSeriesAsset));
        }
        return false;
      }

      /**
       * An empty holder hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallSeriesAsset == null) ? 0 : smallSeriesAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides whether to read SmallSeriesAsset.
       */
      public static final class AsSeriesFragmentsMapper {
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        /**
         * Always returns a holder.
         */
        public AsSeriesFragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallSeriesAsset smallSeriesAsset = null;
          // Reads only for types in SmallSeriesAsset.POSSIBLE_TYPES.
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          // The holder may wrap null.
          return new AsSeriesFragments(smallSeriesAsset);
        }
      }
    }
  }

  /**
   * Asset element of an AssetList, with an optional SmallAsset.
   */
  final class AsAsset implements AssetViewable {
    /**
     * Required type name plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Non-null, but it may hold no fragment.
     */
    private final AsAssetFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public AsAsset(String typename, AsAssetFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsAssetFragments fragments() {
      return this.fragments;
    }

    /**
     * Flattens the fragment's fields next to __typename.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAsset.this.__typename);
          // Writes nothing more for an empty holder.
          AsAsset.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAsset{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name and the holder without null tests.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAsset) {
        AsAsset that = (AsAsset) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads an Asset element.
     */
    public static final class AsAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsAsset> {
      final AsAssetFragments.AsAssetFragmentsMapper fragmentsFieldMapper = new AsAssetFragments.AsAssetFragmentsMapper();

      @Override
      public AsAsset map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the element's type to the fragments mapper.
        final AsAssetFragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAssetFragments>() {
          @Override
          public AsAssetFragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AsAsset(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallAsset.
     */
    public static final class AsAssetFragments {
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null.
       */
      public AsAssetFragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      /**
       * Asset
       */
      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      /**
       * Writes only when the fragment is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Label shared with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe equality.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsAssetFragments) {
          AsAssetFragments that = (AsAssetFragments) o;
          return (this.smallAsset == null ? that.smallAsset == null : this.smallAsset.equals(that.smallAsset));
        }
        return false;
      }

      /**
       * Hash of 1000003 when the holder is empty.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallAsset == null) ? 0 : smallAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides whether SmallAsset applies to the element.
       */
      public static final class AsAssetFragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * conditionalType is the element's __typename.
         */
        public AsAssetFragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          // Reads only for types in SmallAsset.POSSIBLE_TYPES.
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          // Returns a holder in both cases.
          return new AsAssetFragments(smallAsset);
        }
      }
    }
  }

  /**
   * Element type of AsEditorialList.viewables, with AsAsset1, AsSeries1 and AsViewable1 as its
   * variants.
   */
  interface ListViewable {
    String __typename();

    com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

    /**
     * Same Asset-then-Series-then-fallback order as the other element mappers.
     */
    final class ListViewableMapper implements com.apollographql.apollo.api.ResponseFieldMapper<ListViewable> {
      final AsAsset1.AsAsset1Mapper asAsset1FieldMapper = new AsAsset1.AsAsset1Mapper();

      final AsSeries1.AsSeries1Mapper asSeries1FieldMapper = new AsSeries1.AsSeries1Mapper();

      final AsViewable1.AsViewable1Mapper asViewable1FieldMapper = new AsViewable1.AsViewable1Mapper();

      /**
       * Tries each condition on the same reader.
       */
      @Override
      public ListViewable map(com.apollographql.apollo.api.ResponseReader reader) {
        // Matches only Asset elements.
        AsAsset1 asAsset1 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset1>() {
          @Override
		public
          AsAsset1 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asAsset1FieldMapper.map(reader);
          }
        });
        // An Asset element stops here.
        if (asAsset1 != null) {
          return asAsset1;
        }
        // Reached for non-Asset elements.
        AsSeries1 asSeries1 = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries1>() {
          @Override
		public
          AsSeries1 read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return asSeries1FieldMapper.map(reader);
          }
        });
        // A Series element stops here.
        if (asSeries1 != null) {
          return asSeries1;
        }
        // Any other type keeps just its type name.
        return asViewable1FieldMapper.map(reader);
      }
    }
  }

  /**
   * Fallback element of an EditorialList.
   */
  final class AsViewable1 implements ListViewable {
    /**
     * One required String entry.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null type name.
     */
    public AsViewable1(String typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only __typename.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsViewable1.this.__typename);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsViewable1{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    /**
     * Matches only another AsViewable1.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsViewable1) {
        AsViewable1 that = (AsViewable1) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Single-field hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Used after both conditional reads in ListViewableMapper have failed.
     */
    public static final class AsViewable1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsViewable1> {
      @Override
      public AsViewable1 map(com.apollographql.apollo.api.ResponseReader reader) {
        // Reads the element's type name.
        final String __typename = reader.readString($responseFields[0]);
        return new AsViewable1(__typename);
      }
    }
  }

  /**
   * Series element of an EditorialList, with an optional SmallSeriesAsset.
   */
  final class AsSeries1 implements ListViewable {
    /**
     * Required type name plus a fragment spread conditioned on Series.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    /**
     * Non-null holder.
     */
    private final AsSeries1Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public AsSeries1(String typename, AsSeries1Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsSeries1Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSeries1.this.__typename);
          // Adds nothing when the fragment is absent.
          AsSeries1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSeries1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Plain comparison of both non-null fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSeries1) {
        AsSeries1 that = (AsSeries1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads a Series element of an EditorialList.
     */
    public static final class AsSeries1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSeries1> {
      final AsSeries1Fragments.AsSeries1FragmentsMapper fragmentsFieldMapper = new AsSeries1Fragments.AsSeries1FragmentsMapper();

      @Override
      public AsSeries1 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the element's type to the fragments mapper.
        final AsSeries1Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSeries1Fragments>() {
          @Override
          public AsSeries1Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AsSeries1(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallSeriesAsset.
     */
    public static final class AsSeries1Fragments {
      final SmallSeriesAsset smallSeriesAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null.
       */
      public AsSeries1Fragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      /**
       * Series
       */
      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      /**
       * Writes only when the fragment is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallSeriesAsset != null) {
              smallSeriesAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Label shared with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallSeriesAsset=" + smallSeriesAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe equality.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsSeries1Fragments) {
          AsSeries1Fragments that = (AsSeries1Fragments) o;
          return (this.smallSeriesAsset == null ? that.smallSeriesAsset == null : this.smallSeriesAsset.equals(that.smallSeriesAsset));
        }
        return false;
      }

      /**
       * An empty holder hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallSeriesAsset == null) ? 0 : smallSeriesAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides whether to read the fragment.
       */
      public static final class AsSeries1FragmentsMapper {
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        /**
         * conditionalType is the element's __typename.
         */
        public AsSeries1Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallSeriesAsset smallSeriesAsset = null;
          // Reads only for types in SmallSeriesAsset.POSSIBLE_TYPES.
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          return new AsSeries1Fragments(smallSeriesAsset);
        }
      }
    }
  }

  /**
   * Asset element of an EditorialList, with an optional SmallAsset.
   */
  final class AsAsset1 implements ListViewable {
    /**
     * Required type name plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Non-null holder; its fragment may be null.
     */
    private final AsAsset1Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public AsAsset1(String typename, AsAsset1Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public AsAsset1Fragments fragments() {
      return this.fragments;
    }

    /**
     * Flattens the fragment's fields next to __typename.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAsset1.this.__typename);
          // Adds nothing for an empty holder.
          AsAsset1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAsset1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Both fields are compared without null tests.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAsset1) {
        AsAsset1 that = (AsAsset1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads an Asset element of an EditorialList.
     */
    public static final class AsAsset1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsAsset1> {
      final AsAsset1Fragments.AsAsset1FragmentsMapper fragmentsFieldMapper = new AsAsset1Fragments.AsAsset1FragmentsMapper();

      @Override
      public AsAsset1 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the element's type.
        final AsAsset1Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAsset1Fragments>() {
          @Override
          public AsAsset1Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AsAsset1(__typename, fragments);
      }
    }

    /**
     * Holder for an optional SmallAsset.
     */
    public static final class AsAsset1Fragments {
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Accepts null.
       */
      public AsAsset1Fragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      /**
       * Asset
       */
      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      /**
       * Writes only when the fragment is present.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Label shared with the other holders.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Null-safe equality.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AsAsset1Fragments) {
          AsAsset1Fragments that = (AsAsset1Fragments) o;
          return (this.smallAsset == null ? that.smallAsset == null : this.smallAsset.equals(that.smallAsset));
        }
        return false;
      }

      /**
       * An empty holder hashes to 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (smallAsset == null) ? 0 : smallAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Decides whether SmallAsset applies.
       */
      public static final class AsAsset1FragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * conditionalType is the element's __typename.
         */
        public AsAsset1Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          // Reads only for types in SmallAsset.POSSIBLE_TYPES.
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          return new AsAsset1Fragments(smallAsset);
        }
      }
    }
  }

  /**
   * The asset object of an EditorialAsset panel. Unlike the viewable variants, it requires its
   * SmallAsset fragment.
   */
  final class Asset1 {
    /**
     * Required type name plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Never null, and the SmallAsset inside it is never null either.
     */
    private final Asset1Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public Asset1(String typename, Asset1Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Asset1Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset1.this.__typename);
          // The holder always has a fragment, so this call always writes its fields.
          Asset1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares both non-null fields directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset1) {
        Asset1 that = (Asset1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads the asset object of an EditorialAsset.
     */
    public static final class Asset1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset1> {
      final Asset1Fragments.Asset1FragmentsMapper fragmentsFieldMapper = new Asset1Fragments.Asset1FragmentsMapper();

      @Override
      public Asset1 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the asset's concrete type to the strict fragments mapper.
        final Asset1Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Asset1Fragments>() {
          @Override
          public Asset1Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // Reached only when the fragment was read. Otherwise the fragments mapper has already
        // thrown.
        return new Asset1(__typename, fragments);
      }
    }

    /**
     * Holder whose SmallAsset is required.
     */
    public static final class Asset1Fragments {
      /**
       * Never null, enforced in both the constructor and the mapper.
       */
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Unlike AsAssetFragments, this constructor rejects a missing fragment.
       */
      public Asset1Fragments(SmallAsset smallAsset) {
        // Throws a NullPointerException with the message smallAsset == null when given null.
        this.smallAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(smallAsset, "smallAsset == null");
      }

      /**
       * Asset
       */
      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      /**
       * Writes the fragment's fields into the parent object's writer.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      /**
       * The fragment is compared without a null test because it cannot be null.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Asset1Fragments) {
          Asset1Fragments that = (Asset1Fragments) o;
          // Delegates to the fragment's own equals.
          return this.smallAsset.equals(that.smallAsset);
        }
        return false;
      }

      /**
       * Single-field hash over the required fragment.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // No null guard is needed here.
          h ^= smallAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Strict variant of the SmallAsset fragment reader.
       */
      public static final class Asset1FragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * conditionalType is the asset's __typename.
         */
        public Asset1Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          // Only types in SmallAsset.POSSIBLE_TYPES are read.
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          // For any other type the fragment stays null and this check throws, which aborts mapping
          // of the enclosing EditorialAsset panel.
          return new Asset1Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(smallAsset, "smallAsset == null"));
        }
      }
    }
  }

  /**
   * One entry of a ShowCase panel. It requires its ShowcaseAsset fragment.
   */
  final class Item1 {
    /**
     * Required type name plus a fragment spread conditioned on ShowCaseItem.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("ShowCaseItem"))
    };

    final String __typename;

    /**
     * Never null, and always holds a ShowcaseAsset.
     */
    private final Item1Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public Item1(String typename, Item1Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Item1Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the ShowcaseAsset fields into the same object.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Item1.this.__typename);
          // Always writes fragment fields, because the holder cannot be empty.
          Item1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item1{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the type name and the holder directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item1) {
        Item1 that = (Item1) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads one ShowCase entry.
     */
    public static final class Item1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<Item1> {
      final Item1Fragments.Item1FragmentsMapper fragmentsFieldMapper = new Item1Fragments.Item1FragmentsMapper();

      @Override
      public Item1 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the entry's concrete type to the strict fragments mapper.
        final Item1Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Item1Fragments>() {
          @Override
          public Item1Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Item1(__typename, fragments);
      }
    }

    /**
     * Holder whose ShowcaseAsset is required.
     */
    public static final class Item1Fragments {
      final ShowcaseAsset showcaseAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects null with the message showcaseAsset == null.
       */
      public Item1Fragments(ShowcaseAsset showcaseAsset) {
        this.showcaseAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(showcaseAsset, "showcaseAsset == null");
      }

      public ShowcaseAsset showcaseAsset() {
        return this.showcaseAsset;
      }

      /**
       * Writes the fragment's fields.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (showcaseAsset != null) {
              showcaseAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "showcaseAsset=" + showcaseAsset
            + "}";
        }
        return $toString;
      }

      /**
       * Direct comparison, since the fragment cannot be null.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Item1Fragments) {
          Item1Fragments that = (Item1Fragments) o;
          // Delegates to ShowcaseAsset.equals.
          return this.showcaseAsset.equals(that.showcaseAsset);
        }
        return false;
      }

      /**
       * Single-field hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= showcaseAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Strict ShowcaseAsset reader.
       */
      public static final class Item1FragmentsMapper {
        final ShowcaseAsset.ShowcaseAssetMapper showcaseAssetFieldMapper = new ShowcaseAsset.ShowcaseAssetMapper();

        /**
         * conditionalType is the entry's __typename.
         */
        public Item1Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          ShowcaseAsset showcaseAsset = null;
          // Only types in ShowcaseAsset.POSSIBLE_TYPES are read.
          if (ShowcaseAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            showcaseAsset = showcaseAssetFieldMapper.map(reader);
          }
          // Throws when the type was not accepted, so a single unsupported entry makes the whole
          // ShowCase panel fail to map.
          return new Item1Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(showcaseAsset, "showcaseAsset == null"));
        }
      }
    }
  }

  /**
   * The object under ContinueWatchingList.continueWatching: a type name plus an optional list of
   * Item entries.
   */
  final class ContinueWatching {
    /**
     * Required __typename and optional items list.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Kept as given. It must not be changed after the cached hash or text has been built.
     */
    final List<Item> items;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is required.
     */
    public ContinueWatching(String typename, List<Item> items) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    /**
     * Writes __typename, then one object per item.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], ContinueWatching.this.__typename);
          // The list is written through a callback with a raw List.
          writer.writeList($responseFields[1], ContinueWatching.this.items, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              // Elements are cast to Item and must be non-null.
              for (Item $item : (List<Item>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached text including every item.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ContinueWatching{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of the item lists.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContinueWatching) {
        ContinueWatching that = (ContinueWatching) o;
        return this.__typename.equals(that.__typename)
         && (this.items == null ? that.items == null : this.items.equals(that.items));
      }
      return false;
    }

    /**
     * Two-step fold with 0 for a null list.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the continueWatching object, delegating each element to ItemMapper.
     */
    public static final class ContinueWatchingMapper implements com.apollographql.apollo.api.ResponseFieldMapper<ContinueWatching> {
      final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

      @Override
      public ContinueWatching map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element is read as its own object.
        final List<Item> items = reader.readList($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ListReader<Item>() {
          @Override
          public Item read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(com.apollographql.apollo.api.ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list stays null.
        return new ContinueWatching(__typename, items);
      }
    }
  }

  /**
   * One continue-watching entry: a required id plus an optional asset carrying
   * SmallPersonalizedAsset data.
   */
  final class Item {
    /**
     * Required type name, required custom ID and optional asset object, at indexes 0 to 2.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Never null.
     */
    final String id;

    /**
     * Deprecated; null when the entry has no asset.
     */
    @Deprecated
    final Asset2 asset;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Requires the type name and id.
     */
    public Item(String typename, String id, @Deprecated Asset2 asset) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      // An entry without id throws with the message id == null.
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.asset = asset;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    @Deprecated
    public Asset2 asset() {
      return this.asset;
    }

    /**
     * Writes the three fields in table order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Item.this.__typename);
          // The cast holds while index 1 stays the forCustomType entry.
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) Item.this.id);
          // A null asset is written as a null object.
          writer.writeObject($responseFields[2], Item.this.asset != null ? Item.this.asset.marshaller() : null);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "asset=" + asset
          + "}";
      }
      return $toString;
    }

    /**
     * id and the type name are compared directly; asset is compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Checks are ordered from cheap to expensive, with the nested asset last.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.asset == null ? that.asset == null : this.asset.equals(that.asset));
      }
      return false;
    }

    /**
     * Three-step fold. A null asset contributes 0.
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
        h ^= (asset == null) ? 0 : asset.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one entry, with a shared Asset2Mapper for its asset.
     */
    public static final class ItemMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Item> {
      final Asset2.Asset2Mapper asset2FieldMapper = new Asset2.Asset2Mapper();

      @Override
      public Item map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID adapter's result is cast to String.
        final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
        // If the asset's type is one SmallPersonalizedAsset does not accept, Asset2Mapper throws
        // and the entry fails to map.
        final Asset2 asset = reader.readObject($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset2>() {
          @Override
          public Asset2 read(com.apollographql.apollo.api.ResponseReader reader) {
            return asset2FieldMapper.map(reader);
          }
        });
        // Passes the fields in table order.
        return new Item(__typename, id, asset);
      }
    }
  }

  /**
   * Asset of a continue-watching entry. It requires its SmallPersonalizedAsset fragment.
   */
  final class Asset2 {
    /**
     * Required type name plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Never null, and always holds its fragment.
     */
    private final Asset2Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public Asset2(String typename, Asset2Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Asset2Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset2.this.__typename);
          // Always writes fragment fields.
          Asset2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset2{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Direct comparison of both fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset2) {
        Asset2 that = (Asset2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads the asset of an entry.
     */
    public static final class Asset2Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset2> {
      final Asset2Fragments.Asset2FragmentsMapper fragmentsFieldMapper = new Asset2Fragments.Asset2FragmentsMapper();

      @Override
      public Asset2 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the asset's type to the strict fragments mapper.
        final Asset2Fragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Asset2Fragments>() {
          @Override
          public Asset2Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Asset2(__typename, fragments);
      }
    }

    /**
     * Holder whose SmallPersonalizedAsset is required.
     */
    public static final class Asset2Fragments {
      final SmallPersonalizedAsset smallPersonalizedAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects null with the message smallPersonalizedAsset == null.
       */
      public Asset2Fragments(SmallPersonalizedAsset smallPersonalizedAsset) {
        this.smallPersonalizedAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(smallPersonalizedAsset, "smallPersonalizedAsset == null");
      }

      /**
       * Asset
       */
      public SmallPersonalizedAsset smallPersonalizedAsset() {
        return this.smallPersonalizedAsset;
      }

      /**
       * Writes the fragment's fields.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (smallPersonalizedAsset != null) {
              smallPersonalizedAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallPersonalizedAsset=" + smallPersonalizedAsset
            + "}";
        }
        return $toString;
      }

      /**
       * The fragment is never null, so it is compared directly.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Asset2Fragments) {
          Asset2Fragments that = (Asset2Fragments) o;
          return this.smallPersonalizedAsset.equals(that.smallPersonalizedAsset);
        }
        return false;
      }

      /**
       * Single-field hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= smallPersonalizedAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Strict reader for SmallPersonalizedAsset.
       */
      public static final class Asset2FragmentsMapper {
        final SmallPersonalizedAsset.SmallPersonalizedAssetMapper smallPersonalizedAssetFieldMapper = new SmallPersonalizedAsset.SmallPersonalizedAssetMapper();

        /**
         * conditionalType is the asset's __typename.
         */
        public Asset2Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SmallPersonalizedAsset smallPersonalizedAsset = null;
          // Reads only for types in SmallPersonalizedAsset.POSSIBLE_TYPES.
          if (SmallPersonalizedAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallPersonalizedAsset = smallPersonalizedAssetFieldMapper.map(reader);
          }
          // Throws for any other type, before the constructor is reached.
          return new Asset2Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(smallPersonalizedAsset, "smallPersonalizedAsset == null"));
        }
      }
    }
  }

  /**
   * Variant for type LiveSportsList: an optional title and an optional list of Asset entries, each
   * carrying SportAsset2 data.
   */
  final class AsLiveSportsList implements PanelAsset {
    /**
     * Required __typename, optional title and optional assets list.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("assets", "assets", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Deprecated. Every element holds a SportAsset2, because Asset's mapper requires one.
     */
    @Deprecated
    final List<Asset> assets;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked.
     */
    public AsLiveSportsList(String typename, String title, @Deprecated List<Asset> assets) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.assets = assets;
    }

    @Override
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

    /**
     * Writes __typename, title, then each asset's fields as one list element.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsLiveSportsList.this.__typename);
          writer.writeString($responseFields[1], AsLiveSportsList.this.title);
          // Each element must be non-null for marshaller() to be called on it.
          writer.writeList($responseFields[2], AsLiveSportsList.this.assets, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Asset $item : (List<Asset>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached text including every asset.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLiveSportsList{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "assets=" + assets
          + "}";
      }
      return $toString;
    }

    /**
     * title and assets are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsLiveSportsList) {
        AsLiveSportsList that = (AsLiveSportsList) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.assets == null ? that.assets == null : this.assets.equals(that.assets));
      }
      return false;
    }

    /**
     * Three-step fold. Null parts contribute 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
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

    /**
     * Reads a LiveSportsList panel with a shared AssetMapper.
     */
    public static final class AsLiveSportsListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsLiveSportsList> {
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      @Override
      public AsLiveSportsList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Each element is read as its own object. An element whose type SportAsset2 does not
        // accept throws, so the whole panel fails to map.
        final List<Asset> assets = reader.readList($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Asset>() {
          @Override
          public Asset read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
              @Override
              public Asset read(com.apollographql.apollo.api.ResponseReader reader) {
                return assetFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list stays null.
        return new AsLiveSportsList(__typename, title, assets);
      }
    }
  }

  /**
   * One element of a LiveSportsList. It requires its SportAsset2 fragment.
   */
  final class Asset {
    /**
     * Required type name plus a fragment spread conditioned on Asset.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Never null, and always holds a SportAsset2.
     */
    private final AssetFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public Asset(String typename, AssetFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AssetFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the fragment's fields.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Asset.this.__typename);
          // Always writes fragment fields.
          Asset.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Direct comparison of both fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads one element of the live sports list.
     */
    public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset> {
      final AssetFragments.AssetFragmentsMapper fragmentsFieldMapper = new AssetFragments.AssetFragmentsMapper();

      @Override
      public Asset map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the element's type to the strict fragments mapper.
        final AssetFragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AssetFragments>() {
          @Override
          public AssetFragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Asset(__typename, fragments);
      }
    }

    /**
     * Holder whose SportAsset2 is required.
     */
    public static final class AssetFragments {
      final SportAsset2 sportAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects null with the message sportAsset == null.
       */
      public AssetFragments(SportAsset2 sportAsset) {
        this.sportAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(sportAsset, "sportAsset == null");
      }

      public SportAsset2 sportAsset() {
        return this.sportAsset;
      }

      /**
       * Writes the fragment's fields.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (sportAsset != null) {
              sportAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sportAsset=" + sportAsset
            + "}";
        }
        return $toString;
      }

      /**
       * The fragment is compared directly.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AssetFragments) {
          AssetFragments that = (AssetFragments) o;
          return this.sportAsset.equals(that.sportAsset);
        }
        return false;
      }

      /**
       * Single-field hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sportAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Strict SportAsset2 reader. Its mapper type is named SportAssetMapper.
       */
      public static final class AssetFragmentsMapper {
        final SportAsset2.SportAssetMapper sportAssetFieldMapper = new SportAsset2.SportAssetMapper();

        /**
         * conditionalType is the element's __typename.
         */
        public AssetFragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SportAsset2 sportAsset = null;
          if (SportAsset2.POSSIBLE_TYPES.contains(conditionalType)) {
            sportAsset = sportAssetFieldMapper.map(reader);
          }
          // Throws when the type is not in SportAsset2.POSSIBLE_TYPES.
          return new AssetFragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(sportAsset, "sportAsset == null"));
        }
      }
    }
  }

  /**
   * One entry of a SportChannelList. It requires its SportChannel fragment.
   */
  final class Channel2 {
    /**
     * Required type name plus a fragment spread conditioned on EpgChannel.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("EpgChannel"))
    };

    final String __typename;

    /**
     * Never null, and always holds a SportChannel.
     */
    private final ChannelFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects null for either argument.
     */
    public Channel2(String typename, ChannelFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ChannelFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name, then the SportChannel fields into the same object.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], Channel2.this.__typename);
          Channel2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * The text starts with Channel, not Channel2, which matters when searching logs.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Channel{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Direct comparison of both fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Channel2) {
        Channel2 that = (Channel2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two-step fold.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Named ChannelMapper although it builds Channel2 values.
     */
    public static final class ChannelMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Channel2> {
      final ChannelFragments.ChannelFragmentsMapper fragmentsFieldMapper = new ChannelFragments.ChannelFragmentsMapper();

      @Override
      public Channel2 map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Forwards the channel's concrete type to the strict fragments mapper.
        final ChannelFragments fragments = reader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<ChannelFragments>() {
          @Override
          public ChannelFragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Channel2(__typename, fragments);
      }
    }

    /**
     * Holder whose SportChannel is required.
     */
    public static final class ChannelFragments {
      final SportChannel sportChannel;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects null with the message sportChannel == null.
       */
      public ChannelFragments(SportChannel sportChannel) {
        this.sportChannel = com.apollographql.apollo.api.internal.Utils.checkNotNull(sportChannel, "sportChannel == null");
      }

      public SportChannel sportChannel() {
        return this.sportChannel;
      }

      /**
       * Writes the fragment's fields.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            if (sportChannel != null) {
              sportChannel.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Cached text.
       */
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sportChannel=" + sportChannel
            + "}";
        }
        return $toString;
      }

      /**
       * The fragment is compared directly.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof ChannelFragments) {
          ChannelFragments that = (ChannelFragments) o;
          return this.sportChannel.equals(that.sportChannel);
        }
        return false;
      }

      /**
       * Single-field hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sportChannel.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Strict SportChannel reader.
       */
      public static final class ChannelFragmentsMapper {
        final SportChannel.SportChannelMapper sportChannelFieldMapper = new SportChannel.SportChannelMapper();

        /**
         * conditionalType is the channel's __typename.
         */
        public ChannelFragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          SportChannel sportChannel = null;
          if (SportChannel.POSSIBLE_TYPES.contains(conditionalType)) {
            sportChannel = sportChannelFieldMapper.map(reader);
          }
          // Throws when the type is not in SportChannel.POSSIBLE_TYPES, which aborts the enclosing
          // SportChannelList.
          return new ChannelFragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(sportChannel, "sportChannel == null"));
        }
      }
    }
  }

  /**
   * Variant for type SportChannelList: an optional title and an optional list of Channel2 entries.
   */
  final class AsSportChannelList implements PanelAsset {
    /**
     * Required __typename, optional title and optional channels list.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        com.apollographql.apollo.api.ResponseField.forList("channels", "channels", null, true, Collections.emptyList())
    };

    final String __typename;

    final String title;

    /**
     * Every element holds a SportChannel, because Channel2 cannot be built without one.
     */
    final List<Channel2> channels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the type name is checked.
     */
    public AsSportChannelList(String typename, String title, List<Channel2> channels) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.title = title;
      this.channels = channels;
    }

    @Override
	public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public List<Channel2> channels() {
      return this.channels;
    }

    /**
     * Writes __typename, title, then one object per channel.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSportChannelList.this.__typename);
          writer.writeString($responseFields[1], AsSportChannelList.this.title);
          // Each channel must be non-null for marshaller() to be called on it.
          writer.writeList($responseFields[2], AsSportChannelList.this.channels, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List value, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Channel2 $item : (List<Channel2>) value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Cached text including every channel.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSportChannelList{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "channels=" + channels
          + "}";
      }
      return $toString;
    }

    /**
     * title and channels are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSportChannelList) {
        AsSportChannelList that = (AsSportChannelList) o;
        return this.__typename.equals(that.__typename)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.channels == null ? that.channels == null : this.channels.equals(that.channels));
      }
      return false;
    }

    /**
     * Three-step fold. Null parts contribute 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (channels == null) ? 0 : channels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads a SportChannelList panel with a shared Channel2 mapper.
     */
    public static final class AsSportChannelListMapper implements com.apollographql.apollo.api.ResponseFieldMapper<AsSportChannelList> {
      final Channel2.ChannelMapper channelFieldMapper = new Channel2.ChannelMapper();

      @Override
      public AsSportChannelList map(com.apollographql.apollo.api.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Each element is read as its own object and mapped through the strict channel mapper.
        final List<Channel2> channels = reader.readList($responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Channel2>() {
          @Override
          public Channel2 read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Channel2>() {
              @Override
              public Channel2 read(com.apollographql.apollo.api.ResponseReader reader) {
                return channelFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list stays null.
        return new AsSportChannelList(__typename, title, channels);
      }
    }
  }

  /**
   * Entry point for reading one panel. It holds one mapper per variant and tries them in a fixed
   * order. Each inline-fragment read returns null unless the panel's __typename is in its
   * condition list.
   */
  final class PanelAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PanelAsset> {
    /**
     * All ten variant mappers are created once, when PanelAssetMapper is constructed, and reused
     * for every panel.
     */
    final AsAssetList.AsAssetListMapper asAssetListFieldMapper = new AsAssetList.AsAssetListMapper();

    final AsEditorialList.AsEditorialListMapper asEditorialListFieldMapper = new AsEditorialList.AsEditorialListMapper();

    final AsLiveSportsList.AsLiveSportsListMapper asLiveSportsListFieldMapper = new AsLiveSportsList.AsLiveSportsListMapper();

    final AsSportChannelList.AsSportChannelListMapper asSportChannelListFieldMapper = new AsSportChannelList.AsSportChannelListMapper();

    final AsEditorialAsset.AsEditorialAssetMapper asEditorialAssetFieldMapper = new AsEditorialAsset.AsEditorialAssetMapper();

    final AsContinueWatchingList.AsContinueWatchingListMapper asContinueWatchingListFieldMapper = new AsContinueWatchingList.AsContinueWatchingListMapper();

    final AsShowCase.AsShowCaseMapper asShowCaseFieldMapper = new AsShowCase.AsShowCaseMapper();

    final AsMyList.AsMyListMapper asMyListFieldMapper = new AsMyList.AsMyListMapper();

    final AsSimilarsList.AsSimilarsListMapper asSimilarsListFieldMapper = new AsSimilarsList.AsSimilarsListMapper();

    /**
     * Fallback for types with no specific branch, such as EditorialItem and EditorialBanner from
     * POSSIBLE_TYPES.
     */
    final AsPanel.AsPanelMapper asPanelFieldMapper = new AsPanel.AsPanelMapper();

    /**
     * A panel of type MyList fails the first seven checks and matches the eighth. A panel of type
     * EditorialBanner fails all nine and becomes an AsPanel.
     */
    @Override
    public PanelAsset map(com.apollographql.apollo.api.ResponseReader reader) {
      // First check: matches only when __typename is AssetList.
      AsAssetList asAssetList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("AssetList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsAssetList>() {
        @Override
		public
        AsAssetList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asAssetListFieldMapper.map(reader);
        }
      });
      // Returning on the first non-null result means at most one specific mapper reads past
      // __typename.
      if (asAssetList != null) {
        return asAssetList;
      }
      // Second check, for EditorialList.
      AsEditorialList asEditorialList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("EditorialList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsEditorialList>() {
        @Override
		public
        AsEditorialList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asEditorialListFieldMapper.map(reader);
        }
      });
      if (asEditorialList != null) {
        return asEditorialList;
      }
      // Third check, for LiveSportsList.
      AsLiveSportsList asLiveSportsList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("LiveSportsList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsLiveSportsList>() {
        @Override
		public
        AsLiveSportsList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asLiveSportsListFieldMapper.map(reader);
        }
      });
      if (asLiveSportsList != null) {
        return asLiveSportsList;
      }
      // Fourth check, for SportChannelList.
      AsSportChannelList asSportChannelList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SportChannelList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSportChannelList>() {
        @Override
		public
        AsSportChannelList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asSportChannelListFieldMapper.map(reader);
        }
      });
      if (asSportChannelList != null) {
        return asSportChannelList;
      }
      // Fifth check, for EditorialAsset.
      AsEditorialAsset asEditorialAsset = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("EditorialAsset")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsEditorialAsset>() {
        @Override
		public
        AsEditorialAsset read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asEditorialAssetFieldMapper.map(reader);
        }
      });
      if (asEditorialAsset != null) {
        return asEditorialAsset;
      }
      // Sixth check, for ContinueWatchingList.
      AsContinueWatchingList asContinueWatchingList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ContinueWatchingList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsContinueWatchingList>() {
        @Override
		public
        AsContinueWatchingList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asContinueWatchingListFieldMapper.map(reader);
        }
      });
      if (asContinueWatchingList != null) {
        return asContinueWatchingList;
      }
      // Seventh check, for ShowCase.
      AsShowCase asShowCase = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("ShowCase")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsShowCase>() {
        @Override
		public
        AsShowCase read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asShowCaseFieldMapper.map(reader);
        }
      });
      if (asShowCase != null) {
        return asShowCase;
      }
      // Eighth check, for MyList.
      AsMyList asMyList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("MyList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsMyList>() {
        @Override
		public
        AsMyList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asMyListFieldMapper.map(reader);
        }
      });
      if (asMyList != null) {
        return asMyList;
      }
      // Ninth and last specific check, for SimilarsList.
      AsSimilarsList asSimilarsList = reader.readConditional(com.apollographql.apollo.api.ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("SimilarsList")), new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<AsSimilarsList>() {
        @Override
		public
        AsSimilarsList read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
          return asSimilarsListFieldMapper.map(reader);
        }
      });
      // Each condition list holds a single distinct type name, so at most one of these checks can
      // return a value for a given panel.
      if (asSimilarsList != null) {
        return asSimilarsList;
      }
      // No specific panel type matched: fall back to the plain panel
      return asPanelFieldMapper.map(reader);
    }
  }
}
