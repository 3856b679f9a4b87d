// Stand-in for the exchange host (mioffer.selmenix.test, the master config's mioffer_url): sports,
// leagues and games of the inventory, and player-to-player offers that match when an opposite offer
// at the mirrored odds exists; stakes come from and go back to the sports balance. Part of the
// stand-in server (StandInServer).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.StandInServer.Account;
import static server.StandInServer.Match;
import static server.StandInServer.Request;
import static server.StandInServer.Response;
import static server.StandInServer.State;
import static server.StandInServer.arr;
import static server.StandInServer.isoDate;
import static server.StandInServer.obj;
import static server.StandInServer.round2;

final class Exchange {

    static final class Offer {
        final int id;
        final Account account;
        final Match game;
        final int marketGroup;
        final int team;
        int americanOdds;
        double stake;
        String marketValue;
        Offer matchedWith;
        boolean cancelled;
        final long created = System.currentTimeMillis();
        long modified = created;

        Offer(int id, Account account, Match game, int marketGroup, int team, int americanOdds, double stake, String marketValue) {
            this.id = id;
            this.account = account;
            this.game = game;
            this.marketGroup = marketGroup;
            this.team = team;
            this.americanOdds = americanOdds;
            this.stake = stake;
            this.marketValue = marketValue;
        }

        double winnings() {
            return round2(americanOdds > 0 ? stake * americanOdds / 100.0 : stake * 100.0 / -americanOdds);
        }
    }

    private static final String[] MARKET_GROUPS = {"", "Money Line", "Spread", "Total"};
    private static final int TOTAL = 3;

    private Exchange() {
    }

    static Response route(State state, Request request) {
        final Map<Integer, Offer> offers = state.offers;
        final String call = request.path.substring(request.path.lastIndexOf('/') + 1).toLowerCase(Locale.US);
        switch (call) {
            case "api_getallsports": {
                final List<JsonObject> sports = new ArrayList<>();
                for (StandInServer.Sport sport : state.sports) {
                    sports.add(obj("SportID", sport.id, "SportName", sport.name, "Icon", sport.image()));
                }
                return ok(obj("Sports", arr(sports)));
            }
            case "api_getallleaguesbysport": {
                final List<JsonObject> leagues = new ArrayList<>();
                for (StandInServer.Sport sport : state.sports) {
                    if (sport.id == (int) request.number("SportID", -1)) {
                        for (StandInServer.League league : sport.leagues) {
                            leagues.add(obj("LeagueID", league.id, "LeagueName", league.name, "Abbriviation", league.name));
                        }
                    }
                }
                return ok(obj("Leagues", arr(leagues)));
            }
            case "api_getallgamesbyleague": {
                final List<JsonObject> games = new ArrayList<>();
                final StandInServer.League league = state.leagues.get((int) request.number("LeagueID", -1));
                if (league != null) {
                    for (Match game : league.matches) {
                        games.add(gameJson(game, offers, false));
                    }
                }
                return ok(obj("Games", arr(games)));
            }
            case "api_getgamedetails": {
                state.detailsGame = (int) request.number("GameID", -1);
                final Match game = state.matches.get(state.detailsGame);
                return game == null ? fail("No such game") : ok(obj("GameDetails", gameJson(game, offers, true)));
            }
            case "api_getallactivemarketgroups":
                return ok(obj("MarketGroups", arr(List.of(obj("MarketGroupID", 1, "MarketGroupDescription", MARKET_GROUPS[1]),
                        obj("MarketGroupID", 2, "MarketGroupDescription", MARKET_GROUPS[2]),
                        obj("MarketGroupID", TOTAL, "MarketGroupDescription", MARKET_GROUPS[TOTAL])))));
            case "api_addoffer":
                return add(state, request, offers);
            case "api_updateoffer":
            case "api_canceloffer":
                return change(state, request, offers, call.equals("api_canceloffer"));
            case "api_getallunmatchedoffers":
                return list(state, request, offers, "UnMatchedOffers", o -> o.matchedWith == null && !o.cancelled && !o.game.live());
            case "api_getallmatchedoffers":
                return list(state, request, offers, "MatchedOffers", o -> o.matchedWith != null);
            case "api_getallpendingoffers":
                return list(state, request, offers, "PendingOffers", o -> !o.cancelled && !o.game.live());
            case "api_getallhistoryoffers":
                return list(state, request, offers, "HistoryOffers", o -> o.cancelled || o.game.live());
            default:
                return null;
        }
    }

