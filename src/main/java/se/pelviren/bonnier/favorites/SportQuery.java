/*
 * Defines a GraphQL query named SportQuery and converts its JSON response into Java objects with
 * final fields, and back again. A caller gets a Builder from builder() and sets up to three
 * optional list variables. The Builder passes them to the SportQuery constructor, which wraps them
 * in Variables; Variables exposes them as a name-to-value map and also writes them into the
 * request. To read a response, responseFieldMapper() returns a DataMapper, which reads the fields
 * named in each class's $responseFields array in order and hands nested objects to child mappers:
 * Sport, AllGenre, Section, and then the SectionItem variants. Each value class pairs its mapper
 * with a marshaller that writes the same fields back in the same order, and caches its toString
 * and hashCode after the first call.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type2.BroadcastTime;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class SportQuery implements Query<SportQuery.Data, SportQuery.Data, SportQuery.Variables> {
  /**
   * Returned as it is by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value unchanged unless it is replaced by hand as well.
   */
  public static final String OPERATION_ID = "c89268b1b42e1bf84a12693eceffabd1eebd366422a82123c6d098907f66509f";

  /**
   * The request text returned by queryDocument(). Every field selected here has a matching entry,
   * in the same order, in the $responseFields array of the class that holds it, and the mappers
   * read through those entries. Adding or removing a field here needs the same change in that
   * array, the mapper, the marshaller, the constructor, equals and hashCode. __typename is
   * selected on every object because each mapper reads it and each constructor rejects null for
   * it. The two inline fragments are the cases SectionItemMapper tells apart.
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
   * Returned by name(). The string matches the operation name written after the query keyword in
   * QUERY_DOCUMENT. One shared anonymous instance serves every SportQuery.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "SportQuery";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so which variables a
   * query sends is fixed when the query is constructed.
   */
  private final Variables variables;

  /**
   * Each variable comes in as a wrapper rather than a bare list, so the Variables object can tell
   * a variable that was left out from one set to null. The builder passes Input.absent() for any variable
   * it was not given.
   */
  public SportQuery(Input<List<String>> sports, Input<List<String>> productGroups,
      Input<List<String>> ppvIds) {
    // These checks reject a missing wrapper, not a wrapper that holds null. Input.absent() and a
    // wrapper holding a null list both pass, and Variables then decides which of them reach the
    // request.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(sports, "sports == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(productGroups, "productGroups == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(ppvIds, "ppvIds == null");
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
   * Data is both the raw and the wrapped type in the Query type parameters, so the parsed object
   * is handed back unchanged.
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
   * Each call returns a new DataMapper, which builds its own tree of child mappers as fields, so
   * two calls never share mapper objects.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The only way to get a Builder from outside the package, since the Builder constructor has
   * package access.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the parsed response. It holds the single sport object, which may be null because its
   * field entry is declared nullable.
   */
  public static final class Data implements Operation.Data {
    /**
     * One entry, for the sport field. Its argument map gives each of the three arguments as a
     * reference to the query variable of the same name (the kind Variable entries) rather than as
     * a literal value. The three variable names must match the keys Variables puts into its map.
     * The true marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("sport", "sport", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(3)
            .put("sports", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "sports")
                .build()))
            .put("productGroups", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "productGroups")
                .build()))
            .put("ppvIds", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                .put("kind", "Variable")
                .put("variableName", "ppvIds")
                .build()))
            .build()), true, Collections.emptyList())
    };

    final Sport sport;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache the results of toString() and hashCode().
     * They are transient, so they take no part in Java serialization, and volatile, so a value
     * cached by one thread is visible to others.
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

    /**
     * Writes sport through its own marshaller, or null when there is no sport object, under the
     * same field entry that DataMapper reads from.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeObject($responseFields[0], sport != null ? sport.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The text is built on the first call and reused after that. Two threads racing here both
      // build it from the same final fields, so the race only costs extra work.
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
      // Data is final, so instanceof admits only other Data objects, and a null sport equals only
      // another null sport.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.sport == null) ? (that.sport == null) : this.sport.equals(that.sport));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached. The hash is stored before the flag is set; because
      // the flag is volatile, a thread that reads it as true also sees the stored hash. Swapping
      // the two stores could let a thread return 0 while another is still computing. Worked
      // number: with sport null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sport == null) ? 0 : sport.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Entry point for reading a response. It creates one SportMapper up front and reuses it for
     * the sport field every time map is called.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Sport.SportMapper sportFieldMapper = new Sport.SportMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner reader parameter shadows the outer one, so SportMapper works with the reader
        // that readObject passes for the nested sport object, not the root reader.
        final Sport sport = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Sport>() {
          @Override
          public Sport read(ResponseReader reader) {
            return sportFieldMapper.map(reader);
          }
        });
        return new Data(sport);
      }
    }
  }

  /**
   * Contents of the sport field: a count and two lists, any of which may be null, plus the
   * required __typename.
   */
  public static final class Sport {
    /**
     * Entry order is the read and write order: index 0 is __typename, 1 is totalHits, 2 is
     * allGenres and 3 is sections. The mapper and marshaller address entries by these indices, so
     * inserting an entry means shifting every later index in both.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("totalHits", "totalHits", null, true, Collections.emptyList()),
        ResponseField.forList("allGenres", "allGenres", null, true, Collections.emptyList()),
        ResponseField.forList("sections", "sections", null, true, Collections.emptyList())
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
      // Only __typename goes through Utils.checkNotNull; the other values are stored as given. The lists are kept
      // by reference, so changing a list after construction changes what the accessors return and
      // leaves the cached toString and hashCode stale.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], totalHits);
          // The ListWriter receives a raw List, so each item is cast to AllGenre before its own
          // marshaller is written. An item of any other type would fail here with
          // ClassCastException.
          writer.writeList($responseFields[2], allGenres, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((AllGenre) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[3], sections, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Section) item).marshaller());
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
        // __typename is compared directly because the constructor never lets it be null. The other
        // fields may be null and are compared with a null guard, so two nulls count as equal. The
        // lists compare with List.equals, element by element and in order.
        return this.__typename.equals(that.__typename)
         && ((this.totalHits == null) ? (that.totalHits == null) : this.totalHits.equals(that.totalHits))
         && ((this.allGenres == null) ? (that.allGenres == null) : this.allGenres.equals(that.allGenres))
         && ((this.sections == null) ? (that.sections == null) : this.sections.equals(that.sections));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mix as Data, with one step per field in declaration order: multiply by 1000003, then
      // XOR the field's hash, using 0 for null. Because the steps are ordered, swapping the values
      // of two fields generally changes the result.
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

    /**
     * Holds one child mapper per list element type and reuses it for every element, so mapping a
     * long list of sections creates only one SectionMapper per SportMapper.
     */
    public static final class SportMapper implements ResponseFieldMapper<Sport> {
      final AllGenre.AllGenreMapper allGenreFieldMapper = new AllGenre.AllGenreMapper();

      final Section.SectionMapper sectionFieldMapper = new Section.SectionMapper();

      @Override
      public Sport map(ResponseReader reader) {
        // Reads follow $responseFields order. __typename is passed on to the constructor, which
        // rejects null, while the other three values are stored as read.
        final String __typename = reader.readString($responseFields[0]);
        final Integer totalHits = reader.readInt($responseFields[1]);
        // The ListReader is called for each array element. Each element is read as a nested object
        // whose reader goes to AllGenreMapper, and the resulting list holds the AllGenre objects
        // built from those elements.
        final List<AllGenre> allGenres = reader.readList($responseFields[2], new ResponseReader.ListReader<AllGenre>() {
          @Override
          public AllGenre read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<AllGenre>() {
              @Override
              public AllGenre read(ResponseReader reader) {
                return allGenreFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Section> sections = reader.readList($responseFields[3], new ResponseReader.ListReader<Section>() {
          @Override
          public Section read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Section>() {
              @Override
              public Section read(ResponseReader reader) {
                return sectionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Sport(__typename, totalHits, allGenres, sections);
      }
    }
  }

  /**
   * A genre entry whose three fields are all required: each is declared non-optional in
   * $responseFields and rejected by the constructor if null. That is why equals and hashCode use
   * them without null guards.
   */
  public static final class AllGenre {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("value", "value", null, false, Collections.emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.emptyList())
    };

    final String __typename;

    final String value;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AllGenre(String __typename, String value, String title) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.value = com.apollographql.apollo.api.internal.Utils.checkNotNull(value, "value == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], value);
          writer.writeString($responseFields[2], title);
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

    /**
     * Reads the three strings in array order and passes them straight to the constructor. A
     * response that lacks value or title therefore fails during construction rather than producing
     * a partial AllGenre.
     */
    public static final class AllGenreMapper implements ResponseFieldMapper<AllGenre> {
      @Override
      public AllGenre map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String value = reader.readString($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new AllGenre(__typename, value, title);
      }
    }
  }

  /**
   * One section of the sport result. Only __typename is required by the constructor; type arrives
   * as a string and is kept as a BroadcastTime.
   */
  public static final class Section {
    /**
     * Index 1, type, is read and written as a plain string even though the Java field holds a
     * BroadcastTime: the mapper converts it on the way in and the marshaller writes rawValue() on
     * the way out. startIndex at index 4 is declared non-optional and is kept in a primitive
     * boolean.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("date", "date", null, true, Collections.emptyList()),
        ResponseField.forBoolean("startIndex", "startIndex", null, false, Collections.emptyList()),
        ResponseField.forList("sectionItems", "sectionItems", null, true, Collections.emptyList())
    };

    final String __typename;

    final BroadcastTime type;

    final String title;

    final String date;

    final boolean startIndex;

    /**
     * Marked deprecated, but still read, stored, compared, hashed and written like every other
     * field of the section.
     */
    @Deprecated
    final List<SectionItem> sectionItems;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Section(String __typename, BroadcastTime type, String title, String date,
        boolean startIndex, @Deprecated List<SectionItem> sectionItems) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null type is written as null without calling rawValue(). This mirrors the mapper,
          // which skips the conversion when the response string is null.
          writer.writeString($responseFields[1], type != null ? type.rawValue() : null);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], date);
          writer.writeBoolean($responseFields[4], startIndex);
          writer.writeList($responseFields[5], sectionItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((SectionItem) item).marshaller());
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
        // startIndex is a primitive, so it is compared with == and needs no null guard. The
        // nullable fields use the guarded form, and sectionItems compares element by element.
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
        // The primitive is boxed so that it hashes the way Boolean does, giving true the value
        // 1231 and false the value 1237 in this step.
        h ^= Boolean.valueOf(startIndex).hashCode();
        h *= 1000003;
        h ^= (sectionItems == null) ? 0 : sectionItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SectionMapper implements ResponseFieldMapper<Section> {
      final SectionItem.SectionItemMapper sectionItemFieldMapper = new SectionItem.SectionItemMapper();

      @Override
      public Section map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final BroadcastTime type;
        // typeInt holds the raw string from the response. Only a non-null string goes through
        // BroadcastTime.safeValueOf; a null string leaves type null.
        String typeInt = reader.readString($responseFields[1]);
        type = typeInt != null ? BroadcastTime.safeValueOf(typeInt) : null;
        final String title = reader.readString($responseFields[2]);
        final String date = reader.readString($responseFields[3]);
        final boolean startIndex = reader.readBoolean($responseFields[4]);
        // Each element goes through SectionItemMapper, which picks the concrete class per element.
        // One list can therefore mix AsAsset, AsTimeDivider and AsSectionItem objects, in the
        // order the response gave them.
        final List<SectionItem> sectionItems = reader.readList($responseFields[5], new ResponseReader.ListReader<SectionItem>() {
          @Override
          public SectionItem read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<SectionItem>() {
              @Override
              public SectionItem read(ResponseReader reader) {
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
   * Common view of a section entry, whose concrete class depends on the __typename the server
   * sent. Code that needs type-specific fields checks for AsAsset or AsTimeDivider with
   * instanceof, and every implementation supplies its own marshaller.
   */
  public interface SectionItem {

    public String __typename();

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller();

    public static final class SectionItemMapper implements ResponseFieldMapper<SectionItem> {
      final AsAsset.AsAssetMapper asAssetFieldMapper = new AsAsset.AsAssetMapper();

      final AsTimeDivider.AsTimeDividerMapper asTimeDividerFieldMapper = new AsTimeDivider.AsTimeDividerMapper();

      final AsSectionItem.AsSectionItemMapper asSectionItemFieldMapper = new AsSectionItem.AsSectionItemMapper();

      @Override
      public SectionItem map(ResponseReader reader) {
        // The inline-fragment field lists the single type name Asset, and the null check below
        // treats a null result as no match. Example: an item with __typename TimeDivider gives
        // null here, matches the next check and becomes an AsTimeDivider. An item with __typename
        // Other fails both checks and becomes an AsSectionItem holding only Other.
        AsAsset asAsset = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("Asset")), new ResponseReader.ConditionalTypeReader<AsAsset>() {
          @Override
          public AsAsset read(String conditionalType, ResponseReader reader) {
            return asAssetFieldMapper.map(reader);
          }
        });
        // Asset is tested before TimeDivider. The two type lists do not overlap, so this order
        // matters only if a name is ever listed in both.
        if (asAsset != null) {
          return asAsset;
        }
        AsTimeDivider asTimeDivider = reader.readConditional(ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("TimeDivider")), new ResponseReader.ConditionalTypeReader<AsTimeDivider>() {
          @Override
          public AsTimeDivider read(String conditionalType, ResponseReader reader) {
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
   * Section item whose __typename is Asset. Only __typename and id go through Utils.checkNotNull; every other
   * field may be null.
   */
  public static final class AsAsset implements SectionItem {
    /**
     * Entry 1 is built with ScalarType.ID, and both the marshaller and the mapper cast it to CustomTypeField.
     * It has to stay at index 1 and keep that custom-scalar form, or those casts fail.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
        ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
        ResponseField.forString("liveEventEnd", "liveEventEnd", null, true, Collections.emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.emptyList()),
        ResponseField.forBoolean("live", "live", null, true, Collections.emptyList()),
        ResponseField.forString("league", "league", null, true, Collections.emptyList()),
        ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
        ResponseField.forString("poster", "poster", null, true, Collections.emptyList()),
        ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()),
        ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList()),
        ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList())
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

    /**
     * Read element by element with readString and written back item by item with writeString; the
     * list itself may be null.
     */
    final List<String> productGroups;

    /**
     * hometeam and awayteam are nested objects with their own mappers and marshallers. Either may
     * be null, because both entries are declared nullable.
     */
    final Hometeam hometeam;

    final Awayteam awayteam;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsAsset(String __typename, String id, String title, String genre, String startTime,
        String liveEventEnd, String type, Boolean live, String league, String landscape,
        String poster, List<String> productGroups, Hometeam hometeam, Awayteam awayteam) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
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
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], genre);
          writer.writeString($responseFields[4], startTime);
          writer.writeString($responseFields[5], liveEventEnd);
          writer.writeString($responseFields[6], type);
          // live is a boxed Boolean, so unlike Section.startIndex it can hold null and is written
          // as such.
          writer.writeBoolean($responseFields[7], live);
          writer.writeString($responseFields[8], league);
          writer.writeString($responseFields[9], landscape);
          writer.writeString($responseFields[10], poster);
          // Each item is cast to String and written as a plain string, the reverse of the
          // readString call that the mapper uses for each element.
          writer.writeList($responseFields[11], productGroups, new ResponseWriter.ListWriter() {
            @Override
            public void write(final List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          // A null team writes null in place of a marshaller, matching the null guard used for
          // sport in Data.
          writer.writeObject($responseFields[12], hometeam != null ? hometeam.marshaller() : null);
          writer.writeObject($responseFields[13], awayteam != null ? awayteam.marshaller() : null);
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
        // __typename and id are compared directly, because the constructor guards both against
        // null. The remaining twelve fields use the null-safe form.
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
      // Fourteen multiply-and-XOR steps, one per field in declaration order, with 0 standing in
      // for any null field. The result is cached as in the other classes.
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

    /**
     * Keeps one Hometeam mapper and one Awayteam mapper and reuses them for every asset that this
     * mapper reads.
     */
    public static final class AsAssetMapper implements ResponseFieldMapper<AsAsset> {
      final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

      final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

      @Override
      public AsAsset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read through the custom-scalar path and cast to String; the constructor then passes it
        // through Utils.checkNotNull.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String genre = reader.readString($responseFields[3]);
        final String startTime = reader.readString($responseFields[4]);
        final String liveEventEnd = reader.readString($responseFields[5]);
        final String type = reader.readString($responseFields[6]);
        final Boolean live = reader.readBoolean($responseFields[7]);
        final String league = reader.readString($responseFields[8]);
        final String landscape = reader.readString($responseFields[9]);
        final String poster = reader.readString($responseFields[10]);
        // Each array element is read as a plain string, so the list holds exactly the strings the
        // response gave, in order.
        final List<String> productGroups = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        // The nested reader that readObject passes is handed to HometeamMapper; awayteam below
        // follows the same pattern with its own mapper.
        final Hometeam hometeam = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<Hometeam>() {
          @Override
          public Hometeam read(ResponseReader reader) {
            return hometeamFieldMapper.map(reader);
          }
        });
        final Awayteam awayteam = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Awayteam>() {
          @Override
          public Awayteam read(ResponseReader reader) {
            return awayteamFieldMapper.map(reader);
          }
        });
        return new AsAsset(__typename, id, title, genre, startTime, liveEventEnd, type, live, league, landscape, poster, productGroups, hometeam, awayteam);
      }
    }
  }

  /**
   * Section item whose __typename is TimeDivider. Besides the type name it carries only an
   * optional date string.
   */
  public static final class AsTimeDivider implements SectionItem {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("date", "date", null, true, Collections.emptyList())
    };

    final String __typename;

    final String date;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsTimeDivider(String __typename, String date) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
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

    public static final class AsTimeDividerMapper implements ResponseFieldMapper<AsTimeDivider> {
      @Override
      public AsTimeDivider map(ResponseReader reader) {
        // Reads the two entries in array order; only __typename is then checked by the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        return new AsTimeDivider(__typename, date);
      }
    }
  }

  /**
   * Fallback for any section item that is neither Asset nor TimeDivider. It keeps only __typename
   * so the item still has a place in the list; no other fields are read for it.
   */
  public static final class AsSectionItem implements SectionItem {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsSectionItem(String __typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // Only __typename is written, so marshalling a fallback item writes back just the type
          // name.
          writer.writeString($responseFields[0], __typename);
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
      // Worked number: with a __typename whose String hash is 65, such as "A", h = 1 * 1000003 =
      // 1000003, and 1000003 XOR 65 = 999938.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class AsSectionItemMapper implements ResponseFieldMapper<AsSectionItem> {
      @Override
      public AsSectionItem map(ResponseReader reader) {
        // Reads only index 0; the constructor rejects a null type name here as in every other item
        // class.
        final String __typename = reader.readString($responseFields[0]);
        return new AsSectionItem(__typename);
      }
    }
  }

  /**
   * Team object under an asset's hometeam field. Only __typename is required; teamname and logo
   * may be null.
   */
  public static final class Hometeam {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList()),
        ResponseField.forString("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String teamname;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Hometeam(String __typename, String teamname, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes the three fields in the same order that HometeamMapper reads them, so a marshalled
     * object maps back to an equal one.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], teamname);
          writer.writeString($responseFields[2], logo);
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

    public static final class HometeamMapper implements ResponseFieldMapper<Hometeam> {
      @Override
      public Hometeam map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String teamname = reader.readString($responseFields[1]);
        final String logo = reader.readString($responseFields[2]);
        return new Hometeam(__typename, teamname, logo);
      }
    }
  }

  /**
   * Has the same three fields as Hometeam but is a separate class. Because equals checks
   * instanceof against its own class, an Awayteam never equals a Hometeam, even with identical
   * values.
   */
  public static final class Awayteam {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList()),
        ResponseField.forString("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String teamname;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Awayteam(String __typename, String teamname, String logo) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], teamname);
          writer.writeString($responseFields[2], logo);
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

    public static final class AwayteamMapper implements ResponseFieldMapper<Awayteam> {
      @Override
      public Awayteam map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String teamname = reader.readString($responseFields[1]);
        final String logo = reader.readString($responseFields[2]);
        return new Awayteam(__typename, teamname, logo);
      }
    }
  }

  /**
   * Holds the three query variables both as Input wrappers and, for the defined ones, as entries
   * of a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled only in the constructor. LinkedHashMap keeps the keys that are present in the order
     * sports, productGroups, ppvIds.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<List<String>> sports;

    private final Input<List<String>> productGroups;

    private final Input<List<String>> ppvIds;

    Variables(Input<List<String>> sports, Input<List<String>> productGroups,
        Input<List<String>> ppvIds) {
      this.sports = sports;
      this.productGroups = productGroups;
      this.ppvIds = ppvIds;
      // Only defined inputs get a key. Example: builder().sports(null) leaves sports defined with
      // a null value, so the map holds sports mapped to null. productGroups, never set, stays
      // absent and gets no key at all.
      if (sports.defined) {
        this.valueMap.put("sports", sports.value);
      }
      if (productGroups.defined) {
        this.valueMap.put("productGroups", productGroups.value);
      }
      if (ppvIds.defined) {
        this.valueMap.put("ppvIds", ppvIds.value);
      }
    }

    public Input<List<String>> sports() {
      return this.sports;
    }

    public Input<List<String>> productGroups() {
      return this.productGroups;
    }

    public Input<List<String>> ppvIds() {
      return this.ppvIds;
    }

    /**
     * Returns a read-only view of the internal map, so callers cannot add or remove variables
     * through it.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes only the defined variables, in the same order as the map. A defined variable holding
     * null is written with a null ListWriter, that is, as an explicit null. An absent variable is
     * skipped, so the request can tell the two apart.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (sports.defined) {
            writer.writeList("sports", sports.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : sports.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (productGroups.defined) {
            writer.writeList("productGroups", productGroups.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : productGroups.value) {
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
          if (ppvIds.defined) {
            // ppvIds items go through writeCustom with ScalarType.ID, matching the [ID]
            // declaration in QUERY_DOCUMENT, while sports and productGroups items are written as
            // plain strings to match [String].
            writer.writeList("ppvIds", ppvIds.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : ppvIds.value) {
                  listItemWriter.writeCustom(ScalarType.ID, $item);
                }
              }
            } : null);
          }
        }
      };
    }
  }

  /**
   * Collects the three optional variables; nothing is checked until build(). A Builder can be
   * reused: each build() makes a new SportQuery from the wrappers it holds at that moment.
   */
  public static final class Builder {
    /**
     * Every variable starts absent, so an unset variable is left out of the request rather than
     * sent as null.
     */
    private Input<List<String>> sports = Input.absent();

    private Input<List<String>> productGroups = Input.absent();

    private Input<List<String>> ppvIds = Input.absent();

    Builder() {
    }

    /**
     * Wraps the list with Input.fromNullable, so passing null marks the variable as defined with a
     * null value rather than absent. To make it absent again, pass Input.absent() to sportsInput.
     */
    public Builder sports(List<String> sports) {
      this.sports = Input.fromNullable(sports);
      return this;
    }

    public Builder productGroups(List<String> productGroups) {
      this.productGroups = Input.fromNullable(productGroups);
      return this;
    }

    public Builder ppvIds(List<String> ppvIds) {
      this.ppvIds = Input.fromNullable(ppvIds);
      return this;
    }

    /**
     * Writes the same field as sports(List). Whichever of the two is called last wins, and this
     * form takes the wrapper as given through Utils.checkNotNull.
     */
    public Builder sportsInput(Input<List<String>> sports) {
      this.sports = com.apollographql.apollo.api.internal.Utils.checkNotNull(sports, "sports == null");
      return this;
    }

    /**
     * Counterpart of productGroups(List) that takes a ready wrapper, for example Input.absent() to
     * clear an earlier value; a null wrapper is rejected at once.
     */
    public Builder productGroupsInput(Input<List<String>> productGroups) {
      this.productGroups = com.apollographql.apollo.api.internal.Utils.checkNotNull(productGroups, "productGroups == null");
      return this;
    }

    /**
     * Counterpart of ppvIds(List) that takes a ready wrapper; as with the other two, the last call
     * to either form decides the value.
     */
    public Builder ppvIdsInput(Input<List<String>> ppvIds) {
      this.ppvIds = com.apollographql.apollo.api.internal.Utils.checkNotNull(ppvIds, "ppvIds == null");
      return this;
    }

    /**
     * Hands the current wrappers to the SportQuery constructor. Its null checks cannot fail here,
     * because every field starts as Input.absent() and each setter keeps it non-null.
     */
    public SportQuery build() {
      return new SportQuery(sports, productGroups, ppvIds);
    }
  }
}
