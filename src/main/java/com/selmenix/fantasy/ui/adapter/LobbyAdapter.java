/*
 * Builds the fantasy lobby list. Row 0 is a sport image and each later row is one start time
 * grouping that sport's leagues. reload queries leagueSource with a filter built from the sport
 * and the repository's game type, skips full entries for a logged-in user, groups leagues by exact
 * start time, sorts the groups ascending and refreshes the whole list. While loading is true,
 * loadingCount rows are shown, with skeleton bars of varying widths in place of data. The public
 * fields sport, leagueSource, dateClickListener and loadingCount are read by reload, binding and
 * view creation, so they need to be set before those run.
 */
package com.selmenix.fantasy.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLobbyDate;
import com.selmenix.fantasy.data.entity.GameType;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.mapper.ContestFilterQuery;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.format.FantasyLabels;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class LobbyAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown while loading, counting the image row at position 0.
     */
    public int loadingCount;
    public Sports sport;
    public View.OnClickListener dateClickListener;
    public LeagueRepository leagueSource;

    private final ArrayList<FantasyLobbyDate> dates = new ArrayList<>();
    /**
     * Starts true so placeholders are shown before the first reload.
     */
    public boolean loading = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FantasyViewHolder vh = (FantasyViewHolder) holder;
        // Position 0 maps to type 1 (image); every other position maps to type 2 (date row).
        int itemType = this.getItemViewType(position);
        if (itemType == 1) {
            LobbyImageViewHolder v = (LobbyImageViewHolder) vh;
            if (this.loading) {
                // The image is cleared while loading, leaving the dark background set in
                // LobbyImageViewHolder visible.
                v.sportImage.setImageDrawable(null);
            } else {
                // The whole file name is lowercased after formatting, so a sport named Golf loads
                // fantasy_home_golf.png.
                v.sportImage.setImageDrawable(ContentManager.loadDrawable(
                        String.format("fantasy_home_%s.png", this.sport.getName()).toLowerCase()
                ));
            }
        } else {
            LobbyDateItemViewHolder v = (LobbyDateItemViewHolder) vh;
            // The image row takes position 0, so position 1 holds dates[0].
            int dateIndex = position - 1;
            // While loading, positions can run past the gathered dates (or dates can be empty), so
            // the date falls back to null.
            FantasyLobbyDate date = dateIndex >= 0 && dateIndex < this.dates.size() ? this.dates.get(dateIndex) : null;
            // The date is stored on the row view so dateClickListener can read which date was
            // tapped; it is null for placeholder rows.
            v.itemView.setTag(R.id.tag_data, date);
            if (this.loading) {
                // Data is hidden and the loading layout is shown.
                v.dataLayout.setVisibility(View.GONE);
                v.loadingLayout.setVisibility(View.VISIBLE);
                v.count.setVisibility(View.GONE);
                // Placeholder bars get different widths on the first rows while loading.
                int titleWeight = position != 1 && (position == 2 || position == 3) ? 3 : 1;
                setWeight(v.titleIndicator, titleWeight);
                int space = position != 1 && (position == 2 || position == 3) ? 1 : 2;
                setWeight(v.titleSpacer, space);
                setWeight(v.subtitleIndicator, 1);
                int subtitleWeight = position == 1 ? 3 : (position == 2 || position == 3 ? 1 : 3);
                setWeight(v.subtitleSpacer, subtitleWeight);
            } else {
                v.dataLayout.setVisibility(View.VISIBLE);
                v.loadingLayout.setVisibility(View.GONE);
                v.count.setVisibility(View.VISIBLE);
                // A null date only happens past the end of dates, and then the row is blanked.
                if (date == null) {
                    v.title.setText(null);
                    v.subtitle.setText(null);
                    v.count.setText(null);
                } else {
                    v.title.setText(FantasyLabels.formatDateTime(date.date));
                    v.subtitle.setText(FantasyLabels.formatDateLabel(date.date));
                    v.count.setText(String.valueOf(date.leagues.size()));
                }
            }
        }

    }

    /**
     * With finishLoading false, a query that finds nothing leaves loading unchanged, so
     * placeholders keep showing; with true, the empty result ends loading and the list drops to
     * zero rows.
     */
    public void reload(boolean finishLoading) {
        this.dates.clear();
        // The filter is scoped to the sport's index; draftStyleId is set only for SALARY_CAP and
        // QUICK_PICK, and any other game type leaves the filter's default.
        ContestFilterQuery filter = new ContestFilterQuery(this.sport.getIndex());
        GameType gameType = SportsbookApp.getInstance().getFantasyRepository().getGameType();
        if (gameType == GameType.SALARY_CAP) {
            filter.draftStyleId = FantasyDraftStyle.SALARY_CAP.getID();
        } else if (gameType == GameType.QUICK_PICK) {
            filter.draftStyleId = FantasyDraftStyle.QUICK_PICK.getID();
        }

        for (FantasyLeague league : this.leagueSource.findAll(filter)) {
            // When logged in, leagues where the user already has the maximum number
            // of entries are left out.
            if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn() && league.currentNumberUserEntries == league.maxNumberEntriesPerUser) {
                continue;
            }

            FantasyLobbyDate date = null;
            // Leagues are grouped by equal millisecond timestamps through a linear scan of the
            // dates found so far, so two start times one millisecond apart form separate rows.
            for (FantasyLobbyDate fantasyLobbyDate : this.dates) {
                if (league.startDate.getTime() == fantasyLobbyDate.date.getTime()) {
                    date = fantasyLobbyDate;
                    break;
                }
            }

            if (date == null) {
                // New groups are appended in the order first seen; the sort after the loop puts
                // them in time order.
                date = new FantasyLobbyDate(league.startDate);
                this.dates.add(date);
            }

            // Within a group, leagues keep the order findAll returned them in.
            date.leagues.add(league);
        }

        // Any non-empty result ends loading whatever finishLoading says.
        if (this.dates.isEmpty()) {
            if (finishLoading) {
                this.loading = false;
            }
        } else {
            this.loading = false;
            // Sorted by start time, earliest first, so row 1 is the soonest date.
            Collections.sort(this.dates, new Comparator<FantasyLobbyDate>() {
                @Override
                public int compare(FantasyLobbyDate left, FantasyLobbyDate right) {
                    return CoreUtils.compareLongs(left.date.getTime(), right.date.getTime());
                }
            });
        }

        // A full refresh is used because the whole row set and the loading state can change at
        // once.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Trace: after a load with 3 dates there are 4 rows (image plus 3); after a load with none
        // there are 0, so the image row also disappears; while loading there are loadingCount
        // rows.
        if (this.dates.isEmpty() && !this.loading) {
            return 0;
        } else {
            return this.loading ? this.loadingCount : this.dates.size() + 1;
        }
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams, otherwise the cast throws.
     * Setting them back applies the new weight to the layout.
     */
    private static void setWeight(View view, int weight) {
        LinearLayout.LayoutParams update = (LinearLayout.LayoutParams) view.getLayoutParams();
        update.weight = (float) weight;
        view.setLayoutParams(update);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_lobby_image, parent, false);
            return new LobbyImageViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_lobby_date, parent, false);
            // The listener is read when the view is created, so assigning dateClickListener later
            // does not reach rows that already exist.
            view.setOnClickListener(this.dateClickListener);
            return new LobbyDateItemViewHolder(view);
        } else {
            // Only types 1 and 2 come from getItemViewType; any other value is rejected.
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 2;
    }

    /**
     * Fields are package-private because onBindViewHolder sets them directly; the indicator and
     * spacer views take weights only while loading.
     */
    static final class LobbyDateItemViewHolder extends FantasyViewHolder {
        View dataLayout;
        View loadingLayout;
        TextView count;
        TextView subtitle;
        View subtitleIndicator;
        Space subtitleSpacer;
        TextView title;
        View titleIndicator;
        Space titleSpacer;

        LobbyDateItemViewHolder(View view) {
            super(view);
            view.setBackground(ContentManager.getFantasyListBackgroundGradient());
            this.title = view.findViewById(R.id.title);
            this.title.setTextColor(ContentManager.getFantasyHeadingText());
            this.title.setTypeface(TypefaceManager.quaternaryTypeface);
            this.subtitle = view.findViewById(R.id.subtitle);
            this.subtitle.setTextColor(ContentManager.getFantasySubheadingText());
            this.subtitle.setTypeface(TypefaceManager.quaternaryTypeface);
            this.count = view.findViewById(R.id.count);
            this.count.setTextColor(ContentManager.getTextCurrentColor());
            this.count.setTypeface(TypefaceManager.quaternaryTypeface);
            this.dataLayout = view.findViewById(R.id.data_layout);
            this.loadingLayout = view.findViewById(R.id.loading_layout);
            this.titleIndicator = view.findViewById(R.id.title_indicator);
            this.subtitleIndicator = view.findViewById(R.id.subtitle_indicator);
            this.titleSpacer = (Space) view.findViewById(R.id.title_spacer);
            this.subtitleSpacer = (Space) view.findViewById(R.id.subtitle_spacer);
        }
    }

    static final class LobbyImageViewHolder extends FantasyViewHolder {
        ImageView sportImage;

        LobbyImageViewHolder(View view) {
            super(view);
            this.sportImage = view.findViewById(R.id.sport_image);
            // This dark color shows through while the image drawable is null during loading.
            this.sportImage.setBackgroundColor(Color.parseColor("#3E3E3E"));
        }
    }
}
