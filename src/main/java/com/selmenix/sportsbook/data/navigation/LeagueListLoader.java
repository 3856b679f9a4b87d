/*
 * Loads the leagues of one competition group and delivers them through a LeagueListCallback. The
 * group's id picks a JSON file on the inventory host. The asynchronous string response is parsed
 * into a JSONObject and converted by the injected LeagueListParser into LeagueItem objects, which
 * are passed to onSuccess in parser order. An empty or null body, invalid JSON and a transport
 * error are reported through onError as NoConnection, CantParseData or the error body
 * respectively.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.parsers.LeagueListParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

public final class LeagueListLoader implements LeagueListFetcher
{
    /**
     * Converts the parsed response object into the group's LeagueItem list.
     */
    final LeagueListParser repository;

    public LeagueListLoader(final LeagueListParser repository)
    {
        this.repository = repository;
    }

    @Override
    public final void fetchLeagues(final Competition group, final LeagueListCallback callback)
    {
        // Locale.US keeps the id in ASCII digits; a group with id 7 maps to the inventory URL
        // followed by /PLEEdata/lg7.json.
        final String requestUrl = String.format(Locale.US, "%s/PLEEdata/lg%d.json", ContentManager.getInventoryUrl(), group.id);

        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public final void onResponse(final String src)
                       {
                           // An empty or null body ends as NoConnection before any parsing.
                           if ((src != null) && (src.length() != 0))
                           {
                               // Left null when the JSONException is caught, which makes the
                               // following check report CantParseData.
                               JSONObject leagueList = null;

                               try
                               {
                                   leagueList = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the sports list data: " + src, e);
                               }

                               if (leagueList == null)
                               {
                                   callback.onError(new ErrorResponse("CantParseData"));
                               }
                               else
                               {
                                   // No sorting is applied here, unlike the event list loader.
                                   ArrayList<LeagueItem> competitions = repository.parseLeagues(leagueList);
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
