/*
 * Mutable holder that BaseApiClient fills with the final URL, status code, headers and parsed
 * body.
 */
package com.selmenix.core.network;

import java.util.HashMap;

public final class ApiResponse {
	public int statusCode;

	public String url;

	public Object body;

	public HashMap<String, String> headers = new HashMap<>();
}
