/*
 * Declares a binding base with no views or variables. Its constructor only forwards the binding
 * component and root, with zero observed fields.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for sliding layouts with no variables and no observed fields.
 */
public abstract class InstadebitActivityWithdrawBinding extends ViewDataBinding {

  protected InstadebitActivityWithdrawBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

}
