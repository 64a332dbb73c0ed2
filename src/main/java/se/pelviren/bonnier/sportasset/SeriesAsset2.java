/*
 * Models a GraphQL fragment on type Series as an immutable value and converts it to and from
 * Apollo response data. The nested Mapper reads a response through ResponseReader one field at a
 * time. It hands the imdb, suggestedEpisode and seasons objects to the Imdb2, SuggestedEpisode and
 * Season mappers, then builds the value through the constructor, which rejects a null __typename
 * or id. marshaller() writes the same sixteen fields back out through a ResponseWriter in the same
 * order. Both directions find fields by their position in the static $responseFields array, so
 * that array, FRAGMENT_DEFINITION, the reader and the writer must all list the fields in one
 * order. Season and SuggestedEpisode keep their data in a Fragments holder filled from a
 * type-conditioned fragment read, and each of these value types caches its toString and hashCode
 * after the first call.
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
import java.util.List;
import se.pelviren.bonnier.graphql.type2.ScalarType;

/**
 * Instances never change after construction apart from the cached toString and hash fields; list
 * arguments are kept by reference, not copied.
 */
public final class SeriesAsset2 {
    /**
     * GraphQL text of the fragment, with its selections in the same order as $responseFields. The
     * spreads ...EpisodeAsset and ...SeasonInfo name fragments defined elsewhere, and GraphQL
     * requires every spread fragment to be defined in the same request document, so any request
     * that sends this text must also send those definitions.
     */
    public static final String FRAGMENT_DEFINITION = "fragment SeriesAsset on Series {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  landscape\n" +
            "  genre\n" +
            "  description\n" +
            "  year\n" +
            "  actors\n" +
            "  poster\n" +
            "  category\n" +
            "  imdb {\n" +
            "    __typename\n" +
            "    rating\n" +
            "    ratingCount\n" +
            "    url\n" +
            "  }\n" +
            "  parentalGuidance\n" +
            "  suggestedEpisode {\n" +
            "    __typename\n" +
            "    ...EpisodeAsset\n" +
            "  }\n" +
            "  seasons {\n" +
            "    __typename\n" +
            "    ...SeasonInfo\n" +
            "  }\n" +
            "  favorite\n" +
            "  type\n" +
            "}";

    /**
     * Field descriptors shared by marshaller() and Mapper.map(), which both index them by
     * position: 0 is __typename, 1 is id, and so on up to 15 for type. Only the first two are
     * built with optional set to false, which matches the two null checks in the constructor.
     * Inserting or reordering an entry shifts every later index in both methods.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, ScalarType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList()),
            ResponseField.forString("landscape", "landscape", null, true, Collections.emptyList()),
            ResponseField.forString("genre", "genre", null, true, Collections.emptyList()),
            ResponseField.forString("description", "description", null, true, Collections.emptyList()),
            ResponseField.forInt("year", "year", null, true, Collections.emptyList()),
            ResponseField.forList("actors", "actors", null, true, Collections.emptyList()),
            ResponseField.forString("poster", "poster", null, true, Collections.emptyList()),
            ResponseField.forString("category", "category", null, true, Collections.emptyList()),
            ResponseField.forObject("imdb", "imdb", null, true, Collections.emptyList()),
            ResponseField.forString("parentalGuidance", "parentalGuidance", null, true, Collections.emptyList()),
            ResponseField.forObject("suggestedEpisode", "suggestedEpisode", null, true, Collections.emptyList()),
            ResponseField.forList("seasons", "seasons", null, true, Collections.emptyList()),
            ResponseField.forBoolean("favorite", "favorite", null, true, Collections.emptyList()),
            ResponseField.forString("type", "type", null, true, Collections.emptyList())
    };

    /**
     * Type names this fragment applies to; the list holds only "Series" and is unmodifiable, so
     * callers cannot add to it.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"Series"}));

    /**
     * Never null: the constructor enforces it, and equals() and hashCode() call methods on it
     * without a null check.
     */
    final String __typename;

    /**
     * Also never null, for the same reason as __typename; it is read and written as the ID custom
     * scalar, not as a plain string.
     */
    final String id;

    final String title;

    @Deprecated
    final String landscape;

    final String genre;

    final String description;

