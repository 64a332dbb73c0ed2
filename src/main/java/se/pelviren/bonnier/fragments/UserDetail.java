/*
 * Holds one User record selected by the UserDetail GraphQL fragment and converts it to and from
 * Apollo response data. Mapper reads the seven fields from a ResponseReader in $responseFields
 * order and builds an immutable instance. marshaller writes the same fields back through a
 * ResponseWriter using the same indices, so the field table, the fragment text and both methods
 * must stay in the same order. toString and hashCode are computed on first use and cached in
 * volatile fields, while equals compares every field.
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

import se.pelviren.bonnier.graphql.type.CustomType;

/**
 * Fields for User
 */
public final class UserDetail {
  /**
   * GraphQL text of the fragment; its fields are listed in the same order as $responseFields, and
   * its type condition on User matches POSSIBLE_TYPES.
   */
  public static final String FRAGMENT_DEFINITION = "fragment UserDetail on User {\n"
      + "  __typename\n"
      + "  userId\n"
      + "  acceptedPelvirenTerms\n"
      + "  email\n"
      + "  firstName\n"
      + "  lastName\n"
      + "  username\n"
      + "}";

  /**
   * Field descriptors shared by Mapper and marshaller, which address them by position, so
   * reordering or inserting an entry shifts every index after it. The fourth argument marks a
   * field optional: the four false entries are exactly the fields the constructor checks for null.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("userId", "userId", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("acceptedPelvirenTerms", "acceptedPelvirenTerms", null, true, Collections.emptyList()),
    ResponseField.forString("email", "email", null, false, Collections.emptyList()),
    ResponseField.forString("firstName", "firstName", null, true, Collections.emptyList()),
    ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList()),
    ResponseField.forString("username", "username", null, false, Collections.emptyList())
  };

  final String __typename;

  final String userId;

  final String acceptedPelvirenTerms;

  final String email;

  final String firstName;

  final String lastName;

  final String username;

  /**
   * Cached toString result; null until the first call.
   */
  private transient volatile String $toString;

  /**
   * Cached hash, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * __typename, userId, email and username must be non-null, because equals and hashCode call
   * methods on them without a null check. acceptedPelvirenTerms, firstName and lastName may be null.
   */
  public UserDetail(String __typename, String userId, String acceptedPelvirenTerms, String email,
      String firstName, String lastName, String username) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.userId = Utils.checkNotNull(userId, "userId == null");
    this.acceptedPelvirenTerms = acceptedPelvirenTerms;
    this.email = Utils.checkNotNull(email, "email == null");
    this.firstName = firstName;
    this.lastName = lastName;
    this.username = Utils.checkNotNull(username, "username == null");
  }

  public final String __typename() {
    return this.__typename;
  }

  public final String userId() {
    return this.userId;
  }

  public final String acceptedPelvirenTerms() {
    return this.acceptedPelvirenTerms;
  }

  public final String email() {
    return this.email;
  }

  public final String firstName() {
    return this.firstName;
  }

  public final String lastName() {
    return this.lastName;
  }

  public final String username() {
    return this.username;
  }

  public final ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // userId is declared with the custom ID scalar, so it goes through writeCustom; the cast
        // works only because entry 1 was built with forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], (Object) userId);
        writer.writeString($responseFields[2], acceptedPelvirenTerms);
        writer.writeString($responseFields[3], email);
        writer.writeString($responseFields[4], firstName);
        writer.writeString($responseFields[5], lastName);
        writer.writeString($responseFields[6], username);
      }
    };
  }

  public static final class Mapper implements ResponseFieldMapper<UserDetail> {
    @Override
    public UserDetail map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readCustomType returns a generic value, which is taken here as a String.
      final String userId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String acceptedPelvirenTerms = reader.readString($responseFields[2]);
      final String email = reader.readString($responseFields[3]);
      final String firstName = reader.readString($responseFields[4]);
      final String lastName = reader.readString($responseFields[5]);
      final String username = reader.readString($responseFields[6]);
      // The mapper does no validation of its own: a null required field reaches the constructor
      // and is rejected there by checkNotNull.
      return new UserDetail(__typename, userId, acceptedPelvirenTerms, email, firstName, lastName, username);
    }
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string. Every field is final, so both produce
    // the same text and the race only costs duplicate work.
    if ($toString == null) {
      $toString = "UserDetail{"
        + "__typename=" + __typename + ", "
        + "userId=" + userId + ", "
        + "acceptedPelvirenTerms=" + acceptedPelvirenTerms + ", "
        + "email=" + email + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "username=" + username
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserDetail) {
      UserDetail that = (UserDetail) o;
      // Required fields are compared directly; the three nullable ones treat two nulls as equal
      // and null against non-null as unequal.
      return this.__typename.equals(that.__typename)
       && this.userId.equals(that.userId)
       && ((this.acceptedPelvirenTerms == null) ? (that.acceptedPelvirenTerms == null) : this.acceptedPelvirenTerms.equals(that.acceptedPelvirenTerms))
       && this.email.equals(that.email)
       && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
       && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
       && this.username.equals(that.username);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies h by 1000003 and then XORs in the field's hash. A
    // null field XORs in 0, leaving h as just the previous value times 1000003, and int overflow
    // wraps silently.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= (acceptedPelvirenTerms == null) ? 0 : acceptedPelvirenTerms.hashCode();
      h *= 1000003;
      h ^= email.hashCode();
      h *= 1000003;
      h ^= (firstName == null) ? 0 : firstName.hashCode();
      h *= 1000003;
      h ^= (lastName == null) ? 0 : lastName.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      // $hashCode is written before the volatile flag, so a thread that reads the flag as true
      // also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * GraphQL type names this fragment may apply to; here only User.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
          "User"));
}
