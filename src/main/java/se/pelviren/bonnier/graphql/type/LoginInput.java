/*
 * Immutable GraphQL login input holding a username and a password, built through Builder and
 * written out by its marshaller. build rejects null for either field, so equals and hashCode can
 * dereference both fields without checks. The marshaller writes password first, then username, as
 * plain string fields.
 */
package se.pelviren.bonnier.graphql.type;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * User login data.
 */
public final class LoginInput implements InputType {
  private final String password;

  private final String username;

  /**
   * The hash is computed once and cached. The volatile flag is set after the value, and two
   * threads computing at once would both store the same number.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  LoginInput(String password, String username) {
    this.password = password;
    this.username = username;

  }

  public String password() {

    return this.password;
  }

  public String username() {

    return this.username;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {

        writer.writeString("password", password);

        writer.writeString("username", username);
      }

    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;

      // Starts from 1 and for each field multiplies by 1000003, then XORs in that field's hash, so
      // field order affects the result.
      h *= 1000003;
      h ^= password.hashCode();

      h *= 1000003;
      h ^= username.hashCode();

      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginInput) {
      LoginInput that = (LoginInput) o;
      return (this.password.equals(that.password)) && (this.username.equals(that.username));
    }
    return false;
  }

  public static final class Builder {
    private String password;

    private String username;

    Builder() {
    }

    public Builder password(String password) {
      this.password = password;
      return this;
    }

    public Builder username(String username) {
      this.username = username;
      return this;
    }

    public LoginInput build() {
      Utils.checkNotNull(password, "password == null");
      Utils.checkNotNull(username, "username == null");
      return new LoginInput(password, username);
    }
  }
}
