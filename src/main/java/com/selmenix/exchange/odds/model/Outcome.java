/*
 * Stores an outcome's data in public fields and implements Bettable. It reads name, order, stake
 * and description from those fields and writes rank and the odds bounds into boxed ones. The
 * market field links the outcome back to its Market.
 */
package com.selmenix.exchange.odds.model;

import android.text.TextUtils;

import java.util.Date;

/**
 * A bettable outcome whose stake starts at 0 and that reports description, not details, as its
 * description.
 */
public final class Outcome implements Bettable {
    public Market market;
    public String name;
    public int typeId;
    public String code;
    public int eventId;
    public int selectionId;
    public int position;
    public int status;
    public float stake;
    public Date settleTime;
    public float payout;
    public int order;
    public int sortIndex;
    public String shortName;
    public String description;
    public String label;
    public String iconUrl;
    public String colour;
    public Date startTime;
    public Date endTime;
    /**
     * Boxed so that null can mean "not yet set"; the setters always store a value.
     */
    public Integer rank;
    /**
     * These stay null until setMinOdds or setMaxOdds runs, so readers must check them before
     * unboxing.
     */
    public Float minOdds;
    public Float maxOdds;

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

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean hasDescription() {
        // Both a null and an empty description count as having none.
        return !TextUtils.isEmpty(description);
    }

    @Override
    public void setRank(int rank) {
        // The int is autoboxed, so rank is not null after this call.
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
