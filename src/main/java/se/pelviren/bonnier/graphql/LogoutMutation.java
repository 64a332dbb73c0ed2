/*
 * Sends the GraphQL mutation whose only selection is the logout field, and converts its single
 * nullable string result into a Data object and back. A caller gets an instance from
 * builder().build(). The client sends it using name(), operationId(), queryDocument() and
 * variables(), then reads the response with the mapper from responseFieldMapper(). Data.Mapper
 * reads, and Data.marshaller() writes, the logout value through the same $responseFields entry, so
 * both directions share one field description.
 */
package se.pelviren.bonnier.graphql;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Collections;

public final class LogoutMutation implements Mutation<LogoutMutation.Data, LogoutMutation.Data, Operation.Variables> {

    /**
     * The name of this operation.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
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
     * Every instance holds the same Operation.EMPTY_VARIABLES value, because the mutation document declares no
     * variables.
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
        // The mapper holds no fields, so each call gets an independent but equivalent reader.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the parsed and the wrapped type here, so the parsed object is handed back
        // unchanged.
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Package-private, so code outside the package can obtain a Builder only through
         * builder().
         */
        Builder() {
        }

        public LogoutMutation build() {
            return new LogoutMutation();
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * Single entry for the logout string, marked optional by the fourth argument; Mapper reads
         * it and marshaller writes it at index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("logout", "logout", null, true, Collections.emptyList())
        };

        final String logout;

        public Data(String logout) {
            this.logout = logout;
        }

        public String logout() {
            return this.logout;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes under the same field description the Mapper reads, so marshalling
                    // mirrors mapping.
                    writer.writeString($responseFields[0], Data.this.logout);
                }
            };
        }

        @Override
        public String toString() {
            // Built on first call and then cached. Because logout is final, the cached text stays
            // accurate. Two threads racing here only build the same string twice.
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
                // Null-safe comparison: two Data objects whose logout values are both null are
                // equal.
                return ((this.logout == null) ? (that.logout == null) : this.logout.equals(that.logout));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with logout null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the string's
                // hash is XORed into 1000003. The result is cached after the first call.
                int h = 1;
                h *= 1000003;
                h ^= (this.logout == null) ? 0 : this.logout.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The cache fields are transient, so they are left out of serialized form, and volatile,
         * so a value stored by one thread is visible to others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // A null result is passed straight into Data, whose constructor does not check it.
                final String logout = reader.readString($responseFields[0]);
                return new Data(logout);
            }
        }
    }
}
