// Stands in for the closed protocol-buffer runtime: writes wire-format fields into a byte array.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Writes a message into a byte array of a size computed beforehand. The write methods that take a
 * field number write the tag first.
 */
public final class ProtoWriter {
  private static final int WIRETYPE_VARINT = 0;
  private static final int WIRETYPE_LENGTH_DELIMITED = 2;

  private final byte[] buffer;
  private final int limit;
  private int position;

  public ProtoWriter(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.position = offset;
    this.limit = offset + length;
  }

  /** Bytes left in the buffer. */
  int spaceLeft() {
    return limit - position;
  }

  public void writeTag(int fieldNumber, int wireType) throws OutOfSpaceException {
    writeVarint32((fieldNumber << 3) | wireType);
  }

  /** The value as an unsigned 32-bit varint. */
  public void writeVarint32(int value) throws OutOfSpaceException {
    while ((value & ~0x7F) != 0) {
      writeRawByte((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte(value);
  }

  private void writeVarint64(long value) throws OutOfSpaceException {
    while ((value & ~0x7FL) != 0) {
      writeRawByte(((int) value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  public void writeInt64(int fieldNumber, long value) throws OutOfSpaceException {
    writeTag(fieldNumber, WIRETYPE_VARINT);
    writeVarint64(value);
  }

  public void writeString(int fieldNumber, String value) throws OutOfSpaceException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    writeRawBytes(value.getBytes(StandardCharsets.UTF_8));
  }

  public void writeBytes(int fieldNumber, HashedEmail value) throws OutOfSpaceException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    writeRawBytes(value.toByteArray());
  }

  // Length prefix, then the bytes.
  private void writeRawBytes(byte[] value) throws OutOfSpaceException {
    writeVarint32(value.length);
    if (spaceLeft() < value.length) {
      throw new OutOfSpaceException(position, limit);
    }
    System.arraycopy(value, 0, buffer, position, value.length);
    position += value.length;
  }

  private void writeRawByte(int value) throws OutOfSpaceException {
    if (position == limit) {
      throw new OutOfSpaceException(position, limit);
    }
    buffer[position++] = (byte) value;
  }

  public static int computeTagSize(int fieldNumber) {
    return computeVarint32Size(fieldNumber << 3);
  }

  /** Size of the value as an unsigned 32-bit varint: 1 to 5 bytes. */
  public static int computeVarint32Size(int value) {
    return computeVarint64Size(value & 0xFFFFFFFFL);
  }

  private static int computeVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeVarint64Size(value);
  }

  public static int computeStringSize(int fieldNumber, String value) {
    int length = value.getBytes(StandardCharsets.UTF_8).length;
    return computeTagSize(fieldNumber) + computeVarint32Size(length) + length;
  }

  public static int computeBytesSize(int fieldNumber, HashedEmail value) {
    return computeTagSize(fieldNumber) + computeVarint32Size(value.size()) + value.size();
  }
}
