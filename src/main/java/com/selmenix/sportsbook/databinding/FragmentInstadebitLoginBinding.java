/*
 * Declares the abstract data-binding base for the login screen: final references to the header
 * background, root sliding layout, back button, title, progress bar and web view, plus a protected
 * view model slot. Callers get the concrete binding through inflate, then call setViewModel so
 * that later back-button clicks can reach the model.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.instadebit.interactor.InstadebitViewModel;

public abstract class FragmentInstadebitLoginBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundHeader;

    @NonNull
    public final SlidingConstraintLayout backgroundMaster;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppWebView webview;

    /**
     * Written only by the concrete binding's setViewModel and read back through getViewModel; it
     * is null until a model is set.
     */
    protected InstadebitViewModel mViewModel;

    protected FragmentInstadebitLoginBinding(Object _bindingComponent, View _root, View backgroundHeader, SlidingConstraintLayout backgroundMaster, ImageView buttonBack, TextView headerTitle, ProgressBar progress, AppWebView webview) {
        // The 0 tells the base class that this binding observes no fields, so only setters and
        // invalidateAll can mark it dirty.
        super(_bindingComponent, _root, 0);
        this.backgroundHeader = backgroundHeader;
        this.backgroundMaster = backgroundMaster;
        this.buttonBack = buttonBack;
        this.headerTitle = headerTitle;
        this.progress = progress;
        this.webview = webview;
    }

    /**
     * The concrete binding stores the model in mViewModel, marks a dirty bit and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable InstadebitViewModel viewModel);

    @Nullable
    public final InstadebitViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentInstadebitLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root) {
        // Passes false for attach-to-parent, so root only supplies layout parameters and the
        // caller must add the returned root view itself.
        return (FragmentInstadebitLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.instadebit_fragment_login, root, false, DataBindingUtil.getDefaultComponent());
    }
}
