package com.google.android.apps.drx.android.navigation;

import unnamed.AccountItem;
import unnamed.AccountListener;

class DrxNavigationDrawer$3$1 implements AccountListener {
  private  DrxNavigationDrawer$3 parent;
  
  DrxNavigationDrawer$3$1(final DrxNavigationDrawer$3 parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onAccountSelected(final AccountItem accountItem) {
    parent.drawer.authLifecycle.setUserEmail(accountItem.getAccountName());
  }

}
