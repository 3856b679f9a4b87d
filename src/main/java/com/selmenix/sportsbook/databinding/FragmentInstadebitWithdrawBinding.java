/*
 * Declares the abstract data-binding base for the withdraw screen: twenty public final view
 * references, eight protected variables and an inflate factory. The variables are written through
 * abstract setters that the concrete binding implements. That binding compares each amount
 * variable with the view model's total to decide which quick-select label appears selected.
 * Callers inflate it, then hand in the view model and the amounts through the setters.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.instadebit.interactor.InstadebitViewModel;

import java.math.BigDecimal;

/**
 * Base for the withdraw screen. The 1 passed to super reserves one observed-field slot, which the
 * Impl uses for viewModel.getTotalAmount().
 */
public abstract class FragmentInstadebitWithdrawBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundHeader;

    @NonNull
    public final View backgroundWithdrawAmount;

    /**
     * The concrete binding sends this button's clicks to the view model's fetchInstadebitData.
     */
    @NonNull
    public final DisableButton buttonConfirm;

    /**
     * Receives the layout root, slot 0 in the concrete binding.
     */
    @NonNull
    public final SlidingConstraintLayout buttonContinue;

    /**
     * Its click calls the view model's goBack in the concrete binding.
     */
    @NonNull
    public final ImageView buttonSelectMethod;

    /**
     * Its click calls the view model's navigate with the current mNavController.
     */
    @NonNull
    public final ImageView buttonSettings;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ImageView imageInstadebit;

    /**
     * Two-way bound to the view model's total amount through BindingAdapters: model changes set
     * its text, and edits are written back.
     */
    @NonNull
    public final EditText inputAmount;

    /**
     * The six quick-select labels are named after the amount their click sends to the view model;
     * the variable each one compares against for its selected state is chosen in the concrete
     * binding.
     */
    @NonNull
    public final TextView quickSelect100;

    @NonNull
    public final TextView quickSelect10;

    @NonNull
    public final TextView quickSelect200;

    @NonNull
    public final TextView quickSelect25;

    @NonNull
    public final TextView quickSelect500;

    @NonNull
    public final TextView quickSelect50;

    @NonNull
    public final TextView textMaximumLimitTitle;

    @NonNull
    public final TextView textQuickSelectTitle;

    @NonNull
    public final TextView textTerms;

    @NonNull
    public final TextView textWithdrawAmount;

    @NonNull
    public final TextView textWithdrawAmountTitle;

    /**
     * Compared with the total to decide whether quickSelect10 is selected.
     */
    protected BigDecimal mBalance;
    protected InstadebitViewModel mViewModel;
    /**
     * Typed as NavDirections rather than a controller; it is passed unchanged to the view model's
     * navigate when the settings button is clicked, and is never used for view updates.
     */
    protected androidx.navigation.NavDirections mNavController;
    /**
     * Compared with the total to decide whether quickSelect100 is selected.
     */
    protected BigDecimal mQuickSelectAmountA;
    /**
     * Compared with the total to decide whether quickSelect500 is selected.
     */
    protected BigDecimal mQuickSelectAmountC;
    /**
     * Compared with the total to decide whether quickSelect200 is selected.
     */
    protected BigDecimal mQuickSelectAmountB;
    /**
     * Compared with the total to decide whether quickSelect25 is selected.
     */
    protected BigDecimal mMinimumLimit;
    /**
     * Compared with the total to decide whether quickSelect50 is selected.
     */
    protected BigDecimal mWithdrawAmount;

    protected FragmentInstadebitWithdrawBinding(Object _bindingComponent, View _root, View backgroundHeader, View backgroundWithdrawAmount, DisableButton buttonConfirm, SlidingConstraintLayout buttonContinue, ImageView buttonSelectMethod, ImageView buttonSettings, TextView headerTitle, ImageView imageInstadebit, EditText inputAmount, TextView quickSelect100, TextView quickSelect10, TextView quickSelect200, TextView quickSelect25, TextView quickSelect500, TextView quickSelect50, TextView textMaximumLimitTitle, TextView textQuickSelectTitle, TextView textTerms, TextView textWithdrawAmount, TextView textWithdrawAmountTitle) {
        super(_bindingComponent, _root, 1);
        this.backgroundHeader = backgroundHeader;
        this.backgroundWithdrawAmount = backgroundWithdrawAmount;
        this.buttonConfirm = buttonConfirm;
        this.buttonContinue = buttonContinue;
        this.buttonSelectMethod = buttonSelectMethod;
        this.buttonSettings = buttonSettings;
        this.headerTitle = headerTitle;
        this.imageInstadebit = imageInstadebit;
        this.inputAmount = inputAmount;
        this.quickSelect100 = quickSelect100;
        this.quickSelect10 = quickSelect10;
        this.quickSelect200 = quickSelect200;
        this.quickSelect25 = quickSelect25;
        this.quickSelect500 = quickSelect500;
        this.quickSelect50 = quickSelect50;
        this.textMaximumLimitTitle = textMaximumLimitTitle;
        this.textQuickSelectTitle = textQuickSelectTitle;
        this.textTerms = textTerms;
        this.textWithdrawAmount = textWithdrawAmount;
        this.textWithdrawAmountTitle = textWithdrawAmountTitle;
    }

    /**
     * Each setter stores its value, marks its own dirty bit and schedules a rebind; a null amount
     * makes its comparison false, so the matching label shows as unselected.
     */
    public abstract void setBalance(@Nullable BigDecimal balance);
    public abstract void setViewModel(@Nullable InstadebitViewModel viewModel);
    public abstract void setNavController(@Nullable androidx.navigation.NavDirections navController);
    public abstract void setQuickSelectAmountA(@Nullable BigDecimal quickSelectAmountA);
    public abstract void setQuickSelectAmountC(@Nullable BigDecimal quickSelectAmountC);
    public abstract void setQuickSelectAmountB(@Nullable BigDecimal quickSelectAmountB);
    public abstract void setMinimumLimit(@Nullable BigDecimal minimumLimit);
    public abstract void setWithdrawAmount(@Nullable BigDecimal withdrawAmount);

    /**
     * Unlike the login base, this factory carries no nullness annotations; it passes false for
     * attach-to-parent, so the caller adds the returned root view.
     */
    public static FragmentInstadebitWithdrawBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root) {
        return (FragmentInstadebitWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instadebit_fragment_withdraw, root,
                false, DataBindingUtil.getDefaultComponent());
    }
}
