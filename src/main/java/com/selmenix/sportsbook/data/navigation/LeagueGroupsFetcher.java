/*
 * Defines the asynchronous contract for loading all league groups: fetchLeagueGroups takes only a
 * callback, which receives a Competition list or an ErrorResponse.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.sportsbook.data.entities.Competition;

import java.util.ArrayList;

public interface LeagueGroupsFetcher
{
    public interface LeagueGroupsCallback
    {
        public void onSuccess(ArrayList<Competition> data);

        public void onError(ErrorResponse error);
    }

    public void fetchLeagueGroups(LeagueGroupsCallback callback);
}
