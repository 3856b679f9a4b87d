/*
 * Holds the state behind a grid of fantasy contests: every loaded league, the subset that passes
 * the current filter, the user's selected leagues and contest types, the click mode and the draft
 * style. Loading leagues or changing the draft style first recomputes the filter bounds from all
 * leagues. It then clamps the user's ranges into those bounds, rebuilds and sorts the filtered
 * list, and drops selections that are no longer visible. Mutators end with notifyUpdated so the
 * registered callback can redraw, and saveState and restoreState carry the state across a Bundle
 * under matching keys.
 */
package com.selmenix.fantasy.data.presenter2;

import android.os.Bundle;

import com.selmenix.fantasy.data.ClickMode;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.ContestTypeMatcher;
import com.selmenix.fantasy.data.entity.ContestsFilter;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.LeagueAbbreviation;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.entity.comparators.LeagueOrderComparator;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.ContestsQuery;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.repository.Repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Model of the contest grid.
 */
public final class ContestGridModel {
  /**
   * Callbacks for changes of the model.
   */
  public interface ContestGridCallback {
    void onStateChanged(ContestGridModel model);
    void onLeagueChanged(FantasyLeague league);
    void onSelectionChanged();
    void onRefreshed();
  }

  public interface SelectionListener {
    void onClickModeChanged(ClickMode where, boolean enabled);
    void onLeagueSelected(Sports sport, FantasyLeague model);
  }

  /**
   * Receives change notifications; it may be null, in which case each notify method does nothing.
   */
  public ContestGridCallback callback;
  public FantasyLobbyDate lobbyDate;
  public Sports sport;
  /**
   * {@link FantasyLeague} sort order.
   */
  private final Comparator<FantasyLeague> leagueOrder = new LeagueOrderComparator();
  public final ContestsFilter filter = new ContestsFilter();
  /**
   * Every league last passed to setLeagues or restored; the source for both the filter bounds and
   * the filtered list.
   */
  private final ArrayList<FantasyLeague> allLeagues = new ArrayList<>();
  /**
   * Rebuilt by applyFilter from allLeagues and kept in leagueOrder; positions here are what
   * getFilteredLeague indexes.
   */
  public final ArrayList<FantasyLeague> filteredLeagues = new ArrayList<>();
  /**
   * Kept within filteredLeagues by pruneSelection; toggleLeague holds it to one league in single
   * click mode.
   */
  public final ArrayList<FantasyLeague> selectedLeagues = new ArrayList<>();
  /**
   * Contest types to match; an empty list means applyFilter does not filter by type.
   */
  public final ArrayList<ContestType> selectedTypes = new ArrayList<>();
  public ClickMode clickMode = ClickMode.CLICK_MODE_SINGLE;
  /**
   * Must be set before applyFilter runs over a non-empty league list, because each league's draft
   * style id is compared with it.
   */
  private FantasyDraftStyle draftStyle;
  public final Repository<AccountFantasyLeague> accountLeagues = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
  public final ContestsQuery sliderState = new ContestsQuery(false);

  /**
   * Sets the filter bounds from the loaded leagues and reapplies the filter.
   */
  private void updateFilterBounds() {
    // With no leagues every bound becomes zero.
    if (allLeagues.isEmpty()) {
      filter.minPlayers = 0;
      filter.maxPlayers = 0;
      filter.minEntryFee = 0F;
      filter.maxEntryFee = 0F;
    } else {
      // Set minimum number of players.
      filter.minPlayers = allLeagues.get(0).maxNumberPlayers;
      for (FantasyLeague league : allLeagues) {
        if (league.maxNumberPlayers < filter.minPlayers) {
          filter.minPlayers = league.maxNumberPlayers;
        }
      }

      // Set maximum number of players.
      filter.maxPlayers = allLeagues.get(0).maxNumberPlayers;
      for (FantasyLeague league : allLeagues) {
        if (league.maxNumberPlayers > filter.maxPlayers) {
          filter.maxPlayers = league.maxNumberPlayers;
        }
      }

      // Set minimum entry fee range.
      filter.minEntryFee = allLeagues.get(0).entryFee;
      for (FantasyLeague league : allLeagues) {
        if (Float.compare(league.entryFee, filter.minEntryFee) == -1) {
          filter.minEntryFee = league.entryFee;
        }
      }

      // Set maximum entry fee range.
      filter.maxEntryFee = allLeagues.get(0).entryFee;
      for (FantasyLeague league : allLeagues) {
        if (Float.compare(league.entryFee, filter.maxEntryFee) == 1) {
          filter.maxEntryFee = league.entryFee;
        }
      }
    }

    // Reapplying here makes the new bounds clamp the user's ranges and rebuild filteredLeagues at
    // once.
    applyFilter();
  }

