/*
 * Passes zero observed local fields to ViewDataBinding and declares no views or variables of its
 * own.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that have no variables and no observable fields.
 */
public abstract class GlobalPaymentActivityBinding extends ViewDataBinding {

    protected GlobalPaymentActivityBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
