/*
 * Declares the binding for a payment success screen: title, message, amount, order, time and note
 * texts plus four numbered detail texts, a status icon, share and close icons, a done button, a
 * barrier and an included title bar. Its variables are a PaymentSuccessViewModel and a
 * PaymentSuccessState item. Fields are final and set once from the constructor in the order the
 * subclass passes its mapped views. The 2 passed to the superclass reserves two observed field
 * slots for the subclass.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessState;
import com.selmenix.playplus.ui.payment.success.PaymentSuccessViewModel;

public abstract class PaymentSuccessBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;
    public final DisableButton doneButton;
    public final SlidingConstraintLayout rootLayout;
    public final TextView amountText;
    public final TextView orderText;
    public final TextView timeText;
    public final ImageView statusIcon;
    /**
     * An included WindowTitleBinding, so its title and back handling go through that binding, as
     * on the fund and selector screens.
     */
    public final WindowTitleBinding titleBar;
    public final ImageView shareIcon;
    public final ImageView closeIcon;
    public final TextView noteText;
    /**
     * A ConstraintLayout helper that only positions other views and draws nothing.
     */
    public final Barrier barrier;
    public final TextView detailText1;
    public final TextView detailText2;
    public final TextView detailText3;
    public final TextView detailText4;

    protected PaymentSuccessBinding(Object bindingComponent, View root, TextView titleText, TextView messageText, DisableButton doneButton, SlidingConstraintLayout rootLayout, TextView amountText, TextView orderText, TextView timeText, ImageView statusIcon, WindowTitleBinding titleBar, ImageView shareIcon, ImageView closeIcon, TextView noteText, Barrier barrier, TextView detailText1, TextView detailText2, TextView detailText3, TextView detailText4) {
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.messageText = messageText;
        this.doneButton = doneButton;
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.orderText = orderText;
        this.timeText = timeText;
        this.statusIcon = statusIcon;
        this.titleBar = titleBar;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.noteText = noteText;
        this.barrier = barrier;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
    }

    /**
     * Only declared here; how each setter stores its value and schedules a rebind is up to the
     * subclass.
     */
    public abstract void setViewModel(PaymentSuccessViewModel viewModel);

    public abstract void setItem(PaymentSuccessState item);

    protected PaymentSuccessViewModel viewModel;
    protected PaymentSuccessState item;

}
