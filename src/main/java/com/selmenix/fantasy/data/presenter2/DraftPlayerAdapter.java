/*
 * Lists the players from the team's lineup who can still be drafted for the slot described by the
 * selected player, and binds each of them to a row listener. Call setTeam and setPlayer before
 * save. save clears the list and requests the lineup's players. On success it keeps those that
 * match the selected player's position or tier and are not held by a lineup constraint, then calls
 * onShow; on error it calls onError. addActionListener binds one row and marks the row whose
 * number matches the selected player. setPlayer and selectPlayer forward to the callback as
 * onPlayerAdded and onPlayerRemoved.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.api.FantasyLineupRequests;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.entity.Players;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamEditView;

import java.util.ArrayList;

/**
 * A player adapter containing draft eligible (unselected) players.
 *
 */
public final class DraftPlayerAdapter implements TeamEditView
{
  /**
   * Optional; when null, prices count as valid and no player is dropped for a lineup constraint.
   */
  DraftRules rules;
  /**
   * Rebuilt by save; row positions passed to addActionListener index into this list.
   */
  final ArrayList<PlayerView> items = new ArrayList<>();

  PlayerActionView.PlayerActionCallback listener;
  /**
   * Drives the filter in save and must be set before a save response arrives, because the callback
   * reads it without a null check.
   */
  PlayerView selectedItem;
  private FantasyTeam team;

  @Override public void setCallback(PlayerActionView.PlayerActionCallback callback)
  {
    listener = callback;
  }

  @Override public FantasyTeam getTeam()
  {
    return team;
  }

  @Override
  public int getPlayerCount()
  {
    return items.size();
  }

  @Override public void addActionListener(final PlayerActionView.PlayerActionListener listener, int position)
  {
    // Price is valid unless there are rules with lineups and the first lineup's tier is unset; for
    // example, rules with two lineups whose first tier is unset give false.
    final boolean validPrice = (rules == null) || rules.lineups.isEmpty() || rules.lineups.get(0).tier.isSet();
    final PlayerView player = items.get(position);

    listener.onPlayerUpdated(player, validPrice, false);
    listener.onPlayerToggled(player, false);
    listener.onPlayerSelected(player);

    // Rows are matched to the selection by player number, not identity, so a new PlayerView for
    // the same player still gets onRetry.
    if (selectedItem != null && player.getNumber() == selectedItem.getNumber())
    {
      listener.onRetry();
    }
    else
    {
      listener.onLoadComplete();
    }
  }

  @Override public void setPlayer(PlayerView player)
  {
    selectedItem = player;

    if (listener != null)
    {
      listener.onPlayerAdded(player);
    }
  }

  @Override public void setTeam(FantasyTeam team)
  {
    this.team = team;
  }

  @Override
  public void setDraftRules(DraftRules rules)
  {
    this.rules = rules;
  }

  @Override
  public void save()
  {
    // Cleared before the request, so getPlayerCount reports 0 until the success callback refills
    // the list; after an error the list stays empty.
    items.clear();

    RequestBuilder playerListRequest = FantasyLineupRequests.fetchPlayers(team.fantasyLineupId);

    playerListRequest.callback = new RequestCallback()
    {
      @Override public void onRequestComplete(String key, int id, Object result)
      {
        if (result instanceof ErrorResponse)
        {
          if (listener != null)
          {
            listener.onError((ErrorResponse)result);
          }
        }
        else
        {
          Players data = (Players)result;

          // Skip players already in a lineup or not matching the selected player's position or tier.
          outerLoop:
          for (Player player : data.players)
          {
            // A player is skipped if a positional selection's rank differs from the player's
            // positionId, if a tiered selection's tier differs, or if any lineup's constraint
            // holds that player's ID. The position and tier apply with no rules or no lineups too.
            if ((selectedItem.getTier().isUnset() && selectedItem.getRank() != player.positionId)
                || (selectedItem.getTier().isSet() && !selectedItem.getTier().equals(player.tier)))
            {
              continue;
            }
            if (rules != null)
            for (Lineup l : rules.lineups)
            {
              if (l.constraint != null && l.constraint.getNumber() == player.id)
              {
                // One matching constraint is enough; continue outerLoop moves on to the next
                // player rather than the next lineup.
                continue outerLoop;
              }
            }

            items.add(PlayerViews.ofPlayer(player));
          }

          if (listener != null)
          {
            listener.onShow();
          }
        }
      }
    };

    playerListRequest.build().execute();
  }

  @Override
  public void selectPlayer(PlayerView item)
  {
    if (listener != null)
    {
      listener.onPlayerRemoved(item);
    }
  }
}
