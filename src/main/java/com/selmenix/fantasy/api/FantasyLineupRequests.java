/*
 * Builds requests for fantasy lineups: creating and updating a lineup from DraftRules, and
 * fetching draftable players and draft rules for a lineup id. Create and update store the
 * DraftRules as the request body and set a payload processor. Its encoder turns the lineups into a
 * JSON roster array, adds the league or lineup id, and adds the account id read from the fantasy
 * manager at encoding time. Every response processor runs the base parsing first and converts only
 * a JSONObject result into a typed entity, returning any other result as is. The two encoders
 * differ in how they send lineup slots that have no constraint.
 */
package com.selmenix.fantasy.api;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyLineupResourceModificationResult;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.entity.Players;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class FantasyLineupRequests extends FantasyApi {

    /**
     * Creates a new fantasy lineup record in the league of the given draft rules.
     * @param rules the fantasy team's draft rules
     */
    public static RequestBuilder createLineup(DraftRules rules) {

        // The create request goes to the fixed lineups URL; the league is identified only by
        // fantasyLeagueID in the body.
        RequestBuilder request = createBuilder(new FantasyLineupRequests(), ApiUrls.LINEUPS_URL);
        request.body = rules;
        request.payloadProcessor = body -> encodeLineupCreationBody(body);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyLineupResourceModificationResult.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Turns each lineup slot into a roster entry, in slot order. A slot without a constraint is
     * still sent, with personID 0 and teamID 0, so the roster normally has one entry per slot;
     * three slots with an empty middle one give three entries, the middle one holding zeros.
     */
    private static byte[] encodeLineupCreationBody(Object body) {
        DraftRules rules = (DraftRules) body;

        JSONArray roster = new JSONArray();
        for (Lineup lineup : rules.lineups) {
            JSONObject object = new JSONObject();
            try {
                if (lineup.constraint == null) {
                    object.put("personID", 0);
                    object.put("teamID", 0);
                } else {
                    object.put("personID", lineup.constraint.getNumber());
                    object.put("teamID", lineup.constraint.getAge());
                }

            } catch (JSONException e) {
                LogDispatcher.warn("Can not add this player to the roster", e);
            }

            // An entry is dropped only when it has no keys, which in this encoder happens only if
            // the first put throws.
            if (object.length() != 0) {
                roster.put(object);
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("fantasyLeagueID", rules.fantasyLeagueId);
            object.put("roster", roster);

            // The account id is fetched when the payload is encoded, not when the builder is
            // created.
            object.put("accountID", SportsbookApp.getInstance().getFantasyManager().getAccountId());
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the request", e);
        }

        return object.toString().getBytes();
    }

    /**
     * Updates the lineup with the given string id using the given draft rules.
     * @param rules the updated draft rules of the lineup
     */
    public static RequestBuilder updateLineup(DraftRules rules) {

        // rules.secondaryId selects the lineup in the URL and is also sent as fantasyLineupID in
        // the body.
        RequestBuilder request = createBuilder(new FantasyLineupRequests(), String.format(ApiUrls.LINEUP_URL, rules.secondaryId));
        request.body = rules;
        request.payloadProcessor = body -> encodeLineupUpdateBody(body);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyLineupResourceModificationResult.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Unlike the creation encoder, a slot without a constraint produces an empty object that the
     * length check below drops. Three slots with an empty middle one therefore give a roster of
     * two entries, and the empty slot's position is not kept.
     */
    private static byte[] encodeLineupUpdateBody(Object body) {
        DraftRules rules = (DraftRules) body;

        JSONArray roster = new JSONArray();
        for (Lineup lineup : rules.lineups) {
            JSONObject object = new JSONObject();

            if (lineup.constraint != null) {
                try {
                    object.put("personID", lineup.constraint.getNumber());
                    object.put("teamID", lineup.constraint.getAge());
                } catch (JSONException e) {
                    LogDispatcher.warn("Can not add this player to the roster", e);
                }
            }

            if (object.length() != 0) {
                roster.put(object);
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("fantasyLineupID", rules.secondaryId);
            object.put("roster", roster);

            object.put("accountID", SportsbookApp.getInstance().getFantasyManager().getAccountId());
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the request", e);
        }

        return object.toString().getBytes();
    }

    /**
     * Fetches the list of players that can be drafted for the lineup.
     * @param lineupId the lineup's id
     */
    public static RequestBuilder fetchPlayers(int lineupId) {

        RequestBuilder request = createBuilder(new FantasyLineupRequests(), String.format(ApiUrls.LINEUP_DRAFTABLE_PLAYERS_URL, lineupId))
                .addQueryParam("limit", 999999);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = Players.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the draft rules of the lineup.
     * @param lineupId the lineup's id
     */
    public static RequestBuilder fetchDraftRules(int lineupId) {
        RequestBuilder request = createBuilder(new FantasyLineupRequests(), String.format(ApiUrls.LINEUP_DRAFT_RULES_URL, lineupId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);

                if (parsedData instanceof JSONObject) {
                    // The fetched DraftRules is the same type that createLineup and updateLineup
                    // take as their body.
                    parsedData = DraftRules.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }
}
