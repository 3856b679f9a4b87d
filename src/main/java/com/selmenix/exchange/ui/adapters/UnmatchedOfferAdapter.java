/*
 * Shows unmatched offers from an OutcomeView, each row with Update and Cancel buttons. Binding
 * hands the holder to controller.setSelectionListener as an OutcomeSelectListener, and its
 * onSelected fills the row and tags both buttons with the Outcome and row position. The click
 * handlers read those tags back and call controller.setOutcome for Update or
 * controller.updateOutcome for Cancel. Two public SparseIntArrays mark rows with a request in
 * progress; binding disables that row's button and shows its progress bar in place of its text.
 * reset clears both arrays and rebinds every row.
 */
package com.selmenix.exchange.ui.adapters;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.contract.OutcomeView;
import com.selmenix.exchange.odds.model.Outcome;
import com.selmenix.exchange.ui.widgets.ChangeOfferView;

import java.util.Locale;

public final class UnmatchedOfferAdapter extends RecyclerView.Adapter {
    private final OutcomeView controller;
    /**
     * A row counts as pending only when its key maps to its own position, e.g. 3→3. An entry such
     * as 3→0 is treated as not pending.
     */
    public final SparseIntArray updatingPositions;
    public final SparseIntArray cancellingPositions;

    public UnmatchedOfferAdapter(OutcomeView controller) {
        this.controller = controller;
        updatingPositions = new SparseIntArray();
        cancellingPositions = new SparseIntArray();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_unmatched_offer, parent, false);
        UnmatchedOfferViewHolder holder = new UnmatchedOfferViewHolder(view);
        holder.updateButtonBackground.setOnClickListener(updateClickListener);
        holder.cancelButtonBackground.setOnClickListener(cancelClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnmatchedOfferViewHolder transactionHolder = (UnmatchedOfferViewHolder) holder;
        // Row contents are bound first, so the button states set below override any visibility
        // that onSelected's onChanged just applied.
        controller.setSelectionListener(transactionHolder, position);
        // A missing key returns -1, which never equals a position of 0 or more, so unlisted rows
        // take the else branch.
        if (updatingPositions.get(position, -1) == position) {
            transactionHolder.updateButtonBackground.setEnabled(false);
            // Only the text is hidden; the button background keeps whatever visibility onChanged
            // last gave it.
            transactionHolder.updateButtonText.setVisibility(View.INVISIBLE);
            transactionHolder.updateProgressBar.setVisibility(View.VISIBLE);
        } else {
            transactionHolder.updateButtonBackground.setEnabled(true);
            transactionHolder.updateProgressBar.setVisibility(View.INVISIBLE);
            // Update text visibility is not forced here; onChanged shows it only when
            // changeOfferView reports changes.
            transactionHolder.onChanged();
        }
        if (cancellingPositions.get(position, -1) == position) {
            transactionHolder.cancelButtonBackground.setEnabled(false);
            transactionHolder.cancelButtonText.setVisibility(View.INVISIBLE);
            transactionHolder.cancelProgressBar.setVisibility(View.VISIBLE);
        } else {
            transactionHolder.cancelButtonBackground.setEnabled(true);
            // Unlike Update, the Cancel text is always shown when not pending, since it does not
            // depend on edits.
            transactionHolder.cancelButtonText.setVisibility(View.VISIBLE);
            transactionHolder.cancelProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return controller.getCount();
    }

    /**
     * Forgets every row that was waiting for an update or a cancel, as when the list is refreshed.
     */
    public void reset() {
        // Clearing both arrays stops stale position entries from marking different rows after the
        // data changes, and notifyDataSetChanged rebinds visible rows so their progress bars go
        // away.
        updatingPositions.clear();
        cancellingPositions.clear();
        notifyDataSetChanged();
    }

    private final View.OnClickListener updateClickListener = view -> onUpdateClicked(view);

    private void onUpdateClicked(View view) {
        Outcome offer = (Outcome) view.getTag(R.id.tag_offer);
        // The position was stored as an Integer in onSelected and is unboxed here, so the button
        // must have been bound before it can be clicked.
        int position = (int) view.getTag(R.id.tag_position);
        controller.setOutcome(offer, position);
    }

    private final View.OnClickListener cancelClickListener = view -> onCancelClicked(view);

    private void onCancelClicked(View view) {
        Outcome offer = (Outcome) view.getTag(R.id.tag_offer);
        int position = (int) view.getTag(R.id.tag_position);
        // The Cancel button routes to controller.updateOutcome, while Update uses setOutcome.
        controller.updateOutcome(offer, position);
    }

    static final class UnmatchedOfferViewHolder extends BaseViewHolder implements OutcomeView.OutcomeSelectListener, ChangeOfferView.ChangeCallback {
        private final ImageView ticketIcon;
        private final TextView ticketDateText;
        private final TextView ticketTimeText;
        private final TextView marketNameText;
        private final TextView teamNameText;
        private final ChangeOfferView changeOfferView;
        private final TextView gameDateText;
        private final TextView gameNameText;
        private final TextView ticketNumberText;
        final View updateButtonBackground;
        final View cancelButtonBackground;
        final TextView updateButtonText;
        final TextView cancelButtonText;
        final ProgressBar updateProgressBar;
        final ProgressBar cancelProgressBar;

        UnmatchedOfferViewHolder(@NonNull View itemView) {
            super(itemView);
            // This background is looked up only to be coloured, so no field keeps it.
            itemView.findViewById(R.id.background_game_details)
                    .setBackgroundColor(ExchangeTheme.getBetslipBackground());
            ticketIcon = itemView.findViewById(R.id.icon_ticket_type);
            ticketDateText = itemView.findViewById(R.id.ticket_date);
            ticketDateText.setTextColor(ExchangeTheme.getBetslipSubheadingColor());
            ticketTimeText = itemView.findViewById(R.id.ticket_time);
            ticketTimeText.setTextColor(ExchangeTheme.getBetslipSubheadingColor());
            marketNameText = itemView.findViewById(R.id.market_name);
            marketNameText.setTextColor(ExchangeTheme.getBetslipHeadingColor());
            teamNameText = itemView.findViewById(R.id.team_name);
            teamNameText.setTextColor(ExchangeTheme.getBetslipHeadingColor());
            changeOfferView = itemView.findViewById(R.id.change_offer);
            changeOfferView.setHightlightChanges(true);
            changeOfferView.setCallback(this);
            gameDateText = itemView.findViewById(R.id.game_date);
            gameDateText.setTextColor(ExchangeTheme.getAccountSubheadingColor());
            gameNameText = itemView.findViewById(R.id.game_name);
            gameNameText.setTextColor(ExchangeTheme.getAccountTextColor());
            TextView ticketNumberTitle = itemView.findViewById(R.id.ticket_number_title);
            ticketNumberTitle.setTextColor(ExchangeTheme.getAccountSubheadingColor());
            ticketNumberText = itemView.findViewById(R.id.ticket_number_value);
            ticketNumberText.setTextColor(ExchangeTheme.getAccountTextColor());
            updateButtonBackground = itemView.findViewById(R.id.background_button_update_offer);
            updateButtonBackground.setBackground(ExchangeTheme.getActionMainGradientShape());
            cancelButtonBackground = itemView.findViewById(R.id.background_button_cancel_offer);
            cancelButtonBackground.setBackground(ExchangeTheme.getActionCloseGradientShape());
            updateButtonText = itemView.findViewById(R.id.button_update_offer);
            updateButtonText.setTextColor(ExchangeTheme.getTextActionMain());
            cancelButtonText = itemView.findViewById(R.id.button_cancel_offer);
            cancelButtonText.setTextColor(ExchangeTheme.getTextActionClose());
            updateProgressBar = itemView.findViewById(R.id.progress_bar_update_offer);
            cancelProgressBar = itemView.findViewById(R.id.progress_bar_cancel_offer);
        }

        @Override
        public void onSelected(Outcome outcome) {
            // Captured at bind time and stored on both buttons, so a click reports the position
            // the outcome was bound at, not a fresh lookup.
            int position = getAdapterPosition();
            updateButtonBackground.setTag(R.id.tag_offer, outcome);
            updateButtonBackground.setTag(R.id.tag_position, position);
            cancelButtonBackground.setTag(R.id.tag_offer, outcome);
            cancelButtonBackground.setTag(R.id.tag_position, position);
            ticketIcon.setImageDrawable(ExchangeTheme.loadDrawable("icon_ticket.png"));
            // Month abbreviation, unpadded day and four-digit year. Locale.US fixes the month
            // names regardless of device locale, and startTime must be a type that Formatter's %t
            // accepts.
            ticketDateText.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.startTime));
            // 12-hour clock with unpadded hour, two-digit minutes and a lowercase am/pm marker.
            ticketTimeText.setText(String.format(Locale.US, "%1$tl:%1$tM %1$tp", outcome.startTime));
            marketNameText.setText(outcome.market.name);
            teamNameText.setText(outcome.name);
            changeOfferView.setData(outcome.market, outcome);
            // Only the date part of settleTime is shown, in the same format as the ticket date.
            gameDateText.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.settleTime));
            gameNameText.setText(outcome.code);
            ticketNumberText.setText(String.valueOf(outcome.selectionId));
            // Run last so the Update button's visibility matches the outcome just bound.
            onChanged();
        }

        @Override
        public void onChanged() {
            // This is also the ChangeOfferView.ChangeCallback method registered in the
            // constructor. INVISIBLE rather than GONE keeps the row layout stable when the Update
            // button is hidden.
            int visibility = changeOfferView.hasChanges() ? View.VISIBLE : View.INVISIBLE;
            updateButtonBackground.setVisibility(visibility);
            updateButtonText.setVisibility(visibility);
        }
    }
}