    /**
     * Boxed so that an absent year can be null; it is written with writeInt and read with readInt
     * at index 6.
     */
    final Integer year;

    /**
     * equals() and hashCode() use the list's own element-by-element comparison, so two different
     * List objects with equal elements in the same order match.
     */
    final List<String> actors;

    @Deprecated
    final String poster;

    final String category;

    /**
     * Nested object at index 10, built by Imdb2.Mapper when reading and written through Imdb2's
     * own marshaller.
     */
    final Imdb2 imdb;

    final String parentalGuidance;

    final SuggestedEpisode suggestedEpisode;

    /**
     * Each element is a Season whose data is held in its Fragments; the list is read and written
     * element by element at index 13.
     */
    @Deprecated
    final List<Season> seasons;

    final Boolean favorite;

    final String type;

    /**
     * Built lazily by toString(); it is transient so serialization skips it, and volatile so a
     * value set by one thread is visible to the others.
     */
    private transient volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written, as hashCode() shows.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are validated: Utils.checkNotNull rejects a null value and throws
     * with the given message. Every other argument may be null and is stored unchanged.
     */
    public SeriesAsset2(String __typename, String id, String title, @Deprecated String landscape, String genre, String description, Integer year, List<String> actors, @Deprecated String poster, String category, Imdb2 imdb, String parentalGuidance, SuggestedEpisode suggestedEpisode, @Deprecated List<Season> seasons, Boolean favorite, String type) {
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.landscape = landscape;
        this.genre = genre;
        this.description = description;
        this.year = year;
        this.actors = actors;
        this.poster = poster;
        this.category = category;
        this.imdb = imdb;
        this.parentalGuidance = parentalGuidance;
        this.suggestedEpisode = suggestedEpisode;
        this.seasons = seasons;
        this.favorite = favorite;
        this.type = type;
    }

    public String __typename() {
        return this.__typename;
    }

    public String id() {
        return this.id;
    }

    public String title() {
        return this.title;
    }

    @Deprecated
    public String landscape() {
        return this.landscape;
    }

    public String genre() {
        return this.genre;
    }

    public String description() {
        return this.description;
    }

    public Integer year() {
        return this.year;
    }

    public List<String> actors() {
        return this.actors;
    }

    @Deprecated
    public String poster() {
        return this.poster;
    }

    public String category() {
        return this.category;
    }

    public Imdb2 imdb() {
        return this.imdb;
    }

    public String parentalGuidance() {
        return this.parentalGuidance;
    }

    public SuggestedEpisode suggestedEpisode() {
        return this.suggestedEpisode;
    }

    @Deprecated
    public List<Season> seasons() {
        return this.seasons;
    }

    public Boolean favorite() {
        return this.favorite;
    }

    public String type() {
        return this.type;
    }

