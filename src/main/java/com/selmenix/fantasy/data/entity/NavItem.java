/*
 * Defines a fixed set of navigation items as shared static instances, each pairing an integer with
 * display text.
 */
package com.selmenix.fantasy.data.entity;

/**
 * Represents a navigation item.
 */
public final class NavItem {
    
    // Pre-existing items.
    public static final NavItem MY_LINEUPS = new NavItem(1, "My Lineups");
    public static final NavItem MY_CONTESTS = new NavItem(2, "My Contests");
    public static final NavItem MY_TRANSACTIONS = new NavItem(3, "My Transactions");
    public static final NavItem SETTINGS = new NavItem(4, "Settings");
    public int iconRes;
    public CharSequence text; // Text shown for the item.
    
    /**
     * Private, so the four constants above are the only instances.
     */
    private NavItem(int iconRes, CharSequence text) {
        this.iconRes = iconRes;
        this.text = text;
    }
    
}
