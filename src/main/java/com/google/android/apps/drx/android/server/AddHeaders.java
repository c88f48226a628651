package com.google.android.apps.drx.android.server;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import unnamed.mq;
import unnamed.ms;

/**
 * Wraps a request initializer and adds a fixed set of headers to every outbound request.
 */
public class AddHeaders implements ms {

  private final ms delegate;
  private final ImmutableMap<String, String> headers;

  public AddHeaders(
      ms delegate,
      ImmutableMap<String, String> headers) {
    this.delegate = delegate;
    this.headers = headers;
  }

  @Override
  public final void a(mq request) {
    // The delegate runs first, so the fixed headers are added after whatever it sets on the
    // request.
    delegate.a(request);
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.b_2.a(header.getKey(), header.getValue());
    }
  }
}
