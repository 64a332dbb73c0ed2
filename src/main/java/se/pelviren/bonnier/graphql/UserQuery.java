/*
 * Holds a GraphQL query without variables that fetches the me object, with its currentOrders list
 * and its user, and maps the response into an immutable tree of Data, Me, CurrentOrder and User
 * objects. Reading starts at Data.DataMapper, which delegates to Me.MeMapper. MeMapper uses
 * CurrentOrder.CurrentOrderMapper for each list item and User.UserMapper for the user. Those two
 * read __typename and then pass a type string to their FragmentsMapper, which builds the
 * UserOrder2 or UserDetail fragment through that fragment's own mapper. Writing runs the other
 * way: each marshaller() writes its fields using the same $responseFields indices its mapper
 * reads, and every class caches toString and hashCode after the first call.
 */
package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import se.pelviren.bonnier.fragments.UserDetail;
import se.pelviren.bonnier.fragments.UserOrder2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class UserQuery implements Query<UserQuery.Data, UserQuery.Data, Operation.Variables> {

  /** The name of this operation. */
  public static final OperationName OPERATION_NAME = new OperationName() {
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
   * The document declares no variables, so every instance holds the same Operation.EMPTY_VARIABLES value.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public OperationName name() {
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Each call returns a fresh DataMapper, which creates the chain of nested mappers once in its
    // fields and reuses them for everything it reads.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the parsed and the wrapped type, so the parsed tree is returned as is.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Package-private, so instances are obtained outside the package only through builder().
     */
    Builder() {
    }

    public UserQuery build() {
      return new UserQuery();
    }
  }

  public static final class Data implements Operation.Data {
    /**
     * One optional object field, me, read by DataMapper and written by the marshaller at index 0.
     */
    static final ResponseField[] $responseFields = {    ResponseField.forObject("me", "me", null, true, Collections.emptyList())  };

    final Me me;

    public Data(Me me) {
            this.me = me;
        }

    public Me me() {
            return this.me;
        }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
                    // A null me is written as a null object rather than calling marshaller() on
                    // it.
                    writer.writeObject($responseFields[0], Data.this.me != null ? Data.this.me.marshaller() : null);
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
        // Example: with me null the result is 1000003; otherwise it is 1000003 XOR me.hashCode().
        // The value therefore depends on the whole nested tree, which is hashed only on the first
        // call.
        h ^= (this.me == null) ? 0 : this.me.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every me object that mapper reads.
       */
      final Me.MeMapper meFieldMapper = new Me.MeMapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback receives a reader for the me object and delegates to MeMapper. Whatever
        // readObject returns, including null, goes straight into Data.
        final Me me = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Me>() {
          @Override
          public Me read(ResponseReader reader) {
            return meFieldMapper.map(reader);
                    }
        });
        return new Data(me);
      }
    }
  }

  public static final class Me {
    /**
     * Index 0 is the required __typename (optional flag false), index 1 the optional currentOrders
     * list and index 2 the optional user object. MeMapper and the marshaller rely on these same
     * positions.
     */
    static final ResponseField[] $responseFields = {    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),    ResponseField.forList("currentOrders", "currentOrders", null, true, Collections.emptyList()),    ResponseField.forObject("user", "user", null, true, Collections.emptyList())  };

    final String __typename;

    final List<CurrentOrder> currentOrders;

    final User user;

    public Me(String __typename, List<CurrentOrder> currentOrders, User user) {
            // __typename is mandatory and rejected if null, while currentOrders and user may be
            // null, matching the optional flags in $responseFields.
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Me.this.__typename);
                    // The ListWriter receives the list back as a raw List and casts it to
                    // CurrentOrder. Each item then writes itself through its own marshaller, in
                    // list order.
                    writer.writeList($responseFields[1], Me.this.currentOrders, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (CurrentOrder item : (List<CurrentOrder>) list) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    // A null user is written as a null object instead of being dereferenced.
                    writer.writeObject($responseFields[2], Me.this.user != null ? Me.this.user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // two optional fields get null-safe checks.
        return this.__typename.equals(that.__typename)
                    && (this.currentOrders == null ? that.currentOrders == null : this.currentOrders.equals(that.currentOrders))
                    && (this.user == null ? that.user == null : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XORing its hash, using 0 for
        // a null optional field. Example: typename hash t with null list and null user gives
        // ((1000003 ^ t) * 1000003) * 1000003, with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.currentOrders == null) ? 0 : this.currentOrders.hashCode();
        h *= 1000003;
        h ^= (this.user == null) ? 0 : this.user.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class MeMapper implements ResponseFieldMapper<Me> {
      /**
       * Both nested mappers are made once per MeMapper and reused for every list item and every
       * user it reads.
       */
      final CurrentOrder.CurrentOrderMapper currentOrderFieldMapper = new CurrentOrder.CurrentOrderMapper();

      final User.UserMapper userFieldMapper = new User.UserMapper();

      @Override
      public Me map(ResponseReader reader) {
        // Fields are read by the same indices the marshaller writes, with the mandatory typename
        // first.
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as an object and mapped by the shared CurrentOrderMapper, so
        // the resulting list keeps the response's order.
        final List<CurrentOrder> currentOrders = reader.readList($responseFields[1], new ResponseReader.ListReader<CurrentOrder>() {
                    @Override
                    public CurrentOrder read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<CurrentOrder>() {
                            @Override
                            public CurrentOrder read(ResponseReader reader) {
                                return currentOrderFieldMapper.map(reader);
                            }
                        });
                    }
                });
        final User user = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<User>() {
                    @Override
                    public User read(ResponseReader reader) {
                        return userFieldMapper.map(reader);
                    }
                });
        return new Me(__typename, currentOrders, user);
      }
    }
  }

  public static final class User {
    /**
     * Index 1 is a fragment entry keyed on __typename with the single type condition User. It
     * drives readConditional in UserMapper rather than naming a separate data field.
     */
    static final ResponseField[] $responseFields = {    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{        "User"    }))  };

    final String __typename;

    private final Fragments fragments;

    public User(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // Both values are required, so a User cannot be built without its fragment data.
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

    public String __typename() {
            return this.__typename;
        }

    public Fragments fragments() {
            return this.fragments;
        }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], User.this.__typename);
                    // The fragment writes its fields into the same writer, so they sit beside
                    // __typename in one object rather than under a nested key.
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
        // Plain equals on both fields is possible because the constructor rejects nulls for each.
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
        // Example: typename hash t and fragments hash f give ((1000003 ^ t) * 1000003) ^ f in
        // wrapping int arithmetic.
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class UserMapper implements ResponseFieldMapper<User> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional hands the callback a type string and a reader, and FragmentsMapper
        // decides from that string whether the UserDetail fields apply.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
        return new User(__typename, fragments);
      }
    }

    public static final class Fragments {
      final UserDetail userDetail;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserDetail userDetail) {
        // The fragment is required, so Fragments never holds a null userDetail after construction.
        this.userDetail = com.apollographql.apollo.api.internal.Utils.checkNotNull(userDetail, "userDetail == null");
      }

      public UserDetail userDetail() {
        return this.userDetail;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Reads the field once into a local before checking and using it.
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
          // Cached on first call; userDetail is final, so the text stays accurate.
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
          return this.userDetail.equals(that.userDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: userDetail hash d gives 1000003 ^ d, stored after the first call.
          h ^= this.userDetail.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class FragmentsMapper {
        /**
         * One UserDetail.Mapper per FragmentsMapper, reused on each call.
         */
        final UserDetail.Mapper userDetailFieldMapper = new UserDetail.Mapper();

        public Fragments map(ResponseReader reader, String conditionalType) {
          UserDetail userDetail = null;
          // The UserDetail fields are read only when the conditional type is in
          // UserDetail.POSSIBLE_TYPES. Otherwise userDetail stays null and the checkNotNull below
          // rejects it, so an unmatched type fails the read instead of producing an empty
          // Fragments.
          if (UserDetail.POSSIBLE_TYPES.contains(conditionalType)) {
            userDetail = userDetailFieldMapper.map(reader);
          }
          return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(userDetail, "userDetail == null"));
        }
      }
    }
  }

  public static final class CurrentOrder {
    /**
     * Same layout as User.$responseFields, but the fragment entry carries the type condition
     * Order.
     */
    static final ResponseField[] $responseFields = {    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{        "Order"    }))  };

    final String __typename;

    private final Fragments fragments;

    public CurrentOrder(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // Both values are required, so a CurrentOrder cannot be built without its fragment
            // data.
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

    public String __typename() {
            return this.__typename;
        }

    public Fragments fragments() {
            return this.fragments;
        }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CurrentOrder.this.__typename);
                    // The order fragment writes into the same writer, placing its fields beside
                    // __typename in one object.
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
        // Plain equals on both fields relies on the constructor having rejected nulls.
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

    public static final class CurrentOrderMapper implements ResponseFieldMapper<CurrentOrder> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public CurrentOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback gets the type string from readConditional and leaves the fragment decision
        // to FragmentsMapper.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
        return new CurrentOrder(__typename, fragments);
      }
    }

    public static final class Fragments {
      final UserOrder2 userOrder;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(UserOrder2 userOrder) {
        // The fragment is required, so userOrder is non-null once construction succeeds.
        this.userOrder = com.apollographql.apollo.api.internal.Utils.checkNotNull(userOrder, "userOrder == null");
      }

      public UserOrder2 userOrder() {
        return this.userOrder;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Reads the field once into a local before checking and using it.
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
          // Plain equals is possible because the constructor rejects a null userOrder.
          return this.userOrder.equals(that.userOrder);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // Example: userOrder hash u gives 1000003 ^ u, stored after the first call.
          h ^= this.userOrder.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
      }

      public static final class FragmentsMapper {
        /**
         * One UserOrder2.Mapper per FragmentsMapper, shared across all list items mapped through
         * it.
         */
        final UserOrder2.Mapper userOrderFieldMapper = new UserOrder2.Mapper();

        public Fragments map(ResponseReader reader, String conditionalType) {
          UserOrder2 userOrder = null;
          // The order fields are read only for a type in UserOrder2.POSSIBLE_TYPES. Any other type
          // leaves userOrder null, and checkNotNull then rejects it, failing that list item's
          // read.
          if (UserOrder2.POSSIBLE_TYPES.contains(conditionalType)) {
            userOrder = userOrderFieldMapper.map(reader);
          }
          return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(userOrder, "userOrder == null"));
        }
      }
    }
  }
}
