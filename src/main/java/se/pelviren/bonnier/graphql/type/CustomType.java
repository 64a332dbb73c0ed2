/*
 * Maps the GraphQL ID scalar to Java String for the Apollo client.
 */
package se.pelviren.bonnier.graphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  };
}
