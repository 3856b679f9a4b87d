/*
 * Declares the views of the help layout and the presenter variable that a concrete binding applies
 * to them. Callers get that binding through inflate and hand it a presenter with setData.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;

/**
 * Binding base for the help screen. The header icon acts as a back button, and the fragment
 * container holds the help content.
 */
public abstract class CoreFragmentHelpBinding extends ViewDataBinding {
  
    public final View background;
    public final SlidingConstraintLayout slidingLayout;
    public final FragmentContainerView fragmentContainer;
    public final ImageView headerIcon;
    public final TextView headerTitle;
    protected RegistrationContract.Presenter mData;

    protected CoreFragmentHelpBinding(Object _bindingComponent, View _root,
        View background, SlidingConstraintLayout slidingLayout,
        FragmentContainerView fragmentContainer, ImageView headerIcon, TextView headerTitle) {
        // The 0 tells ViewDataBinding that this binding registers no observable fields for change
        // callbacks.
        super(_bindingComponent, _root, 0);
        // The view fields are final, so they point at the inflated views for the whole life of the
        // binding.
        this.background = background;
        this.slidingLayout = slidingLayout;
        this.fragmentContainer = fragmentContainer;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
    }
  public abstract void setData(RegistrationContract.Presenter data);
    /**
     * Passing false for attachToParent means root only supplies layout parameters; the caller must
     * add binding.getRoot() to a parent itself.
     */
    public static CoreFragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates the core help layout with the default binding component.
        return ((CoreFragmentHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.core_fragment_help, root, false, DataBindingUtil.getDefaultComponent()));
    }
}
