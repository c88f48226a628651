// Stands in for the people service: the owners load, one AccountItem per "com.google" account on
// the device (named after the account, with no avatar).
package com.google.android.gms.people;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.collect.Lists;

import java.util.List;

import unnamed.AccountItem;
import unnamed.OwnerLoadOptions;
import unnamed.OwnersResult;
import unnamed.PeopleImages;
import unnamed.PendingApiResult;

final class Graph$LoadOwnersCall extends PendingApiResult<OwnersResult, OwnerLoadOptions> {
  Graph$LoadOwnersCall(GoogleApiClient client) {
    super(PeopleImages.api, client);
  }

  @Override
  protected OwnersResult createResult() {
    List<AccountItem> owners = Lists.newArrayList();
    for (Account account
        : AccountManager.get(client.getContext()).getAccountsByType("com.google")) {
      owners.add(new AccountItem(account.name, account.name, account.name, null));
    }
    return new OwnersResult(owners);
  }
}
