package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.a.b.g;
import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.i;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;
import se.pelviren.bonnier.sportasset.SmallPersonalizedAsset;
import se.pelviren.bonnier.graphql.type2.ScalarType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GetContinueWatchingListQuery implements i<GetContinueWatchingListQuery.Data, GetContinueWatchingListQuery.Data, com.apollographql.apollo.a.g.b_2> {
    /**
     * operationId() returns this same literal. Change both together so the constant and the method
     * stay in agreement.
     */
    public static final String OPERATION_ID = "583e0b6fd52241081a10f480e123c3139c5841807e635e247ec141e07c934246";
    public static final String QUERY_DOCUMENT;
    public static final h OPERATION_NAME = new h() {
        public String name() {
            return "GetContinueWatchingList";
        }
    };
    /**
     * The query document declares no variables. Every instance therefore shares this one value,
     * and Builder has nothing to set.
     */
    private final com.apollographql.apollo.a.g.b_2 variables = com.apollographql.apollo.a.g.a;

    public GetContinueWatchingListQuery() {
    }

    public h name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return "583e0b6fd52241081a10f480e123c3139c5841807e635e247ec141e07c934246";
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the response type and the wrapped type, so it is returned unchanged.
     */
    public GetContinueWatchingListQuery.Data wrapData(GetContinueWatchingListQuery.Data data) {
        return data;
    }

    public com.apollographql.apollo.a.g.b_2 variables() {
        return this.variables;
    }

    public l<GetContinueWatchingListQuery.Data> responseFieldMapper() {
        return new GetContinueWatchingListQuery.Data.DataMapper();
    }

    public static GetContinueWatchingListQuery.Builder builder() {
        return new GetContinueWatchingListQuery.Builder();
    }

    static {
        // The selection set here must stay in step with the $responseFields arrays of Data,
        // ContinueWatching, Item and Asset. The mappers and marshallers below index those arrays
        // by position, so the document, the arrays and the index numbers have to change together.
        QUERY_DOCUMENT = "query GetContinueWatchingList {\n  continueWatching {\n    __typename\n    id\n    items {\n      __typename\n      id\n      asset {\n        __typename\n        ...SmallPersonalizedAsset\n      }\n    }\n  }\n}\nfragment SmallPersonalizedAsset on Asset {\n  __typename\n  id\n  title\n  landscape\n  poster\n  seasonNumber\n  episodeNumber\n  productGroups\n  parentalGuidance\n  category\n  type\n  description\n  year\n  genre\n  cinemascope\n  startTime\n  series {\n    __typename\n    id\n    type\n  }\n  progress {\n    __typename\n    percent\n    position\n    duration\n    remaining\n  }\n  league\n  hometeam {\n    __typename\n    logo\n  }\n  awayteam {\n    __typename\n    logo\n  }\n}";
    }

    /**
     * One asset inside an Item. Apart from __typename, all its data comes through the
     * SmallPersonalizedAsset fragment held in Fragments.
     */
    public static final class Asset {
        static final k[] $responseFields;
        final String __typename;
        final GetContinueWatchingListQuery.Asset.Fragments fragments;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Asset(String __typename, GetContinueWatchingListQuery.Asset.Fragments fragments) {
            this.__typename = (String)g.a(__typename, "__typename == null");
            this.fragments = (GetContinueWatchingListQuery.Asset.Fragments)g.a(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GetContinueWatchingListQuery.Asset.Fragments fragments() {
            return this.fragments;
        }

        public m marshaller() {
            return new m() {
                public void marshal(o writer) {
                    // __typename is written first, and then the fragment's marshaller writes its
                    // fields into the same writer. Asset writes nothing else of its own.
                    writer.a(GetContinueWatchingListQuery.Asset.$responseFields[0], GetContinueWatchingListQuery.Asset.this.__typename);
                    GetContinueWatchingListQuery.Asset.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            // The string is built once and then cached. A race can build it twice, but both
            // results are equal because the fields it reads are final.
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
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                // Each field is folded in by multiplying by 1000003 and then XOR-ing the field's
                // hash. Int overflow wraps silently and is part of the result. Because of this,
                // changing the field order changes the hash.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                // $hashCode is written before the volatile $hashCodeMemoized flag, so a thread
                // that sees the flag set also sees the stored hash. Swapping these two lines could
                // let another thread return 0. Two threads may both compute the value, which does
                // no harm because every input is final.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Entry 1 exists so that AssetMapper's callback receives a conditional type name.
            // FragmentsMapper checks that name against SmallPersonalizedAsset.POSSIBLE_TYPES.
            $responseFields = new k[]{com.apollographql.apollo.a.k.a("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.a.k.b("__typename", "__typename", Arrays.asList(new String[]{"Asset"}))};
        }

        public static final class AssetMapper implements l<GetContinueWatchingListQuery.Asset> {
            final GetContinueWatchingListQuery.Asset.Fragments.FragmentsMapper fragmentsFieldMapper = new GetContinueWatchingListQuery.Asset.Fragments.FragmentsMapper();

            public AssetMapper() {
            }

            public GetContinueWatchingListQuery.Asset map(n reader) {
                // Indexes follow the order of $responseFields: 0 is __typename and 1 is the
                // fragment entry. The marshaller uses the same positions.
                String __typename = reader.a(GetContinueWatchingListQuery.Asset.$responseFields[0]);
                GetContinueWatchingListQuery.Asset.Fragments fragments = (GetContinueWatchingListQuery.Asset.Fragments)reader.a(GetContinueWatchingListQuery.Asset.$responseFields[1], new n.a_2<GetContinueWatchingListQuery.Asset.Fragments>() {
                    public GetContinueWatchingListQuery.Asset.Fragments read(String conditionalType, n reader) {
                        return AssetMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetContinueWatchingListQuery.Asset(__typename, fragments);
            }
        }

        public static final class Fragments {
            final SmallPersonalizedAsset smallPersonalizedAsset;
            private volatile String $toString;
            private volatile int $hashCode;
            private volatile boolean $hashCodeMemoized;

            public Fragments(SmallPersonalizedAsset smallPersonalizedAsset) {
                this.smallPersonalizedAsset = (SmallPersonalizedAsset)g.a(smallPersonalizedAsset, "smallPersonalizedAsset == null");
            }

            public SmallPersonalizedAsset smallPersonalizedAsset() {
                return this.smallPersonalizedAsset;
            }

            public m marshaller() {
                return new m() {
                    public void marshal(o writer) {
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
                    return this.smallPersonalizedAsset.equals(that.smallPersonalizedAsset);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.smallPersonalizedAsset.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class FragmentsMapper {
                final SmallPersonalizedAsset.SmallPersonalizedAssetMapper smallPersonalizedAssetFieldMapper = new SmallPersonalizedAsset.SmallPersonalizedAssetMapper();

                public FragmentsMapper() {
                }

                public GetContinueWatchingListQuery.Asset.Fragments map(n reader, String conditionalType) {
                    // The fragment is only read when the concrete type is one it applies to
                    SmallPersonalizedAsset smallPersonalizedAsset = null;
                    if(SmallPersonalizedAsset.POSSIBLE_TYPES.contains(conditionalType)) {
                        smallPersonalizedAsset = this.smallPersonalizedAssetFieldMapper.map(reader);
                    }

                    // smallPersonalizedAsset is still null here when conditionalType is not in
                    // SmallPersonalizedAsset.POSSIBLE_TYPES, and that null is what g.a receives.
                    return new GetContinueWatchingListQuery.Asset.Fragments((SmallPersonalizedAsset) g.a(smallPersonalizedAsset, "smallPersonalizedAsset == null"));
                }
            }
        }
    }

    public static final class Item {
        static final k[] $responseFields;
        final String __typename;
        final String id;
        @Deprecated
        final GetContinueWatchingListQuery.Asset asset;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Item(String __typename, String id, @Deprecated GetContinueWatchingListQuery.Asset asset) {
            this.__typename = (String)g.a(__typename, "__typename == null");
            this.id = (String)g.a(id, "id == null");
            // asset is stored directly, without the g.a call that __typename and id go through.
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

        public m marshaller() {
            return new m() {
                public void marshal(o writer) {
                    writer.a(GetContinueWatchingListQuery.Item.$responseFields[0], GetContinueWatchingListQuery.Item.this.__typename);
                    writer.a((k.c)GetContinueWatchingListQuery.Item.$responseFields[1], (Object)GetContinueWatchingListQuery.Item.this.id);
                    writer.a(GetContinueWatchingListQuery.Item.$responseFields[2], GetContinueWatchingListQuery.Item.this.asset != null?GetContinueWatchingListQuery.Item.this.asset.marshaller():null);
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
                h ^= this.asset == null?0:this.asset.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            $responseFields = new k[]{com.apollographql.apollo.a.k.a("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.a.k.a("id", "id", (Map)null, false, ScalarType.ID, Collections.emptyList()), com.apollographql.apollo.a.k.a("asset", "asset", (Map)null, Collections.emptyList())};
        }

        public static final class ItemMapper implements l<GetContinueWatchingListQuery.Item> {
            final GetContinueWatchingListQuery.Asset.AssetMapper assetFieldMapper = new GetContinueWatchingListQuery.Asset.AssetMapper();

            public ItemMapper() {
            }

            public GetContinueWatchingListQuery.Item map(n reader) {
                // Reads follow the $responseFields order: 0 is __typename, 1 is id, 2 is asset.
                // The marshaller writes the same indexes, so reordering the array means updating
                // both places.
                String __typename = reader.a(GetContinueWatchingListQuery.Item.$responseFields[0]);
                String id = (String)reader.a((k.c)GetContinueWatchingListQuery.Item.$responseFields[1]);
                GetContinueWatchingListQuery.Asset asset = (GetContinueWatchingListQuery.Asset)reader.a(GetContinueWatchingListQuery.Item.$responseFields[2], new n.d<GetContinueWatchingListQuery.Asset>() {
                    public GetContinueWatchingListQuery.Asset read(n reader) {
                        return (GetContinueWatchingListQuery.Asset)ItemMapper.this.assetFieldMapper.map(reader);
                    }
                });
                return new GetContinueWatchingListQuery.Item(__typename, id, asset);
            }
        }
    }

    public static final class ContinueWatching {
        static final k[] $responseFields;
        final String __typename;
        final String id;
        final List<GetContinueWatchingListQuery.Item> items;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public ContinueWatching(String __typename, String id, List<GetContinueWatchingListQuery.Item> items) {
            this.__typename = (String)g.a(__typename, "__typename == null");
            this.id = (String)g.a(id, "id == null");
            // items is stored directly and may be null. equals treats two null lists as equal, and
            // hashCode uses 0 for a null list. The list is kept by reference, so it must not be
            // changed after toString or hashCode has cached a value, or the cached results will no
            // longer match its contents.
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

        public m marshaller() {
            return new m() {
                public void marshal(o writer) {
                    writer.a(GetContinueWatchingListQuery.ContinueWatching.$responseFields[0], GetContinueWatchingListQuery.ContinueWatching.this.__typename);
                    writer.a((k.c)GetContinueWatchingListQuery.ContinueWatching.$responseFields[1], (Object)GetContinueWatchingListQuery.ContinueWatching.this.id);
                    // Each element is written through its own Item marshaller, in list order.
                    writer.a(GetContinueWatchingListQuery.ContinueWatching.$responseFields[2], GetContinueWatchingListQuery.ContinueWatching.this.items, new o.b_2() {
                        public void write(List items, o.a_2 listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                GetContinueWatchingListQuery.Item item = (GetContinueWatchingListQuery.Item)iterator.next();
                                listItemWriter.a(item.marshaller());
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
                h ^= this.items == null?0:this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            $responseFields = new k[]{com.apollographql.apollo.a.k.a("__typename", "__typename", (Map)null, false, Collections.emptyList()), com.apollographql.apollo.a.k.a("id", "id", (Map)null, false, ScalarType.ID, Collections.emptyList()), com.apollographql.apollo.a.k.b("items", "items", (Map)null, Collections.emptyList())};
        }

        public static final class ContinueWatchingMapper implements l<GetContinueWatchingListQuery.ContinueWatching> {
            final GetContinueWatchingListQuery.Item.ItemMapper itemFieldMapper = new GetContinueWatchingListQuery.Item.ItemMapper();

            public ContinueWatchingMapper() {
            }

            public GetContinueWatchingListQuery.ContinueWatching map(n reader) {
                String __typename = reader.a(GetContinueWatchingListQuery.ContinueWatching.$responseFields[0]);
                String id = (String)reader.a((k.c) GetContinueWatchingListQuery.ContinueWatching.$responseFields[1]);
                // Every list element is mapped by the shared itemFieldMapper. That mapper keeps no
                // per-call state, so one instance serves every element and every call.
                List<GetContinueWatchingListQuery.Item> items = reader.a(GetContinueWatchingListQuery.ContinueWatching.$responseFields[2], new n.c<GetContinueWatchingListQuery.Item>() {
                    public GetContinueWatchingListQuery.Item read(n.b_2 listItemReader) {
                        return listItemReader.a(new n.d<GetContinueWatchingListQuery.Item>() {
                            public GetContinueWatchingListQuery.Item read(n reader) {
                                return (GetContinueWatchingListQuery.Item)ContinueWatchingMapper.this.itemFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new GetContinueWatchingListQuery.ContinueWatching(__typename, id, items);
            }
        }
    }

    public static final class Data implements com.apollographql.apollo.a.g.a_2 {
        static final k[] $responseFields = new k[]{k.a("continueWatching", "continueWatching", (Map)null, Collections.emptyList())};
        final GetContinueWatchingListQuery.ContinueWatching continueWatching;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Data(GetContinueWatchingListQuery.ContinueWatching continueWatching) {
            // continueWatching is stored as given and may be null. equals, hashCode and the
            // marshaller all handle the null case.
            this.continueWatching = continueWatching;
        }

        public GetContinueWatchingListQuery.ContinueWatching continueWatching() {
            return this.continueWatching;
        }

        public m marshaller() {
            return new m() {
                public void marshal(o writer) {
                    writer.a(Data.$responseFields[0], GetContinueWatchingListQuery.Data.this.continueWatching != null?GetContinueWatchingListQuery.Data.this.continueWatching.marshaller():null);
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
                return this.continueWatching == null?that.continueWatching == null:this.continueWatching.equals(that.continueWatching);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked number: with continueWatching null, h = (1 * 1000003) ^ 0 = 1000003.
                // Every Data without a continueWatching hashes to 1000003.
                h ^= this.continueWatching == null?0:this.continueWatching.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements l<GetContinueWatchingListQuery.Data> {
            final GetContinueWatchingListQuery.ContinueWatching.ContinueWatchingMapper continueWatchingFieldMapper = new GetContinueWatchingListQuery.ContinueWatching.ContinueWatchingMapper();

            public DataMapper() {
            }

            public GetContinueWatchingListQuery.Data map(n reader) {
                GetContinueWatchingListQuery.ContinueWatching continueWatching = (GetContinueWatchingListQuery.ContinueWatching)reader.a(GetContinueWatchingListQuery.Data.$responseFields[0], new n.d<GetContinueWatchingListQuery.ContinueWatching>() {
                    public GetContinueWatchingListQuery.ContinueWatching read(n reader) {
                        return (GetContinueWatchingListQuery.ContinueWatching)DataMapper.this.continueWatchingFieldMapper.map(reader);
                    }
                });
                return new GetContinueWatchingListQuery.Data(continueWatching);
            }
        }
    }

    public static final class Builder {
        /**
         * This constructor is package-private, so code outside the package obtains a Builder
         * through builder().
         */
        Builder() {
        }

        public GetContinueWatchingListQuery build() {
            return new GetContinueWatchingListQuery();
        }
    }
}
