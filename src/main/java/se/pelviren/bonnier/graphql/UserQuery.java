package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.a.g;
import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.i;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;

import se.pelviren.bonnier.fragments.UserDetail;
import se.pelviren.bonnier.fragments.UserOrder2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Query for me with its currentOrders and user. The contents of each order and of the user come
 * from the UserOrder and UserDetail fragments declared in QUERY_DOCUMENT.
 */
public final class UserQuery implements i<UserQuery.Data, UserQuery.Data, g.b_2> {

  /** The name of this operation. */
  public static final h OPERATION_NAME = new h() {
    @Override
    public final String name() {
      return "userQuery";
    }
  };

  /**
   * The GraphQL document of this operation.
   */
  public static final String QUERY_DOCUMENT = "query userQuery {\n"
      + "  me {\n"
      + "    __typename\n"
      + "    currentOrders {\n"
      + "      __typename\n"
      + "      ...UserOrder\n"
      + "    }\n"
      + "    user {\n"
      + "      __typename\n"
      + "      ...UserDetail\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment UserOrder on Order {\n"
      + "  __typename\n"
      + "  assetId\n"
      + "  displayName\n"
      + "  productGroupId\n"
      + "  orderId\n"
      + "  productId\n"
      + "}\n"
      + "fragment UserDetail on User {\n"
      + "  __typename\n"
      + "  userId\n"
      + "  acceptedPelvirenTerms\n"
      + "  email\n"
      + "  firstName\n"
      + "  lastName\n"
      + "  username\n"
      + "}";

  /** The operation id. */
  public static final String OPERATION_ID = "98339d5a8258d967876e51ac36c5d26ca212c59105d1881104216f8f15a06743";

  /**
   * The document declares no variables, so every instance holds the same g.a value.
   */
  private final g.b_2 variables = g.a;

  @Override
  public h name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public g.b_2 variables() {
    return variables;
  }

