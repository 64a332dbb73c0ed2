/*
 * Apollo GraphQL query that fetches one page by id together with its panels, where each list of
 * viewables in a panel is capped by a limit. A query is built with an id and a limit, and
 * Variables keeps both as fields, as an ordered value map and through a marshaller that writes
 * them out. A response is parsed top down: DataMapper reads the page object, PageMapper reads its
 * type name and panel list, and PanelMapper reads each panel's type name and passes the panel to
 * the PanelAsset fragment mapper. Each value class can write itself back through a marshaller, and
 * it caches its string form and hash code after the first call.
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
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;

/**
 * Data serves as both the response data and the wrapped result type, so wrapData below hands the
 * parsed object back unchanged.
 */
public final class GetBrowsePageQuery implements Query<GetBrowsePageQuery.Data, GetBrowsePageQuery.Data, GetBrowsePageQuery.Variables> {
  /**
   * Opaque identifier of this operation, returned as is by operationId().
   */
  public static final String OPERATION_ID = "d35b724a92934f8fb982e168569b49dd756dbcc0d5bdc94ea42dffca5f549820";

  /**
   * Full query text: the getBrowsePage operation followed by every fragment it uses, directly or
   * through other fragments. $limit is not an argument of page; it only reaches the
   * viewables(limit:) fields inside the PanelAsset fragment. The text must stay in step with the
   * mappers, since the response field lists below and PanelAsset read only what this text asks
   * for.
   */
  public static final String QUERY_DOCUMENT = "query getBrowsePage($id: String!, $limit: Int!) {\n"
      + "  page(id: $id) {\n"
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
   * Single shared instance, so every query of this class reports the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getBrowsePage";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final Variables variables;

