/*
 * Image loader for account avatars: load wraps each request in an AvatarRequest and queues it. A
 * null decode result shows the default avatar, so the view is not left empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AvatarImageLoader extends BaseImageLoader {
  public AvatarImageLoader(Context context, GoogleApiClient client) {
    super(context, client, true);
  }

  public final void load(ImageView imageView, String accountId,
                         String imageUrl, int type) {
    enqueue(new AvatarRequest(this, imageView, accountId, imageUrl, type));
  }

  @Override
  protected final void onBitmapLoaded(LoadRequest request,
                                      Bitmap bitmap) {
    if (bitmap == null) {
      request.imageView.setImageBitmap(getDefaultAvatar(context));
    } else {
      super.onBitmapLoaded(request, bitmap);
    }
  }

  /**
   * Decodes and circle-crops the placeholder resource on every call with no caching, so each row
   * that binds it pays for a full decode.
   */
  public static Bitmap getDefaultAvatar(Context context) {
    return CommonUtils
      .circleCrop(BitmapFactory.decodeResource(context
        .getResources(), CommonUtils.AVATAR_PLACEHOLDER));
  }
}
