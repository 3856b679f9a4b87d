/*
 * Drives the deposit screen from two sources. One is the PaymentViewModel passed to setPaymentItem
 * and observed at local id 0; the other is ten further values, each set by its own setter. Every
 * setter and every observed field change sets one bit in dirtyFlags. executeBindings() snapshots
 * the bits, recomputes the values whose masks match, writes only those views, and then rebinds the
 * included title bar. User edits flow the other way, through the two InverseBindingListeners, into
 * the payment item. Taps reach handleClick through thirteen ClickListener instances, which call
 * the BasePaymentViewModel set by setPaymentViewModel.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.data.entity.AccountHelper;
import com.selmenix.core.ui.navigation.NavigateBack;
import com.selmenix.core.ui.navigation.NavigateToActivity;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.playplus.ui.payment.BasePaymentViewModel;
import com.selmenix.playplus.ui.payment.PaymentViewModel;
import com.selmenix.playplus.ui.payment.navigation.NavigateToEntitySelector;
import com.selmenix.playplus.ui.support.SupportActivity;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the deposit screen to a PaymentViewModel and a set of scalar values. Each setter marks one
 * dirty bit, and executeBindings() rebinds only the views whose masks intersect the pending bits.
 */
public final class PaymentBindingImpl extends PaymentBinding implements ClickListener.ItemClickHandler {
    /**
     * Used only by the public constructor's mapBindings() call, to find the included title bar and
     * the views located by id.
     */
    private static final  ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

    private static final  SparseIntArray VIEW_IDS;

