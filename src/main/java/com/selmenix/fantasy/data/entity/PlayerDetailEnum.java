/*
 * Lists the kinds of player detail, from basic info to stats.
 */
package com.selmenix.fantasy.data.entity;

public enum  PlayerDetailEnum {
    BASIC_INFO,
    GAME_LOG,
    CAREER,
    LAST_GAME,
    LAST_15_GAMES,
    LAST_SEASON,
    HOME,
    AWAY,
    NEXT_GAME,
    SPECIAL,
    STATS;
}
