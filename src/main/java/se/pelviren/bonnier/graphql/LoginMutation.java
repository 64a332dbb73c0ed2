/*
 * Describes one GraphQL login mutation for the Apollo runtime. It carries the request text and its
 * two required variables, turns the server's JSON reply into an immutable object tree, and can
 * write that tree back out. A caller creates LoginMutation through its constructor or its Builder;
 * both reject null credentials or site and store them in a Variables object, whose marshaller
 * writes them as the request's variables. On reply, responseFieldMapper supplies a DataMapper that
 * reads login, which in turn drives the mappers for the order list, the session and the user. Each
 * of those reads __typename first and then hands the same reader to a fragment mapper. Every
 * response type caches its toString and hashCode after first use, and each can write itself back
 * through its marshaller in the order its fields were read.
 */
package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import se.pelviren.bonnier.fragments.UserDetail;
import se.pelviren.bonnier.fragments.UserOrder2;
import se.pelviren.bonnier.fragments.UserSession;
import se.pelviren.bonnier.graphql.type.LoginInput;
import se.pelviren.bonnier.graphql.type.SiteBrand;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Apollo's Mutation with Data as both the parsed type and the wrapped type, so wrapData
 * has nothing to convert. An instance holds only its Variables; the query text, operation id and
 * name are constants shared by all instances.
 */
public final class LoginMutation implements Mutation<LoginMutation.Data, LoginMutation.Data, LoginMutation.Variables> {
    /**
     * Operation identifier that operationId() also returns as a repeated literal; changing one
     * without the other makes the constant and the method disagree.
     */
    public static final String OPERATION_ID = "e62acebdcaff376396bdc40146cc5ae203264be94e54c15170d07ef18e0e6dc9";
    /**
     * Request text for this mutation. It declares the non-null $credentials and $site variables
     * that Variables.marshaller writes, selects currentOrders, session and user under login, and
     * appends the three fragment definitions those selections spread. The field names here must
     * match the ResponseField tables below, because the mappers look up reply fields by those
     * names. queryDocument() repeats this literal.
     */
    public static final String QUERY_DOCUMENT = "mutation LoginMutation($credentials: Credentials!, $site: Site!) {\n  login(credentials: $credentials, site: $site) {\n    __typename\n    currentOrders {\n      __typename\n      ...UserOrder\n    }\n    session {\n      __typename\n      ...UserSession\n    }\n    user {\n      __typename\n      ...UserDetail\n    }\n  }\n}\nfragment UserOrder on Order {\n  __typename\n  assetId\n  displayName\n  productGroupId\n  orderId\n  productId\n}\nfragment UserSession on Session {\n  __typename\n  token\n  vimondToken\n}\nfragment UserDetail on User {\n  __typename\n  userId\n  acceptedPelvirenTerms\n  email\n  firstName\n  lastName\n  username\n}";
    /**
     * Operation name reported by name(); one anonymous instance held in a static final field and
     * shared by every LoginMutation.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "LoginMutation";
        }
    };
    /**
     * Set once in the constructor and never replaced, so variables() always returns the same
     * object and the request marshaller always writes the values given at construction.
     */
    private final LoginMutation.Variables variables;

    /**
     * Both arguments are checked before Variables is built, so Variables.marshaller can
     * dereference credentials and site without checks of its own; a null argument stops
     * construction with a message naming that argument.
     */
    public LoginMutation(LoginInput credentials, SiteBrand site) {
        Utils.checkNotNull(credentials, "credentials == null");
        Utils.checkNotNull(site, "site == null");
        this.variables = new LoginMutation.Variables(credentials, site);
    }

    /**
     * Returns the same literal as OPERATION_ID.
     */
    public String operationId() {
        return "e62acebdcaff376396bdc40146cc5ae203264be94e54c15170d07ef18e0e6dc9";
    }

