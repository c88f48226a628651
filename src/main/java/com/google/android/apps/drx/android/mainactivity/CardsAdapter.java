/*
 * Backs a RecyclerView of dashboard cards. getItemViewType maps each MainActivityCard to the
 * header constant, the not-ready constant or a CardType ordinal. onCreateViewHolder uses that
 * number to build a dashboard_card shell whose card_content gets the matching content view as its
 * first child. onBindViewHolder then fills that child from the DashboardCard and sets footer, link
 * and delete listeners. Primary-action clicks go through TrackingClickListener, which sends an
 * analytics event before delegating.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Enums;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Collection;

import org.joda.time.ReadableInstant;

import unnamed.CardType;
import unnamed.DashboardCard;

class CardsAdapter extends Adapter<ViewHolder> {
    /**
     * Read by position through Iterables.get, which walks the collection when it is not a List, so
     * positions follow the collection's iteration order.
     */
    final Collection<MainActivityCard> cards;
    private final Context context;
    private final DeleteCardClickListener$Factory clickFactory;
    private final LastUpdatedCardViewFactory cardViewFactory;
    final Tracker tracker;
    final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final DrxUser user;

    CardsAdapter(LastUpdatedCardViewFactory cardViewFactory, Tracker tracker, Context context, SwipeRefreshLayout.OnRefreshListener refreshListener, DrxUser user, Collection<MainActivityCard> cards, DeleteCardClickListener$Factory clickFactory) {
        this.cardViewFactory = cardViewFactory;
        this.tracker = tracker;
        this.cards = cards;
        this.context = context;
        this.user = user;
        this.refreshListener = refreshListener;
        this.clickFactory = clickFactory;
    }

    /**
     * The header and not-ready constants must differ from every CardType ordinal, since
     * onCreateViewHolder tests for them before indexing CardType.values().
     */
    public int getItemViewType(int position) {
        MainActivityCard card = Iterables.get(this.cards, position);
        // A card with a lastUpdated time is the header. Any other card must carry cardData, since
        // get on an absent Optional throws.
        if (card.lastUpdated.isPresent()) {
            return MainActivityCard.LAST_UPDATED_TYPE;
        }
        if (!card.cardData.get().cardReady) {
            return MainActivityCard.NOT_READY_TYPE;
        }
        // Matches the exact constant name. A cardType of "LEADERBOARD" gives
        // LEADERBOARD.ordinal(), while "leaderboard" or an unknown string gives -1.
        Optional<CardType> maybeType = Enums.getIfPresent(CardType.class, card.cardData.get().cardType);
        if (maybeType.isPresent()) {
            return maybeType.get().ordinal();
        }
        return -1;
    }

    public int getItemCount() {
        return this.cards.size();
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        MainActivityCard item = Iterables.get(this.cards, position);
        if (holder.getItemViewType() == MainActivityCard.LAST_UPDATED_TYPE) {
            LastUpdatedCardView lastUpdatedCard = (LastUpdatedCardView) holder.itemView;
            ReadableInstant lastUpdated = item.lastUpdated.get();
            // Minute resolution: a lastUpdated 300000 ms before the view's clock reads "5 minutes
            // ago", which is then placed into last_updated_format.
            lastUpdatedCard.lastUpdatedText.setText(String.format(lastUpdatedCard.getContext().getString(R.string.last_updated_format), DateUtils.getRelativeTimeSpanString(lastUpdated.getMillis(), lastUpdatedCard.clock.now().millis, DateUtils.MINUTE_IN_MILLIS)));
            return;
        }
        // Past the header branch cardData is present, and the title below is set for not-ready and
        // full cards alike.
        DashboardCard card = item.cardData.get();
        ((TextView) holder.itemView.findViewById(R.id.card_title)).setText(card.title);
        if (holder.getItemViewType() == MainActivityCard.NOT_READY_TYPE) {
            // The not-ready footer calls the adapter's refresh listener instead of a card action.
            setFooterClickListener(holder.itemView, new RefreshClickListener(this));
        } else {
            ViewGroup cardContent = (ViewGroup) holder.itemView.findViewById(R.id.card_content);
            Iterable valuesList;
            QueryToolLinkView favQueriesView;
            String networkCode;
            // The view type is read back as an ordinal; onCreateViewHolder already added the
            // matching content view for it.
            switch (CardType.values()[holder.getItemViewType()]) {
                case TUTORIAL:
                    // The footer opens tutorialVideoUrl with ACTION_VIEW, so tutorialCard must be
                    // non-null for this type.
                    setFooterClickListener(cardContent, wrapClickListener(CardType.TUTORIAL, new CardsAdapter$IntentStarterClickListener(this.context, new Intent(Intent.ACTION_VIEW, Uri.parse(card.tutorialCard.tutorialVideoUrl)))));
                    break;
                case FAVORITE_QUERIES:
                    // A missing favorites card or list renders no links, only the footer.
                    if (card.favoriteQueriesCard == null || card.favoriteQueriesCard.favoriteQueries == null) {
                        valuesList = ImmutableList.of();
                    } else {
                        valuesList = ImmutableList.copyOf(card.favoriteQueriesCard.favoriteQueries);
                    }
                    // The first child of card_content, as added in onCreateViewHolder.
                    favQueriesView = (QueryToolLinkView$QueryLinkView) cardContent.getChildAt(0);
                    networkCode = this.user.networkCode;
                    // A recycled holder still holds the previous card's links, so they are removed
                    // before rebuilding.
                    favQueriesView.removeAllViews();
                    for (Object data : valuesList) {
                        TextView linkView = (TextView) LayoutInflater.from(favQueriesView.getContext()).inflate(R.layout.query_link, favQueriesView, false);
                        linkView.setLinksClickable(true);
                        QueryToolLinkView$LinkData linkData = favQueriesView.createLinkData(data);
                        String entityType = linkData.entityType.typeName;
                        String entitySubtype = linkData.entityType.idParam;
                        // Built from the user's networkCode, the link's entity type name and id
                        // parameter, and the link id; the StringBuilder capacity is only a size
                        // hint.
                        String url = new StringBuilder(String.valueOf(networkCode).length() + 58 + String.valueOf(entityType).length() + String.valueOf(entitySubtype).length()).append("https://www.google.com/dfp/").append(networkCode).append("#reports/").append(entityType).append("/").append(entitySubtype).append("=").append(linkData.id).toString();
                        // Server-provided text is escaped before it is rendered as HTML.
                        String escapedUrl = TextUtils.htmlEncode(url);
                        String escapedName = TextUtils.htmlEncode(String.valueOf(linkData.name));
                        // The anchor shows the escaped name, while the click listener below
                        // receives the unescaped url.
                        linkView.setText(Html.fromHtml(new StringBuilder((String.valueOf(escapedUrl).length() + 15) + String.valueOf(escapedName).length()).append("<a href=\"").append(escapedUrl).append("\">").append(escapedName).append("</a>").toString()));
                        linkView.setOnClickListener(new QueryToolLinkView.LinkClickListener(favQueriesView, url));
                        favQueriesView.addView(linkView);
                    }
                    // Added last with the one-argument constructor, so its text stays hidden and
                    // no footer click listener is set for this type.
                    favQueriesView.addView(new CardFooterView(favQueriesView.getContext()));
                    break;
                case NETWORK_SNAPSHOT:
                    // The snapshot is bound first; its footer then opens a report intent built
                    // from the same snapshot data and the user's network code.
                    NetworkSnapshotContentView snapshot = (NetworkSnapshotContentView) cardContent.getChildAt(0);
                    snapshot.bindSnapshot(card.networkSnapshotCard);
                    setFooterClickListener(snapshot, wrapClickListener(CardType.NETWORK_SNAPSHOT, new CardsAdapter$IntentStarterClickListener(this.context, NetworkSnapshotContentView.createReportIntent(card.networkSnapshotCard, this.user.networkCode))));
                    break;
                case SAVED_FILTER:
                    SavedFilterContentView filterView = (SavedFilterContentView) cardContent.getChildAt(0);
                    filterView.bindSavedFilterCard(card);
                    // The details intent carries this card and the user; taps are tracked under
                    // SAVED_FILTER.
                    setFooterClickListener(filterView, wrapClickListener(CardType.SAVED_FILTER, new CardsAdapter$IntentStarterClickListener(this.context, new SavedFilterContentView$SavedFilterDetailsIntent(filterView.getContext(), card, this.user))));
                    break;
                case LEADERBOARD:
                    LeaderboardView leaderboardView = (LeaderboardView) cardContent.getChildAt(0);
                    leaderboardView.bind(card.leaderboardCard);
                    setFooterClickListener(leaderboardView, wrapClickListener(CardType.LEADERBOARD, new CardsAdapter$IntentStarterClickListener(this.context, LeaderboardView.reportIntent(card.leaderboardCard, this.user.networkCode))));
                    break;
                default:
                    String valueOf = String.valueOf(CardType.values()[holder.getItemViewType()]);
                    throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf).length() + 19).append("Unknown card type: ").append(valueOf).toString());
            }
        }
        DeleteCardClickListener$Factory factory = this.clickFactory;
        // The delete listener is built from the factory's fields for this card's id. Header
        // holders return earlier and never get one.
        holder.itemView.findViewById(R.id.delete_card).setOnClickListener(new DeleteCardClickListener(factory.context, factory.tracker, factory.cards, this, factory.swipeRefreshLayout, factory.dataProvider, card.cardId));
    }

    /**
     * Finds card_footer_text anywhere under cardView, so the given view must contain a footer with
     * that id.
     */
    private static void setFooterClickListener(View cardView, OnClickListener listener) {
        cardView.findViewById(R.id.card_footer_text).setOnClickListener(listener);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated for every type, even though the header branch returns without using it.
        View cardDashboardView = LayoutInflater.from(this.context).inflate(R.layout.dashboard_card, parent, false);
        ViewGroup dashboardCardContainer = (ViewGroup) cardDashboardView.findViewById(R.id.card_content);
        // Not-ready holders get the placeholder content; binding sets only their title, footer and
        // delete listener.
        if (viewType == MainActivityCard.NOT_READY_TYPE) {
            dashboardCardContainer.addView(new CardNotReadyView(this.context));
        } else if (viewType == MainActivityCard.LAST_UPDATED_TYPE) {
            // The header holder gets no card_content child. onBindViewHolder casts its itemView to
            // LastUpdatedCardView.
            return new LastUpdatedViewHolder(this, new LastUpdatedCardView(this.cardViewFactory.clockProvider.get(), this.context));
        } else {
            // Each content view becomes the child that onBindViewHolder reads with getChildAt(0);
            // only TUTORIAL sets its footer on card_content directly instead.
            switch (CardType.values()[viewType]) {
                case TUTORIAL:
                    dashboardCardContainer.addView(new TutorialCardView(this.context));
                    break;
                case FAVORITE_QUERIES:
                    dashboardCardContainer.addView(new QueryToolLinkView$QueryLinkView(this.context));
                    break;
                case NETWORK_SNAPSHOT:
                    dashboardCardContainer.addView(new NetworkSnapshotContentView(this.context));
                    break;
                case SAVED_FILTER:
                    dashboardCardContainer.addView(new SavedFilterContentView(this.context));
                    break;
                case LEADERBOARD:
                    dashboardCardContainer.addView(new LeaderboardView(this.context));
                    break;
                default:
                    String valueOf = String.valueOf(CardType.values()[viewType]);
                    throw new IllegalArgumentException(new StringBuilder(String.valueOf(valueOf).length() + 24).append("Unrecognized card type: ").append(valueOf).toString());
            }
        }
        // Not-ready and content cards share CardViewHolder; only the header uses
        // LastUpdatedViewHolder.
        return new CardViewHolder(this, cardDashboardView);
    }

    /**
     * Wraps a primary-action listener so each click is tracked with the card type before it runs.
     */
    private OnClickListener wrapClickListener(CardType cardType, OnClickListener delegate) {
        return new TrackingClickListener(this, cardType, delegate);
    }

    /**
     * Routes a footer tap on a not-ready card to the adapter's refresh listener.
     */
    static class RefreshClickListener implements OnClickListener {
        private CardsAdapter adapter;

        RefreshClickListener(CardsAdapter adapter) {
            this.adapter = adapter;
        }

        public void onClick(View v) {
            this.adapter.refreshListener.onRefresh();
        }
    }

    /**
     * Plain holder for the last-updated header view.
     */
    static class LastUpdatedViewHolder extends ViewHolder {
        LastUpdatedViewHolder(CardsAdapter adapter, View view) {
            super(view);
        }
    }

    /**
     * Holder for the dashboard_card shell of not-ready and content cards; the adapter argument is
     * not kept.
     */
    static class CardViewHolder extends ViewHolder {
        CardViewHolder(CardsAdapter adapter, View view) {
            super(view);
        }
    }

    /**
     * Sends the tracker event first and then runs the delegate, so the event is recorded before
     * another activity starts.
     */
    static class TrackingClickListener implements OnClickListener {
        private CardsAdapter adapter;
        private CardType cardType;
        private OnClickListener listener;

        TrackingClickListener(CardsAdapter adapter, CardType cardType, OnClickListener onClickListener) {
            this.adapter = adapter;
            this.cardType = cardType;
            this.listener = onClickListener;
        }

        public void onClick(View view) {
            // The label is the enum constant name, for example "LEADERBOARD".
            this.adapter.tracker.send(new EventBuilder().setCategory("Cards").setAction("Card primary action").setLabel(this.cardType.name()).build());
            this.listener.onClick(view);
        }
    }
}
