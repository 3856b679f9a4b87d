/*
 * Shows contest lineups as a vertical list with a thin divider between rows. Each row is bound by
 * registering its holder as the lineup model's TeamSelectListener for that position, and the row
 * fills its header texts in onTeamSelected. Each row has its own LineupPresenter feeding a nested
 * horizontal SlotAdapter of player slots. Slot holders are registered as PlayerActionListeners and
 * show a headshot, position, name and salary in onPlayerUpdated. Tapping a slot sends the tagged
 * player to the presenter's selectPlayer, and the presenter's onPlayerAdded callback opens player
 * details for that row's contest.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamListView;
import com.selmenix.fantasy.data.presenter.TeamSelectionView;
import com.selmenix.fantasy.data.presenter2.LineupPresenter;
import com.selmenix.fantasy.ui.FantasyViewHolder;
import com.selmenix.fantasy.ui.activity.PlayerDetailsActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.Locale;

public class ListContestLineupsView extends BaseContestLineupsView {

    public ListContestLineupsView(Context context, TeamListView lineup) {
        super(context, lineup);
    }

    @Override
    protected final void initView(Context context) {
        // Inflating with this as the root attaches the layout's views directly to this view.
        View.inflate(context, R.layout.fantasy_widget_lineups_list, this);

        DividerItemDecoration decoration = new DividerItemDecoration(
                getContext(),
                RecyclerView.VERTICAL
        );
        decoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
        // 0.5 dp is cut down to whole pixels: at density 3 it becomes 1 px, and at density 1 it
        // becomes 0.
        decoration.dividerSize = (int) CoreUtils.dpToPxFloat(getContext(), 0.5F);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new LineupAdapter(lineup));
    }

    /**
     * The row count comes from the lineup model. Binding only registers the holder as the
     * TeamSelectListener for that position, and the row's texts are set when onTeamSelected runs.
     */
    static final class LineupAdapter extends RecyclerView.Adapter {

        protected TeamListView lineups;

        LineupAdapter(TeamListView lineups) {
            this.lineups = lineups;
        }

        @Override
        public final int getItemCount() {
            return this.lineups.getTeamCount();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fantasy_list_item_contest_lineup, parent, false);

            return new LineupViewHolder(v);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LineupViewHolder lineupViewHolder = (LineupViewHolder) holder;
            this.lineups.setTeamSelectListener(lineupViewHolder, position);
        }

        /**
         * Each row owns its own LineupPresenter and SlotAdapter, so the player slots of different
         * rows keep separate state. A recycled holder keeps its presenter and is only given a new
         * contest.
         */
        static final class LineupViewHolder extends FantasyViewHolder implements TeamListView.TeamSelectListener {

            private final TextView winningView;
            private final TextView rankView;
            private final TextView lastUsedDateView;
            private final TextView contestsCountView;
            private final RecyclerView teamMatesList;

            private final TeamSelectionView slotSource;
            private final SlotAdapter slotAdapter;

            /**
             * Stored in onTeamSelected before the presenter gets the contest, because
             * onPlayerAdded reads its id and round count.
             */
            private LeagueView contest;

            LineupViewHolder(View itemView) {
                super(itemView);

                itemView.findViewById(R.id.scores_layout).setBackgroundColor(Color.parseColor("#34363C"));

                winningView = itemView.findViewById(R.id.winning);
                rankView = itemView.findViewById(R.id.rank);

                lastUsedDateView = itemView.findViewById(R.id.last_used_date);
                lastUsedDateView.setTextColor(Color.parseColor("#000000"));
                lastUsedDateView.setTypeface(TypefaceManager.tertiaryTypeface);

                contestsCountView = itemView.findViewById(R.id.contests_count);
                contestsCountView.setTextColor(Color.parseColor("#000000"));
                contestsCountView.setTypeface(TypefaceManager.quaternaryTypeface);

                // onShow and onHide reload the whole slot list, and onPlayerAdded opens player
                // details for this row's contest with a final argument of 0. Removals and errors
                // change nothing here.
                this.slotSource = new LineupPresenter();
                this.slotSource.setCallback(new PlayerActionView.PlayerActionCallback() {
                    @Override
                    public final void onShow() {
                        // slotAdapter is read when the callback runs, not when it is created, so
                        // the callback depends on the assignment just below having happened first.
                        slotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public final void onHide() {
                        slotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public final void onPlayerAdded(PlayerView result) {
                        getContext().startActivity(PlayerDetailsActivity.createIntent(
                                getContext(),
                                result,
                                contest.getId(),
                                contest.getRoundCount(),
                                0
                        ));
                    }

                    @Override
                    public final void onPlayerRemoved(PlayerView result) {
                    }

                    @Override
                    public final void onError(ErrorResponse error) {
                    }
                });
                this.slotAdapter = new SlotAdapter(this.slotSource);

                DividerItemDecoration decoration = new DividerItemDecoration(
                        getContext(),
                        RecyclerView.HORIZONTAL
                );
                decoration.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
                // A 4 dp gap between slots, converted to pixels.
                decoration.dividerSize = CoreUtils.dpToPx(getContext(), 4);

                teamMatesList = itemView.findViewById(R.id.team_mates_list);
                teamMatesList.addItemDecoration(decoration);
                teamMatesList.setHasFixedSize(true);
                teamMatesList.setAdapter(slotAdapter);

                // The row's button area is hidden in this list.
                itemView.findViewById(R.id.button_layout).setVisibility(View.GONE);
            }

            /**
             * The contest is stored first, then handed to the presenter and confirmed so the
             * presenter can produce this row's slots, and only then are the header texts built.
             */
            @Override
            public final void onTeamSelected(LeagueView contest) {
                this.contest = contest;
                this.slotSource.setContest(contest);
                this.slotSource.confirm();

                winningView.setTypeface(TypefaceManager.quaternaryTypeface);
                // Two spans: the label in 16 sp quaternary type with the fixed light color,
                // followed by the formatted average score in tertiary type with the "on" text
                // color.
                winningView.setText(new SpanBuilder()
                        .append(getContext().getString(R.string.text_fp_lineup))
                        .markSpan(TypefaceSpan.create(
                                TypefaceManager.quaternaryTypeface,
                                CoreUtils.spToPx(getContext(), 16),
                                Color.parseColor("#EFEFEF")
                        ))
                        .append(CoreUtils.formatAmount(contest.getAverageScore()))
                        .markSpan(TypefaceSpan.create(
                                TypefaceManager.tertiaryTypeface,
                                CoreUtils.spToPx(getContext(), 16),
                                ContentManager.getTextOnColor()
                        ))
                        .build()
                );

                rankView.setTypeface(TypefaceManager.quaternaryTypeface);
                rankView.setText(new SpanBuilder()
                        .append(getContext().getString(R.string.text_rank_lineup))
                        .markSpan(TypefaceSpan.create(
                                TypefaceManager.quaternaryTypeface,
                                CoreUtils.spToPx(getContext(), 16),
                                Color.parseColor("#EFEFEF")
                        ))
                        .append(this.contest.getBonusRounds() + "/" + this.contest.getMinTeams())
                        .markSpan(TypefaceSpan.create(
                                TypefaceManager.tertiaryTypeface,
                                CoreUtils.spToPx(getContext(), 16),
                                ContentManager.getTextOffColor()
                        ))
                        .build()
                );

                // The 1$ index reuses the single start-date argument for the abbreviated month,
                // two-digit day and four-digit year in the US locale. getStartDate must return a
                // type that %t accepts, such as Date, Calendar or long.
                lastUsedDateView.setText(String.format(Locale.US, "%1$tb %1$td, %1$tY", this.contest.getStartDate()));
                // The count is the literal 0, and the plural text is also chosen for a quantity of
                // 0.
                contestsCountView.setText(String.format(Locale.US, "%d %s", 0,
                        CoreUtils.getQuantityText(getContext().getResources(), R.plurals.contest, 0)));
            }

            /**
             * Horizontal slot list backed by the row's presenter. One click listener is shared by
             * all slot views and finds its player through the view tag.
             */
            static final class SlotAdapter extends RecyclerView.Adapter {

                final TeamSelectionView slots;
                private final View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The tag is written by onPlayerUpdated, so a click selects whichever
                        // player was last bound to that slot.
                        PlayerView id = (PlayerView) v.getTag(R.id.tag_data);
                        slots.selectPlayer(id);
                    }
                };

                SlotAdapter(TeamSelectionView slots) {
                    this.slots = slots;
                }

                @Override
                public final int getItemCount() {
                    return this.slots.getPlayerCount();
                }

                @Override
                public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_list_item_lineup_slot, parent, false);
                    v.setOnClickListener(clickListener);

                    return new SlotAdapter.SlotViewHolder(v);
                }

                @Override
                public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    SlotViewHolder slotViewHolder = (SlotViewHolder) holder;
                    // The holder becomes the listener for that slot position. Of its listener
                    // methods, only onPlayerUpdated changes the view.
                    slots.addActionListener(slotViewHolder, position);
                }

                static final class SlotViewHolder extends FantasyViewHolder implements PlayerActionView.PlayerActionListener {

                    private final HeadshotView headshot;
                    private final TextView positionView;
                    private final TextView nameView;
                    private final TextView salaryView;

                    SlotViewHolder(View itemView) {
                        super(itemView);

                        itemView.setBackgroundColor(Color.parseColor("#EFEFEF"));
                        headshot = itemView.findViewById(R.id.player_image);
                        // The player-off icon has to be a BitmapDrawable or this cast throws. Its
                        // bitmap is drawn behind the circular headshot.
                        headshot.setBackgroundBitmap(((BitmapDrawable) ContentManager.getFantasyPlayerOffIcon()).getBitmap());

                        positionView = itemView.findViewById(R.id.position_name);
                        positionView.setTextColor(Color.parseColor("#979797"));
                        positionView.setTypeface(TypefaceManager.quaternaryTypeface);

                        nameView = itemView.findViewById(R.id.player_name);
                        nameView.setTextColor(Color.parseColor("#979797"));
                        nameView.setTypeface(TypefaceManager.quaternaryTypeface);

                        salaryView = itemView.findViewById(R.id.player_salary);
                        salaryView.setTextColor(Color.parseColor("#171717"));
                        salaryView.setTypeface(TypefaceManager.quaternaryTypeface);
                    }

                    /**
                     * Stores the player as the tag for the shared click listener, clears the
                     * selected state, starts the headshot load and sets the texts. The empty and
                     * selected flags have no effect on this view.
                     */
                    @Override
                    public final void onPlayerUpdated(PlayerView player, boolean empty, boolean selected) {
                        itemView.setTag(R.id.tag_data, player);
                        headshot.setSelected(false);

                        headshot.setHeadshotID(player);
                        positionView.setText(player.getPosition());
                        nameView.setText(player.getDisplayName());
                        // Salary appears only when the tier is unset, formatting getMinutes as
                        // dollars with cents. Otherwise INVISIBLE keeps the slot's space, so the
                        // slots stay aligned.
                        if (player.getTier().isUnset()) {
                            salaryView.setVisibility(View.VISIBLE);
                            salaryView.setText(CoreUtils.formatDollarsWithCents(
                                    player.getMinutes()));
                        } else {
                            salaryView.setVisibility(View.INVISIBLE);
                        }
                    }

                    /**
                     * The remaining listener events leave the slot as it is.
                     */
                    @Override
                    public final void onPlayerSelected(PlayerView player) {
                    }

                    @Override
                    public final void onPlayerToggled(PlayerView player, boolean empty) {
                    }

                    @Override
                    public final void onLoadComplete() {
                    }

                    @Override
                    public final void onClear() {
                    }

                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onRetry() {
                    }
                }
            }
        }
    }
}
