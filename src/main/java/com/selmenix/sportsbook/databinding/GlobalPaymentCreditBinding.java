/*
 * Declares the typed view handles and the amount, view-model and navigation variables for the
 * credit payment layout, and inflates that layout into a concrete subclass. inflate hands the
 * layout resource to ViewDataBinding.inflateInternal, which builds the subclass; that subclass's
 * constructor passes each located view up to the protected constructor here, which stores it in a
 * public final field. The BigDecimal, PaymentViewModel and NavDirections slots are protected so
 * subclass setters can fill them, while this class only declares those setters. Callers read the
 * view fields directly and supply variables through the setters after inflation.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavDirections;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

import java.math.BigDecimal;

/**
 * Abstract so a layout-specific subclass supplies the variable setters and the binding logic;
 * every view field is final and annotated non-null, so it is fixed once the constructor returns.
 */
public abstract class GlobalPaymentCreditBinding extends ViewDataBinding {
    @NonNull
    public final View backgroundHeader;
    @NonNull
    public final Barrier headerBarrier;
    @NonNull
    public final View cancelButton;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DisableButton submitButton;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView cardNumberText;
    @NonNull
    public final Barrier bottomBarrier;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView limitText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView feeText;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView noteText;
    /**
     * Variable slots written by subclass setters; as Java fields they start null, and the setters
     * are annotated to accept null, so readers of these slots must allow for it.
     */
    protected BigDecimal mDeposit;
    protected BigDecimal mWithdrawal;
    protected BigDecimal mFee;
    protected BigDecimal mTotal;
    protected BigDecimal mBalance;
    protected BigDecimal mLimit;
    protected PaymentViewModel mPayment;
    protected NavDirections mNavController;
    /**
     * Parameters do not follow the field declaration order (bottomBarrier is third here but
     * declared much later), so a subclass must pass views in this parameter order, not in field
     * order, or views land in the wrong fields.
     */
    protected GlobalPaymentCreditBinding(@Nullable Object bindingComponent, @NonNull View root
        , @NonNull View backgroundHeader
        , @NonNull Barrier headerBarrier
        , @NonNull Barrier bottomBarrier
        , @NonNull View cancelButton
        , @NonNull View confirmButton
        , @NonNull ProgressBar loadingIndicator
        , @NonNull DisableButton submitButton
        , @NonNull ConstraintLayout contentLayout
        , @NonNull ImageView closeIcon
        , @NonNull View divider
        , @NonNull TextView currencyText
        , @NonNull TextView labelText
        , @NonNull LinearLayout summaryLayout
        , @NonNull TextView expiryText
        , @NonNull ImageView rightIcon
        , @NonNull ImageView leftIcon
        , @NonNull TextView totalText
        , @NonNull EditText amountInput
        , @NonNull TextView summaryText
        , @NonNull TextView balanceText
        , @NonNull TextView helperText
        , @NonNull TextView errorText
        , @NonNull TextView cardNumberText
        , @NonNull TextView titleText
        , @NonNull TextView hintText
        , @NonNull TextView limitText
        , @NonNull TextView subtitleText
        , @NonNull ImageView scanIcon
        , @NonNull View separator
        , @NonNull TextView actionText
        , @NonNull TextView feeText
        , @NonNull LinearLayout detailsLayout
        , @NonNull TextView noteText
        , @NonNull ImageView actionIcon
        ) {
        // The third argument is the local field count handed to ViewDataBinding, which sizes its
        // tracking of observed fields for this binding.
        super(bindingComponent, root, 4);
        // Each view is stored exactly once; because the fields are final, a binding never switches
        // to another view later, and a subclass sees them all set before its own constructor body
        // runs.
        this.backgroundHeader = backgroundHeader;
        this.headerBarrier = headerBarrier;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.loadingIndicator = loadingIndicator;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
        this.divider = divider;
        this.summaryLayout = summaryLayout;
        this.closeIcon = closeIcon;
        this.rightIcon = rightIcon;
        this.currencyText = currencyText;
        this.labelText = labelText;
        this.expiryText = expiryText;
        this.leftIcon = leftIcon;
        this.totalText = totalText;
        this.scanIcon = scanIcon;
        this.summaryText = summaryText;
        this.balanceText = balanceText;
        this.helperText = helperText;
        this.errorText = errorText;
        this.cardNumberText = cardNumberText;
        this.bottomBarrier = bottomBarrier;
        this.titleText = titleText;
        this.hintText = hintText;
        this.limitText = limitText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.actionText = actionText;
        this.amountInput = amountInput;
        this.actionIcon = actionIcon;
        this.feeText = feeText;
        this.separator = separator;
        this.noteText = noteText;
    }
    /**
     * Subclasses decide how each value is stored and which rebinds it schedules; passing null is
     * allowed by the annotations.
     */
    public abstract void setDeposit(@Nullable BigDecimal deposit);
    public abstract void setWithdrawal(@Nullable BigDecimal withdrawal);
    public abstract void setFee(@Nullable BigDecimal fee);
    public abstract void setTotal(@Nullable BigDecimal total);
    public abstract void setBalance(@Nullable BigDecimal balance);
    public abstract void setLimit(@Nullable BigDecimal limit);
    public abstract void setPayment(@Nullable PaymentViewModel payment);
    public abstract void setNavController(@Nullable NavDirections navController);
    @NonNull
    public static GlobalPaymentCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        // inflateInternal returns a general ViewDataBinding; the cast throws ClassCastException if
        // the layout resource does not produce a binding of this type.
        return (GlobalPaymentCreditBinding)inflateInternal(inflater, R.layout.global_payment_fragment_credit,
            root, false, DataBindingUtil.getDefaultComponent());
    }
}
