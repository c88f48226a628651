/*
 * Base image request holding the target view, image url and a cancel flag; subclasses start the
 * fetch in load.
 */
package unnamed;

import android.widget.ImageView;

public abstract class LoadRequest {
  public boolean cancelled;
  public ImageView imageView;
  public String url;

  protected LoadRequest(BaseImageLoader loader) {
  }

  public abstract void load();
}
