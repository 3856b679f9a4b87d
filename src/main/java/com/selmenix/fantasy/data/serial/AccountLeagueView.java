/*
 * Adapts an AccountFantasyLeague to LeagueView by mapping its fields onto the interface getters,
 * with some getters fixed to constants. Prize and matchup data are fetched on demand through
 * FantasyLeagueRequests and then kept: prizes inside the wrapped league and matchups in a field of
 * this view. After a success, later calls answer without a request. The league and its matchups
 * are transient and are carried instead by hand-written writeObject and readObject, which must
 * stay in step field by field.
 */
package com.selmenix.fantasy.data.serial;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.RequestCallback;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.AccountTicket;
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

public final class AccountLeagueView implements LeagueView {
    /**
     * Pinned so that recompiling does not change the class identity in the stream. The layout
     * written by writeObject carries no version of its own, so reordering or retyping its fields
     * makes earlier streams unreadable.
     */
    private static final long serialVersionUID = -1521519522670627792L;

    /**
     * Transient so default serialization skips it. writeObject and readObject carry its fields by
     * hand, and readObject replaces it with a fresh instance.
     */
    private transient AccountFantasyLeague league;
    /**
     * Null until a loadMatchups request succeeds or readObject restores a saved value.
     */
    private transient GameMatchups         matchups;

    public AccountLeagueView(AccountFantasyLeague league) {
        this.league = league;
    }

    @Override
    public final Object getSource() { return league; }

    @Override
    public final String getId() { return String.valueOf(league.fantasyLeagueId); }

    @Override
    public final String getTitle() { return FantasyLabels.describeAccountLeague(league); }

    /**
     * Fixed to true for every account league, whatever its status.
     */
    @Override
    public final boolean isEntryAllowed() { return true; }

    @Override
    public final boolean isAccountBacked() { return true; }

    /**
     * Reads the enum status directly, whereas FantasyLeagueView compares numeric status ids.
     */
    @Override
    public final boolean isRunning() { return league.status == FantasyLeagueStatus.RUNNING; }

    @Override
    public final boolean isFinished() {
        // Both a completed and a cancelled league count as finished; since status holds one value,
        // a league is never reported as running and finished at once.
        return league.status == FantasyLeagueStatus.COMPLETED || league.status == FantasyLeagueStatus.CANCELLED;
    }

    @Override
    public final float getDiscount() { return 0.0f; }

    @Override
    public final int getSize() { return league.currentNumberPlayers; }

    @Override
    public final int getCapacity() { return league.maxNumberPlayers; }

    @Override
    public final int getMinTeams() { return league.numPlayers; }

    @Override
    public final int getTeamCount() { return league.currentNumPlayers; }

    @Override
    public final int getMaxEntries() { return league.maxNumberEntriesPerUser; }

    @Override
    public final boolean isPrivate() { return league.isGuaranteed; }

    @Override
    public final boolean isInvitationOnly() { return league.isQualifier; }

    @Override
    public final boolean isLocked() { return league.isSatellite; }

    @Override
    public final int getLineupLimit() { return league.fantasyTeamId; }

    @Override
    public final float getFillRate() { return 0.0f; }

    @Override
    public final int getReserveSlots() { return league.numPlayers; }

    @Override
    public final int getBonusRounds() { return league.place; }

    @Override
    public final float getBestScore() { return league.score; }

    @Override
    public final float getPointsPerWeek() { return league.moneyWinnings; }

    @Override
    public final float getAverageScore() { return league.score; }

    @Override
    public final ArrayList<PrizeDisplay> getPrizes() {
        // Stays null until loadPrizes has stored a prize structure on the league, either in this
        // session or restored by readObject.
        if (league.prizeStructure == null) return null;
        return league.prizeStructure.prizes;
    }

    @Override
    public final ArrayList<GameMatchup> getMatchups() { return matchups.matchups; }

    @Override
    public final int getRoundCount() { return league.leagueId; }

    @Override
    public final int getWeekCount() { return league.draftStyleId; }

    @Override
    public final int getPlayerCount() { return league.fantasyLeagueBettingStyleId; }

    @Override
    public final int getGameCount() { return league.durationId; }

    @Override
    public final Date getStartDate() { return league.startDate; }

    /**
     * Returns the same text as getId, so code and id always agree for account leagues.
     */
    @Override
    public final String getCode() { return String.valueOf(league.fantasyLeagueId); }

