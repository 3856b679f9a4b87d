/*
 * Shows one row per league from a LeagueListApi and forwards taps back to it. startUpdates
 * registers a listener that refreshes the whole list on any change, and stopUpdates removes that
 * same listener, so the two are meant to be called as a pair. Row content and tags are filled in
 * by the data source's bindItem, and the two click handlers then read those tags and hand the
 * result back to the data source.
 */
package com.selmenix.sportsbook.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.data.betslip.LeagueListApi;
import com.selmenix.sportsbook.data.entities.Competition;
import com.selmenix.sportsbook.ui.betslip.SportHeaderViewHolder;

import java.util.List;

/**
 * Declared with the raw Adapter type, so holders arrive untyped and onBindViewHolder has to cast
 * them.
 */
public final class SportHeaderAdapter extends RecyclerView.Adapter {

    private final LeagueListApi dataSource;
    // Kept so that stopUpdates removes the listener object that startUpdates added.
    private final Runnable changeListener = this::notifyDataSetChanged;

    public SportHeaderAdapter(final LeagueListApi dataSource) {
        this.dataSource = dataSource;
    }

    public void startUpdates() {
        dataSource.addChangeListener(changeListener);
    }

    public void stopUpdates() {
        dataSource.removeChangeListener(changeListener);
    }

    @Override
    public int getItemCount() {
        return dataSource.getLeagueCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.sports_list_item_sport, parent, false);

        final SportHeaderViewHolder holder = new SportHeaderViewHolder(rootView);

        // The listener names are crossed: a row click goes to onSportClicked and a live-title
        // click goes to onHeaderClicked.
        holder.itemView.setOnClickListener(headerClickListener);
        holder.getLiveTitle().setOnClickListener(sportClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SportHeaderViewHolder item = (SportHeaderViewHolder) holder;
        // The click handlers read a tag_sport tag from the row and a plain tag from the live
        // title, so bindItem is expected to set both.
        dataSource.bindItem(item, position);
    }

    /**
     * Field initializers run before the constructor body, so both listeners exist before
     * onCreateViewHolder can first use them.
     */
    private final View.OnClickListener headerClickListener = this::onSportClicked;
    private final View.OnClickListener sportClickListener = this::onHeaderClicked;

    private void onSportClicked(final View view) {
        // Expects the bound view to carry a Competition under tag_sport; a missing tag passes null
        // to selectSport.
        final Competition item = (Competition) view.getTag(R.id.tag_sport);
        dataSource.onCompetitionSelected(item);
    }
    private void onHeaderClicked(final View view) {
        // Reads the view's untagged tag as a list of children; a tag of another type throws
        // ClassCastException.
        final List children = (List) view.getTag();
        dataSource.onLeaguesSelected(children);
    }
};
