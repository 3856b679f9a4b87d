/*
 * Holds the views of the account selection layout as public final fields, each handed in by a
 * subclass constructor and stored unchanged.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the account selection screen (pnm_activity_account_selection). It has no variables and
 * no observable fields.
 */
public abstract class PnmActivityAccountSelectionBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView depositFundsTitle;

    public final TextView depositFundsToText;

    public final ImageButton backButton;

    public final View titleBackground;

    /**
     * No adapter is set here; whoever uses the binding has to attach one.
     */
    public final RecyclerView recyclerView;

    /**
     * Parameters arrive in the same order as the fields, so swapping two views of one type, such
     * as the two TextViews, would still compile but store the wrong view in each field.
     */
    protected PnmActivityAccountSelectionBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
        TextView depositFundsTitle, TextView depositFundsToText, ImageButton backButton, View titleBackground,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.depositFundsTitle = depositFundsTitle;
        this.depositFundsToText = depositFundsToText;
        this.backButton = backButton;
        this.titleBackground = titleBackground;
        this.recyclerView = recyclerView;
    }
}
