/*
 * Runs the fantasy lineup draft screen: it reads the sport and chosen leagues from the launching
 * intent, sets up a LineupDraftPresenter, and swaps a single player list between a draft adapter
 * and a review adapter. The presenter reports every data change back through onDataChanged, which
 * redraws the lineup strip, the budget figures, the slot counter, the search hint and the review
 * button. Saving goes through requireLoginThen, confirmUnsavedThen and submitLineup. The presenter
 * then submits the lineup, verifyLineup reloads the account's teams to find the saved team, and
 * the caller's callback runs. Child screens for login, player details, contest choice and
 * submission report back through onActivityResult by request code.
 */
package com.selmenix.fantasy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.AnimationEndListener;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.RotatableDrawable;
import com.selmenix.core.ui.SimpleTextWatcher;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewAnimator;
import com.selmenix.core.util.CollapseAnimation;
import com.selmenix.core.util.ExpandAnimation;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.fantasy.api.AccountApi;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.entity.DataSetChangeType;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeams;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.entity.Position;
import com.selmenix.fantasy.data.entity.Sort;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter2.LineupDraftPresenter;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.mapper.LeaguesByIdQuery;
import com.selmenix.fantasy.data.mapper.PlayerRepository;
import com.selmenix.fantasy.ui.adapter.DraftPlayerAdapter;
import com.selmenix.fantasy.ui.adapter.DraftablePlayerAdapter;
import com.selmenix.fantasy.ui.adapter.LineupAdapter;
import com.selmenix.fantasy.ui.widget.PlayerQuickView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.PROVIDER;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's DraftListener, the quick view's callback and a network login listener.
 * The listener is only registered between onResume and onPause.
 */
public class PlayerSelectionActivity extends BaseActivity implements CreateUsernameCallback, LineupDraftPresenter.DraftListener, PlayerQuickView.Callback {
	
	private ImageView backButton;
	private TextView titleView;
	private ProgressBar saveProgress;
	private TextView saveButton;
	private View lineupLayout;
	private TextView salaryValue;
	private TextView spentValue;
	private TextView countTitle;
	private EditText searchBar;
	private TextWatcher searchWatcher;
	private TextView sortButton;
	private TextView reviewButton;
	private View listLayout;
	private RecyclerView playerRecycler;
	
	/**
	 * The adapter currently attached to playerRecycler also acts as the mode flag. playerAdapter
	 * means draft mode, reviewAdapter means review mode, and onBackPressed, onReviewClick,
	 * onPlayerSelected and updateReviewHint all branch on that comparison.
	 */
	private DraftPlayerAdapter playerAdapter;
	private DraftablePlayerAdapter reviewAdapter;
	private LineupAdapter lineupAdapter;
	
	/**
	 * Holds the draft state (leagues, budget, lineups, players, search text, sort, dirty and
	 * pending flags). It is created once in onCreate and detached in onDestroy.
	 */
	private LineupDraftPresenter presenter;

	/**
	 * The two extras use the same keys that onCreate reads back. The leagues list must be present,
	 * because onCreate copies it into the presenter and reads its first element.
	 */
	public static Intent createIntent(Context context, Sports sports, ArrayList<FantasyLeague> leagues) {
		final Intent intent = new Intent(context, PlayerSelectionActivity.class);
		intent.putExtra("PlayerSelectionActivity://Arguments/Sport", sports);
		intent.putExtra("PlayerSelectionActivity://Arguments/Leagues", leagues);
		return intent;
	}

	public static Intent createTeamIntent(Context context, Sports sports, FantasyTeam team) {
		final Intent intent = new Intent(context, PlayerSelectionActivity.class);
		intent.putExtra("PlayerSelectionActivity://Arguments/Sport", sports);
		// When editing an existing team, the leagues extra holds the team's contest as the lobby
		// stored it.
		intent.putExtra("PlayerSelectionActivity://Arguments/Leagues", new ArrayList<>(new LeagueRepository(RealmConfigHolder.configuration).findAll(new LeaguesByIdQuery(team.fantasyLeagueId))));
		intent.putExtra("PlayerSelectionActivity://Arguments/Team", team);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The null check keeps an existing presenter; only the listener is re-pointed at this
		// instance.
		if (this.presenter == null) {
			this.presenter = new LineupDraftPresenter(new PlayerRepository(RealmConfigHolder.configuration));
		}
		this.presenter.listener = PlayerSelectionActivity.this;

		final Intent intent = getIntent();
		if (intent != null) {
			// The sort order starts from the first league's draft style: quick-pick leagues list
			// players ascending, all others descending.
			this.presenter.sports = (Sports) intent.getSerializableExtra("PlayerSelectionActivity://Arguments/Sport");

			final ArrayList<FantasyLeague> leagues = intent.getParcelableArrayListExtra("PlayerSelectionActivity://Arguments/Leagues");
			this.presenter.leagues.clear();
			this.presenter.leagues.addAll(leagues);
			// Worked example: caps of 50000, 45000 and 60000 start the budget at 50000, then lower
			// it to 45000 at the second league, and the third leaves it there.
			if (!this.presenter.leagues.isEmpty()) {
				// The budget is the lowest salary cap among the selected leagues
				this.presenter.budget = this.presenter.leagues.get(0).salaryCap;
				this.presenter.sortOrder = this.presenter.leagues.get(0).fantasyDraftStyleId == FantasyDraftStyle.QUICK_PICK.getID() ? Sort.ASCENDING : Sort.DESCENDING;
				for (FantasyLeague league : this.presenter.leagues) {
					if (Float.compare(league.salaryCap, this.presenter.budget) < 0) {
						this.presenter.budget = league.salaryCap;
					}
				}
			}
		}

		// Initialize the Play adapters
		this.lineupAdapter = new LineupAdapter(this.presenter);
		this.playerAdapter = new DraftPlayerAdapter(this.presenter);
		this.reviewAdapter = new DraftablePlayerAdapter(this.presenter);

		this.playerAdapter.playerClickListener = this.playerClickListener;
		this.playerAdapter.actionClickListener = this.playerRemoveListener;

		// Initialize the view
		setContentView(R.layout.fantasy_activity_player_selection);
		findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());

