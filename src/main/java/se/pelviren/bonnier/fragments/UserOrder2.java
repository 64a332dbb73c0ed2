/*
 * Holds one Order record selected by the fragment named UserOrder and converts it to and from
 * Apollo response data. Mapper reads six fields by position from $responseFields and builds an
 * immutable instance, and marshaller writes them back with the same indices, so the table and both
 * methods must keep one order. Only __typename is checked for null; orderId is a primitive int and
 * the other four fields may be null. toString and hashCode are cached after their first call.
 */
package se.pelviren.bonnier.fragments;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fields for Order
 */
public final class UserOrder2 {
  /**
   * The fragment name here and the toString prefix are both UserOrder, not the class name.
   */
  public static final String FRAGMENT_DEFINITION = "fragment UserOrder on Order {\n"
      + "  __typename\n"
      + "  assetId\n"
      + "  displayName\n"
      + "  productGroupId\n"
      + "  orderId\n"
      + "  productId\n"
      + "}";

  /**
   * Four of these fields are integers read with forInt; orderId is the only one marked
   * non-optional, which lets the class hold it as a primitive int.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("assetId", "assetId", null, true, Collections.emptyList()),
    ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
    ResponseField.forInt("productGroupId", "productGroupId", null, true, Collections.emptyList()),
    ResponseField.forInt("orderId", "orderId", null, false, Collections.emptyList()),
    ResponseField.forInt("productId", "productId", null, true, Collections.emptyList())
  };

  final String __typename;

  final Integer assetId;

  final String displayName;

  final Integer productGroupId;

  /**
   * A primitive int can never be null, so equals compares it with == and hashCode XORs in the
   * value itself.
   */
  final int orderId;

  final Integer productId;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public UserOrder2(String __typename, Integer assetId, String displayName,
      Integer productGroupId, int orderId, Integer productId) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.assetId = assetId;
    this.displayName = displayName;
    this.productGroupId = productGroupId;
    this.orderId = orderId;
    this.productId = productId;
  }

  public final String __typename() {
    return this.__typename;
  }

  public final Integer assetId() {
    return this.assetId;
  }

  public final String displayName() {
    return this.displayName;
  }

  public final Integer productGroupId() {
    return this.productGroupId;
  }

  public final int orderId() {
    return this.orderId;
  }

  public final Integer productId() {
    return this.productId;
  }

  public final ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], assetId);
        writer.writeString($responseFields[2], displayName);
        writer.writeInt($responseFields[3], productGroupId);
        // writeInt takes an Integer, so the primitive orderId is boxed explicitly; the nullable
        // Integer fields pass straight through, null included.
        writer.writeInt($responseFields[4], Integer.valueOf(orderId));
        writer.writeInt($responseFields[5], productId);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<UserOrder2> {
    @Override
    public UserOrder2 map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final Integer assetId = reader.readInt($responseFields[1]);
      final String displayName = reader.readString($responseFields[2]);
      final Integer productGroupId = reader.readInt($responseFields[3]);
      // readInt returns an Integer that is unboxed into int here, so a null orderId throws
      // NullPointerException at this line, before the constructor runs.
      final int orderId = reader.readInt($responseFields[4]);
      final Integer productId = reader.readInt($responseFields[5]);
      return new UserOrder2(__typename, assetId, displayName, productGroupId, orderId, productId);
    }
  }

  @Override
  public String toString() {
    // Built once and reused; the fields are final, so a concurrent first call can only build the
    // same text twice.
    if ($toString == null) {
      $toString = "UserOrder{"
        + "__typename=" + __typename + ", "
        + "assetId=" + assetId + ", "
        + "displayName=" + displayName + ", "
        + "productGroupId=" + productGroupId + ", "
        + "orderId=" + orderId + ", "
        + "productId=" + productId
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserOrder2) {
      UserOrder2 that = (UserOrder2) o;
      // The nullable fields count two nulls as equal. Integer.equals compares values, so two
      // separately boxed equal numbers still match.
      return this.__typename.equals(that.__typename)
       && ((this.assetId == null) ? (that.assetId == null) : this.assetId.equals(that.assetId))
       && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
       && ((this.productGroupId == null) ? (that.productGroupId == null) : this.productGroupId.equals(that.productGroupId))
       && this.orderId == that.orderId
       && ((this.productId == null) ? (that.productId == null) : this.productId.equals(that.productId));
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
      h ^= (assetId == null) ? 0 : assetId.hashCode();
      h *= 1000003;
      h ^= (displayName == null) ? 0 : displayName.hashCode();
      h *= 1000003;
      h ^= (productGroupId == null) ? 0 : productGroupId.hashCode();
      h *= 1000003;
      // orderId is XORed in as its raw value; for orderId 7 (binary 111), the three lowest bits of
      // h are flipped. A boxed Integer's hashCode is its value too, so nullable and primitive ints
      // add to the hash in the same way.
      h ^= orderId;
      h *= 1000003;
      h ^= (productId == null) ? 0 : productId.hashCode();
      // The hash is stored before the volatile flag is set, so any reader that sees the flag also
      // sees the hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * GraphQL type names this fragment may apply to; here only Order.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
          "Order"));
}
