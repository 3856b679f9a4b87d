package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;

/**
 * Identity is id alone, so a refreshed copy equals the old one.
 */
public final class Competition implements Serializable {
    private static final long serialVersionUID = 8411038525320989909L;

    public int id;
    public String code;
    public String name;
    public int position;
    /**
     * How many leagues the group holds, as the feed counts them.
     */
    public int leagueCount;
    /**
     * The name of the group's image in the design assets.
     */
    public String image;

    @Override
    public final boolean equals(Object o) {
        return o instanceof Competition && id == ((Competition) o).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
