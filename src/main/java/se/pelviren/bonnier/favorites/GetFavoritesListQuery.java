/*
 * Models a GraphQL query that takes no variables and fetches the favorites list, together with the
 * immutable objects its JSON response is read into. Reading starts at DataMapper and goes down
 * through FavoritesMapper to FavoriteItemMapper, which turns each list element into AsAsset,
 * AsSeries or AsFavorite by its __typename. The Asset and Series cases then hand their fields to
 * the SmallAsset and SmallSeriesAsset fragment mappers. Each marshaller writes an object back out
 * in the same shape. Every value class builds its toString and hashCode lazily on first use and
 * caches them in volatile fields.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.sportasset.SmallAsset;
import se.pelviren.bonnier.sportasset.SmallSeriesAsset;
import se.pelviren.bonnier.graphql.type.CustomType;

/**
 * Holds no per-instance state beyond the empty variables, so every instance describes the same
 * request, and the parsed data type and the wrapped result type are both Data.
 */
public final class GetFavoritesListQuery implements Query<GetFavoritesListQuery.Data, GetFavoritesListQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class reads or checks its value.
   */
  public static final String OPERATION_ID = "4194935ad57cfa84e2752ce6cf5c81860073b8ac5b8423f05c7c8fca85e75bb8";

  /**
   * Request text returned by queryDocument(). The two inline fragments choose which named fragment
   * applies to each item by its runtime type, and the fragment definitions follow the query so the
   * spreads have something to resolve to. The mappers below expect this shape: __typename at every
   * level, and items whose fields sit beside __typename rather than nested under a fragment key.
   */
  public static final String QUERY_DOCUMENT = "query GetFavoritesList {\n"
      + "  favorites {\n"
      + "    __typename\n"
      + "    id\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ... on Asset {\n"
      + "        ...SmallAsset\n"
      + "      }\n"
      + "      ... on Series {\n"
      + "        ...SmallSeriesAsset\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment SmallAsset on Asset {\n"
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
      + "}\n"
      + "fragment SmallSeriesAsset on Series {\n"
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
   * Its name matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "GetFavoritesList";
    }
  };

  /**
   * The query declares no variables, so the library's shared empty set is used and never changes.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Identity, because the query's raw data type and its wrapped result type are the same Data
   * class.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new DataMapper on each call. Each mapper holds only its child mappers and no parse
   * state, so a fresh one costs little.
   */
  @Override public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query takes no variables. The constructor is package-private, so
   * code outside the package has to go through builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GetFavoritesListQuery build() {
      return new GetFavoritesListQuery();
    }
  }

  /**
   * The favorites object. __typename and id must be present, while items is optional, as the
   * fourth argument of forList is true, and so may be null.
   */
  public static final class Favorites {
    /**
     * Marshaller and mapper read this array by position: 0 is __typename, 1 is id as the ID custom
     * type, 2 is items. Reordering it changes which field each index refers to.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final List<FavoriteItem> items;

    /**
     * Null until the first toString call, which builds the string once. Later calls return the
     * cached text even if the list passed in has since changed.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is a legal value and cannot mark the
     * not-yet-computed state.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * checkNotNull throws a NullPointerException carrying the given message when __typename or id
     * is null. The items reference is stored as given, and null is allowed.
     */
    public Favorites(String __typename, String id,
        List<FavoriteItem> items) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public List<FavoriteItem> items() {
      return this.items;
    }

    /**
     * Writes the fields in the same order as $responseFields. Each list element is written through
     * its own marshaller, so Asset, Series and fallback items each serialise their own shape.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Favorites.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) Favorites.this.id);
          writer.writeList($responseFields[2], Favorites.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter.write receives a raw List, so the cast restores the element type before
              // each item's marshaller is called.
              for (FavoriteItem item : (List<FavoriteItem>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Favorites{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Favorites) {
        Favorites that = (Favorites) o;
        // __typename and id need no null check because the constructor rejects null for both. Only
        // items is compared in a null-aware way.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiplies by 1000003 and then XORs in each field, in declaration order; int overflow
      // simply wraps. A null items contributes 0. The result is computed once and reused because
      // the flag stays set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class FavoritesMapper implements ResponseFieldMapper<Favorites> {
      /**
       * One item mapper is shared by every element of the list. It holds only sub-mappers, so
       * reusing it carries no state from one element to the next.
       */
      final FavoriteItem.FavoriteItemMapper itemFieldMapper = new FavoriteItem.FavoriteItemMapper();

      @Override
      public Favorites map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type is read through readCustomType and cast to String. A value of any
        // other class would throw ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each element is opened as an object by the ListItemReader and then handed to
        // FavoriteItemMapper, which picks the concrete item class.
        final List<FavoriteItem> items = reader.readList($responseFields[2],
            new ResponseReader.ListReader<FavoriteItem>() {
              @Override
              public FavoriteItem read(ResponseReader.ListItemReader reader) {
                return reader.readObject(new ResponseReader.ObjectReader<FavoriteItem>() {
                  @Override
                  public FavoriteItem read(ResponseReader reader) {
                    return itemFieldMapper.map(reader);
                  }
                });
              }
             });
        return new Favorites(__typename, id, items);
      }
    }
  }

  /**
   * Root of the response. Its only field, favorites, is declared optional, so a response without
   * favorites still yields a Data whose favorites() returns null.
   */
  public static final class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("favorites", "favorites", null, true, Collections.emptyList())
    };

    /**
     * Marked deprecated, yet this field and its accessor are the only route from Data to the
     * parsed favorites.
     */
    @Deprecated final Favorites favorites;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Deprecated Favorites favorites) {
      this.favorites = favorites;
    }

    @Deprecated
    public Favorites favorites() {
      return this.favorites;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null favorites is written as null rather than calling a marshaller on it.
          writer.writeObject($responseFields[0], Data.this.favorites != null ? Data.this.favorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "favorites=" + favorites
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.favorites == null) ? (that.favorites == null) : this.favorites.equals(that.favorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With favorites null the hash is 1 × 1000003 XOR 0 = 1000003. Otherwise the favorites hash
      // is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (favorites == null) ? 0 : favorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Favorites.FavoritesMapper favoritesFieldMapper = new Favorites.FavoritesMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader runs only for a present object. Data's constructor takes the null that
        // results when favorites is absent.
        final Favorites favorites = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Favorites>() {
          @Override
          public Favorites read(ResponseReader reader) {
            return favoritesFieldMapper.map(reader);
          }
        });
        return new Data(favorites);
      }
    }
  }

  /**
   * Item whose type matched the Series inline fragment. Its fields live in a SeriesFragments
   * wrapper, and both the type name and the wrapper must be non-null.
   */
  public static final class AsSeries implements FavoriteItem {
    /**
     * Index 1 is a fragment field conditioned on the type list ["Series"], and readConditional
     * uses it to hand the item's type name to the fragment mapper.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    final AsSeries.SeriesFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsSeries(String __typename, AsSeries.SeriesFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AsSeries.SeriesFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsSeries.this.__typename);
          // Fragment fields are written into the same writer, right after __typename, so they come
          // out flat on the item rather than under a nested key.
          AsSeries.this.fragments.marshaller().marshal(writer);
        }
      };
    }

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
     * Holds the SmallSeriesAsset fragment, or null when the item's type is not one of that
     * fragment's possible types.
     */
    public static final class SeriesFragments {
      final SmallSeriesAsset smallSeriesAsset;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public SeriesFragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SmallSeriesAsset smallSeriesAsset = SeriesFragments.this.smallSeriesAsset;
            // When the fragment was not read, nothing beyond __typename is written for this item.
            if (smallSeriesAsset != null) {
              smallSeriesAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallSeriesAsset=" + smallSeriesAsset
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SeriesFragments) {
          SeriesFragments that = (SeriesFragments) o;
          return ((this.smallSeriesAsset == null) ? (that.smallSeriesAsset == null) : this.smallSeriesAsset.equals(that.smallSeriesAsset));
        }
        return false;
      }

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

      public static final class SeriesFragmentsMapper {
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        /**
         * Forwards to mapFragments, which throws no checked exception even though this method
         * declares IOException.
         */
        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }

        /**
         * conditionalType is the type name the reader passes in. For example, "Series" leads to a
         * filled SeriesFragments only if SmallSeriesAsset.POSSIBLE_TYPES contains "Series";
         * otherwise the wrapper holds null.
         */
        public SeriesFragments mapFragments(ResponseReader reader, String conditionalType) {
          SmallSeriesAsset smallSeriesAsset = null;
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          return new SeriesFragments(smallSeriesAsset);
        }
      }
    }

    public static final class AsSeriesMapper implements ResponseFieldMapper<AsSeries> {
      final SeriesFragments.SeriesFragmentsMapper fragmentsFieldMapper = new SeriesFragments.SeriesFragmentsMapper();

      @Override
      public AsSeries map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader calls back with the item's type name, and that name decides whether the
        // fragment is read.
        final SeriesFragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<SeriesFragments>() {
          @Override
          public SeriesFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new AsSeries(__typename, fragments);
      }
    }
  }

  /**
   * Fallback for an item that matched neither inline fragment. Only __typename is kept, so any
   * other fields are dropped, and marshalling writes just that one field.
   */
  public static final class AsFavorite implements FavoriteItem {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsFavorite(String __typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsFavorite.this.__typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsFavorite{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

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

    public static final class AsFavoriteMapper implements ResponseFieldMapper<AsFavorite> {
      @Override
      public AsFavorite map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new AsFavorite(__typename);
      }
    }
  }

  /**
   * Item whose type matched the Asset inline fragment. It is built the same way as AsSeries, but
   * carries SmallAsset fields.
   */
  public static final class AsAsset implements FavoriteItem {
    /**
     * Index 1 is the fragment field conditioned on ["Asset"] that readConditional uses below.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    final AsAsset.AssetFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public AsAsset(String __typename, AsAsset.AssetFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public AsAsset.AssetFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], AsAsset.this.__typename);
          // As for series items, the fragment's fields are written flat into the item beside
          // __typename.
          AsAsset.this.fragments.marshaller().marshal(writer);
        }
      };
    }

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
     * Holds the SmallAsset fragment, or null when the item's type is not among
     * SmallAsset.POSSIBLE_TYPES.
     */
    public static final class AssetFragments {
      final SmallAsset smallAsset;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public AssetFragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final SmallAsset smallAsset = AssetFragments.this.smallAsset;
            // When the fragment is absent, only __typename is written for the item.
            if (smallAsset != null) {
              smallAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "smallAsset=" + smallAsset
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AssetFragments) {
          AssetFragments that = (AssetFragments) o;
          return ((this.smallAsset == null) ? (that.smallAsset == null) : this.smallAsset.equals(that.smallAsset));
        }
        return false;
      }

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

      public static final class AssetFragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        public Object map(ResponseReader reader, String conditionalType) throws IOException {
          return mapFragments(reader, conditionalType);
        }

        /**
         * The SmallAsset fields are read from the item's own reader only when conditionalType is
         * in SmallAsset.POSSIBLE_TYPES. Otherwise the result is a wrapper around null, which
         * AsAsset accepts because the wrapper itself is non-null.
         */
        public AssetFragments mapFragments(ResponseReader reader, String conditionalType) {
          SmallAsset smallAsset = null;
          if (SmallAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          return new AssetFragments(smallAsset);
        }
      }
    }

    public static final class AsAssetMapper implements ResponseFieldMapper<AsAsset> {
      final AssetFragments.AssetFragmentsMapper fragmentsFieldMapper = new AssetFragments.AssetFragmentsMapper();

      @Override
      public AsAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final AssetFragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AssetFragments>() {
          @Override
          public AssetFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new AsAsset(__typename, fragments);
      }
    }
  }

  /**
   * Common type for the elements of Favorites.items. Callers tell the cases apart by checking for
   * AsAsset, AsSeries or AsFavorite.
   */
  public interface FavoriteItem {
    ResponseFieldMarshaller marshaller();

    /**
     * Chooses the concrete item class by testing the item's __typename against each inline
     * fragment in turn.
     */
    final class FavoriteItemMapper implements ResponseFieldMapper<FavoriteItem> {
      final AsAsset.AsAssetMapper asAssetFieldMapper = new AsAsset.AsAssetMapper();

      final AsSeries.AsSeriesMapper asSeriesFieldMapper = new AsSeries.AsSeriesMapper();

      final AsFavorite.AsFavoriteMapper asFavoriteFieldMapper = new AsFavorite.AsFavoriteMapper();

      @Override
      public FavoriteItem map(ResponseReader reader) {
        // Tried first. readConditional returns null when the type name is not in ["Asset"], and
        // the null check below depends on that.
        AsAsset asAsset = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new ResponseReader.ConditionalTypeReader<AsAsset>() {
          @Override
          public AsAsset read(String conditionalType, ResponseReader reader) {
            return asAssetFieldMapper.map(reader);
          }
        });

        if (asAsset != null) {
          return asAsset;
        }

        // Tried only after the Asset case failed. For an item typed "Series", asAsset is null and
        // this call yields the AsSeries.
        AsSeries asSeries = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new ResponseReader.ConditionalTypeReader<AsSeries>() {
          @Override
          public AsSeries read(String conditionalType, ResponseReader reader) {
            return asSeriesFieldMapper.map(reader);
          }
        });

        if (asSeries != null) {
          return asSeries;
        }

        // Any type name that is neither Asset nor Series lands here, so this method always returns
        // an item, holding at least its __typename.
        return asFavoriteFieldMapper.map(reader);
      }
    }

    /**
     * Type name as sent in the response. Every implementation requires it to be non-null.
     */
    String __typename();
  }
}
