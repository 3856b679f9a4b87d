/*
 * Builds the ranked participant list of a contest in three chained asynchronous steps. It fetches
 * the participants, then fetches the contest's lite teams and pairs each with its participant,
 * then loads the prizes of every contest view and attaches them by ranking. The contest id comes
 * from the first entry given to setParticipants, which must be set and non-empty before refresh or
 * setCheckListener. A failing step reports onFailure, and onLoaded comes only after every
 * contest's prizes have loaded.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.FantasyLeagueParticipant;
import com.selmenix.fantasy.data.entity.FantasyLeagueParticipants;
import com.selmenix.fantasy.data.entity.FantasyTeamLite;
import com.selmenix.fantasy.data.entity.FantasyTeamLites;
import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.filter.FilterHolder;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.data.presenter.ParticipantView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A Presenter for the participants of a contest.
 */
public final class ParticipantsPresenter implements ParticipantView {
    /**
     * {@link FantasyLeagueParticipant} sort order.
     */
    final Comparator<FantasyLeagueParticipant> rankOrder = new Comparator<FantasyLeagueParticipant>() {
        @Override
        public int compare(FantasyLeagueParticipant lhs, FantasyLeagueParticipant rhs) {
            int c = CoreUtils.compareInts(lhs.fantasyTeam.ranking, rhs.fantasyTeam.ranking);
            if (c == 0) {
                c = CoreUtils.compareFloats(lhs.fantasyTeam.totalScore, rhs.fantasyTeam.totalScore);
                if (c == 0) {
                    c = CoreUtils.compareStringsNullSafe(lhs.fantasyTeam.userName, rhs.fantasyTeam.userName);
                }
            }
            return c;
        }
    };

    /**
     * Wraps the account manager; here it is read only for the signed-in account id.
     */
    private final FilterHolder service;
    /**
     * Fetched participants; after the team step only those paired with a team, in rankOrder.
     */
    final ArrayList<FantasyLeagueParticipant> participants = new ArrayList<>();
    ArrayList<LeagueView> contests;
    ParticipantView.ParticipantListener listener;

    public ParticipantsPresenter(FantasyAccountManager accountService) {
        this.service = new FilterHolder(accountService);
    }

    @Override
    public final void setParticipantListener(ParticipantView.ParticipantListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setParticipants(ArrayList<LeagueView> items) {
        this.contests = items;
    }

    @Override
    public final int getParticipantCount() {
        return participants.size();
    }

    @Override
    public final void setCheckListener(ParticipantCheckListener l, int position) {
        final FantasyLeagueParticipant participant = participants.get(position);
        final boolean isFinished = contests.get(0).isFinished();
        final boolean isMine = CoreUtils.equalsNullSafe(participant.userId, service.service.getAccountId());
        l.onParticipantChecked(participant, isFinished, isMine);
    }

    @Override
    public final void refresh() {
        final RequestBuilder builder = FantasyLeagueRequests.fetchLeagueParticipants(contests.get(0).getId());
        builder.callback = new RequestCallback() {
            @Override
            public void onRequestComplete(String requestKey, int httpStatus, Object response) {
                if (response instanceof ErrorResponse) {
                    ErrorResponse error = (ErrorResponse) response;
                    if (listener != null) {
                        listener.onFailure(error);
                    }
                } else {
                    // Cleared before filling, so a null body leaves the list empty and the team
                    // step then pairs nothing.
                    participants.clear();
                    final FantasyLeagueParticipants responseObj = (FantasyLeagueParticipants) response;
                    if (responseObj != null) {
                        participants.addAll(responseObj.participants);
                    }

                    // Fetch the teams of the contest.
                    final RequestBuilder builder = FantasyLeagueRequests.fetchFantasyTeamLites(contests.get(0).getId());
                    builder.callback = new RequestCallback() {
                        @Override
                        public void onRequestComplete(String requestKey, int httpStatus, Object response) {
                            if (response instanceof ErrorResponse) {
                                ErrorResponse error = (ErrorResponse) response;
                                if (listener != null) {
                                    listener.onFailure(error);
                                }
                            } else {
                                final FantasyTeamLites result = (FantasyTeamLites) response;

                                // Match each team with its participant.
                                final ArrayList<FantasyLeagueParticipant> buffer = new ArrayList<>();
                                for (FantasyTeamLite lite : result.lites) {
                                    for (FantasyLeagueParticipant participant : participants) {
                                        if (CoreUtils.equalsNullSafe(lite.accountId, participant.userId)) {
                                            // Copy the participant with its team attached.
                                            final FantasyLeagueParticipant converted = new FantasyLeagueParticipant();
                                            converted.anyFantasyTeamId = participant.anyFantasyTeamId;
                                            converted.isValid = participant.isValid;
                                            converted.name = participant.name;
                                            converted.numEntries = participant.numEntries;
                                            converted.rank = participant.rank;
                                            converted.score = participant.score;
                                            converted.userId = participant.userId;
                                            converted.fantasyTeam = lite;
                                            buffer.add(converted);
                                            break;
                                        }
                                    }
                                }
                                participants.clear();
                                participants.addAll(buffer);
                                Collections.sort(participants, rankOrder);

                                // Load the prizes and attach them by ranking.
                                final int[] pending = {contests.size()};
                                for (final LeagueView contest : contests) {
                                    contest.loadPrizes(new LeagueView.LoadCallback() {
                                        @Override
                                        public void onLoaded() {
                                            final ArrayList<PrizeDisplay> prizes = contest.getPrizes();
                                            // Each prize goes to the first participant, in rank
                                            // order, whose team ranking equals the prize rank, so
                                            // a tied ranking gives it to just one; a later contest
                                            // with the same rank overwrites it.
                                            for (PrizeDisplay prize : prizes) {
                                                for (FantasyLeagueParticipant participant : participants) {
                                                    if (CoreUtils.intsEqual(prize.prizeRank, participant.fantasyTeam.ranking)) {
                                                        participant.prizeDisplay = prize;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (--pending[0] == 0 && listener != null) {
                                                listener.onLoaded();
                                            }
                                        }

                                        @Override
                                        public void onFailed(ErrorResponse error) {
                                            if (listener != null) {
                                                listener.onFailure(error);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    };
                    builder.build().getAsync();
                }
            }
        };
        builder.build().getAsync();
    }

}
