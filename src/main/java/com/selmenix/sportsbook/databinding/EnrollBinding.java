/*
 * Declares the binding base for a layout with one EnrollViewModel variable; the 0 passed to the
 * superclass means no observable fields are tracked.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selmenix.playplus.ui.enroll.EnrollViewModel;

public abstract class EnrollBinding extends ViewDataBinding {

    protected EnrollBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setViewModel(EnrollViewModel viewModel);

    protected EnrollViewModel viewModel;

}
