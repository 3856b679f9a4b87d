/*
 * Declares the view references and bindable values for the payment sign-up layout: nine views, a
 * PaymentViewModel, a SignUpFragment and a NavDirections value. The constructor only stores the
 * views it receives. The three setters are abstract, so a subclass decides how the values reach
 * the views. inflate builds an instance from global_payment_fragment_sign_up.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;
import com.selmenix.globalPayment.ui.intro.signup.SignUpFragment;

public abstract class SignUpFragmentBinding extends ViewDataBinding {
  public final View backgroundView;

  public final ProgressBar loadingProgress;

  public final DisableButton submitButton;

  public final SlidingConstraintLayout rootLayout;

  public final ImageView backButton;

  public final ImageView closeButton;

  public final TextView titleText;

  public final ImageView logo;

  public final TextView signInText;

  protected PaymentViewModel viewModel;

  /**
   * Null until setFragment runs.
   */
  protected SignUpFragment fragment;

  /**
   * Holds a NavDirections value and is null until setNavController runs.
   */
  protected androidx.navigation.NavDirections navController;

  protected SignUpFragmentBinding(Object _bindingComponent, View _root,
      View backgroundView, ProgressBar loadingProgress, DisableButton submitButton,
      SlidingConstraintLayout rootLayout, ImageView backButton, ImageView closeButton,
      TextView titleText, ImageView logo, TextView signInText) {
    // Two local observable fields are declared, so a subclass can register up to two observables,
    // using ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.backgroundView = backgroundView;
    this.loadingProgress = loadingProgress;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.logo = logo;
    this.signInText = signInText;
  }

  /**
   * Only the abstract setter signatures are declared here; how each value is stored and bound is
   * left to the subclass.
   */
  public abstract void setViewModel(PaymentViewModel viewModel);

  public abstract void setFragment(SignUpFragment fragment);

  public abstract void setNavController(androidx.navigation.NavDirections navController);

  public static SignUpFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
    // Uses the default binding component. Because attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned view itself.
    return (SignUpFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_sign_up, root,
        false, DataBindingUtil.getDefaultComponent());
  }
}
