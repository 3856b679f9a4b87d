/*
 * Declares the views of a bank row (checkedIcon, container, nameText, detailText) together with
 * the bank-account and view-model variables. The setters are abstract, so a subclass stores and
 * binds them. inflate() builds the binding for global_payment_list_item_bank_entity and casts it
 * to this type.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.CheckedImageView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.database.entity.BankAccount;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

/**
 * Abstract binding for one bank row. The concrete binding is BankEntityItemBindingImpl.
 */
public abstract class GlobalPaymentListItemBankBinding extends ViewDataBinding {

  public final CheckedImageView checkedIcon;

  public final SlidingConstraintLayout container;

  public final TextView nameText;

  public final TextView detailText;

  protected BankAccount bankEntity;

  protected PaymentViewModel viewModel;

  protected GlobalPaymentListItemBankBinding(Object _bindingComponent, View _root
      , CheckedImageView checkedIcon
      , SlidingConstraintLayout container
      , TextView nameText
      , TextView detailText
  ) {
    // One observed local field: the view model's bank data at slot 0.
    super(_bindingComponent, _root, 1);
    // Stores the already-mapped views. Being final, they stay the same for the binding's lifetime.
    this.checkedIcon = checkedIcon;
    this.container = container;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public abstract void setBankEntity(BankAccount bankEntity);

  public abstract void setViewModel(PaymentViewModel viewModel);

  /**
   * Inflates global_payment_list_item_bank_entity through the default binding component. The
   * caller attaches it to its parent.
   */
  public static GlobalPaymentListItemBankBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
    // Passing false for attachToParent means root only supplies layout parameters. The cast throws
    // if that layout's binding is not a subclass of this type.
    return (GlobalPaymentListItemBankBinding)ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_list_item_bank_entity, root, false, DataBindingUtil.getDefaultComponent());
  }
}
