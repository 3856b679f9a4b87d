/*
 * Turns the player-info reply into a DataResponse or an ErrorResponse for a PlayerInfoListener.
 * Every error carries the request name given at construction and code 0; only the message depends
 * on how the call failed.
 */
package com.selmenix.sportsbook.net;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.response.DataResponse;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

public final class PlayerInfoCallback implements com.androidnetworking.interfaces.StringRequestListener {
    final AccountApi.PlayerInfoListener listener;
    final String name;

    public PlayerInfoCallback(AccountApi.PlayerInfoListener listener, String name) {
        this.listener = listener;
        this.name = name;
    }

    @Override
    public void onResponse(String response) {
        LogDispatcher.verbose("PlayerInfo Response: " + response);

        // An empty body counts as a connection failure, not as an empty DataResponse.
        if (CoreUtils.isEmpty(response)) {
            listener.onError(new ErrorResponse(name, 0, SportsbookApp.getStaticString(R.string.data_error_connection)));
        } else try {
            // The app-wide JSON parser maps the body; on a syntax error the raw body is sent back
            // as the error message.
            DataResponse dataResponse = AppComponentHolder.INSTANCE.getJsonParser().fromJson(response, DataResponse.class);
            listener.onResponse(dataResponse);
        } catch (JsonSyntaxException jse) {
            listener.onError(new ErrorResponse(name, 0, response));
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        String message = error.getMessage();

        // When the ANError has no message, the error body is searched instead. ExceptionMessage
        // wins over ErrorMessage, and if neither key exists or the body is not JSON, the whole
        // body becomes the message.
        if (TextUtils.isEmpty(message)) {
            String body = error.getErrorBody();
            org.json.JSONObject bodyJson;

            try {
                bodyJson = new org.json.JSONObject(body);
                if (bodyJson.has("ExceptionMessage")) {
                    message = bodyJson.optString("ExceptionMessage");
                    LogDispatcher.verbose("PlayerInfo Error: " + message);
                    listener.onError(new ErrorResponse(name, 0, message));
                } else if (bodyJson.has("ErrorMessage")) {
                    message = bodyJson.optString("ErrorMessage");
                    LogDispatcher.verbose("PlayerInfo Error: " + message);
                    listener.onError(new ErrorResponse(name, 0, message));
                } else {
                    LogDispatcher.verbose("PlayerInfo Error: " + body);
                    listener.onError(new ErrorResponse(name, 0, body));
                }
            } catch (org.json.JSONException e) {
                LogDispatcher.verbose("PlayerInfo Error: " + body);
                listener.onError(new ErrorResponse(name, 0, body));
            }
        } else {
            LogDispatcher.verbose("PlayerInfo Error: " + message);
            // A non-empty ANError message is used directly, and the body is not read.
            listener.onError(new ErrorResponse(name, 0, message));
        }
    }
}
