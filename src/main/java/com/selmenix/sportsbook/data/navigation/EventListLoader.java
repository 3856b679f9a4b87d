/*
 * Loads one league's games from the inventory host and hands them to an EventListCallback, sorted
 * by sortOrder. fetchEvents builds a JSON file URL from the league's id and sequence and issues an
 * asynchronous string request through ApiRequests. It parses the body into a JSONObject, lets the
 * injected MatchListParser turn it into GameItem objects, sorts them in place and calls onSuccess.
 * An empty or null body, malformed JSON and a transport failure each end in one onError call
 * instead.
 */
package com.selmenix.sportsbook.data.navigation;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.data.entities.GameItem;
import com.selmenix.sportsbook.data.entities.LeagueItem;
import com.selmenix.sportsbook.data.parsers.MatchListParser;
import com.selmenix.sportsbook.net.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class EventListLoader implements EventListFetcher
{
    /**
     * Turns the response JSONObject into the unsorted GameItem list.
     */
    final MatchListParser repository;

    public EventListLoader(final MatchListParser repository)
    {
        this.repository = repository;
    }

    @Override
    public final void fetchEvents(final LeagueItem league, final EventListCallback callback)
    {
        // Locale.US keeps %d in ASCII digits whatever the device locale; a league with id 12 and
        // sequence 3 maps to the inventory URL followed by /PLEEdata/l12-3.json.
        final String requestUrl = String.format(Locale.US, "%s/PLEEdata/l%d-%d.json", ContentManager.getInventoryUrl(), league.id, league.sequence);

        ApiRequests.getSportsbook(requestUrl)
                   .build()
                   .getAsString(new StringRequestListener()
                   {
                       @Override public final void onResponse(final String src)
                       {
                           // A null or zero-length body is reported as NoConnection without any
                           // parse attempt.
                           if ((src != null) && (src.length() != 0))
                           {
                               // Remains null when the JSONException is caught, and that null is
                               // what selects the CantParseData branch.
                               JSONObject matchList = null;

                               try
                               {
                                   matchList = new JSONObject(src);
                               }
                               catch (JSONException e)
                               {
                                   LogDispatcher.warn("Can't parse the sports list data: " + src, e);
                               }

                               if (matchList == null)
                               {
                                   callback.onError(new ErrorResponse("CantParseData"));
                               }
                               else
                               {
                                   ArrayList<GameItem> games = repository.parseMatches(matchList);
                                   // Collections.sort is stable, so games that share a sortOrder
                                   // keep the parser's relative order.
                                   Collections.sort(games, (firstItem, secondItem) -> compareByKey(firstItem, secondItem));
                                   callback.onSuccess(games);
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

                       // Compares two games only by their sortOrder fields, delegating the int
                       // comparison to CoreUtils.compareInts.
                       private static int compareByKey(GameItem firstItem, GameItem secondItem)
                       {
                           return CoreUtils.compareInts(firstItem.sortOrder, secondItem.sortOrder);
                       }
                   });
    }
}
