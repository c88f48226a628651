// Stands in for the closed sign-in library: a request for an account's change events.
package com.google.android.gms.auth;

public final class AccountChangeEventsRequest {
  public final int version;
  public final int eventIndex;
  public final String accountName;

  public AccountChangeEventsRequest(int version, int eventIndex, String accountName) {
    this.version = version;
    this.eventIndex = eventIndex;
    this.accountName = accountName;
  }
}
