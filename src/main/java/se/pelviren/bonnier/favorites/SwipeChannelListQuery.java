/*
 * Defines a GraphQL query that fetches channels, optionally filtered by a list of product groups,
 * and returns each channel's type name plus, when present, its asset's type name and id. A caller
 * builds it through builder() or the constructor, which wrap the optional productGroups argument
 * in Variables. The client sends the query text or its id with the variable map and parses the
 * reply through responseFieldMapper. Parsing descends from DataMapper to ChannelMapper to
 * AssetMapper, reading fields by position in each class's $responseFields array. The marshaller
 * methods walk the same tree back out through the same descriptors, and each value class caches
 * its hash code and string form on first use.
 */
package se.pelviren.bonnier.favorites;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import se.pelviren.bonnier.graphql.type.CustomType;

public final class SwipeChannelListQuery implements Query<SwipeChannelListQuery.Data, SwipeChannelListQuery.Data, SwipeChannelListQuery.Variables> {
    /**
     * Returned by operationId() as an identifier for this operation, alongside the full text held
     * in QUERY_DOCUMENT.
     */
    public static final String OPERATION_ID = "518fcade930a6c2f4cf0f9cfe3a0a39a963f5e4b2476a9dc640b02999d553c08";
    /**
     * The field names in the $responseFields arrays below (channels, __typename, asset, id) must
     * match the selections in this text, because the reader looks results up by those names.
     */
    public static final String QUERY_DOCUMENT = "query getSwipeChannelList($productGroups: [String]) {\n  channels(productGroups: $productGroups) {\n    __typename\n    asset {\n      __typename\n      id\n    }\n  }\n}";
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "getSwipeChannelList";
        }
    };
    /**
     * Built once in the constructor from the single productGroups input and returned by
     * variables().
     */
    private final Variables variables;

    public static final class Asset {
        /**
         * Index 0 is __typename and index 1 is id, read as the ID custom scalar; both are declared
         * non-nullable, matching the null checks in the constructor. The mapper and marshaller
         * address fields by these indexes, so reordering the array would swap what each one reads
         * or writes.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())};
        /**
         * These cache fields are transient and volatile and are filled lazily by hashCode and
         * toString; since the data fields are final, a cached value never goes stale, and two
         * threads racing compute the same result.
         */
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final String __typename;
        final String id;

        public static final class AssetMapper implements ResponseFieldMapper<Asset> {
            @Override
            public Asset map(ResponseReader responseReader) {
                // The custom ID value comes back as Object and is cast to String, so a mapping of
                // CustomType.ID to any other class would make this cast throw.
                return new Asset(responseReader.readString(Asset.$responseFields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) Asset.$responseFields[1]));
            }
        }

        /**
         * Both arguments are rejected when null, so a response missing either field fails here
         * during mapping rather than later on use.
         */
        public Asset(String __typename, String id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        /**
         * Writes both fields through the same descriptors the mapper reads, so the output keys
         * line up with the query's selections.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Asset.$responseFields[0], Asset.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Asset.$responseFields[1], Asset.this.id);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Asset{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", id=");
                stringBuilder.append(this.id);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Asset)) {
                return false;
            }
            Asset asset = (Asset) o;
            return this.__typename.equals(asset.__typename) && this.id.equals(asset.id);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Int multiplication wraps silently. For example, with both hashes 0: 1000003 *
                // 1000003 = 1000006000009, which wraps to -721379959, and XOR with 0 leaves
                // -721379959. The flag is set after the hash, so a thread that sees the flag true
                // also sees the stored hash.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Channel {
        /**
         * Unlike Asset's fields, asset is declared nullable, which is why the constructor stores
         * it without a null check.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("asset", "asset", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        /**
         * Marked deprecated, yet it is still read by the mapper, written by the marshaller and
         * compared in equals and hashCode.
         */
        @Deprecated
        final Asset asset;
        final String __typename;

        public static final class ChannelMapper implements ResponseFieldMapper<Channel> {
            /**
             * One AssetMapper instance is reused for every channel this mapper reads.
             */
            final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

            @Override
            public Channel map(ResponseReader responseReader) {
                // Reads __typename first, then hands the nested asset object to the shared
                // assetFieldMapper through an ObjectReader.
                return new Channel(responseReader.readString(Channel.$responseFields[0]), responseReader.readObject(Channel.$responseFields[1], new ResponseReader.ObjectReader<Asset>() {
                    @Override
                    public Asset read(ResponseReader reader) {
                        return ChannelMapper.this.assetFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Channel(String __typename, @Deprecated Asset asset) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.asset = asset;
        }

        public String __typename() {
            return this.__typename;
        }

        @Deprecated
        public Asset asset() {
            return this.asset;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Channel.$responseFields[0], Channel.this.__typename);
                    // A null asset is written as a null object rather than being skipped.
                    writer.writeObject(Channel.$responseFields[1], Channel.this.asset != null ? Channel.this.asset.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Channel{__typename=");
                stringBuilder.append(this.__typename);
                stringBuilder.append(", asset=");
                stringBuilder.append(this.asset);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Channel)) {
                return false;
            }
            Channel channel = (Channel) o;
            if (this.__typename.equals(channel.__typename)) {
                // Null-safe comparison: two channels with the same type name and both assets null
                // are equal.
                if (this.asset == null ? channel.asset == null : this.asset.equals(channel.asset)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null asset contributes 0, so such a channel's hash is just this type-name
                // part.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                int i = 0;
                if (this.asset != null) {
                    i = this.asset.hashCode();
                }
                this.$hashCode = hashCode ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * The single channels field takes one argument, productGroups, described as a Variable
         * named productGroups so the library substitutes the value sent in Variables. The list
         * itself is declared nullable.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forList("channels", "channels", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1).put("productGroups", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "productGroups").build())).build()), true, Collections.emptyList())};
        final List<Channel> channels;
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;

        public static final class DataMapper implements ResponseFieldMapper<Data> {
            final Channel.ChannelMapper channelFieldMapper = new Channel.ChannelMapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // Each list item is read as an object and passed to the shared ChannelMapper. The
                // resulting list goes to the constructor unchecked, since channels may be null.
                return new Data(responseReader.readList(Data.$responseFields[0], new ResponseReader.ListReader<Channel>() {
                    @Override
                    public Channel read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Channel>() {
                            @Override
                            public Channel read(ResponseReader reader) {
                                return DataMapper.this.channelFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        public Data(List<Channel> channels) {
            this.channels = channels;
        }

        public List<Channel> channels() {
            return this.channels;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(Data.$responseFields[0], Data.this.channels, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The items are the channels list handed to writeList; each channel
                            // writes through its own marshaller, which in turn nests its asset's
                            // marshaller.
                            for (Channel item : (List<Channel>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Data{channels=");
                stringBuilder.append(this.channels);
                stringBuilder.append("}");
                this.$toString = stringBuilder.toString();
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Data)) {
                return false;
            }
            Data data = (Data) o;
            // A null channel list equals only another null list.
            if (this.channels == null) {
                return data.channels == null;
            }
            return this.channels.equals(data.channels);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With channels null this yields 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (this.channels == null ? 0 : this.channels.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Builder {
        /**
         * Defaults to absent, so no productGroups variable is sent unless one of the setters below
         * is called.
         */
        private Input<List<String>> productGroups = Input.absent();

        Builder() {
        }

        /**
         * fromNullable marks the input as defined even for null, so passing null sends
         * productGroups as an explicit null instead of leaving it out.
         */
        public Builder productGroups(List<String> productGroups) {
            this.productGroups = Input.fromNullable(productGroups);
            return this;
        }

        /**
         * Accepts a prepared Input, including an absent one, but rejects a null Input itself.
         */
        public Builder productGroupsInput(Input<List<String>> productGroups) {
            this.productGroups = Utils.checkNotNull(productGroups, "productGroups == null");
            return this;
        }

        public SwipeChannelListQuery build() {
            return new SwipeChannelListQuery(this.productGroups);
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Holds only inputs marked defined; it is excluded from serialization and exposed
         * read-only through valueMap().
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final Input<List<String>> productGroups;

        Variables(Input<List<String>> productGroups) {
            this.productGroups = productGroups;
            // Only inputs that were explicitly set are sent.
            if (productGroups.defined) {
                // The value can be null here when the input was defined through
                // fromNullable(null).
                this.valueMap.put("productGroups", productGroups.value);
            }
        }

        public Input<List<String>> productGroups() {
            return this.productGroups;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // An absent input writes nothing. A defined input with a null value writes
                    // productGroups with a null list writer, and otherwise each string is written
                    // in list order.
                    if (Variables.this.productGroups.defined) {
                        writer.writeList("productGroups", Variables.this.productGroups.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (String item : Variables.this.productGroups.value) {
                                    listItemWriter.writeString(item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // The data type and the wrapped type are the same class, so the parsed Data is returned
        // unchanged.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; it builds its own ChannelMapper and AssetMapper
        // chain.
        return new Data.DataMapper();
    }

    /**
     * A null Input is rejected. The Builder starts from absent, so calls through builder() never
     * hit this check unless productGroupsInput was given null.
     */
    public SwipeChannelListQuery(Input<List<String>> productGroups) {
        Utils.checkNotNull(productGroups, "productGroups == null");
        this.variables = new Variables(productGroups);
    }

    /**
     * The Builder constructor is package-private, so code outside this package gets a Builder only
     * through this method.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
}