    /**
     * Must stay identical to QUERY_DOCUMENT, since callers may use either one.
     */
    public String queryDocument() {
        return "mutation LoginMutation($credentials: Credentials!, $site: Site!) {\n  login(credentials: $credentials, site: $site) {\n    __typename\n    currentOrders {\n      __typename\n      ...UserOrder\n    }\n    session {\n      __typename\n      ...UserSession\n    }\n    user {\n      __typename\n      ...UserDetail\n    }\n  }\n}\nfragment UserOrder on Order {\n  __typename\n  assetId\n  displayName\n  productGroupId\n  orderId\n  productId\n}\nfragment UserSession on Session {\n  __typename\n  token\n  vimondToken\n}\nfragment UserDetail on User {\n  __typename\n  userId\n  acceptedPelvirenTerms\n  email\n  firstName\n  lastName\n  username\n}";
    }

    /**
     * Identity, because the mutation's wrapped type is the same Data class that DataMapper
     * produces.
     */
    public LoginMutation.Data wrapData(LoginMutation.Data data) {
        return data;
    }

    /**
     * Returns a new DataMapper on each call. That mapper holds its nested mappers as fields, so
     * within one parse the same CurrentOrderMapper serves every order in the list.
     */
    public ResponseFieldMapper<LoginMutation.Data> responseFieldMapper() {
        return new LoginMutation.Data.DataMapper();
    }

    public LoginMutation.Variables variables() {
        return this.variables;
    }

    public com.apollographql.apollo.api.OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Entry point for step-by-step construction; code outside this package can reach a Builder
     * only here, because the Builder constructor is package-private.
     */
    public static LoginMutation.Builder builder() {
        return new LoginMutation.Builder();
    }

    /**
     * Mutable holder for the two variables. It keeps no link to any LoginMutation it has built, so
     * setting values after build() affects only later builds.
     */
    public static final class Builder {
        private LoginInput credentials;
        private SiteBrand site;

        Builder() {
        }

        /**
         * Returns this for chaining. A later call replaces an earlier value, and null is accepted
         * here and rejected only when build() runs.
         */
        public LoginMutation.Builder credentials(LoginInput credentials) {
            this.credentials = credentials;
            return this;
        }

        public LoginMutation.Builder site(SiteBrand site) {
            this.site = site;
            return this;
        }

        /**
         * A Builder starts with both fields null. build() applies the same Utils.checkNotNull calls as the
         * constructor before creating the mutation.
         */
        public LoginMutation build() {
            Utils.checkNotNull(this.credentials, "credentials == null");
            Utils.checkNotNull(this.site, "site == null");
            return new LoginMutation(this.credentials, this.site);
        }
    }

