/*
 * Defines the asynchronous contract for loading the leagues of one Competition group, reported
 * through LeagueListCallback as a LeagueItem list or an ErrorResponse.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.data.entities.LeagueItem;

import java.util.ArrayList;

public interface LeagueListFetcher
{
    public interface LeagueListCallback
    {
        public void onSuccess(ArrayList<LeagueItem> data);

        public void onError(ErrorResponse error);
    }

    public void fetchLeagues(Competition group, LeagueListCallback callback);
}
