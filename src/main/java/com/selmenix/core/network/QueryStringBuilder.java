/*
 * Builds the query suffix for a URL: a '?' or '&' first, then key=value pairs joined by '&'.
 */
package com.selmenix.core.network;

import java.util.ArrayList;

public class QueryStringBuilder {
	public final String buildQueryString(String url, ArrayList<RequestParam> query) {
		StringBuilder builder = new StringBuilder();
		// '&' is used when the URL already has a query; for example "p?x=1" with a=1 gives "&a=1".
		char firstChar = (url.contains("?")) ? '\u0026' : '?';
		builder.append(firstChar);
		int size = query.size();
		for (int index = 0; index < size; ++index) {
			RequestParam param = query.get(index);
			appendParam(builder, param);
		}

		// Remove last '&'
		if (builder.length() == 1) {
			// there are no parameters
			builder.delete(0, 1);
		} else {
			int length = builder.length();
			builder.delete(length - 1, length);
		}

		return builder.toString();
	}

	public void appendParam(StringBuilder builder, RequestParam param) {
		builder.append(param.key);
		builder.append('=');
		// The value is appended through String.valueOf without URL encoding, so a null value
		// prints as "null".
		builder.append(param.value);
		builder.append('&');
	}
}
