/*
 * Shows game matchups, each with a start time and both team names, grouped under day headers. A
 * header's id comes from looking up the matchup's day string in idByDate, built with the same
 * pattern as the header text, so that map must have an entry for every day in matchups before
 * headers are requested. matchups and settings are public and set from outside; settings decides
 * the header color by whether the league is finished. The byTime comparator orders matchups by
 * start date, which keeps the matchups of one day next to each other.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.e.a.StickyRecyclerHeadersAdapter;
import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.GameMatchup;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

/**
 * Adapter for a list of game matchups with date section headers; the header methods come from
 * StickyRecyclerHeadersAdapter.
 */
public final class MatchupAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    /**
     * Keys are day strings in the Locale.US form weekday name, short month, day of month and year,
     * the same text onBindHeaderViewHolder shows; values are the header ids.
     */
    public final HashMap<String, Long> idByDate = new HashMap<>();
    public LeagueView settings;

    public ArrayList<GameMatchup> matchups;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchupViewHolder vh = (MatchupViewHolder) holder;
        GameMatchup matchup = matchups.get(position);
        vh.gameDate.setText(
                String.format(Locale.US, "%1$tk:%1$tM %1$tp %1$tZ", matchup.startDate)
        );
        // The home team comes first, followed by "v" and a line break, then the away team on a
        // second line.
        vh.gameTeams.setText(String.format("%s v\n%s", matchup.homeName, matchup.awayName));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerHolder, int position) {
        HeaderViewHolder vh = (HeaderViewHolder) headerHolder;

        GameMatchup matchup = matchups.get(position);
        // settings must be set before any header is bound, since isFinished is called on it.
        LeagueView league = settings;
        vh.headerText.setTextColor(
                league.isFinished()
                ? ContentManager.getTextColorFantasyComplete()
                : ContentManager.getTextColorFantasyCurrent()
        );

        vh.headerText.setText(
                String.format(Locale.US, "%1$tA, %1$tb %1$te %1$tY", matchup.startDate)
        );
    }

    public final Comparator<GameMatchup> byTime = new Comparator<GameMatchup>() {
        @Override
        public int compare(GameMatchup left, GameMatchup right) {
            return CoreUtils.compareDatesAscending(left.startDate, right.startDate);
        }
    };

    @Override
    public long getHeaderId(int position) {
        GameMatchup matchup = matchups.get(position);
        // The map value is unboxed to long, so a day string with no entry in idByDate makes get
        // return null and throws NullPointerException.
        return idByDate.get(String.format(Locale.US, "%1$tA, %1$tb %1$te %1$tY", matchup.startDate));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before matchups are assigned.
        return this.matchups == null ? 0 : this.matchups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_contest_matchup, parent, false);
        return new MatchupViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_header_contest_matchup, parent, false);
        return new HeaderViewHolder(view);
    }

    static final class MatchupViewHolder extends FantasyViewHolder {
        final TextView gameDate;
        final TextView gameTeams;

        MatchupViewHolder(View view) {
            super(view);
            this.gameDate = ((TextView) view.findViewById(R.id.game_date));
            this.gameDate.setTextColor(Color.parseColor("#000000"));
            this.gameDate.setTypeface(TypefaceManager.secondaryTypeface);
            this.gameTeams = ((TextView) view.findViewById(R.id.game_teams));
            this.gameTeams.setTextColor(Color.parseColor("#000000"));
            this.gameTeams.setTypeface(TypefaceManager.secondaryTypeface);
        }
    }

    static final class HeaderViewHolder extends FantasyViewHolder {
        final TextView headerText;

        HeaderViewHolder(View view) {
            super(view);
            this.headerText = ((TextView) view.findViewById(R.id.header_text));
            this.headerText.setBackgroundColor(Color.parseColor("#FFFFFF"));
            // This color is only a starting value; every header bind replaces it with the complete
            // or current color.
            this.headerText.setTextColor(Color.parseColor("#880841"));
            this.headerText.setTypeface(TypefaceManager.tertiaryTypeface);
        }
    }
}
