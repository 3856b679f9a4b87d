package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.odds.model.Participant;

import org.a.a.b;
import org.a.a.d;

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
                d json = (d) response;
                SportsResponse result = new SportsResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    /**
     * Sports are stored as Participant objects, and the sport ID goes into participantId, which
     * GetLeaguesBySportRequest puts in its URL.
     */
    public static final class SportsResponse extends ApiResponse {
        public ArrayList<Participant> sports;

        SportsResponse() {
            this.sports = new ArrayList<>();
        }

        @Override
        public void parse(d response) {
            super.parse(response);
            // On success the Sports array is read without a presence check.
            if (this.responseStatus == 0) {
                b list = response.j("Sports");
                for (int i = 0, count = list.a(); i < count; i++) {
                    d json = list.e(i);
                    Participant sport = new Participant();
                    sport.participantId = json.b("SportID", 0);
                    sport.name = json.g("SportName");
                    // The icon value is stored in both shortName and logoUrl, so either can be
                    // used to show it.
                    sport.shortName = json.g("Icon");
                    sport.logoUrl = sport.shortName;
                    // The display name is kept separately in country as a word-capitalised copy of
                    // the name, for example "ice hockey" becomes "Ice Hockey".
                    sport.country = CoreUtils.capitalizeWords(sport.name);
                    this.sports.add(sport);
                }
            }
        }
    }
}
