/*
 * Binds a PaymentViewModel to the enrollment screen: the help button is enabled only while the
 * view model's account data holds an account, and two click listeners route into handleClick.
 * executeBindings reads the account observable again whenever it changes or a full rebind is due.
 * The listeners are attached only on a full rebind. Clicks forward to the view model and do
 * nothing while it is null.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class EnrollFragmentBindingImpl extends EnrollFragmentBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with ids but no bound expressions; mapBindings places them at slots 3 to 6 of the
     * seven-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final View.OnClickListener headerHelpListener;
    private final View.OnClickListener helpButtonListener;

    static {
        sViewsWithIds.put(R.id.background_header, 3);
        sViewsWithIds.put(R.id.header_title, 4);
        sViewsWithIds.put(R.id.header_help_button, 5);
        sViewsWithIds.put(R.id.enroll_list, 6);
    }

    public EnrollFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    private EnrollFragmentBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (View) bindings[3], (DisableButton) bindings[2], (SlidingConstraintLayout) bindings[0], (RecyclerView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4]);

        // Only these views carry binding tags to clear; the id-only views were found by id.
        this.helpButton.setTag(null);
        this.slidingLayout.setTag(null);
        this.headerHelpIcon.setTag(null);

        setRootTag(_root);

        // Listeners
        headerHelpListener = new ClickListener(this, 1);
        // Ids 1 and 2 passed here match handleClick's cases: 1 clears the view model's errors, 2
        // hands it navController.
        helpButtonListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit; it lies in every mask in executeBindings, and only it
            // triggers listener attachment.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the account data observable registered in executeBindings.
                return onChangeAccount(fieldId);
        }
        return false;
    }

    private boolean onChangeAccount(int fieldId) {
        // Only a whole-value change (field id 0) counts; it sets 0x1 so the enabled state is
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel paymentViewModel = this.paymentViewModel;
        boolean writableAccount = false;

        // Mask 0xd includes the account bit 0x1 and full rebind 0x8. Example: the account
        // observable changes from null to an Account and sets 0x1. This block then registers it
        // again, writableAccount becomes true and the help button is enabled, while the listeners
        // stay as they are.
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableField accountData;

            if (paymentViewModel != null) {
                accountData = paymentViewModel.getAccountData();
            } else {
                accountData = null;
            }
            // Registering null when the view model is null stops watching any earlier account
            // observable.
            updateRegistration(0, accountData);

            // the help button is enabled once an account is present
            if (((accountData != null) ? (Account) accountData.get() : null) != null) {
                writableAccount = true;
            }
        }

        if ((dirtyFlags & 0x8L) != 0L) {
            this.helpButton.setOnClickListener(helpButtonListener);
            this.headerHelpIcon.setOnClickListener(headerHelpListener);
        }

        if ((0xdL & dirtyFlags) != 0L) {

            BindingAdapters.setEnabled(this.helpButton, writableAccount);
        }
    }

    @Override
    public final void handleClick(final int position, View view) {
        // Cases 1 and 2 match the ids given to the two ClickListeners; any other value does
        // nothing.
        switch (position) {
            case 1:
                PaymentViewModel viewModel = paymentViewModel;

                if (viewModel != null) {
                    viewModel.clearErrors();
                }
                break;
            case 2:
                viewModel = paymentViewModel;
                androidx.navigation.NavDirections liveNavController = navController;

                if (viewModel != null) {
                    viewModel.setNavController(liveNavController);
                }
                break;
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Returns false for every value and stores nothing.
        return false;
    }
}
