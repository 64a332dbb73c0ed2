package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.a.b_2;
import com.apollographql.apollo.a.c;
import com.apollographql.apollo.a.d;
import com.apollographql.apollo.a.g;
import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.i;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type2.BroadcastTime;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * The operation type is parameterized with Data twice, so the response data and the wrapped result
 * are one type and wrapData has nothing to convert.
 */
public final class SportQuery implements i<SportQuery.Data, SportQuery.Data, SportQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * one does not update the other.
   */
  public static final String OPERATION_ID = "c89268b1b42e1bf84a12693eceffabd1eebd366422a82123c6d098907f66509f";

  /**
   * Every field selected here has a matching entry in the $responseFields array of the class that
   * maps it. Adding or removing a selection means changing that array, the mapper, the marshaller
   * and the class fields together. The two inline fragments are what AsAsset and AsTimeDivider
   * read.
   */
  public static final String QUERY_DOCUMENT = "query SportQuery($sports: [String], $productGroups: [String], "
      + "$ppvIds: [ID]) {\n"
      + "  sport(sports: $sports, productGroups: $productGroups, ppvIds: $ppvIds) {\n"
      + "    __typename\n"
      + "    totalHits\n"
      + "    allGenres {\n"
      + "      __typename\n"
      + "      value\n"
      + "      title\n"
      + "    }\n"
      + "    sections {\n"
      + "      __typename\n"
      + "      type\n"
      + "      title\n"
      + "      date\n"
      + "      startIndex\n"
      + "      sectionItems {\n"
      + "        __typename\n"
      + "        ... on Asset {\n"
      + "          id\n"
      + "          title\n"
      + "          genre\n"
      + "          startTime\n"
      + "          liveEventEnd\n"
      + "          type\n"
      + "          live\n"
      + "          league\n"
      + "          landscape\n"
      + "          poster\n"
      + "          productGroups\n"
      + "          hometeam {\n"
      + "            __typename\n"
      + "            teamname\n"
      + "            logo\n"
      + "          }\n"
      + "          awayteam {\n"
      + "            __typename\n"
      + "            teamname\n"
      + "            logo\n"
      + "          }\n"
      + "        }\n"
      + "        ... on TimeDivider {\n"
      + "          date\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Matches the operation name written in QUERY_DOCUMENT.
   */
  public static final h OPERATION_NAME = new h() {
    @Override public String name() {
      return "SportQuery";
    }
  };

  private final Variables variables;

  /**
   * Each variable comes in as a wrapper rather than a bare list, so the Variables object can tell
   * a variable that was left out from one set to null. The builder passes b_2.a() for any variable
   * it was not given.
   */
  public SportQuery(b_2<List<String>> sports, b_2<List<String>> productGroups,
      b_2<List<String>> ppvIds) {
    com.apollographql.apollo.a.b.g.a(sports, "sports == null");
    com.apollographql.apollo.a.b.g.a(productGroups, "productGroups == null");
    com.apollographql.apollo.a.b.g.a(ppvIds, "ppvIds == null");
    variables = new Variables(sports, productGroups, ppvIds);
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
   * Identity, because the response type and the wrapped type are both Data.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper tree is built per call; the mappers hold only their child mappers, no
   * per-response state.
   */
  @Override
  public l<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public h name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the response: a single, possibly null, sport object.
   */
  public static final class Data implements g.a_2 {
    /**
     * Each argument of the sport field is bound to the operation variable of the same name instead
     * of a literal. This matches sport(sports: $sports, productGroups: $productGroups, ppvIds:
     * $ppvIds) in the document.
     */
    static final k[] $responseFields = {
        k.a("sport", "sport", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(3)
            .a("sports", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                .a("kind", "Variable")
                .a("variableName", "sports")
                .a))
            .a("productGroups", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                .a("kind", "Variable")
                .a("variableName", "productGroups")
                .a))
            .a("ppvIds", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                .a("kind", "Variable")
                .a("variableName", "ppvIds")
                .a))
            .a), Collections.emptyList())
    };

    final Sport sport;

    /**
     * Lazily filled caches. They are transient, so a deserialized copy recomputes them instead of
     * trusting stored values.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Sport sport) {
      this.sport = sport;
    }

    public Sport sport() {
      return this.sport;
    }

    @Override
    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          // A null sport is written as null rather than skipped.
          writer.a($responseFields[0], sport != null ? sport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string twice. Both results are equal because
      // the fields are final, so the race only costs work.
      if ($toString == null) {
        $toString = "Data{"
          + "sport=" + sport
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
        return ((this.sport == null) ? (that.sport == null) : this.sport.equals(that.sport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is used instead of testing $hashCode for 0, so a hash that really is 0 is
      // still cached. With a null sport the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sport == null) ? 0 : sport.hashCode();
        // $hashCode is written before the volatile flag. A thread that sees the flag set is
        // therefore guaranteed to see the hash; swapping these two lines would let it read a stale
        // 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements l<Data> {
      /**
       * Created once per DataMapper and reused for every sport this mapper reads.
       */
      final Sport.SportMapper sportFieldMapper = new Sport.SportMapper();

      @Override
      public Data map(n reader) {
        final Sport sport = reader.a($responseFields[0], new n.d<Sport>() {
          @Override
          public Sport read(n reader) {
            return sportFieldMapper.map(reader);
          }
        });
        return new Data(sport);
      }
    }
  }

  /**
   * The sport payload: hit count, genre list and sections, each of which may be null except
   * __typename.
   */
  public static final class Sport {
    /**
     * Mapper and marshaller address these entries by index (0 = __typename through 3 = sections).
     * Reordering the array silently shifts every field.
     */
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("totalHits", "totalHits", true, Collections.emptyList()),
        k.b("allGenres", "allGenres", null, Collections.emptyList()),
        k.b("sections", "sections", null, Collections.emptyList())
    };

    final String __typename;

    final Integer totalHits;

    final List<AllGenre> allGenres;

    final List<Section> sections;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Sport(String __typename, Integer totalHits, List<AllGenre> allGenres,
        List<Section> sections) {
      // Only __typename goes through g.a; the other values are stored as given. The lists are kept
      // by reference, so changing a list after construction changes what the accessors return and
      // leaves the cached toString and hashCode stale.
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.totalHits = totalHits;
      this.allGenres = allGenres;
      this.sections = sections;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer totalHits() {
      return this.totalHits;
    }

    public List<AllGenre> allGenres() {
      return this.allGenres;
    }

    public List<Section> sections() {
      return this.sections;
    }

    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], totalHits);
          // Every item is cast to AllGenre, so the list may hold nothing else.
          writer.a($responseFields[2], allGenres, new o.b_2() {
            @Override
            public void write(final List items, o.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.a(((AllGenre) item).marshaller());
              }
            }
          });
          writer.a($responseFields[3], sections, new o.b_2() {
            @Override
            public void write(final List items, o.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.a(((Section) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sport{"
          + "__typename=" + __typename
          + ", totalHits=" + totalHits
          + ", allGenres=" + allGenres
          + ", sections=" + sections
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sport) {
        Sport that = (Sport) o;
        // __typename is compared without a null guard, unlike the other fields, so it has to be
        // set on both sides.
        return this.__typename.equals(that.__typename)
         && ((this.totalHits == null) ? (that.totalHits == null) : this.totalHits.equals(that.totalHits))
         && ((this.allGenres == null) ? (that.allGenres == null) : this.allGenres.equals(that.allGenres))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections));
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
        h ^= (totalHits == null) ? 0 : totalHits.hashCode();
        h *= 1000003;
        h ^= (allGenres == null) ? 0 : allGenres.hashCode();
        h *= 1000003;
        h ^= (sections == null) ? 0 : sections.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SportMapper implements l<Sport> {
      final AllGenre.AllGenreMapper allGenreFieldMapper = new AllGenre.AllGenreMapper();

      final Section.SectionMapper sectionFieldMapper = new Section.SectionMapper();

      @Override
      public Sport map(n reader) {
        // Reads follow $responseFields order, indexes 0 to 3.
        final String __typename = reader.a($responseFields[0]);
        final Integer totalHits = reader.b($responseFields[1]);
        final List<AllGenre> allGenres = reader.a($responseFields[2], new n.c<AllGenre>() {
          @Override
          public AllGenre read(n.b_2 reader) {
            return reader.a(new n.d<AllGenre>() {
              @Override
              public AllGenre read(n reader) {
                return allGenreFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Section> sections = reader.a($responseFields[3], new n.c<Section>() {
          @Override
          public Section read(n.b_2 reader) {
            return reader.a(new n.d<Section>() {
              @Override
              public Section read(n reader) {
                return sectionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Sport(__typename, totalHits, allGenres, sections);
      }
    }
  }

  public static final class AllGenre {
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("value", "value", null, false, Collections.emptyList()),
        k.a("title", "title", null, false, Collections.emptyList())
    };

    final String __typename;

    final String value;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AllGenre(String __typename, String value, String title) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.value = com.apollographql.apollo.a.b.g.a(value, "value == null");
      this.title = com.apollographql.apollo.a.b.g.a(title, "title == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String value() {
      return this.value;
    }

    public String title() {
      return this.title;
    }

    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], value);
          writer.a($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AllGenre{"
          + "__typename=" + __typename
          + ", value=" + value
          + ", title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AllGenre) {
        AllGenre that = (AllGenre) o;
        return this.__typename.equals(that.__typename)
         && this.value.equals(that.value)
         && this.title.equals(that.title);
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
        h ^= value.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AllGenreMapper implements l<AllGenre> {
      @Override
      public AllGenre map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final String value = reader.a($responseFields[1]);
        final String title = reader.a($responseFields[2]);
        return new AllGenre(__typename, value, title);
      }
    }
  }

  /**
   * One block of section items. type, title and date may be null; startIndex is a primitive and
   * cannot be.
   */
  public static final class Section {
    /**
     * Indexes used by SectionMapper and the marshaller: 0 __typename, 1 type, 2 title, 3 date, 4
     * startIndex, 5 sectionItems.
     */
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("type", "type", null, true, Collections.emptyList()),
        k.a("title", "title", null, true, Collections.emptyList()),
        k.a("date", "date", null, true, Collections.emptyList()),
        k.b("startIndex", "startIndex", false, Collections.emptyList()),
        k.b("sectionItems", "sectionItems", null, Collections.emptyList())
    };

    final String __typename;

    final BroadcastTime type;

    final String title;

    final String date;

    final boolean startIndex;

    /**
     * Still read, written, compared and hashed like any other field; the annotation only flags use
     * of it.
     */
    @Deprecated
    final List<SectionItem> sectionItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(String __typename, BroadcastTime type, String title, String date,
        boolean startIndex, @Deprecated List<SectionItem> sectionItems) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.type = type;
      this.title = title;
      this.date = date;
      this.startIndex = startIndex;
      this.sectionItems = sectionItems;
    }

    public String __typename() {
      return this.__typename;
    }

    public BroadcastTime type() {
      return this.type;
    }

    public String title() {
      return this.title;
    }

    public String date() {
      return this.date;
    }

    public boolean startIndex() {
      return this.startIndex;
    }

    @Deprecated
    public List<SectionItem> sectionItems() {
      return this.sectionItems;
    }

    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          // The enum is written back as its raw string, and a null type stays null. This mirrors
          // how SectionMapper reads it.
          writer.a($responseFields[1], type != null ? type.rawValue() : null);
          writer.a($responseFields[2], title);
          writer.a($responseFields[3], date);
          writer.a($responseFields[4], startIndex);
          writer.a($responseFields[5], sectionItems, new o.b_2() {
            @Override
            public void write(final List items, o.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.a(((SectionItem) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Section{"
          + "__typename=" + __typename
          + ", type=" + type
          + ", title=" + title
          + ", date=" + date
          + ", startIndex=" + startIndex
          + ", sectionItems=" + sectionItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Section) {
        Section that = (Section) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && this.startIndex == that.startIndex
         && ((this.sectionItems == null) ? (that.sectionItems == null) : this.sectionItems.equals(that.sectionItems));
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
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        // Boolean hash codes are fixed: 1231 for true, 1237 for false.
        h ^= Boolean.valueOf(startIndex).hashCode();
        h *= 1000003;
        h ^= (sectionItems == null) ? 0 : sectionItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SectionMapper implements l<Section> {
      final SectionItem.SectionItemMapper sectionItemFieldMapper = new SectionItem.SectionItemMapper();

      @Override
      public Section map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final BroadcastTime type;
        String typeInt = reader.a($responseFields[1]);
        // Conversion is skipped for a null raw value, so a missing type maps to null instead of
        // reaching safeValueOf.
        type = typeInt != null ? BroadcastTime.safeValueOf(typeInt) : null;
        final String title = reader.a($responseFields[2]);
        final String date = reader.a($responseFields[3]);
        // Assigned to a primitive: if the reader yields a null Boolean here, unboxing throws
        // NullPointerException.
        final boolean startIndex = reader.d($responseFields[4]);
        final List<SectionItem> sectionItems = reader.a($responseFields[5], new n.c<SectionItem>() {
          @Override
          public SectionItem read(n.b_2 reader) {
            return reader.a(new n.d<SectionItem>() {
              @Override
              public SectionItem read(n reader) {
                return sectionItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new Section(__typename, type, title, date, startIndex, sectionItems);
      }
    }
  }

  /**
   * Polymorphic section item. The concrete class is chosen by __typename in SectionItemMapper:
   * AsAsset, AsTimeDivider, or AsSectionItem for anything else.
   */
  public interface SectionItem {

    public String __typename();

    public com.apollographql.apollo.a.m marshaller();

    public static final class SectionItemMapper implements l<SectionItem> {
      final AsAsset.AsAssetMapper asAssetFieldMapper = new AsAsset.AsAssetMapper();

      final AsTimeDivider.AsTimeDividerMapper asTimeDividerFieldMapper = new AsTimeDivider.AsTimeDividerMapper();

      final AsSectionItem.AsSectionItemMapper asSectionItemFieldMapper = new AsSectionItem.AsSectionItemMapper();

      /**
       * Order matters: the first branch that returns a non-null object wins, and the catch-all
       * must stay last or it would take every item.
       */
      @Override
      public SectionItem map(n reader) {
        // The conditional field lists exactly one type name per branch. The conditionalType
        // argument is not used because each branch already knows its type.
        AsAsset asAsset = reader.a(k.c("__typename", "__typename", Arrays.asList("Asset")), new n.a_2<AsAsset>() {
          @Override
          public AsAsset read(String conditionalType, n reader) {
            return asAssetFieldMapper.map(reader);
          }
        });
        if (asAsset != null) {
          return asAsset;
        }
        AsTimeDivider asTimeDivider = reader.a(k.c("__typename", "__typename", Arrays.asList("TimeDivider")), new n.a_2<AsTimeDivider>() {
          @Override
          public AsTimeDivider read(String conditionalType, n reader) {
            return asTimeDividerFieldMapper.map(reader);
          }
        });
        if (asTimeDivider != null) {
          return asTimeDivider;
        }
        // Neither an Asset nor a TimeDivider: read only the type name.
        return asSectionItemFieldMapper.map(reader);
      }
    }
  }

  /**
   * Section item whose __typename is Asset. Only __typename and id go through g.a; every other
   * field may be null.
   */
  public static final class AsAsset implements SectionItem {
    /**
     * Entry 1 is built with ScalarType.ID, and both the marshaller and the mapper cast it to k.c.
     * It has to stay at index 1 and keep that custom-scalar form, or those casts fail.
     */
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        k.a("title", "title", null, true, Collections.emptyList()),
        k.a("genre", "genre", null, true, Collections.emptyList()),
        k.a("startTime", "startTime", null, true, Collections.emptyList()),
        k.a("liveEventEnd", "liveEventEnd", null, true, Collections.emptyList()),
        k.a("type", "type", null, true, Collections.emptyList()),
        k.b("live", "live", true, Collections.emptyList()),
        k.a("league", "league", null, true, Collections.emptyList()),
        k.a("landscape", "landscape", null, true, Collections.emptyList()),
        k.a("poster", "poster", null, true, Collections.emptyList()),
        k.b("productGroups", "productGroups", null, Collections.emptyList()),
        k.a("hometeam", "hometeam", null, Collections.emptyList()),
        k.a("awayteam", "awayteam", null, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String genre;

    final String startTime;

    final String liveEventEnd;

    final String type;

    final Boolean live;

    final String league;

    final String landscape;

    final String poster;

    final List<String> productGroups;

    final Hometeam hometeam;

    final Awayteam awayteam;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAsset(String __typename, String id, String title, String genre, String startTime,
        String liveEventEnd, String type, Boolean live, String league, String landscape,
        String poster, List<String> productGroups, Hometeam hometeam, Awayteam awayteam) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.id = com.apollographql.apollo.a.b.g.a(id, "id == null");
      this.title = title;
      this.genre = genre;
      this.startTime = startTime;
      this.liveEventEnd = liveEventEnd;
      this.type = type;
      this.live = live;
      this.league = league;
      this.landscape = landscape;
      this.poster = poster;
      this.productGroups = productGroups;
      this.hometeam = hometeam;
      this.awayteam = awayteam;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String genre() {
      return this.genre;
    }

    public String startTime() {
      return this.startTime;
    }

    public String liveEventEnd() {
      return this.liveEventEnd;
    }

    public String type() {
      return this.type;
    }

    public Boolean live() {
      return this.live;
    }

    public String league() {
      return this.league;
    }

    public String landscape() {
      return this.landscape;
    }

    public String poster() {
      return this.poster;
    }

    public List<String> productGroups() {
      return this.productGroups;
    }

    public Hometeam hometeam() {
      return this.hometeam;
    }

    public Awayteam awayteam() {
      return this.awayteam;
    }

    @Override
    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          // The value is passed as Object so the write goes through the custom-scalar path for the
          // ID type.
          writer.a((k.c) $responseFields[1], (Object) id);
          writer.a($responseFields[2], title);
          writer.a($responseFields[3], genre);
          writer.a($responseFields[4], startTime);
          writer.a($responseFields[5], liveEventEnd);
          writer.a($responseFields[6], type);
          writer.a($responseFields[7], live);
          writer.a($responseFields[8], league);
          writer.a($responseFields[9], landscape);
          writer.a($responseFields[10], poster);
          writer.a($responseFields[11], productGroups, new o.b_2() {
            @Override
            public void write(final List items, o.a_2 listItemWriter) {
              for (Object item : items) {
                listItemWriter.a((String) item);
              }
            }
          });
          writer.a($responseFields[12], hometeam != null ? hometeam.marshaller() : null);
          writer.a($responseFields[13], awayteam != null ? awayteam.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsAsset{"
          + "__typename=" + __typename
          + ", id=" + id
          + ", title=" + title
          + ", genre=" + genre
          + ", startTime=" + startTime
          + ", liveEventEnd=" + liveEventEnd
          + ", type=" + type
          + ", live=" + live
          + ", league=" + league
          + ", landscape=" + landscape
          + ", poster=" + poster
          + ", productGroups=" + productGroups
          + ", hometeam=" + hometeam
          + ", awayteam=" + awayteam
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsAsset) {
        AsAsset that = (AsAsset) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.liveEventEnd == null) ? (that.liveEventEnd == null) : this.liveEventEnd.equals(that.liveEventEnd))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.live == null) ? (that.live == null) : this.live.equals(that.live))
         && ((this.league == null) ? (that.league == null) : this.league.equals(that.league))
         && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
         && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster))
         && ((this.productGroups == null) ? (that.productGroups == null) : this.productGroups.equals(that.productGroups))
         && ((this.hometeam == null) ? (that.hometeam == null) : this.hometeam.equals(that.hometeam))
         && ((this.awayteam == null) ? (that.awayteam == null) : this.awayteam.equals(that.awayteam));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (genre == null) ? 0 : genre.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (liveEventEnd == null) ? 0 : liveEventEnd.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (live == null) ? 0 : live.hashCode();
        h *= 1000003;
        h ^= (league == null) ? 0 : league.hashCode();
        h *= 1000003;
        h ^= (landscape == null) ? 0 : landscape.hashCode();
        h *= 1000003;
        h ^= (poster == null) ? 0 : poster.hashCode();
        h *= 1000003;
        h ^= (productGroups == null) ? 0 : productGroups.hashCode();
        h *= 1000003;
        h ^= (hometeam == null) ? 0 : hometeam.hashCode();
        h *= 1000003;
        h ^= (awayteam == null) ? 0 : awayteam.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsAssetMapper implements l<AsAsset> {
      final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

      final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

      @Override
      public AsAsset map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        // Read through the custom-scalar path and cast to String; the constructor then passes it
        // through g.a.
        final String id = (String) reader.a((k.c) $responseFields[1]);
        final String title = reader.a($responseFields[2]);
        final String genre = reader.a($responseFields[3]);
        final String startTime = reader.a($responseFields[4]);
        final String liveEventEnd = reader.a($responseFields[5]);
        final String type = reader.a($responseFields[6]);
        final Boolean live = reader.d($responseFields[7]);
        final String league = reader.a($responseFields[8]);
        final String landscape = reader.a($responseFields[9]);
        final String poster = reader.a($responseFields[10]);
        // Each list element is read as a plain string.
        final List<String> productGroups = reader.a($responseFields[11], new n.c<String>() {
          @Override
          public String read(n.b_2 reader) {
            return reader.a();
          }
        });
        final Hometeam hometeam = reader.a($responseFields[12], new n.d<Hometeam>() {
          @Override
          public Hometeam read(n reader) {
            return hometeamFieldMapper.map(reader);
          }
        });
        final Awayteam awayteam = reader.a($responseFields[13], new n.d<Awayteam>() {
          @Override
          public Awayteam read(n reader) {
            return awayteamFieldMapper.map(reader);
          }
        });
        return new AsAsset(__typename, id, title, genre, startTime, liveEventEnd, type, live, league, landscape, poster, productGroups, hometeam, awayteam);
      }
    }
  }

  /**
   * Section item whose __typename is TimeDivider; carries only an optional date.
   */
  public static final class AsTimeDivider implements SectionItem {
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("date", "date", null, true, Collections.emptyList())
    };

    final String __typename;

    final String date;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTimeDivider(String __typename, String date) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.date = date;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public String date() {
      return this.date;
    }

    @Override
    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], date);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsTimeDivider{"
          + "__typename=" + __typename
          + ", date=" + date
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsTimeDivider) {
        AsTimeDivider that = (AsTimeDivider) o;
        return this.__typename.equals(that.__typename)
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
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
        h ^= (date == null) ? 0 : date.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsTimeDividerMapper implements l<AsTimeDivider> {
      @Override
      public AsTimeDivider map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final String date = reader.a($responseFields[1]);
        return new AsTimeDivider(__typename, date);
      }
    }
  }

  /**
   * Fallback for a __typename that matches neither fragment. It keeps just the type name, so an
   * unknown item still maps instead of failing the whole list.
   */
  public static final class AsSectionItem implements SectionItem {
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsSectionItem(String __typename) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsSectionItem{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AsSectionItem) {
        AsSectionItem that = (AsSectionItem) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field the result is 1000003 ^ __typename.hashCode(). Multiplication overflow
      // wraps in int arithmetic and throws nothing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsSectionItemMapper implements l<AsSectionItem> {
      @Override
      public AsSectionItem map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        return new AsSectionItem(__typename);
      }
    }
  }

  /**
   * Home side of an Asset; teamname and logo may be null.
   */
  public static final class Hometeam {
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("teamname", "teamname", null, true, Collections.emptyList()),
        k.a("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String teamname;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hometeam(String __typename, String teamname, String logo) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.teamname = teamname;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String teamname() {
      return this.teamname;
    }

    public String logo() {
      return this.logo;
    }

    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], teamname);
          writer.a($responseFields[2], logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Hometeam{"
          + "__typename=" + __typename
          + ", teamname=" + teamname
          + ", logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Hometeam) {
        Hometeam that = (Hometeam) o;
        return this.__typename.equals(that.__typename)
         && ((this.teamname == null) ? (that.teamname == null) : this.teamname.equals(that.teamname))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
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
        h ^= (teamname == null) ? 0 : teamname.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class HometeamMapper implements l<Hometeam> {
      @Override
      public Hometeam map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final String teamname = reader.a($responseFields[1]);
        final String logo = reader.a($responseFields[2]);
        return new Hometeam(__typename, teamname, logo);
      }
    }
  }

  /**
   * Same shape as Hometeam; the two classes are not equal to each other even with identical
   * fields, because equals checks the class.
   */
  public static final class Awayteam {
    static final k[] $responseFields = {
        k.a("__typename", "__typename", null, false, Collections.emptyList()),
        k.a("teamname", "teamname", null, true, Collections.emptyList()),
        k.a("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String teamname;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Awayteam(String __typename, String teamname, String logo) {
      this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
      this.teamname = teamname;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String teamname() {
      return this.teamname;
    }

    public String logo() {
      return this.logo;
    }

    public com.apollographql.apollo.a.m marshaller() {
      return new com.apollographql.apollo.a.m() {
        @Override
        public void marshal(com.apollographql.apollo.a.o writer) {
          writer.a($responseFields[0], __typename);
          writer.a($responseFields[1], teamname);
          writer.a($responseFields[2], logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Awayteam{"
          + "__typename=" + __typename
          + ", teamname=" + teamname
          + ", logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Awayteam) {
        Awayteam that = (Awayteam) o;
        return this.__typename.equals(that.__typename)
         && ((this.teamname == null) ? (that.teamname == null) : this.teamname.equals(that.teamname))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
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
        h ^= (teamname == null) ? 0 : teamname.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AwayteamMapper implements l<Awayteam> {
      @Override
      public Awayteam map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final String teamname = reader.a($responseFields[1]);
        final String logo = reader.a($responseFields[2]);
        return new Awayteam(__typename, teamname, logo);
      }
    }
  }

  /**
   * Holds the three operation variables and serializes only those whose b flag is set.
   */
  public static final class Variables extends g.b_2 {
    /**
     * Insertion order is kept, so the map lists sports, productGroups, ppvIds in that order. It is
     * transient and filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final b_2<List<String>> sports;

    private final b_2<List<String>> productGroups;

    private final b_2<List<String>> ppvIds;

    Variables(b_2<List<String>> sports, b_2<List<String>> productGroups,
        b_2<List<String>> ppvIds) {
      this.sports = sports;
      this.productGroups = productGroups;
      this.ppvIds = ppvIds;
      // A variable whose b flag is clear gets no key at all. One with the flag set gets a key even
      // when its value a is null, so "not sent" and "sent as null" stay distinct.
      if (sports.b) {
        this.valueMap.put("sports", sports.a);
      }
      if (productGroups.b) {
        this.valueMap.put("productGroups", productGroups.a);
      }
      if (ppvIds.b) {
        this.valueMap.put("ppvIds", ppvIds.a);
      }
    }

    public b_2<List<String>> sports() {
      return this.sports;
    }

    public b_2<List<String>> productGroups() {
      return this.productGroups;
    }

    public b_2<List<String>> ppvIds() {
      return this.ppvIds;
    }

    /**
     * An unmodifiable view, not a copy; callers cannot add keys.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public c marshaller() {
      return new c() {
        @Override public void marshal(d writer) throws IOException {
          // Same rule as valueMap: an unset variable is not written, and a set variable with a
          // null list is written as an explicit null.
          if (sports.b) {
            writer.a("sports", sports.a != null ? new d.b_2() {
              @Override public void write(d.a_2 listItemWriter) throws IOException {
                for (String $item : sports.a) {
                  listItemWriter.a($item);
                }
              }
            } : null);
          }
          if (productGroups.b) {
            writer.a("productGroups", productGroups.a != null ? new d.b_2() {
              @Override public void write(d.a_2 listItemWriter) throws IOException {
                for (String $item : productGroups.a) {
                  listItemWriter.a($item);
                }
              }
            } : null);
          }
          if (ppvIds.b) {
            writer.a("ppvIds", ppvIds.a != null ? new d.b_2() {
              @Override public void write(d.a_2 listItemWriter) throws IOException {
                for (String $item : ppvIds.a) {
                  // ppvIds is declared [ID] in the document, so its items go through the ID
                  // scalar; the other two lists are written as plain strings.
                  listItemWriter.a(ScalarType.ID, $item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Fluent construction; each variable not set here stays at its default.
   */
  public static final class Builder {
    /**
     * Default for every variable when no setter is called.
     */
    private b_2<List<String>> sports = b_2.a();

    private b_2<List<String>> productGroups = b_2.a();

    private b_2<List<String>> ppvIds = b_2.a();

    Builder() {
    }

    public Builder sports(List<String> sports) {
      this.sports = b_2.a(sports);
      return this;
    }

    public Builder productGroups(List<String> productGroups) {
      this.productGroups = b_2.a(productGroups);
      return this;
    }

    public Builder ppvIds(List<String> ppvIds) {
      this.ppvIds = b_2.a(ppvIds);
      return this;
    }

    /**
     * Writes the same field as sports(List). Whichever of the two is called last wins, and this
     * form takes the wrapper as given through g.a.
     */
    public Builder sportsInput(b_2<List<String>> sports) {
      this.sports = com.apollographql.apollo.a.b.g.a(sports, "sports == null");
      return this;
    }

    public Builder productGroupsInput(b_2<List<String>> productGroups) {
      this.productGroups = com.apollographql.apollo.a.b.g.a(productGroups, "productGroups == null");
      return this;
    }

    public Builder ppvIdsInput(b_2<List<String>> ppvIds) {
      this.ppvIds = com.apollographql.apollo.a.b.g.a(ppvIds, "ppvIds == null");
      return this;
    }

    /**
     * A new SportQuery is created on each call; the builder can be reused, and later setter calls
     * do not affect queries already built.
     */
    public SportQuery build() {
      return new SportQuery(sports, productGroups, ppvIds);
    }
  }
}
