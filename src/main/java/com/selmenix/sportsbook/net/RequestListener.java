/*
 * Request callbacks: a start notice, then a body on success or an error message.
 */
package com.selmenix.sportsbook.net;

public interface RequestListener {
    void onRequestStart();
    void onSuccess(String body);
    void onError(String message);
}
