/*
 * Binds a TicketSelection, an Integer odds format and an EventViewHolder onto a row of transaction
 * text views and an expandable section with a rotating arrow. Each setter stores its value, sets
 * its bit in mDirtyFlags and requests a rebind. executeBindings() later copies and clears those
 * bits under the same lock and refreshes only the views whose mask matches. The text comes from
 * the selection's nested objects through string templates, and the odds text depends on the
 * format. The expanded state is an observable registered in slot 0, so toggling it reaches a(int,
 * int) and marks bit 0x1.
 */
package com.selmenix.sportsbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selmenix.BindingAdapters;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.SquareImageView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.OddsConverter;
import com.selmenix.wallet.data.entities.TicketSelection;
import com.selmenix.wallet.ui.adapter.EventViewHolder;
import com.selmenix.wallet.ui.transactions.ultraplay.model.BetDetails;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Market;
import com.selmenix.wallet.ui.transactions.ultraplay.model.Odd;
import com.selmenix.wallet.ui.transactions.ultraplay.model.PaymentReference;
import com.selmenix.wallet.ui.transactions.ultraplay.model.SportType;

public final class TransactionDetailsBindingImpl extends TransactionDetailsBinding  {

    /**
     * No included layouts, so mapBindings() resolves only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 11 to 22 of the bindings array; these views have ids but no binding
     * expressions, while slots 0 to 10 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_transaction_date, 11);
        sViewsWithIds.put(R.id.eventDateTitle, 12);
        sViewsWithIds.put(R.id.eventIdLayout, 13);
        sViewsWithIds.put(R.id.eventIdTitle, 14);
        sViewsWithIds.put(R.id.tournamentLayout, 15);
        sViewsWithIds.put(R.id.tournamentTitle, 16);
        sViewsWithIds.put(R.id.marketOddsLayout, 17);
        sViewsWithIds.put(R.id.marketOddsTitle, 18);
        sViewsWithIds.put(R.id.homeTeamLayout, 19);
        sViewsWithIds.put(R.id.homeTeamTitle, 20);
        sViewsWithIds.put(R.id.awayTeamLayout, 21);
        sViewsWithIds.put(R.id.visitorTeamTitle, 22);
    }

    /**
     * Bits are 0x1 for detailsState.expanded, 0x2 for transaction, 0x4 for status, 0x8 for
     * detailsState and 0x10 for a full rebind; -1 keeps hasPendingBindings() true until the first
     * executeBindings().
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public TransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() fills a 23-entry array, one slot per view that the layout tags or that
        // sViewsWithIds lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order, so if a
        // view moves in the layout, both its slot and its position here must change together.
        super(bindingComponent, root, (SquareImageView) bindings[4], (LinearLayout) bindings[21], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[6], (LinearLayout) bindings[13], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[9], (LinearLayout) bindings[19], (TextView) bindings[20], (LinearLayout) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[17], (TextView) bindings[18], (TextView) bindings[7], (LinearLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[10], (TextView) bindings[22]);
        // Clears the binding tags that mapBindings() used to locate these views.
        this.icon.setTag(null);
        this.transactionDate.setTag(null);
        this.eventIdValue.setTag(null);
        this.eventNameValue.setTag(null);
        this.marketValue.setTag(null);
        this.homeTeamValue.setTag(null);
        this.expandLayout.setTag(null);
        this.marketOddsValue.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tournamentValue.setTag(null);
        this.visitorTeamValue.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings() fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies in all three masks in executeBindings()
                // (0x16, 0x12 and 0x19), so it alone forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable passed here is cast to TicketSelection and reported as accepted.
     */
    @Override
    public final boolean a(@Nullable Object variable)  {
        boolean variableSet = true;
            // An object of any other type makes this cast throw ClassCastException; null passes
            // through and clears the transaction.
            setTransaction((TicketSelection) variable);
        return variableSet;
    }

