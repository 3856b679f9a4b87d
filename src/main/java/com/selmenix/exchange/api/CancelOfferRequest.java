/*
 * Builds the cancel call for one offer and turns its reply into a CancelOfferResponse. The
 * builder's processor hands base-layer errors back untouched and otherwise parses the JSON object.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.exchange.odds.model.Outcome;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

public final class CancelOfferRequest extends ExchangeRequest {
    public static RequestBuilder buildCancelOfferRequest(Outcome outcome) {
        // The offer's selectionId fills the offerID slot; the offer list parsers store OfferID in
        // that field.
        String url = String.format(Locale.US, Endpoints.cancelOfferUrl, outcome.selectionId);
        final RequestBuilder req = createBuilder(new CancelOfferRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                CancelOfferResponse result = new CancelOfferResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class CancelOfferResponse extends ApiResponse {
        public boolean success;

        CancelOfferResponse() {
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // A missing ResponseStatus defaults to 0 in ApiResponse, so it also counts as success;
            // any nonzero status, such as 1, gives false.
            this.success = this.responseStatus == 0;
        }
    }
}
