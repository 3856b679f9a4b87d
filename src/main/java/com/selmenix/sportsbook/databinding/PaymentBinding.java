/*
 * Declares the binding for a payment form layout: view references for amount, fee, total and limit
 * texts, two inputs, the method display, status texts, a submit button and an included title bar.
 * It also declares abstract setters for a payment item, a payment view model and the amounts,
 * flags and codes shown. The fields are final and assigned once in the constructor from views
 * found in the layout, so code reaches views directly through the binding. The 2 passed to the
 * superclass reserves two observed field slots for the subclass.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.playplus.ui.payment.BasePaymentViewModel;
import com.selmenix.playplus.ui.payment.PaymentViewModel;

import java.math.BigDecimal;

public abstract class PaymentBinding extends ViewDataBinding {

    public final TextView amountText;
    public final TextView feeText;
    public final View divider;
    /**
     * Barriers are ConstraintLayout helpers that position other views and draw nothing.
     */
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final TextView totalText;
    public final TextView limitText;
    public final ProgressBar loadingBar;
    public final View separator;
    public final View separatorBottom;
    public final DisableButton submitButton;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final ImageView logoImage;
    public final View header;
    public final VisibilityTextView noticeText;
    public final VisibilityTextView hintText;
    public final LinearLayout methodContainer;
    public final TextView methodName;
    public final ImageView methodIcon;
    /**
     * Included title bar binding of the same WindowTitleBinding type the fund and selector screens
     * use, so its title and back listener are set through that binding rather than on a view.
     */
    public final WindowTitleBinding titleBar;
    public final EditText amountInput;
    public final EditText codeInput;
    public final ImageView clearButton;
    public final View bottomDivider;
    /**
     * Eleven numbered detail texts, referenced only by position.
     */
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;
    public final TextView detailText5;
    public final TextView detailText6;
    public final TextView detailText7;
    public final TextView detailText8;
    public final TextView detailText9;
    public final TextView detailText10;
    public final TextView detailText11;
    public final ImageView arrowImage;
    public final View footerDivider;
    public final VisibilityTextView errorText;
    public final VisibilityTextView warningText;
    public final LinearLayout footerLayout;
    public final TextView footerText;

    /**
     * Parameters arrive in the order the subclass pulls them from its mapped view array; adding a
     * view to the layout means adding a parameter and a field here in matching position.
     */
    protected PaymentBinding(Object bindingComponent, View root, TextView amountText, TextView feeText, View divider, Barrier topBarrier, Barrier bottomBarrier, TextView totalText, TextView limitText, ProgressBar loadingBar, View separator, View separatorBottom, DisableButton submitButton, ProgressBar progressBar, ConstraintLayout rootLayout, ImageView logoImage, View header, VisibilityTextView noticeText, VisibilityTextView hintText, LinearLayout methodContainer, TextView methodName, ImageView methodIcon, WindowTitleBinding titleBar, EditText amountInput, EditText codeInput, ImageView clearButton, View bottomDivider, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7, TextView detailText8, TextView detailText9, TextView detailText10, TextView detailText11, ImageView arrowImage, View footerDivider, VisibilityTextView errorText, VisibilityTextView warningText, LinearLayout footerLayout, TextView footerText) {
        super(bindingComponent, root, 2);
        this.amountText = amountText;
        this.feeText = feeText;
        this.divider = divider;
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.totalText = totalText;
        this.limitText = limitText;
        this.loadingBar = loadingBar;
        this.separator = separator;
        this.separatorBottom = separatorBottom;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.header = header;
        this.noticeText = noticeText;
        this.hintText = hintText;
        this.methodContainer = methodContainer;
        this.methodName = methodName;
        this.methodIcon = methodIcon;
        this.titleBar = titleBar;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.clearButton = clearButton;
        this.bottomDivider = bottomDivider;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.arrowImage = arrowImage;
        this.footerDivider = footerDivider;
        this.errorText = errorText;
        this.warningText = warningText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * Setters take BigDecimal and boxed Boolean and Integer, so null is a legal argument at the
     * type level.
     */
    public abstract void setPaymentItem(PaymentViewModel paymentItem);

    public abstract void setPaymentViewModel(BasePaymentViewModel paymentViewModel);

    /**
     * Amounts are BigDecimal, which holds exact decimal values without floating-point rounding.
     */
    public abstract void setAmount(BigDecimal amount);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setStatus(Integer status);

    public abstract void setLimit(BigDecimal limit);

    public abstract void setType(Integer type);

    public abstract void setFee(BigDecimal fee);

    public abstract void setTotal(BigDecimal total);

    public abstract void setMaxAmount(BigDecimal maxAmount);

    public abstract void setBalance(BigDecimal balance);

    /**
     * Protected backing fields for the variables; every matching setter is abstract, so storing
     * and rebinding are left to the subclass.
     */
    protected PaymentViewModel paymentItem;
    protected BigDecimal amount;
    protected BigDecimal fee;
    protected BigDecimal total;
    protected BigDecimal limit;
    protected BigDecimal balance;
    protected BigDecimal maxAmount;
    protected Integer status;
    protected Integer type;
    protected BasePaymentViewModel paymentViewModel;
    protected Boolean enabled;

}
