/*
 * Holds the views of an enrollment screen (sliding layout, header, help controls and the enroll
 * RecyclerView) plus a PaymentViewModel and a NavDirections value that the click handling in
 * EnrollFragmentBindingImpl reads. The base constructor reserves one observable slot, which the
 * implementation uses for the view model's account data.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class EnrollFragmentBinding extends ViewDataBinding {

    public final View background;

    public final DisableButton helpButton;

    public final SlidingConstraintLayout slidingLayout;

    public final RecyclerView enrollList;

    public final ImageView headerHelpIcon;

    public final ImageView headerIcon;

    public final TextView headerTitle;

    protected PaymentViewModel paymentViewModel;

    /**
     * Holds NavDirections whatever its name suggests; EnrollFragmentBindingImpl passes it to the
     * view model's setNavController in handleClick case 2.
     */
    protected androidx.navigation.NavDirections navController;

    protected EnrollFragmentBinding(Object _bindingComponent, View _root, View background, DisableButton helpButton, SlidingConstraintLayout slidingLayout, RecyclerView enrollList, ImageView headerHelpIcon, ImageView headerIcon, TextView headerTitle) {
        super(_bindingComponent, _root, 1);

        this.background = background;
        this.helpButton = helpButton;
        this.slidingLayout = slidingLayout;
        this.enrollList = enrollList;
        this.headerHelpIcon = headerHelpIcon;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
    }
}
