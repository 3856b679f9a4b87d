/*
 * Hosts the sportsbook screens in a single fragment container and opens deep-linked screens from
 * intent extras. onCreate sets up the progress overlay, logs which tab was requested, shows the
 * home fragment on first creation, connects the in-play SignalR hub when that module is enabled,
 * and then hands the intent to handleIntent. Each deep link starts an asynchronous load with the
 * overlay visible, then pushes a fragment onto the back stack once a match is found. The callbacks
 * hide the overlay on both success and error. The activity listens to the primary network between
 * onStart and onStop.
 */
package com.selmenix.sportsbook.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.Wynn.R
import com.selmenix.runOnView
import com.selmenix.core.data.entity.ErrorResponse
import com.selmenix.core.network.RequestCallback
import com.selmenix.core.network.connection.RaceSessionListener
import com.selmenix.core.network.signalr.MessageListener
import com.selmenix.core.network.signalr.SignalRManager
import com.selmenix.core.ui.BaseActivity
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.inplay.data.Event
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.net.EventsApi
import com.selmenix.inplay.ui.fragment.GamesListFragment
import com.selmenix.inplay.ui.fragment.MatchDetailFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.data.entities.Competition
import com.selmenix.sportsbook.data.entities.LeagueItem
import com.selmenix.sportsbook.data.navigation.LeagueGroupsFetcher
import com.selmenix.sportsbook.data.navigation.LeagueGroupsLoader
import com.selmenix.sportsbook.data.navigation.LeagueListFetcher
import com.selmenix.sportsbook.data.navigation.LeagueListLoader
import com.selmenix.sportsbook.net.FirebaseTracker
import com.selmenix.sportsbook.ui.fragments.SportsGamesListFragment
import com.selmenix.sportsbook.ui.fragments.LeaguesListFragment
import com.selmenix.sportsbook.ui.fragments.SportsHomeFragment

/**
 * Registered as a RaceSessionListener on the primary network in onStart and removed again in
 * onStop, and also in onPause when the activity is finishing.
 */
class SportsbookActivity : BaseActivity(), RaceSessionListener {

    /**
     * Overlay shown while deep-link data loads. It is assigned in onCreate before handleIntent
     * runs, because every loading branch makes it visible.
     */
    private lateinit var progressLayout: View

