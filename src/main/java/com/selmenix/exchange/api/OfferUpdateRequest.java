/*
 * Builds the network request that updates an existing offer from an Outcome, and turns the reply
 * into an OfferUpdateResponse. Each value placed in the URL comes from an override field when it
 * is set and from a fallback field otherwise. The response processor returns server errors
 * unchanged.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.HashMap;
import java.util.Locale;

public final class OfferUpdateRequest extends ExchangeRequest {
	public static RequestBuilder createOfferUpdateRequest(Outcome outcome) {
		final int selectionId = outcome.selectionId;
		// Odds come from rank and fall back to order, and stake comes from minOdds and falls back
		// to stake.
		final int odds = outcome.rank!=null? outcome.rank : outcome.order;
		final float stake = outcome.minOdds!=null? outcome.minOdds : outcome.stake;
		// The market value stays null when maxOdds is unset and there is no description to parse.
		final Float marketValue = outcome.maxOdds!=null? outcome.maxOdds : (
				outcome.hasDescription()? CoreUtils.parseFloatValue(outcome.description) : null
		);

		// The market value is printed with two decimals in US locale, so 12.5 becomes "12.50" on
		// any device.
		final String url = String.format(Locale.US, Endpoints.updateOfferUrl,
				selectionId, odds, stake,
				marketValue!=null? String.format(Locale.US, "%.2f", marketValue) : null);
		final RequestBuilder request = createBuilder(new PlaceOfferRequest(), url);
		request.responseProcessor = new ResponseProcessor() {
			@Override
			public final Object parseResponse(String url, int code, HashMap<String, String> headers, byte[] response) {
				final Object result = super.parseResponse(url, code, headers, response);
				if(result instanceof ErrorResponse)
					return result;
				final org.json.JSONObject content = (org.json.JSONObject)result;
				final OfferUpdateResponse updateResponse = new OfferUpdateResponse();
				updateResponse.parse(content);
				return updateResponse;
			}
		};
		return request;
	}

	public final static class OfferUpdateResponse extends ApiResponse {
		public boolean success;

		OfferUpdateResponse() {}

		@Override
		public final void parse(org.json.JSONObject content) {
			super.parse(content);
			// success is true only when the status parsed by the base class is zero.
			this.success = responseStatus==0;
		}
	}
}
