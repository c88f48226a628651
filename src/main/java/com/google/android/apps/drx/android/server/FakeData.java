/*
 * Builds an in-memory fixture of dashboard data: one response holding seven cards of different
 * types and readiness, an empty response, four test networks and a 100-row saved filter card. The
 * constructor assembles the cards and maps network codes to responses. accountForNetworkCode
 * resolves a code to a response, and findCardById looks up a card inside one using the CardHasId
 * predicate. Card lists are mutable ArrayLists held inside an immutable map, so callers can change
 * the cards of a response in place. Both static initializers run before any constructor, so
 * testSavedFilterCard is ready when card 3 is built.
 */
package com.google.android.apps.drx.android.server;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import unnamed.CardSpec;
import unnamed.CardsResponse;
import unnamed.DashboardCard;
import unnamed.FavoriteQueriesCard;
import unnamed.FavoriteQuery;
import unnamed.FilterEntity;
import unnamed.KeyValuePair;
import unnamed.LeaderboardCard;
import unnamed.LeaderboardEntry;
import unnamed.Network;
import unnamed.ReportCard;
import unnamed.SavedFilterCard;
import unnamed.TutorialCard;

public class FakeData {
    /**
     * When present, FakeNetworkDataProvider returns this list instead of testNetworks; the
     * constructor sets it absent and the field is final.
     */
    final Optional<List<Network>> networksOverride;
    /**
     * The seven-card response, also used for any code missing from accountsByNetworkCode.
     */
    private final CardsResponse defaultAccount;
    /**
     * When present, accountForNetworkCode returns it for every network code and ignores the map;
     * the constructor sets it absent.
     */
    private final Optional<CardsResponse> overrideAccount;
    /**
     * The map is immutable, but the responses and card lists it holds are not.
     */
    private final ImmutableMap<String, CardsResponse> accountsByNetworkCode;

