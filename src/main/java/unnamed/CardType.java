/*
 * Five kinds of card, with ordinals running from 0 for FAVORITE_QUERIES to 4 for TUTORIAL.
 */
package unnamed;

/**
 * The kinds of dashboard card. Callers index by ordinal, so the order matters.
 */
public enum CardType {
    FAVORITE_QUERIES, LEADERBOARD, NETWORK_SNAPSHOT, SAVED_FILTER, TUTORIAL
}