  /**
   * Pulls the user's player and fee ranges back inside the bounds. A fee lower end is reset to the
   * minimum when it is below it or at or above the maximum, so with bounds 1..10 an entryFeeFrom
   * of 10 becomes 1; a fee upper end is reset to the maximum when above it or at or below the
   * minimum. playersFrom is reset when below the minimum or when playersTo exceeds the maximum.
   */
  private void clampFilterRanges() {
    if (filter.playersFrom < filter.minPlayers || filter.playersTo > filter.maxPlayers) {
      filter.playersFrom = filter.minPlayers;
    }
    if (filter.playersTo > filter.maxPlayers || filter.playersTo < filter.minPlayers) {
      filter.playersTo = filter.maxPlayers;
    }

    if (Float.compare(filter.entryFeeFrom, filter.minEntryFee) == -1 || Float.compare(filter.entryFeeFrom, filter.maxEntryFee) != -1) {
      filter.entryFeeFrom = filter.minEntryFee;
    }
    if (Float.compare(filter.entryFeeTo, filter.maxEntryFee) == 1 || Float.compare(filter.entryFeeTo, filter.minEntryFee) != 1) {
      filter.entryFeeTo = filter.maxEntryFee;
    }
  }

  /**
   * Rebuilds filteredLeagues, sorts it and prunes the selection so both lists agree afterwards; it
   * does not notify, which refresh adds.
   */
  public final void applyFilter() {
    clampFilterRanges();
    // Add all applicable {@link FantasyLeague} items.
    filteredLeagues.clear();
    for (FantasyLeague item : allLeagues) {
      // Leagues where the user already holds the allowed number of entries are hidden.
      if (item.currentNumberUserEntries >= item.maxNumberEntriesPerUser) {
        continue;
      }
      if (item.fantasyDraftStyleId != draftStyle.getID()) {
        continue;
      }
      // Both ranges are inclusive at each end; e.g. players 2..10 keeps caps 2 and 10 but drops
      // 12.
      if (filter.playersFrom > item.maxNumberPlayers || filter.playersTo < item.maxNumberPlayers) {
        continue;
      }
      if (Float.compare(filter.entryFeeFrom, item.entryFee) == 1 || Float.compare(filter.entryFeeTo, item.entryFee) == -1) {
        continue;
      }
      // Type matching is skipped entirely when no type is selected.
      if (!selectedTypes.isEmpty()) {
        if (!ContestTypeMatcher.matchesLeague(selectedTypes, item)) {
          continue;
        }
      }
      filteredLeagues.add(item);
    }
    // Sort the filtered leagues.
    Collections.sort(filteredLeagues, leagueOrder);

    // Update selection.
    pruneSelection();
  }

  public final void notifyUpdated() {
    // Reads the field once so the null check and the call use the same callback.
    final ContestGridCallback it = callback;
    if (it != null) {
      it.onStateChanged(this);
    }
  }

  /**
   * Expects a Bundle written by saveState. The league lists and the type list are replaced only
   * when present, while date, sport, draft style and click mode are overwritten even when their
   * key is absent, which leaves them null.
   */
  public final void restoreState(Bundle savedInstanceState) {
    lobbyDate = savedInstanceState.getParcelable("ContestGridActivity://Extra/Date");
    sport = (Sports) savedInstanceState.getSerializable("ContestGridActivity://Extra/Sport");
    draftStyle = (FantasyDraftStyle) savedInstanceState.getSerializable("ContestGridActivity://Extra/DraftStyle");
    ArrayList<FantasyLeague> list = savedInstanceState.getParcelableArrayList("ContestGridActivity://Extra/Items");
    if (list != null) {
      allLeagues.clear();
      allLeagues.addAll(list);
    }
    list = savedInstanceState.getParcelableArrayList("ContestGridActivity://Extra/FilteredItems");
    if (list != null) {
      filteredLeagues.clear();
      filteredLeagues.addAll(list);
    }
    list = savedInstanceState.getParcelableArrayList("ContestGridActivity://Extra/SelectedItems");
    if (list != null) {
      selectedLeagues.clear();
      selectedLeagues.addAll(list);
    }
    ArrayList<ContestType> types = savedInstanceState.getParcelableArrayList("ContestGridActivity://Extra/SelectedTypes");
    if (types != null) {
      selectedTypes.clear();
      selectedTypes.addAll(types);
    }
    clickMode = (ClickMode) savedInstanceState.getSerializable("ContestGridActivity://Extra/ClickMode");
  }

