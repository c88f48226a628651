// Stands in for the closed Play services help library: the options of a help request, sent to
// the help screen as an Intent extra.
package com.google.android.gms.googlehelp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class GoogleHelp implements Parcelable {
  /** Help topic context. */
  private final String helpContext;
  /** Page opened when no help screen is available. */
  public Uri fallbackSupportUri;
  /** An option of the help screen, which the app turns off; the stand-in only carries it. */
  public boolean f;
  /** Screenshot of the screen help was asked from. */
  public Bitmap screenshot;
  /** Extra items for the help screen's overflow menu, in order. */
  public final List<OverflowMenuItem> menuItems;

  public GoogleHelp(String helpContext) {
    this.helpContext = helpContext;
    this.menuItems = new ArrayList<>();
  }

  private GoogleHelp(Parcel in) {
    helpContext = in.readString();
    fallbackSupportUri = in.readParcelable(Uri.class.getClassLoader());
    f = in.readInt() != 0;
    screenshot = in.readParcelable(Bitmap.class.getClassLoader());
    menuItems = in.createTypedArrayList(OverflowMenuItem.CREATOR);
  }

  /** Adds an overflow menu item that starts the given intent. */
  public GoogleHelp addAdditionalOverflowMenuItem(int id, String label, Intent intent) {
    menuItems.add(new OverflowMenuItem(id, label, intent));
    return this;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(helpContext);
    out.writeParcelable(fallbackSupportUri, flags);
    out.writeInt(f ? 1 : 0);
    out.writeParcelable(screenshot, flags);
    out.writeTypedList(menuItems);
  }

  public static final Creator<GoogleHelp> CREATOR = new Creator<GoogleHelp>() {
    @Override
    public GoogleHelp createFromParcel(Parcel in) {
      return new GoogleHelp(in);
    }

    @Override
    public GoogleHelp[] newArray(int size) {
      return new GoogleHelp[size];
    }
  };

  /** One overflow menu item: its id, label and the intent it starts. */
  public static final class OverflowMenuItem implements Parcelable {
    public final int id;
    public final String label;
    public final Intent intent;

    OverflowMenuItem(int id, String label, Intent intent) {
      this.id = id;
      this.label = label;
      this.intent = intent;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeInt(id);
      out.writeString(label);
      out.writeParcelable(intent, flags);
    }

    public static final Creator<OverflowMenuItem> CREATOR = new Creator<OverflowMenuItem>() {
      @Override
      public OverflowMenuItem createFromParcel(Parcel in) {
        return new OverflowMenuItem(
            in.readInt(), in.readString(), in.<Intent>readParcelable(Intent.class.getClassLoader()));
      }

      @Override
      public OverflowMenuItem[] newArray(int size) {
        return new OverflowMenuItem[size];
      }
    };
  }
}
