/*
 * Declares the views and bound values of a text-entry field with a title, a clear button, a
 * counter and a helper icon. The concrete subclass fills the view fields from its layout. It
 * implements each setter to store the value, set that value's dirty bit and request a rebind, and
 * executeBindings later reads the stored values together.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.form.widgets.CounterTextWidget;

public abstract class BaseTextFieldBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView clearButton;

  public final EditText editText;

  public final View divider;

  public final TextView counterView;

  public final ImageView helperIcon;

  public final TextView titleView;

  protected CounterTextWidget mViewModel;

  protected Drawable mStartIcon;

  protected Drawable mEndIcon;

  /**
   * The subclass reads a null value here as false, because it passes this through safeUnbox.
   */
  protected Boolean mCounterEnabled;

  protected Drawable mErrorIcon;

  protected BaseTextFieldBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, ImageView clearButton, EditText editText, View divider,
      TextView counterView, ImageView helperIcon, TextView titleView) {
    // 2 is the count of observable fields the subclass registers: the widget's title in slot 0 and
    // its value in slot 1.
    super(_bindingComponent, _root, 2);
    this.container = container;
    this.clearButton = clearButton;
    this.editText = editText;
    this.divider = divider;
    this.counterView = counterView;
    this.helperIcon = helperIcon;
    this.titleView = titleView;
  }
  public abstract void setViewModel(CounterTextWidget ViewModel);

  public abstract void setStartIcon(Drawable StartIcon);

  public abstract void setEndIcon(Drawable EndIcon);

  public abstract void setCounterEnabled(Boolean CounterEnabled);

  public abstract void setErrorIcon(Drawable ErrorIcon);
}
