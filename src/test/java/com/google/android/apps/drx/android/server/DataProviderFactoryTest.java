/*
 * Tests DataProviderFactory as looked up from the application's object graph. With the shipped
 * configuration it creates App Engine providers, and once useFakeApi is set it returns fake
 * providers that answer without a server. Against the test ApiServer, the providers return the
 * networks, dashboard, cards and filter pages that the server computed. Against a plain HttpServer
 * that always answers 503, the test checks which headers each request carries and that failures
 * come back as typed exceptions. setConfiguration changes values that the same factory reads on
 * later calls.
 */
package com.google.android.apps.drx.android.server;

import static com.google.android.apps.drx.android.TestSupport.setConfiguration;
import static com.google.android.apps.drx.android.TestSupport.addAccount;
import static com.google.android.apps.drx.android.TestSupport.context;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.apps.drx.android.DrxApplication;
import com.google.android.apps.drx.android.TestSupport;
import com.google.android.apps.drx.android.config.EnvironmentConfiguration;
import com.google.android.apps.drx.apiserver.ApiServer;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AuthException;
import unnamed.CardSettings;
import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.ClientException;
import unnamed.DashboardCard;
import unnamed.FilterEntitiesParams;
import unnamed.FilterResultsResponse;
import unnamed.LeaderboardEntry;
import unnamed.Network;
import unnamed.ServerException;

@RunWith(RobolectricTestRunner.class)
public class DataProviderFactoryTest {
  private static final String ALICE = "alice@example.com";

  private ApiServer server;
  private HttpServer failingServer;

  @After public void stopServers() {
    if (server != null) {
      server.stop();
    }
    if (failingServer != null) {
      failingServer.stop(0);
    }
  }

  @Test public void shippedConfigurationUsesTheApiAndUseFakeApiTheFakeProviders()
      throws Exception {
    DataProviderFactory factory = factory();
    EnvironmentConfiguration configuration = factory.configuration;
    assertEquals("http://127.0.0.1:8765/", configuration.rootUrl);
    assertEquals("_ah/api/drxmobile/v1/", configuration.servicePath);
    assertFalse(configuration.useFakeApi);
    assertFalse(configuration.useIcs);
    // The arguments after the context are the account, the network code, the ICS flag and the
    // impersonated email, as the headers checked in the last test show.
    assertTrue(factory.createNetworkDataProvider(context(), ALICE, null, false, null)
        instanceof AppEngineNetworkDataProvider);
    assertTrue(factory.createDashboardDataProvider(context(), ALICE, "1001", false, null)
        instanceof AppEngineDashboardDataProvider);
    assertTrue(factory.createSavedFilterDataProvider(context(), ALICE, "1001", false, null)
        instanceof AppEngineSavedFilterDataProvider);

    // The same factory instance switches to fake providers after this call, so it reads useFakeApi
    // on each create call rather than only when it was built.
    setConfiguration("useFakeApi", true);
    // The fake providers answer from FakeData with no server and no device account.
    assertEquals("1234", factory.createNetworkDataProvider(context(), ALICE, null, false, null)
        .getNetworks().get(0).networkCode);
    assertFalse(factory.createDashboardDataProvider(context(), ALICE, "1234", false, null)
        .getDashboard().allSpecs.isEmpty());
    assertTrue(factory.createSavedFilterDataProvider(context(), ALICE, "1234", false, null)
        instanceof FakeSavedFilterDataProvider);
    // The network with no cards takes a first one.
    CardSettings settings = new CardSettings();
    settings.cardType = "TUTORIAL";
    // The first card created on this network is given id 1.
    assertEquals(Long.valueOf(1), factory.createDashboardDataProvider(context(), ALICE, "-1",
        false, null).createCard(settings).cardId);
  }

