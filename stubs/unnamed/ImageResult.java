// Stands in for the people service: a loaded image (the stand-in never has one).
package unnamed;

import android.os.ParcelFileDescriptor;

public final class ImageResult implements Resource {
  private final int status;
  private final ParcelFileDescriptor fileDescriptor;
  private final int width;
  private final int height;

  public ImageResult(int status, ParcelFileDescriptor fileDescriptor, int width, int height) {
    this.status = status;
    this.fileDescriptor = fileDescriptor;
    this.width = width;
    this.height = height;
  }

  public int getStatus() {
    return status;
  }

  /** Null when there is no image. */
  public ParcelFileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
