/*
 * Shows a player's statistics in a vertical TabHost of eight tabs: two are built from the player's
 * own stats, and six have their visibility set by PlayerDataCache notifications. onCreate reads
 * the player and position from the arguments into a StatsQuery that PlayerTabFactory shares, and
 * it creates six observers. onViewCreated adds the tabs, hides tabs 1 to 7 (and tab 0 when the
 * stats are empty), then registers the observers, which onDestroyView removes again. Each observer
 * shows or hides one tab and adds to loadedCount; on the call that makes the count 8, the first
 * visible tab is selected.
 */
package com.selmenix.fantasy.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.TabIndicatorView;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerSelectionView;
import com.selmenix.fantasy.data.presenter2.StatsQuery;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;
import com.selmenix.fantasy.ui.widget.BasePlayerDetailView;
import com.selmenix.fantasy.ui.widget.PlayerPostSeasonView;
import com.selmenix.fantasy.ui.widget.PlayerRegularSeasonView;
import com.selmenix.fantasy.ui.widget.PlayerStatsView;
import com.selmenix.sportsbook.ContentManager;

import java.util.Observable;
import java.util.Observer;

public class PlayerStatsFragment extends FantasyFragment {

    // Class members
    private TabHost tabHost;

    /**
     * Counts the tab results received so far. It is 2 after onViewCreated when the player's stats
     * are empty and 1 otherwise, and each observer call adds one.
     */
    private int loadedCount;
    /**
     * Holds the same PlayerSelectionView as playerStatsModel, so the player and position set in
     * onCreate reach every tab it builds.
     */
    private PlayerTabFactory tabFactory;

    private TabWidget tabWidget;
    /**
     * The fragment only adds and removes observers on this cache, one per PlayerDetailEnum
     * category.
     */
    private PlayerDataCache playerDetailManager;
    private PlayerSelectionView playerStatsModel;

    /**
     * Each observer maps to a fixed TabWidget child index: last game 2, last 15 games 3, last
     * season 4, home 5, away 6, next game 7. These indices must match the order of the addTab
     * calls in onViewCreated.
     */
    private Observer nextGameObserver;
    private Observer awayObserver;
    private Observer homeObserver;
    private Observer lastSeasonObserver;
    private Observer last15GamesObserver;
    private Observer lastGameObserver;

    /**
     * Puts the player and position in the argument Bundle so the framework can restore them when
     * it recreates the fragment. The player must therefore be Serializable, and the keys must
     * match the ones read in onCreate.
     */
    public static PlayerStatsFragment newInstance(PlayerView player, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PlayerStatsFragment://Arguments/Player", player);
        bundle.putInt("PlayerStatsFragment://Arguments/LeagueID", position);

        PlayerStatsFragment fragment = new PlayerStatsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = getArguments();
        // getArguments is null unless arguments were set, as newInstance does, so a fragment
        // created any other way fails here.
        final PlayerView player = (PlayerView) bundle.getSerializable("PlayerStatsFragment://Arguments/Player");
        final int positionId = bundle.getInt("PlayerStatsFragment://Arguments/LeagueID");

        if(playerStatsModel == null) {
            this.playerStatsModel = new StatsQuery();
        }

        playerStatsModel.setPlayer(player);
        playerStatsModel.setPosition(positionId);

        // The factory's context is assigned later, in onViewCreated.
        this.tabFactory = new PlayerTabFactory(this.playerStatsModel);
        this.playerDetailManager = PlayerDataCache.getInstance();
        // A non-null value for the last-game category shows tab 2, and null hides it; the
        // observable argument is ignored. This observer uses tabWidget, which exists only between
        // onViewCreated and onDestroyView, and it is registered only during that window.
        this.lastGameObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(2).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(2);
            }

            // Pre-increment, then compare: with a seed of 2, the sixth observer call makes the
            // count 8 and triggers selection. Because the test is == rather than >=, any later
            // call gives 9 or more and selects nothing.
            final boolean ready = ++loadedCount == 8;
            if(ready) {
                // Picks the lowest-index visible tab, so the regular-season tab wins whenever it
                // is shown. If every tab is hidden, nothing is selected.
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
        // Same pattern for the last-15-games category and tab 3. The counting block is repeated in
        // all six observers, so a change to the selection rule must be made in each one.
        this.last15GamesObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(3).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(3);
            }

