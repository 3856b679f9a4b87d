/*
 * Enumerates sports, each pairing a numeric index with a lowercase name. valueOf(int) turns an
 * index back into a constant by testing each constant in turn and falls back to OTHER.
 * getFormattedName builds display text from the stored name.
 */
package com.selmenix.fantasy.data.entity;

import com.selmenix.core.util.CoreUtils;

/**
 * Represents the sports we care about for the purposes of this app.
 */
public enum Sports {
    
    FOOTBALL(1, "football"),
    BASEBALL(2, "baseball"),
    BASKETBALL(3, "basketball"),
    HOCKEY(4, "hockey"),
    SOCCER(5, "soccer"),
    GOLF(6, "golf"),
    CAR_RACING(7, "car racing"),
    LACROSSE(8, "lacrosse"),
    BOWLING(9, "bowling"),
    DOWNHILL_SKIING(10, "downhill skiing"),
    HORSE_RACING(11, "horse racing"),
    MARTIAL_ARTS(12, "martial arts"),
    BOXING(13, "boxing"),
    TRACK_AND_FIELD(14, "track and field"),
    TENNIS(15, "tennis"),
    OTHER(99, "other");
    
    /**
     * This is the index compared by valueOf(int); the values are 1 to 15, plus 99 for OTHER.
     */
    private final int mIndex;
    private final String mName;
    
    Sports(int index, String name) {
        mIndex = index;
        mName = name;
    }
    
    /**
     * Overloads the built-in valueOf(String). Indexes are unique among the constants, so at most
     * one branch matches; for example, 6 returns GOLF.
     */
    public static Sports valueOf(int index) {
        if (FOOTBALL.getIndex() == index) {
            return FOOTBALL;
        }
        else if (BASEBALL.getIndex() == index) {
            return BASEBALL;
        }
        else if (BASKETBALL.getIndex() == index) {
            return BASKETBALL;
        }
        else if (HOCKEY.getIndex() == index) {
            return HOCKEY;
        }
        else if (SOCCER.getIndex() == index) {
            return SOCCER;
        }
        else if (GOLF.getIndex() == index) {
            return GOLF;
        }
        else if (CAR_RACING.getIndex() == index) {
            return CAR_RACING;
        }
        else if (LACROSSE.getIndex() == index) {
            return LACROSSE;
        }
        else if (BOWLING.getIndex() == index) {
            return BOWLING;
        }
        else if (DOWNHILL_SKIING.getIndex() == index) {
            return DOWNHILL_SKIING;
        }
        else if (HORSE_RACING.getIndex() == index) {
            return HORSE_RACING;
        }
        else if (MARTIAL_ARTS.getIndex() == index) {
            return MARTIAL_ARTS;
        }
        else if (BOXING.getIndex() == index) {
            return BOXING;
        }
        else if (TRACK_AND_FIELD.getIndex() == index) {
            return TRACK_AND_FIELD;
        }
        else if (TENNIS.getIndex() == index) {
            return TENNIS;
        }
        else {
            // Any unlisted index, such as 0, 16 or a negative, maps to OTHER, as does 99, OTHER's
            // own index, so this method never returns null.
            return OTHER;
        }
    }
    
    public final int getIndex() {
        return mIndex;
    }
    
    public final String getName() {
        return mName;
    }
    
    /**
     * Delegates to CoreUtils.capitalizeWords on each call, so nothing is cached; getName gives the
     * unmodified lowercase name.
     */
    public final String getFormattedName() {
        return CoreUtils.capitalizeWords(mName);
    }
    
}
