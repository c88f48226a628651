/*
 * Implements DashboardDataProvider with one blocking remote dashboard call per method, returning
 * the parsed result; IOExceptions from the calls pass through unchanged.
 */
package com.google.android.apps.drx.android.server;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.io.IOException;

import unnamed.ApiService;
import unnamed.CardSettings;
import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.DashboardCard;

public class AppEngineDashboardDataProvider implements DashboardDataProvider {

  private final ApiService client;

  public AppEngineDashboardDataProvider(ApiService client) {
    this.client = client;
  }

  @Override
  public final CardSpecsResponse getDashboard() throws IOException {
    CardSpecsResponse response = client.dashboard().list().execute();
    // A missing spec list is replaced with an empty one, so callers can iterate allSpecs without a
    // null check.
    response.allSpecs = Optional.fromNullable(response.allSpecs).or(ImmutableList.<CardSpec>of());
    return response;
  }

  @Override
  public final DashboardCard getCard(CardSpec cardSpec) throws IOException {
    return client.dashboard().get(cardSpec).execute();
  }

  @Override
  public final DashboardCard createCard(CardSettings cardSettings) throws IOException {
    return client.dashboard().insert(cardSettings).execute();
  }

  @Override
  public final void deleteCard(long cardId) throws IOException {
    client.dashboard().delete(cardId).execute();
  }

}
