/*
 * Shared navigation and lookups for the in-play tests. openLiveGame enables the sports and inplay
 * modules on StandInServer before the home screen starts. It then taps through In play, NFL and
 * the game, and waits until moneyLine finds priced odds. matchScreen and moneyLine return null
 * rather than failing while the match fragment or its rows are not ready, which lets callers poll
 * them with waitFor.
 */
package com.selmenix.inplay;

import static com.selmenix.sportsbook.AppRun.findText;
import static com.selmenix.sportsbook.AppRun.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.inplay.ui.fragment.MatchDetailFragment;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.sportsbook.ui.activities.SportsbookActivity;

import server.StandInServer;

/** The way to the in-play match screen and what the in-play tests read and tap there. */
final class InPlayRun {

    static final String GAME = "Las Vegas Raiders @ Kansas City Chiefs";

    private InPlayRun() {
    }

    /** From the home screen: In play, the NFL, its game under way, until the markets show. */
    static Activity openLiveGame() throws Exception {
        // Set before AppRun.start, so the home screen is created while both modules are on for
        // StandInServer.
        StandInServer.setModules("sports", "inplay");
        Activity home = AppRun.start(HomeActivity.class);
        AppRun.settle(home);
        tap(findText(home.getWindow().getDecorView(), "In play"));
        Activity sports = AppRun.follow(SportsbookActivity.class);
        AppRun.settle(sports);
        tap(findText(sports.getWindow().getDecorView(), "NFL"));
        AppRun.settle(sports);
        tap(findText(sports.getWindow().getDecorView(), GAME));
        waitFor(() -> moneyLine(sports));
        return sports;
    }

    /** The match screen's view. */
    static View matchScreen(Activity sports) {
        // Searches only the activity's top-level fragments for MatchDetailFragment, returning its
        // view, or null when none is attached yet.
        for (Fragment fragment : ((FragmentActivity) sports).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchDetailFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The money line's cells on the match screen, the away team's then the home team's, once priced. */
    static TextView[] moneyLine(Activity sports) {
        View screen = matchScreen(sports);
        RecyclerView list = screen == null ? null : screen.findViewById(R.id.recycler_view);
        // after the stats row and the market's header
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(2);
        // A bound row whose home_odds cell is still empty counts as not priced, so both a missing
        // row and missing odds give null.
        if (row == null || ((TextView) row.itemView.findViewById(R.id.home_odds)).getText().length() == 0) {
            return null;
        }
        return new TextView[] {row.itemView.findViewById(R.id.home_odds), row.itemView.findViewById(R.id.visitor_odds)};
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A tap lands on the view or the nearest enclosing view that takes taps. */
    static void tap(View view) {
        // Climbs while the view has no click listener; the loop stops at the root, whose parent is
        // not a View, so if no view has a listener the root itself is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
    }
}
