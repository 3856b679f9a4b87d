package com.selmenix.sportsbook.data.entities;

import java.io.Serializable;

/**
 * Identity is id alone; name, code and position do not affect equality.
 */
public final class Market2 implements Serializable {
    private static final long serialVersionUID = -4329666632775215822L;

    public int id;

    public String name;

    public String code;

    public int position;

    @Override
    public final boolean equals(Object o) {
        return o instanceof Market2 && id == ((Market2) o).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
