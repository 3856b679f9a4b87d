/*
 * Declares the row views and view-model slot for a row with an icon, a title and a subtitle. A
 * subclass supplies the views and implements setViewModel.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.form.widgets.IconSubtitleWidget;

public abstract class BaseIconTextBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  protected IconSubtitleWidget mViewModel;

  protected BaseIconTextBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView icon, TextView titleView, TextView subtitleView) {
    // The 3 is the count of observable fields the subclass registers: title, subtitle and icon, in
    // slots 0 to 2.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  public abstract void setViewModel(IconSubtitleWidget ViewModel);
}
