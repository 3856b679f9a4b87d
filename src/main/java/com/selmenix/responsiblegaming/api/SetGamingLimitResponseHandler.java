/*
 * Maps a gaming-limit request's string reply onto SetGamingLimitCallback. A body that parses as
 * JSON with a SUCCESS status calls onSuccess. Any other parsed body reports its ExceptionMessage,
 * its Message or its full JSON text, in that order. Transport failures go through onError, which
 * uses the library message first and the error body second.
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

public final class SetGamingLimitResponseHandler implements StringRequestListener {
    final SetGamingLimitCall.SetGamingLimitCallback callback;

    public SetGamingLimitResponseHandler(SetGamingLimitCall.SetGamingLimitCallback callback) {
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

        // Reached only when parsing threw; the caller then sees the localized connection-error
        // string instead of the raw reply.
        if (jsonResponse == null) {
            callback.onError(SportsbookApp.getResourceString(R.string.data_error_connection));
            return;
        }

        // A missing Status key becomes an empty string through optString rather than null.
        String statusStr = jsonResponse.optString("Status");
        ResponseStatus status = ResponseStatus.fromResponse(statusStr);
        if (status == ResponseStatus.SUCCESS) {
            callback.onSuccess();
        } else {
            // Field order matters: with both keys present, Message is never reported.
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
        // Covers both a null and an empty library message.
        if (TextUtils.isEmpty(message)) {
            // Without a message, report the error body, preferring a message field it may carry
            String responseBody = error.getErrorBody();
            // Non-JSON bodies and JSON without either key both end at the raw-body report below,
            // because the catch is empty and neither return runs.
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
