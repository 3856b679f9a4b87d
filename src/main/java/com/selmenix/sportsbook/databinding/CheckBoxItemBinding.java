/*
 * Declares the view fields and bound variables for a checkbox row with an icon, title and
 * subtitle. Subclasses supply the setters that store a checked state, a checked drawable and a
 * SubtitledBooleanWidget.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.form.widgets.SubtitledBooleanWidget;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  
    public final CheckBox checkBox;
    public final ConstraintLayout rowLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    /**
     * mChecked is a boxed Boolean, so besides true and false it can also be null.
     */
    protected Boolean mChecked;
    protected Drawable mCheckedDrawable;
    protected Drawable mUncheckedDrawable;
    protected SubtitledBooleanWidget mWidget;

    protected CheckBoxItemBinding(Object _bindingComponent, View _root, CheckBox checkBox,
        ConstraintLayout rowLayout, ImageView icon, TextView title, TextView subtitle) {
        // The 3 passed to ViewDataBinding is the number of observable-field slots a subclass may
        // register.
        super(_bindingComponent, _root, 3);
        this.checkBox = checkBox;
        this.rowLayout = rowLayout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
  public abstract void setChecked(Boolean checked);

  public abstract void setCheckedDrawable(Drawable checkedDrawable);

  public abstract void setWidget(SubtitledBooleanWidget widget);
}
