/*
 * Builds an AccountFantasyLeague from a stored RealmPlayerData row by copying each value through
 * its getter into a new entity. Most values are copied as they are. The prize structure is
 * converted separately by PrizeStructureFromRealm when it is present, and the status enum is
 * derived from the status ID once that ID has been copied. The converter only calls getters on the
 * source row.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.FantasyLeagueStatus;
import com.selmenix.fantasy.data.model2.RealmPlayerData;
import com.selmenix.fantasy.data.repository.Converter;

public final class AccountFantasyLeagueConverter implements Converter<RealmPlayerData, AccountFantasyLeague> {

    /**
     * Package-private, so only classes in the mapper package can create this converter.
     */
    AccountFantasyLeagueConverter() {}

    /**
     * playerData must not be null, because its getters are called at once; each call creates a new
     * AccountFantasyLeague.
     */
    @Override
    public AccountFantasyLeague convert(RealmPlayerData playerData) {
        AccountFantasyLeague contest = new AccountFantasyLeague();

        // From here the values are plain one-to-one copies; the entity keeps both
        // currentNumberPlayers and currentNumPlayers, and each is filled from its own getter.
        contest.accountId = playerData.getAccountId();
        contest.buyInCurrencyId = playerData.getBuyInCurrencyId();
        contest.currentNumberPlayers = playerData.getCurrentNumberPlayers();
        contest.currentNumPlayers = playerData.getCurrentNumPlayers();
        contest.draftStartTime = playerData.getDraftStartTime();
        contest.draftStyleId = playerData.getDraftStyleId();
        contest.draftType = playerData.getDraftType();
        contest.duration = playerData.getDuration();
        contest.durationId = playerData.getDurationId();
        contest.endDate = playerData.getEndDate();
        contest.entryFee = playerData.getEntryFee();
        contest.fantasyDraftStyleId = playerData.getFantasyDraftStyleId();
        contest.fantasyLeagueBettingStyleId = playerData.getFantasyLeagueBettingStyleId();
        contest.fantasyLeagueDurationId = playerData.getFantasyLeagueDurationId();
        contest.fantasyLeagueId = playerData.getFantasyLeagueId();
        contest.fantasyLeagueScoringTypeId = playerData.getFantasyLeagueScoringTypeId();
        contest.fantasyLeagueSeason = playerData.getFantasyLeagueSeason();
        contest.fantasyLeagueStatusId = playerData.getFantasyLeagueStatusId();
        contest.fantasyTeamId = playerData.getFantasyTeamId();
        contest.gameCreator = playerData.getGameCreator();
        contest.gameType = playerData.getGameType();
        contest.highScore = playerData.getHighScore();
        contest.highTeamName = playerData.getHighTeamName();
        contest.highTeamTopPlayer = playerData.getHighTeamTopPlayer();
        contest.highTeamTopPlayerScore = playerData.getHighTeamTopPlayerScore();
        contest.highTeamYetToPlay = playerData.getHighTeamYetToPlay();
        // The boolean flags use is-prefixed getters but are copied the same way.
        contest.isGuaranteed = playerData.isGuaranteed();
        contest.isPrivate = playerData.isPrivate();
        contest.isQualifier = playerData.isQualifier();
        contest.isSatellite = playerData.isSatellite();
        contest.isValid = playerData.isValid();
        contest.leagueCurrentSeason = playerData.getLeagueCurrentSeason();
        contest.leagueId = playerData.getLeagueId();
        contest.leagueName = playerData.getLeagueName();
        contest.maxNumberEntriesPerUser = playerData.getMaxNumberEntriesPerUser();
        contest.maxNumberPlayers = playerData.getMaxNumberPlayers();
        contest.moneyWinnings = playerData.getMoneyWinnings();
        contest.name = playerData.getName();
        contest.numPlayers = playerData.getNumPlayers();
        contest.payoutCurrencyId = playerData.getPayoutCurrencyId();
        contest.payoutCurrencyType = playerData.getPayoutCurrencyType();
        contest.pickEmVarietyId = playerData.getPickEmVarietyId();
        contest.place = playerData.getPlace();
        contest.placeType = playerData.getPlaceType();

        // Only a non-null prize structure is converted; otherwise contest.prizeStructure keeps the
        // value a new AccountFantasyLeague starts with. getPrizeStructure is called twice, once
        // for the check and once for the conversion.
        if (playerData.getPrizeStructure() != null) {
            contest.prizeStructure = new PrizeStructureFromRealm().toEntity(playerData.getPrizeStructure());
        }

        contest.score = playerData.getScore();
        contest.scoringMonth = playerData.getScoringMonth();
        contest.scoringStartDate = playerData.getScoringStartDate();
        contest.scoringTypeId = playerData.getScoringTypeId();
        contest.sport = playerData.getSport();
        contest.starPointsWinnings = playerData.getStarPointsWinnings();
        contest.startDate = playerData.getStartDate();
        contest.statusId = playerData.getStatusId();
        // This depends on statusId being assigned on the line above; moving it earlier would
        // derive the status from the entity's initial statusId instead of the copied one.
        contest.status = FantasyLeagueStatus.fromID(contest.statusId);
        contest.teamName = playerData.getTeamName();
        contest.topPlayer = playerData.getTopPlayer();
        contest.topPlayerScore = playerData.getTopPlayerScore();
        contest.wonPrizes = playerData.getWonPrizes();
        contest.yetToPlay = playerData.getYetToPlay();
        return contest;
    }
}
