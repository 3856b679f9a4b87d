/*
 * Builds a RealmPlayerData row from an AccountFantasyLeague by creating the object directly in the
 * given Realm and copying each entity field into the setter of the matching name. The optional
 * prize structure is converted by PrizeStructureToRealm with the same Realm and attached through
 * setRoster. Because objects are created in the Realm rather than built standalone, convert must
 * run inside a write transaction, as the addAll method of AccountFantasyLeagueRepository provides.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.model2.RealmPlayerData;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class AccountFantasyLeagueToRealmMapper implements Converter<AccountFantasyLeague, RealmPlayerData> {

    /**
     * This is the repository's own instance, so the rows created here live in the same Realm that
     * later runs copyToRealmOrUpdate on them.
     */
    private final  Realm realm;

    AccountFantasyLeagueToRealmMapper(Realm realm) {
        this.realm = realm;
    }

    @Override
    public RealmPlayerData convert(AccountFantasyLeague fl) {
        // The row exists in the Realm as soon as it is created, before any field is set; an
        // exception from a later step leaves the enclosing executeTransaction to cancel the whole
        // write.
        RealmPlayerData realmFl = realm.createObject(RealmPlayerData.class);
        realmFl.setAccountId(fl.accountId);
        realmFl.setBuyInCurrencyId(fl.buyInCurrencyId);
        realmFl.setCurrentNumberPlayers(fl.currentNumberPlayers);
        realmFl.setCurrentNumPlayers(fl.currentNumPlayers);
        realmFl.setDraftStartTime(fl.draftStartTime);
        realmFl.setDraftStyleId(fl.draftStyleId);
        realmFl.setDraftType(fl.draftType);
        realmFl.setDuration(fl.duration);
        realmFl.setDurationId(fl.durationId);
        realmFl.setEndDate(fl.endDate);
        realmFl.setEntryFee(fl.entryFee);
        realmFl.setFantasyDraftStyleId(fl.fantasyDraftStyleId);
        realmFl.setFantasyLeagueBettingStyleId(fl.fantasyLeagueBettingStyleId);
        realmFl.setFantasyLeagueDurationId(fl.fantasyLeagueDurationId);
        realmFl.setFantasyLeagueId(fl.fantasyLeagueId);
        realmFl.setFantasyLeagueScoringTypeId(fl.fantasyLeagueScoringTypeId);
        realmFl.setFantasyLeagueSeason(fl.fantasyLeagueSeason);
        realmFl.setFantasyLeagueStatusId(fl.fantasyLeagueStatusId);
        realmFl.setFantasyTeamId(fl.fantasyTeamId);
        realmFl.setGameCreator(fl.gameCreator);
        realmFl.setGameType(fl.gameType);
        realmFl.setHighScore(fl.highScore);
        realmFl.setHighTeamName(fl.highTeamName);
        realmFl.setHighTeamTopPlayer(fl.highTeamTopPlayer);
        realmFl.setHighTeamTopPlayerScore(fl.highTeamTopPlayerScore);
        realmFl.setHighTeamYetToPlay(fl.highTeamYetToPlay);
        // The entity's is-prefixed flags go to setters without the prefix; for example, isPrivate
        // is written through setPrivate.
        realmFl.setGuaranteed(fl.isGuaranteed);
        realmFl.setPrivate(fl.isPrivate);
        realmFl.setQualifier(fl.isQualifier);
        realmFl.setSatellite(fl.isSatellite);
        realmFl.setValid(fl.isValid);
        realmFl.setLeagueCurrentSeason(fl.leagueCurrentSeason);
        realmFl.setLeagueId(fl.leagueId);
        realmFl.setLeagueName(fl.leagueName);
        realmFl.setMaxNumberEntriesPerUser(fl.maxNumberEntriesPerUser);
        realmFl.setMaxNumberPlayers(fl.maxNumberPlayers);
        realmFl.setMoneyWinnings(fl.moneyWinnings);
        realmFl.setName(fl.name);
        realmFl.setNumPlayers(fl.numPlayers);
        realmFl.setPayoutCurrencyId(fl.payoutCurrencyId);
        realmFl.setPayoutCurrencyType(fl.payoutCurrencyType);
        realmFl.setPickEmVarietyId(fl.pickEmVarietyId);
        realmFl.setPlace(fl.place);
        realmFl.setPlaceType(fl.placeType);
        realmFl.setScore(fl.score);
        realmFl.setScoringMonth(fl.scoringMonth);
        realmFl.setScoringStartDate(fl.scoringStartDate);
        realmFl.setScoringTypeId(fl.scoringTypeId);
        realmFl.setSport(fl.sport);
        realmFl.setStarPointsWinnings(fl.starPointsWinnings);
        realmFl.setStartDate(fl.startDate);
        realmFl.setStatusId(fl.statusId);
        realmFl.setTeamName(fl.teamName);
        realmFl.setTopPlayer(fl.topPlayer);
        realmFl.setTopPlayerScore(fl.topPlayerScore);
        realmFl.setWonPrizes(fl.wonPrizes);
        realmFl.setYetToPlay(fl.yetToPlay);

        // A null prizeStructure leaves the roster unset rather than creating an empty one, and
        // each non-null structure gets its own PrizeStructureToRealm bound to the same Realm.
        if (fl.prizeStructure != null) {
            realmFl.setRoster(new PrizeStructureToRealm(realm).convert(fl.prizeStructure));
        }

        return realmFl;
    }

}
