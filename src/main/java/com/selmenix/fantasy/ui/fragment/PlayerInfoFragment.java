/*
 * Shows a player's basic details as a key/value list. A ValidationMessageStore, used through the
 * PreferenceView interface, holds the pairs and backs a KeyValueAdapter. While its view exists the
 * fragment observes BASIC_INFO on the shared PlayerDataCache, and each update writes five entries
 * into the store. When the store calls onSaved, the adapter redraws the list.
 */
package com.selmenix.fantasy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.PlayerBasicStats;
import com.selmenix.fantasy.data.entity.PlayerDetailEnum;
import com.selmenix.fantasy.data.presenter.PreferenceView;
import com.selmenix.fantasy.data.presenter2.ValidationMessageStore;
import com.selmenix.fantasy.ui.adapter.KeyValueAdapter;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PlayerInfoFragment extends FantasyFragment
    implements PreferenceView.PreferenceListener, Observer {

    private KeyValueAdapter adapter;
    private PreferenceView dataSource;

    private PlayerDataCache detailNotifier;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null checks keep an existing store and adapter if onCreate runs again on the same
        // instance, so any entries already held are not lost.
        if (dataSource == null) {
            dataSource = new ValidationMessageStore();
        }

        if (adapter == null) {
            adapter = new KeyValueAdapter(dataSource);
        }

        detailNotifier = PlayerDataCache.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_player_info, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listView = view.findViewById(R.id.recycler_view);
        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);

        // The store listener and the cache observer are both attached with the view and both
        // removed in onDestroyView, keeping callbacks tied to a live list.
        dataSource.setListener(this);
        detailNotifier.addObserver(PlayerDetailEnum.BASIC_INFO, this);
    }

    @Override
    public void onDestroyView() {
        detailNotifier.removeObserver(PlayerDetailEnum.BASIC_INFO, this);
        dataSource.setListener(null);

        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        PlayerBasicStats playerStats = (PlayerBasicStats) arg;

        // The five entries are written between save() and reset(), and new entries belong inside
        // that pair.
        dataSource.save();

        dataSource.putValue("First Name", playerStats.firstName);
        dataSource.putValue("Middle Name", playerStats.middleName);
        dataSource.putValue("Last Name", playerStats.lastName);

        // Height and weight show as the integer followed by the unit's plural form that
        // getQuantityText picks for that count, so a count of 1 and a count of 72 can use
        // different wording.
        dataSource.putValue("Height", String.format(Locale.US, "%d %s",
            playerStats.height, CoreUtils.getQuantityText(getResources(), R.plurals.inch, playerStats.height)));

        dataSource.putValue("Weight", String.format(Locale.US, "%d %s",
            playerStats.weight, CoreUtils.getQuantityText(getResources(), R.plurals.pound, playerStats.weight)));

        dataSource.reset();
    }

    @Override
    public final void onSaved() {
        // Redraws every row, since the adapter is not told which entries changed.
        adapter.notifyDataSetChanged();
    }
}
