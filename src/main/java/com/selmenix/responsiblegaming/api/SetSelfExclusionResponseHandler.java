/*
 * Maps a self-exclusion request's string reply onto SetSelfExclusionCallback. Valid JSON whose
 * Status resolves to SUCCESS calls onSuccess. Other parsed replies report ExceptionMessage, then
 * Message, then the complete JSON text. onError uses the library's message when it is not empty,
 * and otherwise the error body with the same field preference.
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

public final class SetSelfExclusionResponseHandler implements StringRequestListener {
    final SetSelfExclusionCall.SetSelfExclusionCallback callback;

    public SetSelfExclusionResponseHandler(SetSelfExclusionCall.SetSelfExclusionCallback callback) {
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

        // Only a failed parse leaves this null; the caller gets the generic connection-error
        // string.
        if (jsonResponse == null) {
            callback.onError(SportsbookApp.getResourceString(R.string.data_error_connection));
            return;
        }

        // If Status is missing, optString supplies an empty string for fromResponse.
        String statusStr = jsonResponse.optString("Status");
        ResponseStatus status = ResponseStatus.fromResponse(statusStr);
        if (status == ResponseStatus.SUCCESS) {
            callback.onSuccess();
        } else {
            // When both keys exist, only ExceptionMessage reaches the callback.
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
        // isEmpty is true for null as well as for an empty string.
        if (TextUtils.isEmpty(message)) {
            // Without a message, report the error body, preferring a message field it may carry
            String responseBody = error.getErrorBody();
            // If the body is not JSON or has neither key, the empty catch and the skipped returns
            // lead to the raw-body report.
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
