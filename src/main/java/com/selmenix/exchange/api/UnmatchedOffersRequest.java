/*
 * Fetches the current account's unmatched offers and parses them into Outcome objects.
 * buildRequest puts the stored account id into the URL and installs a response processor. That
 * processor returns error responses unchanged; otherwise it parses the JSON body into an
 * UnmatchedOffersResponse, whose list holds one Outcome per entry of the offers array.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request for the account's unmatched offers, whose response is parsed into Outcome records.
 */
public final class UnmatchedOffersRequest extends ExchangeRequest {

	public static RequestBuilder buildRequest() {
		// No Locale is passed here, so the account id is formatted with the device's default
		// locale.
		final String url = String.format(Endpoints.unmatchedOffersUrl, SportsPrefs.getAccountId());
		final RequestBuilder request = createBuilder(new UnmatchedOffersRequest(), url);
		request.responseProcessor = new ResponseProcessor() {
			@Override
			public final Object parseResponse(String url, int code, HashMap<String, String> headers, byte[] response) {
				// The base processor yields either an ErrorResponse, which is passed back
				// unchanged, or the parsed JSONObject that the cast below expects.
				final Object result = super.parseResponse(url, code, headers, response);
				if(result instanceof ErrorResponse)
					return result;
				final org.json.JSONObject content = (org.json.JSONObject)result;
				final UnmatchedOffersResponse offersResponse = new UnmatchedOffersResponse();
				offersResponse.parse(content);
				return offersResponse;
			}
		};
		return request;
	}

	public final static class UnmatchedOffersResponse extends ApiResponse {
		/**
		 * The list starts empty and only parse adds to it, so a non-zero status or a missing array
		 * leaves an empty list rather than null.
		 */
		public ArrayList<Outcome> offers = new ArrayList<>();

		UnmatchedOffersResponse() {}

		@Override
		public final void parse(org.json.JSONObject content) {
			super.parse(content);
			if(responseStatus!=0)
				return;
			// If the "UnMatchedOffers" key is missing or is not an array, this gives null, and the
			// loop bound then makes zero passes.
			final org.json.JSONArray offersJson = content.optJSONArray("UnMatchedOffers");
			// Each JSON offer is packed into Outcome fields whose names differ from the JSON keys
			// (OfferID into selectionId, AmericanOdds into order, GameID into position). Readers
			// of these objects must use the same mapping.
			for(int i = 0, c = offersJson == null ? 0 : offersJson.length(); i<c; ++i) {
				final org.json.JSONObject jOffer = offersJson.optJSONObject(i);
				final Outcome offer = new Outcome();
				offer.selectionId = jOffer.optInt("OfferID", 0);
				offer.eventId = jOffer.optInt("PlayerID", 0);
				offer.label = jOffer.optString("username");
				// MarketValue defaults to null, not to the empty string that the other optString
				// calls return, so an absent value stays distinct from an empty one.
				offer.description = jOffer.optString("MarketValue", null);
				offer.order = jOffer.optInt("AmericanOdds", 0);
				offer.sortIndex = jOffer.optInt("OfferTeamID", 0);
				offer.startTime = DateParser.parse(jOffer.optString("CreatedDate"));
				offer.endTime = DateParser.parse(jOffer.optString("ModifiedDate"));
				offer.name = jOffer.optString("OfferTeam");
				// A missing number falls back to 0, so an absent Stake or Winnings reads as 0.0;
				// the doubles are narrowed to float.
				offer.stake = (float) jOffer.optDouble("Stake", 0f);
				offer.payout = (float) jOffer.optDouble("Winnings", 0f);
				offer.shortName = jOffer.optString("OfferOutput");
				offer.position = jOffer.optInt("GameID", 0);
				offer.code = jOffer.optString("GameName");
				offer.settleTime = DateParser.parse(jOffer.optString("StartDate"));
				offer.typeId = jOffer.optInt("SportID", 0);
				offer.iconUrl = jOffer.optString("SportName");
				offer.status = jOffer.optInt("LeagueID", 0);
				offer.colour = jOffer.optString("LeagueName");
				// Every parsed offer gets a fresh Market, so offer.market is never null after
				// parsing.
				offer.market = new Market();
				offer.market.marketId = jOffer.optInt("MarketGroupID", 0);
				offer.market.name = jOffer.optString("MarketGroupDescription");
				offers.add(offer);
			}
		}
	}
}
