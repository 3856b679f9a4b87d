/*
 * Lists the user's fantasy lineups, read from a Realm-backed repository through a presenter,
 * either for viewing or, when leagues are passed in, for picking one. Intent extras set up the
 * presenter in onCreate. Each resume refills and sorts its teams and fires onChanged, which picks
 * the display fragment once and then asks it to reload.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.Sort;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.mapper.LineupsQuery;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter2.TeamListPresenter;
import com.selmenix.fantasy.ui.fragment.LineupFragment;
import com.selmenix.fantasy.ui.fragment.MyLineupsListFragment;
import com.selmenix.fantasy.ui.fragment.MyLineupsPagerFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

public class MyLineupsActivity extends BaseActivity implements TeamListPresenter.TeamListListener {

    private static final String EXTRA_KEY_LEAGUES = "MyLineupsActivity://Extra/Leagues";
    private static final String EXTRA_KEY_COMPLETE = "MyLineupsActivity://Extra/IsComplete";

    private TeamListPresenter lineupsLoader;
    private LineupFragment currentFragment;

    public static Intent createIntent(final Context context, boolean isComplete) {
        Intent intent = new Intent(context, MyLineupsActivity.class);
        intent.putExtra(EXTRA_KEY_COMPLETE, isComplete);
        return intent;
    }

    /**
     * The leagues list turns the screen into a picker, and the completion flag is always set to
     * true here.
     */
    public static Intent createIntentWithLeagues(final Context context, ArrayList<FantasyLeague> leagues) {
        Intent intent = new Intent(context, MyLineupsActivity.class);

        intent.putExtra(EXTRA_KEY_LEAGUES, leagues);
        intent.putExtra(EXTRA_KEY_COMPLETE, true);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DATA
        lineupsLoader = new TeamListPresenter(new FantasyTeamRepository(RealmConfigHolder.configuration));
        lineupsLoader.setSortOrder(Sort.DESCENDING);

        final Intent intent = getIntent();
        // The extra is null when the activity came from createIntent, which leaves the presenter
        // without leagues and shows the "my lineups" title.
        final ArrayList<FantasyLeague> leagues = intent.getParcelableArrayListExtra(EXTRA_KEY_LEAGUES);
        lineupsLoader.leagues = leagues;

        // Without the extra, ascending keeps whatever value the presenter already holds; with it,
        // the flag is copied, and its default of true is never reached.
        if (intent.hasExtra(EXTRA_KEY_COMPLETE)) {
            if (intent.getBooleanExtra(EXTRA_KEY_COMPLETE, true)) {
                lineupsLoader.ascending = Boolean.TRUE;
            } else {
                lineupsLoader.ascending = Boolean.FALSE;
            }
        }

        // UI
        setContentView(R.layout.fantasy_activity_my_lineups);

        findViewById(R.id.content).setBackground(ContentManager.getFantasyBackgroundGradient());
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView btnBack = (ImageView) findViewById(R.id.header_back_button);
        btnBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.header_title);
        title.setTextColor(ContentManager.getFantasyTitleText());
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        title.setText(leagues == null ? R.string.title_my_lineups : R.string.title_select_lineup);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is attached before notifyChanged below, so this resume's reload reaches
        // onChanged.
        lineupsLoader.listener = this;
        // reload the lineups from the repository
        TeamListPresenter loader = this.lineupsLoader;
        loader.teams.clear();
        // The stored teams are replaced with a new query filtered by the ascending flag, then
        // sorted in the DESCENDING order set in onCreate.
        loader.teams.addAll(loader.repository.findAll(new LineupsQuery(loader.ascending)));
        loader.sortTeams();
        loader.notifyChanged();
    }

    @Override
    public void onPause() {
        // It is cleared before the base pause, so no presenter change reaches a paused activity or
        // its fragment.
        lineupsLoader.listener = null;
        super.onPause();
    }

    @Override
    public void onChanged() {
        // The fragment type is chosen only on the first change: fewer than 4 teams gives the
        // pager, for example 3 teams, while 4 or more gives the list. Later changes keep that
        // choice even if the count crosses 4.
        if (currentFragment == null) {
            if (lineupsLoader.teams.size() < 4) {
                currentFragment = new MyLineupsPagerFragment();
            } else {
                currentFragment = new MyLineupsListFragment();
            }
            currentFragment.setDataSource(lineupsLoader);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_parent, currentFragment).commit();
            // Running the transaction now attaches the fragment before loadLineups is called on
            // it.
            getSupportFragmentManager().executePendingTransactions();
        }
        currentFragment.loadLineups();
    }
}