    private static Response ok(JsonObject body) {
        body.addProperty("ResponseStatus", 0);
        body.addProperty("Message", "");
        return Response.json(body);
    }

    private static Response fail(String message) {
        return Response.json(obj("ResponseStatus", 1, "Message", message));
    }

    private static Account player(State state, Request request) {
        final String id = request.param("playerID");
        for (Account account : state.accounts.values()) {
            if (account.accountId.equals(id) || account.playerId.equals(id)) {
                return account;
            }
        }
        return null;
    }

    static JsonObject gameJson(Match game, Map<Integer, Offer> offers, boolean details) {
        double matched = 0;
        for (Offer offer : offers.values()) {
            matched += offer.game == game && offer.matchedWith != null ? offer.stake : 0;
        }
        final JsonObject json = obj("GameID", game.id, "GameName", game.name(), "TeamA", teamId(game, 1), "TeamB", teamId(game, 2),
                "TeamAName", game.away, "TeamBName", game.home, "StartDate", isoDate(game.start), "MatchedAmount", round2(matched));
        if (details) {
            final List<JsonObject> groups = new ArrayList<>();
            for (int group = 1; group < MARKET_GROUPS.length; group++) {
                final StandInServer.Market market = game.markets.get(group - 1);
                // Side 1's odd: the line's second (the away team's in a two-way line), or a total's Over (its first).
                final StandInServer.Odd line = market.odds.get(group == TOTAL ? 0 : 1);
                final String value = group == 1 ? "" : line.points;
                double total = 0;
                final List<JsonObject> pairs = new ArrayList<>();
                // One pair of prices from the line, plus one per unmatched offer waiting for a taker.
                final int lineOdds = Integer.parseInt(StandInServer.americanOf(line.decimal).replace("+", ""));
                pairs.add(obj("TeamA", side(1, group, lineOdds, value, 0, game), "TeamB", side(2, group, -lineOdds, mirror(group, value), 0, game)));
                for (Offer offer : offers.values()) {
                    if (offer.game == game && offer.marketGroup == group && offer.matchedWith == null && !offer.cancelled) {
                        total += offer.stake;
                        final JsonObject own = side(offer.team, group, offer.americanOdds, offer.marketValue, offer.stake, game);
                        final JsonObject taker = side(3 - offer.team, group, -offer.americanOdds, mirror(group, offer.marketValue), offer.winnings(), game);
                        pairs.add(offer.team == 1 ? obj("TeamA", own, "TeamB", taker) : obj("TeamA", taker, "TeamB", own));
                    }
                }
                groups.add(obj("MarketGroupID", group, "MarketGroupDescription", MARKET_GROUPS[group], "Status", true,
                        "TotalOfferAmount", round2(total), "OddsPairList", arr(pairs)));
            }
            json.add("MarketGroups", arr(groups));
        }
        return json;
    }

    /** A team's id: side 1 (TeamA, the away team) or 2 (TeamB, the home team) of a game. */
    private static int teamId(Match game, int side) {
        return game.id * 2 - 2 + side;
    }

    /** The other side's market value: a spread's "-2.5" for "+2.5", and back; a total's points are both sides'. */
    private static String mirror(int group, String value) {
        return value.isEmpty() || group == TOTAL ? value : value.startsWith("-") ? "+" + value.substring(1) : "-" + value.replace("+", "");
    }

    /** A side's name: the away (1) or home (2) team, or a total's Over (1) or Under (2). */
    private static String sideName(Match game, int group, int team) {
        return group == TOTAL ? (team == 1 ? "Over" : "Under") : team == 1 ? game.away : game.home;
    }

    /** The market value the app sends; it writes "null" for a market without one. */
    private static String marketValue(Request request, String otherwise) {
        final String value = request.param("marketValue");
        return value == null ? otherwise : value.equals("null") ? "" : value;
    }

    /**
     * One side of a pair. A cell shows the market value (a spread's or a total's points) where there is
     * one, else the odds, under the side's secondary name, which the stand-in's sides have none of.
     */
    private static JsonObject side(int team, int group, int odds, String value, double amount, Match game) {
        return obj("ID", game.id * 100 + group * 10 + team, "MarketValue", value, "AmericanOdds", String.valueOf(odds),
                "TotalAmount", round2(amount), "OfferTeam", teamId(game, team), "MarketGroupID", group, "UnmatchedAmount", round2(amount),
                "OddsName", sideName(game, group, team));
    }

