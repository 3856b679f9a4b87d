/*
 * Lists the app settings entries from SettingsScreenItems.appLinks in a RecyclerView and redraws
 * them when the hosting AppSettingsActivity calls refreshSettings. The fragment registers itself
 * as that activity's listener once its view exists and unregisters when the view is destroyed, so
 * refresh calls arrive only while the list is on screen.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;
import com.selmenix.wallet.ui.adapters.SettingsListAdapter;

public class AppSettingsFragment extends BaseFragment implements AppSettingsActivity.SettingsListener {

    private AppSettingsActivity settingsActivity;
    private SettingsListAdapter settingsAdapter;


    public AppSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host to be AppSettingsActivity; any other host throws
        // ClassCastException here.
        settingsActivity = (AppSettingsActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created once per fragment instance and reused across view recreations,
        // until onDestroy drops it.
        settingsAdapter = new SettingsListAdapter(getActivity(), SettingsScreenItems.appLinks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        RecyclerView localSettings = view.findViewById(R.id.localSettings);
        localSettings.setAdapter(settingsAdapter);
        // Tells RecyclerView that the adapter's contents do not change the list's own size.
        localSettings.setHasFixedSize(true);

        settingsActivity.addListener(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so the activity stops calling refreshSettings on
        // this fragment.
        settingsActivity.removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        settingsAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        settingsActivity = null;
    }

    /**
     * The adapter exists from onCreate to onDestroy, a span that covers the whole time the
     * listener is registered, so it is non-null whenever this is called.
     */
    @Override
    public final void refreshSettings() {

        settingsAdapter.refresh();
    }
}
