/*
 * Turns a forgotten-password reply into either three security questions or one error for a
 * SecurityQuestionsCallback. On a true Success flag it passes the SecurityQuestion1 to
 * SecurityQuestion3 fields; otherwise it reports the joined ModelErrors messages or the lowercase
 * message field. Null or malformed bodies give the app's connection-error string, and transport
 * failures give the library message or one read from the error body.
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
 * Handles the security questions response of a forgotten-password request.
 */
public final class ResetValidateResponseHandler implements StringRequestListener {
    /**
     * Gets either the three security questions or one onError per response.
     */
    final ForgotPasswordApi.SecurityQuestionsCallback callback;
    /**
     * Creates a response handler for forgot password endpoint.
     * @param callback The callback to execute when the response is available.
     */
    public ResetValidateResponseHandler(ForgotPasswordApi.SecurityQuestionsCallback callback) {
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
            if (root.optBoolean("Success", false)) {
                // Each question falls back to an empty string when its field is missing, so a
                // successful reply without questions still calls onSecurityQuestions, passing
                // empty text.
                this.callback.onSecurityQuestions(root.optString("SecurityQuestion1"), root.optString("SecurityQuestion2"), root.optString("SecurityQuestion3"));
            }
            else {
                LogDispatcher.error("Error in Forgotten Password Begin Call" + root.toString());
                JSONArray modelErrors = root.optJSONArray("ModelErrors");
                if (modelErrors == null || modelErrors.length() == 0) {
                    // The key read here is the lowercase message; when it is missing the callback
                    // gets an empty error string.
                    this.callback.onError(root.optString("message"));
                }
                else {
                    // One ErrorMessage per entry is joined with newline separators, so a single
                    // entry gives its text with no newline.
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
            // A malformed body is logged and reported as a connection error.
            LogDispatcher.warn("", ex);
            this.callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
        }
    }

    @Override
    public final void onError(ANError anError) {
        String errorMessage = anError.getMessage();
        // A non-empty library message is passed straight through; otherwise the error body is
        // parsed for a better one.
        if (TextUtils.isEmpty(errorMessage)) {
            // Try and parse error from response
            errorMessage = anError.getErrorBody();
            try {
                JSONObject root = new JSONObject(errorMessage);
                // ExceptionMessage takes precedence over Message, and whichever key is found first
                // ends the method after one callback.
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
