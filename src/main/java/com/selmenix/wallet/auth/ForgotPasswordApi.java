package com.selmenix.wallet.auth;

import com.selmenix.sportsbook.net.ApiRequests;

/**
 * Callback types for the forgotten-password requests.
 */
public final class ForgotPasswordApi extends ApiRequests {

    /**
     * Receives the result of a forgotten-password request.
     */
    public interface MessageCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Receives the result of a forgotten-password request.
     */
    public interface SimpleCallback {
        void onSuccess();
        void onError(String error);
    }

    /**
     * Receives the security questions of a forgotten-password request.
     */
    public interface SecurityQuestionsCallback {
        void onSecurityQuestions(String question1, String question2, String question3);
        void onError(String error);
    }
}
