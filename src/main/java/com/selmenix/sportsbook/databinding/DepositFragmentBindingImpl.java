/*
 * Binds a payment layout to a PaymentViewModel, six BigDecimal quick-select values and a
 * NavDirections value. Setters and observable callbacks each OR one bit into mDirtyFlags under the
 * object lock and then request a rebind. executeBindings() takes and clears those bits, reads four
 * view-model observables (the getBalance() field used as the amount, getAccountData(),
 * isProcessing() and getBankData()), and updates only the views whose mask overlaps the taken
 * bits. Text typed into amountInput flows back through decimalCallback into the same amount field.
 * Taps on nine views reach handleClick() through ClickListener instances, and handleClick() turns
 * each id into a view-model call.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.globalPayment.database.entity.BankAccount;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

/**
 * Implements ClickListener.ItemClickHandler so that the nine ClickListener objects built in the
 * constructor can call handleClick() with their own ids.
 */
public final class DepositFragmentBindingImpl extends GlobalPaymentCreditBinding implements ClickListener.ItemClickHandler {

    /**
     * The layout has no included layouts, so mapBindings() receives null for that table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to positions in the bindings array for views that have an id but no bound
     * expression. Positions 16 to 33 are filled this way, and the private constructor picks views
     * out of the array by these same positions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_header, 16);
        sViewsWithIds.put(R.id.header_title, 17);
        sViewsWithIds.put(R.id.from_account_title, 18);
        sViewsWithIds.put(R.id.from_account_spinner, 19);
        sViewsWithIds.put(R.id.from_account_icon, 20);
        sViewsWithIds.put(R.id.from_account_line, 21);
        sViewsWithIds.put(R.id.to_account_title, 22);
        sViewsWithIds.put(R.id.to_account_spinner, 23);
        sViewsWithIds.put(R.id.to_account_icon, 24);
        sViewsWithIds.put(R.id.to_account_line, 25);
        sViewsWithIds.put(R.id.background_deposit_amount, 26);
        sViewsWithIds.put(R.id.text_deposit_amount, 27);
        sViewsWithIds.put(R.id.text_deposit_amount_title, 28);
        sViewsWithIds.put(R.id.amount_line, 29);
        sViewsWithIds.put(R.id.text_quick_select_title, 30);
        sViewsWithIds.put(R.id.amounts_top, 31);
        sViewsWithIds.put(R.id.amounts_bottom, 32);
        sViewsWithIds.put(R.id.vip_logo, 33);
    }

    /**
     * There is one listener per click id from 1 to 9, and the digit in each field name is the id
     * passed to handleClick(). Each listener is created once in the constructor and attached only
     * when executeBindings() sees the full-rebind bit.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    // Pushes the amount typed into the input back into the view model.
    private InverseBindingListener
            decimalCallback = new InverseBindingListener() {
        @Override
        public void onChange() {

            // The amount read from amountInput is written into the same field that
            // executeBindings() registers in slot 0. A change there is reported through that
            // registration as bit 0x1.
            final BigDecimal amount = BindingAdapters.getAmount(amountInput);

            // With no view model, or a null field from getBalance(), the typed value is dropped.
            // Nothing is stored until setPayment() has supplied a view model.
            PaymentViewModel viewModel = mPayment;
            boolean paymentViewModelNotNull = viewModel != null;
            if (paymentViewModelNotNull) {

                ObservableField<BigDecimal> depositAmount = viewModel.getBalance();
                boolean depositAmountNotNull = depositAmount != null;
                if (depositAmountNotNull) {

                    depositAmount.set(amount);
                }
            }
        }
    };
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports true from the moment the
     * field exists. The constructor's invalidateAll() then replaces this value with the single
     * full-rebind bit.
     */
    private long mDirtyFlags = -1;

