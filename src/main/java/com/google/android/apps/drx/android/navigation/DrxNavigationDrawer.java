/*
 * Builds the app's navigation drawer around an AccountSwitcherView and keeps its account list
 * current. The constructor creates a ListView of entries, one per TopLevelActivityNavigation value
 * plus a help-and-feedback entry, and installs it in the switcher's navigation container. It then
 * adjusts scrolling and window insets on Lollipop and later and loads owners from the People
 * graph. Each load finishes in OwnersLoadedCallback, which wires the switcher's client, avatar
 * loaders and adapter, filters owners against the device's accounts and selects the signed-in
 * user. The drawer answers the switcher's add-account and manage-accounts requests, and onResume
 * repeats the owner load.
 */
package com.google.android.apps.drx.android.navigation;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import unnamed.AccountAdapter;
import unnamed.AccountData;
import unnamed.AccountItem;
import unnamed.AccountListener;
import unnamed.AddAccountListener;
import unnamed.AvatarImageLoader;
import unnamed.LifecycleCallbacks;
import unnamed.ManageAccountsListener;
import unnamed.OwnerLoadOptions;
import unnamed.OwnersResult;
import unnamed.PlaceholderAvatarLoader;
import unnamed.PlaceholderDrawable;
import unnamed.Resource;
import unnamed.ResultCallback;
import unnamed.ResumeCallbacks;
import unnamed.WindowInsetsListener;

