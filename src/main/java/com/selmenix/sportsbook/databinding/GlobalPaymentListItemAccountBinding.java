/*
 * Declares the views of an account row (three TextViews, a CheckedImageView and a
 * SlidingConstraintLayout) together with the account and view-model variables, and leaves both
 * setters abstract. The protected fields hold the variables for a concrete subclass to read when
 * it binds. The static inflate() returns the binding the data binding library builds for
 * global_payment_list_item_account_entity, cast to this type.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.Account;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

/**
 * Abstract binding for one account row in the account list. The concrete binding is
 * AccountEntityItemBindingImpl.
 */
public abstract class GlobalPaymentListItemAccountBinding extends ViewDataBinding {

  public final TextView title;

  public final CheckedImageView checkedIcon;

  public final SlidingConstraintLayout container;

  public final TextView subtitle;

  public final TextView description;

  protected Account account;

  protected PaymentViewModel viewModel;

  protected GlobalPaymentListItemAccountBinding(Object _bindingComponent, View _root
      , TextView title
      , CheckedImageView checkedIcon
      , SlidingConstraintLayout container
      , TextView subtitle
      , TextView description
  ) {
    // The final argument 1 is the count of observed local fields: only the view model's account
    // data, at slot 0.
    super(_bindingComponent, _root, 1);
    // The views arrive already mapped from the inflated layout and are stored unchanged. Because
    // the fields are final, a binding keeps the same views for its whole lifetime.
    this.title = title;
    this.checkedIcon = checkedIcon;
    this.container = container;
    this.subtitle = subtitle;
    this.description = description;
  }

  public abstract void setAccount(Account account);

  public abstract void setViewModel(PaymentViewModel viewModel);

  /**
   * Inflates global_payment_list_item_account_entity through the default binding component. The
   * caller attaches the row to its parent.
   */
  public static GlobalPaymentListItemAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
    // Passing false for attachToParent means root only supplies layout parameters. The cast throws
    // if that layout's binding is not a subclass of this type.
    return (GlobalPaymentListItemAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_list_item_account_entity, root, false, DataBindingUtil.getDefaultComponent());
  }
}
