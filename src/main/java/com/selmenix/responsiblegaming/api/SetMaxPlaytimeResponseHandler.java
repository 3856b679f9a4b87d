/*
 * Maps a maximum-playtime request's string reply onto SetMaxPlaytimeCallback. Each reply is
 * logged, then parsed as JSON. A SUCCESS status calls onSuccess, and any other status reports
 * ExceptionMessage, Message or the whole JSON text, in that priority. Network failures reach
 * onError, which prefers the library message over the error body.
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

public final class SetMaxPlaytimeResponseHandler implements StringRequestListener {
    final SetMaxPlaytimeCall.SetMaxPlaytimeCallback callback;

    public SetMaxPlaytimeResponseHandler(SetMaxPlaytimeCall.SetMaxPlaytimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String response) {
        // Logs every raw reply at warn level, successful ones included, before any parsing.
        LogDispatcher.warn("SetMaxPlaytimeCall response: " + response);
        JSONObject jsonResponse;

        try {
            jsonResponse = new JSONObject(response);
        } catch (JSONException e) {
            jsonResponse = null;
            LogDispatcher.warn("JSONException", e);
        }

        // Null here means the text was not valid JSON; a localized connection error is shown in
        // place of parse details.
        if (jsonResponse == null) {
            callback.onError(SportsbookApp.getResourceString(R.string.data_error_connection));
            return;
        }

        // optString returns an empty string for an absent Status, which fromResponse then
        // receives.
        String statusStr = jsonResponse.optString("Status");
        ResponseStatus status = ResponseStatus.fromResponse(statusStr);
        if (status == ResponseStatus.SUCCESS) {
            callback.onSuccess();
        } else {
            // ExceptionMessage takes priority, so a body that holds both keys reports that field
            // alone.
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
        // Empty and null messages both take the error-body path.
        if (TextUtils.isEmpty(message)) {
            // Without a message, report the error body, preferring a message field it may carry
            String responseBody = error.getErrorBody();
            // Parse failures are swallowed by the empty catch, so they reach the raw-body report
            // below, as does JSON lacking both keys.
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
