/*
 * Turns the reply of a forgotten-password call into one SimpleCallback call. A body whose Success
 * flag is true gives onSuccess; otherwise the ModelErrors messages, or the top-level message
 * field, become the error text, and a null or unparseable body gives the app's connection-error
 * string. Transport failures arrive through onError, which prefers the library's own message and
 * otherwise pulls one out of the error body.
 */
package com.selmenix.wallet.auth;

import android.text.TextUtils;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the response of a forgotten-password request.
 */
public final class ResetBeginResponseHandler implements StringRequestListener {
    /**
     * Receives exactly one onSuccess or onError per response.
     */
    final ForgotPasswordApi.SimpleCallback callback;
    /**
     * Creates a response handler for forgot password endpoint.
     * @param callback The callback to execute when the response is available.
     */
    public ResetBeginResponseHandler(ForgotPasswordApi.SimpleCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String json) {
        try {
            // Check for null json
            if (json == null) {
                callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
                return;
            }

            JSONObject root = new JSONObject(json);
            // optBoolean falls back to false, so a missing or non-boolean Success field takes the
            // failure path.
            if (root.optBoolean("Success", false)) {
                callback.onSuccess();
            }
            else {
                LogDispatcher.error("Error in Forgotten Password Begin Call" + root.toString());
                JSONArray modelErrors = root.optJSONArray("ModelErrors");
                if (modelErrors == null || modelErrors.length() == 0) {
                    // optString returns an empty string when the lowercase message key is absent,
                    // so the callback can receive an empty error.
                    this.callback.onError(root.optString("message"));
                } else {
                    // Messages are joined in array order with a newline before each entry after
                    // the first; for entries A and B the callback gets A, a newline, then B, and
                    // an entry without ErrorMessage adds an empty string.
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorCount = modelErrors.length();
                    for (int idx = 0; idx < errorCount; ++idx) {
                        if (idx != 0) {
                            errorBuilder.append('\n');
                        }

                        JSONObject error = modelErrors.optJSONObject(idx);
                        String errorMessage = error.optString("ErrorMessage");
                        errorBuilder.append(errorMessage);
                    }

                    this.callback.onError(errorBuilder.toString());
                }
            }
        }
        catch (JSONException ex) {
            // On a parse failure the callback receives a generic error.
            LogDispatcher.warn("", ex);
            callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
        }
    }

    @Override
    public final void onError(ANError anError) {
        // A non-empty library message is passed straight through; only a null or empty one leads
        // to parsing the error body.
        String errorMessage = anError.getMessage();
        if (TextUtils.isEmpty(errorMessage)) {
            // Try and parse error from response
            errorMessage = anError.getErrorBody();
            try {
                // ExceptionMessage is checked before Message; a body that is not a JSON object, or
                // has neither key, is passed on unchanged as the error text.
                JSONObject root = new JSONObject(errorMessage);
                if (root.has("ExceptionMessage")) {
                    errorMessage = root.optString("ExceptionMessage");
                    this.callback.onError(errorMessage);
                    return;
                }

                if (root.has("Message")) {
                    errorMessage = root.optString("Message");
                    this.callback.onError(errorMessage);
                    return;
                }
            } catch (JSONException ex) {

            }

            // Fall back to the raw response body
            this.callback.onError(errorMessage);
        }
        else {
            this.callback.onError(errorMessage);
        }
    }
}
