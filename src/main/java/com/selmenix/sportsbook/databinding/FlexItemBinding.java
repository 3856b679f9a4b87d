/*
 * Holds the views of a selectable row with a FlexboxLayout for tags, together with a
 * SelectionWidget, two icon drawables and a checked flag that a subclass binds into them. The base
 * constructor reserves two observable slots. Subclasses implement the three setters, which supply
 * the widget, one icon drawable and the checked state.
 */
package com.selmenix.sportsbook.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexItemBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final FlexboxLayout tagsLayout;

    public final TextView label;

    protected com.selmenix.core.ui.form.widgets.SelectionWidget formWidget;

    protected Drawable activeIcon;

    protected Drawable inactiveIcon;

    protected Boolean mCheckedState;

    protected FlexItemBinding(Object _bindingComponent, View _root, ConstraintLayout root, ImageView icon, FlexboxLayout tagsLayout, TextView label) {
        super(_bindingComponent, _root, 2);

        this.root = root;
        this.icon = icon;
        this.tagsLayout = tagsLayout;
        this.label = label;
    }

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setFormWidget(com.selmenix.core.ui.form.widgets.SelectionWidget formWidget);

    public abstract void setChecked(Boolean isChecked);
}
