/*
 * Holds one league entry from the league list, with mutable public fields that are filled in after
 * construction.
 */
package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;

/**
 * Identity is id alone; name, code and position do not affect equality.
 */
public final class LeagueItem implements Serializable {
    private static final long serialVersionUID = -4329666632775215822L;

    public int id;

    public String name;

    public String code;

    public int position;
    /**
     * The name of the league's image in the design assets.
     */
    public String image;
    public int type;
    /**
     * The part number of the league's event file (l{id}-{sequence}.json).
     */
    public int sequence;

    @Override
    public final boolean equals(Object o) {
        return o instanceof LeagueItem && id == ((LeagueItem) o).id;
    }

    @Override
    public final int hashCode() {
        // Returning id keeps hashCode consistent with equals, so items with the same id share a
        // hash bucket and a HashSet keeps only the first one added.
        return id;
    }
}
