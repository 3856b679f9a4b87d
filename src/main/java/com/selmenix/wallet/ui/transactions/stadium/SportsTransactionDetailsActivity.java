/*
 * Displays one ticket from a Config passed in the Intent. newIntent stores the Config, and
 * onCreate unpacks its TransactionItem, styles every title and value view, and fills them with the
 * ticket's texts. Config.isBet selects the bet path, where the ticket is cast to
 * DetailedTransaction for its ticket id, team and transaction kind. The ticket also decides
 * whether the status row, the round-robin row and the empty-selections placeholder are shown, and
 * it is handed whole to a StadiumBetAdapter for the selection list.
 */
package com.selmenix.wallet.ui.transactions.stadium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.ui.transactions.stadium.model.DetailedTransaction;
import com.selmenix.wallet.ui.transactions.stadium.model.TransactionItem;

import java.io.Serializable;

public class SportsTransactionDetailsActivity extends BaseLoginRestrictedActivity {

    /**
     * Callers fill Config beforehand. config.ticket must be non-null, and when isBet is true it
     * must be a DetailedTransaction, or the casts in onCreate throw ClassCastException.
     */
    public static Intent newIntent(
        Context context,
        Config argConfig
    ) {
        Intent intent = new Intent(context, SportsTransactionDetailsActivity.class);
        intent.putExtra("SportsTransactionDetailsActivity://Extra/Config", argConfig);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stadium_new_sports_transaction_details);
        TitleLayout header = findViewById(R.id.header_layout);
        header.setHeaderText(R.string.transactions_details_heading);
        header.setDefaultBackAction();
        header.hideAccountButton();
        header.hideMenuButton();
        // Reads back the Config stored by newIntent under the same key. Everything below reads
        // from its ticket.
        Config config = (Config) getIntent().getSerializableExtra("SportsTransactionDetailsActivity://Extra/Config");
        TransactionItem ticket = config.ticket;
        findViewById(R.id.history_details).setBackgroundColor(ContentManager.getBgTransactionColor());
        ((ImageView) findViewById(R.id.account_sportsIcon)).setImageDrawable(
            ContentManager.getSportIconOrDefault(ticket.getIconName()));
        TextView ticketTypeTitleView = findViewById(R.id.account_ticketTypeTitle);
        ticketTypeTitleView.setTypeface(TypefaceManager.tertiaryTypeface);
        ticketTypeTitleView.setTextColor(
            ContentManager.getTextHeadingAccountColor());
        ticketTypeTitleView.setText(ticket.getDisplayStatus());
        TextView ticketStatusView = findViewById(R.id.account_ticketStatus);
        ticketStatusView.setTypeface(TypefaceManager.quaternaryTypeface);
        ticketStatusView.setTextColor(ticket.getResultColor());
        ticketStatusView.setText(ticket.getResultText());
        TextView ticketNumberView = findViewById(R.id.account_ticketNumber);
        ticketNumberView.setTypeface(TypefaceManager.quaternaryTypeface);
        ticketNumberView.setTextColor(ContentManager.getTextHeadingAccountColor());
        if (config.isBet) {
            DetailedTransaction bet = (DetailedTransaction) ticket;
            // On the bet path, a ticket id of "--" shows the team name instead of a number. Any
            // other id is formatted, for example "4521" becomes "Ticket #4521".
            if ("--".equalsIgnoreCase(bet.ticketId)) {
                ticketNumberView.setText(bet.team);
            } else {
                ticketNumberView.setText(String.format("Ticket #%s", bet.ticketId));
            }
        } else {
            // Non-bet tickets always get the "Ticket #" form, even when their id is "--".
            ticketNumberView.setText(String.format("Ticket #%s", ticket.ticketId));
        }
        TextView transactionDateView = findViewById(R.id.account_transactionDate);
        transactionDateView.setTypeface(TypefaceManager.quaternaryTypeface);
        transactionDateView.setTextColor(ContentManager.getTextHeadingAccountColor());
        transactionDateView.setText(ticket.currency);
        TextView costView = findViewById(R.id.costValue);
        costView.setTypeface(TypefaceManager.tertiaryTypeface);
        costView.setTextColor(ContentManager.getTextHeadingAccountColor());
        costView.setText(ticket.oddsLabel);
        TextView highStakeView = findViewById(R.id.highStake);
        highStakeView.setTypeface(TypefaceManager.primaryTypeface);
        highStakeView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // The high-stake view is styled but always hidden on this screen.
        highStakeView.setVisibility(View.GONE);
        TextView collectView = findViewById(R.id.collectValue);
        collectView.setTypeface(TypefaceManager.tertiaryTypeface);
        collectView.setTextColor(ContentManager.getTextHeadingAccountColor());
        collectView.setText(ticket.getOddsDisplay());
        TextView roundRobinCombinationsView = findViewById(R.id.roundRobinCombinationsValue);
        roundRobinCombinationsView.setTypeface(TypefaceManager.tertiaryTypeface);
        roundRobinCombinationsView.setTextColor(ContentManager.getTextHeadingAccountColor());
        TextView betTypeView = findViewById(R.id.betTypeValue);
        betTypeView.setTypeface(TypefaceManager.tertiaryTypeface);
        betTypeView.setTextColor(ContentManager.getTextHeadingAccountColor());
        // Bets show their transaction kind. Other tickets show the bet type name, or the raw
        // status when that name equals "UnKnown" in any case, such as "unknown" or "UNKNOWN".
        // getBetTypeName must not return null here, because equalsIgnoreCase is called on its
        // result.
        if (config.isBet) {
            DetailedTransaction detailTransaction = (DetailedTransaction) ticket;
            betTypeView.setText(detailTransaction.getTransactionKind());
        } else {
            if (ticket.getBetTypeName().equalsIgnoreCase("UnKnown")) {
                betTypeView.setText(ticket.status);
            } else {
                betTypeView.setText(ticket.getBetTypeName());
            }
        }
        TextView betTypeTitleView = findViewById(R.id.betTypeTitle);
        betTypeTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
        betTypeTitleView.setTextColor(ContentManager.getTextSubheadingAccountColor());
        TextView roundRobinCombinationsTitleView = findViewById(R.id.roundRobinCombinationsTitle);
        roundRobinCombinationsTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
        roundRobinCombinationsTitleView.setTextColor(ContentManager.getTextSubheadingAccountColor());
        TextView costTitleView = findViewById(R.id.costTitle);
        costTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
        costTitleView.setTextColor(ContentManager.getTextSubheadingAccountColor());
        TextView collectTitleView = findViewById(R.id.collectTitle);
        collectTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
        collectTitleView.setTextColor(ContentManager.getTextSubheadingAccountColor());
        TextView statusTitleView = findViewById(R.id.statusTitle);
        statusTitleView.setTypeface(TypefaceManager.quaternaryTypeface);
        statusTitleView.setTextColor(ContentManager.getTextSubheadingAccountColor());

