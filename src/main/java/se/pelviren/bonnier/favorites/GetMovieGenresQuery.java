/*
 * Fetches the movie genres with an Apollo query that takes no arguments and asks for the "movies"
 * page and its subPages. DataMapper reads the page object and hands it to PageMapper. PageMapper
 * reads __typename and then the subPages list, passing each element to SubPageMapper. The
 * marshallers write the same fields back in the same order. Every reader and writer picks fields
 * by position in its class's $responseFields array, so an index change there must be matched in
 * both map and marshal.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Collections;
import java.util.List;

/**
 * Query with no arguments that fetches the movie genres: the sub pages of the "movies" page. Each
 * sub page id is itself a page id, opened as one genre tab.
 */
public final class GetMovieGenresQuery implements Query<GetMovieGenresQuery.Data, GetMovieGenresQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
  public static final String OPERATION_ID = "c52ae6168e4be3d0e5e2c14de205b854d797ac96f86f1d8974936f1ca41299c5";

  /**
   * The "movies" literal is the same page id as R.string.movies_page_alias, and it is repeated in
   * the argument map of Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = "query GetMovieGenres {\n"
      + "  page(id: \"movies\") {\n"
      + "    __typename\n"
      + "    subPages {\n"
      + "      __typename\n"
      + "      id\n"
      + "      name\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name declared in QUERY_DOCUMENT.
      return "GetMovieGenres";
    }
  };

  /**
   * The document declares no $-variables, so the library's shared empty set is used for every
   * instance.
   */
  private final com.apollographql.apollo.api.Operation.Variables variables = com.apollographql.apollo.api.Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public com.apollographql.apollo.api.Operation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the response type and the wrapped type, so it passes through unchanged.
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

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetMovieGenresQuery build() {
      // The builder has no fields to set, so every build() gives an equivalent query.
      return new GetMovieGenresQuery();
    }
  }

  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The true flag marks page as optional, so a mapped Data can hold a null page.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("page", "page", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", "movies")
        .build(), true, Collections.emptyList())
    };

    final Page page;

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
          // A null page is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], page != null ? page.marshaller() : null);
        }
      };
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * One PageMapper is reused for every map call. It holds only a SubPageMapper with no fields,
       * so no state carries from one response to the next.
       */
      final Page.PageMapper pageFieldMapper = new Page.PageMapper();

      @Override
      public Data map(ResponseReader reader) {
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

  public static final class Page {
    /**
     * Index 0 is the required __typename and index 1 is the optional subPages list. PageMapper and
     * Page's marshaller both use these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("subPages", "subPages", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<SubPage> subPages;

    public Page(String __typename, List<SubPage> subPages) {
      // __typename is required, and a null value fails here with the message "__typename == null".
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // subPages may be null and is stored as given.
      this.subPages = subPages;
    }

    public List<SubPage> subPages() {
      return this.subPages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is written through its own marshaller, so a null element in subPages
          // throws a NullPointerException.
          writer.writeList($responseFields[1], subPages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter hands over a raw List, so the cast is unchecked.
              for (SubPage $item : (List<SubPage>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class PageMapper implements ResponseFieldMapper<Page> {
      final SubPage.SubPageMapper subPageFieldMapper = new SubPage.SubPageMapper();

      @Override
      public Page map(ResponseReader reader) {
        // __typename is read before subPages, the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final List<SubPage> subPages = reader.readList($responseFields[1], new ResponseReader.ListReader<SubPage>() {
          @Override
          public SubPage read(ResponseReader.ListItemReader reader) {
            // Each list item is an object, mapped by the one shared SubPageMapper.
            return reader.readObject(new ResponseReader.ObjectReader<SubPage>() {
              @Override
              public SubPage read(ResponseReader reader) {
                return subPageFieldMapper.map(reader);
              }
            });
          }
        });
        return new Page(__typename, subPages);
      }
    }
  }

  /**
   * One genre: id is the genre's page id and name its tab title.
   */
  public static final class SubPage {
    /**
     * Only __typename is required. id and name are optional and may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    public SubPage(String __typename, String id, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields in array order, using the same indexes as SubPageMapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    public static final class SubPageMapper implements ResponseFieldMapper<SubPage> {
      @Override
      public SubPage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // A response with no __typename is rejected by the constructor's null check, while missing
        // id or name pass through as null.
        return new SubPage(__typename, id, name);
      }
    }
  }
}
