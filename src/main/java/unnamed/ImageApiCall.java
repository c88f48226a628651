/*
 * Base for People image API calls, bound to PeopleImages.API and the given client.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class ImageApiCall<R extends Resource> extends PendingApiResult<R, ApiOptions> {
  public ImageApiCall(GoogleApiClient client) {
    super(PeopleImages.API, client);
  }
}
