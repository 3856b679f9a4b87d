/*
 * Lists saved fantasy lineups. Each row shows a league label with the last-edited time, a contest
 * count, a horizontal list of roster members and optional edit, export and import buttons. Row
 * data comes from TeamListPresenter by position. All rows share one ScrollTracker: a row registers
 * with it when attached to the window and unregisters when detached. Each registered row replays
 * scrolls made in other rows' teammate lists.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.HorizontalLinearLayoutManager;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.LeagueAbbreviation;
import com.selmenix.fantasy.data.presenter.TeamMateView;
import com.selmenix.fantasy.data.presenter2.TeamListPresenter;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.ScrollTracker;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public final class LineupListAdapter extends RecyclerView.Adapter {

    /**
     * Source of the teams; the row count is the size of its teams list, and each bind looks up the
     * team by position.
     */
    public final TeamListPresenter lineups;

    public LineupListAdapter(TeamListPresenter lineups) {
        this.lineups = lineups;
        this.scrollSync = new ScrollTracker();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ((LineupViewHolder) v).onTeam(lineups.getTeam(position));
    }

    @Override
    public int getItemCount() {
        return lineups.teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fantasy_list_item_my_lineup, viewGroup, false);
        LineupViewHolder v = new LineupViewHolder(inflated);
        
        // Button listeners are read only when a row is created, so they must be set before rows
        // are built. A null listener hides its button.
        v.editButton.setOnClickListener(editClickListener);
        v.editButton.setVisibility(editClickListener == null ? View.GONE : View.VISIBLE);
        v.exportButton.setOnClickListener(exportClickListener);
        v.exportButton.setVisibility(exportClickListener == null ? View.GONE : View.VISIBLE);
        v.importButton.setOnClickListener(importClickListener);
        v.importButton.setVisibility(importClickListener == null ? View.GONE : View.VISIBLE);

        // Long clicks on roster items are handled by the nested teammate adapter.
        v.teamMatesAdapter.longClickListener = longClickListener;

        View buttonLayout = inflated.findViewById(R.id.button_layout);
        // The whole button strip is hidden only when all three buttons are gone.
        buttonLayout.setVisibility(v.editButton.getVisibility() == View.GONE && v.exportButton.getVisibility() == View.GONE && v.importButton.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        return v;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder v) {
        final LineupViewHolder vh = (LineupViewHolder) v;
        // On attach the row joins the tracker after the base call, and on detach it leaves before
        // the base call. So a row is registered only while it is attached.
        super.onViewAttachedToWindow(v);
        // Sync scroll position with other lists:
        vh.attachScrollSync(scrollSync);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder v) {
        final LineupViewHolder vh = (LineupViewHolder) v;
        // Sync scroll position with other lists:
        vh.detachScrollSync(scrollSync);
        super.onViewDetachedFromWindow(v);
    }
    /**
     * One tracker for all rows; its scrollX is the offset that newly attached rows jump to.
     */
    private final ScrollTracker scrollSync;
    private View.OnLongClickListener longClickListener;
    public View.OnClickListener editClickListener;
    public View.OnClickListener exportClickListener;
    public View.OnClickListener importClickListener;

    /**
     * Row holder that receives its team through onTeam and replays other rows' scrolls through
     * onScrolled.
     */
    static final class LineupViewHolder extends FantasyViewHolder implements TeamListPresenter.TeamCallback, ScrollTracker.ScrollListener {
        private LineupViewHolder(View v) {
            super(v);

            v.setBackgroundColor(Color.parseColor("#FFFFFF"));

            lastUsedDate = (TextView) v.findViewById(R.id.last_used_date);
            lastUsedDate.setTextColor(Color.parseColor("#000000"));
            lastUsedDate.setTypeface(TypefaceManager.tertiaryTypeface);

            contestsCount = (TextView) v.findViewById(R.id.contests_count);
            contestsCount.setTextColor(Color.parseColor("#000000"));
            contestsCount.setTypeface(TypefaceManager.quaternaryTypeface);

            // The nested adapter reads the roster of whatever team this holder currently shows;
            // before the first onTeam its count is zero.
            teamMatesAdapter = new TeamMateAdapter(new TeamMateView() {
                @Override
                public int getMateCount() {
                    return team == null ? 0 : team.roster.size();
                }

                @Override
                public void addMate(FantasyTeamMate mate) {
                }

                @Override
                public void setLobbyDateListener(TeamMateView.TeamMateListener listener, int position) {
                    // Hands the roster entry at the given position to the teammate row. This needs
                    // team to be set, which holds whenever the count is above zero.
                    listener.onMateSelected(team.roster.get(position));
                }
            });

            // Transparent 4 dp dividers, used only as spacing between roster items.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayout.HORIZONTAL);
            itemDecoration.setDivider(new ColorDrawable(0));
            itemDecoration.dividerSize = CoreUtils.dpToPx(getContext(), 4);

            teamMatesList = (RecyclerView) v.findViewById(R.id.team_mates_list);
            teamMatesList.addItemDecoration(itemDecoration);
            teamMatesList.setHasFixedSize(true);
            teamMatesList.setAdapter(teamMatesAdapter);

            editButton = (TextView) v.findViewById(R.id.button_edit_lineup);
            editButton.setTextColor(Color.parseColor("#000000"));
            editButton.setTypeface(TypefaceManager.quaternaryTypeface);

            exportButton = (TextView) v.findViewById(R.id.button_export_lineup);
            exportButton.setTextColor(Color.parseColor("#000000"));
            exportButton.setTypeface(TypefaceManager.quaternaryTypeface);

            importButton = (TextView) v.findViewById(R.id.button_import_lineup);
            importButton.setTextColor(Color.parseColor("#000000"));
            importButton.setTypeface(TypefaceManager.quaternaryTypeface);
        }

        @Override
        public void onTeam(FantasyTeam team) {
            this.team = team;
            // The nested list is refreshed here because its count and items read this.team.
            teamMatesAdapter.notifyDataSetChanged();
            // Buttons carry the team as a tag so the shared click listeners can tell which lineup
            // was tapped.
            editButton.setTag(R.id.tag_data, this.team);
            exportButton.setTag(R.id.tag_data, this.team);
            importButton.setTag(R.id.tag_data, this.team);

            // League abbreviation, then abbreviated month, two-digit day, four-digit year,
            // unpadded 12-hour hour, minutes and a lowercase am/pm marker; team.lastEdited must be
            // a type that %t accepts.
            lastUsedDate.setText(String.format(Locale.US, "%1$s - %2$tb %2$td, %2$tY | %2$tl:%2$tM %2$tp", LeagueAbbreviation.fromLeagueId(team.leagueId), team.lastEdited));
            // Number of contests, taken from the size of fantasyTeamIds, followed by the matching
            // plural form of the contest string.
            contestsCount.setText(String.format(Locale.US, "%d %s", team.fantasyTeamIds.size(), CoreUtils.getQuantityText(getContext().getResources(), R.plurals.contest, team.fantasyTeamIds.size())));

        }

        /**
         * Jumps the teammate list to the tracker's offset before listening, so this row lines up
         * with the rest; e.g. scrollX 120 puts item 0 at -120 px. The list then reports its
         * scrolls to the tracker, and the holder is registered to receive onScrolled.
         */
        final synchronized void attachScrollSync(ScrollTracker scroller) {
            ((HorizontalLinearLayoutManager) teamMatesList.getLayoutManager()).scrollToPositionWithOffset(0, -scroller.scrollX);
            teamMatesList.addOnScrollListener(scroller);
            scroller.addListener(this);
        }

        /**
         * Undoes both registrations made in attachScrollSync.
         */
        final synchronized void detachScrollSync(ScrollTracker scroller) {
            scroller.removeListener(this);
            teamMatesList.removeOnScrollListener(scroller);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolls from this row's own list are skipped, because that list has already moved
            // and replaying them would double the movement. Other lists' scrolls are replayed with
            // the same dx and dy.
            if (recyclerView != teamMatesList) {
                teamMatesList.scrollBy(dx, dy);
            }
        }
        final TeamMateAdapter teamMatesAdapter;
        private final RecyclerView teamMatesList;
        private final TextView lastUsedDate;
        private final TextView contestsCount;
        final TextView exportButton;
        final TextView editButton;
        final TextView importButton;
        private FantasyTeam team;
    }

}
