package com.google.android.apps.drx.android.settingsactivity;

import android.accounts.Account;

import com.google.common.base.Function;

/**
 * Maps an Account to its name, which onResume compares with the user's email.
 */
class SettingsActivity$1 implements Function<Account, String> {
  SettingsActivity$1(SettingsActivity activity) {
  }
  @Override
  public String apply(Account account) {
    return account.name;
  }
}
