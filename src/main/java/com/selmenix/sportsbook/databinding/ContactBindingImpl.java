/*
 * Binds the contact layout without any expressions. The constructor maps six views into slots and
 * passes them up. Every rebind only clears the dirty flags, because there is no bound variable or
 * observed field to read.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;

public final class ContactBindingImpl extends ContactBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from view ids. Slot 0, the sliding layout, has no id entry and has its
        // tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.button_ok, 5);
    }
    // bit set of bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public ContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots cover indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.selmenix.core.ui.widget.DisableButton) bindings[5]
            , (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[3]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[1]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[4]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[2]
            );
        this.slidingLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable)  {
        // Reports every variable as accepted even though none is stored, so setting a variable
        // here has no effect on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read or written. The flags are only reset, so hasPendingBindings returns
        // false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
