/*
 * Callback receiving LocationTracker's evaluated status and the default code it started from.
 */
package com.selmenix.sportsbook.location;

public interface StatusListener {
    void onStatusChanged(int status, int tag);
}
