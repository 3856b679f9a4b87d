/*
 * Holds the views of the support screen layout as public final fields, handed in by the
 * constructor, together with a SupportViewModel variable. The views are stored once and never
 * reassigned, while the view model can only enter through the abstract setPresenter, because
 * nothing in this class writes the presenter field.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.playplus.ui.support.SupportViewModel;

/**
 * Base for the support screen binding, which exposes its views as final fields and holds the
 * SupportViewModel as presenter.
 */
public abstract class PlayplusActivitySupportBinding extends ViewDataBinding
{
    public final DisableButton submitButton;
    public final SlidingConstraintLayout slidingLayout;
    public final VisibilityTextView emailButton;
    public final VisibilityTextView callButton;
    /**
     * The toolbar is an included layout, so it is exposed as its own WindowTitleBinding rather
     * than as a plain view.
     */
    public final WindowTitleBinding supportToolbar;
    public final VisibilityTextView titleText;
    public final VisibilityTextView messageText;
    public final ImageView logoImage;
    protected SupportViewModel presenter;
    
    protected PlayplusActivitySupportBinding(Object bindingComponent, View root, DisableButton submitButton, SlidingConstraintLayout slidingLayout, VisibilityTextView emailButton, VisibilityTextView callButton, WindowTitleBinding supportToolbar, VisibilityTextView titleText, VisibilityTextView messageText, ImageView logoImage) {
        // The 1 is the number of observed local fields; the subclass routes field 0 to
        // onChangePresenter.
        super(bindingComponent, root, 1);
        this.submitButton = submitButton;
        this.slidingLayout = slidingLayout;
        this.emailButton = emailButton;
        this.callButton = callButton;
        this.supportToolbar = supportToolbar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.logoImage = logoImage;
    }
    
    /**
     * Implementations are the only writers of presenter, which stays null until this is called.
     */
    public abstract void setPresenter(final SupportViewModel p0);
}
