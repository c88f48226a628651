// Stands in for the people service: a parcel that does not hold what its reader expects.
package unnamed;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
  public ParcelException(String message, Parcel parcel) {
    super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
  }
}
