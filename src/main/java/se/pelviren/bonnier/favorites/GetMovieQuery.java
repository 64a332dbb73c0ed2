/*
 * Describes one GraphQL query that fetches an asset by id, along with the MovieAsset fragment
 * fields, and turns the response into typed objects. GetMovieQuery holds the query text, the
 * operation id and name, and a Variables instance that is built once in the constructor, either
 * directly or through Builder. Variables supplies the argument values both as a map and through an
 * InputFieldMarshaller. Responses are read top-down: DataMapper reads the nullable asset,
 * AssetMapper reads __typename and then the conditional fragment, and FragmentsMapper hands the
 * reader to the MovieAsset2 mapper. The marshallers write the same fields back in that order.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import se.pelviren.bonnier.sportasset.MovieAsset2;
import se.pelviren.bonnier.graphql.type2.ScalarType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetMovieQuery implements Query<GetMovieQuery.Data, GetMovieQuery.Data, GetMovieQuery.Variables> {
    /**
     * Fixed identifier of the operation, kept as an opaque string and returned unchanged by
     * operationId().
     */
    public static final String OPERATION_ID = "13446b9572621e89db519096dfb40bc8690dd984401c8d20d33703d863d0879f";
    /**
     * The required id selects the asset. The optional group-id list is forwarded only as the
     * promotedProducts argument inside the fragment, so it affects just that part of the
     * selection. The top-level names asset and __typename must match those declared in the
     * $responseFields arrays below, because those arrays are what the mappers read.
     */
    public static final String QUERY_DOCUMENT = "query GetMovie($id: ID!, $subscriptionProductGroupIds: [ID!]) {\n"
            + "  asset(id: $id) {\n"
            + "    __typename\n"
            + "    ...MovieAsset\n"
            + "  }\n"
            + "}\n"
            + "fragment MovieAsset on Asset {\n"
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
     * One shared anonymous instance, returned by name() for every query object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetMovie";
        }
    };

    /**
     * Built once by the constructor and never replaced, so variables() hands back the same
     * instance each time.
     */
    private final Variables variables;

    /**
     * Both arguments go through Utils.checkNotNull with their "== null" messages before Variables is built.
     */
    public GetMovieQuery(String id, com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
        this.variables = new Variables(id, subscriptionProductGroupIds);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Response data and wrapped data are the same type here, so wrapping returns its argument
     * unchanged.
     */
    public Data wrapData(Data data) {
        return data;
    }

    public Variables variables() {
        return this.variables;
    }

    /**
     * Returns a fresh DataMapper on each call, and each one builds its own AssetMapper and
     * FragmentsMapper chain, so no mapper instance is shared between calls.
     */
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Insertion order is kept, so id always comes first and the group ids, when present, come
         * second. The map is filled only in the constructor and is exposed read-only by
         * valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final String id;
        private final com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds;

        Variables(String id, com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
            this.id = id;
            this.subscriptionProductGroupIds = subscriptionProductGroupIds;
            this.valueMap.put("id", id);
            // Only a defined input is passed on as a variable
            if (subscriptionProductGroupIds.defined) {
                // An input made by fromNullable(null) counts as defined, so the key is added with
                // a null value. An absent input leaves the key out entirely; a builder whose list
                // setter is never called therefore yields a one-entry map holding only id.
                this.valueMap.put("subscriptionProductGroupIds", subscriptionProductGroupIds.value);
            }
        }

        public String id() {
            return this.id;
        }

        public com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds() {
            return this.subscriptionProductGroupIds;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the map, so callers cannot add or remove variables
            // through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same variables as valueMap, but typed: id goes out as the ID custom
            // scalar, and the list goes out only when its input is defined.
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", ScalarType.ID, Variables.this.id);
                    if (Variables.this.subscriptionProductGroupIds.defined) {
                        // When the input is defined but holds null, writeList gets a null
                        // ListWriter, so the variable is sent as an explicit null instead of being
                        // left out. A non-null list writes each element in order as an ID scalar;
                        // for example ["a","b"] yields two ID items.
                        writer.writeList("subscriptionProductGroupIds", Variables.this.subscriptionProductGroupIds.value != null ? new InputFieldWriter.ListWriter() {
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String groupId : Variables.this.subscriptionProductGroupIds.value) {
                                    listItemWriter.writeCustom(ScalarType.ID, groupId);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Declares a single field, asset, whose id argument refers to the query variable named id
         * rather than holding a literal value. The true flag marks the field optional, which is
         * why asset may be null throughout Data.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("asset", "asset", Collections.unmodifiableMap(new UnmodifiableMapBuilder(1).put("id", Collections.unmodifiableMap(new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build())).build()), true, Collections.emptyList())};
        /**
         * These caches for hashCode and toString are filled on first use from the final asset
         * field and reused afterwards. Because they are volatile, a value written by one thread is
         * visible to others.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final Asset asset;

        public Data(Asset asset) {
            this.asset = asset;
        }

        public Asset asset() {
            return this.asset;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null asset is written as a null object rather than skipped, which matches
                    // the optional field definition.
                    writer.writeObject(Data.$responseFields[0], Data.this.asset != null ? Data.this.asset.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{asset=" + this.asset + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object other) {
            // Two Data objects are equal when both assets are null, or when Asset.equals reports
            // the two assets equal.
            boolean equal = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data data = (Data) other;
            if (this.asset == null) {
                if (data.asset != null) {
                    equal = false;
                }
                return equal;
            }
            if (!this.asset.equals(data.asset)) {
                equal = false;
            }
            return equal;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null asset the result is 1000003 ^ 0 = 1000003. Otherwise the asset's
                // hash is XORed with 1000003.
                this.$hashCode = 1000003 ^ (this.asset == null ? 0 : this.asset.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per DataMapper and reused by each map call on that mapper.
             */
            final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

            public Data map(ResponseReader reader) {
                // The nested asset object is handed to the shared AssetMapper. Its result, or null
                // for an absent asset, becomes the sole constructor argument.
                return new Data(reader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Asset>() {
                    public Asset read(ResponseReader reader) {
                        return DataMapper.this.assetFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    public static final class Asset {
        /**
         * Index 0 reads the required __typename string. Index 1 is a fragment condition on the
         * same __typename key that applies only to type Asset. AssetMapper reads them in that
         * order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Asset"}))};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final String __typename;
        /**
         * Never null, because the constructor rejects a null value; marshaller, equals and
         * hashCode therefore use it without checks.
         */
        private final Fragments fragments;

        public static final class Fragments {
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            private transient volatile String $toString;
            final MovieAsset2 movieAsset;

            public static final class FragmentsMapper {
                /**
                 * One MovieAsset2 mapper, reused for every mapFragments call on this
                 * FragmentsMapper.
                 */
                final MovieAsset2.MovieAssetMapper movieAssetFieldMapper = new MovieAsset2.MovieAssetMapper();

                // Untyped entry point that delegates to mapFragments
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return mapFragments(reader, conditionalType);
                }

                /**
                 * conditionalType is the __typename value that AssetMapper passes in through
                 * readConditional.
                 */
                public Fragments mapFragments(ResponseReader reader, String conditionalType) {
                    MovieAsset2 movieAsset = null;
                    // When conditionalType is not in MovieAsset2.POSSIBLE_TYPES, movieAsset stays
                    // null. It is then passed to Utils.checkNotNull with the "movieAsset == null" message, as the
                    // constructor also does.
                    if (MovieAsset2.POSSIBLE_TYPES.contains(conditionalType)) {
                        movieAsset = this.movieAssetFieldMapper.map(reader);
                    }
                    return new Fragments(Utils.checkNotNull(movieAsset, "movieAsset == null"));
                }
            }

            public Fragments(MovieAsset2 movieAsset) {
                // Rejecting null here is what lets equals and hashCode dereference movieAsset
                // directly.
                this.movieAsset = Utils.checkNotNull(movieAsset, "movieAsset == null");
            }

            public MovieAsset2 movieAsset() {
                return this.movieAsset;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if (Fragments.this.movieAsset != null) {
                            // The fragment's fields are written straight into the enclosing
                            // writer, at the same level as __typename, not as a nested object.
                            Fragments.this.movieAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{movieAsset=" + this.movieAsset + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object other) {
                if (other == this) {
                    return true;
                }
                if (other instanceof Fragments) {
                    // Equality depends only on the MovieAsset2 value, since Fragments carries no
                    // other state.
                    return this.movieAsset.equals(((Fragments) other).movieAsset);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // The fragment hash is XORed with 1000003; for example, a movieAsset hash of 0
                    // gives 1000003.
                    this.$hashCode = this.movieAsset.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public Asset(String typename, Fragments fragments) {
            // Both parts are required, and a null __typename fails here with the "__typename ==
            // null" message.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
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
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Asset.$responseFields[0], Asset.this.__typename);
                    // __typename is written first, then the fragment writes its own fields into
                    // the same writer.
                    Asset.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Asset{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof Asset) {
                Asset asset = (Asset) other;
                // Both the typename and the fragments must match; a mismatch in either makes the
                // assets unequal.
                if (!this.__typename.equals(asset.__typename) || !this.fragments.equals(asset.fragments)) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The multiplication can overflow int and then wraps silently. The result only has
                // to agree with equals, which compares the same two fields.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class AssetMapper implements ResponseFieldMapper<Asset> {
            final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            public Asset map(ResponseReader reader) {
                // __typename is read first and then passed as conditionalType to the fragment
                // reader, so the fragment is mapped only when that name is in
                // MovieAsset2.POSSIBLE_TYPES. Otherwise FragmentsMapper rejects the null fragment.
                return new Asset(reader.readString(Asset.$responseFields[0]), reader.readConditional(Asset.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return AssetMapper.this.fragmentsFieldMapper.mapFragments(reader, conditionalType);
                    }
                }));
            }
        }
    }

    public static final class Builder {
        /**
         * Stays null until id(...) is called, and build() refuses to proceed while it is still
         * null.
         */
        private String id;
        /**
         * With neither setter called, the value from Input.absent() is used.
         * subscriptionProductGroupIds(list) replaces it with Input.fromNullable(list), whatever list is.
         */
        private com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds = com.apollographql.apollo.api.Input.absent();

        Builder() {
        }

        public Builder id(String id) {
            // No null check is made here, so a null id is caught only when build() runs.
            this.id = id;
            return this;
        }

        public Builder subscriptionProductGroupIds(List<String> list) {
            // For example, subscriptionProductGroupIds(null) gives a defined input with a null
            // value, which Variables sends as an explicit null. The absent default instead leaves
            // the variable out.
            this.subscriptionProductGroupIds = com.apollographql.apollo.api.Input.fromNullable(list);
            return this;
        }

        public Builder subscriptionProductGroupIdsInput(com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
            // Unlike the list setter, this one passes its argument through Utils.checkNotNull with the
            // "subscriptionProductGroupIds == null" message.
            this.subscriptionProductGroupIds = Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
            return this;
        }

        public GetMovieQuery build() {
            // id has no default. build() makes the same Utils.checkNotNull call the constructor makes, before
            // construction.
            Utils.checkNotNull(this.id, "id == null");
            // The constructor repeats both null checks. The Input field is never null at this
            // point, because its default and both setters always store a non-null Input.
            return new GetMovieQuery(this.id, this.subscriptionProductGroupIds);
        }
    }
}
