/*
 * Mutable public fields with no logic; unset ints and floats read 0, and unset references read
 * null.
 */
package com.selmenix.exchange.odds.model;

import java.util.Date;

/**
 * Plain data holder for an event. The fields are filled by callers.
 */
public final class Event {
    public int eventId;
    public int sportId;
    public String name;
    public String code;
    public Date startTime;
    public int status;
    public float rating;
    public String label;
}
