package com.google.android.apps.drx.android.server;

import unnamed.mq;
import unnamed.ms;

public class DataProviderFactory$1
    implements ms {
  public DataProviderFactory$1(DataProviderFactory factory)
  {
  }

  /**
   * Leaves every request unchanged. The factory argument is unused.
   */
  @Override
  public final void a(mq request) {}
}
