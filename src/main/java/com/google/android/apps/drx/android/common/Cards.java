/*
 * Maps each card type to the key under which its show-this-card preference is stored.
 */
package com.google.android.apps.drx.android.common;

import unnamed.CardType;

public class Cards {

    public static String getPreferenceKey(CardType cardType) {
        // A null cardType throws NullPointerException at the switch.
        switch (cardType) {
            case FAVORITE_QUERIES:
                return "SHOW_FAVORITE_QUERIES_CARD_PREFERENCE";
            case LEADERBOARD:
                return "SHOW_LEADERBOARD_CARDS_PREFERENCE";
            case NETWORK_SNAPSHOT:
                return "SHOW_NETWORK_SNAPSHOT_CARDS_PREFERENCE";
            case SAVED_FILTER:
                return "SHOW_SAVED_FILTER_CARDS_PREFERENCE";
            case TUTORIAL:
                return "SHOW_TUTORIAL_CARDS_PREFERENCE";
            // Any card type not listed above, such as a newly added constant, throws
            // IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Unknown card type: " + cardType);
        }
    }
}
