/*
 * Declares the typed binding for the deposit layout. It holds a public final reference to each
 * view in the layout, protected fields for the values bound into it, and abstract setters for
 * those values. A concrete subclass passes every view to the protected constructor, which stores
 * each one unchanged. The subclass also supplies the setters. Callers get an instance from
 * inflate(), which inflates R.layout.global_payment_fragment_deposit through ViewDataBinding and
 * casts the result to this type.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

import java.math.BigDecimal;

/**
 * Abstract with a protected constructor, so it cannot be created with new. Instances come from
 * inflate() or from a concrete subclass that implements every setter declared below.
 */
public abstract class DepositFragmentBinding extends ViewDataBinding {

    /**
     * Bound variables, each null until its setter runs, since Java object fields start as null.
     * They are protected so the concrete class can read them while it binds views.
     */
    protected PaymentViewModel viewModel;
    protected androidx.navigation.NavDirections navController;
    /**
     * The amount limits and quick-select values are BigDecimal, so an unset value is null rather
     * than zero. Any code comparing them must handle that null first.
     */
    protected BigDecimal quickAmountOne;
    protected BigDecimal maxAmount;
    protected BigDecimal depositAmount;
    protected BigDecimal balance;
    protected BigDecimal minAmount;
    protected BigDecimal quickAmountTwo;
    /**
     * Resource ids are held as boxed Integer, so "not set" is null and stays distinct from the id
     * value 0.
     */
    protected Integer textColorRes;
    protected Integer iconRes;

    /**
     * The view references are public and final. The constructor sets each one once, and any holder
     * of the binding then reads them directly without a findViewById lookup.
     */
    public final View amountLine;
    public final Barrier amountsBottomBarrier;
    public final Barrier amountsTopBarrier;
    public final TextView balanceView;
    public final View backgroundDepositAmount;
    public final View backgroundHeader;
    public final TextView depositAmountTitle;
    public final ImageView depositIcon;
    public final TextView depositHint;
    public final TextView depositAmountView;
    public final View amountLineBottom;
    public final DisableButton submitButton;
    public final EditText amountEditText;
    public final ConstraintLayout rootLayout;
    public final TextView fromAccountHint;
    public final ImageView fromAccountIcon;
    public final View fromAccountLine;
    public final TextView fromAccountTitle;
    public final LinearLayout fromAccountSpinner;
    public final ProgressBar progressBar;
    public final TextView quickSelectTitle;
    public final TextView quickAmountOneView;
    public final TextView quickAmountTwoView;
    public final TextView quickAmountThreeView;
    public final TextView quickAmountFourView;
    public final TextView quickAmountFiveView;
    public final TextView quickAmountSixView;
    public final TextView quickAmountSevenView;
    public final TextView quickAmountEightView;
    public final TextView quickAmountNineView;
    public final TextView vipLogoView;
    public final TextView textTitleTwo;
    public final TextView toAccountHint;
    public final LinearLayout toAccountSpinner;
    public final ImageView toAccountIcon;
    public final TextView toAccountAmountText;
    public final ImageView vipIcon;
    public final ImageView toAccountTitle;
    public final TextView headerTitle;

