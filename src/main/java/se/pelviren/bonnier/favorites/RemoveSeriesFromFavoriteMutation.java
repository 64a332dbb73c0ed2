/*
 * Describes the GraphQL mutation that removes an item from the favorites, sending an id and a type
 * string. Construction, through either the constructor or the builder, checks both for null and
 * stores them in RemoveSeriesVariables, which exposes them as an ordered map and writes them to
 * the request. RemoveSeriesDataMapper parses the response and hands the nested
 * removeSeriesFavorite object to RemoveSeriesFavoriteMapper. The resulting immutable objects
 * memoize their toString and hashCode.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class RemoveSeriesFromFavoriteMutation implements Mutation<RemoveSeriesFromFavoriteMutation.RemoveSeriesData, RemoveSeriesFromFavoriteMutation.RemoveSeriesData, RemoveSeriesFromFavoriteMutation.RemoveSeriesVariables> {
   public static final String OPERATION_ID = "3aa46bcf520407d2eddaea770673c5d6d495c5329072657471ba761f0245c454";

   /**
    * The returned __typename and id line up, field for field, with the $responseFields and the
    * mapper of RemoveSeriesFavorite.
    */
   public static final String QUERY_DOCUMENT = "mutation RemoveSeriesFromFavorite($id: ID!, $type: String!) {\n"
         + "  removeSeriesFavorite(id: $id, type: $type) {\n"
         + "    __typename\n"
         + "    id\n"
         + "  }\n"
         + "}";

   public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         // The name returned here is the operation name written in QUERY_DOCUMENT.
         return "RemoveSeriesFromFavorite";
      }
   };

   private final RemoveSeriesFromFavoriteMutation.RemoveSeriesVariables variables;

   /**
    * Null checks run here as well as in build(), so every instance holds non-null variables
    * whichever path created it.
    */
   public RemoveSeriesFromFavoriteMutation(String id, String type) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      variables = new RemoveSeriesFromFavoriteMutation.RemoveSeriesVariables(id, type);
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
   public RemoveSeriesFromFavoriteMutation.RemoveSeriesVariables variables() {
      return variables;
   }

   @Override
   public ResponseFieldMapper<RemoveSeriesFromFavoriteMutation.RemoveSeriesData> responseFieldMapper() {
      // Each call creates a new mapper; mappers keep no state tied to one response.
      return new RemoveSeriesFromFavoriteMutation.RemoveSeriesData.RemoveSeriesDataMapper();
   }

   @Override
   public RemoveSeriesFromFavoriteMutation.RemoveSeriesData wrapData(RemoveSeriesFromFavoriteMutation.RemoveSeriesData data) {
      return data;
   }

   /**
    * The entry point for the builder, whose constructor is not public.
    */
   public static RemoveSeriesFromFavoriteMutation.RemoveSeriesBuilder builder() {
      return new RemoveSeriesFromFavoriteMutation.RemoveSeriesBuilder();
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   public static final class RemoveSeriesBuilder {
      private String id;

      private String type;

      RemoveSeriesBuilder() {
      }

      public RemoveSeriesFromFavoriteMutation.RemoveSeriesBuilder id(String id) {
         this.id = id;
         return this;
      }

      public RemoveSeriesFromFavoriteMutation.RemoveSeriesBuilder type(String type) {
         this.type = type;
         return this;
      }

      /**
       * Unset fields remain null, so build throws when either was left out, checking id before
       * type.
       */
      public RemoveSeriesFromFavoriteMutation build() {
         com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
         com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
         return new RemoveSeriesFromFavoriteMutation(id, type);
      }
   }

   public static final class RemoveSeriesVariables extends com.apollographql.apollo.api.Operation.Variables {
      /**
       * Insertion order is kept, so the map lists id before type; because it is transient, Java
       * serialization skips it.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      private final String id;

      private final String type;

      RemoveSeriesVariables(String id, String type) {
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
         // The unmodifiable wrapper stops callers from changing the variables sent with the
         // request.
         return Collections.unmodifiableMap(valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // Written to match the query's declarations: id through the ID scalar adapter and
               // type as a plain string. An IOException from the writer propagates to the caller.
               writer.writeCustom("id", ScalarType.ID, id);
               writer.writeString("type", type);
            }
         };
      }
   }

   public static final class RemoveSeriesData implements com.apollographql.apollo.api.Operation.Data {
      /**
       * The one field is declared optional and takes two arguments, each a reference by name to an
       * operation variable instead of a literal value.
       */
      static final ResponseField[] $responseFields = {
            ResponseField.forObject("removeSeriesFavorite", "removeSeriesFavorite", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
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
      final RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite removeSeriesFavorite;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public RemoveSeriesData(@Deprecated RemoveSeriesFavorite removeSeriesFavorite) {
         this.removeSeriesFavorite = removeSeriesFavorite;
      }

      @Deprecated
      public RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite removeSeriesFavorite() {
         return this.removeSeriesFavorite;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // When the child is null, null is written directly rather than a child marshaller.
               writer.writeObject($responseFields[0], removeSeriesFavorite != null ? removeSeriesFavorite.marshaller() : null);
            }
         };
      }

      @Override
      public String toString() {
         // The fields never change after construction, so the first computed string can be reused;
         // a race between first callers only builds the same string twice.
         if ($toString == null) {
            $toString = "Data{"
                  + "removeSeriesFavorite=" + removeSeriesFavorite
                  + "}";
         }
         return $toString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         }
         if (o instanceof RemoveSeriesFromFavoriteMutation.RemoveSeriesData) {
            RemoveSeriesFromFavoriteMutation.RemoveSeriesData that = (RemoveSeriesFromFavoriteMutation.RemoveSeriesData) o;
            // A null child on both sides counts as equal; a null on just one side does not.
            return ((this.removeSeriesFavorite == null) ? (that.removeSeriesFavorite == null) : this.removeSeriesFavorite.equals(that.removeSeriesFavorite));
         }
         return false;
      }

      @Override
      public int hashCode() {
         // Writing the hash before the volatile flag means any thread that reads the flag as true
         // also reads the finished hash; a race only repeats the same computation.
         if (!$hashCodeMemoized) {
            int h = 1;
            // For example, a result with no child hashes to 1000003 XOR 0, which is 1000003.
            h *= 1000003;
            h ^= (removeSeriesFavorite == null) ? 0 : removeSeriesFavorite.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
         }
         return $hashCode;
      }

      public static final class RemoveSeriesDataMapper implements ResponseFieldMapper<RemoveSeriesFromFavoriteMutation.RemoveSeriesData> {
         /**
          * Created once with the data mapper and reused for every nested read.
          */
         final RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite.RemoveSeriesFavoriteMapper removeSeriesFavoriteFieldMapper = new RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite.RemoveSeriesFavoriteMapper();

         @Override
         public RemoveSeriesFromFavoriteMutation.RemoveSeriesData map(ResponseReader reader) {
            // The anonymous reader is called only for a non-null object and passes the nested
            // reader to the child mapper; a null field leaves removeSeriesFavorite null.
            final RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite removeSeriesFavorite = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite>() {
               @Override
               public RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite read(ResponseReader reader) {
                  return removeSeriesFavoriteFieldMapper.map(reader);
               }
            });
            return new RemoveSeriesFromFavoriteMutation.RemoveSeriesData(removeSeriesFavorite);
         }
      }
   }

   public static final class RemoveSeriesFavorite {
      /**
       * Both fields are required, and id is read and written through the ID custom scalar.
       */
      static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList())
      };

      final String __typename;
      final String id;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public RemoveSeriesFavorite(String __typename, String id) {
         // checkNotNull returns its argument, so validation and assignment happen in one step; a
         // null is rejected with the field name in the message.
         this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
         this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      }

      public String __typename() {
         return this.__typename;
      }

      public String id() {
         return this.id;
      }

      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               writer.writeString($responseFields[0], __typename);
               // The second declared field is the custom-type one, which is why the cast is
               // needed.
               writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
            }
         };
      }

      @Override
      public String toString() {
         if ($toString == null) {
            $toString = "RemoveSeriesFavorite{"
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
         if (o instanceof RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite) {
            RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite that = (RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite) o;
            // Both fields are non-null by construction, so equals is called on them directly.
            return this.__typename.equals(that.__typename)
                  && this.id.equals(that.id);
         }
         return false;
      }

      @Override
      public int hashCode() {
         if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            // Each field adds a multiply-by-1000003 and XOR step, and int overflow wraps; for the
            // type name "A", whose hash is 65, this first step gives 999938.
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
         }
         return $hashCode;
      }

      public static final class RemoveSeriesFavoriteMapper implements ResponseFieldMapper<RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite> {
         @Override
         public RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The ID scalar value comes back as an Object and is cast to String.
            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            return new RemoveSeriesFromFavoriteMutation.RemoveSeriesFavorite(__typename, id);
         }
      }
   }
}