    @Inject
    public FakeData() {
        CardsResponse testAccount = new CardsResponse();

        // Each card here gets a distinct cardId from 1 to 7, which findCardById matches on.
        // cardType names which payload field is filled, here networkSnapshotCard.
        DashboardCard networkSnapshotCard = new DashboardCard();
        networkSnapshotCard.cardId = 1L;
        networkSnapshotCard.title = "Network snapshot";
        networkSnapshotCard.visible = true;
        networkSnapshotCard.cardType = "NETWORK_SNAPSHOT";
        networkSnapshotCard.cardReady = true;

        ReportCard reportCard = new ReportCard();
        reportCard.reportId = 1L;
        reportCard.reportLinkId = 1L;
        reportCard.renderedDateRange = "Last 7 days";
        // All four metrics carry the same preformatted string value, not a number.
        KeyValuePair impresssionsValue = new KeyValuePair();
        impresssionsValue.key = "Impressions";
        impresssionsValue.value = "1,000";
        KeyValuePair clicksValue = new KeyValuePair();
        clicksValue.key = "Clicks";
        clicksValue.value = "1,000";
        KeyValuePair ctrValue = new KeyValuePair();
        ctrValue.key = "CTR";
        ctrValue.value = "1,000";
        KeyValuePair ecpmValue = new KeyValuePair();
        ecpmValue.key = "eCPM";
        ecpmValue.value = "1,000";
        reportCard.values = ImmutableList.of(impresssionsValue, clicksValue, ctrValue, ecpmValue);

        networkSnapshotCard.networkSnapshotCard = reportCard;

        DashboardCard leaderboardCard = new DashboardCard();
        leaderboardCard.cardId = 2L;
        leaderboardCard.title = "Leaderboard";
        leaderboardCard.visible = true;
        leaderboardCard.cardType = "LEADERBOARD";
        leaderboardCard.cardReady = true;

        LeaderboardCard theLeaderboardCard = new LeaderboardCard();
        theLeaderboardCard.reportId = 1L;
        theLeaderboardCard.reportLinkId = 1L;
        theLeaderboardCard.renderedDateRange = "Last 7 days";
        theLeaderboardCard.localizedColumnName = "Impressions";
        theLeaderboardCard.localizedDimensionName = "Advertiser";
        // Entries are listed highest value first, 100 then 50, and formattedValue holds the value
        // as text without decimals.
        LeaderboardEntry advertiser1 = new LeaderboardEntry();
        advertiser1.name = "Advertiser 1";
        advertiser1.value = 100.0;
        advertiser1.formattedValue = "100";
        LeaderboardEntry advertiser2 = new LeaderboardEntry();
        advertiser2.name = "Advertiser 2";
        advertiser2.value = 50.0;
        advertiser2.formattedValue = "50";
        theLeaderboardCard.entries = ImmutableList.of(advertiser1, advertiser2);

        leaderboardCard.leaderboardCard = theLeaderboardCard;

        DashboardCard savedFilterCard = new DashboardCard();
        savedFilterCard.cardId = 3L;
        savedFilterCard.title = "Saved filter";
        savedFilterCard.visible = true;
        savedFilterCard.cardType = "SAVED_FILTER";
        savedFilterCard.cardReady = true;

        // Points at the shared static testSavedFilterCard, so every FakeData instance refers to
        // the same 100-row card.
        savedFilterCard.savedFilterCard = testSavedFilterCard;

        DashboardCard favoriteQueriesCard = new DashboardCard();
        favoriteQueriesCard.cardId = 4L;
        favoriteQueriesCard.title = "Favorite queries";
        favoriteQueriesCard.visible = true;
        favoriteQueriesCard.cardType = "FAVORITE_QUERIES";
        favoriteQueriesCard.cardReady = true;

        FavoriteQueriesCard theFavoriteQueriesCard = new FavoriteQueriesCard();
        FavoriteQuery query1 = new FavoriteQuery();
        query1.queryId = 1L;
        query1.queryName = "Test 1";
        FavoriteQuery query2 = new FavoriteQuery();
        query2.queryId = 2L;
        query2.queryName = "Test 2";
        FavoriteQuery query3 = new FavoriteQuery();
        query3.queryId = 3L;
        query3.queryName = "Test 3";
        theFavoriteQueriesCard.favoriteQueries = ImmutableList.of(query1, query2, query3);
        favoriteQueriesCard.favoriteQueriesCard = theFavoriteQueriesCard;

        // Its cardType matches none of the other cards' types, and no payload field is set.
        DashboardCard unrecognizedCard = new DashboardCard();
        unrecognizedCard.cardId = 5L;
        unrecognizedCard.title = "Unrecognized card";
        unrecognizedCard.visible = true;
        unrecognizedCard.cardType = "Unrecognized card type";
        unrecognizedCard.cardReady = true;

        // Same type as card 1, but cardReady is false and no networkSnapshotCard payload is
        // attached.
        DashboardCard notReadyCard = new DashboardCard();
        notReadyCard.cardId = 6L;
        notReadyCard.title = "Not ready card";
        notReadyCard.visible = true;
        notReadyCard.cardType = "NETWORK_SNAPSHOT";
        notReadyCard.cardReady = false;

        DashboardCard tutorialCard = new DashboardCard();
        tutorialCard.cardId = 7L;
        tutorialCard.title = "Tutorial";
        tutorialCard.visible = true;
        tutorialCard.cardType = "TUTORIAL";
        tutorialCard.cardReady = true;

        TutorialCard theTutorialCard = new TutorialCard();
        theTutorialCard.tutorialVideoUrl = "https://www.youtube.com/watch?v=JVxGFqgi_YQ";
        tutorialCard.tutorialCard = theTutorialCard;

        // Lists.newArrayList makes a mutable list, so cards can be added or removed later; list
        // order is card order, ids 1 through 7.
        testAccount.cards = Lists.newArrayList(
                networkSnapshotCard, leaderboardCard, savedFilterCard, favoriteQueriesCard, unrecognizedCard,
                notReadyCard, tutorialCard);
        defaultAccount = testAccount;
        // "1234" and "5678" share one instance, so a change to its cards shows under both codes.
        // "-1" gets a new response with an empty card list, so findCardById fails on it until a
        // card is created there.
        CardsResponse noCardsAccount = new CardsResponse();
        // Mutable like the default list, unlike an empty ImmutableList.
        noCardsAccount.cards = Lists.newArrayList();
        // ImmutableMap.Builder throws at build on a repeated key, so each code may be put only
        // once.
        accountsByNetworkCode = ImmutableMap.<String, CardsResponse>builder()
                .put("1234", defaultAccount)
                .put("5678", defaultAccount)
                .put("-1", noCardsAccount)
                .build();
        overrideAccount = Optional.absent();
        networksOverride = Optional.absent();
    }

