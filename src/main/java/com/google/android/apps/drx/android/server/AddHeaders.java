/*
 * Wraps another request initializer and then applies a fixed header map to every request it
 * initializes.
 */
package com.google.android.apps.drx.android.server;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Wraps a request initializer and adds a fixed set of headers to every outbound request.
 */
public class AddHeaders implements HttpRequestInitializer {

  private final HttpRequestInitializer delegate;
  private final ImmutableMap<String, String> headers;

  public AddHeaders(
      HttpRequestInitializer delegate,
      ImmutableMap<String, String> headers) {
    this.delegate = delegate;
    this.headers = headers;
  }

  @Override
  public final void initialize(HttpRequest request) throws IOException {
    // The delegate runs first, so any header it set with the same name is overwritten by this
    // map's value.
    delegate.initialize(request);
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.getHeaders().set(header.getKey(), header.getValue());
    }
  }
}
