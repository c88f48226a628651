// Stands in for a closed Google sign-in library: the credential of one device account. It sends
// the account name as the bearer token; there is no token service behind it.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.googleapis.extensions.android.accounts.GoogleAccountManager;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import unnamed.AuthException;

public class GoogleAccountCredential implements HttpRequestInitializer {
  public final GoogleAccountManager accountManager;
  /** The account name, or null when there is no account. */
  public String accountName;
  public Account selectedAccount;
  final String scope;

  public GoogleAccountCredential(Context context, String scope) {
    this.accountManager = new GoogleAccountManager(context);
    this.scope = scope;
  }

  /** Fails with AuthException, before anything is sent, when there is no account. */
  @Override
  public void initialize(HttpRequest request) throws AuthException {
    if (accountName == null) {
      throw new AuthException("No account to authorize the request");
    }
    // The real credential installs an interceptor instead, fetching an OAuth token for the scope
    // when the request runs.
    request.getHeaders().setAuthorization("Bearer " + accountName);
  }
}
