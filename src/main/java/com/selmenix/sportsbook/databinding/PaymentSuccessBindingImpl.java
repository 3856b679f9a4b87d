/*
 * Fills a payment receipt screen from a PaymentSuccessState and turns three clicks into events on
 * a PaymentSuccessViewModel. Setters and field-change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under the
 * lock and updates only the views those bits cover. The receipt decides the texts and the
 * visibility of the amount, to-account, from-account and transaction-id rows, and the included
 * title bar gets the item's title and a back listener. Click listeners are attached only on a full
 * rebind, which the constructor requests through invalidateAll.
 */
package com.selmenix.sportsbook.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.navigation.NavigateBack;
import com.selmenix.core.ui.navigation.NavigateToActivity;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.playplus.data.PaymentReceipt;
import com.selmenix.playplus.data.PaymentType;
import com.selmenix.playplus.ui.enroll.actions.ContinueAction;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessState;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessViewModel;
import com.selmenix.playplus.ui.support.SupportActivity;
import com.selmenix.sportsbook.clicks.ClickListener;

import java.math.BigDecimal;

/**
 * Binds the payment success layout to a PaymentSuccessState item and a PaymentSuccessViewModel,
 * and routes its three clickable views through one handleClick by id.
 */
public final class PaymentSuccessBindingImpl extends PaymentSuccessBinding implements ClickListener.ItemClickHandler {

