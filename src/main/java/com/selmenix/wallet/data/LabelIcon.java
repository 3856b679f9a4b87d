package com.selmenix.wallet.data;

import android.graphics.drawable.Drawable;

/**
 * a class used to help display the icon and label.
 */
public final class LabelIcon {
    
    /**
     * Immutable pair; the label and icon are stored unchecked.
     */
    public final Drawable icon;
    public final String label;

    public LabelIcon(String label, Drawable icon) {
       this.label = label;
       this.icon = icon;
  }
}
