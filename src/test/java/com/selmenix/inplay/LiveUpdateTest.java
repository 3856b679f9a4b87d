/*
 * Checks that a score pushed by StandInServer reaches the match screen without the app's own
 * reload. The test reads the scoreboard total and both money-line prices, then waits in real time
 * for the hub subscription. It triggers the score and polls with real sleeps while advancing the
 * main looper one frame at a time.
 */
package com.selmenix.inplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.AppRun;
import com.selmenix.sportsbook.AppTest;

import java.time.Duration;

import org.junit.Test;

import server.StandInServer;

/**
 * The match screen of the NFL game under way follows the server through the in-play hub: a score
 * for the away side on the server shows on the screen, with the money line's new prices, while
 * the app's clock stands still, so its timed reload of the game never runs.
 */
public class LiveUpdateTest extends AppTest {

    /** The stand-in's NFL game under way (its first match). */
    private static final int GAME_ID = 5001;

    @Test
    public void scoreAndOddsFollowTheServer() throws Exception {
        Activity sports = InPlayRun.openLiveGame();
        View screen = InPlayRun.matchScreen(sports);
        int points = points(screen);
        double away = odds(InPlayRun.moneyLine(sports)[0]);
        double home = odds(InPlayRun.moneyLine(sports)[1]);
        // the screen has subscribed to the game on the hub by now
        Thread.sleep(1000);

        StandInServer.score(GAME_ID, false);
        // At most 100 rounds of 50 ms real sleep, about 5 s, while the looper's clock advances
        // only 100 × 16 ms = 1.6 s, far short of the reload; the loop ends early once the total
        // changes.
        for (int step = 0; step < 100 && points(screen) == points; step++) {
            Thread.sleep(50);
            // frames only, the clock held: the screen's reload is 30 s away
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        AppRun.print(sports);
        // points sums both sides, so one score must raise the total by exactly one; the away price
        // must shorten and the home price lengthen.
        assertEquals(points + 1, points(screen));
        assertTrue(odds(InPlayRun.moneyLine(sports)[0]) < away);
        assertTrue(odds(InPlayRun.moneyLine(sports)[1]) > home);
    }

    /** Both sides' points on the scoreboard. */
    private static int points(View screen) {
        return Integer.parseInt(InPlayRun.text(screen, R.id.game_home_points))
                + Integer.parseInt(InPlayRun.text(screen, R.id.game_visitor_points));
    }

    /**
     * The cell text must be a plain decimal number; anything else makes parseDouble throw.
     */
    private static double odds(TextView cell) {
        return Double.parseDouble(cell.getText().toString());
    }
}
