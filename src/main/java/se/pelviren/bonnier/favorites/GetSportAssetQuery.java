/*
 * Builds and runs a GraphQL query that fetches one asset by id, and maps the reply into immutable
 * value objects. The Builder collects the required id and two optional ID lists, which are then
 * frozen into Variables. Variables exposes them both as a map and as a marshaller that writes each
 * value as an ID scalar. A response is read by DataMapper, which passes to AssetMapper and then
 * FragmentsMapper, so the result nests as Data, then Asset, then Fragments, then SportDetailAsset.
 * The marshallers walk the same tree in reverse to write the objects back out.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import se.pelviren.bonnier.sportasset.SportDetailAsset;
import se.pelviren.bonnier.graphql.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query whose raw response type and wrapped result type are both Data, so no conversion is needed
 * between them; the variables are fixed when the query is constructed.
 */
public final class GetSportAssetQuery
    implements Query<GetSportAssetQuery.Data, GetSportAssetQuery.Data, GetSportAssetQuery.Variables> {
  /**
   * Opaque identifier handed out by operationId(); it is a fixed constant and is not computed from
   * QUERY_DOCUMENT at runtime.
   */
  public static final String OPERATION_ID = "02cb90eb85861eddb17085d99d7604cd647d4ddffe14fe94ce5628c0170a10e6";

  /**
   * Only $id is required; the two list variables feed only the promotedProducts arguments inside
   * the SportDetailAsset fragment. The top-level shape (asset, then __typename, then the fragment
   * spread) must match the fields that Data and Asset read in their $responseFields.
   */
  public static final String QUERY_DOCUMENT = "query GetSportAsset($id: ID!, $ppvIds: [ID!], $subscriptionProductGroupIds: [ID!]) {\n"
      + "  asset(id: $id) {\n"
      + "    __typename\n"
      + "    ...SportDetailAsset\n"
      + "  }\n"
      + "}\n"
      + "fragment SportDetailAsset on Asset {\n"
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
      + "}\n"
      + "fragment RelatedSportAsset on Asset {\n"
      + "  __typename\n"
      + "  id\n"
      + "  type\n"
      + "  title\n"
      + "  league\n"
      + "  description\n"
      + "  productGroups\n"
      + "  landscape\n"
      + "  startTime\n"
      + "  liveEventEnd\n"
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
      + "}";

  /**
   * The name returned here matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetSportAsset";
    }
  };

  private final GetSportAssetQuery.Variables variables;

  /**
   * All three arguments must be non-null. An unused list is passed as an absent Input, never as
   * null.
   */
  public GetSportAssetQuery(String id, Input<List<String>> ppvIds,
      Input<List<String>> subscriptionProductGroupIds) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(ppvIds, "ppvIds == null");
    Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
    variables = new GetSportAssetQuery.Variables(id, ppvIds, subscriptionProductGroupIds);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public GetSportAssetQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is built on each call; it holds only its sub-mappers and keeps no state from
   * one response to the next.
   */
  @Override
  public ResponseFieldMapper<GetSportAssetQuery.Data> responseFieldMapper() {
    return new GetSportAssetQuery.Data.DataMapper();
  }

  /**
   * Identity, because Data is both the response type and the wrapped type.
   */
  @Override
  public Data wrapData(GetSportAssetQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The id has no default and is checked only in build(); both lists start absent, so any list
   * left unset is left out of the variables entirely.
   */
  public static final class Builder {
    private String id;

    private Input<List<String>> ppvIds = Input.absent();

    private Input<List<String>> subscriptionProductGroupIds = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Input.fromNullable turns a null list into an absent Input. A call with null therefore leaves
     * ppvIds out of the request instead of sending it as null.
     */
    public Builder ppvIds(List<String> ppvIds) {
      this.ppvIds = Input.fromNullable(ppvIds);
      return this;
    }

    public Builder subscriptionProductGroupIds(
        List<String> subscriptionProductGroupIds) {
      // Same null-to-absent rule as ppvIds(List).
      this.subscriptionProductGroupIds = Input.fromNullable(subscriptionProductGroupIds);
      return this;
    }

    /**
     * Takes the Input as given, so an Input that is defined but holds a null value is kept, and
     * the variable is later written as an explicit null. Only the Input reference itself must be
     * non-null.
     */
    public Builder ppvIdsInput(Input<List<String>> ppvIds) {
      this.ppvIds = Utils.checkNotNull(ppvIds, "ppvIds == null");
      return this;
    }

    public Builder subscriptionProductGroupIdsInput(
        Input<List<String>> subscriptionProductGroupIds) {
      this.subscriptionProductGroupIds = Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
      return this;
    }

    /**
     * Without this check, a missing id would only fail later, in the constructor's own check.
     */
    public GetSportAssetQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new GetSportAssetQuery(id, ppvIds, subscriptionProductGroupIds);
    }
  }

  /**
   * Immutable holder for the three variables, which are exposed both as typed accessors and as a
   * name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final Input<List<String>> ppvIds;

    private final Input<List<String>> subscriptionProductGroupIds;

    /**
     * Insertion-ordered, so valueMap() lists the entries as id first, then ppvIds, then
     * subscriptionProductGroupIds. The field is transient and is filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, Input<List<String>> ppvIds,
        Input<List<String>> subscriptionProductGroupIds) {
      this.id = id;
      this.ppvIds = ppvIds;
      this.subscriptionProductGroupIds = subscriptionProductGroupIds;
      // id is always added. Each list is added only when its Input is defined, so a builder given
      // only ppvIds yields the map {id, ppvIds} with no subscriptionProductGroupIds key.
      this.valueMap.put("id", id);
      if (ppvIds.defined) {
        this.valueMap.put("ppvIds", ppvIds.value);
      }
      if (subscriptionProductGroupIds.defined) {
        this.valueMap.put("subscriptionProductGroupIds", subscriptionProductGroupIds.value);
      }
    }

    public String id() {
      return id;
    }

    public Input<List<String>> ppvIds() {
      return ppvIds;
    }

    public Input<List<String>> subscriptionProductGroupIds() {
      return subscriptionProductGroupIds;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes id as a custom ID scalar, then each defined list. Absent lists write nothing, which
      // keeps the output in step with valueMap().
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, id);
          if (ppvIds.defined) {
            // A defined Input with a null value writes the key with a null list writer, which
            // sends an explicit null. A non-null list writes each element as an ID.
            writer.writeList("ppvIds", ppvIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : ppvIds.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
          if (subscriptionProductGroupIds.defined) {
            // Same three cases as ppvIds: absent writes nothing, defined null writes an explicit
            // null, and a list writes each element as an ID.
            writer.writeList("subscriptionProductGroupIds", subscriptionProductGroupIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : subscriptionProductGroupIds.value) {
                  listItemWriter.writeCustom(CustomType.ID, $item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Root of the response; the asset it holds may be null.
   */
  public static final class Data implements Operation.Data {
    /**
     * A single object field "asset" whose id argument is bound to the $id variable rather than to
     * a literal value; the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("asset", "asset", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build()))
    .build()), true, Collections.emptyList())
    };

    final Asset asset;

    /**
     * Lazily filled caches. They are volatile, so a race between threads at worst computes the
     * same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Asset asset) {
      this.asset = asset;
    }

    public Asset asset() {
      return this.asset;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null asset is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[0], asset != null ? asset.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both assets are null or the assets are equal.
        return ((this.asset == null) ? (that.asset == null) : this.asset.equals(that.asset));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, a null asset gives h = 1 * 1000003 ^ 0 = 1000003. The flag is set after the
      // value, so a reader that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (asset == null) ? 0 : asset.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one AssetMapper and reuses it for every response this mapper reads.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader maps the asset object through the shared AssetMapper, and the
        // resulting Data wraps whatever asset the read returns.
        final Asset asset = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Asset>() {
          @Override
          public Asset read(ResponseReader reader) {
            return assetFieldMapper.map(reader);
          }
        });
        return new Data(asset);
      }
    }
  }

  /**
   * The asset's runtime type name, plus the fragment data selected for that type.
   */
  public static final class Asset {
    /**
     * Index 0 reads __typename as a required string. Index 1 is a fragment condition limited to
     * the type "Asset"; its reader receives the typename value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, Fragments fragments) {
      // Both parts are required, so equals and hashCode can dereference them without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the typename, then writes the fragment's fields into the same writer, so they
          // come out flat beside __typename rather than as a nested object.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        return (this.__typename.equals(that.__typename)) && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded into h in turn: multiply by 1000003, then XOR in the field's hash,
        // so the field order changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the SportDetailAsset fragment data for one asset; the constructor requires that data
     * to be non-null.
     */
    public static final class Fragments {
      final SportDetailAsset sportDetailAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(SportDetailAsset sportDetailAsset) {
        this.sportDetailAsset = Utils.checkNotNull(sportDetailAsset, "sportDetailAsset == null");
      }

      public SportDetailAsset sportDetailAsset() {
        return this.sportDetailAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Reads the field once into a local before testing it for null and marshalling it.
            final SportDetailAsset $sportDetailAsset = sportDetailAsset;
            if ($sportDetailAsset != null) {
              $sportDetailAsset.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "sportDetailAsset=" + sportDetailAsset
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
          return this.sportDetailAsset.equals(that.sportDetailAsset);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sportDetailAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        final SportDetailAsset.SportDetailAssetMapper sportDetailAssetFieldMapper = new SportDetailAsset.SportDetailAssetMapper();

        /**
         * conditionalType is the __typename value that readConditional hands over.
         */
        public Fragments map(ResponseReader reader,
            String conditionalType) {
          SportDetailAsset sportDetailAsset = null;
          // The fragment is mapped only when the typename is one of
          // SportDetailAsset.POSSIBLE_TYPES. For any other typename the value stays null, and the
          // check below then throws, so mapping that asset fails instead of building Fragments
          // without data.
          if (SportDetailAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            sportDetailAsset = sportDetailAssetFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(sportDetailAsset, "sportDetailAsset == null"));
        }
      }
    }

    public static final class AssetMapper implements ResponseFieldMapper<Asset> {
      /**
       * Reused for every asset this mapper reads.
       */
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Asset map(ResponseReader reader) {
        // Read first because the conditional read that follows depends on the typename.
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives the typename and the same reader positioned on the asset object,
        // so the fragment fields are read from the same level as __typename.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Asset(__typename, fragments);
      }
    }
  }
}
