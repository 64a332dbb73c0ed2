/*
 * Defines a GraphQL query that fetches one series by id, together with typed holders for its
 * variables and its response. Callers go through Builder or the constructor, which pack a required
 * id and two optional Input values into Variables. Variables exposes these both as an ordered map
 * and through a marshaller that writes only defined inputs. When a response arrives, DataMapper
 * reads the optional series object and SeriesMapper reads its __typename, handing that type to
 * FragmentsMapper, which maps the body through SeriesAsset2 only for types it accepts. Data,
 * Series and Fragments each cache toString and hashCode in volatile fields and can write
 * themselves back through a ResponseFieldMarshaller.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.SeriesAsset2;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * The type arguments are Data, Data and Variables, so the parsed response and the wrapped result
 * are the same class, and wrapData hands the value straight back.
 */
public final class GetSeriesQuery implements com.apollographql.apollo.api.Query<GetSeriesQuery.Data, GetSeriesQuery.Data, GetSeriesQuery.Variables> {
    /**
     * Fixed identifier returned as-is by operationId(); nothing in the class derives or changes
     * it.
     */
    public static final String OPERATION_ID = "df5ce1f3476f6dc3563f2ee008908f02cf2cd0527cdc006cb11b057ad3d80dc3";
    /**
     * Query text returned by queryDocument(). It requires $id, and its two optional variables
     * reach only nested fields: $pageSize limits episodes inside SeasonInfo, and
     * $subscriptionProductGroupIds filters promotedProducts inside EpisodeAsset.
     */
    public static final String QUERY_DOCUMENT = "query GetSeries($id: ID!, $pageSize: Int, $subscriptionProductGroupIds: [ID!])"
            + " {\n  series(id: $id) {\n    __typename\n    ...SeriesAsset\n  }\n}\nfragment SeriesAsset on Series {\n  __"
            + "typename\n  id\n  title\n  landscape\n  genre\n  description\n  year\n  actors\n  poster\n  category\n  imdb {\n    __"
            + "typename\n    rating\n    ratingCount\n    url\n  }\n  parentalGuidance\n  suggestedEpisode {\n    __typename\n    ...E"
            + "pisodeAsset\n  }\n  seasons {\n    __typename\n    ...SeasonInfo\n  }\n  favorite\n  type\n}\nfragment EpisodeAsset on Asset"
            + " {\n  __typename\n  id\n  assetTitle\n  brandTitle\n  title\n  landscape\n  poster\n  year\n  description\n  descriptionEx"
            + "tended\n  directors\n  actors\n  parentalGuidance\n  duration\n  type\n  favorite\n  daysLeftInService\n  genre\n  productGro"
            + "ups\n  progress {\n    __typename\n    id\n    percent\n    remaining\n    position\n  }\n  episodeNumber\n  seasonNumber\n "
            + " contentSource\n  startTime\n  airedTimeInfo\n  endTime\n  broadcastingInfo\n  series {\n    __typename\n    id\n    favori"
            + "te\n  }\n  promotedProducts(subscriptionProductGroupIds: $subscriptionProductGroupIds) {\n    __typename\n    ppv {\n      __"
            + "typename\n      ctaText\n      ctaSubtext\n      whereToPurchase {\n        __typename\n        href\n      }\n    }\n    "
            + "subscriptions {\n      __typename\n      ctaText\n      ctaSubtext\n      whereToPurchase {\n        __typename\n     "
            + "   href\n      }\n    }\n  }\n}\nfragment SeasonInfo on Season {\n  __typename\n  brandId\n  seasonNumber\n  numberOfEpisod"
            + "es\n  episodes(pageSize: $pageSize) {\n    __typename\n    ...EpisodeAsset\n  }\n  order\n}";
    /**
     * One shared instance whose name() answers "GetSeries"; name() returns this same object for
     * every query.
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        public String name()
        {
            return "GetSeries";
        }
    };
    private final GetSeriesQuery.Variables variables;
    /**
     * Only the Input wrappers have to be non-null here. An Input may still be absent or hold null,
     * and Variables uses its defined flag to decide what is sent.
     */
    public GetSeriesQuery(String id, com.apollographql.apollo.api.Input<Integer> pageSize, com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(pageSize, "pageSize == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
        this.variables = new GetSeriesQuery.Variables(id, pageSize, subscriptionProductGroupIds);
    }
    public String operationId() {
        return OPERATION_ID;
    }
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    public GetSeriesQuery.Data wrapData(GetSeriesQuery.Data data) {
        return data;
    }
    public GetSeriesQuery.Variables variables() {
        return this.variables;
    }
    /**
     * Returns a fresh DataMapper on each call; the nested mappers held in fields are created once
     * per DataMapper.
     */
    public com.apollographql.apollo.api.ResponseFieldMapper<GetSeriesQuery.Data> responseFieldMapper() {
        return new GetSeriesQuery.Data.DataMapper();
    }
    public static GetSeriesQuery.Builder builder() {
        return new GetSeriesQuery.Builder();
    }
    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }
    /**
     * Holds the series object's __typename and the fragment fields mapped from that same JSON
     * object; the constructor rejects null for either one.
     */
    public static final class Series {
        final String __typename;
        private final GetSeriesQuery.Series.Fragments fragments;
        /**
         * Lazily filled caches. Transient keeps them out of Java serialization, and volatile makes
         * a value written by one thread visible to others. Two threads racing may both compute the
         * value, which gives the same result because the inputs are final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * Index 0 reads the required __typename string. Index 1 is a fragment pseudo-field whose
         * condition list names only Series, and SeriesMapper uses it to choose the fragment
         * reader.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Series"}))};
        public Series(String typename, GetSeriesQuery.Series.Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }
        public String __typename() {
            return this.__typename;
        }
        public GetSeriesQuery.Series.Fragments fragments() {
            return this.fragments;
        }
        /**
         * Writes __typename first and then lets the fragments write their fields into the same
         * writer, so the output is one flat object, matching the spread in the query text.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(GetSeriesQuery.Series.$responseFields[0], GetSeriesQuery.Series.this.__typename);
                    GetSeriesQuery.Series.this.fragments.marshaller().marshal(writer);
                }
            };
        }
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Series{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }
        /**
         * Equality covers only __typename and fragments; the cache fields play no part.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetSeriesQuery.Series) {
                    GetSeriesQuery.Series that = (GetSeriesQuery.Series)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }
        /**
         * Computes h = ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash. A separate flag
         * marks the cache instead of a zero check, so a hash that really is 0 is still cached.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                // The hash is stored before the volatile flag is set, so any thread that sees the
                // flag as true also sees the stored value.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        public static final class SeriesMapper implements ResponseFieldMapper<GetSeriesQuery.Series> {
            final GetSeriesQuery.Series.Fragments.FragmentsMapper fragmentsFieldMapper = new GetSeriesQuery.Series.Fragments.FragmentsMapper();
            public GetSeriesQuery.Series map(ResponseReader reader) {
                String typename = reader.readString(GetSeriesQuery.Series.$responseFields[0]);
                // The conditional field is also keyed on __typename. Its callback receives the
                // resolved type name as conditionalType, which FragmentsMapper then checks.
                GetSeriesQuery.Series.Fragments fragments = reader.readConditional(GetSeriesQuery.Series.$responseFields[1], new ResponseReader.ConditionalTypeReader<GetSeriesQuery.Series.Fragments>() {
                    public GetSeriesQuery.Series.Fragments read(String conditionalType, ResponseReader reader) {
                        return GetSeriesQuery.Series.SeriesMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new GetSeriesQuery.Series(typename, fragments);
            }
        }
        /**
         * Wraps the SeriesAsset fragment parsed from the series object; the constructor rejects a
         * null fragment.
         */
        public static final class Fragments {
            final SeriesAsset2 seriesAsset;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            public Fragments(SeriesAsset2 seriesAsset) {
                this.seriesAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(seriesAsset, "seriesAsset == null");
            }
            public SeriesAsset2 seriesAsset() {
                return this.seriesAsset;
            }
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        SeriesAsset2 seriesAsset = GetSeriesQuery.Series.Fragments.this.seriesAsset;
                        if (seriesAsset != null) {
                            GetSeriesQuery.Series.Fragments.this.seriesAsset.marshaller().marshal(writer);
                        }

                    }
                };
            }
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{seriesAsset=" + this.seriesAsset + "}";
                }
                return this.$toString;
            }
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof GetSeriesQuery.Series.Fragments) {
                        GetSeriesQuery.Series.Fragments that = (GetSeriesQuery.Series.Fragments)o;
                        return this.seriesAsset.equals(that.seriesAsset);
                    } else {
                        return false;
                    }
                }
            }
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // With a single field the result is 1000003 ^ seriesAsset hash.
                    h ^= this.seriesAsset.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
            public static final class FragmentsMapper {
                final SeriesAsset2.Mapper seriesAssetFieldMapper = new SeriesAsset2.Mapper();
                public GetSeriesQuery.Series.Fragments map(ResponseReader reader, String conditionalType) {
                    // Maps only when conditionalType is one of SeriesAsset2.POSSIBLE_TYPES. Any
                    // other type yields null, which checkNotNull then rejects with "seriesAsset ==
                    // null", so an unexpected typename makes mapping fail instead of producing an
                    // empty Fragments.
                    SeriesAsset2 seriesAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(SeriesAsset2.POSSIBLE_TYPES.contains(conditionalType)?this.seriesAssetFieldMapper.map(reader):null, "seriesAsset == null");
                    return new GetSeriesQuery.Series.Fragments(seriesAsset);
                }
            }
        }
    }
    /**
     * Fixed set of the three query variables, held as fields and also as a map that is built once
     * in the constructor.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String id;
        private final com.apollographql.apollo.api.Input<Integer> pageSize;
        private final com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds;
        /**
         * A LinkedHashMap keeps insertion order, so valueMap() lists id, then pageSize, then
         * subscriptionProductGroupIds, each only when present.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        Variables(String id, com.apollographql.apollo.api.Input<Integer> pageSize, com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
            this.id = id;
            this.pageSize = pageSize;
            this.subscriptionProductGroupIds = subscriptionProductGroupIds;
            // id is added every time; GetSeriesQuery's constructor has already checked it non-null
            // before creating Variables.
            this.valueMap.put("id", id);
            // An optional key is added only when its Input is defined, and a defined Input holding
            // null adds the key with a null value. For example, pageSize defined as 20 with the
            // list absent gives {id=..., pageSize=20}.
            if (pageSize.defined) {
                this.valueMap.put("pageSize", pageSize.value);
            }
            if (subscriptionProductGroupIds.defined) {
                this.valueMap.put("subscriptionProductGroupIds", subscriptionProductGroupIds.value);
            }
        }
        public String id() {
            return this.id;
        }
        public com.apollographql.apollo.api.Input<Integer> pageSize() {
            return this.pageSize;
        }
        public com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds() {
            return this.subscriptionProductGroupIds;
        }
        /**
         * Returns a read-only view of the internal map, so callers cannot alter it; it holds the
         * same keys that the marshaller writes.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }
        public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.InputFieldMarshaller() {
                // Follows the same rules as the constructor: id is written as the custom ID scalar
                // every time, and each optional variable only when its Input is defined.
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", ScalarType.ID, GetSeriesQuery.Variables.this.id);
                    if (GetSeriesQuery.Variables.this.pageSize.defined) {
                        writer.writeInt("pageSize", (Integer)GetSeriesQuery.Variables.this.pageSize.value);
                    }
                    if (GetSeriesQuery.Variables.this.subscriptionProductGroupIds.defined) {
                        // A defined but null list is written as an explicit null by passing a null
                        // ListWriter. Otherwise the writer sends each element, in list order, as
                        // an ID scalar.
                        writer.writeList("subscriptionProductGroupIds", GetSeriesQuery.Variables.this.subscriptionProductGroupIds.value != null?new com.apollographql.apollo.api.InputFieldWriter.ListWriter() {
                            public void write(com.apollographql.apollo.api.InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                Iterator iterator = ((List)GetSeriesQuery.Variables.this.subscriptionProductGroupIds.value).iterator();
                                while(iterator.hasNext()) {
                                    String $item = (String)iterator.next();
                                    listItemWriter.writeCustom(ScalarType.ID, $item);
                                }
                            }
                        }:null);
                    }
                }
            };
        }
    }
    /**
     * Top-level response holder. series may be null because its response field is declared
     * optional, and this constructor does not check it.
     */
    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        final GetSeriesQuery.Series series;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        /**
         * The series field takes one argument, id, whose value refers to the query variable named
         * id rather than a literal. The true flag marks the field as optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("series", "series", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1).put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build())).build()), true, Collections.emptyList())};
        public Data(GetSeriesQuery.Series series) {
            this.series = series;
        }
        public GetSeriesQuery.Series series() {
            return this.series;
        }
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null series is written as an explicit null object, not skipped.
                    writer.writeObject(GetSeriesQuery.Data.$responseFields[0], GetSeriesQuery.Data.this.series != null ? GetSeriesQuery.Data.this.series.marshaller() : null);
                }
            };
        }
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{series=" + this.series + "}";
            }
            return this.$toString;
        }
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof GetSeriesQuery.Data) {
                    GetSeriesQuery.Data that = (GetSeriesQuery.Data)o;
                    // Two Data objects whose series are both null count as equal.
                    return this.series == null ? that.series == null : this.series.equals(that.series);
                } else {
                    return false;
                }
            }
        }
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null series contributes 0, so such a Data hashes to 1 * 1000003 ^ 0 = 1000003.
                h ^= this.series == null ? 0 : this.series.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        public static final class DataMapper implements ResponseFieldMapper<GetSeriesQuery.Data> {
            final GetSeriesQuery.Series.SeriesMapper seriesFieldMapper = new GetSeriesQuery.Series.SeriesMapper();
            public GetSeriesQuery.Data map(ResponseReader reader) {
                // readObject gives SeriesMapper a nested reader on the series object. The result
                // goes into Data without a null check because the field is optional.
                GetSeriesQuery.Series series = reader.readObject(GetSeriesQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetSeriesQuery.Series>() {
                    public GetSeriesQuery.Series read(ResponseReader reader) {
                        return GetSeriesQuery.Data.DataMapper.this.seriesFieldMapper.map(reader);
                    }
                });
                return new GetSeriesQuery.Data(series);
            }
        }
    }
    /**
     * Mutable and not synchronized. Each setter returns this for chaining, and build() creates a
     * new query from the current values, so one builder can produce several queries.
     */
    public static final class Builder {
        private String id;
        private com.apollographql.apollo.api.Input<Integer> pageSize;
        private com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds;
        /**
         * Both optional variables start from the no-argument Input.absent(), so an unset builder adds
         * only "id" to valueMap.
         */
        Builder() {
            this.pageSize = com.apollographql.apollo.api.Input.absent();
            this.subscriptionProductGroupIds = com.apollographql.apollo.api.Input.absent();
        }
        /**
         * Not checked here; a null id is rejected only when build() runs.
         */
        public GetSeriesQuery.Builder id(String id) {
            this.id = id;
            return this;
        }
        /**
         * Takes a raw value and wraps it. A null Integer is still passed to Input.fromNullable.
         */
        public GetSeriesQuery.Builder pageSize(Integer pageSize) {
            this.pageSize = com.apollographql.apollo.api.Input.fromNullable(pageSize);
            return this;
        }
        public GetSeriesQuery.Builder subscriptionProductGroupIds(List<String> subscriptionProductGroupIds) {
            this.subscriptionProductGroupIds = com.apollographql.apollo.api.Input.fromNullable(subscriptionProductGroupIds);
            return this;
        }
        /**
         * The Input variants take an Input that is already built, so a caller can pass
         * Input.absent() to clear a value set earlier. A null Input is rejected immediately.
         */
        public GetSeriesQuery.Builder pageSizeInput(com.apollographql.apollo.api.Input<Integer> pageSize) {
            this.pageSize = com.apollographql.apollo.api.internal.Utils.checkNotNull(pageSize, "pageSize == null");
            return this;
        }
        public GetSeriesQuery.Builder subscriptionProductGroupIdsInput(com.apollographql.apollo.api.Input<List<String>> subscriptionProductGroupIds) {
            this.subscriptionProductGroupIds = com.apollographql.apollo.api.internal.Utils.checkNotNull(subscriptionProductGroupIds, "subscriptionProductGroupIds == null");
            return this;
        }
        /**
         * Only id needs checking here, because both Input fields start as absent and every setter
         * stores a non-null Input.
         */
        public GetSeriesQuery build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(this.id, "id == null");
            return new GetSeriesQuery(this.id, this.pageSize, this.subscriptionProductGroupIds);
        }
    }
}
