/*
 * Menu entry whose public fields callers can change at any time after construction. Nothing here
 * checks or links the fields, so for example enabled and visible can disagree.
 */
package com.selmenix.wallet.data.entities;

import android.graphics.drawable.Drawable;

/**
 * Menu entry; position, title, subtitle, route, icon and enabled are set by the constructor.
 */
public final class SetupItem
{
    /**
     * position is stored as given, with no check against the positions of other items.
     */
    public int position;
    public String title;
    public String subtitle;
    public String route;
    public Drawable icon;
    public boolean enabled;
    public boolean selected;
    public boolean visible;

    /**
     * The selected and visible flags are not set here and start as false.
     */
    public SetupItem( final int position, final String title, final String subtitle, final String route, final Drawable icon, final boolean enabled )
    {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.route = route;
        this.icon = icon;
        this.enabled = enabled;
    }
}
