/*
 * Serializable read interface over one player entry, implemented here by LineupSlotView; setPoints
 * is the one setter it declares.
 */
package com.selmenix.fantasy.data.model;

import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Tier;

import java.io.Serializable;

public interface PlayerView extends Serializable {
    int getNumber();
    String getName();
    String getDisplayName();
    String getPosition();
    int getAge();
    String getTeamName();
    String getCountry();
    int getRank();
    float getRating();
    boolean isInjured();
    int    getPoints();
    void   setPoints(int points);
    String getPhotoUrl();
    PlayerStats getStats();
    Tier      getTier();
    int       getLevel();
    float     getMinutes();
}
