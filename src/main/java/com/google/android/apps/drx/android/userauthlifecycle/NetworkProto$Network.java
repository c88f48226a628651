/*
 * A protocol-buffer message for one network, written and read field by field through ProtoWriter
 * and ProtoReader. Each field pairs a value with a has-flag that only its setter sets. writeTo and
 * getSerializedSize include a field only when its flag is set, so a default that was never set is
 * never written. getSerializedSize stores its total in cachedSize, which getCachedSize reuses.
 * mergeFrom reads tags until it meets 0, or until parseUnknownField returns false, overwriting
 * each field it meets.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

import java.io.UnsupportedEncodingException;

import unnamed.HashedEmail;
import unnamed.OutOfSpaceException;
import unnamed.ProtoMessage;
import unnamed.ProtoReader;
import unnamed.ProtoWriter;

/**
 * One cached network: its id, display name and code, and the hashed email of the user it was
 * loaded for.
 */
public final class NetworkProto$Network extends ProtoMessage {
    public static final int ID_FIELD_NUMBER = 1;
    // optional int64 id = 1;
    private boolean hasId;
    /**
     * Returned by getId while hasId is false; check the flag to tell "unset" from a real 0.
     */
    private long id_ = 0L;
    public final boolean hasId() { return hasId; }
    public final long getId() { return id_; }
    /**
     * Any value, even 0, marks the field present, so it is then written out.
     */
    public final NetworkProto$Network setId(long value) {
      hasId = true;
      id_ = value;
      return this;
    }

    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    // optional string displayName = 2;
    private boolean hasDisplayName;
    /**
     * Default returned while hasDisplayName is false; the flag, not the value, says whether it was
     * set.
     */
    private String displayName_ = "";
    public final boolean hasDisplayName() { return hasDisplayName; }
    public final String getDisplayName() { return displayName_; }
    public final NetworkProto$Network setDisplayName(String value) {
      // Nulls are refused, as in NetworkProto$Networks.
      if (value == null) {
        throw new NullPointerException();
      }
      hasDisplayName = true;
      displayName_ = value;
      return this;
    }

    public static final int NETWORKCODE_FIELD_NUMBER = 3;
    // optional string networkCode = 3;
    private boolean hasNetworkCode;
    private String networkCode_ = "";
    public final boolean hasNetworkCode() { return hasNetworkCode; }
    public final String getNetworkCode() { return networkCode_; }
    public final NetworkProto$Network setNetworkCode(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasNetworkCode = true;
      networkCode_ = value;
      return this;
    }

    public static final int HASHEDUSEREMAIL_FIELD_NUMBER = 4;
    // optional bytes hashedUserEmail = 4;
    private boolean hasHashedUserEmail;
    /**
     * Default until a value is set; check hasHashedUserEmail rather than inspecting the value.
     */
    private HashedEmail hashedUserEmail_ = HashedEmail.fromBytes(new byte[0]);
    public final boolean hasHashedUserEmail() { return hasHashedUserEmail; }
    public final HashedEmail getHashedUserEmail() { return hashedUserEmail_; }
    public final NetworkProto$Network setHashedUserEmail(HashedEmail value) {
      if (value == null) {
        throw new NullPointerException();
      }
      hasHashedUserEmail = true;
      hashedUserEmail_ = value;
      return this;
    }

    // Every field is optional.
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public final void writeTo(ProtoWriter output)
        throws UnsupportedEncodingException, OutOfSpaceException {
      if (hasId()) {
        output.writeInt64(1, getId());
      }
      if (hasDisplayName()) {
        output.writeString(2, getDisplayName());
      }
      if (hasNetworkCode()) {
        output.writeString(3, getNetworkCode());
      }
      if (hasHashedUserEmail()) {
        output.writeBytes(4, getHashedUserEmail());
      }
    }

    /**
     * -1 means not yet computed; any real size is 0 or more.
     */
    private int cachedSize = -1;
    @Override
    public final int getCachedSize() {
      // Computes on the first call only. Setters never reset cachedSize, so after changing fields
      // call getSerializedSize to refresh it.
      if (cachedSize < 0) {
        getSerializedSize();
      }
      return cachedSize;
    }

    @Override
    public final int getSerializedSize() {
      int size = 0;
      if (hasId()) {
        size += ProtoWriter.computeInt64Size(1, getId());
      }
      if (hasDisplayName()) {
        size += ProtoWriter.computeStringSize(2, getDisplayName());
      }
      if (hasNetworkCode()) {
        size += ProtoWriter.computeStringSize(3, getNetworkCode());
      }
      if (hasHashedUserEmail()) {
        size += ProtoWriter.computeBytesSize(4, getHashedUserEmail());
      }
      // Every call recomputes from the current fields and refreshes the cache.
      cachedSize = size;
      return size;
    }

    @Override
    public final NetworkProto$Network mergeFrom(ProtoReader input) {
      try {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // A tag of 0 stops parsing and returns this message with whatever was read so far.
            case 0:
              return this;
            default: {
              // Placing default first does not change matching, because Java checks every case
              // label before falling to default. Tags for other fields go to parseUnknownField,
              // and parsing stops when it returns false.
              if (!parseUnknownField(input, tag)) return this;
              break;
            }
            // Each tag is (field number << 3) | wire type: 0 for int64, 2 for strings and bytes.
            case 8: {
              // For example, 8 = 1 << 3 | 0 for id and 18 = 2 << 3 | 2 for displayName; 26 and 34
              // are fields 3 and 4 with type 2.
              setId(input.readInt64());
              break;
            }
            case 18: {
              // A field seen twice is simply overwritten, so the last value read wins.
              setDisplayName(input.readString());
              break;
            }
            case 26: {
              setNetworkCode(input.readString());
              break;
            }
            case 34: {
              setHashedUserEmail(input.readBytes());
              break;
            }
          }
        }
      } catch (Throwable thrown) {
        // Checked errors from parsing propagate without being declared.
        throw rethrowUnchecked(thrown);
      }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Generic casts are erased at runtime, so the original throwable is thrown as-is. The
      // RuntimeException return type only lets callers write "throw".
      throw (T) thrown;
    }
  }
