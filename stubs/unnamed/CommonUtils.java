// Stands in for the people service's shared helpers: the account switcher's resource ids, bitmap
// helpers and the tagged-field parcel format.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.drx.android.R;

public final class CommonUtils {
  public static final int ACCOUNT_ITEM_VIEW = R.layout.account_item_view;
  public static final int ADD_ACCOUNT = R.layout.add_account;
  public static final int MANAGE_ACCOUNTS = R.layout.manage_accounts;
  public static final int AVATAR = R.id.avatar;
  public static final int TITLE = R.id.account_display_name;
  public static final int AVATAR_PLACEHOLDER = R.drawable.avatar_placeholder;
  public static final int ACCOUNT_SWITCHER_BLUE = R.drawable.account_switcher_blue;
  public static final int ACCOUNT_DETAILS_TEXT_COLOR = android.R.attr.textColorPrimary;
  public static final int DEFAULT_ACCOUNT_DETAILS_COLOR = R.color.default_account_details;

  /** The header id of an object, as AccountChangeEventsRequestCreator writes it. */
  private static final int OBJECT_HEADER = 20293;

  private CommonUtils() {
  }

  /** The largest centred circle of the bitmap, transparent around it. */
  public static Bitmap circleCrop(Bitmap bitmap) {
    int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
    Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    BitmapShader shader =
        new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    Canvas canvas = new Canvas(output);
    canvas.translate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
    paint.setShader(shader);
    canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, size / 2f, paint);
    return output;
  }

  public static Bitmap decodeBitmap(ParcelFileDescriptor fileDescriptor) {
    return BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor());
  }

  // The parcel format: an object is a header (its id), its length and its fields; a field is a
  // header (its id in the low 16 bits), its length and its value.

  /** Reads an object's header and length; returns the position where the object ends. */
  public static int readObjectHeader(Parcel parcel) {
    int header = parcel.readInt();
    int length = parcel.readInt();
    int start = parcel.dataPosition();
    if ((header & 0xffff) != OBJECT_HEADER) {
      throw new ParcelException("Expected object header, got 0x" + Integer.toHexString(header),
          parcel);
    }
    if (length < 0 || start + length > parcel.dataSize()) {
      throw new ParcelException("Size read is invalid start=" + start + " end=" + (start + length),
          parcel);
    }
    return start + length;
  }

  public static int readInt(Parcel parcel, int header) {
    int length = parcel.readInt();
    if (length != 4) {
      throw new ParcelException("Expected size 4 got " + length + " for field 0x"
          + Integer.toHexString(header & 0xffff), parcel);
    }
    return parcel.readInt();
  }

  /** A field of length 0 is a null string. */
  public static String readString(Parcel parcel, int header) {
    int length = parcel.readInt();
    if (length == 0) {
      return null;
    }
    int start = parcel.dataPosition();
    String value = parcel.readString();
    parcel.setDataPosition(start + length);
    return value;
  }

  public static void skipField(Parcel parcel, int header) {
    int length = parcel.readInt();
    parcel.setDataPosition(parcel.dataPosition() + length);
  }

  /** Writes a header and room for the length; returns the position finishObjectHeader takes. */
  public static int beginObjectHeader(Parcel parcel, int id) {
    parcel.writeInt(id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /** Writes the length of what was written since beginObjectHeader returned start. */
  public static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    parcel.writeInt(id);
    parcel.writeInt(4);
    parcel.writeInt(value);
  }

  /** A null value is written as an empty field if writeNull is set, else left out. */
  public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        parcel.writeInt(id);
        parcel.writeInt(0);
      }
      return;
    }
    int start = beginObjectHeader(parcel, id);
    parcel.writeString(value);
    finishObjectHeader(parcel, start);
  }
}
