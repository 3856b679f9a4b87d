/*
 * Shows matched offers as ticket-style cards, one for each Outcome supplied by a BetSlipView. The
 * adapter only creates holders and passes each holder, with its position, to the data source. The
 * holder, as BetSlipListener, is filled in onSelected. Theme colours are applied once per holder
 * in the constructor, while onSelected sets only texts, the icon and visibility, so recycled rows
 * keep their colours.
 */
package com.selmenix.exchange.ui.adapters;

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
import com.selmenix.exchange.odds.contract.BetSlipView;
import com.selmenix.exchange.odds.model.Outcome;

import java.util.Locale;

public final class MatchedOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final BetSlipView dataSource;

	/**
	 * No click listener is installed, so the rows only display data.
	 */
	public MatchedOfferAdapter(BetSlipView dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_list_item_matched_offer, parent, false);
		return new MatchedOfferViewHolder(v);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns MatchedOfferViewHolder.
		dataSource.setSelectionListener((MatchedOfferViewHolder)holder, position);
	}

	@Override
	public final int getItemCount() {
		return dataSource.getCount();
	}

	/**
	 * Reads the Outcome field mapping built by the unmatched-offers parser: order holds the
	 * American odds, code the game name, settleTime the game start and selectionId the offer
	 * number.
	 */
	static final class MatchedOfferViewHolder extends BaseViewHolder implements BetSlipView.BetSlipListener {
		// Fields
		private final ImageView ticketTypeIcon;
		private final TextView ticketDateView;
		private final TextView ticketTimeView;
		private final TextView marketNameView;
		private final TextView teamNameView;
		private final TextView stakeToWinTitleView;
		private final TextView marketValueTitleView;
		private final TextView marketValueView;
		private final TextView oddsValueView;
		private final TextView gameDateView;
		private final TextView gameNameView;
		private final TextView ticketNumberView;
		/**
		 * This resource string is read once per holder. It is later given two arguments: the
		 * formatted stake and the OddsFormatter result for the odds and the stake.
		 */
		private final String stakeToCollectFormat;

		MatchedOfferViewHolder(View v) {
			super(v);

			{ //  "top" layer
				// background color
				final View background = v.findViewById(R.id.background_game_details);
				background.setBackgroundColor(ExchangeTheme.getBetslipBackground());
				// top icon
				ticketTypeIcon = v.findViewById(R.id.icon_ticket_type);
				// date created
				ticketDateView = v.findViewById(R.id.ticket_date);
				ticketDateView.setTextColor(ExchangeTheme.getBetslipSubheadingColor());
				// time created
				ticketTimeView = v.findViewById(R.id.ticket_time);
				ticketTimeView.setTextColor(ExchangeTheme.getBetslipSubheadingColor());
				// market name
				marketNameView = v.findViewById(R.id.market_name);
				marketNameView.setTextColor(ExchangeTheme.getBetslipHeadingColor());
				// team name
				teamNameView = v.findViewById(R.id.team_name);
				teamNameView.setTextColor(ExchangeTheme.getBetslipHeadingColor());
				// stake-to-win ratio
				stakeToWinTitleView = v.findViewById(R.id.stake_to_win_title);
				stakeToWinTitleView.setBackgroundColor(ExchangeTheme.getStakeBackgroundColor());
				stakeToWinTitleView.setTextColor(ExchangeTheme.getBetslipHeadingColor());
			}

			{ //  "market value" layer
				// title
				marketValueTitleView = v.findViewById(R.id.marketvalue_title);
				marketValueTitleView.setTextColor(ExchangeTheme.getAccountSubheadingColor());
				// value
				marketValueView = v.findViewById(R.id.marketvalue_value);
				marketValueView.setTextColor(ExchangeTheme.getAccountTextColor());
			}

			{ //  american odds layer
				// title
				((TextView)v.findViewById(R.id.odds_title)).setTextColor(ExchangeTheme.getAccountSubheadingColor());
				// value
				oddsValueView = v.findViewById(R.id.odds_value);
				oddsValueView.setTextColor(ExchangeTheme.getAccountTextColor());
			}

			{ //  game layer
				// game date
				gameDateView = v.findViewById(R.id.game_date);
				gameDateView.setTextColor(ExchangeTheme.getAccountSubheadingColor());
				// game name
				gameNameView = v.findViewById(R.id.game_name);
				gameNameView.setTextColor(ExchangeTheme.getAccountTextColor());
			}

			{ //  ticket number layer
				// title
				((TextView)v.findViewById(R.id.ticket_number_title)).setTextColor(ExchangeTheme.getAccountSubheadingColor());
				// ticket number
				ticketNumberView = v.findViewById(R.id.ticket_number_value);
				ticketNumberView.setTextColor(ExchangeTheme.getAccountTextColor());
			}

			stakeToCollectFormat = getString(R.string.text_stake_to_collect);
		}

		@Override
		public final void onSelected(Outcome outcome) {
			// The ticket icon is loaded by file name from the theme on every bind.
			ticketTypeIcon.setImageDrawable(ExchangeTheme.loadDrawable("icon_ticket.png"));
			// The creation date and time are split across two views from the same startTime:
			// abbreviated month, day and four-digit year in one, then 12-hour time with lower-case
			// am or pm in the other.
			ticketDateView.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.startTime));
			ticketTimeView.setText(String.format(Locale.US, "%1$tl:%1$tM %1$tp", outcome.startTime));
			// market is dereferenced without a check, so outcome.market must be set before the row
			// is bound.
			marketNameView.setText(outcome.market.name);
			teamNameView.setText(outcome.name);
			stakeToWinTitleView.setText(String.format(stakeToCollectFormat,
					CoreUtils.formatDollarsWithCents(outcome.stake),
					OddsFormatter.format(outcome.order, outcome.stake)));
			// The market name also titles the market-value row, so the same text appears twice on
			// the card.
			marketValueTitleView.setText(outcome.market.name);
			marketValueView.setText(outcome.description);
			// The odds are shown as the plain integer: an order of -110 reads "-110", and 150
			// reads "150" with no plus sign added.
			oddsValueView.setText(String.valueOf(outcome.order));
			// The game date uses settleTime and prints no time of day.
			gameDateView.setText(String.format(Locale.US, "%1$tb %1$te, %1$tY", outcome.settleTime));
			gameNameView.setText(outcome.code);
			ticketNumberView.setText(String.valueOf(outcome.selectionId));
			// When there is no description, the market-value title and value are hidden with GONE,
			// not INVISIBLE, so the card closes the gap. Both are set on each bind, so a recycled
			// row never keeps its previous visibility.
			final boolean valid = outcome.hasDescription();
			marketValueTitleView.setVisibility(valid? View.VISIBLE : View.GONE);
			marketValueView.setVisibility(valid? View.VISIBLE : View.GONE);
		}
	}
}
