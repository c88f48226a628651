/*
 * Matches a DashboardCard whose cardId equals the id given at construction; apply casts its
 * argument, so anything else throws ClassCastException.
 */
package com.google.android.apps.drx.android.server;

import com.google.common.base.Predicate;

import unnamed.DashboardCard;

class CardIdPredicate implements Predicate {
  private long cardId;

  CardIdPredicate(FakeData fakeData, long cardId) {
    this.cardId = cardId;
  }

  @Override
  public boolean apply(Object object) {
    return ((DashboardCard) object).cardId == cardId;
  }
}
