/*
 * Pairs one row owner with a mutable flag; opened starts false, so the rows it controls start
 * hidden.
 */
package com.selmenix.sportsbook.data.entities;

/**
 * The show-more / show-less row under a game or a market in the events list; opened tells whether
 * the rows it controls are shown.
 */
public final class EntityHandler {

    /**
     * The GameItem or BetSlipState whose rows this handler toggles.
     */
    public final Object entity;

    public boolean opened;

    public EntityHandler(Object entity) {
        this.entity = entity;
    }
}
