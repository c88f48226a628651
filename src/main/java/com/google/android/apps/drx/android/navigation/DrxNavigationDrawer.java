package com.google.android.apps.drx.android.navigation;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycle;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.people.Graph;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Arrays;

import javax.inject.Inject;

import unnamed.DismissListener;
import unnamed.LifecycleCallbacks;
import unnamed.ManageAccountsListener;
import unnamed.OwnerLoadOptions;
import unnamed.PlaceholderDrawable;
import unnamed.ResumeCallbacks;
import unnamed.WindowInsetsListener;

// @formatter:off
public class DrxNavigationDrawer implements 
    LifecycleCallbacks,
    DismissListener,
    ManageAccountsListener,
    ResumeCallbacks {

  // @formatter:on

  final Activity activity;
  final GoogleApiClient apiClient;
  final UserAuthLifecycle authLifecycle;
  private final Graph peopleGraph;
  final TopLevelNavigationDrawerEntryFactory entryFactory;
  final AccountSwitcherView accountSwitcher;

  /**
   * Field initializers run before the constructor body, so this is set by the time the entries
   * list is built.
   */
  private final Function<TopLevelActivityNavigation, NavigationDrawerEntry> entryFunction =
      new DrxNavigationDrawer$1(this);

  @Override
  public void onResume() {
    this.refreshAccounts();
  }

  private void refreshAccounts() {
    final Graph peopleGraph = this.peopleGraph;
    final GoogleApiClient apiClient = this.apiClient;
    final OwnerLoadOptions options = new OwnerLoadOptions();
    options.flag = false;
    // Each refresh, at construction and on every resume, registers a new DrxNavigationDrawer$3
    // bound to this drawer.
    peopleGraph.a(apiClient, options).a(new DrxNavigationDrawer$3(this));
  }

  @Override
  public final void onManageAccounts() {
    // Opens the system sync settings screen, passing "google" in the settings extra.
    this.activity
        .startActivity(
            new Intent("android.settings.SYNC_SETTINGS")
            .putExtra("settings", new String[]{"google"})
        .addFlags(268435456));
  }

  @Override
  public final void onDismissed() {
    // Opens the add-account screen, limited to the "com.google" account type.
    this.activity.startActivity(
        new Intent("android.settings.ADD_ACCOUNT_SETTINGS")
            .putExtra("account_types", new String[]{"com.google"}).addFlags(268435456));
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
    // Fields must be assigned before the entries are built. DrxNavigationDrawer$1 reads
    // entryFactory, activity and authLifecycle while copyOf materializes the transform.
    this.activity = activity;
    this.apiClient = apiClient;
    this.authLifecycle = authLifecycle;
    this.peopleGraph = peopleGraph;
    this.accountSwitcher = accountSwitcher;
    this.entryFactory = entryFactory;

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
    // ArrayAdapter with simple_list_item_1 labels each row with the entry's toString().
    view.setAdapter(new ArrayAdapter<NavigationDrawerEntry>(activity, android.R.layout.simple_list_item_1,
        entries));
    view.setOnItemClickListener(new DrxNavigationDrawer$2(this, drawerLayout, entries));
    // Existing children are removed, so the drawer list is the only child added here.
    if (accountSwitcher.g.getChildCount() > 0) {
      accountSwitcher.g.removeAllViews();
    }
    accountSwitcher.g.addView(view);
    accountSwitcher.m = view;
    accountSwitcher.g.setClipToPadding(false);
    if (accountSwitcher.m != null && AccountSwitcherView.b()) {
      accountSwitcher.m.setNestedScrollingEnabled(false);
      accountSwitcher.g.setNestedScrollingEnabled(false);
      accountSwitcher.setNestedScrollingEnabled(false);
    }
    if (AccountSwitcherView.b()) {
      final boolean fitsSystemWindows = ViewCompat.getFitsSystemWindows(accountSwitcher);
      if (fitsSystemWindows) {
        accountSwitcher.setForegroundGravity(55);
        accountSwitcher.setForeground(accountSwitcher.p = new PlaceholderDrawable());
      }
      // Any earlier insets listener on q is detached before q is reassigned.
      if (accountSwitcher.q != null && ViewCompat.getFitsSystemWindows(accountSwitcher.q)) {
        accountSwitcher.q.setOnApplyWindowInsetsListener(null);
        accountSwitcher.q = null;
      }
      // The assignment is never null, so the listener is installed whenever fitsSystemWindows is
      // true.
      if (fitsSystemWindows && (accountSwitcher.q = accountSwitcher) != null) {
        accountSwitcher.q.setOnApplyWindowInsetsListener(new WindowInsetsListener(accountSwitcher));
      }
    }
    // Loads accounts right away, and onResume repeats the load on every resume.
    this.refreshAccounts();
  }
}
