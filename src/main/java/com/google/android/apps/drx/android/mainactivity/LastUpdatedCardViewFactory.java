/*
 * Injectable holder of a Provider of Clock; the constructor only stores the provider.
 */
package com.google.android.apps.drx.android.mainactivity;

import com.google.common.time.Clock;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LastUpdatedCardViewFactory {

  final Provider<Clock> clockProvider;

  @Inject
  public LastUpdatedCardViewFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }
}
