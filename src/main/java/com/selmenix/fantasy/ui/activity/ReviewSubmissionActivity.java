/*
 * Shows the contests that a drafted lineup will be entered into, and runs the entry. onCreate
 * builds a ContestEntryPresenter from the app's fantasy manager and fills it with the leagues and
 * team from the intent extras. It then gives that same presenter to a ContestEntryAdapter, so the
 * list rows, the totals and the submission all read one shared state. The submit button starts
 * entry through the presenter. Results come back through the FantasyTeamMateListener callbacks,
 * which are attached only between onResume and onPause and switch to the UI thread before they
 * touch any view.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.league.LeagueEntry;
import com.selmenix.fantasy.data.presenter.FantasyTeamView;
import com.selmenix.fantasy.data.presenter2.ContestEntryPresenter;
import com.selmenix.fantasy.ui.adapter.ContestEntryAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

/**
 * The contest entry screen shown after drafting: lists the contests the lineup is entered into with
 * their fees, the total and the balance left, and enters the lineup into each of them.
 */
public class ReviewSubmissionActivity extends BaseActivity implements FantasyTeamView.FantasyTeamMateListener {

    private FantasyTeamView presenter;
    private ContestEntryAdapter adapter;

    private TextView totalView;
    private TextView balanceView;
    private TextView submitButton;
    private View submitProgress;

    /**
     * Creates an intent to start the ReviewSubmissionActivity.
     *
     * @param leagues the contests to enter.
     * @param team    the lineup to enter with.
     * @return the intent to start the ReviewSubmissionActivity.
     */
    public static Intent newIntent(Context context, ArrayList<FantasyLeague> leagues, FantasyTeam team) {
        Intent intent = new Intent(context, ReviewSubmissionActivity.class);
        // The extra keys are plain strings repeated in onCreate; changing the key on one side only
        // makes onCreate read null for that extra.
        intent.putParcelableArrayListExtra("ReviewSubmissionActivity://Extra/Leagues", leagues);
        intent.putExtra("ReviewSubmissionActivity://Extra/Team", team);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_review_submission);

        presenter = new ContestEntryPresenter(SportsbookApp.getInstance().getFantasyManager());
        Intent intent = getIntent();
        // Without an intent, the presenter is given no leagues and no team.
        if (intent != null) {
            ArrayList<FantasyLeague> leagues = intent.getParcelableArrayListExtra("ReviewSubmissionActivity://Extra/Leagues");
            presenter.setLeagues(leagues);
            presenter.setTeam((FantasyTeam) intent.getParcelableExtra("ReviewSubmissionActivity://Extra/Team"));
        }

        View header = findViewById(R.id.background_header);
        header.setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView buttonBack = findViewById(R.id.header_back_button);
        buttonBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);

        // The adapter shares this presenter, so removeEntry and the entry results change what the
        // rows show on the next notifyDataSetChanged.
        adapter = new ContestEntryAdapter(presenter);
        // A swiped row's delete button takes that contest out of the entry.
        adapter.deleteClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The row holder sets this tag each time the row is bound; a null tag carries no
                // entry, so the click is ignored.
                LeagueEntry entry = (LeagueEntry) v.getTag(R.id.tag_data);
                if (entry != null) {
                    presenter.removeEntry(entry);
                }
            }
        };
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        totalView = findViewById(R.id.total_value);
        balanceView = findViewById(R.id.balance_value);
        submitProgress = findViewById(R.id.submit_progress);
        submitProgress.setVisibility(View.GONE);
        submitButton = findViewById(R.id.button_submit);
        submitButton.setTypeface(TypefaceManager.tertiaryTypeface);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                submit();
            }
        });

        // Runs last because updateTotals uses totalView, balanceView and adapter, which are all
        // assigned above.
        updateTotals();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Callbacks are received only while the activity is resumed, because onPause clears the
        // listener again.
        presenter.setTeamMateListener(this);
    }

    @Override
    public void onPause() {
        presenter.setTeamMateListener(null);
        super.onPause();
    }

    /**
     * Marks the rows as submitted and enters the lineup into every contest still to enter; the
     * presenter checks the balance first.
     */
    private void submit() {
        // With no entries to enter, the tap does nothing and the button stays enabled.
        if (presenter.getTeamSize() == 0) {
            return;
        }
        presenter.setEnabled(true);
        // The button stays disabled and the progress view stays visible until onStateChanged or
        // onError sets them back.
        submitButton.setEnabled(false);
        submitProgress.setVisibility(View.VISIBLE);
        presenter.refresh();
    }

    private void updateTotals() {
        // The total comes from getScore and the balance from getTotal; a NaN balance leaves the
        // balance field blank rather than printing NaN.
        totalView.setText(CoreUtils.formatDollarsWithCents(presenter.getScore()));
        double balance = presenter.getTotal();
        balanceView.setText(Double.isNaN(balance) ? "" : CoreUtils.formatDollarsWithCents(balance));
        // The rows are redrawn here as well, since their icons change together with the totals.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onReady() {
        // Task states arrive on the tasks' threads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateTotals();
            }
        });
    }

    @Override
    public final void onMateSelected(FantasyTeamMate fantasyTeamMate) {
        // Only the rows are redrawn; the totals are left as they are.
        adapter.notifyDataSetChanged();
    }

    /**
     * Called when every entry task has finished: all entered returns RESULT_OK to the caller,
     * otherwise the failed rows stay listed and can be submitted again.
     */
    @Override
    public final void onStateChanged(final boolean anyEntered, final boolean allEntered) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress and button are reset before the result check, so both are correct on
                // either branch.
                submitProgress.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                updateTotals();
                if (allEntered) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public final void onError(final ErrorResponse errorResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitProgress.setVisibility(View.GONE);
                submitButton.setEnabled(true);
                // showError is inherited from BaseActivity; on this path the rows and totals are
                // not refreshed.
                showError(errorResponse);
            }
        });
    }
}
