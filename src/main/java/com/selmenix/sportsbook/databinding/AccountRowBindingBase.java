/*
 * Declares an account row's views (a checked icon, an icon, title and subtitle texts and the root
 * layout), the Account shown in the row and the PaymentViewModel that holds the selected account;
 * AccountRowBindingImpl supplies the binding logic.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

@SuppressWarnings("unchecked")
public abstract class AccountRowBindingBase extends ViewDataBinding {
  public final CheckedImageView checkedIcon;

  public final ImageView icon;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  protected Account mAccount;

  protected PaymentViewModel mAccountSelector;

  protected AccountRowBindingBase(Object _bindingComponent, View _root,
      CheckedImageView checkedIcon, ImageView icon, TextView titleText, TextView subtitleText,
      ConstraintLayout rootLayout) {
    // The 1 is the count of observable slots; the implementation uses slot 0 for the selector's
    // account holder.
    super(_bindingComponent, _root, 1);
    this.checkedIcon = checkedIcon;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
  }
}
