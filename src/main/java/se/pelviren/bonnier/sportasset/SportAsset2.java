/*
 * Holds one GraphQL Asset, as selected by the SportAsset fragment, as an immutable tree of value
 * objects, and converts it to and from Apollo's response reader and writer. SportAssetMapper reads
 * the top-level fields in the order of $responseFields and hands awayteam, hometeam and
 * moreSportAssets to their own mappers. MoreSportAssetsMapper in turn maps each related asset
 * through Asset.AssetMapper, which uses a conditional fragment read to build a RelatedSportAsset2.
 * marshaller() walks the same tree the other way, writing each field by the same table index the
 * mapper reads. Every class caches its toString and hashCode on first use.
 */
package se.pelviren.bonnier.sportasset;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

public final class SportAsset2 {

    /**
     * GraphQL text of the fragment, naming the fields that the response tables below describe. The
     * nested spread ...RelatedSportAsset is what Asset.Fragments maps for each entry of
     * moreSportAssets.assets. productGroups is selected twice here. GraphQL merges identical
     * selections into a single response key, so $responseFields lists it once.
     */
    public static final String FRAGMENT_DEFINITION = "fragment SportAsset on Asset {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  type\n" +
            "  genre\n" +
            "  league\n" +
            "  productGroups\n" +
            "  description\n" +
            "  startTime\n" +
            "  liveEventEnd\n" +
            "  endTime\n" +
            "  landscape\n" +
            "  productGroups\n" +
            "  category\n" +
            "  arena\n" +
            "  commentators\n" +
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
            "  moreSportAssets {\n" +
            "    __typename\n" +
            "    title\n" +
            "    assets {\n" +
            "      __typename\n" +
            "      ...RelatedSportAsset\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Field table shared by marshaller() and SportAssetMapper, which both address entries by
     * position: 0 is __typename, 1 is id, and so on up to 17 for moreSportAssets. Inserting,
     * removing or reordering an entry shifts every index used below on both sides. Only __typename
     * and id pass false as the optional flag. id is a custom scalar of ScalarType.ID, which is why
     * both the writer and the reader cast entry 1 to CustomTypeField.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
            com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("type", "type", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("league", "league", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forList("productGroups", "productGroups", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("description", "description", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("liveEventEnd", "liveEventEnd", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("category", "category", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forString("arena", "arena", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forList("commentators", "commentators", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forObject("awayteam", "awayteam", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forObject("hometeam", "hometeam", null, true, Collections.emptyList()),
            com.apollographql.apollo.api.ResponseField.forObject("moreSportAssets", "moreSportAssets", null, true, Collections.emptyList())
    };

    /**
     * GraphQL type names this fragment can apply to; here the single name Asset.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Asset"}));

    /**
     * The constructor rejects null for this field and for id; every other field may hold null.
     */
    final String __typename;

    final String id;

    final String title;

    final String type;

    final String genre;

    final String league;

    /**
     * Held by reference exactly as passed in: neither the constructor nor the mapper copies or
     * wraps the list. commentators is handled the same way.
     */
    final List<String> productGroups;

    final String description;

    final String startTime;

    final String liveEventEnd;

    final String endTime;

    final String landscape;

    final String category;

    final String arena;

    final List<String> commentators;

    /**
     * Nested objects built by their own mapper classes below. Each may be null, and the marshaller
     * then writes null for it.
     */
    final Awayteam awayteam;

    final Hometeam hometeam;

    final MoreSportAssets moreSportAssets;

    /**
     * Memoized toString result. transient keeps it out of Java serialization, and volatile makes a
     * string computed by one thread visible to the others. If two threads race, both build the
     * same text from the same final fields, so either result is correct.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, valid only once $hashCodeMemoized is true. The separate flag is needed because
     * 0 is a legal hash value and cannot itself mark "not yet computed".
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds the value from already-mapped parts. Utils.checkNotNull makes construction fail with
     * the given message when __typename or id is null. All other arguments are stored unchecked,
     * null included, so this constructor is where the non-null rule for those two fields is
     * enforced for both the mapper and direct callers.
     */
    public SportAsset2(String __typename, String id,
                      String title, String type,
                      String genre, String league,
                      List<String> productGroups, String description,
                      String startTime, String liveEventEnd,
                      String endTime, String landscape,
                      String category, String arena,
                      List<String> commentators, Awayteam awayteam,
                      Hometeam hometeam, MoreSportAssets moreSportAssets) {
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.type = type;
        this.genre = genre;
        this.league = league;
        this.productGroups = productGroups;
        this.description = description;
        this.startTime = startTime;
        this.liveEventEnd = liveEventEnd;
        this.endTime = endTime;
        this.landscape = landscape;
        this.category = category;
        this.arena = arena;
        this.commentators = commentators;
        this.awayteam = awayteam;
        this.hometeam = hometeam;
        this.moreSportAssets = moreSportAssets;
    }

    /**
     * The GraphQL type name
     */
    public String __typename() {
        return this.__typename;
    }

    /**
     * Entity identifier
     */
    public String id() {
        return this.id;
    }

    /**
     * The asset title
     */
    public String title() {
        return this.title;
    }

    /**
     * The asset type
     */
    public String type() {
        return this.type;
    }

    /**
     * The asset genre
     */
    public String genre() {
        return this.genre;
    }

    /**
     * The asset league
     */
    public String league() {
        return this.league;
    }

    /**
     * The asset product groups
     */
    public List<String> productGroups() {
        return this.productGroups;
    }

    /**
     * An optional asset description
     */
    public String description() {
        return this.description;
    }

    /**
     * The start time of the asset
     */
    public String startTime() {
        return this.startTime;
    }

    /**
     * The end time of the live event
     */
    public String liveEventEnd() {
        return this.liveEventEnd;
    }

    /**
     * The end time of the asset
     */
    public String endTime() {
        return this.endTime;
    }

    public String landscape() {
        return this.landscape;
    }

    /**
     * The sports category
     */
    public String category() {
        return this.category;
    }

    /**
     * The sports arena
     */
    public String arena() {
        return this.arena;
    }

    /**
     * The sports commentators
     */
    public List<String> commentators() {
        return this.commentators;
    }

    /**
     * The sports away team
     */
    public Awayteam awayteam() {
        return this.awayteam;
    }

    /**
     * The sports home team
     */
    public Hometeam hometeam() {
        return this.hometeam;
    }

    /**
     * More sport assets
     */
    public MoreSportAssets moreSportAssets() {
        return this.moreSportAssets;
    }

    /**
     * Returns a marshaller that captures this instance and reads its fields only when marshal is
     * called. It writes each field through the $responseFields entry at the same index the mapper
     * reads from, so the table order governs both directions.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
            @Override
            public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                writer.writeString(SportAsset2.$responseFields[0], SportAsset2.this.__typename);
                // id goes through writeCustom because entry 1 is a custom scalar field. The cast
                // to CustomTypeField would throw ClassCastException if that entry were changed to
                // a plain string field.
                writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) SportAsset2.$responseFields[1], (Object) SportAsset2.this.id);
                writer.writeString(SportAsset2.$responseFields[2], SportAsset2.this.title);
                writer.writeString(SportAsset2.$responseFields[3], SportAsset2.this.type);
                writer.writeString(SportAsset2.$responseFields[4], SportAsset2.this.genre);
                writer.writeString(SportAsset2.$responseFields[5], SportAsset2.this.league);
                // A list of strings is written through a ListWriter callback that emits each item.
                // The raw List parameter is cast back to List<String>, the same element type the
                // mapper builds.
                writer.writeList(SportAsset2.$responseFields[6], SportAsset2.this.productGroups, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
                        for (String $item : (List<String>) items) {
                            listItemWriter.writeString($item);
                        }
                    }
                });
                writer.writeString(SportAsset2.$responseFields[7], SportAsset2.this.description);
                writer.writeString(SportAsset2.$responseFields[8], SportAsset2.this.startTime);
                writer.writeString(SportAsset2.$responseFields[9], SportAsset2.this.liveEventEnd);
                writer.writeString(SportAsset2.$responseFields[10], SportAsset2.this.endTime);
                writer.writeString(SportAsset2.$responseFields[11], SportAsset2.this.landscape);
                writer.writeString(SportAsset2.$responseFields[12], SportAsset2.this.category);
                writer.writeString(SportAsset2.$responseFields[13], SportAsset2.this.arena);
                // Same item-by-item string writing as productGroups, for entry 14.
                writer.writeList(SportAsset2.$responseFields[14], SportAsset2.this.commentators, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
                        for (String $item : (List<String>) items) {
                            listItemWriter.writeString($item);
                        }
                    }
                });
                // Each nested object is written through its own marshaller. When the object is
                // null, null is passed in place of a marshaller instead of dereferencing the
                // field.
                writer.writeObject(SportAsset2.$responseFields[15], SportAsset2.this.awayteam != null ? SportAsset2.this.awayteam.marshaller() : null);
                writer.writeObject(SportAsset2.$responseFields[16], SportAsset2.this.hometeam != null ? SportAsset2.this.hometeam.marshaller() : null);
                writer.writeObject(SportAsset2.$responseFields[17], SportAsset2.this.moreSportAssets != null ? SportAsset2.this.moreSportAssets.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        // Built once on first call and reused afterwards. Because the lists are held by reference,
        // a later change to a list passed to the constructor does not show in a string that is
        // already cached. The text begins with the label SportAsset rather than the class name.
        if ($toString == null) {
            $toString = "SportAsset{"
                    + "__typename=" + __typename + ", "
                    + "id=" + id + ", "
                    + "title=" + title + ", "
                    + "type=" + type + ", "
                    + "genre=" + genre + ", "
                    + "league=" + league + ", "
                    + "productGroups=" + productGroups + ", "
                    + "description=" + description + ", "
                    + "startTime=" + startTime + ", "
                    + "liveEventEnd=" + liveEventEnd + ", "
                    + "endTime=" + endTime + ", "
                    + "landscape=" + landscape + ", "
                    + "category=" + category + ", "
                    + "arena=" + arena + ", "
                    + "commentators=" + commentators + ", "
                    + "awayteam=" + awayteam + ", "
                    + "hometeam=" + hometeam + ", "
                    + "moreSportAssets=" + moreSportAssets
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance: equal without comparing fields.
        if (o == this) {
            return true;
        }
        // instanceof is false for a null o, so null falls through to false. __typename and id are
        // compared directly because the constructor guarantees they are non-null. Every other
        // field uses a null-aware test in which two nulls count as equal. The memo fields take no
        // part in the comparison.
        if (o instanceof SportAsset2) {
            SportAsset2 that = (SportAsset2) o;
            return (this.__typename.equals(that.__typename))
                    && (this.id.equals(that.id))
                    && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                    && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                    && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
                    && ((this.league == null) ? (that.league == null) : this.league.equals(that.league))
                    && ((this.productGroups == null) ? (that.productGroups == null) : this.productGroups.equals(that.productGroups))
                    && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                    && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
                    && ((this.liveEventEnd == null) ? (that.liveEventEnd == null) : this.liveEventEnd.equals(that.liveEventEnd))
                    && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
                    && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape))
                    && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
                    && ((this.arena == null) ? (that.arena == null) : this.arena.equals(that.arena))
                    && ((this.commentators == null) ? (that.commentators == null) : this.commentators.equals(that.commentators))
                    && ((this.awayteam == null) ? (that.awayteam == null) : this.awayteam.equals(that.awayteam))
                    && ((this.hometeam == null) ? (that.hometeam == null) : this.hometeam.equals(that.hometeam))
                    && ((this.moreSportAssets == null) ? (that.moreSportAssets == null) : this.moreSportAssets.equals(that.moreSportAssets));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computed once and then cached. Starting from h = 1, each step multiplies by 1000003 and
        // XORs in the next field's hash, using 0 for a null field; int overflow wraps silently,
        // which does no harm to a hash. The first step gives 1000003 ^ __typename.hashCode(), and
        // the next multiplies that by 1000003 before XORing in id. The fields are the same ones
        // equals compares, so equal objects get equal hashes.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.type == null) ? 0 : this.type.hashCode();
            h *= 1000003;
            h ^= (this.genre == null) ? 0 : this.genre.hashCode();
            h *= 1000003;
            h ^= (this.league == null) ? 0 : this.league.hashCode();
            h *= 1000003;
            h ^= (this.productGroups == null) ? 0 : this.productGroups.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
            h *= 1000003;
            h ^= (this.liveEventEnd == null) ? 0 : this.liveEventEnd.hashCode();
            h *= 1000003;
            h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
            h *= 1000003;
            h ^= (this.landscape == null) ? 0 : this.landscape.hashCode();
            h *= 1000003;
            h ^= (this.category == null) ? 0 : this.category.hashCode();
            h *= 1000003;
            h ^= (this.arena == null) ? 0 : this.arena.hashCode();
            h *= 1000003;
            h ^= (this.commentators == null) ? 0 : this.commentators.hashCode();
            h *= 1000003;
            h ^= (this.awayteam == null) ? 0 : this.awayteam.hashCode();
            h *= 1000003;
            h ^= (this.hometeam == null) ? 0 : this.hometeam.hashCode();
            h *= 1000003;
            h ^= (this.moreSportAssets == null) ? 0 : this.moreSportAssets.hashCode();
            // $hashCode is written before the flag. Because both fields are volatile, a thread
            // that sees the flag as true also sees the stored hash, never the default 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Away team of the asset: a required type name plus an optional logo and team name. It has the
     * same shape as Hometeam but is a separate class, so its equals never matches a Hometeam that
     * holds the same values.
     */
    public static final class Awayteam {
        /**
         * Field table used by index in both AwayteamMapper and the marshaller: 0 is __typename
         * (required), 1 is logo, 2 is teamname.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())
        };

        final String __typename;

        final String logo;

        final String teamname;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked for null; logo and teamname may be null.
         */
        public Awayteam(String __typename, String logo, String teamname) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.logo = logo;
            this.teamname = teamname;
        }

        /**
         * The GraphQL type name
         */
        public String __typename() {
            return this.__typename;
        }

        /**
         * The sports away team logo
         */
        public String logo() {
            return this.logo;
        }

        /**
         * The sports away team name
         */
        public String teamname() {
            return this.teamname;
        }

        /**
         * Writes the three fields in table order, each as a plain string.
         */
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(SportAsset2.Awayteam.$responseFields[0], SportAsset2.Awayteam.this.__typename);
                    writer.writeString(SportAsset2.Awayteam.$responseFields[1], SportAsset2.Awayteam.this.logo);
                    writer.writeString(SportAsset2.Awayteam.$responseFields[2], SportAsset2.Awayteam.this.teamname);
                }
            };
        }

        @Override
        public String toString() {
            // Cached on first call, like the outer class; the string begins with the label
            // Awayteam.
            if ($toString == null) {
                $toString = "Awayteam{"
                        + "__typename=" + __typename + ", "
                        + "logo=" + logo + ", "
                        + "teamname=" + teamname
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SportAsset2.Awayteam) {
                SportAsset2.Awayteam that = (SportAsset2.Awayteam) o;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. logo and teamname each match when both are null or both are equal.
                return (this.__typename.equals(that.__typename))
                        && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
                        && ((this.teamname == null) ? (that.teamname == null) : this.teamname.equals(that.teamname));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as the outer class, over three fields. For example, a __typename whose
            // hash is 65 gives 1000003 ^ 65 = 999938 after the first step. A null logo then
            // contributes only the multiplication by 1000003, since XOR with 0 changes nothing.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.logo == null) ? 0 : this.logo.hashCode();
                h *= 1000003;
                h ^= (this.teamname == null) ? 0 : this.teamname.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three fields by table position and builds an Awayteam. If the reader returns a
         * null __typename, the constructor fails and this map call fails with it.
         */
        public static final class AwayteamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportAsset2.Awayteam> {
            @Override
            public SportAsset2.Awayteam map(com.apollographql.apollo.api.ResponseReader reader) {
                final String __typename = reader.readString(SportAsset2.Awayteam.$responseFields[0]);
                final String logo = reader.readString(SportAsset2.Awayteam.$responseFields[1]);
                final String teamname = reader.readString(SportAsset2.Awayteam.$responseFields[2]);
                return new SportAsset2.Awayteam(__typename, logo, teamname);
            }
        }
    }

    /**
     * Home team of the asset, with the same fields and rules as Awayteam. As a separate class, its
     * equals never matches an Awayteam.
     */
    public static final class Hometeam {
        /**
         * Table indices: 0 is __typename (required), 1 is logo, 2 is teamname, shared by
         * HometeamMapper and the marshaller.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("teamname", "teamname", null, true, Collections.emptyList())
        };

        final String __typename;

        final String logo;

        final String teamname;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is checked for null; the other two fields may be null.
         */
        public Hometeam(String __typename, String logo, String teamname) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.logo = logo;
            this.teamname = teamname;
        }

        /**
         * The GraphQL type name
         */
        public String __typename() {
            return this.__typename;
        }

        /**
         * The sports home team logo
         */
        public String logo() {
            return this.logo;
        }

        /**
         * The sports home team name
         */
        public String teamname() {
            return this.teamname;
        }

        /**
         * Writes the three fields in table order, each as a plain string.
         */
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(SportAsset2.Hometeam.$responseFields[0], SportAsset2.Hometeam.this.__typename);
                    writer.writeString(SportAsset2.Hometeam.$responseFields[1], SportAsset2.Hometeam.this.logo);
                    writer.writeString(SportAsset2.Hometeam.$responseFields[2], SportAsset2.Hometeam.this.teamname);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Hometeam{"
                        + "__typename=" + __typename + ", "
                        + "logo=" + logo + ", "
                        + "teamname=" + teamname
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SportAsset2.Hometeam) {
                SportAsset2.Hometeam that = (SportAsset2.Hometeam) o;
                return (this.__typename.equals(that.__typename))
                        && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
                        && ((this.teamname == null) ? (that.teamname == null) : this.teamname.equals(that.teamname));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR hash as Awayteam. Equal field values therefore give the same
            // number in both classes, but equals still keeps the two classes apart.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.logo == null) ? 0 : this.logo.hashCode();
                h *= 1000003;
                h ^= (this.teamname == null) ? 0 : this.teamname.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the fields by index and builds a Hometeam; a null __typename makes construction
         * fail.
         */
        public static final class HometeamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportAsset2.Hometeam> {
            @Override
            public SportAsset2.Hometeam map(com.apollographql.apollo.api.ResponseReader reader) {
                final String __typename = reader.readString(SportAsset2.Hometeam.$responseFields[0]);
                final String logo = reader.readString(SportAsset2.Hometeam.$responseFields[1]);
                final String teamname = reader.readString(SportAsset2.Hometeam.$responseFields[2]);
                return new SportAsset2.Hometeam(__typename, logo, teamname);
            }
        }
    }

    public static final class MoreSportAssets {
        /**
         * Entry 2 is a list field whose items are objects, each mapped by Asset.AssetMapper and
         * written by Asset's marshaller.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forList("assets", "assets", null, true, Collections.emptyList())
        };

        final String __typename;

        final String title;

        @Deprecated
        final List<Asset> assets;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public MoreSportAssets(String __typename, String title,
                        @Deprecated List<Asset> assets) {
            // Only __typename is required; title and the assets list may be null.
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.title = title;
            this.assets = assets;
        }

        /**
         * The GraphQL type name
         */
        public String __typename() {
            return this.__typename;
        }

        /**
         * The title of this asset group
         */
        public String title() {
            return this.title;
        }

        /**
         * The assets that are related
         */
        @Deprecated
        public List<Asset> assets() {
            return this.assets;
        }

        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(SportAsset2.MoreSportAssets.$responseFields[0], SportAsset2.MoreSportAssets.this.__typename);
                    writer.writeString(SportAsset2.MoreSportAssets.$responseFields[1], SportAsset2.MoreSportAssets.this.title);
                    // Each list item is written as an object through that Asset's own marshaller.
                    // Items must be non-null, since each one is dereferenced to get its
                    // marshaller.
                    writer.writeList(SportAsset2.MoreSportAssets.$responseFields[2], SportAsset2.MoreSportAssets.this.assets, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter listItemWriter) {
                            for (Asset $item : (List<Asset>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Cached on first call. The asset list is printed through its own toString, which
                // calls each Asset's toString in turn.
                $toString = "MoreSportAssets{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title + ", "
                        + "assets=" + assets
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SportAsset2.MoreSportAssets) {
                SportAsset2.MoreSportAssets that = (SportAsset2.MoreSportAssets) o;
                // The assets lists are compared with List.equals, so they match only when they
                // hold equal Asset objects in the same order.
                return (this.__typename.equals(that.__typename))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.assets == null) ? (that.assets == null) : this.assets.equals(that.assets));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same hash scheme as above, over __typename, title and the assets list.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.assets == null) ? 0 : this.assets.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one AssetMapper, created with this mapper and reused for every list item of every
         * map call.
         */
        public static final class MoreSportAssetsMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportAsset2.MoreSportAssets> {
            final Asset.AssetMapper assetFieldMapper = new Asset.AssetMapper();

            @Override
            public SportAsset2.MoreSportAssets map(com.apollographql.apollo.api.ResponseReader reader) {
                final String __typename = reader.readString(SportAsset2.MoreSportAssets.$responseFields[0]);
                final String title = reader.readString(SportAsset2.MoreSportAssets.$responseFields[1]);
                // For each list item, readObject hands a nested reader to the shared
                // assetFieldMapper, so every entry becomes a full Asset including its fragments.
                final List<Asset> assets = reader.readList(SportAsset2.MoreSportAssets.$responseFields[2], new com.apollographql.apollo.api.ResponseReader.ListReader<Asset>() {
                    @Override
                    public Asset read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Asset>() {
                            @Override
                            public Asset read(com.apollographql.apollo.api.ResponseReader reader) {
                                return assetFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new SportAsset2.MoreSportAssets(__typename, title, assets);
            }
        }
    }

    /**
     * One entry of moreSportAssets.assets: its type name plus a Fragments holder carrying the
     * RelatedSportAsset2 read through the fragment spread.
     */
    public static final class Asset {
        /**
         * Entry 1 is a fragment field, keyed by __typename and carrying the type condition Asset.
         * It holds no value of its own. It lets readConditional pass the object's type to the
         * mapper so that the fragment fields are read from the same object.
         */
        static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
                com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null for either makes construction fail.
         */
        public Asset(String __typename, Fragments fragments) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * The GraphQL type name
         */
        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then has the fragments write their own fields into the same writer.
         * The fragment's fields therefore appear directly on the asset object, not nested under a
         * separate key.
         */
        public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                    writer.writeString(SportAsset2.Asset.$responseFields[0], SportAsset2.Asset.this.__typename);
                    SportAsset2.Asset.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Asset{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SportAsset2.Asset) {
                SportAsset2.Asset that = (SportAsset2.Asset) o;
                // fragments is compared directly because the constructor guarantees it is
                // non-null.
                return (this.__typename.equals(that.__typename))
                        && (this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Holds one FragmentsMapper, reused for every asset this mapper reads.
         */
        public static final class AssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportAsset2.Asset> {
            final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            @Override
            public SportAsset2.Asset map(com.apollographql.apollo.api.ResponseReader reader) {
                final String __typename = reader.readString(SportAsset2.Asset.$responseFields[0]);
                // readConditional calls back with the object's type name as conditionalType and
                // with the same reader. FragmentsMapper uses that name to decide which fragment to
                // map.
                final Fragments fragments = reader.readConditional(SportAsset2.Asset.$responseFields[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
                        return fragmentsFieldMapper.mapFragments(reader, conditionalType);
                    }
                });
                return new SportAsset2.Asset(__typename, fragments);
            }
        }

        /**
         * Holder for the fragment spreads applied to an Asset; here the only one is
         * RelatedSportAsset2, which is required.
         */
        public static final class Fragments {
            final RelatedSportAsset2 relatedSportAsset;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(RelatedSportAsset2 relatedSportAsset) {
                // Construction fails when no RelatedSportAsset2 was mapped. Together with
                // mapFragments, this makes a missing fragment fail early instead of leaving a null
                // inside.
                this.relatedSportAsset = com.apollographql.apollo.api.internal.Utils.checkNotNull(relatedSportAsset, "relatedSportAsset == null");
            }

            public RelatedSportAsset2 relatedSportAsset() {
                return this.relatedSportAsset;
            }

            /**
             * Delegates to RelatedSportAsset2's marshaller, which writes that fragment's fields
             * into the writer it is given.
             */
            public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
                return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
                        if (SportAsset2.Asset.Fragments.this.relatedSportAsset != null) {
                            SportAsset2.Asset.Fragments.this.relatedSportAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "relatedSportAsset=" + relatedSportAsset
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SportAsset2.Asset.Fragments) {
                    SportAsset2.Asset.Fragments that = (SportAsset2.Asset.Fragments) o;
                    // Equality and the hash below rest only on the wrapped fragment.
                    return (this.relatedSportAsset.equals(that.relatedSportAsset));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.relatedSportAsset.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Holds one RelatedSportAsset2 mapper, reused for every conditional read.
             */
            public static final class FragmentsMapper {
                final RelatedSportAsset2.RelatedSportAssetMapper relatedSportAssetFieldMapper = new RelatedSportAsset2.RelatedSportAssetMapper();

                /**
                 * Returns Object and declares IOException, but it only delegates to mapFragments,
                 * which throws no checked exception.
                 */
                public Object map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) throws IOException {
                    return mapFragments(reader, conditionalType);
                }

                /**
                 * Maps the fragment only when conditionalType appears in
                 * RelatedSportAsset2.POSSIBLE_TYPES. Otherwise relatedSportAsset stays null, and
                 * the checkNotNull in the return statement makes the whole read fail. For example,
                 * a type name found in that list is mapped from the current reader, while a name
                 * missing from it throws instead of yielding an empty Fragments.
                 */
                public Fragments mapFragments(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
                    RelatedSportAsset2 relatedSportAsset = null;
                    if (RelatedSportAsset2.POSSIBLE_TYPES.contains(conditionalType)) {
                        relatedSportAsset = relatedSportAssetFieldMapper.map(reader);
                    }
                    return new Fragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(relatedSportAsset, "relatedSportAsset == null"));
                }
            }
        }
    }

    /**
     * Entry point for reading a whole SportAsset from a response. It holds one mapper for each
     * nested object type, created once with it and reused across map calls.
     */
    public static final class SportAssetMapper implements com.apollographql.apollo.api.ResponseFieldMapper<SportAsset2> {
        final Awayteam.AwayteamMapper awayteamFieldMapper = new Awayteam.AwayteamMapper();

        final Hometeam.HometeamMapper hometeamFieldMapper = new Hometeam.HometeamMapper();

        final MoreSportAssets.MoreSportAssetsMapper moreSportAssetsFieldMapper = new MoreSportAssets.MoreSportAssetsMapper();

        @Override
        public SportAsset2 map(com.apollographql.apollo.api.ResponseReader reader) {
            // Fields are read by table index in the same order the marshaller writes them. Each
            // index must point at the entry that matches the variable it fills.
            final String __typename = reader.readString(SportAsset2.$responseFields[0]);
            // readCustomType returns Object, and the result is cast to String. A value of any
            // other type from the ID scalar handling would throw ClassCastException here.
            final String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) SportAsset2.$responseFields[1]);
            final String title = reader.readString(SportAsset2.$responseFields[2]);
            final String type = reader.readString(SportAsset2.$responseFields[3]);
            final String genre = reader.readString(SportAsset2.$responseFields[4]);
            final String league = reader.readString(SportAsset2.$responseFields[5]);
            // Each list item is read as a string; commentators below uses the same callback.
            final List<String> productGroups = reader.readList(SportAsset2.$responseFields[6], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
                @Override
                public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            final String description = reader.readString(SportAsset2.$responseFields[7]);
            final String startTime = reader.readString(SportAsset2.$responseFields[8]);
            final String liveEventEnd = reader.readString(SportAsset2.$responseFields[9]);
            final String endTime = reader.readString(SportAsset2.$responseFields[10]);
            final String landscape = reader.readString(SportAsset2.$responseFields[11]);
            final String category = reader.readString(SportAsset2.$responseFields[12]);
            final String arena = reader.readString(SportAsset2.$responseFields[13]);
            final List<String> commentators = reader.readList(SportAsset2.$responseFields[14], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
                @Override
                public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // Each nested object is mapped by the matching held mapper through an ObjectReader
            // callback; hometeam and moreSportAssets follow the same pattern.
            final Awayteam awayteam = reader.readObject(SportAsset2.$responseFields[15], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Awayteam>() {
                @Override
                public Awayteam read(com.apollographql.apollo.api.ResponseReader reader) {
                    return awayteamFieldMapper.map(reader);
                }
            });
            final Hometeam hometeam = reader.readObject(SportAsset2.$responseFields[16], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Hometeam>() {
                @Override
                public Hometeam read(com.apollographql.apollo.api.ResponseReader reader) {
                    return hometeamFieldMapper.map(reader);
                }
            });
            final MoreSportAssets moreSportAssets = reader.readObject(SportAsset2.$responseFields[17], new com.apollographql.apollo.api.ResponseReader.ObjectReader<MoreSportAssets>() {
                @Override
                public MoreSportAssets read(com.apollographql.apollo.api.ResponseReader reader) {
                    return moreSportAssetsFieldMapper.map(reader);
                }
            });
            // The constructor enforces a non-null __typename and id, so a response lacking either
            // fails here rather than producing a partial object.
            return new SportAsset2(__typename, id, title, type, genre, league, productGroups, description, startTime, liveEventEnd, endTime, landscape, category, arena, commentators, awayteam, hometeam, moreSportAssets);
        }
    }
}
