/*
 * Static factories that wrap a Player or a FantasyTeamMate in its serializable wrapper class and
 * return it typed as PlayerView, so callers depend only on the interface.
 */
package com.selmenix.fantasy.data.model;

import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.serial.SerializableFantasyTeamMate;
import com.selmenix.fantasy.data.serial.SerializablePlayer;

public final class PlayerViews {
    public static PlayerView ofPlayer(Player player) { return new SerializablePlayer(player); }

    public static PlayerView ofTeamMate(FantasyTeamMate teamMate) { return new SerializableFantasyTeamMate(teamMate); }
}
