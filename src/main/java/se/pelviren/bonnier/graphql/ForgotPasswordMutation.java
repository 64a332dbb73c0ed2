/*
 * Describes a GraphQL forgot-password mutation for the Apollo client. It holds the email and site
 * variables and supplies the query text, operation id and name. Data.Mapper turns the response's
 * single string field into Data. Variables serializes the inputs, sending the site as its raw
 * string value. Both the constructor and Builder reject null inputs.
 */
package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.api.internal.Utils;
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

import se.pelviren.bonnier.graphql.type.SiteBrand;

public final class ForgotPasswordMutation implements Mutation<ForgotPasswordMutation.Data, ForgotPasswordMutation.Data, ForgotPasswordMutation.Variables> {
  public static final String OPERATION_ID = "82f2f78f2e70c40c8b524f7e114ed1c641d60a9198a88510d41baaaa065a58c4";

  /**
   * Both variables are declared non-null here, which matches the null checks made before a
   * Variables object is created.
   */
  public static final String QUERY_DOCUMENT = "mutation ForgotPasswordMutation($email: String!, $site: Site!) {\n"
      + "  forgotPassword(email: $email, site: $site)\n"
      + "}";

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ForgotPasswordMutation";
    }
  };

  private final ForgotPasswordMutation.Variables variables;

  /**
   * Utils.checkNotNull fails with the given message, so a null email or site never reaches
   * Variables.
   */
  public ForgotPasswordMutation(String email, SiteBrand site) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(site, "site == null");
    variables = new ForgotPasswordMutation.Variables(email, site);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the operation's data type and its wrapped type, so no conversion happens.
   */
  @Override
  public ForgotPasswordMutation.Data wrapData(ForgotPasswordMutation.Data data) {
    return data;
  }

  @Override
  public ForgotPasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ForgotPasswordMutation.Data> responseFieldMapper() {
    return new ForgotPasswordMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static ForgotPasswordMutation.Builder builder() {
    return new ForgotPasswordMutation.Builder();
  }

  public static final class Builder {
    private String email;

    private SiteBrand site;

    /**
     * The constructor is package-private, so code outside this package reaches Builder only
     * through builder().
     */
    Builder() {
    }

    public ForgotPasswordMutation.Builder email(String email) {
      this.email = email;
      return this;
    }

    public ForgotPasswordMutation.Builder site(SiteBrand site) {
      this.site = site;
      return this;
    }

    /**
     * An unset field fails here at build time rather than when the request is sent.
     */
    public ForgotPasswordMutation build() {
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(site, "site == null");
      return new ForgotPasswordMutation(email, site);
    }
  }

  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The arguments map binds each field argument to the variable of the same name. The true flag
     * marks the field optional, so the response may carry null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("forgotPassword", "forgotPassword", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
        .put("email", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
          .build()))
        .put("site", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "site")
          .build()))
        .build()), true, Collections.emptyList())
    };

    final String forgotPassword;

    /**
     * These caches are transient, so they are not serialized, and volatile, so threads see writes.
     * A race only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String forgotPassword) {
      this.forgotPassword = forgotPassword;
    }

    public String forgotPassword() {
      return this.forgotPassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the field back under the same ResponseField that Mapper reads, so marshalling
          // and mapping stay symmetric.
          writer.writeString(ForgotPasswordMutation.Data.$responseFields[0], forgotPassword);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "forgotPassword=" + forgotPassword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ForgotPasswordMutation.Data) {
        ForgotPasswordMutation.Data that = (ForgotPasswordMutation.Data) o;
        return ((this.forgotPassword == null) ? (that.forgotPassword == null) : this.forgotPassword.equals(that.forgotPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h starts at 1 and becomes 1000003 after the multiply. A null field XORs in 0, giving
      // 1000003. Otherwise the string's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (forgotPassword == null) ? 0 : forgotPassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ForgotPasswordMutation.Data> {
      @Override
      public ForgotPasswordMutation.Data map(ResponseReader reader) {
        // May yield null, since the field is declared optional.
        final String forgotPassword = reader.readString(ForgotPasswordMutation.Data.$responseFields[0]);
        return new ForgotPasswordMutation.Data(forgotPassword);
      }
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String email;

    private final SiteBrand site;

    /**
     * LinkedHashMap keeps insertion order, so valueMap lists email before site.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String email, SiteBrand site) {
      this.email = email;
      this.site = site;
      this.valueMap.put("email", email);
      this.valueMap.put("site", site);
    }

    public String email() {
      return email;
    }

    public SiteBrand site() {
      return site;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot change the variables sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          // The site goes over the wire as its rawValue string. It is non-null because every
          // construction path checks it.
          writer.writeString("site", site.rawValue());
        }
      };
    }
  }
}
