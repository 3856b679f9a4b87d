/*
 * Immutable pairing of a display label with a drawable icon, both fixed by the constructor.
 */
package com.selmenix.wallet.data.entities;

import android.graphics.drawable.Drawable;

public final class LabeledIcon
{
    public final String label;
    public final Drawable icon;

    public LabeledIcon( final String label, final Drawable icon )
    {
        this.label = label;
        this.icon = icon;
    }
}
