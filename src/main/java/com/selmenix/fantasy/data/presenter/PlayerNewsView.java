/*
 * Contract for a player news list that loads, adds, clears and counts items, reporting completion
 * through PlayerNewsListener and item clicks through a PlayerNewsItemListener registered with an
 * ID.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.PlayerNews;

public interface PlayerNewsView {

    public interface PlayerNewsItemListener {
        void onNewsClicked(PlayerNews playerNews);
    }

    public interface PlayerNewsListener {
        void onNewsLoaded();
    }

    public void load();

    public void addNews(PlayerNews news);

    public void clearNews();

    public int getNewsCount();

    public void setCallback(PlayerNewsListener callback);

    public void setNewsListener(PlayerNewsItemListener newsItemListener, int ID);
}
