/*
 * Contest panel that lists the first league's game matchups in a RecyclerView, grouped under
 * sticky day headers. setLeagues asks the league to load its matchups. In the callback the adapter
 * gets the league and the matchups sorted by the adapter's time comparator, each new day is given
 * a header id, and the adapter is refreshed. A data observer, registered only while the view is
 * attached, clears the header decoration's cached headers whenever the adapter reports a change.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.a.StickyRecyclerHeadersDecoration;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.GameMatchup;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.ui.adapter.MatchupAdapter;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ContestMatchDetailsView extends BaseContestDetailView {

    private MatchupAdapter matchAdapter;
    private StickyRecyclerHeadersDecoration headerDecoration;

    public ContestMatchDetailsView(Context context) {
        super(context);
    }

    public ContestMatchDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestMatchDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context) {
        inflate(context, R.layout.fantasy_widget_contest_match_details, this);
        TextView title = (TextView) findViewById(R.id.contest_match_details_title);
        title.setTextColor(Color.parseColor("#000000"));
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        matchAdapter = new MatchupAdapter();
        // The decoration reads its headers from this same adapter, which is the one set on the
        // RecyclerView below.
        headerDecoration = new StickyRecyclerHeadersDecoration(matchAdapter);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(headerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(matchAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach; while detached, adapter changes do not reach
        // the observer, so headers are not invalidated at that time.
        matchAdapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        matchAdapter.unregisterAdapterDataObserver(dataObserver);
        super.onDetachedFromWindow();
    }

    @Override
    public void setLeagues(ArrayList<LeagueView> leagues) {
        super.setLeagues(leagues);

        // Only the first league in the list is displayed
        LeagueView league = leagues.get(0);

        league.loadMatchups(new LeagueView.LoadCallback() {
            @Override
            public void onLoaded() {
                ArrayList<GameMatchup> matches = league.getMatchups();
                // Runs when loading finishes. The adapter's list is sorted before ids are given
                // out, so a day's header id reflects when that day first appears in time order.
                matchAdapter.settings = league;
                matchAdapter.matchups = matches;
                Collections.sort(matchAdapter.matchups, matchAdapter.byTime);

                // Give each distinct match day its own header id
                long headerId = 0L;
                for (GameMatchup matchup : matchAdapter.matchups) {
                    // The day key is weekday, short month, day of month and year in the US locale.
                    // For example, two matchups on one day and one on the next day give that first
                    // day id 1 and the next day id 2, if neither key was already in idByDate.
                    String day = String.format(Locale.US, "%1$tA, %1$tb %1$te %1$tY", matchup.startDate);
                    if (!matchAdapter.idByDate.containsKey(day)) {
                        headerId += 1L;
                        matchAdapter.idByDate.put(day, headerId);
                    }
                }
                matchAdapter.notifyDataSetChanged();
            }

            // On failure nothing changes, and the adapter keeps whatever it already holds.
            @Override
            public void onFailed(ErrorResponse error) {
            }
        });
    }

    /***************************************************************************
     * Refresh the headers when the adapter data changes
     ***************************************************************************/

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Drops the decoration's cached headers so they are rebuilt for the new data.
            headerDecoration.invalidateHeaders();
        }
    };
}
