/*
 * Image loader that AccountImageRequest reports back to. A null decode result shows a shared
 * placeholder bitmap instead of leaving the view empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.common.api.GoogleApiClient;

public final class PlaceholderAvatarLoader extends BaseImageLoader {
  /**
   * Decoded on first use and shared by every instance for as long as the class stays loaded.
   */
  private static Bitmap placeholder;

  public PlaceholderAvatarLoader(Context context, GoogleApiClient client) {
    super(context, client, false);
  }

  @Override
  protected final void onBitmapLoaded(LoadRequest request,
                                      Bitmap bitmap) {
    if (bitmap == null) {
      request.imageView.setImageBitmap(getPlaceholder(context));
    } else {
      super.onBitmapLoaded(request, bitmap);
    }
  }

  /**
   * The first call decodes the resource; later calls return the same bitmap whichever context they
   * pass.
   */
  public static Bitmap getPlaceholder(Context context) {
    if (PlaceholderAvatarLoader.placeholder == null) {
      PlaceholderAvatarLoader.placeholder = BitmapFactory
        .decodeResource(context.getResources(),
          CommonUtils.ACCOUNT_SWITCHER_BLUE);
    }
    return PlaceholderAvatarLoader.placeholder;
  }
}
