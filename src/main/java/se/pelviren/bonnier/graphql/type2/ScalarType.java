package se.pelviren.bonnier.graphql.type2;

import com.apollographql.apollo.a.p;

public enum ScalarType implements p {
  /**
   * GraphQL ID values are carried in Java as String.
   */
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
