/*
 * Shows and edits a team that is already saved: reset fetches the draft rules for the team's
 * lineup id and fills the slots' constraints from the team roster, and setCallback with a
 * DraftRoundListener sends the edited rules back as an update. setTeam must run before reset, and
 * getBudget, swapPlayers, row binding and the update all read the rules that reset loads. Errors
 * and show and hide events go to the PlayerActionCallback given to the other setCallback overload.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.api.FantasyLineupRequests;
import com.selmenix.fantasy.data.entity.DraftRules;
import com.selmenix.fantasy.data.entity.FantasyLineupResourceModificationResult;
import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.Lineup;
import com.selmenix.fantasy.data.model.PlayerView;
import com.selmenix.fantasy.data.model.PlayerViews;
import com.selmenix.fantasy.data.presenter.DraftView;
import com.selmenix.fantasy.data.presenter.PlayerActionView;

public final class TeamDraftModel implements DraftView {
    FantasyTeam team;
    DraftRules rules;
    /**
     * May be null; each use below checks it first.
     */
    PlayerActionView.PlayerActionCallback listener;

    @Override
    public final void setCallback(final PlayerActionView.PlayerActionCallback callback) {
        this.listener = callback;
    }

    @Override
    public final DraftRules getDraftRules() {
        return rules;
    }

    @Override
    public final FantasyTeam getTeam() {
        return team;
    }

    @Override
    public final int getPlayerCount() {
        if (rules == null) {
            return 0;
        }
        return rules.lineups.size();
    }

    private PlayerView getPlayerAt(int position) {
        return rules.lineups.get(position).constraint;
    }

    @Override
    public final void addActionListener(final PlayerActionView.PlayerActionListener listener, final int position) {
        // Quick-pick is inferred from the first slot having a tier, not from a league's draft
        // style.
        final boolean isQuickPick = rules != null &&
                !rules.lineups.isEmpty() && rules.lineups.get(0).tier.isSet();

        // The player is null for an empty slot; that row then always gets a divider in quick-pick.
        final PlayerView player = getPlayerAt(position);
        listener.onPlayerUpdated(player, isQuickPick, false);
        listener.onPlayerSelected(player);

        final PlayerView previousPlayer = position == 0 ? null : getPlayerAt(position - 1);
        if (isQuickPick) {
            // Example: slot tiers A, A, B flag dividers on rows 0 and 2.
            final boolean hasDivider = previousPlayer == null || player == null ||
                    !previousPlayer.getTier().equals(player.getTier());
            listener.onPlayerToggled(player, hasDivider);
        } else {
            listener.onPlayerToggled(player, false);
        }
    }

    @Override
    public final void setTeam(final FantasyTeam team) {
        this.team = team;
    }

    @Override
    public final float getBudget() {
        // Every slot must hold a player here, because each constraint is read without a null
        // check.
        float budget = 0f;
        for (final Lineup l : rules.lineups) {
            budget += l.constraint.getMinutes();
        }
        return budget;
    }

    @Override
    public final void swapPlayers(final PlayerView oldPlayer, final PlayerView newPlayer) {
        for (final Lineup lineup : rules.lineups) {
            // Slots are matched by getNumber; only the first match is replaced, and onHide is sent
            // only when one was.
            if (lineup.constraint.getNumber() != oldPlayer.getNumber()) {
                continue;
            }

            lineup.constraint = newPlayer;
            if (this.listener != null) {
                this.listener.onHide();
            }
            break;
        }
    }

    @Override
    public final void setCallback(final DraftRoundListener listener) {
        // The rules, including any swaps made in place, are sent with a PUT.
        final RequestBuilder builder = FantasyLineupRequests.updateLineup(rules);
        builder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(final String tag,
                                                final int statusCode,
                                                final Object response) {
                if (response instanceof ErrorResponse) {
                    // The field is qualified because inside this method the name listener refers
                    // to the DraftRoundListener parameter.
                    if (TeamDraftModel.this.listener != null) {
                        TeamDraftModel.this.listener.onError((ErrorResponse) response);
                    }
                    return;
                }

                final FantasyLineupResourceModificationResult result =
                        (FantasyLineupResourceModificationResult) response;

                if (!result.submittedFantasyTeamIsValid) {
                    if (TeamDraftModel.this.listener != null) {
                        TeamDraftModel.this.listener.onError(
                                new ErrorResponse(
                                        null,
                                        0,
                                        "The submitted fantasy team is NOT valid."
                                )
                        );
                    }
                    return;
                }

                if (!result.fantasyTeamWasSaved) {
                    if (TeamDraftModel.this.listener != null) {
                        TeamDraftModel.this.listener.onError(
                                new ErrorResponse(null, 0, "Fantasy team was NOT saved."));
                    }
                    return;
                }

                // This listener is the DraftRoundListener parameter, which receives the saved
                // lineup id only on success.
                listener.onRoundChanged(result.fantasyLineupId);
            }
        };
        builder.build().putAsync();
    }

    @Override
    public final void reset() {
        final RequestBuilder builder = FantasyLineupRequests.fetchDraftRules(team.fantasyLineupId);
        builder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(final String tag,
                                                final int statusCode,
                                                final Object response) {
                if (response instanceof ErrorResponse) {
                    if (listener != null) {
                        listener.onError((ErrorResponse) response);
                    }
                    return;
                }

                rules = (DraftRules) response;
                // The team's lineup id is stored on the rules as a string before the slots are
                // filled.
                rules.secondaryId = String.valueOf(team.fantasyLineupId);

                // Each slot walks the roster in order; a team mate whose personId matches a
                // constraint already set in any slot counts as placed and is skipped. An untiered
                // slot accepts a mate whose posId equals the slot's positionId, a tiered slot one
                // with an equal tier. Example: roster p1 at position 2, p2 at position 3, first
                // slot at position 3: p1 is unplaced but does not fit, so that slot stays empty.
                for (final Lineup lineup : rules.lineups) {
                    for (final FantasyTeamMate teamMate : team.roster) {
                        boolean found = false;
                        for (final Lineup rule : rules.lineups) {
                            if (rule.constraint == null ||
                                    rule.constraint.getNumber() != teamMate.personId) {
                                continue;
                            }
                            found = true;
                            break;
                        }

                        if (!found) {
                            if ((lineup.tier.isUnset() &&
                                    lineup.position.positionId == teamMate.posId) ||
                                    (lineup.tier.isSet() &&
                                            lineup.tier.equals(teamMate.tier))) {
                                lineup.constraint = PlayerViews.ofTeamMate(teamMate);
                            }
                            // only the first not yet assigned team mate is tried for this lineup
                            break;
                        }
                    }
                }

                // Sent after all slots are filled.
                if (listener != null) {
                    listener.onShow();
                }
            }
        };
        builder.build().getAsync();
    }

    @Override
    public final void selectPlayer(final PlayerView player) {
        // Holds no state itself; it only forwards the player to onPlayerRemoved.
        if (listener != null) {
            listener.onPlayerRemoved(player);
        }
    }

    @Override
    public final void setPlayer(final PlayerView player) {
        // Only forwards the player to onPlayerAdded.
        if (listener != null) {
            listener.onPlayerAdded(player);
        }
    }
}
