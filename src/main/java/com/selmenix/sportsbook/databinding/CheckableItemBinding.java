/*
 * Holds the views of a check-box row (check box, container, icon, label) and the variables that
 * drive them: a BooleanFormWidget, two icon drawables and a checked flag. Subclasses implement the
 * three setters, each of which records one variable for the next binding pass.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final LinearLayout itemContainer;

    public final ImageView icon;

    public final TextView label;

    protected com.selmenix.core.ui.form.widgets.BooleanFormWidget formWidget;

    protected Drawable activeIcon;

    protected Drawable inactiveIcon;

    protected Boolean mCheckedState;

    protected CheckableItemBinding(Object _bindingComponent, View _root, CheckBox checkBox, LinearLayout itemContainer, ImageView icon, TextView label) {
        // The count 2 reserves the observable slots that CheckableItemBindingImpl uses for the
        // widget's title and value.
        super(_bindingComponent, _root, 2);

        this.checkBox = checkBox;
        this.itemContainer = itemContainer;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setFormWidget(com.selmenix.core.ui.form.widgets.BooleanFormWidget formWidget);

    public abstract void setChecked(Boolean isChecked);
}
