/*
 * Creates prepared requests for the racing events API and parses their JSON answers into entity
 * objects. Each factory wraps one shared auth interceptor in a new client, adds a Basic
 * Authorization header from RacingPrefs, and installs a ResponseProcessor that first lets the base
 * processor parse the body. A JSONObject result is unpacked into a Venue list, a Race list, a
 * single Race or a Race's bet-type details. Any other non-null result passes through unchanged,
 * and in most cases null becomes an ErrorResponse that carries the events URL and a
 * connection-error message.
 */
package com.selmenix.race.net.api;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.QueryStringBuilder;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestParam;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.ResultSummary;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RaceRequests extends BaseApiClient {
    /**
     * Every RaceRequests instance the factories create shares this one interceptor.
     */
    private static final Interceptor httpClient = new RacingAuthInterceptor();
    private RaceRequests(Interceptor client) {
        super(client);
    }

    /**
     * Reads the "Types" array of the events response into a list of Venue objects. A missing array
     * gives an empty list, and entries that are not objects are skipped.
     */
    public static RequestBuilder buildRequest() {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient), RaceUrls.eventsUrl)
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject) response;
                    ArrayList<Venue> venues = new ArrayList<>();

                    JSONArray typesArray = json.optJSONArray("Types");
                    final int length = typesArray == null ? 0 : typesArray.length();

                    for (int index = 0; index < length; index++) {
                        JSONObject typeJson = typesArray.optJSONObject(index);

                        if (typeJson != null)
                            venues.add(Venue.fromJson(typeJson));
                    }
                    return venues;
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

    /**
     * Unless track has the "-1" code, venue must be non-null, because venue.type is read to build
     * the URL. from and to may be null or empty, and are then left out of the query.
     */
    public static RequestBuilder fetchEvents(Venue venue,
                                             TrackInfo track,
                                             String fromMillis, String toMillis, int max) {
        // A track code of "-1" replaces the whole URL with a fixed external video feed address.
        // Otherwise the path is eventsUrl/venue.type, plus /track.code when a track is given. A
        // sessionID query is added only when a session id is stored and max is negative. For
        // example, max 20 sends max=20 and no sessionID, max 0 sends neither, and max -1 sends
        // sessionID but no max.
        RequestBuilder builder = createBuilder(
                new RaceRequests(httpClient),
                track != null && TextUtils.equals(track.code, "-1") ?
                        "http://www.videofeed.example/racevideo.json" :
                        RaceUrls.eventsUrl + "/" + venue.type +
                                (track == null ? "" : "/" + track.code) +
                                (TextUtils.isEmpty(RacingPrefs.getString("racing_session_id", ""))
                                        || max >= 0 ? "" :
                                        "?sessionID=" + RacingPrefs.getString("racing_session_id", "")))
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""))
                .addQueryParam("from", fromMillis).addQueryParam("to", toMillis)
                .addQueryParam("max", max <= 0 ? null : String.valueOf(max));
        // Omit query parameters that have no value.
        builder.queryBuilder = new QueryStringBuilder() {
            @Override
            public void appendParam(StringBuilder builder, RequestParam param) {
                // param.value is cast to CharSequence, so every value must be a String or another
                // CharSequence. Null and "" both count as empty.
                if (!TextUtils.isEmpty((CharSequence) param.value)) {
                    super.appendParam(builder, param);
                }
            }
        };
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                // Reads the "Events" array into Race objects in response order. A missing array
                // gives an empty list, and entries that are not objects are skipped.
                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject) response;
                    ArrayList<Race> events = new ArrayList<>();

                    JSONArray eventsArray = json.optJSONArray("Events");
                    int length = eventsArray == null ? 0 : eventsArray.length();

                    for (int index = 0; index < length; index++) {
                        JSONObject eventJson = eventsArray.optJSONObject(index);

                        if (eventJson != null)
                            events.add(Race.fromJson(eventJson));
                    }
                    return events;
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

    /**
     * Asks for changes to the race since race.lastUpdated, addressed by race.selmenixId. The URL
     * already has a query, so a stored session id is joined with &, as in
     * ".../updates?since=<lastUpdated>&sessionID=<id>".
     */
    public static RequestBuilder fetchEventUpdates(Race race) {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient),
                RaceUrls.eventsUrl + "/" + race.selmenixId + "/updates?since=" + race.lastUpdated +
                        (TextUtils.isEmpty(RacingPrefs.getString("racing_session_id", ""))
                                ? "" : "&sessionID=" + RacingPrefs.getString("racing_session_id", "")))
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);
                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject) response;
                    JSONObject eventJson = json.optJSONObject("Event");
                    // Without an "Event" object this returns null rather than an ErrorResponse,
                    // unlike fetchEvent, so callers must accept a null result.
                    return eventJson == null ? null : Race.fromJson(eventJson);
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

    /**
     * Loads one race by selmenixId. A stored session id is the URL's first query parameter, so it
     * starts with ?.
     */
    public static RequestBuilder fetchEvent(Race race) {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient),
                RaceUrls.eventsUrl + "/" + race.selmenixId
                        + (TextUtils.isEmpty(RacingPrefs.getString("racing_session_id", "")) ?
                        "" : "?sessionID=" + RacingPrefs.getString("racing_session_id", "")))
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject) response;
                    JSONObject eventJson = json.optJSONObject("Event");
                    // A JSON answer with no "Event" object is reported as a parse error, not as a
                    // connection error.
                    if (eventJson == null)
                        return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.error_parsing_json));
                    else
                        return Race.fromJson(eventJson);
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

    /**
     * Fills race.details in place from the race's bet types and returns the same Race instance. No
     * session id is sent.
     */
    public static RequestBuilder fetchBetTypes(Race race) {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient),
                RaceUrls.eventsUrl + "/" + race.selmenixId + "/BetTypes")
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));

        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response instanceof JSONObject) {
                    JSONObject json = (JSONObject) response;
                    JSONArray typesArray = json.optJSONArray("Types");
                    // When "Types" is absent, the race is not changed and a parse error is
                    // returned.
                    if (typesArray == null)
                        return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.error_parsing_json));
                    else {
                        // Existing details are cleared first, so a repeated call replaces the bet
                        // types instead of adding to them.
                        race.details.clear();

                        final int length = typesArray == null ? 0 : typesArray.length();

                        for (int index = 0; index < length; index++) {
                            JSONObject typeJson = typesArray.optJSONObject(index);
                            // JSON keys map to ResultSummary fields with different names: for
                            // example, Code goes to label, Name to code, MaxBet to amount and
                            // MinBet to cost. Keep both sides in step when changing either one.
                            // optDouble turns a missing numeric key into NaN, and a missing flag
                            // becomes false.
                            ResultSummary details = new ResultSummary();
                            details.label = typeJson.optString("Code");
                            details.amount = typeJson.optDouble("MaxBet");
                            details.cancelled = typeJson.optBoolean("MinAmountOnly", false);
                            details.cost = typeJson.optDouble("MinBet");
                            details.called = typeJson.optBoolean("MultipleOf50", false);
                            details.paid = typeJson.optBoolean("MultipleOfMin", false);
                            details.code = typeJson.optString("Name");
                            details.settled = typeJson.optBoolean("PennyBetting", false);
                            details.winnings = typeJson.optDouble("SpecMinAmount");
                            details.taxHold = typeJson.optDouble("SpecMinComboAmount");
                            details.canCancel = typeJson.optDouble("SpecMinComboNo");
                            details.refund = typeJson.optDouble("BetCostValue");
                            race.details.add(details);
                        }
                        return race;
                    }
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

}
