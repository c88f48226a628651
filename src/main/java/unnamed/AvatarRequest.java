/*
 * Avatar request used with AvatarImageLoader: load asks the People image manager for url, key and
 * size, with a fixed last argument of 1, through the loader's client. AvatarRequestCallback
 * returns the result to the same loader.
 */
package unnamed;

import android.widget.ImageView;

final class AvatarRequest extends LoadRequest {
  public final String key;
  final AvatarImageLoader owner;
  public final int size;

  public AvatarRequest(AvatarImageLoader owner,
                       ImageView imageView, String url, String key, int size) {
    super(owner);
    this.owner = owner;
    this.imageView = imageView;
    this.url = url;
    this.key = key;
    this.size = size;
  }

  @Override
  public final void load() {
    PeopleImages.IMAGE_MANAGER
      .loadImage(owner.client, url, key, size,
        1)
      .setResultCallback(new AvatarRequestCallback(this));
  }
}
