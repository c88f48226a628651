/*
 * Starts a top-level destination for a user, from either a DrxUser or an account name, using the
 * given context.
 */
package com.google.android.apps.drx.android.navigation;

import android.content.Context;

import com.google.android.apps.drx.android.user.DrxUser;

public interface ActivityStarter {

  void startForUser(Context context, TopLevelActivityNavigation topLevelActivityNavigation,
      DrxUser drxUser);

  void startForAccount(Context context, TopLevelActivityNavigation topLevelActivityNavigation,
      String account);

}
