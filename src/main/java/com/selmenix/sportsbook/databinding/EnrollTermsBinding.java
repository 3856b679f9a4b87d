/*
 * Declares the binding for the enrollment terms screen, holding the accept button, status icon,
 * title and message text, an included window title binding and a web view inside a frame. Its
 * setters cover the form state, the EnrollViewModel, the accept and retry click listeners and
 * three Boolean flags. EnrollTermsBindingImpl combines these flags to choose the button's text,
 * click listener and enabled state.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.playplus.ui.enroll.EnrollFormObservables;
import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollTermsBinding extends ViewDataBinding {

    public final TextView acceptButton;

    /**
     * Attached to the accept button while not enrolling; retryListener replaces it while
     * enrolling.
     */
    protected View.OnClickListener acceptListener;

    /**
     * Like enrolling and termsRead, this Boolean may be null, which the implementation unboxes as
     * false.
     */
    protected Boolean termsAccepted;

    protected View.OnClickListener retryListener;

    protected EnrollFormObservables enrollState;

    protected EnrollViewModel enrollHandler;

    public final ImageView statusIcon;

    public final WindowTitleBinding titleBinding;

    public final TextView termsMessage;

    public final TextView termsTitle;

    /**
     * Loaded with the form state's terms URL; the implementation keeps a second web view for the
     * alternate URL.
     */
    public final AppWebView termsWebView;

    protected Boolean enrolling;

    protected Boolean termsRead;

    public final FrameLayout webviewParent;

    public final ConstraintLayout rootLayout;

    protected EnrollTermsBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout, TextView acceptButton, ImageView statusIcon, WindowTitleBinding titleBinding, TextView termsMessage, TextView termsTitle, AppWebView termsWebView, FrameLayout webviewParent) {
        // Two observable slots are reserved; the implementation registers the form state in slot
        // 0.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
        this.acceptButton = acceptButton;
        this.statusIcon = statusIcon;
        this.titleBinding = titleBinding;
        this.termsMessage = termsMessage;
        this.termsTitle = termsTitle;
        this.termsWebView = termsWebView;
        this.webviewParent = webviewParent;
    }

    /**
     * Inflates the terms layout unattached, so the caller adds it.
     */
    public static EnrollTermsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return (EnrollTermsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.playplus_fragment_enroll_terms, container,
                false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setAcceptListener(View.OnClickListener acceptListener);

    public abstract void setTermsAccepted(Boolean termsAccepted);

    public abstract void setRetryListener(View.OnClickListener retryListener);

    public abstract void setEnrollState(EnrollFormObservables enrollState);

    public abstract void setEnrollHandler(EnrollViewModel enrollHandler);

    public abstract void setEnrolling(Boolean enrolling);

    public abstract void setTermsRead(Boolean termsRead);

}
