/*
 * Defines the four dashboard operations (list card specs, fetch, create and delete a card), each
 * of which may fail with an IOException; both remote and fake implementations follow it.
 */
package com.google.android.apps.drx.android.server;

import java.io.IOException;

import unnamed.CardSettings;
import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.DashboardCard;

/** Provides dashboard card data for a given account. */
public interface DashboardDataProvider {
  CardSpecsResponse getDashboard() throws IOException;
  DashboardCard getCard(CardSpec cardSpec) throws IOException;
  DashboardCard createCard(CardSettings cardSettings) throws IOException;
  void deleteCard(long cardId) throws IOException;
}
