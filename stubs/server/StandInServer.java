// Stand-in for the app's servers, which these machines lack: the launch config host (master config,
// skins config, design assets zip, home menu, registration), the sportsbook (index.aspx actions and
// the PLEEdata inventory), the in-play feed, racing, fantasy, exchange, parlay card and payment
// hosts. A plain JDK HttpServer on 127.0.0.1, behind SlashFront; every answer is built from the request and a small
// in-memory state (accounts, sessions, balances, limits, events and odds, bets, contests). The host
// names below resolve to 127.0.0.1 through stubs/server/hosts, handed to the JVM with
// -Djdk.net.hosts.file; the host of a request picks the service, as the app's URLs do. The SignalR
// hubs' WebSockets are served by Hub, on a port of its own.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Answers every host the app calls from one loopback JDK HttpServer and an in-memory State, routed
 * by the Host header and the path under a lock on that State. Unlike the real services, it keeps
 * nothing between runs: start seeds two accounts and a generated list of games, and stop discards
 * all of it.
 */
public final class StandInServer {

    public static final int DEFAULT_PORT = 18089;
    /**
     * Every game here lasts exactly three hours from its start. Live status, finished status and
     * bet grading all follow from that fixed length, whereas a real game runs as long as it runs.
     */
    static final long GAME_LENGTH = 3 * 3600_000L;

    /** Host names of the services; all of them are listed in stubs/server/hosts. */
    static final String API_HOST = "api.selmenix.test";
    // The sportsbook and in-play hosts hold both "sportsfeed" (in-play client) and "selmenix"
    // (sportsbook client), since both clients call them (sessions, tickets, self-exclusion on the
    // sportsbook URL) and add session headers by host name.
    static final String SPORTS_HOST = "sports.sportsfeed.selmenix.test";
    static final String INPLAY_HOST = "inplay.sportsfeed.selmenix.test";
    static final String RACING_HOST = "racing.selmenix.test";
    static final String FANTASY_HOST = "fantasy.selmenix.test";
    static final String PARLAY_HOST = "parlay.selmenix.test";
    static final String EXCHANGE_HOST = "mioffer.selmenix.test";
    static final String PAYMENT_HOST = "pay.selmenix.test";

    private static HttpServer server;
    private static SlashFront front;
    private static com.sun.net.httpserver.HttpsServer httpsServer;
    private static State state;
    private static Hub hub;
    /** A slow host: the page whose answers wait, and the latch that lets them go (null: none wait). */
    private static volatile String heldPage;
    private static volatile CountDownLatch held;

    private StandInServer() {
    }

    /** Arguments: [port] [comma-separated home modules] [https port, e.g. 443]. */
    public static void main(String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Stand-in server listening on 127.0.0.1:" + start(port));
        if (args.length > 1 && !args[1].isEmpty()) {
            setModules(args[1].split(","));
        }
        if (args.length > 2) {
            System.out.println("Stand-in server (HTTPS) listening on 127.0.0.1:" + startHttps(Integer.parseInt(args[2])));
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return front.port();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front = new SlashFront(port, server.getAddress().getPort());
        state = new State(front.port());
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        hub = new Hub(state);
        return front.port();
    }

    /**
     * Also serves HTTPS on 127.0.0.1 (443 for the code's fixed https addresses, api-dev.example and
     * exchange-api-dev.example) with the key in stubs/server/standin.p12 (or the standin.keystore
     * property), password "standin"; the JVM trusts it through -Djavax.net.ssl.trustStore=
     * stubs/server/standin-trust.p12 -Djavax.net.ssl.trustStorePassword=standin. Call after start.
     */
    public static synchronized int startHttps(int port) throws IOException {
        if (httpsServer != null) {
            return httpsServer.getAddress().getPort();
        }
        try {
            final char[] password = "standin".toCharArray();
            final java.security.KeyStore keyStore = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(System.getProperty("standin.keystore", "stubs/server/standin.p12"))) {
                keyStore.load(in, password);
            }
            final javax.net.ssl.KeyManagerFactory keys = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            final javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            httpsServer = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            httpsServer.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(context));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        httpsServer.createContext("/", StandInServer::handle);
        httpsServer.setExecutor(server.getExecutor());
        httpsServer.start();
        return httpsServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (httpsServer != null) {
            httpsServer.stop(0);
            httpsServer = null;
        }
        if (server != null) {
            hub.stop();
            front.stop();
            server.stop(0);
            server = null;
            state = null;
        }
        held = null;
    }

    /**
     * Sets the home screen modules (menu tokens such as "sports", "inplay", "race", "fantasy",
     * "parlay", "mioffer"), in order; the master config switches on the same modules.
     */
    public static synchronized void setModules(String... modules) {
        synchronized (state) {
            state.modules.clear();
            state.modules.addAll(List.of(modules));
            state.modulesChanged = Math.max(state.modulesChanged + 1000, System.currentTimeMillis() / 1000 * 1000);
        }
    }

    /**
     * Switches the master config's single sign-on (PIN and fingerprint) on or off; off unless a
     * test switches it on, since with it on each login screen first offers the sign-on set-up.
     */
    public static synchronized void setSingleSignOn(boolean on) {
        synchronized (state) {
            state.singleSignOn = on;
        }
    }

    /** The menu file the server hands out now. */
    public static synchronized String menu() {
        return Launch.menu(state);
    }

    /** The user names that hold a session now, one entry per session. */
    public static synchronized List<String> sessionUsers() {
        synchronized (state) {
            final List<String> users = new ArrayList<>();
            state.sessions.values().forEach(session -> users.add(session.account.username));
            return users;
        }
    }

    /** The racing wagers placed, oldest first, each as "BetType Runners Cost: track-race". */
    public static synchronized List<String> racingWagers() {
        synchronized (state) {
            return state.racing.wagerLines();
        }
    }

    /** The wagers on a race ("SAR-2") lost: the account history lists each one's resolve. */
    public static synchronized void loseRace(String race) {
        synchronized (state) {
            state.racing.loseRace(race);
        }
    }

    /** The probable payoff of a $2 ticket on first and second in a race's ("SAR-3") pool ("EXA", "TRI"). */
    public static synchronized double racingPayoff(String race, String pool, int first, int second) {
        synchronized (state) {
            return state.racing.probablePayoff(race, pool, first, second);
        }
    }

    /** Withdraws the parlay cards' odds for a number of teams: the cards list none for it and take no card of it. */
    public static synchronized void withdrawCardOdds(int teams) {
        synchronized (state) {
            state.withdrawnCardOdds.add(teams);
        }
    }

