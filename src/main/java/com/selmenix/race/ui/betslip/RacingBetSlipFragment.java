/*
 * Lets the user build one race's wager by dragging runner numbers into grids of drop targets,
 * prices it as it changes and posts it. onViewCreated builds the bet-type list from the race's
 * enabled pools and fills the runner row. selectBetType then creates one DraggableController per
 * grid and registers this fragment for its count changes, so every drop or removal reruns
 * combinations and updateCost. Dragging is shared with DragAndDropActivity: startDrag hands it a
 * floating view, and while the fragment is resumed the activity reports the release to onDragEnd.
 * placeWager checks login, ticket count and pool limits before it sends runnersText with the stake
 * and the total.
 */
package com.selmenix.race.ui.betslip;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.api.RaceRequests;
import com.selmenix.race.net.api.WagerApi;
import com.selmenix.race.net.entities.BetPool;
import com.selmenix.race.net.entities.BetType;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.Runner;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.DraggableController;
import com.selmenix.race.ui.activities.DragAndDropActivity;
import com.selmenix.race.ui.activities.RacingActivity;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.race.ui.widget.DraggableView;
import com.selmenix.race.ui.widget.DropTargetLayout;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Bet slip of one race: runners are dragged from the runner row onto the drop targets of the
 * chosen bet type, then the wager is placed with the stake typed in the amount box. A tap on a
 * filled target empties it again.
 */
