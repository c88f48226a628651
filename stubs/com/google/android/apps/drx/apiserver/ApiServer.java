// Stands in for the app's API server: a small JSON-over-HTTP server on loopback answering the
// client's calls under /_ah/api/drxmobile/v1/ from an in-memory store seeded from a JSON file
// (stubs/apiserver-seed.json). Runs on a plain JVM: `main(port, seedFile)`, or start(..) in tests.
package com.google.android.apps.drx.apiserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.ByteStreams;
import com.google.common.primitives.Longs;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CardSettings;
import unnamed.CardSpec;
import unnamed.CardSpecsResponse;
import unnamed.DashboardCard;
import unnamed.FavoriteQueriesCard;
import unnamed.FavoriteQuery;
import unnamed.FilterEntitiesParams;
import unnamed.FilterEntity;
import unnamed.FilterResultsResponse;
import unnamed.JsonCodec;
import unnamed.KeyValuePair;
import unnamed.LeaderboardCard;
import unnamed.LeaderboardEntry;
import unnamed.MinVersionCard;
import unnamed.Network;
import unnamed.NetworkDtoCollection;
import unnamed.ReportCard;
import unnamed.SavedFilter;
import unnamed.SavedFilterCard;
import unnamed.SavedFiltersResponse;
import unnamed.TurnDownDate;
import unnamed.TutorialCard;

public final class ApiServer {
  public static final String SERVICE_PATH = "/_ah/api/drxmobile/v1/";
  private static final int PAGE_SIZE = 10;
  private static final int LEADERBOARD_SIZE = 5;
  private static final List<String> CARD_TYPES = ImmutableList.of(
      "FAVORITE_QUERIES", "LEADERBOARD", "NETWORK_SNAPSHOT", "SAVED_FILTER", "TUTORIAL");
  /** Leaderboard dimension -> report row key and display name. */
  private static final Map<String, String[]> DIMENSIONS = ImmutableMap.of(
      "AD_UNIT_NAME", new String[] {"adUnit", "Ad unit"},
      "ADVERTISER_NAME", new String[] {"advertiser", "Advertiser"},
      "COUNTRY_NAME", new String[] {"country", "Country"},
      "TARGETING", new String[] {"targeting", "Targeting"});
  private static final Map<String, String> COLUMNS = ImmutableMap.of(
      "TOTAL_INVENTORY_LEVEL_IMPRESSIONS", "Impressions",
      "TOTAL_INVENTORY_LEVEL_CLICKS", "Clicks",
      "TOTAL_INVENTORY_LEVEL_CTR", "CTR",
      "TOTAL_INVENTORY_LEVEL_CPM_AND_CPC_REVENUE", "Revenue");

