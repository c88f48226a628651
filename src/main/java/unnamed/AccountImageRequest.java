/*
 * Image request used with PlaceholderAvatarLoader: load asks the People image manager for the url
 * and account id through the loader's client, and AccountImageCallback hands the result back to
 * the same loader.
 */
package unnamed;

import android.widget.ImageView;

public final class AccountImageRequest extends LoadRequest {
  /**
   * The callback passes this value on to loadBitmap.
   */
  public final int size;
  final PlaceholderAvatarLoader owner;
  private String accountId;

  public AccountImageRequest(PlaceholderAvatarLoader owner,
                             ImageView imageView, String url,
                             String accountId, int size) {
    super(owner);
    this.owner = owner;
    this.imageView = imageView;
    this.url = url;
    this.accountId = accountId;
    this.size = size;
  }

  @Override
  public final void load() {
    PeopleImages.IMAGE_MANAGER
      .loadImage(owner.client, url, this.accountId)
      .setResultCallback(new AccountImageCallback(this));
  }
}
