/*
 * Binding for a layout whose only view is the SlidingConstraintLayout at index 0; it has no
 * variables and observes nothing, so a bind pass only clears the dirty bits. The constructor
 * clears that view's tag, sets the root tag and requests one bind.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.SlidingConstraintLayout;

public final class SlidingBinding extends InstadebitActivityWithdrawBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x1, which the first bind pass
     * clears.
     */
    private long dirtyFlags = -1L;

    private final SlidingConstraintLayout slidingLayout;

    public SlidingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SlidingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root );
        this.slidingLayout = (SlidingConstraintLayout) bindings[0];
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    /**
     * Returns true for any argument, while a(int, int) declines every field change.
     */
    @Override
    public final boolean a(Object variable) {
        return true;
    }
}
