/*
 * Maps the GraphQL ID scalar to Java String for Apollo custom-type fields.
 */
package se.pelviren.bonnier.graphql.type2;

public enum ScalarType implements com.apollographql.apollo.api.ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
}
