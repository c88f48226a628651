// Stands in for a closed Google sign-in library: the credential of one device account. It sends
// the account name as the bearer token; there is no token service behind it.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class lp implements ms {
  /** Finds the device account the credential uses. */
  public final Accounts b;
  /** The account name, or null when there is no account. */
  public String c;
  public Account d;
  final String scope;

  public lp(Context context, String scope) {
    this.b = new Accounts(context);
    this.scope = scope;
  }

  @Override
  public void a(mq request) {
    if (c == null) {
      request.authFailure = "No account to authorize the request";
    } else {
      request.b_2.a("Authorization", "Bearer " + c);
    }
  }

  /** The device's "com.google" accounts. */
  public static final class Accounts {
    private final Context context;

    Accounts(Context context) {
      this.context = context;
    }

    /** The account with that name, or null. */
    public Account a(String email) {
      for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
        if (account.name.equals(email)) {
          return account;
        }
      }
      return null;
    }
  }
}
