/*
 * Contest panel that lists the first league's prize payouts in a vertical RecyclerView. initView
 * creates the adapter during construction. setLeagues asks the league to load its prizes, and when
 * the callback reports success it hands the league's prize list to the adapter and refreshes it.
 * The attach and detach overrides only call through to the parent.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.ui.adapter.PrizeAdapter;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

public class ContestPrizePayoutView extends BaseContestDetailView {

    private PrizeAdapter payoutAdapter;

    public ContestPrizePayoutView(Context context) {
        super(context);
    }

    public ContestPrizePayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContestPrizePayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context) {
        inflate(context, R.layout.fantasy_widget_contest_prize_payout, this);
        TextView title = (TextView) findViewById(R.id.contest_prize_payout_title);
        title.setTextColor(Color.parseColor("#000000"));
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        // Created during construction, so it already exists when a later setLeagues call starts a
        // load whose callback writes to it.
        payoutAdapter = new PrizeAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(payoutAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setLeagues(ArrayList<LeagueView> leagues) {
        super.setLeagues(leagues);

        // Only the first league in the list is displayed
        LeagueView league = leagues.get(0);

        // Each setLeagues call starts a new load, and the prize list is read from the league only
        // inside the success callback.
        league.loadPrizes(new LeagueView.LoadCallback() {
            @Override
            public void onLoaded() {
                ArrayList<PrizeDisplay> prizes = league.getPrizes();
                payoutAdapter.prizes = prizes;
                payoutAdapter.notifyDataSetChanged();
            }

            // On failure the adapter keeps the prizes it already has.
            @Override
            public void onFailed(ErrorResponse error) {
            }
        });
    }
}
