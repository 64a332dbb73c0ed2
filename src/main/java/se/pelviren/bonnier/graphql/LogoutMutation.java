package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.a.f;
import com.apollographql.apollo.a.g;
import com.apollographql.apollo.a.h;
import com.apollographql.apollo.a.k;
import com.apollographql.apollo.a.l;
import com.apollographql.apollo.a.m;
import com.apollographql.apollo.a.n;
import com.apollographql.apollo.a.o;

import java.util.Collections;

public final class LogoutMutation implements f<LogoutMutation.Data, LogoutMutation.Data, g.b_2> {

    /**
     * The name of this operation.
     */
    public static final h OPERATION_NAME = new h() {
        @Override
        public final String name() {
            return "LogoutMutation";
        }
    };

    /**
     * The GraphQL document of this operation.
     */
    public static final String QUERY_DOCUMENT = "mutation LogoutMutation {\n"
            + "  logout\n"
            + "}";

    /**
     * The operation id.
     */
    public static final String OPERATION_ID = "e24d07c2fe18671774136224002c09000963d2054161378a6bb64781763b2d92";

    /**
     * Every instance holds the same g.a value, because the mutation document declares no
     * variables.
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
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        Builder() {
        }

        public LogoutMutation build() {
            return new LogoutMutation();
        }
    }

    /**
     * Immutable holder of the single logout field. toString and hashCode are computed once and
     * cached, and the cache stays valid because logout is final.
     */
    public static final class Data implements g.a_2 {
        /**
         * Index 0 is read by Mapper and written by marshaller. Keep both in step with the logout
         * selection in QUERY_DOCUMENT.
         */
        static final k[] $responseFields = {
                k.a("logout", "logout", null, true, Collections.emptyList())
        };

        final String logout;

        public Data(String logout) {
            this.logout = logout;
        }

        public String logout() {
            return this.logout;
        }

        @Override
        public m marshaller() {
            return new m() {
                @Override
                public void marshal(o writer) {
                    writer.a($responseFields[0], Data.this.logout);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "logout=" + this.logout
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
                // logout may be null, and two Data with a null logout are equal.
                return ((this.logout == null) ? (that.logout == null) : this.logout.equals(that.logout));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a null logout the result is 1 * 1000003 ^ 0 = 1000003; an int overflow from
                // the multiply only wraps.
                int h = 1;
                h *= 1000003;
                h ^= (this.logout == null) ? 0 : this.logout.hashCode();
                this.$hashCode = h;
                // $hashCode is written before this volatile flag. A thread that sees the flag true
                // therefore also sees the stored hash; swapping the two writes could let it return
                // 0.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements l<Data> {
            @Override
            public Data map(n reader) {
                final String logout = reader.a($responseFields[0]);
                return new Data(logout);
            }
        }
    }
}
