/*
 * Shows a player's game log as a vertical strip of tabs, one per game, each labelled with the
 * game's date and filled with a PlayerStatsView. While its view exists the fragment is registered
 * with the shared PlayerDataCache for GAME_LOG. Each update copies the delivered list into
 * GameTabFactory and rebuilds the tabs. The factory builds a tab's content from the list index
 * held in the tab tag. Its list must therefore be filled, and its context set, before tabs that
 * point into it are added.
 */
package com.selmenix.fantasy.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.Nullable;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.TabIndicatorView;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;
import com.selmenix.fantasy.ui.widget.PlayerStatsView;
import com.selmenix.sportsbook.ContentManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PlayerGamesFragment extends FantasyFragment implements Observer {

    private TabHost tabHost;
    private TabWidget tabWidget;

    /**
     * Holds the player, event id and current game list that every tab reads; it is made once in
     * onCreate and kept when the view is rebuilt.
     */
    private GameTabFactory gameTabs;

    private PlayerDataCache detailNotifier;

    /**
     * Packs the player and eventId into the arguments Bundle; onCreate reads them back with the
     * same two keys, so the keys must stay identical in both places.
     */
    public static PlayerGamesFragment newInstance(PlayerView player, int eventId) {

        Bundle args = new Bundle();
        args.putSerializable("PlayerGamesFragment://Arguments/Player", player);
        args.putInt("PlayerGamesFragment://Arguments/LeagueID", eventId);

        PlayerGamesFragment fragment = new PlayerGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The arguments are read without checks, so the fragment has to be created through
        // newInstance.
        PlayerView player = (PlayerView) args.getSerializable("PlayerGamesFragment://Arguments/Player");
        int eventId = args.getInt("PlayerGamesFragment://Arguments/LeagueID");
        gameTabs = new GameTabFactory(player, eventId);

        detailNotifier = PlayerDataCache.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_player_games, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory needs a Context to build tab views; it is set here and cleared in
        // onDestroyView, so tab content can be made only while the view exists.
        gameTabs.context = getActivity();

        tabHost = view.findViewById(android.R.id.tabhost);
        // A TabHost found in a layout rather than hosted by a TabActivity needs setup() before any
        // tab is added.
        tabHost.setup();

        tabWidget = tabHost.getTabWidget();
        tabWidget.setOrientation(LinearLayout.VERTICAL);

        View tabContent = view.findViewById(android.R.id.tabcontent);
        tabContent.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Pairs with removeObserver in onDestroyView, so this fragment is registered for GAME_LOG
        // data only while tabHost exists.
        detailNotifier.addObserver(PlayerDetailEnum.GAME_LOG, this);
    }

    @Override
    public void onDestroyView() {
        detailNotifier.removeObserver(PlayerDetailEnum.GAME_LOG, this);
        gameTabs.context = null;
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null arg leaves the game list empty and no tabs are added.
        ArrayList<PlayerStats> games = (ArrayList<PlayerStats>) arg;
        // The list is refilled before the tabs are rebuilt because addTab can ask the factory for
        // content at once, and the factory reads this list by index.
        gameTabs.games.clear();
        if (games != null) {
            gameTabs.games.addAll(games);
        }

        // Selected tabs take the ContentManager block colours; unselected tabs use fixed colours.
        int activeBg = ContentManager.getBgFantasyBlockCurrent();
        int inactiveBg = Color.parseColor("#C9C9CE");
        int activeFg = ContentManager.getTextFantasyBlockCurrent();
        int inactiveFg = Color.parseColor("#000000");
        // A null list counts as zero games, so the loop adds nothing.
        int gameCount = games == null ? 0 : games.size();

        // Existing tabs are removed first, so each update shows exactly one set of tabs.
        // Tags are "Game_0", "Game_1" and so on, which createTabContent parses
        // back into list indexes.
        tabHost.clearAllTabs();
        for (int i = 0; i < gameCount; i++) {
            // The label formats gameDate in US locale as abbreviated month name, unpadded day of
            // month and four-digit year; the stat value must be a type the %t conversions accept,
            // or String.format throws IllegalFormatConversionException.
            tabHost.addTab(tabHost
                .newTabSpec("Game_".concat(String.valueOf(i)))
                .setIndicator(TabIndicatorView.create(getActivity(), tabWidget,
                    String.format(Locale.US, "%1$tb %1$te, %1$tY", games.get(i).findStat("gameDate").value),
                    activeBg, inactiveBg, activeFg, inactiveFg))
                .setContent(gameTabs)
            );
        }
    }

    /**
     * TabHost calls createTabContent with the spec's tag when it needs that tab's view, and every
     * tab shares this one factory.
     */
    static final class GameTabFactory implements TabHost.TabContentFactory {

        private final PlayerView player;
        private final int eventId;
        private final ArrayList<PlayerStats> games;

        /**
         * Package-private so the fragment can attach and detach it in step with its view; null
         * means there is no view to build into.
         */
        Context context;

        GameTabFactory(PlayerView player, int eventId) {
            this.player = player;
            this.eventId = eventId;
            this.games = new ArrayList<>();
        }

        @Override
        public View createTabContent(String tag) {
            if (context == null) {
                throw new RuntimeException("Context should be attached before creating new tab");
            }
            PlayerStatsView statsView = new PlayerStatsView(context);
            statsView.setPlayer(player, eventId);

            // Tab tags end with the index of the game they show
            int keyIndex = CoreUtils.parseIntOrDefault(
                tag.substring(tag.lastIndexOf('_') + 1), 0
            );
            // The index stays within the list because update adds exactly one tab per entry, and
            // it does so after filling the list.
            PlayerStats stats = games.get(keyIndex);
            statsView.updateStats(stats);

            return statsView;
        }
    }
}
