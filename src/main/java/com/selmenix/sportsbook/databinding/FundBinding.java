/*
 * Declares the binding for a screen made of a sliding root, an included title bar binding, a web
 * view and its progress bar, with a WebTopupViewModel and a FundState as variables. The 2 passed
 * to the superclass reserves two observable field slots, numbered 0 and 1 in the subclass's change
 * dispatch.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.fund.FundState;
import com.selmenix.playplus.ui.fund.WebTopupViewModel;

public abstract class FundBinding extends ViewDataBinding {

    public final SlidingConstraintLayout rootLayout;
    public final WindowTitleBinding titleBar;
    public final AppWebView webView;
    public final ProgressBar webProgress;

    protected FundBinding(Object bindingComponent, View root, SlidingConstraintLayout rootLayout, WindowTitleBinding titleBar, AppWebView webView, ProgressBar webProgress) {
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.webView = webView;
        this.webProgress = webProgress;
    }

    public abstract void setViewModel(WebTopupViewModel viewModel);

    public abstract void setFundItem(FundState fundItem);

    protected WebTopupViewModel viewModel;
    protected FundState fundItem;

}