    /**
     * Returns a new marshaller tied to this instance. Each marshal call writes all sixteen fields
     * to the writer in $responseFields order, and nested objects write themselves through their
     * own marshaller().
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // Index 0 is always written first; the constructor has already ensured the value
                // is non-null.
                writer.writeString(SeriesAsset2.$responseFields[0], SeriesAsset2.this.__typename);
                // Entry 1 was built with ScalarType.ID, so it is cast to CustomTypeField here and in
                // Mapper.map().
                writer.writeCustom((ResponseField.CustomTypeField) SeriesAsset2.$responseFields[1], (Object) SeriesAsset2.this.id);
                writer.writeString(SeriesAsset2.$responseFields[2], SeriesAsset2.this.title);
                writer.writeString(SeriesAsset2.$responseFields[3], SeriesAsset2.this.landscape);
                writer.writeString(SeriesAsset2.$responseFields[4], SeriesAsset2.this.genre);
                writer.writeString(SeriesAsset2.$responseFields[5], SeriesAsset2.this.description);
                writer.writeInt(SeriesAsset2.$responseFields[6], SeriesAsset2.this.year);
                // The writer passes the list back as a raw List, which the ListWriter casts before
                // writing each actor as a string item.
                writer.writeList(SeriesAsset2.$responseFields[7], SeriesAsset2.this.actors, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String $item : (List<String>) list)
                            listItemWriter.writeString($item);
                    }
                });
                writer.writeString(SeriesAsset2.$responseFields[8], SeriesAsset2.this.poster);
                writer.writeString(SeriesAsset2.$responseFields[9], SeriesAsset2.this.category);
                // A null imdb is not skipped: writeObject is still called for index 10, but with a
                // null marshaller.
                writer.writeObject(SeriesAsset2.$responseFields[10], (SeriesAsset2.this.imdb != null) ? SeriesAsset2.this.imdb.marshaller() : null);
                writer.writeString(SeriesAsset2.$responseFields[11], SeriesAsset2.this.parentalGuidance);
                // Same pattern as imdb. A non-null SuggestedEpisode writes its __typename and then
                // the episode fragment fields.
                writer.writeObject(SeriesAsset2.$responseFields[12], (SeriesAsset2.this.suggestedEpisode != null) ? SeriesAsset2.this.suggestedEpisode.marshaller() : null);
                // Each Season writes itself as a list item object through its marshaller, which
                // emits __typename followed by the SeasonInfo fields.
                writer.writeList(SeriesAsset2.$responseFields[13], SeriesAsset2.this.seasons, new ResponseWriter.ListWriter() {
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (SeriesAsset2.Season $item : (List<SeriesAsset2.Season>) list)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                writer.writeBoolean(SeriesAsset2.$responseFields[14], SeriesAsset2.this.favorite);
                writer.writeString(SeriesAsset2.$responseFields[15], SeriesAsset2.this.type);
            }
        };
    }

    public String toString() {
        // Built once and then reused, and the printed prefix is "SeriesAsset". Two threads may
        // both build it at the same time, but all fields are final, so both produce equal strings.
        if (this.$toString == null)
            this.$toString = "SeriesAsset{__typename=" + this.__typename + ", id=" + this.id + ", title=" + this.title + ", landscape=" + this.landscape + ", genre=" + this.genre + ", description=" + this.description + ", year=" + this.year + ", actors=" + this.actors + ", poster=" + this.poster + ", category=" + this.category + ", imdb=" + this.imdb + ", parentalGuidance=" + this.parentalGuidance + ", suggestedEpisode=" + this.suggestedEpisode + ", seasons=" + this.seasons + ", favorite=" + this.favorite + ", type=" + this.type + "}";
        return this.$toString;
    }

    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof SeriesAsset2) {
            SeriesAsset2 that = (SeriesAsset2) o;
            // __typename and id are compared directly because the constructor guarantees they are
            // non-null. Every other field counts as equal when both sides are null or when its
            // equals() returns true; nested objects use their own equals().
            return (this.__typename.equals(that.__typename) && this.id.equals(that.id) && ((this.title == null) ? (that.title == null) : this.title.equals(that.title)) && ((this.landscape == null) ? (that.landscape == null) : this.landscape.equals(that.landscape)) && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre)) && ((this.description == null) ? (that.description == null) : this.description.equals(that.description)) && ((this.year == null) ? (that.year == null) : this.year.equals(that.year)) && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors)) && ((this.poster == null) ? (that.poster == null) : this.poster.equals(that.poster)) && ((this.category == null) ? (that.category == null) : this.category.equals(that.category)) && ((this.imdb == null) ? (that.imdb == null) : this.imdb.equals(that.imdb)) && ((this.parentalGuidance == null) ? (that.parentalGuidance == null) : this.parentalGuidance.equals(that.parentalGuidance)) && ((this.suggestedEpisode == null) ? (that.suggestedEpisode == null) : this.suggestedEpisode.equals(that.suggestedEpisode)) && ((this.seasons == null) ? (that.seasons == null) : this.seasons.equals(that.seasons)) && ((this.favorite == null) ? (that.favorite == null) : this.favorite.equals(that.favorite)) && ((this.type == null) ? (that.type == null) : this.type.equals(that.type)));
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields in declaration order: the running value is multiplied by 1000003 and
        // then XORed with the field's hash, using 0 for a null field. int overflow wraps, as Java
        // defines it, so the result stays deterministic. For example, the first step turns h = 1
        // into 1000003 before XORing in the hash of __typename, and each later null field only
        // multiplies and XORs 0.
        if (!this.$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= (this.title == null) ? 0 : this.title.hashCode();
            h *= 1000003;
            h ^= (this.landscape == null) ? 0 : this.landscape.hashCode();
            h *= 1000003;
            h ^= (this.genre == null) ? 0 : this.genre.hashCode();
            h *= 1000003;
            h ^= (this.description == null) ? 0 : this.description.hashCode();
            h *= 1000003;
            h ^= (this.year == null) ? 0 : this.year.hashCode();
            h *= 1000003;
            h ^= (this.actors == null) ? 0 : this.actors.hashCode();
            h *= 1000003;
            h ^= (this.poster == null) ? 0 : this.poster.hashCode();
            h *= 1000003;
            h ^= (this.category == null) ? 0 : this.category.hashCode();
            h *= 1000003;
            h ^= (this.imdb == null) ? 0 : this.imdb.hashCode();
            h *= 1000003;
            h ^= (this.parentalGuidance == null) ? 0 : this.parentalGuidance.hashCode();
            h *= 1000003;
            h ^= (this.suggestedEpisode == null) ? 0 : this.suggestedEpisode.hashCode();
            h *= 1000003;
            h ^= (this.seasons == null) ? 0 : this.seasons.hashCode();
            h *= 1000003;
            h ^= (this.favorite == null) ? 0 : this.favorite.hashCode();
            h *= 1000003;
            h ^= (this.type == null) ? 0 : this.type.hashCode();
            // The hash is stored before the flag is set, so under volatile ordering any thread
            // that sees the flag as true also sees the finished value.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * One element of seasons: the object's __typename plus a Fragments holder with the SeasonInfo
     * data read from that same object.
     */
    public static final class Season {
        /**
         * Index 0 reads __typename. Index 1 is a fragment entry conditioned on type "Season";
         * Mapper.map() passes it to readConditional, which calls the callback with a type name as
         * conditionalType.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Season"}))
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments go through Utils.checkNotNull. equals() and hashCode() dereference them without a null
         * check.
         */
        public Season(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then lets the fragments marshaller write the SeasonInfo fields
         * into the same writer, so they sit on the same level as __typename rather than under a
         * separate key.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SeriesAsset2.Season.$responseFields[0], SeriesAsset2.Season.this.__typename);
                    SeriesAsset2.Season.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "Season{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Season) {
                Season that = (Season) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

