/*
 * Gets a finished request on the main thread: URL, status code and parsed body, or null, 0 and a
 * message on failure.
 */
package com.selmenix.core.network;

public interface RequestCallback {
	void onRequestComplete(String str, int statusCode, Object obj);
}
