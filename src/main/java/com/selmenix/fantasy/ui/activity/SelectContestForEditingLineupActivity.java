/*
 * Lets the user pick fantasy contests (leagues) for a lineup, either to export a team's lineup to
 * them or to hand the chosen leagues back to the caller. The two intent factories set a mode
 * extra: 1 carries a team, and 2 carries a draft style id. onCreate builds a ContestGridModel from
 * the extras, wires the views, and starts loader 0, whose LeagueLoader result goes to
 * presenter.setLeagues. The presenter calls back into onStateChanged to redraw and into
 * onLeagueChanged for a single picked league. In mode 1 a choice goes through a warning dialog and
 * then ReviewSubmissionActivity with request code 12. In mode 2 the leagues are returned as the
 * "leagues" extra with RESULT_OK.
 */
package com.selmenix.fantasy.ui.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.fantasy.data.ClickMode;
import com.selmenix.fantasy.data.loader.LeagueLoader;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.presenter2.ContestGridModel;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.fantasy.ui.adapter.ContestAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

/**
 * Serves both as the loader's callbacks for the league list and as the presenter's callback, so
 * the presenter drives every redraw.
 */
public class SelectContestForEditingLineupActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<ArrayList<FantasyLeague>>, ContestGridModel.ContestGridCallback {
    private ContestGridModel presenter;
    private ContestAdapter listAdapter;
    private RecyclerView recyclerView;
    private TextView headingView;
    private TextView subheadingView;
    private CheckedTextView multipleContestsCheck;
    private View contestDetailsLayout;
    /**
     * Sum of the list's vertical scroll deltas in pixels, never below 0, used to slide the details
     * header out of view.
     */
    private int scrollOffset;
    /**
     * 1 means export the team's lineup and 2 means return the selected leagues; read from the mode
     * extra in onCreate, which falls back to 1 when the extra is missing.
     */
    private int selectionMode;
    
