/*
 * Drives sign-in for one activity. On create, and again when the remembered account has left the
 * device, it picks a device account, stores it, marks the handlers not ready and restarts a loader
 * that fetches that account's networks. onNetworksLoaded then picks a network, automatically or
 * through a dialog, stores it per email and calls every handler's onUserAndNetworkReady.
 * userEmail, networkCode and networks are shared state that setUserEmail resets together. Any
 * failure shows an error state whose retry starts over at chooseUser.
 */
package com.google.android.apps.drx.android.userauthlifecycle;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.common.SharedPreferencesUtil;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView.LoadingState;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityCallbacks;
import unnamed.AuthException;
import unnamed.LifecycleCallbacks;
import unnamed.Network;
import unnamed.OptionsItemCallbacks;
import unnamed.ResumeCallbacks;

/**
 * Picks the device account and one of its networks, remembers both, and tells the handlers when
 * they are ready. Switching the account in the drawer, or "change network" in the menu, chooses
 * again.
 */
public final class UserAuthLifecycle
    implements LifecycleCallbacks, ActivityCallbacks, ResumeCallbacks, OptionsItemCallbacks {

  /** Hears when the user and network become ready, and when they stop being ready. */
  public interface UserAndNetworkReady {
    void onUserAndNetworkReady();
    void onUserAndNetworkNotReady();
  }

  /**
   * Only accounts of this type are listed, checked on resume and offered on the add-account
   * screen.
   */
  private static final String ACCOUNT_TYPE = "com.google";
  private static final String USER_EMAIL_KEY = "USER_EMAIL";
  // Followed by the user's email: each user remembers a network of their own.
  private static final String NETWORK_CODE_KEY_PREFIX = "NETWORK_CODE_";
  // The app's help page, as in HelpAndFeedbackEntry.
  private static final String HELP_URL = "https://support.google.com/dfp_sb/answer/6243995";

  private final DataProviderFactory dataProviderFactory;
  private final FragmentActivity activity;
  private final LoadingStateView loadingStateView;
  private final Tracker tracker;
  /**
   * Called in the order they were added; nothing here removes a handler.
   */
  private final List<UserAndNetworkReady> handlers = Lists.newArrayList();

  /**
   * Null until an account is chosen, and again when the device has none.
   */
  private String userEmail;
  /**
   * Null while networks load or before one is picked; only chooseNetwork sets it.
   */
  private String networkCode;
  // The user's networks from the last load, offered again by "change network".
  private ImmutableList<Network> networks = ImmutableList.of();

  public UserAuthLifecycle(DataProviderFactory dataProviderFactory, FragmentActivity activity,
      LoadingStateView loadingStateView, Tracker tracker) {
    this.dataProviderFactory = dataProviderFactory;
    this.activity = activity;
    this.loadingStateView = loadingStateView;
    this.tracker = tracker;
  }

  public void addUserAndNetworkReadyHandler(UserAndNetworkReady handler) {
    handlers.add(handler);
  }

  public DrxUser get() {
    // Built fresh on each call, and either value may be null, so check isUserAndNetworkReady
    // first.
    return new DrxUser(userEmail, networkCode);
  }

  public String getUserEmail() {
    return userEmail;
  }

  public boolean isUserReady() {
    return userEmail != null;
  }

  public boolean isUserAndNetworkReady() {
    return userEmail != null && networkCode != null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    chooseUser();
  }

  @Override
  public void onResume() {
    // The account may have been removed from the device while the app was away: choose again.
    if (userEmail != null && !Arrays.asList(AccountManager.get(activity)
        .getAccountsByType(ACCOUNT_TYPE)).contains(new Account(userEmail, ACCOUNT_TYPE))) {
      // Account compares by name and type, so a new Account built from the stored email matches
      // the one on the device.
      chooseUser();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The id is not a compile-time constant, so it can't be a switch case.
    if (item.getItemId() != R$id.action_change_network) {
      // Other item ids return false so that other callbacks can handle them.
      return false;
    }
    // With no loaded list there is nothing to offer, so the whole choice of account and networks
    // starts over.
    if (networks.isEmpty()) {
      chooseUser();
    } else {
      showChooseNetworkDialog();
    }
    return true;
  }

  /** Switches to this account and chooses its network again. */
  public void setUserEmail(String email) {
    userEmail = email;
    // Cleared together with the list, so a network from the previous account is never reported
    // ready for this one.
    networkCode = null;
    networks = ImmutableList.of();
    // apply writes in the background, but the in-memory preferences hold the new email at once.
    preferences().edit().putString(USER_EMAIL_KEY, email).apply();
    // Handlers hear "not ready" before the load starts, even if they were already not ready.
    for (UserAndNetworkReady handler : handlers) {
      handler.onUserAndNetworkNotReady();
    }
    loadingStateView.setLoadingState(LoadingState.LOADING);
    // restartLoader replaces any loader under this id, so a load started for an earlier email does
    // not finish into onNetworksLoaded.
    activity.getSupportLoaderManager().restartLoader(R$id.networkLoader, null,
        new LoaderManager.LoaderCallbacks<AsyncResult<ImmutableList<Network>>>() {
          @Override
          public Loader<AsyncResult<ImmutableList<Network>>> onCreateLoader(int id, Bundle args) {
            // Reads the userEmail field when the loader is created.
            return new UserNetworkLoader(
                dataProviderFactory.createNetworkDataProvider(activity, userEmail, null, false, null),
                activity,
                userEmail);
          }

          @Override
          public void onLoadFinished(Loader<AsyncResult<ImmutableList<Network>>> loader,
              AsyncResult<ImmutableList<Network>> result) {
            onNetworksLoaded(result);
          }

          @Override
          public void onLoaderReset(Loader<AsyncResult<ImmutableList<Network>>> loader) {}
        });
  }

  /** The remembered account if it is still on the device, else the first one. */
  void chooseUser() {
    Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
    if (accounts.length == 0) {
      userEmail = null;
      networkCode = null;
      showRetry();
      new AlertDialog.Builder(activity)
          .setMessage(R$string.noUsersAlertDialogText)
          .setPositiveButton(R$string.noUsersAlertAddAccount, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              activity.startActivity(addAccountIntent());
            }
          })
          .setNegativeButton(R$string.noUsersAlertCancel, null)
          .show();
      return;
    }
    String remembered = preferences().getString(USER_EMAIL_KEY, null);
    // Starts from the first listed account, and the loop switches to the remembered email only if
    // an account still has that name. With accounts a and b and b remembered, b is chosen; if the
    // remembered c was removed, a is chosen.
    String email = accounts[0].name;
    for (Account account : accounts) {
      if (account.name.equals(remembered)) {
        email = remembered;
      }
    }
    setUserEmail(email);
  }

  void onNetworksLoaded(AsyncResult<ImmutableList<Network>> result) {
    // An AuthException gets its own message and any other failure the generic one; both end in the
    // retry state.
    if (result.exception.isPresent()) {
      Toast.makeText(activity, result.exception.get() instanceof AuthException
          ? R$string.permanentAuthFailure : R$string.networkLoadFailed, Toast.LENGTH_LONG).show();
      showRetry();
      return;
    }
    // Stored before the empty check, so an empty list makes "change network" start over with
    // chooseUser.
    networks = result.value.get();
    if (networks.isEmpty()) {
      showRetry();
      showNoNetworksDialog();
      return;
    }
    // One network is taken; of several, the one this user chose last time, if still listed.
    String remembered = preferences().getString(NETWORK_CODE_KEY_PREFIX + userEmail, null);
    for (Network network : networks) {
      // With one network it is chosen on the first pass, whatever code is stored. With [x, y] and
      // y remembered, x is skipped and y chosen. If nothing matches, the loop ends and the dialog
      // opens.
      if (networks.size() == 1 || network.networkCode.equals(remembered)) {
        chooseNetwork(network);
        return;
      }
    }
    showChooseNetworkDialog();
  }

  void chooseNetwork(Network network) {
    // Reached from the load and from the dialog. It overwrites the stored code for this email and
    // tells every handler, even when the network did not change.
    networkCode = network.networkCode;
    preferences().edit().putString(NETWORK_CODE_KEY_PREFIX + userEmail, networkCode).apply();
    tracker.send(new HitBuilders.EventBuilder().setCategory("Networks").setAction("Choose network")
        .setLabel(String.valueOf(networks.size())).build());
    for (UserAndNetworkReady handler : handlers) {
      handler.onUserAndNetworkReady();
    }
  }

  private void showChooseNetworkDialog() {
    // Captures the list as shown, so a later reload cannot change which network a row position
    // maps to.
    final ImmutableList<Network> choices = networks;
    String[] names = new String[choices.size()];
    // Preselects the current network; if there is none, or it is not listed, the first row is
    // checked.
    int checked = 0;
    for (int i = 0; i < names.length; i++) {
      Network network = choices.get(i);
      // A network without a display name shows its code instead.
      names[i] = Strings.isNullOrEmpty(network.displayName)
          ? network.networkCode : network.displayName;
      if (network.networkCode.equals(networkCode)) {
        checked = i;
      }
    }
    // Not cancelable, so the dialog closes only through one of its two buttons.
    new AlertDialog.Builder(activity)
        .setTitle(R$string.chooseNetworkTitle)
        .setSingleChoiceItems(names, checked, null)
        .setPositiveButton(R$string.chooseNetworkPositiveButtonText,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The items have no click listener, so the choice is read from the list view's
                // checked position when the positive button is pressed.
                chooseNetwork(
                    choices.get(((AlertDialog) dialog).getListView().getCheckedItemPosition()));
              }
            })
        .setNegativeButton(R$string.chooseNetworkNegativeButtonText,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Without a network there is nothing to show but the way to choose again.
                if (!isUserAndNetworkReady()) {
                  showRetry();
                }
              }
            })
        .setCancelable(false)
        .show();
  }

  private void showNoNetworksDialog() {
    new AlertDialog.Builder(activity)
        .setTitle(R$string.noNetworksTitle)
        .setMessage(R$string.noNetworkExplanation)
        .setPositiveButton(R$string.noNetworksSwitchAccount, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The next account on the device, or the add-account screen when there is no other.
            Account[] accounts = AccountManager.get(activity).getAccountsByType(ACCOUNT_TYPE);
            for (int i = 0; i < accounts.length; i++) {
              // With a single account nothing matches, and the add-account screen opens. With a,
              // b, c and c current, (2 + 1) % 3 picks a.
              if (accounts.length > 1 && accounts[i].name.equals(userEmail)) {
                setUserEmail(accounts[(i + 1) % accounts.length].name);
                return;
              }
            }
            activity.startActivity(addAccountIntent());
          }
        })
        .setNegativeButton(R$string.noNetworksLearnMore, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Opens the help page in whatever app handles viewing that link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL)));
          }
        })
        .show();
  }

  // The error state, whose retry button chooses the user and loads the networks again.
  private void showRetry() {
    loadingStateView.setRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        chooseUser();
      }
    });
    loadingStateView.setLoadingState(LoadingState.ERROR_LOADING);
  }

  private static Intent addAccountIntent() {
    // Limits the add-account screen to the one account type this class reads.
    return new Intent(Settings.ACTION_ADD_ACCOUNT)
        .putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[] {ACCOUNT_TYPE});
  }

  private SharedPreferences preferences() {
    return SharedPreferencesUtil.getPreferences(activity);
  }
}
