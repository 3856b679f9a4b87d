/*
 * Declares the view references and bindable values for the payment intro layout: eleven views, a
 * PaymentViewModel and a NavDirections value. IntroFragmentBindingImpl supplies the views through
 * the constructor and implements both setters, which store the value and schedule a rebind.
 * Instances come from inflate.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class IntroFragmentBinding extends ViewDataBinding {
  public final View backgroundHeader;

  public final DisableButton primaryButton;

  public final SlidingConstraintLayout rootLayout;

  public final ImageView closeButton;

  public final ImageView skipButton;

  public final TextView headerTitle;

  public final FrameLayout contentContainer;

  public final ProgressBar loadingProgress;

  public final TextView footerText;

  public final TextView footerLink;

  public final ImageView logo;

  protected PaymentViewModel viewModel;

  /**
   * Holds a NavDirections value, which is handed to the view model's setNavController when the
   * skip button is clicked.
   */
  protected androidx.navigation.NavDirections navController;

  protected IntroFragmentBinding(Object _bindingComponent, View _root,
      View backgroundHeader, DisableButton primaryButton, SlidingConstraintLayout rootLayout,
      ImageView closeButton, ImageView skipButton, TextView headerTitle,
      FrameLayout contentContainer, ProgressBar loadingProgress, TextView footerText,
      TextView footerLink, ImageView logo) {
    // One local observable field is declared; the implementation registers the view model's busy
    // flag in it.
    super(_bindingComponent, _root, 1);
    this.backgroundHeader = backgroundHeader;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.skipButton = skipButton;
    this.headerTitle = headerTitle;
    this.contentContainer = contentContainer;
    this.loadingProgress = loadingProgress;
    this.footerText = footerText;
    this.footerLink = footerLink;
    this.logo = logo;
  }

  public abstract void setViewModel(PaymentViewModel viewModel);

  public abstract void setNavController(androidx.navigation.NavDirections navController);

  public static IntroFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
    // Because attachToRoot is false, the caller must add the returned view to root itself.
    return (IntroFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_intro, root,
        false, DataBindingUtil.getDefaultComponent());
  }
}
