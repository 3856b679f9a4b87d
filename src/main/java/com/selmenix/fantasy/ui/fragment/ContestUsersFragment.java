/*
 * Lists the participants of a set of leagues with a ParticipantsPresenter and a
 * ContestUserAdapter. The leagues come in as a serialized argument; onCreate hands them to the
 * presenter on every call. The presenter and adapter live as long as the fragment, while the
 * RecyclerView lives only as long as its view. onViewCreated binds the list, registers this
 * fragment as listener and starts a refresh. The presenter answers with onLoaded, which rebinds
 * the list, or onFailure, which shows an error dialog. onDestroyView detaches the listener and the
 * adapter again.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.ParticipantView;
import com.selmenix.fantasy.data.presenter2.ParticipantsPresenter;
import com.selmenix.fantasy.ui.adapter.ContestUserAdapter;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.ArrayList;

public class ContestUsersFragment extends FantasyFragment implements ParticipantView.ParticipantListener {

    /**
     * Bundle keys for the league list and sport that newInstance stores as serializable arguments.
     */
    private static final String KEY_LEAGUES = "ContestUsersFragment://Argument/Leagues";
    private static final String KEY_SPORT = "ContestUsersFragment://Argument/Sport";

    private ParticipantView participantsPresenter;
    private RecyclerView recyclerView;
    private ContestUserAdapter adapter;

    public static ContestUsersFragment newInstance(ArrayList<LeagueView> leagueViews, Sports sports) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_LEAGUES, leagueViews);
        args.putSerializable(KEY_SPORT, sports);
        ContestUsersFragment fragment = new ContestUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection unchecked
        final ArrayList<LeagueView> leagues = (ArrayList<LeagueView>) getArguments().getSerializable(KEY_LEAGUES);
        // The league list is required; a fragment built without it fails here with
        // IllegalStateException instead of later in the presenter.
        if (leagues == null) {
            throw new IllegalStateException("ContestUsersFragment must have a descendant of ILeagueProxy");
        }
        // Presenter and adapter are created at most once per instance, but the participants are
        // set from the arguments on every onCreate.
        if (participantsPresenter == null) {
            SportsbookApp app = SportsbookApp.getInstance();
            participantsPresenter = new ParticipantsPresenter(app.getFantasyManager());
        }
        participantsPresenter.setParticipants(leagues);
        if (adapter == null) {
            adapter = new ContestUserAdapter(participantsPresenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_contest_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are split by a 1 dp divider; dpToPx converts that to pixels for the activity's
        // display.
        final DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        divider.setDivider(new ColorDrawable(Color.parseColor("#ECECEC")));
        divider.dividerSize = CoreUtils.dpToPx(getActivity(), 1);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The listener is set before refresh, so the onLoaded or onFailure that this refresh
        // produces is delivered to this fragment.
        participantsPresenter.setParticipantListener(this);
        participantsPresenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // The listener is removed and the adapter unbound, so the old view hierarchy is no longer
        // referenced; presenter and adapter stay for the next view.
        participantsPresenter.setParticipantListener(null);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        adapter = null;
        super.onDestroy();
    }

    @Override
    public final void onFailure(ErrorResponse error) {
        // Load errors are shown with the inherited error dialog.
        showErrorDialog(error);
    }

    @Override
    public final void onLoaded() {
        // The adapter reads from the presenter, so a full rebind shows the newly loaded
        // participants.
        adapter.notifyDataSetChanged();
    }

}
