/*
 * Holds one TV channel from a GraphQL response, along with its promoted subscriptions and its
 * program schedule, as immutable value objects that Apollo's ResponseReader and ResponseWriter
 * convert to and from. Each class keeps a static $responseFields table. Its mapper reads the
 * fields in table order into a new instance, and its marshaller writes them back in that same
 * order, handing nested objects to their own mappers and marshallers. Each Schedule item carries a
 * Fragments holder, which the mapper fills with a ProgramSchedule only when the item's concrete
 * type matches that fragment. Each of the five data classes caches its toString and hashCode after
 * the first call.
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
 * Instances come from TvChannelMapper or from direct construction. The constructor enforces only
 * one rule: __typename must be non-null. Every other field may be null.
 */
public final class TvChannel2 {
  /**
   * GraphQL text that selects the same fields that $responseFields declares, in the same order.
   * The ...ProgramSchedule spread means any GraphQL document using this text must also define the
   * ProgramSchedule fragment.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TvChannel on Channel {\n"
      + "  __typename\n"
      + "  id\n"
      + "  assetId\n"
      + "  name\n"
      + "  title\n"
      + "  logo\n"
      + "  darkLogo\n"
      + "  hasAccess\n"
      + "  promotedSubscriptions {\n"
      + "    __typename\n"
      + "    name\n"
      + "    features\n"
      + "    price\n"
      + "    bindingTimeText\n"
      + "    whereToPurchase {\n"
      + "      __typename\n"
      + "      href\n"
      + "    }\n"
      + "  }\n"
      + "  schedule {\n"
      + "    __typename\n"
      + "    image\n"
      + "    endTime\n"
      + "    startTime\n"
      + "    title\n"
      + "    ...ProgramSchedule\n"
      + "  }\n"
      + "}";

  /**
   * Field descriptors used by both TvChannelMapper and marshaller() through fixed indices. Index 0
   * is the non-nullable __typename, and the rest are nullable. Indices 1 and 2 are cast to
   * CustomTypeField, so reordering this array without updating those indices breaks the casts and
   * swaps the values.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, true, ScalarType.ID, Collections.emptyList()),
      ResponseField.forCustomType("assetId", "assetId", null, true, ScalarType.ID, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.emptyList()),
      ResponseField.forString("darkLogo", "darkLogo", null, true, Collections.emptyList()),
      ResponseField.forBoolean("hasAccess", "hasAccess", null, true, Collections.emptyList()),
      ResponseField.forList("promotedSubscriptions", "promotedSubscriptions", null, true, Collections.emptyList()),
      ResponseField.forList("schedule", "schedule", null, true, Collections.emptyList())
  };

  /**
   * Lists the one schema type, Channel, that this fragment applies to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "Channel"
  ));

  final String __typename;

  final String id;

  final String assetId;

  final String name;

  final String title;

  final String logo;

  final String darkLogo;

  final Boolean hasAccess;

  /**
   * The list reference is stored exactly as passed in. Callers must not change the list later, or
   * the cached hashCode and toString will stop matching its contents.
   */
  final List<PromotedSubscription> promotedSubscriptions;

  final List<Schedule> schedule;

  /**
   * Built on the first toString call and reused afterwards. It is volatile so that other threads
   * see the finished string.
   */
  private transient volatile String $toString;

  /**
   * Only meaningful once $hashCodeMemoized is true. Until then, 0 here is not a real hash.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written. A thread that sees true therefore also sees the stored hash,
   * because both fields are volatile and written in that order.
   */
  private transient volatile boolean $hashCodeMemoized;

