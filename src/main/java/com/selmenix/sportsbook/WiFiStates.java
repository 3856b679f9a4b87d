/*
 * A plain enum with no fields or methods, so constants compare by identity.
 */
package com.selmenix.sportsbook;

/**
 * Wi-Fi state that WifiMonitor tracks: not connected, or connected to a network that the geo
 * override request accepted (good) or not (other).
 */
public enum WiFiStates {
    NOT_CONNECTED,
    CONNECTED_TO_GOOD_NETWORK,
    CONNECTED_TO_OTHER_NETWORK
}
