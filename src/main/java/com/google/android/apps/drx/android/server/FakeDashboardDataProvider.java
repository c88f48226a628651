/*
 * Serves and edits the dashboard of one network's account held in a shared FakeData object, so
 * cards created or deleted here are seen by later calls that use the same FakeData. getDashboard
 * turns each stored card into a spec summary, and getCard looks a card up by id. createCard and
 * deleteCard change that account's card list in place.
 */
package com.google.android.apps.drx.android.server;

import android.support.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Collections;

import unnamed.CardSettings;
import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.DashboardCard;

/**
 * A data provider that serves cards from fixed fake data.  Used for
 * testing against a known data set while developing.
 */
public class FakeDashboardDataProvider implements DashboardDataProvider {

  private final String networkCode;
  private final FakeData fakeData;

  public FakeDashboardDataProvider(String networkCode, FakeData fakeData) {
    this.networkCode = networkCode;
    this.fakeData = fakeData;
  }

  @Override
  public final CardSpecsResponse getDashboard() {
    CardSpecsResponse response = new CardSpecsResponse();
    // A fixed thread-count hint that comes back with every fake dashboard.
    response.suggestedMaxClientThreads = 25;
    response.allSpecs =
        FluentIterable.from(
                Optional.fromNullable(fakeData.accountForNetworkCode(networkCode).cards)
                    .or(ImmutableList.<DashboardCard>of()))
            .transform(FakeData.cardSummaryFunction)
            .toList();
    return response;
  }

  @Override
  public final DashboardCard getCard(CardSpec cardSpec) {
    return FakeData.findCardById(fakeData.accountForNetworkCode(networkCode), cardSpec.cardId);
  }

  @Override
  public final DashboardCard createCard(CardSettings cardSettings) {
    DashboardCard card = new DashboardCard();
    card.title = "Fake card";
    // A new id is one past the largest existing id. Example: ids 3, 7 and 12 give 13; no cards
    // give 1.
    card.cardId = Collections.max(
        FluentIterable.from(
                Optional.fromNullable(fakeData.accountForNetworkCode(networkCode).cards)
                    .or(ImmutableList.<DashboardCard>of()))
            .transform(FakeData.cardIdFunction)
            .append(0L)
            .toList())
        + 1;
    card.cardReady = false;
    card.cardType = cardSettings.cardType;
    card.visible = true;
    // Inserting at index 0 puts the new card first in later dashboard listings; it starts out not
    // ready and visible.
    fakeData.accountForNetworkCode(networkCode).cards.add(0, card);
    return card;
  }

  @Override
  public final void deleteCard(final long cardId) {
    Iterables.removeIf(
        fakeData.accountForNetworkCode(networkCode).cards, new Predicate<DashboardCard>() {
          @Override
          public boolean apply(@Nullable DashboardCard card) {
            // Every card with this id is removed; an unknown id leaves the list unchanged.
            return card.cardId == cardId;
          }
        });
  }
}
