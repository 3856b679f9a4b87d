/*
 * Turns a string reply from the Android Networking library into a success or error callback for a
 * limit request. onResponse parses the body as JSON and, when that fails, reports a localized
 * connection error. Otherwise a SUCCESS status calls onSuccess, and any other status reports
 * ExceptionMessage, then Message, then the whole JSON text. onError prefers the library's own
 * message and reads the error body only when that message is empty.
 */
package com.selmenix.responsiblegaming.api;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.ResponseStatus;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaseLimitResponseHandler implements StringRequestListener {
    final BaseLimitCall limitCall;
    final BaseLimitCall.BaseLimitCallback callback;

    public BaseLimitResponseHandler(BaseLimitCall limitCall, BaseLimitCall.BaseLimitCallback callback) {
        this.limitCall = limitCall;
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        JSONObject jsonResponse;

        try {
            jsonResponse = new JSONObject(response);
        } catch (JSONException e) {
            jsonResponse = null;
            LogDispatcher.warn("JSONException", e);
        }

        // Null only after a parse failure; the exception is logged above, but the caller gets a
        // generic connection message, not the parse details.
        if (jsonResponse == null) {
            callback.onError(SportsbookApp.getResourceString(R.string.data_error_connection));
            return;
        }

        // optString gives an empty string when Status is absent, so a body without it still goes
        // through fromResponse.
        String statusStr = jsonResponse.optString("Status");
        ResponseStatus status = ResponseStatus.fromResponse(statusStr);
        if (status == ResponseStatus.SUCCESS) {
            callback.onSuccess();
        } else {
            // ExceptionMessage is checked first, so a failed body that carries both fields reports
            // only its ExceptionMessage text.
            if (jsonResponse.has("ExceptionMessage")) {
                String message = jsonResponse.optString("ExceptionMessage");
                callback.onError(message);
            } else if (jsonResponse.has("Message")) {
                String message = jsonResponse.optString("Message");
                callback.onError(message);
            } else {
                callback.onError(jsonResponse.toString());
            }
        }
    }

    @Override
    public final void onError(ANError error) {
        String message = error.getMessage();
        // TextUtils.isEmpty treats null and an empty string alike, so both go on to the error
        // body.
        if (TextUtils.isEmpty(message)) {
            // Without a message, report the error body, preferring a message field it may carry
            String responseBody = error.getErrorBody();
            // A body that is not JSON falls into the empty catch, and one with neither key skips
            // both returns; in both cases the raw body text is reported below.
            try {
                JSONObject jsonResponse = new JSONObject(responseBody);
                if (jsonResponse.has("ExceptionMessage")) {
                    message = jsonResponse.optString("ExceptionMessage");
                    callback.onError(message);
                    return;
                } else if (jsonResponse.has("Message")) {
                    message = jsonResponse.optString("Message");
                    callback.onError(message);
                    return;
                }
            } catch (JSONException e) {
            }

            callback.onError(responseBody);
        } else {
            callback.onError(message);
        }
    }
}
