/*
 * Builds the request for a league's draftable players in one sport from a start time. A JSON reply
 * is mapped to Players, and two response headers are kept on it as cursors.
 */
package com.selmenix.fantasy.api;

import org.json.JSONObject;
import com.selmenix.core.data.UrlCodec;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.ResponseProcessor;
import com.selmenix.fantasy.data.entity.Players;
import com.selmenix.fantasy.data.entity.Sports;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class PlayersApi extends FantasyApi {

    public static RequestBuilder getDraftablePlayers(final String leagueId, final Sports sport, final Date startDate) {
        PlayersApi client = new PlayersApi();
        final String url = String.format(ApiUrls.LEAGUE_DRAFTABLE_PLAYERS_URL, leagueId);

        // A limit of 999999 fetches the players in one request, so this call does no paging.
        RequestBuilder builder = client.createBuilder(client, url)
                .addQueryParam("limit", 999999)
                .addQueryParam("sportID", sport.getIndex())
                .addQueryParam("startDate", UrlCodec.urlEncode(String.format(Locale.US, "%1$tF %1$tT %1$tz", startDate)));
        builder.responseProcessor = new ResponseProcessor() {
            @Override
            public final Object parseResponse(final String method, final int statusCode, final HashMap<String, String> headers, final byte[] responseData) {
                final Object result = super.parseResponse(method, statusCode, headers, responseData);
                if (result instanceof JSONObject) {
                    Players players = Players.parse((JSONObject) result);
                    // nextCursor is read from the thumbnailURL header and previousCursor from the
                    // indexURL header; a header that is absent leaves its field null.
                    players.nextCursor = headers.get("thumbnailURL");
                    players.previousCursor = headers.get("indexURL");
                    return players;
                }
                return result;
            }
        };
        return builder;
    }
}
