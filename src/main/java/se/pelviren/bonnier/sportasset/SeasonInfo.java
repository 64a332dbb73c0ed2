/*
 * Maps a GraphQL Season selection to and from an immutable value object: the season's scalar
 * fields plus a list of episodes, each of which wraps an EpisodeAsset2 fragment. SeasonInfoMapper
 * reads a response through a ResponseReader. It delegates each list item to EpisodeMapper, which
 * hands the resolved type to FragmentsMapper and then to EpisodeAsset2.EpisodeAssetMapper.
 * marshaller() walks the same tree the other way, writing each field back through a
 * ResponseWriter. Reading and writing both address fields by their index in $responseFields. Each
 * class caches its toString and hashCode results lazily in transient volatile fields.
 */
package se.pelviren.bonnier.sportasset;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SeasonInfo {
    /**
     * The episodes selection passes the query variable $pageSize through and spreads the
     * EpisodeAsset fragment into each item, so any query that uses this fragment must declare that
     * variable.
     */
    public static final String FRAGMENT_DEFINITION = "fragment SeasonInfo on Season {\n"
            + "  __typename\n"
            + "  brandId\n"
            + "  seasonNumber\n"
            + "  numberOfEpisodes\n"
            + "  episodes(pageSize: $pageSize) {\n"
            + "    __typename\n"
            + "    ...EpisodeAsset\n"
            + "  }\n"
            + "  order\n"
            + "}";

    /**
     * The mapper and the marshaller both address these descriptors by position (0 to 5), so
     * reordering or inserting an entry changes which value is read or written for each field. Only
     * __typename is marked non-optional. The episodes entry describes its pageSize argument as a
     * variable reference by name, not as a literal value.
     */
    static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("brandId", "brandId", null, true, Collections.emptyList()),
            ResponseField.forInt("seasonNumber", "seasonNumber", null, true, Collections.emptyList()),
            ResponseField.forInt("numberOfEpisodes", "numberOfEpisodes", null, true, Collections.emptyList()),
            ResponseField.forList("episodes", "episodes", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(1).put(
                    "pageSize", Collections.unmodifiableMap(new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "pageSize")
                    .build())
            ).build()), true, Collections.emptyList()),
            ResponseField.forString("order", "order", null, true, Collections.emptyList())
    };

    /**
     * Only the Season type can satisfy this fragment.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Season"));

    final String __typename;

    final String brandId;

    final Integer seasonNumber;

    final Integer numberOfEpisodes;

    final List<Episode> episodes;

    @Deprecated
    final String order;

    /**
     * The cache is transient so it is left out of Java serialization, and volatile so other
     * threads see it once it is set. Two threads may race and both build the string, but they
     * produce the same text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise look the same as one
     * not yet computed.
     */
    private transient volatile boolean $hashCodeMemoized;

    public SeasonInfo(String __typename, String brandId, Integer seasonNumber, Integer numberOfEpisodes,
                      List<Episode> episodes, @Deprecated String order) {
        // Only __typename is required here; a null value fails at once with the given message. The
        // other fields may be null, matching their optional descriptors, and the episodes list
        // reference is stored as passed rather than copied.
        this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        this.brandId = brandId;
        this.seasonNumber = seasonNumber;
        this.numberOfEpisodes = numberOfEpisodes;
        this.episodes = episodes;
        this.order = order;
    }

    public String __typename() {
        return this.__typename;
    }

    public String brandId() {
        return this.brandId;
    }

    public Integer seasonNumber() {
        return this.seasonNumber;
    }

    public Integer numberOfEpisodes() {
        return this.numberOfEpisodes;
    }

    public List<Episode> episodes() {
        return this.episodes;
    }

    @Deprecated
    public String order() {
        return this.order;
    }

    /**
     * The writes follow the same descriptor order that SeasonInfoMapper reads, so a value written
     * here can be read back by that mapper.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString($responseFields[0], SeasonInfo.this.__typename);
                writer.writeString($responseFields[1], SeasonInfo.this.brandId);
                writer.writeInt($responseFields[2], SeasonInfo.this.seasonNumber);
                writer.writeInt($responseFields[3], SeasonInfo.this.numberOfEpisodes);
                // Each episode writes itself through its own marshaller into the list item writer,
                // so the nested fragment fields end up inside each list element.
                writer.writeList($responseFields[4], SeasonInfo.this.episodes, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        // Each element must be non-null, because calling marshaller() on a null
                        // item throws NullPointerException.
                        for (Episode $item : (List<Episode>) list) {
                                listItemWriter.writeObject($item.marshaller());
                        }
                    }
                });
                writer.writeString($responseFields[5], SeasonInfo.this.order);
            }
        };
    }

    @Override
    public String toString() {
        // The string is built on the first call and reused afterwards, so it reflects the episodes
        // list as it was at that moment.
        if ($toString == null) {
            $toString = "SeasonInfo{"
                    + "__typename=" + __typename + ", "
                    + "brandId=" + brandId + ", "
                    + "seasonNumber=" + seasonNumber + ", "
                    + "numberOfEpisodes=" + numberOfEpisodes + ", "
                    + "episodes=" + episodes + ", "
                    + "order=" + order
                    + "}";
        }
        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SeasonInfo) {
            SeasonInfo that = (SeasonInfo) o;
            // __typename is compared directly because the constructor guarantees it is non-null.
            // Every other field is compared null-safely, so two nulls count as equal.
            return this.__typename.equals(that.__typename) && ((this.brandId == null) ? (that.brandId == null) : this.brandId.equals(that.brandId)) && ((this.seasonNumber == null) ? (that.seasonNumber == null) : this.seasonNumber.equals(that.seasonNumber)) && ((this.numberOfEpisodes == null) ? (that.numberOfEpisodes == null) : this.numberOfEpisodes.equals(that.numberOfEpisodes)) && ((this.episodes == null) ? (that.episodes == null) : this.episodes.equals(that.episodes))
                    && ((this.order == null) ? (that.order == null) : this.order.equals(that.order));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field the running value is multiplied by 1000003 and then XORed with the
        // field's hash, with null counted as 0. For example, the first step turns 1 into 1000003
        // and XORs in __typename's hash. Int overflow just wraps, and the fields used match those
        // compared in equals.
        if (!$hashCodeMemoized) {
            int h = 1;
            h *= 1000003;
            h ^= __typename.hashCode();
            h *= 1000003;
            h ^= (brandId == null) ? 0 : brandId.hashCode();
            h *= 1000003;
            h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
            h *= 1000003;
            h ^= (numberOfEpisodes == null) ? 0 : numberOfEpisodes.hashCode();
            h *= 1000003;
            h ^= (episodes == null) ? 0 : episodes.hashCode();
            h *= 1000003;
            h ^= (order == null) ? 0 : order.hashCode();
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * One element of the season's episodes list, holding its concrete __typename and the fragment
     * data resolved for that type.
     */
    public static final class Episode {
        /**
         * Both entries use the __typename key. The second is a type condition on Asset, and
         * reading it supplies the concrete typename that decides which fragment is mapped.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("Asset"))
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Episode(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Unlike SeasonInfo's optional fields, fragments is required, so every Episode carries
            // a resolved fragment.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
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
                    writer.writeString($responseFields[0], Episode.this.__typename);
                    // The fragment writes its fields into the same writer as __typename, so they
                    // sit flat inside the episode object rather than under a nested key.
                    Episode.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Episode{"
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
            if (o instanceof Episode) {
                Episode that = (Episode) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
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
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class EpisodeMapper implements ResponseFieldMapper<Episode> {
            /**
             * A single FragmentsMapper is created per EpisodeMapper and reused for every episode
             * it maps.
             */
            final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

            public EpisodeMapper() {
            }

            @Override
            public Episode map(ResponseReader reader) {
                final String __typename = reader.readString(Episode.$responseFields[0]);
                // readConditional hands the response's concrete type name to the callback, and the
                // callback uses it to choose the fragment to map.
                final Fragments fragments = reader.readConditional(Episode.$responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        // Any failure inside mapWithType, such as a type with no matching
                        // fragment, propagates out of map.
                        return EpisodeMapper.this.fragmentsFieldMapper.mapWithType(reader, conditionalType);
                    }
                });
                return new Episode(__typename, fragments);
            }
        }

        /**
         * Holds the fragments spread into an episode; here that is only the EpisodeAsset2
         * fragment.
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

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        if (Fragments.this.episodeAsset != null) {
                            Fragments.this.episodeAsset.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "episodeAsset=" + episodeAsset
                            + "}";
                }
                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // The constructor guarantees episodeAsset is non-null, so it can be compared
                    // without a null check.
                    return this.episodeAsset.equals(that.episodeAsset);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // This follows the same multiply-then-XOR scheme as the outer classes, with a
                    // single field: 1000003 XOR the hash of episodeAsset.
                    h ^= episodeAsset.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsMapper {
                final EpisodeAsset2.EpisodeAssetMapper episodeAssetFieldMapper = new EpisodeAsset2.EpisodeAssetMapper();

                public FragmentsMapper() {
                }

                // Untyped entry point that delegates to mapWithType
                public Object map(ResponseReader reader, String conditionalType) throws IOException {
                    return mapWithType(reader, conditionalType);
                }

                public Fragments mapWithType(ResponseReader reader, String conditionalType) {
                    // The fragment is mapped only when the resolved type appears in
                    // EpisodeAsset2.POSSIBLE_TYPES. For any other type the value is null, and the
                    // check below then throws, so mapping that episode fails instead of producing
                    // an empty fragment.
                    final EpisodeAsset2 episodeAsset = EpisodeAsset2.POSSIBLE_TYPES.contains(conditionalType)
                            ? this.episodeAssetFieldMapper.map(reader) : null;
                    return new Fragments(
                            Utils.checkNotNull(episodeAsset, "episodeAsset == null"));
                }
            }
        }
    }

    /**
     * Reads a SeasonInfo from a response. It reuses one EpisodeMapper for every item of the
     * episodes list.
     */
    public static final class SeasonInfoMapper implements ResponseFieldMapper<SeasonInfo> {
        final Episode.EpisodeMapper episodeFieldMapper = new Episode.EpisodeMapper();

        public SeasonInfoMapper() {
        }

        @Override
        public SeasonInfo map(ResponseReader reader) {
            // Values are read by descriptor index in the same order the marshaller writes them.
            // Only __typename is checked for null, later in the constructor.
            final String __typename = reader.readString($responseFields[0]);
            final String brandId = reader.readString($responseFields[1]);
            final Integer seasonNumber = reader.readInt($responseFields[2]);
            final Integer numberOfEpisodes = reader.readInt($responseFields[3]);
            // Each list item is read as a nested object and passed to the shared EpisodeMapper.
            final List<Episode> episodes = reader.readList($responseFields[4], new ResponseReader.ListReader<Episode>() {
                @Override
                public Episode read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Episode>() {
                        @Override
                        public Episode read(ResponseReader reader) {
                            return SeasonInfoMapper.this.episodeFieldMapper.map(reader);
                        }
                    });
                }
            });
            final String order = reader.readString($responseFields[5]);
            // The constructor rejects a null __typename, so a response without it fails here after
            // all other fields have been read.
            return new SeasonInfo(__typename, brandId, seasonNumber, numberOfEpisodes, episodes, order);
        }
    }
}
