/*
 * Builds the racing wager requests: placing a wager, fetching one wager, fetching a page of wager
 * history and a plain wager listing. Each factory reads the Basic credential and the session id
 * from RacingPrefs, so these must be stored before the factory is called, and each returns an
 * unsent RequestBuilder. All the response processors turn a null parse result into a
 * connection-error ErrorResponse against wagersUrl. placeWager also reduces a JSON reply to
 * Boolean.TRUE or an error.
 */
package com.selmenix.race.net.api;

import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.DeviceId;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.QueryStringBuilder;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestParam;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.race.net.entities.Wager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.HashMap;

import okhttp3.Interceptor;

public final class WagerApi extends BaseApiClient {

    private final static Interceptor authInterceptor = new RacingAuthInterceptor();

    private WagerApi(Interceptor client) {
        super(client);
    }

    /**
     * Every value arrives as a string and is written to the body unchanged; the wager goes out
     * only when the caller executes the returned request.
     */
    public static RequestBuilder placeWager(String nvId, String selmenixId, String raceTitle, String raceDate, String stake,
                                            String runners, String cost, String currency, String betType) {
        org.json.JSONObject body = new org.json.JSONObject();

        try {
            body.put("$type",
                    ( Object ) "Selmenix.Gaming.Relay.Wagers.LVDCRacingWager, RelayModelUniversal");
            // WagerID is taken from DeviceId rather than from the arguments.
            body.put("WagerID", ( Object ) DeviceId.instance.getDeviceId());
            body.put("NvId", ( Object ) nvId);
            body.put("SelmenixEventID", ( Object ) selmenixId);
            body.put("RaceDate", ( Object ) raceDate);
            body.put("Stake", ( Object ) stake);
            body.put("Runners", ( Object ) runners);
            body.put("Cost", ( Object ) cost);
            body.put("BetType", ( Object ) betType);
            body.put("Currency", ( Object ) currency);
            body.put("Race", ( Object ) raceTitle);
        } catch ( Exception e ) {
            LogDispatcher.warn("Can't create Race wager payload", e);
        }


        // Here the session id is part of the path, so with no stored id the URL ends in a bare
        // "/".
        RequestBuilder request = createBuilder(new WagerApi(authInterceptor),
                RaceUrls.wagersUrl + "/" + RacingPrefs.getString("racing_session_id", "")).
                addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));

        request.body = body;

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                // A JSON object is reduced to a yes or no: SUCCESS gives Boolean.TRUE, and any
                // other Status gives an ErrorResponse that carries the server's Message.
                if (result instanceof org.json.JSONObject) {
                    org.json.JSONObject json = (org.json.JSONObject) result;
                    ResponseStatus resStatus = ResponseStatus.fromResponse(json.optString( "Status" ));
                    if (ResponseStatus.SUCCESS == resStatus) {
                        return Boolean.TRUE;
                    } else {
                        return new ErrorResponse(RaceUrls.wagersUrl, status, json.optString("Message"));
                    }
                } else if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    /**
     * The wager's selection is the path segment, and the session id travels in a header instead of
     * the path.
     */
    public static RequestBuilder fetchWager(Wager wager) {
        RequestBuilder request = createBuilder(new WagerApi(authInterceptor), RaceUrls.wagersUrl + "/" + wager.selection);
        request.addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString("racing_session_id", ""));

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                // Any non-null result, data or error, is returned as it is, and the caller
                // interprets it.
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    /**
     * Fetches history between from and to; a null token is sent as "0".
     */
    public static RequestBuilder fetchWagerHistory(String token, String from, String to) {
        RequestBuilder request = createBuilder(new WagerApi(authInterceptor), RaceUrls.wagersUrl);
        request.addQueryParam("from", ( Object ) from );
        request.addQueryParam("to", ( Object ) to );
        request.addQueryParam("NextPageToken", ( Object ) ( token == null ? "0" : token ) );

        // PlayerID comes from the stored racing_user_id, which is an empty string when none was
        // saved.
        request.addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString("racing_session_id", ""));
        request.addHeader("PlayerID", RacingPrefs.getString("racing_user_id", "") );

        // leave out query parameters without a value
        request.queryBuilder = new QueryStringBuilder() {
            @Override
            public void appendParam(StringBuilder sb, RequestParam param) {
                // TextUtils.isEmpty treats null as empty, so a null from or to is dropped as well
                // as an empty one; NextPageToken is never null here, though an empty token string
                // is dropped.
                if (! TextUtils.isEmpty( ( CharSequence ) param.value )) {
                    super.appendParam(sb, param);
                }
            }
        };

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

    /**
     * Uses the same headers as fetchWagerHistory but sets no query parameters, so the filter below
     * applies only to parameters added later.
     */
    public static RequestBuilder buildRequest() {
        RequestBuilder request = createBuilder(new WagerApi(authInterceptor), RaceUrls.wagersUrl);
        request.addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""));
        request.addHeader("sessionID", RacingPrefs.getString("racing_session_id", ""));
        request.addHeader("PlayerID", RacingPrefs.getString("racing_user_id", "") );

        request.queryBuilder = new QueryStringBuilder() {
            @Override
            public void appendParam(StringBuilder sb, RequestParam param) {
                // Parameters with a null or empty value are left out of the query string.
                if (! TextUtils.isEmpty( ( CharSequence ) param.value )) {
                    super.appendParam(sb, param);
                }
            }
        };

        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> headers, byte[] response) {
                Object result = super.parseResponse(url, status, headers, response);
                // Any non-null parse result is returned unchanged; only a null becomes the
                // connection error below.
                if (result != null) {
                    return result;
                }

                String res = SportsbookApp.getStaticString(R.string.data_error_connection);
                return new ErrorResponse(RaceUrls.wagersUrl, status, res);
            }
        };

        return request;
    }

}
