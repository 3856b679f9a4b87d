/*
 * Loads a player's stats from the network for a stats screen and delivers every result through one
 * PlayerStatsListener. Call setPlayer and setPageIndex first. getPageIndex reads the player's
 * number, rank and points and starts three requests, plus a fourth when setQuery gave a non-empty
 * matchup ID; it returns how many it started. Each successful response goes to its own listener
 * method, while any ErrorResponse calls onLoading. refresh requests basic stats; when the player's
 * points are zero it copies the season value into the player, then calls onBasicStats.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.PlayerStatsRequests;
import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerStatsList;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerStatsView;

/**
 * Class that controls loading of player stats from the network.
 *
 */
public final class PlayerStatsLoader implements PlayerStatsView
{
  /**
   * Read by each callback when its response arrives, so a later setStatsListener call redirects
   * responses that have not yet completed.
   */
  PlayerStatsView.PlayerStatsListener listener;
  /**
   * Must be set before getPageIndex or refresh; the refresh callback may also change its points.
   */
  PlayerView request;

  private String matchupId;
  /**
   * Null until setPageIndex is called; stored as a string because the requests take strings, so
   * index 5 becomes "5".
   */
  private String weekNumber;

  @Override
  public void setStatsListener(PlayerStatsView.PlayerStatsListener statsListener)
  {
    listener = statsListener;
  }

  @Override
  public void setPlayer(PlayerView selectedPlayer)
  {
    request = selectedPlayer;
  }

  @Override
  public void setQuery(String matchupId)
  {
    this.matchupId = matchupId;
  }

  @Override
  public void setPageIndex(int index)
  {
    weekNumber = String.valueOf(index);
  }

  /**
   * Starts the stats requests and returns how many were started.
   */
  @Override
  public int getPageIndex()
  {
    final int playerId = request.getNumber();
    // position is the player's rank and week is its points, both as strings; for example, rank 2
    // and points 14 give "2" and "14".
    final String position = String.valueOf(request.getRank());
    final String week = String.valueOf(request.getPoints());
    final RequestBuilder seasonStatsRequest = PlayerStatsRequests.fetchPlayerStatsList(playerId, position, weekNumber, week);

    seasonStatsRequest.callback = new RequestCallback()
    {
      @Override
      public void onRequestComplete(String key, int id, Object result)
      {
        if (result instanceof ErrorResponse)
        {
          if (listener != null)
          {
            // Errors are not passed to the listener as data; they only call onLoading, in all four
            // requests here and in refresh.
            listener.onLoading();
          }
        }
        else
        {
          final PlayerStatsList statsList = (PlayerStatsList)result;

          if (listener != null)
          {
            // onStatsLoaded, onStatsUpdated, onSeasonStats and onCareerStats each receive one
            // request's stats, which lets the listener tell them apart.
            listener.onStatsLoaded(statsList.playerStats);
          }
        }
      }
    };

    seasonStatsRequest.build().execute();

    final RequestBuilder positionStatsRequest = PlayerStatsRequests.fetchPositionStatsList(playerId, position, weekNumber, week);

    positionStatsRequest.callback = new RequestCallback()
    {
      @Override
      public void onRequestComplete(String key, int id, Object result)
      {
        if (result instanceof ErrorResponse)
        {
          if (listener != null)
          {
            listener.onLoading();
          }
        }
        else
        {
          final PlayerStatsList statsList = (PlayerStatsList)result;

          if (listener != null)
          {
            listener.onStatsUpdated(statsList.playerStats);
          }
        }
      }
    };

    positionStatsRequest.build().execute();

    final RequestBuilder leagueStatsRequest = PlayerStatsRequests.fetchFantasyLeaguePlayerStats(playerId, position, weekNumber, week);

    leagueStatsRequest.callback = new RequestCallback()
    {
      @Override
      public void onRequestComplete(String key, int id, Object result)
      {
        if (result instanceof ErrorResponse)
        {
          if (listener != null)
          {
            listener.onLoading();
          }
        }
        else
        {
          final PlayerStatsList statsList = (PlayerStatsList)result;

          if (listener != null)
          {
            listener.onSeasonStats(statsList.playerStats);
          }
        }
      }
    };

    leagueStatsRequest.build().execute();

    // When matchupId is empty, the fourth request is skipped and 3 is returned.
    if (!CoreUtils.isEmpty(matchupId))
    {
      // Unlike the other three requests, this one takes the matchup ID in place of the week
      // values.
      final RequestBuilder fantasyLeagueStatsRequest = PlayerStatsRequests.fetchLeaguePlayerStats(playerId, position, matchupId);

      fantasyLeagueStatsRequest.callback = new RequestCallback()
      {
        @Override
        public void onRequestComplete(String key, int id, Object result)
        {
          if (result instanceof ErrorResponse)
          {
            if (listener != null)
            {
              listener.onLoading();
            }
          }
          else
          {
            final PlayerStatsList statsList = (PlayerStatsList)result;

            if (listener != null)
            {
              listener.onCareerStats(statsList.playerStats);
            }
          }
        }
      };

      fantasyLeagueStatsRequest.build().execute();

      return 4;
    }

    return 3;
  }

  @Override
  public void refresh()
  {
    final int playerId = request.getNumber();
    final String week = String.valueOf(request.getPoints());
    final RequestBuilder basicStatsRequest = PlayerStatsRequests.fetchPlayerBasicStats(playerId, weekNumber, week);

    basicStatsRequest.callback = new RequestCallback()
    {
      @Override
      public void onRequestComplete(String key, int id, Object result)
      {
        if (result instanceof ErrorResponse)
        {
          if (listener != null)
          {
            listener.onLoading();
          }
        }
        else
        {
          final PlayerBasicStats basicStats = (PlayerBasicStats)result;

          // Zero points count as unset, so the season value from the response replaces them;
          // non-zero points are kept.
          if (request.getPoints() == 0)
          {
            // getPageIndex sends these points as its week argument, so calling refresh first can
            // change what those requests send.
            request.setPoints(basicStats.season);
          }

          if (listener != null)
          {
            listener.onBasicStats(basicStats);
          }
        }
      }
    };

    basicStatsRequest.build().execute();
  }
}
