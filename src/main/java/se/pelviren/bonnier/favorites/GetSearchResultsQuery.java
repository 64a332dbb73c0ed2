/*
 * Builds a GraphQL search query for sport, movie and series items and turns its response into
 * immutable value objects. A caller creates the query through the constructor or the Builder,
 * which stores q and an optional limit in Variables; Variables exposes them as a map and writes
 * them through an InputFieldMarshaller. To read a response, responseFieldMapper hands back a
 * DataMapper, which reads search through SearchMapper, which reads each viewable through
 * ViewableMapper; that mapper tries the Asset branch, then the Series branch, then falls back to
 * an object holding only __typename. Each value class can write itself back through its marshaller
 * and caches its toString and hashCode after the first call.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.SmallAsset;
import se.pelviren.bonnier.sportasset.SmallSeriesAsset;

public final class GetSearchResultsQuery implements Query<GetSearchResultsQuery.Data, GetSearchResultsQuery.Data, GetSearchResultsQuery.Variables> {
  /**
   * Returned as is by operationId(); nothing in this class computes or checks this value against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID =
      "23bc783189868e9b3d385d8562d9cb7c40f3700c2d0c6164dbb86930e0347e0a";

  /**
   * The type argument is a literal "sport,movie,series" in the text, not a variable, and
   * Data.$responseFields repeats the same literal in its argument map, so a change to one must be
   * made in the other. The SmallAsset and SmallSeriesAsset fragment definitions are appended so
   * that the text sent is complete on its own.
   */
  public static final String QUERY_DOCUMENT = "query GetSearchResults($q: String!, $limit: Int) {\n"
      + "  search(q: $q, limit: $limit, type: \"sport,movie,series\") {\n"
      + "    __typename\n"
      + "    totalHits\n"
      + "    viewables {\n"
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
   * A single anonymous instance shared by every query; its name matches the operation name
   * declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSearchResults";
    }
  };

  /**
   * Set once in the constructor and returned by variables(); there is no way to change q or limit
   * after construction.
   */
  private final GetSearchResultsQuery.Variables variables;

  /**
   * Both values go through Utils.checkNotNull before Variables is built, so a Variables instance is never created
   * from this constructor without that check.
   */
  public GetSearchResultsQuery(String q, Input<Integer> limit) {
    Utils.checkNotNull(q, "q == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new GetSearchResultsQuery.Variables(q, limit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetSearchResultsQuery.Data wrapData(GetSearchResultsQuery.Data data) {
    // The parsed Data is returned unchanged, which is why the query's data type and its wrapped
    // type are the same class in the Query generics.
    return data;
  }

  @Override
  public GetSearchResultsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetSearchResultsQuery.Data> responseFieldMapper() {
    // A new DataMapper is made on each call, and each one builds its own chain of SearchMapper,
    // ViewableMapper and fragment mappers.
    return new GetSearchResultsQuery.Data.DataMapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    private String q;

    /**
     * Starts as Input.absent(), so a Builder on which neither limit setter is called yields
     * Variables with no "limit" entry, and the marshaller writes no limit.
     */
    private Input<Integer> limit = Input.absent();

    Builder() {
    }

    /**
     * No check here; a null q is only rejected when build() runs.
     */
    public Builder q(String q) {
      this.q = q;
      return this;
    }

    /**
     * A null here goes straight to Input.fromNullable and is not checked, unlike limitInput, which runs its
     * argument through Utils.checkNotNull.
     */
    public Builder limit(Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    /**
     * Lets the caller pass a ready Input, such as Input.absent() to undo an earlier limit(...)
     * call and leave limit out of the request.
     */
    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * q has no default, so build() applies the same Utils.checkNotNull check as the constructor before creating
     * the query.
     */
    public GetSearchResultsQuery build() {
      Utils.checkNotNull(q, "q == null");
      return new GetSearchResultsQuery(q, limit);
    }
  }

  /**
   * Holds the two query variables and, built once in the constructor, the map that valueMap()
   * exposes.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String q;

    private final Input<Integer> limit;

    /**
     * A LinkedHashMap keeps insertion order, so entries come out as q and then limit; transient
     * keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String q, Input<Integer> limit) {
      this.q = q;
      this.limit = limit;
      // q is put unconditionally, even when null, since only the public constructor and build()
      // check it.
      this.valueMap.put("q", q);
      // limit is added only when limit.defined is set; otherwise the map holds q alone.
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public String q() {
      return q;
    }

    public Input<Integer> limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, so callers cannot add or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("q", q);
          // Uses the same limit.defined test as the constructor, so the written variables and
          // valueMap() agree: with limit = Input.absent(), both carry q alone.
          if (limit.defined) {
            writer.writeInt("limit", (Integer) limit.value);
          }
        }
      };
    }
  }

  /**
   * Data class represents GraphQL response
   * <pre>
   * {
   *    search: Search
   * }
   * </pre>
   */
  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * A single entry, read and written by position 0. The argument map binds q and limit as
     * Variable references by name and passes type as the fixed literal; the true flag marks search
     * as optional, so it may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("search", "search", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(3)
          .put("q", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "q").build()))
          .put("limit", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit").build()))
          .put("type", "sport,movie,series")
          .build()), true, Collections.emptyList())
    };

    /**
     * The constructor does no null check, so search can be null; marshaller, toString, equals and
     * hashCode all handle that case.
     */
    final Search search;

    /**
     * Built on first toString() from final fields; volatile makes the stored string visible to
     * other threads, and a race at worst builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written; because both are volatile, a thread that sees true here
     * also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Search search) {
      this.search = search;
    }

    public Search search() {
      return this.search;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null search is written with a null marshaller rather than skipped, so the output
          // still carries the search key.
          writer.writeObject($responseFields[0], search != null ? search.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "search=" + search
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
        return ((this.search == null) ? (that.search == null) : this.search.equals(that.search));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Start at 1, multiply by 1000003, then XOR the field's hash; with search null this gives
        // 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (search == null) ? 0 : search.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every map call.
       */
      final Search.SearchMapper searchFieldMapper = new Search.SearchMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader only delegates to searchFieldMapper on the nested object's reader; the
        // result goes into Data even when null.
        final Search search = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Search>() {
          @Override
          public Search read(ResponseReader reader) {
            return searchFieldMapper.map(reader);
          }
        });
        return new Data(search);
      }
    }
  }

  /**
   * <pre>
   * {
   *    __typename: String!
   *    totalHits: Int
   *    viewables: [Viewable]
   * }
   * </pre>
   */
  public static final class Search {
    /**
     * Order matters: marshaller and SearchMapper address these by index 0, 1 and 2. Only
     * __typename has optional set to false; totalHits and viewables may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("totalHits", "totalHits", null, true, Collections.emptyList()),
      ResponseField.forList("viewables", "viewables", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer totalHits;

    /**
     * Marked deprecated, but it is still read, written, compared and hashed like the other fields.
     */
    @Deprecated
    final List<Viewable> viewables;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.checkNotNull; totalHits and viewables may be null, and equals and
     * hashCode handle both cases.
     */
    public Search(String __typename, Integer totalHits, @Deprecated List<Viewable> viewables) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.totalHits = totalHits;
      this.viewables = viewables;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalHits() {
      return this.totalHits;
    }

    @Deprecated
    public List<Viewable> viewables() {
      return this.viewables;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalHits);
          writer.writeList($responseFields[2], viewables, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item is cast to Viewable and written with its own marshaller, so an AsAsset,
              // AsSeries or AsViewable item each writes its own set of fields.
              for (Viewable item : (List<Viewable>) items) {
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
        $toString = "Search{"
          + "__typename=" + __typename + ", "
          + "totalHits=" + totalHits + ", "
          + "viewables=" + viewables
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Search) {
        Search that = (Search) o;
        // __typename is compared without a null guard because the constructor has already rejected
        // null; the other two fields use null-aware comparisons.
        return (this.__typename.equals(that.__typename))
         && ((this.totalHits == null) ? (that.totalHits == null) : this.totalHits.equals(that.totalHits))
         && ((this.viewables == null) ? (that.viewables == null) : this.viewables.equals(that.viewables));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field in turn is mixed in by multiplying by 1000003 and then XOR-ing its hash, so
        // the field order changes the result; null fields contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (totalHits == null) ? 0 : totalHits.hashCode();
        h *= 1000003;
        h ^= (viewables == null) ? 0 : viewables.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SearchMapper implements ResponseFieldMapper<Search> {
      final Viewable.ViewableMapper viewableFieldMapper = new Viewable.ViewableMapper();

      @Override
      public Search map(ResponseReader reader) {
        // Reads in the same order as $responseFields; the __typename value passes the non-null
        // check in the Search constructor only if the response supplies it.
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalHits = reader.readInt($responseFields[1]);
        // Each list element is read as an object and passed to ViewableMapper, which decides
        // whether it becomes an AsAsset, AsSeries or AsViewable.
        final List<Viewable> viewables = reader.readList($responseFields[2], new ResponseReader.ListReader<Viewable>() {
          @Override
          public Viewable read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Viewable>() {
              @Override
              public Viewable read(ResponseReader reader) {
                return viewableFieldMapper.map(reader);
              }
            });
          }
        });
        return new Search(__typename, totalHits, viewables);
      }
    }
  }

  /**
   * <pre>
   * Fragment Interface
   * </pre>
   */
  public interface Viewable {
    String __typename();

    ResponseFieldMarshaller marshaller();

    /**
     * Holds one mapper per branch, each built once and reused. map tests Asset before Series, and
     * only when neither matches does it read the bare __typename.
     */
    final class ViewableMapper implements ResponseFieldMapper<Viewable> {
      final AsAsset.AsAssetMapper asAssetFieldMapper = new AsAsset.AsAssetMapper();

      final AsSeries.AsSeriesMapper asSeriesFieldMapper = new AsSeries.AsSeriesMapper();

      final AsViewable.AsViewableMapper asViewableFieldMapper = new AsViewable.AsViewableMapper();

      @Override
      public Viewable map(ResponseReader reader) {
        // The inline-fragment field carries the type condition "Asset"; a null result is taken to
        // mean the object is not an Asset, and the next branch is tried.
        AsAsset asAsset = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new ResponseReader.ConditionalTypeReader<AsAsset>() {
          @Override
          public AsAsset read(String conditionalType, ResponseReader reader) {
            return asAssetFieldMapper.map(reader);
          }
        });
        if (asAsset != null) {
          return asAsset;
        }
        // Reached only when the Asset branch returned null; the same pattern is used with the type
        // condition "Series".
        AsSeries asSeries = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Series")), new ResponseReader.ConditionalTypeReader<AsSeries>() {
          @Override
          public AsSeries read(String conditionalType, ResponseReader reader) {
            return asSeriesFieldMapper.map(reader);
          }
        });
        if (asSeries != null) {
          return asSeries;
        }
        // A viewable whose __typename matches neither branch becomes an AsViewable, keeping only
        // its type name and none of its other fields.
        return asViewableFieldMapper.map(reader);
      }
    }
  }

  /**
   * <pre>
   * Asset (Viewable)
   * </pre>
   */
  public final static class AsAsset implements Viewable {
    /**
     * Entry 0 reads the type name; entry 1 is the fragment field with an "Asset" condition that
     * AsAssetMapper passes to readConditional so the matching type reaches mapFragments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    /**
     * Never null because of the constructor check, though the SmallAsset inside it may be null.
     */
    private final AsAssetFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAsset(String __typename, AsAssetFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Field is mandatory. Return the concrete type name implementing the interface
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    public AsAssetFragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment writes into the same writer as __typename, so SmallAsset's fields sit
          // beside __typename rather than under a nested key.
          fragments.marshaller().marshal(writer);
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
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Search.hashCode, over two non-null fields: h = ((1 * 1000003) ^ __typename
      // hash) * 1000003 ^ fragments hash.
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

    public static final class AsAssetMapper implements ResponseFieldMapper<AsAsset> {
      final AsAssetFragments.AsAssetFragmentsMapper fragmentsFieldMapper = new AsAssetFragments.AsAssetFragmentsMapper();

      @Override
      public AsAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // conditionalType, the type name the reader matched, is passed on to mapFragments; a null
        // result here would fail the non-null check in the AsAsset constructor.
        final AsAssetFragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsAssetFragments>() {
          @Override
          public AsAssetFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new AsAsset(__typename, fragments);
      }
    }

    public static final class AsAssetFragments {
      final SmallAsset smallAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public AsAssetFragments(SmallAsset smallAsset) {
        this.smallAsset = smallAsset;
      }

      public SmallAsset smallAsset() {
        return this.smallAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When no SmallAsset was mapped, nothing is written, leaving only the __typename that
            // AsAsset wrote.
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
        if (o instanceof AsAssetFragments) {
          AsAssetFragments that = (AsAssetFragments) o;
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

      public static final class AsAssetFragmentsMapper {
        final SmallAsset.SmallAssetMapper smallAssetFieldMapper = new SmallAsset.SmallAssetMapper();

        /**
         * Returns the same AsAssetFragments as mapFragments, typed as Object.
         */
        public Object map(ResponseReader reader, String __typename) throws IOException {
          return mapFragments(reader, __typename);
        }

        public AsAssetFragments mapFragments(ResponseReader reader, String __typename) {
          SmallAsset smallAsset = null;
          // SmallAsset is read only when the type name is in SmallAsset.POSSIBLE_TYPES; otherwise
          // it stays null, yet a non-null AsAssetFragments is still returned, so AsAsset's
          // constructor check passes.
          if (SmallAsset.POSSIBLE_TYPES.contains(__typename)) {
            smallAsset = smallAssetFieldMapper.map(reader);
          }
          return new AsAssetFragments(smallAsset);
        }
      }
    }
  }

  /**
   * <pre>
   * Series (Viewable)
   * </pre>
   */
  public final static class AsSeries implements Viewable {
    /**
     * Same layout as AsAsset.$responseFields, with the fragment entry conditioned on "Series".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Series"))
    };

    final String __typename;

    /**
     * Never null because of the constructor check, though the SmallSeriesAsset inside it may be
     * null.
     */
    private final AsSeriesFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsSeries(String __typename, AsSeriesFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    /**
     * Field is mandatory. Return the concrete type name implementing the interface
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    public AsSeriesFragments fragments() {
      return this.fragments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // As in AsAsset, the fragment's fields are written flat into the same writer after
          // __typename.
          fragments.marshaller().marshal(writer);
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
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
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

    public static final class AsSeriesMapper implements ResponseFieldMapper<AsSeries> {
      final AsSeriesFragments.AsSeriesFragmentsMapper fragmentsFieldMapper = new AsSeriesFragments.AsSeriesFragmentsMapper();

      @Override
      public AsSeries map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the matched type name on to mapFragments; the AsSeries constructor rejects a null
        // result.
        final AsSeriesFragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<AsSeriesFragments>() {
          @Override
          public AsSeriesFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new AsSeries(__typename, fragments);
      }
    }

    public static final class AsSeriesFragments {
      final SmallSeriesAsset smallSeriesAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public AsSeriesFragments(SmallSeriesAsset smallSeriesAsset) {
        this.smallSeriesAsset = smallSeriesAsset;
      }

      public SmallSeriesAsset smallSeriesAsset() {
        return this.smallSeriesAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // An absent fragment writes nothing, so only __typename is emitted for this object.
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
        if (o instanceof AsSeriesFragments) {
          AsSeriesFragments that = (AsSeriesFragments) o;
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

      public static final class AsSeriesFragmentsMapper {
        /**
         * Built once per fragments mapper and reused on each mapFragments call.
         */
        final SmallSeriesAsset.Mapper smallSeriesAssetFieldMapper = new SmallSeriesAsset.Mapper();

        public Object map(ResponseReader reader, String __typename) throws IOException {
          return mapFragments(reader, __typename);
        }

        public AsSeriesFragments mapFragments(ResponseReader reader, String __typename) {
          SmallSeriesAsset smallSeriesAsset = null;
          // Reads SmallSeriesAsset only when the type name is in SmallSeriesAsset.POSSIBLE_TYPES;
          // otherwise the fragments object holds null.
          if (SmallSeriesAsset.POSSIBLE_TYPES.contains(__typename)) {
            smallSeriesAsset = smallSeriesAssetFieldMapper.map(reader);
          }
          return new AsSeriesFragments(smallSeriesAsset);
        }
      }
    }
  }

  /**
   * Fallback for viewables of any type other than Asset or Series; it carries only the type name
   * and writes only that back.
   */
  public final static class AsViewable implements Viewable {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsViewable(String __typename) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    /**
     * Field is mandatory. Return the concrete type name implementing the interface
     */
    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsViewable{"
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
      if (o instanceof AsViewable) {
        AsViewable that = (AsViewable) o;
        return (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field the hash is 1000003 ^ __typename.hashCode(); for a type name whose hash
        // is 0 it would be 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsViewableMapper implements ResponseFieldMapper<AsViewable> {
      @Override
      public AsViewable map(ResponseReader reader) {
        // Only __typename is read; any other fields in the object are ignored, and a missing type
        // name fails the non-null check in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        return new AsViewable(__typename);
      }
    }
  }
}
