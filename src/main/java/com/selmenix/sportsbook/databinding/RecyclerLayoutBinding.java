/*
 * Declares a binding for a linear layout holding an included HeaderBinding and a recycler view,
 * with no variables; the 0 passed to the superclass means no fields are observed, so this binding
 * only exposes its views.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final HeaderBinding titleBar;
    public final RecyclerView recyclerView;

    protected RecyclerLayoutBinding(Object bindingComponent, View root, LinearLayout rootLayout, HeaderBinding titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

}
