/*
 * Binds one bank row in a payment list. It shows a bank account's number and bank name, marks the
 * row checked when the view model's selected bank is this same BankAccount object, and on a tap
 * makes this bank the selection. Changes are recorded as bits in mDirtyFlags and applied by
 * executeBindings(). The bits are 0x1 for a change in the view model's bank data, 0x2 for a new
 * bank entity, 0x4 for a new view model and 0x8 for a full rebind.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.database.entity.BankAccount;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

public final class BankEntityItemBindingImpl extends GlobalPaymentListItemBankBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;
    // Dirty flags of pending bindings
    private long mDirtyFlags = -1;

    public BankEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, one per bound view, indexed 0–3 as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BankEntityItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CheckedImageView) bindings[1]
            , (SlidingConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.checkedIcon.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        // The listener already exists at this point, so the first full-rebind pass can attach it
        // to the container.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean a(Object variable)  {
        // A value that is not a BankAccount throws ClassCastException; null is accepted and clears
        // both texts.
        setBankEntity((BankAccount) variable);
        return true;
    }

    @Override
    public final void setBankEntity(BankAccount BankEntity) {
        this.bankEntity = BankEntity;
        synchronized(this) {
            // 0x2 reaches masks 0xa and 0xf, so the texts and the check mark both refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Only local field 0, the bank-data field registered in executeBindings(), is observed.
        if (localFieldId != 0) {
            return false;
        }
        return updateFlagsForFieldId(fieldId);
    }
    private boolean updateFlagsForFieldId(int fieldId) {
        // 0x1 is read only by mask 0xf, so a new selection refreshes the check mark alone.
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
        // The bits are taken and cleared under the lock, so a change made during the pass
        // schedules a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankAccount bankEntity = this.bankEntity;
        PaymentViewModel viewModel = this.viewModel;
        // true when this item is the selected bank
        boolean viewModelBankDataBankEntity = false;
        String bankEntityAccountNumber = null;
        // 0xf covers all four bits, so the selection is re-read whenever anything changed.
        long bankFlags = dirtyFlags & 0xfL;
        String bankEntityName;

        if (bankFlags != 0) {
            // The entity's fields are read only when 0x2 or 0x8 is set and the entity is not null.
            if ((dirtyFlags & 0xaL) != 0 && bankEntity != null) {
                bankEntityName = bankEntity.bankName;
                bankEntityAccountNumber = bankEntity.accountNumber;
            } else {
                bankEntityName = null;
                bankEntityAccountNumber = null;
            }

            ObservableField viewModelBankData;
            if (viewModel != null) {
                viewModelBankData = viewModel.getBankData();
            } else {
                viewModelBankData = null;
            }
            // Re-registered on each pass, so the bank data of the current view model is the field
            // that is observed.
            updateRegistration(0, viewModelBankData);
            BankAccount viewModelBankDataA = null;
            if (viewModelBankData != null) {
                viewModelBankDataA = (BankAccount) viewModelBankData.get();
            }
            // Object identity, not field equality, decides the check mark; a different BankAccount
            // with equal fields stays unchecked.
            if (viewModelBankDataA == bankEntity) {
                viewModelBankDataBankEntity = true;
            }
        } else {
            bankEntityName = null;
        }

        if (bankFlags != 0) {
            BindingAdapters.setActive(this.checkedIcon, viewModelBankDataBankEntity);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, which happens once after construction or after
            // invalidateAll().
            this.container.setOnClickListener(mClickListener);
            BindingAdapters.applyTextStyle(this.detailText);
        }
        // nameText receives the account number and detailText receives the bank name; both are
        // written only for a new entity or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, bankEntityAccountNumber);
            TextViewBindingAdapter.setText(this.detailText, bankEntityName);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PaymentViewModel viewModel = this.viewModel;
        // Read at tap time; with no view model the tap does nothing.
        BankAccount bankEntity = this.bankEntity;
        if (viewModel != null) {
            viewModel.setBank(bankEntity);
        }
    }
}
