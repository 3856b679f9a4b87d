/*
 * Declares the deposit screen's binding: the views of the layout that inflate() creates, six
 * BigDecimal amounts, an InstadebitViewModel, the NavDirections used when closing, and an abstract
 * setter for each of these variables. DepositBindingImpl implements the setters by marking dirty
 * bits, then refreshes only the views that depend on them in its next bind pass.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.instadebit.interactor.InstadebitViewModel;

import java.math.BigDecimal;

@SuppressWarnings("unchecked")
public abstract class DepositBinding extends ViewDataBinding {
  /**
   * Each of the six amounts is compared in DepositBindingImpl with the view model's current total
   * to decide one preset text's highlight; setting one refreshes only that text.
   */
  protected BigDecimal mDepositAmount;

  protected BigDecimal mMinimumAmount;

  protected BigDecimal mMaximumAmount;

  protected BigDecimal mQuickSelectAmount;

  protected BigDecimal mFeeAmount;

  protected BigDecimal mLimitAmount;

  /**
   * Source of the observed total-amount holder and loading flag, and the receiver of every tap the
   * implementation handles.
   */
  protected InstadebitViewModel mViewModel;

  /**
   * Only passed to the view model's navigate() when the close icon is tapped; setting it refreshes
   * no view.
   */
  protected androidx.navigation.NavDirections mNavController;

  /**
   * Of these views, amountBackground, headerBackground, titleText, instadebitIcon,
   * depositAmountText, the three labels and termsText receive no data or listeners from the
   * binding.
   */
  public final View amountBackground;

  public final View headerBackground;

  public final ProgressBar progressBar;

  public final DisableButton submitButton;

  public final SlidingConstraintLayout rootLayout;

  public final ImageView helpIcon;

  public final ImageView closeIcon;

  public final TextView titleText;

  public final ImageView instadebitIcon;

  public final EditText amountInput;

  public final TextView preset100Text;

  public final TextView preset10Text;

  public final TextView preset200Text;

  public final TextView preset25Text;

  public final TextView preset500Text;

  public final TextView preset50Text;

  public final TextView depositAmountText;

  public final TextView depositLabel;

  public final TextView maximumLabel;

  public final TextView quickSelectLabel;

  public final TextView termsText;

  protected DepositBinding(Object _bindingComponent, View _root, View amountBackground,
      View headerBackground, ProgressBar progressBar, DisableButton submitButton,
      SlidingConstraintLayout rootLayout, ImageView helpIcon, ImageView closeIcon,
      TextView titleText, ImageView instadebitIcon, EditText amountInput, TextView preset100Text,
      TextView preset10Text, TextView preset200Text, TextView preset25Text,
      TextView preset500Text, TextView preset50Text, TextView depositAmountText,
      TextView depositLabel, TextView maximumLabel, TextView quickSelectLabel,
      TextView termsText) {
    // 2 is the count of observable slots: slot 0 for the amount holder and slot 1 for the loading
    // flag.
    super(_bindingComponent, _root, 2);
    this.amountBackground = amountBackground;
    this.headerBackground = headerBackground;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.helpIcon = helpIcon;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.instadebitIcon = instadebitIcon;
    this.amountInput = amountInput;
    this.preset100Text = preset100Text;
    this.preset10Text = preset10Text;
    this.preset200Text = preset200Text;
    this.preset25Text = preset25Text;
    this.preset500Text = preset500Text;
    this.preset50Text = preset50Text;
    this.depositAmountText = depositAmountText;
    this.depositLabel = depositLabel;
    this.maximumLabel = maximumLabel;
    this.quickSelectLabel = quickSelectLabel;
    this.termsText = termsText;
  }

  /**
   * Builds the layout without attaching it to root, which only supplies layout parameters, so the
   * caller adds the view itself.
   */
  public static DepositBinding inflate(LayoutInflater inflater, ViewGroup root) {
    return (DepositBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instadebit_fragment_deposit, root,
        false, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setNavController(androidx.navigation.NavDirections navController);

  public abstract void setViewModel(InstadebitViewModel viewModel);

  public abstract void setDepositAmount(BigDecimal depositAmount);

  public abstract void setMinimumAmount(BigDecimal minimumAmount);

  public abstract void setMaximumAmount(BigDecimal maximumAmount);

  public abstract void setQuickSelectAmount(BigDecimal quickSelectAmount);

  public abstract void setFeeAmount(BigDecimal feeAmount);

  public abstract void setLimitAmount(BigDecimal limitAmount);
}
