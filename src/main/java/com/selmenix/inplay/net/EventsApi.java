/*
 * Builds network requests for in-play events: one for the whole event list and one for a single
 * game by id. Each request comes from the inherited createBuilder with a fresh EventsApi and gets
 * its own ResponseProcessor. That processor first lets the base parser decode the body, then maps
 * a JSON array to a list of Event objects or a JSON object to a Game. Any other non-null result is
 * returned as is, and a null result becomes an ErrorResponse carrying a connection-error message,
 * so callers must check the type they receive.
 */
package com.selmenix.inplay.net;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.inplay.data.Event;
import com.selmenix.inplay.data.Game;
import com.selmenix.inplay.data.Market;
import com.selmenix.inplay.data.Outcome;
import com.selmenix.inplay.data.ValueChangeDirection;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventsApi extends InPlayClient {

    /**
     * Builds the request for the list of in-play events.
     */
    public static RequestBuilder buildRequest() {
        RequestBuilder builder = createBuilder(new EventsApi(), EndpointUrls.eventsUrl);
        builder.responseProcessor = new ResponseProcessor() {

            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                // The branches below depend on the type the base parser returns; only a JSONArray
                // is mapped to events here.
                Object result = super.parseResponse(url, httpCode, headers, body);
                if (result instanceof org.json.JSONArray) {
                    org.json.JSONArray jsonArray = (org.json.JSONArray) result;
                    ArrayList<Event> events = new ArrayList<>();
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        // optJSONObject returns null for an element that is not an object, so such
                        // entries are skipped and the list can be shorter than the array; for
                        // example, an array of three with one number in it yields two events.
                        org.json.JSONObject jsonEvent = jsonArray.optJSONObject(i);
                        if (jsonEvent != null) {
                            Event event = Event.fromJson(jsonEvent);
                            events.add(event);
                        }
                    }
                    return events;
                } else if (result != null) {
                    return result;
                } else {
                    // No response.
                    return new ErrorResponse(EndpointUrls.eventsUrl, httpCode, SportsbookApp.getStaticString(R.string.data_error_connection));
                }
            }

        };
        return builder;
    }

    /**
     *  Fetch game event by id
     *
     * @return the request
     */
    public static RequestBuilder fetchGame(String gameId) {
        // The id is appended as is, so it must already be a valid path segment.
        String gameUrl = EndpointUrls.eventsUrl + "/" + gameId;
        RequestBuilder builder = createBuilder(new EventsApi(), gameUrl);
        builder.responseProcessor = new ResponseProcessor() {

            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object result = super.parseResponse(url, httpCode, headers, body);
                if (result instanceof org.json.JSONObject) {
                    org.json.JSONObject gameJson = (org.json.JSONObject) result;
                    Game game = Game.fromJson(gameJson, true);
                    // A freshly fetched game has no odds movement yet.
                    for (Market market : game.markets) {
                        for (Outcome odd : market.odds) {
                            odd.changeDirection = ValueChangeDirection.UNCHANGED;
                        }
                    }
                    return game;
                } else if (result != null) {
                    return result;
                } else {

                    // No response.
                    return new ErrorResponse(url, httpCode, SportsbookApp.getStaticString(R.string.data_error_connection));
                }

            }

        };
        return builder;
    }

}
