/*
 * Defines a GraphQL query for a kids start page and the Java model its response is read into: a
 * continue-watching row of assets with progress, plus a list of panels whose content comes from
 * the PanelAsset fragment. A caller builds the query through builder() or the public constructor
 * with a limit, which becomes the only variable and is sent as $limit. On a response,
 * responseFieldMapper() supplies DataMapper, which descends through KidsMode to ContinueWatching,
 * Asset and Progress2 on one side and Panel and Fragments on the other. Each mapper reads fields
 * by position from its class's $responseFields array. Each marshaller writes the tree back through
 * the same arrays, and every model caches its toString and hashCode after first use.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData only passes its argument
 * through. Variables carries the single limit input that the document declares as $limit.
 */
public final class GetKidsStartPageQuery implements com.apollographql.apollo.api.Query<GetKidsStartPageQuery.Data, GetKidsStartPageQuery.Data, GetKidsStartPageQuery.Variables> {
    /**
     * Fixed identifier returned by operationId(). Nothing in this class derives it from
     * QUERY_DOCUMENT, so editing the document text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "984c6d9a77fa735e339764ab299b211121731ca6e6fe40c02fb3e34ef6485c58";
    /**
     * Full GraphQL text returned by queryDocument(). Its top selections must agree with the
     * $responseFields arrays below: kidsMode holds continueWatching (title, plus assets with
     * title, id, type, poster, landscape and progress position and percent) and panels, which
     * spread PanelAsset. No class in this file reads the fields of the fragments after the query
     * body; Panel hands them to PanelAsset.PanelAssetMapper. $limit is used only inside
     * PanelAsset, by the viewables of AssetList and EditorialList, so other panel kinds and the
     * continue-watching row are not capped by it.
     */
    public static final String QUERY_DOCUMENT = "query getKidsStartPage($limit: Int!) {\n"
            + "  kidsMode {\n"
            + "    __typename\n"
            + "    continueWatching {\n"
            + "      __typename\n"
            + "      title\n"
            + "      assets {\n"
            + "        __typename\n"
            + "        title\n"
            + "        id\n"
            + "        type\n"
            + "        poster\n"
            + "        landscape\n"
            + "        progress {\n"
            + "          __typename\n"
            + "          position\n"
            + "          percent\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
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
     * Shared instance returned by name(). Its string matches the operation name written at the
     * start of QUERY_DOCUMENT.
     */
    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        @Override
        public final String name() {
            return "getKidsStartPage";
        }
    };
    /**
     * Set once in the constructor and returned by variables(). It holds the limit both as an int
     * and in the value map.
     */
    private final Variables variables;

    /**
     * Mutable helper reached through builder(); its package-private constructor keeps outside code
     * on that factory. limit starts at 0, so calling build() without limit(...) sends a limit of
     * 0.
     */
    public static final class Builder {
        private int limit;

        Builder() {
        }

        /**
         * Returns this so calls can be chained. For example, builder().limit(20).build() yields a
         * query whose variables().limit() is 20.
         */
        public final Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * Each call makes a new query from the current limit. The builder can be reused, and later
         * changes to it do not alter queries already built.
         */
        public final GetKidsStartPageQuery build() {
            return new GetKidsStartPageQuery(this.limit);
        }
    }

    /**
     * Model for kidsMode.continueWatching: a required __typename, an optional title and an
     * optional list of Asset rows.
     */
    public static final class ContinueWatching {
        /**
         * Field descriptors that the mapper and marshaller share by position: 0 is __typename (not
         * optional), 1 is title and 2 is assets (both optional). Reordering this array means
         * reordering the reads in ContinueWatchingMapper and the writes in marshaller() to match.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forList("assets", "assets", null, true, Collections.emptyList())};
        /**
         * Lazy caches for toString and hashCode, marked volatile so a value written by one thread
         * is visible to others. Two threads may both compute a value. The cached results stay
         * correct only while the fields and the assets list are left unchanged after construction.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        @Deprecated
        final List<Asset> assets;
        final String __typename;
        final String title;

        public static final class ContinueWatchingMapper implements com.apollographql.apollo.api.ResponseFieldMapper<ContinueWatching> {
            /**
             * One AssetMapper per ContinueWatchingMapper, reused for every list item. Each mapper
             * in this file is created once per DataMapper chain.
             */
            final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

            @Override
            public final ContinueWatching map(com.apollographql.apollo.api.ResponseReader responseReader) {
                // Reads follow array order: __typename, then title, then the assets list. Each
                // list item is read as a nested object and handed to the shared AssetMapper.
                String __typename = responseReader.readString(ContinueWatching.$responseFields[0]);
                String title = responseReader.readString(ContinueWatching.$responseFields[1]);
                List<Asset> assets = responseReader.readList(ContinueWatching.$responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Asset>() {
                    @Override
                    public final Asset read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
                            @Override
                            public final Asset read(com.apollographql.apollo.api.ResponseReader reader) {
                                return ContinueWatchingMapper.this.assetFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor rejects a null __typename. A response without one therefore
                // fails here instead of producing a partial object.
                return new ContinueWatching(__typename, title, assets);
            }
        }

        /**
         * Only __typename is checked. title and assets may be null, matching their optional
         * descriptors.
         */
        public ContinueWatching(String __typename, String title, @Deprecated List<Asset> assets) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.title = title;
            this.assets = assets;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final String title() {
            return this.title;
        }

        @Deprecated
        public final List<Asset> assets() {
            return this.assets;
        }

        /**
         * Writes the fields in the same positional order the mapper reads them. Each Asset in the
         * list is written through its own marshaller.
         */
        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(ContinueWatching.$responseFields[0], ContinueWatching.this.__typename);
                    writer.writeString(ContinueWatching.$responseFields[1], ContinueWatching.this.title);
                    writer.writeList(ContinueWatching.$responseFields[2], ContinueWatching.this.assets, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
                        @Override
                        public final void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
                            // Every element must be a non-null Asset, because each one is cast and
                            // asked for its marshaller.
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                listItemWriter.writeObject(((Asset) it.next()).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public final String toString() {
            // Built on the first call and stored. Later calls return the same String instance.
            if (this.$toString == null) {
                this.$toString = "ContinueWatching{__typename=" + this.__typename + ", title=" + this.title + ", assets=" + this.assets + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            // equal starts true and is cleared only when the assets lists differ, so __typename,
            // title and assets together decide the result. For example, two objects with equal
            // type and title and both assets null compare equal. If one has null assets and the
            // other an empty list, they do not.
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof ContinueWatching) {
                ContinueWatching that = (ContinueWatching) o;
                if (this.__typename.equals(that.__typename) && (this.title != null ? this.title.equals(that.title) : that.title == null)) {
                    if (this.assets == null) {
                        if (that.assets != null) {
                            equal = false;
                        }
                    } else if (!this.assets.equals(that.assets)) {
                        equal = false;
                    }
                    return equal;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Mixes each field with the 1000003 multiplier, and a null field counts as 0. With
                // title and assets both null: h = (typename hash ^ 1000003) * 1000003, then h *
                // 1000003 because h ^ 0 is h, and the result is that value ^ 0. All of this runs
                // in wrapping int arithmetic.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                h = (h ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
                this.$hashCode = h ^ (this.assets == null ? 0 : this.assets.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Root of the response tree: a single optional kidsMode object. It is produced by DataMapper,
     * which responseFieldMapper() returns.
     */
    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forObject("kidsMode", "kidsMode", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final KidsMode kidsMode;

        public static final class DataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Data> {
            /**
             * Head of the mapper chain. It owns the KidsModeMapper, which in turn owns the mappers
             * for the continue-watching row and the panels.
             */
            final KidsMode.KidsModeMapper kidsModeFieldMapper = new KidsMode.KidsModeMapper();

            @Override
            public final Data map(com.apollographql.apollo.api.ResponseReader responseReader) {
                // readObject hands the nested kidsMode reader to the shared KidsModeMapper. Data
                // accepts a null kidsMode, matching its optional descriptor.
                return new Data(responseReader.readObject(Data.$responseFields[0], new com.apollographql.apollo.api.ResponseReader.ObjectReader<KidsMode>() {
                    @Override
                    public final KidsMode read(com.apollographql.apollo.api.ResponseReader reader) {
                        return DataMapper.this.kidsModeFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Data(KidsMode kidsMode) {
            this.kidsMode = kidsMode;
        }

        public final KidsMode kidsMode() {
            return this.kidsMode;
        }

        @Override
        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    // A null kidsMode is written as a null object rather than skipped, so the key
                    // is still present in the output.
                    writer.writeObject(Data.$responseFields[0], Data.this.kidsMode != null ? Data.this.kidsMode.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{kidsMode=" + this.kidsMode + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both kidsMode values are null, or when the first
                // kidsMode equals the second.
                if (this.kidsMode == null) {
                    if (that.kidsMode == null) {
                        return true;
                    }
                } else if (this.kidsMode.equals(that.kidsMode)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null kidsMode the cached hash is 1000003 ^ 0, which is 1000003.
                this.$hashCode = 1000003 ^ (this.kidsMode == null ? 0 : this.kidsMode.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Model for the kidsMode object: a required __typename, an optional continueWatching row and
     * an optional list of panels.
     */
    public static final class KidsMode {
        /**
         * Position 0 is __typename, 1 is the continueWatching object and 2 is the panels list.
         * KidsModeMapper and marshaller() both rely on these positions.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forObject("continueWatching", "continueWatching", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forList("panels", "panels", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final ContinueWatching continueWatching;
        final String __typename;
        final List<Panel> panels;

        public static final class KidsModeMapper implements com.apollographql.apollo.api.ResponseFieldMapper<KidsMode> {
            /**
             * Created once with this mapper and reused for every response it reads.
             */
            final ContinueWatching.ContinueWatchingMapper continueWatchingFieldMapper = new ContinueWatching.ContinueWatchingMapper();
            /**
             * Shared by every panel in the list, so all panels go through the same Fragments
             * mapper.
             */
            final Panel.PanelMapper panelFieldMapper = new Panel.PanelMapper();

            @Override
            public final KidsMode map(com.apollographql.apollo.api.ResponseReader responseReader) {
                // Reads follow the descriptor order: __typename, then the continueWatching object
                // through the shared mapper, then each panel through the shared PanelMapper.
                String __typename = responseReader.readString(KidsMode.$responseFields[0]);
                ContinueWatching continueWatching = responseReader.readObject(KidsMode.$responseFields[1], new com.apollographql.apollo.api.ResponseReader.ObjectReader<ContinueWatching>() {
                    @Override
                    public final ContinueWatching read(com.apollographql.apollo.api.ResponseReader reader) {
                        return KidsModeMapper.this.continueWatchingFieldMapper.map(reader);
                    }
                });
                List<Panel> panels = responseReader.readList(KidsMode.$responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Panel>() {
                    @Override
                    public final Panel read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Panel>() {
                            @Override
                            public final Panel read(com.apollographql.apollo.api.ResponseReader reader) {
                                return KidsModeMapper.this.panelFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // The constructor checks only __typename. continueWatching and panels may be null.
                return new KidsMode(__typename, continueWatching, panels);
            }
        }

        public KidsMode(String __typename, ContinueWatching continueWatching, List<Panel> panels) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.continueWatching = continueWatching;
            this.panels = panels;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final ContinueWatching continueWatching() {
            return this.continueWatching;
        }

        public final List<Panel> panels() {
            return this.panels;
        }

        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(KidsMode.$responseFields[0], KidsMode.this.__typename);
                    // continueWatching is written as null when absent. Panels are written one by
                    // one through each Panel's marshaller, so the list must not hold null
                    // elements.
                    writer.writeObject(KidsMode.$responseFields[1], KidsMode.this.continueWatching != null ? KidsMode.this.continueWatching.marshaller() : null);
                    writer.writeList(KidsMode.$responseFields[2], KidsMode.this.panels, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
                        @Override
                        public final void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                listItemWriter.writeObject(((Panel) it.next()).marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "KidsMode{__typename=" + this.__typename + ", continueWatching=" + this.continueWatching + ", panels=" + this.panels + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof KidsMode) {
                KidsMode that = (KidsMode) o;
                // The continueWatching check uses equals when a value is present and otherwise
                // requires both to be null. The panels comparison then decides the result the same
                // way as in ContinueWatching.
                if (this.__typename.equals(that.__typename) && (this.continueWatching != null ? this.continueWatching.equals(that.continueWatching) : that.continueWatching == null)) {
                    if (this.panels == null) {
                        if (that.panels != null) {
                            equal = false;
                        }
                    } else if (!this.panels.equals(that.panels)) {
                        equal = false;
                    }
                    return equal;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Uses the same 1000003 mixing as the other models, over __typename,
                // continueWatching and panels in that order.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                h = (h ^ (this.continueWatching == null ? 0 : this.continueWatching.hashCode())) * 1000003;
                this.$hashCode = h ^ (this.panels == null ? 0 : this.panels.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One entry of kidsMode.panels: its __typename plus the PanelAsset fragment that carries the
     * panel's content.
     */
    public static final class Panel {
        /**
         * Position 1 is a fragment descriptor keyed on __typename, listing the type names the
         * response may carry here. readConditional uses it to pass the concrete type name to
         * FragmentsMapper.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"LiveSportsList", "EditorialItem", "EditorialAsset", "EditorialList", "EditorialBanner", "AssetList", "MyList", "ShowCase", "ContinueWatchingList", "SportChannelList", "SimilarsList"}))};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String __typename;
        /**
         * Never null once constructed, because the constructor checks it.
         */
        private final Fragments fragments;

        /**
         * Wrapper for the fragments spread on a panel. This query spreads only PanelAsset, so the
         * wrapper has one field.
         */
        public static final class Fragments {
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;
            final PanelAsset panelAsset;

            public static final class FragmentsMapper {
                /**
                 * Created once per FragmentsMapper and reused for every panel.
                 */
                final PanelAsset.PanelAssetMapper panelAssetFieldMapper = new PanelAsset.PanelAssetMapper();

                /**
                 * conditionalType is the panel's concrete type name. If PanelAsset.POSSIBLE_TYPES
                 * contains it, the same reader goes to PanelAssetMapper, so the fragment's fields
                 * are read from the panel object itself. Otherwise panelAsset stays null and
                 * checkNotNull throws with the message "panelAsset == null", so a panel type
                 * outside that set ends the mapping with an exception.
                 */
                public final Fragments map(com.apollographql.apollo.api.ResponseReader responseReader, String conditionalType) {
                    PanelAsset panelAsset = null;
                    if (PanelAsset.POSSIBLE_TYPES.contains(conditionalType)) {
                        panelAsset = this.panelAssetFieldMapper.map(responseReader);
                    }
                    return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null"));
                }
            }

            public Fragments(PanelAsset panelAsset) {
                this.panelAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null");
            }

            public final PanelAsset panelAsset() {
                return this.panelAsset;
            }

            /**
             * Writes PanelAsset's fields straight into the panel's writer rather than as a nested
             * object, because a fragment spread adds fields to the panel itself.
             */
            public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                    @Override
                    public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                        if (Fragments.this.panelAsset != null) {
                            Fragments.this.panelAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public final String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{panelAsset=" + this.panelAsset + "}";
                }
                return this.$toString;
            }

            @Override
            public final boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    // Compares the panelAsset values directly, relying on the constructor's
                    // guarantee that panelAsset is never null.
                    return this.panelAsset.equals(((Fragments) o).panelAsset);
                }
                return false;
            }

            @Override
            public final int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // panelAsset is non-null, so no null branch is needed; the hash is 1000003 ^
                    // panelAsset.hashCode().
                    this.$hashCode = 1000003 ^ this.panelAsset.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }
        }

        public static final class PanelMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Panel> {
            /**
             * Created once per PanelMapper and reused for each panel in the list.
             */
            final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public final Panel map(com.apollographql.apollo.api.ResponseReader responseReader) {
                // Both reads use the __typename key. Position 0 stores the value as a string, and
                // position 1 routes the same object to FragmentsMapper with that type name.
                // Because the arguments are evaluated left to right, the plain read happens first.
                return new Panel(responseReader.readString(Panel.$responseFields[0]), responseReader.readConditional(Panel.$responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public final Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
                        return PanelMapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                }));
            }
        }

        /**
         * Both arguments are required; passing null for either one throws.
         */
        public Panel(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        public final String __typename() {
            return this.__typename;
        }

        public final Fragments fragments() {
            return this.fragments;
        }

        /**
         * __typename is written first, then the fragment writes its own fields into the same
         * writer, mirroring the order in which the mapper reads them.
         */
        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(Panel.$responseFields[0], Panel.this.__typename);
                    Panel.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Panel{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Panel) {
                Panel that = (Panel) o;
                // Equal only when the type names match and the fragment wrappers are equal.
                // Neither field can be null, so no null checks are needed.
                if (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // (typename hash ^ 1000003) * 1000003, then XOR with the fragments hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Progress of an Asset in the continue-watching row: optional position and percent integers,
     * read and written in that order.
     */
    public static final class Progress2 {
        /**
         * Position 1 is position and 2 is percent, both optional ints. ProgressMapper passes them
         * to the constructor in that order, which matches the constructor's position-then-percent
         * parameters.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forInt("position", "position", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forInt("percent", "percent", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Integer percent;
        final Integer position;
        final String __typename;

        /**
         * Holds no state, so the single instance kept by each AssetMapper serves every asset.
         */
        public static final class ProgressMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Progress2> {
            @Override
            public final Progress2 map(com.apollographql.apollo.api.ResponseReader responseReader) {
                return new Progress2(responseReader.readString(Progress2.$responseFields[0]), responseReader.readInt(Progress2.$responseFields[1]), responseReader.readInt(Progress2.$responseFields[2]));
            }
        }

        /**
         * Only __typename is checked. position and percent are not checked and may be null.
         */
        public Progress2(String __typename, Integer position, Integer percent) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.position = position;
            this.percent = percent;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final Integer position() {
            return this.position;
        }

        public final Integer percent() {
            return this.percent;
        }

        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(Progress2.$responseFields[0], Progress2.this.__typename);
                    writer.writeInt(Progress2.$responseFields[1], Progress2.this.position);
                    writer.writeInt(Progress2.$responseFields[2], Progress2.this.percent);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Progress{__typename=" + this.__typename + ", position=" + this.position + ", percent=" + this.percent + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Progress2) {
                Progress2 that = (Progress2) o;
                // Compares __typename and position first. If both match, the percent values
                // decide, with two nulls counting as equal.
                if (this.__typename.equals(that.__typename) && (this.position != null ? this.position.equals(that.position) : that.position == null)) {
                    if (this.percent == null) {
                        if (that.percent != null) {
                            equal = false;
                        }
                    } else if (!this.percent.equals(that.percent)) {
                        equal = false;
                    }
                    return equal;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Fields are mixed in the order __typename, position, percent. For example, with
                // both integers null the result is ((typename hash ^ 1000003) * 1000003) *
                // 1000003.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                h = (h ^ (this.position == null ? 0 : this.position.hashCode())) * 1000003;
                this.$hashCode = h ^ (this.percent == null ? 0 : this.percent.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One item in the continue-watching row: required __typename and id, plus optional title,
     * type, poster, landscape and progress.
     */
    public static final class Asset {
        /**
         * id at position 2 is a custom scalar field tied to ScalarType.ID, so it is read and
         * written through the custom-type calls rather than as a plain string. The other positions
         * are __typename 0, title 1, type 3, poster 4, landscape 5 and progress 6.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = new com.apollographql.apollo.api.ResponseField[]{com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("poster", "poster", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), com.apollographql.apollo.api.ResponseField.forObject("progress", "progress", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String __typename;
        final String id;
        final String landscape;
        final Progress2 progress;
        final String poster;
        final String title;
        final String type;

        public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Asset> {
            /**
             * One progress mapper per AssetMapper, reused for every asset's nested progress
             * object.
             */
            final Progress2.ProgressMapper progressFieldMapper = new Progress2.ProgressMapper();

            @Override
            public final Asset map(com.apollographql.apollo.api.ResponseReader responseReader) {
                // Arguments are read in descriptor order and passed in the constructor's order,
                // which is the same. The id value from readCustomType is cast to String, so
                // whatever the reader yields for ScalarType.ID must be a String or the cast
                // throws.
                return new Asset(responseReader.readString(Asset.$responseFields[0]), responseReader.readString(Asset.$responseFields[1]), (String) responseReader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) Asset.$responseFields[2]), responseReader.readString(Asset.$responseFields[3]), responseReader.readString(Asset.$responseFields[4]), responseReader.readString(Asset.$responseFields[5]), responseReader.readObject(Asset.$responseFields[6], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Progress2>() {
                    @Override
                    public final Progress2 read(com.apollographql.apollo.api.ResponseReader reader) {
                        return AssetMapper.this.progressFieldMapper.map(reader);
                    }
                }));
            }
        }

        /**
         * __typename and id are required and checked; every other field may be null.
         */
        public Asset(String __typename, String title, String id, String type, String poster, String landscape, Progress2 progress) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.title = title;
            this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
            this.type = type;
            this.poster = poster;
            this.landscape = landscape;
            this.progress = progress;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final String title() {
            return this.title;
        }

        public final String id() {
            return this.id;
        }

        public final String type() {
            return this.type;
        }

        public final String poster() {
            return this.poster;
        }

        public final String landscape() {
            return this.landscape;
        }

        public final Progress2 progress() {
            return this.progress;
        }

        public final com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(Asset.$responseFields[0], Asset.this.__typename);
                    writer.writeString(Asset.$responseFields[1], Asset.this.title);
                    // id goes through writeCustom with the same CustomTypeField descriptor that
                    // the mapper reads with, so it is written as the ID scalar.
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) Asset.$responseFields[2], (Object) Asset.this.id);
                    writer.writeString(Asset.$responseFields[3], Asset.this.type);
                    writer.writeString(Asset.$responseFields[4], Asset.this.poster);
                    writer.writeString(Asset.$responseFields[5], Asset.this.landscape);
                    writer.writeObject(Asset.$responseFields[6], Asset.this.progress != null ? Asset.this.progress.marshaller() : null);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString == null) {
                this.$toString = "Asset{__typename=" + this.__typename + ", title=" + this.title + ", id=" + this.id + ", type=" + this.type + ", poster=" + this.poster + ", landscape=" + this.landscape + ", progress=" + this.progress + "}";
            }
            return this.$toString;
        }

        @Override
        public final boolean equals(Object o) {
            boolean equal = true;
            if (o == this) {
                return true;
            }
            if (o instanceof Asset) {
                Asset that = (Asset) o;
                // All six scalar fields must match. __typename and id use plain equals because
                // they are never null, and the others are compared in a null-aware way. progress
                // is compared last and decides the result.
                if (this.__typename.equals(that.__typename) && (this.title != null ? this.title.equals(that.title) : that.title == null) && this.id.equals(that.id) && (this.type != null ? this.type.equals(that.type) : that.type == null) && (this.poster != null ? this.poster.equals(that.poster) : that.poster == null) && (this.landscape != null ? this.landscape.equals(that.landscape) : that.landscape == null)) {
                    if (this.progress == null) {
                        if (that.progress != null) {
                            equal = false;
                        }
                    } else if (!this.progress.equals(that.progress)) {
                        equal = false;
                    }
                    return equal;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Mixes fields in descriptor order, multiplying by 1000003 after each one except
                // the last. A null optional field contributes 0.
                int h = (this.__typename.hashCode() ^ 1000003) * 1000003;
                h = (h ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
                h = (h ^ this.id.hashCode()) * 1000003;
                h = (h ^ (this.type == null ? 0 : this.type.hashCode())) * 1000003;
                h = (h ^ (this.poster == null ? 0 : this.poster.hashCode())) * 1000003;
                h = (h ^ (this.landscape == null ? 0 : this.landscape.hashCode())) * 1000003;
                this.$hashCode = h ^ (this.progress == null ? 0 : this.progress.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the single $limit input both as a primitive and in an insertion-ordered map returned
     * by valueMap().
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        /**
         * Filled once in the constructor with a single key, limit, and nothing else adds entries.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final int limit;

        Variables(int limit) {
            this.limit = limit;
            // Autoboxes the int, so valueMap() yields an Integer under "limit". For example, a
            // limit of 20 gives {limit=20}.
            this.valueMap.put("limit", limit);
        }

        /**
         * Returns the primitive copy, which always equals the boxed value stored in the map.
         */
        public final int limit() {
            return this.limit;
        }

        @Override
        public final Map<String, Object> valueMap() {
            // Callers get a read-only view; attempts to change it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public final com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.InputFieldMarshaller() {
                @Override
                public final void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
                    // Writes limit as a non-null Integer under the same name the document declares
                    // as $limit: Int!, so a value is always sent, 0 included.
                    writer.writeInt("limit", Integer.valueOf(Variables.this.limit));
                }
            };
        }
    }

    /**
     * Public alternative to builder(); both paths end in this constructor, which wraps the limit
     * in Variables.
     */
    public GetKidsStartPageQuery(int limit) {
        this.variables = new Variables(limit);
    }

    @Override
    public final String operationId() {
        // Returns the fixed identifier constant, independent of the variables.
        return OPERATION_ID;
    }

    @Override
    public final String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the final result type, so no conversion is needed.
     */
    @Override
    public final Data wrapData(Data data) {
        return data;
    }

    @Override
    public final Variables variables() {
        return this.variables;
    }

    /**
     * Returns a fresh DataMapper on each call, with its own chain of child mappers created with
     * it.
     */
    @Override
    public final com.apollographql.apollo.api.ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }

    /**
     * Starts a Builder whose limit is 0 until limit(...) is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final com.apollographql.apollo.api.OperationName name() {
        // Always the same shared OPERATION_NAME instance, whose name is "getKidsStartPage".
        return OPERATION_NAME;
    }
}
