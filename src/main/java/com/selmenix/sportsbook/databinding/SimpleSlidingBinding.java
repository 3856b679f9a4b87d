/*
 * Maps the single sliding root at index 0, clears its tag, sets the root tag and requests one bind
 * in the constructor; that pass clears bit 0x1, after which hasPendingBindings() stays false until
 * invalidateAll() sets it again.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.SlidingConstraintLayout;

/**
 * Binding for a layout whose only view is a sliding root; it has no variables, so executeBindings() only clears
 * the flags.
 */
public final class SimpleSlidingBinding extends InstadebitActivityDepositBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All ones until the constructor's invalidateAll() sets it to 0x1; read and written only under
     * this object's lock.
     */
    private long dirtyFlags = -1L;

    private final SlidingConstraintLayout slidingLayout;

    public SimpleSlidingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleSlidingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    /**
     * Declines every field change, since no field is observed.
     */
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable, unlike the account and deposit bindings, which return false.
     */
    @Override
    public final boolean a(Object variable) {
        return true;
    }
}
