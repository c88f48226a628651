// Stands in for a closed Google sign-in library: finds the device's "com.google" accounts.
package com.google.api.client.googleapis.extensions.android.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class GoogleAccountManager {
  private final Context context;

  public GoogleAccountManager(Context context) {
    this.context = context;
  }

  /** The account with that name, or null. */
  public Account getAccountByName(String accountName) {
    for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
      if (account.name.equals(accountName)) {
        return account;
      }
    }
    return null;
  }
}
