/*
 * Concrete withdraw binding that keeps an amount field, six quick-select labels and three buttons
 * in step with an InstadebitViewModel. Setters and observed changes only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads the
 * model's total amount, registers it in observed slot 0 and refreshes only the views whose inputs
 * changed. Edits typed into inputAmount flow back into that total through amountInverseListener.
 * Clicks arrive in handleClick by source id, and each case checks for a null model before calling
 * it.
 */
package com.selmenix.sportsbook.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.instadebit.interactor.InstadebitViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

public final class FragmentInstadebitWithdrawBindingImpl extends com.selmenix.sportsbook.databinding.FragmentInstadebitWithdrawBinding implements ClickListener.ItemClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 19 hold views without binding tags; slots 0 to 10 are the tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.background_header, 11);
        sViewsWithIds.put(R.id.header_title, 12);
        sViewsWithIds.put(R.id.image_instadebit, 13);
        sViewsWithIds.put(R.id.background_withdraw_amount, 14);
        sViewsWithIds.put(R.id.text_withdraw_amount, 15);
        sViewsWithIds.put(R.id.text_withdraw_amount_title, 16);
        sViewsWithIds.put(R.id.text_maximum_limit_title, 17);
        sViewsWithIds.put(R.id.text_quick_select_title, 18);
        sViewsWithIds.put(R.id.text_terms, 19);
    }

    /**
     * Bits: 0x1 total amount changed, 0x2 withdrawAmount, 0x4 balance, 0x8 viewModel, 0x10
     * quickSelectAmountA, 0x20 navController, 0x40 quickSelectAmountC, 0x80 quickSelectAmountB,
     * 0x100 minimumLimit, 0x200 full refresh; the constructor narrows the initial all-ones value
     * to 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs when inputAmount reports an edit: the parsed BigDecimal is stored in the total amount
     * only if both the view model and its field exist; otherwise the edit is dropped.
     */
    @NonNull
    private InverseBindingListener amountInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of BindingAdapters.getAmount(inputAmount)
            //         is viewModel.getAmount().set(callbackArg_0)
            BigDecimal callbackArg_0 = BindingAdapters.getAmount(inputAmount);
            // localize variables for thread safety
            // viewModel.getAmount() != null
            boolean viewModelAmountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAmount()
            ObservableField<BigDecimal> viewModelAmount = null;
            // viewModel
            InstadebitViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Writes into getTotalAmount, the same field executeBindings registers in slot 0,
                // so once the field reports the change bit 0x1 is set and the next pass feeds the
                // value back into inputAmount.
                viewModelAmount = viewModel.getTotalAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {

                    viewModelAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each callback pairs this binding with a source id that handleClick switches on; the id, not
     * the field name, decides the action.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public FragmentInstadebitWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twenty slots: one for each of the eleven tagged views and the nine ids in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentInstadebitWithdrawBindingImpl(DataBindingComponent bindingComponent, @NonNull android.view.View root, @NonNull Object[] bindings) {
        // Each cast must match the view in its slot: slot 10 is the confirm button, 3 the amount
        // field, and slots 4 to 9 the quick-select labels 10, 25, 50, 100, 200 and 500 in that
        // order.
        super(bindingComponent, root,
                (android.view.View) bindings[11],
                (android.view.View) bindings[14],
                (com.selmenix.core.ui.widget.DisableButton) bindings[10],
                (com.selmenix.core.ui.widget.SlidingConstraintLayout) bindings[0],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[12],
                (android.widget.ImageView) bindings[13],
                (android.widget.EditText) bindings[3],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16]);
        this.buttonConfirm.setTag(null);
        this.buttonContinue.setTag(null);
        this.buttonSelectMethod.setTag(null);
        this.buttonSettings.setTag(null);
        this.inputAmount.setTag(null);
        this.quickSelect100.setTag(null);
        this.quickSelect10.setTag(null);
        this.quickSelect200.setTag(null);
        this.quickSelect25.setTag(null);
        this.quickSelect500.setTag(null);
        this.quickSelect50.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback9 = new ClickListener(this, 9);
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 8);
        mCallback5 = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings, so a full invalidate refreshes every
            // view and reattaches all listeners.
            mDirtyFlags = 0x200L;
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
    public final void setWithdrawAmount(@Nullable BigDecimal WithdrawAmount) {
        this.mWithdrawAmount = WithdrawAmount;
        synchronized (this) {
            // Bit 0x2 feeds masks 0x3df and 0x20b, so this change refreshes only quickSelect50's
            // selected state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setBalance(@Nullable BigDecimal Balance) {
        this.mBalance = Balance;
        synchronized (this) {
            // Bit 0x4 reaches only the 0x20d mask, which drives quickSelect10.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable InstadebitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in every amount mask, so a new model re-registers its total and
            // recomputes the field text and all six selected states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setQuickSelectAmountA(@Nullable BigDecimal QuickSelectAmountA) {
        this.mQuickSelectAmountA = QuickSelectAmountA;
        synchronized (this) {
            // Bit 0x10 drives quickSelect100 through mask 0x219.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setNavController(@Nullable androidx.navigation.NavDirections NavController) {
        this.mNavController = NavController;
        synchronized (this) {
            // Bit 0x20 is left out of every mask in executeBindings, so a new value causes no view
            // work and is read only when the settings button is clicked.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setQuickSelectAmountC(@Nullable BigDecimal QuickSelectAmountC) {
        this.mQuickSelectAmountC = QuickSelectAmountC;
        synchronized (this) {
            // Bit 0x40 drives quickSelect500 through mask 0x249.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setQuickSelectAmountB(@Nullable BigDecimal QuickSelectAmountB) {
        this.mQuickSelectAmountB = QuickSelectAmountB;
        synchronized (this) {
            // Bit 0x80 drives quickSelect200 through mask 0x289.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setMinimumLimit(@Nullable BigDecimal MinimumLimit) {
        this.mMinimumLimit = MinimumLimit;
        synchronized (this) {
            // Bit 0x100 drives quickSelect25 through mask 0x309.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Only observed slot 0, the total amount registered in executeBindings, is handled; any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onFlagChanged(fieldId);
        }
        return false;
    }

    private boolean onFlagChanged(int flag) {
        // Only field id 0 sets bit 0x1 and returns true; any other id from the observed field is
        // ignored.
        switch (flag) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BigDecimal withdrawAmount = this.mWithdrawAmount;
        BigDecimal balance = this.mBalance;
        InstadebitViewModel viewModel = this.mViewModel;
        BigDecimal quickSelectAmountA = this.mQuickSelectAmountA;
        BigDecimal quickSelectAmountC = this.mQuickSelectAmountC;
        BigDecimal quickSelectAmountB = this.mQuickSelectAmountB;
        BigDecimal minimumLimit = this.mMinimumLimit;
        // viewModel.getAmount() value
        BigDecimal amount;
        boolean withdrawAmountEqualsAmount;
        boolean balanceEqualsAmount;
        boolean minimumLimitEqualsAmount = false;

        // 0x3df is every bit except 0x20, so any change other than navController alone reads the
        // total amount.
        if ((dirtyFlags & 0x3dfL) != 0) {
            // viewModel.getAmount()
            ObservableField<BigDecimal> viewModelAmount;
            if (viewModel != null) {
                viewModelAmount = viewModel.getTotalAmount();
            } else {
                viewModelAmount = null;
            }
            // Registers the current model's total in slot 0, so that later changes to that field
            // reach onFlagChanged and set bit 0x1.
            updateRegistration(0, viewModelAmount);
            // A null model or field leaves amount null, so every comparison below is false and
            // setAmount receives null.
            amount = viewModelAmount != null ? viewModelAmount.mValue : null;
            // BigDecimal.equals also compares scale: with withdrawAmount 50 and a total of 50.00
            // the result is false, and quickSelect50 stays unselected.
            withdrawAmountEqualsAmount = (dirtyFlags & 0x20bL) != 0 && withdrawAmount != null && withdrawAmount.equals(amount);
            balanceEqualsAmount = (dirtyFlags & 0x20dL) != 0 && balance != null && balance.equals(amount);
        } else {
            // This branch runs only when no bit besides 0x20 is set; none of the masks below can
            // match then, so the null amount is never applied.
            amount = null;
            withdrawAmountEqualsAmount = false;
            balanceEqualsAmount = false;
        }
        long quickSelectAmountADirty = dirtyFlags & 0x219L;
        // The A, B, C and minimum-limit masks are subsets of 0x3df, so whenever one of them
        // matches, amount has been loaded above.
        boolean quickSelectAmountAEqualsAmount = quickSelectAmountADirty != 0 && quickSelectAmountA != null && quickSelectAmountA.equals(amount);
        long quickSelectAmountCDirty = dirtyFlags & 0x249L;
        boolean quickSelectAmountCEqualsAmount = quickSelectAmountCDirty != 0 && quickSelectAmountC != null && quickSelectAmountC.equals(amount);
        long quickSelectAmountBDirty = dirtyFlags & 0x289L;
        boolean quickSelectAmountBEqualsAmount = quickSelectAmountBDirty != 0 && quickSelectAmountB != null && quickSelectAmountB.equals(amount);
        long minimumLimitDirty = dirtyFlags & 0x309L;
        // minimumLimitEqualsAmount keeps its false default when the mask misses or the limit is
        // null.
        if (minimumLimitDirty != 0 && minimumLimit != null) {
            minimumLimitEqualsAmount = minimumLimit.equals(amount);
        }
        // Listeners, including the inverse listener on inputAmount, are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x200L) != 0) {
            this.buttonConfirm.setOnClickListener(mCallback9);
            this.buttonSelectMethod.setOnClickListener(mCallback1);
            this.buttonSettings.setOnClickListener(mCallback2);
            BindingAdapters.setAmountListener(this.inputAmount, amountInverseListener);
            // Click ids map to fixed amounts: 3 sends 10, 4 sends 25, 5 sends 50, 6 sends 100, 7
            // sends 200 and 8 sends 500, each matching its label's name.
            this.quickSelect100.setOnClickListener(mCallback6);
            this.quickSelect10.setOnClickListener(mCallback3);
            this.quickSelect200.setOnClickListener(mCallback7);
            this.quickSelect25.setOnClickListener(mCallback4);
            this.quickSelect500.setOnClickListener(mCallback8);
            this.quickSelect50.setOnClickListener(mCallback5);
        }
        // The field text follows the model's total whenever the model or the total changes,
        // including an edit that the inverse listener has just written back.
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapters.setAmount(this.inputAmount, amount);
        }
        if (quickSelectAmountADirty != 0) {
            // Each label is selected when its own variable equals the total: 100 compares
            // quickSelectAmountA, 200 uses B, 500 uses C, 25 uses minimumLimit, 10 uses balance
            // and 50 uses withdrawAmount.
            BindingAdapters.setSelected(this.quickSelect100, quickSelectAmountAEqualsAmount);
        }
        if ((dirtyFlags & 0x20dL) != 0) {
            BindingAdapters.setSelected(this.quickSelect10, balanceEqualsAmount);
        }
        if (quickSelectAmountBDirty != 0) {
            BindingAdapters.setSelected(this.quickSelect200, quickSelectAmountBEqualsAmount);
        }
        if (minimumLimitDirty != 0) {
            BindingAdapters.setSelected(this.quickSelect25, minimumLimitEqualsAmount);
        }
        if (quickSelectAmountCDirty != 0) {
            BindingAdapters.setSelected(this.quickSelect500, quickSelectAmountCEqualsAmount);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            BindingAdapters.setSelected(this.quickSelect50, withdrawAmountEqualsAmount);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InstadebitViewModel viewModel = this.mViewModel;
        // navController
        androidx.navigation.NavDirections navController = this.mNavController;

        // The model and NavDirections are read at click time, so setters take effect without a
        // rebind; with no model set, every click is ignored.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // navController may be null here; it is passed on unchanged.
                    viewModel.navigate(navController);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Sends an int amount to the model; the field text and selection change only
                    // after the model updates its total and the next pass runs.
                    viewModel.setAmount(10);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(25);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(50);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(100);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(200);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(500);
                }
                break;
            }
            case 9: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Called with no arguments; the entered amount is not passed along from here.
                    viewModel.fetchInstadebitData();
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(Object variable) {
        // Ignores its argument and always returns false.
        return false;
    }
}
