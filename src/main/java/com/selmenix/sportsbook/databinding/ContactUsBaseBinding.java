/*
 * Declares the view references and the SupportViewModel variable for a contact layout, and leaves
 * variable setting and rebinding to a concrete subclass. Views arrive already resolved through the
 * constructor and are kept in final fields, and the included window title is kept as a nested
 * binding.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.core.ui.widget.VisibilityTextView;
import com.selmenix.pnm.ui.support.SupportViewModel;

public abstract class ContactUsBaseBinding extends ViewDataBinding {
  public final ImageView playplusLogo;

  public final VisibilityTextView callText;

  public final DisableButton supportButton;

  public final VisibilityTextView faqText;

  public final VisibilityTextView mailText;

  public final VisibilityTextView moreText;

  public final SlidingConstraintLayout slidingLayout;

  public final WindowTitleBinding windowTitle;

  protected SupportViewModel mViewModel;

  protected ContactUsBaseBinding(Object _bindingComponent, View _root,
      DisableButton supportButton, SlidingConstraintLayout slidingLayout,
      VisibilityTextView mailText, VisibilityTextView faqText, WindowTitleBinding windowTitle,
      VisibilityTextView moreText, VisibilityTextView callText, ImageView playplusLogo) {
    // One observable slot is reserved, which ContactUsBinding routes to its view-model change
    // handler as local field 0.
    super(_bindingComponent, _root, 1);
    this.supportButton = supportButton;
    this.slidingLayout = slidingLayout;
    this.mailText = mailText;
    this.faqText = faqText;
    this.windowTitle = windowTitle;
    this.moreText = moreText;
    this.callText = callText;
    this.playplusLogo = playplusLogo;
  }

  public abstract void setViewModel(SupportViewModel ViewModel);
}
