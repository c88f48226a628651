// Stands in for the people service's image loads: every load answers with no image, so the
// loaders show their placeholders.
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public final class ImageManager {
  /** The image of the given url for the given account. */
  public ImageApiCall<ImageResult> loadImage(GoogleApiClient client, String url, String id) {
    return new ImageManager$NoImageCall(client);
  }

  /** The avatar of the given url, key and size. */
  public ImageApiCall<ImageResult> loadImage(GoogleApiClient client, String url, String key,
      int size, int flags) {
    return new ImageManager$NoImageCall(client);
  }
}
