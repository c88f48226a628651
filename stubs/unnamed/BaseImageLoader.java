// Stands in for the people service's image loader base: binds loads to ImageViews, decodes what
// arrives off the UI thread and keeps decoded bitmaps by url.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.LruCache;
import android.widget.ImageView;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;

public abstract class BaseImageLoader {
  protected final Context context;
  protected final GoogleApiClient client;
  protected final boolean circular;
  /** Width to height of the decoded images when they are not circular. */
  protected float aspectWidth = 1f;
  protected float aspectHeight = 1f;
  protected final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

  protected BaseImageLoader(Context context, GoogleApiClient client, boolean circular) {
    this.context = context;
    this.client = client;
    this.circular = circular;
  }

  /** Binds the request to its ImageView and starts it, unless its url is decoded already. */
  protected final void enqueue(LoadRequest request) {
    request.imageView.setTag(request);
    Bitmap cached = request.url == null ? null : cache.get(request.url);
    if (cached != null) {
      onBitmapLoaded(request, cached);
    } else {
      request.load();
    }
  }

  public final void cancelRequest(ImageView imageView) {
    Object tag = imageView.getTag();
    if (tag instanceof LoadRequest) {
      ((LoadRequest) tag).cancelled = true;
      imageView.setTag(null);
    }
  }

  /** Called with a finished fetch: decodes the image if there is one. */
  final void loadBitmap(int status, ParcelFileDescriptor fileDescriptor, int width, int height,
      int size, LoadRequest request) {
    if (request.cancelled || request.imageView.getTag() != request) {
      closeQuietly(fileDescriptor);
    } else if (fileDescriptor != null) {
      new BitmapDecodeTask(this, request, fileDescriptor, width, height, size).execute();
    } else {
      onBitmapLoaded(request, null);
    }
  }

  protected void onBitmapLoaded(LoadRequest request, Bitmap bitmap) {
    request.imageView.setImageBitmap(bitmap);
  }

  /**
   * Decodes with the largest power-of-two sample size that keeps the image at least contentWidth
   * by reqHeight; a positive sampleSize is taken as it is.
   */
  static Bitmap decodeSampledBitmap(ParcelFileDescriptor fileDescriptor, int reqWidth,
      int reqHeight, int sampleSize, int contentWidth) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    if (sampleSize > 0) {
      options.inSampleSize = sampleSize;
    } else {
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
      options.inSampleSize = 1;
      while (options.outWidth / (options.inSampleSize * 2) >= contentWidth
          && options.outHeight / (options.inSampleSize * 2) >= reqHeight
          && contentWidth > 0 && reqHeight > 0) {
        options.inSampleSize *= 2;
      }
      options.inJustDecodeBounds = false;
    }
    return BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
  }

  /**
   * Scales to the given height and the width the aspect ratio gives; a size of 0 or less keeps the
   * bitmap as it is.
   */
  static Bitmap scaleBitmap(Bitmap bitmap, int size, float aspectRatio) {
    if (size <= 0) {
      return bitmap;
    }
    return Bitmap.createScaledBitmap(bitmap, Math.round(size * aspectRatio), size, true);
  }

  private static void closeQuietly(ParcelFileDescriptor fileDescriptor) {
    if (fileDescriptor != null) {
      try {
        fileDescriptor.close();
      } catch (IOException e) {
        // Nothing to do.
      }
    }
  }
}
