/*
 * Declares the radio button and divider of a selectable option row, along with its bound
 * drawables, Options and SelectableTextWidget. Subclasses implement the four setters.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.form.data.Options;
import com.selmenix.core.ui.form.widgets.SelectableTextWidget;

public abstract class RadioOptionBinding extends ViewDataBinding {
  
    public final RadioButton radioButton;
    public final View divider;
    /**
     * The checked and unchecked drawables are separate variables, each set through its own setter.
     */
    protected Drawable mCheckedDrawable;
    protected Options mOptions;
    protected Drawable mUncheckedDrawable;
    protected SelectableTextWidget mWidget;

    protected RadioOptionBinding(Object _bindingComponent, View _root, RadioButton radioButton,
        View divider) {
        // One observable-field slot is reserved for subclasses to register against.
        super(_bindingComponent, _root, 1);
        this.radioButton = radioButton;
        this.divider = divider;
    }
  public abstract void setCheckedDrawable(Drawable checkedDrawable);

  public abstract void setOptions(Options options);

  public abstract void setUncheckedDrawable(Drawable uncheckedDrawable);

  public abstract void setWidget(SelectableTextWidget widget);
}
