package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.exchange.odds.model.Market2;
import com.selmenix.exchange.odds.model.Outcome2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request for the account's unmatched offers, whose response is parsed into Outcome2 records.
 */
public final class UnmatchedOffersRequest extends ExchangeRequest {

	public static RequestBuilder buildRequest() {
		final String url = String.format(Endpoints.unmatchedOffersUrl, SportsPrefs.getAccountId());
		final RequestBuilder request = createRequest(new UnmatchedOffersRequest(), url);
		request.responseProcessor = new ResponseProcessor() {
			@Override
			public final Object parseResponse(String url, int code, HashMap<String, String> headers, byte[] response) {
				// An ErrorResponse from the base parser is passed through unchanged; only a
				// successful parse reaches the cast below.
				final Object result = super.parseResponse(url, code, headers, response);
				if(result instanceof ErrorResponse)
					return result;
				final org.a.a.d content = (org.a.a.d)result;
				final UnmatchedOffersResponse offersResponse = new UnmatchedOffersResponse();
				offersResponse.parse(content);
				return offersResponse;
			}
		};
		return request;
	}

	public final static class UnmatchedOffersResponse extends ApiResponse {
		public ArrayList<Outcome2> offers = new ArrayList<>();

		UnmatchedOffersResponse() {}

		@Override
		public final void parse(org.a.a.d content) {
			super.parse(content);
			if(responseStatus!=0)
				return;
			final org.a.a.b offersJson = content.j("UnMatchedOffers");
			// Each JSON offer is packed into Outcome2 fields whose names differ from the JSON keys
			// (OfferID into selectionId, AmericanOdds into order, GameID into position). Readers
			// of these objects must use the same mapping.
			for(int i = 0, c = offersJson.a(); i<c; ++i) {
				final org.a.a.d jOffer = offersJson.e(i);
				final Outcome2 offer = new Outcome2();
				offer.selectionId = jOffer.b("OfferID", 0);
				offer.eventId = jOffer.b("PlayerID", 0);
				offer.label = jOffer.g("username");
				offer.description = jOffer.a("MarketValue", null);
				// Numeric keys missing from the JSON default to 0; MarketValue defaults to null so
				// it can be told apart from a value of zero.
				offer.order = jOffer.b("AmericanOdds", 0);
				offer.sortIndex = jOffer.b("OfferTeamID", 0);
				offer.startTime = DateParser.parse(jOffer.g("CreatedDate"));
				offer.endTime = DateParser.parse(jOffer.g("ModifiedDate"));
				offer.name = jOffer.g("OfferTeam");
				offer.stake = jOffer.a("Stake", 0f);
				offer.payout = jOffer.a("Winnings", 0f);
				offer.shortName = jOffer.g("OfferOutput");
				offer.position = jOffer.b("GameID", 0);
				offer.code = jOffer.g("GameName");
				offer.settleTime = DateParser.parse(jOffer.g("StartDate"));
				offer.typeId = jOffer.b("SportID", 0);
				offer.iconUrl = jOffer.g("SportName");
				offer.status = jOffer.b("LeagueID", 0);
				offer.colour = jOffer.g("LeagueName");
				// Every parsed offer gets a fresh Market2, so offer.market is never null after
				// parsing.
				offer.market = new Market2();
				offer.market.marketId = jOffer.b("MarketGroupID", 0);
				offer.market.name = jOffer.g("MarketGroupDescription");
				offers.add(offer);
			}
		}
	}
}
