/*
 * Turns the reply of a forgotten-password call into one MessageCallback call, the same way as
 * ResetBeginResponseHandler but with a richer fallback for failures. A true Success flag gives
 * onSuccess. A failure with ModelErrors gives their messages joined by newlines, and one without
 * them gives PlayerMessage when it is non-empty, else Message. Null or malformed bodies and
 * transport failures are reported through onError.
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
 * Handles the response of a forgotten-password request that may carry a player message.
 */
public final class ResetCompleteResponseHandler implements StringRequestListener {
    /**
     * Gets one onSuccess or onError per response.
     */
    final ForgotPasswordApi.MessageCallback callback;
    /**
     * Creates a response handler for forgot password endpoint.
     * @param callback The callback to execute when the response is available.
     */
    public ResetCompleteResponseHandler(ForgotPasswordApi.MessageCallback callback) {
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
            // A missing Success key reads as false and takes the failure path.
            if (root.optBoolean("Success", false)) {
                this.callback.onSuccess();
            }
            else {
                LogDispatcher.error("Error in Forgotten Password Begin Call" + root.toString());
                JSONArray modelErrors = root.optJSONArray("ModelErrors");
                if (modelErrors == null || modelErrors.length() == 0) {
                    String playerMessage = root.optString("PlayerMessage");
                    // optString never returns null here, so the length check alone decides; for a
                    // reply with Success false and an empty PlayerMessage the callback gets
                    // Message, or an empty string if that is absent too.
                    if ((playerMessage != null) && (playerMessage.length() != 0)) {
                        this.callback.onError(playerMessage);
                    }
                    else {
                        this.callback.onError(root.optString("Message"));
                    }
                }
                else {
                    // Example: ModelErrors holding two entries with ErrorMessage X and Y yields X,
                    // a newline, then Y; the separator is written before every entry after the
                    // first.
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
            // Parse failures are logged and reported as a connection error.
            LogDispatcher.warn("", ex);
            this.callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
        }
    }

    @Override
    public final void onError(ANError anError) {
        String errorMessage = anError.getMessage();
        // Only a null or empty exception message sends the handler to the response body.
        if (TextUtils.isEmpty(errorMessage)) {
            // Try and parse error from response
            errorMessage = anError.getErrorBody();
            try {
                JSONObject root = new JSONObject(errorMessage);
                // The body is tried as JSON, ExceptionMessage first and then Message; if parsing
                // fails or neither key exists, the raw body text is what the callback receives.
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
