/*
 * Reads a LeagueRealmObject back into a new FantasyLeague, pairing fields by position rather than
 * by name. Each getter reads the column that FantasyLeagueToRealmMapper writes for the same entity
 * field, so a change to a column must be made in both mappers. ContestTypeRepository uses this
 * conversion to read the betting style id.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.Converter;

public final class FantasyLeagueMapper implements Converter<LeagueRealmObject, FantasyLeague> {

    FantasyLeagueMapper() {}

    @Override
    public FantasyLeague convert(LeagueRealmObject rmFl) {
        FantasyLeague fl = new FantasyLeague();
        fl.accessId = rmFl.getPageNo();
        fl.accountId = rmFl.getAccountId();
        fl.canOnlyBeJoinedWithTickets = rmFl.getVisible();
        fl.currentNumberPlayers = rmFl.getWidth();
        fl.currentNumberUserEntries = rmFl.getHeight();
        fl.currentSeason = rmFl.getColumns();
        fl.draftStartDate = rmFl.getPublishedAt();
        fl.draftStartDateMs = rmFl.getRatio();
        fl.entryFee = rmFl.getScale();
        fl.fantasyDraftStyleId = rmFl.getRows();
        // ContestTypeRepository reads this value to derive each league's contest type.
        fl.fantasyLeagueBettingStyleId = rmFl.getOffsetX();
        fl.fantasyLeagueDurationId = rmFl.getOffsetY();
        // This id is read from getFileName, while FantasyLeagueToRealmMapper passes
        // fantasyLeagueId as the createObject primary key instead of through a setter.
        fl.fantasyLeagueId = rmFl.getFileName();
        fl.fantasyLeagueScoringTypeId = rmFl.getOrder();
        fl.fantasyLeagueStartTimeId = rmFl.getDescription();
        fl.fantasyLeagueStatusId = rmFl.getLevel();
        fl.guaranteed = rmFl.getArchived();
        fl.highTeamScore = rmFl.getSpeed();
        fl.firstFantasyTeamId = rmFl.getDuration();
        fl.firstUserId = rmFl.getOwnerName();
        fl.firstUserName = rmFl.getOwnerRef();
        fl.isCustom = rmFl.getMuted();
        fl.isPrivate = rmFl.getLooped();
        fl.isQualifier = rmFl.getStarted();
        fl.isSatellite = rmFl.getPaused();
        fl.isTestFantasyLeague = rmFl.getSelected();
        fl.leagueId = rmFl.getStartIndex();
        fl.leaguePassword = rmFl.getCodeName();
        fl.maxNumberEntriesPerUser = rmFl.getMinLevel();
        fl.maxNumberPlayers = rmFl.getMaxLevel();
        fl.name = rmFl.getPathName();
        fl.originatingId = rmFl.getTagLine();
        fl.payoutCurrencyType = rmFl.getSubject();
        fl.pickEmVarietyId = rmFl.getScore();
        fl.pinnedToTopOfLobby = rmFl.getLocked();
        fl.redirectToOnJoinLeague = rmFl.getRemark();
        fl.salaryCap = rmFl.getOpacity();
        fl.scoringStartDate = rmFl.getExpiresAt();
        fl.scoringStartDateMs = rmFl.getMass();
        fl.sizeOfPrizePool = rmFl.getDensity();
        fl.specialPointsEntryFee = rmFl.getRank();
        fl.sportId = rmFl.getSportId();
        // placeType is written through setBonus, so it is read back from getBonus.
        fl.placeType = rmFl.getBonus();
        fl.startDate = rmFl.getClosedAt();
        fl.userIdCreatedFantasyLeague = rmFl.getReason();
        fl.winSpecialPoints = rmFl.getCoinCount();
        // Both lists are cleared before addAll, so the result holds exactly the stored ids in
        // stored order.
        fl.h2hFlIds.clear();
        fl.h2hFlIds.addAll(rmFl.getKeywords());
        fl.matchupGameIds.clear();
        fl.matchupGameIds.addAll(rmFl.getRanks());

        return fl;
    }

}
