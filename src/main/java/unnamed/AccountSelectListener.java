/*
 * Callback that receives the account item a user has chosen.
 */
package unnamed;

public interface AccountSelectListener {
  public abstract void onAccountChosen(AccountItem account);
}
