/*
 * Declares the view references and the two variables of the verification-passed screen binding, a
 * PaymentViewModel and a NavDirections. VerificationPassedBindingImpl supplies the setters and the
 * click wiring, and inflate() builds the concrete binding from the layout.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class VerificationPassedBinding extends ViewDataBinding {

    public final Button actionButton;
    public final View headerBackground;
    public final ImageView logoImage;
    public final SlidingConstraintLayout slidingLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final ImageView tickImage;
    public final ImageView vipLogoImage;

    protected PaymentViewModel viewModel;

    protected androidx.navigation.NavDirections navController;

    /**
     * Parameter names follow the layout ids and are assigned to fields with other names, for
     * example backgroundHeader to headerBackground and rootLayout to slidingLayout.
     */
    protected VerificationPassedBinding(Object bindingComponent, View root
        , View backgroundHeader
        , Button submitButton
        , SlidingConstraintLayout rootLayout
        , ImageView logo
        , TextView headerTitle
        , TextView textVipDescription
        , TextView textVipTitle
        , ImageView tick
        , ImageView vipLogo
    ) {
        // The 0 tells the base class that this binding registers no observable fields, so the
        // subclass's a(int, int) receives no callbacks.
        super(bindingComponent, root, 0);
        this.headerBackground = backgroundHeader;
        this.actionButton = submitButton;
        this.slidingLayout = rootLayout;
        this.logoImage = logo;
        this.titleText = headerTitle;
        this.descriptionText = textVipDescription;
        this.subtitleText = textVipTitle;
        this.tickImage = tick;
        this.vipLogoImage = vipLogo;
    }

    public static VerificationPassedBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates through the default binding component. root is passed as the parent, and the
        // view is not attached to it.
        return (VerificationPassedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_verification_passed, root,
                false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation stores each value, marks it dirty and requests a rebind, while the values
     * themselves are read only when a view is clicked.
     */
    public abstract void setNavController(androidx.navigation.NavDirections navController);
    public abstract void setViewModel(PaymentViewModel viewModel);

}
