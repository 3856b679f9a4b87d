/*
 * Declares the abstract binding base for a transaction row with a leading icon, a trailing icon
 * and a title, plus a protected GalleryItem variable.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selmenix.sportsbook.data.entities.GalleryItem;

public abstract class ListItemTransactionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    /**
     * This class declares no setter for it, so only subclasses can assign it.
     */
    protected GalleryItem mTransaction;

    protected ListItemTransactionBinding(Object _bindingComponent, View _root, ImageView leadingIcon, ImageView trailingIcon, TextView titleText) {
        // 0 observed fields, so the row is rebound only when it is explicitly told to.
        super(_bindingComponent, _root, 0);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
    }
}
