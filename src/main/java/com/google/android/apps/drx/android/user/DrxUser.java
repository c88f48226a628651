/*
 * Immutable pair of a user's email and network code; equality, hash and string form all use both
 * fields, and computeHash derives a compact identifier from the pair.
 */
package com.google.android.apps.drx.android.user;

import android.util.Base64;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DrxUser {
  public final String userEmail;
  public final String networkCode;

  public DrxUser(String userEmail, String networkCode) {
    this.userEmail = userEmail;
    this.networkCode = networkCode;
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof DrxUser) {
      DrxUser that = (DrxUser) obj;
      // Objects.equal treats two nulls as equal, so users built from missing extras compare equal.
      equal = Objects.equal(this.userEmail, that.userEmail) &&
          Objects.equal(this.networkCode, that.networkCode);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(userEmail, networkCode);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("userEmail", userEmail)
        .add("networkCode", networkCode)
        .toString();
  }

  // Returns the MD5 hash of the email followed by the network code,
  // Base64 encoded URL-safe with no wrap.
  public final String computeHash() {
    try {
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      // Java string concatenation turns a null field into the text "null".
      String input = userEmail + networkCode;
      byte[] digest = md5.digest(input.getBytes());
      // A 16-byte MD5 digest encodes to 24 characters, ending in "==" since no padding flag is
      // set; URL_SAFE uses '-' and '_' instead of '+' and '/'.
      return Base64.encodeToString(digest,
          Base64.URL_SAFE | Base64.NO_WRAP);
    } catch (NoSuchAlgorithmException e) {
      // Java requires every platform to provide MD5, so this is wrapped unchecked rather than
      // declared.
      throw new RuntimeException(e);
    }
  }
}
