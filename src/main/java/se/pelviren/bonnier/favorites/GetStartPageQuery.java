/*
 * Defines an Apollo GraphQL query that fetches the panels of the page with id "start" and turns
 * the JSON response into immutable value objects. The caller supplies isLoggedIn and limit, either
 * through the constructor or through Builder, and these become a Variables object that Apollo
 * sends along with QUERY_DOCUMENT. To parse the reply, Apollo calls responseFieldMapper(). The
 * parse descends Data → Page → list of Panel → Fragments, each level with its own mapper, and each
 * panel's __typename decides whether the shared PanelAsset fragment is read. Marshallers write the
 * same tree back in the same field order, and every value class caches its toString and hashCode
 * on first use.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;

public final class GetStartPageQuery implements com.apollographql.apollo.api.Query<GetStartPageQuery.Data, GetStartPageQuery.Data, GetStartPageQuery.Variables> {
  /**
   * operationId() returns this unchanged as the identifier of this operation, alongside
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "9f95ef96068e474daabb537252f475d91fec43d6e52126d160a5205c55300842";

  /**
   * The text sent to the server. $isLoggedIn is passed to panels, and $limit is used only by
   * viewables inside AssetList and EditorialList, so the lists of other panel kinds are not
   * limited by it. Every fragment the query spreads is appended after it, because the document
   * must carry all of its fragments to be valid GraphQL.
   */
  public static final String QUERY_DOCUMENT = "query getStartPage($isLoggedIn: Boolean!, $limit: Int!) {\n"
      + "  page(id: \"start\") {\n"
      + "    __typename\n"
      + "    panels(isLoggedIn: $isLoggedIn) {\n"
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
   * name() reports this. It holds no state, so one shared instance serves every query object.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "getStartPage";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final Variables variables;

  /**
   * Both arguments are primitives, so there is nothing to null-check. builder().build() reaches
   * this same constructor.
   */
  public GetStartPageQuery(boolean isLoggedIn, int limit) {
    variables = new Variables(isLoggedIn, limit);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields start at false and 0. A builder whose setters are never called therefore yields
   * isLoggedIn false and limit 0, and that 0 is sent as $limit as it is. Setters return this for
   * chaining, e.g. builder().isLoggedIn(true).limit(10).build().
   */
  public static final class Builder {
    private boolean isLoggedIn;

    private int limit;

    Builder() {
    }

    public Builder isLoggedIn(boolean isLoggedIn) {
      this.isLoggedIn = isLoggedIn;
      return this;
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public GetStartPageQuery build() {
      return new GetStartPageQuery(isLoggedIn, limit);
    }
  }

  /**
   * Holds the two query arguments in two forms: typed fields, read by the accessors and the
   * marshaller, and valueMap, for the generic Operation.Variables view.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final boolean isLoggedIn;

    private final int limit;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists isLoggedIn before limit, the same
     * order in which the marshaller writes them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(boolean isLoggedIn, int limit) {
      this.isLoggedIn = isLoggedIn;
      this.limit = limit;
      // With isLoggedIn true and limit 10, the map holds {isLoggedIn=true, limit=10}, the
      // primitives autoboxed to Boolean and Integer.
      this.valueMap.put("isLoggedIn", isLoggedIn);
      this.valueMap.put("limit", limit);
    }

    public boolean isLoggedIn() {
      return isLoggedIn;
    }

    public int limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or change entries. The map itself is
      // written only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          // The written names must match the $isLoggedIn and $limit declarations in QUERY_DOCUMENT
          // for the server to bind them.
          writer.writeBoolean("isLoggedIn", Boolean.valueOf(isLoggedIn));
          writer.writeInt("limit", Integer.valueOf(limit));
        }
      };
    }
  }

  /**
   * Root of the parsed response. page can be null because its response field is declared optional.
   */
  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Describes the single root field: page, with the literal argument id "start", marked nullable
     * by the true flag. DataMapper and the marshaller both index this same entry, so reading and
     * writing agree on the field name.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forObject("page", "page", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
          .put("id", "start")
          .build()), true, Collections.emptyList())
    };

    final Page page;

    /**
     * Caches the text of toString. All fields are final, so the cached text never goes stale.
     */
    private transient volatile String $toString;

    /**
     * hashCode is computed once. After that, $hashCodeMemoized is set and later calls return this
     * stored value.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Page page) {
      this.page = page;
    }

    /**
     * Get start page
     */
    public Page page() {
      return this.page;
    }

    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // A null page is written as an explicit null object rather than skipped.
          writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "page=" + page
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when both pages are null or the pages are equal. The comparison
      // descends through Page, Panel and Fragments equals.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and xors in the page's hash. With a null page the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the response root into Data by handing the reader for the page object to PageMapper.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Data> {
      final Page.PageMapper pageFieldMapper = new Page.PageMapper();

      @Override
      public Data map(com.apollographql.apollo.api.ResponseReader responseReader) {
        // The nested reader is positioned on the page object, and the mapper held in
        // pageFieldMapper parses it.
        final Page page = responseReader.readObject($responseFields[0], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(com.apollographql.apollo.api.ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Data(page);
      }
    }
  }

  /**
   * One page of the response: its GraphQL type name and the ordered list of its panels.
   */
  public static final class Page {
    /**
     * __typename is declared non-nullable (false) and panels nullable (true). The panels argument
     * is a variable reference to isLoggedIn, taken from the query's Variables, not a literal
     * value.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("panels", "panels", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("isLoggedIn", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isLoggedIn")
          .build()))
        .build()), true, Collections.emptyList())
    };

    final String __typename;

    final List<Panel> panels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Page(String __typename, List<Panel> panels) {
      // Rejects a null type name, matching the non-nullable field. panels may stay null.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.panels = panels;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * A page is constructed of panels.
     */
    public List<Panel> panels() {
      return this.panels;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is written by that panel's own marshaller, so the output order follows
          // the panels list.
          writer.writeList($responseFields[1], panels, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List list, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
              for (Panel panels: (List<Panel>) list) {
                listItemWriter.writeObject(panels.marshaller());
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
        // __typename is never null after construction, so it is compared directly. panels needs a
        // null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.panels == null) ? (that.panels == null) : this.panels.equals(that.panels));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-by-1000003-and-xor scheme as Data, applied first to __typename
        // and then to panels, which contributes 0 when null.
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

    public static final class PageMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Page> {
      final Panel.PanelMapper panelFieldMapper = new Panel.PanelMapper();

      @Override
      public Page map(com.apollographql.apollo.api.ResponseReader responseReader) {
        // Reads __typename, then walks the panels array and parses each element with the one
        // shared PanelMapper instance.
        final String __typename = responseReader.readString($responseFields[0]);
        final List<Panel> panels = responseReader.readList($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ListReader<Panel>() {
          @Override
          public Panel read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Panel>() {
              @Override
              public Panel read(com.apollographql.apollo.api.ResponseReader reader) {
                return panelFieldMapper.map(reader);
              }
            });
          }
        });
        // For example, a response {"__typename":"Page","panels":[...]} yields a Page with type
        // "Page" and one Panel per array element.
        return new Page(__typename, panels);
      }
    }
  }

  /**
   * One panel. Its concrete fields are not stored here but in Fragments, which carries the
   * PanelAsset fragment.
   */
  public static final class Panel {
    /**
     * The second entry is a conditional fragment field keyed on __typename. Its list names the
     * panel types it is declared for.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("LiveSportsList", "EditorialItem", "EditorialAsset", "EditorialList", "EditorialBanner", "AssetList", "MyList", "ShowCase", "ContinueWatchingList", "SportChannelList", "SimilarsList"))
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Panel(String __typename, Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // Fragments is required, so a panel whose fragment could not be mapped cannot be built.
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields go into the same writer as __typename, so they land flat inside the
          // panel object, matching how ...PanelAsset is spread in the query.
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
     * Holds the named fragments a panel can match; here that is only PanelAsset.
     */
    public static final class Fragments {
      final PanelAsset panelAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PanelAsset panelAsset) {
        this.panelAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null");
      }

      public PanelAsset panelAsset() {
        return this.panelAsset;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            final PanelAsset panelAsset = Fragments.this.panelAsset;
            if (panelAsset != null) {
              panelAsset.marshaller().marshal(writer);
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.panelAsset.equals(that.panelAsset);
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

      public static final class FragmentsMapper {
        final PanelAsset.PanelAssetMapper panelAssetFieldMapper = new PanelAsset.PanelAssetMapper();

        /**
         * Delegates to mapFragments. PanelMapper calls mapFragments directly.
         */
        public Object map(com.apollographql.apollo.api.ResponseReader responseReader, String conditionalType) throws IOException {
          return mapFragments(responseReader, conditionalType);
        }

        public Fragments mapFragments(com.apollographql.apollo.api.ResponseReader responseReader, final String conditionalType) {
          PanelAsset panelAsset = null;
          // For example, conditionalType "AssetList" is read as a PanelAsset only if
          // PanelAsset.POSSIBLE_TYPES contains it. Any type not in that set leaves panelAsset
          // null.
          if (PanelAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            panelAsset = panelAssetFieldMapper.map(responseReader);
          }
          // A null panelAsset is rejected here. A panel whose type is outside
          // PanelAsset.POSSIBLE_TYPES therefore makes the whole parse fail rather than yield a
          // panel without fragments.
          return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null"));
        }
      }
    }

    public static final class PanelMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Panel> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Panel map(com.apollographql.apollo.api.ResponseReader responseReader) {
        final String __typename = responseReader.readString($responseFields[0]);
        // readConditional supplies the panel's __typename as conditionalType, which is how the
        // fragments mapper chooses what to read.
        final Fragments fragments = responseReader.readConditional($responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.mapFragments(reader, conditionalType);
          }
        });
        return new Panel(__typename, fragments);
      }
    }
  }
}
