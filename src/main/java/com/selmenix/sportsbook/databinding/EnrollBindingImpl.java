/*
 * Binds a layout whose only mapped view is its SlidingConstraintLayout root, with all dirty state
 * kept in one flag word. Construction maps the root, sets the root tag and calls invalidateAll,
 * which sets bit 2 and schedules a rebind. executeBindings then just clears the flags, so no view
 * is written. The view model is held for other code to read and plays no part in rebinding.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public final class EnrollBindingImpl extends EnrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final SlidingConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 2.
     */
    private long mDirtyFlags = -1L;

    public EnrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps exactly one view, slot 0, with no included layouts or id lookups, matching the
        // single cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private EnrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        rootLayout = (SlidingConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by the single
            // full-rebind bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable) {
        // Accepts no variable through this entry point and always reports false.
        return false;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(EnrollViewModel viewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so changing
        // it triggers no view update.
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
