// Stand-in for the racing host (racing.selmenix.test, the master config's racing_url): sessions,
// the racing account (balance, credentials), venue types, tracks, race cards whose status follows
// the clock (with their exotic pools' probable payoffs), bet types, the track lookup table and
// wagers. Part of the stand-in server (StandInServer); answers come from its state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Request;
import static server.StandInServer.Response;
import static server.StandInServer.Session;
import static server.StandInServer.State;
import static server.StandInServer.arr;
import static server.StandInServer.isoDate;
import static server.StandInServer.money;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class Racing {

    static final String[][] TYPES = {
            {"Thoroughbred", "T", "Thoroughbred racing"},
            {"Harness", "H", "Harness racing"},
            {"Greyhound", "G", "Greyhound racing"},
    };
    static final String[][] TRACKS = {
            {"T", "SAR", "Saratoga", "Fast", "Sunny"},
            {"T", "DMR", "Del Mar", "Firm", "Clear"},
            {"H", "MEA", "Meadowlands", "Good", "Cloudy"},
            {"G", "SOU", "Southland", "Fast", "Rain"},
    };
    private static final String[] NAMES = {"Silver Arrow", "Desert Wind", "Lucky Strike", "Night Owl", "Blue Comet",
            "Golden Gate", "Iron Will", "Quiet Storm"};
    /** A meeting of two types: Saratoga's card ends with two quarter horse races. */
    private static final String[] MIXED = {"SAR", "QuarterHorse"};
    /** Races at each track: one every 20 minutes from the server start. */
    private static final int RACES = 8;
    private static final long INTERVAL = 20 * 60_000L;

    private final State state;
    private final long firstPost = System.currentTimeMillis() - 30 * 60_000L;
    private final Map<Long, JsonObject> wagers = new LinkedHashMap<>();

    Racing(State state) {
        this.state = state;
    }

    List<String> assetNames() {
        final List<String> names = new ArrayList<>();
        for (String[] type : TYPES) {
            names.add(String.format("race_venue_%s.jpg", type[0]).toLowerCase(Locale.US));
        }
        for (String[] track : TRACKS) {
            names.add("icon_weather_" + track[4].toLowerCase(Locale.US) + ".png");
        }
        for (String[] type : TYPES) {
            for (int i = 1; i <= 8; i++) {
                names.add("runner_number_" + type[0].toLowerCase(Locale.US) + "_" + i + ".png");
            }
        }
        for (int i = 1; i <= RACES; i++) {
            for (String kind : new String[]{"thor_quarter", "harness_racing", "greyhound", "mixed"}) {
                names.add("colours_" + kind + "_" + i + ".png");
            }
        }
        return names;
    }

    Response route(Request request) {
        final String path = request.path.replaceAll("/+$", "");
        final String lower = path.toLowerCase(Locale.US);
        if (lower.equals("/api/sessions")) {
            return InPlay.sessions(state, request, "LVDC");
        }
        if (lower.equals("/api/accounts")) {
            return account(request);
        }
        if (lower.equals("/api/accounts/logincredentials")) {
            return credentials(request);
        }
        if (lower.equals("/api/lookup")) {
            final List<Object> rows = new ArrayList<>();
            // venue number (NvID, its place in TRACKS from 1) to name, as the wallet's history reads it
            for (int i = 0; i < TRACKS.length; i++) {
                rows.add(arr(List.of(String.valueOf(i + 1), TRACKS[i][2])));
            }
            return Response.json(obj("Name", request.param("table"), "ExpiresUTC", isoDate(System.currentTimeMillis() + 86_400_000L), "Table", arr(rows)));
        }
        if (lower.startsWith("/api/venues/")) {
            final String type = typeCode(path.substring("/api/Venues/".length()));
            final List<JsonObject> venues = new ArrayList<>();
            for (String[] track : TRACKS) {
                if (track[0].equals(type)) {
                    venues.add(trackJson(track));
                }
            }
            return Response.json(obj("Venues", arr(venues)));
        }
        if (lower.startsWith("/api/events")) {
            return events(request, path.substring("/api/Events".length()).replaceAll("^/+", ""));
        }
        if (lower.startsWith("/api/wagers")) {
            return wagers(request);
        }
        return null;
    }

    private static String typeCode(String name) {
        for (String[] type : TYPES) {
            if (type[0].equalsIgnoreCase(name) || type[1].equalsIgnoreCase(name)) {
                return type[1];
            }
        }
        return name;
    }

    private Session session(Request request) {
        return state.session(request);
    }

    private Response account(Request request) {
        final Session session = session(request);
        if (session == null) {
            return Response.json(obj("Message", "ERR_SEC_NO_SESSION", "Status", "ERR_SEC_NO_SESSION"));
        }
        final Account account = session.account;
        return Response.json(obj("Message", "", "Status", "SUCCESS", "Detail", obj("Balance", money(account.racingBalance),
                "AccountID", account.accountId, "Name", account.firstName + " " + account.lastName, "Currency", "USD")));
    }

    private Response credentials(Request request) {
        final Session session = session(request);
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "Message", "ERR_SEC_NO_SESSION"));
        }
        final JsonObject body = request.json();
        final String old = body.has("OldPassword") ? body.get("OldPassword").getAsString() : null;
        final String pin = body.has("PIN") ? body.get("PIN").getAsString() : null;
        if (old == null || !old.equals(session.account.password)) {
            return Response.json(obj("Status", "FAILURE", "Message", "The current password is not correct", "ErrorMessage", "The current password is not correct"));
        }
        if (pin == null || pin.length() < 4) {
            return Response.json(obj("Status", "FAILURE", "Message", "The new PIN must have at least 4 digits", "ErrorMessage", "The new PIN must have at least 4 digits"));
        }
        session.account.password = pin;
        return Response.json(obj("Status", "SUCCESS", "Message", ""));
    }

    // -- race cards -------------------------------------------------------------------------------

    private JsonObject trackJson(String[] track) {
        // the track's video: that of its race now running or next to run
        int race = 1;
        while (race < RACES && System.currentTimeMillis() >= post(track, race) + 5 * 60_000L) {
            race++;
        }
        return obj("Code", track[1], "Name", track[2], "Condition", track[3], "Weather", track[4],
                "LastUpdated", isoDate(firstPost), "ReplayStreamsAvailable", false, "Streams", streams(track, race));
    }

    /**
     * A race's live video, in the formats the clients play (an RTSP address for "Mobile", HLS for
     * "iOS"), shown from ten minutes before the post until the race ends.
     */
    private JsonArray streams(String[] track, int race) {
        final long post = post(track, race);
        final List<JsonObject> streams = new ArrayList<>();
        final String id = track[1] + "-" + race;
        for (String[] format : new String[][]{{"Mobile", "rtsp://" + StandInServer.RACING_HOST + "/live/" + id + ".sdp"},
                {"iOS", state.url(StandInServer.RACING_HOST, "/live/" + id + ".m3u8")}}) {
            streams.add(obj("Type", "Video", "Format", format[0], "Live", true, "URL", format[1],
                    "DisplayFrom", isoDate(post - 10 * 60_000L), "DisplayTo", isoDate(post + 5 * 60_000L)));
        }
        return arr(streams);
    }

    private String[] track(String code) {
        for (String[] track : TRACKS) {
            if (track[1].equalsIgnoreCase(code)) {
                return track;
            }
        }
        return null;
    }

    private long post(String[] track, int race) {
        final int offset = java.util.Arrays.asList(TRACKS).indexOf(track);
        return firstPost + (race - 1) * INTERVAL + offset * 5 * 60_000L;
    }

    /** Scheduled until post time, then running for five minutes, then finished with results. */
    private JsonObject raceJson(String[] track, int race) {
        final long post = post(track, race);
        final long now = System.currentTimeMillis();
        final int status = now < post ? 0 : now < post + 5 * 60_000L ? 4 : 1;
        final String id = track[1] + "-" + race;
        final java.util.Random random = new java.util.Random(id.hashCode());
        final int field = 6 + random.nextInt(3);
        final List<JsonObject> runners = new ArrayList<>();
        final double[] chances = new double[field];
        for (int i = 1; i <= field; i++) {
            final int num = 1 + random.nextInt(15);
            chances[i - 1] = 1.0 / (num + 1);
            final String name = NAMES[(i + race) % NAMES.length] + (i > NAMES.length ? " II" : "");
            runners.add(obj(
                    "Code", String.valueOf(i),
                    "SelmenixID", id + "-" + i,
                    "LastUpdated", name,
                    "Scratched", false,
                    "BettingInterest", i,
                    "ClaimPrice", "",
                    "OddsAreSP", false,
                    "StartingPosition", i,
                    "FinishPosition", status == 1 ? 1 + (i * 3 + race) % field : 0,
                    "Athlete", obj("Code", String.valueOf(i), "SelmenixID", id + "-A" + i, "Name", name, "ShortName", name,
                            "Scratched", false, "Weight", String.valueOf(118 + i), "LastUpdated", isoDate(post - INTERVAL)),
                    "Ride", obj("Age", String.valueOf(3 + i % 4), "Code", "J" + i, "Medication", "L", "Name", "Rider " + i,
                            "Number", String.valueOf(i), "SaddleCloth", String.valueOf(i), "Trainer", "Trainer " + (i % 4 + 1), "Type", "Jockey"),
                    "Odds", obj("American", num * 100, "Denom", 1, "European", num + 1, "Num", num)));
        }
        final List<JsonObject> pools = new ArrayList<>();
        for (String[] pool : new String[][]{{"WIN", "Win"}, {"PLC", "Place"}, {"SHW", "Show"}, {"EXA", "Exacta"}, {"TRI", "Trifecta"}}) {
            pools.add(obj("Code", pool[0], "Amount", 1000 + random.nextInt(9000), "BetEnabled", status == 0, "CarryOver", 0,
                    "MinBet", 2, "MaxBet", 1000, "LastUpdated", isoDate(now), "BetTypes", arr(List.of(pool[0])),
                    "MultiEventLegs", 1, "Payoffs", arr(status == 1 ? List.of() : probables(pool[0], chances))));
        }
        return obj(
                "SelmenixID", id,
                "Code", String.valueOf(race),
                "Name", track[2] + " Race " + race,
                "Description", field + " runners, 6 furlongs",
                "League", track[0],
                "Type", track[1].equals(MIXED[0]) && race > RACES - 2 ? MIXED[1] : typeName(track[0]),
                "RaceType", "Allowance",
                "SurfaceType", "Dirt",
                "Purse", 20000 + race * 5000,
                "RaceNum", race,
                "ScheduledStart", isoDate(post),
                "BettingStart", isoDate(post - 2 * INTERVAL),
                "BettingClose", isoDate(post),
                "LastUpdated", isoDate(now),
                "Status", status,
                "Venue", trackJson(track),
                "Runners", arr(runners),
                "Streams", streams(track, race),
                "Pools", arr(pools));
    }

    /**
     * The probable payoffs of an exacta or trifecta pool for a $2 ticket (none for a single runner's
     * pool): one row per runner first, one figure per runner second, none for the runner with
     * itself. Bettors back each runner as its odds give its chance to win (num/1: one in num + 1,
     * shared out to sum to one) and order the places as Harville does: j second after
     * i first has j's chance among the runners left. A combination pays the pool less the takeout
     * over the money on it, that is 2 * (1 - takeout) / its chance; a trifecta's pair pays what
     * its trifectas pay on average over the runner third.
     */
    private static List<JsonObject> probables(String pool, double[] chances) {
        if (!pool.equals("EXA") && !pool.equals("TRI")) {
            return List.of();
        }
        final double takeout = pool.equals("EXA") ? 0.19 : 0.25;
        double total = 0;
        for (double chance : chances) {
            total += chance;
        }
        final double[] win = new double[chances.length];
        for (int i = 0; i < win.length; i++) {
            win[i] = chances[i] / total;
        }
        final List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < win.length; i++) {
            final List<Object> combos = new ArrayList<>();
            for (int j = 0; j < win.length; j++) {
                if (i == j) {
                    combos.add(null);
                    continue;
                }
                final double pair = win[i] * win[j] / (1 - win[i]);
                double payoff = 2 * (1 - takeout) / pair;
                if (pool.equals("TRI")) {
                    payoff = 0;
                    for (int k = 0; k < win.length; k++) {
                        if (k != i && k != j) {
                            final double third = win[k] / (1 - win[i] - win[j]);
                            payoff += third * 2 * (1 - takeout) / (pair * third);
                        }
                    }
                }
                combos.add(round2(payoff));
            }
            rows.add(obj("Runner", i + 1, "Combos", arr(combos)));
        }
        return List.of(obj("PayBasis", 2, "Matrix", arr(rows)));
    }

    /** The probable payoff that a race's pool shows for first and second, as its race card sends it. */
    double probablePayoff(String race, String pool, int first, int second) {
        final String[] id = race.split("-");
        for (JsonElement raw : raceJson(track(id[0]), Integer.parseInt(id[1])).getAsJsonArray("Pools")) {
            if (raw.getAsJsonObject().get("Code").getAsString().equals(pool)) {
                final JsonObject payoff = raw.getAsJsonObject().getAsJsonArray("Payoffs").get(0).getAsJsonObject();
                return payoff.getAsJsonArray("Matrix").get(first - 1).getAsJsonObject().getAsJsonArray("Combos").get(second - 1).getAsDouble();
            }
        }
        throw new IllegalArgumentException("no pool " + pool + " in race " + race);
    }

    private static String typeName(String code) {
        for (String[] type : TYPES) {
            if (type[1].equals(code)) {
                return type[0];
            }
        }
        return code;
    }

    private Response events(Request request, String rest) {
        if (rest.isEmpty()) {
            final List<JsonObject> types = new ArrayList<>();
            for (String[] type : TYPES) {
                int count = 0;
                for (String[] track : TRACKS) {
                    count += track[0].equals(type[1]) ? 1 : 0;
                }
                types.add(obj("Type", type[0], "ShortName", type[1], "LongName", type[2], "Leagues", String.valueOf(count),
                        "NextStage", "api/Venues/" + type[0]));
            }
            return Response.json(obj("Types", arr(types)));
        }
        final String[] parts = rest.split("/");
        // {track}-{race}[/updates | /BetTypes]: one race
        if (parts[0].contains("-")) {
            final String[] id = parts[0].split("-");
            final String[] track = track(id[0]);
            int race;
            try {
                race = Integer.parseInt(id[1]);
            } catch (NumberFormatException e) {
                race = 0;
            }
            if (track == null || race < 1 || race > RACES) {
                return Response.json(404, obj("Message", "No such race"));
            }
            if (parts.length > 1 && parts[1].equalsIgnoreCase("BetTypes")) {
                final List<JsonObject> types = new ArrayList<>();
                for (String[] type : new String[][]{{"WIN", "Win"}, {"PLC", "Place"}, {"SHW", "Show"}, {"EXA", "Exacta"}, {"TRI", "Trifecta"}}) {
                    types.add(obj("Code", type[0], "Name", type[1], "MinBet", 2, "MaxBet", 1000, "MinAmountOnly", false,
                            "MultipleOf50", false, "MultipleOfMin", false, "PennyBetting", false, "SpecMinAmount", 1,
                            "SpecMinComboAmount", 1, "SpecMinComboNo", 1, "BetCostValue", 1));
                }
                return Response.json(obj("Types", arr(types)));
            }
            return Response.json(obj("Event", raceJson(track, race)));
        }
        // {type}[/{track}]: the races of a track, or the next races of every track of the type
        final String type = typeCode(parts[0]);
        final List<JsonObject> events = new ArrayList<>();
        final long now = System.currentTimeMillis();
        final int max = (int) request.number("max", 100);
        for (String[] track : TRACKS) {
            if (!track[0].equals(type) || parts.length > 1 && !track[1].equalsIgnoreCase(parts[1])) {
                continue;
            }
            for (int race = 1; race <= RACES; race++) {
                if (parts.length > 1 || post(track, race) >= now && events.size() < max) {
                    events.add(raceJson(track, race));
                }
            }
        }
        return Response.json(obj("Events", arr(events)));
    }

    /** The fixed video feed (www.videofeed.example/racevideo.json): the next race of each track. */
    Response videoFeed() {
        final List<JsonObject> events = new ArrayList<>();
        final long now = System.currentTimeMillis();
        for (String[] track : TRACKS) {
            for (int race = 1; race <= RACES; race++) {
                if (post(track, race) >= now) {
                    events.add(raceJson(track, race));
                    break;
                }
            }
        }
        return Response.json(obj("Events", arr(events)));
    }

    // -- wagers -----------------------------------------------------------------------------------

    /** The wagers placed, oldest first, each as "BetType Runners Cost: track-race". */
    List<String> wagerLines() {
        final List<String> lines = new ArrayList<>();
        for (JsonObject wager : wagers.values()) {
            lines.add(wager.get("BetType").getAsString() + " " + wager.get("Runners").getAsString() + " "
                    + money(wager.get("Cost").getAsDouble()) + ": " + wager.get("NvId").getAsString() + "-" + wager.get("Race").getAsString());
        }
        return lines;
    }

    /** The wagers on a race ("SAR-2") lost: each is resolved, paying nothing. */
    void loseRace(String race) {
        for (JsonObject wager : wagers.values()) {
            if ((wager.get("NvId").getAsString() + "-" + wager.get("Race").getAsString()).equals(race)) {
                wager.addProperty("Resolved", isoDate(System.currentTimeMillis()));
            }
        }
    }

    /** POST api/Wagers/{session}: {$type, BetType, Runners, Cost, Race...}; GET lists them. */
    private Response wagers(Request request) {
        Session session = session(request);
        final String[] parts = request.path.split("/");
        if (session == null && parts.length > 3) {
            session = state.sessions.get(parts[3]);
        }
        if (session == null) {
            return Response.json(obj("Status", "ERR_SEC_NO_SESSION", "Message", "ERR_SEC_NO_SESSION"));
        }
        final Account account = session.account;
        if (request.method.equals("POST")) {
            final JsonObject body = request.json();
            final double cost = round2(body.has("Cost") ? body.get("Cost").getAsDouble() : body.has("Stake") ? body.get("Stake").getAsDouble() : 0);
            if (cost <= 0) {
                return Response.json(obj("Status", "FAILURE", "Message", "Enter a wager amount"));
            }
            if (cost > account.racingBalance) {
                return Response.json(obj("Status", "FAILURE", "Message", "Insufficient funds: your balance is " + money(account.racingBalance)));
            }
            account.racingBalance = round2(account.racingBalance - cost);
            final long id = state.nextId();
            body.addProperty("Code", String.valueOf(id));
            body.addProperty("TransactionTime", isoDate(System.currentTimeMillis()));
            body.addProperty("Status", "Open");
            body.addProperty("Cost", cost);
            wagers.put(id, body);
            return Response.json(obj("Status", "SUCCESS", "Message", "Wager " + id + " accepted", "Code", String.valueOf(id)));
        }
        final List<JsonObject> list = new ArrayList<>();
        for (JsonObject wager : wagers.values()) {
            list.add(0, wager);
        }
        if (request.param("from") != null) {
            // The account history as the wallet reads it: Original.transField, each wager a sale
            // (sellDef) with amounts in cents, its track by venue number, its event and its race;
            // a resolved wager's resolve (ticketResolveDef) comes before its sale.
            final List<JsonObject> history = new ArrayList<>();
            for (JsonObject wager : list) {
                int venue = 0;
                while (venue < TRACKS.length - 1 && !TRACKS[venue][1].equals(wager.get("NvId").getAsString())) {
                    venue++;
                }
                if (wager.has("Resolved")) {
                    history.add(obj("timeField", wager.get("Resolved"), "tfaField", wager.get("Code"), "itemField", obj(
                            "$type", "Selmenix.Gaming.Relay.Providers.AWIS.ticketResolveDef, LVDCRelay", "sellTfaField", wager.get("Code"),
                            "betTypeField", wager.has("BetType") ? wager.get("BetType") : "WIN", "runnersField", wager.get("Runners"),
                            "costField", Math.round(wager.get("Cost").getAsDouble() * 100), "betAmtField", Math.round(wager.get("Stake").getAsDouble() * 100),
                            "dividendField", 0, "refundField", 0, "eventField", wager.get("SelmenixEventID"), "meetField", wager.get("Race"),
                            "nvIDField", venue + 1)));
                }
                history.add(obj("timeField", wager.get("TransactionTime"), "tfaField", wager.get("Code"), "itemField", obj(
                        "$type", "Selmenix.Gaming.Relay.Providers.AWIS.sellDef, LVDCRelay", "sellTfaField", wager.get("Code"),
                        "betTypeField", wager.has("BetType") ? wager.get("BetType") : "WIN", "runnersField", wager.get("Runners"),
                        "costField", Math.round(wager.get("Cost").getAsDouble() * 100), "amtField", Math.round(wager.get("Stake").getAsDouble() * 100),
                        "eventField", wager.get("SelmenixEventID"), "meetField", wager.get("Race"), "nvIDField", venue + 1)));
            }
            return Response.json(obj("Original", obj("transField", arr(history)), "NextPageToken", ""));
        }
        return Response.json(obj("Wagers", arr(list)));
    }
}
