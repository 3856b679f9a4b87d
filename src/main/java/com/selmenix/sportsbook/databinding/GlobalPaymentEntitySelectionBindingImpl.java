/*
 * Wires the entity selection screen's back button to the view model. The constructor maps six
 * views, clears two binding tags and schedules one pass that attaches the click listener. The
 * stored view model is not read by executeBindings; a click on the back button uses it to clear
 * errors.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class GlobalPaymentEntitySelectionBindingImpl extends GlobalPaymentEntitySelectionBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.background_header, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.listview, 4);
        sViewsWithIds.put(R.id.vip_logo, 5);
    }

    private final android.view.View.OnClickListener onBackClickListener;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full rebind. The constructor's invalidateAll
     * replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public GlobalPaymentEntitySelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GlobalPaymentEntitySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2], (SlidingConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (RecyclerView) bindings[4], (ImageView) bindings[5]);
        this.slidingRoot.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        this.onBackClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is not checked by executeBindings, so a new view model updates no view;
            // handleClick reads the field directly.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // No observables are registered, so every change notice is ignored and none leads to a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind attaches the listener, which in practice means the pass scheduled by
        // the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.onBackClickListener);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // The click id is not checked, so any click routed here clears the view model's errors;
        // with no view model set, nothing happens.
        final boolean viewModelJavaLangObjectNull = (viewModel != null);

        if (viewModelJavaLangObjectNull) {

            viewModel.clearErrors();
        }
    }

    @Override
    public final boolean a(Object value) {
        return false;
    }
}
