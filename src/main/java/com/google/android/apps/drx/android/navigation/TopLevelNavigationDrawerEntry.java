/*
 * A drawer entry that opens one top-level destination and uses that destination's string resource
 * as its label. On open it asks UserAuthLifecycle whether the user and network are ready. If they
 * are, it starts the destination directly for the current user. Otherwise it passes only the
 * user's email, and ActivityStarter has to resolve a network first.
 */
package com.google.android.apps.drx.android.navigation;

import android.content.Context;

import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycle;

import javax.inject.Inject;

/**
 * An item which goes to one of the top-level activities in the navigation drawer.
 */
class TopLevelNavigationDrawerEntry implements NavigationDrawerEntry {

  private final ActivityStarter activityStarter;
  private final TopLevelActivityNavigation navigation;
  private final Context context;
  private final UserAuthLifecycle userAuthLifecycle;

  @Inject
  TopLevelNavigationDrawerEntry(ActivityStarter activityStarter, TopLevelActivityNavigation navigation, Context context, UserAuthLifecycle userAuthLifecycle) {
    this.navigation = navigation;
    this.activityStarter = activityStarter;
    this.context = context;
    this.userAuthLifecycle = userAuthLifecycle;
  }

  @Override
  public String toString() {
    return context.getString(navigation.labelResId);
  }

  @Override
  public final void open() {
    if (userAuthLifecycle.isUserAndNetworkReady()) {
      activityStarter.startForUser(context, navigation, userAuthLifecycle.get());
    } else {
      // With ActivityStarterImpl this route opens the network picker, which calls startForUser
      // once a network is chosen.
      activityStarter.startForAccount(context, navigation, userAuthLifecycle.getUserEmail());
    }
  }
}
