package com.selmenix.core.network.connection;

/**
 * BaseActivity implements every method as a no-op; subclasses override the ones they need.
 */
public interface RaceSessionListener {
    void onConnectionError(String title, String message);

    void onUpdate();

    void onMessage(String message);
}
