package se.pelviren.bonnier.graphql.type;

import com.apollographql.apollo.a.p;

public enum CustomType implements p {
  /**
   * The GraphQL scalar named ID is represented as a Java String.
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
  };
}