  /**
   * id is required, and a null id fails at once with "id == null" instead of when the request is
   * sent; limit is a primitive, so it is always present.
   */
  public GetBrowsePageQuery(String id, int limit) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
    variables = new Variables(id, limit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * No conversion is needed because the data and the wrapped type are the same class.
   */
  @Override
  public GetBrowsePageQuery.Data wrapData(GetBrowsePageQuery.Data data) {
    return data;
  }

  @Override
  public GetBrowsePageQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper chain is built on each call: DataMapper creates a PageMapper, which creates a
   * PanelMapper, which creates a FragmentsMapper holding a PanelAssetMapper.
   */
  @Override
  public ResponseFieldMapper<GetBrowsePageQuery.Data> responseFieldMapper() {
    return new GetBrowsePageQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for callers that set the two variables by name.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not reused after build; each build() call creates a separate query from the values
   * set at that moment.
   */
  public static final class Builder {
    private String id;
    private int limit;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * When limit() is never called, the limit stays 0 and is sent as 0, since an int field has no
     * unset state.
     */
    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Same null check as the constructor, repeated so that a missing id fails here with the
     * builder in the stack trace.
     */
    public GetBrowsePageQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      return new GetBrowsePageQuery(id, limit);
    }
  }

  /**
   * Holds the two operation variables in two forms: typed accessors for code, and a name-to-value
   * map for the request.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final int limit;

    /**
     * A LinkedHashMap keeps the insertion order, so the map always lists id before limit. It is
     * transient, so it is not written when the object is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Fills the map in the constructor, so the map and the typed fields always hold the same
     * values.
     */
    Variables(String id, int limit) {
      this.id = id;
      this.limit = limit;

      valueMap.put("id", id);
      valueMap.put("limit", limit);
    }

    public String id() {
      return id;
    }

    public int limit() {
      return limit;
    }

    /**
     * Returns a read-only view of the map, so callers cannot add or change variables; the view
     * reflects the map itself.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the variables into the request in the same order as the map, id first and then limit.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("id", GetBrowsePageQuery.Variables.this.id);
          // The writer takes an Integer, so the limit is boxed; the value 0 is written as 0, not
          // left out.
          writer.writeInt("limit", Integer.valueOf(limit));
        }
      };
    }
  }

  /**
   * Root of the response. It holds only the page, which can be null when the server returns no
   * page for the id.
   */
  public static final class Data implements Operation.Data {
    /**
     * Describes the page field for the reader and the writer: its argument "id" is bound to the
     * operation variable named id, not to a literal value, and the field is marked optional, which
     * is why page may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("page", "page", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id").build())).build()), true, Collections.emptyList())
    };

    /**
     * Nullable, unlike the type names below; equals, hashCode and the marshaller each check it for
     * null.
     */
    final Page page;

    /**
     * Cached string form. The volatile cache fields are computed from final fields, so two threads
     * that both compute a value store the same result.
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

    /**
     * Writes the page back in the same shape it was read, with null when the page is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards; this holds because page is final and Page
     * itself is immutable.
     */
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
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.page == null) ? (that.page == null) : this.page.equals(that.page));
      }
      return false;
    }

    /**
     * The hash starts at 1 and is multiplied by 1000003 before each field is mixed in with XOR; a
     * null page adds 0, so a Data with no page hashes to 1000003.
     */
    @Override
    public int hashCode() {
      // The flag is checked instead of the cached value, so a hash that happens to be 0 is still
      // treated as computed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (page == null) ? 0 : page.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point of parsing; Apollo calls map once with a reader positioned at the response's
     * data object.
     */
    public static final class DataMapper implements ResponseFieldMapper<GetBrowsePageQuery.Data> {
      final Page.PageMapper pageFieldMapper = new Page.PageMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the page field holds an object; a null page
        // yields null without calling the PageMapper.
        final Page page = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Page>() {
          @Override
          public Page read(ResponseReader reader) {
            return pageFieldMapper.map(reader);
          }
        });
        return new Data(page);
      }
    }
  }

  /**
   *  Get the page with the given id
   */
  public static final class Page {
    /**
     * __typename is declared required (the false flag) and panels optional, so a page may come
     * without a panel list but never without a type name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("panels", "panels", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Null when the server sends no panel list; an empty list stays empty and is not turned into
     * null.
     */
    final List<Panel> panels;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * A null type name fails here with "__typename == null", which also covers a mapper that read
     * none.
     */
    public Page(String __typename, List<Panel> panels) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.panels = panels;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Panel> panels() {
      return this.panels;
    }

    /**
     * Writes the type name first and then the panels, each through its own marshaller, so the
     * output mirrors the order of the field list above.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null panel list is passed through, and the writer records the field as null without
          // calling the list writer's loop.
          writer.writeList($responseFields[1], panels, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Panel item : (List<Panel>) list) {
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
        $toString = "Page{"
          + "__typename=" + __typename + ", "
          + "panels=" + panels
          + "}";
      }
      return $toString;
    }

    /**
     * Value equality: two pages are equal when their type names match and their panel lists are
     * both null or equal item by item.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Page) {
        Page that = (Page) o;
        // __typename needs no null check because the constructor rejects null.
        return ((this.__typename.equals(that.__typename))
         && ((this.panels == null) ? (that.panels == null) : this.panels.equals(that.panels)));
      }
      return false;
    }

    /**
     * Same scheme as Data.hashCode, with one multiply and XOR step per field; for example, with no
     * panels the result is ((1 * 1000003) ^ typeNameHash) * 1000003 ^ 0.
     */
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

    /**
     * Reads the type name, then the panel list, with each list item read as an object by the
     * PanelMapper.
     */
    public static final class PageMapper implements ResponseFieldMapper<Page> {
      final Panel.PanelMapper panelFieldMapper = new Panel.PanelMapper();

      @Override
      public Page map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The list reader is called once per element, so the resulting list keeps the server's
        // panel order.
        final List<Panel> panels = reader.readList($responseFields[1], new ResponseReader.ListReader<Panel>() {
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
     * The second entry is a fragment field keyed on __typename: it lists the panel types this
     * query can receive, and the reader uses the panel's actual type name to decide how to read
     * the fragment.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("LiveSportsList", "EditorialItem", "EditorialAsset", "EditorialList", "EditorialBanner", "AssetList", "MyList", "ShowCase", "ContinueWatchingList", "SportChannelList", "SimilarsList"))
    };

    final String __typename;

    /**
     * Never null; the constructor rejects a missing fragment, so every Panel has its PanelAsset
     * data.
     */
    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked, so a Panel exists only for a panel whose type yielded a
     * PanelAsset.
     */
    public Panel(String __typename, Fragments fragments) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment's fields are written into the same writer as the type name, so they end up flat
     * on the panel object, the same shape in which they were read.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Depends on the constructor's null check; the fragments object is always present here.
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
        // Both fields are non-null by construction, so they are compared directly without null
        // branches.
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
     * Groups the named fragments spread on a panel; this query spreads only PanelAsset.
     */
    public static final class Fragments {
      final PanelAsset panelAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * The panel data must be present; the mapper below passes a null here only when the panel
       * type does not match the fragment, and that case fails with "panelAsset == null".
       */
      public Fragments(PanelAsset panelAsset) {
        this.panelAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null");
      }

      public PanelAsset panelAsset() {
        return this.panelAsset;
      }

      /**
       * Delegates writing to the PanelAsset's own marshaller, which writes its fields at the
       * panel's level.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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

      /**
       * Selects the fragment from the panel's type name, which the conditional reader passes in as
       * the second argument.
       */
      public static final class FragmentsMapper {
        final PanelAsset.PanelAssetMapper panelAssetFieldMapper = new PanelAsset.PanelAssetMapper();

        public Fragments map(ResponseReader reader, String __typename) {
          PanelAsset panelAsset = null;
          // The fragment is mapped only when the type name is one of the PanelAsset fragment's
          // possible types; for any other type the reader is left untouched and panelAsset stays
          // null.
          if (PanelAsset.POSSIBLE_TYPES.contains(__typename)) {
            panelAsset = panelAssetFieldMapper.map(reader);
          }
          // For a type outside those possible types, the null check here makes the panel, and so
          // the whole response mapping, fail with "panelAsset == null".
          return new Fragments(
            com.apollographql.apollo.api.internal.Utils.checkNotNull(panelAsset, "panelAsset == null")
          );
        }
      }
    }

    /**
     * Reads one panel object: its type name, then its fragment data chosen by that type name.
     */
    public static final class PanelMapper implements ResponseFieldMapper<Panel> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Panel map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional gives the conditional reader the panel's type name, which is how the
        // FragmentsMapper learns which fragment applies.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Panel(__typename, fragments);
      }
    }
  }
}