    // Completes immediately without a request.
    @Override
    public final void refresh(final LoadCallback callback) {
        // Nothing is fetched, so the league keeps the values it was built or deserialized with.
        callback.onLoaded();
    }

    @Override
    public final void loadPrizes(final LoadCallback callback) {
        // The prize structure is cached on the wrapped league itself, so once it is set, later
        // calls go straight to onLoaded. After a failure it stays null, and the next call sends
        // the request again.
        if (league.prizeStructure == null) { final RequestBuilder builder = FantasyLeagueRequests.fetchPrizeStructure(getId());
            builder.callback = new RequestCallback() {
                @Override
                public final void onRequestComplete(String requestId, int resultCode, Object result) {
                    // Any result that is not an ErrorResponse is cast to PrizeStructure. A null
                    // result therefore leaves prizeStructure null but still reports onLoaded, and
                    // getPrizes then returns null.
                    if (result instanceof ErrorResponse) { callback.onFailed((ErrorResponse)result); }
                    else { league.prizeStructure = (PrizeStructure)result;
                        callback.onLoaded();
                    } } };
            builder.build().execute(); }
        else { callback.onLoaded(); } }

    @Override
    public final void loadMatchups(final LoadCallback callback) {
        // Follows the same cache-then-fetch pattern as loadPrizes but stores into this view's
        // matchups field. Calls made before the first response each send their own request,
        // because the field is set only inside the callback.
        if (matchups == null) { final RequestBuilder builder = FantasyLeagueRequests.fetchGameMatchups(getId());
            builder.callback = new RequestCallback() {
                @Override
                public final void onRequestComplete(String requestId, int resultCode, Object result) {
                    // A non-error null result leaves matchups null, so the next loadMatchups call
                    // requests again.
                    if (result instanceof ErrorResponse) { callback.onFailed((ErrorResponse)result); }
                    else { matchups = (GameMatchups)result;
                        callback.onLoaded();
                    } } };
            builder.build().execute(); }
        else { callback.onLoaded(); } }

