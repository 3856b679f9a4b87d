package com.selmenix.fantasy.api;

import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerStatsList;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Player stats requests always add every query parameter. A null or empty argument is sent as an
 * empty value instead of leaving the parameter out.
 */
final public class PlayerStatsRequests extends FantasyApi {

    /**
     * Fetches the basic stats of the player with the given id.
     * @param playerId the player's id
     * @param leagueId the id of the league the player belongs to
     * @param season the season of the player. An empty value or "0" sends no season.
     */
    public static RequestBuilder fetchPlayerBasicStats(int playerId, String leagueId,
                                                       String season) {
        // The season value "0", compared without regard to case, counts as no season and is sent
        // empty, the same as a null or empty season. The other methods in this class only map null
        // or empty values this way.
        RequestBuilder request = createBuilder(new PlayerStatsRequests(), String.format(ApiUrls.PLAYER_BASIC_INFO_URL, playerId))
                .addQueryParam("LeagueID", CoreUtils.isEmpty(leagueId) ? "" : leagueId)
                .addQueryParam("season", CoreUtils.isEmpty(season) || "0".equalsIgnoreCase(season) ? "" : season);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = PlayerBasicStats.fromJson((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the game log stats of the player with the given id.
     * @param playerId the player's id
     * @param positionId the position id the player belongs to in the given league
     * @param leagueId the id of the league the player belongs to
     * @param season the season of the player
     */
    public static RequestBuilder fetchPlayerStatsList(int playerId, String positionId, String leagueId,
                                                      String season) {

        // The parameter names differ between endpoints, for example posId and sSeason here against
        // positionID and season elsewhere, and LeagueID against leagueID. Each spelling must match
        // its own endpoint, so they should not be made uniform.
        RequestBuilder request = createBuilder(new PlayerStatsRequests(), String.format(ApiUrls.PLAYER_GAMELOG_URL, playerId))
                .addQueryParam("posId", CoreUtils.isEmpty(positionId) ? "" : positionId)
                .addQueryParam("leagueID", CoreUtils.isEmpty(leagueId) ? "" : leagueId)
                .addQueryParam("sSeason", CoreUtils.isEmpty(season) ? "" : season);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = PlayerStatsList.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the season split stats of the player with the given id.
     * @param playerId the player's id
     * @param positionId the position id the player belongs to in the given league
     * @param leagueId the id of the league the player belongs to
     * @param season the season of the player
     */
    public static RequestBuilder fetchFantasyLeaguePlayerStats(int playerId, String positionId,
                                                               String leagueId, String season) {

        // The season split response is parsed with the same PlayerStatsList parser as the game log
        // and overview responses.
        RequestBuilder request = createBuilder(new PlayerStatsRequests(), String.format(ApiUrls.PLAYER_SEASON_SPLIT_URL, playerId))
                .addQueryParam("positionID", CoreUtils.isEmpty(positionId) ? "" : positionId)
                .addQueryParam("LeagueID", CoreUtils.isEmpty(leagueId) ? "" : leagueId)
                .addQueryParam("season", CoreUtils.isEmpty(season) ? "" : season);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = PlayerStatsList.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches a brief overview of the stats of the player with the given id.
     * @param playerId the player's id
     * @param positionId the position id the player belongs to in the given league
     * @param leagueId the id of the league the player belongs to
     * @param season the season of the player
     */
    public static RequestBuilder fetchPositionStatsList(int playerId, String positionId,
                                                        String leagueId, String season) {

        RequestBuilder request = createBuilder(new PlayerStatsRequests(), String.format(ApiUrls.PLAYER_BRIEF_OVERVIEW_URL, playerId))
                .addQueryParam("positionID", CoreUtils.isEmpty(positionId) ? "" : positionId)
                .addQueryParam("leagueID", CoreUtils.isEmpty(leagueId) ? "" : leagueId)
                .addQueryParam("season", CoreUtils.isEmpty(season) ? "" : season);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = PlayerStatsList.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }

    /**
     * Fetches the stats of the player with the given id within the given fantasy league.
     * @param playerId the player's id
     * @param positionId the position id the player belongs to in the given league
     * @param leagueId the id of the fantasy league
     */
    public static RequestBuilder fetchLeaguePlayerStats(int playerId, String positionId, String leagueId) {

        // This endpoint is scoped by fantasyLeagueID and takes no season, unlike the other stats
        // requests.
        RequestBuilder request = createBuilder(new PlayerStatsRequests(), String.format(ApiUrls.PLAYER_SPECIAL_URL, playerId))
                .addQueryParam("positionID", CoreUtils.isEmpty(positionId) ? "" : positionId)
                .addQueryParam("fantasyLeagueID", CoreUtils.isEmpty(leagueId) ? "" : leagueId);
        request.responseProcessor = new ResponseProcessor() {
            @Override
            public Object parseResponse(String url, int status,
                                        HashMap<String, String> map, byte[] payload) {
                Object parsedData = super.parseResponse(url, status, map, payload);
                if (parsedData instanceof JSONObject) {
                    parsedData = PlayerStatsList.parse((JSONObject) parsedData);
                }

                return parsedData;
            }
        };
        return request;
    }
}
