/*
 * Plain data holder for one participant: id, names, country and logo URL.
 */
package com.selmenix.exchange.odds.model;

public final class Participant {
    public int participantId;
    public String name;
    public String shortName;
    public String country;
    public String logoUrl;
}