        // Both the status value and its title are set explicitly in both branches, so they appear
        // or disappear together.
        if (ticket.isUnscored()) {
            ticketStatusView.setVisibility(View.GONE);
            statusTitleView.setVisibility(View.GONE);
        } else {
            ticketStatusView.setVisibility(View.VISIBLE);
            statusTitleView.setVisibility(View.VISIBLE);
        }
        // bet type 15 shows the round robin combinations
        if (ticket.betType == 15) {
            roundRobinCombinationsTitleView.setVisibility(View.VISIBLE);
            roundRobinCombinationsView.setVisibility(View.VISIBLE);
            // The round-robin combination text is taken from ticket.status, the same field used as
            // a fallback bet type above.
            roundRobinCombinationsView.setText(ticket.status);
        } else {
            // INVISIBLE rather than GONE keeps the round-robin row's space, so the layout below it
            // does not shift between ticket types.
            roundRobinCombinationsTitleView.setVisibility(View.INVISIBLE);
            roundRobinCombinationsView.setVisibility(View.INVISIBLE);
        }
        StadiumBetAdapter adapter = new StadiumBetAdapter(ticket);
        RecyclerView betDetailsView = findViewById(R.id.transaction_details_list);
        betDetailsView.setAdapter(adapter);
        View emptyBets = findViewById(R.id.empty_details_list);
        // selections must be non-null. An empty list hides the RecyclerView and shows the
        // placeholder, and a non-empty list does the reverse.
        if (ticket.selections.isEmpty()) {
            betDetailsView.setVisibility(View.GONE);
            emptyBets.setVisibility(View.VISIBLE);
        } else {
            betDetailsView.setVisibility(View.VISIBLE);
            emptyBets.setVisibility(View.GONE);
        }
    }

    /**
     * Serializable so it can travel as an Intent extra. Every non-transient field it references,
     * including ticket, must also be serializable, or writing the extra fails with
     * NotSerializableException.
     */
    public static final class Config implements Serializable {

        /**
         * A fixed serialVersionUID keeps a serialized Config readable when the class is recompiled
         * without structural changes.
         */
        private static final long serialVersionUID = 2516385364560626745L;
        public String label = "0";
        /**
         * Defaults to false, so the non-bet path is taken unless the caller sets it.
         */
        public boolean isBet = false;
        public TransactionItem ticket;
    }
}
