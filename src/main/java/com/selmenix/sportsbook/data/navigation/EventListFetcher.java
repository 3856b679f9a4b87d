/*
 * Defines the asynchronous contract for loading one league's games: fetchEvents takes a LeagueItem
 * and answers through EventListCallback with either a GameItem list or an ErrorResponse.
 */
package com.selmenix.sportsbook.data.navigation;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.sportsbook.data.entities.GameItem;
import com.selmenix.sportsbook.data.entities.LeagueItem;

import java.util.ArrayList;

public interface EventListFetcher
{
    public interface EventListCallback
    {
        public void onSuccess(ArrayList<GameItem> data);

        public void onError(ErrorResponse error);
    }

    public void fetchEvents(LeagueItem league, EventListCallback callback);
}
