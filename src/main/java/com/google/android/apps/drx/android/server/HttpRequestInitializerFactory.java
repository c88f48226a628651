package com.google.android.apps.drx.android.server;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import javax.inject.Inject;

public class HttpRequestInitializerFactory {
  private static ImmutableSet<String> oauthScopes = ImmutableSet.of(
      "https://www.googleapis.com/auth/userinfo.email",
      "https://www.googleapis.com/auth/dfp");

  @Inject
  HttpRequestInitializerFactory() {}

  /**
   * Returns a request initializer that authenticates as the given account, adds the headers from
   * {@link #getHeaders} and sets the request timeouts.
   *
   * @param context Android context used by the credential.
   * @param userEmail Account name of the user to authenticate as.
   * @param networkCode The networkCode to include in every request. Pass null if the request is not
   *        for any particular network.
   * @param useIcs Whether to send the use_ics header.
   * @param impersonatedUserEmail Sent as the impersonated user email when useIcs is set. Pass null
   *        or empty to send none.
   */
  static HttpRequestInitializer createInitializer(final Context context, String userEmail,
      String networkCode, boolean useIcs, String impersonatedUserEmail) {
    ImmutableSet<String> scopes = oauthScopes;
    // Rejects a null or empty scope set before the credential is built.
    if (scopes == null || !scopes.iterator().hasNext()) {
      throw new IllegalArgumentException();
    }
    Joiner joiner = Joiner.on(' ');
    Iterator<String> scopeIterator = scopes.iterator();
    GoogleAccountCredential credential = new GoogleAccountCredential(
        context,
        "oauth2: " + joiner.appendTo(new StringBuilder(), scopeIterator).toString());
    // Select the account; the name is kept only if the account exists.
    credential.selectedAccount = credential.accountManager.getAccountByName(userEmail);
    credential.accountName = credential.selectedAccount == null ? null : userEmail;
    // TimeoutInitializer wraps AddHeaders, so the credential and headers are applied first and the
    // timeouts last.
    return new TimeoutInitializer(new AddHeaders(credential,
        getHeaders(context, networkCode, useIcs, impersonatedUserEmail)));
  }
  /**
   * Returns an immutable map of HTTP headers to add to each request.
   * @param context The Android context to gain access to package manager.
   * @param networkCode The networkCode to include in every request. Pass null if the request is not
   *        for any particular network.
   * @param useIcs Whether to send the use_ics header.
   * @param impersonatedUserEmail Sent as the impersonated user email when useIcs is set. Pass null
   *        or empty to send none.
   */
  private static ImmutableMap<String, String> getHeaders(final Context context, String networkCode,
       boolean useIcs, String impersonatedUserEmail) {
    int version = getVersionCode(context);
    ImmutableMap.Builder<String, String> headersBuilder = ImmutableMap.builder();
    // Locale strings use underscores, for example en_US, and the header sends en-US.
    headersBuilder.put("Accept-Language", Locale.getDefault().toString().replace("_", "-"));
    // version_code is always sent, and network_code only when a network is given. Each key is put
    // once, since the builder rejects duplicate keys on build.
    if (networkCode == null) {
      headersBuilder.put("version_code", String.valueOf(version));
    } else {
      headersBuilder.put("network_code", networkCode)
          .put("version_code", String.valueOf(version));
    }
    if (useIcs) {
      // This is only reached when useIcs is true, so the value is always "true".
      headersBuilder.put("use_ics", Boolean.valueOf(useIcs).toString());
      // The impersonated email is sent only together with use_ics.
      if (!Strings.isNullOrEmpty(impersonatedUserEmail)) {
        headersBuilder.put("impersonated_user_email", impersonatedUserEmail);
      }
    }
    return headersBuilder.build();
  }

  /**
   * Returns the version code of this package.
   */
  public static int getVersionCode(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), /* flags= */ 0)
          .versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // We're calling ourselves—this should never happen.
      throw new RuntimeException(e);
    }
  }

  /**
   * Runs the delegate first, then sets both timeouts, replacing any values the delegate set.
   */
  static class TimeoutInitializer implements HttpRequestInitializer {
    /**
     * 60 * 1000 = 60,000 ms, which is one minute.
     */
    private static final int SOCKET_TIMEOUT_MILLISECONDS = 60 * 1000;
    private final HttpRequestInitializer delegate;

    public TimeoutInitializer(HttpRequestInitializer delegate) {
      this.delegate = delegate;
    }
    @Override
    public final void initialize(HttpRequest request) throws IOException {
      delegate.initialize(request);
      request.setConnectTimeout(SOCKET_TIMEOUT_MILLISECONDS);
      request.setReadTimeout(SOCKET_TIMEOUT_MILLISECONDS);
    }
  }
}
