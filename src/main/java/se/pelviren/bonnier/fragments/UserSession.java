/*
 * Holds one Session record from the UserSession fragment, with __typename, token and vimondToken,
 * and converts it to and from Apollo response data. Mapper reads the three fields in
 * $responseFields order, and marshaller writes them back using the same indices. All three fields
 * are required and checked non-null in the constructor, so equals and hashCode call methods on
 * them directly. hashCode and toString are cached after their first use.
 */
package se.pelviren.bonnier.fragments;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fields for Session
 */
public final class UserSession {
  public static final String FRAGMENT_DEFINITION = "fragment UserSession on Session {\n"
      + "  __typename\n"
      + "  token\n"
      + "  vimondToken\n"
      + "}";

  /**
   * All three descriptors pass false as the optional flag, matching the three checkNotNull calls
   * in the constructor.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("token", "token", null, false, Collections.emptyList()),
    ResponseField.forString("vimondToken", "vimondToken", null, false, Collections.emptyList())
  };

  final String __typename;

  final String token;

  final String vimondToken;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public UserSession(String __typename, String token, String vimondToken) {
    // If Mapper reads null for any of the three fields, construction fails at the matching check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.token = Utils.checkNotNull(token, "token == null");
    this.vimondToken = Utils.checkNotNull(vimondToken, "vimondToken == null");
  }

  public final String __typename() {
    return this.__typename;
  }

  public final String token() {
    return this.token;
  }

  public final String vimondToken() {
    return this.vimondToken;
  }

  public final ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], token);
        writer.writeString($responseFields[2], vimondToken);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<UserSession> {
    @Override
    public UserSession map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String token = reader.readString($responseFields[1]);
      final String vimondToken = reader.readString($responseFields[2]);
      return new UserSession(__typename, token, vimondToken);
    }
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built once and reused; every field is final, so the cached text always matches the current
      // state.
      $toString = "UserSession{"
        + "__typename=" + __typename + ", "
        + "token=" + token + ", "
        + "vimondToken=" + vimondToken
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSession) {
      UserSession that = (UserSession) o;
      // No null handling is needed, because the constructor ensures all three fields are non-null.
      return this.__typename.equals(that.__typename)
       && this.token.equals(that.token)
       && this.vimondToken.equals(that.vimondToken);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Computes h = ((1*1000003 ^ a)*1000003 ^ b)*1000003 ^ c, where a, b and c are the String
      // hashes of the three fields; int overflow wraps.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= token.hashCode();
      h *= 1000003;
      h ^= vimondToken.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * GraphQL type names this fragment may apply to; here only Session.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
          "Session"));
}
