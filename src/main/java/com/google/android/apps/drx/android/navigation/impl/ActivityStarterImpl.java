/*
 * Turns a top-level destination into an activity launch. startForUser maps the enum to its
 * activity class and attaches the user's email and network code as extras. startForAccount opens
 * the network picker instead, passing the email and the destination's enum name so the picker can
 * call startForUser after a network is chosen.
 */
package com.google.android.apps.drx.android.navigation.impl;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.drx.android.navigation.ActivityStarter;
import com.google.android.apps.drx.android.navigation.TopLevelActivityNavigation;
import com.google.android.apps.drx.android.networkpickerproxyactivity.NetworkPickerProxyActivity;
import com.google.android.apps.drx.android.settingsactivity.SettingsActivity;
import com.google.android.apps.drx.android.user.DrxUser;

/**
 * The activity starter implementation.
 */

public class ActivityStarterImpl implements ActivityStarter {

  @Override
  public final void startForUser(Context context, TopLevelActivityNavigation navigation, DrxUser user) {
    Intent intent;
    switch (navigation) {
      case SETTINGS:
        intent = new Intent(context, SettingsActivity.class);
        break;
      // Catches any constant that has no case; for example, a constant named HELP would throw
      // "Unknown activity: HELP".
      default:
        String activityName = String.valueOf(navigation);
        throw new IllegalArgumentException(new StringBuilder(18 + String.valueOf(activityName).length()).append("Unknown activity: ").append(activityName).toString());
    }
    intent.putExtra("USER_EMAIL", user.userEmail);
    intent.putExtra("NETWORK_CODE", user.networkCode);
    context.startActivity(intent);
  }

  @Override
  public final void startForAccount(Context context, TopLevelActivityNavigation navigation, String userEmail) {
    context.startActivity(
        new Intent(context, NetworkPickerProxyActivity.class)
            .putExtra("USER_EMAIL", userEmail)
            .putExtra("TOP_LEVEL_ACTIVITY_NAVIGATION_NAME", navigation.name()));
  }
}
