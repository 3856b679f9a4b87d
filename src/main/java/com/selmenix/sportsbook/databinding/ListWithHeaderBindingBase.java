/*
 * Stores the container, header binding and list view passed in by a subclass constructor, and adds
 * no binding logic of its own.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list screen with an optional header. The 0 means no observable fields are tracked.
 */
public abstract class ListWithHeaderBindingBase extends ViewDataBinding {

    public final LinearLayout container;

    /**
     * Null when the inflated layout has no header_layout view.
     */
    @Nullable
    public final HeaderBinding header;

    /**
     * The RecyclerView for the list. This class attaches no adapter or layout manager to it.
     */
    public final RecyclerView listView;

    protected ListWithHeaderBindingBase(@Nullable Object bindingComponent, @Nullable View root_,
        LinearLayout container, HeaderBinding header, RecyclerView listView) {
        super(bindingComponent, root_, 0);
        this.container = container;
        this.header = header;
        this.listView = listView;
    }
}
