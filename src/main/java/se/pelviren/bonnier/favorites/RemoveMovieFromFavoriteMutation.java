/*
 * Sends the removeMovieFavorite GraphQL mutation for a given id and type, and turns the server's
 * reply into immutable value objects. The constructor or Builder null-checks both arguments and
 * stores them in Variables, which the Apollo client serializes through valueMap or marshaller
 * alongside QUERY_DOCUMENT and OPERATION_ID. On a response, responseFieldMapper supplies a
 * DataMapper that reads the removeMovieFavorite object through RemoveMovieFavoriteMapper. The
 * marshallers on Data and RemoveMovieFavorite write the same fields back out, using the same
 * $responseFields descriptors by index that the mappers read with.
 */
package se.pelviren.bonnier.favorites;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class RemoveMovieFromFavoriteMutation implements com.apollographql.apollo.api.Mutation<RemoveMovieFromFavoriteMutation.Data, RemoveMovieFromFavoriteMutation.Data, RemoveMovieFromFavoriteMutation.Variables> {
    /**
     * Opaque constant that operationId() returns for every instance.
     */
    public static final String OPERATION_ID = "a9cedef68a6cf0b64f2445d652a77e5c34de53c7816ae5ce42d07468607d7de9";

    /**
     * The variable names $id and $type must match the keys written by Variables.valueMap and
     * Variables.marshaller. The selected fields __typename and id must match
     * RemoveMovieFavorite.$responseFields, or reading the response fails.
     */
    public static final String QUERY_DOCUMENT = "mutation RemoveMovieFromFavorite($id: ID!, $type: String!) {\n" +
            "  removeMovieFavorite(id: $id, type: $type) {\n" +
            "    __typename\n" +
            "    id\n" +
            "  }\n" +
            "}";

    public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
        @Override
        public String name() {
            return "RemoveMovieFromFavorite";
        }
    };

    private final Variables variables;

    /**
     * Both checks run before Variables is built, so a Variables instance made here never holds
     * null; checkNotNull throws with the given message instead.
     */
    public RemoveMovieFromFavoriteMutation(String id, String type) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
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
    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Data is both the raw and the wrapped result type, so no conversion is needed.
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
     * Each call returns a fresh mapper, which carries its own nested RemoveMovieFavoriteMapper.
     */
    @Override
    public com.apollographql.apollo.api.ResponseFieldMapper<Data> responseFieldMapper() {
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
         * Builder fields start as null, so calling build() without both setters fails here rather
         * than when the request is sent.
         */
        public RemoveMovieFromFavoriteMutation build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
            com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
            return new RemoveMovieFromFavoriteMutation(id, type);
        }
    }

    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Single top-level field whose argument map binds id and type to the operation variables
         * of those names. The true flag marks the field optional, so removeMovieFavorite may be
         * null after mapping.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forObject("removeMovieFavorite", "removeMovieFavorite", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                        .put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build()))
                        .put("type", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "type")
                                .build()))
                        .build()), true, Collections.emptyList())
        };

        @Deprecated
        final RemoveMovieFavorite removeMovieFavorite;

        /**
         * Lazily cached results; volatile publishes them across threads, and a race only
         * recomputes the same value.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(@Deprecated RemoveMovieFavorite removeMovieFavorite) {
            this.removeMovieFavorite = removeMovieFavorite;
        }

        @Deprecated
        public RemoveMovieFavorite removeMovieFavorite() {
            return removeMovieFavorite;
        }

        @Override
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    // A null object is written with a null marshaller, so the output keeps the
                    // field as null rather than dropping it.
                    writer.writeObject($responseFields[0], removeMovieFavorite != null ? removeMovieFavorite.marshaller() : null);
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
                // Null-safe comparison is needed because the response field is optional.
                return (this.removeMovieFavorite == null) ? (that.removeMovieFavorite == null) : this.removeMovieFavorite.equals(that.removeMovieFavorite);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once and then cached. With a null field, h = 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (removeMovieFavorite == null) ? 0 : removeMovieFavorite.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class DataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<Data> {
            final RemoveMovieFavorite.RemoveMovieFavoriteMapper removeMovieFavoriteFieldMapper = new RemoveMovieFavorite.RemoveMovieFavoriteMapper();

            @Override
            public Data map(com.apollographql.apollo.api.ResponseReader reader) {
                // readObject may yield null when the response carries null for this optional
                // field; Data accepts that.
                final RemoveMovieFavorite removeMovieFavorite = reader.readObject($responseFields[0], new com.apollographql.apollo.api.ResponseReader.ObjectReader<RemoveMovieFavorite>() {
                    @Override
                    public RemoveMovieFavorite read(com.apollographql.apollo.api.ResponseReader reader) {
                        return removeMovieFavoriteFieldMapper.map(reader);
                    }
                });
                return new Data(removeMovieFavorite);
            }
        }
    }

    public static final class RemoveMovieFavorite {
        /**
         * Index 0 is the string __typename and index 1 the ID custom scalar. Both are marked
         * non-optional, and the mapper and marshaller depend on this order.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
        };

        final String __typename;

        final String id;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public RemoveMovieFavorite(String __typename, String id) {
            // A response missing __typename or id makes mapping throw here instead of producing a
            // partial object.
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        }

        public String __typename() {
            return __typename;
        }

        public String id() {
            return id;
        }

        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast relies on index 1 having been built with forCustomType; swapping
                    // the array entries would fail with ClassCastException.
                    writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1], (Object) id);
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
                // No null checks are needed, because the constructor guarantees both fields are
                // non-null.
                return ((this.__typename.equals(that.__typename)) && (this.id.equals(that.id)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field is folded in by multiplying and then XOR-ing; int overflow wraps
                // silently. For example, h becomes 1000003 ^ __typename.hashCode(), then that
                // value times 1000003, XOR id.hashCode().
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class RemoveMovieFavoriteMapper implements com.apollographql.apollo.api.ResponseFieldMapper<RemoveMovieFavorite> {
            @Override
            public RemoveMovieFavorite map(com.apollographql.apollo.api.ResponseReader reader) {
                String __typename = reader.readString($responseFields[0]);
                // readCustomType returns Object. The cast holds only if the ID scalar is decoded
                // as a String; any other type throws ClassCastException.
                String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) $responseFields[1]);
                return new RemoveMovieFavorite(__typename, id);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String id;

        private final String type;

        /**
         * Insertion order keeps id before type in valueMap. Being transient, the map is left out
         * of Java serialization, although id and type are still serialized.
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
            // Returns a read-only view of the live map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
                    // id goes out as the ID custom scalar and type as a plain string, matching the
                    // ID! and String! declarations in QUERY_DOCUMENT.
                    writer.writeCustom("id", ScalarType.ID, id);
                    writer.writeString("type", type);
                }
            };
        }
    }
}
