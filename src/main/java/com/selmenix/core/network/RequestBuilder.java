/*
 * Gathers the URL, headers, query parameters, body, callback and processors for one BaseApiClient
 * call, then attaches itself to that client.
 */
package com.selmenix.core.network;

import java.util.ArrayList;

public final class RequestBuilder {

	public Object body;

	public RequestCallback callback;

	public QueryStringBuilder queryBuilder;

	public PayloadProcessor payloadProcessor;

	public ResponseProcessor responseProcessor;

	String url;

	ArrayList<RequestParam> headers;

	ArrayList<RequestParam> queryParams;

	private final BaseApiClient owner;

	/**
	 * Sets a default query builder and a Gson payload processor. callback and responseProcessor
	 * start null, and responseProcessor must be set before any request runs.
	 */
	RequestBuilder(BaseApiClient owner) {
		this.owner = owner;
		headers = new ArrayList<>();
		queryParams = new ArrayList<>();
		queryBuilder = new QueryStringBuilder();
		payloadProcessor = new GsonPayloadProcessor();
	}

	public final RequestBuilder addHeader(String key, String value) {
		headers.add(new RequestParam(key, value));
		return this;
	}

	public final RequestBuilder addQueryParam(String key, Object value) {
		queryParams.add(new RequestParam(key, value));
		return this;
	}

	/**
	 * Returns the owning client so the call can chain into execute(); a later build on the same
	 * client replaces this builder.
	 */
	public final BaseApiClient build() {
		owner.requestBuilder = this;
		return owner;
	}
}
