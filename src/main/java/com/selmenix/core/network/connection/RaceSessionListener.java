/*
 * Callbacks for a login that gives user and session ids, for an error, and for clearing the
 * session.
 */
package com.selmenix.core.network.connection;

public interface RaceSessionListener {
    void onLoggedIn(String userId, String sessionId);

    void onError(String error);

    void clearSession();
}