		this.backButton = findViewById(R.id.header_back_button);
		this.backButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
		this.backButton.setOnClickListener(this::onBackButtonClick);

		this.titleView = findViewById(R.id.header_title);
		this.titleView.setTextColor(ContentManager.getFantasyTitleText());
		this.titleView.setTypeface(TypefaceManager.tertiaryTypeface);

		this.saveProgress = findViewById(R.id.save_progress);
		// Tints the spinner white so it stays visible on the header.
		this.saveProgress.getIndeterminateDrawable().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_IN);

		this.saveButton = findViewById(R.id.save);
		this.saveButton.setTextColor(ContentManager.getFantasyActionTitleText());
		this.saveButton.setTypeface(TypefaceManager.primaryTypeface);
		this.saveButton.setOnClickListener(this::onSaveClick);
		updateSaveButton(false);

		this.lineupLayout = findViewById(R.id.lineup_selection_layout);

		// In quick-pick leagues the salary and spent labels and values stay in the layout but are
		// invisible, so the header keeps its size.
		final boolean quickPick = this.presenter.leagues.get(0).fantasyDraftStyleId == FantasyDraftStyle.QUICK_PICK.getID();

		final TextView salaryTitle = findViewById(R.id.salary_title);
		salaryTitle.setTypeface(TypefaceManager.quaternaryTypeface);
		salaryTitle.setVisibility(quickPick ? View.INVISIBLE : View.VISIBLE);

		final TextView spentTitle = findViewById(R.id.spent_amount_title);
		spentTitle.setTypeface(TypefaceManager.quaternaryTypeface);
		spentTitle.setVisibility(quickPick ? View.INVISIBLE : View.VISIBLE);

		this.salaryValue = findViewById(R.id.salary_value);
		this.salaryValue.setTypeface(TypefaceManager.tertiaryTypeface);
		this.salaryValue.setVisibility(quickPick ? View.INVISIBLE : View.VISIBLE);

		this.spentValue = findViewById(R.id.spent_amount_value);
		this.spentValue.setTypeface(TypefaceManager.tertiaryTypeface);
		this.spentValue.setVisibility(quickPick ? View.INVISIBLE : View.VISIBLE);

		this.countTitle = findViewById(R.id.count_title);
		this.countTitle.setTypeface(TypefaceManager.tertiaryTypeface);

		this.searchBar = findViewById(R.id.search_bar);
		this.searchBar.setTypeface(TypefaceManager.quaternaryTypeface);
		this.searchBar.setHint("");
		this.searchBar.setCompoundDrawablesWithIntrinsicBounds(ContentManager.getSearchIcon(), null, null, null);

		// The icon is mutated before tinting so the shared drawable from ContentManager is not
		// recoloured elsewhere. The bounds are 80% of a 32 by 26.875 dp box.
		final RotatableDrawable drawable = new RotatableDrawable(getApplicationContext(), ContentManager.getRankDecreaseIcon().mutate());
		drawable.setBounds(0, 0, (int) CoreUtils.dpToPxFloat(this, 32.0f * 0.8f), (int) CoreUtils.dpToPxFloat(this, 26.875f * 0.8f));
		drawable.setColorFilter(0xff000000, PorterDuff.Mode.SRC_IN);
		// A 180-degree rotation marks ascending order, and the same angles are used when the sort
		// changes in onDataChanged.
		drawable.setRotation(this.presenter.isAscending() ? 180 : 0);

		this.sortButton = findViewById(R.id.button_sort);
		this.sortButton.setTypeface(TypefaceManager.tertiaryTypeface);
		this.sortButton.setCompoundDrawables(null, null, null, drawable);
		this.sortButton.setOnClickListener(this::onSortClick);

		this.listLayout = findViewById(R.id.list_layout);

		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		quickView.setCallback(this);

		this.reviewButton = findViewById(R.id.button_review_lineup);
		this.reviewButton.setOnClickListener(this::onReviewClick);
		this.reviewButton.setTypeface(TypefaceManager.tertiaryTypeface);

		// Set up the recycler view
		final DividerItemDecoration horizontal = new DividerItemDecoration(this, 0);
		horizontal.setDivider(new ColorDrawable(0));
		horizontal.dividerSize = (int) CoreUtils.dpToPxFloat(this, 7.5f);

		final LinearLayoutManager horizontalLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

		final RecyclerView lineups = findViewById(R.id.lineup_scroll);
		lineups.addItemDecoration(horizontal);
		lineups.setLayoutManager(horizontalLayout);
		lineups.setHasFixedSize(true);
		lineups.setAdapter(this.lineupAdapter);

		final DividerItemDecoration vertical = new DividerItemDecoration(this, 1);
		vertical.setDivider(new ColorDrawable(0xff000000));
		vertical.dividerSize = CoreUtils.dpToPx(this, 1);

		final LinearLayoutManager verticalLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		// Set up the player list
		this.playerRecycler = findViewById(R.id.recycler_view);
		this.playerRecycler.addItemDecoration(vertical);
		this.playerRecycler.setLayoutManager(verticalLayout);
		this.playerRecycler.setHasFixedSize(true);
		this.playerRecycler.setAdapter(this.playerAdapter);

		// Waits for the first layout in which the list has a non-zero height, then removes itself
		// so the sizing runs only once.
		this.playerRecycler.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				if (top != bottom) {
					v.removeOnLayoutChangeListener(this);

					if (PlayerSelectionActivity.this.presenter.isComplete()) {
						// Worked example: with a 600 px list layout and a 56 px review button, a
						// complete lineup gives the list 544 px and shows the button. An
						// incomplete one gives the list 600 px and shifts the button down by 56
						// px, out of view.
						PlayerSelectionActivity.this.playerRecycler.getLayoutParams().height = PlayerSelectionActivity.this.listLayout.getMeasuredHeight() - PlayerSelectionActivity.this.reviewButton.getMeasuredHeight();
						PlayerSelectionActivity.this.playerRecycler.requestLayout();
						PlayerSelectionActivity.this.reviewButton.setTranslationY(0);
					} else {
						PlayerSelectionActivity.this.playerRecycler.getLayoutParams().height = PlayerSelectionActivity.this.listLayout.getMeasuredHeight();
						PlayerSelectionActivity.this.playerRecycler.requestLayout();
						// When the lineup is incomplete, the list takes the full height and the
						// review button is pushed below by its own height. onDataChanged
						// depends on this exact offset.
						PlayerSelectionActivity.this.reviewButton.setTranslationY(PlayerSelectionActivity.this.reviewButton.getMeasuredHeight());
					}
				}
			}
		});

		// The watcher is added in onResume and removed in onPause, so typing while paused does not
		// reach the presenter.
		this.searchWatcher = new SimpleTextWatcher() {

			/**
			 * Called when the text is changed
			 *
			 * @param chars The new character sequence
			 */
			@Override
			public void onTextChanged(CharSequence chars, int start, int before, int count) {
				final LineupDraftPresenter presenter = PlayerSelectionActivity.this.presenter;
				final String text = chars.toString();
				// Worked example: "  Smith " becomes "smith". Empty input stores "" so the
				// presenter always gets a non-null filter.
				presenter.searchText = CoreUtils.isEmpty((CharSequence) text) ? "" : text.trim().toLowerCase();
				// Players are only reloaded and re-sorted when a lineup slot is selected. The
				// change is announced either way so the views refresh.
				if (presenter.selectedLineup != null) {
					presenter.reloadPlayers();
					presenter.sortPlayers();
				}
				presenter.notifyChange(DataSetChangeType.SEARCH_CHANGED);
			}

		};

		updateReviewHint();

		// Lineups and players are only loaded when the presenter holds none, so an existing
		// presenter is not reloaded.
		if (this.presenter.getLineupCount() == 0) {
			this.presenter.loadLineups();
		}
		if (this.presenter.getPlayerCount() == 0) {
			this.presenter.loadPlayers();
		}
	}

	private void onBackButtonClick(final View v) {
		onBackPressed();
	}

	/**
	 * Flips the order, re-sorts, and then notifies SORT_CHANGED, which makes onDataChanged animate
	 * the arrow to 180 or 0 degrees.
	 */
	private void onSortClick(final View v) {
		if (this.presenter.isAscending()) {
			this.presenter.sortOrder = Sort.DESCENDING;
		} else {
			this.presenter.sortOrder = Sort.ASCENDING;
		}
		this.presenter.sortPlayers();
		this.presenter.notifyChange(DataSetChangeType.SORT_CHANGED);
	}

	/**
	 * A visible quick view (alpha exactly 1) is hidden first. In draft mode the button switches to
	 * review mode. In review mode it submits when logged in and opens the login screen otherwise,
	 * whose result returns as request 11.
	 */
	private void onReviewClick(final View v) {
		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		if (quickView != null && Float.compare(quickView.getAlpha(), 1.0f) == 0) {
			quickView.hide();
		}

		if (this.playerRecycler.getAdapter() == this.playerAdapter) {
			showReviewMode();
		} else {
			if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
				submitOrReview();
			} else {
				openLogin();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Registration here is paired with removal in onPause, in reverse order.
		this.searchBar.addTextChangedListener(this.searchWatcher);
		SportsbookApp.getInstance().getNetworkManager().addListener(this);
	}

	@Override
	public void onPause() {
		SportsbookApp.getInstance().getNetworkManager().removeListener(PlayerSelectionActivity.this);
		this.searchBar.removeTextChangedListener(this.searchWatcher);

		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Clearing the listener stops later presenter callbacks from reaching this destroyed
		// activity's views.
		if (this.presenter != null) {
			this.presenter.listener = null;
		}

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Order of checks: pop a fragment first; then, in draft mode or when a saved team exists,
		// close the quick view or warn about unsaved changes; otherwise leave review mode and
		// return to draft mode instead of closing.
		if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
			getSupportFragmentManager().popBackStack();
		} else if (this.playerRecycler.getAdapter() == this.playerAdapter || this.presenter.team != null) {
			final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
			if (quickView != null && Float.compare(quickView.getAlpha(), 1.0f) == 0) {
				quickView.hide();
			} else if (this.presenter.dirty) {
				if (isFinishing()) {
					return;
				}

				final MessageDialog dialog = new MessageDialog(this);
				dialog.setTitle(R.string.dialog_warning_title);
				dialog.setMessage(this.presenter.isComplete() ? R.string.dialog_unsaved_lineup : R.string.dialog_incomplete_lineup);
				if (this.presenter.dirty) {
					dialog.buttonStyle = 2;
					dialog.setPositiveButton(R.string.dialog_save, clickedView -> PlayerSelectionActivity.this.onSaveDialogClick(dialog, clickedView));
				}
				dialog.setNegativeButton(R.string.dialog_discard, clickedView -> PlayerSelectionActivity.this.onDiscardClick(dialog, clickedView));
				dialog.setButton(-3, dialog.getText(R.string.dialog_stay), (v) -> onStayClick(dialog, v));
				dialog.show();
			} else {
				// The screen only closes directly when nothing is dirty and no quick view is open.
				super.onBackPressed();
			}
		} else {
			this.backButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
			this.titleView.setText(R.string.title_create_lineup);
			this.playerRecycler.setAdapter(this.playerAdapter);
			// Puts the draft adapter back and re-expands the lineup strip after a 250 ms delay,
			// mirroring showReviewMode.
			this.playerRecycler.postDelayed(this::expandLineupLayout, 250);
			updateReviewHint();
			updateSaveButton(false);
		}
	}

	/**
	 * A complete lineup is saved through the login and confirmation chain, then the success dialog
	 * is shown. An incomplete lineup cannot be saved, so the screen simply closes.
	 */
	private void onSaveDialogClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();

		if (this.presenter.isComplete()) {
			requireLoginThen(this::showSaveSuccess);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The dialog appears only if verifyLineup found the saved team. If no team matched, nothing is
	 * shown and the screen stays open.
	 */
	private void showSaveSuccess() {
		if (this.presenter.team != null && !isFinishing()) {
			final MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(R.string.dialog_success_title);
			dialog.setMessage(getString(R.string.dialog_lineup_saved));
			dialog.setButton(-1, getString(R.string.dialog_ok), (v) -> PlayerSelectionActivity.this.onSuccessOkClick(dialog, v));
			dialog.show();
		}
	}

	private void onSuccessOkClick(final MessageDialog dialog, final View view) {
		dialog.dismiss();
		// Calls the base back handling directly, which skips this class's unsaved-changes check.
		super.onBackPressed();
	}

	private void onDiscardClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();
		super.onBackPressed();
	}

	private static void onStayClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes map to the screens started here: 11 login, 12 review submission, 13 player
		// details from the list, 14 player details from the quick view, 15 contest selection.
		if (requestCode == 11) {
			// After a successful login, league entry limits are checked again before submitting.
			if (resultCode != Activity.RESULT_OK || !SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
				return;
			}

			checkLeagueEntries();
			return;
		} else if (requestCode == 12) {
			if (resultCode == Activity.RESULT_OK) {
				finish();
			}
			return;
		} else if (requestCode == 13) {
			if (resultCode == Activity.RESULT_OK) {
				final PlayerView player = (PlayerView) data.getSerializableExtra("player");
				// The player from the details screen is only added if it fits in the remaining
				// budget; otherwise the error is shown through onError.
				if (this.presenter.canAfford(player)) {
					this.presenter.setPlayer(player);
				} else {
					onError(new ErrorResponse(null, 0, "You don't have enough money to buy this player"));
				}
			}
			return;
		} else if (requestCode == 14) {
			if (resultCode == Activity.RESULT_OK) {
				onRemoveRequested((PlayerView) data.getSerializableExtra("player"));
			}
			return;
		} else if (requestCode == 15) {
			if (resultCode == Activity.RESULT_OK) {
				final ArrayList<FantasyLeague> leagues = data.getParcelableArrayListExtra("leagues");
				// A non-empty list of newly chosen leagues replaces the current ones. If the
				// lineup is complete, review mode opens and submission follows 700 ms later, after
				// the layout change has started.
				if (leagues != null && !leagues.isEmpty()) {
					this.presenter.leagues.clear();
					this.presenter.leagues.addAll(leagues);
					if (this.presenter.isComplete()) {
						showReviewMode();
						this.playerRecycler.postDelayed(this::submitOrReview, 700);
					}
					return;
				}
			}

			// Reached when contest selection is cancelled or returns no leagues, so the user is
			// asked again.
			showContestChangeDialog();
			return;
		}
	}

	@Override
	public final void onError(ErrorResponse error) {
		hideSaveProgress();
		showError(error);
	}

	@Override
	public final void onDataChanged(DataSetChangeType type) {
		// Loading events only refresh the matching adapter and skip the budget, counter and layout
		// updates below.
		if (type == DataSetChangeType.LINEUPS_LOADING) {
			this.lineupAdapter.notifyDataSetChanged();
			return;
		} else if (type == DataSetChangeType.PLAYERS_LOADING) {
			this.playerAdapter.notifyDataSetChanged();
			return;
		}

		this.lineupAdapter.notifyDataSetChanged();
		this.playerAdapter.notifyDataSetChanged();

		final double used = this.presenter.usedBudget;
		this.spentValue.setText(CoreUtils.formatDollarsWithCents(used));
		// Shows the remaining budget as budget minus used. Worked example: 50000 and 32500.5 used
		// shows 17499.50 remaining, formatted by CoreUtils.
		this.salaryValue.setText(CoreUtils.formatDollarsWithCents(this.presenter.budget - used));

		if (type == DataSetChangeType.PLAYER_SELECTED || type == DataSetChangeType.PLAYER_REMOVED || type == DataSetChangeType.LINEUPS_LOADED || type == DataSetChangeType.LINEUP_SELECTED) {
			// Count the lineup slots that already hold a player
			int filledCount = 0;
			if (this.presenter.draftRules != null) {
				for (Lineup lineup : this.presenter.draftRules.lineups) {
					if (lineup.constraint != null) {
						filledCount++;
					}
				}
			}
			// Worked example: 3 filled slots out of 8 lineups prints "3/8". Locale.US keeps the
			// digits ASCII.
			this.countTitle.setText(String.format(Locale.US, "%d/%d", filledCount, this.presenter.getLineupCount()));
		}

		final Lineup selectedLineup = this.presenter.selectedLineup;
		if (selectedLineup == null) {
			this.searchBar.setHint("");
		} else {
			final Position selectedPosition = selectedLineup.position;

			// The hint is filled with the selected slot's position name and abbreviation through
			// the string resource.
			this.searchBar.setHint(String.format(getString(R.string.text_select_player), selectedPosition.positionName, selectedPosition.abbreviation));
		}

		updateSaveButton(false);

		if (type == DataSetChangeType.PLAYER_REMOVED) {
			final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
			quickView.hide();
		}

		if (type == DataSetChangeType.LINEUP_SELECTED) {
			final RecyclerView lineups = findViewById(R.id.lineup_scroll);
			// Scrolls the horizontal lineup strip to the selected slot's index in the draft rules.
			lineups.smoothScrollToPosition(this.presenter.draftRules.lineups.indexOf(this.presenter.selectedLineup));
		}

		if (type == DataSetChangeType.SORT_CHANGED) {
			// Index 3 of getCompoundDrawables is the bottom drawable, where onCreate placed the
			// RotatableDrawable.
			final RotatableDrawable drawable = (RotatableDrawable) this.sortButton.getCompoundDrawables()[3];
			drawable.animateRotation(this.presenter.isAscending() ? 180.0f : 0.0f, 220);
		}

		if (this.presenter.isComplete()) {
			// The button's resting positions are exactly 0 (shown) and its measured height
			// (hidden), as set by the layout listener. The exact comparisons mean the animation
			// only starts from a resting state, and a repeated notify does not restart it.
			if (Float.compare(this.reviewButton.getTranslationY(), this.reviewButton.getMeasuredHeight()) == 0) {
				ViewAnimator.expandView(this.playerRecycler, this.listLayout.getMeasuredHeight() - this.reviewButton.getMeasuredHeight());
				this.reviewButton.animate().translationY(0);
			}
		} else {
			if (Float.compare(this.reviewButton.getTranslationY(), 0) == 0) {
				ViewAnimator.expandView(this.playerRecycler, this.listLayout.getMeasuredHeight());
				this.reviewButton.animate().translationY(this.reviewButton.getMeasuredHeight());
			}
		}

		// Only the slot right after the selected one is checked. It is selected through addLineup
		// if it is still empty. Worked example: selected index 2 gives nextIndex 3, which is used
		// only if 3 is below getLineupCount.
		if (type == DataSetChangeType.PLAYER_SELECTED && this.presenter.selectedLineup != null) {
			// Move on to the next empty lineup slot
			final int nextIndex = this.presenter.draftRules.lineups.indexOf(this.presenter.selectedLineup) + 1;
			if (nextIndex < this.presenter.getLineupCount()) {
				final Lineup nextLineup = this.presenter.getLineup(nextIndex);
				if (nextLineup.constraint == null) {
					this.presenter.addLineup(nextLineup);
				}
			}
		}
	}

	/**
	 * Offers a different contest of the same draft style and date (request 15) or a return to the
	 * lobby.
	 */
	private void showContestChangeDialog() {
		if (isFinishing()) {
			return;
		}

		final MessageDialog dialog = new MessageDialog(this);
		dialog.setTitle(R.string.dialog_contest_change);
		dialog.setMessage(R.string.dialog_cant_enter_contest);
		dialog.buttonStyle = 2;
		dialog.setPositiveButton(R.string.dialog_select_another_contest, (v) -> onSelectAnotherContestClick(dialog, v));
		dialog.setNegativeButton(R.string.dialog_return_to_lobby, (v) -> onReturnToLobbyClick(dialog, v));
		dialog.show();
	}

	private void onSelectAnotherContestClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();

		final FantasyLeague league = this.presenter.leagues.get(0);

		// The replacement contest search uses the first league's start date and draft style.
		final FantasyLobbyDate date = new FantasyLobbyDate(league.startDate);
		final int style = league.fantasyDraftStyleId;

		startActivityForResult(SelectContestForEditingLineupActivity.createDraftStyleIntent(getApplicationContext(), this.presenter.sports, date, style), 15);
	}

	private void onReturnToLobbyClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();

		// Unsaved changes are saved through the login and confirmation chain before the success
		// dialog leads to the lobby. Otherwise the lobby opens at once, with CLEAR_TOP and
		// SINGLE_TOP reusing an existing FantasyActivity.
		if (this.presenter.dirty) {
			requireLoginThen(this::showSaveSuccessForLobby);
		} else {
			final Intent intent = new Intent(this, FantasyActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
	}

	private void showSaveSuccessForLobby() {
		if (this.presenter.team != null && !isFinishing()) {
			final MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(R.string.dialog_success_title);
			dialog.setMessage(getString(R.string.dialog_lineup_saved));
			dialog.setButton(-1, getString(R.string.dialog_ok), (v) -> PlayerSelectionActivity.this.onLobbyOkClick(dialog, v));
			dialog.show();
		}
	}

	private void onLobbyOkClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();

		final Intent intent = new Intent(this, FantasyActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
	}

	/**
	 * When presenter.pending is already true the callback runs at once. Otherwise a reminder
	 * dialog appears: both of its buttons set pending to true, but only OK runs the callback. Go
	 * Back just dismisses, so the next call runs straight through while the flag stays set.
	 */
	private void confirmUnsavedThen(final Runnable callback) {
		if (this.presenter.pending) {
			if (callback != null) {
				callback.run();
			}
		} else {
			final MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(R.string.dialog_reminder_title);
			dialog.setMessage(getString(R.string.dialog_warning_saving_lineup));
			dialog.setButton(-1, getString(R.string.dialog_go_back), (v) -> PlayerSelectionActivity.this.onGoBackClick(dialog, v));
			dialog.setNegativeButton(getString(R.string.dialog_ok), (v) -> PlayerSelectionActivity.this.onConfirmSaveClick(dialog, callback, v));
			dialog.show();
		}
	}

	private void onGoBackClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();
		this.presenter.pending = true;
	}

	private void onConfirmSaveClick(final MessageDialog dialog, final Runnable callback, final View v) {
		dialog.dismiss();
		this.presenter.pending = true;

		if (callback != null) {
			callback.run();
		}
	}

	@Override
	public final void onLineupSelected(Lineup lineup) {
		// Only a slot holding a player opens the quick view. Empty slots and null are ignored.
		if (lineup == null || lineup.constraint == null) {
			return;
		}

		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		quickView.setPlayer(lineup.constraint);
		quickView.show();
	}

	@Override
	public final void onLoggedIn(final String accountId, final String sessionKeyHash) {
		// No-op
	}

	/**
	 * Login data, login errors and session clearing all refresh the save button, the review text
	 * and the full onDataChanged path.
	 */
	@Override
	public final void onDataReceived(final String email, final String password) {
		updateSaveButton(false);
		updateReviewHint();

		onDataChanged(DataSetChangeType.LOGIN_CHANGED);
	}

	@Override
	public final void onError(String displayName) {
		updateSaveButton(false);
		updateReviewHint();

		onDataChanged(DataSetChangeType.LOGIN_CHANGED);
	}

	@Override
	public final void clearSession() {
		updateSaveButton(false);
		updateReviewHint();

		onDataChanged(DataSetChangeType.LOGIN_CHANGED);
	}

	@Override
	public final void onPlayerSelected(final PlayerView player) {
		final FantasyLeague league = this.presenter.leagues.get(0);
		final boolean inLineup = this.presenter.isInLineup(player);
		final boolean affordable = this.presenter.canAfford(player);
		// The last argument to the details screen is 1 only in draft mode when the player is
		// already in the lineup or affordable, and 0 otherwise. The result returns as request 13.
		startActivityForResult(PlayerDetailsActivity.createIntent(getApplicationContext(), player, league.fantasyLeagueId, league.leagueId, this.playerRecycler.getAdapter() == this.playerAdapter && (inLineup || affordable) ? 1 : 0), 13);
	}

	private void showReviewSaved() {
		if (this.presenter.team != null && !isFinishing()) {
			final MessageDialog dialog = new MessageDialog(this);
			dialog.setTitle(R.string.dialog_success_title);
			dialog.setMessage(getString(R.string.dialog_lineup_saved));
			dialog.setButton(-1, getString(R.string.dialog_ok), (v) -> PlayerSelectionActivity.this.onReviewOkClick(dialog, v));
			dialog.show();
		}
	}

	/**
	 * After the saved dialog, the save button is re-evaluated, which hides it now that a team
	 * exists, and review mode opens.
	 */
	private void onReviewOkClick(final MessageDialog dialog, final View v) {
		dialog.dismiss();

		updateSaveButton(false);
		showReviewMode();
	}

	/**
	 * Each row carries its PlayerView in the tag_data tag. Tapping a row hides an open quick view
	 * and passes that player to presenter.setPlayer.
	 */
	private final View.OnClickListener playerClickListener = v -> {
        final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
        if (quickView != null && Float.compare(quickView.getAlpha(), 1.0f) == 0) {
            quickView.hide();
        }

        PlayerView player = (PlayerView) v.getTag(R.id.tag_data);
        PlayerSelectionActivity.this.presenter.setPlayer(player);
    };

	public final void openLogin() {
		final EWalletLoginActivity.LoginConfig config = new EWalletLoginActivity.LoginConfig();
		config.titleText = getString(R.string.login_title_fantasy);
		config.descriptionText = getString(R.string.login_description_lineup);

		config.showTopBar = true;
		config.returnToHome = false;
		// The login screen is configured to return here rather than home. Its result arrives as
		// request 11.
		config.returnToStartingActivity = true;
		config.provider = PROVIDER.FANTASY;

		startActivityForResult(EWalletLoginActivity.createIntent(this, config), 11);
	}

	/**
	 * Not logged in: only the login screen opens, and the callback is dropped. Logged in:
	 * confirmation, then submission, then the callback once the save is verified.
	 */
	private void requireLoginThen(final Runnable callback) {
		if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
			openLogin();
		} else {
			confirmUnsavedThen(() -> PlayerSelectionActivity.this.submitLineup(callback));
		}
	}

	private void submitLineup(final Runnable callback) {
		this.saveProgress.setVisibility(View.VISIBLE);
		// Passing true hides the save button while the request is in flight.
		updateSaveButton(true);

		// The presenter hands back the saved lineup id, which verifyLineup uses to find the
		// matching team.
		this.presenter.submitLineups(id -> verifyLineup(callback, id));
	}

	private void verifyLineup(final Runnable callback, final int lineupId) {
		final SportsbookApp app = SportsbookApp.getInstance();

		// Fetches every lineup for the fantasy account, so the new one can be found by id.
		final RequestBuilder request = AccountApi.getLineups(app.getFantasyManager().getAccountId());
		request.callback = (tag, statusCode, result) -> PlayerSelectionActivity.this.onVerifyResult(lineupId, callback, tag, statusCode, result);
		request.build().getAsync();
	}

	private void onVerifyResult(final int lineupId, final Runnable callback, final String tag, final int statusCode, final Object result) {
		// On failure the spinner is hidden, the error is shown and the callback is skipped.
		if (result instanceof ErrorResponse) {
			final ErrorResponse response = (ErrorResponse) result;

			hideSaveProgress();
			onError(response);
			return;
		}

		final FantasyTeams teams = (FantasyTeams) result;
		// The fetched teams are stored in the local repository before the matching team is
		// searched for.
		new FantasyTeamRepository(RealmConfigHolder.configuration).addAll(teams.teams);

		// The first team whose fantasyLineupId equals the submitted id becomes presenter.team. If
		// none matches, team keeps its previous value.
		for (FantasyTeam team : teams.teams) {
			if (lineupId == team.fantasyLineupId) {
				this.presenter.team = team;
				break;
			}
		}

		hideSaveProgress();
		if (callback != null) {
			callback.run();
		}
	}

	/**
	 * Each league is refreshed in place from the local repository with copyFrom. Leagues not found
	 * there are skipped.
	 */
	public final void checkLeagueEntries() {
		final Repository<FantasyLeague> leagueRepository = new LeagueRepository(RealmConfigHolder.configuration);
		final LeaguesByIdQuery leagueQuery = new LeaguesByIdQuery();

		boolean canSubmit = false;
		for (final FantasyLeague league : this.presenter.leagues) {
			leagueQuery.leagueId = league.fantasyLeagueId;
			final List<FantasyLeague> leagues = leagueRepository.findAll(leagueQuery);
			if (!leagues.isEmpty()) {
				final FantasyLeague freshLeague = leagues.get(0);
				league.copyFrom(freshLeague);

				// One league with room for another entry is enough to submit. Worked example: 2
				// entries with a maximum of 3 allows it, while 3 of 3 does not.
				if (league.currentNumberUserEntries < league.maxNumberEntriesPerUser) {
					canSubmit = true;
				}
			}
		}

		if (canSubmit) {
			submitOrReview();
		} else {
			showContestChangeDialog();
		}
	}

	/**
	 * Dirty lineups are saved first and then opened for submission. Unsaved, clean lineups only
	 * pass the reminder. Already saved ones open the submission screen directly.
	 */
	private void submitOrReview() {
		if (this.presenter.dirty) {
			requireLoginThen(this::openReviewSubmission);
		} else if (this.presenter.team == null) {
			confirmUnsavedThen(PlayerSelectionActivity.this::openReviewSubmission);
		} else {
			openReviewSubmission();
		}
	}

	private void openReviewSubmission() {
		final ArrayList<FantasyLeague> leagues = this.presenter.leagues;
		final FantasyTeam team = this.presenter.team;

		// Request 12 finishes this screen when the submission returns RESULT_OK.
		startActivityForResult(ReviewSubmissionActivity.newIntent(getApplicationContext(), leagues, team), 12);
	}

	private void updateSaveButton(final boolean processing) {
		// The save button shows only for a complete lineup with loaded lineups and players, no
		// save in progress and no saved team yet.
		if (processing || this.presenter.getLineupCount() == 0 || this.presenter.getPlayerCount() == 0 || !this.presenter.isComplete() || this.presenter.team != null) {
			this.saveButton.setVisibility(View.INVISIBLE);
		} else {
			this.saveButton.setVisibility(View.VISIBLE);
		}
	}

	private void hideSaveProgress() {
		this.saveProgress.setVisibility(View.INVISIBLE);

		updateSaveButton(false);
	}

	/**
	 * Expand lineup layout.
	 */
	private void expandLineupLayout() {
		// The strip animates from 0 to 178 dp over 450 ms. Afterwards the list shrinks by the same
		// 178 dp, undoing the growth from collapseLineupLayout.
		final int defaultHeight = CoreUtils.dpToPx(this, 178);

		this.lineupLayout.getLayoutParams().height = 0;
		this.lineupLayout.setVisibility(View.VISIBLE);

		final Animation a = new ExpandAnimation(this.lineupLayout, defaultHeight);
		a.setDuration(450);
		this.lineupLayout.startAnimation(a);
		a.setAnimationListener(new AnimationEndListener() {
			/**
			 * Called when an animation ends
			 *
			 * @param animation The finished animation
			 */
			@Override
			public void onAnimationEnd(Animation animation) {
				PlayerSelectionActivity.this.playerRecycler.getLayoutParams().height = PlayerSelectionActivity.this.playerRecycler.getMeasuredHeight() - defaultHeight;
				PlayerSelectionActivity.this.playerRecycler.requestLayout();
			}
		});
	}

	/**
	 * Show the review mode
	 */
	private void showReviewMode() {
		this.backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
		this.titleView.setText(R.string.title_review_lineup);
		this.playerRecycler.setAdapter(this.reviewAdapter);
		this.playerRecycler.postDelayed(this::collapseLineupLayout, 250);
		updateReviewHint();
	}

	/**
	 * Collapse lineup layout.
	 */
	private void collapseLineupLayout() {
		final int height = this.lineupLayout.getMeasuredHeight();

		// The list grows by the strip's current height before the collapse starts, so it fills the
		// freed space.
		this.playerRecycler.getLayoutParams().height = this.playerRecycler.getMeasuredHeight() + height;
		this.playerRecycler.requestLayout();

		final Animation a = new CollapseAnimation(this.lineupLayout, height);
		a.setDuration(450);
		this.lineupLayout.startAnimation(a);
	}

	/**
	 * Update review hint
	 */
	private void updateReviewHint() {
		// The button text follows the mode: review text in draft mode, enter text in review mode.
		if (this.playerRecycler.getAdapter() == this.playerAdapter) {
			ViewUtils.setTextFromResource(this.reviewButton, R.string.lineup_review_lineup);
		} else {
			ViewUtils.setTextFromResource(this.reviewButton, R.string.lineup_enter_lineup);
		}
	}

	/**
	 * Called when a remove is requested
	 *
	 * @param player The player to remove
	 */
	@Override
	public final void onRemoveRequested(PlayerView player) {
		this.presenter.removePlayer(player);
	}

	/**
	 * Called when an info is requested
	 *
	 * @param player The player for whom the info is requested
	 */
	@Override
	public final void onInfoRequested(PlayerView player) {
		final FantasyLeague league = this.presenter.leagues.get(0);
		startActivityForResult(PlayerDetailsActivity.createIntent(getApplicationContext(), player, league.fantasyLeagueId, league.leagueId, 2), 14);
	}

	/**
	 * Hides the player quick view
	 */
	@Override
	public final void onClickRequested() {
		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		quickView.hide();
	}

	/**
	 * Wired as the draft adapter's action click. It hides an open quick view and passes the row's
	 * tagged player to presenter.selectPlayer.
	 */
	private final View.OnClickListener playerRemoveListener = v -> {
		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		if (quickView != null && Float.compare(quickView.getAlpha(), 1.0f) == 0) {
			quickView.hide();
		}

		final PlayerView player = (PlayerView) v.getTag(R.id.tag_data);
		PlayerSelectionActivity.this.presenter.selectPlayer(player);
	};

	private void onSaveClick(View v) {
		final PlayerQuickView quickView = findViewById(R.id.player_quick_info_view);
		if (quickView != null && Float.compare(quickView.getAlpha(), 1.0f) == 0) {
			quickView.hide();
		}

		// The save chain ends in showReviewSaved, which switches to review mode once the saved
		// team is known.
		requireLoginThen(this::showReviewSaved);
	}

}
