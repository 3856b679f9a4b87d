/*
 * Declares the abstract binding base for one payment gateway list row, holding the logo, divider,
 * name and description views and a gateway variable that the concrete binding fills through
 * setPaymentGateway.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.paymentgateway.data.entity.PaymentGateway;

public abstract class ListItemPaymentGatewayBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    protected PaymentGateway mPaymentGateway;

    /**
     * The parameters put logo before divider, unlike the field order, so a subclass must pass its
     * views in this parameter order.
     */
    protected ListItemPaymentGatewayBinding(Object _bindingComponent, View _root, ImageView logo, View divider, TextView nameText, TextView descriptionText) {
        // 0 observed fields, so changes inside a gateway object do not trigger a rebind by
        // themselves.
        super(_bindingComponent, _root, 0);
        this.logo = logo;
        this.divider = divider;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    /**
     * The concrete binding stores the gateway in mPaymentGateway; null is allowed.
     */
    public abstract void setPaymentGateway(@Nullable PaymentGateway paymentGateway);

    @NonNull
    public static ListItemPaymentGatewayBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root) {
        // Inflates list_item_payment_gateway without attaching it to root; the caller adds the
        // row.
        return (ListItemPaymentGatewayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_payment_gateway, root, false, DataBindingUtil.getDefaultComponent());
    }
}
