/*
 * Fetches the games of one league and parses them into a list of Event objects. fetchGamesByLeague
 * puts the tournament id into the LeagueID slot and attaches a processor that passes ErrorResponse
 * through and otherwise parses the JSON. The league Tournament itself is not changed.
 */
package com.selmenix.exchange.api;

import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.exchange.odds.model.Event;
import com.selmenix.exchange.odds.model.Tournament;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public final class GetGamesByLeagueRequest extends ExchangeRequest {
    public static RequestBuilder fetchGamesByLeague(final Tournament tournament) {
        // GetLeaguesBySportRequest fills tournamentId from LeagueID.
        String url = String.format(Endpoints.gamesByLeagueUrl, tournament.tournamentId);
        final RequestBuilder req = createBuilder(new GetGamesByLeagueRequest(), url);
        req.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int responseCode, HashMap<String, String> headers, byte[] content) {
                Object response = super.parseResponse(url, responseCode, headers, content);
                if (response instanceof ErrorResponse) {
                    return response;
                }
                JSONObject json = (JSONObject) response;
                GamesByLeagueResponse result = new GamesByLeagueResponse();
                result.parse(json);
                return result;
            }
        };
        return req;
    }

    public static final class GamesByLeagueResponse extends ApiResponse {
        public ArrayList<Event> games;

        GamesByLeagueResponse() {
            this.games = new ArrayList<>();
        }

        @Override
        public void parse(JSONObject response) {
            super.parse(response);
            // On success the Games array is read; a missing array leaves the list empty.
            if (this.responseStatus == 0) {
                JSONArray list = response.optJSONArray("Games");
                // An array of length 0 also yields an empty list, and elements are read in server
                // order.
                for (int i = 0, count = list == null ? 0 : list.length(); i < count; i++) {
                    JSONObject json = list.optJSONObject(i);

                    Event game = new Event();
                    game.eventId = json.optInt("GameID", 0);
                    game.name = json.optString("GameName");
                    // The StartDate text is handed to DateParser; an absent key passes the empty
                    // string from optString.
                    game.startTime = DateParser.parse(json.optString("StartDate"));
                    // The field mapping matches GetGameDetailsRequest, with TeamA in sportId and
                    // TeamB in status, so PlaceOfferRequest chooses the offer team the same way
                    // for events from either source.
                    game.sportId = json.optInt("TeamA", 0);
                    game.status = json.optInt("TeamB", 0);
                    game.code = json.optString("TeamAName");
                    game.label = json.optString("TeamBName");
                    // A missing MatchedAmount gives a rating of 0.
                    game.rating = (float) json.optDouble("MatchedAmount", 0f);

                    this.games.add(game);
                }
            }
        }
    }
}
