package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;

/**
 * Reads and writes AccountChangeEventsRequest as a header-delimited list of tagged fields.
 */
public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
  public static AccountChangeEventsRequest parseFromParcel(Parcel parcel) {
    // A field that is absent keeps its default: 0, 0 or null.
    int valueL = 0;
    var LineNumber = CommonUtils.readObjectHeader(parcel);
    String nameLength = null;
    int valueJ = 0;
    while (parcel.dataPosition() < LineNumber) {
      int var = parcel.readInt();
      // The field id is in the low 16 bits of each field header.
      switch (0xffff & var) {
        case 1:
          valueJ = CommonUtils.readInt(parcel, var);
          break;
        case 2:
          valueL = CommonUtils.readInt(parcel, var);
          break;
        case 3:
          nameLength = CommonUtils.readString(parcel, var);
          break;
        // Unknown ids are skipped, so fields added later by a writer do not break this reader.
        default:
          CommonUtils.skipField(parcel, var);
      }
    }
    // Reading must stop exactly at the declared end; any other position throws.
    if (parcel.dataPosition() != LineNumber) {
      throw new ParcelException("Overread allowed size end=" + LineNumber,
        parcel);
    }
    return new AccountChangeEventsRequest(valueJ, valueL, nameLength);
  }

  public static void writeToParcel(AccountChangeEventsRequest paramParcelable, Parcel parcel) {
    int LineNumber = CommonUtils.beginObjectHeader(parcel, 20293);
    // Ids 1, 2 and 3 must match the cases in parseFromParcel.
    CommonUtils.writeInt(parcel, 1, paramParcelable.version);
    CommonUtils.writeInt(parcel, 2, paramParcelable.eventIndex);
    CommonUtils.writeString(parcel, 3, paramParcelable.accountName, false);
    CommonUtils.finishObjectHeader(parcel, LineNumber);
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
