/*
 * Writes a FantasyLeague into a new LeagueRealmObject created in the given Realm and keyed by
 * fantasyLeagueId. Every other field is stored in the column that FantasyLeagueMapper reads it
 * from. Because the object is created in the Realm, convert must run inside a write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.model2.LeagueRealmObject;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class FantasyLeagueToRealmMapper implements Converter<FantasyLeague, LeagueRealmObject> {

    private final  Realm realm;

    FantasyLeagueToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public LeagueRealmObject convert(FantasyLeague fl) {
        // createObject with a primary key throws when a league with the same fantasyLeagueId
        // already exists, so a stored league has to be deleted before it is written again.
        LeagueRealmObject rmFl = realm.createObject(LeagueRealmObject.class, fl.fantasyLeagueId);
        rmFl.setPageNo(fl.accessId);
        rmFl.setAccountId(fl.accountId);
        rmFl.setVisible(fl.canOnlyBeJoinedWithTickets);
        rmFl.setWidth(fl.currentNumberPlayers);
        rmFl.setHeight(fl.currentNumberUserEntries);
        rmFl.setColumns(fl.currentSeason);
        rmFl.setPublishedAt(fl.draftStartDate);
        rmFl.setRatio(fl.draftStartDateMs);
        rmFl.setScale(fl.entryFee);
        rmFl.setRows(fl.fantasyDraftStyleId);
        rmFl.setOffsetX(fl.fantasyLeagueBettingStyleId);
        rmFl.setOffsetY(fl.fantasyLeagueDurationId);
        rmFl.setOrder(fl.fantasyLeagueScoringTypeId);
        rmFl.setDescription(fl.fantasyLeagueStartTimeId);
        rmFl.setLevel(fl.fantasyLeagueStatusId);
        rmFl.setArchived(fl.guaranteed);
        rmFl.setSpeed(fl.highTeamScore);
        rmFl.setDuration(fl.firstFantasyTeamId);
        rmFl.setOwnerName(fl.firstUserId);
        rmFl.setOwnerRef(fl.firstUserName);
        rmFl.setMuted(fl.isCustom);
        rmFl.setLooped(fl.isPrivate);
        rmFl.setStarted(fl.isQualifier);
        rmFl.setPaused(fl.isSatellite);
        rmFl.setSelected(fl.isTestFantasyLeague);
        rmFl.setStartIndex(fl.leagueId);
        rmFl.setCodeName(fl.leaguePassword);
        rmFl.setMinLevel(fl.maxNumberEntriesPerUser);
        rmFl.setMaxLevel(fl.maxNumberPlayers);
        rmFl.setPathName(fl.name);
        rmFl.setTagLine(fl.originatingId);
        rmFl.setSubject(fl.payoutCurrencyType);
        rmFl.setScore(fl.pickEmVarietyId);
        rmFl.setLocked(fl.pinnedToTopOfLobby);
        rmFl.setRemark(fl.redirectToOnJoinLeague);
        rmFl.setOpacity(fl.salaryCap);
        rmFl.setExpiresAt(fl.scoringStartDate);
        rmFl.setMass(fl.scoringStartDateMs);
        rmFl.setDensity(fl.sizeOfPrizePool);
        rmFl.setRank(fl.specialPointsEntryFee);
        rmFl.setSportId(fl.sportId);
        rmFl.setBonus(fl.placeType);
        rmFl.setClosedAt(fl.startDate);
        rmFl.setReason(fl.userIdCreatedFantasyLeague);
        rmFl.setCoinCount(fl.winSpecialPoints);
        // The ids are appended to the new object's managed lists, and h2hFlIds and matchupGameIds
        // must be non-null.
        rmFl.getKeywords().addAll(fl.h2hFlIds);
        rmFl.getRanks().addAll(fl.matchupGameIds);

        return rmFl;
    }

}
