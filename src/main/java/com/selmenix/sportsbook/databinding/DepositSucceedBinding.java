/*
 * Declares the view references and bindable values for the deposit success layout: twenty view
 * fields, five text values and a PaymentViewModel. DepositSucceedBindingImpl fills the view fields
 * through the constructor and implements the abstract setters, which store a value and schedule a
 * rebind. Callers get an instance from inflate and then call the setters. The binding then writes
 * each text value into its matching value view.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class DepositSucceedBinding extends ViewDataBinding {
  public final TextView amountLabel;

  public final TextView amountValue;

  public final View backgroundHeader;

  public final DisableButton submitButton;

  public final SlidingConstraintLayout rootLayout;

  public final TextView description;

  public final TextView dateLabel;

  public final TextView dateValue;

  public final ImageView backButton;

  public final TextView headerTitle;

  public final ImageView icon;

  public final TextView title;

  public final Barrier titleBarrier;

  public final TextView detailLabel;

  public final TextView detailValue;

  public final TextView noteLabel;

  public final TextView noteValue;

  public final TextView statusLabel;

  public final TextView statusValue;

  public final ImageView vipLogo;

  /**
   * The bindable values are protected so the implementation's executeBindings and handleClick can
   * read them. Each stays null until its setter runs.
   */
  protected String amount;

  protected String date;

  protected String detail;

  protected String note;

  protected String status;

  /**
   * Read only when a click arrives, so while it is null the buttons do nothing.
   */
  protected PaymentViewModel viewModel;

  protected DepositSucceedBinding(Object _bindingComponent, View _root,
      TextView amountLabel, TextView amountValue, View backgroundHeader, DisableButton submitButton,
      SlidingConstraintLayout rootLayout, TextView description, TextView dateLabel,
      TextView dateValue, ImageView backButton, TextView headerTitle, ImageView icon,
      TextView title, Barrier titleBarrier, TextView detailLabel, TextView detailValue,
      TextView noteLabel, TextView noteValue, TextView statusLabel, TextView statusValue,
      ImageView vipLogo) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, so every update arrives
    // through the setters.
    super(_bindingComponent, _root, 0);
    this.amountLabel = amountLabel;
    this.amountValue = amountValue;
    this.backgroundHeader = backgroundHeader;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.description = description;
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.backButton = backButton;
    this.headerTitle = headerTitle;
    this.icon = icon;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.detailLabel = detailLabel;
    this.detailValue = detailValue;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.vipLogo = vipLogo;
  }

  /**
   * Each implemented setter stores the value, marks its dirty bit and requests a rebind. The views
   * change at the next executeBindings, not inside the call.
   */
  public abstract void setAmount(String amount);

  public abstract void setDate(String date);

  public abstract void setDetail(String detail);

  public abstract void setNote(String note);

  public abstract void setStatus(String status);

  public abstract void setViewModel(PaymentViewModel viewModel);

  public static DepositSucceedBinding inflate(LayoutInflater inflater,
      ViewGroup root) {
    // Uses the default binding component. Because attachToRoot is false, root only supplies layout
    // parameters, and the caller must add the returned view itself.
    return (DepositSucceedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_deposit_succeed, root,
        false, DataBindingUtil.getDefaultComponent());
  }
}
