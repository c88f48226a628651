// Stands in for the closed protocol-buffer runtime: an immutable byte string (the bytes field
// type), compared by value.
package unnamed;

import java.util.Arrays;

public final class HashedEmail {
  private final byte[] bytes;

  private HashedEmail(byte[] bytes) {
    this.bytes = bytes;
  }

  /** Copies the given bytes. */
  public static HashedEmail fromBytes(byte[] bytes) {
    return new HashedEmail(bytes.clone());
  }

  /** A copy of the bytes. */
  public byte[] toByteArray() {
    return bytes.clone();
  }

  public int size() {
    return bytes.length;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof HashedEmail && Arrays.equals(bytes, ((HashedEmail) o).bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }
}
