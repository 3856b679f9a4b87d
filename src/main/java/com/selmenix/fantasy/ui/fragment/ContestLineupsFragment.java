/*
 * Shows the lineups for a set of leagues and picks the layout from their count. onCreate loads the
 * leagues from the arguments into an ItemListPresenter, and onViewCreated adds either a paging
 * view or a list view, both driven by that presenter.
 */
package com.selmenix.fantasy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.TeamListView;
import com.selmenix.fantasy.data.presenter2.ItemListPresenter;
import com.selmenix.fantasy.ui.widget.ListContestLineupsView;
import com.selmenix.fantasy.ui.widget.PagingContestLineupsView;
import com.selmenix.sportsbook.ContentManager;

import java.util.ArrayList;

public class ContestLineupsFragment
    extends FantasyFragment {

    private static final String ARGUMENT_LEAGUES = "ContestLineupsFragment://Argument/Leagues";

    private static final String ARGUMENT_SPORT = "ContestLineupsFragment://Argument/Sport";

    private TeamListView teamsPresenter;

    public ContestLineupsFragment() {
    }

    public static ContestLineupsFragment newInstance(ArrayList<LeagueView> leagues, Sports sports) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGUMENT_LEAGUES, leagues);
        arguments.putSerializable(ARGUMENT_SPORT, sports);

        ContestLineupsFragment f = new ContestLineupsFragment();
        f.setArguments(arguments);

        return f;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A presenter is created only if the field is still null; its teams are then replaced from
        // the arguments.
        if (teamsPresenter == null)
            teamsPresenter = new ItemListPresenter();

        Bundle arguments = getArguments();
        // Without arguments the presenter is left without the leagues from newInstance.
        if (arguments != null) {
            ArrayList<LeagueView> leagues = (ArrayList<LeagueView>) arguments.getSerializable(ARGUMENT_LEAGUES);
            teamsPresenter.setTeams(leagues);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_contest_lineups, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackground(ContentManager.getFantasyBackgroundGradient());

        FrameLayout contentLayout = view.findViewById(R.id.content_layout);
        // Fewer than four teams get the paging view and four or more get the list view; for
        // example, 3 pages and 4 lists.
        if (teamsPresenter.getTeamCount() < 4)
            contentLayout.addView(new PagingContestLineupsView(getActivity(), teamsPresenter));
        else
            contentLayout.addView(new ListContestLineupsView(getActivity(), teamsPresenter));
    }
}
