/*
 * Callback that receives the account item chosen in the account list.
 */
package unnamed;

public interface AccountListener {
  public abstract void onAccountSelected(AccountItem account);
}
