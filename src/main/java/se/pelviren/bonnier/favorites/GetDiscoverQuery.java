/*
 * Sends one fixed GraphQL query for the page with id "sports" through the Apollo client library
 * and turns its JSON response into an immutable tree of value objects. A caller builds the query
 * with a limit, either directly or through Builder, and Apollo reads the document, operation id,
 * name and Variables from it, then asks responseFieldMapper() for a DataMapper. Parsing runs from
 * the top down, from DataMapper to PageMapper to PanelMapper to PanelFragmentsMapper, and hands
 * each panel's fields to PanelAsset's mapper. Writing back runs the same path through the nested
 * marshaller() methods. Each response class caches its toString and hashCode lazily in volatile
 * fields, so its state must not change after construction.
 */
package se.pelviren.bonnier.favorites;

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
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;

public final class GetDiscoverQuery implements Query<GetDiscoverQuery.Data, GetDiscoverQuery.Data, GetDiscoverQuery.Variables> {
    /**
     * operationId() returns this constant as it stands, next to QUERY_DOCUMENT. Nothing in this
     * class recomputes it, so editing the query text leaves it untouched.
     */
    public static final String OPERATION_ID = "0a598e4a962f7cf7e098d615a3b3228c483f6e778e34ec5305e924161103d8e6";

