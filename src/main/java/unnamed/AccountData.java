/*
 * Holds the account state that an AccountAdapter creates for its context: the accounts, their
 * AccountManager, an ordered item list and a cache of items keyed by string.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

public final class AccountData {
  public Account[] accounts;
  public AccountManager accountManager;
  public ArrayList<AccountItem> accountList;
  public Context context;
  public HashMap<String, AccountItem> accountCache;

  public AccountData(Context context) {
    this.context = context;
    accountCache = new HashMap();
    accountList = new ArrayList();
  }

  /**
   * Empties only the cache and the list; the accounts array and the account manager keep their
   * values.
   */
  public final void clear() {
    accountCache.clear();
    accountList.clear();
  }
}
