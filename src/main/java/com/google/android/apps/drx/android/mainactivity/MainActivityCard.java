package com.google.android.apps.drx.android.mainactivity;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Optional;

import org.joda.time.DateTime;

import unnamed.CardType;
import unnamed.DashboardCard;

/** A card shown to the user in {@link MainActivity} */
public class MainActivityCard {
  // View types of a card that is not ready and of the "last updated" header, after the card types.
  static final int NOT_READY_TYPE = CardType.values().length + 1;
  /**
   * With n card types, a card that is not ready is n + 1 and the header n + 2. For example, 5 types
   * give 6 and 7, and the value n itself is never used.
   */
  static final int LAST_UPDATED_TYPE = CardType.values().length + 2;

  final Optional<DashboardCard> cardData;
  final Optional<DateTime> lastUpdated;

  /**
   * Each constructor sets exactly one of cardData and lastUpdated; the other stays absent.
   */
  MainActivityCard(DashboardCard card) {
    this.cardData = Optional.of(card);
    this.lastUpdated = Optional.absent();
  }

  MainActivityCard(DateTime lastUpdated) {
    this.cardData = Optional.absent();
    this.lastUpdated = Optional.of(lastUpdated);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MainActivityCard)) {
      return false;
    }
    MainActivityCard that = (MainActivityCard) other;
    // Cards with equal contents are equal, including two headers with the same time.
    return Objects.equal(this.cardData, that.cardData)
        && Objects.equal(this.lastUpdated, that.lastUpdated);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("cardData", cardData)
        .add("lastUpdated", lastUpdated)
        .toString();
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal cards hash alike.
    return Objects.hashCode(cardData, lastUpdated);
  }
}
