package com.google.android.apps.drx.android.datarefresh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This broadcast receiver starts to load the cards data for all user accounts
 * and all networks in the background.
 */
public class DataRefresher extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // The application context outlives this receiver, and the service does the loading so
    // onReceive can return quickly.
    context.startService(new Intent(context.getApplicationContext(),
        DataRefresherService.class));
  }
}
