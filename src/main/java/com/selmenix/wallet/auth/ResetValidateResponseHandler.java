package com.selmenix.wallet.auth;

import android.text.TextUtils;

import com.androidnetworking.d.a_2;
import com.androidnetworking.g.k;
import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.a.a.b;
import org.a.a.c;
import org.a.a.d;

/**
 * Handles the security questions response of a forgotten-password request.
 */
public final class ResetValidateResponseHandler implements k {
    /**
     * Gets either the three security questions or one onError per response, except when JSON
     * parsing fails.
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
    public final void a(String json) {
        try {
            // Check for null json
            if (json == null) {
                // A null body is reported as a connection error before any parsing.
                callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
                return;
            }

            d root = new d(json);
            if (root.b("Success", false)) {
                // The three questions are passed in order SecurityQuestion1..3.
                this.callback.onSecurityQuestions(root.g("SecurityQuestion1"), root.g("SecurityQuestion2"), root.g("SecurityQuestion3"));
            }
            else {
                LogDispatcher.error("Error in Forgotten Password Begin Call" + root.toString());
                b modelErrors = root.j("ModelErrors");
                // Without model errors, the lowercase "message" key is reported.
                if (modelErrors == null || modelErrors.a() == 0) {
                    this.callback.onError(root.g("message"));
                }
                else {
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorCount = modelErrors.a();
                    // Each model error's ErrorMessage goes on its own line.
                    for (int idx = 0; idx < errorCount; ++idx) {
                        if (idx != 0) {
                            errorBuilder.append('\n');
                        }

                        d error = modelErrors.e(idx);
                        String errorMessage = error.g("ErrorMessage");
                        errorBuilder.append(errorMessage);
                    }

                    this.callback.onError(errorBuilder.toString());
                }
            }
        }
        catch (c ex) {
            // A malformed body only logs, so the callback gets no result.
            LogDispatcher.warn("", ex);
        }
    }

    @Override
    public final void a(a_2 anError) {
        String errorMessage = anError.getMessage();
        // An empty network message falls back to fields parsed from the error body.
        if (TextUtils.isEmpty(errorMessage)) {
            // Try and parse error from response
            errorMessage = anError.a;
            try {
                // ExceptionMessage is checked before Message; the first present key is used.
                d root = new d(errorMessage);
                if (root.a("ExceptionMessage")) {
                    errorMessage = root.g("ExceptionMessage");
                    this.callback.onError(errorMessage);
                    return;
                }

                if (root.a("Message")) {
                    errorMessage = root.g("Message");
                    this.callback.onError(errorMessage);
                    return;
                }
            } catch (c ex) {

            }

            // Fall back to the raw response body
            this.callback.onError(errorMessage);
        }
        else {
            this.callback.onError(errorMessage);
        }
    }
}
