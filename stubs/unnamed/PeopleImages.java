// Stands in for the people service's entry points.
package unnamed;

import com.google.android.gms.people.Graph;

public final class PeopleImages {
  public static final ClientApi api = new ClientApi("people");
  /** The API the image calls run on: the same one. */
  public static final ClientApi API = api;
  public static final Graph graph = new Graph();
  public static final ImageManager IMAGE_MANAGER = new ImageManager();

  private PeopleImages() {
  }
}
