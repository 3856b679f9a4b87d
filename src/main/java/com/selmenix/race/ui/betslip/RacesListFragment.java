/*
 * Shows one race meeting as a pager with a schedule page and, when video racing is enabled, a
 * video page. Both pages are driven by one SchedulePresenter built from the venue and track passed
 * in the arguments. The fragment registers itself with the presenter and the secondary network in
 * onViewCreated and unregisters in onDestroyView. Loads start on resume, after login and after
 * every completed load; a failed load arms the inherited timeout, and onTimeout reloads and
 * refreshes each event. The pager position survives recreation through the saved state bundle.
 */
package com.selmenix.race.ui.betslip;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.PagerSlidingTabStrip;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.SlowViewPager;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.presenter.SchedulePresenter;
import com.selmenix.race.ui.widget.BetSlipSkin;
import com.selmenix.race.ui.widget.RaceScheduleView;
import com.selmenix.race.ui.widget.RaceVideoView;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.ui.views.TitleLayout;

import java.util.ArrayList;

public class RacesListFragment extends TimeoutFragment implements RaceSessionListener, SchedulePresenter.Listener {
    private SlowViewPager viewPager;
    private RaceTabsAdapter tabsAdapter;
    private PagerSlidingTabStrip tabStrip;
    private SchedulePresenter presenter;

    /**
     * The three argument keys written here are read back in onCreate (venue and track) and
     * onViewCreated (tab position), so a renamed key must change in both places.
     */
    public static RacesListFragment newInstance(Venue venue, TrackInfo trackInfo, int position) {
        Bundle args = new Bundle();
        args.putSerializable("VENUE", venue);
        args.putSerializable("RACE_TRACK", trackInfo);
        args.putInt("TAB_POSITION", position);

        RacesListFragment fragment = new RacesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        Venue venue = (Venue) args.getSerializable("VENUE");
        TrackInfo meeting = (TrackInfo) args.getSerializable("RACE_TRACK");
        // The presenter is made once per fragment instance, not per view, so it outlives view
        // recreation and is shared by both tab pages through the adapter.
        presenter = new SchedulePresenter(venue, meeting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.racing_fragment_races_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setBackground(ContentManager.getRaceBackground());

        TitleLayout headerLayout = view.findViewById(R.id.header_layout);
        headerLayout.setSkin(new BetSlipSkin());
        headerLayout.setHeaderText(presenter.meeting.name);
        headerLayout.setDefaultBackAction();

        int initialTab = 0;

        Bundle args = getArguments();
        // The requested tab is honoured only when video racing is on; otherwise only the schedule
        // tab exists and position 0 is forced, so a stored position of 1 cannot point past the
        // single page.
        if (args != null && ContentManager.isVideoRaceEnabled()) {
            initialTab = args.getInt("TAB_POSITION");
        }

        tabsAdapter = new RaceTabsAdapter();
        tabsAdapter.presenter = presenter;

        Context activity = getActivity();
        // Tab positions given here must match the 0 and 1 branches in instantiateItem, which pick
        // the schedule or video layout by position.
        tabsAdapter.tabs.add(new RaceTab(0, activity.getString(R.string.race_list_schedule_title)));
        if (ContentManager.isVideoRaceEnabled()) {
            tabsAdapter.tabs.add(new RaceTab(1, activity.getString(R.string.race_list_video_title)));
        }
        tabsAdapter.notifyDataSetChanged();

        tabsAdapter.selectedTab = initialTab;

        viewPager = view.findViewById(R.id.viewpager);
        if (viewPager != null) {
            viewPager.setAdapter(tabsAdapter);
            // A limit of 3 exceeds the two possible pages, so neither page is destroyed while the
            // user swipes between them.
            viewPager.setOffscreenPageLimit(3);

            tabStrip = view.findViewById(R.id.tab_strip);
            tabStrip.setBackgroundColor(ContentManager.getRaceTitleBarBgColor());
            tabStrip.setTabLayoutGravity(Gravity.CENTER);
            tabStrip.setIndicatorColor(ContentManager.getRaceTitleBarTabColor());
            // With only the schedule tab the indicator height is 0, so no underline marks the
            // single tab.
            tabStrip.setIndicatorHeight(ContentManager.isVideoRaceEnabled() ? CoreUtils.dpToPx(getActivity(), 2) : 0);
            tabStrip.setTextColorState(ContentManager.getRaceTitleTabTextColors());
            tabStrip.setTextSize(CoreUtils.spToPx(getActivity(), 17));
            tabStrip.setTypeface(TypefaceManager.tertiaryTypeface, Typeface.NORMAL);
            tabStrip.setViewPager(viewPager);
            tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public final void onPageSelected(int i) {
                    // Used only for analytics: index 0 is logged as the schedule tab and any other
                    // index as the video tab.
                    if (i == 0) {
                        FirebaseTracker.logEvent("RaceScheduleTab");
                    } else {
                        FirebaseTracker.logEvent("RaceVideoTab");
                    }
                }
            });

            // A saved position wins over the argument; on first creation the bundle is null and
            // the adapter's initial tab is used, e.g. arguments with position 1, video enabled and
            // no saved state open the video page.
            int selectedTab = savedInstanceState == null ? tabsAdapter.selectedTab : savedInstanceState.getInt("RacesListFragment://Extra/ViewPager/CurrentPosition");
            // Passing false jumps to the page without a scroll animation.
            viewPager.setCurrentItem(selectedTab, false);
        }

