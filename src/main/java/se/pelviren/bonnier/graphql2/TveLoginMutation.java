/*
 * Describes one GraphQL login mutation that sends TVE credentials and reads back a session token,
 * in the form the Apollo runtime consumes. The outer class supplies the fixed query text,
 * identifier and name. It also holds a Variables object that carries the single required
 * credentials input, both as a value map and through its marshaller. A response is read top-down:
 * Data.DataMapper reads the nullable login object through Login.LoginMapper, which reads the
 * nullable session through Session.SessionMapper. Each response class writes itself back through a
 * marshaller that uses the same $responseFields array its mapper reads, and caches its string and
 * hash once computed.
 */
package se.pelviren.bonnier.graphql2;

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

import se.pelviren.bonnier.graphql.type.TveCredentials;

public final class TveLoginMutation implements Mutation<TveLoginMutation.Data, TveLoginMutation.Data, TveLoginMutation.Variables> {
  /**
   * Fixed string handed to the runtime by operationId(); nothing in this class derives it from
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "103e11f6c624f5f880f737a642b19b83e7ec65819265ca147ae4e6d4c4f0bd07";
  
  /**
   * The selected fields must line up with the $responseFields arrays of Data, Login and Session,
   * because the mappers read exactly those fields in that order: login, then __typename and
   * session, then __typename and token.
   */
  public static final String QUERY_DOCUMENT = "mutation TveLoginMutation($tveCredentials: TveCredentials!) {\n"
      + "  login(tveCredentials: $tveCredentials) {\n"
      + "    __typename\n"
      + "    session {\n"
      + "      __typename\n"
      + "      token\n"
      + "    }\n"
      + "  }\n"
      + "}";
  
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TveLoginMutation";
    }
  };
  
  private final Variables variables;
  
  /**
   * Null credentials are rejected up front because the query declares the variable non-null
   * (TveCredentials!) and the variables marshaller dereferences it.
   */
  public TveLoginMutation(TveCredentials tveCredentials) {
    Utils.checkNotNull(tveCredentials, "tveCredentials == null");
    variables = new Variables(tveCredentials);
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
   * Data is both the raw and the wrapped type in the Mutation generics, so the response is passed
   * through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }
  
  @Override
  public Variables variables() {
    return variables;
  }
  
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper on each call, which builds its own Login and Session mappers.
    return new Data.DataMapper();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    /**
     * Stays null until set; build() throws if tveCredentials() was never called or was given null.
     */
    private TveCredentials tveCredentials;
    
    Builder() {
    }
    
    public Builder tveCredentials(TveCredentials tveCredentials) {
      this.tveCredentials = tveCredentials;
      return this;
    }
    
    public TveLoginMutation build() {
      Utils.checkNotNull(tveCredentials, "tveCredentials == null");
      return new TveLoginMutation(tveCredentials);
    }
  }
  
  /**
   * Holds the one variable twice: as a typed field for the getter and the marshaller, and in
   * valueMap under the key that matches $tveCredentials in the query.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final TveCredentials tveCredentials;
    
    /**
     * Insertion-ordered map filled once in the constructor; valueMap() exposes it only through a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    Variables(TveCredentials tveCredentials) {
      this.tveCredentials = tveCredentials;
      this.valueMap.put("tveCredentials", tveCredentials);
    }
    
    public TveCredentials tveCredentials() {
      return tveCredentials;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws IOException {
          // Writes the credentials as a nested input object under the query variable's name and
          // leaves the inner fields to TveCredentials' own marshaller.
          writer.writeObject("tveCredentials", tveCredentials.marshaller());
        }
      };
    }
  }
  
  public static final class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The login field's single argument takes its value from the operation variable tveCredentials
     * rather than a literal; the true flag marks login as optional, so Data.login may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("login", "login", Collections.<String, Object>unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
        .put("tveCredentials", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tveCredentials")
        .build())).build()), true, Collections.emptyList())
    };
    
    final Login login;
    
    /**
     * Caches for toString() and hashCode() stay valid for the object's lifetime because login is
     * final; a separate flag is needed because 0 is a possible hash value.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(Login login) {
      this.login = login;
    }
    
    public Login login() {
      return login;
    }
    
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null login is written as an explicit null, matching what the mapper can produce.
          writer.writeObject($responseFields[0], login != null ? login.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "login=" + login
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects with null login are equal; otherwise the comparison is left to
        // Login.equals.
        if (this.login == null) {
          return that.login == null;
        } else return this.login.equals(that.login);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null login h becomes 1 * 1000003 ^ 0 = 1000003. $hashCode is stored
        // before the volatile flag is set, so a thread that sees the flag also sees the value.
        int h = 1;
        h *= 1000003;
        h ^= (login == null) ? 0 : login.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final Login.LoginMapper loginFieldMapper = new Login.LoginMapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // The nested login object is handed to the shared LoginMapper; a null result goes straight
        // into Data, whose login is nullable.
        final Login login = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Login>() {
          @Override
          public Login read(ResponseReader reader) {
            return loginFieldMapper.map(reader);
          }
        });
        return new Data(login);
      }
    }
  }
  
  public static final class Login {
    /**
     * __typename is declared non-optional and session optional; the constructor enforces the first
     * with checkNotNull and leaves session nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("session", "session", null, true, Collections.emptyList())
    };
    
    final String __typename;
    
    final Session session;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Login(String __typename, Session session) {
      // Throws if the response lacked __typename, so a login object without it fails mapping
      // instead of producing a partial Login.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.session = session;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Session session() {
      return this.session;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], session != null ? session.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Login{"
          + "__typename=" + __typename + ", "
          + "session=" + session
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Login) {
        Login that = (Login) o;
        // __typename is never null after construction and is compared directly; only session needs
        // the null-aware comparison.
        return this.__typename.equals(that.__typename)
         && (this.session == null ? that.session == null : this.session.equals(that.session));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as Data, applied field by field in declaration order; int
        // overflow simply wraps around.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (session == null) ? 0 : session.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class LoginMapper implements ResponseFieldMapper<Login> {
      final Session.SessionMapper sessionFieldMapper = new Session.SessionMapper();
      
      @Override
      public Login map(ResponseReader reader) {
        // Fields are read in the order of $responseFields, which is also the order QUERY_DOCUMENT
        // selects them.
        final String __typename = reader.readString($responseFields[0]);
        final Session session = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Session>() {
          @Override
          public Session read(ResponseReader reader) {
            return sessionFieldMapper.map(reader);
          }
        });
        return new Login(__typename, session);
      }
    }
  }
  
  public static final class Session {
    /**
     * Both fields are non-optional; together with the constructor checks, every Session holds a
     * non-null __typename and token.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("token", "token", null, false, Collections.emptyList())
    };
    
    final String __typename;
    
    final String token;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Session(String __typename, String token) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A session without a token is rejected here, so code holding a Session can read token()
      // without a null check.
      this.token = Utils.checkNotNull(token, "token == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String token() {
      return this.token;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Session{"
          + "__typename=" + __typename + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Session) {
        Session that = (Session) o;
        return this.__typename.equals(that.__typename)
         && this.token.equals(that.token);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class SessionMapper implements ResponseFieldMapper<Session> {
      @Override
      public Session map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        // A null string from the reader ends up as a checkNotNull failure in the constructor.
        return new Session(__typename, token);
      }
    }
  }
}
