/*
 * Extends RaceSessionListener with one callback that receives a result string and a text string.
 */
package com.selmenix.core.network.connection;

public interface CreateUsernameCallback extends RaceSessionListener {
    void onDataReceived(String result, String text);
}