    /**
     * Optional.or yields the override when present and otherwise its argument, which is computed
     * first either way. Example: "5678" gives defaultAccount and "-1" gives the empty response;
     * "6789" is absent from the map, so it also falls back to defaultAccount.
     */
    CardsResponse accountForNetworkCode(String networkCode) {
        return overrideAccount.or(
                accountsByNetworkCode.containsKey(networkCode) ? accountsByNetworkCode.get(networkCode)
                        : defaultAccount);
    }

    /**
     * Wraps the id in a one-element set for CardHasId and takes the first match in list order.
     * With no match, Optional.get throws IllegalStateException. Example: cardId 3 in
     * defaultAccount yields the saved filter card.
     */
    static DashboardCard findCardById(CardsResponse response, long cardId) {
        return (DashboardCard) FluentIterable.from(response.cards).filter(new CardHasId(ImmutableSet.of(cardId)))
                .first().get();
    }

    /**
     * Four networks: codes "1234" and "5678" resolve to defaultAccount and "-1" to the empty
     * response. "6789" is not in the map, so it falls back to defaultAccount. Network 4 has a null
     * displayName.
     */
    static final ImmutableList<Network> testNetworks;
    static {
        Network testNetwork1 = new Network();
        testNetwork1.id = 1L;
        testNetwork1.displayName = "test network";
        testNetwork1.networkCode = "1234";
        Network testNetwork2 = new Network();
        testNetwork2.id = 2L;
        testNetwork2.displayName = "test network 2";
        testNetwork2.networkCode = "5678";
        Network testNetwork3 = new Network();
        testNetwork3.id = 3L;
        testNetwork3.displayName = "test no cards network";
        testNetwork3.networkCode = "-1";
        Network testNetwork4 = new Network();
        testNetwork4.id = 4L;
        testNetwork4.displayName = null;
        testNetwork4.networkCode = "6789";
        testNetworks = ImmutableList.of(testNetwork1, testNetwork2, testNetwork3, testNetwork4);
    }

    private static final SavedFilterCard testSavedFilterCard;

    static {
        // Builds 100 entities, with i from 0 to 99, each holding nine values whose first is "Test
        // " plus i, for example "Test 42".
        ImmutableList.Builder<FilterEntity> builder = ImmutableList.builder();
        for (int i = 0; i < 100; i++) {
            FilterEntity filterEntity = new FilterEntity();
            filterEntity.values = ImmutableList.of(
                    "Test " + i, "Approved", "really really really really really long string", "b", "c", "d",
                    "e", "f", "g");
            filterEntity.detailPageUrl = "https://www.google.com/dfp";
            builder.add(filterEntity);
        }
        SavedFilterCard theTestSavedFilterCard = new SavedFilterCard();
        // Nine titles, lining up by position with the nine values of each entity.
        List titles = ImmutableList.<String>of("Name", "Status", "title 1", "title 2", "title 3", "title 4", "title 5", "title 6", "title 7");
        theTestSavedFilterCard.columnTitles = titles;
        theTestSavedFilterCard.entities = builder.build();
        testSavedFilterCard = theTestSavedFilterCard;
    }

    /**
     * Maps a card to its id, boxed as Long.
     */
    static final Function<DashboardCard, Long> cardIdFunction = new Function<DashboardCard, Long>() {
        @Override
        public Long apply(DashboardCard input) {
            return input.cardId;
        }
    };

    /**
     * Builds a CardSpec with only cardId copied from the card; the other CardSpec fields keep
     * their defaults.
     */
    static final Function<DashboardCard, CardSpec> cardSummaryFunction = new Function<DashboardCard, CardSpec>() {
        @Override
        public CardSpec apply(DashboardCard input) {
            CardSpec summary = new CardSpec();
            summary.cardId = input.cardId;
            return summary;
        }
    };

    /** Matches cards whose id is contained in the given set. */
    static class CardHasId implements Predicate {
      /**
       * Held as given, not copied, so later changes to a mutable set change what matches.
       */
      private final Set<Long> cardIds;

      @Override
      public boolean apply(Object object) {
        // The cast throws ClassCastException for anything that is not a DashboardCard.
        DashboardCard card = (DashboardCard) object;
        // card.cardId is boxed to Long for the lookup; with the set {3L}, only the card with id 3
        // passes.
        return cardIds.contains(card.cardId);
      }

      CardHasId(Set<Long> cardIds) {
        this.cardIds = cardIds;
      }
    }

}
