// Stands in for the closed protocol-buffer runtime: reads wire-format fields from a byte array.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads a message from a byte array. Positions: the input starts at array index bufferStart,
 * bufferPos counts the bytes read since then, and currentLimit is the array index where the
 * message being read ends (the end of the input at the top level).
 */
public final class ProtoReader {
  private static final int WIRETYPE_VARINT = 0;
  private static final int WIRETYPE_FIXED64 = 1;
  private static final int WIRETYPE_LENGTH_DELIMITED = 2;
  private static final int WIRETYPE_START_GROUP = 3;
  private static final int WIRETYPE_END_GROUP = 4;
  private static final int WIRETYPE_FIXED32 = 5;

  private final byte[] buffer;
  private final int inputEnd;
  /** Array index where reading stops: the smaller of currentLimit and the end of the input. */
  private int bufferEnd;
  private int lastTag;

  public int bufferStart;
  public int bufferPos;
  public int currentLimit;
  public int recursionDepth;
  public int recursionLimit = 64;

  public ProtoReader(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.bufferStart = offset;
    this.inputEnd = offset + length;
    this.currentLimit = inputEnd;
    this.bufferEnd = inputEnd;
  }

  /** Recomputes where reading stops after currentLimit changed. */
  public void updateBufferEnd() {
    bufferEnd = Math.min(currentLimit, inputEnd);
  }

  /** The next field's tag, or 0 at the end of the input or of the current limit. */
  public int readTag() throws InvalidProtoException {
    if (bufferStart + bufferPos >= bufferEnd) {
      lastTag = 0;
      return 0;
    }
    lastTag = readVarint32();
    // Field number 0 is never valid.
    if ((lastTag >>> 3) == 0) {
      throw InvalidProtoException.invalidTag();
    }
    return lastTag;
  }

  /** Checks that the last readTag returned the given value (0: the end of a nested message). */
  public void checkLastTagWas(int value) throws InvalidProtoException {
    if (lastTag != value) {
      throw InvalidProtoException.invalidEndTag();
    }
  }

  /**
   * Skips the field whose tag was just read. Returns false for an end-group tag, which ends the
   * enclosing group instead of starting a field.
   */
  public boolean skipField(int tag) throws InvalidProtoException {
    switch (tag & 7) {
      case WIRETYPE_VARINT:
        readInt64();
        return true;
      case WIRETYPE_FIXED64:
        skipRawBytes(8);
        return true;
      case WIRETYPE_LENGTH_DELIMITED:
        skipRawBytes(readLength());
        return true;
      case WIRETYPE_START_GROUP:
        skipMessage();
        checkLastTagWas(((tag >>> 3) << 3) | WIRETYPE_END_GROUP);
        return true;
      case WIRETYPE_END_GROUP:
        return false;
      case WIRETYPE_FIXED32:
        skipRawBytes(4);
        return true;
      default:
        throw InvalidProtoException.invalidWireType();
    }
  }

  private void skipMessage() throws InvalidProtoException {
    while (true) {
      int tag = readTag();
      if (tag == 0 || !skipField(tag)) {
        return;
      }
    }
  }

  /** A varint of up to 32 bits; the high bits of a longer (sign-extended) varint are dropped. */
  public int readVarint32() throws InvalidProtoException {
    return (int) readInt64();
  }

  public long readInt64() throws InvalidProtoException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw InvalidProtoException.malformedVarint();
  }

  public String readString() throws InvalidProtoException {
    int size = readLength();
    String value = new String(buffer, bufferStart + bufferPos, size, StandardCharsets.UTF_8);
    bufferPos += size;
    return value;
  }

  public HashedEmail readBytes() throws InvalidProtoException {
    int size = readLength();
    byte[] value = new byte[size];
    System.arraycopy(buffer, bufferStart + bufferPos, value, 0, size);
    bufferPos += size;
    return HashedEmail.fromBytes(value);
  }

  // A length prefix that fits in what is left of the current message.
  private int readLength() throws InvalidProtoException {
    int size = readVarint32();
    if (size < 0) {
      throw InvalidProtoException.negativeSize();
    }
    if (size > bufferEnd - (bufferStart + bufferPos)) {
      throw InvalidProtoException.truncatedMessage();
    }
    return size;
  }

  private void skipRawBytes(int size) throws InvalidProtoException {
    if (size > bufferEnd - (bufferStart + bufferPos)) {
      throw InvalidProtoException.truncatedMessage();
    }
    bufferPos += size;
  }

  private byte readRawByte() throws InvalidProtoException {
    if (bufferStart + bufferPos >= bufferEnd) {
      throw InvalidProtoException.truncatedMessage();
    }
    return buffer[bufferStart + bufferPos++];
  }
}
