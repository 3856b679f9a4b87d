/*
 * Wraps one GET to the sportsbook host with query parameters and reports the outcome to a
 * RequestListener. Parameters are collected with addParam before start. start checks the URL,
 * signals onRequestStart and calls send, which calls itself once more when the server reports a
 * Google validation error.
 */
package com.selmenix.sportsbook.net;

import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.DeviceUtils;
import com.selmenix.sportsbook.FileLogger;
import com.selmenix.sportsbook.LogDispatcher;

import java.util.HashMap;

public final class ApiRequest {


    private final RequestListener listener;
    private String responseBody;
    private int statusCode;

    private String errorMessage;

    private final HashMap<String, String> params;

    private final String url;

    /**
     * Set before the single resend, so a second validation failure is delivered instead of
     * looping; cleared once a body reaches the listener.
     */
    private boolean retried = false;

    public ApiRequest(String url, RequestListener listener) {
        this.url = url;
        this.listener = listener;
        this.params = new HashMap<>();

        FileLogger.writeLog(getClass().getSimpleName(), url);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void start() {
        // Null and empty URLs fail at once, without calling onRequestStart.
        if (url == null || url.length() == 0) {
            listener.onError("no URL");
        } else {
            LogDispatcher.warn(getClass().getSimpleName()+" starting");
            listener.onRequestStart();
            send();
        }
    }

    protected void send() {
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = ApiRequests.getSportsbook(url);

        // Parameters are added again on every send, including the resend; HashMap gives them no
        // fixed order.
        for (String key : params.keySet()) {
            request.addQueryParameter(key, params.get(key));
        }

        request.build().getAsString(new com.androidnetworking.interfaces.StringRequestListener() {
            @Override
            public void onResponse(String s) {
                responseBody = s;
                // 200 and 404 are fixed markers for success and failure, not the server's real
                // HTTP status.
                statusCode = 200;

                // Retry once with a fresh Google token when validation fails
                if (responseBody.contains("ERR_GOOGLE_VALIDATION") && retried == false) {
                    retried = true;
                    // The cached token is invalidated before the resend, and onSuccess is skipped
                    // for the failed reply.
                    GoogleTokenHandler.getInstance().invalidateToken();
                    send();
                    return;
                }
                retried = false;
                FileLogger.writeLog(getClass().getSimpleName(), responseBody);
                LogDispatcher.warn(getClass().getSimpleName()+" complete? "+responseBody);
                listener.onSuccess(responseBody);
            }

            @Override
            public void onError(com.androidnetworking.error.ANError anError) {
                // Full ANError details reach the listener only when BuildFlags.showErrorDetails is
                // set; otherwise a generic text does.
                errorMessage = BuildFlags.showErrorDetails ? anError.toString() : "Unspecified error";

                statusCode = 404;
                FileLogger.writeLog(getClass().getSimpleName(), errorMessage);
                LogDispatcher.warn(getClass().getSimpleName()+" error: "+errorMessage);
                listener.onError(errorMessage);
            }
        });
    }

    /**
     * Debug builds running on an emulator get fixed coordinates; every other build gets "0" for
     * both.
     */
    static String lat = BuildFlags.isDebug && DeviceUtils.isEmulator ? "36.1699" : "0";
    static String lng = BuildFlags.isDebug && DeviceUtils.isEmulator ? "-115.1398" : "0";

    static final String defaultRadius = "100";
}