    @Override
    public final void setTransaction(@Nullable TicketSelection Transaction) {
        this.transaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the property with this id changed, before the
        // rebind is requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void setStatus(@Nullable Integer status) {
        this.status = status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void setDetailsState(@Nullable EventViewHolder DetailsState) {
        this.detailsState = DetailsState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    /**
     * Routes change callbacks from registered observables: slot 0 is detailsState.expanded,
     * registered in executeBindings(), and any other slot is ignored and returns false.
     */
    @Override
    public final boolean a(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsStateExpanded(fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsStateExpanded(int fieldId) {
        // Only fieldId 0, the notice that the whole observable changed, marks bit 0x1; returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call made during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TicketSelection transaction = this.transaction;
        Integer status = this.status;
        EventViewHolder detailsState = this.detailsState;
        String visitorTeam;
        String homeTeam;
        String tournament;
        String eventName;
        String marketTypeName;
        String marketOdds;
        String date;
        String eventId;

        // 0x16 covers transaction (0x2), status (0x4) and a full rebind (0x10), the inputs of the
        // market and odds line.
        if ((dirtyFlags & 0x16L) != 0) {
            Market eventInfo;
            Odd selection;
            PaymentReference odds;
            BetDetails eventDetails;
            if (transaction != null) {
                eventInfo = transaction.odds;
                selection = transaction.market;
                odds = transaction.event;
                eventDetails = transaction.details;
            }
            else {
                eventDetails = null;
                eventInfo = null;
                selection = null;
                odds = null;
            }
            // safeUnbox() turns a null status into 0, so with no status the odds are shown as
            // read, as with format 0; status 2 picks odds.id, and status 1 calls
            // OddsConverter.formatOdds(odds.value, 1).
            int oddsFormat = ViewDataBinding.safeUnbox(status);
            // 0x12 (transaction or full rebind) guards text that depends on the selection alone; a
            // change to status alone skips it, and those views stay untouched because their
            // setText block uses the same mask.
            long transactionDirty = dirtyFlags & 0x12L;
            if (transactionDirty != 0) {
                // With no eventInfo, the id template still gets a number, 0.
                int eventIdNumber = eventInfo != null ? eventInfo.eventId : 0;
                String rawTournament;
                if (eventDetails != null) {
                    visitorTeam = eventDetails.awayTeamName;
                    rawTournament = eventDetails.tournamentName;
                    homeTeam = eventDetails.homeTeamName;
                }
                else {
                    visitorTeam = null;
                    rawTournament = null;
                    homeTeam = null;
                }
                eventId = this.eventIdValue.getResources().getString(R.string.event_id_template, Integer.valueOf(eventIdNumber));
                tournament = CoreUtils.capitalizeWords(rawTournament);
                // The visitor team is the first template argument and the home team the second;
                // either may be null.
                eventName = this.eventNameValue.getResources().getString(R.string.event_name_template, visitorTeam, homeTeam);
            }
            else {
                eventName = null;
                tournament = null;
                visitorTeam = null;
                homeTeam = null;
                eventId = null;
            }
            String eventInfoName = eventInfo != null ? eventInfo.name : null;
            String selectionName = selection != null ? selection.name : null;
            SportType marketType;
            if (eventDetails != null) {
                marketType = eventDetails.sportType;
            }
            else {
                marketType = null;
            }
            // formats 0 and 2 are read from the odds as they are, any other format is converted
            String oddsText = odds != null ? oddsFormat == 0 ? odds.value : oddsFormat == 2 ? odds.id : OddsConverter.formatOdds(odds.value, oddsFormat) : null;
            if (marketType != null) {
                marketTypeName = marketType.name;
            }
            else {
                marketTypeName = null;
            }
            // Rebuilt on every 0x16 pass, so a change to status alone redraws this line from the
            // current transaction; any of the four arguments may be null.
            marketOdds = this.marketOddsValue.getResources().getString(R.string.market_odds_template, marketTypeName, eventInfoName, selectionName, oddsText);
            if (transactionDirty != 0 && transaction != null) {
                // date is read only when the transaction bits are set; otherwise it stays null,
                // but it is never applied, because the 0x12 block below is skipped as well.
                date = transaction.description;
            }
            else {
                date = null;
            }
        }
        else {
            date = null;
            eventName = null;
            tournament = null;
            marketOdds = null;
            visitorTeam = null;
            eventId = null;
            marketTypeName = null;
            homeTeam = null;
        }
        // 0x19 covers expanded (0x1), detailsState (0x8) and a full rebind (0x10).
        long expandedDirty = dirtyFlags & 0x19L;
        int rotation;
        boolean expanded;
        if (expandedDirty != 0) {
            ObservableBoolean detailsStateExpanded;
            if (detailsState != null) {
                detailsStateExpanded = detailsState.getExpanded();
            }
            else {
                detailsStateExpanded = null;
            }
            // Moves slot 0's listener to the current expanded observable, so toggling it calls
            // back into a(int, int); with no detailsState, null is registered and expanded reads
            // as false.
            updateRegistration(0, detailsStateExpanded);
            if (detailsStateExpanded != null) {
                expanded = detailsStateExpanded.get();
            }
            else {
                expanded = false;
            }
            if (expandedDirty != 0) {
                dirtyFlags |= expanded ? 64L : 32L;
            }
            // The arrow points at 90 degrees when expanded and at 0 when collapsed.
            rotation = expanded ? 90 : 0;
        }
        else {
            expanded = false;
            rotation = 0;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            View arrow = this.icon;
            // Animates from the current angle over 320 ms instead of jumping, so repeated toggles
            // ease between the two angles.
            arrow.animate().setDuration(320L).rotation(rotation);
            BindingAdapters.setViewExpanded(this.expandLayout, expanded);
        }
        // These seven views depend on the transaction only; marketOddsValue is set separately
        // because it also depends on status.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.transactionDate, date);
            TextViewBindingAdapter.setText(this.eventIdValue, eventId);
            TextViewBindingAdapter.setText(this.eventNameValue, eventName);
            TextViewBindingAdapter.setText(this.marketValue, marketTypeName);
            TextViewBindingAdapter.setText(this.homeTeamValue, homeTeam);
            TextViewBindingAdapter.setText(this.tournamentValue, tournament);
            TextViewBindingAdapter.setText(this.visitorTeamValue, visitorTeam);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.marketOddsValue, marketOdds);
        }
    }
}
