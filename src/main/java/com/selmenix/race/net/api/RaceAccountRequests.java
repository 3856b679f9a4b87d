/*
 * Creates prepared requests for the racing accounts endpoint. Each factory wraps one shared auth
 * interceptor in a new client. It adds Basic Authorization and sessionID headers, read from
 * RacingPrefs when the method is called. It also installs a response processor that turns a null
 * parse result into an ErrorResponse with a connection-error message.
 */
package com.selmenix.race.net.api;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.BaseApiClient;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.race.net.RaceUrls;
import com.selmenix.race.net.RacingAuthInterceptor;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.HashMap;

import okhttp3.Interceptor;
import org.json.JSONObject;

public final class RaceAccountRequests extends BaseApiClient {
    /**
     * Every client this class creates shares this one interceptor instance.
     */
    private static final Interceptor httpClient = new RacingAuthInterceptor();
    private RaceAccountRequests(Interceptor client) {
        super(client);
    }

    public static RequestBuilder buildRequest() {
        // The headers hold whatever the prefs contain at call time. With nothing stored, both
        // values are empty and Authorization is just "Basic ".
        RequestBuilder builder = createBuilder(
                new RaceAccountRequests(httpClient), RaceUrls.accountsUrl)
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""))
                .addHeader("sessionID", RacingPrefs.getString("racing_session_id", ""));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                // Any non-null result from the base processor is returned unchanged; only null
                // becomes an error.
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.accountsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }

    /**
     * Posts to the LoginCredentials sub-path. The new password goes under the PIN key, next to the
     * user id and the old password.
     */
    public static RequestBuilder changePassword(String login, String oldPassword, String password) {
        JSONObject body = new JSONObject();
        try {
            body.put("UserID", login);
            body.put("OldPassword", oldPassword);
            body.put("PIN", password);
        } catch (Exception e) {
            LogDispatcher.warn("Can't create Race change password payload", e);
        }

        RequestBuilder builder = createBuilder(
                new RaceAccountRequests(httpClient), RaceUrls.accountsUrl + "/LoginCredentials")
                .addHeader("Authorization", "Basic " + RacingPrefs.getString("racing_authorization", ""))
                .addHeader("sessionID", RacingPrefs.getString("racing_session_id", ""));
        builder.body = body;
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int httpCode, HashMap<String, String> headers, byte[] body) {
                Object response = super.parseResponse(url, httpCode, headers, body);

                if (response != null)
                    return response;

                return new ErrorResponse(RaceUrls.accountsUrl, httpCode, SportsbookApp.getAppString(R.string.data_error_connection));
            }
        };
        return builder;
    }
}
