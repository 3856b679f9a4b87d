/*
 * Loads the lineup slots of the user's team for a contest and feeds them by position to a list of
 * player rows. setContest must come first. confirm then requests the team using the contest's
 * lineup limit; on success it rebuilds the slots and calls onShow, on failure it passes the error
 * to onError. In quick-pick contests, detected by comparing the contest's week count with the
 * quick-pick draft-style id, slots are sorted by tier and each row learns whether it opens a new
 * tier group.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyTeamLiteRequests;
import com.selmenix.fantasy.data.entity.FantasyDraftStyle;
import com.selmenix.fantasy.data.entity.FantasyTeamLite;
import com.selmenix.fantasy.data.entity.LineupSlotLite;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;
import com.selmenix.fantasy.data.presenter.TeamSelectionView;
import com.selmenix.fantasy.data.serial.LineupSlotView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Presenter for the lineup slots of a team in a contest.
 */
public final class LineupPresenter implements TeamSelectionView {
    LeagueView contest;
    FantasyTeamLite team;
    /**
     * Optional; every call into it is skipped while it is null.
     */
    PlayerActionView.PlayerActionCallback listener;
    /**
     * Orders slots by tier.
     */
    final Comparator<PlayerView> slotOrder = new Comparator<PlayerView>() {
        @Override
        public int compare(PlayerView lhs, PlayerView rhs) {
            return CoreUtils.compareInts(lhs.getTier().level, rhs.getTier().level);
        }
    };

    /**
     * Lineup slots of the loaded team.
     */
    final ArrayList<PlayerView> slots = new ArrayList<>();

    @Override
    public final void setCallback(PlayerActionView.PlayerActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getPlayerCount() {
        return slots.size();
    }
    
    private PlayerView getSlot(int index) {
        return slots.get(index);
    }

    @Override
    public final void addActionListener(PlayerActionView.PlayerActionListener l, int position) {
        final boolean tier = contest.getWeekCount() == FantasyDraftStyle.QUICK_PICK.getID();
        final PlayerView slot = getSlot(position);
        final PlayerView previous = position == 0 ? null : getSlot(position - 1);
        l.onPlayerUpdated(slot, tier, false);
        l.onPlayerSelected(slot);
        if (tier) {
            l.onPlayerToggled(slot, previous == null || !previous.getTier().equals(slot.getTier()));
        } else {
            l.onPlayerToggled(slot, false);
        }
    }

    @Override
    public final void setPlayer(PlayerView player) {
        if (listener != null) {
            listener.onPlayerAdded(player);
        }
    }

    @Override
    public final void selectPlayer(PlayerView player) {
        if (listener != null) {
            listener.onPlayerRemoved(player);
        }
    }

    @Override
    public final void setContest(LeagueView contest) {
        this.contest = contest;
    }

    @Override
    public final void confirm() {
        final RequestBuilder builder = FantasyTeamLiteRequests.fetchFantasyTeamLite(contest.getLineupLimit());
        builder.callback = new RequestCallback() {
            @Override
            public void onRequestComplete(String requestKey, int httpStatus, Object response) {
                if (response instanceof ErrorResponse) {
                    if (listener != null) {
                        listener.onError((ErrorResponse) response);
                    }
                } else {
                    slots.clear();
                    team = (FantasyTeamLite) response;
                    for (LineupSlotLite item : team.lineupSlots) {
                        // Each lite slot is wrapped so the list works on PlayerView.
                        slots.add(new LineupSlotView(item));
                    }
                    if (contest.getWeekCount() == FantasyDraftStyle.QUICK_PICK.getID()) {
                        Collections.sort(slots, slotOrder);
                    }
                    if (listener != null) {
                        listener.onShow();
                    }
                }
            }
        };
        builder.build().getAsync();
    }

}
