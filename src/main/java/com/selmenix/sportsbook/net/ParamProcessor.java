/*
 * Builds the request URL for a named API and post-processes its parsed JSON reply.
 */
package com.selmenix.sportsbook.net;

import java.util.Map;

public interface ParamProcessor {
    String buildUrl(String apiName, Map<String, String> params);
    org.json.JSONObject processResponse(String apiName, org.json.JSONObject response);
}
