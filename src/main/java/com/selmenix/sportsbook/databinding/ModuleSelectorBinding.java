/*
 * Declares the binding for a module selector layout: a constraint root, an auto-resizing title, a
 * progress bar and a recycler view, driven by one MenuPresenter variable. The 1 passed to the
 * superclass reserves a single observed field slot, which the subclass uses for the presenter's
 * loading flag.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.AutoResizeTextView;
import com.selmenix.sportsbook.data.betslip.MenuPresenter;

public abstract class ModuleSelectorBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AutoResizeTextView titleView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected MenuPresenter selectorState;

    protected ModuleSelectorBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AutoResizeTextView titleView, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static ModuleSelectorBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // Inflates without attaching to the parent and with the default binding component; the
        // result is cast to this type, so the layout must produce a ModuleSelectorBinding
        // subclass.
        return (ModuleSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_selector, root, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setModuleSelectorState(MenuPresenter state);

}
