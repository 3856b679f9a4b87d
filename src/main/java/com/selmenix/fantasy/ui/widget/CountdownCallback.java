/*
 * Formats each countdown tick into the owning pager view's countdown text, leaving out leading
 * zero units, and on a null tick re-runs page-0 selection so the header can switch away from the
 * countdown.
 */
package com.selmenix.fantasy.ui.widget;

import com.selmenix.core.ui.CountdownTimer;

import java.util.Locale;

final class CountdownCallback implements CountdownTimer.TickListener {

    final PagingContestLineupsView owner;

    CountdownCallback(PagingContestLineupsView paging) {
        this.owner = paging;
    }

    @Override
    public final void onTick(CountdownTimer.Countdown time) {
        // A null tick re-evaluates page 0, whose team is the one the timer was started for.
        if (time == null) {
            owner.onPageSelected(0);
        } else if (time.hours == 0) {
            if (time.minutes == 0) {
                owner.countdownTimeView.setText(String.format(Locale.US, "%d", time.seconds));
            } else {
                owner.countdownTimeView.setText(String.format(Locale.US, "%d:%02d",
                        time.minutes,
                        time.seconds
                ));
            }
        } else {
            owner.countdownTimeView.setText(String.format(Locale.US, "%d:%02d:%02d",
                    time.hours,
                    time.minutes,
                    time.seconds
            ));
        }
    }
}
