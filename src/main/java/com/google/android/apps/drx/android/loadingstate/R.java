package com.google.android.apps.drx.android.loadingstate;

public final class R {

  public static final class layout {
    public static final int emptyLayout = 0x7f030028;
    public static final int errorLayout = 0x7f030029;
    public static final int loadingLayout = 0x7f030032;
  }

  public static final class string {
    public static final int emptyMessage = 0x7f0c0049;
    public static final int errorMessage = 0x7f0c004e;
    public static final int loadingMessage = 0x7f0c004c;

  }

  public static final class id {

    public static final int retryButton = 0x7f0a008c;
  }
}