    // Fields are read back in the same order by readObject.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Strings go through writeUTF, which cannot encode null and is limited to 65535 encoded
        // bytes, so each string field must be set before serializing. Dates, the status enum and
        // nested objects use writeObject, which accepts null.
        out.writeUTF(league.accountId);
        out.writeUTF(league.buyInCurrencyId);
        out.writeInt(league.currentNumberPlayers);
        out.writeInt(league.currentNumPlayers);
        out.writeObject(league.draftStartTime);
        out.writeInt(league.draftStyleId);
        out.writeUTF(league.draftType);
        out.writeUTF(league.duration);
        out.writeInt(league.durationId);
        out.writeObject(league.endDate);
        out.writeFloat(league.entryFee);
        out.writeInt(league.fantasyDraftStyleId);
        out.writeInt(league.fantasyLeagueBettingStyleId);
        out.writeInt(league.fantasyLeagueDurationId);
        out.writeInt(league.fantasyLeagueId);
        out.writeInt(league.fantasyLeagueScoringTypeId);
        out.writeInt(league.fantasyLeagueSeason);
        out.writeInt(league.fantasyLeagueStatusId);
        out.writeInt(league.fantasyTeamId);
        out.writeUTF(league.gameCreator);
        out.writeInt(league.gameType);
        out.writeFloat(league.highScore);
        out.writeUTF(league.highTeamName);
        out.writeUTF(league.highTeamTopPlayer);
        out.writeFloat(league.highTeamTopPlayerScore);
        out.writeInt(league.highTeamYetToPlay);
        out.writeBoolean(league.isGuaranteed);
        out.writeBoolean(league.isPrivate);
        out.writeBoolean(league.isQualifier);
        out.writeBoolean(league.isSatellite);
        out.writeBoolean(league.isValid);
        out.writeInt(league.leagueCurrentSeason);
        out.writeInt(league.leagueId);
        out.writeUTF(league.leagueName);
        out.writeInt(league.maxNumberEntriesPerUser);
        out.writeInt(league.maxNumberPlayers);
        out.writeFloat(league.moneyWinnings);
        out.writeUTF(league.name);
        out.writeInt(league.numPlayers);
        out.writeUTF(league.payoutCurrencyId);
        out.writeUTF(league.payoutCurrencyType);
        out.writeInt(league.pickEmVarietyId);
        out.writeInt(league.place);
        out.writeFloat(league.prize);
        // Writing the prize structure keeps a fetched prize list across serialization, so
        // loadPrizes after a restore answers from the cache without a request.
        out.writeObject(league.prizeStructure);
        out.writeFloat(league.score);
        out.writeInt(league.scoringMonth);
        out.writeObject(league.scoringStartDate);
        out.writeInt(league.scoringTypeId);
        out.writeUTF(league.sport);
        out.writeFloat(league.starPointsWinnings);
        out.writeObject(league.startDate);
        out.writeObject(league.status);
        out.writeInt(league.statusId);
        out.writeUTF(league.teamName);
        out.writeObject(league.ticketUsedToEnter);
        out.writeUTF(league.topPlayer);
        out.writeFloat(league.topPlayerScore);
        out.writeBoolean(league.wonPrizes);
        out.writeInt(league.yetToPlay);
        // Matchups are written after every league field, and readObject reads them last to match.
        out.writeObject(matchups);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // After deserialization the transient field is null and this class's constructor has not
        // run, so a new league must exist before any field is assigned.
        league = new AccountFantasyLeague();
        league.accountId = in.readUTF();
        league.buyInCurrencyId = in.readUTF();
        league.currentNumberPlayers = in.readInt();
        league.currentNumPlayers = in.readInt();
        league.draftStartTime = (Date) in.readObject();
        league.draftStyleId = in.readInt();
        league.draftType = in.readUTF();
        league.duration = in.readUTF();
        league.durationId = in.readInt();
        league.endDate = (Date) in.readObject();
        league.entryFee = in.readFloat();
        league.fantasyDraftStyleId = in.readInt();
        league.fantasyLeagueBettingStyleId = in.readInt();
        league.fantasyLeagueDurationId = in.readInt();
        league.fantasyLeagueId = in.readInt();
        league.fantasyLeagueScoringTypeId = in.readInt();
        league.fantasyLeagueSeason = in.readInt();
        league.fantasyLeagueStatusId = in.readInt();
        league.fantasyTeamId = in.readInt();
        league.gameCreator = in.readUTF();
        league.gameType = in.readInt();
        league.highScore = in.readFloat();
        league.highTeamName = in.readUTF();
        league.highTeamTopPlayer = in.readUTF();
        league.highTeamTopPlayerScore = in.readFloat();
        league.highTeamYetToPlay = in.readInt();
        league.isGuaranteed = in.readBoolean();
        league.isPrivate = in.readBoolean();
        league.isQualifier = in.readBoolean();
        league.isSatellite = in.readBoolean();
        league.isValid = in.readBoolean();
        league.leagueCurrentSeason = in.readInt();
        league.leagueId = in.readInt();
        league.leagueName = in.readUTF();
        league.maxNumberEntriesPerUser = in.readInt();
        league.maxNumberPlayers = in.readInt();
        league.moneyWinnings = in.readFloat();
        league.name = in.readUTF();
        league.numPlayers = in.readInt();
        league.payoutCurrencyId = in.readUTF();
        league.payoutCurrencyType = in.readUTF();
        league.pickEmVarietyId = in.readInt();
        league.place = in.readInt();
        league.prize = in.readFloat();
        // Each cast must match the type writeObject wrote at the same position; a mismatch raises
        // ClassCastException, and a shifted order reads bytes as the wrong fields.
        league.prizeStructure = (PrizeStructure)in.readObject();
        league.score = in.readFloat();
        league.scoringMonth = in.readInt();
        league.scoringStartDate = (Date) in.readObject();
        league.scoringTypeId = in.readInt();
        league.sport = in.readUTF();
        league.starPointsWinnings = in.readFloat();
        league.startDate = (Date) in.readObject();
        // Enum deserialization resolves to the existing constant, so the reference comparisons in
        // isRunning and isFinished keep working on a restored view.
        league.status = (FantasyLeagueStatus)in.readObject();
        league.statusId = in.readInt();
        league.teamName = in.readUTF();
        league.ticketUsedToEnter = (AccountTicket)in.readObject();
        league.topPlayer = in.readUTF();
        league.topPlayerScore = in.readFloat();
        league.wonPrizes = in.readBoolean();
        league.yetToPlay = in.readInt();
        matchups = (GameMatchups)in.readObject();
    }
}
