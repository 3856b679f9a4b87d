/*
 * Declares the help screen's binding: the views of the layout that inflate() creates and one
 * InstadebitViewModel variable set through an abstract setter, whose use by the views is left to
 * the concrete subclass.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.instadebit.interactor.InstadebitViewModel;

@SuppressWarnings("unchecked")
public abstract class HelpBinding extends ViewDataBinding {
  public final DisableButton continueButton;

  public final ImageView closeIcon;

  public final TextView bodyText;

  public final TextView contactText;

  public final TextView footerText;

  public final View headerView;

  public final SlidingConstraintLayout rootLayout;

  public final TextView titleText;

  protected InstadebitViewModel mViewModel;

  protected HelpBinding(Object _bindingComponent, View _root, View headerView,
      DisableButton continueButton, SlidingConstraintLayout rootLayout, TextView bodyText,
      TextView contactText, ImageView closeIcon, TextView footerText, TextView titleText) {
    // 0 observable slots, so this binding observes no field by itself.
    super(_bindingComponent, _root, 0);
    this.headerView = headerView;
    this.continueButton = continueButton;
    this.rootLayout = rootLayout;
    this.bodyText = bodyText;
    this.contactText = contactText;
    this.closeIcon = closeIcon;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  /**
   * Builds the help layout without attaching it to root; root only supplies layout parameters, so
   * the caller adds the view.
   */
  public static HelpBinding inflate(LayoutInflater inflater, ViewGroup root) {
    return (HelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instadebit_fragment_help, root,
        false, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(InstadebitViewModel viewModel);
}
