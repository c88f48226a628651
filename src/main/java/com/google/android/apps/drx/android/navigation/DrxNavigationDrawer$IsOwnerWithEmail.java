/*
 * Guava predicate that matches an AccountItem whose account name exactly equals the given email;
 * the comparison is case-sensitive, and the cast rejects other types.
 */
package com.google.android.apps.drx.android.navigation;

import com.google.common.base.Predicate;

import unnamed.AccountItem;

class DrxNavigationDrawer$IsOwnerWithEmail implements Predicate {
  private final String email;
  
  @Override
  public boolean apply(final Object o) {
    return ((AccountItem)o).getAccountName().equals(email);
  }
  
  DrxNavigationDrawer$IsOwnerWithEmail(final String email) {
    this.email = email;
  }
}
