/*
 * Logs an analytics event, then opens the betting slip screen with a slide-up enter animation and
 * a "stay" exit animation.
 */
package com.selmenix.sportsbook.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.activities.BettingSlipActivity

class BetSlipOpenListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        FirebaseTracker.logEvent("Sports_Events_Betslip")

        activity.startActivity(Intent(activity, BettingSlipActivity::class.java))
        // Must follow startActivity so the animations apply to this transition.
        activity.overridePendingTransition(R.anim.push_slide_up, R.anim.stay)
    }
}
