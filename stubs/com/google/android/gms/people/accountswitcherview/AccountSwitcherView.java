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
import unnamed.AvatarImageLoader;
import unnamed.DismissListener;
import unnamed.ManageAccountsListener;
import unnamed.PlaceholderDrawable;

public class AccountSwitcherView extends FrameLayout implements AdapterView.OnItemClickListener {
  public AccountListener a;
  /** Told when the add-account row is tapped. */
  public DismissListener b_2;
  public ManageAccountsListener c;
  /** The selected account. */
  public AccountItem d;
  public List<AccountItem> e;
  /** The accounts list. */
  public ListView f;
  /** Holds the drawer's own list. */
  public ViewGroup g;
  public SelectedAccountNavigationView h;
  public AccountAdapter i;
  public GoogleApiClient j;
  public AvatarImageLoader k;
  /** The account row layout; -1 is the default one. */
  public int l = -1;
  /** The drawer's own list. */
  public ListView m;
  /** Whether the manage-accounts row is shown. */
  public boolean n = true;
  /** Whether the add-account row is shown. */
  public boolean o = true;
  /** The scrim behind the status bar. */
  public PlaceholderDrawable p;
  /** The view that gets the window insets. */
  public View q;

  public AccountSwitcherView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (getBackground() == null) {
      setBackgroundColor(Color.WHITE);
    }
    LinearLayout column = new LinearLayout(context);
    column.setOrientation(LinearLayout.VERTICAL);
    h = new SelectedAccountNavigationView(context);
    column.addView(h, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    f = new ListView(context);
    f.setOnItemClickListener(this);
    column.addView(f, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
        LayoutParams.WRAP_CONTENT));
    g = new FrameLayout(context);
    column.addView(g, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** Selects the account (null for none) and shows it on top. */
  public final void a(AccountItem account, boolean animate) {
    d = account;
    h.n = account;
    h.b();
  }

  /** Whether the platform has window insets listeners and nested scrolling (API 21). */
  public static boolean b() {
    return Build.VERSION.SDK_INT >= 21;
  }

  /** Keeps the top of the switcher clear of the status bar, whose height is top. */
  public static void a(AccountSwitcherView view, int top) {
    if (view.p != null) {
      view.p.height = top;
    }
    // The header's own top padding is the same as its bottom one.
    view.h.setPadding(view.h.getPaddingLeft(), view.h.getPaddingBottom() + top,
        view.h.getPaddingRight(), view.h.getPaddingBottom());
    view.requestLayout();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Row types as AccountAdapter gives them: 2 manage accounts, 1 add account, 0 an account.
    switch (i.getItemViewType(position)) {
      case 2:
        if (c != null) {
          c.onManageAccounts();
        }
        break;
      case 1:
        if (b_2 != null) {
          b_2.onDismissed();
        }
        break;
      default:
        AccountItem account = i.getAccount(position);
        a(account, true);
        if (a != null) {
          a.onAccountSelected(account);
        }
    }
  }
}
