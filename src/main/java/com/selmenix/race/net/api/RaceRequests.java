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

import okhttp3.w;
import org.a.a.b;
import org.a.a.d;

public final class RaceRequests extends BaseApiClient {
    private static final w httpClient = new RacingAuthInterceptor();
    private RaceRequests(w client) {
        super(client);
    }

    public static RequestBuilder buildRequest() {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient), RaceUrls.eventsUrl)
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                // Only a JSON object is unpacked into venues; other non-null results, such as
                // errors, pass through unchanged.
                if (response instanceof d) {
                    d json = (d) response;
                    ArrayList<Venue> venues = new ArrayList<>();

                    b typesArray = json.j("Types");
                    // A missing "Types" array yields an empty venue list rather than an error.
                    final int length = typesArray == null ? 0 : typesArray.a();

                    for (int index = 0; index < length; index++) {
                        d typeJson = typesArray.e(index);

                        // Entries that are not JSON objects are skipped silently.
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

    public static RequestBuilder fetchEvents(Venue venue,
                                             TrackInfo track,
                                             String fromMillis, String toMillis, int max) {
        // A track code of "-1" sends the request to the fixed video feed URL instead of the events
        // API.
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
                // Parameters with a null or empty value are skipped entirely, so from, to and max
                // are optional.
                if (!TextUtils.isEmpty((CharSequence) param.value)) {
                    super.appendParam(builder, param);
                }
            }
        };
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response instanceof d) {
                    d json = (d) response;
                    ArrayList<Race> events = new ArrayList<>();

                    b eventsArray = json.j("Events");
                    // A missing "Events" array yields an empty list, never an error.
                    int length = eventsArray == null ? 0 : eventsArray.a();

                    for (int index = 0; index < length; index++) {
                        d eventJson = eventsArray.e(index);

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

    public static RequestBuilder fetchEventUpdates(Race race) {
        // "since" takes the race's last update marker, so only changes after it are requested.
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient),
                RaceUrls.eventsUrl + "/" + race.selmenixId + "/updates?since=" + race.lastUpdated +
                        (TextUtils.isEmpty(RacingPrefs.getString("racing_session_id", ""))
                                ? "" : "&sessionID=" + RacingPrefs.getString("racing_session_id", "")))
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);
                if (response instanceof d) {
                    d json = (d) response;
                    d eventJson = json.l("Event");
                    // A response without an "Event" object returns null rather than an error,
                    // meaning no update.
                    return eventJson == null ? null : Race.fromJson(eventJson);
                } else if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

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

                if (response instanceof d) {
                    d json = (d) response;
                    d eventJson = json.l("Event");
                    // Unlike the updates call, a missing "Event" here is a parsing error.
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

    public static RequestBuilder fetchBetTypes(Race race) {
        RequestBuilder builder = createBuilder(new RaceRequests(httpClient),
                RaceUrls.eventsUrl + "/" + race.selmenixId + "/BetTypes")
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));

        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response instanceof d) {
                    d json = (d) response;
                    b typesArray = json.j("Types");
                    if (typesArray == null)
                        return new ErrorResponse(RaceUrls.eventsUrl, httpCode, SportsbookApp.getAppString(R.string.error_parsing_json));
                    else {
                        // Existing details are cleared only after the response has a "Types"
                        // array, so a bad response leaves the old list intact.
                        race.details.clear();

                        final int length = typesArray == null ? 0 : typesArray.a();

                        for (int index = 0; index < length; index++) {
                            d typeJson = typesArray.e(index);
                            // The JSON fields are stored in ResultSummary fields whose names
                            // differ from the JSON keys; this mapping must stay in step with
                            // whatever reads these details.
                            ResultSummary details = new ResultSummary();
                            details.label = typeJson.g("Code");
                            details.amount = typeJson.c("MaxBet");
                            details.cancelled = typeJson.b("MinAmountOnly", false);
                            details.cost = typeJson.c("MinBet");
                            details.called = typeJson.b("MultipleOf50", false);
                            details.paid = typeJson.b("MultipleOfMin", false);
                            details.code = typeJson.g("Name");
                            details.settled = typeJson.b("PennyBetting", false);
                            details.winnings = typeJson.c("SpecMinAmount");
                            details.taxHold = typeJson.c("SpecMinComboAmount");
                            details.canCancel = typeJson.c("SpecMinComboNo");
                            details.refund = typeJson.c("BetCostValue");
                            race.details.add(details);
                        }
                        // The same Race instance passed in is returned, now filled with bet types.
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
