/*
 * Fetches the current account's pending offers and builds one Outcome per JSON entry, each with
 * its own Market. buildRequest formats the SportsPrefs account id into the URL when it is called.
 * The attached processor returns ErrorResponse as is and otherwise runs
 * PendingOffersResponse.parse, which reads entries only when ResponseStatus is 0 and keeps their
 * array order.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Outcome;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class GetPendingOffersRequest extends ExchangeRequest {
    public static RequestBuilder buildRequest() {
        String url = String.format(Endpoints.pendingOffersUrl, SportsPrefs.getAccountId());
        final RequestBuilder req = createBuilder(new GetPendingOffersRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                PendingOffersResponse result = new PendingOffersResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class PendingOffersResponse extends ApiResponse {
        public ArrayList<Outcome> offers;

        PendingOffersResponse() {
            this.offers = new ArrayList<>();
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // On success the PendingOffers array is read; a missing array yields no offers.
            if (this.responseStatus == 0) {
                JSONArray list = response.optJSONArray("PendingOffers");
                for (int i = 0, count = list == null ? 0 : list.length(); i < count; i++) {
                    JSONObject json = list.optJSONObject(i);

                    // The Market carries only the group id and description; no other Market field
                    // is set here.
                    Market market = new Market();
                    market.marketId = json.optInt("MarketGroupID", 0);
                    market.name = json.optString("MarketGroupDescription");

                    // Server values land in Outcome fields named for other things: OfferID in
                    // selectionId, PlayerID in eventId, username in label and OfferOutput in
                    // shortName.
                    Outcome offer = new Outcome();
                    offer.market = market;
                    // CancelOfferRequest formats this selectionId into offerID, so a pending offer
                    // from this list can be passed straight to it.
                    offer.selectionId = json.optInt("OfferID", 0);
                    offer.eventId = json.optInt("PlayerID", 0);
                    offer.label = json.optString("username");
                    // MarketValue uses a null default, so an absent value stays null.
                    offer.description = json.optString("MarketValue", null);
                    // A missing AmericanOdds yields 0 from optInt; nothing replaces it with -110
                    // here.
                    offer.order = json.optInt("AmericanOdds", 0);
                    // OfferTeamID is stored in sortIndex, while the OfferTeam text goes to name.
                    offer.sortIndex = json.optInt("OfferTeamID", 0);
                    offer.startTime = DateParser.parse(json.optString("CreatedDate"));
                    // ModifiedDate becomes endTime after CreatedDate becomes startTime, both
                    // through DateParser.
                    offer.endTime = DateParser.parse(json.optString("ModifiedDate"));
                    offer.name = json.optString("OfferTeam");
                    offer.stake = (float) json.optDouble("Stake", 0f);
                    // Winnings fills payout, and is 0 when absent.
                    offer.payout = (float) json.optDouble("Winnings", 0f);
                    offer.shortName = json.optString("OfferOutput");

                    // Game, sport and league details are packed into the remaining Outcome
                    // fields. For example, the league name is stored in colour.
                    offer.position = json.optInt("GameID", 0);
                    offer.code = json.optString("GameName");
                    offer.settleTime = DateParser.parse(json.optString("StartDate"));
                    offer.typeId = json.optInt("SportID", 0);
                    offer.iconUrl = json.optString("SportName");
                    // Here status holds the LeagueID, not a state value.
                    offer.status = json.optInt("LeagueID", 0);
                    offer.colour = json.optString("LeagueName");

                    offers.add(offer);
                }
            }
        }
    }
}