            final boolean ready = ++loadedCount == 8;
            if(ready) {
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
        // Last-season category, tab 4.
        this.lastSeasonObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(4).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(4);
            }

            final boolean ready = ++loadedCount == 8;
            if(ready) {
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
        // Home category, tab 5.
        this.homeObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(5).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(5);
            }

            final boolean ready = ++loadedCount == 8;
            if(ready) {
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
        // Away category, tab 6.
        this.awayObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(6).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(6);
            }

            final boolean ready = ++loadedCount == 8;
            if(ready) {
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
        // Next-game category, tab 7, the last tab added.
        this.nextGameObserver = (observable, object) -> {
            if(object != null) {
                tabWidget.getChildAt(7).setVisibility(View.VISIBLE);
            }
            else {
                hideTab(7);
            }

            final boolean ready = ++loadedCount == 8;
            if(ready) {
                for(int i = 0, childCount = tabWidget.getChildCount(); i < childCount; i++) {
                    if(tabWidget.getChildAt(i).getVisibility() == View.VISIBLE) {
                        tabHost.setCurrentTab(i);
                        break;
                    }
                }
            }
        };
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain a TabHost whose children use the platform ids tabs and
        // tabcontent, because TabHost.setup and the lookups below rely on them.
        return inflater.inflate(R.layout.fantasy_fragment_player_stats, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the first addTab, because the TabHost may call the factory while tabs
        // are being added, and the factory throws when it has no context.
        this.tabFactory.context = getActivity();

        this.tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // Required before addTab when the TabHost comes from a layout; it locates the TabWidget
        // and the content frame.
        this.tabHost.setup();

        this.tabWidget = this.tabHost.getTabWidget();
        this.tabWidget.setOrientation(LinearLayout.VERTICAL);
        view.findViewById(android.R.id.tabcontent).setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Sets all the tabs
        int bgSelected = ContentManager.getBgFantasyBlockCurrent();
        // Selected colours come from ContentManager; the unselected background and text use fixed
        // colours.
        int bgNotSelected = Color.parseColor("#C9C9CE");
        int txtSelected = ContentManager.getTextFantasyBlockCurrent();
        int txtNotSelected = Color.parseColor("#000000");

        // The order of the tabs fixes the indices used by hideTab and the observers: 0 regular
        // season, 1 post season, 2 last game, 3 last 15 games, 4 last year, 5 home, 6 away, 7 next
        // game. Each tag must equal a case in createTabContent, or building that tab's content
        // throws.
        this.tabHost.addTab(this.tabHost.newTabSpec("SeasonRegular")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_season_regular, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("SeasonPost")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_season_post, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("Last Game")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_last_game, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("Last 15 Games")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_last_15_games, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("Last Year")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_last_year, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("Home")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_home, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("Away")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_away, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        this.tabHost.addTab(this.tabHost.newTabSpec("NextGane")
                .setIndicator(TabIndicatorView.createFromResource(getActivity(), this.tabWidget, R.string.player_details_tab_next_game, bgSelected, bgNotSelected, txtSelected, txtNotSelected))
                .setContent(this.tabFactory));

        PlayerStats stats = this.playerStatsModel.getPlayer().getStats();
        // Null or empty stats hide the regular-season tab and seed the count with 1.
        if(stats == null || stats.stats.isEmpty()) {
            hideTab(0);
            loadedCount = 1;
        }

        // Tabs 1 to 7 start hidden. The observers reveal tabs 2 to 7 as data arrives, and nothing
        // in this class shows tab 1 again.
        hideTab(1);
        hideTab(2);
        hideTab(3);
        hideTab(4);
        hideTab(5);
        hideTab(6);
        hideTab(7);

        // The count becomes 1 here, or 2 when the empty-stats branch ran.
        loadedCount++;

        // Registered only after tabWidget is assigned and the tabs are hidden, so an observer
        // called at any point from here on finds the views it changes.
        playerDetailManager.addObserver(PlayerDetailEnum.LAST_GAME, lastGameObserver);
        playerDetailManager.addObserver(PlayerDetailEnum.LAST_15_GAMES, last15GamesObserver);
        playerDetailManager.addObserver(PlayerDetailEnum.LAST_SEASON, lastSeasonObserver);
        playerDetailManager.addObserver(PlayerDetailEnum.HOME, homeObserver);
        playerDetailManager.addObserver(PlayerDetailEnum.AWAY, awayObserver);
        playerDetailManager.addObserver(PlayerDetailEnum.NEXT_GAME, nextGameObserver);
    }

    @Override public void onDestroyView() {
        // Each observer is removed under the category it was added with. One left registered would
        // let the cache reach into the TabWidget of a destroyed view.
        playerDetailManager.removeObserver(PlayerDetailEnum.LAST_GAME, lastGameObserver);
        playerDetailManager.removeObserver(PlayerDetailEnum.LAST_15_GAMES, last15GamesObserver);
        playerDetailManager.removeObserver(PlayerDetailEnum.LAST_SEASON, lastSeasonObserver);
        playerDetailManager.removeObserver(PlayerDetailEnum.HOME, homeObserver);
        playerDetailManager.removeObserver(PlayerDetailEnum.AWAY, awayObserver);
        playerDetailManager.removeObserver(PlayerDetailEnum.NEXT_GAME, nextGameObserver);

        // Drops the Activity reference. createTabContent throws until onViewCreated assigns a
        // context again.
        tabFactory.context = null;
        super.onDestroyView();
    }

    private void hideTab(int position) {
        // Hides only the indicator in the TabWidget; the tab and its content stay in the TabHost.
        // getChildAt returns null for an index outside 0 to 7, which would fail here.
        tabWidget.getChildAt(position).setVisibility(View.GONE);
    }

    /**
     * Static, so it holds no reference to the fragment, only the selection model and the context
     * the fragment assigns.
     */
    static final class PlayerTabFactory implements TabHost.TabContentFactory {
        Context context;

        private final PlayerSelectionView playerSelection;

        PlayerTabFactory(PlayerSelectionView player) {
            this.playerSelection = player;
        }

        /**
         * Called by TabHost with a tab's tag, and each call builds a new view. The two season tags
         * map to their own view types, and the other six map to PlayerStatsView with the matching
         * PlayerDetailEnum.
         */
        @Override public View createTabContent(String s) {
            if(this.context == null) {
                throw new RuntimeException("Context should be attached before creating new tab");
            }

            BasePlayerDetailView childView;
            if(TextUtils.equals(s, "SeasonRegular")) {
                childView = new PlayerRegularSeasonView(this.context);
            }
            else if(TextUtils.equals(s, "SeasonPost")) {
                childView = new PlayerPostSeasonView(this.context);
            }
            else if(TextUtils.equals(s, "Last Game")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.LAST_GAME);
            }
            else if(TextUtils.equals(s, "Last 15 Games")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.LAST_15_GAMES);
            }
            else if(TextUtils.equals(s, "Last Year")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.LAST_SEASON);
            }
            else if(TextUtils.equals(s, "Home")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.HOME);
            }
            else if(TextUtils.equals(s, "Away")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.AWAY);
            }
            else if(TextUtils.equals(s, "NextGane")) {
                childView = new PlayerStatsView(this.context, PlayerDetailEnum.NEXT_GAME);
            }
            else {
                // Any unlisted tag ends here, including null, since TextUtils.equals returns false
                // for it.
                throw new IllegalArgumentException("Tab should be either TAB_SEASON_REGULAR, or TAB_SEASON_POST, or TAB_LAST_GAME, "
                        + "or TAB_LAST_15_GAMES, or TAB_LAST_YEAR, or TAB_HOME, or TAB_AWAY, or TAB_NEXT_GAME, " + s + " cannot be accepted.");
            }

            // The player and position are read when the view is built, so a tab built later sees
            // the shared model as it is at that moment.
            childView.setPlayer(this.playerSelection.getPlayer(), this.playerSelection.getPosition());
            return childView;
        }
    }
}
