/*
 * Binds the deposit screen: the view model's total amount goes to the amount input and typed
 * amounts flow back, each of six configured amounts sets one preset text's highlight by equality
 * with that total, and the loading flag drives the progress bar and submit button. Setters and the
 * two observed holders each set one bit in dirtyFlags; executeBindings() takes the bits under the
 * lock and uses masks to recompute and update only the affected views. Nine click listeners route
 * taps through handleClick() to the view model and are attached only on a full refresh.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.instadebit.interactor.InstadebitViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

public final class DepositBindingImpl extends DepositBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Finds views 12 to 20 by resource id; they carry no bindings, so their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_header, 12);
        sViewsWithIds.put(R.id.header_title, 13);
        sViewsWithIds.put(R.id.image_instadebit, 14);
        sViewsWithIds.put(R.id.background_deposit_amount, 15);
        sViewsWithIds.put(R.id.text_deposit_amount, 16);
        sViewsWithIds.put(R.id.text_deposit_amount_title, 17);
        sViewsWithIds.put(R.id.text_maximum_limit_title, 18);
        sViewsWithIds.put(R.id.text_quick_select_title, 19);
        sViewsWithIds.put(R.id.text_terms, 20);
    }

    // listeners
    private InverseBindingListener amountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.amount: writes the typed amount back into the view model
            BigDecimal tempData = BindingAdapters.getAmount(DepositBindingImpl.this.amountInput);
            // localize variables for thread safety
            InstadebitViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<BigDecimal> viewModelAmountInput = null;
            boolean viewModelAmountInputJavaLangObjectNull = false;

            // With no view model or no amount holder the typed value is dropped and stays only in
            // the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAmountInput = viewModel.getTotalAmount();

                viewModelAmountInputJavaLangObjectNull = (viewModelAmountInput) != (null);
                if (viewModelAmountInputJavaLangObjectNull) {
                    // A new value notifies slot 0 when it is registered, which sets 0x1 and later
                    // passes the total to BindingAdapters.setAmount() for amountInput.
                    viewModelAmountInput.set(tempData);
                }
            }
        }
    };
    /**
     * Bit map of pending work: 0x1 amount holder, 0x2 loading flag, 0x4 maximum, 0x8 deposit, 0x10
     * view model, 0x20 nav directions, 0x40 minimum, 0x80 quick select, 0x100 limit, 0x200 fee,
     * 0x400 full refresh; all ones until the constructor's invalidateAll(), and only touched under
     * this object's lock.
     */
    private long dirtyFlags = -1L;

    /**
     * Each listener carries the source id that handleClick() switches on and is attached to its
     * view only on a full refresh.
     */
    private final View.OnClickListener preset200Listener;
    private final View.OnClickListener preset10Listener;
    private final View.OnClickListener preset500Listener;
    private final View.OnClickListener preset25Listener;
    private final View.OnClickListener submitListener;
    private final View.OnClickListener preset50Listener;
    private final View.OnClickListener onHelpListener;
    private final View.OnClickListener preset100Listener;
    private final View.OnClickListener onCloseListener;

    /**
     * mapBindings() fills indices 0 to 11 with the views this binding updates or listens to, whose
     * tags are cleared below, and 12 to 20 with the id-mapped views; the parent takes them in its
     * own parameter order, e.g. index 15 becomes amountBackground and index 3 amountInput.
     */
    private DepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[15], (View) bindings[12], (ProgressBar) bindings[11],
                (DisableButton) bindings[10], (SlidingConstraintLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[13], (ImageView) bindings[14], (EditText) bindings[3],
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[17],
                (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20]);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.helpIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.amountInput.setTag(null);
        this.preset100Text.setTag(null);
        this.preset10Text.setTag(null);
        this.preset200Text.setTag(null);
        this.preset25Text.setTag(null);
        this.preset500Text.setTag(null);
        this.preset50Text.setTag(null);

        setRootTag(root);
        // Ids 1 to 9 must equal the case labels in handleClick(); for example 7 is preset200Text
        // and sets the amount to 200.
        this.preset200Listener = new ClickListener(this, 7);
        this.preset10Listener = new ClickListener(this, 3);
        this.preset500Listener = new ClickListener(this, 8);
        this.preset25Listener = new ClickListener(this, 4);
        this.submitListener = new ClickListener(this, 9);
        this.preset50Listener = new ClickListener(this, 5);
        this.onHelpListener = new ClickListener(this, 1);
        this.preset100Listener = new ClickListener(this, 6);
        this.onCloseListener = new ClickListener(this, 2);
        // Requests the first full bind, which also attaches every listener.
        invalidateAll();
    }

    public DepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x400 is the full-invalidation bit, folded into every mask in executeBindings() so the first bind
            // refreshes everything.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Declines every variable by returning false.
     */
    @Override
    public final boolean a(Object variable) {
        return false;
    }

    /**
     * Slot 0 is the amount holder and slot 1 the loading flag, as registered in executeBindings().
     */
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAmountChanged(fieldId);
            case 1 :
                return onFeeChanged(fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts; its 0x1 bit is in the amount-reading mask and in every highlight and
     * input mask, so the total is re-read and all six highlights and the input are refreshed.
     */
    private boolean onAmountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Its 0x2 bit is only in the 0x412 mask, so a loading change refreshes just the progress bar
     * and the submit button and does not re-read the amount.
     */
    private boolean onFeeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter marks its own bit and notifies its property id; the bit decides which views executeBindings()
     * refreshes.
     */
    @Override
    public final void setDepositAmount(BigDecimal DepositAmount) {
        this.mDepositAmount = DepositAmount;
        synchronized (this) {
            // Among the view masks 0x8 appears only in 0x419, so only preset10Text's highlight is
            // recomputed.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setFeeAmount(BigDecimal FeeAmount) {
        this.mFeeAmount = FeeAmount;
        synchronized (this) {
            // 0x200 appears only in 0x611, so just preset200Text is refreshed.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setLimitAmount(BigDecimal LimitAmount) {
        this.mLimitAmount = LimitAmount;
        synchronized (this) {
            // 0x100 appears only in 0x511, so just preset500Text is refreshed.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setMaximumAmount(BigDecimal MaximumAmount) {
        this.mMaximumAmount = MaximumAmount;
        synchronized (this) {
            // 0x4 appears only in 0x415, so just preset50Text is refreshed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setMinimumAmount(BigDecimal MinimumAmount) {
        this.mMinimumAmount = MinimumAmount;
        synchronized (this) {
            // 0x40 appears only in 0x451, so just preset25Text is refreshed.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setQuickSelectAmount(BigDecimal QuickSelectAmount) {
        this.mQuickSelectAmount = QuickSelectAmount;
        synchronized (this) {
            // 0x80 appears only in 0x491, so just preset100Text is refreshed.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setNavController(androidx.navigation.NavDirections NavController) {
        this.mNavController = NavController;
        synchronized (this) {
            // 0x20 is left out of every mask in executeBindings(), so new directions change no
            // view; they are read only when the close icon is tapped.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(InstadebitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask except the nav one, so a new view model re-registers both
            // observed holders and refreshes the input, the loading views and all six highlights.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking the bits and zeroing them in one locked step means bits set while this pass
            // runs survive for the next one.
            this.dirtyFlags = 0L;
        }
        BigDecimal maximumAmount = this.mMaximumAmount;
        BigDecimal depositAmount = this.mDepositAmount;
        InstadebitViewModel viewModel = this.mViewModel;
        BigDecimal minimumAmount = this.mMinimumAmount;
        BigDecimal quickSelectAmount = this.mQuickSelectAmount;
        BigDecimal limitAmount = this.mLimitAmount;
        BigDecimal feeAmount = this.mFeeAmount;
        boolean feeAmountEquals = false;
        BigDecimal viewModelAmountGet;
        boolean maximumAmountEquals;
        boolean depositAmountEquals;
        boolean viewModelLoadingGet;
        boolean getFlagSubmitButtonEnabled;

        // 0x7df is every bit except 0x20, so a change of nav directions alone skips all the
        // reading below.
        if ((dirtyFlags & 0x7dfL) != 0L) {
            // 0x7dd also drops the loading bit 0x2, so a loading change neither re-reads the
            // amount nor re-registers slot 0.
            if ((dirtyFlags & 0x7ddL) != 0L) {
                ObservableField viewModelAmount;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getTotalAmount();
                } else {
                    viewModelAmount = null;
                }
                // Re-registered on each pass so slot 0 follows the holder of whichever view model
                // is current.
                updateRegistration(0, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = (BigDecimal) viewModelAmount.get();
                } else {
                    viewModelAmountGet = null;
                }
                // BigDecimal.equals compares scale too, so a configured 50 does not match a total
                // of 50.00 and that preset stays unhighlighted.
                maximumAmountEquals = (dirtyFlags & 0x415L) != 0L && maximumAmount != null
                        ? maximumAmount.equals(viewModelAmountGet) : false;
                if ((dirtyFlags & 0x419L) != 0L && depositAmount != null) {
                    depositAmountEquals = depositAmount.equals(viewModelAmountGet);
                } else {
                    depositAmountEquals = false;
                }
            } else {
                // These defaults never reach a view: every highlight and input mask below is
                // contained in 0x7dd, so whenever one matches, the branch above has run.
                viewModelAmountGet = null;
                maximumAmountEquals = false;
                depositAmountEquals = false;
            }
            // Example: loading true passes true to setVisible for the progress bar and false to
            // both submit-button adapters; loading false does the reverse; with no view model or
            // holder the flag reads as false.
            if ((dirtyFlags & 0x412L) != 0L) {
                ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                getFlagSubmitButtonEnabled = !viewModelLoadingGet;
            } else {
                viewModelLoadingGet = false;
                getFlagSubmitButtonEnabled = false;
            }
        } else {
            viewModelAmountGet = null;
            maximumAmountEquals = false;
            depositAmountEquals = false;
            viewModelLoadingGet = false;
            getFlagSubmitButtonEnabled = false;
        }
        // Each preset mask is 0x400 | 0x10 | 0x1 plus the amount's own bit; e.g.
        // setMinimumAmount(25) leaves only 0x40, so 0x451 matches, 25 is compared with the total,
        // and preset25Text alone is updated.
        long minimumAmountDirty = dirtyFlags & 0x451L;
        boolean minimumAmountEquals = minimumAmountDirty != 0L && minimumAmount != null
                ? minimumAmount.equals(viewModelAmountGet) : false;
        long quickSelectAmountDirty = dirtyFlags & 0x491L;
        boolean quickSelectAmountEquals = quickSelectAmountDirty != 0L && quickSelectAmount != null
                ? quickSelectAmount.equals(viewModelAmountGet) : false;
        long limitAmountDirty = dirtyFlags & 0x511L;
        boolean limitAmountEquals = limitAmountDirty != 0L && limitAmount != null
                ? limitAmount.equals(viewModelAmountGet) : false;
        long feeAmountDirty = dirtyFlags & 0x611L;
        if (feeAmountDirty != 0L && feeAmount != null) {
            feeAmountEquals = feeAmount.equals(viewModelAmountGet);
        }

        if ((dirtyFlags & 0x412L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, viewModelLoadingGet);
            BindingAdapters.setButtonEnabled(this.submitButton, getFlagSubmitButtonEnabled);
            BindingAdapters.setVisible(this.submitButton, getFlagSubmitButtonEnabled);
        }

        // 0x400 is only set by a full invalidation, so listeners are attached once
        if ((dirtyFlags & 0x400L) != 0L) {
            this.submitButton.setOnClickListener(submitListener);
            this.helpIcon.setOnClickListener(onHelpListener);
            this.closeIcon.setOnClickListener(onCloseListener);
            // Hooks the inverse listener, so edits in amountInput flow back into the view model's
            // total.
            BindingAdapters.setAmountAttrChanged(this.amountInput, amountInputandroidTextAttrChanged);
            this.preset100Text.setOnClickListener(preset100Listener);
            this.preset10Text.setOnClickListener(preset10Listener);
            this.preset200Text.setOnClickListener(preset200Listener);
            this.preset25Text.setOnClickListener(preset25Listener);
            this.preset500Text.setOnClickListener(preset500Listener);
            this.preset50Text.setOnClickListener(preset50Listener);
        }
        // Only the holder, the view model or a full refresh rewrite the input; the six configured
        // amounts never reach it.
        if ((dirtyFlags & 0x411L) != 0L) {
            BindingAdapters.setAmount(this.amountInput, viewModelAmountGet);
        }
        // Amounts map to texts as follows: quick select to preset100Text, deposit to preset10Text,
        // fee to preset200Text, minimum to preset25Text, limit to preset500Text, maximum to
        // preset50Text.
        if (quickSelectAmountDirty != 0L) {
            BindingAdapters.setHighlighted(this.preset100Text, quickSelectAmountEquals);
        }
        if ((dirtyFlags & 0x419L) != 0L) {
            BindingAdapters.setHighlighted(this.preset10Text, depositAmountEquals);
        }
        if (feeAmountDirty != 0L) {
            BindingAdapters.setHighlighted(this.preset200Text, feeAmountEquals);
        }
        if (minimumAmountDirty != 0L) {
            BindingAdapters.setHighlighted(this.preset25Text, minimumAmountEquals);
        }
        if (limitAmountDirty != 0L) {
            BindingAdapters.setHighlighted(this.preset500Text, limitAmountEquals);
        }
        if ((dirtyFlags & 0x415L) != 0L) {
            BindingAdapters.setHighlighted(this.preset50Text, maximumAmountEquals);
        }
    }

    /**
     * Dispatches on the id each ClickListener received in the constructor; every case first copies
     * the view model into a local and does nothing when it is null.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 3 to 8 set the fixed amounts 10, 25, 50, 100, 200 and 500 in id order, here 7
            // for 200.
            case 7: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(200);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                InstadebitViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(500);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(100);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                InstadebitViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(50);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(25);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                InstadebitViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAmount(10);
                }
                break;
            }
            // Source 9 is the submit button and asks the view model to deposit.
            case 9: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deposit();
                }
                break;
            }
            // Source 2 is the close icon; it passes the current directions, which are null if
            // setNavController() was never called.
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                androidx.navigation.NavDirections navController = mNavController;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigate(navController);
                }
                break;
            }
            // Source 1 is the help icon, which calls goBack().
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                InstadebitViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goBack();
                }
                break;
            }
            // Any other id does nothing.
            default:
                break;
        }
    }
}
