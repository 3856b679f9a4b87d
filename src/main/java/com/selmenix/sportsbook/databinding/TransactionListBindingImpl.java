/*
 * Binds the transaction list layout, whose only bound content is an included window title that
 * this binding adopts as a child. The located views are cast into the superclass fields, and dirty
 * state lives in mDirtyFlags under this binding's lock. Invalidating, checking for pending work
 * and executing all reach into the included binding, so it is rebound whenever this one is.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.wallet.ui.widget.TransactionItemView;

/**
 * Hosts an included window-title binding at index 1 as contactInfo; its dirty state and its
 * rebinds are passed through from this binding.
 */
public final class TransactionListBindingImpl extends TransactionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0 marks a change in the included binding and bit 1 a full invalidation; starting at -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public TransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the array size; the include takes index 1, and the ids take 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WindowTitleBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TransactionItemView) bindings[2]
            );
        // Attaches the included binding to this one as its parent, so its changes can flag slot 0.
        this.setContainedBinding(contactInfo);
        this.container.setTag(null);

        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also runs the include.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Resets the included binding too; otherwise it could stay stale after a full rebind.
        contactInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as dirty here as well.
        if (contactInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContactInfo(fieldId);
        }
        return false;
    }
    private boolean onChangeContactInfo(int fieldId) {
        // Only field id 0, a change of the whole included object, sets bit 0x1; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing before executing means a change flagged while the include runs sets its bit
            // again and stays pending.
            mDirtyFlags = 0;
        }
        // Clears all flags and then executes the include; this binding sets nothing on its own
        // views.
        executeBindingsOn(contactInfo);
    }

    @Override
    public final boolean a(Object o) {
        // Accepts every variable id, although it stores none.
        return true;
    }
    /* flag mapping
        flag 0 (0x1L): contactInfo
        flag 1 (0x2L): null
    flag mapping end*/

    static {
        // The include is registered at index 0 (the root) and binds slot 1 with the
        // window_title_binding layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"window_title_binding"},
            new int[] {1},
            new int[] {R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 match the TransactionItemView and RecyclerView casts in the private
        // constructor.
        sViewsWithIds.put(R.id.transaction_section, 2);
        sViewsWithIds.put(R.id.transaction_details_list, 3);
    }
}