  public TvChannel2(String __typename, String id, String assetId,
      String name, String title, String logo,
      String darkLogo, Boolean hasAccess,
      List<PromotedSubscription> promotedSubscriptions,
      List<Schedule> schedule) {
    // Utils.checkNotNull throws a NullPointerException with the given message if __typename is
    // null. This is why equals and hashCode can call methods on __typename without a null check.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.assetId = assetId;
    this.name = name;
    this.title = title;
    this.logo = logo;
    this.darkLogo = darkLogo;
    this.hasAccess = hasAccess;
    this.promotedSubscriptions = promotedSubscriptions;
    this.schedule = schedule;
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String assetId() {
    return this.assetId;
  }

  public String name() {
    return this.name;
  }

  public String title() {
    return this.title;
  }

  public String logo() {
    return this.logo;
  }

  public String darkLogo() {
    return this.darkLogo;
  }

  public Boolean hasAccess() {
    return this.hasAccess;
  }

  public List<PromotedSubscription> promotedSubscriptions() {
    return this.promotedSubscriptions;
  }

  public List<Schedule> schedule() {
    return this.schedule;
  }

  /**
   * Returns a new marshaller on each call. The marshaller reads this object's final fields only
   * when marshal runs, and writes them in the same index order the mapper reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TvChannel2.this.__typename);
        // id and assetId are written as ScalarType.ID custom values, so the writer applies that
        // scalar's adapter instead of writing them as plain strings.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) TvChannel2.this.id);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], (Object) TvChannel2.this.assetId);
        writer.writeString($responseFields[3], TvChannel2.this.name);
        writer.writeString($responseFields[4], TvChannel2.this.title);
        writer.writeString($responseFields[5], TvChannel2.this.logo);
        writer.writeString($responseFields[6], TvChannel2.this.darkLogo);
        writer.writeBoolean($responseFields[7], TvChannel2.this.hasAccess);
        // The list writer receives the list and delegates each element to that
        // PromotedSubscription's own marshaller, so each element is written as a nested object.
        writer.writeList($responseFields[8], TvChannel2.this.promotedSubscriptions, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The unchecked cast relies on the writer passing back the same list given as the
            // second argument.
            for (PromotedSubscription item : (List<PromotedSubscription>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[9], TvChannel2.this.schedule, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Schedule item : (List<Schedule>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Two threads may race and each build the string. The result is the same either way, because
    // it is built only from final fields.
    if ($toString == null) {
      $toString = "TvChannel{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "assetId=" + assetId + ", "
        + "name=" + name + ", "
        + "title=" + title + ", "
        + "logo=" + logo + ", "
        + "darkLogo=" + darkLogo + ", "
        + "hasAccess=" + hasAccess + ", "
        + "promotedSubscriptions=" + promotedSubscriptions + ", "
        + "schedule=" + schedule
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TvChannel2) {
      TvChannel2 that = (TvChannel2) o;
      // __typename is compared with a plain equals because the constructor guarantees it is
      // non-null. Every other field treats two nulls as equal and a null against a non-null as
      // unequal.
      return this.__typename.equals(that.__typename)
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.assetId == null) ? (that.assetId == null) : this.assetId.equals(that.assetId))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo))
       && ((this.darkLogo == null) ? (that.darkLogo == null) : this.darkLogo.equals(that.darkLogo))
       && ((this.hasAccess == null) ? (that.hasAccess == null) : this.hasAccess.equals(that.hasAccess))
       && ((this.promotedSubscriptions == null) ? (that.promotedSubscriptions == null) : this.promotedSubscriptions.equals(that.promotedSubscriptions))
       && ((this.schedule == null) ? (that.schedule == null) : this.schedule.equals(that.schedule));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
    // in that field's hash, or 0 when the field is null. Multiplications that overflow wrap around
    // silently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // For example, after the first multiply h is 1000003, and XOR with a type name hash t gives
      // 1000003 ^ t. The next multiply spreads this before id is mixed in, so swapping values
      // between two fields usually changes the hash.
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (assetId == null) ? 0 : assetId.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (logo == null) ? 0 : logo.hashCode();
      h *= 1000003;
      h ^= (darkLogo == null) ? 0 : darkLogo.hashCode();
      h *= 1000003;
      h ^= (hasAccess == null) ? 0 : hasAccess.hashCode();
      h *= 1000003;
      h ^= (promotedSubscriptions == null) ? 0 : promotedSubscriptions.hashCode();
      h *= 1000003;
      h ^= (schedule == null) ? 0 : schedule.hashCode();
      // $hashCode is assigned before the flag. This way, a thread that sees the flag set never
      // reads a hash that has not been stored yet.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One entry of the channel's promotedSubscriptions list. Its nested WhereToPurchase object is
   * read and written through its own mapper and marshaller.
   */
  public static final class PromotedSubscription {
    /**
     * Index 2 is a list of plain strings and index 5 a nested object. The mapper and marshaller
     * below reach each entry by these fixed indices, so their order must stay in line with this
     * array.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.emptyList()),
        ResponseField.forList("features", "features", null, true, Collections.emptyList()),
        ResponseField.forInt("price", "price", null, true, Collections.emptyList()),
        ResponseField.forString("bindingTimeText", "bindingTimeText", null, true, Collections.emptyList()),
        ResponseField.forObject("whereToPurchase", "whereToPurchase", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final List<String> features;

    /**
     * Boxed so that a price absent from the response can be held as null, which a primitive int
     * could not hold.
     */
    final Integer price;

    final String bindingTimeText;

    final WhereToPurchase whereToPurchase;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PromotedSubscription(String __typename, String name,
        List<String> features, Integer price,
        String bindingTimeText, WhereToPurchase whereToPurchase) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.features = features;
      this.price = price;
      this.bindingTimeText = bindingTimeText;
      this.whereToPurchase = whereToPurchase;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public List<String> features() {
      return this.features;
    }

    public Integer price() {
      return this.price;
    }

    public String bindingTimeText() {
      return this.bindingTimeText;
    }

    public WhereToPurchase whereToPurchase() {
      return this.whereToPurchase;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PromotedSubscription.this.__typename);
          writer.writeString($responseFields[1], PromotedSubscription.this.name);
          // Each feature is written as a bare string list item, not as an object.
          writer.writeList($responseFields[2], PromotedSubscription.this.features, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (String item : (List<String>) items) {
                listItemWriter.writeString(item);
              }
            }
          });
          writer.writeInt($responseFields[3], PromotedSubscription.this.price);
          writer.writeString($responseFields[4], PromotedSubscription.this.bindingTimeText);
          // writeObject receives a null marshaller when whereToPurchase is null, so the field is
          // written as null instead of throwing a NullPointerException on the missing object.
          writer.writeObject($responseFields[5], PromotedSubscription.this.whereToPurchase != null
              ? PromotedSubscription.this.whereToPurchase.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PromotedSubscription{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "features=" + features + ", "
          + "price=" + price + ", "
          + "bindingTimeText=" + bindingTimeText + ", "
          + "whereToPurchase=" + whereToPurchase
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PromotedSubscription) {
        PromotedSubscription that = (PromotedSubscription) o;
        // Lists are compared with List.equals, so two features lists are equal only when they hold
        // equal strings in the same order.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.features == null) ? (that.features == null) : this.features.equals(that.features))
         && ((this.price == null) ? (that.price == null) : this.price.equals(that.price))
         && ((this.bindingTimeText == null) ? (that.bindingTimeText == null) : this.bindingTimeText.equals(that.bindingTimeText))
         && ((this.whereToPurchase == null) ? (that.whereToPurchase == null) : this.whereToPurchase.equals(that.whereToPurchase));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (features == null) ? 0 : features.hashCode();
        h *= 1000003;
        h ^= (price == null) ? 0 : price.hashCode();
        h *= 1000003;
        h ^= (bindingTimeText == null) ? 0 : bindingTimeText.hashCode();
        h *= 1000003;
        h ^= (whereToPurchase == null) ? 0 : whereToPurchase.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Rebuilds a PromotedSubscription from a reader placed on one subscription object, reading
     * fields 0 to 5 in order.
     */
    public static final class PromotedSubscriptionMapper implements ResponseFieldMapper<PromotedSubscription> {
      /**
       * Created once per PromotedSubscriptionMapper and reused for every subscription that mapper
       * reads. It holds no per-call state, since map only reads two strings.
       */
      final WhereToPurchase.WhereToPurchaseMapper whereToPurchaseFieldMapper = new WhereToPurchase.WhereToPurchaseMapper();

      @Override
      public PromotedSubscription map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // The ListReader maps each element through readString, so a list item may come back null
        // only if the reader returns null for it.
        final List<String> features = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Integer price = reader.readInt($responseFields[3]);
        final String bindingTimeText = reader.readString($responseFields[4]);
        // The ObjectReader callback runs only when the reader finds an object. The lambda hands
        // the nested reader to the shared WhereToPurchaseMapper.
        final WhereToPurchase whereToPurchase = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<WhereToPurchase>() {
          @Override
          public WhereToPurchase read(ResponseReader reader) {
            return whereToPurchaseFieldMapper.map(reader);
          }
        });
        // The PromotedSubscription constructor rejects a null __typename. A response missing that
        // field therefore fails here with a NullPointerException.
        return new PromotedSubscription(__typename, name, features, price, bindingTimeText, whereToPurchase);
      }
    }
  }

  /**
   * The purchase link object nested inside a PromotedSubscription. It holds only a type name and
   * an href string.
   */
  public static final class WhereToPurchase {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public WhereToPurchase(String __typename, String href) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], WhereToPurchase.this.__typename);
          writer.writeString($responseFields[1], WhereToPurchase.this.href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "WhereToPurchase{"
          + "__typename=" + __typename + ", "
          + "href=" + href
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WhereToPurchase) {
        WhereToPurchase that = (WhereToPurchase) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null href, the hash is ((1 * 1000003) ^ t) * 1000003 ^ 0, where t is the type
      // name's hash. The last XOR with 0 leaves the product unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then href from a reader placed on a whereToPurchase object, and passes
     * them to the constructor. That constructor again rejects a null __typename.
     */
    public static final class WhereToPurchaseMapper implements ResponseFieldMapper<WhereToPurchase> {
      @Override
      public WhereToPurchase map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String href = reader.readString($responseFields[1]);
        return new WhereToPurchase(__typename, href);
      }
    }
  }

  /**
   * One program slot in the channel's schedule list. Besides its own fields, it carries whatever
   * ProgramSchedule fragment data applied to that slot's concrete type.
   */
  public static final class Schedule {
    /**
     * Index 5 is not a real field. It is a fragment marker that reuses the __typename response
     * name, with the type condition Program. ScheduleMapper passes it to readConditional to decide
     * whether fragment data is present.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("image", "image", null, true, Collections.emptyList()),
        ResponseField.forString("endTime", "endTime", null, true, Collections.emptyList()),
        ResponseField.forString("startTime", "startTime", null, true, Collections.emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Program"))
    };

    final String __typename;

    final String image;

    /**
     * endTime and startTime are kept as the raw strings from the response. This class parses
     * neither of them.
     */
    final String endTime;

    final String startTime;

    final String title;

    /**
     * Never null once constructed. When no fragment applied, this holds a Fragments whose
     * programSchedule is null.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Schedule(String __typename, String image, String endTime,
        String startTime, String title, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
      this.endTime = endTime;
      this.startTime = startTime;
      this.title = title;
      // Unlike the plain fields, fragments is checked for null here. This lets marshal, equals and
      // hashCode call it without a guard.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String image() {
      return this.image;
    }

    public String endTime() {
      return this.endTime;
    }

    public String startTime() {
      return this.startTime;
    }

    public String title() {
      return this.title;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Schedule.this.__typename);
          writer.writeString($responseFields[1], Schedule.this.image);
          writer.writeString($responseFields[2], Schedule.this.endTime);
          writer.writeString($responseFields[3], Schedule.this.startTime);
          writer.writeString($responseFields[4], Schedule.this.title);
          // The fragment writes into the same writer as Schedule's own fields, so the
          // ProgramSchedule fields appear flat inside this schedule object, not nested under a
          // separate key.
          Schedule.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Schedule{"
          + "__typename=" + __typename + ", "
          + "image=" + image + ", "
          + "endTime=" + endTime + ", "
          + "startTime=" + startTime + ", "
          + "title=" + title + ", "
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
      if (o instanceof Schedule) {
        Schedule that = (Schedule) o;
        // fragments is compared with plain equals because the constructor guarantees it is
        // non-null. Through Fragments.equals, this compares the programSchedule values.
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && this.fragments.equals(that.fragments);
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
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        // Mixed in with no null check because fragments is never null. A Fragments with a null
        // programSchedule still hashes to 1000003.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields 0 to 4 as plain strings, then resolves the fragment marker at index 5. This
     * builds one Schedule per schedule list item.
     */
    public static final class ScheduleMapper implements ResponseFieldMapper<Schedule> {
      /**
       * Created once per ScheduleMapper and reused for every schedule item that mapper reads.
       */
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Schedule map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String image = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final String startTime = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        // readConditional hands the item's type name to the callback as conditionalType.
        // FragmentsMapper uses that name to decide whether ProgramSchedule applies.
        final Fragments fragments = reader.readConditional($responseFields[5], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Schedule(__typename, image, endTime, startTime, title, fragments);
      }
    }

    /**
     * Groups the fragments that may be spread into a Schedule. Here that is only ProgramSchedule,
     * which is null when the item's type did not match.
     */
    public static final class Fragments {
      final ProgramSchedule programSchedule;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProgramSchedule programSchedule) {
        // programSchedule is not null-checked, because a null value is the normal result for a
        // schedule item of a non-matching type.
        this.programSchedule = programSchedule;
      }

      public ProgramSchedule programSchedule() {
        return this.programSchedule;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The field is copied to a local so the null check and the marshal call use one value.
            final ProgramSchedule $programSchedule = programSchedule;
            // When there is no fragment data, nothing is written, so the schedule object keeps
            // only its own five fields.
            if ($programSchedule != null) {
              $programSchedule.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "programSchedule=" + programSchedule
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
          return ((this.programSchedule == null) ? (that.programSchedule == null) : this.programSchedule.equals(that.programSchedule));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null programSchedule contributes 0, giving 1 * 1000003 ^ 0 = 1000003 as the hash.
          h ^= (programSchedule == null) ? 0 : programSchedule.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        final ProgramSchedule.ProgramScheduleMapper programScheduleFieldMapper = new ProgramSchedule.ProgramScheduleMapper();

        /**
         * Always returns a Fragments, never null. This satisfies the non-null check in the
         * Schedule constructor even when the type did not match.
         */
        public Fragments map(ResponseReader reader, String conditionalType) {
          ProgramSchedule programSchedule = null;
          // The fragment is read only when conditionalType appears in
          // ProgramSchedule.POSSIBLE_TYPES. Any other type name leaves programSchedule null.
          if (ProgramSchedule.POSSIBLE_TYPES.contains(conditionalType)) {
            // Reads the ProgramSchedule fields from the same reader as the schedule item, since
            // fragment fields sit flat in that object.
            programSchedule = programScheduleFieldMapper.map(reader);
          }
          return new Fragments(programSchedule);
        }
      }
    }
  }

  /**
   * Entry point for turning one Channel response object into a TvChannel2. The nested object
   * mappers it holds are reused across every list item it reads.
   */
  public static final class TvChannelMapper implements ResponseFieldMapper<TvChannel2> {
    final PromotedSubscription.PromotedSubscriptionMapper promotedSubscriptionFieldMapper = new PromotedSubscription.PromotedSubscriptionMapper();

    final Schedule.ScheduleMapper scheduleFieldMapper = new Schedule.ScheduleMapper();

    @Override
    public TvChannel2 map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast relies on index 1 being built with forCustomType. readCustomType then converts
      // the ID value through the ScalarType.ID adapter.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String assetId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String name = reader.readString($responseFields[3]);
      final String title = reader.readString($responseFields[4]);
      final String logo = reader.readString($responseFields[5]);
      final String darkLogo = reader.readString($responseFields[6]);
      final Boolean hasAccess = reader.readBoolean($responseFields[7]);
      // Each list element is read as an object and passed to the shared PromotedSubscriptionMapper
      // with a reader placed on that element.
      final List<PromotedSubscription> promotedSubscriptions = reader.readList($responseFields[8], new ResponseReader.ListReader<PromotedSubscription>() {
        @Override
        public PromotedSubscription read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<PromotedSubscription>() {
            @Override
            public PromotedSubscription read(ResponseReader reader) {
              return promotedSubscriptionFieldMapper.map(reader);
            }
          });
        }
      });
      // The schedule list is read the same way as the subscriptions. Each item goes through
      // ScheduleMapper, which also resolves its ProgramSchedule fragment.
      final List<Schedule> schedule = reader.readList($responseFields[9], new ResponseReader.ListReader<Schedule>() {
        @Override
        public Schedule read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Schedule>() {
            @Override
            public Schedule read(ResponseReader reader) {
              return scheduleFieldMapper.map(reader);
            }
          });
        }
      });
      // The arguments follow the constructor's parameter order. Swapping two of them compiles
      // silently whenever their types match, as they do for the six string fields.
      return new TvChannel2(__typename, id, assetId, name, title, logo, darkLogo, hasAccess, promotedSubscriptions, schedule);
    }
  }
}