    /**
     * The parameter order differs from the field order. The concrete class must pass each view in
     * exactly this position: many neighbouring parameters share a type such as TextView or View,
     * so a swapped argument still compiles but fills the wrong field.
     */
    protected DepositFragmentBinding(
            final Object bindingComponent,
            final View root,
            final View amountLine,
            final Barrier amountsBottomBarrier,
            final Barrier amountsTopBarrier,
            final TextView depositAmountTitle,
            final TextView quickSelectTitle,
            final View backgroundDepositAmount,
            final View backgroundHeader,
            final ProgressBar progressBar,
            final DisableButton submitButton,
            final ConstraintLayout rootLayout,
            final ImageView fromAccountIcon,
            final View fromAccountLine,
            final TextView headerTitle,
            final TextView fromAccountTitle,
            final LinearLayout fromAccountSpinner,
            final TextView fromAccountHint,
            final ImageView toAccountIcon,
            final ImageView depositIcon,
            final TextView quickAmountOneView,
            final EditText amountEditText,
            final TextView quickAmountTwoView,
            final TextView quickAmountThreeView,
            final TextView quickAmountFourView,
            final TextView depositAmountView,
            final TextView quickAmountFiveView,
            final TextView quickAmountSixView,
            final TextView quickAmountSevenView,
            final TextView quickAmountEightView,
            final TextView quickAmountNineView,
            final TextView toAccountHint,
            final ImageView toAccountTitle,
            final View amountLineBottom,
            final TextView vipLogoView,
            final TextView textTitleTwo,
            final LinearLayout toAccountSpinner,
            final TextView toAccountAmountText,
            final ImageView vipIcon,
            final TextView depositHint,
            final TextView balanceView
    ) {
        // The 6 passed up is the number of observable slots reserved for this binding. Slot ids
        // used with updateRegistration(slot, observable) must stay below it.
        super(bindingComponent, root, 6);
        // Each reference is stored exactly as given, and none is checked. A null argument leaves
        // its field null, so code reading these fields may need its own null checks.
        this.amountLine = amountLine;
        this.amountsBottomBarrier = amountsBottomBarrier;
        this.amountsTopBarrier = amountsTopBarrier;
        this.depositAmountTitle = depositAmountTitle;
        this.quickSelectTitle = quickSelectTitle;
        this.backgroundDepositAmount = backgroundDepositAmount;
        this.backgroundHeader = backgroundHeader;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.fromAccountIcon = fromAccountIcon;
        this.fromAccountLine = fromAccountLine;
        this.headerTitle = headerTitle;
        this.fromAccountTitle = fromAccountTitle;
        this.fromAccountSpinner = fromAccountSpinner;
        this.fromAccountHint = fromAccountHint;
        this.toAccountIcon = toAccountIcon;
        this.depositIcon = depositIcon;
        this.quickAmountOneView = quickAmountOneView;
        this.amountEditText = amountEditText;
        this.quickAmountTwoView = quickAmountTwoView;
        this.quickAmountThreeView = quickAmountThreeView;
        this.quickAmountFourView = quickAmountFourView;
        this.depositAmountView = depositAmountView;
        this.quickAmountFiveView = quickAmountFiveView;
        this.quickAmountSixView = quickAmountSixView;
        this.quickAmountSevenView = quickAmountSevenView;
        this.quickAmountEightView = quickAmountEightView;
        this.quickAmountNineView = quickAmountNineView;
        this.toAccountHint = toAccountHint;
        this.toAccountTitle = toAccountTitle;
        this.amountLineBottom = amountLineBottom;
        this.vipLogoView = vipLogoView;
        this.textTitleTwo = textTitleTwo;
        this.toAccountSpinner = toAccountSpinner;
        this.toAccountAmountText = toAccountAmountText;
        this.vipIcon = vipIcon;
        this.depositHint = depositHint;
        this.balanceView = balanceView;
    }


    /**
     * The setters are abstract, so this class fixes only their signatures. How each value is
     * stored and when the views are rebound is left to the implementing class.
     */
    public abstract void setQuickAmountOne(BigDecimal QuickAmountOne);

    public abstract void setIconRes(Integer IconRes);

    public abstract void setNavController(androidx.navigation.NavDirections NavController);

    public abstract void setDepositAmount(BigDecimal DepositAmount);

    public abstract void setQuickAmountTwo(BigDecimal QuickAmountTwo);
    /**
     * setBalance and the protected balance field take a BigDecimal. They are a separate slot from
     * balanceView, which is the TextView that shows it.
     */
    public abstract void setBalance(BigDecimal Balance);

    public abstract void setViewModel(PaymentViewModel ViewModel);

    public abstract void setTextColorRes(Integer TextColorRes);

    public abstract void setMinAmount(BigDecimal MinAmount);

    public abstract void setMaxAmount(BigDecimal MaxAmount);

    /**
     * Inflates the deposit layout and returns its binding. The result of inflateInternal() is
     * cast, so the binding created for this layout must be a DepositFragmentBinding, or the call
     * throws ClassCastException. A null root is passed straight through.
     */
    public static DepositFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root) {
        // The inflated view is not attached under root (attachToParent is false).
        return (DepositFragmentBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.global_payment_fragment_deposit,
                root,
                false, DataBindingUtil.getDefaultComponent()
        );
    }
}
