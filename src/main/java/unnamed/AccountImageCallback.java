/*
 * Receives the result of an AccountImageRequest and forwards its status, file descriptor, width
 * and height, plus the request's own size, to loadBitmap of the owning PlaceholderAvatarLoader.
 */
package unnamed;

final class AccountImageCallback implements ResultCallback {
  private AccountImageRequest request;

  AccountImageCallback(AccountImageRequest request) {
    this.request = request;
  }

  @Override
  public final void onResult(Resource onResult) {
    // The result must be an ImageResult; any other type throws ClassCastException.
    ImageResult imageResult = (ImageResult) onResult;

    AccountImageRequest request = this.request;
    request.owner
      .loadBitmap(imageResult.getStatus(),
        imageResult.getFileDescriptor(), imageResult.getWidth(),
        imageResult.getHeight(), request.size, request);
  }
}
