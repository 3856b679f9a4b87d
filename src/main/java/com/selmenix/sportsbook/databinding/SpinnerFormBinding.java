/*
 * Holds the views of a spinner form row (root, icon, a focusable EditText, a divider, the Spinner
 * and its label) and the variables a subclass binds: a SpinnerWidget, an icon drawable, an
 * inactive icon and a checked flag. Three observable slots are reserved for the widget's options,
 * value and title, which SpinnerFormBindingImpl registers.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final EditText inputField;

    public final View divider;

    public final Spinner spinner;

    public final TextView label;

    protected com.selmenix.core.ui.form.widgets.SpinnerWidget formWidget;

    protected Drawable iconDrawable;

    protected Drawable inactiveIcon;

    protected Boolean mCheckedState;

    protected SpinnerFormBinding(Object _bindingComponent, View _root, ConstraintLayout root, ImageView icon, EditText inputField, View divider, Spinner spinner, TextView label) {
        super(_bindingComponent, _root, 3);

        this.root = root;
        this.icon = icon;
        this.inputField = inputField;
        this.divider = divider;
        this.spinner = spinner;
        this.label = label;
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setFormWidget(com.selmenix.core.ui.form.widgets.SpinnerWidget formWidget);

    /**
     * SpinnerFormBindingImpl shows this drawable on the icon while the checked flag is true.
     */
    public abstract void setInactiveIcon(Drawable drawable);

    public abstract void setChecked(Boolean isChecked);
}
