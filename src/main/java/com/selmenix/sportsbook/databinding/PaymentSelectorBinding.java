/*
 * Declares the binding for a payment account selector screen: a sliding root, a standalone image
 * button, an included title bar binding, a recycler view and a logo image. Its variables are an
 * AccountSelectorViewModel and a SelectorViewModel item. The 2 passed to the superclass reserves
 * two observed field slots, which the subclass's change dispatch numbers 0 and 1.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.playplus.ui.payment.selector.AccountSelectorViewModel;
import com.selmenix.playplus.ui.payment.selector.SelectorViewModel;

public abstract class PaymentSelectorBinding extends ViewDataBinding {

    public final SlidingConstraintLayout rootLayout;
    public final ImageView backButton;
    public final WindowTitleBinding titleBar;
    public final RecyclerView recyclerView;
    public final ImageView logoImage;

    protected PaymentSelectorBinding(Object bindingComponent, View root, SlidingConstraintLayout rootLayout, ImageView backButton, WindowTitleBinding titleBar, RecyclerView recyclerView, ImageView logoImage) {
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.logoImage = logoImage;
    }

    public abstract void setViewModel(AccountSelectorViewModel viewModel);

    public abstract void setItem(SelectorViewModel item);

    protected AccountSelectorViewModel viewModel;
    protected SelectorViewModel item;

}
