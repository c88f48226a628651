package com.google.android.apps.drx.android.navigation;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountAdapter;
import unnamed.AccountData;
import unnamed.AccountItem;
import unnamed.AvatarImageLoader;
import unnamed.OwnersResult;
import unnamed.PlaceholderAvatarLoader;
import unnamed.Resource;
import unnamed.ResultCallback;

class DrxNavigationDrawer$3 implements ResultCallback {
  final DrxNavigationDrawer drawer;
  
  DrxNavigationDrawer$3(final DrxNavigationDrawer drawer) {
    this.drawer = drawer;
  }
  
  @Override
  public final void onResult(final Resource resource) {
    // copyOf rejects null owners with a NullPointerException. The same snapshot feeds both the
    // account list and the current-owner lookup.
    final ImmutableList owners = ImmutableList.copyOf(((OwnersResult) resource).getOwners());
    final AccountSwitcherView accountSwitcher = drawer.accountSwitcher;
    accountSwitcher.j = drawer.apiClient;
    final SelectedAccountNavigationView selectedView = accountSwitcher.h;
    selectedView.c_2 = accountSwitcher.j;
    if (selectedView.c_2 != null) {
      selectedView.d = new PlaceholderAvatarLoader(selectedView.getContext(), selectedView.c_2);
    }
    accountSwitcher.k = new AvatarImageLoader(accountSwitcher.getContext(),
        accountSwitcher.j);
    accountSwitcher.h.e = accountSwitcher.k;
    final AccountSwitcherView accountSwitcher2 = drawer.accountSwitcher;
    final List<AccountItem> accountList = Lists.newArrayList(owners);
    if (accountSwitcher2.i == null) {
      accountSwitcher2.i = new AccountAdapter(accountSwitcher2.getContext(),
          accountSwitcher2.l, null, null);
      // An adapter created here starts disabled, so owners take the device-account path below.
      accountSwitcher2.i.enabled = false;
      accountSwitcher2.i.imageLoader = accountSwitcher2.k;
      accountSwitcher2.f.setAdapter(accountSwitcher2.i);
      final AccountAdapter adapter = accountSwitcher2.i;
      final boolean n = accountSwitcher2.n;
      if (adapter.showHeader != n) {
        adapter.showHeader = n;
        adapter.notifyDataSetChanged();
      }
      final AccountAdapter footerAdapter = accountSwitcher2.i;
      final boolean o = accountSwitcher2.o;
      if (footerAdapter.showFooter != o) {
        footerAdapter.showFooter = o;
        footerAdapter.notifyDataSetChanged();
      }
    }
    if ((accountSwitcher2.e = accountList) == null) {
      accountSwitcher2.d = null;
    }
    accountSwitcher2.a((AccountItem) null, false);
    final AccountAdapter accountAdapter = accountSwitcher2.i;
    final List<AccountItem> accounts = accountSwitcher2.e;
    // An enabled adapter shows owners as given. A disabled one shows only owners whose name
    // matches a "com.google" account on the device.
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
      // With no owners, the account state is cleared and AccountManager is never queried.
      if (accounts == null || accounts.isEmpty()) {
        accountState.clear();
      } else {
        // AccountManager is fetched once and reused for later results.
        if (accountState.accountManager == null) {
          accountState.accountManager = AccountManager.get(accountState.context);
        }
        accountState.accounts = accountState.accountManager.getAccountsByType("com.google");
        accountState.accountCache.clear();
        if (accounts != null) {
          for (final AccountItem accountItem : accounts) {
            // Keyed by account name, so when names repeat, the later owner replaces the earlier
            // one.
            accountState.accountCache.put(accountItem.getAccountName(), accountItem);
          }
        }
        if (accountState.accountCache.isEmpty()) {
          accountState.clear();
        } else {
          // Keep only owners that match an account on the device, in device order.
          accountState.accountList.clear();
          for (final Account account : accountState.accounts) {
            final AccountItem deviceItem = (AccountItem) accountState.accountCache
                .get(account.name);
            if (deviceItem != null) {
              accountState.accountList.add(deviceItem);
            }
          }
        }
      }
      accountAdapter.accounts = accountState.accountList;
    }
    accountAdapter.notifyDataSetChanged();
    final SelectedAccountNavigationView navigationView = accountSwitcher2.h;
    final boolean animating = navigationView.l != null && navigationView.l.isRunning();
    if (animating) {
      navigationView.m = (AccountItem) null;
      navigationView.n = (AccountItem) null;
    } else {
      if (navigationView.f == null) {
        navigationView.f = new ArrayList<AccountItem>();
      } else {
        navigationView.f.clear();
      }
      if (null != null) {
        navigationView.f.add((AccountItem) null);
      }
      if (null != null) {
        navigationView.f.add((AccountItem) null);
      }
      navigationView.b();
    }
    // When no loaded owner has the signed-in email, no account is shown as selected.
    if (drawer.authLifecycle.isUserReady()) {
      final AccountItem currentOwner = (AccountItem) Iterables.find(owners,
          new DrxNavigationDrawer$IsOwnerWithEmail(
              drawer.authLifecycle.getUserEmail()), null);
      drawer.accountSwitcher.a(currentOwner, false);
    }
    // The listeners are set only after the list is filled, and they are reassigned on every
    // result.
    drawer.accountSwitcher.a = new DrxNavigationDrawer$3$1(this);
    drawer.accountSwitcher.b_2 = drawer;
    drawer.accountSwitcher.c = drawer;
  }
}
