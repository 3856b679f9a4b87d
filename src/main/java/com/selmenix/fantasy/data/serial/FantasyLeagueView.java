/*
 * Adapts a FantasyLeague to LeagueView, reading status from numeric ids and using the league's
 * string id as both id and code. refresh fetches the league again and merges it into the wrapped
 * object. loadPrizes sends a request on every call, while loadMatchups sends one only while its
 * field is empty. The league, prizes and matchups are all transient and travel through
 * hand-written writeObject and readObject, which must list the same fields in the same order and
 * types.
 */
package com.selmenix.fantasy.data.serial;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.entity.GameMatchup;
import com.selmenix.fantasy.data.entity.GameMatchups;
import com.selmenix.fantasy.data.entity.PrizeDisplay;
import com.selmenix.fantasy.data.entity.PrizeStructure;
import com.selmenix.fantasy.data.model.LeagueView;
import com.selmenix.fantasy.format.FantasyLabels;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;

public final class FantasyLeagueView implements LeagueView {
    /**
     * Pinned so that recompiling keeps the stream class identity; the field layout below has no
     * version marker, so reordering it breaks earlier streams.
     */
    private static final long serialVersionUID = -1653418767342049122L;

    private transient FantasyLeague league;
    /**
     * Null until a loadPrizes request succeeds or readObject restores it; getPrizes reads it.
     */
    private transient PrizeStructure prizes;
    /**
     * Null until a loadMatchups request succeeds or readObject restores it; getMatchups needs it
     * set.
     */
    private transient GameMatchups   matchups;

    public FantasyLeagueView(FantasyLeague league) {
        this.league = league;
    }

    @Override
    public final Object getSource() { return league; }

    /**
     * The id is already a string, so it is returned unchanged and the request builders take it
     * directly.
     */
    @Override
    public final String getId() { return league.fantasyLeagueId; }

    @Override
    public final String getTitle() { return FantasyLabels.describeLeague(league); }

    /**
     * True whenever the count is non-zero: 0 entries gives false, and 1 or 3 entries give true.
     */
    @Override
    public final boolean isEntryAllowed() { return league.currentNumberUserEntries != 0; }

    @Override
    public final boolean isAccountBacked() { return false; }

    /**
     * Compares the stored numeric id with each constant's id, so no enum object has to be kept or
     * serialized.
     */
    @Override
    public final boolean isRunning() { return league.fantasyLeagueStatusId == FantasyLeagueStatus.RUNNING.getID(); }

    @Override
    public final boolean isFinished() {
        return league.fantasyLeagueStatusId == FantasyLeagueStatus.COMPLETED.getID() ||
                league.fantasyLeagueStatusId == FantasyLeagueStatus.CANCELLED.getID();
    }

    @Override
    public final float getDiscount() { return league.entryFee; }

    @Override
    public final int getSize() { return league.currentNumberPlayers; }

    @Override
    public final int getCapacity() { return league.maxNumberPlayers; }

    @Override
    public final int getMinTeams() { return league.currentNumberPlayers; }

    @Override
    public final int getTeamCount() { return league.currentNumberUserEntries; }

    @Override
    public final int getMaxEntries() { return league.maxNumberEntriesPerUser; }

    @Override
    public final boolean isPrivate() { return league.guaranteed; }

    @Override
    public final boolean isInvitationOnly() { return league.isQualifier; }

    @Override
    public final boolean isLocked() { return league.isSatellite; }

    /**
     * Fixed at -1 for every league of this kind; the constant getters below return 0 in the same
     * way.
     */
    @Override
    public final int getLineupLimit() { return -1; }

    @Override
    public final float getFillRate() { return league.sizeOfPrizePool; }

    @Override
    public final int getReserveSlots() { return 0; }

    @Override
    public final int getBonusRounds() { return 0; }

    @Override
    public final float getBestScore() { return 0.0f; }

    @Override
    public final float getPointsPerWeek() { return 0.0f; }

    @Override
    public final float getAverageScore() { return 0.0f; }

    @Override
    public final ArrayList<PrizeDisplay> getPrizes() {
        // Null until loadPrizes stores a structure or readObject restores one.
        if (prizes == null) return null;
        else return prizes.prizes;
    }

