/*
 * Lifecycle stages of the app, from launch through running to closing.
 */
package com.selmenix.sportsbook;

/**
 * Where the app is in its life: set by LaunchActivity and HomeActivity, and by a session timeout
 * (RELAUNCHING).
 */
public enum AppState {
    LAUNCHING,
    RELAUNCHING,
    PREPARING,
    RUNNING,
    CLOSING
}
