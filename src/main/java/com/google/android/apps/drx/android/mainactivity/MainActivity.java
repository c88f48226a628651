/*
 * Shows a user's dashboard cards in a staggered grid that sits inside a pull-to-refresh layout,
 * which a loading-state view wraps; the screen also has a navigation drawer, toolbar menu and
 * floating action menu. onCreate builds the views and registers the auth, menu, API-client,
 * version-check and drawer lifecycles. When the auth lifecycle reports that the user and network
 * are ready, a cached load and a fresh load start. Their callbacks drop unknown and opted-out card
 * types, put a last-updated header first, set the loading state, and install a new adapter and new
 * FAB handlers. visibleCardTypes is shared state: it is rebuilt from per-user preferences on ready
 * and on resume, and the card filter reads it.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.drx.android.cache.Caches;
import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.common.Cards;
import com.google.android.apps.drx.android.common.HasObjectGraph;
import com.google.android.apps.drx.android.common.SharedPreferencesUtil;
import com.google.android.apps.drx.android.config.EnvironmentConfiguration;
import com.google.android.apps.drx.android.googleapiclient.GoogleApiClientLifecycle;
import com.google.android.apps.drx.android.loadingstate.LoadingStateView;
import com.google.android.apps.drx.android.menulifecycle.ActionBarLifecycle;
import com.google.android.apps.drx.android.menulifecycle.MenuLifecycle;
import com.google.android.apps.drx.android.menulifecycle.MenuLifecycleFactory;
import com.google.android.apps.drx.android.navigation.DrxNavigationDrawer;
import com.google.android.apps.drx.android.navigation.DrxNavigationDrawerFactory;
import com.google.android.apps.drx.android.server.AddHeaders;
import com.google.android.apps.drx.android.server.AppEngineCompatibilityDataProvider;
import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.apps.drx.android.server.FakeCompatibilityDataProvider;
import com.google.android.apps.drx.android.server.HttpRequestInitializerFactory;
import com.google.android.apps.drx.android.server.SavedFilterDataProvider;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycle;
import com.google.android.apps.drx.android.userauthlifecycle.UserAuthLifecycleFactory;
import com.google.android.apps.drx.android.versioncheck.VersionCheckLifecycle;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;
import com.google.android.libraries.stitch.lifecycle.appcompat.ObservableActionBarActivity;
import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Collections2;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import unnamed.CardType;
import unnamed.CardsResponse;
import unnamed.DashboardCard;
import unnamed.LastUpdatedInfo;

/** The main activity for Dashboard (browsable card list). */
public final class MainActivity extends ObservableActionBarActivity implements
    SwipeRefreshLayout.OnRefreshListener, UserAuthLifecycle.UserAndNetworkReady {
  /**
   * Names of all known card types, so that cards of types we aren't aware of can be ignored.
   */
  static final ImmutableSet<String> allCardTypeNames = ImmutableSet.copyOf(
      Iterables.transform(EnumSet.allOf(CardType.class), Functions.toStringFunction()));

  /**
   * Filled by the object graph's inject call in onCreate, so these are null until that call
   * returns and must not be read before it.
   */
  @Inject GoogleApiClientLifecycle googleApiClientLifecycle;
  @Inject CardDataLoaderFactory cardDataLoaderFactory;
  @Inject DataProviderFactory dataProviderFactory;
  @Inject EnvironmentConfiguration environmentConfiguration;
  @Inject CardsAdapterFactory mainActivityCardsAdapterFactory;
  @Inject CreateCardClickHandlerFactory createCardClickHandlerFactory;
  @Inject MenuLifecycleFactory menuLifecycleFactory;
  @Inject UserAuthLifecycleFactory userAuthLifecycleFactory;
  @Inject Tracker tracker;

  private ActionBarDrawerToggle drawerToggle;
  @Inject DrxNavigationDrawerFactory drxNavigationDrawerFactory;
  private DrxNavigationDrawer navigationDrawer;
  private UserAuthLifecycle userAuthLifecycle;

  /**
   * Set in onCreate and read by the nested loader callbacks through the activity reference, which
   * is why these fields are package-visible rather than private.
   */
  LoadingStateView loadingStateView;
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts as every known type so nothing is hidden before preferences are read.
   * updateVisibleCards replaces it with the opted-in subset, and the card filter reads it on each
   * access.
   */
  ImmutableSet<String> visibleCardTypes = allCardTypeNames;
  /**
   * Supplies the ICS inputs to getCurrentUser and to every data provider the callbacks create.
   * onCreate sets it before any loader can run, and each opening of the ICS dialog replaces it.
   */
  IcsSettingsView settingsView;

  @Override protected final void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    ((HasObjectGraph) getApplication()).getObjectGraph().inject(this);
    setContentView(R.layout.main_activity);

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBarLifecycle.setupActionBar(this, getString(R.string.main_activity_title));

    DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    settingsView = new IcsSettingsView(this);

    drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
        R.string.drawer_open,
        R.string.drawer_close);
    // The toggle listens to the drawer so that the toolbar icon follows the drawer's open and
    // close state.
    drawerLayout.setDrawerListener(drawerToggle);
    drawerToggle.setDrawerIndicatorEnabled(true);

    // Create the view that'll contain the cards.
    RecyclerView cardsView = new RecyclerView(this);

    // The SwipeRefreshLayout wraps the RecyclerView; the LoadingStateView wraps the
    // SwipeRefreshLayout.
    swipeRefreshLayout = new SwipeRefreshLayout(this);
    swipeRefreshLayout.addView(cardsView);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.setId(R.id.swipe_refresh_layout);
    // The loading-state view is the outermost of the three nested views, and it is the one added
    // to the content frame below.
    loadingStateView = new LoadingStateView(this, swipeRefreshLayout);
    loadingStateView.setId(R.id.loading_state_view);

    // Cards are only loaded once the user and the network are ready; until then, show loading.
    loadingStateView.setLoadingState(LoadingStateView.LoadingState.LOADING);

    // Register lifecycle objects.
    MenuLifecycle menuLifecycle =
        new MenuLifecycle(menuLifecycleFactory.environmentProvider.get(), toolbar, this);
    // Created before the navigation drawer because the drawer is handed this lifecycle.
    // Registering this activity as its ready handler is what eventually triggers loading.
    userAuthLifecycle = userAuthLifecycleFactory.create(this, loadingStateView);
    userAuthLifecycle.addUserAndNetworkReadyHandler(this);
    lifecycleHelper.register(userAuthLifecycle);
    lifecycleHelper.register(menuLifecycle);
    lifecycleHelper.register(googleApiClientLifecycle);
    // With useFakeApi the version check uses a fake provider; otherwise its client adds a
    // version_code header carrying this app's version code.
    VersionCheckLifecycle versionCheckCheckLifecycle = new VersionCheckLifecycle(this,
        dataProviderFactory.configuration.useFakeApi
            ? new FakeCompatibilityDataProvider()
            : new AppEngineCompatibilityDataProvider(dataProviderFactory.createClient(
                new AddHeaders(new DataProviderFactory.NoOpInitializer(dataProviderFactory),
                    ImmutableMap.of("version_code",
                        String.valueOf(HttpRequestInitializerFactory.getVersionCode(this)))))));
    // The version-check client is built separately from the dashboard providers because it needs
    // the extra version_code header.
    lifecycleHelper.register(versionCheckCheckLifecycle);

    // Create the frame that will contain the loading state view (and the underlying elements).
    ViewGroup frame = (ViewGroup) findViewById(R.id.content_frame);
    // The id lets updateVisibleCards and onLoadFinished find this view again with findViewById.
    cardsView.setId(R.id.cards_view);
    frame.addView(loadingStateView);
    // This first manager is replaced after every successful load, which recomputes the column
    // count.
    cardsView.setLayoutManager(createLayoutManager());

    // The account switcher is part of the inflated layout.
    AccountSwitcherView accountSwitcherView =
        (AccountSwitcherView) findViewById(R.id.account_switcher);
    navigationDrawer = new DrxNavigationDrawer(
        drxNavigationDrawerFactory.apiClientProvider.get(),
        drxNavigationDrawerFactory.peopleGraphProvider.get(),
        drxNavigationDrawerFactory.helpAndFeedbackProvider.get(),
        drxNavigationDrawerFactory.entryFactoryProvider.get(),
        this, userAuthLifecycle, drawerLayout, accountSwitcherView);
    lifecycleHelper.register(navigationDrawer);
    // Syncs the toggle icon with the drawer's current state.
    drawerToggle.syncState();
  }

  // Lays the cards out in as many columns of 260dp as fit into the screen width.
  final StaggeredGridLayoutManager createLayoutManager() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // The result is rounded to the nearest pixel. For example, a density of 2.0 gives (int)(520 +
    // 0.5) = 520 px; a 1080 px wide display then gets 1080 / 520 = 2 columns. A display under 520
    // px wide gives 0, which Math.max raises to 1.
    final int columnWidth = (int) ((260.0F * getResources().getDisplayMetrics().density) + 0.5F);
    int columnCount = Math.max(1, metrics.widthPixels / columnWidth);
    return new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
  }

  // Once the user and network are ready, we (re)load the cards.
  @Override public final void onUserAndNetworkReady() {
    // Set again on every ready event, so retry always reloads with whichever user is current at
    // click time.
    loadingStateView.setRetryListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // If loading the cards fails, clicking retry reloads them.
        reloadCards();
      }
    });
    // The cached load starts before the fresh one. Its callbacks only show cached cards while the
    // state is still LOADING, so a fresh result that has already arrived takes precedence.
    getSupportLoaderManager().restartLoader(
        R.id.cached_card_data_loader,
        null,
        new CachedCardDataLoaderCallbacks(this, getCurrentUser()));
    reloadCards();
    // Re-reads the opt-out preferences for the user who is now current.
    updateVisibleCards();
  }

  // Stated simply, we don't reload the cards now.
  @Override public final void onUserAndNetworkNotReady() {
    // Keeps the spinner up. Cards already loaded stay behind it until the next ready event reloads
    // them.
    loadingStateView.setLoadingState(LoadingStateView.LoadingState.LOADING);
  }

  // Shows the loading state and reloads the cards.
  final void reloadCards() {
    loadingStateView.setLoadingState(LoadingStateView.LoadingState.LOADING);
    loadCardData();
  }

  private void loadCardData() {
    // restartLoader replaces any loader with this id, so the new callbacks carry the user who is
    // current now instead of one captured earlier.
    getSupportLoaderManager().restartLoader(
        R.id.card_data_loader,
        null,
        new CardDataLoaderCallbacks(this, getCurrentUser()));
  }

  private DrxUser getCurrentUser() {
    // The ICS override applies only when useIcs is set and the first input is non-empty. An empty
    // second input falls back to the signed-in email. For example, a first input of "t" and an
    // empty second input give new DrxUser(email, "t").
    if (environmentConfiguration.useIcs && !Strings.isNullOrEmpty(settingsView.getFirstInput())) {
      String skylineToken = settingsView.getFirstInput();
      String parameter = Strings.isNullOrEmpty(settingsView.getSecondInput())
          ? userAuthLifecycle.getUserEmail() : settingsView.getSecondInput();
      return new DrxUser(parameter, skylineToken);
    } else {
      // Without an override, the lifecycle's own user is used.
      return userAuthLifecycle.get();
    }
  }

  // Keep the drawer toggle in sync with the navigation drawer.
  @Override
  public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onPostCreate(savedInstanceState, persistentState);
    drawerToggle.syncState();
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override public final void onResume() {
    super.onResume();
    // Sends a screen-view hit on every resume, not only on the first creation.
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
    // Opt-outs may have changed while the activity was paused, so the set is rebuilt on each
    // return.
    updateVisibleCards();
  }

  private void updateVisibleCards() {
    // Preferences are stored per user, so nothing is read until the user is known. Until then,
    // visibleCardTypes keeps its previous value.
    if (userAuthLifecycle.isUserAndNetworkReady()) {
      SharedPreferences optOuts =
          SharedPreferencesUtil.getUserPreferences(this, getCurrentUser());
      EnumSet<CardType> types = EnumSet.noneOf(CardType.class);
      for (CardType type : CardType.values()) {
        // The default is true, so a type with no stored preference is shown; only a stored false
        // hides it.
        if (optOuts.getBoolean(Cards.getPreferenceKey(type), true)) {
          types.add(type);
        }
      }
      // Stored as strings so it can be compared directly with the string cardType of each server
      // card.
      visibleCardTypes =
          FluentIterable.from(types).transform(Functions.toStringFunction()).toSet();
      RecyclerView cardsView = (RecyclerView) findViewById(R.id.cards_view);
      RecyclerView.Adapter adapter = cardsView.getAdapter();
      // The adapter is null until the first load finishes. The list handed to it was built with
      // Collections2.filter, a live view whose predicate reads visibleCardTypes on each access, so
      // a fresh read reflects the new set.
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // A fresh settings view per dialog means an earlier dialog's inputs are discarded.
    if (item.getItemId() == R.id.ics_settings) {
      // A new view is made for each ICS dialog, so the ICS inputs are read from the newest one.
      settingsView = new IcsSettingsView(this);
      new AlertDialog.Builder(this)
          .setTitle(R.string.ics_settings_title)
          .setPositiveButton(R.string.ics_settings_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // OK reruns the whole ready path, restarting both loaders with a user built from
                  // the new inputs. The dialog is not cancelable, so OK is the only way to close
                  // it.
                  onUserAndNetworkReady();
                }
              })
          .setCancelable(false)
          .setView(settingsView)
          .create()
          .show();
    }

    // Only super's result is returned. The drawer toggle is still offered every item, and its own
    // return value is ignored.
    boolean didConsumeAction = super.onOptionsItemSelected(item);
    drawerToggle.onOptionsItemSelected(item);
    return didConsumeAction;
  }

  @Override public final void onRefresh() {
    // A swipe before the user and network are ready starts no load.
    if (userAuthLifecycle.isUserAndNetworkReady()) {
      // The indicator stays on until a load finishes, because onLoadFinished always turns it off.
      swipeRefreshLayout.setRefreshing(true);
      // Unless the cards are already shown, move back to the loading screen.
      if (loadingStateView.state != LoadingStateView.LoadingState.LOADING_FINISHED) {
        loadingStateView.setLoadingState(LoadingStateView.LoadingState.LOADING);
      }
      // This reuses the fresh-card loader only; no cached load runs on a swipe.
      loadCardData();
    }
  }

  static DateTime toLastUpdatedDateTime(LastUpdatedInfo lastUpdated) {
    // Joda's DateTime reads the timestamp as milliseconds since the epoch and fixes the zone to
    // UTC.
    return new DateTime(lastUpdated.timestamp, DateTimeZone.UTC);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  // Loads the cards for a user and shows them in the activity.
  static class CardDataLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<AsyncResult<CardsResponse>> {
    /**
     * The user is captured when the callbacks are made, so results are always bound to the user
     * current when the load started.
     */
    final MainActivity activity;
    final DrxUser user;

    private CardDataLoaderCallbacks(MainActivity activity, DrxUser user) {
      this.activity = activity;
      this.user = user;
    }

    @Override
    public Loader<AsyncResult<CardsResponse>> onCreateLoader(int id, Bundle args) {
      // Passes false where the cached subclass passes true. The second ICS input is passed as is
      // here, while the cached variant turns an empty one into null.
      return activity.cardDataLoaderFactory.create(
          activity,
          new Caches(activity),
          user,
          activity.dataProviderFactory.createDashboardDataProvider(
              activity,
              user.userEmail,
              user.networkCode,
              activity.environmentConfiguration.useIcs,
              activity.settingsView.getSecondInput()),
          false);
    }

    @Override
    public void onLoadFinished(
        Loader<AsyncResult<CardsResponse>> loader, AsyncResult<CardsResponse> result) {
      // Cleared for both outcomes, so a swipe refresh always ends when a load finishes.
      activity.swipeRefreshLayout.setRefreshing(false);
      // On failure, the previous adapter and cards stay in place behind the error state.
      if (result.exception.isPresent()) {
        activity.loadingStateView.setLoadingState(LoadingStateView.LoadingState.ERROR_LOADING);
      } else {
        // The code assumes the value is present whenever no exception is present.
        List<MainActivityCard> mainActivityCards =
            Lists.newArrayList(
                // Don't attempt to show any cards that we're unaware of.
                FluentIterable.from(result.value.get().cards).filter(
                    new Predicate<DashboardCard>() {
                      @Override public boolean apply(DashboardCard card) {
                        // Compared as strings, so a type the server knows but CardType lacks is
                        // dropped instead of failing later.
                        return allCardTypeNames.contains(card.cardType);
                      }
                    })
                .transform(new Function<DashboardCard, MainActivityCard>() {
                  @Override public MainActivityCard apply(DashboardCard card) {
                    return new MainActivityCard(card);
                  }
                })
            );

        // Now add in the "Last Updated" field, and remove any cards that have opted out.
        if (result.value.get().lastUpdated != null) {
          // The header is inserted into the full list at index 0, so the filtered view also shows
          // it first.
          mainActivityCards.add(
              0,
              new MainActivityCard(toLastUpdatedDateTime(result.value.get().lastUpdated)));
        }
        // The predicate parses as !present || (visible && opted-in), so the header, which has no
        // card data, always passes. The view is live, so later changes to the full list or to
        // visibleCardTypes show through it.
        Collection<MainActivityCard> filteredMainActivityCards =
            Collections2.filter(
                mainActivityCards,
                new Predicate<MainActivityCard>() {
                  @Override public boolean apply(MainActivityCard mainActivityCard) {
                    // Ordinary cards are only shown if they are visible and not opted out.
                    return !mainActivityCard.cardData.isPresent()
                        || mainActivityCard.cardData.get().visible
                        && activity.visibleCardTypes.contains(
                            mainActivityCard.cardData.get().cardType);
                  }
                });

        // When a last-updated header exists, the filtered list is never empty, so
        // LOADING_FINISHED_AND_NO_DATA is only reached when the response has no lastUpdated.
        activity.loadingStateView.setLoadingState(
            filteredMainActivityCards.isEmpty()
                ? LoadingStateView.LoadingState.LOADING_FINISHED_AND_NO_DATA
                : LoadingStateView.LoadingState.LOADING_FINISHED);

        RecyclerView cardsView = (RecyclerView) activity.findViewById(R.id.cards_view);
        // The delete factory, like the FAB handlers, gets the full mutable list rather than the
        // filtered view, so its edits reach the adapter through the live view.
        DeleteCardClickListener$Factory deleteCardClickListenerFactory =
            new DeleteCardClickListener$Factory(
                activity,
                activity.tracker,
                activity.dataProviderFactory.createDashboardDataProvider(
                    activity,
                    user.userEmail,
                    user.networkCode,
                    activity.environmentConfiguration.useIcs,
                    activity.settingsView.getSecondInput()),
                mainActivityCards,
                activity.swipeRefreshLayout);
        // Every successful load builds a new adapter instead of updating the old one.
        CardsAdapter adapter = new CardsAdapter(
            activity.mainActivityCardsAdapterFactory.cardViewFactoryProvider.get(),
            activity.mainActivityCardsAdapterFactory.trackerProvider.get(),
            activity,
            activity,
            user,
            filteredMainActivityCards,
            deleteCardClickListenerFactory);
        cardsView.setAdapter(adapter);
        DrxMainActivityFabMenu fabMenu =
            (DrxMainActivityFabMenu) activity.findViewById(R.id.fab_menu);
        // The FAB delegates are reassigned on each load so they act on this load's adapter and
        // list.
        fabMenu.favoriteQueriesItemListener.delegate = createCardClickHandler(
            CardType.FAVORITE_QUERIES, adapter, mainActivityCards);
        fabMenu.savedFilterItemListener.delegate = createCardClickHandler(
            CardType.SAVED_FILTER, adapter, mainActivityCards);
        fabMenu.networkSnapshotItemListener.delegate = createCardClickHandler(
            CardType.NETWORK_SNAPSHOT, adapter, mainActivityCards);
        fabMenu.leaderboardItemListener.delegate = createCardClickHandler(
            CardType.LEADERBOARD, adapter, mainActivityCards);
        fabMenu.tutorialItemListener.delegate = createCardClickHandler(
            CardType.TUTORIAL, adapter, mainActivityCards);
        // Recomputing the columns here picks up any change in display width since the last load.
        cardsView.setLayoutManager(activity.createLayoutManager());
      }
    }

    /**
     * Nothing is held from the loader's data, so there is nothing to release.
     */
    @Override public void onLoaderReset(Loader<AsyncResult<CardsResponse>> loader) {}

    private CreateCardClickHandler createCardClickHandler(
        CardType cardType, CardsAdapter cardsAdapter, List<MainActivityCard> mainActivityCards) {
      // Each handler gets its own new providers, built from the same user and ICS inputs as the
      // load.
      DashboardDataProvider dashboardDataProvider =
          activity.dataProviderFactory.createDashboardDataProvider(
              activity,
              user.userEmail,
              user.networkCode,
              activity.environmentConfiguration.useIcs,
              activity.settingsView.getSecondInput());
      SavedFilterDataProvider savedFilterDataProvider =
          activity.dataProviderFactory.createSavedFilterDataProvider(
              activity,
              user.userEmail,
              user.networkCode,
              activity.environmentConfiguration.useIcs,
              activity.settingsView.getSecondInput());
      LoaderManager loaderManager = activity.getSupportLoaderManager();
      return new CreateCardClickHandler(
          activity.createCardClickHandlerFactory.trackerProvider.get(),
          activity,
          dashboardDataProvider,
          savedFilterDataProvider,
          loaderManager,
          activity.loadingStateView,
          activity.swipeRefreshLayout,
          cardType,
          cardsAdapter,
          mainActivityCards);
    }
  }

  // Shows cached cards while the fresh cards are still loading.
  static class CachedCardDataLoaderCallbacks extends CardDataLoaderCallbacks {
    CachedCardDataLoaderCallbacks(MainActivity activity, DrxUser user) {
      super(activity, user);
    }

    @Override
    public Loader<AsyncResult<CardsResponse>> onCreateLoader(int id, Bundle args) {
      // Differs from the fresh load only in the true flag and in turning an empty second input
      // into null.
      return activity.cardDataLoaderFactory.create(
          activity,
          new Caches(activity),
          user,
          activity.dataProviderFactory.createDashboardDataProvider(
              activity,
              user.userEmail,
              user.networkCode,
              activity.environmentConfiguration.useIcs,
              Strings.emptyToNull(activity.settingsView.getSecondInput())),
          true);
    }

    @Override
    public final void onLoadFinished(
        Loader<AsyncResult<CardsResponse>> loader, AsyncResult<CardsResponse> result) {
      // Destroyed first, so the cached result is handled at most once and is not delivered again
      // later.
      activity.getSupportLoaderManager().destroyLoader(R.id.cached_card_data_loader);
      // If the cached cards load finished before the main card load, use them. Otherwise, skip
      // them since we've already got an API response.
      if (activity.loadingStateView.state == LoadingStateView.LoadingState.LOADING
          && result.value.isPresent()) {
        // super sets LOADING_FINISHED and clears the refresh indicator. The indicator is turned
        // back on here because the fresh load is still running. A cached result with no value is
        // skipped.
        super.onLoadFinished(loader, result);
        activity.swipeRefreshLayout.setRefreshing(true);
      }
    }
  }
}