    /**
     * Tells mapBindings that the layout in slot 0 includes window_title_binding, whose binding is
     * stored in slot 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots, so mapBindings can
     * place them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The three callbacks are created once in the constructor and reused on every full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set so the first check reports pending changes before invalidateAll() narrows it
     * to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seventeen binding slots: twelve bound views, the included title bar at slot 12, and four
        // id-only views at 13 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The three arrays run in parallel: the included layout's name, its slot index, and its
        // layout resource.
        sIncludes.setIncludes(0, new String[]{"window_title_binding"}, new int[]{12}, new int[]{R.layout.window_title_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 13);
        sViewsWithIds.put(R.id.description, 14);
        sViewsWithIds.put(R.id.title_barrier, 15);
        sViewsWithIds.put(R.id.sightline_logo, 16);
    }

    /**
     * mapBindings walks the root view and fills a 17-element array by slot, which the private
     * constructor then unpacks.
     */
    public PaymentSuccessBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled slot array and passes each view, cast to its type, to the superclass in
     * the order the superclass constructor expects.
     */
    private PaymentSuccessBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot indices must match the sIncludes and sViewsWithIds tables above; for example, the
        // title bar is slot 12 and the sightline logo is slot 16.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (DisableButton) bindings[11], (SlidingConstraintLayout) bindings[0], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[1], (WindowTitleBinding) bindings[12], (ImageView) bindings[13], (ImageView) bindings[16], (TextView) bindings[2], (Barrier) bindings[15], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        // Each bound view's tag is cleared once the view has been mapped into its slot.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.doneButton.setTag(null);
        this.rootLayout.setTag(null);
        this.orderText.setTag(null);
        this.timeText.setTag(null);
        this.statusIcon.setTag(null);
        // Registers the included title bar as a child binding of this one.
        this.setContainedBinding(this.titleBar);
        this.noteText.setTag(null);
        this.detailText1.setTag(null);
        this.detailText2.setTag(null);
        this.detailText3.setTag(null);
        this.detailText4.setTag(null);
        // Stores this binding on the root view.
        this.setRootTag(root);
        // The numbers given here are the ids handleClick switches on: 2 opens support, 3
        // continues, 1 navigates back.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        // Called last, after the callbacks exist, because the full rebind it requests is what
        // attaches them to the views.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this lock.
        synchronized (this) {
            // Bit 8 asks for a full rebind, which is the only state in which executeBindings() attaches the
            // click listeners.
            this.mDirtyFlags = 8L;
        }
        // The included title bar is invalidated too, so it also rebinds.
        this.titleBar.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits 2 and 4, which do not by themselves change any
            // view in executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Changes still pending in the included title bar count as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(final PaymentSuccessState item) {
        // Registers the item as observed field 0, so its changes reach onChangeViewModel and set
        // bit 1.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed. executeBindings() tests it through the mask 0x9, together with
            // the full-rebind bit.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(final PaymentSuccessViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 marks the view model as changed. executeBindings() reads it only inside click handlers, so
            // no view updates depend on it.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final boolean a(final int localFieldId, final int fieldId) {
        // Dispatches by observed slot: slot 0 goes to onChangeViewModel and slot 1 to
        // onChangePresenter. Any other slot returns false, and the flag returned tells the caller
        // whether this binding became dirty.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel(fieldId);
            case 1:
                return this.onChangePresenter(fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, which setItem registers for the item, so the bit it sets is the item-changed
     * bit that executeBindings tests.
     */
    private boolean onChangeViewModel(final int n) {
        // Only a whole-object change (field id 0) dirties the binding; changes to single
        // properties are ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1 the same way, but it sets bit 2, which is not part of the 0x9 or 0x8 masks
     * tested in executeBindings.
     */
    private boolean onChangePresenter(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are kept for the next one.
            this.mDirtyFlags = 0L;
        }
        // The item is read once into a local, so the whole pass works on one object even if
        // setItem runs again meanwhile.
        final PaymentSuccessState item = this.item;
        // Only these two start with default values, because only the item branch below assigns
        // them; the other locals get a value in both branches.
        boolean hasAmount = false;
        String amountTitle = null;
        // 0x9 combines item-changed (1) and full rebind (8), so a first bind fills every text even
        // if setItem was never called.
        final long itemDirty = mDirtyFlags & 0x9L;
        String title;
        boolean hasFromAccount;
        boolean hasTransactionId;
        String fromAccountName;
        String toAccountName;
        String transactionId;
        String depositTitle;
        boolean hasToAccount;
        String amountString;
        if (itemDirty != 0L) {
            PaymentReceipt receipt;
            // With a null item or receipt, every text is null and every conditional row is hidden.
            if (item != null) {
                // the title is a delegated property, read through its delegate
                title = item.getTitle();
                receipt = item.getReceipt();
            } else {
                receipt = null;
                title = null;
            }
            Account fromAccount;
            PaymentType paymentType;
            Account toAccount;
            BigDecimal amount;
            if (receipt != null) {
                fromAccount = receipt.getFromAccount();
                paymentType = receipt.getType();
                toAccount = receipt.getToAccount();
                amount = receipt.getAmount();
                transactionId = receipt.getTransactionId();
            } else {
                transactionId = null;
                fromAccount = null;
                paymentType = null;
                toAccount = null;
                amount = null;
            }
            hasFromAccount = fromAccount != null;
            hasToAccount = toAccount != null;
            // The amount is formatted from its double value. For example, a receipt amount of
            // 25.50 reaches formatAmount as 25.5, and a null amount yields a null string with the
            // amount rows hidden.
            amountString = amount != null ? CoreUtils.formatAmount(amount.doubleValue()) : null;
            hasAmount = amount != null;
            // An empty transaction id counts as absent, just like null, so its label and value
            // rows are hidden.
            final boolean noTransactionId = TextUtils.isEmpty(transactionId);
            fromAccountName = fromAccount != null ? fromAccount.getAccountName() : null;
            String paymentName;
            if (paymentType != null) {
                paymentName = paymentType.getPaymentName();
            } else {
                paymentName = null;
            }
            toAccountName = toAccount != null ? toAccount.getAccountName() : null;
            hasTransactionId = !noTransactionId;
            // With no payment type, paymentName is null and gets formatted into both strings as it
            // is.
            depositTitle = this.noteText.getResources().getString(R.string.playplus_deposit_succeed_deposit_title, paymentName);
            // Each string is read through the resources of a different view, but both format the
            // same paymentName into their placeholder.
            amountTitle = this.titleText.getResources().getString(R.string.playplus_deposit_succeed_deposit_amount_title, paymentName);
        } else {
            amountString = null;
            toAccountName = null;
            title = null;
            depositTitle = null;
            fromAccountName = null;
            transactionId = null;
            hasToAccount = false;
            hasTransactionId = false;
            hasFromAccount = false;
        }
        // A change to the view model alone (bit 4) skips this block, so the views keep the texts
        // from the last pass.
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, amountTitle);
            // The amount title and amount text are shown only when the receipt has an amount.
            BindingAdapters.setVisibleBinding(this.titleText, hasAmount);
            TextViewBindingAdapter.setText(this.messageText, amountString);
            BindingAdapters.setVisibleBinding(this.messageText, hasAmount);
            // orderText gets no text here, only visibility. It is shown and hidden together with
            // timeText, which holds the to-account name, so a receipt without a to-account hides
            // both.
            BindingAdapters.setVisibleBinding(this.orderText, hasToAccount);
            TextViewBindingAdapter.setText(this.timeText, toAccountName);
            BindingAdapters.setVisibleBinding(this.timeText, hasToAccount);
            this.titleBar.setTitle(title);
            TextViewBindingAdapter.setText(this.noteText, depositTitle);
            // detailText1 likewise has only visibility and pairs with detailText2, which holds the
            // from-account name. detailText3 pairs with detailText4 for the transaction id.
            BindingAdapters.setVisibleBinding(this.detailText1, hasFromAccount);
            TextViewBindingAdapter.setText(this.detailText2, fromAccountName);
            BindingAdapters.setVisibleBinding(this.detailText2, hasFromAccount);
            BindingAdapters.setVisibleBinding(this.detailText3, hasTransactionId);
            TextViewBindingAdapter.setText(this.detailText4, transactionId);
            BindingAdapters.setVisibleBinding(this.detailText4, hasTransactionId);
        }
        // click listeners are only bound on a full rebind
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // The done button gets id 3 (continue), the status icon gets id 2 (support), and the
            // title bar's back control gets id 1 (navigate back).
            this.doneButton.setOnClickListener(this.mCallback2);
            this.statusIcon.setOnClickListener(this.mCallback1);
            this.titleBar.setBackClickListener(this.mCallback3);
        }
        // Runs pending bindings on the included title bar after this binding's own views are
        // updated.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void handleClick(final int n, final View view) {
        // If no view model is set yet, a click does nothing.
        switch (n) {
            case 3: {
                // Each case reads the view model into a local once, so the null check and the
                // event call use the same reference.
                final PaymentSuccessViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The event is set on the view model's events holder and the method returns; a
                    // null view model breaks out of the switch with no effect.
                    viewModel.getEvents().setValue(ContinueAction.INSTANCE);
                    return;
                }
                break;
            }
            case 2: {
                final PaymentSuccessViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // A new NavigateToActivity is created for each click, naming SupportActivity
                    // as the target.
                    viewModel2.getEvents().setValue(new NavigateToActivity(SupportActivity.class));
                    return;
                }
                break;
            }
            case 1: {
                final PaymentSuccessViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    // Back navigation sends the shared NavigateBack instance, as continue does
                    // with ContinueAction.
                    viewModel3.getEvents().setValue(NavigateBack.INSTANCE);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public final boolean a(final Object o) {
        return false;
    }
}
