package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no variables and no observed fields, hence the zero.
 */
public abstract class SimpleBindingBase extends ViewDataBinding {
  protected SimpleBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
