/*
 * Builds the request for a league's draft rules. The league id fills the LEAGUE_DRAFT_RULES_URL
 * template, and a JSON reply is mapped to DraftRules, while any other parsed result passes through
 * unchanged.
 */
package com.selmenix.fantasy.api;

import org.json.JSONObject;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.fantasy.data.entity.DraftRules;

import java.util.HashMap;

public final class DraftApi extends FantasyApi {

    public static RequestBuilder getDraftRules(final String fantasyLeagueId) {
        // A fresh DraftApi per call is the client, so the request carries the FantasyApi auth
        // interceptor.
        DraftApi draftApi = new DraftApi();
        String draftRulesUrl = String.format(ApiUrls.LEAGUE_DRAFT_RULES_URL, fantasyLeagueId);
        RequestBuilder builder = draftApi.createBuilder(draftApi, draftRulesUrl);
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                return (result instanceof JSONObject) ? DraftRules.fromJson((JSONObject) result) : result;
            }
        };
        return builder;
    }
}
