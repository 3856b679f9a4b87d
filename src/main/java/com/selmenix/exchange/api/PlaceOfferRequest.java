/*
 * Builds the request that places a new offer on a game and parses the reply into the new offer's
 * id. All URL values are formatted with Locale.US, so decimals use a dot whatever the device
 * locale.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Market;
import com.selmenix.exchange.odds.model.Selection;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

public final class PlaceOfferRequest extends ExchangeRequest {
    public static RequestBuilder buildAddOfferRequest(Event event, Market market, Selection selection, int order,
                                                      float stake, float limit) {
        // A NaN stake is sent as 0.00, and a NaN limit is sent as the text null through %s;
        // otherwise the limit is preformatted to two decimals, so 25.5 becomes 25.50. The offer
        // team is event.status when the selection is suspended and event.sportId otherwise, which
        // under GetGameDetailsRequest's mapping means the TeamB or TeamA value.
        String url = String.format(Locale.US, Endpoints.addOfferUrl,
                SportsPrefs.getAccountId(), event.eventId, order, Float.isNaN(stake) ? 0f : stake,
                Float.isNaN(limit) ? null : String.format(Locale.US, "%.2f", limit),
                market.marketId, selection.suspended ? event.status : event.sportId);
        final RequestBuilder req = createBuilder(new PlaceOfferRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                // Errors are passed through unchanged
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                OfferDetailsResponse result = new OfferDetailsResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class OfferDetailsResponse extends ApiResponse {
        public int offerId;

        OfferDetailsResponse() {
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // offerId is read from OfferDetails.offer only on a zero status; otherwise it stays 0.
            if (this.responseStatus == 0) {
                JSONObject details = response.optJSONObject("OfferDetails");
                JSONObject offer = details.optJSONObject("offer");
                this.offerId = offer.optInt("OfferID", 0);
            }
        }
    }
}
