/*
 * Declares the binding for the enrollment intro screen: it exposes the continue button, back icon,
 * heading, description, icon, root layout and an included window title binding, and declares
 * setters for the form state, the EnrollViewModel and the NavDirections value that
 * EnrollIntroBindingImpl passes to navigateTo when the continue button is clicked.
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

import java.util.List;

public abstract class EnrollIntroBinding extends ViewDataBinding {

    protected EnrollFormObservables enrollState;

    protected EnrollViewModel enrollHandler;

    public final TextView continueButton;

    public final ImageView backIcon;

    /**
     * Held as NavDirections despite its name; the subclass hands it to the handler's navigateTo on
     * a continue click.
     */
    protected androidx.navigation.NavDirections navController;

    public final WindowTitleBinding titleBinding;

    public final TextView descriptionText;

    public final TextView headingText;

    public final ImageView playPlusIcon;

    /**
     * Views that the subclass hands to BindingAdapters.bindChildViews for its section layout.
     */
    protected List<View> viewList;

    public final LinearLayout rootLayout;

    protected EnrollIntroBinding(Object _bindingComponent, View _root,
            LinearLayout rootLayout, TextView continueButton, ImageView backIcon,
            WindowTitleBinding titleBinding, TextView descriptionText, TextView headingText, ImageView playPlusIcon) {
        // Two observable slots are reserved for the subclass's change tracking.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.backIcon = backIcon;
        this.titleBinding = titleBinding;
        this.descriptionText = descriptionText;
        this.headingText = headingText;
        this.playPlusIcon = playPlusIcon;
    }

    /**
     * Inflates the intro layout unattached, so the caller adds the view itself.
     */
    public static EnrollIntroBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return (EnrollIntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playplus_fragment_enroll_intro, container,
                false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setNavController(androidx.navigation.NavDirections navController);

    public abstract void setEnrollState(EnrollFormObservables enrollState);

    public abstract void setEnrollHandler(EnrollViewModel enrollHandler);

}