        /**
         * Uses the same multiply-then-XOR scheme as the outer hashCode, over two fields the
         * constructor keeps non-null.
         */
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

        /**
         * Reads one Season from the reader for one list element. The fragments mapper is created
         * once per Mapper and reused on every call.
         */
        public static final class Mapper implements ResponseFieldMapper<Season> {
            final SeriesAsset2.Season.Fragments.Mapper fragmentsFieldMapper = new SeriesAsset2.Season.Fragments.Mapper();

            public SeriesAsset2.Season map(ResponseReader reader) {
                String __typename = reader.readString(SeriesAsset2.Season.$responseFields[0]);
                // The callback passes conditionalType on to Fragments.Mapper, which reads
                // SeasonInfo only when the type matches. If readConditional returns null, the
                // Season constructor on the next step throws.
                SeriesAsset2.Season.Fragments fragments = reader.readConditional(SeriesAsset2.Season.$responseFields[1], new ResponseReader.ConditionalTypeReader<SeriesAsset2.Season.Fragments>() {
                    public SeriesAsset2.Season.Fragments read(String conditionalType, ResponseReader reader) {
                        return SeriesAsset2.Season.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new SeriesAsset2.Season(__typename, fragments);
            }
        }

        /**
         * Holds the SeasonInfo fragment data. The constructor rejects null, so equals() and
         * hashCode() use seasonInfo without checking it.
         */
        public static final class Fragments {
            final SeasonInfo seasonInfo;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(SeasonInfo seasonInfo) {
                this.seasonInfo = Utils.checkNotNull(seasonInfo, "seasonInfo == null");
            }

            public SeasonInfo seasonInfo() {
                return this.seasonInfo;
            }

            /**
             * Hands the caller's writer straight to SeasonInfo's marshaller and adds no fields of
             * its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        SeasonInfo seasonInfo = SeriesAsset2.Season.Fragments.this.seasonInfo;
                        if (seasonInfo != null) {
                            seasonInfo.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{seasonInfo=" + this.seasonInfo + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.seasonInfo.equals(that.seasonInfo);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.seasonInfo.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Turns a conditional type name into a Fragments value; its SeasonInfo mapper is
             * created once per instance.
             */
            public static final class Mapper {
                final SeasonInfo.SeasonInfoMapper seasonInfoFieldMapper = new SeasonInfo.SeasonInfoMapper();

                public SeriesAsset2.Season.Fragments map(ResponseReader reader, String conditionalType) {
                    // SeasonInfo's mapper runs only when conditionalType is listed in
                    // SeasonInfo.POSSIBLE_TYPES; otherwise nothing is read from the reader.
                    SeasonInfo seasonInfo = (SeasonInfo.POSSIBLE_TYPES.contains(conditionalType)) ? this.seasonInfoFieldMapper.map(reader) : null;
                    // A null seasonInfo gets the same Utils.checkNotNull check as the constructor, with the same
                    // message.
                    return new SeriesAsset2.Season.Fragments(Utils.checkNotNull(seasonInfo, "seasonInfo == null"));
                }
            }
        }
    }

    /**
     * Same shape as Season, except that its fragment entry is conditioned on type "Asset" and its
     * Fragments holds EpisodeAsset2 data.
     */
    public static final class SuggestedEpisode {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"Asset"}))
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments must be non-null, because equals() and hashCode() call methods on them
         * directly.
         */
        public SuggestedEpisode(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename first, then the EpisodeAsset2 fields through the same writer, so they
         * sit on the same level as __typename.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SeriesAsset2.SuggestedEpisode.$responseFields[0], SeriesAsset2.SuggestedEpisode.this.__typename);
                    SeriesAsset2.SuggestedEpisode.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if (this.$toString == null)
                this.$toString = "SuggestedEpisode{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof SuggestedEpisode) {
                SuggestedEpisode that = (SuggestedEpisode) o;
                return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
            }
            return false;
        }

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

        public static final class Mapper implements ResponseFieldMapper<SuggestedEpisode> {
            final SeriesAsset2.SuggestedEpisode.Fragments.Mapper fragmentsFieldMapper = new SeriesAsset2.SuggestedEpisode.Fragments.Mapper();

            /**
             * Reads __typename and then the conditional fragment. A null fragments result makes
             * the constructor on the last step throw.
             */
            public SeriesAsset2.SuggestedEpisode map(ResponseReader reader) {
                String __typename = reader.readString(SeriesAsset2.SuggestedEpisode.$responseFields[0]);
                SeriesAsset2.SuggestedEpisode.Fragments fragments = reader.readConditional(SeriesAsset2.SuggestedEpisode.$responseFields[1], new ResponseReader.ConditionalTypeReader<SeriesAsset2.SuggestedEpisode.Fragments>() {
                    public SeriesAsset2.SuggestedEpisode.Fragments read(String conditionalType, ResponseReader reader) {
                        return SeriesAsset2.SuggestedEpisode.Mapper.this.fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new SeriesAsset2.SuggestedEpisode(__typename, fragments);
            }
        }

        /**
         * Holds the EpisodeAsset2 fragment data. It is non-null after construction, which equals()
         * and hashCode() rely on.
         */
        public static final class Fragments {
            final EpisodeAsset2 episodeAsset;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(EpisodeAsset2 episodeAsset) {
                this.episodeAsset = Utils.checkNotNull(episodeAsset, "episodeAsset == null");
            }

            public EpisodeAsset2 episodeAsset() {
                return this.episodeAsset;
            }

            /**
             * Hands the caller's writer straight to EpisodeAsset2's marshaller and adds no fields
             * of its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        EpisodeAsset2 episodeAsset = SeriesAsset2.SuggestedEpisode.Fragments.this.episodeAsset;
                        if (episodeAsset != null) {
                            episodeAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{episodeAsset=" + this.episodeAsset + "}";
                return this.$toString;
            }

            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.episodeAsset.equals(that.episodeAsset);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.episodeAsset.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * Its EpisodeAsset2 mapper is created once per instance and reused for every
             * conditional read.
             */
            public static final class Mapper {
                final EpisodeAsset2.EpisodeAssetMapper episodeAssetFieldMapper = new EpisodeAsset2.EpisodeAssetMapper();

                public SeriesAsset2.SuggestedEpisode.Fragments map(ResponseReader reader, String conditionalType) {
                    // When the type is not in EpisodeAsset2.POSSIBLE_TYPES, null goes to Utils.checkNotNull with
                    // the message "episodeAsset == null".
                    EpisodeAsset2 episodeAsset = (EpisodeAsset2.POSSIBLE_TYPES.contains(conditionalType)) ? this.episodeAssetFieldMapper.map(reader) : null;
                    return new SeriesAsset2.SuggestedEpisode.Fragments(Utils.checkNotNull(episodeAsset, "episodeAsset == null"));
                }
            }
        }
    }

    /**
     * Rating data nested under imdb. Only __typename is required; rating, ratingCount and url may
     * each be null.
     */
    public static final class Imdb2 {
        /**
         * Both marshaller() and Mapper.map() follow this order: 0 __typename, 1 rating, 2
         * ratingCount, 3 url.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forDouble("rating", "rating", null, true, Collections.emptyList()),
                ResponseField.forInt("ratingCount", "ratingCount", null, true, Collections.emptyList()),
                ResponseField.forString("url", "url", null, true, Collections.emptyList())
        };

        final String __typename;

        final Double rating;

        final Integer ratingCount;

        final String url;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Imdb2(String __typename, Double rating, Integer ratingCount, String url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.rating = rating;
            this.ratingCount = ratingCount;
            this.url = url;
        }

        public String __typename() {
            return this.__typename;
        }

        public Double rating() {
            return this.rating;
        }

        public Integer ratingCount() {
            return this.ratingCount;
        }

        public String url() {
            return this.url;
        }

        /**
         * Writes the four fields in array order, with rating written as a double and ratingCount
         * as an int.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(SeriesAsset2.Imdb2.$responseFields[0], SeriesAsset2.Imdb2.this.__typename);
                    writer.writeDouble(SeriesAsset2.Imdb2.$responseFields[1], SeriesAsset2.Imdb2.this.rating);
                    writer.writeInt(SeriesAsset2.Imdb2.$responseFields[2], SeriesAsset2.Imdb2.this.ratingCount);
                    writer.writeString(SeriesAsset2.Imdb2.$responseFields[3], SeriesAsset2.Imdb2.this.url);
                }
            };
        }

        public String toString() {
            // Built once and cached like the outer toString, with the printed prefix "Imdb".
            if (this.$toString == null)
                this.$toString = "Imdb{__typename=" + this.__typename + ", rating=" + this.rating + ", ratingCount=" + this.ratingCount + ", url=" + this.url + "}";
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Imdb2) {
                Imdb2 that = (Imdb2) o;
                // __typename is compared directly and the other fields null-safely. rating uses
                // Double.equals, so two NaN ratings count as equal, while 0.0 and -0.0 do not.
                return (this.__typename.equals(that.__typename) && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating)) && ((this.ratingCount == null) ? (that.ratingCount == null) : this.ratingCount.equals(that.ratingCount)) && ((this.url == null) ? (that.url == null) : this.url.equals(that.url)));
            }
            return false;
        }

        public int hashCode() {
            // Folds the four fields with the same multiply-by-1000003-then-XOR step, using 0 for
            // each null field.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.rating == null) ? 0 : this.rating.hashCode();
                h *= 1000003;
                h ^= (this.ratingCount == null) ? 0 : this.ratingCount.hashCode();
                h *= 1000003;
                h ^= (this.url == null) ? 0 : this.url.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads rating with readDouble as a Double and ratingCount with readInt as an Integer, each
         * from its own $responseFields entry.
         */
        public static final class Mapper implements ResponseFieldMapper<Imdb2> {
            public SeriesAsset2.Imdb2 map(ResponseReader reader) {
                String __typename = reader.readString(SeriesAsset2.Imdb2.$responseFields[0]);
                Double rating = reader.readDouble(SeriesAsset2.Imdb2.$responseFields[1]);
                Integer ratingCount = reader.readInt(SeriesAsset2.Imdb2.$responseFields[2]);
                String url = reader.readString(SeriesAsset2.Imdb2.$responseFields[3]);
                // The constructor throws here if the response gave a null __typename.
                return new SeriesAsset2.Imdb2(__typename, rating, ratingCount, url);
            }
        }
    }

    /**
     * Entry point for reading a whole Series fragment. The three nested mappers are created once
     * per Mapper and reused by every map() call.
     */
    public static final class Mapper implements ResponseFieldMapper<SeriesAsset2> {
        final SeriesAsset2.Imdb2.Mapper imdbFieldMapper = new SeriesAsset2.Imdb2.Mapper();

        final SeriesAsset2.SuggestedEpisode.Mapper suggestedEpisodeFieldMapper = new SeriesAsset2.SuggestedEpisode.Mapper();

        final SeriesAsset2.Season.Mapper seasonFieldMapper = new SeriesAsset2.Season.Mapper();

        /**
         * Reads the sixteen fields in $responseFields order and passes them to the constructor,
         * which throws if __typename or id came back null.
         */
        public SeriesAsset2 map(ResponseReader reader) {
            String __typename = reader.readString(SeriesAsset2.$responseFields[0]);
            // The value is read through the custom-type path and then cast to String. If the
            // scalar adapter for ScalarType.ID returns any other type, this cast throws
            // ClassCastException.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) SeriesAsset2.$responseFields[1]);
            String title = reader.readString(SeriesAsset2.$responseFields[2]);
            String landscape = reader.readString(SeriesAsset2.$responseFields[3]);
            String genre = reader.readString(SeriesAsset2.$responseFields[4]);
            String description = reader.readString(SeriesAsset2.$responseFields[5]);
            Integer year = reader.readInt(SeriesAsset2.$responseFields[6]);
            // The reader supplies list items one at a time through the ListItemReader, and each
            // item is read as a string.
            List<String> actors = reader.readList(SeriesAsset2.$responseFields[7], new ResponseReader.ListReader<String>() {
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            String poster = reader.readString(SeriesAsset2.$responseFields[8]);
            String category = reader.readString(SeriesAsset2.$responseFields[9]);
            // readObject passes a reader for the nested imdb object to the shared Imdb2.Mapper.
            SeriesAsset2.Imdb2 imdb = reader.readObject(SeriesAsset2.$responseFields[10], new ResponseReader.ObjectReader<SeriesAsset2.Imdb2>() {
                public SeriesAsset2.Imdb2 read(ResponseReader reader) {
                    return SeriesAsset2.Mapper.this.imdbFieldMapper.map(reader);
                }
            });
            String parentalGuidance = reader.readString(SeriesAsset2.$responseFields[11]);
            SeriesAsset2.SuggestedEpisode suggestedEpisode = reader.readObject(SeriesAsset2.$responseFields[12], new ResponseReader.ObjectReader<SeriesAsset2.SuggestedEpisode>() {
                public SeriesAsset2.SuggestedEpisode read(ResponseReader reader) {
                    return SeriesAsset2.Mapper.this.suggestedEpisodeFieldMapper.map(reader);
                }
            });
            // Uses two levels of callbacks: the ListReader is called once per element, and
            // readObject then gives Season.Mapper a reader for that element's object.
            List<SeriesAsset2.Season> seasons = reader.readList(SeriesAsset2.$responseFields[13], new ResponseReader.ListReader<SeriesAsset2.Season>() {
                public SeriesAsset2.Season read(ResponseReader.ListItemReader listItemReader) {
                    return (SeriesAsset2.Season) listItemReader.readObject(new ResponseReader.ObjectReader<SeriesAsset2.Season>() {
                        public SeriesAsset2.Season read(ResponseReader reader) {
                            return SeriesAsset2.Mapper.this.seasonFieldMapper.map(reader);
                        }
                    });
                }
            });
            Boolean favorite = reader.readBoolean(SeriesAsset2.$responseFields[14]);
            String type = reader.readString(SeriesAsset2.$responseFields[15]);
            // Arguments must follow the constructor's parameter order. Several neighbouring
            // parameters are all String, so swapping two of them still compiles but stores the
            // values in the wrong fields.
            return new SeriesAsset2(__typename, id, title, landscape, genre, description, year, actors, poster, category, imdb, parentalGuidance, suggestedEpisode, seasons, favorite, type);
        }
    }
}
