/*
 * Immutable GraphQL input object that holds four strings and that Apollo serialises as named input
 * fields. A Builder collects the values, and build() rejects any value left null. marshaller()
 * writes all four as strings under the fields username, password, operator and countryCode.
 */
package se.pelviren.bonnier.graphql.type;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * TV operator login data.
 */
public final class TveCredentials implements InputType {
  private final String username;

  private final String password;

  private final String operator;

  private final String countryCode;

  /**
   * Package-private, so callers in other packages go through builder() and the null checks in
   * build().
   */
  TveCredentials(String username, String password, String operator, String countryCode) {
    this.username = username;
    this.password = password;
    this.operator = operator;
    this.countryCode = countryCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The marshaller reads this object's final fields whenever it runs, so each marshalling writes
    // the same four values.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("username", username);
        writer.writeString("password", password);
        writer.writeString("operator", operator);
        writer.writeString("countryCode", countryCode);
      }
    };
  }

  public static final class Builder {
    private String username;

    private String password;

    private String operator;

    private String countryCode;

    Builder() {
    }

    /**
     * Each setter returns the same builder for chaining. Setting a field twice keeps the last
     * value.
     */
    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder operator(String operator) {
      this.operator = operator;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    /**
     * Checks run in this order, so the failure names the first unset field. Each successful call
     * makes a new object from the builder's current values.
     */
    public TveCredentials build() {
      Utils.checkNotNull(username, "username == null");
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(operator, "operator == null");
      Utils.checkNotNull(countryCode, "countryCode == null");
      return new TveCredentials(username, password, operator, countryCode);
    }
  }
}
