/*
 * Describes one game in a league list, with its teams, timing, state and the bet slip states
 * attached to it. Two games are equal when their ids match, and the hash is the id itself.
 */
package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public final class GameItem implements Serializable {
    private static final long serialVersionUID = 1620031453621339351L;

    public int id;

    public String name;

    public String title;

    public String subtitle;

    public String image;

    public int position;

    public int count;

    public Date date;

    public boolean active;

    public String url;

    public int type;

    public Date startDate;

    public String homeName;

    public String awayName;

    /**
     * Rotation ids of the two teams.
     */
    public String homeId;

    public String awayId;

    public int status;

    public boolean suspended;

    /**
     * Order of the game within its league; games are listed in ascending order.
     */
    public int sortOrder;

    public int sport;

    /**
     * The final reference means this list is never replaced, but anyone holding the object can
     * change its contents.
     */
    public final ArrayList<BetSlipState> selections = new ArrayList<>();

    @Override
    public final boolean equals(Object o) {
        return o instanceof GameItem && id == ((GameItem) o).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
