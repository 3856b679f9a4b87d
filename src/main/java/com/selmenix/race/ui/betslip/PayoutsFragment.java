/*
 * Shows one race's payouts for one bet type, both passed in the argument bundle and read back in
 * onCreate. After inflation, onViewCreated skins the header and wires the two scroll views so a
 * single scroll position moves the odds column, the header row and both runner lists together,
 * then populate fills them. populate adds two header cells, one odds cell plus two name cells per
 * runner, and one table row per matrix row of the pool's first payout, with one cell per combo
 * value.
 */
package com.selmenix.race.ui.betslip;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.HorizontalScrollView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.BetPool;
import com.selmenix.race.net.entities.BetType;
import com.selmenix.race.net.entities.MatrixRow;
import com.selmenix.race.net.entities.Payout;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.Runner;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.race.ui.widget.ScrollView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.views.TitleLayout;

/**
 * Payoff matrix and basic odds for an event.
 */
public class PayoutsFragment extends BaseFragment {
	/**
	 * Both fields are restored from the arguments in onCreate, so they are set before any view
	 * callback uses them.
	 */
	public Race event;
	public BetType selectedBet; // non-null

	/**
	 * @param event non-null
	 * @param selectedBet non-null
	 * @return fragment instance
	 */
	public static PayoutsFragment newInstance(Race event, BetType selectedBet) {
		// non-null event/selectedBet
		Bundle b = new Bundle();
		// These keys must match the ones read back in onCreate.
		b.putSerializable("PayoutsFragment://Extra/Event", event);
		b.putSerializable("PayoutsFragment://Extra/Selectedbet", selectedBet);
		PayoutsFragment f = new PayoutsFragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		event = (Race) b.getSerializable("PayoutsFragment://Extra/Event");
		selectedBet = (BetType)b.getSerializable("PayoutsFragment://Extra/Selectedbet");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.racing_fragment_payouts, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setBackground(ContentManager.getRaceBackground());
		TitleLayout headerLayout = view.findViewById(R.id.header_layout);

		headerLayout.setSkin(new BetSlipSkin());

		headerLayout.setHeaderText(String.format(getString(R.string.race_payout_title), selectedBet.betAlertName()));
		headerLayout.setDefaultBackAction();

		// --------------------------------------------------- Populate Odds and Horses-----------------------------
		ViewGroup mainLayout = view.findViewById(R.id.main_layout);
		ViewGroup stubContainer= view.findViewById(R.id.odds_layout);              // ViewGroup Odds
		ViewGroup verticalHorses = view.findViewById(R.id.horses_vertical);        // ViewGroup List of Horses vertical
		ViewGroup horizontalHorses= view.findViewById(R.id.horses_horizontal);       // ViewGroup List of Horses horizontal
		ScrollView scrollView = view.findViewById(R.id.scroll_view);
		HorizontalScrollView hScrollView = view.findViewById(R.id.horizontal_scroll_view);
		// The lambda ignores the listener's own arguments and reads the scroll position from
		// hScrollView again.
		hScrollView.setOnHorizontalScrollChangedListener((source, ss, sss, os, oss) -> syncHorizontalScroll(hScrollView, stubContainer, mainLayout, horizontalHorses, source,
				ss, sss, os, oss));
		scrollView.setOnScrollChangedListener((source, ss, sss, os, oss) -> syncVerticalScroll(stubContainer, scrollView, verticalHorses, source, ss, sss, os, oss));

		populate(view);
	}

	/**
	 * Splits one horizontal offset between two views: the header row takes up to the odds column's
	 * measured width and the horizontal runner list takes the rest. With the odds column 120 wide
	 * and scrollX 200, mainLayout scrolls to 120 and horizontalHorses to 80; at scrollX 50 they
	 * get 50 and 0.
	 */
	private static void syncHorizontalScroll(HorizontalScrollView hScrollView,
											ViewGroup stubContainer, ViewGroup mainLayout,
											ViewGroup horizontalHorses, HorizontalScrollView source, int ss, int sss, int os, int oss) {
		mainLayout.scrollTo(Math.min(hScrollView.getScrollX(), stubContainer.getMeasuredWidth()), 0);
		horizontalHorses.scrollTo(Math.max(hScrollView.getScrollX() - stubContainer.getMeasuredWidth(), 0), 0);
	}

	/**
	 * Applies the same vertical offset to the odds column and the vertical runner list so their
	 * rows stay lined up with the scrolled content.
	 */
	private static void syncVerticalScroll(ViewGroup content, ScrollView scrollView, ViewGroup verticalHorses, ScrollView source, int ss, int sss, int os, int oss) {
		content.scrollTo(0, scrollView.getScrollY());
		verticalHorses.scrollTo(0, scrollView.getScrollY());
	}

