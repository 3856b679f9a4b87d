/*
 * Holds player news items added one at a time and hands the item at a given position to a row
 * listener. load only tells the callback that news is loaded. clearNews and addNews change the
 * list without any notification, so callers trigger load themselves.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PlayerNews;
import com.selmenix.fantasy.data.presenter.PlayerNewsView;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Holds player news items and hands them to listeners.
 *
 */
public final class PlayerNewsAdapter implements PlayerNewsView {

    private final ArrayList<PlayerNews> newsItems;
    private final Comparator<PlayerNews> newsComparator;
    private PlayerNewsListener listener;

    public PlayerNewsAdapter() {
        this.newsItems = new ArrayList<>();
        // Newest first.
        this.newsComparator = new Comparator<PlayerNews>() {
            @Override
            public int compare(PlayerNews lhs, PlayerNews rhs) {
                // Multiplying the ascending date comparison by -1 reverses it, so a later
                // publishDate sorts before an earlier one.
                return CoreUtils.compareDatesAscending(lhs.publishDate, rhs.publishDate) * -1;
            }
        };
    }

    @Override
    public void setCallback(PlayerNewsListener callback) {
        this.listener = callback;
    }

    @Override
    public void load() {
        if (listener != null) {
            listener.onNewsLoaded();
        }
    }

    @Override
    public void clearNews() {
        newsItems.clear();
    }

    @Override
    public void addNews(PlayerNews item) {
        newsItems.add(item);
    }

    @Override
    public int getNewsCount() {
        return newsItems.size();
    }

    @Override
    public void setNewsListener(PlayerNewsItemListener listener, int position) {
        // position must be between 0 and getNewsCount() - 1, or get throws
        // IndexOutOfBoundsException.
        listener.onNewsClicked(newsItems.get(position));
    }
}