  public final void saveState(Bundle outState) {
    outState.putParcelable("ContestGridActivity://Extra/Date", lobbyDate);
    outState.putSerializable("ContestGridActivity://Extra/Sport", sport);
    outState.putSerializable("ContestGridActivity://Extra/DraftStyle", draftStyle);
    outState.putParcelableArrayList("ContestGridActivity://Extra/Items", allLeagues);
    outState.putParcelableArrayList("ContestGridActivity://Extra/FilteredItems", filteredLeagues);
    outState.putParcelableArrayList("ContestGridActivity://Extra/SelectedItems", selectedLeagues);
    outState.putParcelableArrayList("ContestGridActivity://Extra/SelectedTypes", selectedTypes);
    outState.putSerializable("ContestGridActivity://Extra/ClickMode", clickMode);
  }

  /**
   * value must be non-null. The slider's sport is mapped from the first league's id and is cleared
   * when the date has no leagues; nothing is notified.
   */
  public final void setLobbyDate(FantasyLobbyDate value) {
    lobbyDate = value;
    if (lobbyDate.leagues.isEmpty()) {
      sliderState.sport = null;
    } else {
      sliderState.sport = LeagueAbbreviation.fromLeagueId(lobbyDate.leagues.get(0).leagueId);
    }
  }

  /**
   * Clears the league lists but keeps the filter, selected types, click mode and draft style.
   */
  public final void reset() {
    filteredLeagues.clear();
    allLeagues.clear();
    selectedLeagues.clear();
    notifyUpdated();
  }

  /**
   * Set list of {@link FantasyLeague} items.
   */
  public final void setLeagues(ArrayList<FantasyLeague> leagues) {
    // The given list is copied, so later changes to it do not reach the model.
    allLeagues.clear();
    allLeagues.addAll(leagues);
    updateFilterBounds();
    pruneSelection();
    notifyUpdated();
  }

  public final void refresh() {
    applyFilter();
    notifyUpdated();
  }

  /**
   * position indexes the filtered, sorted list, not allLeagues.
   */
  public final FantasyLeague getFilteredLeague(int position) {
    return filteredLeagues.get(position);
  }

  /**
   * In single click mode, tapping the selected league clears the selection and tapping another
   * replaces it; in any other mode the tap adds or removes just that league.
   */
  public final void toggleLeague(FantasyLeague model) {
    if (clickMode == ClickMode.CLICK_MODE_SINGLE) {
      if (selectedLeagues.contains(model)) {
        selectedLeagues.clear();
      } else {
        selectedLeagues.clear();
        selectedLeagues.add(model);
      }
    } else {
      if (selectedLeagues.contains(model)) {
        selectedLeagues.remove(model);
      } else {
        selectedLeagues.add(model);
      }
    }

    notifyUpdated();
  }

  public final boolean isLeagueSelected(FantasyLeague model) {
    return selectedLeagues.contains(model);
  }

  /**
   * Setting single mode always drops the current selection, even when the mode was already single.
   */
  public final void setClickMode(ClickMode value) {
    clickMode = value;
    if (clickMode == ClickMode.CLICK_MODE_SINGLE) {
      selectedLeagues.clear();
    }
    notifyUpdated();
  }

  /**
   * Rebuilding bounds and the filtered list here can drop selected leagues of the previous style.
   */
  public final void setDraftStyle(FantasyDraftStyle leagueDraftStyle) {
    draftStyle = leagueDraftStyle;
    updateFilterBounds();
    notifyUpdated();
  }

  /**
   * Removes selected leagues no longer in filteredLeagues. After a removal, i and size step back
   * so the element shifted into slot i is checked too; e.g. with [A, B, C] where A and B are gone,
   * i=0 removes A, then B, now at 0, is removed, leaving [C].
   */
  private void pruneSelection() {
    int size = selectedLeagues.size();
    for (int i = 0; i < size; i++) {
      if (!filteredLeagues.contains(selectedLeagues.get(i))) {
        selectedLeagues.remove(i);
        size--;
        i--;
      }
    }
  }

  public final ContestType getSelectedType(int position) {
    return selectedTypes.get(position);
  }

  public final void notifySelectionChanged() {
    final ContestGridCallback l = callback;
    if (l != null) {
      l.onSelectionChanged();
    }
  }

  public final void notifyRefreshed() {
    final ContestGridCallback l = callback;
    if (l != null) {
      l.onRefreshed();
    }
  }
}
