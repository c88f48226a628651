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
  public GoogleApiClient c_2;
  public PlaceholderAvatarLoader d;
  public AvatarImageLoader e;
  /** The recently used accounts. */
  public List<AccountItem> f;
  /** The running animation, if any. */
  public Animator l;
  /** The account to show once the animation ends. */
  public AccountItem m;
  /** The account shown. */
  public AccountItem n;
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

  /** Shows account n. */
  public final void b() {
    if (n == null) {
      nameView.setText(null);
      accountNameView.setText(null);
      holder.avatarView.setImageDrawable(null);
      return;
    }
    nameView.setText(n.getName());
    accountNameView.setText(n.getAccountName());
    if (e != null && !TextUtils.isEmpty(n.getAvatarUrl())) {
      e.cancelRequest(holder.avatarView);
      e.load(holder.avatarView, n.getName(), n.getOwnerId(), 1);
    } else {
      holder.avatarView.setImageBitmap(AvatarImageLoader.getDefaultAvatar(getContext()));
    }
  }

  public static SelectedAccountNavigationView$Holder a(SelectedAccountNavigationView view) {
    return view.holder;
  }

  /** A tap on the add (0) or manage (1) row; the switcher's own list rows handle both here. */
  public static void a(SelectedAccountNavigationView view, int row) {
  }

  public static void a(SelectedAccountNavigationView view, Animator animator) {
    view.l = animator;
  }

  /** Shows the selected account again. */
  public static void b(SelectedAccountNavigationView view) {
    view.b();
  }

  /** Drops the account waiting for the animation. */
  public static void c(SelectedAccountNavigationView view) {
    view.m = null;
  }

  /** Shows the details and the avatar. */
  public static void d(SelectedAccountNavigationView view) {
    view.holder.detailsView.setVisibility(VISIBLE);
    view.holder.avatarView.setVisibility(VISIBLE);
  }

  /** A tap on the header; the stand-in always shows the accounts list, so there is no toggle. */
  public static void e(SelectedAccountNavigationView view) {
  }

  private int dp(int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
