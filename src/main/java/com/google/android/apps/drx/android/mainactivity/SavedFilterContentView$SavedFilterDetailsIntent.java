/*
 * Intent that opens SavedFilterEntityActivity for one dashboard card. It serializes the card with
 * the reverse of the activity's card converter and adds the user's email and network code as
 * string extras under fixed keys.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.drx.android.savedfilterentityactivity.SavedFilterEntityActivity;
import com.google.android.apps.drx.android.user.DrxUser;

import unnamed.DashboardCard;

class SavedFilterContentView$SavedFilterDetailsIntent extends Intent {
  SavedFilterContentView$SavedFilterDetailsIntent(
      final Context context,
      final DashboardCard dashboardCard,
      final DrxUser drxUser) {
    super(context, SavedFilterEntityActivity.class);

    // Converter.reverse() runs the converter backwards, from a DashboardCard to the form stored
    // under SAVED_FILTER_CARD_JSON.
    this.putExtra(
        "SAVED_FILTER_CARD_JSON",
        SavedFilterEntityActivity.cardConverter.reverse().convert(dashboardCard));

    this.putExtra("USER_EMAIL", drxUser.userEmail);
    this.putExtra("NETWORK_CODE", drxUser.networkCode);
  }
}
