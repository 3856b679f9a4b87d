/*
 * Wires click handling for five views of a payment screen to actions on a PaymentViewModel. The
 * constructor maps the layout's views into a ten-slot array, passes them to the superclass, builds
 * five ClickListener callbacks and calls invalidateAll, which sets flag 0x2 and requests a rebind.
 * executeBindings then attaches the callbacks to their views, but only on a pass where 0x2 was
 * set. On a click, handleClick picks a case by the callback's number and calls the view-model
 * method for it, doing nothing while no PaymentViewModel has been set.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;

/**
 * Implements ItemClickHandler so the ClickListener objects built below can route clicks back to
 * handleClick.
 */
public final class GlobalPaymentCreditBindingImpl extends ContactDetailsFragmentBinding implements com.selmenix.sportsbook.clicks.ClickListener.ItemClickHandler {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no binding tag to fixed slots in the bindings array; slots 0
     * to 5 are filled from tagged views instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor; the same objects are reattached on every pass that sets 0x2,
     * so each keeps its number for the binding's whole life.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 0x2 alone.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 6);
        sViewsWithIds.put(R.id.header_title, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.vip_logo, 9);
    }

    public GlobalPaymentCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array: slots 0 to 5 from tagged views, 6 to 9 from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GlobalPaymentCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot is handed on in the superclass parameter order; slot 0 is the root, a
        // SlidingConstraintLayout.
        super(bindingComponent, root, (android.view.View) bindings[6]
            , (com.selmenix.core.ui.widget.DisableButton) bindings[5]
            , (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[4]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[8]
            , (com.selmenix.core.ui.widget.VisibilityTextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        // Clearing the binding tags stops the tag strings from staying on the views after they are
        // mapped.
        this.slidingLayout.setTag(null);
        this.headerIcon.setTag(null);
        this.faqText.setTag(null);
        this.moreText.setTag(null);
        this.emailText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.selmenix.sportsbook.clicks.ClickListener(this, 3);
        // These ClickListeners each carry this binding as handler and a number, and that number is
        // the one handleClick switches on.
        mCallback4 = new com.selmenix.sportsbook.clicks.ClickListener(this, 4);
        mCallback1 = new com.selmenix.sportsbook.clicks.ClickListener(this, 1);
        mCallback5 = new com.selmenix.sportsbook.clicks.ClickListener(this, 5);
        mCallback2 = new com.selmenix.sportsbook.clicks.ClickListener(this, 2);
        // Marks all as dirty so the first executeBindings() pass attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 is dropped; that is harmless because
     * executeBindings acts on 0x2 alone.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, including 0x1 alone, even though such a pass changes nothing.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every argument; this override takes no variable.
     */
    @Override
    public final boolean a(Object variable)  {
        return false;
    }

    /**
     * Needs no listener rebinding, because handleClick reads the field at click time: setting a
     * view-model before or after the first pass both work.
     */
    @Override
    public final void setPaymentViewModel(@Nullable com.selmenix.globalPayment.presenter.PaymentViewModel PaymentViewModel) {
        this.paymentViewModel = PaymentViewModel;
        synchronized(this) {
            // Only bit 0x1 is set. executeBindings() acts on 0x2 alone, so this does not reattach listeners;
            // clicks read the field when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before the rebind request.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy the flags and clear them under one lock. A change made while executeBindings() runs then lands in
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 attaches listeners. After the constructor's invalidateAll the first pass wires
        // all five; a pass raised only by setPaymentViewModel skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with a numbered callback: slidingLayout 5, faqText 4, moreText 2,
            // emailText 1, submitButton 3, and those numbers choose the cases below.
            this.slidingLayout.setOnClickListener(mCallback5);
            this.faqText.setOnClickListener(mCallback4);
            this.moreText.setOnClickListener(mCallback2);
            this.emailText.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback3);
        }
    }

    /**
     * A sourceId outside 1 to 5 matches no case, and the click is ignored.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // paymentViewModel
                com.selmenix.globalPayment.presenter.PaymentViewModel paymentViewModel = this.paymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                // The field is copied to a local first so the null check and the call use the same
                // reference even if setPaymentViewModel runs in between.
                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.clearErrors();
                }
                break;
            }
            // Reached from submitButton, which holds mCallback3; it dismisses the dialog through
            // the view-model.
            case 3: {
                // paymentViewModel
                com.selmenix.globalPayment.presenter.PaymentViewModel paymentViewModel = this.paymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.dismissDialog();
                }
                break;
            }
            // Reached from faqText, which holds mCallback4; it asks the view-model to retry
            // loading.
            case 4: {
                // paymentViewModel
                com.selmenix.globalPayment.presenter.PaymentViewModel paymentViewModel = this.paymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.retryLoad();
                }
                break;
            }
            // Reached from moreText, which holds mCallback2; it cancels the payment through the
            // view-model.
            case 2: {
                // paymentViewModel
                com.selmenix.globalPayment.presenter.PaymentViewModel paymentViewModel = this.paymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.cancelPayment();
                }
                break;
            }
            // Reached from slidingLayout, which holds mCallback5; it clears errors, the same
            // action as case 1 for emailText.
            case 5: {
                // paymentViewModel
                com.selmenix.globalPayment.presenter.PaymentViewModel paymentViewModel = this.paymentViewModel;
                // paymentViewModel != null
                boolean paymentViewModelJavaLangObjectNull = false;



                paymentViewModelJavaLangObjectNull = (paymentViewModel) != (null);
                if (paymentViewModelJavaLangObjectNull) {


                    paymentViewModel.clearErrors();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): paymentViewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
