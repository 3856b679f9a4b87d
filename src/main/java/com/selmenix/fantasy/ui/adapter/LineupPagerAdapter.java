/*
 * Pages through lineups, one team per page. Each page is a PlayerListView over its own
 * PlayerItemAdapter, filled from that team's roster. Player actions raised on any page are
 * forwarded to the single public listener, and show or hide also refresh that page's list. Pages
 * are keyed by LineupPageHolder objects, and getItemPosition returns POSITION_NONE, so every page
 * is rebuilt after notifyDataSetChanged.
 */
package com.selmenix.fantasy.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter2.PlayerItemAdapter;
import com.selmenix.fantasy.data.presenter2.TeamListPresenter;
import com.selmenix.fantasy.ui.widget.PlayerListView;

import java.util.Collections;
import java.util.Objects;

public final class LineupPagerAdapter extends PagerAdapter {

    /**
     * Receives callbacks from whichever page raised them; while it is null they are dropped after
     * the page's own refresh.
     */
    public PlayerActionView.PlayerActionCallback listener;

    public LineupPagerAdapter(TeamListPresenter lineups) {
        this.lineups = lineups;
        pageViews = new SparseArray<LineupPagerAdapter.LineupPageHolder>();
    }

    @Override
    public int getCount() {
        return lineups.teams.size();
    }

    /**
     * The holder, not the view, is the page key, so the pager matches a view to its page through
     * holder.view.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        final LineupPageHolder holder = (LineupPageHolder) object;
        return view == holder.view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final FantasyTeam team = lineups.getTeam(position);
        final PlayerItemAdapter itemAdapter = new PlayerItemAdapter();

        // Each page gets a fresh adapter, and roster entries are converted in roster order.
        itemAdapter.items.clear();
        for (FantasyTeamMate mate : team.roster) {
            itemAdapter.items.add(PlayerViews.ofTeamMate(mate));
        }
        // Only quick-pick lineups are reordered with the adapter's comparator; other draft styles
        // keep roster order.
        if (team.fantasyDraftStyleId == FantasyDraftStyle.QUICK_PICK.getID()) {
            Collections.sort(itemAdapter.items, itemAdapter.itemComparator);
        }

        if (itemAdapter.listener != null) {
            itemAdapter.listener.onShow();
        }
        final PlayerListView playerList = new PlayerListView(container.getContext());
        playerList.setPresenter(itemAdapter);
        itemAdapter.listener = new PlayerActionView.PlayerActionCallback() {
            @Override
            public void onError(ErrorResponse error) {
                if (listener != null) listener.onError(error);
            }

            @Override
            public void onShow() {
                // Show and hide refresh this page's list before notifying the outer listener.
                playerList.getAdapter().notifyDataSetChanged();

                if (listener != null) listener.onShow();
            }

            @Override
            public void onHide() {
                playerList.getAdapter().notifyDataSetChanged();

                if (listener != null) listener.onHide();
            }

            @Override
            public void onPlayerAdded(PlayerView player) {
                if (listener != null) listener.onPlayerAdded(player);
            }

            @Override
            public void onPlayerRemoved(PlayerView player) {
                if (listener != null) listener.onPlayerRemoved(player);
            }
        };
        final LineupPageHolder holder = new LineupPageHolder();
        holder.view = playerList;
        holder.team = team;
        holder.position = position;

        container.addView(playerList);

        // Recorded by position.
        pageViews.put(position, holder);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final LineupPageHolder holder = (LineupPageHolder) object;
        container.removeView(holder.view);
        // Once the view is cleared, isViewFromObject no longer matches this holder.
        holder.view = null;
    }

    /**
     * Tells the pager that no existing page keeps its position, so each page is destroyed and
     * instantiated again when the data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    private final SparseArray<LineupPageHolder> pageViews;
    private final TeamListPresenter lineups;

    /**
     * Page key; two holders are equal when they refer to equal teams, whatever their view or
     * position.
     */
    static final class LineupPageHolder {
        int position;
        View view;
        Object team;

        @Override
        public boolean equals(Object obj) {
            return obj instanceof LineupPageHolder && Objects.equals(team, ((LineupPageHolder) obj).team);
        }

        @Override
        public int hashCode() {
            return team == null ? 0 : team.hashCode();
        }
    }

}
