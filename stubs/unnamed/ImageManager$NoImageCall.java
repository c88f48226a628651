// Stands in for the people service: an image load that finds no image.
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

final class ImageManager$NoImageCall extends ImageApiCall<ImageResult> {
  ImageManager$NoImageCall(GoogleApiClient client) {
    super(client);
  }

  @Override
  protected ImageResult createResult() {
    return new ImageResult(0, null, -1, -1);
  }
}
