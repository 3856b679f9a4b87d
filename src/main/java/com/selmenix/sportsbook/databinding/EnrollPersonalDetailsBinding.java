/*
 * Declares the binding for the enrollment personal details screen: it exposes a text view, a
 * status icon, a logo icon, the root layout and an included window title binding, and declares
 * setters for the form state and the EnrollViewModel that a concrete subclass binds.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollPersonalDetailsBinding extends ViewDataBinding {

    protected EnrollFormObservables enrollState;

    protected EnrollViewModel enrollHandler;

    public final TextView primaryText;

    public final ImageView statusIcon;

    public final WindowTitleBinding titleBinding;

    public final ImageView logoIcon;

    public final LinearLayout rootLayout;

    protected EnrollPersonalDetailsBinding(Object _bindingComponent, View _root,
            LinearLayout rootLayout, TextView primaryText, ImageView statusIcon, WindowTitleBinding titleBinding, ImageView logoIcon) {
        // Reserves two observable slots for the subclass's change tracking.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.statusIcon = statusIcon;
        this.titleBinding = titleBinding;
        this.logoIcon = logoIcon;
    }

    /**
     * Inflates the personal details layout without attaching it, so the caller adds the view to
     * container itself.
     */
    public static EnrollPersonalDetailsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return (EnrollPersonalDetailsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.playplus_fragment_enroll_personal_details, container,
                false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setEnrollState(EnrollFormObservables enrollState);

    public abstract void setEnrollHandler(EnrollViewModel enrollHandler);

}
