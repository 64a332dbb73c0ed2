/*
 * Holds one GraphQL fragment result for a sport asset and its home and away teams as immutable
 * value objects that Apollo builds from a response and writes back to one. The static
 * $responseFields arrays list each field, and the array index ties every field to its reader call
 * in the mappers and its writer call in the marshallers. RelatedSportAssetMapper reads an asset
 * from a ResponseReader and hands the two nested team objects to AwayteamMapper and
 * HometeamMapper. marshaller() does the reverse through a ResponseWriter and nests each team's own
 * marshaller. toString and hashCode are built on first use and cached in volatile fields.
 */
package se.pelviren.bonnier.sportasset;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import se.pelviren.bonnier.graphql.type.CustomType;

public final class RelatedSportAsset2 {
    /**
     * The selection set lists the same fields in the same order as $responseFields, and each team
     * selects __typename, logo and teamname, matching the three-entry arrays of Awayteam and
     * Hometeam.
     */
    public static final String FRAGMENT_DEFINITION = "fragment RelatedSportAsset on Asset {\n  __typename\n" +
            "  id\n" +
            "  type\n" +
            "  title\n" +
            "  league\n" +
            "  description\n" +
            "  productGroups\n" +
            "  landscape\n" +
            "  startTime\n" +
            "  liveEventEnd\n" +
            "  awayteam {\n" +
            "    __typename\n" +
            "    logo\n" +
            "    teamname\n" +
            "  }\n" +
            "  hometeam {\n" +
            "    __typename\n" +
            "    logo\n" +
            "    teamname\n" +
            "  }\n" +
            "}";

