// Stands in for the closed protocol-buffer runtime: the base of generated message classes.
package unnamed;

import java.io.IOException;

public abstract class ProtoMessage {

  /** Reads fields until the end of the input or of the current limit. */
  public abstract ProtoMessage mergeFrom(ProtoReader input);

  public abstract void writeTo(ProtoWriter output) throws IOException;

  /** Computes the size of the serialized message. */
  public abstract int getSerializedSize();

  /** The size from the last getSerializedSize; messages that keep it override this. */
  public int getCachedSize() {
    return getSerializedSize();
  }

  /** Merges a whole serialized message. Malformed bytes throw InvalidProtoException. */
  public ProtoMessage mergeFrom(byte[] data) {
    try {
      ProtoReader input = new ProtoReader(data, 0, data.length);
      mergeFrom(input);
      input.checkLastTagWas(0);
      return this;
    } catch (InvalidProtoException e) {
      throw ProtoMessage.<RuntimeException>rethrowUnchecked(e);
    }
  }

  public byte[] toByteArray() {
    byte[] result = new byte[getSerializedSize()];
    try {
      ProtoWriter output = new ProtoWriter(result, 0, result.length);
      writeTo(output);
      if (output.spaceLeft() != 0) {
        throw new IllegalStateException("Serialized size and written bytes differ.");
      }
    } catch (IOException e) {
      throw new IllegalStateException("Serializing to a byte array failed.", e);
    }
    return result;
  }

  /**
   * Skips a field this message does not know. Returns false when the tag ends the message (0) or
   * the enclosing group, so the caller stops reading.
   */
  protected boolean parseUnknownField(ProtoReader input, int tag) throws IOException {
    return tag != 0 && input.skipField(tag);
  }

  // Throws the checked exception without declaring it, as the messages' mergeFrom does, so callers
  // catching IOException still see it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
