/*
 * Shows one fantasy contest as a header plus swipeable tabs, driven by a serialized
 * ContestDetailsConfig carried in the launching intent. onCreate copies the config's sports,
 * contests and hasLineups into TabsAdapter and decides which tabs exist before the ViewPager is
 * attached. The adapter creates each tab's FantasyFragment on demand and stores it in that tab's
 * TabInfo. onResume forwards the resume to every fragment created so far. When the activity is
 * finishing, onPause empties the tab list after a short delay.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.serial.AccountLeagueView;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.LineupsByLeagueQuery;
import com.selmenix.fantasy.ui.fragment.ContestInfoFragment;
import com.selmenix.fantasy.ui.fragment.ContestLineupsFragment;
import com.selmenix.fantasy.ui.fragment.ContestUsersFragment;
import com.selmenix.fantasy.ui.fragment.FantasyFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Fantasy Contest details activity.
 */
public class ContestDetailsActivity extends BaseActivity {
    private ContestDetailsConfig config;
    private TabsAdapter tabsAdapter;
    private ViewPager viewPager;

    /**
     * Creates an intent to start the ContestDetailsActivity.
     *
     * @return the intent to start the ContestDetailsActivity with
     */
    public static Intent createIntent(Context context,
                                      ContestDetailsConfig config) {
        Intent intent = new Intent(context, ContestDetailsActivity.class);
        // The key must match the one onCreate reads, or config will be null there.
        intent.putExtra("ContestDetailsActivity://Extra/Config", config);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // The lines below read config without a null check, so the activity depends on being
            // started with the config extra that createIntent supplies.
            config = (ContestDetailsConfig) intent.getSerializableExtra("ContestDetailsActivity://Extra/Config");
        }
        if (tabsAdapter == null) {
            tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        }

        // The adapter fields must be filled before any page is built, because getItem passes them
        // straight to the fragment factories.
        tabsAdapter.sports = config.sports;
        tabsAdapter.contests = config.contests;
        tabsAdapter.hasLineups = config.hasLineups;
        {
            // The info tab (id 1) is always added first.
            tabsAdapter.tabs.add(
                    tabsAdapter.new TabInfo(1, getString(R.string.lineup_details_tab_info)));
        }
        // The lineups tab (id 2) is added at most once, and only if some contest is
        // account-backed; the break stops at the first match. Its title counts all contests, not
        // just account-backed ones: one contest gives the singular title, and three give the
        // plural format filled with 3.
        for (LeagueView leagueView : tabsAdapter.contests) {
            if (leagueView.isAccountBacked()) {
                if (tabsAdapter.contests.size() < 2) {
                    tabsAdapter.tabs.add(
                            tabsAdapter.new TabInfo(2, getString(R.string.lineup_details_tab_lineup)));
                } else {
                    tabsAdapter.tabs.add(
                            tabsAdapter.new TabInfo(2, String.format(getString(R.string.lineup_details_tab_lineups), tabsAdapter.contests.size())));
                }
                break;
            }
        }
        {
            // The users tab (id 3) is always last, so the adapter holds either two or three tabs.
            tabsAdapter.tabs.add(
                    tabsAdapter.new TabInfo(3, getString(R.string.lineup_details_tab_users)));
        }

        setContentView(R.layout.fantasy_activity_contest_details);

        View content = findViewById(R.id.content);
        content.setBackgroundColor(Color.parseColor("#ECECEC"));

