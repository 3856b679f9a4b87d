/*
 * Shows a fantasy team's summary (start date, contest count and teammates) above a list of lobby
 * dates, and returns the date the user picks together with the team. The team from the intent goes
 * into a LobbyDatePresenter, which backs both the teammate adapter and the date adapter. onResume
 * attaches this activity as the presenter's listener and, when the selected index is 0, shows the
 * progress bar and calls presenter.save(). The presenter then calls onLoaded to hide the progress
 * bar and refresh both lists, or onLobbyDateSelected to finish with RESULT_OK and the "date" and
 * "fantasyteam" extras.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.presenter.FantasyTeamEditView;
import com.selmenix.fantasy.data.presenter2.LobbyDatePresenter;
import com.selmenix.fantasy.ui.adapter.TeamMateAdapter;
import com.selmenix.fantasy.ui.adapter.LobbyDateAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public class SelectDateForEditingLineupActivity extends BaseActivity implements FantasyTeamEditView.FantasyTeamEditListener {
    private FantasyTeamEditView presenter;
    private TeamMateAdapter teamMatesAdapter;
    private LobbyDateAdapter contestsAdapter;
    
    /**
     * The team extra is required, because onCreate reads its startTime and fantasyTeamIds without
     * a null check.
     */
    public static Intent createIntent(Context context, FantasyTeam fantasyTeam) {
        Intent intent = new Intent(context, SelectDateForEditingLineupActivity.class);
        intent.putExtra("SelectDateForEditingLineupActivity://Extra/FantasyTeam", fantasyTeam);
        return intent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (presenter == null) {
            presenter = new LobbyDatePresenter();
        }
        final FantasyTeam fantasyTeam = getIntent()
                .getParcelableExtra("SelectDateForEditingLineupActivity://Extra/FantasyTeam");
        // The team is set before both adapters are built, so they read the same presenter state.
        presenter.setTeam(fantasyTeam);
        teamMatesAdapter = new TeamMateAdapter(presenter);
        contestsAdapter = new LobbyDateAdapter(presenter);
        
        setContentView(R.layout.fantasy_activity_select_date);
        findViewById(R.id.content).setBackgroundColor(Color.parseColor("#ECECEC"));
        
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());
        final ImageView backButton = findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final TextView titleView = (TextView) findViewById(R.id.header_title);
        titleView.setTextColor(ContentManager.getFantasyTitleText());
        titleView.setTypeface(TypefaceManager.tertiaryTypeface);
        
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.load_progress);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    
        findViewById(R.id.contest_details_layout).setBackgroundColor(Color.parseColor("#FFFFFF"));
        final TextView lastUsedDate = findViewById(R.id.last_used_date);
        lastUsedDate.setTextColor(Color.parseColor("#000000"));
        lastUsedDate.setTypeface(TypefaceManager.tertiaryTypeface);
        // %1$ reuses the single startTime argument for each part: abbreviated month, two-digit day
        // and four-digit year, in US English.
        lastUsedDate.setText(String.format(Locale.US,
                "%1$tb %1$td, %1$tY",
                fantasyTeam.startTime));
        final TextView contestsCount = findViewById(R.id.contests_count);
        contestsCount.setTextColor(Color.parseColor("#000000"));
        contestsCount.setTypeface(TypefaceManager.quaternaryTypeface);
        // The count comes first, then a word from R.plurals.contest chosen by that same count, so
        // 1 gives the singular form and 3 gives the plural form.
        contestsCount.setText(String.format(Locale.US,
                "%d %s",
                fantasyTeam.fantasyTeamIds.size(),
                CoreUtils.getQuantityText(getResources(), R.plurals.contest, fantasyTeam.fantasyTeamIds.size())));
        
        // The teammate list uses mode 0 with 4 dp white gaps, while the date list below uses mode
        // 1 with 0.5 dp grey lines; dp is converted to pixels so the spacing is the same on every
        // screen density.
        final DividerItemDecoration teamMatesDividerDecorator = new DividerItemDecoration(this, 0);
        teamMatesDividerDecorator.setDivider(new ColorDrawable(Color.parseColor("#FFFFFF")));
        teamMatesDividerDecorator.dividerSize = (int) CoreUtils.dpToPxFloat(this, 4.0f);
        final RecyclerView teamMates = (RecyclerView) findViewById(R.id.team_mates_list);
        teamMates.setBackgroundColor(Color.parseColor("#FFFFFF"));
        teamMates.addItemDecoration(teamMatesDividerDecorator);
        teamMates.setHasFixedSize(true);
        teamMates.setAdapter(teamMatesAdapter);
        
        final DividerItemDecoration dividerDecorator = new DividerItemDecoration(this, 1);
        dividerDecorator.setDivider(new ColorDrawable(Color.parseColor("#ECECEC")));
        dividerDecorator.dividerSize = (int) CoreUtils.dpToPxFloat(this, 0.5f);
        
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(dividerDecorator);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(contestsAdapter);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached only while the activity is resumed and is detached in onPause,
        // so presenter callbacks never reach a paused screen.
        presenter.setListener(this);
        // The progress bar appears only when presenter.save() is triggered, and onLoaded hides it
        // again.
        if (presenter.getSelectedIndex() == 0) {
            ProgressBar progressBar = findViewById(R.id.load_progress);
            progressBar.setVisibility(ProgressBar.VISIBLE);
            presenter.save();
        }
    }
    
    @Override
    public void onPause() {
        presenter.setListener(null);
        super.onPause();
    }
    
    @Override
    public final void onLoaded() {
        // Ignores late callbacks once the activity is closing, so no views are touched after
        // finish.
        if (isFinishing()) return;
        final ProgressBar progressBar = findViewById(R.id.load_progress);
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    
        teamMatesAdapter.notifyDataSetChanged();
        contestsAdapter.notifyDataSetChanged();
    }
    
    @Override
    public final void onLobbyDateSelected(FantasyLobbyDate lobbyDate) {
        final Intent intent = new Intent();
        intent.putExtra("date", lobbyDate);
        // The team is taken from the presenter rather than the intent, so the caller gets the
        // presenter's current team.
        intent.putExtra("fantasyteam", presenter.getTeam());
        setResult(RESULT_OK, intent);
        finish();
    }
}