        presenter.addListener(this);
        SportsbookApp.getInstance().getSecondaryNetwork().addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // notifyLoadStarted precedes load here, in onLoggedIn and in onLoadComplete; onTimeout
        // calls load without it.
        presenter.notifyLoadStarted();
        presenter.load();
    }

    @Override
    public void onPause() {
        // cancelTimeout undoes a timeout armed by onLoadError before the fragment pauses.
        cancelTimeout();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewPager != null) {
            // This key must match the one read in onViewCreated to restore the page.
            outState.putInt("RacesListFragment://Extra/ViewPager/CurrentPosition", viewPager.getCurrentItem());
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed first so no presenter or network callback reaches this fragment
        // after its view is gone.
        SportsbookApp.getInstance().getSecondaryNetwork().removeListener(this);
        presenter.removeListener(this);

        if (viewPager != null) {
            // Adapter, tab strip and pager are released after a short delay
            viewPager.postDelayed(() -> releaseViews(), 450);
        }
        super.onDestroyView();
    }

    /**
     * Clearing the tabs and notifying makes the pager destroy its pages, since getItemPosition
     * returns POSITION_NONE; only then are the strip and pager unlinked and the fields nulled.
     */
    private void releaseViews() {
        if (tabsAdapter != null) {
            tabsAdapter.tabs.clear();
            tabsAdapter.notifyDataSetChanged();
            tabsAdapter = null;
        }

        if (tabStrip != null) {
            tabStrip.setViewPager(null);
            tabStrip = null;
        }

        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public final void onError(String message) {

    }

    @Override
    public final void onLoggedIn(String cacheKey, String object) {
        // A login restarts the schedule load under the new session.
        presenter.notifyLoadStarted();
        presenter.load();
    }

    @Override
    public final void onLoadStarted() {

    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void onLoadError() {
        // A failed load arms the inherited timeout instead of retrying at once; onPause cancels
        // it.
        scheduleTimeout();
    }

    @Override
    public final void onLoadComplete() {
        // Each completed load starts the next one, with the load-started notice first.
        presenter.notifyLoadStarted();
        presenter.load();
    }

    @Override
    public final void onDataChanged(SchedulePresenter presenter) {

    }

    @Override
    public final void clearSession() {

    }

    @Override
    protected final void onTimeout() {
        // Reloads the schedule, then refreshes every event the presenter holds at that moment,
        // flagging only the final one as last; with three events the flags run false, false, true,
        // and with none no refresh is made.
        presenter.load();

        int count = presenter.events.size();

        for (int i = 0; i < count; i++) {
            boolean isLast = i == count - 1;
            presenter.refreshEvent(presenter.events.get(i), isLast);
        }
    }

    /**
     * A tab's identity is its position alone: two tabs with the same position are equal whatever
     * their titles or views, and the hash is the position itself.
     */
    static final class RaceTab {
        final int position;
        final String title;
        /**
         * Created lazily in instantiateItem and kept, so the same page view is re-added when the
         * pager instantiates the tab again.
         */
        View itemView;

        RaceTab(int position, String title) {
            this.position = position;
            this.title = title;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof RaceTab) {
                return position == ((RaceTab) o).position;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return position;
        }
    }

    /**
     * Serves the pages listed in tabs; the fragment sets presenter and selectedTab before handing
     * the adapter to the pager.
     */
    static final class RaceTabsAdapter extends PagerAdapter {
        final ArrayList<RaceTab> tabs = new ArrayList<>();
        SchedulePresenter presenter;

        int selectedTab;

        @Override
        public final int getCount() {
            return tabs.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The pager's key object is the RaceTab itself, so a page view matches when it is that
            // tab's cached itemView.
            return view == ((RaceTab) object).itemView;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, int position) {
            RaceTab raceTab = tabs.get(position);
            // Position 0 gets the schedule view and 1 the video view; both receive the same
            // presenter.
            if (position == 0) {
                if (raceTab.itemView == null) {
                    RaceScheduleView scheduleView = (RaceScheduleView) LayoutInflater.from(container.getContext()).inflate(R.layout.racing_layout_race_schedule, container, false);
                    scheduleView.setEventsPresenter(presenter);
                    raceTab.itemView = scheduleView;
                }
            } else if (position == 1) {
                if (raceTab.itemView == null) {
                    RaceVideoView videoView = (RaceVideoView) LayoutInflater.from(container.getContext()).inflate(R.layout.racing_layout_race_video, container, false);
                    videoView.setEventsPresenter(presenter);
                    raceTab.itemView = videoView;
                }
            }
            container.addView(raceTab.itemView);
            return raceTab;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the RaceTab keeps it, so a later instantiateItem reuses it
            // rather than inflating again.
            container.removeView(((RaceTab) object).itemView);
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all current pages,
            // which releaseViews relies on after clearing tabs.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
