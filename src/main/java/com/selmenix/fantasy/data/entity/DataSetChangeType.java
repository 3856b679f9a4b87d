/*
 * Kinds of data set change, from loading and selection events to search, sort, login and contest
 * changes.
 */
package com.selmenix.fantasy.data.entity;

public enum DataSetChangeType {
  DIRTY_FLAG,
  LINEUPS_LOADING,
  PLAYERS_LOADING,
  LINEUPS_LOADED,
  PLAYERS_LOADED,
  LINEUP_SELECTED,
  PLAYER_SELECTED,
  PLAYER_REMOVED,
  SEARCH_CHANGED,
  SORT_CHANGED,
  LOGIN_CHANGED,
  CONTESTS_CHANGED
}
