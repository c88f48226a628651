/*
 * Loads the user's dashboard cards in the background and keeps a per-user JSON copy on disk. In
 * network mode, fetchCards gets the card specs and fetches each card in parallel through
 * GetDashboardDataCallable. loadCardData then writes the result to the cache file and returns it,
 * and reads that file instead if the fetch throws. In cache-only mode only the file is read. Every
 * returned response goes through ensureCardList, so its card list is non-null and immutable.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.google.android.apps.drx.android.cache.Caches;
import com.google.android.apps.drx.android.common.AsyncResult;
import com.google.android.apps.drx.android.server.DashboardDataProvider;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.io.Closeables;
import com.google.common.time.Clock;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.CardsResponse;
import unnamed.DashboardCard;
import unnamed.JsonCodec;
import unnamed.LastUpdatedInfo;
import unnamed.Timestamp;

public class CardDataLoader extends AsyncTaskLoader<AsyncResult<CardsResponse>> {
    private static final String CACHED_CARDS_FILE_NAME = "card_data.json";
    private static final String TAG = "CardDataLoader";
    private final Caches caches;
    private final Clock clock;
    final DashboardDataProvider dataProvider;
    private final DrxUser user;
    /**
     * When true, no network call is made, and a missing or unreadable cache file becomes an error
     * result.
     */
    private final boolean useCacheOnly;

    public CardDataLoader(Clock clock, Context context, Caches caches, DrxUser user, DashboardDataProvider dataProvider, boolean useCacheOnly) {
        super(context);
        this.clock = clock;
        this.caches = caches;
        this.user = user;
        this.dataProvider = dataProvider;
        this.useCacheOnly = useCacheOnly;
    }

    /**
     * Every start runs a fresh background load; no earlier result is reused.
     */
    public void onStartLoading() {
        forceLoad();
    }

    public AsyncResult<CardsResponse> loadInBackground() {
        return loadCardData();
    }

    private CardsResponse fetchCards() throws IOException, InterruptedException, ExecutionException {
        CardSpecsResponse response = this.dataProvider.getDashboard();
        ImmutableList.Builder<ListenableFuture<DashboardCard>> futuresBuilder = ImmutableList.builder();
        // The pool is sized by the server's suggestedMaxClientThreads. A null value throws on
        // unboxing and a value of zero or less makes newFixedThreadPool throw; either way
        // loadCardData falls back to the cache.
        ListeningExecutorService executorService = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(response.suggestedMaxClientThreads.intValue()));
        // Taken before any card is fetched, so the stored time marks the start of the fetch.
        Timestamp fetchedTimestamp = this.clock.now();
        try {
            for (CardSpec spec : response.allSpecs) {
                futuresBuilder.add(executorService.submit(new CardDataLoader$GetDashboardDataCallable(this, spec)));
            }
        } finally {
            // shutdown refuses further submissions but lets the queued card fetches finish, after
            // which the pool threads exit.
            executorService.shutdown();
        }
        // Blocks until every card future is done and keeps spec order. The callable already turns
        // per-card Exceptions into placeholder cards, so only an Error or an interrupt fails the
        // whole list.
        List<DashboardCard> dataList = Futures.allAsList(futuresBuilder.build()).get();
        CardsResponse cardsResponse = new CardsResponse();
        cardsResponse.cards = dataList;
        cardsResponse.lastUpdated = new LastUpdatedInfo(fetchedTimestamp.millis);
        return cardsResponse;
    }

    public final AsyncResult<CardsResponse> loadCardData() {
        String userHash = this.user.computeHash();
        // Each user gets a cache subdirectory named by the user's hash, so different hashes keep
        // separate card files; mkdirs leaves an existing directory alone.
        File userCacheDir = new File(this.caches.context.getCacheDir(), userHash);
        userCacheDir.mkdirs();
        File cacheFile = new File(userCacheDir, CACHED_CARDS_FILE_NAME);
        AsyncResult<CardsResponse> result;
        if (this.useCacheOnly) {
            try {
                result = readCachedCards(cacheFile);
            } catch (IOException e) {
                result = new AsyncResult<>(e);
            } catch (Throwable e) {
                result = new AsyncResult<>(new Exception(e));
            }
        } else {
            try {
                CardsResponse cardsResponse = fetchCards();
                PrintStream out = null;
                try {
                    // Only a failure to open the file is caught here; it is logged and the fresh
                    // cards are still returned.
                    out = new PrintStream(new FileOutputStream(cacheFile));
                    out.print(new JsonCodec().toJson(cardsResponse, false));
                } catch (IOException e) {
                    Log.e(TAG, "Failed to load cached card data.", e);
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
                ensureCardList(cardsResponse);
                // Cleared after the file is written, so the saved copy keeps the fetch time while
                // the fresh result carries none.
                cardsResponse.lastUpdated = null;
                result = new AsyncResult<>(cardsResponse);
            } catch (Exception e) {
                Log.w(TAG, "Failed to load cards.", e);
                // Fall back to the cached copy when fetching fails.
                try {
                    result = readCachedCards(cacheFile);
                } catch (IOException e1) {
                    // If the cache read also fails, the original fetch exception is reported, not
                    // the file error.
                    result = new AsyncResult<>(e);
                }
            }
        }
        return result;
    }

    private static AsyncResult<CardsResponse> readCachedCards(File cacheFile) throws IOException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(cacheFile);
            CardsResponse cardsResponse = new JsonCodec().fromStream(in).read(CardsResponse.class, null);
            ensureCardList(cardsResponse);
            return new AsyncResult<>(cardsResponse);
        } finally {
            // in is still null when the constructor threw, for example on a missing file.
            if (in != null) {
                Closeables.closeQuietly(in);
            }
        }
    }

    private static void ensureCardList(CardsResponse response) {
        // A null list becomes empty, and any list is copied into an immutable one; copyOf throws
        // on a null element.
        response.cards = ImmutableList.copyOf(Optional.fromNullable(response.cards).or(ImmutableList.of()));
    }
}
