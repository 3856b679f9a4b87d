/*
 * Fetches every league group from one fixed JSON file on the inventory host and reports the result
 * through a LeagueGroupsCallback. The asynchronous string response is parsed into a JSONObject and
 * given to the injected LeagueGroupListParser, whose Competition list goes to onSuccess as
 * returned, without sorting. An empty or null body yields NoConnection, malformed JSON yields
 * CantParseData and a transport failure forwards the error body, each through a single onError
 * call.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.parsers.LeagueGroupListParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class LeagueGroupsLoader implements LeagueGroupsFetcher
{
    /**
     * Converts the parsed response object into Competition entries.
     */
    final LeagueGroupListParser repository;

    public LeagueGroupsLoader(final LeagueGroupListParser repository)
    {
        this.repository = repository;
    }

    @Override public final void fetchLeagueGroups(final LeagueGroupsCallback callback)
    {
        // No argument feeds into the path, so each call requests the same allLeagueGroups.json
        // resource under the inventory URL.
        final String requestUrl = ContentManager.getInventoryUrl() + "/PLEEdata/allLeagueGroups.json";

        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public final void onResponse(final String src)
                       {
                           // Null and empty bodies count as NoConnection, not as a parse failure.
                           if ((src != null) && (src.length() != 0))
                           {
                               // Stays null after a caught JSONException; that null routes the
                               // flow to CantParseData.
                               JSONObject groupList = null;

                               try
                               {
                                   groupList = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the sports list data: " + src, e);
                               }

                               if (groupList == null)
                               {
                                   callback.onError(new ErrorResponse("CantParseData"));
                               }
                               else
                               {
                                   // The parser's list is passed on unchanged and in the parser's
                                   // order.
                                   ArrayList<Competition> competitions = repository.parseLeagueGroups(groupList);
                                   callback.onSuccess(competitions);
                               }
                           }
                           else
                           {
                               callback.onError(new ErrorResponse("NoConnection"));
                           }
                       }

                       @Override public final void onError(ANError e)
                       {
                           // Transport failures carry the ANError's error body into the
                           // ErrorResponse.
                           callback.onError(new ErrorResponse(e.getErrorBody()));
                       }
                   });
    }
}
