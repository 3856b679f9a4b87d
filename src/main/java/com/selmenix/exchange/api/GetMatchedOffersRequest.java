package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.exchange.odds.model.Market2;
import com.selmenix.exchange.odds.model.Outcome2;

import org.a.a.b;
import org.a.a.d;

import java.util.ArrayList;
import java.util.HashMap;

public final class GetMatchedOffersRequest extends ExchangeRequest {
    public static RequestBuilder buildRequest() {
        // This format call has no explicit locale, unlike the offer requests, but the only
        // argument is text.
        String url = String.format(Endpoints.matchedOffersUrl, SportsPrefs.getAccountId());
        final RequestBuilder req = createBuilder(new GetMatchedOffersRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                d json = (d) response;
                MatchedOffersResponse result = new MatchedOffersResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    /**
     * Holds one entry per matched offer. The list stays empty when the status is not 0.
     */
    public static final class MatchedOffersResponse extends ApiResponse {
        public ArrayList<Outcome2> offers;

        MatchedOffersResponse() {
            this.offers = new ArrayList<>();
        }

        @Override
        public void parse(d response) {
            super.parse(response);
            // On success the MatchedOffers array is read without a presence check.
            if (this.responseStatus == 0) {
                b list = response.j("MatchedOffers");
                for (int i = 0, count = list.a(); i < count; i++) {
                    d json = list.e(i);

                    Market2 market = new Market2();
                    market.marketId = json.b("MarketGroupID", 0);
                    market.name = json.g("MarketGroupDescription");

                    // The field mapping is kept identical to the history and pending parsers, so
                    // one view can show any of the three lists.
                    Outcome2 offer = new Outcome2();
                    offer.market = market;
                    // The offer ID goes into selectionId, which CancelOfferRequest reads back to
                    // build the cancel URL.
                    offer.selectionId = json.b("OfferID", 0);
                    offer.eventId = json.b("PlayerID", 0);
                    offer.label = json.g("username");
                    offer.description = json.a("MarketValue", null);
                    offer.order = json.b("AmericanOdds", 0);
                    offer.sortIndex = json.b("OfferTeamID", 0);
                    offer.startTime = DateParser.parse(json.g("CreatedDate"));
                    offer.endTime = DateParser.parse(json.g("ModifiedDate"));
                    offer.name = json.g("OfferTeam");
                    offer.stake = json.a("Stake", 0f);
                    offer.payout = json.a("Winnings", 0f);
                    offer.shortName = json.g("OfferOutput");

                    // Game, sport and league details are packed into the remaining Outcome2
                    // fields. For example, the league name is stored in colour.
                    offer.position = json.b("GameID", 0);
                    offer.code = json.g("GameName");
                    offer.settleTime = DateParser.parse(json.g("StartDate"));
                    offer.typeId = json.b("SportID", 0);
                    offer.iconUrl = json.g("SportName");
                    offer.status = json.b("LeagueID", 0);
                    offer.colour = json.g("LeagueName");

                    offers.add(offer);
                }
            }
        }
    }
}
