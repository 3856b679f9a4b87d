/*
 * Passes zero observed local fields to ViewDataBinding and adds no views, variables or binding
 * logic.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no variables and no observed fields, hence the zero.
 */
public abstract class InstadebitActivityDepositBinding extends ViewDataBinding {
  protected InstadebitActivityDepositBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