        View header = findViewById(R.id.header_layout);
        header.setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView buttonBack = findViewById(R.id.header_back_button);
        buttonBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        TextView headerTitle = findViewById(R.id.header_title);
        headerTitle.setTextColor(ContentManager.getFantasyTitleText());
        headerTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        // The header title comes from the first contest, so the contests list must not be empty.
        headerTitle.setText(config.contests.get(0).getTitle());

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(tabsAdapter);
        // At most three tabs exist, so a limit of 3 keeps every page alive and its fragment in its
        // TabInfo while the user swipes.
        viewPager.setOffscreenPageLimit(3);

        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#AAAAAA"), ContentManager.getTextColorFantasyTab());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getBgFantasyTabBar());
        // setupWithViewPager takes each tab's label from TabsAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only pages that getItem has already built have a fragment; the others are skipped.
        final int count = tabsAdapter.tabs.size();
        for (int i = 0; i < count; ++i) {
            if (tabsAdapter.getTab(i).fragment != null) {
                tabsAdapter.getTab(i).fragment.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // This runs only when the activity is really finishing. 450 ms later, clearing the tabs
        // and notifying the adapter makes getCount return 0.
        if (isFinishing()) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabsAdapter.tabs.clear();
                    tabsAdapter.notifyDataSetChanged();
                }
            }, 450);
        }
    }

    /**
     * Maps pager positions to the TabInfo list, and maps tab ids 1, 2 and 3 to the info, lineups
     * and users fragments.
     */
    static final class TabsAdapter extends FragmentPagerAdapter {
        /**
         * The order of this list is the visible tab order; onCreate fills it.
         */
        final ArrayList<TabInfo> tabs = new ArrayList<>();

        ArrayList<LeagueView> contests;
        public boolean hasLineups;
        Sports sports;

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return tabs.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public final Fragment getItem(int position) {
            TabsAdapter.TabInfo tabInfo = tabs.get(position);
            // Position and fragment are stored on the TabInfo, which is how onResume later reaches
            // the fragment through getTab.
            tabInfo.position = position;
            if (tabInfo.tabId == 1) {
                tabInfo.fragment = ContestInfoFragment.newInstance(contests, sports, hasLineups);
            } else if (tabInfo.tabId == 2) {
                tabInfo.fragment = ContestLineupsFragment.newInstance(contests, sports);
            } else if (tabInfo.tabId == 3) {
                tabInfo.fragment = ContestUsersFragment.newInstance(contests, sports);
            } else {
                // Any id other than 1 to 3 throws; onCreate only ever adds those three.
                throw new IllegalArgumentException("Position must be point to valid item, " +
                        "the one with id " + tabInfo.tabId + " cannot be accepted");
            }

            return tabInfo.fragment;
        }

        final TabInfo getTab(int index) {
            return tabs.get(index);
        }

        /**
         * TabInfo is an inner class, so each one is created through an adapter instance, as in
         * tabsAdapter.new TabInfo(...).
         */
        final class TabInfo {
            int position;
            int tabId;
            CharSequence title;
            FantasyFragment fragment;

            TabInfo(int tabId, CharSequence title) {
                this.tabId = tabId;
                this.title = title;
            }

            @Override
            public final boolean equals(Object obj) {
                // Equality and hash use tabId alone, so two tabs with the same id are equal
                // whatever their titles or fragments.
                return (obj instanceof TabInfo) && tabId == ((TabInfo) obj).tabId;
            }

            @Override
            public final int hashCode() {
                return tabId;
            }
        }
    }

    /**
     * Passed as a Serializable intent extra, so everything it holds must also serialize.
     */
    public static final class ContestDetailsConfig implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized configs readable after the class changes.
         */
        private static final long serialVersionUID = -336049221251777214L;

        public ArrayList<LeagueView> contests = new ArrayList<>();
        public Sports sports;
        public boolean hasLineups;

        public final void addLeague(AccountFantasyLeague league) {
            // Looks up every account league whose lineups match league.fantasyLeagueId and appends
            // each as an AccountLeagueView. No match adds nothing, and calling it twice for the
            // same league appends the same entries again.
            AccountFantasyLeagueRepository accountLeagueRepository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
            for (AccountFantasyLeague fantasyLeague
                    : accountLeagueRepository.findAll(new LineupsByLeagueQuery(league.fantasyLeagueId))) {
                contests.add(new AccountLeagueView(fantasyLeague));
            }
        }
    }
}
