/*
 * Declares the typed view references and two bindable variables, a BirthYearViewModel and a title
 * string, for a layout that a concrete subclass fills in with setters and rebinding logic. The
 * constructor receives every view already resolved from the layout and keeps it in a final field,
 * so callers reach views through these fields instead of looking them up by id. The included
 * window title is held as its own nested binding.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.DisableButton;
import com.selmenix.pnm.ui.birthyear.BirthYearViewModel;

public abstract class BirthYearBaseBinding extends ViewDataBinding {
  public final TextView titleText;

  public final View divider;

  public final DisableButton continueButton;

  public final ImageView backIcon;

  public final ConstraintLayout headerLayout;

  public final TextView subtitleText;

  public final ImageView closeIcon;

  public final TextView errorText;

  public final ImageView helpIcon;

  public final WindowTitleBinding windowTitle;

  public final ImageView infoIcon;

  protected BirthYearViewModel mViewModel;

  protected String mTitle;

  protected BirthYearBaseBinding(Object _bindingComponent, View _root,
      TextView titleText, DisableButton continueButton, ImageView backIcon,
      ConstraintLayout headerLayout, TextView subtitleText, ImageView closeIcon,
      WindowTitleBinding windowTitle, View divider, ImageView infoIcon,
      TextView errorText, ImageView helpIcon) {
    // The 3 passed up is the number of observable slots the base class reserves for a subclass to
    // register change listeners in.
    super(_bindingComponent, _root, 3);
    this.titleText = titleText;
    this.continueButton = continueButton;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.windowTitle = windowTitle;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.errorText = errorText;
    this.helpIcon = helpIcon;
  }

  public abstract void setViewModel(BirthYearViewModel ViewModel);

  public abstract void setTitle(String Title);
}
