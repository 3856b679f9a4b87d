package com.selmenix.wallet.data;

import android.graphics.drawable.Drawable;

/**
 * A container bean for all the info we might want to show in our list.
 */
public final class ListItem {
    /**
     * Immutable row data. All fields are set once in the constructor.
     */
    public final Drawable icon;

    public final String title;

    public final String subtitle;

    public final boolean enabled;

    /**
     * Always true for items built by this constructor; there is no parameter to hide an item.
     */
    public final boolean visible;

    private final int position;


    /**
     * Arguments are stored as given, with no null checks.
     */
    public ListItem(String title, Drawable icon, String subtitle,
                    boolean enabled, int position) {
        this.title = title;
        this.icon = icon;
        this.enabled = enabled;
        this.visible = true;
        this.subtitle = subtitle;
        this.position = position;
    }
}
