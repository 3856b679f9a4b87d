/*
 * Abstract data binding for the details part of a wallet transaction list item. It exposes each
 * view of that layout as a final field and holds three nullable variables. inflate creates the
 * concrete binding from the details layout. Callers then hand it a ticket selection, an integer
 * status and an EventViewHolder through the abstract setters. The views are fixed at construction,
 * while the three variables start as null.
 */
package com.selmenix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SquareImageView;
import com.selmenix.wallet.data.entities.TicketSelection;
import com.selmenix.wallet.ui.adapter.EventViewHolder;

public abstract class TransactionDetailsBinding extends ViewDataBinding {

    public final SquareImageView icon;

    public final LinearLayout awayTeamLayout;

    public final TextView transactionDate;

    public final TextView eventDateTitle;

    public final TextView eventIdValue;

    public final LinearLayout eventIdLayout;

    public final TextView eventIdTitle;

    public final TextView eventNameValue;

    public final TextView marketValue;

    public final TextView homeTeamValue;

    public final LinearLayout homeTeamLayout;

    public final TextView homeTeamTitle;

    public final LinearLayout transactionDateLayout;

    public final LinearLayout expandLayout;

    public final TextView marketOddsValue;

    public final LinearLayout marketOddsLayout;

    public final TextView marketOddsTitle;

    public final TextView tournamentValue;

    public final LinearLayout tournamentLayout;

    public final TextView tournamentTitle;

    public final TextView visitorTeamValue;

    public final TextView visitorTeamTitle;

    /**
     * Protected so the concrete subclass can use them; each starts as null.
     */
    protected @Nullable TicketSelection transaction;

    /**
     * Boxed Integer, so null is a possible value distinct from any status number; code reading it
     * must not unbox it blindly.
     */
    protected @Nullable Integer status;

    protected @Nullable EventViewHolder detailsState;

    /**
     * Stores the views located in the inflated layout in their fields. Parameter order must match
     * exactly: most parameters are TextView or LinearLayout, so a swap would compile yet wire the
     * wrong view.
     */
    protected TransactionDetailsBinding(@Nullable Object bindingComponent, @Nullable View root_
        , SquareImageView icon, LinearLayout awayTeamLayout, TextView transactionDate, TextView eventDateTitle
        , TextView eventIdValue, LinearLayout eventIdLayout, TextView eventIdTitle, TextView eventNameValue
        , TextView marketValue, TextView homeTeamValue, LinearLayout homeTeamLayout, TextView homeTeamTitle
        , LinearLayout transactionDateLayout, LinearLayout expandLayout, TextView marketOddsValue
        , LinearLayout marketOddsLayout, TextView marketOddsTitle, TextView tournamentValue
        , LinearLayout tournamentLayout, TextView tournamentTitle, TextView visitorTeamValue
        , TextView visitorTeamTitle) {
        // One observable local field slot is tracked by the base class.
        super(bindingComponent, root_, 1);
        this.icon = icon;
        this.awayTeamLayout = awayTeamLayout;
        this.transactionDate = transactionDate;
        this.eventDateTitle = eventDateTitle;
        this.eventIdValue = eventIdValue;
        this.eventIdLayout = eventIdLayout;
        this.eventIdTitle = eventIdTitle;
        this.eventNameValue = eventNameValue;
        this.marketValue = marketValue;
        this.homeTeamValue = homeTeamValue;
        this.homeTeamLayout = homeTeamLayout;
        this.homeTeamTitle = homeTeamTitle;
        this.transactionDateLayout = transactionDateLayout;
        this.expandLayout = expandLayout;
        this.marketOddsValue = marketOddsValue;
        this.marketOddsLayout = marketOddsLayout;
        this.marketOddsTitle = marketOddsTitle;
        this.tournamentValue = tournamentValue;
        this.tournamentLayout = tournamentLayout;
        this.tournamentTitle = tournamentTitle;
        this.visitorTeamValue = visitorTeamValue;
        this.visitorTeamTitle = visitorTeamTitle;
    }

    /**
     * The three setters are abstract; the concrete object that inflate returns provides them, and
     * each accepts null.
     */
    public abstract void setTransaction(@Nullable TicketSelection transaction);

    public abstract void setStatus(@Nullable Integer status);

    public abstract void setDetailsState(@Nullable EventViewHolder detailsState);

    @NonNull
    public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root) {
        // Inflates the details layout unattached, with root only providing layout parameters, and
        // passes the default binding component. The cast assumes that layout's binding extends
        // this class.
        return (TransactionDetailsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.wallet_list_item_transactions_details, root,
            false, DataBindingUtil.getDefaultComponent());
    }
}
