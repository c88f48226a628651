/*
 * Shows a settings screen for one user whose email and network code arrive as intent extras.
 * onCreate rebuilds that user, installs the toolbar with an up arrow and places a SettingsFragment
 * in the container; each onResume closes the screen once the email matches no device account of
 * the type checked.
 */
package com.google.android.apps.drx.android.settingsactivity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.libraries.stitch.lifecycle.appcompat.ObservableActionBarActivity;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;

import java.util.Arrays;

public final class SettingsActivity extends ObservableActionBarActivity {
  /**
   * Set in onCreate and read in onResume; the platform runs onCreate first.
   */
  private DrxUser user = null;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    user = beginLaunch(getIntent());
    // The layout must be set before findViewById, which otherwise finds no toolbar.
    setContentView(R$layout.settingsLayout);
    Toolbar toolbar = (Toolbar) findViewById(R$id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The fragment reads the same intent itself to choose its preferences file.
    getFragmentManager().beginTransaction()
        .replace(R$id.fragmentContainer, new SettingsFragment())
        .commit();
    toolbar.setTitle(R$string.settingsTitle);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // This is the up arrow enabled in onCreate.
      case android.R.id.home:
        finish();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Guava's transform is lazy, so account names are produced only as contains walks them.
    Iterable<String> networkEmails = Iterables.transform(
        Arrays.asList(AccountManager.get(this).getAccountsByType("com.google")),
        new AccountNameFunction(this));
    // Close the settings when the user's account is no longer on the device.
    if (!Iterables.contains(networkEmails, user.userEmail)) {
      finish();
    }
  }

  // Kept as a package level method for access from SettingsFragment.
  static DrxUser beginLaunch(Intent intent) {
    // Missing extras become null fields; the activity and SettingsFragment each build their own,
    // equal DrxUser.
    return new DrxUser(intent.getStringExtra("USER_EMAIL"),
        intent.getStringExtra("NETWORK_CODE"));
  }

  static class AccountNameFunction implements Function<Account, String> {
    AccountNameFunction(SettingsActivity activity) {
    }
    @Override
    public String apply(Account account) {
      return account.name;
    }
  }
}