  @Test public void providersReturnWhatTheServerComputed() throws Exception {
    server = TestSupport.startServer();
    addAccount(ALICE);
    DataProviderFactory factory = factory();

    List<Network> networks =
        factory.createNetworkDataProvider(context(), ALICE, null, false, null).getNetworks();
    assertEquals("Alice Test Network", networks.get(0).displayName);
    assertEquals("2002", networks.get(1).networkCode);

    DashboardDataProvider dashboard =
        factory.createDashboardDataProvider(context(), ALICE, "1001", false, null);
    CardSpecsResponse specs = dashboard.getDashboard();
    assertEquals(6, specs.allSpecs.size());
    // Spec 1 of the six holds a leaderboard; its top entry's value comes back already formatted
    // with a thousands separator.
    LeaderboardEntry top = dashboard.getCard(specs.allSpecs.get(1)).leaderboardCard.entries.get(0);
    assertEquals("Fake Advertiser F", top.name);
    assertEquals("34,000", top.formattedValue);

    CardSettings settings = new CardSettings();
    settings.cardType = "TUTORIAL";
    // The new card is expected first in allSpecs. Deleting it brings the count back to six, and
    // asking for it afterwards throws ClientException with a message that names its id.
    DashboardCard created = dashboard.createCard(settings);
    assertEquals("Tutorial", created.title);
    assertEquals(created.cardId, dashboard.getDashboard().allSpecs.get(0).cardId);
    dashboard.deleteCard(created.cardId);
    assertEquals(6, dashboard.getDashboard().allSpecs.size());
    CardSpec deleted = new CardSpec();
    deleted.cardId = created.cardId;
    try {
      dashboard.getCard(deleted);
      fail();
    } catch (ClientException e) {
      assertEquals("No card " + created.cardId, e.error.message);
    }

    SavedFilterDataProvider savedFilters =
        factory.createSavedFilterDataProvider(context(), ALICE, "1001", false, null);
    assertEquals("Paused orders", savedFilters.getSavedFilters().get(1).name);
    FilterEntitiesParams params = new FilterEntitiesParams();
    params.savedFilterCardId = 3L;
    // Page 2 of saved-filter card 3 holds the last 5 of the 25 results, starting at item 21.
    params.pageNumber = 2;
    FilterResultsResponse page = savedFilters.getSavedFilterPage(params);
    assertEquals(Integer.valueOf(25), page.totalResultSetSize);
    assertEquals(5, page.results.size());
    assertEquals("Sample line item 21", page.results.get(0).values.get(0));

    // The version check's client signs in as nobody.
    assertEquals(Long.valueOf(1), new AppEngineCompatibilityDataProvider(
        factory.createClient(new DataProviderFactory.NoOpInitializer(factory))).getCompatibility().minVersion);
  }

  @Test public void requestsCarryTheHeadersAndFailuresSurfaceByKind() throws Exception {
    // The handler runs on the HTTP server's threads while the test reads the list from its own
    // thread, so a concurrent list holds the request headers.
    final List<Headers> requests = new CopyOnWriteArrayList<>();
    // Port 0 takes any free loopback port, which is then read back when building rootUrl.
    failingServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    failingServer.createContext("/", exchange -> {
      requests.add(exchange.getRequestHeaders());
      // Every request gets a 503 with a JSON error body, and the provider is expected to turn it
      // into a ServerException carrying the message.
      byte[] body = "{\"error\":{\"code\":503,\"message\":\"Backend down\"}}".getBytes(UTF_8);
      exchange.sendResponseHeaders(503, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    failingServer.start();
    DataProviderFactory factory = factory();
    setConfiguration("rootUrl",
        "http://127.0.0.1:" + failingServer.getAddress().getPort() + "/");
    addAccount(ALICE);

    try {
      factory.createDashboardDataProvider(context(), ALICE, "1001", true, "carol@example.com")
          .getDashboard();
      fail();
    } catch (ServerException e) {
      assertEquals("Backend down", e.error.message);
    }
    Headers headers = requests.get(0);
    assertEquals("1001", headers.getFirst("network_code"));
    assertEquals("1", headers.getFirst("version_code"));
    // Under this test setup the Authorization header is expected to be "Bearer " followed by the
    // account name.
    assertEquals("Bearer " + ALICE, headers.getFirst("Authorization"));
    assertEquals("true", headers.getFirst("use_ics"));
    assertEquals("carol@example.com", headers.getFirst("impersonated_user_email"));

    // The network list is asked for without the network or ICS headers.
    try {
      factory.createNetworkDataProvider(context(), ALICE, "1001", true, "carol@example.com")
          .getNetworks();
      fail();
    } catch (ServerException expected) {
    }
    // requests.get(1) assumes that each provider call above sent exactly one request.
    assertNull(requests.get(1).getFirst("network_code"));
    assertNull(requests.get(1).getFirst("use_ics"));

    // An account that is not on the device sends nothing.
    try {
      factory.createSavedFilterDataProvider(context(), "stranger@example.com", "1001", false, null)
          .getSavedFilters();
      fail();
    } catch (AuthException expected) {
    }
    assertEquals(2, requests.size());
  }

  private static DataProviderFactory factory() {
    // Taken from the application's object graph so the factory is built with the app's
    // configuration, the same configuration that setConfiguration changes.
    return ((DrxApplication) context()).getObjectGraph().get(DataProviderFactory.class);
  }
}
