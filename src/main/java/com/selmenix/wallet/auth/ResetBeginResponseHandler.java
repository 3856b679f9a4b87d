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
 * Handles the response of a forgotten-password request.
 */
public final class ResetBeginResponseHandler implements k {
    /**
     * Receives exactly one onSuccess or onError per response, except when JSON parsing fails.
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
    public final void a(String json) {
        try {
            // Check for null json
            if (json == null) {
                callback.onError(SportsbookApp.getStringResource(R.string.data_error_connection));
                return;
            }

            d root = new d(json);
            // A missing Success field counts as failure.
            if (root.b("Success", false)) {
                callback.onSuccess();
            }
            else {
                LogDispatcher.error("Error in Forgotten Password Begin Call" + root.toString());
                b modelErrors = root.j("ModelErrors");
                // With no model errors the top-level lowercase "message" key is reported, which
                // may differ from the "Message" key read in the error path.
                if (modelErrors == null || modelErrors.a() == 0) {
                    this.callback.onError(root.g("message"));
                } else {
                    // Model error messages are joined with newlines in server order, one per line.
                    StringBuilder errorBuilder = new StringBuilder();
                    int errorCount = modelErrors.a();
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
            // On a parse failure the callback is never called, so callers waiting on it get no
            // answer.
            LogDispatcher.warn("", ex);
        }
    }

    @Override
    public final void a(a_2 anError) {
        String errorMessage = anError.getMessage();
        // A non-empty network error message wins; otherwise the raw body is searched for
        // ExceptionMessage, then Message.
        if (TextUtils.isEmpty(errorMessage)) {
            // Try and parse error from response
            errorMessage = anError.a;
            try {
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
