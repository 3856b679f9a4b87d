/*
 * Edits a saved fantasy lineup. A TeamDraftModel presenter holds the team from the intent, and a
 * DraftPlayerAdapter lists its players. The presenter reports player actions through
 * PlayerActionCallback while the screen is resumed. Saving registers a DraftRoundListener. When it
 * receives a lineup id, the activity refetches all lineups, caches them in FantasyTeamRepository,
 * swaps in the matching team and shows a success dialog that closes the screen. Player swaps and
 * date or contest changes run through child activities, whose results come back by request code in
 * onActivityResult.
 */
package com.selmenix.fantasy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.AccountApi;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeams;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.DraftView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter2.TeamDraftModel;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.ui.adapter.DraftPlayerAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

/**
 * The fantasy Team Draft activity.
 */
public class EditLineupActivity extends BaseActivity
        implements PlayerActionView.PlayerActionCallback {
    private DraftPlayerAdapter adapter;
    private DraftView presenter;

    private ProgressBar saveProgress;
    private TextView saveButton;
    private TextView salaryValue;
    private TextView spentAmountValue;

    /**
     * Creates an intent to start the EditLineupActivity.
     *
     * @return the intent to start the EditLineupActivity.
     */
    public static Intent createIntent(Context context, FantasyTeam team) {
        Intent intent = new Intent(context, EditLineupActivity.class);
        // The key must match the one onCreate reads.
        intent.putExtra("EditLineupActivity://Extra/FantasyTeam", team);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new TeamDraftModel();
        }
        Intent intent = getIntent();
        if (intent != null) {
            FantasyTeam fantasyTeam = intent.getParcelableExtra("EditLineupActivity://Extra/FantasyTeam");
            presenter.setTeam(fantasyTeam);
        }

        adapter = new DraftPlayerAdapter(presenter);

        setContentView(R.layout.fantasy_activity_edit_lineup);

        ImageView back = findViewById(R.id.back);
        back.setImageDrawable(ContentManager.getButtonBackDrawable());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });

        final TextView title = findViewById(R.id.title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        final TextView salary = findViewById(R.id.salary_title);
        salary.setTypeface(TypefaceManager.quaternaryTypeface);

        final TextView amount = findViewById(R.id.spent_amount_title);
        amount.setTypeface(TypefaceManager.quaternaryTypeface);

        saveProgress = findViewById(R.id.save_progress);
        final Drawable spinnerDrawable = saveProgress.getIndeterminateDrawable();
        // SRC_IN keeps the spinner's shape and replaces its colour with white.
        spinnerDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        saveButton = findViewById(R.id.save);
        saveButton.setTypeface(TypefaceManager.quaternaryTypeface);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The button is swapped for a spinner. Both the error path and the success path
                // swap them back.
                saveButton.setVisibility(View.INVISIBLE);
                saveProgress.setVisibility(View.VISIBLE);
                // The click only registers this listener. The lineup request below runs when the
                // presenter calls onRoundChanged with a lineup id.
                presenter.setCallback(new DraftView.DraftRoundListener() {
                    @Override
                    public final void onRoundChanged(final int lineupId) {
                        RequestBuilder builder = AccountApi
                                .getLineups(SportsbookApp.getInstance().getSessionManager().getToken());
                        builder.callback = new RequestCallback() {
                            @Override
                            public void onRequestComplete(String uri,
                                                          int requestCode,
                                                          Object result) {
                                // On error the button comes back, the error is shown, and nothing
                                // is cached or replaced.
                                if (result instanceof ErrorResponse) {
                                    saveProgress.setVisibility(View.INVISIBLE);
                                    saveButton.setVisibility(View.VISIBLE);

                                    showError((ErrorResponse) result);
                                    return;
                                }

                                FantasyTeams fantasyTeams = (FantasyTeams) result;
                                FantasyTeamRepository teamRepository = new FantasyTeamRepository(RealmConfigHolder.configuration);
                                // Every fetched team is cached, not only the one being edited.
                                teamRepository.addAll(fantasyTeams.teams);
                                for (FantasyTeam fantasyTeam : fantasyTeams.teams) {
                                    // Only the team whose fantasyLineupId equals lineupId replaces
                                    // the presenter's team. If none matches, the earlier team
                                    // stays.
                                    if (lineupId == fantasyTeam.fantasyLineupId) {
                                        presenter.setTeam(fantasyTeam);
                                        break;
                                    }
                                }

                                // The success dialog appears whenever the presenter holds a team.
                                // Pressing OK dismisses it and finishes the activity.
                                if (presenter.getTeam() != null) {
                                    final MessageDialog dialog = new MessageDialog(EditLineupActivity.this);
                                    dialog.setTitle(R.string.dialog_success_title);
                                    dialog.setMessage(getString(R.string.dialog_lineup_saved));
                                    dialog.setButton(-1, getString(R.string.dialog_ok), new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View v) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                    dialog.show();
                                }

                                saveProgress.setVisibility(View.INVISIBLE);
                                saveButton.setVisibility(View.VISIBLE);
                            }
                        };
                        // The request runs asynchronously; the UI is updated only in the callback
                        // above.
                        builder.build().getAsync();
                    }
                });
            }
        });

        salaryValue = findViewById(R.id.salary_value);
        salaryValue.setTypeface(TypefaceManager.tertiaryTypeface);

        spentAmountValue = findViewById(R.id.spent_amount_value);
        spentAmountValue.setTypeface(TypefaceManager.tertiaryTypeface);

        final DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDivider(new ColorDrawable(Color.BLACK));
        divider.dividerSize = CoreUtils.dpToPx(this, 1);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        TextView changeDate = findViewById(R.id.button_select_date);
        changeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FantasyTeam team = presenter.getTeam();
                // Request code 13: the chosen date comes back to onActivityResult, which then
                // opens contest selection.
                startActivityForResult(SelectDateForEditingLineupActivity.createIntent(
                        getApplicationContext(), team), 13);
            }
        });
        changeDate.setTypeface(TypefaceManager.tertiaryTypeface);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setCallback(this);
        // With no players the presenter is reset. Otherwise totals and the list are refreshed
        // through onHide.
        if (presenter.getPlayerCount() == 0) {
            presenter.reset();
        } else {
            onHide();
        }
    }

    @Override
    public void onPause() {
        // The cast picks the PlayerActionCallback overload, since setCallback also takes a
        // DraftRoundListener and a bare null would be ambiguous.
        presenter.setCallback((PlayerActionView.PlayerActionCallback) null);

        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes form a chain: 12 swaps players, 13 opens contest selection under 15, 15
        // finishes this screen, 16 opens date selection under 14, and 14 opens player selection.
        if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                PlayerView oldPlayer = (PlayerView) data.getSerializableExtra("old_player");
                PlayerView newPlayer = (PlayerView) data.getSerializableExtra("new_player");
                presenter.swapPlayers(oldPlayer, newPlayer);
            }
        } else if (requestCode == 13) {
            if (resultCode == Activity.RESULT_OK) {
                FantasyLobbyDate date = data.getParcelableExtra("date");
                FantasyTeam team = data.getParcelableExtra("fantasyteam");
                // The sport comes from the team in the returned data, converted with
                // Sports.valueOf, not from the presenter's team.
                startActivityForResult(SelectContestForEditingLineupActivity.createIntent(
                        getApplicationContext(), Sports.valueOf(team.sportId), date, team), 15);
            }
        } else if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                startActivity(PlayerSelectionActivity.createTeamIntent(this,
                        Sports.valueOf(presenter.getTeam().sportId), presenter.getTeam()));
            }
        } else if (requestCode == 15) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                data.getSerializableExtra("player");
                // The date picker is opened for the presenter's current team, and its result is
                // handled under request code 14.
                FantasyTeam team = presenter.getTeam();
                startActivityForResult(SelectDateForEditingLineupActivity.createIntent(
                        getApplicationContext(), team), 14);
            }
        }
    }

    @Override
    public final void onError(ErrorResponse errorResponse) {
        showError(errorResponse);
    }

    @Override
    public final void onShow() {
        // onShow and onHide refresh the screen the same way: totals first, then the whole list.
        updateTotals();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onHide() {
        updateTotals();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPlayerAdded(PlayerView player) {
        // Opens the replacement screen with the current team, the chosen player and the draft
        // rules. The old and new players return under request code 12.
        startActivityForResult(ReplacePlayerActivity.createIntent(getApplicationContext(),
                presenter.getTeam(), player, presenter.getDraftRules()), 12);
    }

    @Override
    public final void onPlayerRemoved(PlayerView player) {
        // Opens player details for the current team's fantasy league and league. The result
        // returns under request code 16.
        Intent intent = PlayerDetailsActivity.createIntent(
                getApplicationContext(), player,
                presenter.getTeam().fantasyLeagueId,
                presenter.getTeam().leagueId,
                2);
        startActivityForResult(intent, 16);
    }

    private void updateTotals() {
        // The spent amount shows the presenter's budget, formatted in dollars with cents.
        spentAmountValue.setText(CoreUtils.formatDollarsWithCents(presenter.getBudget()));
        salaryValue.setText(CoreUtils.formatDollarsWithCents(0.0d));
    }
}
