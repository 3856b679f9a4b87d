/*
 * Handles the response of a league request for a LeagueLoader. An ErrorResponse goes to the
 * loader's listener as onFailed. Any other result is cast to FantasyLeagues, replaces the
 * repository's contents and triggers onLoaded.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.data.entity.FantasyLeagues;

public final class LeagueLoaderCallback implements RequestCallback
{
  final LeagueLoader loader;

  public LeagueLoaderCallback(LeagueLoader loader)
  {
    this.loader = loader;
  }

  @Override public void onRequestComplete(String key, int id, Object result)
  {
    if (result instanceof ErrorResponse)
    {
      if (loader.listener != null)
      {
        loader.listener.onFailed((ErrorResponse)result);
      }
    }
    else
    {
      // Clearing first leaves the repository holding only the latest response's leagues.
      loader.repository.clear();
      loader.repository.addAll(((FantasyLeagues)result).leagues);

      if (loader.listener != null)
      {
        loader.listener.onLoaded();
      }
    }
  }
}