    /**
     * Twelve entries, indexed 0 to 11 and used by position in both marshaller() and
     * RelatedSportAssetMapper.map, so adding or reordering an entry means updating both. The
     * boolean argument marks optional fields: only __typename and id pass false. id is declared
     * through CustomType.ID, productGroups as a list, and the two teams as objects.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("type", "type", null, true, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forString("league", "league", null, true, Collections.emptyList()), ResponseField.forString("description", "description", null, true, Collections.emptyList()), ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()), ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()), ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()), ResponseField.forString("liveEventEnd", "liveEventEnd", null, true, Collections.emptyList()), ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList()), ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList())};

    /**
     * The only GraphQL type this fragment applies to is Asset.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Asset"));
    final String __typename;
    final String id;
    final String type;
    final String title;
    final String league;
    final String description;
    /**
     * The constructor stores this list as passed, without a copy, and productGroups() returns the
     * same reference.
     */
    final List<String> productGroups;
    final String landscape;
    final String startTime;
    final String liveEventEnd;
    final Awayteam awayteam;
    final Hometeam hometeam;
    /**
     * Null until toString first runs; after that it holds the built string.
     */
    private transient volatile String $toString;
    /**
     * Paired with $hashCodeMemoized so that a computed hash of 0 can still be told apart from a
     * hash that has not been computed yet.
     */
    private transient volatile int $hashCode;
    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are the only fields passed through Utils.checkNotNull with a message. equals() and
     * hashCode() also dereference both without a null check, so neither may be null. Every other
     * field may be null.
     */
    public RelatedSportAsset2(String __typename, String id, String type, String title, String league, String description, List<String> productGroups, String landscape, String startTime, String liveEventEnd, Awayteam awayteam, Hometeam hometeam) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.type = type;
        this.title = title;
        this.league = league;
        this.description = description;
        this.productGroups = productGroups;
        this.landscape = landscape;
        this.startTime = startTime;
        this.liveEventEnd = liveEventEnd;
        this.awayteam = awayteam;
        this.hometeam = hometeam;
    }

    public final String __typename() {
        return this.__typename;
    }

    public final String id() {
        return this.id;
    }

    public final String type() {
        return this.type;
    }

    public final String title() {
        return this.title;
    }

    public final String league() {
        return this.league;
    }

    public final String description() {
        return this.description;
    }

    public final List<String> productGroups() {
        return this.productGroups;
    }

    public final String landscape() {
        return this.landscape;
    }

    public final String startTime() {
        return this.startTime;
    }

    public final String liveEventEnd() {
        return this.liveEventEnd;
    }

    public final Awayteam awayteam() {
        return this.awayteam;
    }

    public final Hometeam hometeam() {
        return this.hometeam;
    }

    /**
     * Each call returns a new marshaller that reads this instance's fields when marshal runs. It
     * writes them in $responseFields order, so a field's index here must match the one the mapper
     * reads.
     */
    public final ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(RelatedSportAsset2.$responseFields[0], RelatedSportAsset2.this.__typename);
                // Entry 1 is cast to CustomTypeField here and in the mapper, so id must stay at that index
                // with the same kind of entry.
                writer.writeCustom((ResponseField.CustomTypeField) RelatedSportAsset2.$responseFields[1], (Object) RelatedSportAsset2.this.id);
                writer.writeString(RelatedSportAsset2.$responseFields[2], RelatedSportAsset2.this.type);
                writer.writeString(RelatedSportAsset2.$responseFields[3], RelatedSportAsset2.this.title);
                writer.writeString(RelatedSportAsset2.$responseFields[4], RelatedSportAsset2.this.league);
                writer.writeString(RelatedSportAsset2.$responseFields[5], RelatedSportAsset2.this.description);
                // The ListWriter walks the list and writes each element as a string; every element
                // is cast to String, so a list holding any other type fails with a
                // ClassCastException here.
                writer.writeList(RelatedSportAsset2.$responseFields[6], RelatedSportAsset2.this.productGroups, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter itemWriter) {
                        Iterator iterator = items.iterator();

                        while(iterator.hasNext()) {
                            String item = (String)iterator.next();
                            itemWriter.writeString(item);
                        }

                    }
                });
                writer.writeString(RelatedSportAsset2.$responseFields[7], RelatedSportAsset2.this.landscape);
                writer.writeString(RelatedSportAsset2.$responseFields[8], RelatedSportAsset2.this.startTime);
                writer.writeString(RelatedSportAsset2.$responseFields[9], RelatedSportAsset2.this.liveEventEnd);
                // A null team is written as a null object instead of calling marshaller() on it. A
                // present team supplies its own marshaller, which writes its three fields.
                writer.writeObject(RelatedSportAsset2.$responseFields[10], RelatedSportAsset2.this.awayteam != null?RelatedSportAsset2.this.awayteam.marshaller():null);
                writer.writeObject(RelatedSportAsset2.$responseFields[11], RelatedSportAsset2.this.hometeam != null?RelatedSportAsset2.this.hometeam.marshaller():null);
            }
        };
    }

    @Override
    public String toString() {
        // Two threads may both see null and build the string. Because every field is final, both
        // results are equal, so the race only costs repeated work.
        if(this.$toString == null) {
            // Nested teams appear through their own toString, and null fields print as "null". The
            // prefix reads RelatedSportAsset without the trailing 2.
            this.$toString = "RelatedSportAsset{__typename=" + this.__typename + ", id=" + this.id + ", " +
                    "type=" + this.type + ", " +
                    "title=" + this.title + ", " +
                    "league=" + this.league + ", " +
                    "description=" + this.description + ", " +
                    "productGroups=" + this.productGroups + ", " +
                    "landscape=" + this.landscape + ", " +
                    "startTime=" + this.startTime + ", " +
                    "liveEventEnd=" + this.liveEventEnd + ", " +
                    "awayteam=" + this.awayteam + ", " +
                    "hometeam=" + this.hometeam + "}";
        }

        return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(o instanceof RelatedSportAsset2) {
            RelatedSportAsset2 that = (RelatedSportAsset2)o;
            // __typename and id are compared directly because the constructor rejects null for
            // both. Every other field counts as equal when both sides are null, and otherwise uses
            // that field's equals, including the two teams and the product group list.
            return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.type == null?that.type == null:this.type.equals(that.type)) && (this.title == null?that.title == null:this.title.equals(that.title)) && (this.league == null?that.league == null:this.league.equals(that.league)) && (this.description == null?that.description == null:this.description.equals(that.description)) && (this.productGroups == null?that.productGroups == null:this.productGroups.equals(that.productGroups)) && (this.landscape == null?that.landscape == null:this.landscape.equals(that.landscape)) && (this.startTime == null?that.startTime == null:this.startTime.equals(that.startTime)) && (this.liveEventEnd == null?that.liveEventEnd == null:this.liveEventEnd.equals(that.liveEventEnd)) && (this.awayteam == null?that.awayteam == null:this.awayteam.equals(that.awayteam)) && (this.hometeam == null?that.hometeam == null:this.hometeam.equals(that.hometeam));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if(!this.$hashCodeMemoized) {
            // Starting from 1, each field multiplies the running value by 1000003 and then XORs in
            // the field's hash, or 0 for null, so field order changes the result. For example,
            // with a first field hash of 5: 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006. Int
            // overflow in later steps wraps around as Java defines.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.type == null?0:this.type.hashCode();
            h *= 1000003;
            h ^= this.title == null?0:this.title.hashCode();
            h *= 1000003;
            h ^= this.league == null?0:this.league.hashCode();
            h *= 1000003;
            h ^= this.description == null?0:this.description.hashCode();
            h *= 1000003;
            h ^= this.productGroups == null?0:this.productGroups.hashCode();
            h *= 1000003;
            h ^= this.landscape == null?0:this.landscape.hashCode();
            h *= 1000003;
            h ^= this.startTime == null?0:this.startTime.hashCode();
            h *= 1000003;
            h ^= this.liveEventEnd == null?0:this.liveEventEnd.hashCode();
            h *= 1000003;
            h ^= this.awayteam == null?0:this.awayteam.hashCode();
            h *= 1000003;
            h ^= this.hometeam == null?0:this.hometeam.hashCode();
            // The hash is stored before the flag is set. Both fields are volatile, so a thread
            // that reads the flag as true also sees the stored hash. Setting the flag first could
            // let another thread return the default 0.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }

        return this.$hashCode;
    }

    /**
     * Immutable home team value. Its __typename is required, while logo and teamname may be null.
     * It follows the same caching and hashing pattern as the outer class.
     */
    public static final class Hometeam {
        /**
         * Three entries in the order the marshaller writes them and HometeamMapper reads them;
         * only __typename is required.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("logo", "logo", null, true, Collections.emptyList()), ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())};
        final String __typename;
        final String logo;
        final String teamname;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename goes through Utils.checkNotNull because equals and hashCode dereference it
         * without a null test.
         */
        public Hometeam(String __typename, String logo, String teamname) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.logo = logo;
            this.teamname = teamname;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final String logo() {
            return this.logo;
        }

        public final String teamname() {
            return this.teamname;
        }

        /**
         * The outer marshaller calls this through writeObject when hometeam is not null; it writes
         * the three fields in array order.
         */
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RelatedSportAsset2.Hometeam.$responseFields[0], RelatedSportAsset2.Hometeam.this.__typename);
                    writer.writeString(RelatedSportAsset2.Hometeam.$responseFields[1], RelatedSportAsset2.Hometeam.this.logo);
                    writer.writeString(RelatedSportAsset2.Hometeam.$responseFields[2], RelatedSportAsset2.Hometeam.this.teamname);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Hometeam{__typename=" + this.__typename + ", logo=" + this.logo + ", teamname=" + this.teamname + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Hometeam) {
                Hometeam that = (Hometeam)o;
                // Only another Hometeam can be equal. An Awayteam with identical fields fails the
                // instanceof test and returns false.
                return this.__typename.equals(that.__typename) && (this.logo == null?that.logo == null:this.logo.equals(that.logo)) && (this.teamname == null?that.teamname == null:this.teamname.equals(that.teamname));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same multiply-and-XOR scheme as the outer hashCode, applied over three fields, with
            // null logo or teamname adding 0.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.logo == null?0:this.logo.hashCode();
                h *= 1000003;
                h ^= this.teamname == null?0:this.teamname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Stateless. It reads the three fields by index and passes them to the constructor, whose
         * checkNotNull rejects a missing __typename.
         */
        public static final class HometeamMapper implements ResponseFieldMapper<RelatedSportAsset2.Hometeam> {
            @Override
            public RelatedSportAsset2.Hometeam map(ResponseReader reader) {
                String __typename = reader.readString(RelatedSportAsset2.Hometeam.$responseFields[0]);
                String logo = reader.readString(RelatedSportAsset2.Hometeam.$responseFields[1]);
                String teamname = reader.readString(RelatedSportAsset2.Hometeam.$responseFields[2]);
                return new RelatedSportAsset2.Hometeam(__typename, logo, teamname);
            }
        }
    }

    /**
     * Immutable away team value with the same shape as Hometeam. It is a separate type, so home
     * and away teams never compare equal even when every field matches.
     */
    public static final class Awayteam {
        /**
         * Three entries, with only __typename required. AwayteamMapper and the marshaller below
         * use these indices.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("logo", "logo", null, true, Collections.emptyList()), ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())};
        final String __typename;
        final String logo;
        final String teamname;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * __typename is checked because equals and hashCode dereference it without a null test.
         */
        public Awayteam(String __typename, String logo, String teamname) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.logo = logo;
            this.teamname = teamname;
        }

        public final String __typename() {
            return this.__typename;
        }

        public final String logo() {
            return this.logo;
        }

        public final String teamname() {
            return this.teamname;
        }

        /**
         * The outer marshaller calls this through writeObject when awayteam is not null; it writes
         * the three fields in array order.
         */
        public final ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(RelatedSportAsset2.Awayteam.$responseFields[0], RelatedSportAsset2.Awayteam.this.__typename);
                    writer.writeString(RelatedSportAsset2.Awayteam.$responseFields[1], RelatedSportAsset2.Awayteam.this.logo);
                    writer.writeString(RelatedSportAsset2.Awayteam.$responseFields[2], RelatedSportAsset2.Awayteam.this.teamname);
                }
            };
        }

        @Override
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Awayteam{__typename=" + this.__typename + ", logo=" + this.logo + ", teamname=" + this.teamname + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Awayteam) {
                Awayteam that = (Awayteam)o;
                // __typename is compared directly because the constructor rejects null; logo and
                // teamname are compared null-safely.
                return this.__typename.equals(that.__typename) && (this.logo == null?that.logo == null:this.logo.equals(that.logo)) && (this.teamname == null?that.teamname == null:this.teamname.equals(that.teamname));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same caching as the outer class: the hash is stored before the flag, so a reader
            // that sees the flag as true also sees the hash.
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.logo == null?0:this.logo.hashCode();
                h *= 1000003;
                h ^= this.teamname == null?0:this.teamname.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Stateless. It reads the fields by index and builds an Awayteam, so one instance can be
         * reused for every team object.
         */
        public static final class AwayteamMapper implements ResponseFieldMapper<RelatedSportAsset2.Awayteam> {
            @Override
            public RelatedSportAsset2.Awayteam map(ResponseReader reader) {
                String __typename = reader.readString(RelatedSportAsset2.Awayteam.$responseFields[0]);
                String logo = reader.readString(RelatedSportAsset2.Awayteam.$responseFields[1]);
                String teamname = reader.readString(RelatedSportAsset2.Awayteam.$responseFields[2]);
                return new RelatedSportAsset2.Awayteam(__typename, logo, teamname);
            }
        }
    }

    /**
     * One mapper instance holds a child mapper for each team and reuses them on every map call.
     * Neither child mapper keeps state between calls.
     */
    public static final class RelatedSportAssetMapper implements ResponseFieldMapper<RelatedSportAsset2> {
        final RelatedSportAsset2.Awayteam.AwayteamMapper awayteamFieldMapper = new RelatedSportAsset2.Awayteam.AwayteamMapper();
        final RelatedSportAsset2.Hometeam.HometeamMapper hometeamFieldMapper = new RelatedSportAsset2.Hometeam.HometeamMapper();

        @Override
        public RelatedSportAsset2 map(ResponseReader reader) {
            // Fields are read in $responseFields order, the same order marshaller() writes them.
            String __typename = reader.readString(RelatedSportAsset2.$responseFields[0]);
            // readCustomType is given the CustomType.ID field, and its result is cast to String.
            // Whatever value comes back for that type must therefore be a String, or a
            // ClassCastException is thrown here.
            String id = (String)reader.readCustomType((ResponseField.CustomTypeField) RelatedSportAsset2.$responseFields[1]);
            String type = reader.readString(RelatedSportAsset2.$responseFields[2]);
            String title = reader.readString(RelatedSportAsset2.$responseFields[3]);
            String league = reader.readString(RelatedSportAsset2.$responseFields[4]);
            String description = reader.readString(RelatedSportAsset2.$responseFields[5]);
            // The list is read with a raw type. Each item is read as a string by the ListReader
            // and then passed to the constructor as List<String>.
            List productGroups = reader.readList(RelatedSportAsset2.$responseFields[6], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader itemReader) {
                    return itemReader.readString();
                }
            });
            String landscape = reader.readString(RelatedSportAsset2.$responseFields[7]);
            String startTime = reader.readString(RelatedSportAsset2.$responseFields[8]);
            String liveEventEnd = reader.readString(RelatedSportAsset2.$responseFields[9]);
            // Reading the nested object is delegated to awayteamFieldMapper. The anonymous reader
            // reaches it through RelatedSportAssetMapper.this, and that mapper builds the Awayteam
            // from the nested reader it is given.
            Awayteam awayteam = reader.readObject(RelatedSportAsset2.$responseFields[10], new ResponseReader.ObjectReader<RelatedSportAsset2.Awayteam>() {
                @Override
                public RelatedSportAsset2.Awayteam read(ResponseReader reader) {
                    return RelatedSportAsset2.RelatedSportAssetMapper.this.awayteamFieldMapper.map(reader);
                }
            });
            // Same delegation for the home team, through hometeamFieldMapper.
            Hometeam hometeam = reader.readObject(RelatedSportAsset2.$responseFields[11], new ResponseReader.ObjectReader<RelatedSportAsset2.Hometeam>() {
                @Override
                public RelatedSportAsset2.Hometeam read(ResponseReader reader) {
                    return RelatedSportAsset2.RelatedSportAssetMapper.this.hometeamFieldMapper.map(reader);
                }
            });
            // If the response has no __typename or id, the constructor's checkNotNull rejects the
            // value here, so mapping fails instead of producing a partial object.
            return new RelatedSportAsset2(__typename, id, type, title, league, description, productGroups, landscape, startTime, liveEventEnd, awayteam, hometeam);
        }
    }
}
