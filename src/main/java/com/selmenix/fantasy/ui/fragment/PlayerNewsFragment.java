/*
 * Shows news items for a player in a list; the only item built here is an injury report made from
 * the player's basic info. While its view exists the fragment observes BASIC_INFO on the shared
 * PlayerDataCache. Each update clears the news source, adds the injury item if there is one, then
 * loads it. The source reports back through onNewsLoaded, which redraws the adapter.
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
import com.selmenix.fantasy.data.entity.PlayerNews;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerNewsView;
import com.selmenix.fantasy.ui.adapter.PlayerNewsAdapter;
import com.selmenix.fantasy.ui.cache.PlayerDataCache;

import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PlayerNewsFragment extends FantasyFragment
    implements PlayerNewsView.PlayerNewsListener, Observer {

    private PlayerNewsAdapter adapter;
    private PlayerNewsView dataSource;

    private PlayerDataCache detailNotifier;

    public static PlayerNewsFragment newInstance(PlayerView player) {

        Bundle args = new Bundle();
        args.putSerializable("PlayerNewsFragment://Arguments/Player", player);

        PlayerNewsFragment fragment = new PlayerNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (dataSource == null) {
            // Fully qualified because the imported PlayerNewsAdapter is the RecyclerView adapter
            // from ui.adapter; this is the data source of the same simple name from presenter2.
            dataSource = new com.selmenix.fantasy.data.presenter2.PlayerNewsAdapter();
        }

        if (adapter == null) {
            adapter = new PlayerNewsAdapter(dataSource);
        }

        detailNotifier = PlayerDataCache.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_player_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView videoList = view.findViewById(R.id.recycler_view);
        videoList.setHasFixedSize(true);
        videoList.setAdapter(adapter);

        // The callback and the cache observer are set together here and cleared together in
        // onDestroyView, so news updates are handled only while the list view exists.
        dataSource.setCallback(this);
        detailNotifier.addObserver(PlayerDetailEnum.BASIC_INFO, this);
    }

    @Override
    public void onDestroyView() {
        dataSource.setCallback((PlayerNewsView.PlayerNewsListener) null);
        detailNotifier.removeObserver(PlayerDetailEnum.BASIC_INFO, this);

        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Clearing first and always calling load at the end means a player with no injury ends up
        // with an empty list rather than the previous news.
        dataSource.clearNews();

        PlayerBasicStats stats = (PlayerBasicStats) arg;
        // Null stats or a missing injury skips the item entirely, though load still runs.
        if (stats != null && stats.injury != null) {
            PlayerNews news = new PlayerNews();
            news.body = getString(R.string.text_player_injury);
            news.publishDate = stats.injury.injuryDate;
            news.source = stats.injury.injuryStatus;

            // The body becomes the injury heading, followed by ": " and the injury text when that
            // text is not empty.
            if (!CoreUtils.isEmpty(stats.injury.injury)) {
                news.body += String.format(": %s", stats.injury.injury);
            }

            // The source starts as the injury status; the detail and then the return-date line are
            // each appended after a blank line.
            if (!CoreUtils.isEmpty(stats.injury.injuryDetail)) {
                news.source += String.format("\n\n%s", stats.injury.injuryDetail);
            }

            // The return-date line is added only when CoreUtils.isAfterCutoff accepts returnDate;
            // the resource string is used as the format pattern with returnDate as its one
            // argument, so it needs a matching specifier.
            if (CoreUtils.isAfterCutoff(stats.injury.returnDate)) {
                final String INJURY_RETURN = getString(R.string.text_player_expected_return_date);
                String returnDate = String.format(Locale.US, INJURY_RETURN, stats.injury.returnDate);
                news.source += String.format("\n\n%s", returnDate);
            }

            dataSource.addNews(news);
        }

        dataSource.load();
    }

    @Override
    public final void onNewsLoaded() {
        // Redraws every row, since the source reports no range of changed items.
        adapter.notifyDataSetChanged();
    }
}