    /** A user's sports bets, oldest first, each as "Kind risk legs: description (win W)". */
    public static synchronized List<String> sportsBets(String username) {
        synchronized (state) {
            final List<String> bets = new ArrayList<>();
            for (Bet bet : state.accounts.get(username).bets) {
                if (bet.module.equals("sports")) {
                    bets.add(bet.kind + " " + money(bet.risk) + " " + bet.legs.size() + ": " + bet.description + " (win " + money(bet.win) + ")");
                }
            }
            return bets;
        }
    }

    /** The keep-alive calls that a user's sessions have had. */
    public static synchronized int keepAlivesOf(String username) {
        synchronized (state) {
            int calls = 0;
            for (Session session : state.sessions.values()) {
                calls += session.account.username.equals(username) ? session.keepAlives : 0;
            }
            return calls;
        }
    }

    /** The pre-registration held for an email address, as JSON, or null. */
    public static synchronized String registrationOf(String email) {
        synchronized (state) {
            final com.google.gson.JsonElement fields = state.registrations.get(email.toLowerCase(Locale.US));
            return fields == null ? null : fields.toString();
        }
    }

    /** A user's racing balance. */
    public static synchronized double racingBalanceOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).racingBalance;
        }
    }

    /** A user's sports and racing balances, as the wallet shows them. */
    public static synchronized double[] walletOf(String username) {
        synchronized (state) {
            final Account account = state.accounts.get(username);
            return new double[]{account.sportsBalance, account.racingBalance};
        }
    }

    /** A user's payment cards and orders (Payments.Wallet) as JSON. */
    public static synchronized JsonObject paymentsOf(String username) {
        synchronized (state) {
            return GSON.toJsonTree(Payments.wallet(state, state.accounts.get(username))).getAsJsonObject();
        }
    }

    /** A user's wager limit (0 when none is set). */
    public static synchronized double maxWagerOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).maxWager;
        }
    }

    /** Sets a user's deposit limit (0: none), as the responsible-gaming page does; the next login carries it. */
    public static synchronized void setDepositLimit(String username, double amount) {
        synchronized (state) {
            state.accounts.get(username).maxDeposit = amount;
        }
    }

    /**
     * Makes the host slow: each later request to a path ending in {@code page} is worked out at once
     * (the state changes), but its answer waits until the latch returned is counted down.
     */
    public static synchronized CountDownLatch hold(String page) {
        heldPage = page.toLowerCase(Locale.US);
        held = new CountDownLatch(1);
        return held;
    }

    /** A user's fantasy balance. */
    public static synchronized double fantasyBalanceOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).fantasyBalance;
        }
    }

    /** A user's fantasy entries, oldest first, each as "contest name: lineup id". */
    public static synchronized List<String> fantasyEntriesOf(String username) {
        synchronized (state) {
            return state.fantasy.entriesOf(state.accounts.get(username));
        }
    }

    /** A user's fantasy lineups, each as "lineup id: player names". */
    public static synchronized List<String> fantasyLineupsOf(String username) {
        synchronized (state) {
            return state.fantasy.lineupsOf(state.accounts.get(username));
        }
    }

    /** A user's sports bets, oldest first, each as "Kind legs Risk", e.g. "ParlayCard 3 10.00". */
    public static synchronized List<String> betsOf(String username) {
        synchronized (state) {
            final List<String> bets = new ArrayList<>();
            for (Bet bet : state.accounts.get(username).bets) {
                bets.add(bet.kind + " " + bet.legs.size() + " " + money(bet.risk));
            }
            return bets;
        }
    }

    /** The day a user's self-exclusion ends (yyyy-MM-ddT00:00:00), or null. */
    public static synchronized String selfExclusionOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).selfExclusionUntil;
        }
    }

    /** The in-play bets a user placed, oldest first, each as "stake @ decimal odds: game: selection". */
    public static synchronized List<String> inPlayBets(String username) {
        synchronized (state) {
            final List<String> bets = new ArrayList<>();
            for (Bet bet : state.accounts.get(username).bets) {
                if (bet.kind.equals("InPlay")) {
                    bets.add(money(bet.risk) + " @ " + money(bet.legs.get(0).price) + ": " + bet.description);
                }
            }
            return bets;
        }
    }

    /**
     * A score for one side of a live match, as the feed reports it: that side's score goes up, its
     * money-line price shortens and the other side's lengthens. The hub pushes the change.
     */
    public static synchronized void score(int matchId, boolean home) {
        synchronized (state) {
            final Match match = state.matches.get(matchId);
            if (home) {
                match.homeScore++;
            } else {
                match.awayScore++;
            }
            for (Odd odd : match.markets.get(0).odds) {
                final boolean scorer = odd.play.equals(home ? "5" : "4");
                // Prices move by a fixed rule here rather than by a real feed's model. The
                // scorer's margin over evens shrinks by 30% and the other side's grows by 40%,
                // with a floor of 1.01. For example, a scorer at 2.50 becomes 1 + 1.50 × 0.7 =
                // 2.05, and an opponent at 1.60 becomes 1 + 0.60 × 1.4 = 1.84. A draw price is
                // lengthened the same way.
                odd.decimal = round2(Math.max(1.01, scorer ? 1 + (odd.decimal - 1) * 0.7 : 1 + (odd.decimal - 1) * 1.4));
            }
        }
    }

    /**
     * A straight bet of a user on a game's selection (its play code, as the sportsbook's wager
     * forms name it) at its price, taken as placeWager takes one; returns the ticket.
     */
    public static synchronized long placeBet(String username, int game, String play, double stake) {
        synchronized (state) {
            final Match match = state.matches.get(game);
            for (Market market : match.markets) {
                for (Odd odd : market.odds) {
                    if (odd.play.equals(play)) {
                        final Account account = state.accounts.get(username);
                        return Sportsbook.record(state, account, "sports", "Straight", stake, round2(stake * (odd.decimal - 1)),
                                List.of(new Leg(match, odd, odd.decimal))).ticket;
                    }
                }
            }
            throw new IllegalArgumentException("no play " + play + " in game " + game);
        }
    }

    /** Gives a user a bonus of an amount under a code, listed after the free bet until the user's first wager. */
    public static synchronized void giveBonus(String username, String code, double amount) {
        synchronized (state) {
            state.accounts.get(username).bonuses.put(code, amount);
        }
    }

    /**
     * Moves money between a user's payment method and sports balance as the payment pages do: a
     * deposit, or a withdrawal for a negative amount.
     */
    public static synchronized void transfer(String username, double amount, String method) {
        synchronized (state) {
            Payments.move(state.accounts.get(username), false, amount, amount < 0 ? "Withdrawal" : "Deposit", method, state);
        }
    }

    /** A user's fantasy user name, or null while none is chosen. */
    public static synchronized String fantasyNameOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).fantasyName;
        }
    }

    /** The fantasy host's next open league list answers an error, as a host briefly unavailable does. */
    public static synchronized void failOpenLeaguesOnce() {
        synchronized (state) {
            state.fantasy.openLeaguesDown = true;
        }
    }

    /** A user's password as the server holds it. */
    public static synchronized String passwordOf(String username) {
        synchronized (state) {
            return state.accounts.get(username).password;
        }
    }

    /** The password reset token last sent to a user's e-mail address, or null. */
    public static synchronized String resetTokenOf(String username) {
        synchronized (state) {
            return state.resetTokens.get(username);
        }
    }

    /** Ends a game now: its bets are graded on the final score at the next request. */
    public static synchronized void endGame(int game) {
        synchronized (state) {
            state.matches.get(game).start = System.currentTimeMillis() - GAME_LENGTH;
        }
    }

    /** The status of a ticket: PENDING, WIN or LOSE. */
    public static synchronized String betStatus(long ticket) {
        synchronized (state) {
            state.settle();
            return state.bets.get(ticket).status;
        }
    }

    /** The port the running server listens on, or -1. */
    public static synchronized int port() {
        return server == null ? -1 : front.port();
    }

    // ---------------------------------------------------------------------------------------------
    // Request plumbing

    static final class Request {
        final String method;
        final String host;
        final String rawPath;
        final String path;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final HttpExchange exchange;
        final String body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.US);
            final String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            final String h = hostHeader == null ? "" : hostHeader.toLowerCase(Locale.US);
            host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
            final java.net.URI uri = exchange.getRequestURI();
            // A request line such as "GET //PLEEdata/x.json" parses as authority "PLEEdata".
            rawPath = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "//" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            // Base URLs end with '/', and some callers add another: "//api/..." is "/api/...".
            path = URLDecoder.decode(rawPath.replaceAll("/{2,}", "/"), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final String type = header("Content-Type");
            if (type != null && type.contains("form-urlencoded")) {
                parseForm(body, form);
            }
        }

        String header(String name) {
            final String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A query value, else a form field, else a header, else null. */
        String param(String name) {
            String value = query.get(name);
            if (value == null || value.isEmpty()) {
                value = form.get(name);
            }
            if (value == null || value.isEmpty()) {
                value = header(name);
            }
            return value == null || value.isEmpty() ? null : value;
        }

        double number(String name, double fallback) {
            try {
                final String value = param(name);
                return value == null ? fallback : Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        JsonObject json() {
            try {
                final JsonElement element = JsonParser.parseString(body);
                return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                final int eq = pair.indexOf('=');
                final String key = eq < 0 ? pair : pair.substring(0, eq);
                final String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    into.put(key, value);
                }
            }
        }
    }

    static final class Response {
        final int status;
        final String type;
        final byte[] body;
        /** Extra response headers, such as Last-Modified. */
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Response json(JsonElement element) {
            return new Response(200, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Response json(int status, JsonElement element) {
            return new Response(status, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
        }

        static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    private static void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            final Request request = new Request(exchange);
            final State current;
            synchronized (StandInServer.class) {
                current = state;
            }
            if (current == null) {
                response = Response.json(503, obj("Status", "FAILURE", "ErrorMessage", "The server is stopping"));
            } else {
                synchronized (current) {
                    response = current.route(request);
                }
            }
            if (response == null) {
                response = Response.json(404, obj("Status", "FAILURE", "ErrorMessage", "Not found: " + request.path));
            }
        } catch (RuntimeException e) {
            response = Response.json(500, obj("Status", "FAILURE", "ErrorMessage", String.valueOf(e)));
        }
        final CountDownLatch latch = held;
        if (latch != null && exchange.getRequestURI().getPath().toLowerCase(Locale.US).endsWith(heldPage)) {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        response.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(response.body);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers

    static JsonObject obj(Object... keysAndValues) {
        final JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return object;
    }

    static JsonArray arr(Iterable<?> items) {
        final JsonArray array = new JsonArray();
        for (Object item : items) {
            array.add(element(item));
        }
        return array;
    }

    static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Iterable) {
            return arr((Iterable<?>) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    static double round2(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static String isoDate(long time) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(time));
    }

    static String americanOf(double decimal) {
        final long american = decimal >= 2.0 ? Math.round((decimal - 1) * 100) : Math.round(-100 / (decimal - 1));
        return american > 0 ? "+" + american : String.valueOf(american);
    }

    /** Reads decimal odds from text given as decimal ("1.91") or American ("-110", "+150"). */
    static double decimalOf(String odds, double fallback) {
        if (odds == null || odds.isEmpty()) {
            return fallback;
        }
        try {
            final double value = Double.parseDouble(odds.replace("+", "").trim());
            if (odds.startsWith("+") || odds.startsWith("-") || Math.abs(value) >= 100) {
                return value > 0 ? 1 + value / 100 : 1 + 100 / -value;
            }
            return value > 1 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Placeholder art: one solid colour per image, generated with javax.imageio

    /** Every design asset name that ContentManager (and its users) load by a fixed name. */
    static final String[] ASSET_NAMES = (
            "bg_betslip_roundrobin_checkbox_off bg_betslip_roundrobin_checkbox_on button_back "
            + "button_betslip_parlay_off button_betslip_parlay_on button_betslip_straight_off button_betslip_straight_on "
            + "button_betslip_teaser_off button_betslip_teaser_on button_betslip_teaser_roundrobin_off "
            + "button_betslip_teaser_roundrobin_on button_checkbox_accepted_off button_checkbox_accepted_on "
            + "button_checkbox_normal_off button_checkbox_normal_on button_checkbox_oddschange_off "
            + "button_checkbox_oddschange_on button_checkbox_rejected_off button_checkbox_rejected_on "
            + "button_dropdown_off button_dropdown_on button_radio_off button_radio_on button_slider_control "
            + "button_tab_account_login_on button_tab_betslip_on button_tab_exchange_on button_tab_fantasy_on "
            + "button_tab_home_on button_tab_racing_on button_tab_settings_on button_tab_sports_on close_button "
            + "closeup_arrow drag_open fantasy_player_off fantasy_quickpick fantasy_salarycap globalpayments_logo "
            + "graphic_cloud graphic_finger_w graphic_responsible graphic_store graphic_success "
            + "icon_account_adjustment icon_account_inplay icon_account_parlay icon_account_sports icon_alarm "
            + "icon_betslip_bet_accepted icon_betslip_bet_cancelled icon_betslip_bet_pending icon_calendar "
            + "icon_callus icon_dashboard icon_deposit icon_dots icon_dots_on icon_email icon_error icon_faqs "
            + "icon_filter_off icon_filter_on icon_generic_sport icon_help icon_home_credit icon_home_exchange "
            + "icon_home_fantasy icon_home_inplay icon_home_parlay icon_home_racing icon_home_sports icon_info "
            + "icon_info2 icon_list icon_padlock icon_parlay_win icon_parlay_lose icon_quickpick_on "
            + "icon_racepayouts icon_rankdecrease icon_salarycap icon_search icon_sort icon_ticket icon_videoplay "
            + "icon_videorecog icon_warning icon_withdrawal icon_withdrawl icon_sports_win icon_sports_lose "
            + "icon_inplay_win icon_inplay_lose icon_inplay_active icon_inplay_inactive icon_inplay_serving instadebit_logo list_arrow logo parlay_home_team_marker "
            + "paynearme_logo promo_slot1 promo_slot2 promo_slot3 schedule_list_bg scoreboard_tennis select_off "
            + "select_on settings_about settings_play settings_responsiblegaming splash_about vip_live_video").split(" ");

    private final static Map<String, byte[]> IMAGE_CACHE = new LinkedHashMap<>();

    /** A solid image; wide art (logos, promos, backgrounds) is a banner, the rest an icon. */
    static synchronized byte[] placeholder(String name) {
        return IMAGE_CACHE.computeIfAbsent(name, key -> {
            final String base = key.toLowerCase(Locale.US);
            final boolean wide = base.startsWith("promo") || base.startsWith("logo") || base.startsWith("splash")
                    || base.startsWith("graphic") || base.contains("_bg") || base.startsWith("race_venue")
                    || base.startsWith("fantasy_home") || base.startsWith("fantasy_lobby") || base.startsWith("vip");
            final int width = wide ? 360 : 64;
            final int height = wide ? 160 : 64;
            final Color color = base.endsWith("_off") || base.contains("_off.") ? new Color(0x8A96A3)
                    : base.contains("error") || base.contains("lose") || base.contains("cancel") || base.contains("rejected") ? new Color(0xC62828)
                    : base.contains("success") || base.contains("win") || base.contains("accepted") ? new Color(0x2E7D32)
                    : wide ? new Color(0x1D3557) : new Color(0x1E88E5);
            final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            final java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(color);
            graphics.fillRect(0, 0, width, height);
            graphics.dispose();
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, base.endsWith(".jpg") ? "jpg" : "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    static byte[] zip(Iterable<String> names) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(placeholder(name));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------------
    // Theme colours: every key the skins feed's color_scheme is read for; values by the key's role

    static final String COLOR_KEYS =
            "about_text account_bar_bg01 account_bar_bg02 account_bar_bg03 account_bar_text account_button_color "
            + "account_text_01 account_text_02 action_accent action_button_bg_end_color_off "
            + "action_button_bg_end_color_on action_button_bg_end_color_on2 action_button_bg_selected_end_color "
            + "action_button_bg_selected_start_color action_button_bg_start_color_off action_button_bg_start_color_on "
            + "action_button_bg_start_color_on2 action_button_text_color_on action_message_bg_end_color "
            + "action_message_bg_start_color action_message_text_color added_to_betslip_text_color "
            + "background_list_item_dropdown_color betslip_betting_amount_text_color betslip_checkbox_accepted "
            + "betslip_checkbox_odd_change betslip_checkbox_rejected betslip_icon_text_color "
            + "betslip_icon_text_color_off betslip_inputamount_bg_off_color betslip_inputamount_bg_on_color "
            + "betslip_inputamount_text_background_color betslip_inputamount_text_off_color "
            + "betslip_inputamount_text_on_color betslip_odds_text_color betslip_plus_minus_off_color "
            + "betslip_plus_minus_on_color betslip_ribbon_background_color betslip_team_bg_color "
            + "betslip_team_name_text_color betslip_your_bet_amount_text_color betslip_your_bet_text_color "
            + "bg_badge_live bg_bet_exchange bg_betslip bg_betslip_inputbox bg_exchange bg_exchange_end "
            + "bg_exchange_proposition bg_home_badge bg_list_betslip bg_list_exchange bg_list_exchange_end "
            + "bg_section_account_second bg_section_sport bg_title_exchange bg_title_race bg_title_race_nextrace "
            + "bg_title_tab bg_title_tab_off bp_text buypoints_bg_off_color buypoints_bg_on_color "
            + "buypoints_dropdown_arrow buypoints_text_off_color buypoints_text_on_color cell_inverted_text_color "
            + "cell_normal_text_color cell_selected_text_color default_background_gradient_ending_color "
            + "default_background_gradient_starting_color default_placeholder_color default_text_color home_bg_end "
            + "home_bg_start home_text home_tile_bg inplay_bet_bg_color inplay_bet_bg_color_decrease "
            + "inplay_bet_bg_color_increase inplay_bet_odds_decrease_text_color inplay_bet_odds_increase_text_color "
            + "inplay_bet_odds_normal_text_color inplay_bet_odds_susp_text_color inplay_bet_subtext_color "
            + "inplay_betslip_notifications_bg_color_off inplay_betslip_notifications_bg_color_on "
            + "inplay_betslip_notifications_text_color_off inplay_betslip_notifications_text_color_on "
            + "inplay_betslip_settings_bg_color inplay_betslip_settings_text_color inplay_detail_heading_bg_color_off "
            + "inplay_detail_heading_bg_color_on inplay_detail_heading_text_color_off "
            + "inplay_detail_heading_text_color_on inplay_detail_list_bg_color inplay_detail_list_text_color_off "
            + "inplay_detail_list_text_color_on inplay_filter_bg_color inplay_filter_text_color_off "
            + "inplay_filter_text_color_on inplay_home_list_bg_end_color inplay_home_list_bg_start_color "
            + "inplay_home_list_text_live inplay_home_list_text_upcoming inplay_home_periodscore_active_text_color "
            + "inplay_home_periodscore_completed_text_color inplay_home_score_text_color "
            + "inplay_home_scoreboard_bg01_color inplay_home_scoreboard_bg02_color inplay_home_scoreboard_bg03_color "
            + "inplay_home_scoreboard_extras_text_color inplay_home_scoreboard_line_divider_color "
            + "inplay_home_scoreboard_period_text_color inplay_home_scoreboard_teamname_text_color "
            + "inplay_home_scoreboard_time_text_color inplay_home_text_color inplay_home_title_bar01_bg_color "
            + "inplay_home_title_bar02_bg_color inplay_home_title_bar03_bg_color inplay_home_title_bar_tab_color "
            + "inplay_home_title_text_color inplay_main_bg_end_color inplay_main_bg_start_color "
            + "inplay_summary_bar_bg_color inplay_summary_more_bg inplay_summary_score_bg_color "
            + "inplay_summary_score_text_color inplay_summary_score_time_text_color inplay_summary_text_color "
            + "inplay_summary_upcoming_bg_color inplay_summary_upcoming_text_color inplay_title_bar_bg_color "
            + "inplay_title_text_color inplay_title_text_color_off lines lines_betslip loading_indicator main_color "
            + "main_menu_race_text_color main_menu_race_text_selected_color min_max_text_color navigation_bar_color "
            + "open_points_bg open_points_heading_text open_points_text_off open_points_text_on "
            + "parlay_card_confirm_bet_bg_color parlay_card_confirm_bet_separator parlay_card_confirm_bet_text "
            + "parlay_card_date_bar_bg_end_color parlay_card_date_bar_bg_start_color parlay_card_date_bar_text_color "
            + "parlay_card_list_bg_color parlay_card_list_separator parlay_card_main_bg_end_color "
            + "parlay_card_main_bg_start_color parlay_card_subheading_text_color parlay_card_teams_list_bg_off_color "
            + "parlay_card_teams_list_bg_on_color parlay_card_teams_list_number_color parlay_card_teams_text "
            + "parlay_card_text parlay_card_title_bar_bg_color parlay_card_title_text_color "
            + "parlay_home_list_bg_end_color parlay_home_list_bg_start_color parlay_home_text01_color "
            + "parlay_home_text02_color parlay_home_title_bar01_bg_color parlay_home_title_bar02_bg_color "
            + "parlay_home_title_text_color parlay_place_bet_message_bg_color parlay_place_bet_message_text_color "
            + "parlay_place_bet_team_bg_color parlay_place_bet_team_separator parlay_place_bet_team_text "
            + "parlay_rules_body_subheading_text_color parlay_rules_body_text_color parlay_rules_selections_text_color "
            + "parlay_rules_subheading_text_color parlay_rules_title_bg_color parlay_rules_title_text01_color "
            + "parlay_rules_title_text02_color race_betslip_list_bg race_betslip_separator race_betslip_text "
            + "race_bg_end race_bg_start race_cell_headings_bg_color race_cell_headings_text_color "
            + "race_filter_bg_end_color race_filter_bg_start_color race_filter_main_heading_bg_off "
            + "race_filter_main_heading_bg_on race_filter_main_heading_text_color race_filter_main_heading_text_off "
            + "race_filter_menus_default_color race_filter_menus_selected_color race_filter_sub_heading_text_color "
            + "race_home_list_subheading_text race_home_list_text race_home_subtitle_bg race_home_subtitle_text "
            + "race_home_title_bg race_home_title_text race_home_type_text race_horse_name_cell_on_color "
            + "race_jockey_name race_list_bg_end race_list_bg_start race_list_selected_color race_next_race_bg "
            + "race_next_race_heading race_next_race_off race_next_race_on race_notification_off race_notification_on "
            + "race_number_cell_on_color race_number_text_color race_pool_amount_text_color race_race_bar_bg "
            + "race_race_number_text_color race_race_start_time_bg race_race_start_time_text_color "
            + "race_schedule_bets_closed_text_color race_schedule_cancelled_text_color race_schedule_heading_text_color "
            + "race_schedule_pool_amount_text_color race_schedule_race_number_bg_off_color "
            + "race_schedule_race_number_bg_on_color race_schedule_race_number_text_off_color "
            + "race_schedule_race_number_text_on_color race_schedule_start_time race_schedule_subheading_text_color "
            + "race_schedule_table_heading_bg_color race_schedule_table_heading_text_color "
            + "race_schedule_view_racecard_text_color race_schedule_view_results_text_color "
            + "race_schedule_weather_text_color race_title_bar_bg race_title_bar_tab race_title_heading_text "
            + "race_title_tab_text_off race_title_tab_text_on race_track_name race_video_available "
            + "race_video_min_spend_text race_video_race_number race_video_race_start_time race_video_unavailable "
            + "section_heading_color selected_amount_bg_color selected_amount_border selected_amount_text_color "
            + "setting_button_color settings_detail_title_text_color sightline_bottom_menu_bg_color "
            + "sightline_bottom_menu_bg_select_color sightline_bottom_menu_lines_color sightline_bottom_menu_text_color "
            + "sightline_heading_bar_bg_end_color sightline_heading_bar_bg_start_color sightline_heading_bar_text_color "
            + "sightline_labels_text_color sightline_main_bg_color sightline_main_box_bg_color "
            + "sightline_main_text_color sightline_separator sightline_text_links_color sightline_title_bar_bg_color "
            + "sightline_title_text_color sightline_user_message_bg_color sightline_user_message_text_color "
            + "slider_bar_color slider_bg_on_color slider_indicator_color sports_title_tab_bar sports_title_tab_bg "
            + "sports_title_tab_text_off sports_title_tab_text_on status_bar_color sub_heading_background_color "
            + "text_account text_action text_action_accent text_badge_live text_bet_name text_bet_odds text_betslip "
            + "text_betslip_input text_betslip_win text_color_url text_current text_exchange text_heading_betslip "
            + "text_heading_exchange text_home_badge text_inverse text_nav_off text_nav_on text_off text_on "
            + "text_race_nextrace text_race_nextrace_off text_section_exchange text_subheading_account "
            + "text_subheading_betslip text_subheading_exchange text_subsection_exchange text_title_exchange "
            + "text_title_race text_title_tab_on title_tab_bar win_text_color "
            + "account_bg action_accent_end action_close action_close_end action_dropdown action_main "
            + "action_main_end action_message action_message_end action_select action_select_end bg_accent "
            + "bg_account bg_account_end bg_account_inactive bg_account_selected bg_account_success "
            + "bg_account_support bg_account_transfer bg_action_accent bg_action_close bg_bet bg_bet_on "
            + "bg_bet_overlay bg_bet_sport bg_bet_sport_selected bg_betslip_slider_on bg_bottom_nav "
            + "bg_bottom_nav_end bg_end_form bg_end_help bg_fantasy bg_fantasy_block_complete "
            + "bg_fantasy_block_current bg_fantasy_block_longhold bg_fantasy_block_tab bg_fantasy_end "
            + "bg_fantasy_filter_off bg_fantasy_filter_on bg_fantasy_tab_bar bg_field_off_form bg_field_on_form "
            + "bg_header_grouped bg_home bg_home_end bg_home_tiles bg_inplay bg_inplay_end bg_inplay_periods "
            + "bg_inplay_proposition bg_inplay_proposition_off bg_inplay_scores bg_inplay_time bg_list_account "
            + "bg_list_account_end bg_list_dot bg_list_fantasy bg_list_fantasy_end bg_list_sport bg_list_sport_end "
            + "bg_list_sso bg_list_sso_end bg_list_transaction bg_nav_off bg_nav_on bg_proposition "
            + "bg_section_account bg_section_account_third bg_section_fantasy bg_section_inplay bg_sport "
            + "bg_sport_end bg_sport_proposition bg_sport_teamNames bg_start_form bg_start_help bg_start_message "
            + "bg_status_bar bg_title_account bg_title_fantasy bg_title_home bg_title_sport bg_transaction "
            + "bg_transaction_detail inplay_home_subheading_text inplay_summary_score_text_on lines_off_form "
            + "lines_on_form parlay_card_teams_list_bg_color text_about text_account_links text_account_sso "
            + "text_account_success text_account_support text_account_totalfunds text_account_transfer "
            + "text_action_close text_action_dropdown text_action_main text_action_message text_affirmations_form "
            + "text_bet_decrease text_bet_increase text_bet_overlay text_bet_overlay_heading "
            + "text_bet_overlay_subheading text_bet_suspend text_bottom_nav text_bottom_nav_off text_color_account "
            + "text_color_fantasy_complete text_color_fantasy_current text_color_fantasy_tab text_color_heading "
            + "text_color_transactions text_dashboard_balance_active text_dashboard_balance_null text_default "
            + "text_default_dot text_default_form text_default_help text_error_form text_fantasy_block_complete "
            + "text_fantasy_block_current text_fantasy_block_longhold text_fantasy_block_tab text_grey text_heading "
            + "text_heading_account text_heading_fantasy text_heading_inplay text_heading_sport "
            + "text_heading_transactions text_home text_inplay_periods text_inplay_proposition text_inplay_score "
            + "text_inplay_score_current text_inplay_score_period text_inplay_score_total text_inplay_time "
            + "text_inplay_total_name text_label_form text_links text_links_form text_list_eventdate "
            + "text_list_teamname text_list_transaction_detail text_playplus_balance_active "
            + "text_playplus_balance_null text_section_account text_section_fantasy text_section_inplay "
            + "text_section_sport text_sport text_sport_marketlabels text_sport_proposition text_sport_teamNames "
            + "text_start_message text_status_bar text_status_cancelled text_status_complete text_status_pending "
            + "text_subheading text_subheading_fantasy text_subheading_sport text_subheading_transactions "
            + "text_subsection_fantasy text_subsection_sport text_title_account text_title_action "
            + "text_title_fantasy text_title_sport text_title_tab_off text_transaction_detail "
            + "text_transactions_detail text_usermessage_form text_warning text_warning_configure_sso";

    static JsonObject colorScheme() {
        final JsonObject colors = new JsonObject();
        for (String key : COLOR_KEYS.split(" ")) {
            final boolean background = key.contains("bg") || key.contains("background") || key.contains("gradient")
                    || key.endsWith("_bar") || key.contains("bar_color") || key.contains("_tab_color");
            final String value;
            if (key.equals("main_color") || key.contains("accent") || key.contains("indicator") || key.startsWith("text_color_url")) {
                value = "#1E88E5";
            } else if (key.contains("_off") && !background) {
                value = "#8A96A3";
            } else if (key.contains("rejected") || key.contains("unavailable")) {
                value = "#C62828";
            } else if (key.contains("accepted") || key.contains("win_text") || key.endsWith("available")) {
                value = "#2E7D32";
            } else if (background && (key.endsWith("_on") || key.contains("_on_color") || key.contains("selected"))) {
                value = "#1565C0";
            } else if (background) {
                value = key.contains("end") ? "#1D3557" : "#14233A";
            } else if (key.contains("separator") || key.equals("lines") || key.contains("border")) {
                value = "#3C4F66";
            } else if (key.equals("text_color_account")) {
                value = "#C5CED8";
            } else if (key.contains("text") || key.contains("name") || key.contains("time") || key.contains("title")
                    || key.contains("heading") || key.contains("label") || key.contains("number") || key.equals("setting_button_color")) {
                value = "#F4F6F8";
            } else {
                value = "#1E88E5";
            }
            colors.addProperty(key, value);
        }
        return colors;
    }

    // ---------------------------------------------------------------------------------------------
    // State

    static final class Account {
        final String username;
        String password;
        final String firstName;
        final String lastName;
        final String email;
        final String playerId;
        final String accountId;
        double sportsBalance;
        double racingBalance;
        double fantasyBalance;
        double maxWager;
        double maxLoss;
        double maxDeposit;
        int maxPlayTimeMinutes;
        String selfExclusionUntil;
        String fantasyName;
        final List<Bet> bets = new ArrayList<>();
        final List<Transaction> transactions = new ArrayList<>();
        /** Bonuses given beside the free bet (giveBonus), amount by code. */
        final Map<String, Double> bonuses = new LinkedHashMap<>();

        Account(String username, String password, String firstName, String lastName, String playerId, double balance) {
            this.username = username;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = username + "@example.com";
            this.playerId = playerId;
            this.accountId = "A" + playerId;
            this.sportsBalance = balance;
            this.racingBalance = balance / 2;
            this.fantasyBalance = balance / 4;
        }
    }

    static final class Session {
        final String token;
        final Account account;
        final String system;
        long lastSeen;
        /** Keep-alive calls the session has had. */
        int keepAlives;

        Session(String token, Account account, String system) {
            this.token = token;
            this.account = account;
            this.system = system;
            this.lastSeen = System.currentTimeMillis();
        }
    }

    static final class Transaction {
        final long id;
        final long time;
        final String type;
        final double amount;
        final String method;

        Transaction(long id, String type, double amount, String method) {
            this.id = id;
            this.time = System.currentTimeMillis();
            this.type = type;
            this.amount = amount;
            this.method = method;
        }
    }

    static final class Leg {
        final Match match;
        final Odd odd;
        final double price;

        Leg(Match match, Odd odd, double price) {
            this.match = match;
            this.odd = odd;
            this.price = price;
        }
    }

    static final class Bet {
        final long ticket;
        final String module;
        final String kind;
        final double risk;
        final double win;
        final long placed = System.currentTimeMillis();
        final List<Leg> legs = new ArrayList<>();
        String description;
        String status = "PENDING";

        Bet(long ticket, String module, String kind, double risk, double win) {
            this.ticket = ticket;
            this.module = module;
            this.kind = kind;
            this.risk = risk;
            this.win = win;
        }
    }

    static final class Sport {
        final int id;
        final String name;
        final List<League> leagues = new ArrayList<>();

        Sport(int id, String name) {
            this.id = id;
            this.name = name;
        }

        String image() {
            return "icon_" + name.toLowerCase(Locale.US).replace(' ', '_') + ".png";
        }
    }

    static final class League {
        final int id;
        final String name;
        final Sport sport;
        final List<Match> matches = new ArrayList<>();

        League(int id, String name, Sport sport) {
            this.id = id;
            this.name = name;
            this.sport = sport;
        }
    }

    static final class Match {
        final int id;
        final League league;
        final String home;
        final String away;
        long start;
        final double homeStrength;
        final List<Market> markets = new ArrayList<>();
        int homeScore;
        int awayScore;

        Match(int id, League league, String home, String away, long start, double homeStrength) {
            this.id = id;
            this.league = league;
            this.home = home;
            this.away = away;
            this.start = start;
            this.homeStrength = homeStrength;
        }

        boolean live() {
            final long now = System.currentTimeMillis();
            return start <= now && !finished();
        }

        boolean finished() {
            return System.currentTimeMillis() >= start + GAME_LENGTH;
        }

        /** The event status code the feeds use: 0 scheduled, 4 active, 1 finished. */
        int status() {
            return finished() ? 1 : live() ? 4 : 0;
        }

        String name() {
            return away + " @ " + home;
        }
    }

    static final class Market {
        final int id;
        final String name;
        final int rank;
        final List<Odd> odds = new ArrayList<>();
        boolean suspended;

        Market(int id, String name, int rank) {
            this.id = id;
            this.name = name;
            this.rank = rank;
        }
    }

    static final class Odd {
        final int id;
        final Market market;
        final String name;
        final String play;
        final String points;
        final int position;
        double decimal;

        Odd(int id, Market market, String name, String play, String points, int position, double decimal) {
            this.id = id;
            this.market = market;
            this.name = name;
            this.play = play;
            this.points = points;
            this.position = position;
            this.decimal = decimal;
        }
    }

    static final class State {
        final int port;
        /**
         * With the seed fixed at 7, team strengths, the opening scores of live games and the
         * totals lines come out the same on every run, unlike a real feed's prices.
         */
        final Random random = new Random(7);
        final Map<String, Account> accounts = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final List<Sport> sports = new ArrayList<>();
        final Map<Integer, League> leagues = new LinkedHashMap<>();
        final Map<Integer, Match> matches = new LinkedHashMap<>();
        final Map<Integer, Odd> odds = new LinkedHashMap<>();
        final Map<Long, Bet> bets = new LinkedHashMap<>();
        final Map<String, Payments.Wallet> wallets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<Integer, Exchange.Offer> offers = new LinkedHashMap<>();
        /** The exchange game the app last asked the details of: the one game the hub pushes. */
        int detailsGame;
        /** Password reset tokens by user name. */
        final Map<String, String> resetTokens = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        /** Pre-registrations by lower-case email. */
        final JsonObject registrations = new JsonObject();
        final AtomicLong ids = new AtomicLong(900000);
        /** Home screen modules, in menu order; each is also switched on in the master config. */
        final Set<String> modules = new LinkedHashSet<>(List.of("sports", "inplay", "race", "fantasy", "parlay", "mioffer"));
        /** PIN and fingerprint sign-on in the master config. */
        boolean singleSignOn;
        /** Team counts whose parlay card odds are withdrawn (withdrawCardOdds). */
        final Set<Integer> withdrawnCardOdds = new LinkedHashSet<>();
        /** When the modules (and so the menu) last changed, in whole seconds. */
        long modulesChanged = System.currentTimeMillis() / 1000 * 1000;
        final Racing racing;
        final Fantasy fantasy;

        State(int port) {
            this.port = port;
            addAccount(new Account("demo", "demo1234", "Dana", "Demo", "10001", 500.00));
            addAccount(new Account("player2", "player1234", "Pat", "Player", "10002", 250.00));
            buildSports();
            racing = new Racing(this);
            fantasy = new Fantasy(this);
        }

        void addAccount(Account account) {
            accounts.put(account.username, account);
        }

        String url(String host, String path) {
            return "http://" + host + ":" + port + path;
        }

        long nextId() {
            return ids.incrementAndGet();
        }

        // -- inventory ------------------------------------------------------------------------

        private void buildSports() {
            final Object[][] catalogue = {
                    {1, "Football", new String[]{"NFL"}, new String[]{"Las Vegas Raiders", "Kansas City Chiefs", "Denver Broncos", "Los Angeles Chargers", "Buffalo Bills", "Miami Dolphins", "Dallas Cowboys", "Green Bay Packers"}},
                    {2, "Basketball", new String[]{"NBA", "NCAAB"}, new String[]{"Boston", "Denver", "Phoenix", "Golden State", "Milwaukee", "Miami", "Dallas", "Memphis"}},
                    {3, "Baseball", new String[]{"MLB"}, new String[]{"New York", "Los Angeles", "Houston", "Atlanta", "Seattle", "Toronto", "San Diego", "Chicago"}},
                    {4, "Hockey", new String[]{"NHL"}, new String[]{"Vegas Golden Knights", "Edmonton Oilers", "Colorado Avalanche", "Boston Bruins", "Toronto Maple Leafs", "New York Rangers"}},
                    {5, "Soccer", new String[]{"Premier League", "MLS"}, new String[]{"Arsenal", "Chelsea", "Liverpool", "Everton", "Brighton", "Fulham", "Brentford", "Wolves"}},
            };
            int leagueId = 100;
            int matchId = 5000;
            final long now = System.currentTimeMillis();
            for (Object[] row : catalogue) {
                final Sport sport = new Sport((Integer) row[0], (String) row[1]);
                sports.add(sport);
                final String[] teams = (String[]) row[3];
                for (String leagueName : (String[]) row[2]) {
                    final League league = new League(++leagueId, leagueName, sport);
                    sport.leagues.add(league);
                    leagues.put(league.id, league);
                    for (int i = 0; i + 1 < teams.length; i += 2) {
                        // The first game of each league is under way, so in-play has something.
                        final long start = i == 0 ? now - 45 * 60_000L : now + (i + 1) * 3 * 3600_000L;
                        final String home = leagueName.startsWith("NCAA") ? teams[i + 1] + " State" : teams[i + 1];
                        final String away = leagueName.startsWith("NCAA") ? teams[i] + " State" : teams[i];
                        final Match match = new Match(++matchId, league, home, away, start, 0.35 + random.nextDouble() * 0.3);
                        if (match.live()) {
                            match.homeScore = random.nextInt(4);
                            match.awayScore = random.nextInt(4);
                        }
                        addMarkets(match, sport.id == 5);
                        league.matches.add(match);
                        matches.put(match.id, match);
                    }
                }
            }
        }

        /**
         * Opening prices come from the match's fixed strength with a 5% margin, not from a trading
         * desk. Spread and total selections always open at 1.91.
         */
        private void addMarkets(Match match, boolean withDraw) {
            final double margin = 1.05;
            final double p = match.homeStrength;
            final Market moneyLine = new Market(match.id * 10 + 1, "Money Line", 1);
            if (withDraw) {
                final double draw = 0.26;
                addOdd(moneyLine, match.home, "5", "", 1, 1 / ((p * (1 - draw)) * margin));
                addOdd(moneyLine, "Draw", "6", "", 2, 1 / (draw * margin));
                addOdd(moneyLine, match.away, "4", "", 3, 1 / (((1 - p) * (1 - draw)) * margin));
            } else {
                addOdd(moneyLine, match.home, "5", "", 1, 1 / (p * margin));
                addOdd(moneyLine, match.away, "4", "", 2, 1 / ((1 - p) * margin));
            }
            match.markets.add(moneyLine);
            // Low-scoring sports use the usual 1.5 run/puck/goal line, the rest a line from strength.
            final String sport = match.league.sport.name;
            final double spreadPoints = withDraw || sport.equals("Hockey") || sport.equals("Baseball")
                    ? (p > 0.5 ? -1.5 : 1.5) : Math.round((0.5 - p) * 20) + 0.5;
            final Market spread = new Market(match.id * 10 + 2, "Spread", 2);
            addOdd(spread, match.home + " " + signed(spreadPoints), "1", signed(spreadPoints), 1, 1.91);
            addOdd(spread, match.away + " " + signed(-spreadPoints), "0", signed(-spreadPoints), 2, 1.91);
            match.markets.add(spread);
            final double total = withDraw ? 2.5 : 40.5 + random.nextInt(10);
            final Market totals = new Market(match.id * 10 + 3, "Total", 3);
            addOdd(totals, "Over " + total, "2", String.valueOf(total), 1, 1.91);
            addOdd(totals, "Under " + total, "3", String.valueOf(total), 2, 1.91);
            match.markets.add(totals);
        }

        private static String signed(double points) {
            return points > 0 ? "+" + points : String.valueOf(points);
        }

        private void addOdd(Market market, String name, String play, String points, int position, double decimal) {
            final Odd odd = new Odd(market.id * 10 + position, market, name, play, points, position, round2(Math.max(decimal, 1.01)));
            market.odds.add(odd);
            odds.put(odd.id, odd);
        }

        Match matchOf(Odd odd) {
            for (Match match : matches.values()) {
                if (match.markets.contains(odd.market)) {
                    return match;
                }
            }
            return null;
        }

        // -- sessions -------------------------------------------------------------------------

        Session newSession(Account account, String system) {
            final Session session = new Session(UUID.randomUUID().toString().replace("-", ""), account, system);
            sessions.put(session.token, session);
            return session;
        }

        /** The session a request names: query/form psid, sessionID, token, or session headers. */
        Session session(Request request) {
            for (String name : new String[]{"psid", "sessionID", "sessionId", "token", "X-Session"}) {
                final String token = request.param(name);
                if (token != null && sessions.containsKey(token)) {
                    final Session session = sessions.get(token);
                    session.lastSeen = System.currentTimeMillis();
                    return session;
                }
            }
            return null;
        }

        /** user:password of a Basic Authorization header (standard or URL-safe Base64). */
        static String[] basic(Request request) {
            final String header = request.header("Authorization");
            if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
                return null;
            }
            final String encoded = header.substring(6).trim();
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                try {
                    decoded = new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e2) {
                    return null;
                }
            }
            final int colon = decoded.indexOf(':');
            return colon < 0 ? null : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
        }

        Account authenticate(Request request) {
            final String[] credentials = basic(request);
            if (credentials == null) {
                return null;
            }
            final Account account = accounts.get(credentials[0]);
            return account != null && account.password.equals(credentials[1]) ? account : null;
        }

        // -- routing --------------------------------------------------------------------------

        /** A game lasts three hours; then each leg is graded on the final score and winners paid. */
        void settle() {
            final long now = System.currentTimeMillis();
            for (Bet bet : bets.values()) {
                if (!bet.status.equals("PENDING") || bet.legs.isEmpty()) {
                    continue;
                }
                boolean finished = true;
                boolean won = true;
                for (Leg leg : bet.legs) {
                    finished &= now >= leg.match.start + GAME_LENGTH;
                    won &= finished && wins(leg);
                }
                if (finished) {
                    bet.status = won ? "WIN" : "LOSE";
                    if (won) {
                        for (Account account : accounts.values()) {
                            if (account.bets.contains(bet)) {
                                account.sportsBalance = round2(account.sportsBalance + bet.risk + bet.win);
                            }
                        }
                    }
                }
            }
        }

        static boolean wins(Leg leg) {
            final JsonObject score = InPlay.score(leg.match, leg.match.start + GAME_LENGTH);
            final int home = score.get("Home").getAsInt();
            final int away = score.get("Away").getAsInt();
            final double points = leg.odd.points.isEmpty() ? 0 : Double.parseDouble(leg.odd.points.replace("+", ""));
            switch (leg.odd.play) {
                case "5": return home > away;
                case "4": return away > home;
                case "6": return home == away;
                case "1": return home + points > away;
                case "0": return away + points > home;
                case "2": return home + away > points;
                case "3": return home + away < points;
                default: return false;
            }
        }

        Response route(Request request) {
            settle();
            final String path = request.path;
            final String lower = path.toLowerCase(Locale.US);
            if (lower.endsWith(".png") || lower.endsWith(".jpg")) {
                final String name = path.substring(path.lastIndexOf('/') + 1);
                // Any .png or .jpg path, whatever its name or host, gets a generated solid-colour
                // image from placeholder, rather than stored art.
                return new Response(200, lower.endsWith(".png") ? "image/png" : "image/jpeg", placeholder(name));
            }
            if (lower.startsWith("/api/responsibility/")) {
                return InPlay.responsibility(this, request, lower.substring("/api/responsibility/".length()));
            }
            if (lower.startsWith("/signalrcore/") && lower.endsWith("/negotiate")) {
                return hub.redirect(request);
            }
            if (request.host.startsWith("inplay.")) {
                return InPlay.route(this, request);
            } else if (request.host.startsWith("racing.")) {
                return racing.route(request);
            } else if (request.host.startsWith("fantasy.")) {
                return fantasy.route(request);
            } else if (request.host.startsWith("mioffer.")) {
                return Exchange.route(this, request);
            }
            if (lower.equals("/racevideo.json")) {
                return racing.videoFeed();
            }
            if (lower.startsWith("/instdb/") && lower.endsWith(".json")) {
                return Payments.instadebitRecord(this, path.substring("/InstDb/".length(), path.length() - 5));
            }
            if (lower.startsWith("/sightline/document/") || lower.startsWith("/paynearme/order/")) {
                return Payments.page(this, request);
            }
            if (lower.startsWith("/download/topup/") && lower.endsWith(".json")) {
                return Payments.topup(this, path.substring("/download/topup/".length(), path.length() - 5));
            }
            if (lower.startsWith("/config/")) {
                return Launch.route(this, request);
            }
            if (lower.equals("/index.aspx")) {
                return Sportsbook.action(this, request);
            }
            if (lower.startsWith("/api/accounts/prereg")) {
                return Launch.register(this, request);
            }
            if (request.host.startsWith("parlay.") || lower.startsWith("/pleedata/c")) {
                return Sportsbook.parlayCards(this, request);
            }
            if (lower.startsWith("/pleedata/")) {
                return Sportsbook.inventory(this, request);
            }
            if (lower.endsWith(".aspx")) {
                return Payments.route(this, request);
            }
            return null;
        }
    }
}
