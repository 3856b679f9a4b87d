package com.selmenix.sportsbook;

/**
 * Session timeout callback  interface
 *
 */
public interface SessionTimeoutListener {

    /**
     * <p>Fired when user session timeouts due to inactivity.
     * </p>
     */
    void onTimeout();
}
