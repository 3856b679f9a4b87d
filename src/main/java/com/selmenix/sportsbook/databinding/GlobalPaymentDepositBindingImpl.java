/*
 * Binds a deposit screen's views to a PaymentViewModel and to a set of plain values. Setters and
 * observable callbacks raise bits in dirtyFlags, and executeBindings takes a snapshot of those
 * bits and clears them. It then derives texts, colours and selected states, and writes to a view
 * only when that view's bits are set. The view model's six observables are registered in slots 0–5
 * during executeBindings, and later changes to them come back through a(int,int) as new bits.
 * Clicks arrive in handleClick with the id of their ClickListener, and edits to the amount field
 * flow back through amountCallback, with dirtyFlags guarded by synchronized(this).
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.globalPayment.database.entity.BankAccount;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

public final class GlobalPaymentDepositBindingImpl extends DepositFragmentBinding implements ClickListener.ItemClickHandler {

    /**
     * There are no included layouts. sViewsWithIds places the views found by resource id at slots
     * 18–38 of the bindings array, while slots 0–17 come from the binding tags that the
     * constructor clears.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(com.selmenix.Wynn.R.id.background_header, 18);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.header_title, 19);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.weekly_limit_title, 20);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.available_title, 21);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.from_account_title, 22);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.from_account_spinner, 23);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.from_account_icon, 24);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.from_account_line, 25);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.to_account_title, 26);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.to_account_spinner, 27);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.to_account_icon, 28);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.to_account_line, 29);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.background_deposit_amount, 30);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_deposit_amount, 31);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_deposit_amount_title, 32);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_maximum_limit_title, 33);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.amount_line, 34);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.text_quick_select_title, 35);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.amounts_top, 36);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.amounts_bottom, 37);
        sViewsWithIds.put(com.selmenix.Wynn.R.id.vip_logo, 38);
    }

    /**
     * What each of these listeners does is decided by its id in handleClick, not by its field
     * name; all nine are created once in the constructor.
     */
    private final android.view.View.OnClickListener quickAmount500Listener;
    private final android.view.View.OnClickListener onPrimaryActionListener;
    private final android.view.View.OnClickListener onCloseListener;
    private final android.view.View.OnClickListener quickAmount100Listener;
    private final android.view.View.OnClickListener quickAmount200Listener;
    private final android.view.View.OnClickListener quickAmount25Listener;
    private final android.view.View.OnClickListener quickAmount50Listener;
    private final android.view.View.OnClickListener onNavigateListener;
    private final android.view.View.OnClickListener quickAmount10Listener;

    // Writes the amount typed into the edit text back to the view model.
    private InverseBindingListener amountCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The parsed value goes into getBalance(), the same observable that executeBindings
            // registers in slot 4 as the entered amount. Once that observable is registered, this
            // set raises bit 0x10 and leads to a rebind that writes the value back through
            // setAmount.
            BigDecimal newValue = BindingAdapters.getAmount(amountEditText);
            PaymentViewModel viewModel = GlobalPaymentDepositBindingImpl.this.viewModel;
            // With no view model, or no amount observable, the edit is silently dropped.
            boolean viewModelHasBalance = (viewModel != null);
            if (viewModelHasBalance) {
                ObservableField<BigDecimal> balance = viewModel.getBalance();
                boolean observableValid = (balance != null);
                if (observableValid) {
                    balance.set(newValue);
                }
            }
        }
    };

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x40000. Bits
     * 0x1–0x20 track observable slots 0–5, 0x40–0x20000 track the setters, and 0x40000 means a
     * full rebind. Bits from 0x80000 upward are only ever set in executeBindings' local copy, to
     * record which branch of a text was taken.
     */
    private long dirtyFlags = -1L;

    public GlobalPaymentDepositBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 39-slot array: the root and the tagged views at the low indices, and
        // the views listed in sViewsWithIds at their mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private GlobalPaymentDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a bindings slot cast to its view type; slot 0 is the root layout.
        super(bindingComponent, root, (View) bindings[34], (Barrier) bindings[37], (Barrier) bindings[36], (TextView) bindings[21], (TextView) bindings[4], (View) bindings[30], (View) bindings[18], (ProgressBar) bindings[17], (DisableButton) bindings[16], (ConstraintLayout) bindings[0], (ImageView) bindings[24], (View) bindings[25], (TextView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[23], (TextView) bindings[22], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[19], (EditText) bindings[9], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[35], (ImageView) bindings[28], (View) bindings[29], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[27], (TextView) bindings[26], (ImageView) bindings[38], (TextView) bindings[20], (TextView) bindings[3]);
        this.quickSelectTitle.setTag(null);
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.fromAccountTitle.setTag(null);
        this.toAccountIcon.setTag(null);
        this.depositIcon.setTag(null);
        this.amountEditText.setTag(null);
        this.quickAmountTwoView.setTag(null);
        this.quickAmountThreeView.setTag(null);
        this.quickAmountFourView.setTag(null);
        this.depositAmountView.setTag(null);
        this.quickAmountFiveView.setTag(null);
        this.quickAmountSixView.setTag(null);
        this.vipLogoView.setTag(null);
        this.textTitleTwo.setTag(null);
        this.balanceView.setTag(null);
        setRootTag(root);
        // Each listener carries the id that handleClick switches on; for example, id 8 leads to
        // setStep(500).
        this.quickAmount500Listener = new ClickListener(this, 8);
        this.onPrimaryActionListener = new ClickListener(this, 1);
        this.onCloseListener = new ClickListener(this, 9);
        this.quickAmount100Listener = new ClickListener(this, 6);
        this.quickAmount200Listener = new ClickListener(this, 7);
        this.quickAmount25Listener = new ClickListener(this, 4);
        this.quickAmount50Listener = new ClickListener(this, 5);
        this.onNavigateListener = new ClickListener(this, 2);
        this.quickAmount10Listener = new ClickListener(this, 3);
        // Schedules the first executeBindings, which is the only pass that attaches these
        // listeners and the amount callback.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask in executeBindings contains 0x40000, so this one
            // bit recomputes and pushes everything, and any narrower pending bits add nothing.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from any setter or observable change until the next executeBindings zeroes
            // it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentViewModel ViewModel) {
        // Every setter follows this order: store the value, OR in its own bit under the lock,
        // notify the property, then request a rebind. The bit, not the value, decides what
        // executeBindings recomputes. A new view model sets 0x40, which every view-model mask
        // contains, so all six observables are re-read and re-registered.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setMinAmount(BigDecimal MinAmount) {
        // Bit 0x100 only feeds the selected state of depositAmountView, through minAmountSelected.
        this.minAmount = MinAmount;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setTextColorRes(Integer TextColorRes) {
        // textColorRes and iconRes (bit 0x8000) are the two candidates for the fee text colour;
        // which one is used depends on whether the fee is zero.
        this.textColorRes = TextColorRes;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setQuickAmountTwo(BigDecimal QuickAmountTwo) {
        // quickAmountTwo, quickAmountOne, balance, depositAmount and maxAmount each drive only one
        // view's selected state. None of them changes the entered amount.
        this.quickAmountTwo = QuickAmountTwo;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setQuickAmountOne(BigDecimal QuickAmountOne) {
        this.quickAmountOne = QuickAmountOne;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setBalance(BigDecimal Balance) {
        this.balance = Balance;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setDepositAmount(BigDecimal DepositAmount) {
        this.depositAmount = DepositAmount;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setNavController(androidx.navigation.NavDirections NavController) {
        // Bit 0x4000 appears in no mask in executeBindings, so this only stores the value. Case 2
        // of handleClick reads it at click time.
        this.navController = NavController;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setMaxAmount(BigDecimal MaxAmount) {
        this.maxAmount = MaxAmount;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean a(int localFieldId, int fieldId) {
        // Receives change notices for the observables registered in slots 0–5. Returning true
        // marks a bit and leads to a rebind; returning false ignores the change, as it does for
        // any other slot.
        switch (localFieldId) {
            case 0:
                return onChangeAvailableBalance(fieldId);
            case 1:
                return onChangeSelectedAccount(fieldId);
            case 2:
                return onChangeEnabledState(fieldId);
            case 3:
                return onChangeEntityName(fieldId);
            case 4:
                return onChangeDepositAmount(fieldId);
            case 5:
                return onChangeAmountColor(fieldId);
        }
        return false;
    }

    private boolean onChangeAvailableBalance(int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the bit; any other field id is
        // ignored. The five handlers below follow the same pattern for slots 1–5.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedAccount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntityName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDepositAmount(int fieldId) {
        // Slot 4 is the entered amount. Bit 0x10 feeds the edit text and all six selected-state
        // comparisons.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmountColor(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the work below sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bound values are read once into locals, so this pass works with one consistent set even
        // if a setter runs meanwhile.
        PaymentViewModel paymentViewModel = this.viewModel;
        BigDecimal minAmount = this.minAmount;
        Integer textColorRes = this.textColorRes;
        BigDecimal quickAmountTwo = this.quickAmountTwo;
        BigDecimal quickAmountOne = this.quickAmountOne;
        BigDecimal balance = this.balance;
        BigDecimal depositAmount = this.depositAmount;
        Integer iconRes = this.iconRes;
        BigDecimal maxAmount = this.maxAmount;
        boolean bankAccountMissing;
        boolean feeIsZero;
        String balanceText;
        boolean isProcessing;
        BankAccount bankAccount;
        boolean bankAccountSelected;
        BigDecimal selectedAmount;
        boolean notProcessing;
        boolean accountMissing;
        String feeText;
        Account selectedAccount;
        boolean accountSelected;
        // 0x6bf7f covers every input bit except navController's 0x4000. A pass caused only by
        // setNavController therefore reads no observable and keeps the defaults in the else
        // branch.
        if ((0x6bf7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x40041L) != 0L) {
                ObservableFloat availableBalance = null;
                if (paymentViewModel != null) {
                    availableBalance = paymentViewModel.getAmount();
                }
                // Replaces whatever observable slot 0 held, so after a view model change only the
                // new observable reports back; a null observable just clears the slot.
                updateRegistration(0, availableBalance);
                // A missing observable shows as formatDollars(0.0F) instead of keeping the old
                // text.
                balanceText = CoreUtils.formatDollars(availableBalance != null ? availableBalance.get() : 0.0F);
            } else {
                balanceText = null;
            }
            long accountFlags = dirtyFlags & 0x40042L;
            if (accountFlags != 0L) {
                ObservableField bankDataAccount = null;
                if (paymentViewModel != null) {
                    bankDataAccount = paymentViewModel.getAccountData();
                }
                updateRegistration(1, bankDataAccount);
                if (bankDataAccount != null) {
                    selectedAccount = (Account) bankDataAccount.get();
                } else {
                    selectedAccount = null;
                }
                accountSelected = selectedAccount != null;
                accountMissing = selectedAccount == null;
                // Records which branch the texts need in the local flags. No account sets
                // 0x4000000|0x10000000; an account sets 0x2000000 for its details and 0x8000000
                // for its name.
                if (accountFlags != 0L) {
                    if (accountMissing) {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x10000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000L;
                    }
                }
            } else {
                selectedAccount = null;
                accountSelected = false;
                accountMissing = false;
            }
            if ((dirtyFlags & 0x40044L) != 0L) {
                ObservableBoolean processingState = null;
                if (paymentViewModel != null) {
                    processingState = paymentViewModel.isProcessing();
                }
                updateRegistration(2, processingState);
                if (processingState != null) {
                    isProcessing = processingState.get();
                } else {
                    isProcessing = false;
                }
                // progressBar and submitButton get opposite values; with no processing observable,
                // the bar gets false and the button true.
                notProcessing = !isProcessing;
            } else {
                isProcessing = false;
                notProcessing = false;
            }
            long bankFlags = dirtyFlags & 0x40048L;
            if (bankFlags != 0L) {
                ObservableField bankAccountField = null;
                if (paymentViewModel != null) {
                    bankAccountField = paymentViewModel.getBankData();
                }
                updateRegistration(3, bankAccountField);
                if (bankAccountField != null) {
                    bankAccount = (BankAccount) bankAccountField.get();
                } else {
                    bankAccount = null;
                }
                bankAccountMissing = bankAccount == null;
                bankAccountSelected = bankAccount != null;
                // Mirrors the account branch. Missing bank data sets 0x100000|0x400000; present
                // bank data sets 0x80000 for the bank name and 0x200000 for the number details.
                if (bankFlags != 0L) {
                    if (bankAccountMissing) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    }
                }
            } else {
                bankAccount = null;
                bankAccountMissing = false;
                bankAccountSelected = false;
            }
            // 0x63d50 covers the amount observable plus every comparison value (min, quick one,
            // quick two, balance, deposit, max). Each selected-state check below needs the current
            // amount even when only its own value changed.
            if ((dirtyFlags & 0x63d50L) != 0L) {
                ObservableField<BigDecimal> amountField = null;
                if (paymentViewModel != null) {
                    amountField = paymentViewModel.getBalance();
                }
                updateRegistration(4, amountField);
                if (amountField != null) {
                    selectedAmount = amountField.get();
                } else {
                    selectedAmount = null;
                }
            } else {
                selectedAmount = null;
            }
            // 0x48260 covers the fee observable, the view model, a full rebind, textColorRes and
            // iconRes. The colour needs the fee value even when only a colour resource changed.
            long feeFlags = dirtyFlags & 0x48260L;
            if (feeFlags != 0L) {
                ObservableFloat fee = null;
                if (paymentViewModel != null) {
                    fee = paymentViewModel.getFee();
                }
                updateRegistration(5, fee);
                float feeValue;
                if (fee != null) {
                    feeValue = fee.get();
                } else {
                    feeValue = 0.0F;
                }
                // The text is only rebuilt when the fee or the view model changed. After a
                // colour-only change feeText stays null, and its setText is skipped by the same
                // 0x40060 guard.
                if ((dirtyFlags & 0x40060L) != 0L) {
                    feeText = CoreUtils.formatDollars(feeValue);
                } else {
                    feeText = null;
                }
                // For example, a fee of 0.0F sets 0x1000000 and later selects textColorRes; a fee
                // of 2.5F sets 0x800000 and selects iconRes.
                feeIsZero = CoreUtils.floatsEqual(feeValue, 0.0F);
                if (feeFlags != 0L) {
                    dirtyFlags |= feeIsZero ? 0x1000000L : 0x800000L;
                }
            } else {
                feeIsZero = false;
                feeText = null;
            }
        } else {
            // Nothing the observables feed has changed. The neutral defaults here are never
            // written, because every later write is also guarded by its own bits.
            selectedAmount = null;
            bankAccount = null;
            feeText = null;
            selectedAccount = null;
            balanceText = null;
            feeIsZero = false;
            notProcessing = false;
            isProcessing = false;
            accountSelected = false;
            accountMissing = false;
            bankAccountMissing = false;
            bankAccountSelected = false;
        }
        long minAmountFlags = dirtyFlags & 0x40150L;
        // The ternary binds after &&, so an unset mask or a null minAmount gives false.
        // BigDecimal.equals also compares scale: a minAmount of 10 against an entered 10.00 is not
        // selected.
        boolean minAmountSelected = minAmountFlags != 0L && minAmount != null ? minAmount.equals(selectedAmount) : false;
        long quickAmountTwoFlags = dirtyFlags & 0x40450L;
        boolean quickAmountTwoSelected = quickAmountTwoFlags != 0L && quickAmountTwo != null ? quickAmountTwo.equals(selectedAmount) : false;
        long quickAmountOneFlags = dirtyFlags & 0x40850L;
        boolean quickAmountOneSelected = quickAmountOneFlags != 0L && quickAmountOne != null ? quickAmountOne.equals(selectedAmount) : false;
        long balanceFlags = dirtyFlags & 0x41050L;
        boolean balanceSelected = balanceFlags != 0L && balance != null ? balance.equals(selectedAmount) : false;
        long depositAmountFlags = dirtyFlags & 0x42050L;
        boolean depositAmountSelected = depositAmountFlags != 0L && depositAmount != null ? depositAmount.equals(selectedAmount) : false;
        long maxAmountFlags = dirtyFlags & 0x60050L;
        boolean maxAmountSelected = maxAmountFlags != 0L && maxAmount != null ? maxAmount.equals(selectedAmount) : false;
        String bankAccountDetails;
        if ((dirtyFlags & 0x200000L) != 0L) {
            String routingNumber;
            String accountNumber;
            if (bankAccount != null) {
                routingNumber = bankAccount.routingNumber;
                accountNumber = bankAccount.accountNumber;
            } else {
                accountNumber = null;
                routingNumber = null;
            }
            // The account number is the first argument of two_string_with_slash and the routing
            // number the second.
            bankAccountDetails = fromAccountTitle.getResources().getString(com.selmenix.Wynn.R.string.two_string_with_slash, accountNumber, routingNumber);
        } else {
            bankAccountDetails = null;
        }
        String accountName;
        if ((dirtyFlags & 0x8000000L) != 0L && selectedAccount != null) {
            accountName = selectedAccount.getAccountName();
        } else {
            accountName = null;
        }
        String accountDetails;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            String accountNumber;
            String routingNumber;
            if (selectedAccount != null) {
                accountNumber = selectedAccount.getAccountNumber();
                // An account has no routing number; the module its requests go to stands in its place.
                routingNumber = selectedAccount.getRequestName();
            } else {
                accountNumber = null;
                routingNumber = null;
            }
            accountDetails = textTitleTwo.getResources().getString(com.selmenix.Wynn.R.string.two_string_with_slash, accountNumber, routingNumber);
        } else {
            accountDetails = null;
        }
        // bankName is only taken when bank data is present (0x80000); otherwise the value stays
        // null until the hint below replaces it.
        String bankAccountName = (dirtyFlags & 0x80000L) != 0L && bankAccount != null ? bankAccount.bankName : null;
        long fromAccountFlags = dirtyFlags & 0x40048L;
        // With no bank account, the header shows the from-account hint and the detail line shows
        // the empty string resource. Without the bank bits, both values are nulled and their
        // setText calls below are skipped.
        if (fromAccountFlags != 0L) {
            if (bankAccountMissing) {
                bankAccountName = headerTitle.getResources().getString(com.selmenix.Wynn.R.string.global_payment_deposit_from_account_hint);
            }
            if (bankAccountMissing) {
                bankAccountDetails = fromAccountTitle.getResources().getString(com.selmenix.Wynn.R.string.empty);
            }
        } else {
            bankAccountName = null;
            bankAccountDetails = null;
        }
        long colorFlags = dirtyFlags & 0x48260L;
        // safeUnbox turns a null resource into 0; the resulting int is passed to setTextColor as
        // is.
        int feeColor = colorFlags != 0L ? safeUnbox(!feeIsZero ? iconRes : textColorRes) : 0;
        long toAccountFlags = dirtyFlags & 0x40042L;
        String toAccountText;
        String toAccountDetails;
        if (toAccountFlags != 0L) {
            // Same shape as the from-account texts: the hint and empty details when no account is
            // selected, otherwise the account name and its number details.
            toAccountDetails = accountMissing ? textTitleTwo.getResources().getString(com.selmenix.Wynn.R.string.empty) : accountDetails;
            toAccountText = accountMissing ? vipLogoView.getResources().getString(com.selmenix.Wynn.R.string.global_payment_deposit_to_account_hint)
                    : accountName;
        } else {
            toAccountText = null;
            toAccountDetails = null;
        }
        if ((dirtyFlags & 0x40060L) != 0L) {
            TextViewBindingAdapter.setText(quickSelectTitle, feeText);
        }
        if (colorFlags != 0L) {
            quickSelectTitle.setTextColor(feeColor);
        }
        if ((dirtyFlags & 0x40044L) != 0L) {
            BindingAdapters.setVisible(progressBar, isProcessing);
            BindingAdapters.setVisible(submitButton, notProcessing);
        }
        // Runs only on a full rebind. Click ids: toAccountIcon 1, depositIcon 2, submitButton 9,
        // quickAmountThreeView 3, depositAmountView 4, quickAmountSixView 5, quickAmountTwoView 6,
        // quickAmountFourView 7, quickAmountFiveView 8.
        if ((0x40000L & dirtyFlags) != 0L) {
            submitButton.setOnClickListener(onCloseListener);
            toAccountIcon.setOnClickListener(onPrimaryActionListener);
            depositIcon.setOnClickListener(onNavigateListener);
            BindingAdapters.setAmountChangedListener(amountEditText, amountCallback);
            quickAmountTwoView.setOnClickListener(quickAmount100Listener);
            quickAmountThreeView.setOnClickListener(quickAmount10Listener);
            quickAmountFourView.setOnClickListener(quickAmount200Listener);
            depositAmountView.setOnClickListener(quickAmount25Listener);
            quickAmountFiveView.setOnClickListener(quickAmount500Listener);
            quickAmountSixView.setOnClickListener(quickAmount50Listener);
        }
        if (fromAccountFlags != 0L) {
            TextViewBindingAdapter.setText(headerTitle, bankAccountName);
            TextViewBindingAdapter.setText(fromAccountTitle, bankAccountDetails);
            // setShowDetails receives whether bank data exists, not whether the detail text is
            // empty.
            BindingAdapters.setShowDetails(fromAccountTitle, bankAccountSelected);
        }
        if ((0x40050L & dirtyFlags) != 0L) {
            // The amount is written back whenever the amount observable or the view model changes,
            // including right after amountCallback stored the user's own edit.
            BindingAdapters.setAmount(amountEditText, selectedAmount);
        }
        // Fixed pairing of comparison and view: max to quickAmountTwoView, deposit to
        // quickAmountThreeView, quickAmountOne to quickAmountFourView, min to depositAmountView,
        // quickAmountTwo to quickAmountFiveView, balance to quickAmountSixView.
        if (maxAmountFlags != 0L) {
            BindingAdapters.setSelectedState(quickAmountTwoView, maxAmountSelected);
        }
        if (depositAmountFlags != 0L) {
            BindingAdapters.setSelectedState(quickAmountThreeView, depositAmountSelected);
        }
        if (quickAmountOneFlags != 0L) {
            BindingAdapters.setSelectedState(quickAmountFourView, quickAmountOneSelected);
        }
        if (minAmountFlags != 0L) {
            BindingAdapters.setSelectedState(depositAmountView, minAmountSelected);
        }
        if (quickAmountTwoFlags != 0L) {
            BindingAdapters.setSelectedState(quickAmountFiveView, quickAmountTwoSelected);
        }
        if (balanceFlags != 0L) {
            BindingAdapters.setSelectedState(quickAmountSixView, balanceSelected);
        }
        if (toAccountFlags != 0L) {
            TextViewBindingAdapter.setText(vipLogoView, toAccountText);
            TextViewBindingAdapter.setText(textTitleTwo, toAccountDetails);
            BindingAdapters.setShowDetails(textTitleTwo, accountSelected);
        }
        if ((dirtyFlags & 0x40041L) != 0L) {
            // Depends only on the available-balance observable, the view model and a full rebind.
            TextViewBindingAdapter.setText(balanceView, balanceText);
        }
    }

    @Override
    public final void handleClick(int id, View view) {
        // The ids match those given to ClickListener in the constructor. Every case does nothing
        // without a view model, and return or break makes no difference because nothing follows
        // the switch.
        switch (id) {
            case 1: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearErrors();
                }
                break;
            }
            case 2: {
                PaymentViewModel viewModel = this.viewModel;
                // navController is read at click time, so a later setNavController takes effect
                // here without a rebind.
                androidx.navigation.NavDirections navController = this.navController;
                if (viewModel != null) {
                    viewModel.setNavController(navController);
                    return;
                }
                break;
            }
            case 3: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cases 3–8 pass fixed steps: 10, 25, 50, 100, 200 and 500.
                    viewModel.setStep(10);
                }
                break;
            }
            case 4: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStep(25);
                    return;
                }
                break;
            }
            case 5: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStep(50);
                    return;
                }
                break;
            }
            case 6: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStep(100);
                    return;
                }
                break;
            }
            case 7: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStep(200);
                    return;
                }
                break;
            }
            case 8: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setStep(500);
                    return;
                }
                break;
            }
            case 9: {
                PaymentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 9 is the listener attached to submitButton.
                    viewModel.selectAccount();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean a(Object value) {
        return false;
    }
}