// @formatter:off
public class DrxNavigationDrawer implements 
    LifecycleCallbacks,
    AddAccountListener,
    ManageAccountsListener,
    ResumeCallbacks {

  // @formatter:on

  final Activity activity;
  /**
   * Client used to load owners and, once they arrive, set as the client of the switcher and of its
   * selected-account view.
   */
  final GoogleApiClient apiClient;
  /**
   * Supplies the signed-in email used for selection and receives the email of any account the user
   * picks.
   */
  final UserAuthLifecycle authLifecycle;
  /**
   * Used only to start owner loads in refreshAccounts.
   */
  private final Graph peopleGraph;
  /**
   * Source of the ActivityStarter provider that each top-level entry is built with.
   */
  final TopLevelNavigationDrawerEntryFactory entryFactory;
  /**
   * Switcher whose navigation list, insets, adapter and account views this drawer configures.
   */
  final AccountSwitcherView accountSwitcher;

  /**
   * Created during field initialization, before the constructor body runs, so it holds this drawer
   * while its fields are still unset; it reads them only inside apply.
   */
  private final Function<TopLevelActivityNavigation, NavigationDrawerEntry> entryFunction =
      new TopLevelEntryFunction(this);

  @Override
  public void onResume() {
    // Reloads owners each time the activity resumes, for example after returning from the account
    // settings screens opened below.
    this.refreshAccounts();
  }

  private void refreshAccounts() {
    final OwnerLoadOptions options = new OwnerLoadOptions();
    // Plus pages are excluded, so only account owners are requested.
    options.includePlusPages = false;
    // Each refresh, at construction and on every resume, registers a new OwnersLoadedCallback
    // bound to this drawer.
    peopleGraph.loadOwners(apiClient, options).setResultCallback(new OwnersLoadedCallback(this));
  }

  @Override
  public final void onManageAccounts() {
    // Opens the system sync settings with the "google" authority filter; FLAG_ACTIVITY_NEW_TASK
    // starts it in a separate task.
    this.activity
        .startActivity(
            new Intent("android.settings.SYNC_SETTINGS")
            .putExtra("settings", new String[]{"google"})
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public final void onAddAccount() {
    // Opens the system add-account screen limited to "com.google" accounts, the same type later
    // matched with getAccountsByType.
    this.activity.startActivity(
        new Intent("android.settings.ADD_ACCOUNT_SETTINGS")
            .putExtra("account_types", new String[]{"com.google"})
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Inject
  public DrxNavigationDrawer(
      final GoogleApiClient apiClient,
      final Graph peopleGraph,
      final HelpAndFeedbackEntryFactory helpAndFeedbackEntryFactory,
      final TopLevelNavigationDrawerEntryFactory entryFactory,
      final Activity activity,
      final UserAuthLifecycle authLifecycle,
      final DrawerLayout drawerLayout,
      final AccountSwitcherView accountSwitcher) {
    // Fields must be assigned before the entries are built. TopLevelEntryFunction reads
    // entryFactory, activity and authLifecycle while copyOf materializes the transform.
    this.activity = activity;
    this.apiClient = apiClient;
    this.authLifecycle = authLifecycle;
    this.peopleGraph = peopleGraph;
    this.accountSwitcher = accountSwitcher;
    this.entryFactory = entryFactory;

    // Entries are one per TopLevelActivityNavigation value in declaration order, followed by the
    // help entry. With three values, positions 0 to 2 open top-level screens and position 3 opens
    // help. The adapter and EntryClickListener share this list, so their positions stay aligned.
    final ListView view = new ListView(activity);
    // @formatter:off
    final ImmutableList<NavigationDrawerEntry> entries = 
        ImmutableList.copyOf(
            Iterables.concat(
                Iterables.transform(
                    Arrays.asList(TopLevelActivityNavigation.values()),
                    this.entryFunction), 
                    ImmutableList.<NavigationDrawerEntry>of(
                        HelpAndFeedbackEntryFactory.create(activity,
                            accountSwitcher.getRootView()))));
    // @formatter:on
    view.setId(R$id.settingsMenuItem);
    // ArrayAdapter shows each entry's toString in a built-in single-line item layout.
    view.setAdapter(new ArrayAdapter<NavigationDrawerEntry>(activity, android.R.layout.simple_list_item_1,
        entries));
    view.setOnItemClickListener(new EntryClickListener(this, drawerLayout, entries));
    // Any views already in the container are removed, so the new list is its only child.
    if (accountSwitcher.navigationContainer.getChildCount() > 0) {
      accountSwitcher.navigationContainer.removeAllViews();
    }
    accountSwitcher.navigationContainer.addView(view);
    accountSwitcher.navigationList = view;
    // With padding clipping off, the list can scroll under the container's padding.
    accountSwitcher.navigationContainer.setClipToPadding(false);
    // On Lollipop and later, nested scrolling is turned off for the list, its container and the
    // switcher.
    if (accountSwitcher.navigationList != null && AccountSwitcherView.isLollipopOrLater()) {
      accountSwitcher.navigationList.setNestedScrollingEnabled(false);
      accountSwitcher.navigationContainer.setNestedScrollingEnabled(false);
      accountSwitcher.setNestedScrollingEnabled(false);
    }
    if (AccountSwitcherView.isLollipopOrLater()) {
      final boolean fitsSystemWindows = ViewCompat.getFitsSystemWindows(accountSwitcher);
      // When the switcher fits system windows, a placeholder scrim is set as its foreground,
      // anchored at the top and spanning the width.
      if (fitsSystemWindows) {
        accountSwitcher.setForegroundGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL);
        accountSwitcher.setForeground(accountSwitcher.statusBarScrim = new PlaceholderDrawable());
      }
      // Any earlier insets listener on insetsView is detached before insetsView is reassigned.
      if (accountSwitcher.insetsView != null
          && ViewCompat.getFitsSystemWindows(accountSwitcher.insetsView)) {
        accountSwitcher.insetsView.setOnApplyWindowInsetsListener(null);
        accountSwitcher.insetsView = null;
      }
      // The switcher then becomes its own insetsView and gets a WindowInsetsListener bound to it;
      // when it does not fit system windows, no new listener is attached.
      if (fitsSystemWindows && (accountSwitcher.insetsView = accountSwitcher) != null) {
        accountSwitcher.insetsView.setOnApplyWindowInsetsListener(
            new WindowInsetsListener(accountSwitcher));
      }
    }
    // Owner loading starts last, after the list and the insets are set up.
    this.refreshAccounts();
  }

  static class TopLevelEntryFunction implements Function<TopLevelActivityNavigation, NavigationDrawerEntry> {
    private  DrxNavigationDrawer drawer;

    TopLevelEntryFunction(final DrxNavigationDrawer drawer) {
      this.drawer = drawer;
    }

    @Override
    public NavigationDrawerEntry apply(final TopLevelActivityNavigation params) {
      // The provider is called once per entry, and every entry shares the drawer's activity and
      // auth lifecycle.
      return new TopLevelNavigationDrawerEntry(drawer.entryFactory.activityStarterProvider.get(),
          params, drawer.activity, drawer.authLifecycle);
    }

  }

  static class EntryClickListener implements AdapterView.OnItemClickListener {
    private DrawerLayout drawerLayout;
    private ImmutableList entries;

    EntryClickListener(final DrxNavigationDrawer drawer, 
        final DrawerLayout drawerLayout, final ImmutableList entries) {
      this.drawerLayout = drawerLayout;
      this.entries = entries;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view,
        final int position, final long n) {
      // The drawers close before the entry opens, and position indexes the same list the adapter
      // shows.
      drawerLayout.closeDrawers();
      ((NavigationDrawerEntry)entries.get(position)).open();
    }

  }

  static class OwnersLoadedCallback implements ResultCallback {
    final DrxNavigationDrawer drawer;

    OwnersLoadedCallback(final DrxNavigationDrawer drawer) {
      this.drawer = drawer;
    }

    @Override
    public final void onResult(final Resource resource) {
      // Owners are copied into an immutable list, which throws on a null element; the same list
      // serves the email lookup further down.
      final ImmutableList owners = ImmutableList.copyOf(((OwnersResult) resource).getOwners());
      final AccountSwitcherView accountSwitcher = drawer.accountSwitcher;
      // The drawer's client is pushed into the switcher and its selected-account view; the
      // placeholder loader is built only when that client is non-null.
      accountSwitcher.client = drawer.apiClient;
      final SelectedAccountNavigationView selectedView = accountSwitcher.selectedAccountView;
      selectedView.client = accountSwitcher.client;
      if (selectedView.client != null) {
        selectedView.placeholderLoader =
            new PlaceholderAvatarLoader(selectedView.getContext(), selectedView.client);
      }
      // A new avatar loader is made on every result and shared by the switcher and the
      // selected-account view.
      accountSwitcher.avatarLoader = new AvatarImageLoader(accountSwitcher.getContext(),
          accountSwitcher.client);
      selectedView.avatarLoader = accountSwitcher.avatarLoader;
      final List<AccountItem> accountList = Lists.newArrayList(owners);
      // The adapter is built only on the first result and reused afterwards. It starts disabled,
      // so accounts flow through its accountState below. The header and footer flags follow
      // showManageAccounts and showAddAccount, with a notify only when a flag changes.
      if (accountSwitcher.adapter == null) {
        accountSwitcher.adapter = new AccountAdapter(accountSwitcher.getContext(),
            accountSwitcher.accountLayoutResId, null, null);
        accountSwitcher.adapter.enabled = false;
        accountSwitcher.adapter.imageLoader = accountSwitcher.avatarLoader;
        accountSwitcher.accountsList.setAdapter(accountSwitcher.adapter);
        if (accountSwitcher.adapter.showHeader != accountSwitcher.showManageAccounts) {
          accountSwitcher.adapter.showHeader = accountSwitcher.showManageAccounts;
          accountSwitcher.adapter.notifyDataSetChanged();
        }
        if (accountSwitcher.adapter.showFooter != accountSwitcher.showAddAccount) {
          accountSwitcher.adapter.showFooter = accountSwitcher.showAddAccount;
          accountSwitcher.adapter.notifyDataSetChanged();
        }
      }
      if ((accountSwitcher.accounts = accountList) == null) {
        accountSwitcher.selectedAccount = null;
      }
      // Clears the current selection before the account list is rebuilt; it is set again below
      // only when the user is ready.
      accountSwitcher.setSelectedAccount(null, false);
      final AccountAdapter accountAdapter = accountSwitcher.adapter;
      final List<AccountItem> accounts = accountSwitcher.accounts;
      if (accountAdapter.enabled) {
        accountAdapter.accounts.clear();
        if (accounts != null) {
          final Iterator<AccountItem> iterator = accounts.iterator();
          while (iterator.hasNext()) {
            accountAdapter.accounts.add(iterator.next());
          }
        }
        accountAdapter.notifyDataSetChanged();
      } else {
        final AccountData accountState = accountAdapter.accountState;
        if (accounts == null || accounts.isEmpty()) {
          accountState.clear();
        } else {
          // The AccountManager is fetched once and kept in accountState.
          if (accountState.accountManager == null) {
            accountState.accountManager = AccountManager.get(accountState.context);
          }
          accountState.accounts = accountState.accountManager.getAccountsByType("com.google");
          accountState.accountCache.clear();
          if (accounts != null) {
            // Owners are keyed by account name, so of two owners with the same name the later one
            // wins.
            for (final AccountItem accountItem : accounts) {
              accountState.accountCache.put(accountItem.getAccountName(), accountItem);
            }
          }
          if (accountState.accountCache.isEmpty()) {
            accountState.clear();
          } else {
            // Keep only owners that match an account on the device, in device order.
            accountState.accountList.clear();
            // With device accounts a, b, c and owners c, a, x, the list becomes a, c: x has no
            // device account and b has no owner.
            for (final Account account : accountState.accounts) {
              final AccountItem deviceItem = accountState.accountCache.get(account.name);
              if (deviceItem != null) {
                accountState.accountList.add(deviceItem);
              }
            }
          }
        }
        // The adapter now shares accountState's list object rather than holding a copy.
        accountAdapter.accounts = accountState.accountList;
      }
      accountAdapter.notifyDataSetChanged();
      // While the selected-account animation runs, the pending and selected accounts are cleared
      // instead of shown; otherwise the recent-accounts list is emptied and the selected account
      // is redrawn.
      final boolean animating = selectedView.animator != null && selectedView.animator.isRunning();
      if (animating) {
        selectedView.pendingAccount = null;
        selectedView.selectedAccount = null;
      } else {
        if (selectedView.recentAccounts == null) {
          selectedView.recentAccounts = new ArrayList<AccountItem>();
        } else {
          selectedView.recentAccounts.clear();
        }
        selectedView.showSelectedAccount();
      }
      // When no loaded owner has the signed-in email, no account is shown as selected.
      if (drawer.authLifecycle.isUserReady()) {
        // Iterables.find returns the first owner whose name equals the email, or the null default.
        final AccountItem currentOwner = (AccountItem) Iterables.find(owners,
            new DrxNavigationDrawer$IsOwnerWithEmail(
                drawer.authLifecycle.getUserEmail()), null);
        accountSwitcher.setSelectedAccount(currentOwner, false);
      }
      // Listeners are replaced on every result: picking an account passes its name to the auth
      // lifecycle, and add or manage requests go to this drawer.
      accountSwitcher.accountListener = new AccountSelectedListener(this);
      accountSwitcher.addAccountListener = drawer;
      accountSwitcher.manageAccountsListener = drawer;
    }

    static class AccountSelectedListener implements AccountListener {
      private  OwnersLoadedCallback parent;

      AccountSelectedListener(final OwnersLoadedCallback parent) {
        this.parent = parent;
      }

      @Override
      public final void onAccountSelected(final AccountItem accountItem) {
        // Only the account name is passed on; what follows the email change is up to
        // UserAuthLifecycle.
        parent.drawer.authLifecycle.setUserEmail(accountItem.getAccountName());
      }

    }
  }
}
