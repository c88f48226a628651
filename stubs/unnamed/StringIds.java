// Stands in for the closed Google API client's builder.
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public final class StringIds {
  private final Context context;

  public StringIds(Context context) {
    this.context = context;
  }

  /** The stand-in client serves every API, so nothing is kept. */
  public StringIds addApi(ClientApi api, ClientOptions options) {
    return this;
  }

  public StringIds addExtra(ApiExtras extras) {
    return this;
  }

  public GoogleApiClient build() {
    return new GoogleApiClient(context);
  }
}