    /**
     * Response object for login.session: the __typename string plus a Fragments wrapper holding
     * the UserSession fragment. The fragment's fields are read from, and written to, the same JSON
     * level as __typename.
     */
    public static final class Session {
        /**
         * Index 0 is the non-optional __typename string. Index 1 is a fragment entry under the
         * same name whose type condition is the single type "Session". The marshaller and
         * SessionMapper address these entries by index, so reordering the array changes what they
         * read and write.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Session"}))};
        final String __typename;
        private final LoginMutation.Session.Fragments fragments;
        /**
         * Lazily filled caches for toString and hashCode. The transient marker keeps them out of
         * Java serialization, and volatile makes a value stored by one thread visible to others.
         * Two threads may both compute a value first, which is harmless because every input field
         * is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments must be non-null; equals and hashCode rely on this and dereference them
         * without checks.
         */
        public Session(String __typename, LoginMutation.Session.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (LoginMutation.Session.Fragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public LoginMutation.Session.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first and then lets the fragment write its own fields into the same
         * writer. The fragment's fields therefore appear beside __typename rather than inside a
         * nested object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LoginMutation.Session.$responseFields[0], Session.this.__typename);
                    Session.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Built once from the final fields and then reused, so the cached text always matches the
         * object.
         */
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Session{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        /**
         * No null checks are needed on either side's fields, because the constructor rejects null
         * for both.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof LoginMutation.Session) {
                    LoginMutation.Session that = (LoginMutation.Session)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        /**
         * Multiplies by 1000003 and XORs in each field hash in turn, in wrapping int arithmetic.
         * For example, with field hashes 5 and 7: 1 * 1000003 = 1000003, XOR 5 gives 1000006,
         * multiplying by 1000003 wraps to -718379950, and XOR 7 gives -718379947. The hash is
         * stored before the memoized flag is set, so a thread that sees the flag also sees the
         * value.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Wrapper for the fragments spread on Session. It holds exactly one UserSession, which the
         * constructor requires to be non-null.
         */
        public static final class Fragments {
            final UserSession userSession;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(UserSession userSession) {
                this.userSession = (UserSession)Utils.checkNotNull(userSession, "userSession == null");
            }

            public UserSession userSession() {
                return this.userSession;
            }

            /**
             * Delegates to UserSession's marshaller with the caller's writer and adds no object
             * level of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LoginMutation.Session.Fragments.this.userSession != null) {
                            LoginMutation.Session.Fragments.this.userSession.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{userSession=" + this.userSession + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof LoginMutation.Session.Fragments) {
                        LoginMutation.Session.Fragments that = (LoginMutation.Session.Fragments)o;
                        return this.userSession.equals(that.userSession);
                    } else {
                        return false;
                    }
                }
            }

            /**
             * Same scheme as Session.hashCode with a single field: 1000003 XOR the UserSession
             * hash, so a UserSession hash of 0 gives 1000003.
             */
            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userSession.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Turns the fields of a session object into a Fragments value. Its UserSession mapper
             * is created once per SessionFragmentsMapper and reused on every call.
             */
            public static final class SessionFragmentsMapper {
                final UserSession.Mapper userSessionFieldMapper = new UserSession.Mapper();

                public SessionFragmentsMapper() {
                }

                /**
                 * Passes straight to mapFragments and returns the result as Object.
                 */
                public Object map(ResponseReader reader, String __typename) throws IOException {
                    return mapFragments(reader, __typename);
                }

                /**
                 * conditionalType is the object's __typename as supplied by readConditional. If
                 * that type is in UserSession.POSSIBLE_TYPES, the fragment's fields are read from
                 * the current reader. Otherwise nothing is read and the null check throws
                 * "userSession == null" instead of returning a Fragments.
                 */
                public LoginMutation.Session.Fragments mapFragments(ResponseReader reader, String conditionalType) {
                    UserSession userSession = UserSession.POSSIBLE_TYPES.contains(conditionalType)?this.userSessionFieldMapper.map(reader):null;
                    return new LoginMutation.Session.Fragments((UserSession)Utils.checkNotNull(userSession, "userSession == null"));
                }
            }
        }

        /**
         * Reads one session object. LoginMapper keeps a single instance and calls it for the
         * session field.
         */
        public static final class SessionMapper implements ResponseFieldMapper<LoginMutation.Session> {
            final LoginMutation.Session.Fragments.SessionFragmentsMapper fragmentsFieldMapper = new LoginMutation.Session.Fragments.SessionFragmentsMapper();

            public SessionMapper() {
            }

            /**
             * Reads __typename before the conditional field, because inside mapFragments the type
             * name decides whether the UserSession fragment applies.
             */
            public LoginMutation.Session map(ResponseReader reader) {
                String __typename = reader.readString(LoginMutation.Session.$responseFields[0]);
                LoginMutation.Session.Fragments fragments = (LoginMutation.Session.Fragments)reader.readConditional(LoginMutation.Session.$responseFields[1], new ResponseReader.ConditionalTypeReader() {
                    public LoginMutation.Session.Fragments read(String conditionalType, ResponseReader reader) {
                        return SessionMapper.this.fragmentsFieldMapper.mapFragments(reader, conditionalType);
                    }
                });
                // The constructor rejects a null __typename or null fragments, so a reply missing
                // either one fails here.
                return new LoginMutation.Session(__typename, fragments);
            }
        }
    }

    /**
     * Response object for login.user, built exactly like Session but with the UserDetail fragment
     * and the type condition "User". The same rules for field indices, nulls and caching apply.
     */
    public static final class User {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"User"}))};
        final String __typename;
        private final LoginMutation.User.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public User(String __typename, LoginMutation.User.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (LoginMutation.User.Fragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public LoginMutation.User.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LoginMutation.User.$responseFields[0], User.this.__typename);
                    User.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "User{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof LoginMutation.User) {
                    LoginMutation.User that = (LoginMutation.User)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds the single required UserDetail fragment, whose fields the marshaller below writes
         * inline beside __typename.
         */
        public static final class Fragments {
            final UserDetail userDetail;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(UserDetail userDetail) {
                this.userDetail = (UserDetail)Utils.checkNotNull(userDetail, "userDetail == null");
            }

            public UserDetail userDetail() {
                return this.userDetail;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LoginMutation.User.Fragments.this.userDetail != null) {
                            LoginMutation.User.Fragments.this.userDetail.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{userDetail=" + this.userDetail + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof LoginMutation.User.Fragments) {
                        LoginMutation.User.Fragments that = (LoginMutation.User.Fragments)o;
                        return this.userDetail.equals(that.userDetail);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userDetail.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Maps a user object's fields into User.Fragments. Its UserDetail mapper is created
             * once and reused for every call.
             */
            public static final class UserFragmentsMapper {
                final UserDetail.Mapper userDetailFieldMapper = new UserDetail.Mapper();

                public UserFragmentsMapper() {
                }

                public Object map(ResponseReader reader, String __typename) throws IOException {
                    return mapFragments(reader, __typename);
                }

                /**
                 * Reads UserDetail only when the object's __typename is in
                 * UserDetail.POSSIBLE_TYPES. For any other type the null check throws "userDetail
                 * == null".
                 */
                public LoginMutation.User.Fragments mapFragments(ResponseReader reader, String conditionalType) {
                    UserDetail userDetail = UserDetail.POSSIBLE_TYPES.contains(conditionalType)?this.userDetailFieldMapper.map(reader):null;
                    return new LoginMutation.User.Fragments((UserDetail)Utils.checkNotNull(userDetail, "userDetail == null"));
                }
            }
        }

        public static final class UserMapper implements ResponseFieldMapper<LoginMutation.User> {
            final LoginMutation.User.Fragments.UserFragmentsMapper fragmentsFieldMapper = new LoginMutation.User.Fragments.UserFragmentsMapper();

            public UserMapper() {
            }

            /**
             * Same order as SessionMapper.map: __typename first, then the conditional fragment
             * read that depends on it.
             */
            public LoginMutation.User map(ResponseReader reader) {
                String __typename = reader.readString(LoginMutation.User.$responseFields[0]);
                LoginMutation.User.Fragments fragments = (LoginMutation.User.Fragments)reader.readConditional(LoginMutation.User.$responseFields[1], new ResponseReader.ConditionalTypeReader() {
                    public LoginMutation.User.Fragments read(String conditionalType, ResponseReader reader) {
                        return UserMapper.this.fragmentsFieldMapper.mapFragments(reader, conditionalType);
                    }
                });
                return new LoginMutation.User(__typename, fragments);
            }
        }
    }

    /**
     * Response object for the login field, grouping the current orders, the session and the user
     * details. Only __typename is required; each of the other three may be null.
     */
    public static final class Login {
        /**
         * Order matters: index 0 is __typename (non-optional), 1 the currentOrders list, 2 session
         * and 3 user, with the last three marked optional. Both the marshaller and LoginMapper
         * pick entries by these indices.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forList("currentOrders", "currentOrders", (Map)null, true, Collections.emptyList()), ResponseField.forObject("session", "session", (Map)null, true, Collections.emptyList()), ResponseField.forObject("user", "user", (Map)null, true, Collections.emptyList())};
        final String __typename;
        final List<LoginMutation.CurrentOrder> currentOrders;
        final LoginMutation.Session session;
        final LoginMutation.User user;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked. The list and both objects are stored as given, including
         * null. The list is kept by reference rather than copied, so callers should treat it as
         * fixed once passed in, since toString and hashCode are cached on first use.
         */
        public Login(String __typename, List<LoginMutation.CurrentOrder> currentOrders, LoginMutation.Session session, LoginMutation.User user) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.currentOrders = currentOrders;
            this.session = session;
            this.user = user;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<LoginMutation.CurrentOrder> currentOrders() {
            return this.currentOrders;
        }

        public LoginMutation.Session session() {
            return this.session;
        }

        public LoginMutation.User user() {
            return this.user;
        }

        /**
         * Writes the four fields in table order. A null session or user is passed to writeObject
         * as a null marshaller rather than skipped.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LoginMutation.Login.$responseFields[0], Login.this.__typename);
                    // Writes each order as its own object through that order's marshaller, keeping
                    // list order.
                    writer.writeList(LoginMutation.Login.$responseFields[1], Login.this.currentOrders, new ResponseWriter.ListWriter() {
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (LoginMutation.CurrentOrder item : (List<LoginMutation.CurrentOrder>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeObject(LoginMutation.Login.$responseFields[2], Login.this.session != null?Login.this.session.marshaller():null);
                    writer.writeObject(LoginMutation.Login.$responseFields[3], Login.this.user != null?Login.this.user.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Login{__typename=" + this.__typename + ", " + "currentOrders=" + this.currentOrders + ", " + "session=" + this.session + ", " + "user=" + this.user + "}";
            }

            return this.$toString;
        }

        /**
         * __typename is compared directly because the constructor forbids null. Each of the other
         * three counts two nulls as equal, and null against non-null as unequal.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof LoginMutation.Login) {
                    LoginMutation.Login that = (LoginMutation.Login)o;
                    return this.__typename.equals(that.__typename) && (this.currentOrders == null?that.currentOrders == null:this.currentOrders.equals(that.currentOrders)) && (this.session == null?that.session == null:this.session.equals(that.session)) && (this.user == null?that.user == null:this.user.equals(that.user));
                } else {
                    return false;
                }
            }
        }

        /**
         * Same multiply-and-XOR scheme as Session.hashCode over four fields, with a null field
         * contributing 0. A Login with only __typename set therefore hashes to (1000003 XOR
         * typenameHash) multiplied by 1000003 three more times, in wrapping int arithmetic.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.currentOrders == null?0:this.currentOrders.hashCode();
                h *= 1000003;
                h ^= this.session == null?0:this.session.hashCode();
                h *= 1000003;
                h ^= this.user == null?0:this.user.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Reads a login object and owns one mapper for each child field, so a single LoginMapper
         * reuses the same CurrentOrderMapper for every order in the list.
         */
        public static final class LoginMapper implements ResponseFieldMapper<LoginMutation.Login> {
            final LoginMutation.CurrentOrder.CurrentOrderMapper currentOrderFieldMapper = new LoginMutation.CurrentOrder.CurrentOrderMapper();
            final LoginMutation.Session.SessionMapper sessionFieldMapper = new LoginMutation.Session.SessionMapper();
            final LoginMutation.User.UserMapper userFieldMapper = new LoginMutation.User.UserMapper();

            public LoginMapper() {
            }

            /**
             * Reads the fields in table order and passes the results to the Login constructor
             * exactly as returned, so a null list, session or user read from the reply ends up as
             * a null field.
             */
            public LoginMutation.Login map(ResponseReader reader) {
                String __typename = reader.readString(LoginMutation.Login.$responseFields[0]);
                // Maps each list element as an object through currentOrderFieldMapper. readList
                // returns an untyped List, which is handed to the constructor as the list of
                // CurrentOrder.
                List currentOrders = reader.readList(LoginMutation.Login.$responseFields[1], new ResponseReader.ListReader() {
                    public LoginMutation.CurrentOrder read(ResponseReader.ListItemReader listItemReader) {
                        return (LoginMutation.CurrentOrder)listItemReader.readObject(new ResponseReader.ObjectReader() {
                            public LoginMutation.CurrentOrder read(ResponseReader reader) {
                                return LoginMapper.this.currentOrderFieldMapper.map(reader);
                            }
                        });
                    }
                });
                LoginMutation.Session session = (LoginMutation.Session)reader.readObject(LoginMutation.Login.$responseFields[2], new ResponseReader.ObjectReader() {
                    public LoginMutation.Session read(ResponseReader reader) {
                        return LoginMapper.this.sessionFieldMapper.map(reader);
                    }
                });
                LoginMutation.User user = (LoginMutation.User)reader.readObject(LoginMutation.Login.$responseFields[3], new ResponseReader.ObjectReader() {
                    public LoginMutation.User read(ResponseReader reader) {
                        return LoginMapper.this.userFieldMapper.map(reader);
                    }
                });
                return new LoginMutation.Login(__typename, currentOrders, session, user);
            }
        }
    }

    /**
     * One entry of login.currentOrders: __typename plus the UserOrder2 fragment under the type
     * condition "Order". It is parsed, written, compared and hashed the same way as Session.
     */
    public static final class CurrentOrder {
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Order"}))};
        final String __typename;
        private final LoginMutation.CurrentOrder.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CurrentOrder(String __typename, LoginMutation.CurrentOrder.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = (LoginMutation.CurrentOrder.Fragments)Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public LoginMutation.CurrentOrder.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(LoginMutation.CurrentOrder.$responseFields[0], CurrentOrder.this.__typename);
                    CurrentOrder.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "CurrentOrder{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof LoginMutation.CurrentOrder) {
                    LoginMutation.CurrentOrder that = (LoginMutation.CurrentOrder)o;
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Holds the single UserOrder2 fragment. The constructor rejects null, so equals and
         * hashCode dereference it directly.
         */
        public static final class Fragments {
            final UserOrder2 userOrder;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(UserOrder2 userOrder) {
                this.userOrder = (UserOrder2)Utils.checkNotNull(userOrder, "userOrder == null");
            }

            public UserOrder2 userOrder() {
                return this.userOrder;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        if(LoginMutation.CurrentOrder.Fragments.this.userOrder != null) {
                            LoginMutation.CurrentOrder.Fragments.this.userOrder.marshaller().marshal(writer);
                        }

                    }
                };
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{userOrder=" + this.userOrder + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else {
                    if(o instanceof LoginMutation.CurrentOrder.Fragments) {
                        LoginMutation.CurrentOrder.Fragments that = (LoginMutation.CurrentOrder.Fragments)o;
                        return this.userOrder.equals(that.userOrder);
                    } else {
                        return false;
                    }
                }
            }

            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.userOrder.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            /**
             * Builds CurrentOrder.Fragments from an order object. Its one UserOrder2 mapper is
             * kept and reused for every order mapped through the same CurrentOrderMapper.
             */
            public static final class CurrentOrderFragmentsMapper {
                final UserOrder2.Mapper userOrderFieldMapper = new UserOrder2.Mapper();

                public CurrentOrderFragmentsMapper() {
                }

                public Object map(ResponseReader reader, String __typename) throws IOException {
                    return mapFragments(reader, __typename);
                }

                public LoginMutation.CurrentOrder.Fragments mapFragments(ResponseReader reader, String conditionalType) {
                    // Same rule as in Session: a type outside UserOrder2.POSSIBLE_TYPES yields a
                    // null userOrder.
                    UserOrder2 userOrder = UserOrder2.POSSIBLE_TYPES.contains(conditionalType)?this.userOrderFieldMapper.map(reader):null;
                    // For a type outside UserOrder2.POSSIBLE_TYPES, this check throws "userOrder
                    // == null", so no CurrentOrder is created for that element.
                    return new LoginMutation.CurrentOrder.Fragments((UserOrder2)Utils.checkNotNull(userOrder, "userOrder == null"));
                }
            }
        }

        /**
         * Called by LoginMapper once for each list element. It reads __typename and then the
         * fragment conditioned on it, and the CurrentOrder constructor rejects null for either.
         */
        public static final class CurrentOrderMapper implements ResponseFieldMapper<LoginMutation.CurrentOrder> {
            final LoginMutation.CurrentOrder.Fragments.CurrentOrderFragmentsMapper fragmentsFieldMapper = new LoginMutation.CurrentOrder.Fragments.CurrentOrderFragmentsMapper();

            public CurrentOrderMapper() {
            }

            public LoginMutation.CurrentOrder map(ResponseReader reader) {
                String __typename = reader.readString(LoginMutation.CurrentOrder.$responseFields[0]);
                LoginMutation.CurrentOrder.Fragments fragments = (LoginMutation.CurrentOrder.Fragments)reader.readConditional(LoginMutation.CurrentOrder.$responseFields[1], new ResponseReader.ConditionalTypeReader() {
                    public LoginMutation.CurrentOrder.Fragments read(String conditionalType, ResponseReader reader) {
                        return CurrentOrderMapper.this.fragmentsFieldMapper.mapFragments(reader, conditionalType);
                    }
                });
                return new LoginMutation.CurrentOrder(__typename, fragments);
            }
        }
    }

    /**
     * Root of the parsed reply, wrapping the single top-level login field. DataMapper produces
     * this type, and wrapData returns it unchanged.
     */
    public static final class Data implements com.apollographql.apollo.api.Operation.Data {
        // The "login" field takes its "credentials" and "site" arguments from the operation variables of the same names.
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("login", "login",
                Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                        .put("credentials", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "credentials").build()))
                        .put("site", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "site").build())).build()),true, 
                Collections.emptyList())};
        /**
         * May be null; equals, hashCode and the marshaller each check for that before touching it.
         */
        final LoginMutation.Login login;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Unlike __typename in the nested types, login is stored without going through Utils.checkNotNull, so
         * null is accepted.
         */
        public Data(LoginMutation.Login login) {
            this.login = login;
        }

        public LoginMutation.Login login() {
            return this.login;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // A null login is passed to writeObject as a null marshaller instead of
                    // skipping the field.
                    writer.writeObject(LoginMutation.Data.$responseFields[0], Data.this.login != null?Data.this.login.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Data{login=" + this.login + "}";
            }

            return this.$toString;
        }

        /**
         * Two Data objects are equal when both logins are null or the logins are equal; the
         * comparison then proceeds through Login.equals down the whole tree.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else {
                if(o instanceof LoginMutation.Data) {
                    LoginMutation.Data that = (LoginMutation.Data)o;
                    return this.login == null?that.login == null:this.login.equals(that.login);
                } else {
                    return false;
                }
            }
        }

        /**
         * With a null login this yields 1 * 1000003 XOR 0 = 1000003; otherwise the Login hash is
         * XORed into 1000003.
         */
        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.login == null?0:this.login.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * The mapper returned by responseFieldMapper(). It reads the one login field and builds
         * the whole tree below it through LoginMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper<LoginMutation.Data> {
            final LoginMutation.Login.LoginMapper loginFieldMapper = new LoginMutation.Login.LoginMapper();

            public DataMapper() {
            }

            /**
             * Reads the login object through loginFieldMapper, whose own mappers read the orders,
             * the session and the user. Any null-check failure deeper in the tree propagates out
             * of this call.
             */
            public LoginMutation.Data map(ResponseReader reader) {
                LoginMutation.Login login = (LoginMutation.Login)reader.readObject(LoginMutation.Data.$responseFields[0], new ResponseReader.ObjectReader() {
                    public LoginMutation.Login read(ResponseReader reader) {
                        return DataMapper.this.loginFieldMapper.map(reader);
                    }
                });
                return new LoginMutation.Data(login);
            }
        }
    }

    /**
     * Request variables for the mutation. They are held both as typed fields, for the getters and
     * the marshaller, and as a name-to-value map for valueMap().
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final LoginInput credentials;
        private final SiteBrand site;
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists credentials before site. The
         * map is transient and is filled only by the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        /**
         * Package-private, so code outside se.pelviren.bonnier.graphql cannot build one directly. The
         * fields and the map are filled from the same two arguments, so credentials() and site()
         * agree with valueMap().
         */
        Variables(LoginInput credentials, SiteBrand site) {
            this.credentials = credentials;
            this.site = site;
            this.valueMap.put("credentials", credentials);
            this.valueMap.put("site", site);
        }

        public LoginInput credentials() {
            return this.credentials;
        }

        public SiteBrand site() {
            return this.site;
        }

        /**
         * Returns a read-only view, not a copy: callers cannot add or remove entries, and the view
         * reflects the internal map.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes the variables in the order the query declares them. credentials is written as a
         * nested input object through LoginInput's own marshaller, and site as the string from
         * rawValue(). Both fields are dereferenced directly, which depends on the null checks in
         * LoginMutation's constructor.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeObject("credentials", LoginMutation.Variables.this.credentials.marshaller());
                    writer.writeString("site", LoginMutation.Variables.this.site.rawValue());
                }
            };
        }
    }
}
