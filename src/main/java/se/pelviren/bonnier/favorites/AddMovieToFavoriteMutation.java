/*
 * Describes one GraphQL mutation that marks an item as a favorite, with an id and a type string as
 * variables. A mutation is built through either its constructor or the builder, and both reject
 * null values. The variables class gives the client an ordered value map and writes id as the ID
 * custom scalar and type as a string. The mapper chain reads the returned addMovieFavorite object
 * into AddMovieFavorite and wraps it in AddMovieData. Both result classes cache their toString and
 * hashCode after first use.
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

public final class AddMovieToFavoriteMutation implements Mutation<AddMovieToFavoriteMutation.AddMovieData, AddMovieToFavoriteMutation.AddMovieData, AddMovieToFavoriteMutation.AddMovieVariables> {
   public static final String OPERATION_ID = "c202b8ca78d4f4589747ba498aee700c067f8ed37ff0ea348f35d0966ccef1ad";

   /**
    * The selection asks for __typename and id, the same two fields, in the same order, that
    * AddMovieFavorite declares and reads back.
    */
   public static final String QUERY_DOCUMENT = "mutation AddMovieToFavorite($id: ID!, $type: String!) {\n"
         + "  addMovieFavorite(id: $id, type: $type) {\n"
         + "    __typename\n"
         + "    id\n"
         + "  }\n"
         + "}";

   public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         return "AddMovieToFavorite";
      }
   };

   private final AddMovieToFavoriteMutation.AddMovieVariables variables;

   /**
    * Both values are checked here even when they come from the builder, so a mutation built
    * directly cannot carry a null variable.
    */
   public AddMovieToFavoriteMutation(String id, String type) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      variables = new AddMovieToFavoriteMutation.AddMovieVariables(id, type);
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
   public AddMovieToFavoriteMutation.AddMovieVariables variables() {
      return variables;
   }

   @Override
   public ResponseFieldMapper<AddMovieToFavoriteMutation.AddMovieData> responseFieldMapper() {
      // Each call returns a new mapper; the mapper holds only its nested child mapper and no
      // per-response state.
      return new AddMovieToFavoriteMutation.AddMovieData.AddMovieDataMapper();
   }

   @Override
   public AddMovieToFavoriteMutation.AddMovieData wrapData(AddMovieToFavoriteMutation.AddMovieData data) {
      return data;
   }

   public static AddMovieToFavoriteMutation.AddMovieBuilder builder() {
      return new AddMovieToFavoriteMutation.AddMovieBuilder();
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   public static final class AddMovieBuilder {
      private String id;

      private String type;

      /**
       * Package-private, so outside code gets a builder only through builder().
       */
      AddMovieBuilder() {
      }

      public AddMovieToFavoriteMutation.AddMovieBuilder id(String id) {
         this.id = id;
         return this;
      }

      public AddMovieToFavoriteMutation.AddMovieBuilder type(String type) {
         this.type = type;
         return this;
      }

      /**
       * Both fields start as null, so build fails unless id and type were both set, and it checks
       * id first.
       */
      public AddMovieToFavoriteMutation build() {
         com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
         com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
         return new AddMovieToFavoriteMutation(id, type);
      }
   }

   public static final class AddMovieVariables extends com.apollographql.apollo.api.Operation.Variables {
      /**
       * LinkedHashMap keeps the insertion order id then type; transient leaves the map out of Java
       * serialization.
       */
      private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      private final String id;

      private final String type;

      AddMovieVariables(String id, String type) {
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
         // Callers get a read-only view, so the stored variables cannot be changed after
         // construction.
         return Collections.unmodifiableMap(valueMap);
      }

      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               // id goes through the ID custom scalar adapter while type is written as a plain
               // string, matching the ID! and String! declarations in the query text.
               writer.writeCustom("id", ScalarType.ID, id);
               writer.writeString("type", type);
            }
         };
      }
   }

   public static final class AddMovieData implements com.apollographql.apollo.api.Operation.Data {
      /**
       * The single response field is an object whose two arguments each refer by name to an
       * operation variable rather than holding a literal value. The true flag marks the field
       * optional, so it may come back null.
       */
      static final ResponseField[] $responseFields = {
            ResponseField.forObject("addMovieFavorite", "addMovieFavorite", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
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
      final AddMovieToFavoriteMutation.AddMovieFavorite addMovieFavorite;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public AddMovieData(@Deprecated AddMovieFavorite addMovieFavorite) {
         this.addMovieFavorite = addMovieFavorite;
      }

      @Deprecated
      public AddMovieToFavoriteMutation.AddMovieFavorite addMovieFavorite() {
         return this.addMovieFavorite;
      }

      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               // A null child is written as a null object instead of calling its marshaller.
               writer.writeObject($responseFields[0], addMovieFavorite != null ? addMovieFavorite.marshaller() : null);
            }
         };
      }

      @Override
      public String toString() {
         // All fields are final, so the string built on the first call stays accurate; concurrent
         // first calls may each build it and produce equal strings.
         if ($toString == null) {
            $toString = "Data{"
                  + "addMovieFavorite=" + addMovieFavorite
                  + "}";
         }
         return $toString;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         }
         if (o instanceof AddMovieToFavoriteMutation.AddMovieData) {
            AddMovieToFavoriteMutation.AddMovieData that = (AddMovieToFavoriteMutation.AddMovieData) o;
            // The child may be null, so two results with no child compare equal.
            return ((this.addMovieFavorite == null) ? (that.addMovieFavorite == null) : this.addMovieFavorite.equals(that.addMovieFavorite));
         }
         return false;
      }

      @Override
      public int hashCode() {
         // The hash is stored before the flag is set; because both are volatile, a thread that
         // sees the flag also sees the stored hash.
         if (!$hashCodeMemoized) {
            int h = 1;
            // With a null child the result is 1 × 1000003 XOR 0 = 1000003; otherwise the child's
            // hash is XORed into 1000003.
            h *= 1000003;
            h ^= (addMovieFavorite == null) ? 0 : addMovieFavorite.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
         }
         return $hashCode;
      }

      public static final class AddMovieDataMapper implements ResponseFieldMapper<AddMovieToFavoriteMutation.AddMovieData> {
         /**
          * One nested mapper is created per data mapper and reused for each read.
          */
         final AddMovieFavorite.AddMovieFavoriteMapper addMovieFavoriteFieldMapper = new AddMovieFavorite.AddMovieFavoriteMapper();

         @Override
         public AddMovieToFavoriteMutation.AddMovieData map(ResponseReader reader) {
            // readObject calls the anonymous reader with a reader positioned on the nested object;
            // when the response holds null for the field, null is stored as the child.
            final AddMovieFavorite addMovieFavorite = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddMovieFavorite>() {
               @Override
               public AddMovieFavorite read(ResponseReader reader) {
                  return addMovieFavoriteFieldMapper.map(reader);
               }
            });
            return new AddMovieToFavoriteMutation.AddMovieData(addMovieFavorite);
         }
      }
   }

   public static final class AddMovieFavorite {
      /**
       * Neither field is optional, and the id field is decoded through the ID custom scalar.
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

      public AddMovieFavorite(String __typename, String id) {
         // Both values are required, so equals and hashCode below can dereference them without
         // null checks.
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
               // The cast matches the custom-type field declared second in $responseFields.
               writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) id);
            }
         };
      }

      @Override
      public String toString() {
         if ($toString == null) {
            $toString = "AddMovieFavorite{"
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
         if (o instanceof AddMovieToFavoriteMutation.AddMovieFavorite) {
            AddMovieToFavoriteMutation.AddMovieFavorite that = (AddMovieToFavoriteMutation.AddMovieFavorite) o;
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
            // Each field is folded in by multiplying by 1000003 and then XORing, and int overflow
            // wraps; for a type name "A" (hash 65) this first step gives 1000003 XOR 65 = 999938.
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= id.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
         }
         return $hashCode;
      }

      public static final class AddMovieFavoriteMapper implements ResponseFieldMapper<AddMovieFavorite> {
         @Override
         public AddMovieFavorite map(ResponseReader reader) {
            final String __typename = reader.readString($responseFields[0]);
            // The ID scalar is read back as a String, matching the type of the id field.
            final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
            return new AddMovieFavorite(__typename, id);
         }
      }
   }
}
