/*
 * Holds injected providers for the client, People graph, help-and-feedback factory and entry
 * factory that DrxNavigationDrawer's constructor takes. Each is a Provider, so an instance is
 * obtained only when get is called. The activity, auth lifecycle, drawer layout and account
 * switcher the constructor also needs are not held here.
 */
package com.google.android.apps.drx.android.navigation;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.people.Graph;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DrxNavigationDrawerFactory {
  public final Provider<GoogleApiClient> apiClientProvider;
  public final Provider<Graph> peopleGraphProvider;
  public final Provider<HelpAndFeedbackEntryFactory> helpAndFeedbackProvider;
  public final Provider<TopLevelNavigationDrawerEntryFactory> entryFactoryProvider;

  @Inject
  public DrxNavigationDrawerFactory(
      final Provider<GoogleApiClient> apiClientProvider,
      final Provider<Graph> peopleGraphProvider,
      final Provider<HelpAndFeedbackEntryFactory> helpAndFeedbackProvider,
      final Provider<TopLevelNavigationDrawerEntryFactory> entryFactoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.peopleGraphProvider = peopleGraphProvider;
    this.helpAndFeedbackProvider = helpAndFeedbackProvider;
    this.entryFactoryProvider = entryFactoryProvider;
  }
}
