/*
 * Gathers the view-tree steps that the wallet tests share; they rely on AppRun to find a tappable
 * view showing a text, to idle and to tap. The RecyclerView helpers move one adapter position at a
 * time and idle after each scroll before they search or read.
 */
package com.selmenix.wallet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.AppRun;

import java.util.ArrayList;
import java.util.List;

/** The user's steps that the wallet tests share: tapping a row, reading a list's rows, the Setup tab. */
final class Steps {

    private Steps() {
    }

    /** Taps the row that shows {@code text}: the nearest view around it that takes taps. */
    static void tapRow(Activity activity, String text) {
        // Searches the whole window from the decor view, so a match anywhere on the screen counts.
        View row = AppRun.clickable(activity.getWindow().getDecorView(), text);
        if (row == null) {
            // The failure message includes the activity's printed texts, so the missing row can be
            // compared with what did show.
            throw new AssertionError("no row \"" + text + "\" in " + AppRun.print(activity));
        }
        AppRun.tap(row);
    }

    /** Scrolls the list row by row until a row shows {@code text}, and taps that row. */
    static void tapRow(RecyclerView list, String text) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(2);
            // Searches the whole list, not only row i, so a row already on screen near i can match
            // first.
            View row = AppRun.clickable(list, text);
            if (row != null) {
                AppRun.tap(row);
                return;
            }
        }
        // Reached only after every position has been scrolled to without a match.
        throw new AssertionError("no row \"" + text + "\" in the list");
    }

    /** What the rows of a list show, scrolled through one by one. */
    static List<String> rows(RecyclerView list) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle(2);
            // The texts of row i are appended in adapter order, which makes the result one flat
            // list rather than one entry per row.
            texts.addAll(AppRun.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        System.out.println("== rows: " + texts);
        return texts;
    }

    /** The dashboard's Setup tab, once its rows show. */
    static void openSetupTab(Activity dashboard) throws Exception {
        TabLayout tabs = dashboard.findViewById(R.id.tablayout);
        // The tab layout's first child holds the tab views, and index 1 there is the second tab.
        AppRun.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        AppRun.settle(dashboard);
    }

    /** Taps a view or the nearest view around it that takes taps. */
    static void tapIn(View view) {
        // Climbs through the parents until one has a click listener; the view itself is tapped if
        // it already has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
    }
}
