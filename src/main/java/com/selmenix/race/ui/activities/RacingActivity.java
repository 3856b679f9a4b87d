/*
 * Hosts the racing screens in one fragment container, fragment_parent, and moves between them. The
 * venue list is added only on first creation. Each later screen replaces the container's fragment
 * with slide animations and goes on the back stack, so back returns to the previous screen. Load
 * completion and configuration changes are passed to whichever fragment is in the container, and
 * back is ignored while that fragment reports pending data.
 */
package com.selmenix.race.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.race.net.api.LookupTableApi;
import com.selmenix.race.net.entities.Race;
import com.selmenix.race.net.entities.TrackInfo;
import com.selmenix.race.net.entities.VideoStream;
import com.selmenix.race.net.entities.Venue;
import com.selmenix.race.ui.betslip.RacesListFragment;
import com.selmenix.race.ui.betslip.RacingBetSlipFragment;
import com.selmenix.race.ui.betslip.ResultsFragment;
import com.selmenix.race.ui.betslip.VenuesListFragment;
import com.selmenix.race.ui.betslip.VideoPlayerFragment;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import java.util.ArrayList;

public class RacingActivity extends DragAndDropActivity {

    public static Intent createIntent(final Context ctx) {
        return new Intent(ctx, RacingActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.racing_activity_main);
        FirebaseTracker.logEvent("home_race");
        LookupTableApi.buildRequest();

        // After recreation the fragment manager restores the fragment already in the container, so
        // adding the venue list again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_parent, VenuesListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The cast assumes every fragment placed in the container is a BaseFragment.
        final BaseFragment topFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        // While the fragment has pending data the press is consumed and nothing happens; with no
        // fragment the default back handling runs.
        if( topFragment == null || !topFragment.hasPendingData() ) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onLoadComplete() {
        super.onLoadComplete();
        final BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        if (fragment != null) {
            fragment.onLoadComplete();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        if( fragment != null ) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    public final void openWallet() {
        startActivity(EWalletLoginActivity.createRaceIntent(getApplicationContext()));
    }

    public final void showRaceDetail(final Venue venue, final TrackInfo meeting, int raceNum) {
        // The four animations are for enter and exit, then the reverse pair used when the back
        // stack pops this screen.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
                .addToBackStack((String) null)
                .replace(R.id.fragment_parent, RacesListFragment.newInstance(venue, meeting, raceNum))
                .commit();
    }

    /**
     * Picks the screen from the race status. FINISHED opens results. DELAYED or SCHEDULED opens
     * the bet slip only while betting is open. CANCELLED or any other status opens nothing.
     */
    public final void showEventDetail(final Venue race, final TrackInfo meeting, final Race event, final ArrayList<Race> events) {
        if (event.status == EventStatus.FINISHED) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
                    .addToBackStack((String) null)
                    .replace(R.id.fragment_parent, ResultsFragment.newInstance(race, meeting, event))
                    .commit();
        } else if (event.status == EventStatus.CANCELLED) {
            // Cancelled races are not opened
        } else if (event.status == EventStatus.DELAYED || event.status == EventStatus.SCHEDULED) {
            if (event.isBettingClosed()) {
                // Betting is closed, nothing to open
            } else {
                final RacingBetSlipFragment fragment = RacingBetSlipFragment.newInstance(race, meeting, event);

                // nextRaces gets only the races numbered after this one, in the order of events;
                // for race 3 in a list of races 1 to 6 it holds 4, 5 and 6. With no list,
                // nextRaces is left as the fragment created it.
                if (events != null) {
                    fragment.nextRaces = new ArrayList<>();
                    for (Race e : events) {
                        if (e.raceNum > event.raceNum) {
                            fragment.nextRaces.add(e);
                        }
                    }
                }

                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
                        .addToBackStack((String) null)
                        .replace(R.id.fragment_parent, fragment)
                        .commit();
            }
        }
    }

    /**
     * Pushes the video player for the chosen stream; back returns to the screen below it.
     */
    public final void showBetScreen(final TrackInfo meeting, final Race event, final VideoStream selectedStream) {
        final VideoPlayerFragment fragment = VideoPlayerFragment.newInstance(meeting, event, selectedStream);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.push_right_in, R.animator.push_left_out, R.animator.push_left_in, R.animator.push_right_out)
                .addToBackStack((String) null)
                .replace(R.id.fragment_parent, fragment)
                .commit();
    }
}
