/*
 * Fetches one game's details and parses them into the caller's own Event plus a list of markets,
 * each holding odds pairs sorted within its market. fetchGameDetails formats the game id into the
 * URL and attaches a processor that passes ErrorResponse through and otherwise hands the JSON to
 * GameDetailsResponse.parse. parse first overwrites the Event's fields, then builds each Market
 * and its SelectionPairs through parseOdds. parseOdds reads game fields set earlier in the same
 * call, so that order must hold.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Selection;
import com.selmenix.exchange.odds.model.SelectionPair;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class GetGameDetailsRequest extends ExchangeRequest {
    public static RequestBuilder fetchGameDetails(final Event event) {
        String url = String.format(Endpoints.gameDetailsUrl, event.eventId);
        final RequestBuilder req = createBuilder(new GetGameDetailsRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                // The Event passed to fetchGameDetails is filled in place, so the caller's object
                // changes when the reply is parsed.
                GameDetailsResponse result = new GameDetailsResponse(event);
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class GameDetailsResponse extends ApiResponse {
        public Event game;
        public ArrayList<Market> marketGroups;

        public GameDetailsResponse(Event game) {
            this.game = game;
            this.marketGroups = new ArrayList<>();
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // Unlike the list parsers, this does not check ResponseStatus; a reply without
            // GameDetails leaves the Event as it was and marketGroups empty.
            JSONObject json = response.optJSONObject("GameDetails");
            if (json != null) {
                this.game.eventId = json.optInt("GameID", 0);
                this.game.name = json.optString("GameName");
                // The TeamA and TeamB values land in sportId and status, and their names in code
                // and label; parseOdds and PlaceOfferRequest pick between these pairs.
                this.game.sportId = json.optInt("TeamA", 0);
                this.game.status = json.optInt("TeamB", 0);
                this.game.code = json.optString("TeamAName");
                this.game.label = json.optString("TeamBName");
                this.game.startTime = DateParser.parse(json.optString("StartDate"));
                this.game.rating = (float) json.optDouble("MatchedAmount", 0f);

                JSONArray markets = json.optJSONArray("MarketGroups");
                if ((markets != null) && (markets.length() != 0)) {
                    for (int counter = 0, size = markets.length(); counter < size; counter++) {
                        JSONObject jsonMarket = markets.optJSONObject(counter);

                        Market market = new Market();
                        market.marketId = jsonMarket.optInt("MarketGroupID", 0);
                        market.name = jsonMarket.optString("MarketGroupDescription");
                        // Status fills expanded and TotalOfferAmount fills limit, giving false or
                        // 0 when absent.
                        market.expanded = jsonMarket.optBoolean("Status", false);
                        market.limit = (float) jsonMarket.optDouble("TotalOfferAmount", 0f);

                        JSONArray marketPairs = jsonMarket.optJSONArray("OddsPairList");
                        if ((marketPairs != null) && (marketPairs.length() != 0)) {
                            for (int i = 0, n = marketPairs.length(); i < n; ++i) {
                                JSONObject jsonPair = marketPairs.optJSONObject(i);

                                SelectionPair pair = new SelectionPair();
                                pair.home = parseOdds(jsonPair.optJSONObject("TeamA"));
                                pair.away = parseOdds(jsonPair.optJSONObject("TeamB"));
                                // A pair is kept only when both the TeamA and TeamB objects are
                                // present, so a one-sided entry is dropped.
                                if ((pair.home != null) && (pair.away != null)) {
                                    market.pairs.add(pair);
                                }
                            }
                        }

                        // Sorting happens after parseOdds has applied the -110 fallback, so the
                        // comparator sees the substituted odds.
                        Collections.sort(market.pairs, (a, b) -> compareOdds(a, b));
                        this.marketGroups.add(market);
                    }
                }
            }
        }

        // Orders pairs by market value, then by odds
        private static int compareOdds(SelectionPair a, SelectionPair b) {
            // Only the home side is compared; away values never affect the order.
            int result = CoreUtils.compareStringsNullSafe(a.home.details, b.home.details);
            if (result == 0) {
                result = CoreUtils.compareInts(a.home.order, b.home.order);
            }
            return result;
        }

        private Selection parseOdds(JSONObject json) {
            if (json == null) {
                return null;
            }

            Selection selection = new Selection();

            selection.selectionId = json.optInt("ID", 0);
            // The null default keeps a missing MarketValue as null rather than an empty string, so
            // compareOdds uses a null-safe comparison.
            selection.details = json.optString("MarketValue", null);
            // BigDecimal accepts decimal text, and intValue drops the fraction, for example
            // "-110.0" becomes -110. Missing or empty text gives 0, and non-numeric text throws.
            String americanOdds = json.isNull("AmericanOdds") ? "" : json.optString("AmericanOdds");
            selection.order = americanOdds.isEmpty() ? 0 : new BigDecimal(americanOdds).intValue();
            selection.price = (float) json.optDouble("TotalAmount", 0f);
            selection.status = json.optInt("OfferTeam", 0);
            // sortIndex holds the MarketGroupID and odds holds UnmatchedAmount, both 0 when
            // absent.
            selection.sortIndex = json.optInt("MarketGroupID", 0);
            selection.odds = (float) json.optDouble("UnmatchedAmount", 0f);
            selection.name = json.optString("OddsName");
            selection.description = json.optString("OddsSecondaryName");

            selection.eventId = this.game.eventId;
            // suspended is true when OfferTeam equals the game's TeamB value. For example, TeamA
            // 11, TeamB 12 and OfferTeam 12 give true, with code set to TeamBName, while OfferTeam
            // 11 gives false and TeamAName.
            selection.suspended = this.game.status == selection.status;
            selection.code = selection.suspended ? this.game.label : this.game.code;

            // Fall back to -110 when no odds are set
            if (selection.order == 0) {
                // Odds text of "0", or a fraction that truncates to 0 such as "0.5", also ends up
                // here.
                selection.order = -110;
            }

            return selection;
        }
    }
}
