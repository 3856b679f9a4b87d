/*
 * Concrete binding for a layout holding a container, an included header and a list, with no
 * variables to bind. The constructor maps the views into a three-slot array, binds the header
 * through HeaderBinding, and then schedules one rebind whose execution only clears the dirty flag.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;

public final class ListWithHeaderBindingImpl extends ListWithHeaderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.listview, 2);
    }

    private long mDirtyFlags = -1L;

    public ListWithHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root container and uses sViewsWithIds to place the
        // header at slot 1 and the list at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListWithHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the header view is absent, the base receives null instead of a call to
        // HeaderBinding.bind, which would throw.
        super(bindingComponent, root, (LinearLayout) bindings[0], bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (RecyclerView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the constructor's invalidateAll until executeBindings resets the
            // flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(@Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