    @Override
    public final ArrayList<GameMatchup> getMatchups() { return matchups.matchups; }

    @Override
    public final int getRoundCount() { return league.leagueId; }

    @Override
    public final int getWeekCount() { return league.fantasyDraftStyleId; }

    @Override
    public final int getPlayerCount() { return league.fantasyLeagueBettingStyleId; }

    @Override
    public final int getGameCount() { return league.fantasyLeagueDurationId; }

    @Override
    public final Date getStartDate() { return league.startDate; }

    @Override
    public final String getCode() { return league.fantasyLeagueId; }

    @Override
    public final void refresh(final LoadCallback callback) {
        // Fetches by the string id. The fresh league is merged into the wrapped instance rather
        // than replacing it, so the object returned by getSource keeps its identity.
        RequestBuilder builder = FantasyLeagueRequests.fetchLeague(league.fantasyLeagueId);
        builder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String requestId, int resultCode, Object result) {
                if (result instanceof ErrorResponse) callback.onFailed((ErrorResponse)result);
                else {
                    FantasyLeague latest = (FantasyLeague)result;
                    // A null non-error result skips the merge but still reports onLoaded, leaving
                    // the previous values in place.
                    if (latest != null) league.copyFrom(latest);
                    callback.onLoaded();
                }
            }
        };
        builder.build().execute();
    }

    @Override
    public final void loadPrizes(final LoadCallback callback) {
        // Unlike loadMatchups, there is no cache check: each call sends a request, and a success
        // replaces prizes. On failure, the earlier prizes stay.
        RequestBuilder builder = FantasyLeagueRequests.fetchPrizeStructure(league.fantasyLeagueId);
        builder.callback = new RequestCallback() {
            @Override
            public final void onRequestComplete(String requestId, int resultCode, Object result) {
                if (result instanceof ErrorResponse) { callback.onFailed((ErrorResponse)result); }
                else { prizes = (PrizeStructure)result;
                    callback.onLoaded();
                } } };
        builder.build().execute(); }

    @Override
    public final void loadMatchups(final LoadCallback callback) {
        // Cached after the first success. Calls made before the first response each issue a
        // request, since the field is set only in the callback.
        if (matchups == null) { RequestBuilder builder = FantasyLeagueRequests.fetchGameMatchups(league.fantasyLeagueId);
            builder.callback = new RequestCallback() {
                @Override
                public final void onRequestComplete(String requestId, int resultCode, Object result) {
                    if (result instanceof ErrorResponse) { callback.onFailed((ErrorResponse)result); }
                    else { matchups = (GameMatchups)result;
                        callback.onLoaded();
                    } } };
            builder.build().execute(); }
        else callback.onLoaded(); }

    // Fields are read back in the same order by readObject.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Strings use writeUTF and so must be non-null. The two millisecond fields are written as
        // doubles, and dates and lists go through writeObject, which accepts null.
        out.writeInt(league.accessId);
        out.writeUTF(league.accountId);
        out.writeBoolean(league.canOnlyBeJoinedWithTickets);
        out.writeInt(league.currentNumberPlayers);
        out.writeInt(league.currentNumberUserEntries);
        out.writeInt(league.currentSeason);
        out.writeObject(league.draftStartDate);
        out.writeDouble(league.draftStartDateMs);
        out.writeFloat(league.entryFee);
        out.writeInt(league.fantasyDraftStyleId);
        out.writeInt(league.fantasyLeagueBettingStyleId);
        out.writeInt(league.fantasyLeagueDurationId);
        out.writeUTF(league.fantasyLeagueId);
        out.writeInt(league.fantasyLeagueScoringTypeId);
        out.writeUTF(league.fantasyLeagueStartTimeId);
        out.writeInt(league.fantasyLeagueStatusId);
        out.writeBoolean(league.guaranteed);
        out.writeFloat(league.highTeamScore);
        out.writeInt(league.firstFantasyTeamId);
        out.writeUTF(league.firstUserId);
        out.writeUTF(league.firstUserName);
        out.writeBoolean(league.isCustom);
        out.writeBoolean(league.isPrivate);
        out.writeBoolean(league.isQualifier);
        out.writeBoolean(league.isSatellite);
        out.writeBoolean(league.isTestFantasyLeague);
        out.writeInt(league.leagueId);
        out.writeUTF(league.leaguePassword);
        out.writeInt(league.maxNumberEntriesPerUser);
        out.writeInt(league.maxNumberPlayers);
        out.writeUTF(league.name);
        out.writeUTF(league.originatingId);
        out.writeUTF(league.payoutCurrencyType);
        out.writeInt(league.pickEmVarietyId);
        out.writeBoolean(league.pinnedToTopOfLobby);
        out.writeUTF(league.redirectToOnJoinLeague);
        out.writeFloat(league.salaryCap);
        out.writeObject(league.scoringStartDate);
        out.writeDouble(league.scoringStartDateMs);
        out.writeFloat(league.sizeOfPrizePool);
        out.writeInt(league.specialPointsEntryFee);
        out.writeInt(league.sportId);
        out.writeObject(league.startDate);
        out.writeUTF(league.userIdCreatedFantasyLeague);
        out.writeInt(league.winSpecialPoints);
        // The lists are written as whole objects, so their elements must be serializable as well.
        out.writeObject(league.h2hFlIds);
        out.writeObject(league.matchupGameIds);
        // Prizes and matchups close the stream, keeping cached network data across a restore.
        out.writeObject(prizes);
        out.writeObject(matchups);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // A fresh league is needed because the transient field is null and no constructor of this
        // class runs during deserialization.
        league = new FantasyLeague();
        league.accessId = in.readInt();
        league.accountId = in.readUTF();
        league.canOnlyBeJoinedWithTickets = in.readBoolean();
        league.currentNumberPlayers = in.readInt();
        league.currentNumberUserEntries = in.readInt();
        league.currentSeason = in.readInt();
        league.draftStartDate = (Date) in.readObject();
        league.draftStartDateMs = in.readDouble();
        league.entryFee = in.readFloat();
        league.fantasyDraftStyleId = in.readInt();
        league.fantasyLeagueBettingStyleId = in.readInt();
        league.fantasyLeagueDurationId = in.readInt();
        league.fantasyLeagueId = in.readUTF();
        league.fantasyLeagueScoringTypeId = in.readInt();
        league.fantasyLeagueStartTimeId = in.readUTF();
        league.fantasyLeagueStatusId = in.readInt();
        league.guaranteed = in.readBoolean();
        league.highTeamScore = in.readFloat();
        league.firstFantasyTeamId = in.readInt();
        league.firstUserId = in.readUTF();
        league.firstUserName = in.readUTF();
        league.isCustom = in.readBoolean();
        league.isPrivate = in.readBoolean();
        league.isQualifier = in.readBoolean();
        league.isSatellite = in.readBoolean();
        league.isTestFantasyLeague = in.readBoolean();
        league.leagueId = in.readInt();
        league.leaguePassword = in.readUTF();
        league.maxNumberEntriesPerUser = in.readInt();
        league.maxNumberPlayers = in.readInt();
        league.name = in.readUTF();
        league.originatingId = in.readUTF();
        league.payoutCurrencyType = in.readUTF();
        league.pickEmVarietyId = in.readInt();
        league.pinnedToTopOfLobby = in.readBoolean();
        league.redirectToOnJoinLeague = in.readUTF();
        league.salaryCap = in.readFloat();
        league.scoringStartDate = (Date) in.readObject();
        league.scoringStartDateMs = in.readDouble();
        league.sizeOfPrizePool = in.readFloat();
        league.specialPointsEntryFee = in.readInt();
        league.sportId = in.readInt();
        league.startDate = (Date) in.readObject();
        league.userIdCreatedFantasyLeague = in.readUTF();
        league.winSpecialPoints = in.readInt();
        // These raw ArrayList casts are unchecked; the element types are whatever was written.
        league.h2hFlIds = (ArrayList) in.readObject();
        league.matchupGameIds = (ArrayList) in.readObject();
        prizes = (PrizeStructure)in.readObject();
        matchups = (GameMatchups)in.readObject();
    }
}