    /**
     * The only variable, $limit, is applied only to viewables under AssetList and EditorialList.
     * Every other panel kind gets its full list back. The page id is the literal "sports", the
     * same value as the argument map in Data.$responseFields. Each field name requested here must
     * match a ResponseField name read by a mapper, because the reader looks values up by response
     * name.
     */
    public static final String QUERY_DOCUMENT = "query GetDiscover($limit: Int!) {\n"
            + "  page(id: \"sports\") {\n"
            + "    __typename\n"
            + "    panels {\n"
            + "      __typename\n"
            + "      ...PanelAsset\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment PanelAsset on Panel {\n"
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
            + "}\n"
            + "fragment SportAsset on Asset {\n"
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
            + "}\n"
            + "fragment SportChannel on EpgChannel {\n"
            + "  __typename\n"
            + "  name\n"
            + "  channelId\n"
            + "  logo\n"
            + "  asset {\n"
            + "    __typename\n"
            + "    id\n"
            + "  }\n"
            + "  schedules {\n"
            + "    __typename\n"
            + "    nextStart\n"
            + "    calendarDate\n"
            + "    program {\n"
            + "      __typename\n"
            + "      programId\n"
            + "      image\n"
            + "      title\n"
            + "    }\n"
            + "  }\n"
            + "  currentSchedule {\n"
            + "    __typename\n"
            + "    nextStart\n"
            + "    calendarDate\n"
            + "    program {\n"
            + "      __typename\n"
            + "      title\n"
            + "      programId\n"
            + "      image\n"
            + "    }\n"
            + "  }\n"
            + "}\n"
            + "fragment SmallPersonalizedAsset on Asset {\n"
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
            + "  progress {\n"
            + "    __typename\n"
            + "    percent\n"
            + "    position\n"
            + "    duration\n"
            + "    remaining\n"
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
            + "fragment ShowcaseAsset on ShowCaseItem {\n"
            + "  __typename\n"
            + "  id\n"
            + "  title\n"
            + "  subTitle\n"
            + "  imageUrl\n"
            + "  asset {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "    genre\n"
            + "    year\n"
            + "    landscape\n"
            + "    cinemascope\n"
            + "    poster\n"
            + "    description\n"
            + "    brandDescription\n"
            + "    type\n"
            + "    series {\n"
            + "      __typename\n"
            + "      id\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * Shared by every instance. The returned name matches the operation name declared at the top
     * of QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetDiscover";
        }
    };

    /**
     * Built once in the constructor and never replaced, so one query instance always sends the
     * same limit.
     */
    private final GetDiscoverQuery.Variables variables;

    /**
     * The limit is not checked for range. A value of 0 or a negative value goes to the server
     * unchanged as $limit.
     */
    public GetDiscoverQuery(int limit) {
        variables = new GetDiscoverQuery.Variables(limit);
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
    public GetDiscoverQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<GetDiscoverQuery.Data> responseFieldMapper() {
        // Returns a fresh mapper tree on each call. Each mapper holds its child mappers in final
        // fields, so two separate calls share no mapper objects.
        return new GetDiscoverQuery.Data.DataMapper();
    }

    @Override
    public GetDiscoverQuery.Data wrapData(GetDiscoverQuery.Data data) {
        // Returns its input unchanged, because the first two type parameters of Query are both
        // Data and no wrapping type is needed.
        return data;
    }

    public static GetDiscoverQuery.Builder builder() {
        // Builder leaves limit at 0 unless limit(int) is called, so
        // GetDiscoverQuery.builder().build() sends {"limit": 0}.
        return new GetDiscoverQuery.Builder();
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Stored both as a field, for limit() and the marshaller, and in valueMap under the key
         * "limit", which matches the $limit variable name in QUERY_DOCUMENT.
         */
        private final int limit;

        /**
         * A LinkedHashMap keeps insertion order. Being transient, it is skipped by Java
         * serialization, so a deserialized instance would have a null map.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(int limit) {
            this.limit = limit;
            this.valueMap.put("limit", limit);
        }

        public int limit() {
            return limit;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the live map, so callers can read the variables but
            // cannot add or change entries.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as an Int to match the non-null Int! type of $limit. Because the
                    // field is a primitive int, the boxed value passed here is never null.
                    writer.writeInt("limit", Integer.valueOf(limit));
                }
            };
        }
    }

    public static final class Builder {
        /**
         * An int field starts at 0, which build() uses if limit(int) was never called.
         */
        private int limit;

        Builder() {
        }

        public GetDiscoverQuery.Builder limit(int limit) {
            // Returns this so calls can be chained. A later call overwrites an earlier value.
            this.limit = limit;
            return this;
        }

        public GetDiscoverQuery build() {
            return new GetDiscoverQuery(limit);
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * The page field is requested with the argument map {id: "sports"}. Its optional flag is
         * true, so the response may carry null for it. The marshaller and DataMapper both refer to
         * this field by index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("page", "page", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", "sports")
                        .build()), true, Collections.emptyList())
        };

        /**
         * Null when the response has no page. Every method below checks for null before using it.
         */
        final Page page;

        /**
         * Caches the result of the first toString call. Later calls return that same string even
         * if nested objects have changed since.
         */
        private transient volatile String $toString;

        /**
         * Filled by the first hashCode call. It is only meaningful once $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(Page page) {
            this.page = page;
        }

        public Page page() {
            return page;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null page is written as a JSON null rather than omitted, so the page key
                    // is present in the output either way.
                    writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads can both see null here and both build the string. The results are equal,
            // and the volatile write makes the finished string visible to other threads.
            if ($toString == null) {
                $toString = "Data{"
                        + "page=" + page
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetDiscoverQuery.Data) {
                GetDiscoverQuery.Data that = (GetDiscoverQuery.Data) o;
                // Two Data objects with null pages are equal. A null page never equals a non-null
                // one.
                return ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example with a null page: h starts at 1, becomes 1 * 1000003 = 1000003, and
            // XOR with 0 leaves 1000003, which is cached.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (page == null) ? 0 : page.hashCode();
                $hashCode = h;
                // The flag is set after $hashCode is written. Since both are volatile, a thread
                // that reads the flag as true also sees the stored hash.
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper<GetDiscoverQuery.Data> {
            /**
             * One PageMapper per DataMapper, reused for every map call made on this instance.
             */
            final Page.PageMapper pageFieldMapper = new Page.PageMapper();

            @Override
            public GetDiscoverQuery.Data map(ResponseReader reader) {
                // The ObjectReader receives a reader for the page object's own fields, which
                // PageMapper then reads by the field names in Page.$responseFields.
                final Page page = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Page>() {
                    @Override
                    public Page read(ResponseReader reader) {
                        return pageFieldMapper.map(reader);
                    }
                });
                return new GetDiscoverQuery.Data(page);
            }
        }
    }

    public static final class Page {
        /**
         * Index 0 is __typename, which is not optional. Index 1 is panels, which is optional. The
         * marshaller and PageMapper both use these indexes, so the order must stay as it is.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("panels", "panels", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * May be null when the response has no panels. The list passed in is stored as the same
         * reference.
         */
        final List<GetDiscoverQuery.Panel> panels;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Page(String __typename, List<GetDiscoverQuery.Panel> panels) {
            // Utils.checkNotNull throws a NullPointerException with the given message when
            // __typename is null, so a Page always has a type name. panels is not checked.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.panels = panels;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<GetDiscoverQuery.Panel> panels() {
            return this.panels;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The ListWriter is handed the panels list, and it emits one nested object per
                    // element through the item writer.
                    writer.writeList($responseFields[1], panels, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            // ListWriter.write takes a raw List, so the elements are cast back to
                            // Panel. Each panel writes its own fields through its own marshaller.
                            for (GetDiscoverQuery.Panel panel : (List<GetDiscoverQuery.Panel>) list) {
                                listItemWriter.writeObject(panel.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Page{"
                        + "__typename=" + __typename
                        + ", "
                        + "panels=" + panels
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetDiscoverQuery.Page) {
                GetDiscoverQuery.Page that = (GetDiscoverQuery.Page) o;
                // __typename cannot be null after construction, so it is compared directly. Only
                // panels needs the null-aware comparison.
                return this.__typename.equals(that.__typename)
                        && ((this.panels == null) ? (that.panels == null) : this.panels.equals(that.panels));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: with __typename hash t and panels null, h = ((1000003 ^ t) *
            // 1000003) ^ 0, where int overflow simply wraps around.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (panels == null) ? 0 : panels.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PageMapper implements ResponseFieldMapper<GetDiscoverQuery.Page> {
            /**
             * One PanelMapper is created per PageMapper and reused for every element of every
             * panels list this mapper reads.
             */
            final GetDiscoverQuery.Panel.PanelMapper panelFieldMapper = new GetDiscoverQuery.Panel.PanelMapper();

            @Override
            public GetDiscoverQuery.Page map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readList calls the ListReader once per list element. Each element is read as an
                // object and passed to the shared panelFieldMapper, keeping the response's order.
                final List<GetDiscoverQuery.Panel> panels = reader.readList($responseFields[1],
                        new ResponseReader.ListReader<GetDiscoverQuery.Panel>() {
                            @Override
                            public GetDiscoverQuery.Panel read(ResponseReader.ListItemReader reader) {
                                return reader.readObject(new ResponseReader.ObjectReader<GetDiscoverQuery.Panel>() {
                                    @Override
                                    public GetDiscoverQuery.Panel read(ResponseReader reader) {
                                        return panelFieldMapper.map(reader);
                                    }
                                });
                            }
                        });
                return new GetDiscoverQuery.Page(__typename, panels);
            }
        }
    }

    public static final class Panel {
        /**
         * Both entries use the response name __typename. The first reads it as a plain required
         * string. The second is a fragment marker that carries the type names the query declares
         * fragments for, and readConditional dispatches on it.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        new String[] {"LiveSportsList", "EditorialItem", "EditorialAsset", "EditorialList", "EditorialBanner", "AssetList", "MyList", "ShowCase", "ContinueWatchingList", "SportChannelList", "SimilarsList"}))
        };

        final String __typename;

        /**
         * Never null after construction. It holds the panel fields that the PanelAsset fragment
         * reads from the same JSON object.
         */
        private final GetDiscoverQuery.Panel.PanelFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Panel(String __typename, GetDiscoverQuery.Panel.PanelFragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public GetDiscoverQuery.Panel.PanelFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // The fragment's fields are written into this same writer, so they appear flat
                    // beside __typename rather than under a nested key.
                    writer.writeString($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Panel{"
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
            if (o instanceof GetDiscoverQuery.Panel) {
                GetDiscoverQuery.Panel that = (GetDiscoverQuery.Panel) o;
                // Both fields are checked as non-null in the constructor, so they are compared
                // without null checks.
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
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
                // Worked example: with type-name hash t and fragments hash f, the cached value is
                // ((1000003 ^ t) * 1000003) ^ f.
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PanelMapper implements ResponseFieldMapper<GetDiscoverQuery.Panel> {
            /**
             * Created once per PanelMapper and reused for every panel this mapper reads.
             */
            final GetDiscoverQuery.Panel.PanelFragments.PanelFragmentsMapper fragmentsFieldMapper = new GetDiscoverQuery.Panel.PanelFragments.PanelFragmentsMapper();

            @Override
            public GetDiscoverQuery.Panel map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readConditional hands the panel's concrete type name to the
                // ConditionalTypeReader as conditionalType, together with a reader over the same
                // object, so the fragment reads its fields at the panel's own level.
                final GetDiscoverQuery.Panel.PanelFragments fragments = reader.readConditional($responseFields[1],
                        new ResponseReader.ConditionalTypeReader<GetDiscoverQuery.Panel.PanelFragments>() {
                            @Override
                            public GetDiscoverQuery.Panel.PanelFragments read(String conditionalType,
                                    ResponseReader reader) {
                                // The type name is forwarded so PanelFragmentsMapper can decide
                                // whether the PanelAsset fragment applies.
                                return fragmentsFieldMapper.map(reader, conditionalType);
                            }
                        });
                return new GetDiscoverQuery.Panel(__typename, fragments);
            }
        }

        public static final class PanelFragments {
            final PanelAsset panelAsset;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public PanelFragments(PanelAsset panelAsset) {
                // A PanelFragments can only be built with a PanelAsset, so every Panel carries
                // parsed fragment data.
                this.panelAsset = Utils.checkNotNull(panelAsset, "panelAsset == null");
            }

            public PanelAsset panelAsset() {
                return this.panelAsset;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // Copies the field into a local before the null check, and the marshal
                        // call then uses that local value.
                        final PanelAsset $PanelAsset = panelAsset;
                        if ($PanelAsset != null) {
                            // PanelAsset writes its own fields into the writer it is given, which
                            // is the Panel's writer, keeping the output flat.
                            $PanelAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "panelAsset=" + panelAsset
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GetDiscoverQuery.Panel.PanelFragments) {
                    GetDiscoverQuery.Panel.PanelFragments that = (GetDiscoverQuery.Panel.PanelFragments) o;
                    // panelAsset is non-null by construction, so it is compared directly.
                    return this.panelAsset.equals(that.panelAsset);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Worked example: with panelAsset hash p, the cached value is 1000003 ^ p.
                    h ^= panelAsset.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class PanelFragmentsMapper {
                /**
                 * Reused across calls, so a single PanelAssetMapper handles every panel read
                 * through this instance.
                 */
                final PanelAsset.PanelAssetMapper panelAssetFieldMapper = new PanelAsset.PanelAssetMapper();

                // The panel asset fragment is only read when the response type is one it applies to.
                public GetDiscoverQuery.Panel.PanelFragments map(ResponseReader reader, String conditionalType) {
                    // Stays null unless the type name is one that PanelAsset.POSSIBLE_TYPES lists.
                    PanelAsset panelAsset = null;
                    if (PanelAsset.POSSIBLE_TYPES.contains(conditionalType)) {
                        panelAsset = panelAssetFieldMapper.map(reader);
                    }
                    // If conditionalType is not in PanelAsset.POSSIBLE_TYPES, panelAsset is still
                    // null here and checkNotNull throws a NullPointerException with "panelAsset ==
                    // null". That aborts mapping of the whole response, not just that one panel.
                    return new GetDiscoverQuery.Panel.PanelFragments(Utils.checkNotNull(panelAsset, "panelAsset == null"));
                }
            }
        }
    }
}
