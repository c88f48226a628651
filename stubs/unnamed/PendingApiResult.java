// Stands in for the closed Google API client: a call on a client whose result is handed to a
// callback on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class PendingApiResult<R extends Resource, O> implements Runnable {
  protected final ClientApi api;
  protected final GoogleApiClient client;
  private ResultCallback callback;

  public PendingApiResult(ClientApi api, GoogleApiClient client) {
    this.api = api;
    this.client = client;
  }

  /** Makes the result; runs on the main thread. */
  protected abstract R createResult();

  public final void setResultCallback(ResultCallback callback) {
    this.callback = callback;
    new Handler(Looper.getMainLooper()).post(this);
  }

  @Override
  public final void run() {
    callback.onResult(createResult());
  }
}
