// Stands in for the closed protocol-buffer runtime: the error for malformed message bytes.
package unnamed;

import java.io.IOException;

/**
 * Builds the IOExceptions thrown for malformed wire-format input, one factory per kind of failure,
 * each with a fixed message.
 */
public final class InvalidProtoException extends IOException {
  public InvalidProtoException(String message) {
    super(message);
  }

  public static InvalidProtoException recursionLimitExceeded() {
    return new InvalidProtoException("Message nested too deeply.");
  }

  public static InvalidProtoException negativeSize() {
    return new InvalidProtoException("Negative length for a length-delimited field.");
  }

  public static InvalidProtoException truncatedMessage() {
    return new InvalidProtoException("Input ended in the middle of a field or message.");
  }

  static InvalidProtoException malformedVarint() {
    return new InvalidProtoException("Malformed varint.");
  }

  static InvalidProtoException invalidTag() {
    return new InvalidProtoException("Invalid tag.");
  }

  static InvalidProtoException invalidEndTag() {
    return new InvalidProtoException("Last tag does not match the expected end tag.");
  }

  static InvalidProtoException invalidWireType() {
    return new InvalidProtoException("Unknown wire type.");
  }
}
