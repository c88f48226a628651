// Stands in for the people service's account switcher: the drawer's side, with the selected
// account on top, the accounts list (with the manage and add rows) under it and the drawer's own
// list below. It does not animate.
package com.google.android.gms.people.accountswitcherview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import unnamed.AccountAdapter;
import unnamed.AccountItem;
import unnamed.AccountListener;
import unnamed.AddAccountListener;
import unnamed.AvatarImageLoader;
import unnamed.ManageAccountsListener;
import unnamed.PlaceholderDrawable;

public class AccountSwitcherView extends FrameLayout implements AdapterView.OnItemClickListener {
  public AccountListener accountListener;
  /** Told when the add-account row is tapped. */
  public AddAccountListener addAccountListener;
  public ManageAccountsListener manageAccountsListener;
  public AccountItem selectedAccount;
  public List<AccountItem> accounts;
  public ListView accountsList;
  /** Holds the drawer's own list. */
  public ViewGroup navigationContainer;
  public SelectedAccountNavigationView selectedAccountView;
  public AccountAdapter adapter;
  public GoogleApiClient client;
  public AvatarImageLoader avatarLoader;
  /** -1 is the default layout. */
  public int accountLayoutResId = -1;
  /** The drawer's own list. */
  public ListView navigationList;
  public boolean showManageAccounts = true;
  public boolean showAddAccount = true;
  public PlaceholderDrawable statusBarScrim;
  public View insetsView;

  public AccountSwitcherView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (getBackground() == null) {
      setBackgroundColor(Color.WHITE);
    }
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    selectedAccountView = new SelectedAccountNavigationView(context);
    column.addView(selectedAccountView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    accountsList = new ListView(context);
    accountsList.setOnItemClickListener(this);
    column.addView(accountsList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    navigationContainer = new FrameLayout(context);
    column.addView(navigationContainer,
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Selects the account (null for none) and shows it on top. */
  public final void setSelectedAccount(AccountItem account, boolean animate) {
    selectedAccount = account;
    selectedAccountView.selectedAccount = account;
    selectedAccountView.showSelectedAccount();
  }

  /** Whether the platform has window insets listeners and nested scrolling (API 21). */
  public static boolean isLollipopOrLater() {
    return Build.VERSION.SDK_INT >= 21;
  }

  /** Keeps the top of the switcher clear of the status bar, whose height is top. */
  public static void applyTopInset(AccountSwitcherView view, int top) {
    if (view.statusBarScrim != null) {
      view.statusBarScrim.height = top;
    }
    // The header's own top padding is the same as its bottom one.
    view.selectedAccountView.setPadding(view.selectedAccountView.getPaddingLeft(),
        view.selectedAccountView.getPaddingBottom() + top,
        view.selectedAccountView.getPaddingRight(), view.selectedAccountView.getPaddingBottom());
    view.requestLayout();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Row types as AccountAdapter gives them: 2 manage accounts, 1 add account, 0 an account.
    switch (adapter.getItemViewType(position)) {
      case 2:
        if (manageAccountsListener != null) {
          manageAccountsListener.onManageAccounts();
        }
        break;
      case 1:
        if (addAccountListener != null) {
          addAccountListener.onAddAccount();
        }
        break;
      default:
        AccountItem account = adapter.getAccount(position);
        setSelectedAccount(account, true);
        if (accountListener != null) {
          accountListener.onAccountSelected(account);
        }
    }
  }
}
