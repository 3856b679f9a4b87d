/*
 * Holds the views of a transaction list screen: a container, the RecyclerView, a
 * TransactionItemView and the nested binding of an included window-title layout. One observable
 * slot is reserved for a subclass to register.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.wallet.ui.widget.TransactionItemView;

public abstract class TransactionListBinding extends ViewDataBinding {

    /**
     * Binding of the included layout; its own views are reached through it.
     */
    public final WindowTitleBinding contactInfo;

    public final ConstraintLayout container;

    public final RecyclerView list;

    public final TransactionItemView transactionItem;

    protected TransactionListBinding(Object _bindingComponent, View _root, WindowTitleBinding contactInfo, ConstraintLayout container, RecyclerView list, TransactionItemView transactionItem) {
        super(_bindingComponent, _root, 1);

        this.contactInfo = contactInfo;
        this.container = container;
        this.list = list;
        this.transactionItem = transactionItem;
    }
}
