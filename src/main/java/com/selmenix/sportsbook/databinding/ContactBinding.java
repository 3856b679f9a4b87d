/*
 * Holds the views of the contact screen (an OK button, a sliding container and four text views)
 * and inflates the contact layout into a binding through inflate.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;

public abstract class ContactBinding extends ViewDataBinding {
  
    public final DisableButton buttonOk;
    public final SlidingConstraintLayout slidingLayout;
    public final VisibilityTextView emailText;
    public final VisibilityTextView faqText;
    public final VisibilityTextView moreText;
    public final VisibilityTextView phoneText;

    protected ContactBinding(Object _bindingComponent, View _root,
  DisableButton buttonOk, SlidingConstraintLayout slidingLayout, VisibilityTextView emailText,
      VisibilityTextView faqText, VisibilityTextView moreText, VisibilityTextView phoneText) {
        // Zero observable-field slots, so this layout registers nothing to watch.
        super(_bindingComponent, _root, 0);
        this.buttonOk = buttonOk;
        this.slidingLayout = slidingLayout;
        this.emailText = emailText;
        this.faqText = faqText;
        this.moreText = moreText;
        this.phoneText = phoneText;
    }
    /**
     * Inflates with attachToRoot false, so root only supplies layout parameters and the caller
     * must add the returned binding's root view itself. The default binding component is used.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return ((ContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contact, root, false, DataBindingUtil.getDefaultComponent()));
    }
}
