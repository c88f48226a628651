// Stands in for the closed sign-in library: a request for an account's change events.
package com.google.android.gms.auth;

public final class AccountChangeEventsRequest {
  public final int a;
  public final int b;
  public final String c;

  public AccountChangeEventsRequest(int a, int b, String c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
