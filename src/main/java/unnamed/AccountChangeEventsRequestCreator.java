/*
 * Converts AccountChangeEventsRequest to and from a Parcel as a header-bounded object of numbered
 * fields: 1 is the version, 2 the event index and 3 the account name. createFromParcel and
 * newArray let the Parcelable framework use parseFromParcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
  public static AccountChangeEventsRequest parseFromParcel(Parcel parcel) {
    int eventIndex = 0;
    int end = CommonUtils.readObjectHeader(parcel);
    String accountName = null;
    int version = 0;
    // Each field starts with an int header whose low 16 bits hold the field number; unknown
    // numbers are skipped, and fields that are absent keep their defaults of 0 or null.
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (0xffff & header) {
        case 1:
          version = CommonUtils.readInt(parcel, header);
          break;
        case 2:
          eventIndex = CommonUtils.readInt(parcel, header);
          break;
        case 3:
          accountName = CommonUtils.readString(parcel, header);
          break;
        default:
          CommonUtils.skipField(parcel, header);
      }
    }
    // Ending past the object end means a field was read beyond the size recorded in the header.
    if (parcel.dataPosition() != end) {
      throw new ParcelException("Overread allowed size end=" + end,
        parcel);
    }
    return new AccountChangeEventsRequest(version, eventIndex, accountName);
  }

  public static void writeToParcel(AccountChangeEventsRequest request, Parcel parcel) {
    // finishObjectHeader must run after every field is written to complete the header that
    // beginObjectHeader starts.
    int header = CommonUtils.beginObjectHeader(parcel, 20293);
    CommonUtils.writeInt(parcel, 1, request.version);
    CommonUtils.writeInt(parcel, 2, request.eventIndex);
    CommonUtils.writeString(parcel, 3, request.accountName, false);
    CommonUtils.finishObjectHeader(parcel, header);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AccountChangeEventsRequest[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return parseFromParcel(parcel);
  }
}
