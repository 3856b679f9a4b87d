/*
 * Carries a sport's name as a single public, mutable field.
 */
package com.selmenix.sportsbook.data.entities;

public final class Sport {

    public String name;
}