    /**
     * Two-way path for the amount. Whatever BindingAdapters.getAmount reads from amountInput
     * becomes the item's total amount, which executeBindings() later reads back as selectedAmount.
     */
    private  InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            BigDecimal amount = BindingAdapters.getAmount(PaymentBindingImpl.this.amountInput);
            PaymentViewModel paymentItem = PaymentBindingImpl.this.paymentItem;
            if (paymentItem != null) {
                paymentItem.setTotalAmount(amount);
            }
        }
    };

    /**
     * Copies codeInput's text into the item as the last-four SSN value. executeBindings() reads
     * that value both for codeInput's own text and for canSubmit.
     */
    private  InverseBindingListener accountHintListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String hintString = TextViewBindingAdapter.getTextString(PaymentBindingImpl.this.codeInput);
            PaymentViewModel paymentItem = PaymentBindingImpl.this.paymentItem;
            if (paymentItem != null) {
                paymentItem.setLast4DigitOfSSN(hintString);
            }
        }
    };

    /**
     * All bits start set. The constructor's invalidateAll() then narrows them to 0x100000.
     */
    private  long dirtyFlags = -1;
    /**
     * The view at slot 1, which hosts the included title bar. This class uses it only to clear its
     * tag.
     */
    private  final SlidingConstraintLayout slidingLayout;

    /**
     * Each listener wraps this binding with the fixed id that handleClick switches on; the number
     * in each quickSelect name is that id, and titleBarListener uses 1. They are created once and
     * attached only while 0x100000 is pending.
     */
    private final View.OnClickListener quickSelect12Listener;
    private final View.OnClickListener titleBarListener;
    private final View.OnClickListener quickSelect13Listener;
    private final View.OnClickListener quickSelect7Listener;
    private final View.OnClickListener quickSelect10Listener;
    private final View.OnClickListener quickSelect11Listener;
    private final View.OnClickListener quickSelect5Listener;
    private final View.OnClickListener quickSelect4Listener;
    private final View.OnClickListener quickSelect8Listener;
    private final View.OnClickListener quickSelect6Listener;
    private final View.OnClickListener quickSelect9Listener;
    private final View.OnClickListener quickSelect2Listener;
    private final View.OnClickListener quickSelect3Listener;

    static {
        // There are 43 view slots in total. Slot 1 includes the window title layout at index 28,
        // and indices 29 to 42 are views that have ids but no bindings.
        BINDING_INCLUDES = new ViewDataBinding.IncludedLayouts(43);
        BINDING_INCLUDES.setIncludes(1, new String[]{"window_title_binding"}, new int[]{28}, new int[]{R.layout.window_title_binding});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.from_account_title, 29);
        VIEW_IDS.put(R.id.from_account_line, 30);
        VIEW_IDS.put(R.id.to_account_title, 31);
        VIEW_IDS.put(R.id.to_account_line, 32);
        VIEW_IDS.put(R.id.background_deposit_amount, 33);
        VIEW_IDS.put(R.id.text_deposit_amount, 34);
        VIEW_IDS.put(R.id.text_deposit_amount_title, 35);
        VIEW_IDS.put(R.id.text_maximum_limit_title, 36);
        VIEW_IDS.put(R.id.amount_line, 37);
        VIEW_IDS.put(R.id.background_ssn, 38);
        VIEW_IDS.put(R.id.text_quick_select_title, 39);
        VIEW_IDS.put(R.id.amounts_top, 40);
        VIEW_IDS.put(R.id.amounts_bottom, 41);
        VIEW_IDS.put(R.id.sightline_logo, 42);
    }

    /**
     * The casts rely on each index in objArr matching its slot from the layout. Reordering the
     * views there breaks these casts at runtime.
     */
    private PaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (TextView) objArr[6], (TextView) objArr[7], (View) objArr[37], (Barrier) objArr[41], (Barrier) objArr[40], (TextView) objArr[3], (TextView) objArr[4], (ProgressBar) objArr[5], (View) objArr[33], (View) objArr[38], (DisableButton) objArr[26], (ProgressBar) objArr[27], (ConstraintLayout) objArr[0], (ImageView) objArr[11], (View) objArr[30], (VisibilityTextView) objArr[9], (VisibilityTextView) objArr[10], (LinearLayout) objArr[8], (TextView) objArr[29], (ImageView) objArr[2], (WindowTitleBinding) objArr[28], (EditText) objArr[16], (EditText) objArr[18], (ImageView) objArr[42], (View) objArr[19], (TextView) objArr[23], (TextView) objArr[20], (TextView) objArr[24], (TextView) objArr[21], (TextView) objArr[25], (TextView) objArr[22], (TextView) objArr[34], (TextView) objArr[35], (TextView) objArr[36], (TextView) objArr[39], (TextView) objArr[17], (ImageView) objArr[15], (View) objArr[32], (VisibilityTextView) objArr[13], (VisibilityTextView) objArr[14], (LinearLayout) objArr[12], (TextView) objArr[31]);
        amountText.setTag((Object) null);
        feeText.setTag((Object) null);
        totalText.setTag((Object) null);
        limitText.setTag((Object) null);
        loadingBar.setTag((Object) null);
        submitButton.setTag((Object) null);
        progressBar.setTag((Object) null);
        rootLayout.setTag((Object) null);
        logoImage.setTag((Object) null);
        noticeText.setTag((Object) null);
        hintText.setTag((Object) null);
        methodContainer.setTag((Object) null);
        methodIcon.setTag((Object) null);
        // Makes the title bar a child of this binding, so its rebind requests are handled through
        // this binding's pass.
        setContainedBinding(titleBar);
        amountInput.setTag((Object) null);
        codeInput.setTag((Object) null);
        this.slidingLayout = (SlidingConstraintLayout) objArr[1];
        this.slidingLayout.setTag((Object) null);
        bottomDivider.setTag((Object) null);
        detailText1.setTag((Object) null);
        detailText2.setTag((Object) null);
        detailText3.setTag((Object) null);
        detailText4.setTag((Object) null);
        detailText5.setTag((Object) null);
        detailText6.setTag((Object) null);
        detailText11.setTag((Object) null);
        arrowImage.setTag((Object) null);
        errorText.setTag((Object) null);
        warningText.setTag((Object) null);
        footerText.setTag((Object) null);
        // The listener ids below must match the cases in handleClick. For example, id 7 sets the
        // amount to 10 and id 13 submits.
        setRootTag(root);
        this.quickSelect12Listener = new ClickListener(this, 12);
        this.titleBarListener = new ClickListener(this, 1);
        this.quickSelect13Listener = new ClickListener(this, 13);
        this.quickSelect7Listener = new ClickListener(this, 7);
        this.quickSelect10Listener = new ClickListener(this, 10);
        this.quickSelect11Listener = new ClickListener(this, 11);
        this.quickSelect5Listener = new ClickListener(this, 5);
        this.quickSelect4Listener = new ClickListener(this, 4);
        this.quickSelect8Listener = new ClickListener(this, 8);
        this.quickSelect6Listener = new ClickListener(this, 6);
        this.quickSelect9Listener = new ClickListener(this, 9);
        this.quickSelect2Listener = new ClickListener(this, 2);
        this.quickSelect3Listener = new ClickListener(this, 3);
        // A full refresh is requested at construction, so the first pass binds every view and
        // attaches every listener.
        invalidateAll();
    }

    /**
     * Slots 29 to 42 are found through VIEW_IDS rather than binding tags. Slot 28 is filled with
     * the included title bar's binding.
     */
    public PaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, BINDING_INCLUDES, VIEW_IDS));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x100000 forces every binding to be refreshed.
            dirtyFlags = 1048576;
        }
        // The title bar gets its own full invalidation, because its flags are separate from this
        // binding's.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, pending work in the title bar still counts.
        return titleBar.hasPendingBindings();
    }

    /**
     * Bit 0x1 is in every item-derived mask, so a new item rewrites titles, accounts, amounts,
     * highlights and the submit state. Only listener attachment (0x100000 alone) and the
     * visibility tied to enabled (0x101000) are skipped. Passing null unregisters id 0, and the
     * derived values fall back to their defaults.
     */
    @Override
    public final void setPaymentItem(PaymentViewModel PaymentItem) {
        // Observation of the new item is registered under local id 0, so its property changes
        // arrive through onChangeFlagGroupOne.
        updateRegistration(0, PaymentItem);
        this.paymentItem = PaymentItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * 0x4 reaches only the 0x100005 mask. The pass re-reads the item's total and re-evaluates the
     * detailText4 highlight; for example, a limit of 25 with an item total of 25 at the same scale
     * selects it.
     */
    @Override
    public final void setLimit(BigDecimal Limit) {
        this.limit = Limit;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * 0x10 only meets the 0x100811 mask, so setting type recolours limitText and touches no other
     * view.
     */
    @Override
    public final void setType(Integer Type) {
        this.type = Type;
        synchronized(this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * 0x80 only meets 0x100081, which re-checks whether balance equals the item's total and
     * updates detailText5's selected state.
     */
    @Override
    public final void setBalance(BigDecimal Balance) {
        this.balance = Balance;
        synchronized(this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * 0x100 only meets 0x100101, the detailText3 highlight.
     */
    @Override
    public final void setMaxAmount(BigDecimal MaxAmount) {
        this.maxAmount = MaxAmount;
        synchronized(this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * 0x200 only meets 0x100201, the detailText6 highlight.
     */
    @Override
    public final void setFee(BigDecimal Fee) {
        this.fee = Fee;
        synchronized(this) {
            dirtyFlags |= 512;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * 0x400 only meets 0x100401, the detailText2 highlight.
     */
    @Override
    public final void setAmount(BigDecimal Amount) {
        this.amount = Amount;
        synchronized(this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * 0x800 only meets 0x100811, so, like type, it recolours limitText and nothing else.
     */
    @Override
    public final void setStatus(Integer Status) {
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 2048;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * 0x1000 lies outside the large 0x1faf95 mask and only meets 0x101000. Setting enabled
     * therefore changes just the visibility of codeInput, bottomDivider and detailText11.
     */
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * 0x2000 only meets 0x102001, the detailText1 highlight, which compares total with the item's
     * total amount.
     */
    @Override
    public final void setTotal(BigDecimal Total) {
        this.total = Total;
        synchronized(this) {
            dirtyFlags |= 8192;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * 0x4000 appears in no mask, so the pass this requests writes no views. The value is read only
     * when handleClick runs.
     */
    @Override
    public final void setPaymentViewModel(BasePaymentViewModel PaymentViewModel) {
        this.paymentViewModel = PaymentViewModel;
        synchronized(this) {
            dirtyFlags |= 16384;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Returning true tells ViewDataBinding the change mattered, which schedules a rebind.
     */
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagGroupOne(fieldId);
            case 1 :
                return onChangeFlagGroupTwo(fieldId);
        }
        return false;
    }

    /**
     * Each observable field of the payment item maps to its own dirty bit. Field 0 maps to the
     * same bit as replacing the whole item. Unknown field ids return false, so no rebind is
     * scheduled for them.
     */
    private boolean onChangeFlagGroupOne(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
            // Field 33 marks 0x8000, which only the from-account name mask 0x108001 holds, so only
            // noticeText is rewritten.
            case 33: {
                synchronized (this) {
                    dirtyFlags |= 32768;
                }
                return true;
            }
            // Field 32 marks 0x10000, which is used only for the from-account details in hintText.
            case 32: {
                synchronized (this) {
                    dirtyFlags |= 65536;
                }
                return true;
            }
            // Field 71 marks 0x20000, which is used only for the to-account name in errorText.
            case 71: {
                synchronized (this) {
                    dirtyFlags |= 131072;
                }
                return true;
            }
            // Field 70 marks 0x40000, which is used only for the to-account details in
            // warningText.
            case 70: {
                synchronized (this) {
                    dirtyFlags |= 262144;
                }
                return true;
            }
            // Field 5 marks 0x80000, which only the submit mask 0x180001 holds, so only the
            // button's enabled state is re-checked.
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 524288;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1 only reacts to field 0. It sets bit 0x2, but no mask tested in executeBindings() contains that
     * bit.
     */
    private boolean onChangeFlagGroupTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking a snapshot and clearing the flags under the lock means a setter that runs during
        // binding schedules a new pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All inputs are copied to locals first, so a setter that runs during this pass cannot mix
        // old and new values within the same pass.
        PaymentViewModel paymentItem = this.paymentItem;
        BigDecimal limit = this.limit;
        Integer type = this.type;
        BigDecimal balance = this.balance;
        BigDecimal maxAmount = this.maxAmount;
        BigDecimal fee = this.fee;
        BigDecimal amount = this.amount;
        Integer status = this.status;
        Boolean enabled = this.enabled;
        BigDecimal total = this.total;
        String title = null;
        String buttonText = null;
        String last4DigitOfSSN = null;
        String availableText = null;
        String fromAccountName = null;
        String toAccountName = null;
        String fromAccountDetails = null;
        String toAccountDetails = null;
        BigDecimal selectedAmount = null;
        boolean loadingBalance = false;
        boolean notLoadingBalance = false;
        boolean balanceVisible = false;
        boolean loading = false;
        boolean notLoading = false;
        boolean iconVisible = false;
        boolean arrowVisible = false;
        boolean availablePositive = false;
        boolean fromAccountMissing = false;
        boolean toAccountMissing = false;
        boolean hasFromAccountDetails = false;
        boolean hasToAccountDetails = false;
        boolean canSubmit = false;
        // Every group below is guarded by a mask that includes bit 0x100000, so the full refresh
        // set in invalidateAll() recomputes every derived value. Bit 0x1 (payment item replaced or its field 0
        // changed) is also in most masks, because nearly every value is read from that item.
        if ((dirtyFlags & 0x1faf95L) != 0) {
            // With a null item every value here keeps its default. loading is false, so
            // submitButton is shown and progressBar hidden. balanceVisible is false, so
            // amountText, feeText and totalText are hidden.
            if ((dirtyFlags & 0x100001L) != 0) {
                if (paymentItem != null) {
                    title = paymentItem.getTitle();
                    loadingBalance = paymentItem.isLoadingBalance();
                    loading = paymentItem.isLoading();
                    iconVisible = paymentItem.getShowFromAccountArrow();
                    arrowVisible = paymentItem.getShowToAccountArrow();
                    balanceVisible = paymentItem.getShowFunds();
                    last4DigitOfSSN = paymentItem.getLast4DigitOfSSN();
                    buttonText = paymentItem.getPaymentButtonText();
                }
                // Bits from 0x2000000 upward only record which branch each condition took. None of
                // the masks tested later in this method includes them, so they do not change what
                // gets rebound.
                dirtyFlags |= loadingBalance ? 268435456L : 134217728L;
                notLoadingBalance = !loadingBalance;
                notLoading = !loading;
                dirtyFlags |= notLoadingBalance ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x108001L) != 0) {
                Account fromAccount = paymentItem != null ? paymentItem.getFromAccount() : null;
                fromAccountName = fromAccount != null ? fromAccount.getAccountName() : null;
                fromAccountMissing = fromAccountName == null;
                dirtyFlags |= fromAccountMissing ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x120001L) != 0) {
                Account toAccount = paymentItem != null ? paymentItem.getToAccount() : null;
                toAccountName = toAccount != null ? toAccount.getAccountName() : null;
                toAccountMissing = toAccountName == null;
                dirtyFlags |= toAccountMissing ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x100811L) != 0) {
                Double available = paymentItem != null ? paymentItem.getAvailable() : null;
                // A missing available value is treated as 0.0, so the text shows zero dollars and
                // isPositive decides the colour.
                double availableValue = available == null ? 0.0 : available;
                // The text is formatted only when the payment item or a full refresh triggered
                // this pass. A change to status or type alone recolours limitText but leaves its
                // text unchanged.
                availableText = (dirtyFlags & 0x100001L) != 0 ? CoreUtils.formatDollars(availableValue) : null;
                // The same isPositive result sets the branch bit and decides which Integer
                // supplies the colour further down.
                availablePositive = CoreUtils.isPositive(availableValue);
                dirtyFlags |= availablePositive ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x110001L) != 0) {
                // Kept apart from the name block, so that field 32 alone (0x10000) rebuilds only
                // the details.
                Account fromAccount = paymentItem != null ? paymentItem.getFromAccount() : null;
                if (fromAccount != null) {
                    // String concatenation turns a null type or number into the text "null", so
                    // only an account with both parts empty produces the bare separator.
                    String details = fromAccount.getRequestName() + " / " + fromAccount.getAccountNumber();
                    // An account with neither part set yields just the separator
                    if (!Intrinsics.areEqual(details, " / ")) {
                        fromAccountDetails = details;
                    }
                }
                hasFromAccountDetails = fromAccountDetails != null;
            }
            // The submit button is enabled only when both accounts and an amount are present and
            // the amount is not zero. If SSN is required, exactly four characters must also be
            // entered; for example "123" keeps the button disabled. Every other path leaves
            // canSubmit false.
            if ((dirtyFlags & 0x180001L) != 0 && paymentItem != null && paymentItem.getFromAccount() != null
                    && paymentItem.getToAccount() != null && paymentItem.getTotalAmount() != null) {
                BigDecimal enteredAmount = paymentItem.getTotalAmount();
                // The null check repeats one already made in the condition above, so only a zero
                // amount can block the button at this point.
                if (enteredAmount == null || enteredAmount.compareTo(BigDecimal.ZERO) != 0) {
                    // Worked cases with both accounts set: a total of 0 keeps the button disabled,
                    // and a total of 50 without SSN input enables it. With SSN input, "1234"
                    // enables it and a null value disables it.
                    if (paymentItem.getHasSSNInput()) {
                        if (paymentItem.getLast4DigitOfSSN() == null) {
                            canSubmit = false;
                        } else {
                            String digits = paymentItem.getLast4DigitOfSSN();
                            canSubmit = digits != null && digits.length() == 4;
                        }
                    } else {
                        canSubmit = true;
                    }
                }
            }
            // selectedAmount is fetched for any quick-select or full-refresh mask. If the item is
            // null it stays null, and no candidate is highlighted.
            if ((dirtyFlags & 0x102785L) != 0 && paymentItem != null) {
                selectedAmount = paymentItem.getTotalAmount();
            }
            // The to-account details are read in their own block, so field 70 (0x40000) alone
            // rebuilds only warningText.
            if ((dirtyFlags & 0x140001L) != 0) {
                Account toAccount = paymentItem != null ? paymentItem.getToAccount() : null;
                if (toAccount != null) {
                    String details = toAccount.getRequestName() + " / " + toAccount.getAccountNumber();
                    // The same rule applies here as for the from-account: a separator-only string
                    // is dropped, which hides warningText.
                    if (!Intrinsics.areEqual(details, " / ")) {
                        toAccountDetails = details;
                    }
                }
                hasToAccountDetails = toAccountDetails != null;
            }
        }
        // The quick-select highlights compare each candidate against the amount read from the
        // payment item. BigDecimal.equals also compares scale, so 10 and 10.00 do not count as a
        // match. A null candidate never counts as selected.
        boolean limitSelected = (dirtyFlags & 0x100005L) != 0 && limit != null && limit.equals(selectedAmount);
        boolean balanceSelected = (dirtyFlags & 0x100081L) != 0 && balance != null && balance.equals(selectedAmount);
        boolean maxAmountSelected = (dirtyFlags & 0x100101L) != 0 && maxAmount != null && maxAmount.equals(selectedAmount);
        boolean feeSelected = (dirtyFlags & 0x100201L) != 0 && fee != null && fee.equals(selectedAmount);
        boolean amountSelected = (dirtyFlags & 0x100401L) != 0 && amount != null && amount.equals(selectedAmount);
        // A null enabled value unboxes to false, which hides the SSN input, the divider and
        // detailText11.
        boolean inputsVisible = (dirtyFlags & 0x101000L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        boolean totalSelected = (dirtyFlags & 0x102001L) != 0 && total != null && total.equals(selectedAmount);
        // When no from-account name is available, the generic account hint is shown instead of a
        // blank field.
        String fromAccountText = (dirtyFlags & 0x108001L) != 0
                ? fromAccountMissing ? this.noticeText.getResources().getString(R.string.playplus_payment_account_hint) : fromAccountName
                : null;
        // The to-account text uses the same hint fallback as the from-account; for example, a null
        // item shows the hint in errorText.
        String toAccountText = (dirtyFlags & 0x120001L) != 0
                ? toAccountMissing ? this.errorText.getResources().getString(R.string.playplus_payment_account_hint) : toAccountName
                : null;
        boolean availableVisible = false;
        boolean balanceLoadingVisible = false;
        if ((dirtyFlags & 0x100001L) != 0) {
            // The balance text and its spinner are both shown only when the balance is visible,
            // and they are mutually exclusive depending on whether the balance is loading.
            availableVisible = notLoadingBalance && balanceVisible;
            balanceLoadingVisible = loadingBalance && balanceVisible;
        }
        int availableColor = 0;
        if ((dirtyFlags & 0x100811L) != 0) {
            // Status supplies the colour when the available value is not positive, and type
            // supplies it when the value is positive. A null Integer unboxes through
            // ViewDataBinding.safeUnbox, so the colour can come out as 0 rather than throwing.
            availableColor = ViewDataBinding.safeUnbox(!availablePositive ? status : type);
        }
        // Click handlers and text-watchers are attached only on a full refresh, because the
        // listener objects never change after construction.
        if ((dirtyFlags & 0x100000L) != 0) {
            // amountText (id 3) and feeText (id 4) both select the logged-in account. submitButton
            // takes 13, methodIcon takes 2 (support), methodContainer takes 5 (from-side selector)
            // and the title bar's back button takes 1.
            this.amountText.setOnClickListener(quickSelect3Listener);
            this.feeText.setOnClickListener(quickSelect4Listener);
            this.submitButton.setOnClickListener(quickSelect13Listener);
            this.methodContainer.setOnClickListener(quickSelect5Listener);
            this.methodIcon.setOnClickListener(quickSelect2Listener);
            this.titleBar.setBackClickListener(titleBarListener);
            // The two-way listeners write edits back into the current payment item. If no item is
            // set, edits are dropped.
            BindingAdapters.setAmountChangedListener(this.amountInput, amountListener);
            TextViewBindingAdapter.a(this.codeInput, accountHintListener);
            // detailText1 to detailText6 take ids 10, 7, 11, 8, 12 and 9, so their taps set
            // amounts of 100, 10, 200, 25, 500 and 50. footerText takes 6, the to-side selector.
            this.detailText1.setOnClickListener(quickSelect10Listener);
            this.detailText2.setOnClickListener(quickSelect7Listener);
            this.detailText3.setOnClickListener(quickSelect11Listener);
            this.detailText4.setOnClickListener(quickSelect8Listener);
            this.detailText5.setOnClickListener(quickSelect12Listener);
            this.detailText6.setOnClickListener(quickSelect9Listener);
            this.footerText.setOnClickListener(quickSelect6Listener);
        }
        // All of these come from the getters read under the same 0x100001 mask, so they change
        // together when the item is replaced or reports field 0.
        if ((dirtyFlags & 0x100001L) != 0) {
            BindingAdapters.setVisible(this.amountText, balanceVisible);
            BindingAdapters.setVisible(this.feeText, balanceVisible);
            BindingAdapters.setVisible(this.totalText, balanceVisible);
            TextViewBindingAdapter.setText(this.limitText, availableText);
            BindingAdapters.setShown(this.limitText, availableVisible);
            BindingAdapters.setShown(this.loadingBar, balanceLoadingVisible);
            TextViewBindingAdapter.setText(this.submitButton, buttonText);
            BindingAdapters.setShown(this.submitButton, notLoading);
            BindingAdapters.setShown(this.progressBar, loading);
            BindingAdapters.setShown(this.logoImage, iconVisible);
            this.titleBar.setTitle(title);
            // The amount is pushed back into the input whenever the payment item changes, and an
            // edit there also writes to the item. Each pass therefore makes a round trip through
            // amountListener.
            BindingAdapters.setAmount(this.amountInput, selectedAmount);
            // When the item's value differs from what is shown, writing it here also fires
            // accountHintListener, which stores the same value back in the item.
            TextViewBindingAdapter.setText(this.codeInput, last4DigitOfSSN);
            BindingAdapters.setShown(this.arrowImage, arrowVisible);
        }
        if ((dirtyFlags & 0x100811L) != 0) {
            this.limitText.setTextColor(availableColor);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            BindingAdapters.setButtonEnabled(this.submitButton, canSubmit);
        }
        if ((dirtyFlags & 0x108001L) != 0) {
            TextViewBindingAdapter.setText(this.noticeText, fromAccountText);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, fromAccountDetails);
            BindingAdapters.setVisible(this.hintText, hasFromAccountDetails);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            BindingAdapters.setVisible(this.codeInput, inputsVisible);
            BindingAdapters.setVisible(this.bottomDivider, inputsVisible);
            BindingAdapters.setVisible(this.detailText11, inputsVisible);
        }
        if ((dirtyFlags & 0x102001L) != 0) {
            BindingAdapters.setSelected(this.detailText1, totalSelected);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            BindingAdapters.setSelected(this.detailText2, amountSelected);
        }
        if ((dirtyFlags & 0x100101L) != 0) {
            BindingAdapters.setSelected(this.detailText3, maxAmountSelected);
        }
        if ((dirtyFlags & 0x100005L) != 0) {
            BindingAdapters.setSelected(this.detailText4, limitSelected);
        }
        if ((dirtyFlags & 0x100081L) != 0) {
            BindingAdapters.setSelected(this.detailText5, balanceSelected);
        }
        if ((dirtyFlags & 0x100201L) != 0) {
            BindingAdapters.setSelected(this.detailText6, feeSelected);
        }
        if ((dirtyFlags & 0x120001L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, toAccountText);
        }
        if ((dirtyFlags & 0x140001L) != 0) {
            TextViewBindingAdapter.setText(this.warningText, toAccountDetails);
            BindingAdapters.setVisible(this.warningText, hasToAccountDetails);
        }
        // The included title bar is rebound after this layout's own views, so it sees the title
        // and back listener set above.
        executeBindingsOn(titleBar);
    }

    /**
     * Every action does nothing while no view model is set. Ids 3 and 4 both select the logged-in
     * account.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 comes from the title bar's back button and posts NavigateBack to the view
            // state.
            case 1: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.getViewState().setValue(NavigateBack.INSTANCE);
                }
                break;
            }
            // Id 2, from methodIcon, posts a navigation to SupportActivity.
            case 2: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.getViewState().setValue(new NavigateToActivity(SupportActivity.class));
                }
                break;
            }
            case 3: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.selectLoggedInAccount();
                }
                break;
            }
            case 4: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.selectLoggedInAccount();
                }
                break;
            }
            case 5: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    // getUiModel() is read at tap time, so the selector receives the current
                    // from-account, which may be null.
                    Account account = viewModel.getUiModel().getFromAccount();
                    // The entity selector opens for a missing account or one that is not a play
                    // account. The first argument tells the selector whether the from side or the
                    // to side is being chosen.
                    if (account == null || !AccountHelper.isPlayAccount(account)) {
                        viewModel.getViewState().setValue(new NavigateToEntitySelector(true, account));
                    }
                }
                break;
            }
            // Id 6, from footerText, mirrors id 5 for the to-account and passes false as the side
            // flag.
            case 6: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    Account account = viewModel.getUiModel().getToAccount();
                    if (account == null || !AccountHelper.isPlayAccount(account)) {
                        viewModel.getViewState().setValue(new NavigateToEntitySelector(false, account));
                    }
                }
                break;
            }
            case 7: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    // The quick-select amounts are fixed at 10, 25, 50, 100, 200 and 500, assigned
                    // to detail views in the order the listeners were attached.
                    viewModel.setAmount(10);
                }
                break;
            }
            case 8: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.setAmount(25);
                }
                break;
            }
            case 9: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.setAmount(50);
                }
                break;
            }
            case 10: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.setAmount(100);
                }
                break;
            }
            case 11: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.setAmount(200);
                }
                break;
            }
            case 12: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    viewModel.setAmount(500);
                }
                break;
            }
            case 13: {
                BasePaymentViewModel viewModel = this.paymentViewModel;
                if (viewModel != null) {
                    // Each payment view model sends its deposit, withdrawal or transfer from loadAccounts.
                    viewModel.loadAccounts();
                }
                break;
            }
            // Any id not listed is ignored. Every ClickListener built in the constructor uses an
            // id from 1 to 13.
            default:
                break;
        }
    }

    /**
     * Declines every variable passed this way. The scalar values and view models arrive only
     * through their typed setters.
     */
    @Override
    public final boolean a(Object variable) {
        return false;
    }
}