  @Override
  public l<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the response data type and the wrapped result, so it is returned unchanged.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public UserQuery build() {
      return new UserQuery();
    }
  }

  public static final class Data implements g.a_2 {
    /**
     * The name here must match the me selection in QUERY_DOCUMENT. Index 0 is shared by marshaller
     * and DataMapper.
     */
    static final k[] $responseFields = {    k.a("me", "me", null, Collections.emptyList())  };

    final Me me;

    public Data(Me me) {
            this.me = me;
        }

    public Me me() {
            return this.me;
        }

    @Override
    public m marshaller() {
      return new m() {
        @Override
        public void marshal(o writer) {
                    // A null me is passed on as null rather than marshalled.
                    writer.a($responseFields[0], Data.this.me != null ? Data.this.me.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
            + "me=" + this.me
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.me == null) ? (that.me == null) : this.me.equals(that.me);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (this.me == null) ? 0 : this.me.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements l<Data> {
      /**
       * One MeMapper is created per DataMapper and reused for every map call.
       */
      final Me.MeMapper meFieldMapper = new Me.MeMapper();

      @Override
      public Data map(n reader) {
        final Me me = reader.a($responseFields[0], new n.d<Me>() {
          @Override
          public Me read(n reader) {
            return meFieldMapper.map(reader);
                    }
        });
        return new Data(me);
      }
    }
  }

  /**
   * Wrapper for the me selection. __typename must be non-null, since equals and hashCode
   * dereference it; currentOrders and user may be null.
   */
  public static final class Me {
    /**
     * Index order is relied on: [0] __typename, [1] currentOrders, [2] user, in both marshaller
     * and MeMapper.
     */
    static final k[] $responseFields = {    k.a("__typename", "__typename", null, false, Collections.emptyList()),    k.b("currentOrders", "currentOrders", null, Collections.emptyList()),    k.a("user", "user", null, Collections.emptyList())  };

    final String __typename;

    final List<CurrentOrder> currentOrders;

    final User user;

    public Me(String __typename, List<CurrentOrder> currentOrders, User user) {
            this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
            // The list is stored as given. Changing it afterwards makes the cached toString and
            // hashCode stale and alters what equals reports.
            this.currentOrders = currentOrders;
            this.user = user;
        }

    public String __typename() {
            return this.__typename;
        }

    public List<CurrentOrder> currentOrders() {
            return this.currentOrders;
        }

    public User user() {
            return this.user;
        }

    public m marshaller() {
      return new m() {
        @Override
        public void marshal(o writer) {
                    writer.a($responseFields[0], Me.this.__typename);
                    writer.a($responseFields[1], Me.this.currentOrders, new o.b_2() {
                        @Override
                        public void write(List list, o.a_2 listItemWriter) {
                            // The raw list is cast here, so every element must be a CurrentOrder;
                            // each one is written through its own marshaller.
                            for (CurrentOrder item : (List<CurrentOrder>) list) {
                                listItemWriter.a(item.marshaller());
                            }
                        }
                    });
                    writer.a($responseFields[2], Me.this.user != null ? Me.this.user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may each build the string, but the result is the same because the fields
      // are final.
      if (this.$toString == null) {
        this.$toString = "Me{"
            + "__typename=" + this.__typename + ", "
            + "currentOrders=" + this.currentOrders + ", "
            + "user=" + this.user
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Me) {
        Me that = (Me) o;
        // Me is final, so this instanceof test keeps equals symmetric.
        return this.__typename.equals(that.__typename)
                    && (this.currentOrders == null ? that.currentOrders == null : this.currentOrders.equals(that.currentOrders))
                    && (this.user == null ? that.user == null : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = h * 1000003 ^ fieldHash, so field order changes the result.
      // With only __typename set, hashing to t, h = ((1000003 ^ t) * 1000003) * 1000003, wrapping
      // in int.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.currentOrders == null) ? 0 : this.currentOrders.hashCode();
        h *= 1000003;
        h ^= (this.user == null) ? 0 : this.user.hashCode();
        this.$hashCode = h;
        // The hash is stored before the volatile flag is set, so a thread that sees the flag true
        // reads the stored hash, not 0.
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class MeMapper implements l<Me> {
      final CurrentOrder.CurrentOrderMapper currentOrderFieldMapper = new CurrentOrder.CurrentOrderMapper();

      final User.UserMapper userFieldMapper = new User.UserMapper();

      @Override
      public Me map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        // Each list element is read through its own item reader and mapped by the shared
        // currentOrderFieldMapper.
        final List<CurrentOrder> currentOrders = reader.a($responseFields[1], new n.c<CurrentOrder>() {
                    @Override
                    public CurrentOrder read(n.b_2 listItemReader) {
                        return listItemReader.a(new n.d<CurrentOrder>() {
                            @Override
                            public CurrentOrder read(n reader) {
                                return currentOrderFieldMapper.map(reader);
                            }
                        });
                    }
                });
        final User user = reader.a($responseFields[2], new n.d<User>() {
                    @Override
                    public User read(n reader) {
                        return userFieldMapper.map(reader);
                    }
                });
        return new Me(__typename, currentOrders, user);
      }
    }
  }

  /**
   * Wrapper for the user selection. __typename and fragments must be non-null, as equals and
   * hashCode dereference both.
   */
  public static final class User {
    /**
     * Entry [1] reuses the __typename name with the type list "User". The mapper reads fragments
     * through it, while marshaller writes only [0].
     */
    static final k[] $responseFields = {    k.a("__typename", "__typename", null, false, Collections.emptyList()),    k.b("__typename", "__typename", Arrays.asList(new String[]{        "User"    }))  };

    final String __typename;

    private final Fragments fragments;

    public User(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.a.b.g.a(fragments, "fragments == null");
        }

    public String __typename() {
            return this.__typename;
        }

    public Fragments fragments() {
            return this.fragments;
        }

    public m marshaller() {
      return new m() {
        @Override
        public void marshal(o writer) {
                    writer.a($responseFields[0], User.this.__typename);
                    // The fragments write their own fields after __typename instead of going
                    // through $responseFields[1].
                    User.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "User{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User) {
        User that = (User) o;
        return this.__typename.equals(that.__typename)
                    && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class UserMapper implements l<User> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public User map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        // The conditionalType handed to the callback decides which fragment FragmentsMapper maps.
        final Fragments fragments = reader.a($responseFields[1], new n.a_2<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, n reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
        return new User(__typename, fragments);
      }
    }

    /**
     * Holds the UserDetail fragment data of a user; equals and hashCode cover only that fragment.
     */
    public static final class Fragments {
      final UserDetail userDetail;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserDetail userDetail) {
        this.userDetail = com.apollographql.apollo.a.b.g.a(userDetail, "userDetail == null");
      }

      public UserDetail userDetail() {
        return this.userDetail;
      }

      public m marshaller() {
        return new m() {
          @Override
          public void marshal(o writer) {
            final UserDetail $userDetail = userDetail;
            if ($userDetail != null) {
              $userDetail.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "userDetail=" + userDetail
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // userDetail is dereferenced without a null check, so equals relies on it being
          // non-null.
          return this.userDetail.equals(that.userDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userDetail.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class FragmentsMapper {
        final UserDetail.Mapper userDetailFieldMapper = new UserDetail.Mapper();

        public Fragments map(n reader, String conditionalType) {
          UserDetail userDetail = null;
          // The reader is consumed only when conditionalType is in UserDetail.POSSIBLE_TYPES.
          // Otherwise userDetail stays null and null is passed on to the Fragments constructor.
          if (UserDetail.POSSIBLE_TYPES.contains(conditionalType)) {
            userDetail = userDetailFieldMapper.map(reader);
          }
          return new Fragments(com.apollographql.apollo.a.b.g.a(userDetail, "userDetail == null"));
        }
      }
    }
  }

  /**
   * One element of currentOrders. __typename and fragments must be non-null, since equals and
   * hashCode dereference both.
   */
  public static final class CurrentOrder {
    /**
     * This has the same layout as User.$responseFields, with "Order" as the type list; [1] drives
     * the fragment read in CurrentOrderMapper.
     */
    static final k[] $responseFields = {    k.a("__typename", "__typename", null, false, Collections.emptyList()),    k.b("__typename", "__typename", Arrays.asList(new String[]{        "Order"    }))  };

    final String __typename;

    private final Fragments fragments;

    public CurrentOrder(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.a.b.g.a(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.a.b.g.a(fragments, "fragments == null");
        }

    public String __typename() {
            return this.__typename;
        }

    public Fragments fragments() {
            return this.fragments;
        }

    public m marshaller() {
      return new m() {
        @Override
        public void marshal(o writer) {
                    writer.a($responseFields[0], CurrentOrder.this.__typename);
                    CurrentOrder.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CurrentOrder{"
            + "__typename=" + this.__typename + ", "
            + "fragments=" + this.fragments
            + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CurrentOrder) {
        CurrentOrder that = (CurrentOrder) o;
        return this.__typename.equals(that.__typename)
                    && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class CurrentOrderMapper implements l<CurrentOrder> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public CurrentOrder map(n reader) {
        final String __typename = reader.a($responseFields[0]);
        final Fragments fragments = reader.a($responseFields[1], new n.a_2<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, n reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
        return new CurrentOrder(__typename, fragments);
      }
    }

    /**
     * Holds the UserOrder2 data read from the UserOrder fragment of an order; equals and hashCode
     * cover only that value.
     */
    public static final class Fragments {
      final UserOrder2 userOrder;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserOrder2 userOrder) {
        this.userOrder = com.apollographql.apollo.a.b.g.a(userOrder, "userOrder == null");
      }

      public UserOrder2 userOrder() {
        return this.userOrder;
      }

      public m marshaller() {
        return new m() {
          @Override
          public void marshal(o writer) {
            final UserOrder2 $userOrder = userOrder;
            if ($userOrder != null) {
              $userOrder.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "userOrder=" + userOrder
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // userOrder is dereferenced without a null check, so equals relies on it being non-null.
          return this.userOrder.equals(that.userOrder);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.userOrder.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class FragmentsMapper {
        final UserOrder2.Mapper userOrderFieldMapper = new UserOrder2.Mapper();

        public Fragments map(n reader, String conditionalType) {
          UserOrder2 userOrder = null;
          // As for UserDetail, the reader is mapped only if conditionalType is in
          // UserOrder2.POSSIBLE_TYPES; otherwise userOrder stays null.
          if (UserOrder2.POSSIBLE_TYPES.contains(conditionalType)) {
            userOrder = userOrderFieldMapper.map(reader);
          }
          return new Fragments(com.apollographql.apollo.a.b.g.a(userOrder, "userOrder == null"));
        }
      }
    }
  }
}
