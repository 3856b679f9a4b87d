/*
 * Shows one fantasy player's details screen: a header with name, team line, salary and headshot,
 * plus a tab pager whose tabs appear as data arrives. onCreate reads the player and two ids from
 * the Intent, hands them to a PlayerStatsLoader presenter and builds the views. onResume registers
 * this activity as the presenter's listener and starts a refresh only when the shared
 * PlayerDataCache has no basic info. Each listener callback writes its result into the cache, may
 * add its tab (news 1, stats 2, games 3, special 4), re-sorts and notifies the pager, and most of
 * them count toward hiding the loading layer. The optional action button returns the player to the
 * caller, and the cache is reset when the activity finishes or is destroyed.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PositionNames;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerStatsView;
import com.selmenix.fantasy.data.presenter2.PlayerStatsLoader;
import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.entity.PlayerStats;
import androidx.fragment.app.FragmentPagerAdapter;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;
import com.selmenix.fantasy.ui.fragment.PlayerGamesFragment;
import com.selmenix.fantasy.ui.fragment.PlayerNewsFragment;
import com.selmenix.fantasy.ui.fragment.PlayerSpecialFragment;
import com.selmenix.fantasy.ui.fragment.PlayerStatsFragment;
import com.selmenix.fantasy.ui.widget.HeadshotView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayerDetailsActivity extends BaseActivity implements PlayerStatsView.PlayerStatsListener {

    /**
     * Created once in onCreate and kept for the activity's life; its tabs list starts empty and
     * only grows through the stats callbacks.
     */
    private PlayerPagerAdapter pagerAdapter;
    /**
     * Number of hideLoadLayerIfDone calls after which the loading layer slides away; it stays zero
     * until onBasicStats sets it, and because the counter's first increment yields 1, a value of
     * zero never hides the layer.
     */
    private int expectedLoads;
    /**
     * Counts calls to hideLoadLayerIfDone from onLoading and the four list callbacks; the atomic
     * increment-and-get makes counting and comparing a single step even if callbacks come from
     * different threads.
     */
    private AtomicInteger completedLoads;
    private PlayerStatsView presenter;
    /**
     * Shared store obtained from PlayerDataCache.getInstance(); callbacks write results into it
     * and notify its observers, and reset() clears it.
     */
    private PlayerDataCache playerCache;

    /**
     * Builds the launching Intent: the query string is stored as the FantasyLeagueID extra and
     * pageIndex as the LeagueID extra, which onCreate later passes to the presenter. onCreate also
     * reads actionID back to choose the action button label.
     */
    public static Intent createIntent(Context context, PlayerView playerId, String query, int pageIndex, int actionID) {
        Intent intent = new Intent(context, PlayerDetailsActivity.class);
        intent.putExtra("PlayerDetailsActivity://Extra/Player", playerId);
        intent.putExtra("PlayerDetailsActivity://Extra/FantasyLeagueID", query);
        intent.putExtra("PlayerDetailsActivity://Extra/LeagueID", pageIndex);
        intent.putExtra("PlayerDetailsActivity://Extra/ActionID", actionID);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        PlayerView propertyPlayer = null;
        String propertyFantasyLeagueId = null;
        int propertyLeagueId = 0;
        // All three values are read only when the player extra is present; otherwise they stay
        // null or 0 and the null check below stops creation.
        if (intent.hasExtra("PlayerDetailsActivity://Extra/Player")) {
            propertyPlayer = (PlayerView) intent.getSerializableExtra("PlayerDetailsActivity://Extra/Player");
            propertyFantasyLeagueId = intent.getStringExtra("PlayerDetailsActivity://Extra/FantasyLeagueID");
            propertyLeagueId = intent.getIntExtra("PlayerDetailsActivity://Extra/LeagueID", 0);
        }

        final PlayerView newPlayer = propertyPlayer;

        // Fails fast with a RuntimeException when no player was passed, before any view is set up.
        if (newPlayer == null) {
            throw new RuntimeException("Activity's Intent must contain an IPlayerProxy");
        }

        // The presenter gets the player, query and page index here, once per creation; onResume
        // attaches the listener and triggers refresh().
        presenter = new PlayerStatsLoader();
        presenter.setPlayer(newPlayer);
        presenter.setQuery(propertyFantasyLeagueId);
        presenter.setPageIndex(propertyLeagueId);

        playerCache = PlayerDataCache.getInstance();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fantasy_activity_player_details);

        // The null check keeps one adapter per activity instance; player and leagueId are then
        // assigned so getItem builds fragments for this player.
        if (pagerAdapter == null) {
            pagerAdapter = new PlayerPagerAdapter(getSupportFragmentManager());
        }

        pagerAdapter.player = newPlayer;
        pagerAdapter.leagueId = propertyLeagueId;
        // A fresh counter for each creation, compared against expectedLoads in
        // hideLoadLayerIfDone.
        completedLoads = new AtomicInteger();

        findViewById(R.id.content).setBackgroundColor(Color.parseColor("#ECECEC"));

        // header assets
        View backgroundHeader = findViewById(R.id.background_header);
        backgroundHeader.setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView buttonBack = (ImageView) findViewById(R.id.header_back_button);
        buttonBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        headerTitle.setText(newPlayer.getDisplayName());

        final TextView action = (TextView) findViewById(R.id.action);
        action.setTextColor(ContentManager.getFantasyActionTitleText());
        action.setTypeface(TypefaceManager.tertiaryTypeface);
        // Implement button listeners
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Send the player to replace/add
                Intent intent = new Intent();
                intent.putExtra("player", newPlayer);
                // ReplacePlayerActivity checks for RESULT_OK with the 'player' extra when handling
                // request code 12.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // 1 = add, 2 = remove, anything else hides the action
        int actionID = intent.getIntExtra("PlayerDetailsActivity://Extra/ActionID", 0);
        if (actionID == 1)
            action.setText(R.string.player_details_add);
        else if (actionID == 2) {
            action.setText(R.string.player_details_remove);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the header layout.
            action.setVisibility(View.INVISIBLE);
        }

        // player info assets
        View backgroundPlayerInfo = findViewById(R.id.background_player_info);
        backgroundPlayerInfo.setBackgroundColor(ContentManager.getBgSectionFantasy());

        TextView textViewDetails = (TextView) findViewById(R.id.team_details);
        textViewDetails.setTextColor(ContentManager.getTextSubSectionFantasy());
        textViewDetails.setTypeface(TypefaceManager.primaryTypeface);
        // Initial team line built from the PlayerView that was passed in; onBasicStats later
        // rewrites the same view with the loaded number, position and team name.
        final String positionName = PositionNames.positionName(newPlayer.getRank());
        textViewDetails.setText(String.format(getString(R.string.text_player_position_details), newPlayer.getLevel(), positionName, newPlayer.getCountry()));

        TextView salary = (TextView) findViewById(R.id.salary_details);
        salary.setTextColor(ContentManager.getTextSectionFantasy());
        salary.setTypeface(TypefaceManager.primaryTypeface);
        salary.setText(CoreUtils.formatDollarsWithCents(newPlayer.getMinutes()));


        HeadshotView playerImage = (HeadshotView) findViewById(R.id.player_image);
        // The cast requires getFantasyPlayerOffIcon() to return a BitmapDrawable; any other
        // drawable type throws ClassCastException here.
        playerImage.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());
        playerImage.setHeadshotID(newPlayer);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current page alive, which covers the four tab
        // kinds the adapter can build.
        viewPager.setOffscreenPageLimit(4);

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#AAAAAA"), ContentManager.getTextColorFantasyTab());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getBgFantasyTabBar());

        // Tab titles come from the adapter's getPageTitle and are rebuilt whenever the adapter is
        // notified of a change.
        tabLayout.setupWithViewPager(viewPager);

        TextView loadText = (TextView) findViewById(R.id.load_text);
        loadText.setTypeface(TypefaceManager.quaternaryTypeface);
        loadText.setTextColor(Color.parseColor("#121212"));
        ProgressBar loadProgress = (ProgressBar) findViewById(R.id.load_progress);
        loadProgress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#121212"), PorterDuff.Mode.SRC_IN);
        findViewById(R.id.load_layout).setBackgroundColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts presenter listener and starts presenter loading process
        presenter.setStatsListener(this);
        // A non-null cached basic info means results from an earlier load are still held, so the
        // loading layer is left alone and no request is made. Otherwise the layer slides back to
        // translationY 0 and the presenter reloads.
        if (playerCache.basicInfo.value == null) {
            findViewById(R.id.load_layout).animate().translationY(0);
            presenter.refresh();
        }
    }

    @Override
    public void onPause() {
        // Detaching the listener first keeps presenter callbacks from reaching a paused activity.
        presenter.setStatsListener(null);
        super.onPause();
        // Clearing on finish here, and again in onDestroy, lets the next details screen start with
        // an empty cache; an activity that is only paused keeps its cached data for onResume.
        if (isFinishing())
            reset();
    }

    @Override
    public void onDestroy() {
        reset();
        super.onDestroy();
    }

    // ##############################################################################

    @Override
    public final void onLoading() {
        // Counts the loading notice as one step toward expectedLoads.
        hideLoadLayerIfDone();
    }

    /**
     * Invoked by {@link PlayerStatsView} with the
     * {@link PlayerBasicStats} of the player.
     *
     * @param player Basic stats for specific player.
     */
    @Override
    public final void onBasicStats(PlayerBasicStats player) {
        // Stored, marked ready and broadcast under BASIC_INFO; a non-null value here also stops
        // onResume from refreshing again.
        playerCache.basicInfo.value = player;
        playerCache.basicInfo.ready = true;
        playerCache.notifyObservers(PlayerDetailEnum.BASIC_INFO, playerCache.basicInfo);

        // Update team details
        TextView headerTitle = (TextView) findViewById(R.id.team_details);
        headerTitle.setTypeface(TypefaceManager.primaryTypeface);
        headerTitle.setText(String.format(getString(R.string.text_player_position_details), player.playerNumber, PositionNames.positionName(player.positionId), player.teamName));

        boolean addNewsTab = false;

        // Tab changes happen under this activity's monitor, so callbacks cannot interleave their
        // add, sort and notify steps on the shared tabs list.
        synchronized (this) {
            // Find news tab
            if (player.injury != null) {
                addNewsTab = true;
            }

            // A news tab (id 1) is added only when the player has an injury entry; sorting moves
            // it into place by id before the pager is notified.
            if (addNewsTab) {
                pagerAdapter.tabs.add(pagerAdapter.new TabItem(1, getString(R.string.player_details_tab_news)));
                pagerAdapter.sortTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
        // expectedLoads comes from the presenter's page index, which onCreate set from the
        // LeagueID extra. This callback does not count toward it, unlike onLoading and the four
        // list callbacks.
        expectedLoads = presenter.getPageIndex();
    }

    /**
     * Invoked by {@link PlayerStatsView} with the game log of the player.
     *
     * @param properties List of 'properties' per player.
     */
    @Override
    public final void onStatsLoaded(ArrayList<PlayerStats> properties) {
        // Cached and broadcast even when null or empty, so GAME_LOG observers still see the load
        // complete.
        playerCache.gameLog.value = properties;
        playerCache.gameLog.ready = true;
        playerCache.notifyObservers(PlayerDetailEnum.GAME_LOG, playerCache.gameLog);

        boolean addGamesTab = false;

        synchronized (this) {
            // Find games tab
            if (properties != null && !properties.isEmpty()) {
                addGamesTab = true;
            }

            if (addGamesTab) {
                pagerAdapter.tabs.add(pagerAdapter.new TabItem(3, getString(R.string.player_details_tab_games)));
                pagerAdapter.sortTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
        hideLoadLayerIfDone();
    }

    /**
     * Invoked by {@link PlayerStatsView} with the home, away and other game
     * stats of the player.
     *
     * @param properties List of 'properties' per player.
     */
    @Override
    public final void onStatsUpdated(ArrayList<PlayerStats> properties) {
        // Analyze games and put the correct game to cache
        boolean hasHome = false;
        boolean hasAway = false;
        boolean hasNext = false;
        // Each entry is classified by its 'informationTitle' stat as 'Home', 'Away', or anything
        // else as the next game, and is passed to the matching setter in list order.
        for (PlayerStats proxy : properties) {
            if (Objects.equals(proxy.findStat("informationTitle").value, "Home")) {
                playerCache.setHome(proxy);
                hasHome = true;
            } else if (Objects.equals(proxy.findStat("informationTitle").value, "Away")) {
                playerCache.setAway(proxy);
                hasAway = true;
            } else if (!Objects.equals(proxy.findStat("informationTitle").value, "Home")
                    && !Objects.equals(proxy.findStat("informationTitle").value, "Away")) {
                playerCache.setNextGame(proxy);
                hasNext = true;
            }
        }

        // A class with no entry in this batch is set to null, so the cache keeps nothing from an
        // earlier load in that slot.
        if (!hasHome) {
            playerCache.setHome(null);
        }

        if (!hasAway) {
            playerCache.setAway(null);
        }

        if (!hasNext) {
            playerCache.setNextGame(null);
        }

        synchronized (this) {
            // The stats tab (id 2) depends on the season slots filled by onSeasonStats, not on the
            // home and away slots set above. hasStatsTab() keeps it from being added twice when
            // both callbacks find data.
            boolean addStatsTab = !pagerAdapter.hasStatsTab() && (playerCache.getLastGame() != null || playerCache.getLast15Games() != null || playerCache.getLastSeason() != null);

            if (addStatsTab) {
                pagerAdapter.addStatsTab(this);
                pagerAdapter.sortTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
        hideLoadLayerIfDone();
    }

    @Override
    public final void onSeasonStats(ArrayList<PlayerStats> properties) {
        // Analyze games and put the correct game to cache
        boolean hasHome = false;
        boolean hasAway = false;
        boolean hasNext = false;
        // Same pattern as onStatsUpdated but for 'Last Game', 'Last 15' and 'Last Season'; here
        // hasHome, hasAway and hasNext flag those three titles in that order, and entries with any
        // other title are skipped.
        for (PlayerStats proxy : properties) {
            if (Objects.equals(proxy.findStat("informationTitle").value, "Last Game")) {
                playerCache.setLastGame(proxy);
                hasHome = true;
            } else if (Objects.equals(proxy.findStat("informationTitle").value, "Last 15")) {
                playerCache.setLast15Games(proxy);
                hasAway = true;
            } else if (Objects.equals(proxy.findStat("informationTitle").value, "Last Season")) {
                playerCache.setLastSeason(proxy);
                hasNext = true;
            }
        }

        // Missing season slots are nulled, so the stats tab check below sees only data from this
        // batch.
        if (!hasHome) {
            playerCache.setLastGame(null);
        }

        if (!hasAway) {
            playerCache.setLast15Games(null);
        }

        if (!hasNext) {
            playerCache.setLastSeason(null);
        }

        synchronized (this) {
            // Whichever of onStatsUpdated and onSeasonStats runs second finds the tab already
            // present and does not add it again.
            boolean addStatsTab = !pagerAdapter.hasStatsTab() && (playerCache.getLastGame() != null || playerCache.getLast15Games() != null || playerCache.getLastSeason() != null);

            if (addStatsTab) {
                pagerAdapter.addStatsTab(this);
                pagerAdapter.sortTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
        hideLoadLayerIfDone();
    }

    /**
     * Invoked by {@link PlayerStatsView} with the special stats of the player.
     *
     * @param properties List of 'properties' per player.
     */
    @Override
    public final void onCareerStats(ArrayList<PlayerStats> properties) {
        // Stored and broadcast under SPECIAL before the tab decision, even for an empty list.
        playerCache.special.value = properties;
        playerCache.special.ready = true;
        playerCache.notifyObservers(PlayerDetailEnum.SPECIAL, playerCache.special);

        boolean addSpecialTab = false;

        synchronized (this) {
            // Find special tab
            if (properties != null && !properties.isEmpty()) {
                // The special tab (id 4) is added only for a non-null, non-empty list.
                addSpecialTab = true;
            }

            if (addSpecialTab) {
                pagerAdapter.tabs.add(pagerAdapter.new TabItem(4, getString(R.string.player_details_tab_special)));
                pagerAdapter.sortTabs();
                pagerAdapter.notifyDataSetChanged();
            }
        }
        hideLoadLayerIfDone();
    }

    private void reset() {
        // Clears the shared cache; called from onPause when finishing and from onDestroy.
        playerCache.reset();
    }

    private void hideLoadLayerIfDone() {
        // Only an exact match hides the layer. With expectedLoads 3, the third counted call slides
        // the layer down, and later calls pass without moving it again.
        if (completedLoads.incrementAndGet() == expectedLoads) {
            View loadLayer = findViewById(R.id.load_layout);
            // Moving the layer down by its own measured height takes it out of view; the
            // translationY(0) in onResume brings it back.
            loadLayer.animate().translationY(loadLayer.getMeasuredHeight());
        }
    }

    // ##############################################################################

    static final class PlayerPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds only the tabs added so far, kept in id order by sortTabs(); pager positions are
         * indices into this list.
         */
        final ArrayList<TabItem> tabs;

        /**
         * Set by the activity in onCreate and passed to each fragment that getItem creates,
         * together with leagueId.
         */
        PlayerView player;

        int leagueId;

        /**
         * Orders tabs by tabId through CoreUtils.compareInts.
         */
        private final Comparator<TabItem> tabComparator = new Comparator<TabItem>() {
            @Override
            public final int compare(TabItem lhs, TabItem rhs) {
                return CoreUtils.compareInts(lhs.tabId, rhs.tabId);
            }
        };

        PlayerPagerAdapter(FragmentManager fm) {
            super(fm);
            tabs = new ArrayList<>();
        }

        /**
         * Adds the stats tab (id 2); callers check hasStatsTab() first and call sortTabs()
         * afterwards.
         */
        final void addStatsTab(Context ctx) {
            tabs.add(new TabItem(2, ctx.getString(R.string.player_details_tab_stats)));
        }

        final void sortTabs() {
            Collections.sort(tabs, tabComparator);
        }

        final boolean hasStatsTab() {
            for (TabItem item : tabs) {
                if (item.tabId == 2) {
                    return true;
                }
            }

            return false;
        }

        // ********************************************************************
        // ViewPager.Adapter
        // ********************************************************************

        @Override
        public final int getCount() {
            return tabs.size();
        }

        @Override
        public final long getItemId(int position) {
            // FragmentPagerAdapter uses this id to tag and look up the fragments it created.
            // Keying it on tabId lets a tab reuse its fragment after a newly inserted tab shifts
            // its position.
            return tabs.get(position).tabId;
        }

        @Override
        public final Fragment getItem(int position) {
            TabItem item = tabs.get(position);
            // Records the index the tab had when its fragment was built.
            item.position = position;

            if (item.tabId == 2) {
                return PlayerStatsFragment.newInstance(player, leagueId);
            } else if (item.tabId == 1) {
                return PlayerNewsFragment.newInstance(player);
            } else if (item.tabId == 3) {
                return PlayerGamesFragment.newInstance(player, leagueId);
            } else if (item.tabId == 4) {
                return PlayerSpecialFragment.newInstance(player, leagueId);
            }

            // Reached only for a tab id outside 1 to 4.
            throw new IllegalArgumentException("Position must be point to valid item, the one with id " + item.tabId + " cannot be accepted");
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so inserted tabs appear at their sorted positions.
            return POSITION_NONE;
        }

        // ********************************************************************
        // Inner Class: TabItem
        // Tab ids: 1 news, 2 stats, 3 games, 4 special; tabs are sorted by id
        // ********************************************************************

        final class TabItem {
            int position;
            int tabId;
            CharSequence title;

            TabItem(int tabId, CharSequence title) {
                this.tabId = tabId;
                this.title = title;
            }

            @Override
            public final boolean equals(Object obj) {
                // Equality and hash use tabId alone, so two items with the same id and different
                // titles count as equal.
                return obj instanceof TabItem && tabId == ((TabItem) obj).tabId;
            }

            @Override
            public final int hashCode() {
                return tabId;
            }
        }
    }

}
