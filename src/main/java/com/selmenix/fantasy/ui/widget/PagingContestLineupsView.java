/*
 * Pages through contest lineups with a ViewPager and previous/next arrow buttons. A header above
 * the pages shows either score and rank or a countdown. onPageSelected chooses between them by
 * whether the team on that page is finished or running, and also sets the arrow dimming. The
 * countdown runs from attach to detach, only for the first team, and CountdownCallback writes its
 * text into countdownTimeView. The page listener is added on attach and removed on detach, so
 * initView calls onPageSelected(0) itself to set up the first page.
 */
package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.SlowViewPager;
import androidx.viewpager.widget.ViewPager;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.SpanBuilder;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.ui.CountdownTimer;
import com.selmenix.core.ui.TypefaceSpan;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamListView;
import com.selmenix.fantasy.ui.adapter.PlayerListPagerAdapter;
import com.selmenix.fantasy.ui.activity.PlayerDetailsActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class PagingContestLineupsView extends BaseContestLineupsView implements ViewPager.OnPageChangeListener {

    private SlowViewPager viewPager;
    private PlayerListPagerAdapter lineupsAdapter;
    private ImageButton previousButton;
    private ImageButton nextButton;

    private TextView countdownTitleView;
    /**
     * Package-private so that CountdownCallback can write the formatted time directly.
     */
    TextView countdownTimeView;
    private CountdownTimer countdownTimer;

    private TextView winningView;
    private TextView rankView;

    public PagingContestLineupsView(Context context, TeamListView lineup) {
        super(context, lineup);
    }

    @Override
    protected final void initView(Context context) {
        View.inflate(context, R.layout.fantasy_widget_lineups_pager, this);

        findViewById(R.id.scores_layout).setBackgroundColor(Color.parseColor("#34363C"));

        countdownTitleView = findViewById(R.id.countdown_title);
        countdownTitleView.setTextColor(Color.parseColor("#EFEFEF"));
        countdownTitleView.setTypeface(TypefaceManager.quaternaryTypeface);

        countdownTimeView = findViewById(R.id.countdown_time);
        countdownTimeView.setTextColor(ContentManager.getTextOffColor());
        countdownTimeView.setTypeface(TypefaceManager.tertiaryTypeface);

        winningView = findViewById(R.id.winning);
        winningView.setTypeface(TypefaceManager.quaternaryTypeface);

        rankView = findViewById(R.id.rank);
        rankView.setTypeface(TypefaceManager.quaternaryTypeface);

        previousButton = findViewById(R.id.previous);
        previousButton.setImageDrawable(ContentManager.getListArrowIcon());
        // The same arrow icon, rotated by 180 degrees, serves as the previous button.
        previousButton.setRotation(-180F);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int pos = PagingContestLineupsView.this.viewPager.getCurrentItem();
                // Does nothing on the first page. Otherwise it moves back one page with animation
                // and updates the arrows at once.
                if (pos == 0) {
                    return;
                }

                pos--;

                PagingContestLineupsView.this.viewPager.setCurrentItem(pos, true);
                PagingContestLineupsView.this.updateArrows(pos);
            }
        });
        nextButton = findViewById(R.id.next);
        nextButton.setImageDrawable(ContentManager.getListArrowIcon());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int pos = PagingContestLineupsView.this.viewPager.getCurrentItem();
                // Does nothing on the last page, count minus one. With a single page, both buttons
                // do nothing.
                if (pos == PagingContestLineupsView.this.lineupsAdapter.getCount() - 1) {
                    return;
                }

                pos++;

                PagingContestLineupsView.this.viewPager.setCurrentItem(pos, true);
                PagingContestLineupsView.this.updateArrows(pos);
            }
        });

        lineupsAdapter = new PlayerListPagerAdapter(lineup);
        // Only removals react: they open player details for the contest at the current pager
        // position, passing its id, its round count and 0.
        lineupsAdapter.listener = new PlayerActionView.PlayerActionCallback() {
            @Override
            public final void onPlayerRemoved(PlayerView result) {
                int pos = PagingContestLineupsView.this.viewPager.getCurrentItem();
                LeagueView contest = PagingContestLineupsView.this.lineup.getTeamAt(pos);
                PagingContestLineupsView.this.getContext().startActivity(PlayerDetailsActivity.createIntent(
                        PagingContestLineupsView.this.getContext(),
                        result,
                        contest.getId(),
                        contest.getRoundCount(),
                        0
                ));
            }

            @Override
            public final void onPlayerAdded(PlayerView result) {
            }

            @Override
            public final void onShow() {
            }

            @Override
            public final void onHide() {
            }

            @Override
            public final void onError(ErrorResponse error) {
            }
        };
        viewPager = findViewById(R.id.lineups_view_pager);
        viewPager.setAdapter(lineupsAdapter);
        // Sets the header and arrows for the first page directly, since the page listener is not
        // attached until onAttachedToWindow.
        onPageSelected(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        viewPager.addOnPageChangeListener(this);

        // The countdown follows the first team only, and runs only while that team is neither
        // finished nor running. The no-argument start runs once when the timer is created, and
        // start with the team's start date runs on each attach.
        LeagueView team = lineup.getTeamAt(0);
        if (!team.isFinished() && !team.isRunning()) {
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimer();
                countdownTimer.listener = new CountdownCallback(this);
                countdownTimer.start();
            }

            countdownTimer.start(team.getStartDate());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is cleared before stopping, so no further tick reaches CountdownCallback.
        // The timer is dropped so that the next attach builds a new one.
        if (countdownTimer != null) {
            countdownTimer.listener = null;
            countdownTimer.stop();
            countdownTimer = null;
        }

        viewPager.removeOnPageChangeListener(this);

        super.onDetachedFromWindow();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * Finished or running teams show score and rank in place of the countdown. Upcoming teams show
     * the countdown views, whose text is whatever the single first-team timer last wrote. This is
     * also called from initView and from CountdownCallback on a null tick.
     */
    @Override
    public final void onPageSelected(int position) {
        LeagueView team = lineup.getTeamAt(position);
        if (team.isFinished() || team.isRunning()) {
            countdownTitleView.setVisibility(View.GONE);
            countdownTimeView.setVisibility(View.GONE);

            winningView.setVisibility(View.VISIBLE);
            winningView.setText(new SpanBuilder()
                    .append(getResources().getString(R.string.text_fp_lineup))
                    .markSpan(TypefaceSpan.create(
                            TypefaceManager.quaternaryTypeface,
                            CoreUtils.spToPx(getContext(), 16),
                            Color.parseColor("#EFEFEF")
                    ))
                    .append(CoreUtils.formatAmount(team.getAverageScore()))
                    .markSpan(TypefaceSpan.create(
                            TypefaceManager.tertiaryTypeface,
                            CoreUtils.spToPx(getContext(), 16),
                            ContentManager.getTextOnColor()
                    ))
                    .build()
            );
            rankView.setVisibility(View.VISIBLE);
            rankView.setText(new SpanBuilder()
                    .append(getResources().getString(R.string.text_rank_lineup))
                    .markSpan(TypefaceSpan.create(
                            TypefaceManager.quaternaryTypeface,
                            CoreUtils.spToPx(getContext(), 16),
                            Color.parseColor("#EFEFEF")
                    ))
                    .append(team.getBonusRounds() + "/" + team.getMinTeams())
                    .markSpan(TypefaceSpan.create(
                            TypefaceManager.tertiaryTypeface,
                            CoreUtils.spToPx(getContext(), 16),
                            ContentManager.getTextOffColor()
                    ))
                    .build()
            );
        } else {
            countdownTitleView.setVisibility(View.VISIBLE);
            countdownTimeView.setVisibility(View.VISIBLE);

            winningView.setVisibility(View.GONE);
            rankView.setVisibility(View.GONE);
        }

        updateArrows(position);
    }

    /**
     * Dims an arrow to 0.25 when its direction is at an end. On page 0 of 3, previous is dimmed
     * and next is at full alpha, and with one page both are dimmed.
     */
    private void updateArrows(int position) {
        previousButton.setAlpha(position == 0 ? 0.25F : 1.0F);
        nextButton.setAlpha(position == lineupsAdapter.getCount() - 1 ? 0.25F : 1.0F);
    }
}
