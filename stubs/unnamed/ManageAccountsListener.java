// Stands in for the people service's account switcher: told when the manage-accounts row is tapped.
package unnamed;

public interface ManageAccountsListener {
  void onManageAccounts();
}
