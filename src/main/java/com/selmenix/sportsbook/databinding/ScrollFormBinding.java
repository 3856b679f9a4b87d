/*
 * Declares the views of a scrolling form screen: a header with left and right icons and a title, a
 * content layout, a submit button, a progress bar and a scroll view. It also holds two bound
 * variables, a presenter as mData and a form view as mListener.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.registration.RegistrationContract;
import com.selmenix.core.ui.widget.DisableButton;

public abstract class ScrollFormBinding extends ViewDataBinding {
  
    public final View backgroundHeader;
    public final DisableButton submitButton;
    public final LinearLayout contentLayout;
    public final FrameLayout mainContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView headerTitle;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    /**
     * Both bound variables stay null until their setters run, so code reading them must handle
     * null.
     */
    protected RegistrationContract.Presenter mData;
    protected RegistrationContract.FormView mListener;

    protected ScrollFormBinding(Object _bindingComponent, View _root,
        View backgroundHeader, DisableButton submitButton, LinearLayout contentLayout,
        FrameLayout mainContainer, ImageView leftIcon, ImageView rightIcon, TextView headerTitle,
        ProgressBar progressBar, ScrollView scrollView) {
        // Two observable-field slots are reserved. ScrollFormBindingImpl uses slot 0 for the
        // content-view list and slot 1 for the loading flag.
        super(_bindingComponent, _root, 2);
        this.backgroundHeader = backgroundHeader;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.mainContainer = mainContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerTitle = headerTitle;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
  public abstract void setData(RegistrationContract.Presenter data);

  public abstract void setListener(RegistrationContract.FormView listener);
}