    public DepositFragmentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings() walks the inflated tree and fills a 34-entry array. Positions 16 to 33
        // come from sViewsWithIds, and the remaining positions come from the layout's binding tags
        // on the other views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DepositFragmentBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Each cast picks a view out of the array by position. The argument order must match the
        // superclass constructor parameter by parameter, and a wrong position fails only at run
        // time, as a ClassCastException or as a view stored in the wrong field.
        super(
                bindingComponent,
                root,
                (View) bindings[29],
                (androidx.constraintlayout.widget.Barrier) bindings[32],
                (androidx.constraintlayout.widget.Barrier) bindings[31],
                (View) bindings[26],
                (View) bindings[16],
                (ProgressBar) bindings[15],
                (DisableButton) bindings[14],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[20],
                (View) bindings[21],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[19],
                (TextView) bindings[18],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[17],
                (EditText) bindings[7],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[10],
                (TextView) bindings[27],
                (TextView) bindings[28],
                (TextView) bindings[30],
                (ImageView) bindings[24],
                (View) bindings[25],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (LinearLayout) bindings[23],
                (TextView) bindings[22],
                (ImageView) bindings[33]
        );
        // Clearing the tags set during inflation comes before setRootTag(root), which runs next.
        this.loadingIndicator.setTag(null);
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.actionText.setTag(null);
        this.feeText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.amountInput.setTag(null);
        this.summaryText.setTag(null);
        this.balanceText.setTag(null);
        this.helperText.setTag(null);
        this.errorText.setTag(null);
        this.cardNumberText.setTag(null);
        this.titleText.setTag(null);
        this.currencyText.setTag(null);
        this.labelText.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The listener ids match the handleClick() cases: 1 clears errors, 2 hands over the nav
        // value, 3 to 8 set a step, and 9 confirms the payment.
        this.mCallback8 = new ClickListener(this, 8);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback9 = new ClickListener(this, 9);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback7 = new ClickListener(this, 7);
        this.mCallback3 = new ClickListener(this, 3);
        // invalidateAll() marks every field dirty, so the first pass of executeBindings() fills every view.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4000 is the full-rebind bit; it is set only here, and every mask tested in executeBindings()
            // includes it, so a full rebind refreshes all views and attaches the listeners.
            mDirtyFlags = 16384;
        }
        // Asks for a pass of executeBindings(). The views change only when that pass runs, not
        // inside this call.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including bits raised by observable callbacks. A
     * running executeBindings() clears all of them at once.
     */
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
    public void setFee(final BigDecimal Fee) {
        // The field is written before the bit is set, and executeBindings() reads fields only
        // after taking the bits. A value set during a pass is therefore picked up by that pass or
        // by the next one.
        mFee = Fee;
        synchronized(this) {
            // Each setter owns one dirty bit. The number passed to notifyPropertyChanged()
            // announces the changed property, and requestRebind() asks for a rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears only in mask 0x4061, so this value affects just the balanceText highlight,
     * which is on when it equals the current amount.
     */
    @Override
    public void setDeposit(final BigDecimal Deposit) {

        this.mDeposit = Deposit;
        synchronized(this) {

            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is part of every mask that reads an observable. A new view model therefore re-reads
     * all four observables and re-registers slots 0 to 3 against its own fields.
     */
    @Override
    public void setPayment(final PaymentViewModel Payment) {
        this.mPayment = Payment;
        synchronized(this) {

            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in no mask tested by executeBindings(), so setting this value updates no view.
     * handleClick() reads it only when id 2 fires.
     */
    @Override
    public void setNavController(final androidx.navigation.NavDirections NavController) {

        this.mNavController = NavController;
        synchronized(this) {

            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Bit 0x200 belongs only to mask 0x4241, which drives the errorText highlight.
     */
    @Override
    public void setWithdrawal(final BigDecimal Withdrawal) {
        this.mWithdrawal = Withdrawal;
        synchronized(this) {

            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x800 belongs only to mask 0x4841, which drives the summaryText highlight.
     */
    @Override
    public void setTotal(final BigDecimal Total) {
        this.mTotal = Total;
        synchronized(this) {

            this.mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 belongs only to mask 0x5041, which drives the cardNumberText highlight.
     */
    @Override
    public void setLimit(final BigDecimal Limit) {

        this.mLimit = Limit;
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * This value is separate from the view model's getBalance() field. Its bit 0x2000 only decides
     * the helperText highlight, through mask 0x6041.
     */
    @Override
    public void setBalance(final BigDecimal Balance) {

        this.mBalance = Balance;
        synchronized(this) {
            this.mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Returns false for any variable passed in, so no setter in this class is reached through this
     * method.
     */
    @Override
    public boolean a(final Object variable)  {
        return false;
    }

    /**
     * Routes a change in a registered slot to the handler that sets the matching low bit. Slots
     * come from the updateRegistration() calls in executeBindings(): 0 is the getBalance() field,
     * 1 is getAccountData(), 2 is isProcessing() and 3 is getBankData(). Any other slot returns
     * false.
     */
    @Override
    public boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {

            case 0: {

                return onChangeMinAmount(fieldId);
            }

            case 1: {

                return onChangeBalance(fieldId);
            }

            case 2: {

                return onChangeMaxAmount(fieldId);
            }

            case 3: {

                return onChangeQuickAmountOne(fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0, a change of the whole observable, sets the bit. Returning true reports that
     * a rebind is needed, while any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeMinAmount(int fieldId) {
        if (fieldId == 0L) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the getAccountData() field, sets bit 0x2. That bit feeds the to-account views
     * through mask 0x4042.
     */
    private boolean onChangeBalance(int fieldId) {
        if (fieldId == 0L) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the isProcessing() flag, sets bit 0x4. That bit feeds the loading indicator and the
     * submit button through mask 0x4044.
     */
    private boolean onChangeMaxAmount(int fieldId) {
        if (fieldId == 0L) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the getBankData() field, sets bit 0x8. That bit feeds the from-account views through
     * mask 0x4048.
     */
    private boolean onChangeQuickAmountOne(int fieldId) {
        if (fieldId == 0L) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass. The variable fields are copied to locals once, so
        // every view in this pass sees the same values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal feeValue = mFee;
        java.math.BigDecimal depositValue = mDeposit;
        PaymentViewModel viewModel = mPayment;
        java.math.BigDecimal withdrawalValue = mWithdrawal;
        java.math.BigDecimal totalValue = mTotal;
        java.math.BigDecimal limitValue = mLimit;
        java.math.BigDecimal balanceValue = mBalance;
        BigDecimal amountValue;
        Account toAccount;
        int toAccountMissing;
        boolean processing;
        boolean notProcessing;
        BankAccount fromAccount;
        int fromAccountMissing;
        boolean fromAccountPresent;
        boolean feeEqAmount;
        boolean toAccountPresent;
        boolean depositEqAmount;
        // Mask 0x7a7f covers the four observable bits, the view model, every quick value and the
        // full-rebind bit; only navController's 0x80 is left out. When no bit in it is set, every
        // derived value below falls back to null, 0 or false.
        if ((dirtyFlags & 0x7a7fL) != 0) {
            // The amount is read whenever it, the view model or any quick value changed, because
            // each highlight compares a quick value with the amount. For example, after setFee()
            // alone dirtyFlags is 0x10. Then 0x10 & 0x7a71 is non-zero, so the amount is read and
            // compared with the fee for titleText.
            if ((dirtyFlags & 0x7a71L) != 0) {
                ObservableField amountField;
                if (viewModel != null) {
                    amountField = viewModel.getBalance();
                } else {
                    amountField = null;
                }
                // Slot 0 is registered again on each pass, which ties it to the current view
                // model's field. Passing null releases the slot.
                updateRegistration(0, amountField);
                if (amountField != null) {
                    amountValue = (BigDecimal) amountField.get();
                } else {
                    amountValue = null;
                }
                // BigDecimal.equals() also compares scale, so a fee of 10 does not match an amount
                // of 10.00 and gets no highlight. A null quick value never matches.
                feeEqAmount = (dirtyFlags & 0x4051L) != 0 && feeValue != null ? feeValue.equals(amountValue) : false;
                if ((dirtyFlags & 0x4061L) != 0 && depositValue != null) {
                    depositEqAmount = depositValue.equals(amountValue);
                } else {
                    depositEqAmount = false;
                }
            } else {
                amountValue = null;
                feeEqAmount = false;
                depositEqAmount = false;
            }
            // The present and missing outcomes add bits above 0x4000 to the local copy only. Those
            // bits choose which strings are built further down and never reach mDirtyFlags.
            long toAccountChanged = dirtyFlags & 0x4042L;
            if (toAccountChanged != 0) {
                ObservableField toAccountField;
                if (viewModel != null) {
                    toAccountField = viewModel.getAccountData();
                } else {
                    toAccountField = null;
                }
                updateRegistration(1, toAccountField);
                if (toAccountField != null) {
                    toAccount = (Account) toAccountField.get();
                } else {
                    toAccount = null;
                }
                if (toAccount == null) {
                    toAccountMissing = 1;
                } else {
                    toAccountMissing = 0;
                }
                toAccountPresent = toAccount != null;
                if (toAccountChanged != 0) {
                    if (toAccountMissing != 0) {
                        // A missing account sets 0x40000 and 0x400000. A present one sets 0x20000,
                        // which enables the name, and 0x200000, which enables the details.
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                    }
                }
            } else {
                toAccount = null;
                toAccountMissing = 0;
                toAccountPresent = false;
            }
            // A missing view model or flag counts as not processing, which leaves processing false
            // and notProcessing true.
            if ((dirtyFlags & 0x4044L) != 0) {
                ObservableBoolean processingField;
                if (viewModel != null) {
                    processingField = viewModel.isProcessing();
                } else {
                    processingField = null;
                }
                updateRegistration(2, processingField);
                if (processingField != null) {
                    processing = processingField.get();
                } else {
                    processing = false;
                }
                notProcessing = !processing;
            } else {
                processing = false;
                notProcessing = false;
            }
            // Mirrors the to-account branch for the getBankData() field, registered in slot 3.
            long fromAccountChanged = dirtyFlags & 0x4048L;
            if (fromAccountChanged != 0) {
                ObservableField fromAccountField;
                if (viewModel != null) {
                    fromAccountField = viewModel.getBankData();
                } else {
                    fromAccountField = null;
                }
                updateRegistration(3, fromAccountField);
                if (fromAccountField != null) {
                    fromAccount = (BankAccount) fromAccountField.get();
                } else {
                    fromAccount = null;
                }
                if (fromAccount == null) {
                    fromAccountMissing = 1;
                } else {
                    fromAccountMissing = 0;
                }
                fromAccountPresent = fromAccount != null;
                if (fromAccountChanged != 0) {
                    if (fromAccountMissing != 0) {
                        // No bank data sets 0x10000 and 0x100000. Present data sets 0x8000, which
                        // enables the details, and 0x80000, which enables the bank name.
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                    }
                }
            } else {
                fromAccount = null;
                fromAccountMissing = 0;
                fromAccountPresent = false;
            }
        } else {
            fromAccount = null;
            amountValue = null;
            toAccount = null;
            toAccountPresent = false;
            fromAccountMissing = 0;
            depositEqAmount = false;
            fromAccountPresent = false;
            processing = false;
            notProcessing = false;
            toAccountMissing = 0;
            feeEqAmount = false;
        }
        // Each quick-select value is highlighted when it matches the current amount.
        long withdrawalFlags = dirtyFlags & 0x4241L;
        boolean withdrawalEqAmount;
        if (withdrawalFlags != 0 && withdrawalValue != null) {
            withdrawalEqAmount = withdrawalValue.equals(amountValue);
        } else {
            withdrawalEqAmount = false;
        }
        // Each quick-value mask joins that value's own bit with the amount bit 0x1, the view-model
        // bit 0x40 and the full-rebind bit 0x4000. For example, 0x4841 = 0x4000 + 0x800 + 0x40 +
        // 0x1.
        long totalFlags = dirtyFlags & 0x4841L;
        boolean totalEqAmount = totalFlags != 0 && totalValue != null ? totalValue.equals(amountValue) : false;
        long limitFlags = dirtyFlags & 0x5041L;
        boolean limitEqAmount = limitFlags != 0 && limitValue != null ? limitValue.equals(amountValue) : false;
        long balanceFlags = dirtyFlags & 0x6041L;
        boolean balanceEqAmount;
        if (balanceFlags != 0 && balanceValue != null) {
            balanceEqAmount = balanceValue.equals(amountValue);
        } else {
            balanceEqAmount = false;
        }
        String fromAccountDetails;
        // Bit 0x8000 is set only when bank data is present, so the routing and account numbers are
        // read only then. The two numbers are joined through the two_string_with_slash resource.
        if ((dirtyFlags & 0x8000L) != 0) {
            String fromAccountNumber;
            String fromAccountLabel;
            if (fromAccount != null) {
                fromAccountLabel = fromAccount.routingNumber;
                fromAccountNumber = fromAccount.accountNumber;
            } else {
                fromAccountLabel = null;
                fromAccountNumber = null;
            }
            fromAccountDetails = labelText.getResources().getString(R.string.two_string_with_slash, fromAccountLabel, fromAccountNumber);
        } else {
            fromAccountDetails = null;
        }
        String toAccountDetails;
        // Bit 0x200000 is set only when account data is present. In that case getRequestName() and
        // getAccountNumber() are joined through the same resource.
        if ((dirtyFlags & 0x200000L) != 0) {
            String toAccountLabel;
            String toAccountNumber;
            if (toAccount != null) {
                toAccountLabel = toAccount.getRequestName();
                toAccountNumber = toAccount.getAccountNumber();
            } else {
                toAccountLabel = null;
                toAccountNumber = null;
            }
            toAccountDetails = feeText.getResources().getString(R.string.two_string_with_slash, toAccountLabel, toAccountNumber);
        } else {
            toAccountDetails = null;
        }
        // The bank name and the account name are read only under their "present" bits. Otherwise
        // they stay null until the fallbacks below replace them.
        String fromAccountName = (dirtyFlags & 0x80000L) != 0 && fromAccount != null ? fromAccount.bankName : null;
        String toAccountName = (dirtyFlags & 0x20000L) != 0 && toAccount != null ? toAccount.getAccountName() : null;
        long fromAccountFlags = dirtyFlags & 0x4048L;
        // With no bank data, the details fall back to R.string.empty and the name to the
        // from-account hint. Trace: getBankData() holds null, so fromAccountMissing is 1, bits
        // 0x8000 and 0x80000 stay clear, both strings start as null, and they are then replaced
        // here.
        if (fromAccountFlags != 0) {
            if (fromAccountMissing != 0) {
                fromAccountDetails = labelText.getResources().getString(R.string.empty);
            }
            if (fromAccountMissing != 0) {
                fromAccountName = currencyText.getResources().getString(R.string.global_payment_deposit_from_account_hint);
            }
        } else {
            fromAccountName = null;
            fromAccountDetails = null;
        }
        long toAccountFlags = dirtyFlags & 0x4042L;
        String toAccountDetailsText;
        String toAccountTitleText;
        // A missing account gives the to-account hint as the title and R.string.empty as the
        // details. A present account gives its name and the joined details.
        if (toAccountFlags != 0) {
            toAccountTitleText = toAccountMissing != 0 ? actionText.getResources().getString(R.string.global_payment_deposit_to_account_hint)
                    : toAccountName;
            toAccountDetailsText = toAccountMissing != 0 ? feeText.getResources().getString(R.string.empty) : toAccountDetails;
        } else {
            toAccountTitleText = null;
            toAccountDetailsText = null;
        }
        // The loading indicator receives the processing flag and the submit button its inverse, so
        // the two always switch together.
        if ((dirtyFlags & 0x4044L) != 0) {
            BindingAdapters
                    .setProcessingState(this.loadingIndicator, processing);
            BindingAdapters
                    .setProcessingState(this.submitButton, notProcessing);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            this.submitButton.setOnClickListener(mCallback9);
            this.leftIcon.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
            BindingAdapters.decimalChangeListener(this.amountInput, decimalCallback);
            this.summaryText.setOnClickListener(mCallback6);
            this.balanceText.setOnClickListener(mCallback3);
            this.helperText.setOnClickListener(mCallback7);
            this.errorText.setOnClickListener(mCallback4);
            this.cardNumberText.setOnClickListener(mCallback8);
            this.titleText.setOnClickListener(mCallback5);
        }
        // feeText shows the to-account details, and actionText shows the to-account title or the
        // hint.
        if (toAccountFlags != 0) {
            TextViewBindingAdapter.setText(this.actionText, toAccountTitleText);
            TextViewBindingAdapter.setText(this.feeText, toAccountDetailsText);
            // feeText visibility follows the to-account, matching the to-account details it shows.
            BindingAdapters
                    .setVisible(this.feeText, toAccountPresent);
        }
        // labelText is hidden when there is no bank data, but it still receives the R.string.empty
        // text.
        if (fromAccountFlags != 0) {
            BindingAdapters
                    .setVisible(this.labelText, fromAccountPresent);
            TextViewBindingAdapter.setText(this.currencyText, fromAccountName);
            TextViewBindingAdapter.setText(this.labelText, fromAccountDetails);
        }
        // The input is rewritten only when the amount field, the view model or a full rebind is
        // dirty. A change to a quick value alone does not overwrite the text being typed.
        if ((dirtyFlags & 0x4041L) != 0) {
            BindingAdapters
                    .setAmount(this.amountInput, amountValue);
        }
        // Each highlight is refreshed under its own mask only, so changing one quick value leaves
        // the other views' highlights as they were.
        if (totalFlags != 0) {
            BindingAdapters
                    .setHighlighted(this.summaryText, totalEqAmount);
        }
        if ((dirtyFlags & 0x4061L) != 0) {
            BindingAdapters
                    .setHighlighted(this.balanceText, depositEqAmount);
        }
        if (balanceFlags != 0) {
            BindingAdapters
                    .setHighlighted(this.helperText, balanceEqAmount);
        }
        if (withdrawalFlags != 0) {
            BindingAdapters
                    .setHighlighted(this.errorText, withdrawalEqAmount);
        }
        if (limitFlags != 0) {
            BindingAdapters
                    .setHighlighted(this.cardNumberText, limitEqAmount);
        }
        if ((dirtyFlags & 0x4051L) != 0) {
            BindingAdapters
                    .setHighlighted(this.titleText, feeEqAmount);
        }
    }

    @Override
    public void handleClick(final int buttonId, final View view) {
        switch (buttonId) {
            case 1: {
                // Id 1 comes from leftIcon.
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clearErrors();
                }
                break;
            }
            case 2: {
                // Id 2 comes from rightIcon and passes on whatever setNavController() stored last,
                // including null.
                final PaymentViewModel viewModel = mPayment;
                final androidx.navigation.NavDirections navController = this.mNavController;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setNavController(navController);
                }
                break;
            }
            // Quick-select amounts.
            case 3: {
                // Ids 3 to 8 pass 10, 25, 50, 100, 200 and 500 in turn. Going by the listener
                // assignments, these come from balanceText, errorText, titleText, summaryText,
                // helperText and cardNumberText, in that order.
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(10);
                }
                break;
            }
            case 4: {
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(25);
                }
                break;
            }
            case 5: {
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(50);
                }
                break;
            }
            case 6: {
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(100);
                }
                break;
            }
            case 7: {
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(200);
                }
                break;
            }
            case 8: {
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setStep(500);
                }
                break;
            }
            case 9:  {
                // Id 9 comes from submitButton.
                final PaymentViewModel viewModel = mPayment;
                final boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.confirmPayment();
                }
                break;
            }
        }
    }

}
