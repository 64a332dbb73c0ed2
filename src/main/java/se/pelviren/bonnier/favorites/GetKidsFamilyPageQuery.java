/*
 * Builds and decodes an Apollo GraphQL query that fetches the page with id "kids" and its panels,
 * passing one integer variable that caps how many viewables each list panel returns. A caller
 * creates the query through the constructor or the Builder, which stores the limit in Variables,
 * and the client sends either OPERATION_ID or QUERY_DOCUMENT together with the marshalled
 * variables. Responses are decoded top down: DataMapper reads "page", PageMapper reads each
 * "panels" item, PanelMapper reads __typename and hands the type to PanelFragmentsMapper, which
 * delegates the panel body to PanelAsset.PanelAssetMapper. The marshaller methods walk the same
 * tree in the same order to write a model back out. Each model object is immutable after
 * construction and lazily caches its toString and hashCode results.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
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
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;

public final class GetKidsFamilyPageQuery implements Query<GetKidsFamilyPageQuery.Data, GetKidsFamilyPageQuery.Data, GetKidsFamilyPageQuery.Variables> {
  /**
   * Returned by operationId(), so the client can identify this operation by this value instead of
   * by sending the full query text.
   */
  public static final String OPERATION_ID = "8b4a5ade3311481d4410e4d2f6c1603a8401f611bcbc5615b2a54430c2beec15";

  /**
   * The query text includes every fragment it spreads, directly or nested, so the server can parse
   * it without other definitions. $limit is declared once as a required Int and used in both
   * AssetList and EditorialList viewables, so one value bounds both list kinds.
   */
  public static final String QUERY_DOCUMENT = "query getKidsFamilyPage($limit: Int!) {\n"
      + "  page(id: \"kids\") {\n"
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
   * Anonymous singleton so that every instance of this query reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getKidsFamilyPage";
    }
  };

  /**
   * Fixed at construction; the query has no setters, so a different limit needs a new instance.
   */
  private final Variables variables;

  /**
   * The limit flows straight into Variables, where it is kept both as a field and as the "limit"
   * entry of the value map.
   */
  public GetKidsFamilyPageQuery(int limit) {
    variables = new Variables(limit);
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
  public GetKidsFamilyPageQuery.Variables variables() {
    return variables;
  }

  @Override
  public GetKidsFamilyPageQuery.Data wrapData(GetKidsFamilyPageQuery.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor; build() passes the builder's limit to the same constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the query's single variable in two forms: the int field written by marshaller() and the
   * map exposed by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is not part of serialized state; LinkedHashMap keeps keys in insertion
     * order, which here is just "limit".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int limit;

    Variables(int limit) {
      this.limit = limit;
      // The key must match the $limit name in QUERY_DOCUMENT for the value to bind to the
      // variable.
      this.valueMap.put("limit", limit);
    }

    public int limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace entries in this map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the field value rather than reading valueMap, so both paths report the same
          // limit only because both are set once in the constructor.
          writer.writeInt("limit", Integer.valueOf(Variables.this.limit));
        }
      };
    }
  }

  public static final class Data implements Operation.Data {
    /**
     * The page field takes the fixed argument id "kids" and is flagged optional, so a response may
     * carry a null page, which DataMapper then passes to Data.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forObject("page", "page", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", "kids").build()), true, Collections.emptyList())
    };

    final Page page;

    /**
     * Caches for toString and hashCode; volatile makes a computed value visible to other threads,
     * and the fields never change after construction, so at worst two threads compute the same
     * result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Page page) {
      this.page = page;
    }

    public Page page() {
      return this.page;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null page is written as a null object rather than calling a marshaller on it.
          writer.writeObject(RESPONSE_FIELDS[0], page != null ? page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; the string embeds page.toString(), so it reflects the
      // whole nested tree.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null pages are equal; otherwise equality falls through to
        // Page.equals and, below it, to each panel.
        return (this.page == null) ? (that.page == null) : this.page.equals(that.page);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once per instance. Example: with a null page, h becomes 1 * 1000003 = 1000003,
      // then XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every page this mapper reads.
       */
      final Page.PageMapper pageFieldMapper = new Page.PageMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject only calls this reader when the page value is present, so page can come back
        // null.
        final Page page = reader.readObject(RESPONSE_FIELDS[0], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Data(page);
      }
    }
  }

  public static final class Page {
    /**
     * __typename is marked required and panels optional, so a page may arrive with no panel list.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("panels", "panels", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Panel> panels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page(String __typename, List<Panel> panels) {
      // Fails at construction if the type name is missing, so equals and hashCode can call methods
      // on __typename without null checks.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.panels = panels;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Panel> panels() {
      return this.panels;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          // Each panel writes itself through its own marshaller, which in turn writes its
          // __typename and then its fragment fields.
          writer.writeList(RESPONSE_FIELDS[1], panels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Panel $item : (List<Panel>) items) {
                listItemWriter.writeObject($item.marshaller());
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
          + "__typename=" + __typename + ", "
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
      if (o instanceof Page) {
        Page that = (Page) o;
        // __typename is compared directly because the constructor rejects null; panels needs the
        // explicit null branch because it is optional.
        return (this.__typename.equals(that.__typename))
         && ((this.panels == null) ? (that.panels == null) : this.panels.equals(that.panels));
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
        h ^= (panels == null) ? 0 : panels.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class PageMapper implements ResponseFieldMapper<Page> {
      final Panel.PanelMapper panelFieldMapper = new Panel.PanelMapper();

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // Each list item is read as an object and decoded by the shared PanelMapper, so the
        // resulting list keeps the response order.
        final List<Panel> panels = reader.readList(RESPONSE_FIELDS[1], new ResponseReader.ListReader<Panel>() {
          @Override
          public Panel read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Panel>() {
              @Override
              public Panel read(ResponseReader reader) {
                return panelFieldMapper.map(reader);
              }
            });
          }
        });
        return new Page(__typename, panels);
      }
    }
  }

  public static final class Panel {
    /**
     * The second entry reuses the __typename key as a conditional field; the list names the
     * concrete panel types the fragment reader is invoked for.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          "LiveSportsList", 
          "EditorialItem", 
          "EditorialAsset", 
          "EditorialList", 
          "EditorialBanner", 
          "AssetList", 
          "MyList", 
          "ShowCase", 
          "ContinueWatchingList", 
          "SportChannelList", 
          "SimilarsList"))
    };

    final String __typename;

    /**
     * Never null: the constructor checks it, and PanelFragmentsMapper fails before building a
     * Panel whose type has no fragment match.
     */
    final Panel.PanelFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Panel(String __typename, Panel.PanelFragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are required, so a Panel only exists once its PanelAsset has been decoded.
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Panel.PanelFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(RESPONSE_FIELDS[0], __typename);
          // The fragment writes its fields into the same writer as the panel, because fragment
          // fields sit flat beside __typename in the response object.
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
      if (o instanceof Panel) {
        Panel that = (Panel) o;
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

    /**
     * Wraps the single PanelAsset fragment spread on each panel; equality and hashing depend only
     * on that fragment.
     */
    public static final class PanelFragments {
      final PanelAsset panelAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public PanelFragments(PanelAsset panelAsset) {
        // A missing fragment fails here, so later accesses can rely on panelAsset being set.
        this.panelAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null");
      }

      public PanelAsset panelAsset() {
        return this.panelAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copied to a local before the check and call; given the constructor check, the branch
            // is always taken.
            final PanelAsset $panelAsset = panelAsset;
            if ($panelAsset != null) {
              $panelAsset.marshaller().marshal(writer);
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
        if (o instanceof PanelFragments) {
          PanelFragments that = (PanelFragments) o;
          return (this.panelAsset.equals(that.panelAsset));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= panelAsset.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class PanelFragmentsMapper {
        final PanelAsset.PanelAssetMapper panelAssetFieldMapper = new PanelAsset.PanelAssetMapper();

        /**
         * conditionalType is the panel's __typename as supplied by readConditional, and decides
         * whether the PanelAsset mapper runs.
         */
        public PanelFragments map(ResponseReader reader, String conditionalType) {
          PanelAsset panelAsset = null;
          // Only types listed in PanelAsset.POSSIBLE_TYPES are decoded; for any other type
          // panelAsset stays null.
          if (PanelAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            panelAsset = panelAssetFieldMapper.map(reader);
          }
          // If the type did not match, this check fails, so one unknown panel type aborts decoding
          // of the entire response rather than yielding a partial panel.
          return new PanelFragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null"));
        }
      }
    }

    public static final class PanelMapper implements ResponseFieldMapper<Panel> {
      final PanelFragments.PanelFragmentsMapper fragmentsFieldMapper = new PanelFragments.PanelFragmentsMapper();

      @Override
      public Panel map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        // The reader supplies the panel's type name together with a reader over the same object,
        // letting the fragment mapper read the panel's remaining fields.
        final Panel.PanelFragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<PanelFragments>() {
          @Override
          public PanelFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Panel(__typename, fragments);
      }
    }
  }

  /**
   * Builds {@link GetKidsFamilyPageQuery} instances.
   */
  public static final class Builder {
    /**
     * An int field, so if limit(int) is never called build() creates a query with limit 0.
     */
    private int limit;

    Builder() {
    }

    /**
     * Sets the limit parameter.
     */
    public GetKidsFamilyPageQuery.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Can be called repeatedly; each call creates a separate query with the current limit.
     */
    public GetKidsFamilyPageQuery build() {
      return new GetKidsFamilyPageQuery(limit);
    }
  }
}
