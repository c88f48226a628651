/*
 * Forwards an avatar result's status and file descriptor to AvatarImageLoader.loadBitmap, passing
 * the fixed values -1, -1 and 0 where AccountImageCallback passes width, height and size.
 */
package unnamed;

final class AvatarRequestCallback implements ResultCallback {
  private AvatarRequest request;

  AvatarRequestCallback(AvatarRequest request) {
    this.request = request;
  }

  @Override
  public final void onResult(Resource onResult) {
    ImageResult imageResult = (ImageResult) onResult;

    AvatarRequest request = this.request;
    request.owner.loadBitmap(imageResult.getStatus(), imageResult
        .getFileDescriptor(),
      -1,
      -1,
      0, request);
  }
}
