package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for sliding layouts with no variables and no observed fields.
 */
public abstract class SlidingBindingBase extends ViewDataBinding {

  protected SlidingBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

}
