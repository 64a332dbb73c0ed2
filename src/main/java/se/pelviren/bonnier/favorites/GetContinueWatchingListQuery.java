/*
 * Defines a GraphQL query with no arguments that fetches a continue-watching list and turns the
 * JSON response into immutable value objects. On read, the Apollo runtime calls
 * responseFieldMapper(). DataMapper then reads the optional continueWatching object through
 * ContinueWatchingMapper, which reads each list entry through ItemMapper, which reads the optional
 * asset through AssetMapper, whose FragmentsMapper passes the asset fields to the
 * SmallPersonalizedAsset mapper. Each marshaller walks the same tree the other way to write a
 * response out. Every nested type keeps a static $responseFields array whose index order its
 * mapper and marshaller both depend on, and caches its toString and hashCode after the first call.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import se.pelviren.bonnier.sportasset.SmallPersonalizedAsset;
import se.pelviren.bonnier.graphql.type2.ScalarType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Data is both the raw and the wrapped result type of the Query, so wrapData has nothing to
 * convert and returns its argument.
 */
public final class GetContinueWatchingListQuery implements Query<GetContinueWatchingListQuery.Data, GetContinueWatchingListQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    /**
     * operationId() returns this same string as a separate literal, so a change to one must be
     * made to the other as well.
     */
    public static final String OPERATION_ID = "583e0b6fd52241081a10f480e123c3139c5841807e635e247ec141e07c934246";
    public static final String QUERY_DOCUMENT;
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "GetContinueWatchingList";
        }
    };
    /**
     * The query document declares no variables, so every instance shares the library's
     * EMPTY_VARIABLES instead of carrying its own.
     */
    private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

    public GetContinueWatchingListQuery() {
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Duplicates OPERATION_ID as a literal rather than returning the constant.
     */
    public String operationId() {
        return "583e0b6fd52241081a10f480e123c3139c5841807e635e247ec141e07c934246";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity conversion, since the raw and wrapped types are the same.
     */
    public GetContinueWatchingListQuery.Data wrapData(GetContinueWatchingListQuery.Data data) {
        return data;
    }

    public com.apollographql.apollo.api.Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Each call builds a fresh DataMapper, whose field initializers in turn create the whole chain
     * of child mappers down to SmallPersonalizedAsset.
     */
    public ResponseFieldMapper<GetContinueWatchingListQuery.Data> responseFieldMapper() {
        return new GetContinueWatchingListQuery.Data.DataMapper();
    }

    /**
     * The Builder constructor is package-private, so outside this package builder() or the public
     * constructor are the ways to get an instance.
     */
    public static GetContinueWatchingListQuery.Builder builder() {
        return new GetContinueWatchingListQuery.Builder();
    }

    static {
        // Requests continueWatching with its items and each item's asset, and appends the
        // SmallPersonalizedAsset fragment text so the sent document is complete. The names
        // selected for continueWatching, items and asset must match the names in the
        // $responseFields arrays below, or the mappers will not find their data.
        QUERY_DOCUMENT = "query GetContinueWatchingList {\n  continueWatching {\n    __typename\n    id\n    items {\n      __typename\n      id\n      asset {\n        __typename\n        ...SmallPersonalizedAsset\n      }\n    }\n  }\n}\nfragment SmallPersonalizedAsset on Asset {\n  __typename\n  id\n  title\n  landscape\n  poster\n  seasonNumber\n  episodeNumber\n  productGroups\n  parentalGuidance\n  category\n  type\n  description\n  year\n  genre\n  cinemascope\n  startTime\n  series {\n    __typename\n    id\n    type\n  }\n  progress {\n    __typename\n    percent\n    position\n    duration\n    remaining\n  }\n  league\n  hometeam {\n    __typename\n    logo\n  }\n  awayteam {\n    __typename\n    logo\n  }\n}";
    }

    /**
     * One asset in a list entry, holding only its __typename plus the fields gathered through the
     * fragment.
     */
    public static final class Asset {
        /**
         * Index 0 is the __typename string and index 1 the fragment spread; map and marshal both
         * address them by these positions.
         */
        static final ResponseField[] $responseFields;
        final String __typename;
        final GetContinueWatchingListQuery.Asset.Fragments fragments;
        /**
         * Lazily cached results of toString and hashCode. Every field they read is final, so the
         * cached values stay correct once computed, and a race between threads at worst computes
         * the same value twice.
         */
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Asset(String __typename, GetContinueWatchingListQuery.Asset.Fragments fragments) {
            // Both parts are required, so construction fails at once on null rather than later in
            // equals or hashCode.
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (GetContinueWatchingListQuery.Asset.Fragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GetContinueWatchingListQuery.Asset.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets the fragment write its own fields into the same writer, so
         * on output the fragment fields sit flat in the asset object beside __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetContinueWatchingListQuery.Asset.$responseFields[0], GetContinueWatchingListQuery.Asset.this.__typename);
                    GetContinueWatchingListQuery.Asset.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Asset{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof GetContinueWatchingListQuery.Asset) {
                GetContinueWatchingListQuery.Asset that = (GetContinueWatchingListQuery.Asset)o;
                // No null checks are needed here because the constructor rejects null for both
                // fields.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        /**
         * Mixes each field by multiplying by 1000003 and XOR-ing in the field hash. For __typename
         * "A" (hash 65) the first step gives 1 * 1000003 ^ 65 = 999938, before the next
         * multiplication.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag as true also sees the finished hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The fragment entry is limited to the "Asset" type name, which is what the reader
            // compares against when it chooses whether to read the fragment.
            $responseFields = new ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Asset"}))};
        }

        /**
         * Stateless between calls apart from the reused FragmentsMapper, so one AssetMapper can
         * map many assets.
         */
        public static final class AssetMapper implements ResponseFieldMapper<GetContinueWatchingListQuery.Asset> {
            final GetContinueWatchingListQuery.Asset.Fragments.FragmentsMapper fragmentsFieldMapper = new GetContinueWatchingListQuery.Asset.Fragments.FragmentsMapper();

            public AssetMapper() {
            }

            public GetContinueWatchingListQuery.Asset map(ResponseReader reader) {
                String __typename = reader.readString(GetContinueWatchingListQuery.Asset.$responseFields[0]);
                // readConditional gets the concrete type name of this object from the response and
                // passes it in as conditionalType, so FragmentsMapper can decide whether the
                // fragment applies.
                GetContinueWatchingListQuery.Asset.Fragments fragments = (GetContinueWatchingListQuery.Asset.Fragments)reader.readConditional(GetContinueWatchingListQuery.Asset.$responseFields[1], new ResponseReader.ConditionalTypeReader<GetContinueWatchingListQuery.Asset.Fragments>() {
                    public GetContinueWatchingListQuery.Asset.Fragments read(String conditionalType, ResponseReader reader) {
                        return AssetMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                // Fails in the constructor if either the type name or the fragments came back
                // null.
                return new GetContinueWatchingListQuery.Asset(__typename, fragments);
            }
        }

        /**
         * Groups the named fragments spread on an asset; here there is just one.
         */
        public static final class Fragments {
            final SmallPersonalizedAsset smallPersonalizedAsset;
            private volatile String $toString;
            private volatile int $hashCode;
            private volatile boolean $hashCodeMemoized;

            public Fragments(SmallPersonalizedAsset smallPersonalizedAsset) {
                this.smallPersonalizedAsset = (SmallPersonalizedAsset)Utils.checkNotNull(smallPersonalizedAsset, "smallPersonalizedAsset == null");
            }

            public SmallPersonalizedAsset smallPersonalizedAsset() {
                return this.smallPersonalizedAsset;
            }

            /**
             * The fragment writes its fields directly into the writer it is given, the one that
             * belongs to the enclosing Asset, rather than into a nested object.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        SmallPersonalizedAsset smallPersonalizedAsset = GetContinueWatchingListQuery.Asset.Fragments.this.smallPersonalizedAsset;
                        if(smallPersonalizedAsset != null) {
                            smallPersonalizedAsset.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{smallPersonalizedAsset=" + this.smallPersonalizedAsset + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else if(o instanceof GetContinueWatchingListQuery.Asset.Fragments) {
                    GetContinueWatchingListQuery.Asset.Fragments that = (GetContinueWatchingListQuery.Asset.Fragments)o;
                    // Equality depends only on the fragment value, which the constructor
                    // guarantees is non-null.
                    return this.smallPersonalizedAsset.equals(that.smallPersonalizedAsset);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the hash is (1 * 1000003) ^
                    // smallPersonalizedAsset.hashCode().
                    h ^= this.smallPersonalizedAsset.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Called from AssetMapper's conditional reader with the type name already resolved.
             */
            public static final class FragmentsMapper {
                final SmallPersonalizedAsset.SmallPersonalizedAssetMapper smallPersonalizedAssetFieldMapper = new SmallPersonalizedAsset.SmallPersonalizedAssetMapper();

                public FragmentsMapper() {
                }

                /**
                 * Reads from the same reader as the asset itself, because the fragment fields
                 * appear beside __typename and not under a field of their own.
                 */
                public GetContinueWatchingListQuery.Asset.Fragments map(ResponseReader reader, String conditionalType) {
                    // The fragment is only read when the concrete type is one it applies to
                    SmallPersonalizedAsset smallPersonalizedAsset = null;
                    if(SmallPersonalizedAsset.POSSIBLE_TYPES.contains(conditionalType)) {
                        smallPersonalizedAsset = this.smallPersonalizedAssetFieldMapper.map(reader);
                    }

                    // smallPersonalizedAsset is still null here when conditionalType is not in
                    // SmallPersonalizedAsset.POSSIBLE_TYPES, and that null is what Utils.checkNotNull receives.
                    return new GetContinueWatchingListQuery.Asset.Fragments((SmallPersonalizedAsset) Utils.checkNotNull(smallPersonalizedAsset, "smallPersonalizedAsset == null"));
                }
            }
        }
    }

    /**
     * One entry of the continue-watching list: a required __typename and id, and an asset that may
     * be absent.
     */
    public static final class Item {
        static final ResponseField[] $responseFields;
        final String __typename;
        final String id;
        @Deprecated
        final GetContinueWatchingListQuery.Asset asset;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * __typename and id must be non-null. asset may be null because its response field is
         * declared optional.
         */
        public Item(String __typename, String id, @Deprecated GetContinueWatchingListQuery.Asset asset) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.id = (String)Utils.checkNotNull(id, "id == null");
            // asset is stored directly, without the Utils.checkNotNull call that __typename and id go through.
            // For that reason equals, hashCode and the marshaller all accept null for it.
            this.asset = asset;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        @Deprecated
        public GetContinueWatchingListQuery.Asset asset() {
            return this.asset;
        }

        /**
         * Writes fields in $responseFields order: __typename as a string, id as an ID custom
         * scalar, then asset as a nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetContinueWatchingListQuery.Item.$responseFields[0], GetContinueWatchingListQuery.Item.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField)GetContinueWatchingListQuery.Item.$responseFields[1], (Object)GetContinueWatchingListQuery.Item.this.id);
                    // Passes a null marshaller when there is no asset, so the asset field is still
                    // written, with a null value.
                    writer.writeObject(GetContinueWatchingListQuery.Item.$responseFields[2], GetContinueWatchingListQuery.Item.this.asset != null?GetContinueWatchingListQuery.Item.this.asset.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", id=" + this.id + ", asset=" + this.asset + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof GetContinueWatchingListQuery.Item) {
                GetContinueWatchingListQuery.Item that = (GetContinueWatchingListQuery.Item)o;
                // The asset comparison treats two missing assets as equal and a missing asset as
                // unequal to a present one.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.asset == null?that.asset == null:this.asset.equals(that.asset));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // A missing asset adds 0, so an item with no asset still gets a stable hash.
                h ^= this.asset == null?0:this.asset.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // id is declared with ScalarType.ID, so the reader and writer go through the
            // custom-type path for it. Only the asset field (index 2) is marked optional (true).
            $responseFields = new ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", (Map)null, false, ScalarType.ID, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forObject("asset", "asset", (Map)null, true, Collections.emptyList())};
        }

        public static final class ItemMapper implements ResponseFieldMapper<GetContinueWatchingListQuery.Item> {
            final GetContinueWatchingListQuery.Asset.AssetMapper assetFieldMapper = new GetContinueWatchingListQuery.Asset.AssetMapper();

            public ItemMapper() {
            }

            /**
             * Reads the three fields in the same index order the marshaller uses to write them.
             */
            public GetContinueWatchingListQuery.Item map(ResponseReader reader) {
                String __typename = reader.readString(GetContinueWatchingListQuery.Item.$responseFields[0]);
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField)GetContinueWatchingListQuery.Item.$responseFields[1]);
                // The nested ObjectReader is used only when the asset object is present; an absent
                // optional asset leaves asset null.
                GetContinueWatchingListQuery.Asset asset = (GetContinueWatchingListQuery.Asset)reader.readObject(GetContinueWatchingListQuery.Item.$responseFields[2], new ResponseReader.ObjectReader<GetContinueWatchingListQuery.Asset>() {
                    public GetContinueWatchingListQuery.Asset read(ResponseReader reader) {
                        return (GetContinueWatchingListQuery.Asset)ItemMapper.this.assetFieldMapper.map(reader);
                    }
                });
                // Throws here if the response lacks __typename or id, since the constructor checks
                // both.
                return new GetContinueWatchingListQuery.Item(__typename, id, asset);
            }
        }
    }

    /**
     * The continue-watching container: required __typename and id, plus an optional list of items.
     */
    public static final class ContinueWatching {
        static final ResponseField[] $responseFields;
        final String __typename;
        final String id;
        final List<GetContinueWatchingListQuery.Item> items;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * items is stored as given, with no null check and no copy, so whatever list the caller
         * passes is what equals, hashCode and toString see.
         */
        public ContinueWatching(String __typename, String id, List<GetContinueWatchingListQuery.Item> items) {
            this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
            this.id = (String)Utils.checkNotNull(id, "id == null");
            this.items = items;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public List<GetContinueWatchingListQuery.Item> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetContinueWatchingListQuery.ContinueWatching.$responseFields[0], GetContinueWatchingListQuery.ContinueWatching.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField)GetContinueWatchingListQuery.ContinueWatching.$responseFields[1], (Object)GetContinueWatchingListQuery.ContinueWatching.this.id);
                    // Each list element is written as a nested object through that item's own
                    // marshaller, keeping the list order.
                    writer.writeList(GetContinueWatchingListQuery.ContinueWatching.$responseFields[2], GetContinueWatchingListQuery.ContinueWatching.this.items, new ResponseWriter.ListWriter() {
                        // The items parameter is the list passed to writeList, the same list as
                        // this.items.
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                GetContinueWatchingListQuery.Item item = (GetContinueWatchingListQuery.Item)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "ContinueWatching{__typename=" + this.__typename + ", id=" + this.id + ", items=" + this.items + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof GetContinueWatchingListQuery.ContinueWatching) {
                GetContinueWatchingListQuery.ContinueWatching that = (GetContinueWatchingListQuery.ContinueWatching)o;
                // A null items list equals only another null items list; otherwise the List.equals
                // element-by-element comparison decides.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.items == null?that.items == null:this.items.equals(that.items));
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // A null list adds 0. Because items is not copied, the memoized hash is taken from
                // the list as it was at the first call.
                h ^= this.items == null?0:this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // items (index 2) is an optional list, so a response without it gives a null list
            // rather than an error.
            $responseFields = new ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", (Map)null, false, ScalarType.ID, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forList("items", "items", (Map)null, true, Collections.emptyList())};
        }

        public static final class ContinueWatchingMapper implements ResponseFieldMapper<GetContinueWatchingListQuery.ContinueWatching> {
            final GetContinueWatchingListQuery.Item.ItemMapper itemFieldMapper = new GetContinueWatchingListQuery.Item.ItemMapper();

            public ContinueWatchingMapper() {
            }

            /**
             * Reads __typename and id first, then the list, in the same index order the marshaller
             * writes.
             */
            public GetContinueWatchingListQuery.ContinueWatching map(ResponseReader reader) {
                String __typename = reader.readString(GetContinueWatchingListQuery.ContinueWatching.$responseFields[0]);
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) GetContinueWatchingListQuery.ContinueWatching.$responseFields[1]);
                // Two levels of reader: the ListReader is invoked per element, and for each one an
                // ObjectReader delegates to the shared ItemMapper.
                List<GetContinueWatchingListQuery.Item> items = reader.readList(GetContinueWatchingListQuery.ContinueWatching.$responseFields[2], new ResponseReader.ListReader<GetContinueWatchingListQuery.Item>() {
                    public GetContinueWatchingListQuery.Item read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<GetContinueWatchingListQuery.Item>() {
                            public GetContinueWatchingListQuery.Item read(ResponseReader reader) {
                                return (GetContinueWatchingListQuery.Item)ContinueWatchingMapper.this.itemFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Fails in the constructor if __typename or id is missing; a missing list passes
                // through as null.
                return new GetContinueWatchingListQuery.ContinueWatching(__typename, id, items);
            }
        }
    }

    /**
     * Root of the response tree, holding the single top-level continueWatching field.
     */
    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Optional top-level object. Data builds this array in its field initializer rather than
         * in a static block as the other types do.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("continueWatching", "continueWatching", (Map)null, true, Collections.emptyList())};
        final GetContinueWatchingListQuery.ContinueWatching continueWatching;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        /**
         * Accepts null, which stands for a response where continueWatching was absent or null.
         */
        public Data(GetContinueWatchingListQuery.ContinueWatching continueWatching) {
            this.continueWatching = continueWatching;
        }

        public GetContinueWatchingListQuery.ContinueWatching continueWatching() {
            return this.continueWatching;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Writes a null value for continueWatching when it is absent, so the key is
                    // still present in the output.
                    writer.writeObject(Data.$responseFields[0], GetContinueWatchingListQuery.Data.this.continueWatching != null?GetContinueWatchingListQuery.Data.this.continueWatching.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Data{continueWatching=" + this.continueWatching + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof GetContinueWatchingListQuery.Data) {
                GetContinueWatchingListQuery.Data that = (GetContinueWatchingListQuery.Data)o;
                // Two Data objects with no continueWatching are equal to each other.
                return this.continueWatching == null?that.continueWatching == null:this.continueWatching.equals(that.continueWatching);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // With continueWatching null the hash is 1 * 1000003 ^ 0 = 1000003, so all such
                // Data objects share that hash.
                h ^= this.continueWatching == null?0:this.continueWatching.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<GetContinueWatchingListQuery.Data> {
            final GetContinueWatchingListQuery.ContinueWatching.ContinueWatchingMapper continueWatchingFieldMapper = new GetContinueWatchingListQuery.ContinueWatching.ContinueWatchingMapper();

            public DataMapper() {
            }

            /**
             * Entry point that the runtime reaches through responseFieldMapper(); it starts the
             * read chain down the tree.
             */
            public GetContinueWatchingListQuery.Data map(ResponseReader reader) {
                GetContinueWatchingListQuery.ContinueWatching continueWatching = (GetContinueWatchingListQuery.ContinueWatching)reader.readObject(GetContinueWatchingListQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetContinueWatchingListQuery.ContinueWatching>() {
                    public GetContinueWatchingListQuery.ContinueWatching read(ResponseReader reader) {
                        return (GetContinueWatchingListQuery.ContinueWatching)DataMapper.this.continueWatchingFieldMapper.map(reader);
                    }
                });
                return new GetContinueWatchingListQuery.Data(continueWatching);
            }
        }
    }

    /**
     * Holds no settings, since the query takes no variables; it exists only to produce instances.
     */
    public static final class Builder {
        Builder() {
        }

        /**
         * Returns a new, independent query on every call.
         */
        public GetContinueWatchingListQuery build() {
            return new GetContinueWatchingListQuery();
        }
    }
}
