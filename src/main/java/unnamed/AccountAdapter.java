/*
 * Supplies the rows of an account list to an Android list view: account rows come first, then an
 * optional footer row, then an optional header row at the very end. getCount, isHeaderPosition and
 * isFooterPosition define that layout, and getItemViewType, getAccount, getItemId and getView all
 * depend on it, so changing showHeader, showFooter or accounts shifts every position. Account rows
 * are bound through a view holder kept in each view's tag, and avatars go through an optional
 * AvatarImageLoader. reorderAccounts is a static helper that edits any list of accounts and uses
 * no adapter state.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AccountAdapter extends BaseAdapter {
  /**
   * Used when the constructor is given -1 as the layout id.
   */
  private static final int defaultLayoutResId = CommonUtils.ACCOUNT_ITEM_VIEW;
  public AvatarImageLoader imageLoader;
  public boolean enabled;
  /**
   * Account rows occupy positions 0 to size-1, and a null list counts as zero rows.
   */
  public ArrayList<AccountItem> accounts = new ArrayList();
  public boolean showHeader = true;
  public boolean showFooter = true;
  public AccountData accountState;
  private Context context;
  private int layoutResId;
  private LayoutInflater inflater;
  private ViewHolderFactory viewHolderFactory;
  private SelectionCallback selectionCallback;
  private int textColor;

  @Override
  public final Object getItem(int position) {
    return getAccount(position);
  }

  /**
   * A layoutResId of -1 selects the default row layout, and a null factory selects
   * DefaultViewHolderFactory.
   */
  public AccountAdapter(Context context, int layoutResId,
                        ViewHolderFactory viewHolderFactory, SelectionCallback selectionCallback) {
    this.context = context;
    this.layoutResId = (layoutResId == -1 ? defaultLayoutResId : layoutResId);
    inflater = LayoutInflater.from(context);
    if (viewHolderFactory == null) {
      viewHolderFactory = new DefaultViewHolderFactory(this);
    }
    this.viewHolderFactory = viewHolderFactory;
    this.selectionCallback = selectionCallback;
    // Resolves the account-details text color attribute and falls back to the default color
    // resource when it is not set; after recycle the TypedArray must not be used again.
    TypedArray typedArray = context.obtainStyledAttributes(new TypedValue().data,
      new int[]{CommonUtils.ACCOUNT_DETAILS_TEXT_COLOR});
    textColor = typedArray.getColor(0, context.getResources().getColor(
      CommonUtils.DEFAULT_ACCOUNT_DETAILS_COLOR));
    typedArray.recycle();
    accountState = new AccountData(context);
  }

  /**
   * Header and footer views are inflated only when no view is recycled and get no further binding;
   * the list view passes back only views of the same type that getItemViewType reports.
   */
  @Override
  public final View getView(int position, View item, ViewGroup parent) {
    if (getItemViewType(position) == 2) {
      if (item == null) {
        item = inflater.inflate(CommonUtils.MANAGE_ACCOUNTS, null);
      }
    } else if (getItemViewType(position) == 1) {
      if (item == null) {
        item = inflater.inflate(CommonUtils.ADD_ACCOUNT, null);
      }
    } else {
      if (item == null) {
        item = inflater.inflate(layoutResId, null);
      }
      AccountItem account = getAccount(position);
      AccountViewHolder holder;
      // The holder is created the first time a view is inflated and stored in its tag, so later
      // binds skip the view lookups.
      if (item.getTag() == null) {
        holder = viewHolderFactory.createViewHolder(item);
        item.setTag(holder);
      } else {
        holder = (AccountViewHolder) item.getTag();
      }
      // Clearing the drawable and cancelling the view's pending request first keeps a recycled
      // view from showing the previous account's avatar.
      if (holder.imageView != null && imageLoader != null) {
        holder.imageView.setImageDrawable(null);
        // The avatar URL only decides between a load and the default avatar; the load itself is
        // given the account name, the owner id and type 1.
        if (!TextUtils.isEmpty(account.getAvatarUrl())) {
          imageLoader.cancelRequest(holder.imageView);
          imageLoader.load(holder.imageView, account.getName(), account.getOwnerId(), 1);
        } else {
          imageLoader.cancelRequest(holder.imageView);
          holder.imageView.setImageBitmap(AvatarImageLoader.getDefaultAvatar(item.getContext()));
        }
      }
      if (holder.titleView != null) {
        holder.titleView.setTextColor(textColor);
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(account.getName());
        holder.titleView.setContentDescription(context.getResources().getString(
          StringResources.ACCOUNT_ITEM_DESCRIPTION, account.getName()));
      }
    }
    return item;
  }

  @Override
  public final int getViewTypeCount() {
    return 3;
  }

  /**
   * Type 2 is the header, 1 the footer and 0 an account row, matching the three types from
   * getViewTypeCount.
   */
  @Override
  public final int getItemViewType(int position) {
    return isHeaderPosition(position) ? 2 : isFooterPosition(position) ? 1 : 0;
  }

  @Override
  public final int getCount() {
    return (showHeader ? 1 : 0) + (showFooter ? 1 : 0) + (accounts != null ? accounts.size()
      : 0);
  }

  /**
   * Returns null for the header and footer rows and when accounts is null; otherwise the position
   * is used directly as the list index.
   */
  public final AccountItem getAccount(int position) {
    return (isFooterPosition(position)) || (isHeaderPosition(position)) || (accounts == null)
      ? null : accounts.get(position);
  }

  /**
   * The footer sits just before the header, or last when there is no header: with both shown and 3
   * accounts, getCount is 5, the header is position 4 and the footer is 3; with no header the
   * count is 4 and the footer is 3.
   */
  private boolean isFooterPosition(int position) {
    return (showFooter) && (position == -1 + getCount() + (showHeader ? -1 : 0));
  }

  private boolean isHeaderPosition(int position) {
    return (showHeader) && (position == -1 + getCount());
  }

  /**
   * Header and footer get the fixed ids -2 and -1; account rows use the hash of the name, so two
   * accounts with the same name share an id.
   */
  @Override
  public final long getItemId(int position) {
    if (isHeaderPosition(position)) {
      return -2L;
    }
    if ((isFooterPosition(position)) || (accounts == null)) {
      return -1L;
    }
    return accounts.get(position).getName().hashCode();
  }

  /**
   * Removes the first entry whose name matches account2 and appends account1 unless an entry with
   * its name already exists or it has account2's name; the list is changed in place and returned.
   * Example: [A, B, C] with account1 D and account2 B becomes [A, C, D]; with account1 A it
   * becomes [A, C]. Entries in the list must have non-null names.
   */
  public static List<AccountItem> reorderAccounts(List<AccountItem> list, AccountItem account1,
                                                  AccountItem account2) {
    String account2Name;
    if (account2 != null) {
      account2Name = account2.getName();
    } else {
      account2Name = null;
    }
    String account1Name;
    if (account1 != null) {
      account1Name = account1.getName();
    } else {
      account1Name = null;
    }
    // Only the first match of each name is recorded, and a null name never matches because
    // equals(null) is false.
    int account1Index = -1;
    int account2Index = -1;
    for (int i = 0; i < list.size(); i++) {
      AccountItem account = list.get(i);
      if ((account2Index < 0) && (account.getName().equals(account2Name))) {
        account2Index = i;
      }
      if ((account1Index < 0) && (account.getName().equals(account1Name))) {
        account1Index = i;
      }
    }
    if (account2Index >= 0) {
      list.remove(account2Index);
    }
    // account1Index was found before the removal, so it still tells whether account1 was already
    // present.
    if ((account1Index < 0) && (account1Name != null) && (!account1Name.equals(account2Name))) {
      list.add(account1);
    }
    return list;
  }
}
