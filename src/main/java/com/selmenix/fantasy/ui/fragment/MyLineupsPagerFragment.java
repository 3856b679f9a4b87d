/*
 * Pages through the user's lineups one at a time in a SlowViewPager, with previous and next arrows
 * and an export button. A header shows the selected lineup's league, last edit time and number of
 * contests. onPageSelected refreshes that header, the export tag and the arrows. It runs for page
 * 0 when the view is created, on every page change, and from loadLineups. When the pager adapter
 * reports a player as removed, player details open for the current lineup's leagues.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.SlowViewPager;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.LeagueAbbreviation;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.ui.activity.PlayerDetailsActivity;
import com.selmenix.fantasy.ui.adapter.LineupPagerAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public class MyLineupsPagerFragment extends LineupFragment implements ViewPager.OnPageChangeListener {

    private LineupPagerAdapter lineupsAdapter;

    private SlowViewPager pager;
    private TextView      lastUsedDate;
    private TextView      contestsCount;

    private ImageButton previousButton;
    private ImageButton nextButton;

    private TextView exportButton;

    public MyLineupsPagerFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fantasy_fragment_my_lineups_pager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.contest_details_layout).setBackgroundColor(Color.parseColor("#34363C"));

        lastUsedDate = (TextView) view.findViewById(R.id.last_used_date);
        lastUsedDate.setTextColor(Color.parseColor("#FFFFFF"));
        lastUsedDate.setTypeface(TypefaceManager.quaternaryTypeface);

        contestsCount = (TextView) view.findViewById(R.id.contests_count);
        contestsCount.setTextColor(Color.parseColor("#FFFFFF"));
        contestsCount.setTypeface(TypefaceManager.quaternaryTypeface);

        previousButton = (ImageButton) view.findViewById(R.id.previous);
        previousButton.setImageDrawable(ContentManager.getListArrowIcon());
        // Uses the same arrow icon as the next button, turned 180 degrees to point the other way.
        previousButton.setRotation(-180);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = pager.getCurrentItem();
                // On page 0 the tap does nothing; otherwise the pager moves one page back with
                // animation, and the arrows are updated straight away.
                if (currentItem == 0) {
                    return;
                }

                pager.setCurrentItem(--currentItem, true);
                updateNavButtons(currentItem);
            }
        });

        nextButton = (ImageButton) view.findViewById(R.id.next);
        nextButton.setImageDrawable(ContentManager.getListArrowIcon());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = pager.getCurrentItem();
                // On the last page the tap does nothing; with 5 lineups the last page is index 4,
                // which is getCount() - 1.
                if (currentItem == lineupsAdapter.getCount() - 1) {
                    return;
                }

                pager.setCurrentItem(++currentItem, true);
                updateNavButtons(currentItem);
            }
        });

        lineupsAdapter = new LineupPagerAdapter(dataSource);
        lineupsAdapter.listener = new PlayerActionView.PlayerActionCallback() {
            @Override
            public void onShow() { }

            @Override
            public void onHide() { }

            @Override
            public void onPlayerAdded(PlayerView player) {
                // Ignore
            }

            @Override
            public void onPlayerRemoved(PlayerView player) {
                // The team is taken from the current page, and its fantasy league id and league id
                // go to the details screen along with a literal 0.
                final FantasyTeam team = dataSource.getTeam(pager.getCurrentItem());
                startActivity(PlayerDetailsActivity.createIntent(getActivity(), player,
                        team.fantasyLeagueId, team.leagueId, 0));
            }

            @Override
            public void onError(ErrorResponse error) { }
        };

        pager = (SlowViewPager) view.findViewById(R.id.lineups_view_pager);
        pager.setAdapter(lineupsAdapter);
        pager.addOnPageChangeListener(this);

        exportButton = (TextView) view.findViewById(R.id.button_export_lineup);
        exportButton.setBackground(ContentManager.getActionMainGradient());
        exportButton.setTextColor(ContentManager.getTextActionMain());
        exportButton.setTypeface(TypefaceManager.tertiaryTypeface);
        exportButton.setOnClickListener(onExportClick);

        // ViewPager does not report the initial page to a newly added listener, so the header for
        // page 0 is filled here directly.
        onPageSelected(0);
    }

    @Override
    public void onDestroyView() {
        // Pairs with addOnPageChangeListener in onViewCreated.
        pager.removeOnPageChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int position) { }

    @Override
    public final void loadLineups() {
        // Refreshes the header for the current page before the adapter is told that the data has
        // changed.
        onPageSelected(pager.getCurrentItem());
        lineupsAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPageSelected(int position) {
        final FantasyTeam team = dataSource.getTeam(position);

        // Produces the league abbreviation, then an abbreviated month, a two-digit day and a
        // four-digit year, and then the hour without a leading zero, two-digit minutes and a
        // lowercase am/pm marker, all in the US locale.
        lastUsedDate.setText(String.format(Locale.US,
                "%1$s - %2$tb %2$td, %2$tY | %2$tl:%2$tM %2$tp",
                LeagueAbbreviation.fromLeagueId(team.leagueId),
                team.lastEdited));
        // The number and the plural word come from the same size. For example, 1 gives "1"
        // followed by the singular form of R.plurals.contest, and 3 gives "3" followed by its
        // plural form.
        contestsCount.setText(String.format(Locale.US, "%d %s", team.fantasyTeamIds.size(),
                CoreUtils.getQuantityText(getResources(), R.plurals.contest, team.fantasyTeamIds.size())
        ));

        // The export button carries the selected team under tag_data, and the tag is replaced on
        // every selection.
        exportButton.setTag(R.id.tag_data, team);

        updateNavButtons(position);
    }

    /**
     * Dims an arrow to 25% opacity at its end of the list. With only one lineup both arrows are
     * dimmed, because position 0 is also getCount() - 1.
     */
    private void updateNavButtons(final int position) {
        previousButton.setAlpha(position == 0 ? 0.25f : 1f);
        nextButton.setAlpha(position == lineupsAdapter.getCount() - 1 ? 0.25f : 1f);
    }

}
