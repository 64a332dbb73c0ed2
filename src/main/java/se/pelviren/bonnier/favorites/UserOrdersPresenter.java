package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class UserOrdersPresenter implements com.apollographql.apollo.a.f<UserOrdersPresenter.Data, UserOrdersPresenter.Data, UserOrdersPresenter.Variables> {
    public static final String OPERATION_ID = "a9cedef68a6cf0b64f2445d652a77e5c34de53c7816ae5ce42d07468607d7de9";

    /**
     * The selected fields, __typename and id, must match RemoveMovieFavorite.$responseFields, and
     * the variable names must match Variables; change all three together.
     */
    public static final String QUERY_DOCUMENT = "mutation RemoveMovieFromFavorite($id: ID!, $type: String!) {\n" +
            "  removeMovieFavorite(id: $id, type: $type) {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}";

    /**
     * Returns the same name as the mutation in QUERY_DOCUMENT.
     */
    public static final com.apollographql.apollo.a.h OPERATION_NAME = new com.apollographql.apollo.a.h() {
        @Override
        public String name() {
            return "RemoveMovieFromFavorite";
        }
    };

    private final Variables variables;

    public UserOrdersPresenter(String id, String type) {
        com.apollographql.apollo.a.b.g.a(id, "id == null");
        com.apollographql.apollo.a.b.g.a(type, "type == null");
        variables = new Variables(id, type);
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
    public com.apollographql.apollo.a.h name() {
        return OPERATION_NAME;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public com.apollographql.apollo.a.l<Data> responseFieldMapper() {
        return new Data.DataMapper();
    }
    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        private String id;
        private String type;

        Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        /**
         * Repeats the constructor's checks on id and type before anything is built.
         */
        public UserOrdersPresenter build() {
            com.apollographql.apollo.a.b.g.a(id, "id == null");
            com.apollographql.apollo.a.b.g.a(type, "type == null");
            return new UserOrdersPresenter(id, type);
        }
    }

    public static final class Data implements com.apollographql.apollo.a.g.a_2 {
        /**
         * Each argument points at a variable by its name, so "id" and "type" here must match the
         * keys put into Variables.valueMap and the $id and $type names in QUERY_DOCUMENT.
         */
        static final com.apollographql.apollo.a.k[] $responseFields = {
                com.apollographql.apollo.a.k.a("removeMovieFavorite", "removeMovieFavorite", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                        .a("id", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                                .a("kind", "Variable")
                                .a("variableName", "id")
                                .a))
                        .a("type", Collections.unmodifiableMap(new com.apollographql.apollo.a.b.f<>(2)
                                .a("kind", "Variable")
                                .a("variableName", "type")
                                .a))
                        .a), Collections.emptyList())
        };

        @Deprecated
        final RemoveMovieFavorite removeMovieFavorite;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * A separate flag is kept because a computed hash may itself be 0, so $hashCode alone
         * cannot tell computed from not yet computed. Concurrent callers at worst compute the same
         * value twice, since the hashed fields are final.
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Unlike RemoveMovieFavorite, the value here is not checked and may be null.
         */
        public Data(@Deprecated RemoveMovieFavorite removeMovieFavorite) {
            this.removeMovieFavorite = removeMovieFavorite;
        }

        @Deprecated
        public RemoveMovieFavorite removeMovieFavorite() {
            return removeMovieFavorite;
        }

        @Override
        public com.apollographql.apollo.a.m marshaller() {
            return new com.apollographql.apollo.a.m() {
                @Override
                public void marshal(com.apollographql.apollo.a.o writer) {
                    // A null removeMovieFavorite is written as null instead of calling its
                    // marshaller.
                    writer.a($responseFields[0], removeMovieFavorite != null ? removeMovieFavorite.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "removeMovieFavorite=" + removeMovieFavorite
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
                // A null removeMovieFavorite equals only another null one.
                return (this.removeMovieFavorite == null) ? (that.removeMovieFavorite == null) : this.removeMovieFavorite.equals(that.removeMovieFavorite);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // With a null removeMovieFavorite the result is 1 * 1000003 ^ 0 = 1000003.
                h *= 1000003;
                h ^= (removeMovieFavorite == null) ? 0 : removeMovieFavorite.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements com.apollographql.apollo.a.l<Data> {
            final RemoveMovieFavorite.RemoveMovieFavoriteMapper removeMovieFavoriteFieldMapper = new RemoveMovieFavorite.RemoveMovieFavoriteMapper();

            @Override
            public Data map(com.apollographql.apollo.a.n reader) {
                final RemoveMovieFavorite removeMovieFavorite = reader.a($responseFields[0], new com.apollographql.apollo.a.n.d<RemoveMovieFavorite>() {
                    @Override
                    public RemoveMovieFavorite read(com.apollographql.apollo.a.n reader) {
                        return removeMovieFavoriteFieldMapper.map(reader);
                    }
                });
                return new Data(removeMovieFavorite);
            }
        }
    }

    public static final class RemoveMovieFavorite {
        /**
         * Both mappers and marshallers read this array by index (0 is __typename, 1 is id), so
         * reordering entries breaks reading and writing together.
         */
        static final com.apollographql.apollo.a.k[] $responseFields = {
                com.apollographql.apollo.a.k.a("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.a.k.a("id", "id", null, false, ScalarType.ID, Collections.emptyList())
        };

        final String __typename;

        final String id;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public RemoveMovieFavorite(String __typename, String id) {
            // Both fields are non-null once built, which equals and hashCode rely on without null
            // checks.
            this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
            this.id = com.apollographql.apollo.a.b.g.a(id, "id == null");
        }

        public String __typename() {
            return __typename;
        }

        public String id() {
            return id;
        }

        public com.apollographql.apollo.a.m marshaller() {
            return new com.apollographql.apollo.a.m() {
                @Override
                public void marshal(com.apollographql.apollo.a.o writer) {
                    writer.a($responseFields[0], __typename);
                    // The cast relies on entry 1 being the one built with ScalarType.ID; moving or
                    // retyping that entry breaks this line and the mapper.
                    writer.a((com.apollographql.apollo.a.k.c) $responseFields[1], (Object) id);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RemoveMovieFavorite{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RemoveMovieFavorite) {
                RemoveMovieFavorite that = (RemoveMovieFavorite) o;
                return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field is mixed in turn as h = (h * 1000003) ^ field.hashCode(), so swapping
                // the two steps changes the result.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class RemoveMovieFavoriteMapper implements com.apollographql.apollo.a.l<RemoveMovieFavorite> {
            @Override
            public RemoveMovieFavorite map(com.apollographql.apollo.a.n reader) {
                String __typename = reader.a($responseFields[0]);
                String id = (String) reader.a((com.apollographql.apollo.a.k.c) $responseFields[1]);
                return new RemoveMovieFavorite(__typename, id);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.a.g.b_2 {
        private final String id;

        private final String type;

        /**
         * Insertion order is kept, so valueMap() yields id before type. Callers get a read-only
         * view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String id, String type) {
            this.id = id;
            this.type = type;
            this.valueMap.put("id", id);
            this.valueMap.put("type", type);
        }

        public String id() {
            return id;
        }

        public String type() {
            return type;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public com.apollographql.apollo.a.c marshaller() {
            return new com.apollographql.apollo.a.c() {
                @Override
                public void marshal(com.apollographql.apollo.a.d writer) throws IOException {
                    // id goes out as ScalarType.ID and type as a plain string, matching ID! and
                    // String! in the query.
                    writer.a("id", ScalarType.ID, id);
                    writer.a("type", type);
                }
            };
        }
    }
}
