package se.pelviren.bonnier.fragments;

import com.apollographql.apollo.a.b.g;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;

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
   * The marshaller and Mapper use entries 0 to 2 by position, in the order of FRAGMENT_DEFINITION.
   */
  static final k[] $responseFields = {
    k.a("__typename", "__typename", null, false, Collections.emptyList()),
    k.a("token", "token", null, false, Collections.emptyList()),
    k.a("vimondToken", "vimondToken", null, false, Collections.emptyList())
  };

  final String __typename;

  final String token;

  final String vimondToken;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * All three fields are required, because equals and hashCode call methods on each of them
   * without a null check.
   */
  public UserSession(String __typename, String token, String vimondToken) {
    this.__typename = g.a(__typename, "__typename == null");
    this.token = g.a(token, "token == null");
    this.vimondToken = g.a(vimondToken, "vimondToken == null");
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

  public final m marshaller() {
    return new m() {
      @Override
      public void marshal(o writer) {
        writer.a($responseFields[0], __typename);
        writer.a($responseFields[1], token);
        writer.a($responseFields[2], vimondToken);
      }
    };
  }

  public static final class Mapper implements l<UserSession> {
    @Override
    public UserSession map(n reader) {
      final String __typename = reader.a($responseFields[0]);
      final String token = reader.a($responseFields[1]);
      final String vimondToken = reader.a($responseFields[2]);
      return new UserSession(__typename, token, vimondToken);
    }
  }

  @Override
  public String toString() {
    // The string is built once from final fields and then cached. A race only builds the same
    // string twice.
    if ($toString == null) {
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
      return this.__typename.equals(that.__typename)
       && this.token.equals(that.token)
       && this.vimondToken.equals(that.vimondToken);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // There are three rounds of multiplying by 1000003 and then XORing. The first round gives
      // 1000003 before the hash of __typename is mixed in, and int overflow wraps.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= token.hashCode();
      h *= 1000003;
      h ^= vimondToken.hashCode();
      // The hash is written before the volatile flag, so a thread that sees the flag true reads
      // the finished hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
          "Session"));
}