    companion object {

        /**
         * Tab 0 makes onCreate log "home_sports" and pass 0 to SportsHomeFragment. A null bundle
         * is still stored under "extras", so hasExtra is true but getBundleExtra returns null and
         * handleIntent returns early.
         */
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, SportsbookActivity::class.java)
            intent.putExtra("Sportsbook://Extra/Tab", 0)
            intent.putExtra("extras", bundle)
            return intent
        }

        /**
         * Tab 1 makes onCreate log "home_inplay". Any non-zero tab takes that branch.
         */
        fun createTabIntent(context: Context, bundle: Bundle?): Intent {
            val intent = Intent(context, SportsbookActivity::class.java)
            intent.putExtra("Sportsbook://Extra/Tab", 1)
            intent.putExtra("extras", bundle)
            return intent
        }

        /**
         * These four helpers do nothing when the in-play module is disabled, so callers can use
         * them without checking the flag themselves.
         */
        @JvmStatic
        fun registerHandler(handler: MessageListener) {
            if (ContentManager.isInplayModuleEnabled())
                SignalRManager.addHandler(handler)
        }

        @JvmStatic
        fun unregisterHandler(handler: MessageListener) {
            if (ContentManager.isInplayModuleEnabled())
                SignalRManager.removeHandler(handler)
        }

        @JvmStatic
        fun subscribeSelmenixId(selmenixID: String) {
            if (ContentManager.isInplayModuleEnabled())
                SignalRManager.subscribe(selmenixID)
        }

        @JvmStatic
        fun unsubscribeSelmenixId(selmenixID: String) {
            if (ContentManager.isInplayModuleEnabled())
                SignalRManager.unsubscribe(selmenixID)
        }
    }

    /**
     * Used by the leagueID-with-type deep link: it receives the league groups, then starts a
     * league list request for each sport through the secondary repository.
     */
    private class SportsLoadCallback(val activity: SportsbookActivity, val extras: Bundle) : LeagueGroupsFetcher.LeagueGroupsCallback {
        override fun onSuccess(sports: ArrayList<Competition>) {
            // One request is started per sport, and each LeaguesCallback hides the overlay when
            // its own response arrives.
            for (sport in sports) {
                LeagueListLoader(SportsbookApp.getContext().apiService.secondaryRepository).fetchLeagues(sport,
                        LeaguesCallback(sport, this))
            }
        }

        override fun onError(error: ErrorResponse) {
            // The overlay update is passed to runOnView with the overlay view, rather than setting
            // visibility directly from the callback.
            runOnView(activity.progressLayout) { activity.progressLayout.visibility = View.INVISIBLE }
        }

        private class LeaguesCallback(val sport: Competition, val parent: SportsLoadCallback) : LeagueListFetcher.LeagueListCallback {

            override fun onSuccess(leagues: ArrayList<LeagueItem>) {
                // The extras hold these as strings. A missing key gives 0, and a non-numeric
                // string makes toInt throw NumberFormatException. For example, "leagueID"="12" and
                // "type"="3" select the league with id 12 and type 3.
                val leagueId = parent.extras.getString("leagueID")?.toInt() ?: 0
                val type = parent.extras.getString("type")?.toInt() ?: 0

                for (league in leagues) {
                    // Every league in every sport that matches both id and type adds its own
                    // fragment. The isFinishing check skips commits once the activity is closing.
                    if (league.id == leagueId && league.type == type && !parent.activity.isFinishing) {
                        // Enter and exit animations are 0 (none), so the push animations play only
                        // when the entry is popped.
                        parent.activity.supportFragmentManager
                                .beginTransaction()
                                .addToBackStack(null)
                                .setCustomAnimations(0, 0, R.anim.push_left_in, R.anim.push_right_out)
                                .add(R.id.fragment_container, SportsGamesListFragment.newInstance(sport, league))
                                .commitAllowingStateLoss()
                    }
                }

                runOnView(parent.activity.progressLayout) { parent.activity.progressLayout.visibility = View.INVISIBLE }
            }

            override fun onError(error: ErrorResponse) {
                runOnView(parent.activity.progressLayout) { parent.activity.progressLayout.visibility = View.INVISIBLE }
            }
        }
    }

    /**
     * Order matters here: progressLayout must be found before handleIntent, whose branches show
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sports_activity_main)
        progressLayout = findViewById(R.id.progress_layout)
        progressLayout.background = ContentManager.getSportBackground()

        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)

        DrawableCompat.setTint(progressBar.indeterminateDrawable, ContentManager.getTextHeadingSport())
        // SRC_ATOP replaces the drawable's colour with the heading colour while keeping its shape.
        DrawableCompat.setTintMode(progressBar.indeterminateDrawable, PorterDuff.Mode.SRC_ATOP)

        val tab = intent.getIntExtra("Sportsbook://Extra/Tab", 0)

        if (tab == 0)
            FirebaseTracker.logEvent("home_sports")
        else
            FirebaseTracker.logEvent("home_inplay")

        // On recreation the FragmentManager restores its own fragments. Both this replace and
        // handleIntent are skipped then, so a deep link is not opened a second time.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, SportsHomeFragment.newInstance(tab)).commitAllowingStateLoss()

        if (ContentManager.isInplayModuleEnabled()) {
            // Appends the two path segments "SignalRCore" and "feedshub" to the configured in-play
            // base URL. An empty lambda is passed as the connect callback.
            val signalRHubUrl = Uri.parse(ContentManager.getInplayUrl()).buildUpon().appendPath("SignalRCore").appendPath("feedshub").build().toString()
            SignalRManager.connect(signalRHubUrl, {})
        }


        if (savedInstanceState == null)
            handleIntent(intent)
    }

    /**
     * setIntent keeps getIntent current for later reads. Unlike onCreate, every new intent is
     * handled here, even when the activity already has state.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        SportsbookApp.getContext().primaryNetwork.addListener(this)
    }

    override fun onPause() {
        super.onPause()

        if (isFinishing) {
            // Removed here as well as in onStop when the activity is finishing.
            SportsbookApp.getContext().primaryNetwork.removeListener(this)

            if (ContentManager.isInplayModuleEnabled())
                // drainPendingEvents is called both here, when pausing while finishing, and in
                // onDestroy.
                SignalRManager.drainPendingEvents()
        }
    }

    override fun onStop() {
        super.onStop()

        SportsbookApp.getContext().primaryNetwork.removeListener(this)

    }

    override fun onDestroy() {
        super.onDestroy()

        if (ContentManager.isInplayModuleEnabled())
            SignalRManager.drainPendingEvents()
    }

    override fun onBackPressed() {

        // Back is swallowed while the top fragment reports pending data. Otherwise the default
        // back action runs with the push animations.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseFragment?

        if (fragment == null || !fragment.hasPendingData()) {
            super.onBackPressed()
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        }
    }

    // Opens the screen that the intent's extras point to, loading the needed data first
    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.hasExtra("extras")) {
            val extras = intent.getBundleExtra("extras") ?: return
            // Keys are checked in order sportID, selmenixID, leagueID with type, sportName with
            // leagueID; only the first match is handled.
            if (extras.containsKey("sportID")) {
                progressLayout.visibility = View.VISIBLE
                // The sportID branch loads groups from the primary repository. It matches by the
                // id's string form, so id 5 matches the extra "5".
                LeagueGroupsLoader(SportsbookApp.getContext().apiService.primaryRepository).fetchLeagueGroups(object : LeagueGroupsFetcher.LeagueGroupsCallback {
                    override fun onSuccess(sports: ArrayList<Competition>) {
                        val sportId = extras.getString("sportID")
                        val sport = sports.firstOrNull { i -> i.id.toString() == sportId }

                        if (sport != null && !isFinishing) {
                            supportFragmentManager
                                    .beginTransaction()
                                    .addToBackStack(null)
                                    .setCustomAnimations(0, 0, R.anim.push_left_in, R.anim.push_right_out)
                                    .add(R.id.fragment_container, LeaguesListFragment.newInstance(sport))
                                    .commitAllowingStateLoss()
                        }

                        runOnView(progressLayout) { progressLayout.visibility = View.INVISIBLE }
                    }

                    override fun onError(error: ErrorResponse) {
                        runOnView(progressLayout) { progressLayout.visibility = View.INVISIBLE }
                    }
                })
            } else if (extras.containsKey("selmenixID")) {
                progressLayout.visibility = View.VISIBLE
                // The statusCode is ignored. Only a Game result opens MatchDetailFragment, using
                // the game's own league, and any other result just hides the overlay.
                val requestBuilder = EventsApi.fetchGame(extras.getString("selmenixID"))
                requestBuilder.callback = object : RequestCallback {
                    override fun onRequestComplete(key: String?, statusCode: Int, result: Any?) {
                        if (result is Game && !isFinishing) {
                            val league = result.league

                            supportFragmentManager
                                    .beginTransaction()
                                    .addToBackStack(null)
                                    .setCustomAnimations(0, 0, R.anim.push_left_in, R.anim.push_right_out)
                                    .add(R.id.fragment_container, MatchDetailFragment.newInstance(league, result))
                                    .commitAllowingStateLoss()
                        }

                        runOnView(progressLayout) { progressLayout.visibility = View.INVISIBLE }
                    }
                }

                // The callback is assigned before execute so that the response has somewhere to
                // go.
                requestBuilder.build().execute()

            } else if (extras.containsKey("leagueID") && extras.containsKey("type")) {
                progressLayout.visibility = View.VISIBLE
                // The match is resolved in two stages by SportsLoadCallback: sports first, then
                // each sport's leagues.
                LeagueGroupsLoader(SportsbookApp.getContext().apiService.primaryRepository).fetchLeagueGroups(SportsLoadCallback(this, extras))
            } else if (extras.containsKey("sportName") && extras.containsKey("leagueID")) {
                progressLayout.visibility = View.VISIBLE
                val requestBuilder = EventsApi.buildRequest()
                requestBuilder.callback = object : RequestCallback {
                    override fun onRequestComplete(key: String?, statusCode: Int, result: Any?) {

                        // The sportName branch takes the first Event whose name equals the extra
                        // exactly, then that event's league whose leagueId equals the parsed
                        // leagueID (0 if absent).
                        if (result is ArrayList<*>) {
                            val sportName = extras.getString("sportName")
                            val leagueId = extras.getString("leagueID")?.toInt() ?: 0
                            // The cast is unchecked: only the list type is tested, so the elements
                            // are assumed to be Events.
                            val event = (result as ArrayList<Event>).firstOrNull { e -> e.name == sportName }

                            if (event != null) {
                                val league = event.leagues.firstOrNull { l -> l.leagueId == leagueId }
                                if (league != null && !isFinishing) {
                                    supportFragmentManager
                                            .beginTransaction()
                                            .addToBackStack(null)
                                            .setCustomAnimations(0, 0, R.anim.push_left_in, R.anim.push_right_out)
                                            .add(R.id.fragment_container, GamesListFragment.newInstance(league))
                                            .commitAllowingStateLoss()
                                }
                            }

                        }

                        runOnView(progressLayout) { progressLayout.visibility = View.INVISIBLE }
                    }
                }

                requestBuilder.build().execute()
            }
        } else if (intent != null && intent.hasExtra("Sportsbook://Extra/Game")) {
            // This branch needs no network call: the Game is read from a Parcelable extra and used
            // only if it has a league. It runs only when there is no "extras" bundle. It uses
            // commit(), which throws IllegalStateException if called after the activity state has
            // been saved.
            val game = intent.getParcelableExtra<Game>("Sportsbook://Extra/Game")
            val league = game?.league

            if (league != null && game != null && !isFinishing) {
                supportFragmentManager
                        .beginTransaction()
                        .addToBackStack(null)
                        .setCustomAnimations(0, 0, R.anim.push_left_in, R.anim.push_right_out)
                        .add(R.id.fragment_container, MatchDetailFragment.newInstance(league, game))
                        .commit()
            }
        }
    }
}