	/*
	 * ---------------------------------------------- Odds -----------------------------------------------
	*/
	private static final String oddsPattern = SportsbookApp.getAppString(R.string.racing_odds_pattern);
	private static final String scratchedText = SportsbookApp.getAppString(R.string.racing_scratched);

	/**
	 * Each call appends to the containers without clearing them first.
	 */
	void populate(View view) {
		ViewGroup mainLayout = view.findViewById(R.id.main_layout);
		ViewGroup stubContainer= view.findViewById(R.id.odds_layout);

		ViewGroup verticalHorses = view.findViewById(R.id.horses_vertical);
		ViewGroup horizontalHorses= view.findViewById(R.id.horses_horizontal);

		{
			TextView item =  (TextView) LayoutInflater.from(mainLayout.getContext())
					.inflate(R.layout.racing_list_item_payoff_odds, mainLayout, false);
			item.setBackgroundColor(Color.parseColor("#213253"));
			item.setText(R.string.race_odds_header);
			item.setTextColor(Color.WHITE);
			mainLayout.addView(item);
		}
		{
			// The cast holds only if mainLayout generates FrameLayout params, since inflating
			// against it without attaching gives the item params from mainLayout.
			TextView item =  (TextView) LayoutInflater.from(mainLayout.getContext())
					.inflate(R.layout.racing_list_item_payoff_horses_horizontal, mainLayout, false);
			item.setBackgroundColor(Color.WHITE);
			item.setText(R.string.race_horse_header);
			item.setTextColor(Color.BLACK);
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item.getLayoutParams();
			layoutParams.width = (int) getResources().getDimension(R.dimen.amount_box_ht);
			layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.bade_margin_left);
			item.setLayoutParams(layoutParams);
			mainLayout.addView(item);
		}

		// Each runner adds one odds cell and one name to each runner list in the same order, so
		// index i in all three containers refers to the same runner.
		for (Runner sel: event.runners) {
			{
				{
					TextView odds =  (TextView) LayoutInflater.from(stubContainer.getContext())
							.inflate(R.layout.racing_list_item_payoff_odds, stubContainer, false);
					odds.setBackgroundColor(Color.parseColor("#172540"));
					// Checks run in order: an active runner shows the scratched text, otherwise a
					// non-empty startTime is shown, otherwise a missing track shows a placeholder,
					// and only then are the track's num and denom formatted with the odds pattern.
					if (sel.active) {
						odds.setText(scratchedText);
					} else if (!TextUtils.isEmpty(sel.startTime)) {
						odds.setText(sel.startTime);
					} else if (sel.track == null) {
						odds.setText("ERR");
					} else {
						odds.setText(String.format(oddsPattern, sel.track.num, sel.track.denom));
					}
					odds.setTextColor(Color.WHITE);
					stubContainer.addView(odds);
				}

				{
					TextView choice =  (TextView) LayoutInflater.from(verticalHorses.getContext())
							.inflate(R.layout.racing_list_item_payoff_horses_vertical, verticalHorses, false);
					choice.setBackgroundColor(Color.parseColor("#bdbdc3"));
					choice.setText(sel.meeting.name);
					choice.setTextColor(Color.BLACK);
					verticalHorses.addView(choice);
				}
				{
					TextView choice =  (TextView) LayoutInflater.from(horizontalHorses.getContext())
							.inflate(R.layout.racing_list_item_payoff_horses_horizontal, horizontalHorses, false);
					choice.setBackgroundColor(Color.parseColor("#bdbdc3"));
					choice.setText(sel.meeting.name);
					choice.setTextColor(Color.BLACK);
					horizontalHorses.addView(choice);
				}
			}
		}

		// get our main container here
		ViewGroup table = view.findViewById(R.id.content);

		// The pool is used without a null check, so the event must hold a pool for selectedBet.
		BetPool pool = event.findPoolFor(selectedBet);

		// Only the first payout is drawn; with no payoffs the table stays empty.
		Payout payout = pool.payoffs.isEmpty()?null:pool.payoffs.get(0);
		if (payout != null) {
			for (MatrixRow row: payout.selections) {
				ViewGroup tr =  (ViewGroup) LayoutInflater.from(stubContainer.getContext())
						.inflate(R.layout.racing_list_item_payoff_row, table, false);
				tr.setBackgroundColor(Color.parseColor("#3e3e3e"));

				for (Float combo: row.combos) {
					TextView item =  (TextView) LayoutInflater.from(tr.getContext())
							.inflate(R.layout.racing_list_item_payoff_odds, tr, false);
					// A NaN combo gives a blank transparent cell, so the row keeps its column
					// count and stays aligned with the runners.
					if (Float.isNaN(combo)) {
						item.setBackgroundColor(Color.TRANSPARENT);
					} else {
						item.setBackgroundColor(Color.BLACK);
						item.setText(CoreUtils.formatDollarsWithCents(combo));
						item.setTextColor(Color.WHITE);
					}
					tr.addView(item);
				}

				table.addView(tr);
			}
		}
	}
}
