package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.repository.Repository;

/**
 * Holds the repository and listener used when leagues are loaded from the network.
 *
 */
public final class LeagueLoader
{
  /** Listener implementation for receiving notifications of state change. */
  public interface LeagueLoadListener
  {
    /**
     * Called when leagues are loaded and saved.
     */
    void onLoaded();

    /**
     * Called when the leagues fail to load from the network.
     *
     * @param error Object that contains details about the error that occurred.
     */
    void onFailed(ErrorResponse error);
  }

  /**
   * Repository that LeagueLoaderCallback clears and refills on each successful load.
   */
  final Repository<FantasyLeague> repository;
  /**
   * May be null; LeagueLoaderCallback checks it before every notification.
   */
  public LeagueLoadListener listener;

  public LeagueLoader(Repository<FantasyLeague> repository)
  {
    this.repository = repository;
  }
}
