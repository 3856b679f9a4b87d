/*
 * Shows a list of bet outcomes from a BetListPresenter, one row of layout
 * exchange_list_item_account_history per item, without keeping any item list of its own. The row
 * count comes from the presenter on every call. Binding passes the holder and its position to
 * setSelectionListener, and the holder writes its views only when onSelected is called with an
 * Outcome. Theme colors are applied once per holder when it is built, while text and visibility
 * are rewritten on every onSelected call.
 */
package com.selmenix.wallet.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseViewHolder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.odds.OddsFormatter;
import com.selmenix.exchange.odds.contract.BetListPresenter;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.Locale;

public final class AccountHistoryAdapter
        extends RecyclerView.Adapter {

    /**
     * Sole source of both the row count and the per-row data, so whatever the presenter reports is
     * what the list shows.
     */
    private final BetListPresenter dataSource;

    public AccountHistoryAdapter(final BetListPresenter dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getItemCount() {
        // Read fresh on every call, so after the presenter's count changes the RecyclerView must
        // still be told through the usual notify calls.
        return dataSource.getCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds only HistoryViewHolder, whatever the
        // viewType; adding a second row type means changing this line too.
        dataSource.setSelectionListener((HistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches rows itself, while passing parent
        // still lets the layout params in the XML apply.
        final View view = inflater.inflate(R.layout.exchange_list_item_account_history, parent, false);

        return new HistoryViewHolder(view);
    }

    /**
     * Looks up and themes its views once, then refills them from each Outcome it receives, so one
     * holder can be reused for many rows.
     */
    static final class HistoryViewHolder
            extends BaseViewHolder
            implements BetListPresenter.SelectionListener {

        private final TextView marketName;
        private final TextView teamName;
        private final TextView stakeToWinLabel;
        private final TextView marketValueLabel;
        private final TextView marketValue;
        private final TextView odds;
        private final TextView gameName;
        private final TextView gameDate;
        private final TextView ticketNumber;
        private final TextView ticketDate;
        private final TextView ticketTime;
        private final ImageView ticketIcon;
        /**
         * Loaded once per holder and filled in onSelected with two values, the formatted stake and
         * the OddsFormatter result, in that order.
         */
        private final String stakeToCollectFormat;

        HistoryViewHolder(final View itemView) {
            super(itemView);

            // This background view is only colored here and is not kept as a field.
            itemView.findViewById(R.id.background_game_details).setBackgroundColor(ExchangeTheme.getBetslipBackground());

            this.ticketIcon = itemView.findViewById(R.id.icon_ticket_type);
            this.ticketDate = itemView.findViewById(R.id.ticket_date);
            ticketDate.setTextColor(ExchangeTheme.getBetslipSubheadingColor());

            this.ticketTime = itemView.findViewById(R.id.ticket_time);
            ticketTime.setTextColor(ExchangeTheme.getBetslipSubheadingColor());

            this.marketName = itemView.findViewById(R.id.market_name);
            marketName.setTextColor(ExchangeTheme.getBetslipHeadingColor());

            this.teamName = itemView.findViewById(R.id.team_name);
            teamName.setTextColor(ExchangeTheme.getBetslipHeadingColor());

            this.stakeToWinLabel = itemView.findViewById(R.id.stake_to_win_title);
            stakeToWinLabel.setBackgroundColor(ExchangeTheme.getStakeBackgroundColor());
            stakeToWinLabel.setTextColor(ExchangeTheme.getBetslipHeadingColor());

            this.marketValueLabel = itemView.findViewById(R.id.marketvalue_title);
            marketValueLabel.setTextColor(ExchangeTheme.getAccountSubheadingColor());

            this.marketValue = itemView.findViewById(R.id.marketvalue_value);
            marketValue.setTextColor(ExchangeTheme.getAccountTextColor());

            // Kept local because only its color is set; its text comes from the layout.
            final TextView oddsLabel = itemView.findViewById(R.id.odds_title);
            oddsLabel.setTextColor(ExchangeTheme.getAccountSubheadingColor());

            this.odds = itemView.findViewById(R.id.odds_value);
            odds.setTextColor(ExchangeTheme.getAccountTextColor());

            this.gameDate = itemView.findViewById(R.id.game_date);
            gameDate.setTextColor(ExchangeTheme.getAccountSubheadingColor());

            this.gameName = itemView.findViewById(R.id.game_name);
            gameName.setTextColor(ExchangeTheme.getAccountTextColor());

            final TextView ticketNumberLabel = itemView.findViewById(R.id.ticket_number_title);
            ticketNumberLabel.setTextColor(ExchangeTheme.getAccountSubheadingColor());

            this.ticketNumber = itemView.findViewById(R.id.ticket_number_value);
            ticketNumber.setTextColor(ExchangeTheme.getAccountTextColor());

            // Read once here so that binding does not repeat the resource lookup.
            this.stakeToCollectFormat = getString(R.string.text_stake_to_collect);
        }

        @Override
        public void onSelected(final Outcome outcome) {
            ticketIcon.setImageDrawable(ExchangeTheme.loadDrawable("icon_ticket.png"));
            // Locale.US fixes English month names and am/pm text; the pattern gives an abbreviated
            // month, an unpadded day and a four-digit year.
            ticketDate.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.startTime));
            // Twelve-hour unpadded hour, two-digit minute and lowercase marker, for example "3:07
            // pm".
            ticketTime.setText(String.format(Locale.US, "%1$tl:%1$tM %1$tp", outcome.startTime));
            marketName.setText(outcome.market.name);
            teamName.setText(outcome.name);
            // The argument order must match the placeholders in text_stake_to_collect, or the two
            // amounts swap places in the label.
            stakeToWinLabel.setText(String.format(stakeToCollectFormat, CoreUtils.formatDollarsWithCents(outcome.stake), OddsFormatter.format(outcome.order, outcome.stake)));
            // The market name appears twice, in the header and as the label over the description.
            marketValueLabel.setText(outcome.market.name);
            marketValue.setText(outcome.description);
            odds.setText(CoreUtils.formatSignedInt(outcome.order));
            // Uses settleTime rather than startTime, with the same date pattern as the ticket
            // date.
            gameDate.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.settleTime));
            gameName.setText(outcome.code);
            ticketNumber.setText(String.valueOf(outcome.selectionId));

            // Visibility is set in both directions on every call because holders are recycled; if
            // VISIBLE were never set, a row hidden for one outcome would stay hidden for the next.
            final boolean descriptionAvailable = outcome.hasDescription();

            // Hide or show the market value views depending on if a description is available.
            marketValueLabel.setVisibility(descriptionAvailable ? View.VISIBLE : View.GONE);
            marketValue.setVisibility(descriptionAvailable ? View.VISIBLE : View.GONE);
        }
    }
}
