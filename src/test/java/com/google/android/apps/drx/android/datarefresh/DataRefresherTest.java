/*
 * Tests DataRefresherService, which fetches and caches the data of every device account. One test
 * sends BOOT_COMPLETED, checks that the service is started and declared, and runs its intent on
 * this thread. It then stops the server and reads cards and networks back through the app's own
 * loaders, which can now only answer from the cache files. The other test points the configuration
 * at a local HttpServer that fails differently for each account and counts its requests, showing
 * which failures get retried. @After stops whichever server a test started.
 */
package com.google.android.apps.drx.android.datarefresh;

import static com.google.android.apps.drx.android.TestSupport.setConfiguration;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.drx.android.DrxApplication;
import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.cache.Caches;
import com.google.android.apps.drx.android.mainactivity.CardDataLoaderFactory;
import com.google.android.apps.drx.android.server.DataProviderFactory;
import com.google.android.apps.drx.android.user.DrxUser;
import com.google.android.apps.drx.android.userauthlifecycle.UserNetworkLoader;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.google.common.collect.ConcurrentHashMultiset;
import com.google.common.collect.Multiset;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CardsResponse;
import unnamed.DashboardCard;
import unnamed.Network;

@RunWith(RobolectricTestRunner.class)
public class DataRefresherTest {
  private ApiServer server;
  /**
   * This is a JDK HttpServer that answers every request with a failure chosen by the account named
   * in the Authorization header.
   */
  private HttpServer failingServer;

  @After public void stopServers() {
    if (server != null) {
      server.stop();
    }
    if (failingServer != null) {
      // A stop delay of 0 closes the server at once rather than waiting for open exchanges.
      failingServer.stop(0);
    }
  }

  @Test public void bootCachesTheCardsOfEveryNetworkOfEveryAccount() throws Exception {
    server = TestSupport.startServer();
    addAccount("alice@example.com");
    addAccount("bob@example.com");

    context().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // Running the main looper delivers the broadcast to its receiver, and that is what starts the
    // service.
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(DataRefresherService.class.getName(), started.getComponent().getClassName());
    // resolveService finds the service only if the manifest declares it, so this checks
    // registration, not just the class name in the intent.
    assertNotNull(context().getPackageManager().resolveService(started, 0));
    // onHandleIntent is called directly, so the whole refresh runs on this thread and has finished
    // when the call returns.
    Robolectric.buildService(DataRefresherService.class, started).create().get()
        .onHandleIntent(started);
    // With the server stopped before any read, every value below can only come from the caches the
    // refresh wrote.
    server.stop();

    assertEquals("[1, 2, 3, 4, 5, 6]", cachedCardIds("alice@example.com", "1001"));
    assertEquals("[7, 8, 9]", cachedCardIds("alice@example.com", "2002"));
    // The same network is cached separately for each account, since the cache directory comes from
    // a hash of the email and the network code.
    assertEquals("[7, 8, 9]", cachedCardIds("bob@example.com", "2002"));
    // With the server gone, the network loader answers from the networks cache file.
    assertEquals("[1001, 2002]", cachedNetworkCodes("alice@example.com"));
    assertEquals("[2002]", cachedNetworkCodes("bob@example.com"));
    // What the server computed reads back from the JSON cache.
    CardsResponse cards = cachedCards("alice@example.com", "1001");
    // The cache keeps more than ids: the server's timestamp, leaderboard entries, snapshot values
    // and the not-ready flag all read back.
    assertNotNull(cards.lastUpdated.timestamp);
    assertEquals("Fake Advertiser F", cards.cards.get(1).leaderboardCard.entries.get(0).name);
    assertEquals("0.47%", cards.cards.get(0).networkSnapshotCard.values.get(2).value);
    assertFalse(cards.cards.get(5).cardReady);
  }

  @Test public void retriesConnectionFailuresButNotErrorAnswers() throws Exception {
    final Multiset<String> attempts = ConcurrentHashMultiset.create();
    // Port 0 lets the system pick a free loopback port, and the root URL below is built from the
    // port actually bound.
    failingServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    failingServer.createContext("/", exchange -> {
      // The first seven characters of the header are dropped, leaving the account name that the
      // counts are keyed by.
      String account = exchange.getRequestHeaders().getFirst("Authorization").substring(7);
      attempts.add(account);
      byte[] body = "{\"error\":{\"code\":0,\"message\":\"No\"}}".getBytes(UTF_8);
      // Accounts starting with "offline" get a 200 whose body breaks off. Throwing from the
      // handler ends the exchange unfinished, which the client sees as a connection failure.
      if (account.startsWith("offline")) {
        // The connection drops in the middle of the answer.
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write("{\"items\"".getBytes(UTF_8));
        exchange.getResponseBody().flush();
        throw new IOException("dropped");
      }
      // Accounts starting with "client" get 403 and the rest get 503, both with a complete error
      // body.
      exchange.sendResponseHeaders(account.startsWith("client") ? 403 : 503, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    failingServer.start();
    // This changes the shared configuration, so the service built below sends its requests to this
    // server.
    setConfiguration("rootUrl", "http://127.0.0.1:" + failingServer.getAddress().getPort() + "/");
    addAccount("client@example.com");
    addAccount("server@example.com");
    addAccount("offline@example.com");

    Intent intent = new Intent(context(), DataRefresherService.class);
    Robolectric.buildService(DataRefresherService.class, intent).create().get()
        .onHandleIntent(intent);

    assertEquals(1, attempts.count("client@example.com"));
    assertEquals(1, attempts.count("server@example.com"));
    // The dropped connection is tried three times in all, while each error answer gets exactly one
    // request.
    assertEquals(3, attempts.count("offline@example.com"));
  }

  private static DataProviderFactory factory() {
    return ((DrxApplication) context()).getObjectGraph().get(DataProviderFactory.class);
  }

  private static CardsResponse cachedCards(String email, String networkCode) {
    DrxUser user = new DrxUser(email, networkCode);
    // The card cache file must exist under the user's hash directory before it is read back.
    assertTrue(new File(context().getCacheDir(), user.computeHash() + "/card_data.json").isFile());
    // The dashboard's own card loader is built for this account and network, and loadCardData is
    // called on this thread.
    return new CardDataLoaderFactory(() -> null).create(context(), new Caches(context()), user,
        factory().createDashboardDataProvider(context(), email, networkCode, false, null), true)
        .loadCardData().value.get();
  }

  private static String cachedCardIds(String email, String networkCode) {
    List<Long> ids = new ArrayList<>();
    for (DashboardCard card : cachedCards(email, networkCode).cards) {
      ids.add(card.cardId);
    }
    return ids.toString();
  }

  private static String cachedNetworkCodes(String email) {
    // A TreeSet sorts and de-duplicates the codes, so the string does not depend on the loader's
    // order.
    Set<String> codes = new TreeSet<>();
    // loadInBackground is called directly on this thread, bypassing the loader framework.
    for (Network network : new UserNetworkLoader(
        factory().createNetworkDataProvider(context(), email, null, false, null), context(), email)
        .loadInBackground().value.get()) {
      codes.add(network.networkCode);
    }
    return codes.toString();
  }
}
