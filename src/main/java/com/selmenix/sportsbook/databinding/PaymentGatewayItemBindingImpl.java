/*
 * Binds one list row to a PaymentGateway: its title and subtitle go to the two text views, and the
 * gateway itself becomes the row root's tag. setPaymentGateway, also reached through the untyped a
 * entry, sets bit 1 and requests a rebind. invalidateAll sets bit 2, and executeBindings writes
 * the views when either bit is set.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.paymentgateway.data.entity.PaymentGateway;

public final class PaymentGatewayItemBindingImpl extends ListItemPaymentGatewayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Background and arrow are found by id into slots 3 and 4; slots 0 to 2 are the tagged
        // root and the two text views.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.arrow, 4);
    }
    
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public PaymentGatewayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentGatewayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameText.setTag(null);
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        // Casts without checking: any non-null argument that is not a PaymentGateway throws
        // ClassCastException, and on success true is always returned.
        setPaymentGateway((PaymentGateway) variable);
        return true;
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void setPaymentGateway(PaymentGateway paymentGateway) {
        this.mPaymentGateway = paymentGateway;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentGateway item = mPaymentGateway;

        java.lang.String paymentGatewayDescription = null;
        java.lang.String paymentGatewayName = null;

        // Mask 3 covers the gateway bit 1 and the invalidation bit 2.
        if ((dirtyFlags & 3) != 0) {
                if (item != null) {
                    paymentGatewayDescription = item.getSubtitle();
                    paymentGatewayName = item.getTitle();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // Storing the item on the root lets code holding only the row view get its gateway
            // back from getTag(); a null gateway clears the tag and writes null to both texts.
            this.rootLayout.setTag(item);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayout on repeated binds.
            TextViewBindingAdapter.setText(this.nameText, paymentGatewayName);
            TextViewBindingAdapter.setText(this.descriptionText, paymentGatewayDescription);
        }
    }
}
