/*
 * Declares the view references and three variables, account, selector and selection, for a payment
 * account list row; PaymentSelectorItemBinding implements the setters and the rebinding. The
 * subclass resolves the views and hands them to the constructor, and inflate creates the row from
 * its layout.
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
import com.selmenix.playplus.ui.payment.selector.AccountSelectorViewModel;
import com.selmenix.playplus.ui.payment.selector.SelectorViewModel;

public abstract class PlayplusListItemBinding extends ViewDataBinding {
  public final TextView accountNumberText;

  public final TextView balanceText;

  public final CheckedImageView checkedIcon;

  public final SlidingConstraintLayout container;

  public final TextView accountNameText;

  protected Account mAccount;

  protected AccountSelectorViewModel mSelector;

  protected SelectorViewModel mSelection;

  protected PlayplusListItemBinding(Object _bindingComponent, View _root,
      TextView balanceText, CheckedImageView checkedIcon,
      SlidingConstraintLayout container, TextView accountNumberText,
      TextView accountNameText) {
    // One observable slot is reserved; the subclass uses slot 0 for the selection.
    super(_bindingComponent, _root, 1);
    this.balanceText = balanceText;
    this.checkedIcon = checkedIcon;
    this.container = container;
    this.accountNumberText = accountNumberText;
    this.accountNameText = accountNameText;
  }

  public abstract void setAccount(Account Account);

  public abstract void setSelection(SelectorViewModel Selection);

  public static PlayplusListItemBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // Inflates the row layout without attaching it to root, using the default binding component,
    // and casts the result; root supplies only layout parameters.
    return (PlayplusListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playplus_list_item_entity, root, false, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setSelector(AccountSelectorViewModel selector);
}
