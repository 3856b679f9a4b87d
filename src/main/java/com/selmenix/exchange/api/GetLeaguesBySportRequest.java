/*
 * Fetches the leagues of one sport and parses them into Tournament objects. fetchLeaguesBySport
 * formats the sport's participantId into the SportID slot. The processor passes ErrorResponse
 * through and otherwise fills LeaguesBySportResponse.leagues from the Leagues array, in server
 * order, when ResponseStatus is 0.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.exchange.odds.model.Participant;
import com.selmenix.exchange.odds.model.Tournament;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class GetLeaguesBySportRequest extends ExchangeRequest {
    public static RequestBuilder fetchLeaguesBySport(final Participant sport) {
        // GetSportsRequest sets participantId from SportID, and leaguesBySportUrl takes it through
        // %d.
        String url = String.format(Endpoints.leaguesBySportUrl, sport.participantId);
        final RequestBuilder req = createBuilder(new GetLeaguesBySportRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                LeaguesBySportResponse result = new LeaguesBySportResponse();
                // parse reads ResponseStatus first, so the league list is built only for a zero
                // status.
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class LeaguesBySportResponse extends ApiResponse {
        public ArrayList<Tournament> leagues;

        LeaguesBySportResponse() {
            this.leagues = new ArrayList<>();
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // On success the Leagues array is read; a missing array leaves the list empty.
            if (this.responseStatus == 0) {
                JSONArray list = response.optJSONArray("Leagues");
                for (int i = 0, count = list == null ? 0 : list.length(); i < count; i++) {
                    JSONObject json = list.optJSONObject(i);

                    Tournament league = new Tournament();
                    // GetGamesByLeagueRequest later sends tournamentId as LeagueID; it is 0 when
                    // absent.
                    league.tournamentId = json.optInt("LeagueID", 0);
                    league.name = json.optString("LeagueName");
                    // The key must match the reply exactly, spelling included; a miss gives an
                    // empty code.
                    league.code = json.optString("Abbriviation");

                    this.leagues.add(league);
                }
            }
        }
    }
}
