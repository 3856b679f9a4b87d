/*
 * Builds network requests for fantasy league data: each public factory creates a RequestBuilder
 * for a league, matchup, participant, prize, team list or team endpoint and attaches a response
 * processor. Every processor first runs the base ResponseProcessor parsing and converts the result
 * to a typed entity only when it is a JSONObject, returning any other result unchanged. The two
 * write requests, team creation and team modification, also store a body object on the builder and
 * a payload processor that turns that body into JSON bytes through a private encoder. Those bodies
 * use ResourceLink and ResourceRef fields only as carriers, so each encoder must read back exactly
 * the fields its factory filled.
 */
package com.selmenix.fantasy.api;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagueParticipants;
import com.selmenix.fantasy.data.entity.FantasyLeagues;
import com.selmenix.fantasy.data.entity.FantasyTeamCreationResult;
import com.selmenix.fantasy.data.entity.FantasyTeamLites;
import com.selmenix.fantasy.data.entity.FantasyTeamModificationResult;
import com.selmenix.fantasy.data.entity.GameMatchups;
import com.selmenix.fantasy.data.entity.PrizeStructure;
import com.selmenix.fantasy.data.entity.ResourceLink;
import com.selmenix.fantasy.data.entity.ResourceRef;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class FantasyLeagueRequests extends FantasyApi {

    /**
     * Fetches the fantasy leagues.
     */
    public static RequestBuilder buildRequest() {
        // The league list URL is used as is, with no format arguments, unlike the other factories
        // here that substitute a league or team id into the URL.
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), ApiUrls.OPEN_LEAGUES_URL);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {

                // The base processor runs first; only a JSONObject result is converted to
                // FantasyLeagues, and any other result, null included, is returned to the caller
                // unchanged.
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyLeagues.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the data for the league with the given id.
     * @param leagueId the fantasy league's id
     */
    public static RequestBuilder fetchLeague(String leagueId) {
        // The league id is inserted into the LEAGUE_URL format string, so each call builds a
        // request for one league only.
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), String.format(ApiUrls.LEAGUE_URL, leagueId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyLeague.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the game match-ups for the league with the given id.
     * @param leagueId the fantasy league's id
     */
    public static RequestBuilder fetchGameMatchups(String leagueId) {
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), String.format(ApiUrls.LEAGUE_MATCHUPS_URL, leagueId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {

                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = GameMatchups.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the list of participants for the league with the given id.
     * @param leagueId the fantasy league's id
     */
    public static RequestBuilder fetchLeagueParticipants(String leagueId) {
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), String.format(ApiUrls.LEAGUE_PARTICIPANTS_URL, leagueId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {

                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyLeagueParticipants.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the prize structure for the league with the given id.
     * @param leagueId the fantasy league's id
     */
    public static RequestBuilder fetchPrizeStructure(String leagueId) {
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), String.format(ApiUrls.LEAGUE_PRIZE_STRUCTURE_URL, leagueId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {

                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    // The prize structure is built with a parse factory rather than fromJson, but
                    // the same JSONObject-only conversion applies.
                    parsedData = PrizeStructure.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the fantasy teams of the league with the given id.
     * @param leagueId the fantasy league's id
     */
    public static RequestBuilder fetchFantasyTeamLites(String leagueId) {
        RequestBuilder request = createBuilder(new FantasyTeamLiteRequests(), String.format(ApiUrls.LEAGUE_TEAMS_URL, leagueId));
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status, HashMap<String, String> map,
                                        byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    // The whole league's team list is converted into one FantasyTeamLites object,
                    // not into individual FantasyTeamLite entries.
                    parsedData = FantasyTeamLites.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Creates a new fantasy team in the given league for the current account.
     * @param league the league to create the team in
     */
    public static RequestBuilder createFantasyTeam(FantasyLeague league) {
        // ResourceLink only carries three strings here: title holds the account id, caption the
        // league id and url the payout currency type; encodeTeamCreationBody reads the same three
        // fields back.
        final ResourceLink link = new ResourceLink();
        // The account id is read from the fantasy manager when the request is built, not when the
        // body is encoded.
        link.title = SportsbookApp.getInstance().getFantasyManager().getAccountId();
        link.caption = league.fantasyLeagueId;
        link.url = league.payoutCurrencyType;

        // The league id appears twice, once in the URL path here and once as fantasyLeagueID in
        // the encoded body.
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(),
                String.format(ApiUrls.LEAGUE_TEAMS_SECONDARY_URL, league.fantasyLeagueId));
        request.body = link;
        // encodeTeamCreationBody casts its argument to ResourceLink, so the body stored above must
        // stay a ResourceLink or encoding throws ClassCastException.
        request.payloadProcessor = body -> encodeTeamCreationBody(body);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyTeamCreationResult.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Maps the carrier fields to the JSON keys the server expects; for example title "a1", caption
     * "L7" and url "X" produce an object with accountID "a1", fantasyLeagueID "L7" and
     * currencyType "X".
     */
    private static byte[] encodeTeamCreationBody(Object body) {
        ResourceLink link = (ResourceLink) body;

        JSONObject object = new JSONObject();
        // If a put throws, the warning is logged and the keys added before the failure are still
        // serialized, so the request goes out with a partial body instead of being aborted.
        try {
            object.put("accountID", link.title);
            object.put("fantasyLeagueID", link.caption);
            object.put("currencyType", link.url);
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the request", e);
        }

        // getBytes without an argument encodes the JSON text with the platform default charset.
        return object.toString().getBytes();
    }

    /**
     * Updates the team with the given id.
     * @param teamId the id of the team to update.
     * @param lineupId the id of the lineup that is used instead of a roster to update the team.
     */
    public static RequestBuilder modifyFantasyTeam(String teamId, String lineupId) {
        // ResourceRef carries the update: title is the account id, url the team id and caption the
        // lineup id; encodeTeamModificationBody maps them to accountID, fantasyTeamID and
        // fantasyLineupID_InsteadOfRoster.
        final ResourceRef ref = new ResourceRef();
        ref.title = SportsbookApp.getInstance().getFantasyManager().getAccountId();
        ref.url = teamId;
        ref.caption = lineupId;

        // The team id goes into the TEAM_URL path and is repeated as fantasyTeamID in the body.
        RequestBuilder request = createBuilder(new FantasyLeagueRequests(), String.format(ApiUrls.TEAM_URL, teamId));
        request.body = ref;
        request.payloadProcessor = body -> encodeTeamModificationBody(body);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = FantasyTeamModificationResult.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Follows the same carrier-to-JSON pattern as encodeTeamCreationBody but reads a ResourceRef;
     * a body of any other type throws ClassCastException on the cast.
     */
    private static byte[] encodeTeamModificationBody(Object body) {
        ResourceRef ref = (ResourceRef) body;

        JSONObject object = new JSONObject();
        try {
            object.put("accountID", ref.title);
            object.put("fantasyTeamID", ref.url);
            object.put("fantasyLineupID_InsteadOfRoster", ref.caption);
        } catch (JSONException e) {
            LogDispatcher.warn("Can not create the request", e);
        }

        return object.toString().getBytes();
    }
}
