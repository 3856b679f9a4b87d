/*
 * Shows a user's fantasy contests as a list of cards, with the LeagueListView presenter owning the
 * data. The adapter asks the presenter for the row count. On each bind it hands the presenter the
 * row holder as a LeagueCheckListener together with the position. onLeagueChecked fills the card
 * and stores the league as the row's tag. One shared click listener reads that tag back and passes
 * the league to the public ContestClickListener, if one is set.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.FantasyConfig;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.presenter.LeagueListView;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public final class ContestGridAdapter extends RecyclerView.Adapter {

	/**
	 * Builds one click handler shared by every row; it keeps no row state, because the league
	 * comes from the clicked view's tag.
	 */
	public ContestGridAdapter(LeagueListView presenter) {
		this.presenter = presenter;

		itemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clicks are dropped while no listener is set. The tag holds whatever the last
				// onLeagueChecked stored, so a row that was never filled yields null here.
				if (listener != null) {
					AccountFantasyLeague league = (AccountFantasyLeague) view.getTag(R.id.tag_data);
					listener.onContestClick(league);
				}
			}
		};
	}

	/**
	 * Callback for a tapped contest card; it receives the league last bound to that card.
	 */
	public interface ContestClickListener {
		void onContestClick(AccountFantasyLeague league);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
		final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fantasy_list_item_contest_grid, viewGroup, false);
		return new ContestViewHolder(v, itemClickListener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// No row data is set here; the card shows content only once onLeagueChecked is called on
		// this holder.
		presenter.setCheckListener((ContestViewHolder) viewHolder, position);
	}

	@Override
	public int getItemCount() {
		return presenter.getLeagueCount();
	}

	private final View.OnClickListener itemClickListener;
	/**
	 * Public and read at click time, so it can be set or replaced after rows already exist.
	 */
	public ContestClickListener listener;
	private final LeagueListView presenter;

	/**
	 * Holds the views of one contest card and restyles them on every bind.
	 */
	static final class ContestViewHolder extends FantasyViewHolder implements LeagueListView.LeagueCheckListener {
		private final View prizeLayout;
		private final View entriesLine;
		private final TextView prizeText;
		private final TextView prizeValue;
		private final ImageView reminderIcon;
		private final TextView nameValue;
		private final TextView buyInValue;
		private final TextView entriesValue;

		/**
		 * Fixed colors and typefaces are applied once here; per-league values and status colors
		 * are set in onLeagueChecked.
		 */
		ContestViewHolder(View view, View.OnClickListener itemListener) {
			super(view);

			view.setBackgroundColor(Color.parseColor("#FFFFFF"));
			view.setOnClickListener(itemListener);

			prizeLayout = view.findViewById(R.id.prize_layout);

			final TextView buyInTitle = (TextView) view.findViewById(R.id.buy_in_title);
			buyInTitle.setTextColor(Color.parseColor("#979797"));
			buyInTitle.setTypeface(TypefaceManager.secondaryTypeface);

			final TextView entriesTitle = (TextView) view.findViewById(R.id.entries_title);
			entriesTitle.setTextColor(Color.parseColor("#979797"));
			entriesTitle.setTypeface(TypefaceManager.secondaryTypeface);

			entriesLine = (View) view.findViewById(R.id.entries_line);
			entriesLine.setBackgroundColor(view.getContext().getColor(R.color.mainColor));

			prizeText = (TextView) view.findViewById(R.id.prize_text);
			prizeText.setTypeface(TypefaceManager.quaternaryTypeface);

			prizeValue = (TextView) view.findViewById(R.id.prize_value);
			prizeValue.setTypeface(TypefaceManager.quaternaryTypeface);

			reminderIcon = (ImageView) view.findViewById(R.id.reminder_icon);
			reminderIcon.setImageDrawable(ContentManager.getAlarmIcon());

			nameValue = (TextView) view.findViewById(R.id.name_value);
			nameValue.setTextColor(Color.parseColor("#000000"));
			nameValue.setTypeface(TypefaceManager.quaternaryTypeface);

			buyInValue = (TextView) view.findViewById(R.id.buy_in_value);
			buyInValue.setTypeface(TypefaceManager.quaternaryTypeface);

			entriesValue = (TextView) view.findViewById(R.id.entries_value);
			entriesValue.setTypeface(TypefaceManager.quaternaryTypeface);
			// Whenever the entries text is laid out again, the entries line is resized to that
			// text's measured width after an 80 ms delay. For two lines such as 12 over 100, the
			// line is as wide as the wider one, 100.
			entriesValue.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
					entriesLine.postDelayed(new Runnable() {
						@Override
						public void run() {
							ViewGroup.LayoutParams layoutParams = entriesLine.getLayoutParams();
							layoutParams.width = entriesValue.getMeasuredWidth();
							entriesLine.setLayoutParams(layoutParams);
						}
					}, 80);
				}
			});

		}

		@Override
		public void onLeagueChecked(AccountFantasyLeague league, boolean reminder) {
			// Stored for the shared click listener; it is replaced on every bind because holders
			// are recycled across positions.
			itemView.setTag(R.id.tag_data, league);

			prizeValue.setText(CoreUtils.formatDollarsWithCents(league.prize));
			buyInValue.setText(CoreUtils.formatDollarsWithCents(league.entryFee));
			// Current and maximum players on two lines, e.g. 12 and 100 give 12 above 100.
			entriesValue.setText(String.format(Locale.US, "%d\n%d", league.currentNumberPlayers, league.maxNumberPlayers));

			// INVISIBLE rather than GONE, so the card keeps the icon's space either way.
			reminderIcon.setVisibility(reminder ? View.VISIBLE : View.INVISIBLE);

			// In debug builds the name is followed by the league id in a smaller secondary
			// typeface, e.g. the name then " (42)".
			if (FantasyConfig.DEBUG) {
				final SpannableStringBuilder ssb = new SpannableStringBuilder();
				CoreUtils.appendSpan(ssb, new TypefaceSpan(TypefaceManager.quaternaryTypeface, getContext().getResources().getDimension(R.dimen._12sdp), Color.parseColor("#000000")), FantasyLabels.describeAccountLeague(league));
				CoreUtils.appendSpan(ssb, new TypefaceSpan(TypefaceManager.secondaryTypeface, getContext().getResources().getDimension(R.dimen._8sdp), Color.parseColor("#000000")), " (" + league.fantasyLeagueId + ")");
				nameValue.setText(ssb);
			} else {
				nameValue.setText(FantasyLabels.describeAccountLeague(league));
			}

			// Completed and cancelled leagues share one color set, and every other status uses the
			// other. Both branches set all six colors, so a recycled card never keeps the previous
			// league's scheme.
			if (league.statusId == FantasyLeagueStatus.COMPLETED.getID() || league.statusId == FantasyLeagueStatus.CANCELLED.getID()) {
				prizeLayout.setBackgroundColor(ContentManager.getBgFantasyBlockComplete());
				prizeText.setTextColor(ContentManager.getTextFantasyBlockComplete());
				prizeValue.setTextColor(ContentManager.getTextFantasyBlockComplete());
				buyInValue.setTextColor(ContentManager.getTextColorFantasyComplete());
				entriesValue.setTextColor(ContentManager.getTextColorFantasyComplete());
				entriesLine.setBackgroundColor(ContentManager.getTextColorFantasyComplete());

			} else {
				prizeLayout.setBackgroundColor(ContentManager.getBgFantasyBlockCurrent());
				prizeText.setTextColor(ContentManager.getTextFantasyBlockCurrent());
				prizeValue.setTextColor(ContentManager.getTextFantasyBlockCurrent());
				buyInValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
				entriesValue.setTextColor(ContentManager.getTextColorFantasyCurrent());
				entriesLine.setBackgroundColor(ContentManager.getTextColorFantasyCurrent());
			}


		}
	}

}
