/*
 * Lists settings in a RecyclerView that can only be hosted by AppSettingsActivity. newInstance
 * puts the list into the fragment arguments. onCreate turns it into a SettingsListAdapter, and
 * onViewCreated binds that same adapter to each new view. The activity saved in onAttach is used
 * to register the fragment as a listener while a view exists, so that onChanged can make the
 * adapter refresh. The calls must come in the order onAttach, onCreate, onViewCreated, because the
 * adapter and the activity must exist before the view binds and subscribes.
 */
package com.selmenix.wallet.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selmenix.Wynn.R
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.wallet.data.preferences.settings.Preference
import com.selmenix.wallet.ui.activities.AppSettingsActivity
import com.selmenix.wallet.ui.adapters.SettingsListAdapter

/**
 * Shows the preference list handed in through newInstance and refreshes it whenever the hosting
 * AppSettingsActivity reports a change.
 */
class AppSettingsFragment : BaseFragment(), AppSettingsActivity.SettingsListener {

    /**
     * Built in onCreate and cleared in onDestroy; the safe call in onChanged covers the time
     * outside that span.
     */
    private var adapter: SettingsListAdapter? = null
    /**
     * Set in onAttach and not cleared here; while it is null, the listener calls in onViewCreated
     * and onDestroyView do nothing.
     */
    private var settingsActivity: AppSettingsActivity? = null

    companion object {
        @JvmStatic
        fun newInstance(preferences: ArrayList<Preference>): AppSettingsFragment {

            val fragment = AppSettingsFragment()

            val args = Bundle()
            // The same key is read back in onCreate; changing it here without changing it there
            // leaves the arguments lookup null.
            args.putSerializable("PreferencesFragment://Arguments/Preferences", preferences)
            // The fragment framework keeps the arguments when it recreates the fragment, so the
            // list comes back without newInstance being called again.
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        // Fails fast on any other host, because the listener registration in onViewCreated needs
        // this activity type.
        if (activity !is AppSettingsActivity) {
            throw IllegalArgumentException("Invalid activity: ${activity.javaClass.name} Should be AppSettingsActivity")
        }

        settingsActivity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment created without newInstance has no such argument, and this cast then throws.
        @Suppress("UNCHECKED_CAST")
        val preferences = arguments?.getSerializable("PreferencesFragment://Arguments/Preferences") as ArrayList<Preference>
        // The host activity is attached by the time onCreate runs, so it can serve as the
        // adapter's context.
        adapter = SettingsListAdapter(activity, preferences)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_app_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.content).background = ContentManager.getAccountBgGradient()

        val recycler = view.findViewById<RecyclerView>(R.id.localSettings)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(activity)
        // The RecyclerView's own bounds do not depend on its items, so adapter changes need not
        // relayout the list's size.
        recycler.setHasFixedSize(true)

        // Registered per view and removed in onDestroyView, so a view recreated from the back
        // stack adds itself once again, not twice.
        settingsActivity?.addListener(this)
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops the activity from calling onChanged for a
        // view that is being torn down.
        settingsActivity?.removeListener(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter outlives the view and is reused on recreation; it is only dropped here.
        adapter = null
        super.onDestroy()
    }

    override fun onChanged() {
        // Runs when the activity reports a change, only between onViewCreated and onDestroyView;
        // the safe call allows for a null adapter.
        adapter?.refresh()
    }
}
