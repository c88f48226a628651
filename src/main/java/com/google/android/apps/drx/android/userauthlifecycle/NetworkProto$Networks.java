/*
 * Holds a repeated list of Network messages and converts it to and from the protocol-buffer wire
 * format, each entry as field 1 with a length prefix. getSerializedSize computes and caches sizes
 * that getCachedSize reuses, and writeTo takes each entry's length from its cached size, so sizes
 * should be computed after the last change and before writing. mergeFrom appends parsed entries to
 * any already present.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.InvalidProtoException;
import unnamed.OutOfSpaceException;
import unnamed.ProtoMessage;
import unnamed.ProtoReader;
import unnamed.ProtoWriter;

public final class NetworkProto$Networks extends ProtoMessage {
    public static final int NETWORK_FIELD_NUMBER = 1;
    // repeated .Network network = 1;
    private List<NetworkProto$Network> network_ = Collections.emptyList();
    /**
     * Returns the backing list itself; until the first add it is the shared immutable empty list.
     */
    public final List<NetworkProto$Network> getNetworkList() {
      return network_;
    }
    public final int getNetworkCount() { return network_.size(); }
    public final NetworkProto$Network getNetwork(int index) {
      return network_.get(index);
    }
    /**
     * Only replaces an existing entry, so it throws while the list is still the initial empty one.
     */
    public final NetworkProto$Networks setNetwork(
        int index, NetworkProto$Network value) {
      if (value == null) {
        throw new NullPointerException();
      }
      network_.set(index, value);
      return this;
    }
    public final NetworkProto$Networks addNetwork(NetworkProto$Network value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // The first add swaps the immutable empty list for a mutable one.
      if (network_.isEmpty()) {
        network_ = new ArrayList<NetworkProto$Network>();
      }
      network_.add(value);
      return this;
    }
    public final NetworkProto$Networks clearNetwork() {
      network_ = Collections.emptyList();
      return this;
    }

    public final NetworkProto$Networks clear() {
      clearNetwork();
      cachedSize = -1;
      return this;
    }

    /**
     * True for an empty list; otherwise every entry must itself be initialized.
     */
    public final boolean isInitialized() {
      for (NetworkProto$Network element : getNetworkList()) {
        if (!element.isInitialized()) return false;
      }
      return true;
    }

    @Override
    public final void writeTo(ProtoWriter output)
        throws UnsupportedEncodingException, OutOfSpaceException {
      for (NetworkProto$Network element : getNetworkList()) {
        // Field 1, length-delimited: tag, length, then the message itself.
        output.writeTag(1, 2);
        // This cached length must match the bytes writeTo emits next.
        output.writeVarint32(element.getCachedSize());
        element.writeTo(output);
      }
    }

    /**
     * A value of -1 means not yet computed; clear resets it to this.
     */
    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      for (NetworkProto$Network element : getNetworkList()) {
        int tagSize = ProtoWriter.computeTagSize(1);
        int elementSize = element.getSerializedSize();
        // Example: entries of 5 and 200 bytes give 5+1+1 and 200+2+1, since 200 needs a two-byte
        // varint and the field-1 tag one byte, for 210 in all.
        size += elementSize + ProtoWriter.computeVarint32Size(elementSize) + tagSize;
      }
      cachedSize = size;
      return size;
    }

    @Override
    public final NetworkProto$Networks mergeFrom(ProtoReader input) {
      try {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 ends parsing and returns the entries read so far.
            case 0:
              return this;
            default: {
              // When parseUnknownField returns false, parsing stops without error.
              if (!parseUnknownField(input, tag)) return this;
              break;
            }
            // Tag 10 is field 1 with wire type 2, that is (1 << 3) | 2.
            case 10: {
              NetworkProto$Network network_element = new NetworkProto$Network();
              // Read the length-prefixed nested message within a temporary limit.
              int length = input.readVarint32();
              if (input.recursionDepth >= input.recursionLimit) {
                throw InvalidProtoException.recursionLimitExceeded();
              }
              if (length < 0) {
                throw InvalidProtoException.negativeSize();
              }
              // The limit is an absolute position: bufferStart 0, bufferPos 12 and length 5 give
              // 17, rejected if the enclosing limit is 15.
              int limit = length + (input.bufferPos + input.bufferStart);
              int oldLimit = input.currentLimit;
              if (limit > oldLimit) {
                throw InvalidProtoException.truncatedMessage();
              }
              // Narrowing the limit stops the nested mergeFrom at the entry's end; limit and depth
              // are restored afterwards for the next field.
              input.currentLimit = limit;
              input.updateBufferEnd();
              input.recursionDepth++;
              network_element.mergeFrom(input);
              // Confirms the nested message ended at the limit rather than on another tag.
              input.checkLastTagWas(0);
              input.recursionDepth--;
              input.currentLimit = oldLimit;
              input.updateBufferEnd();
              addNetwork(network_element);
              break;
            }
          }
        }
      } catch (Throwable thrown) {
        // Checked exceptions from the reader propagate unwrapped although mergeFrom declares none.
        throw rethrowUnchecked(thrown);
      }
    }

    public static NetworkProto$Networks parseFrom(byte[] data) {
      return (NetworkProto$Networks) new NetworkProto$Networks()
          .mergeFrom(data);
    }
    public static NetworkProto$Networks parseFrom(ProtoReader input) {
      return new NetworkProto$Networks().mergeFrom(input);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
