/*
 * Shows a mixed history of bets and payment transactions in recycled rows. Each row layout holds a
 * betting section and a payment section, and each bind shows only one of them. onBindViewHolder
 * chooses the section from the transaction's kind, fills it in and tags the row with its
 * DetailedTransaction under R.id.tag_data. A tap on a row returns to onItemClick, which reads that
 * tag and, for a transaction with details, starts SportsTransactionDetailsActivity with a Config
 * built from it. The Context passed to the constructor is what starts that activity.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.ui.transactions.stadium.model.DetailedTransaction;

import java.util.ArrayList;

public final class SportsHistoryAdapter extends RecyclerView.Adapter<SportsHistoryAdapter.HistoryViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty, is package-visible
     * and is filled from outside this class.
     */
    ArrayList<DetailedTransaction> items;

    /**
     * Used only to start the details activity from a row tap.
     */
    private final Context context;

    /**
     * The method reference is created once, so every holder shares this single listener.
     */
    private final View.OnClickListener onItemClickListener = this::onItemClick;

    public SportsHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Expects that onBindViewHolder has already tagged the clicked view with its
     * DetailedTransaction, because the item is read back from that tag rather than from an adapter
     * position.
     */
    private void onItemClick(View view) {
        DetailedTransaction ticket = (DetailedTransaction) view.getTag(R.id.tag_data);
        // Betting rows without details are made non-clickable in onBindViewHolder, but payment
        // rows are not marked, so this check is what stops a tap on them from opening details.
        if (!ticket.hasDetails()) {
            return;
        }
        String label;
        // TextUtils.isEmpty is true for both null and "", and either gives the label "0";
        // otherwise, for example, selectionName "150.00" gives "Closing Balance: 150.00".
        if (TextUtils.isEmpty(ticket.selectionName)) {
            label = "0";
        } else {
            label = String.format("Closing Balance: %s", ticket.selectionName);
        }
        // All Config fields are set before newIntent reads the config, and isBet is true for every
        // transaction opened from this adapter, including payment kinds.
        SportsTransactionDetailsActivity.Config config = new SportsTransactionDetailsActivity.Config();
        config.ticket = ticket;
        config.label = label;
        config.isBet = true;

        context.startActivity(SportsTransactionDetailsActivity.newIntent(context, config));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stadium_new_history_bet_item, parent, false);
        return new HistoryViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        DetailedTransaction ticket = items.get(position);
        holder.itemView.setTag(R.id.tag_data, ticket);

        // Deposits, withdrawals, adjustments and taxes use the payment section, and the return at
        // the end of this block skips all betting setup. Each branch hides the other section, so a
        // recycled row never shows views left from a different kind.
        if (ticket.isDeposit() || ticket.isWithdrawal() || ticket.isAdjustment() || ticket.isTaxes()) {
            holder.bettingSection.setVisibility(View.GONE);
            holder.paymentSection.setVisibility(View.VISIBLE);

            holder.sportIcon.setImageDrawable(ContentManager.getSportIconOrDefault(ticket.getIconName()));

            // Taxes fall through to the adjustment title, because only deposits and withdrawals
            // have their own strings here.
            if (ticket.isDeposit()) {
                holder.ticketTypeTitle.setText(R.string.tickettype_deposit);
            } else if (ticket.isWithdrawal()) {
                holder.ticketTypeTitle.setText(R.string.tickettype_withdrawal);
            } else {
                holder.ticketTypeTitle.setText(R.string.tickettype_adjustment);
            }
            // On payment rows the number field shows team, the same fallback the betting branch
            // uses when there is no ticket id.
            holder.ticketNumber.setText(ticket.team);
            holder.transactionDate.setText(ticket.currency);
            holder.paymentTypeValue.setText(ticket.getTransactionKind());
            // Adjustments show market (the reason), while deposits, withdrawals and other payments
            // show league (the payment provider).
            holder.paymentMethodValue.setText(ticket.isAdjustment() ? ticket.market : ticket.league);
            // The stake is formatted by CoreUtils.formatDollarsWithCents; every payment row is
            // then labelled completed, whatever its actual state.
            holder.paymentAmountValue.setText(CoreUtils.formatDollarsWithCents(ticket.stake));
            holder.paymentStatusValue.setText(R.string.bonus_status_completed);
            // The tint goes on the status view's background drawable in a fixed color, and SRC_IN
            // keeps the drawable's shape while replacing its colors.
            Drawable statusDrawable = holder.paymentStatusValue.getBackground();
            DrawableCompat.setTint(statusDrawable, Color.parseColor("#4D8938"));
            DrawableCompat.setTintMode(statusDrawable, PorterDuff.Mode.SRC_IN);

            return;
        }

        holder.bettingSection.setVisibility(View.VISIBLE);
        holder.paymentSection.setVisibility(View.GONE);

        // The betting branch sets every betting view it uses, because a recycled row may last have
        // shown a payment.
        holder.sportIcon.setImageDrawable(ContentManager.getSportIconOrDefault(ticket.getIconName()));
        holder.transactionDate.setText(ticket.currency);

        holder.ticketTypeTitle.setText(ticket.getDisplayStatus());
        holder.betTypeValue.setText(ticket.getTransactionKind());

        // "--" in ticketId, in any letter case, means there is no ticket number, so the
        // transaction id is shown instead.
        if ("--".equalsIgnoreCase(ticket.ticketId)) {
            holder.ticketNumber.setText(ticket.team);
        } else {
            holder.ticketNumber.setText(ticket.ticketId);
        }

        // Both branches set text and color so a recycled row always carries the current item's
        // result; only visibility differs, and unscored tickets hide the status pair.
        if (ticket.isUnscored()) {
            holder.statusTitle.setVisibility(View.GONE);
            holder.ticketStatus.setVisibility(View.GONE);

            holder.ticketStatus.setTextColor(ticket.getResultColor());
            holder.ticketStatus.setText(ticket.getResultText());
        } else {
            holder.statusTitle.setVisibility(View.VISIBLE);
            holder.ticketStatus.setVisibility(View.VISIBLE);

            holder.ticketStatus.setTextColor(ticket.getResultColor());
            holder.ticketStatus.setText(ticket.getResultText());
        }

        // The high-stake view is hidden on every betting row.
        holder.highStake.setVisibility(View.GONE);

        // Only bet type code 15 shows the round robin pair, using status as the value.
        // Other codes use INVISIBLE rather than GONE, so the layout keeps the same space.
        if (ticket.betType == 15) {
            holder.roundRobinCombinationsTitle.setVisibility(View.VISIBLE);
            holder.roundRobinCombinationsValue.setVisibility(View.VISIBLE);
            holder.roundRobinCombinationsValue.setText(ticket.status);
        } else {
            holder.roundRobinCombinationsTitle.setVisibility(View.INVISIBLE);
            holder.roundRobinCombinationsValue.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setTransitionName(ticket.getIconName());

        // The cost value shows oddsLabel, and the collect value shows the formatted getOddsDisplay
        // text.
        holder.costValue.setText(ticket.oddsLabel);
        holder.collectValue.setText(ticket.getOddsDisplay());

        // A row that is not clickable does not deliver taps to the listener, so betting rows
        // without details do nothing when tapped.
        holder.itemView.setClickable(ticket.hasDetails());
    }

    /**
     * Holds view references for both sections of a row; the private title fields are kept only so
     * they can be styled here, as onBindViewHolder never reads them.
     */
    static final class HistoryViewHolder extends RecyclerView.ViewHolder {

        final ImageView sportIcon;

        final TextView ticketTypeTitle;
        final TextView statusTitle;
        final TextView ticketStatus;
        final TextView ticketNumber;
        final TextView transactionDate;


        final View bettingSection;
        private final TextView betTypeTitle;
        final TextView betTypeValue;
        final TextView roundRobinCombinationsTitle;
        final TextView roundRobinCombinationsValue;
        final View paymentSection;
        private final TextView costTitle;
        final TextView costValue;
        final TextView highStake;
        private final TextView collectTitle;
        final TextView collectValue;
        private final TextView paymentTypeTitle;
        final TextView paymentTypeValue;
        private final TextView paymentMethodTitle;
        final TextView paymentMethodValue;
        private final TextView paymentAmountTitle;
        final TextView paymentAmountValue;
        private final TextView paymentStatusTitle;
        final TextView paymentStatusValue;

        HistoryViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            // Background gradient and divider color are applied once per holder, not per bind.
            itemView.setBackground(ContentManager.getListAccountGradient());

            sportIcon = itemView.findViewById(R.id.account_sportsIcon);

            ticketTypeTitle = itemView.findViewById(R.id.account_ticketTypeTitle);
            ticketTypeTitle.setTypeface(TypefaceManager.tertiaryTypeface);
            ticketTypeTitle.setTextColor(ContentManager.getTextAccountColor());

            statusTitle = itemView.findViewById(R.id.statusTitle);
            statusTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            statusTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            ticketStatus = itemView.findViewById(R.id.account_ticketStatus);
            ticketStatus.setTypeface(TypefaceManager.tertiaryTypeface);

            ticketNumber = itemView.findViewById(R.id.account_ticketNumber);
            ticketNumber.setTypeface(TypefaceManager.quaternaryTypeface);
            ticketNumber.setTextColor(ContentManager.getTextAccountColor());

            transactionDate = itemView.findViewById(R.id.account_transactionDate);
            transactionDate.setTypeface(TypefaceManager.quaternaryTypeface);
            transactionDate.setTextColor(ContentManager.getTextAccountColor());

            itemView.findViewById(R.id.topSectionDivider).setBackgroundColor(ContentManager.getLinesColor());

            // Sections
            bettingSection = itemView.findViewById(R.id.bettingSection);
            // Both section containers are looked up together, because every bind shows one of them
            // and sets the other to GONE.
            paymentSection = itemView.findViewById(R.id.paymentSection);

            // Bet Section Views
            betTypeTitle = itemView.findViewById(R.id.betTypeTitle);
            betTypeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            betTypeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            betTypeValue = itemView.findViewById(R.id.betTypeValue);
            betTypeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            betTypeValue.setTextColor(ContentManager.getTextAccountColor());

            roundRobinCombinationsTitle = itemView.findViewById(R.id.roundRobinCombinationsTitle);
            roundRobinCombinationsTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            roundRobinCombinationsTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());
            // The combinations title starts INVISIBLE, and onBindViewHolder then sets its
            // visibility again on every betting bind.
            roundRobinCombinationsTitle.setVisibility(View.INVISIBLE);

            roundRobinCombinationsValue = itemView.findViewById(R.id.roundRobinCombinationsValue);
            roundRobinCombinationsValue.setTypeface(TypefaceManager.tertiaryTypeface);
            roundRobinCombinationsValue.setTextColor(ContentManager.getTextAccountColor());

            costTitle = itemView.findViewById(R.id.costTitle);
            costTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            costTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            costValue = itemView.findViewById(R.id.costValue);
            costValue.setTypeface(TypefaceManager.tertiaryTypeface);
            costValue.setTextColor(ContentManager.getTextAccountColor());

            highStake = itemView.findViewById(R.id.highStake);
            highStake.setTypeface(TypefaceManager.primaryTypeface);
            highStake.setTextColor(ContentManager.getTextAccountColor());

            collectTitle = itemView.findViewById(R.id.collectTitle);
            collectTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            collectTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            collectValue = itemView.findViewById(R.id.collectValue);
            collectValue.setTypeface(TypefaceManager.tertiaryTypeface);
            collectValue.setTextColor(ContentManager.getTextAccountColor());

            // Payment Section Views
            paymentTypeTitle = itemView.findViewById(R.id.paymentTypeTitle);
            paymentTypeTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            paymentTypeTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            paymentTypeValue = itemView.findViewById(R.id.paymentTypeValue);
            paymentTypeValue.setTypeface(TypefaceManager.tertiaryTypeface);
            paymentTypeValue.setTextColor(ContentManager.getTextAccountColor());

            paymentMethodTitle = itemView.findViewById(R.id.paymentMethodTitle);
            paymentMethodTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            paymentMethodTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            paymentMethodValue = itemView.findViewById(R.id.paymentMethodValue);
            paymentMethodValue.setTypeface(TypefaceManager.tertiaryTypeface);
            paymentMethodValue.setTextColor(ContentManager.getTextAccountColor());

            paymentAmountTitle = itemView.findViewById(R.id.paymentAmountTitle);
            paymentAmountTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            paymentAmountTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            paymentAmountValue = itemView.findViewById(R.id.paymentAmountValue);
            paymentAmountValue.setTypeface(TypefaceManager.tertiaryTypeface);
            paymentAmountValue.setTextColor(ContentManager.getTextAccountColor());

            paymentStatusTitle = itemView.findViewById(R.id.paymentStatusTitle);
            paymentStatusTitle.setTypeface(TypefaceManager.quaternaryTypeface);
            paymentStatusTitle.setTextColor(ContentManager.getTextSubheadingAccountColor());

            paymentStatusValue = itemView.findViewById(R.id.paymentStatusValue);
            paymentStatusValue.setTypeface(TypefaceManager.tertiaryTypeface);
            paymentStatusValue.setTextColor(ContentManager.getTextAccountColor());

            // The listener is attached to the row root, and setClickable in onBindViewHolder
            // decides whether it receives taps.
            itemView.setOnClickListener(listener);
        }
    }
}
