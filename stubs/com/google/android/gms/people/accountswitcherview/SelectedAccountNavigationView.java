// Stands in for the people service's account switcher: the header showing the selected account
// (avatar, name, account name). It does not animate.
package com.google.android.gms.people.accountswitcherview;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

import unnamed.AccountItem;
import unnamed.AvatarImageLoader;
import unnamed.PlaceholderAvatarLoader;

public class SelectedAccountNavigationView extends LinearLayout {
  public GoogleApiClient client;
  public PlaceholderAvatarLoader placeholderLoader;
  public AvatarImageLoader avatarLoader;
  public List<AccountItem> recentAccounts;
  /** The running animation, if any. */
  public Animator animator;
  /** The account to show once the animation ends. */
  public AccountItem pendingAccount;
  public AccountItem selectedAccount;
  private final SelectedAccountNavigationView$Holder holder =
      new SelectedAccountNavigationView$Holder();
  private final TextView nameView;
  private final TextView accountNameView;

  public SelectedAccountNavigationView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int padding = dp(16);
    setPadding(padding, padding, padding, padding);
    holder.avatarView = new ImageView(context);
    addView(holder.avatarView, new LayoutParams(dp(40), dp(40)));
    LinearLayout details = new LinearLayout(context);
    details.setOrientation(VERTICAL);
    details.setPadding(padding, 0, 0, 0);
    nameView = new TextView(context);
    accountNameView = new TextView(context);
    details.addView(nameView);
    details.addView(accountNameView);
    holder.detailsView = details;
    addView(details, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public final void showSelectedAccount() {
    if (selectedAccount == null) {
      nameView.setText(null);
      accountNameView.setText(null);
      holder.avatarView.setImageDrawable(null);
      return;
    }
    nameView.setText(selectedAccount.getName());
    accountNameView.setText(selectedAccount.getAccountName());
    if (avatarLoader != null && !TextUtils.isEmpty(selectedAccount.getAvatarUrl())) {
      avatarLoader.cancelRequest(holder.avatarView);
      avatarLoader.load(holder.avatarView, selectedAccount.getName(), selectedAccount.getOwnerId(),
          1);
    } else {
      holder.avatarView.setImageBitmap(AvatarImageLoader.getDefaultAvatar(getContext()));
    }
  }

  public static SelectedAccountNavigationView$Holder getHolder(SelectedAccountNavigationView view) {
    return view.holder;
  }

  /** A tap on the add (0) or manage (1) row; the switcher's own list rows handle both here. */
  public static void onRowClick(SelectedAccountNavigationView view, int row) {
  }

  public static void setAnimator(SelectedAccountNavigationView view, Animator animator) {
    view.animator = animator;
  }

  /** Shows the selected account again. */
  public static void refresh(SelectedAccountNavigationView view) {
    view.showSelectedAccount();
  }

  /** Drops the account waiting for the animation. */
  public static void clearPendingAccount(SelectedAccountNavigationView view) {
    view.pendingAccount = null;
  }

  /** Shows the details and the avatar. */
  public static void showDetails(SelectedAccountNavigationView view) {
    view.holder.detailsView.setVisibility(VISIBLE);
    view.holder.avatarView.setVisibility(VISIBLE);
  }

  /** A tap on the header; the stand-in always shows the accounts list, so there is no toggle. */
  public static void onHeaderClick(SelectedAccountNavigationView view) {
  }

  private int dp(int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
