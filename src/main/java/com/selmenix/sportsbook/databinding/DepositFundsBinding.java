/*
 * Binds a deposit-funds account selection layout that has no bindable expressions, so it only
 * resolves views and tracks one dirty bit. The constructor maps six slots, the root at 0 and five
 * views found by id, passes them to the parent type and requests an initial bind; executeBindings
 * then only clears the flag.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;

public final class DepositFundsBinding extends PnmActivityAccountSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No includes; the header, title, back button, destination label and list are located by
        // id into slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.deposit_funds_title, 2);
        sViewsWithIds.put(R.id.header_back_button, 3);
        sViewsWithIds.put(R.id.deposit_funds_to_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    private long mDirtyFlags = -1L;

    public DepositFundsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DepositFundsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageButton) bindings[3]
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            );
        // Only the root was located by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Reports true for any variable without storing or using it.
        return true;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observable fields are registered, so change notifications never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
