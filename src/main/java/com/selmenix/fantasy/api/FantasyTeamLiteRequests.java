/*
 * Builds the request for one fantasy team by its int id, formatting it into TEAM_URL, the same URL
 * format that FantasyLeagueRequests.modifyFantasyTeam fills with a string id, and turns a
 * JSONObject response into a FantasyTeamLite while returning any other result unchanged.
 */
package com.selmenix.fantasy.api;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.fantasy.data.entity.FantasyTeamLite;

import org.json.JSONObject;

import java.util.HashMap;

public final class FantasyTeamLiteRequests extends FantasyApi {

    /**
     * Fetches the fantasy team with the given id.
     * @param teamId the team's id
     */
    public static RequestBuilder fetchFantasyTeamLite(int teamId) {
        RequestBuilder request = createBuilder(new FantasyTeamLiteRequests(), String.format(ApiUrls.TEAM_URL, teamId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyTeamLite.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }
}
