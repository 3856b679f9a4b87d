/*
 * Shows a player's specials as a vertical strip of tabs labelled "Special 1", "Special 2" and so
 * on, each filled with a PlayerSpecialsView. While its view exists the fragment is registered with
 * the shared PlayerDataCache for SPECIAL. Each update copies the delivered list into
 * SpecialTabFactory and then rebuilds the tabs. The factory turns a tab tag back into a list index
 * to pick the special to show. Its list therefore has to be filled, and its context set, before
 * tabs are added.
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
import com.selmenix.fantasy.ui.widget.PlayerSpecialsView;
import com.selmenix.sportsbook.ContentManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PlayerSpecialFragment extends FantasyFragment implements Observer {

    private TabHost tabHost;
    private TabWidget tabWidget;

    /**
     * Holds the player, event id and current specials list that every tab reads; it is made once
     * in onCreate and outlives view rebuilds.
     */
    private SpecialTabFactory specialTabs;

    private PlayerDataCache detailNotifier;

    /**
     * Packs the player and eventId into the arguments Bundle under keys that onCreate must read
     * back unchanged.
     */
    public static PlayerSpecialFragment newInstance(PlayerView player, int eventId) {

        Bundle args = new Bundle();
        args.putSerializable("PlayerSpecialFragment://Arguments/Player", player);
        args.putInt("PlayerSpecialFragment://Arguments/LeagueID", eventId);

        PlayerSpecialFragment fragment = new PlayerSpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The arguments are read without checks, so the fragment must be created through
        // newInstance.
        PlayerView player = (PlayerView) args.getSerializable("PlayerSpecialFragment://Arguments/Player");
        int eventId = args.getInt("PlayerSpecialFragment://Arguments/LeagueID");
        specialTabs = new SpecialTabFactory(player, eventId);

        detailNotifier = PlayerDataCache.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_player_special, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set with the view and cleared in onDestroyView; createTabContent throws while this is
        // null.
        specialTabs.context = getActivity();

        tabHost = view.findViewById(android.R.id.tabhost);
        // setup() must run before addTab when the TabHost comes from a layout rather than a
        // TabActivity.
        tabHost.setup();

        tabWidget = tabHost.getTabWidget();
        tabWidget.setOrientation(LinearLayout.VERTICAL);

        View tabContent = view.findViewById(android.R.id.tabcontent);
        tabContent.setBackgroundColor(Color.parseColor("#FFFFFF"));

        // Pairs with removeObserver in onDestroyView, so SPECIAL data reaches update only while
        // tabHost exists.
        detailNotifier.addObserver(PlayerDetailEnum.SPECIAL, this);
    }

    @Override
    public void onDestroyView() {
        detailNotifier.removeObserver(PlayerDetailEnum.SPECIAL, this);
        specialTabs.context = null;
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null arg leaves the specials list empty and no tabs are built.
        ArrayList<PlayerStats> specials = (ArrayList<PlayerStats>) arg;
        // The list is replaced before any tab is added, because addTab can build content at once
        // and the factory reads this list by index.
        specialTabs.specials.clear();
        if (specials != null) {
            specialTabs.specials.addAll(specials);
        }

        // Selected tabs use the ContentManager block colours; unselected tabs use fixed colours.
        int activeBg = ContentManager.getBgFantasyBlockCurrent();
        int inactiveBg = Color.parseColor("#C9C9CE");
        int activeFg = ContentManager.getTextFantasyBlockCurrent();
        int inactiveFg = Color.parseColor("#000000");
        // A null list counts as zero specials, so no tabs are added after the clear.
        int specialCount = specials == null ? 0 : specials.size();

        // Existing tabs are cleared first, so each update replaces the full set. Tag
        // "Special_0" is labelled "Special 1": labels count from one, tags from zero.
        tabHost.clearAllTabs();
        for (int i = 0; i < specialCount; i++) {
            tabHost.addTab(tabHost
                .newTabSpec("Special_".concat(String.valueOf(i)))
                .setIndicator(TabIndicatorView.create(getActivity(), tabWidget,
                    String.format(Locale.US, "Special %d", i + 1), activeBg,
                    inactiveBg, activeFg, inactiveFg))
                .setContent(specialTabs)
            );
        }
    }

    /**
     * TabHost calls createTabContent with a spec's tag when it needs that tab's view; every tab
     * shares this single factory.
     */
    static final class SpecialTabFactory implements TabHost.TabContentFactory {

        private final PlayerView player;
        private final int eventId;
        private final ArrayList<PlayerStats> specials;

        /**
         * Package-private so the fragment can attach and detach it with its view; null means there
         * is no view to build into.
         */
        Context context;

        SpecialTabFactory(PlayerView player, int eventId) {
            this.player = player;
            this.eventId = eventId;
            this.specials = new ArrayList<>();
        }

        @Override
        public View createTabContent(String tag) {
            if (context == null) {
                throw new RuntimeException("Context should be attached before creating new tab");
            }

            PlayerSpecialsView specialsView = new PlayerSpecialsView(context);
            specialsView.setPlayer(player, eventId);

            // Tab tags end with the index of the special they show
            int keyIndex = CoreUtils.parseIntOrDefault(
                tag.substring(tag.lastIndexOf('_') + 1), 0
            );
            // The index is always in range here because update adds exactly one tab per list
            // entry, after filling the list.
            PlayerStats stats = specials.get(keyIndex);
            specialsView.updateStats(stats);

            return specialsView;
        }
    }
}