    private static Response add(State state, Request request, Map<Integer, Offer> offers) {
        final Account account = player(state, request);
        if (account == null) {
            return fail("Log in to make an offer");
        }
        final Match game = state.matches.get((int) request.number("gameID", -1));
        final int odds = (int) request.number("americanOdds", 0);
        final double stake = round2(request.number("stake", 0));
        // The app sends the team's id (the game's TeamA or TeamB); offers keep the side, 1 or 2.
        final int teamId = (int) request.number("offerTeam", 0);
        final int team = game == null ? 0 : teamId == teamId(game, 1) ? 1 : teamId == teamId(game, 2) ? 2 : 0;
        final int group = (int) request.number("marketGroupID", 1);
        if (game == null || game.live()) {
            return fail("This game is no longer open for offers");
        }
        if (odds == 0 || Math.abs(odds) < 100 || stake <= 0 || team < 1 || team > 2) {
            return fail("The offer needs odds, a stake and a team");
        }
        if (stake > account.sportsBalance) {
            return fail("Insufficient funds");
        }
        account.sportsBalance = round2(account.sportsBalance - stake);
        final Offer offer = new Offer((int) state.nextId(), account, game, group, team, odds, stake,
                marketValue(request, ""));
        for (Offer other : offers.values()) {
            if (other.game == game && other.marketGroup == group && other.team != team && other.matchedWith == null && !other.cancelled
                    && other.account != account && (other.americanOdds == -odds || Math.abs(other.americanOdds) == 100 && Math.abs(odds) == 100)) {
                other.matchedWith = offer;
                offer.matchedWith = other;
                other.modified = System.currentTimeMillis();
                break;
            }
        }
        offers.put(offer.id, offer);
        return ok(obj("OfferDetails", obj("offer", obj("OfferID", offer.id, "Matched", offer.matchedWith != null))));
    }

    private static Response change(State state, Request request, Map<Integer, Offer> offers, boolean cancel) {
        final Offer offer = offers.get((int) request.number("offerID", -1));
        if (offer == null || offer.cancelled) {
            return fail("No such offer");
        }
        if (offer.matchedWith != null) {
            return fail("A matched offer can't be changed");
        }
        if (cancel) {
            offer.cancelled = true;
            offer.account.sportsBalance = round2(offer.account.sportsBalance + offer.stake);
        } else {
            final double stake = round2(request.number("stake", offer.stake));
            if (stake <= 0 || stake - offer.stake > offer.account.sportsBalance) {
                return fail("Insufficient funds");
            }
            offer.account.sportsBalance = round2(offer.account.sportsBalance - (stake - offer.stake));
            offer.stake = stake;
            offer.americanOdds = (int) request.number("americanOdds", offer.americanOdds);
            offer.marketValue = marketValue(request, offer.marketValue);
        }
        offer.modified = System.currentTimeMillis();
        return ok(obj("OfferDetails", obj("offer", obj("OfferID", offer.id))));
    }

    private static Response list(State state, Request request, Map<Integer, Offer> offers, String key, java.util.function.Predicate<Offer> filter) {
        final Account account = player(state, request);
        final List<JsonObject> list = new ArrayList<>();
        for (Offer offer : offers.values()) {
            if (offer.account == account && filter.test(offer)) {
                list.add(0, obj("OfferID", offer.id, "PlayerID", account.accountId, "username", account.username,
                        "MarketGroupID", offer.marketGroup, "MarketGroupDescription", MARKET_GROUPS[offer.marketGroup],
                        "MarketValue", offer.marketValue, "AmericanOdds", offer.americanOdds,
                        "OfferTeamID", teamId(offer.game, offer.team),
                        "OfferTeam", sideName(offer.game, offer.marketGroup, offer.team),
                        "CreatedDate", isoDate(offer.created), "ModifiedDate", isoDate(offer.modified),
                        "Stake", offer.stake, "Winnings", offer.winnings(),
                        "OfferOutput", offer.cancelled ? "Cancelled" : offer.matchedWith != null ? "Matched" : "Unmatched",
                        "GameID", offer.game.id, "GameName", offer.game.name(), "StartDate", isoDate(offer.game.start),
                        "SportID", offer.game.league.sport.id, "SportName", offer.game.league.sport.name,
                        "LeagueID", offer.game.league.id, "LeagueName", offer.game.league.name));
            }
        }
        return ok(obj(key, arr(list)));
    }
}
