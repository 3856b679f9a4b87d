/*
 * Binding for a layout whose single view is a SlidingConstraintLayout, with no variables or
 * observable fields. Construction maps the one view, clears its tag and runs invalidateAll.
 * executeBindings only clears the dirty flag because there is nothing to push into the view, and
 * a(Object) returns true for any value while storing nothing.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.SlidingConstraintLayout;

public final class SlidingLayoutBinding extends GlobalPaymentActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 and becomes 1 in invalidateAll; hasPendingBindings reports true until
     * executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    private final SlidingConstraintLayout slidingLayout;

    public SlidingLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, sIncludes, sViewsWithIds));
    }

    private SlidingLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root);

        this.slidingLayout = (SlidingConstraintLayout) bindings[0];
        this.slidingLayout.setTag(null);

        setRootTag(_root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observables are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        boolean variableSet = true;

        return variableSet;
    }
}
