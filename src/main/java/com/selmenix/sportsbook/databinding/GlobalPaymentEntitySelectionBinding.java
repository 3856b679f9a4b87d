/*
 * Holds the entity selection layout's views as final fields, plus a protected view model slot
 * whose setter is left to the concrete binding. inflate builds an instance from
 * global_payment_fragment_deposit_entity_selection.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SlidingConstraintLayout;
import com.selmenix.globalPayment.presenter.PaymentViewModel;

public abstract class GlobalPaymentEntitySelectionBinding extends ViewDataBinding {

    public final View backgroundHeader;

    public final SlidingConstraintLayout slidingRoot;

    public final ImageView backButton;

    public final TextView headerTitle;

    public final RecyclerView listView;

    public final ImageView vipLogo;

    protected PaymentViewModel viewModel;

    protected GlobalPaymentEntitySelectionBinding(Object bindingComponent, View root, 
        View backgroundHeader,
        SlidingConstraintLayout slidingRoot,
        ImageView backButton,
        TextView headerTitle,
        RecyclerView listView,
        ImageView vipLogo) {

        // Zero observable slots: this binding registers nothing for change tracking.
        super(bindingComponent, root, 0);
        this.backgroundHeader = backgroundHeader;
        this.slidingRoot = slidingRoot;
        this.backButton = backButton;
        this.headerTitle = headerTitle;
        this.listView = listView;
        this.vipLogo = vipLogo;
    }

    public abstract void setViewModel(PaymentViewModel viewModel);

    public static GlobalPaymentEntitySelectionBinding inflate(LayoutInflater inflater, ViewGroup root) {
        // The layout is inflated with attachToParent set to false and the default binding
        // component, so the caller adds the root view to a parent itself.
        return (GlobalPaymentEntitySelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.global_payment_fragment_deposit_entity_selection, root,
                false, DataBindingUtil.getDefaultComponent());
    }


}
