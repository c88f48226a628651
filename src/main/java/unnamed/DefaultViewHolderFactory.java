/*
 * Fallback factory that AccountAdapter uses when it is given none. It looks up the avatar and
 * title views by id; a missing id leaves that field null, and getView checks for that before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class DefaultViewHolderFactory implements ViewHolderFactory {
  /**
   * The adapter argument is not stored.
   */
  DefaultViewHolderFactory(AccountAdapter parent) {
  }

  @Override
  public final AccountViewHolder createViewHolder(View view) {
    AccountViewHolder accountViewHolder = new AccountViewHolder();
    accountViewHolder.imageView = ((ImageView) view.findViewById(CommonUtils.AVATAR));
    accountViewHolder.titleView = ((TextView) view.findViewById(CommonUtils.TITLE));
    return accountViewHolder;
  }
}
