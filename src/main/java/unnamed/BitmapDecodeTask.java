/*
 * Decodes a fetched image file off the main thread, crops or scales it, and caches it under the
 * request url. Back on the main thread it hands the bitmap to the loader only if the view is still
 * tagged with that request. Circular loaders decode the whole image and crop it to a circle; other
 * loaders decode a sampled bitmap and scale it to the requested width and the loader's aspect
 * ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

final class BitmapDecodeTask extends AsyncTask<Object, Void, Bitmap> {
  private int reqWidth;
  private LoadRequest request;
  private int reqHeight;
  private int sampleSize;
  private BaseImageLoader owner;
  private ParcelFileDescriptor fileDescriptor;

  /**
   * The execute arguments are ignored, and every input comes from the constructor.
   */
  @Override
  protected final Bitmap doInBackground(Object[] params) {
    return decodeBitmap();
  }

  @Override
  protected final void onPostExecute(Bitmap result) {
    // Skip the result if the view has since been bound to another request
    if (request.imageView.getTag() == request) {
      owner.onBitmapLoaded(request, result);
    }
  }

  BitmapDecodeTask(BaseImageLoader owner, LoadRequest request,
                   ParcelFileDescriptor fileDescriptor, int reqWidth, int reqHeight,
                   int sampleSize) {
    this.owner = owner;
    this.request = request;
    this.fileDescriptor = fileDescriptor;
    this.reqWidth = reqWidth;
    this.reqHeight = reqHeight;
    this.sampleSize = sampleSize;
  }

  private Bitmap decodeBitmap() {
    Bitmap croppedBitmap;
    try {
      if (owner.circular) {
        Bitmap bitmap = CommonUtils.decodeBitmap(fileDescriptor);
        if (bitmap == null) {
          croppedBitmap = null;
        } else {
          croppedBitmap = CommonUtils.circleCrop(bitmap);
        }
      } else {
        // Width of the content for the loader's aspect ratio: reqWidth 300 with an aspect of 16 by
        // 9 gives 4800 / 9, which truncates to 533.
        int contentWidth = (int) (reqWidth * owner.aspectWidth / owner.aspectHeight);
        Bitmap bitmap = BaseImageLoader
          .decodeSampledBitmap(fileDescriptor, reqWidth, reqHeight, sampleSize,
            contentWidth);
        if (bitmap == null) {
          croppedBitmap = null;
        } else {
          croppedBitmap = BaseImageLoader
            .scaleBitmap(bitmap, reqWidth, owner.aspectWidth / owner.aspectHeight);
        }
      }
      // A null result is not cached, and onPostExecute passes that null on. A decoded bitmap is
      // cached even when the view has since moved to another request.
      if (croppedBitmap != null) {
        owner.cache.put(request.url, croppedBitmap);
      }
    } finally {
      if (fileDescriptor != null) {
        try {
          fileDescriptor.close();
        } catch (IOException e) {
          e.getMessage();
        }
      }
    }
    return croppedBitmap;
  }
}
