/*
 * Fetches every sport from a fixed URL with no parameters and parses each entry into a
 * Participant. The processor passes ErrorResponse through; otherwise SportsResponse.parse reads
 * the Sports array only when ResponseStatus is 0, keeping server order.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.odds.model.Participant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class GetSportsRequest extends ExchangeRequest {
    public static RequestBuilder buildRequest() {
        final RequestBuilder req = createBuilder(new GetSportsRequest(), Endpoints.allSportsUrl);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                // The cast relies on the base processor returning a JSONObject whenever it does
                // not return an ErrorResponse.
                JSONObject json = (JSONObject) response;
                SportsResponse result = new SportsResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class SportsResponse extends ApiResponse {
        public ArrayList<Participant> sports;

        SportsResponse() {
            this.sports = new ArrayList<>();
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // On success the Sports array is read; a missing array leaves the list empty.
            if (this.responseStatus == 0) {
                JSONArray list = response.optJSONArray("Sports");
                for (int i = 0, count = list == null ? 0 : list.length(); i < count; i++) {
                    JSONObject json = list.optJSONObject(i);
                    Participant sport = new Participant();
                    // participantId holds the SportID that GetLeaguesBySportRequest formats into
                    // its SportID slot.
                    sport.participantId = json.optInt("SportID", 0);
                    sport.name = json.optString("SportName");
                    // The Icon value fills both shortName and logoUrl, so the two always match for
                    // these sports.
                    sport.shortName = json.optString("Icon");
                    sport.logoUrl = sport.shortName;
                    // country holds the sport name passed through CoreUtils.capitalizeWords, not a
                    // country, and is derived after name is set.
                    sport.country = CoreUtils.capitalizeWords(sport.name);
                    this.sports.add(sport);
                }
            }
        }
    }
}