    /**
     * Mode 1 intent; the team is needed later for ReviewSubmissionActivity, and its
     * fantasyDraftStyleId sets the draft style because this intent carries no style id.
     */
    public static Intent createIntent(Context context, Sports sport, FantasyLobbyDate lobbyDate, FantasyTeam team) {
        Intent intent = new Intent(context, SelectContestForEditingLineupActivity.class);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Sport", sport);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Date", lobbyDate);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Team", team);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Mode", 1);
        return intent;
    }
    
    /**
     * Mode 2 intent with no team extra, so draftStyleId should be 0 or more; onCreate reads a
     * negative id as absent and then takes the style from the team instead.
     */
    public static Intent createDraftStyleIntent(Context context, Sports sport, FantasyLobbyDate lobbyDate, int draftStyleId) {
        Intent intent = new Intent(context, SelectContestForEditingLineupActivity.class);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Sport", sport);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Date", lobbyDate);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/FantasyDraftStyleID", draftStyleId);
        intent.putExtra("SelectContestForEditingLineupActivity://Extra/Mode", 2);
        return intent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new ContestGridModel();
            final Intent intent = getIntent();
            if (intent != null) {
                final FantasyLobbyDate lobbyDate = intent.getParcelableExtra("SelectContestForEditingLineupActivity://Extra/Date");
                final Sports sport = (Sports) intent.getSerializableExtra("SelectContestForEditingLineupActivity://Extra/Sport");
                final FantasyTeam team = intent.getParcelableExtra("SelectContestForEditingLineupActivity://Extra/Team");
                // -1 marks a missing style id. For example, an extra of 3 selects style 3, while
                // -1 falls through to team.fantasyDraftStyleId.
                int styleId = intent.getIntExtra("SelectContestForEditingLineupActivity://Extra/FantasyDraftStyleID", -1);
                presenter.setLobbyDate(lobbyDate);
                presenter.sport = sport;
                presenter.setDraftStyle(FantasyDraftStyle.fromID(styleId >= 0 ? styleId : team.fantasyDraftStyleId));
                selectionMode = intent.getIntExtra("SelectContestForEditingLineupActivity://Extra/Mode", 1);
            }
        }
        if (listAdapter == null) {
            listAdapter = new ContestAdapter(presenter);
        }
        // Rows on this screen have no long-press action.
        listAdapter.itemLongClickListener = null;
        
        // Runs after the extras are applied, so saved presenter state (such as a selection made
        // before a configuration change) overrides the fresh values; the key matches the one
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("SelectContestForEditingLineupActivity://State/Presenter");
            presenter.restoreState(bundle);
        }
        
        setContentView(R.layout.fantasy_activity_select_contest);
        
        findViewById(R.id.content).setBackgroundColor(Color.parseColor("#ECECEC"));
        
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getFantasyTitleBg());
        
        final ImageView backButton = findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final TextView titleView = (TextView) findViewById(R.id.header_title);
        titleView.setText(String.format(getString(R.string.title_contest),
                presenter.sport.getFormattedName()));
        titleView.setTypeface(TypefaceManager.quaternaryTypeface);
        
        contestDetailsLayout = findViewById(R.id.contest_details_layout);
        contestDetailsLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        contestDetailsLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oleft, int otop, int oright, int obottom) {
                // Once the details header has a size, push the list content below it
                if (top != bottom) {
                    // The listener removes itself on the first layout with a non-zero height, so
                    // the top padding is set only once; later changes to the header's height do
                    // not update it.
                    v.removeOnLayoutChangeListener(this);
                    recyclerView.setPadding(recyclerView.getPaddingLeft(),
                            contestDetailsLayout.getMeasuredHeight(),
                            recyclerView.getPaddingRight(),
                            recyclerView.getPaddingBottom());
                    // Padding changes can leave the list scrolled, so it jumps back to the first
                    // row, which now sits just under the header.
                    recyclerView.getLayoutManager().scrollToPosition(0);
                }
            }
        });
        headingView = contestDetailsLayout.findViewById(R.id.contest_heading);
        headingView.setBackgroundColor(ContentManager.getBgSectionFantasy());
        headingView.setTextColor(Color.parseColor("#FFFFFF"));
        headingView.setTypeface(TypefaceManager.quaternaryTypeface);
        subheadingView = contestDetailsLayout.findViewById(R.id.contest_subheading);
        subheadingView.setBackgroundColor(ContentManager.getBgSectionFantasy());
        subheadingView.setTextColor(Color.parseColor("#99999D"));
        subheadingView.setTypeface(TypefaceManager.quaternaryTypeface);
        findViewById(R.id.divider).setBackgroundColor(Color.parseColor("#C9C9CE"));
        multipleContestsCheck = contestDetailsLayout.findViewById(R.id.contest_select_multiple_contests);
        multipleContestsCheck.setCheckMarkDrawable(ContentManager.getSelectToggleSelector());
        multipleContestsCheck.setTextColor(Color.parseColor("#000000"));
        multipleContestsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check state is flipped by hand here, and the click mode then follows it:
                // checked allows several contests, unchecked keeps single taps.
                multipleContestsCheck.setChecked(!multipleContestsCheck.isChecked());
                final ClickMode clickMode = multipleContestsCheck.isChecked() ?
                        ClickMode.CLICK_MODE_MULTIPLE : ClickMode.CLICK_MODE_SINGLE;
                presenter.setClickMode(clickMode);
            }
        });
        
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Slide the details header up together with the list, at most by its own height
                scrollOffset += dy;
                // Clamping at 0 keeps overscroll from pushing the header down. With a 120 px
                // header and deltas of 50, 100 and -30, the offset becomes 50, 150 and 120, and
                // the translation becomes -50, -120 and -120. While the offset is above the
                // height, scrolling back does not reveal the header.
                scrollOffset = Math.max(scrollOffset, 0);
                contestDetailsLayout.setTranslationY(-Math.min(scrollOffset, contestDetailsLayout.getMeasuredHeight()));
            }
        });
        
        recyclerView.setAdapter(listAdapter);
        
        final TextView selectMultipleButton = (TextView) findViewById(R.id.select_multiple_lineup);
        selectMultipleButton.setBackground(ContentManager.getActionMainGradient());
        selectMultipleButton.setTypeface(TypefaceManager.tertiaryTypeface);
        selectMultipleButton.setTextColor(ContentManager.getTextActionMain());
        // The same button exports in mode 1 and confirms the selection in mode 2, so its label
        // follows the mode.
        selectMultipleButton.setText(selectionMode == 1 ?
                R.string.text_export_lineup : R.string.text_select_contests);
        selectMultipleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is copied at click time, so later changes to
                // presenter.selectedLeagues do not alter the list that is passed on.
                final ArrayList<FantasyLeague> leagues = new ArrayList<>(presenter.selectedLeagues);
                if (selectionMode == 1) {
                    showExportWarning(new Runnable() {
                        @Override
                        public void run() {
                            final Intent fromIntent = getIntent();
                            final FantasyTeam team = fromIntent.getParcelableExtra("SelectContestForEditingLineupActivity://Extra/Team");
                            final Intent intent = ReviewSubmissionActivity.newIntent(getApplicationContext(), leagues, team);
                            // Request code 12 is checked in onActivityResult, which closes this
                            // screen on success.
                            startActivityForResult(intent, 12);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    // Mode 2 ends here and gives the caller the chosen leagues under "leagues".
                    intent.putParcelableArrayListExtra("leagues", leagues);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        
        // From this point on, the presenter reports changes through onStateChanged and
        // onLeagueChanged.
        presenter.callback = this;
        LoaderManager manager = getLoaderManager();
        Loader<ArrayList<FantasyLeague>> loader = manager.getLoader(0);
        // A loader that still exists and is not reset, for example after recreation, is restarted
        // so that onCreateLoader builds a new LeagueLoader from the current presenter fields.
        // Otherwise initLoader creates one.
        if (loader != null && !loader.isReset()) {
            manager.restartLoader(0, null, this);
        } else {
            manager.initLoader(0, null, this);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // The loader is torn down only when the activity is really finishing, so it survives a
        // configuration change and is restarted in onCreate.
        if (isFinishing()) {
            presenter.callback = null;
            getLoaderManager().destroyLoader(0);
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        final Bundle model = new Bundle();
        presenter.saveState(model);
        state.putBundle("SelectContestForEditingLineupActivity://State/Presenter", model);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12: {
                // Any other result keeps the user on the contest list so they can pick again.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            }
        }
    }
    
    @Override
    public Loader<ArrayList<FantasyLeague>> onCreateLoader(int id, Bundle args) {
        SportsbookApp.getInstance();
        // Uses the presenter's lobby date and sport, so onCreate must set them from the extras
        // before the loader starts.
        return new LeagueLoader(this, presenter.lobbyDate, presenter.sport, true);
    }
    
    @Override
    public void onLoadFinished(Loader<ArrayList<FantasyLeague>> loader, ArrayList<FantasyLeague> result) {
        presenter.setLeagues(result);
    }
    
    @Override
    public void onLoaderReset(Loader<ArrayList<FantasyLeague>> loader) {
        // When the loader's data is dropped, the presenter's leagues are cleared as well.
        presenter.reset();
    }
    
    @Override
    public final void onStateChanged(ContestGridModel presenter) {
        // Refreshes the rows, then the header shows the lobby date as date-time text over a date
        // label.
        listAdapter.updateContests(this);
        
        final FantasyLobbyDate lobbyDate = presenter.lobbyDate;
        headingView.setText(FantasyLabels.formatDateTime(lobbyDate.date));
        subheadingView.setText(FantasyLabels.formatDateLabel(lobbyDate.date));
        // The bottom button is shown only in multiple mode with at least one league selected.
        // Otherwise it slides down by fantasy_button_height, and the list's bottom padding follows
        // so the last row is never covered.
        boolean contestsSelected = presenter.clickMode == ClickMode.CLICK_MODE_MULTIPLE
                && presenter.selectedLeagues.size() != 0;
        findViewById(R.id.select_multiple_lineup).animate()
                .translationY(contestsSelected ? 0f : getResources().getDimension(R.dimen.fantasy_button_height));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(),
                contestsSelected ? (int) getResources().getDimension(R.dimen.fantasy_button_height) : 0);
    }
    
    @Override
    public final void onLeagueChanged(final FantasyLeague league) {
        final ArrayList<FantasyLeague> leagues = new ArrayList<>();
        leagues.add(league);
        if (selectionMode == 1) {
            showExportWarning(new Runnable() {
                @Override
                public void run() {
                    final Intent fromIntent = getIntent();
                    final FantasyTeam team = fromIntent.getParcelableExtra("SelectContestForEditingLineupActivity://Extra/Team");
                    final Intent intent = ReviewSubmissionActivity.newIntent(getApplicationContext(), leagues, team);
                    startActivityForResult(intent, 12);
                }
            });
        } else {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("leagues", leagues);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
    
    @Override
    public final void onSelectionChanged() {
    
    }
    
    @Override
    public final void onRefreshed() {
    
    }
    
    /**
     * Only the button labelled dialog_ok runs onConfirm (when it is not null). The button labelled
     * dialog_go_back just dismisses the dialog, so nothing is exported.
     */
    private void showExportWarning(final Runnable onConfirm) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle(R.string.dialog_reminder_title);
        dialog.setMessage(getString(R.string.dialog_warning_exporting_lineup));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.dialog_go_back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton(getString(R.string.dialog_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onConfirm != null) onConfirm.run();
            }
        });
        dialog.show();
    }
}
