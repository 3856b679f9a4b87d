/*
 * Declares the views of the success layout, including the action button and description text, and
 * the presenter variable that a concrete binding applies to them. Callers obtain that binding
 * through inflate and pass a presenter to setData.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;

/**
 * Binding base for the success screen. Both the button and the header icon navigate back.
 */
public abstract class CoreFragmentSuccessBinding extends ViewDataBinding {
  
    public final View background;
    public final DisableButton button;
    public final SlidingConstraintLayout slidingLayout;
    public final TextView descriptionText;
    public final ImageView headerIcon;
    public final TextView headerTitle;
    protected RegistrationContract.Presenter mData;

    protected CoreFragmentSuccessBinding(Object _bindingComponent, View _root,
        View background, DisableButton button, SlidingConstraintLayout slidingLayout,
        TextView descriptionText, ImageView headerIcon, TextView headerTitle) {
        // The 0 tells ViewDataBinding that no observable fields are registered for change
        // callbacks here.
        super(_bindingComponent, _root, 0);
        // The view fields are final, so they keep pointing at the inflated views for as long as
        // the binding lives.
        this.background = background;
        this.button = button;
        this.slidingLayout = slidingLayout;
        this.descriptionText = descriptionText;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
    }
  public abstract void setData(RegistrationContract.Presenter data);
    /**
     * Passing false for attachToParent means root only supplies layout parameters, and the caller
     * adds binding.getRoot() to a parent itself.
     */
    public static CoreFragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates the core success layout with the default binding component.
        return ((CoreFragmentSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_success, root, false, DataBindingUtil.getDefaultComponent()));
    }
}