  /**
   * The store: the seed file's JSON (users, networks with their cards, report rows, saved filters
   * and favourite queries, minVersion, versionToTurnDownDate). Requests lock it; so should tests
   * that change it directly.
   */
  public final JSONObject store;
  private final HttpServer server;
  private final ExecutorService executor = Executors.newFixedThreadPool(4);
  private final JsonCodec codec = new JsonCodec();

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
    File seed = new File(args.length > 1 ? args[1] : "stubs/apiserver-seed.json");
    ApiServer server = start(port, seed);
    System.out.println("API stand-in server on http://127.0.0.1:"
        + server.server.getAddress().getPort() + SERVICE_PATH + " (seed " + seed + ")");
  }

  /** Starts a server on 127.0.0.1:port (0 picks a free port) with the store read from seed. */
  public static ApiServer start(int port, File seed) throws IOException {
    try {
      return new ApiServer(port, new JSONObject(new String(Files.readAllBytes(seed.toPath()), UTF_8)));
    } catch (JSONException e) {
      throw new IOException("Bad seed file " + seed, e);
    }
  }

  private ApiServer(int port, JSONObject store) throws IOException {
    this.store = store;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(executor);
    server.start();
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  public void setMinVersion(long minVersion) {
    synchronized (store) {
      put(store, "minVersion", minVersion);
    }
  }

  /** Adds (or, with a null date, removes) the turn-down date of a version code. */
  public void setTurnDownDate(String versionCode, String date) {
    synchronized (store) {
      put(store.optJSONObject("versionToTurnDownDate"), versionCode, date);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    int status;
    String body;
    try {
      String request = new String(ByteStreams.toByteArray(exchange.getRequestBody()), UTF_8);
      if (!path.startsWith(SERVICE_PATH)) {
        throw new HttpError(404, "No such path: " + path);
      }
      Object response;
      synchronized (store) {
        response = route(method, path.substring(SERVICE_PATH.length()),
            exchange.getRequestHeaders(), request);
      }
      body = response == null ? null : codec.toJson(response, false);
      status = response == null ? 204 : 200;
    } catch (HttpError e) {
      status = e.status;
      body = error(status, e.getMessage());
    } catch (Exception e) {
      status = 500;
      body = error(status, "Server error: " + e);
    }
    System.out.println("ApiServer: " + method + " " + path + " -> " + status);
    if (body == null) {
      exchange.sendResponseHeaders(status, -1);
    } else {
      byte[] bytes = body.getBytes(UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
      exchange.sendResponseHeaders(status, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    }
    exchange.close();
  }

  private Object route(String method, String path, Headers headers, String body)
      throws JSONException {
    if (method.equals("GET") && path.equals("compatibility")) {
      return compatibility();
    }
    String user = user(headers);
    if (method.equals("GET") && path.equals("networkdtocollection")) {
      return networks(user);
    }
    if (method.equals("DELETE") && path.startsWith("dashboard/")) {
      JSONArray cards = network(user, headers).getJSONArray("cards");
      String id = path.substring("dashboard/".length());
      cards.remove(indexOf(cards, "cardId", Longs.tryParse(id), 404, "No card " + id));
      return null;
    }
    switch (method + " " + path) {
      case "GET dashboard":
        return cardSpecs(network(user, headers));
      case "POST dashboard/card": {
        JSONObject network = network(user, headers);
        CardSpec spec = read(body, CardSpec.class);
        JSONArray cards = network.getJSONArray("cards");
        int index = indexOf(cards, "cardId", spec.cardId, 404, "No card " + spec.cardId);
        return card(network, cards.getJSONObject(index));
      }
      case "POST dashboard":
        return createCard(network(user, headers), read(body, CardSettings.class));
      case "GET allSavedFilters":
        return savedFilters(network(user, headers));
      case "POST filterEntitiesForCard":
        return filterEntities(network(user, headers), read(body, FilterEntitiesParams.class));
      default:
        throw new HttpError(404, "No such path: " + method + " " + path);
    }
  }

  /** The signed-in user (or the impersonated one when ICS is on), who must be in the store. */
  private String user(Headers headers) {
    String authorization = Strings.nullToEmpty(headers.getFirst("Authorization"));
    if (!authorization.startsWith("Bearer ") || authorization.length() == "Bearer ".length()) {
      throw new HttpError(401, "Sign-in required");
    }
    String user = authorization.substring("Bearer ".length()).trim();
    String impersonated = headers.getFirst("impersonated_user_email");
    if ("true".equals(headers.getFirst("use_ics")) && !Strings.isNullOrEmpty(impersonated)) {
      user = impersonated;
    }
    if (!store.optJSONObject("users").has(user)) {
      throw new HttpError(403, "Unknown user: " + user);
    }
    return user;
  }

  private List<String> networkCodes(String user) throws JSONException {
    return strings(store.getJSONObject("users").getJSONObject(user).getJSONArray("networks"));
  }

  /** The network named by the network_code header, if the user may see it. */
  private JSONObject network(String user, Headers headers) throws JSONException {
    String code = headers.getFirst("network_code");
    if (code == null) {
      throw new HttpError(400, "Missing network_code header");
    }
    if (!networkCodes(user).contains(code) || !store.getJSONObject("networks").has(code)) {
      throw new HttpError(403, "User " + user + " has no access to network " + code);
    }
    return store.getJSONObject("networks").getJSONObject(code);
  }

  private NetworkDtoCollection networks(String user) throws JSONException {
    NetworkDtoCollection response = new NetworkDtoCollection();
    response.items = Lists.newArrayList();
    for (String code : networkCodes(user)) {
      JSONObject seed = store.getJSONObject("networks").getJSONObject(code);
      Network network = new Network();
      network.id = seed.getLong("id");
      network.displayName = seed.optString("displayName", null);
      network.networkCode = code;
      response.items.add(network);
    }
    return response;
  }

  private CardSpecsResponse cardSpecs(JSONObject network) throws JSONException {
    CardSpecsResponse response = new CardSpecsResponse();
    response.allSpecs = Lists.newArrayList();
    JSONArray cards = network.getJSONArray("cards");
    for (int i = 0; i < cards.length(); i++) {
      JSONObject card = cards.getJSONObject(i);
      CardSpec spec = new CardSpec();
      spec.cardId = card.getLong("cardId");
      spec.cardType = card.getString("cardType");
      spec.cardName = card.optString("title");
      spec.visible = card.optBoolean("visible", true);
      response.allSpecs.add(spec);
    }
    response.suggestedMaxClientThreads = store.optInt("suggestedMaxClientThreads", 4);
    return response;
  }

  /** The card with its content computed from the store; a card not ready has none. */
  private DashboardCard card(JSONObject network, JSONObject seed) throws JSONException {
    DashboardCard card = new DashboardCard();
    card.cardId = seed.getLong("cardId");
    card.cardType = seed.getString("cardType");
    card.title = seed.optString("title");
    card.visible = seed.optBoolean("visible", true);
    card.cardReady = seed.optBoolean("ready", true);
    if (!card.cardReady) {
      return card;
    }
    switch (card.cardType) {
      case "NETWORK_SNAPSHOT": {
        double[] totals = new double[3];
        JSONArray rows = network.getJSONArray("reportRows");
        for (int i = 0; i < rows.length(); i++) {
          add(totals, rows.getJSONObject(i));
        }
        ReportCard report = new ReportCard();
        report.reportId = seed.optLong("reportId", card.cardId);
        report.renderedDateRange = store.optString("dateRange");
        report.values = ImmutableList.of(
            keyValue("Impressions", format("%,.0f", totals[0])),
            keyValue("Clicks", format("%,.0f", totals[1])),
            keyValue("CTR", format("%.2f%%", ratio(totals[1], totals[0]) * 100)),
            keyValue("eCPM", format("$%,.2f", ratio(totals[2], totals[0]) * 1000)));
        card.networkSnapshotCard = report;
        break;
      }
      case "LEADERBOARD":
        card.leaderboardCard = leaderboard(network, seed);
        break;
      case "SAVED_FILTER": {
        JSONObject filter = savedFilter(network, seed.getLong("savedFilterId"));
        card.savedFilterCard = new SavedFilterCard();
        card.savedFilterCard.columnTitles = strings(filter.getJSONArray("columnTitles"));
        card.savedFilterCard.entities = entities(filter.getJSONArray("entities"), 0);
        break;
      }
      case "FAVORITE_QUERIES": {
        card.favoriteQueriesCard = new FavoriteQueriesCard();
        card.favoriteQueriesCard.favoriteQueries = Lists.newArrayList();
        JSONArray queries = network.getJSONArray("favoriteQueries");
        for (int i = 0; i < queries.length(); i++) {
          FavoriteQuery query = new FavoriteQuery();
          query.queryId = queries.getJSONObject(i).getLong("queryId");
          query.queryName = queries.getJSONObject(i).getString("queryName");
          card.favoriteQueriesCard.favoriteQueries.add(query);
        }
        break;
      }
      case "TUTORIAL":
        card.tutorialCard = new TutorialCard();
        card.tutorialCard.tutorialVideoUrl = store.getString("tutorialVideoUrl");
        break;
      default:
        break;
    }
    return card;
  }

  /** The top entries of the report rows grouped by the card's dimension, by its column. */
  private LeaderboardCard leaderboard(JSONObject network, JSONObject seed) throws JSONException {
    String dimension = seed.getString("dimension");
    String column = seed.getString("column");
    Map<String, double[]> groups = Maps.newLinkedHashMap();
    JSONArray rows = network.getJSONArray("reportRows");
    for (int i = 0; i < rows.length(); i++) {
      String name = rows.getJSONObject(i).getString(DIMENSIONS.get(dimension)[0]);
      if (!groups.containsKey(name)) {
        groups.put(name, new double[3]);
      }
      add(groups.get(name), rows.getJSONObject(i));
    }
    List<LeaderboardEntry> entries = Lists.newArrayList();
    for (Map.Entry<String, double[]> group : groups.entrySet()) {
      double[] t = group.getValue();
      LeaderboardEntry entry = new LeaderboardEntry();
      entry.name = group.getKey();
      switch (column) {
        case "TOTAL_INVENTORY_LEVEL_CTR":
          entry.value = ratio(t[1], t[0]) * 100;
          entry.formattedValue = format("%.2f%%", entry.value);
          break;
        case "TOTAL_INVENTORY_LEVEL_CPM_AND_CPC_REVENUE":
          entry.value = t[2];
          entry.formattedValue = format("$%,.2f", entry.value);
          break;
        default:
          entry.value = column.endsWith("_CLICKS") ? t[1] : t[0];
          entry.formattedValue = format("%,.0f", entry.value);
      }
      entries.add(entry);
    }
    Collections.sort(entries, (a, b) -> Double.compare(b.value, a.value));
    LeaderboardCard card = new LeaderboardCard();
    card.reportId = seed.optLong("reportId", seed.getLong("cardId"));
    card.renderedDateRange = store.optString("dateRange");
    card.localizedDimensionName = DIMENSIONS.get(dimension)[1];
    card.localizedColumnName = COLUMNS.get(column);
    card.entries = Lists.newArrayList(entries.subList(0, Math.min(LEADERBOARD_SIZE, entries.size())));
    return card;
  }

  private DashboardCard createCard(JSONObject network, CardSettings settings)
      throws JSONException {
    if (!CARD_TYPES.contains(settings.cardType)) {
      throw new HttpError(400, "Unknown card type: " + settings.cardType);
    }
    JSONObject seed = new JSONObject();
    switch (settings.cardType) {
      case "LEADERBOARD":
        if (settings.leaderboardSettings == null
            || !DIMENSIONS.containsKey(settings.leaderboardSettings.dimension)
            || !COLUMNS.containsKey(settings.leaderboardSettings.column)) {
          throw new HttpError(400, "A leaderboard card needs leaderboardSettings with a known "
              + "dimension and column");
        }
        seed.put("dimension", settings.leaderboardSettings.dimension);
        seed.put("column", settings.leaderboardSettings.column);
        seed.put("title", "Top " + DIMENSIONS.get(settings.leaderboardSettings.dimension)[1]
            .toLowerCase(Locale.US) + " by " + COLUMNS.get(settings.leaderboardSettings.column));
        break;
      case "SAVED_FILTER":
        if (settings.savedFilterSettings == null
            || settings.savedFilterSettings.savedFilterId == null) {
          throw new HttpError(400, "A saved filter card needs savedFilterSettings.savedFilterId");
        }
        long filterId = settings.savedFilterSettings.savedFilterId;
        JSONArray filters = network.getJSONArray("savedFilters");
        int index = indexOf(filters, "id", filterId, 400, "Unknown saved filter: " + filterId);
        seed.put("savedFilterId", filterId);
        seed.put("title", filters.getJSONObject(index).getString("name"));
        break;
      default:
        seed.put("title", settings.cardType.charAt(0)
            + settings.cardType.substring(1).toLowerCase(Locale.US).replace('_', ' '));
    }
    long maxId = 0;
    JSONObject networks = store.getJSONObject("networks");
    for (Iterator<String> codes = networks.keys(); codes.hasNext(); ) {
      JSONArray cards = networks.getJSONObject(codes.next()).getJSONArray("cards");
      for (int i = 0; i < cards.length(); i++) {
        maxId = Math.max(maxId, cards.getJSONObject(i).getLong("cardId"));
      }
    }
    seed.put("cardId", maxId + 1);
    seed.put("cardType", settings.cardType);
    JSONArray cards = new JSONArray().put(seed);
    JSONArray old = network.getJSONArray("cards");
    for (int i = 0; i < old.length(); i++) {
      cards.put(old.get(i));
    }
    network.put("cards", cards);
    return card(network, seed);
  }

  private SavedFiltersResponse savedFilters(JSONObject network) throws JSONException {
    SavedFiltersResponse response = new SavedFiltersResponse();
    response.items = Lists.newArrayList();
    JSONArray filters = network.getJSONArray("savedFilters");
    for (int i = 0; i < filters.length(); i++) {
      SavedFilter filter = new SavedFilter();
      filter.id = filters.getJSONObject(i).getLong("id");
      filter.name = filters.getJSONObject(i).getString("name");
      response.items.add(filter);
    }
    return response;
  }

  /** Page pageNumber (PAGE_SIZE entities each) of a saved-filter card's entities. */
  private FilterResultsResponse filterEntities(JSONObject network, FilterEntitiesParams params)
      throws JSONException {
    if (params.savedFilterCardId == null || params.pageNumber == null || params.pageNumber < 0) {
      throw new HttpError(400, "filterEntitiesForCard needs savedFilterCardId and pageNumber");
    }
    JSONArray cards = network.getJSONArray("cards");
    long id = params.savedFilterCardId;
    JSONObject card = cards.getJSONObject(indexOf(cards, "cardId", id, 404, "No card " + id));
    if (!card.getString("cardType").equals("SAVED_FILTER")) {
      throw new HttpError(404, "Not a saved filter card: " + params.savedFilterCardId);
    }
    JSONArray entities = savedFilter(network, card.getLong("savedFilterId")).getJSONArray("entities");
    FilterResultsResponse response = new FilterResultsResponse();
    response.totalResultSetSize = entities.length();
    response.startIndex = params.pageNumber * PAGE_SIZE;
    response.results = entities(entities, params.pageNumber);
    return response;
  }

  private MinVersionCard compatibility() throws JSONException {
    MinVersionCard card = new MinVersionCard();
    card.minVersion = store.getLong("minVersion");
    card.versionToTurnDownDate = new TurnDownDate();
    JSONObject dates = store.getJSONObject("versionToTurnDownDate");
    for (Iterator<String> versions = dates.keys(); versions.hasNext(); ) {
      String version = versions.next();
      card.versionToTurnDownDate.set(version, dates.getString(version));
    }
    return card;
  }

  private JSONObject savedFilter(JSONObject network, long id) throws JSONException {
    JSONArray filters = network.getJSONArray("savedFilters");
    return filters.getJSONObject(indexOf(filters, "id", id, 404, "No saved filter " + id));
  }

  private static List<FilterEntity> entities(JSONArray entities, int page) throws JSONException {
    List<FilterEntity> result = Lists.newArrayList();
    for (int i = page * PAGE_SIZE; i < Math.min(entities.length(), (page + 1) * PAGE_SIZE); i++) {
      FilterEntity entity = new FilterEntity();
      entity.values = strings(entities.getJSONObject(i).getJSONArray("values"));
      entity.detailPageUrl = entities.getJSONObject(i).getString("detailPageUrl");
      result.add(entity);
    }
    return result;
  }

  private static int indexOf(JSONArray array, String key, Long id, int status, String message)
      throws JSONException {
    for (int i = 0; id != null && i < array.length(); i++) {
      if (array.getJSONObject(i).getLong(key) == id) {
        return i;
      }
    }
    throw new HttpError(status, message);
  }

  private <T> T read(String body, Class<T> type) {
    try {
      T value = codec.fromString(body).read(type, null);
      if (value == null) {
        throw new IllegalArgumentException("empty body");
      }
      return value;
    } catch (Exception e) {
      throw new HttpError(400,
          "Bad " + type.getSimpleName() + " body: " + Throwables.getRootCause(e).getMessage());
    }
  }

  /** Adds a report row's impressions, clicks and revenue to totals. */
  private static void add(double[] totals, JSONObject row) throws JSONException {
    totals[0] += row.getDouble("impressions");
    totals[1] += row.getDouble("clicks");
    totals[2] += row.getDouble("revenue");
  }

  private static double ratio(double a, double b) {
    return b == 0 ? 0 : a / b;
  }

  private static String format(String pattern, double value) {
    return String.format(Locale.US, pattern, value);
  }

  private static KeyValuePair keyValue(String key, String value) {
    KeyValuePair pair = new KeyValuePair();
    pair.key = key;
    pair.value = value;
    return pair;
  }

  private static List<String> strings(JSONArray array) throws JSONException {
    List<String> strings = Lists.newArrayList();
    for (int i = 0; i < array.length(); i++) {
      strings.add(array.getString(i));
    }
    return strings;
  }

  private static void put(JSONObject object, String key, Object value) {
    try {
      object.put(key, value);
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static String error(int status, String message) {
    try {
      return new JSONObject().put("error", new JSONObject().put("code", status)
          .put("message", Strings.nullToEmpty(message))).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /** An error answered with its status and {"error":{"code":..,"message":..}}. */
  private static final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
      super(message);
      this.status = status;
    }
  }
}
