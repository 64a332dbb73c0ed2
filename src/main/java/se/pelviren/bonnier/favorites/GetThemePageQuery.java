/*
 * Defines an Apollo GraphQL query that fetches a single panel by id and turns the JSON response
 * into immutable value objects. The $limit variable caps the viewables of list panels. The id and
 * limit go into a Variables object through the constructor or Builder, and both paths reject a
 * null id. Parsing runs Data → Panel → Fragments → PanelAsset, with the panel's __typename
 * deciding whether the PanelAsset fragment is read, and a type outside that fragment's set fails
 * the parse. Marshallers write the same tree back, and each value class caches its toString and
 * hashCode after first use.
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
import java.util.Map;
import se.pelviren.bonnier.sportasset.PanelAsset;
import se.pelviren.bonnier.graphql.type.CustomType;

public final class GetThemePageQuery implements Query<GetThemePageQuery.Data, GetThemePageQuery.Data, GetThemePageQuery.Variables> {
  /**
   * operationId() returns this unchanged as the identifier of this operation, alongside
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c156daafc0c5104b84323ebe4a4637f91cd082e9f5914a23993e3ad35fc843df";

  /**
   * Declares two required variables: $id selects the panel, and $limit caps viewables in AssetList
   * and EditorialList panels. Unlike the start page query, there is no isLoggedIn argument. The
   * fragment definitions are appended so the document is complete on its own.
   */
  public static final String QUERY_DOCUMENT = "query getThemePage($id: ID!, $limit: Int!) {\n"
      + "  panel(id: $id) {\n"
      + "    __typename\n"
      + "    ...PanelAsset\n"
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
   * name() reports this. It holds no state, so one shared instance is enough.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getThemePage";
    }
  };

  /**
   * Set once in the constructor and returned by variables() on every call.
   */
  private final GetThemePageQuery.Variables variables;

  /**
   * A null id is rejected before Variables is built, so Variables made through here never holds a
   * null id. limit is a primitive and needs no check.
   */
  public GetThemePageQuery(String id, int limit) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetThemePageQuery.Variables(id, limit);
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
  public GetThemePageQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public GetThemePageQuery.Data wrapData(GetThemePageQuery.Data data) {
    return data;
  }

  public static GetThemePageQuery.Builder builder() {
    return new GetThemePageQuery.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * id starts null and limit starts at 0. build() fails unless id(...) was given a non-null value,
   * while an unset limit becomes 0 and is sent as such. Example:
   * builder().id("x").limit(20).build().
   */
  public static final class Builder {
    private String id;

    private int limit;

    Builder() {
    }

    public GetThemePageQuery.Builder id(String id) {
      this.id = id;
      return this;
    }

    public GetThemePageQuery.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public GetThemePageQuery build() {
      // Rejects a missing id at build time.
      Utils.checkNotNull(id, "id == null");
      return new GetThemePageQuery(id, limit);
    }
  }

  /**
   * Keeps the query arguments both as typed fields and as an insertion-ordered map for the generic
   * Operation.Variables view.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    private final int limit;

    /**
     * Insertion order puts id before limit in valueMap(), the same order the marshaller writes
     * them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String id, int limit) {
      this.id = id;
      this.limit = limit;
      // For example, id "x" and limit 20 give {id=x, limit=20}, with limit autoboxed.
      this.valueMap.put("id", id);
      this.valueMap.put("limit", limit);
    }

    public String id() {
      return id;
    }

    public int limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the map, which is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id is written as the custom ID scalar, matching the ID! type of $id in the document.
          // limit is written as a plain int.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeInt("limit", limit);
        }
      };
    }
  }

  /**
   * Root of the response. The panel field is declared nullable, so a null panel in the reply
   * yields Data holding null.
   */
  public static final class Data implements Operation.Data {
    // panel(id: $id), with the id taken from the query variables
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("panel", "panel", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
      .build())).build()), true, Collections.emptyList())
    };

    final Panel panel;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Panel panel) {
      this.panel = panel;
    }

    /**
     * May return null, as the field is nullable.
     */
    public Panel panel() {
      return panel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(ResponseWriter writer) {
          // A null panel is written as an explicit null object rather than skipped.
          writer.writeObject($responseFields[0], panel != null ? panel.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Computed on the first call only. All fields are final, so the cached text stays valid.
        $toString = "Data{"
          + "panel=" + panel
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
        // Two Data objects are equal when both panels are null or the panels are equal, descending
        // into Panel.equals.
        return ((this.panel == null) ? (that.panel == null) : this.panel.equals(that.panel));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computes 1 * 1000003 xor the panel's hash. A null panel gives 1000003, and the flag
        // below stops any recomputation.
        int h = 1;
        h *= 1000003;
        h ^= (panel == null) ? 0 : panel.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Panel.PanelMapper panelFieldMapper = new Panel.PanelMapper();

      @Override
      public Data map(ResponseReader reader) {
        // Builds Data directly from readObject. The nested reader positioned on the panel object
        // is parsed by the mapper held in panelFieldMapper.
        return new Data(reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Panel>() {
          @Override
          public Panel read(ResponseReader reader) {
            return panelFieldMapper.map(reader);
          }
        }));
      }
    }
  }

  /**
   * Same shape as the start page's Panel: a type name plus Fragments, with the concrete fields
   * living in PanelAsset.
   */
  @SuppressWarnings("unused")
  public static final class Panel {
    /**
     * __typename is non-nullable. The second entry is a conditional fragment field keyed on
     * __typename, listing the panel types it is declared for.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {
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
        "SimilarsList"
      }))
    };

    final String __typename;

    final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Panel(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both values are required, so a panel without mapped fragments cannot be built.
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
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the same writer, flat inside the panel object, as
          // ...PanelAsset is spread in the query.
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
        // Both fields are non-null after construction, so plain equals calls are enough.
        return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes in __typename and then fragments, with a multiply-by-1000003 step before each xor.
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

    public static final class PanelMapper implements ResponseFieldMapper<Panel> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Panel map(ResponseReader reader) {
        // Reads __typename, then readConditional hands the same type name to FragmentsMapper as
        // conditionalType.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Panel(__typename, fragments);
      }
    }

    @SuppressWarnings("unused")
    public static final class Fragments {
      final PanelAsset panelAsset;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(PanelAsset panelAsset) {
        // Null is rejected, so every Fragments carries a PanelAsset.
        this.panelAsset = Utils.checkNotNull(panelAsset, "panelAsset == null");
      }

      public PanelAsset panelAsset() {
        return this.panelAsset;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.panelAsset.equals(that.panelAsset);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          // Computes 1 * 1000003 xor the PanelAsset hash, stored once and reused.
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
         * Maps the fragment only when PanelAsset.POSSIBLE_TYPES contains conditionalType; for
         * example, "ShowCase" is read only if that set lists it.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          PanelAsset panelAsset = null;
          if (PanelAsset.POSSIBLE_TYPES.contains(conditionalType)) {
            panelAsset = panelAssetFieldMapper.map(reader);
          }
          // A type outside the set leaves panelAsset null, so checkNotNull fails here and aborts
          // the whole response parse.
          return new Fragments(Utils.checkNotNull(panelAsset, "panelAsset == null"));
        }
      }
    }
  }
}
