/*
 * One bettable selection with its odds, price, status and display text. rank, minOdds and maxOdds
 * are boxed and stay null until set through Bettable. The stake is read from preferences every
 * time an object is built: the fallback "5" gives 500, and a setting that is not a whole number
 * makes Integer.parseInt throw, so construction fails.
 */
package com.selmenix.exchange.odds.model;

import android.text.TextUtils;

import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

public final class Selection implements Bettable {
    public String name;
    public String code;
    public int eventId;
    public int selectionId;
    public float odds;
    public float price;
    public int status;
    public int order;
    public int sortIndex;
    public boolean suspended;
    public String details;
    public String description;
    public Integer rank;
    public Float minOdds;
    public Float maxOdds;
    // Default stake from the "betDefault" setting, multiplied by 100
    public float stake = Integer.parseInt(SettingsScreenItems.getPreferences().getString("betDefault", "5")) * 100;

    /**
     * Only selectionId is compared, so a copy with new odds still equals the old one; hashCode
     * returns the same id to stay consistent with this.
     */
    @Override
    public boolean equals(Object another) {
        return (another instanceof Selection) && (selectionId == ((Selection) another).selectionId);
    }

    @Override
    public int hashCode() {
        return selectionId;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public float getStake() {
        return stake;
    }

    /**
     * Returns details, not the description field, and hasDescription checks that same details
     * value.
     */
    @Override
    public String getDescription() {
        return details;
    }

    @Override
    public boolean hasDescription() {
        return !TextUtils.isEmpty(details);
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public void setMinOdds(float minOdds) {
        this.minOdds = minOdds;
    }

    @Override
    public void setMaxOdds(float maxOdds) {
        this.maxOdds = maxOdds;
    }
}
