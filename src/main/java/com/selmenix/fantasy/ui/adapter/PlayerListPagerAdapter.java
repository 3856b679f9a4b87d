/*
 * Pages through the teams of a TeamListView, building for each page a PlayerListView driven by its
 * own LineupPresenter. Player actions from each page's presenter pass through a wrapper callback
 * to the shared public listener, which may be null or set later. Created pages are recorded by
 * position in pageViews. getItemPosition uses that record to tell the pager whether a page still
 * exists and where it now sits.
 */
package com.selmenix.fantasy.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamSelectionView;
import com.selmenix.fantasy.data.presenter.TeamListView;
import com.selmenix.fantasy.data.presenter2.LineupPresenter;
import com.selmenix.fantasy.ui.widget.PlayerListView;

public final class PlayerListPagerAdapter extends PagerAdapter {
    /**
     * Maps the position a page was built for to its PageItem; written in instantiateItem and read
     * in getItemPosition.
     */
    private final SparseArray<PageItem> pageViews;
    private final TeamListView dataSource;
    public PlayerActionView.PlayerActionCallback listener;

    public PlayerListPagerAdapter(final TeamListView dataSource) {
        this.dataSource = dataSource;
        pageViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return this.dataSource.getTeamCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == ((PageItem) object).view);
    }

    @Override
    public int getItemPosition(Object object) {
        final PageItem pageItem = (PageItem) object;
        // SparseArray.indexOfValue compares with ==, so only the exact PageItem stored here
        // matches, not one that is merely equal to it.
        final int index = pageViews.indexOfValue(pageItem);
        final int position = (index < 0) ? -1 : pageViews.keyAt(index);
        if (position < 0) {
            return POSITION_NONE;
        } else {
            // An item found under its own key stays where it is; for example, an item built for
            // position 2 and stored under key 2 is unchanged. Otherwise the stored key is reported
            // as its new position.
            return (position == pageItem.position) ? POSITION_UNCHANGED : position;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //Basic player list view
        final TeamSelectionView lineupPresenter = new LineupPresenter();
        lineupPresenter.setContest(this.dataSource.getTeamAt(position));
        final PlayerListView view = new PlayerListView(container.getContext());
        view.setPresenter(lineupPresenter);

        // Each forwarding method reads listener at call time, so a listener set after the page is
        // built still receives events, and while it is null the events are dropped.
        final PlayerActionView.PlayerActionCallback actionCallback = new PlayerActionView.PlayerActionCallback() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if(listener != null){
                    listener.onError(errorResponse);
                }
            }

            @Override
            public void onShow() {
                // The page's own list is refreshed before the outer listener hears of the change.
                view.getAdapter().notifyDataSetChanged();
                if(listener != null){
                    listener.onShow();
                }
            }

            @Override
            public void onHide() {
                view.getAdapter().notifyDataSetChanged();
                if(listener != null){
                    listener.onHide();
                }
            }

            @Override
            public void onPlayerAdded(PlayerView playerView) {
                if(listener != null){
                    listener.onPlayerAdded(playerView);
                }
            }

            @Override
            public void onPlayerRemoved(PlayerView playerView) {
                if(listener != null){
                    listener.onPlayerRemoved(playerView);
                }
            }
        };

        lineupPresenter.setCallback(actionCallback);
        // confirm runs only after setCallback, so the callback is already in place for anything
        // the presenter reports.
        lineupPresenter.confirm();

        final PageItem pageItem = new PageItem();
        pageItem.view = view;
        pageItem.tag = this.dataSource.getTeamAt(position);
        pageItem.position = position;
        container.addView(view);
        pageViews.put(position, pageItem);

        return pageItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        PageItem pageItem = (PageItem) object;
        container.removeView(pageItem.view);
        // Dropping the view reference makes isViewFromObject false for this item from then on.
        pageItem.view = null;
    }

    static final class PageItem {
        View view;
        Object tag;
        int position;

        // Pages are equal when they show the very same tag instance
        @Override
        public boolean equals(Object o) {
            return (o instanceof PageItem) && (tag == ((PageItem) o).tag);
        }

        @Override
        public int hashCode() {
            // Equal items share one tag instance, so tag.hashCode agrees with equals; a null tag
            // hashes to 0.
            return (tag == null) ? 0 : tag.hashCode();
        }
    }
}