public class RacingBetSlipFragment extends RefreshableFragment
		implements DragAndDropActivity.DragEndListener, DraggableController.CountChangeListener {
	public Venue venue;
	public TrackInfo meeting;
	public Race event;
	/**
	 * Races after this one at the same meeting, for the bet types that span several races; set by
	 * RacingActivity before the fragment is shown.
	 */
	public ArrayList<Race> nextRaces;

	/**
	 * Null until a bet type is chosen; drop targets exist only after selectBetType sets it, so
	 * runsInLeg, which is reached only through a target, always has it set.
	 */
	private BetType selectedBet;
	/**
	 * One controller per row of gridsLayout, in the same order; a grid's index here is the leg
	 * number runsInLeg checks.
	 */
	private final ArrayList<DraggableController> grids = new ArrayList<>();
	/**
	 * Filled in the same order as the spinner's names, so a spinner position indexes this list
	 * directly.
	 */
	private final ArrayList<BetType> betTypes = new ArrayList<>();
	private LinearLayout runnersLayout;
	private LinearLayout gridsLayout;
	private EditText amountBox;
	private TextView costView;
	private View placeButton;
	private View progressView;

	/**
	 * nextRaces is not part of the arguments, so it is not restored when the fragment is
	 * recreated.
	 */
	public static RacingBetSlipFragment newInstance(Venue venue, TrackInfo meeting, Race event) {
		Bundle b = new Bundle();
		// These keys must match the ones read in onCreate.
		b.putSerializable("RacingBetSlipFragment://Extra/Venue", venue);
		b.putSerializable("RacingBetSlipFragment://Extra/Meeting", meeting);
		b.putSerializable("RacingBetSlipFragment://Extra/Event", event);
		RacingBetSlipFragment f = new RacingBetSlipFragment();
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The casts rely on newInstance having stored these exact types under these keys.
		Bundle b = getArguments();
		venue = (Venue) b.getSerializable("RacingBetSlipFragment://Extra/Venue");
		meeting = (TrackInfo) b.getSerializable("RacingBetSlipFragment://Extra/Meeting");
		event = (Race) b.getSerializable("RacingBetSlipFragment://Extra/Event");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.racing_fragment_bet_slip, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setBackground(ContentManager.getRaceBackground());

		TitleLayout headerLayout = view.findViewById(R.id.header_layout);
		headerLayout.setSkin(new BetSlipSkin());
		headerLayout.setHeaderText(meeting.name);
		headerLayout.setDefaultBackAction();

		TextView raceNumber = view.findViewById(R.id.header_race_number);
		raceNumber.setText(String.format(getString(R.string.race_bet_race_number), event.raceNum));
		raceNumber.setTextColor(ContentManager.getRaceNumberTextColor());

		runnersLayout = view.findViewById(R.id.runners_layout);
		gridsLayout = view.findViewById(R.id.grids_layout);
		amountBox = view.findViewById(R.id.bet_amount_box);
		// The cost follows the stake as it is typed (and as "+"/"−" set it).
		amountBox.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				updateCost();
			}
		});
		costView = view.findViewById(R.id.costValue);
		progressView = view.findViewById(R.id.progress);
		view.findViewById(R.id.decrease_amount).setOnClickListener(v -> changeAmount(-1));
		view.findViewById(R.id.increase_amount).setOnClickListener(v -> changeAmount(1));
		placeButton = view.findViewById(R.id.bet_action_button);
		placeButton.setOnClickListener(v -> placeWager());
		view.findViewById(R.id.payouts_button).setOnClickListener(v -> showPayouts());

		// Bet types come from the race's open pools; a type needing more races than follow this
		// one at the meeting is left out.
		betTypes.clear();
		// Example: with two races following, a type that needs 3 next races passes (3 <= 2 + 1)
		// and one that needs 4 is dropped; the contains check keeps a type offered by two pools
		// only once.
		final int followingRaces = nextRaces == null ? 0 : nextRaces.size();
		for (BetPool pool : event.pools) {
			if (!pool.betEnabled) {
				continue;
			}
			for (BetType type : pool.betTypes) {
				if (!betTypes.contains(type) && type.numberOfNextRacesRequired() <= followingRaces + 1) {
					betTypes.add(type);
				}
			}
		}
		ArrayList<String> names = new ArrayList<>();
		for (BetType type : betTypes) {
			names.add(type.getName());
		}
		Spinner betTypeSpinner = view.findViewById(R.id.bet_types);
		ArrayAdapter<String> typesAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, names);
		typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		betTypeSpinner.setAdapter(typesAdapter);
		// A spinner also reports its first item once laid out, so the first type may be selected
		// twice, which only rebuilds the same empty grids.
		betTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
				selectBetType(betTypes.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Runners must be in place first, because selectBetType sizes compact grids from the
		// runner row's child count.
		populateRunners();
		// With no enabled pool no grids are built, so the cost stays zero and placeWager returns
		// without placing anything.
		if (!betTypes.isEmpty()) {
			selectBetType(betTypes.get(0));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		((DragAndDropActivity) requireActivity()).dragEndListener = this;
	}

	@Override
	public void onPause() {
		// The listener is cleared only if it is still this fragment, so a fragment resumed in the
		// meantime keeps its registration.
		DragAndDropActivity activity = (DragAndDropActivity) requireActivity();
		if (activity.dragEndListener == this) {
			activity.dragEndListener = null;
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Unhooks the grids so that no late count change reaches updateCost after the views are
		// gone.
		for (DraggableController grid : grids) {
			grid.removeCountListener(this);
		}
		grids.clear();
		super.onDestroyView();
	}

	/**
	 * Reloads the race, so scratched runners and pools follow the tote; selections are kept only
	 * when the runners did not change.
	 */
	@Override
	public void onRefresh() {
		showRefreshing();
		RequestBuilder request = RaceRequests.fetchEvent(event);
		// The callback ignores status and acts only on the type of the response.
		request.callback = (tag, status, response) -> onEventLoaded(response);
		request.build().getAsync();
	}

	private void onEventLoaded(Object response) {
		// A reply arriving after the view is destroyed is dropped without touching any view.
		if (getView() == null) {
			return;
		}
		hideRefreshing();
		if (response instanceof Race) {
			Race fresh = (Race) response;
			// Compared before updateFrom overwrites event with the fresh data.
			boolean runnersChanged = runnersDiffer(event, fresh);
			event.updateFrom(fresh);
			if (runnersChanged) {
				populateRunners();
				if (selectedBet != null) {
					// Reselecting the same type rebuilds its grids and so clears every placed
					// runner.
					selectBetType(selectedBet);
				}
			}
		} else if (response instanceof ErrorResponse) {
			showErrorDialog((ErrorResponse) response);
		}
	}

	private static boolean runnersDiffer(Race current, Race fresh) {
		// Runners are paired by position and only their count and active flags are compared, so
		// other changes count as unchanged.
		if (fresh.runners.size() != current.runners.size()) {
			return true;
		}
		Iterator<Runner> freshRunners = fresh.runners.iterator();
		for (Runner runner : current.runners) {
			if (runner.active != freshRunners.next().active) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One draggable number per runner still in the race, in saddle cloth order.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void populateRunners() {
		// Rebuilt from scratch on each call, which drops the old runner views with their touch
		// listeners.
		runnersLayout.removeAllViews();
		for (Runner runner : event.runners) {
			// active holds the feed's "Scratched" flag
			if (runner.active || runner.meeting == null) {
				continue;
			}
			// createRunnerView reads runner.meeting.saddleCloth, so runners without meeting must
			// already be skipped.
			DraggableView runnerView = createRunnerView(runner);
			runnerView.setOnTouchListener((v, e) -> startDrag((DraggableView) v, e));
			runnersLayout.addView(runnerView);
		}
	}

	private DraggableView createRunnerView(Runner runner) {
		// Serves the row, the floating drag copy and the placed copy alike; each is a new view
		// carrying the same Runner as its data.
		DraggableView runnerView = new DraggableView(requireContext());
		Drawable number = ContentManager.getRunnerNumberDrawable(runner.meeting.saddleCloth, venue.type);
		runnerView.setDraggableImage(number);
		runnerView.setDraggableData(runner);
		// 40dp square in the row; a copy placed in a target instead fills the 44dp target.
		int size = CoreUtils.dpToPx(requireContext(), 40);
		runnerView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		return runnerView;
	}

	/**
	 * Lays out the drop targets of a bet type: one row per grid, each row one target per finishing
	 * place for straight exotic bets, otherwise one target per runner.
	 */
	private void selectBetType(BetType type) {
		// Old grids lose this listener before being discarded, so they no longer reach updateCost.
		selectedBet = type;
		for (DraggableController grid : grids) {
			grid.removeCountListener(this);
		}
		grids.clear();
		gridsLayout.removeAllViews();

		// Compact grids get one target per runner shown, and at least one when none is. Example: a
		// Trifecta gives 3 targets per grid, while a type with no places and 8 runners shown gives
		// 8.
		int runnerCount = runnersLayout.getChildCount();
		for (int g = 0; g < type.numberOfGrids(); g++) {
			DraggableController grid = new DraggableController();
			int places = straightPlaces(type);
			// Straight exotic bets keep each runner at its place; the others take any number.
			grid.compactMode = places == 0;
			int targets = places == 0 ? Math.max(runnerCount, 1) : places;
			grid.clickListener = v -> ((DropTargetLayout) v).getDropGroup().removeItemInLayout((DropTargetLayout) v);
			grid.addCountListener(this);
			grids.add(grid);

			LinearLayout row = new LinearLayout(requireContext());
			row.setOrientation(LinearLayout.HORIZONTAL);
			int size = CoreUtils.dpToPx(requireContext(), 44);
			for (int t = 0; t < targets; t++) {
				DropTargetLayout target = new DropTargetLayout(requireContext());
				target.setBackgroundColor(ContentManager.getRaceBetslipListBgColor());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
				// These margins are raw pixels, not dp.
				params.setMargins(2, 2, 2, 2);
				row.addView(target, params);
				// Ties the target to its grid; onDragEnd and the click listener read the grid back
				// through getDropGroup.
				target.setDropGroup(grid);
			}
			gridsLayout.addView(row);
		}
		// The new grids are empty, so this shows a cost of zero.
		updateCost();
	}

	/**
	 * Places of a straight exotic bet (Exacta 2 ... Super Hi5 5), the same count as its box
	 * variant; 0 for every other type.
	 */
	private static int straightPlaces(BetType type) {
		// Example: Exacta takes ExactaBox's count, while a box or key type itself falls to
		// default, gets 0 and so gets a compact grid.
		switch (type) {
			case Exacta:
				return BetType.ExactaBox.numberOfSlashesAtEndForBox();
			case Trifecta:
				return BetType.TrifectaBox.numberOfSlashesAtEndForBox();
			case Superfecta:
				return BetType.SuperfectaBox.numberOfSlashesAtEndForBox();
			case SuperHi5:
				return BetType.SuperHi5Box.numberOfSlashesAtEndForBox();
			case Quinella:
				return BetType.QuinellaBox.numberOfSlashesAtEndForBox();
			default:
				return 0;
		}
	}

	private boolean startDrag(DraggableView source, MotionEvent e) {
		// Only ACTION_DOWN starts a drag; later events are not consumed by the row view.
		if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		DragAndDropActivity activity = (DragAndDropActivity) requireActivity();
		// The fragment's root must be a FrameLayout, since it serves as the drag layer.
		FrameLayout dragLayer = (FrameLayout) requireView();
		DraggableView floating = createRunnerView((Runner) source.getDraggableData());
		floating.setLayoutParams(new FrameLayout.LayoutParams(source.getWidth(), source.getHeight()));
		dragLayer.addView(floating);
		// Measured at once so the floating copy has the source's size before its first layout
		// pass.
		floating.measure(View.MeasureSpec.makeMeasureSpec(source.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(source.getHeight(), View.MeasureSpec.EXACTLY));
		int[] location = new int[2];
		source.getLocationInWindow(location);
		// The finger's window position is the source's window position plus the touch offset
		// inside it.
		DragAndDropActivity.positionView(floating, location[0] + (int) e.getX(), location[1] + (int) e.getY());
		// The activity moves the view with the finger from here and calls onDragEnd on release.
		activity.draggedView = floating;
		return true;
	}

	/**
	 * Drops the dragged runner on the target under the finger, replacing what the target held; a
	 * runner already elsewhere in the same grid moves here.
	 */
	@Override
	public void onDragEnd(View draggedView) {
		DragAndDropActivity activity = (DragAndDropActivity) requireActivity();
		// The parent is the drag layer that startDrag added the floating view to.
		ViewGroup dragLayer = (ViewGroup) draggedView.getParent();
		Runner runner = (Runner) ((DraggableView) draggedView).getDraggableData();
		// findTargetAt compares window coordinates, so the activity's touchX and touchY must be in
		// that frame.
		DropTargetLayout target = findTargetAt(activity.touchX, activity.touchY);
		// A drop outside every target, or of a runner not in that grid's race, changes nothing,
		// and the floating copy is still removed.
		if (target != null && runsInLeg(runner, grids.indexOf(target.getDropGroup()))) {
			DraggableController grid = target.getDropGroup();
			// The target is emptied before the runner is taken out of the grid, then the new copy
			// is placed at the target's index in its row, which is the place number for straight
			// bets.
			grid.removeItemInLayout(target);
			grid.removeItemByData(runner);
			DraggableView placed = createRunnerView(runner);
			placed.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			target.addView(placed);
			grid.placeItem(placed, ((ViewGroup) target.getParent()).indexOfChild(target));
		}
		// Removed after this call returns, while the activity still holds the view.
		draggedView.post(() -> dragLayer.removeView(draggedView));
	}

	/**
	 * For a bet over several races, grid n stands for the n-th race from this one: the runner's
	 * saddle cloth must be in that race and not scratched. Other bets take any runner.
	 */
	private boolean runsInLeg(Runner runner, int leg) {
		// Grid 0 is this race and takes any runner. Example: grid 2 checks nextRaces.get(1), the
		// second race after this one, and with no such race the drop is refused.
		if (selectedBet.numberOfNextRacesRequired() == 0 || leg <= 0) {
			return true;
		}
		if (nextRaces == null || leg > nextRaces.size()) {
			return false;
		}
		for (Runner legRunner : nextRaces.get(leg - 1).runners) {
			// Runners of different races are matched by their saddle cloth strings.
			if (!legRunner.active && legRunner.meeting != null
					&& CoreUtils.equalsNullSafe(legRunner.meeting.saddleCloth, runner.meeting.saddleCloth)) {
				return true;
			}
		}
		return false;
	}

	private DropTargetLayout findTargetAt(int x, int y) {
		int[] location = new int[2];
		// Every row holds only DropTargetLayout children, because selectBetType is the only code
		// that fills gridsLayout, so the cast below holds.
		for (int r = 0; r < gridsLayout.getChildCount(); r++) {
			ViewGroup row = (ViewGroup) gridsLayout.getChildAt(r);
			for (int t = 0; t < row.getChildCount(); t++) {
				View target = row.getChildAt(t);
				target.getLocationInWindow(location);
				if (x >= location[0] && x < location[0] + target.getWidth()
						&& y >= location[1] && y < location[1] + target.getHeight()) {
					return (DropTargetLayout) target;
				}
			}
		}
		return null;
	}

	@Override
	public void onItemsChanged(int count) {
		// A count change in any grid reprices the slip.
		updateCost();
	}

	@Override
	public void onDropTargetsChanged(int count) {
	}

	private void changeAmount(int step) {
		// Steps by whole dollars, never below 0, and writes two decimals in US format, which the
		// text watcher then prices. Example: "2.5" with decrease gives "1.50", and empty text with
		// decrease gives "0.00".
		float amount = Math.max(0f, parseAmount() + step);
		amountBox.setText(String.format(Locale.US, "%.2f", amount));
	}

	private float parseAmount() {
		try {
			// Empty or non-numeric text, such as a comma decimal, counts as 0, so the cost reads
			// zero and placeWager rejects the stake.
			return Float.parseFloat(amountBox.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0f;
		}
	}

	private void updateCost() {
		// Example: 6 tickets at a stake of 2 cost 12.
		costView.setText(CoreUtils.formatDollarsWithCents(combinations() * parseAmount()));
	}

	/**
	 * Number of tickets the selection stands for: box bets take every ordering of the chosen
	 * runners over the places (only the pairs for a quinella), key bets every set of different
	 * runners with one from each place, multi-race bets one runner from each race, and WIN/PLC and
	 * the like one ticket per pool.
	 */
	private int combinations() {
		if (selectedBet == null || grids.isEmpty()) {
			return 0;
		}
		// Example: a box with 4 runners and k = 3 gives 4·3·2 = 24 tickets; a quinella box with 4
		// runners and k = 2 gives 12 / 2 = 6 pairs; fewer runners than k gives 0.
		if (selectedBet.isBox()) {
			int n = grids.get(0).countNonEmptyItems();
			int k = selectedBet.numberOfSlashesAtEndForBox();
			if (n < k) {
				return 0;
			}
			int count = 1;
			for (int i = 0; i < k; i++) {
				count *= n - i;
			}
			return selectedBet == BetType.QuinellaBox ? count / 2 : count;
		}
		if (selectedBet.isKey() && !selectedBet.isAccumulatorKey()) {
			// Example: grid 1 holding runner 1 and grid 2 holding runners 1, 2 and 3 give 2
			// tickets, 1-2 and 1-3, because 1-1 reuses a number.
			return distinctCombinations(0, new LinkedHashSet<>());
		}
		if (selectedBet.isSimple()) {
			// Example: 3 runners with a costMultiplier of 2 give 6 tickets.
			return grids.get(0).countNonEmptyItems() * selectedBet.costMultiplier();
		}
		// Example: compact grids holding 2, 3 and 1 runners give 2·3·1 = 6 tickets, and one empty
		// grid makes the whole product 0.
		int count = 1;
		for (DraggableController grid : grids) {
			int filled = grid.countNonEmptyItems();
			// A straight exotic bet needs every place filled.
			count *= grid.compactMode ? filled : (filled == grid.items.size() && filled == straightPlaces(selectedBet) ? 1 : 0);
		}
		return count;
	}

	private int distinctCombinations(int grid, LinkedHashSet<Integer> used) {
		// Passing the last grid completes one valid ticket; used holds the runner numbers of
		// earlier grids and is restored after each branch, so one set serves the whole recursion.
		if (grid == grids.size()) {
			return 1;
		}
		int count = 0;
		for (DraggableView item : grids.get(grid).items) {
			if (item == null) {
				continue;
			}
			int number = ((Runner) item.getDraggableData()).number;
			if (used.add(number)) {
				count += distinctCombinations(grid + 1, used);
				used.remove(number);
			}
		}
		return count;
	}

	/**
	 * Runners of the ticket: places (or races) are separated by "/", runners of one place by ",";
	 * a box lists its runners once followed by its slashes.
	 */
	private String runnersText() {
		// Example: straight grids with 5 in the first place and 2 in the second give "5/2" before
		// any trailing slashes, and a compact grid holding 1, 4 and 6 gives "1,4,6".
		StringBuilder sb = new StringBuilder();
		for (int g = 0; g < grids.size(); g++) {
			DraggableController grid = grids.get(g);
			if (g > 0) {
				sb.append('/');
			}
			boolean first = true;
			for (DraggableView item : grid.items) {
				if (item == null) {
					continue;
				}
				if (!first) {
					sb.append(grid.compactMode ? ',' : '/');
				}
				// The ticket carries saddle cloths, while distinctCombinations tells runners apart
				// by number.
				sb.append(((Runner) item.getDraggableData()).meeting.saddleCloth);
				first = false;
			}
		}
		for (int i = 0; i < selectedBet.numberOfSlashesAtEndForBox(); i++) {
			sb.append('/');
		}
		return sb.toString();
	}

	private void placeWager() {
		// Login is checked first, so a logged-out user is sent to the wallet even with an empty
		// slip.
		if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
			showErrorMessage(getString(R.string.bettingslip_not_logged_in));
			((RacingActivity) requireActivity()).openWallet();
			return;
		}
		// A missing type or a closed race ends here with no message.
		if (selectedBet == null || event.isBettingClosed()) {
			return;
		}
		// The same ticket count gives the total below, so the amount sent matches the cost shown
		// for this stake.
		int tickets = combinations();
		if (tickets == 0) {
			showErrorMessage(getString(R.string.bettingslip_round_robin_no_combinations_selected));
			return;
		}
		float stake = parseAmount();
		BetPool pool = event.findPoolFor(selectedBet);
		// Example: with minBet 1, a stake of 0.50 is refused and the message shows the minimum;
		// with no pool only a stake of 0 or less is refused, and the message then shows 0.
		if ((pool != null && stake < pool.minBet) || stake <= 0f) {
			showErrorMessage(String.format(getString(R.string.bettingslip_errors_minimum_bet),
					CoreUtils.formatDollarsWithCents(pool == null ? 0f : pool.minBet)));
			return;
		}
		// A maxBet of 0 or less skips the upper check.
		if (pool != null && pool.maxBet > 0f && stake > pool.maxBet) {
			showErrorMessage(String.format(getString(R.string.error_max_allowed_bet_amount),
					CoreUtils.formatDollarsWithCents(pool.maxBet)));
			return;
		}
		// Both amounts go out as two-decimal US strings. Example: a stake of 2 on 24 tickets sends
		// "2.00" and "48.00".
		RequestBuilder request = WagerApi.placeWager(meeting.code, event.selmenixId, String.valueOf(event.raceNum),
				event.scheduledStart, String.format(Locale.US, "%.2f", stake), runnersText(),
				String.format(Locale.US, "%.2f", stake * tickets), "USD", selectedBet.code());
		request.callback = (tag, status, response) -> onWagerPlaced(response);
		// Both are restored in onWagerPlaced, so no second tap can resend the wager while the
		// request is pending.
		placeButton.setEnabled(false);
		progressView.setVisibility(View.VISIBLE);
		request.build().postAsync();
	}

	private void onWagerPlaced(Object response) {
		// A reply arriving after the view is destroyed is dropped.
		if (getView() == null) {
			return;
		}
		placeButton.setEnabled(true);
		progressView.setVisibility(View.GONE);
		// Only Boolean.TRUE counts as placed; the grids are then emptied over copies of their
		// items so that removals cannot disturb the loop, while the stake box keeps its amount.
		if (Boolean.TRUE.equals(response)) {
			showErrorDialog(new ErrorResponse(getString(R.string.dialog_success_title), getString(R.string.dialog_place_success_title)));
			for (DraggableController grid : grids) {
				for (DraggableView item : new ArrayList<>(grid.items)) {
					if (item != null) {
						grid.removeItemByData(item.getDraggableData());
					}
				}
			}
		} else if (response instanceof ErrorResponse) {
			showErrorDialog((ErrorResponse) response);
		}
	}

	private void showPayouts() {
		if (selectedBet == null || event.findPoolFor(selectedBet) == null) {
			return;
		}
		// PayoutsFragment replaces the whole fragment_parent container and is added to the back
		// stack, so back returns to this slip.
		requireActivity().getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
				.addToBackStack((String) null)
				.replace(R.id.fragment_parent, PayoutsFragment.newInstance(event, selectedBet))
				.commit();
	}
}
