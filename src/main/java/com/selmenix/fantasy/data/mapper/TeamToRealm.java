/*
 * Writes a FantasyTeam, its roster and its nested teams into the given Realm as one tree of new
 * objects. For each team it first deletes the stored Novel with the same lineup id, then creates
 * one keyed by that id, copies the scalar fields, converts every roster entry through
 * TeamMateToRealm and handles every nested team by calling itself. All of this creates and deletes
 * objects, so convert needs an open write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.model2.Novel;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TeamToRealm implements Converter {
    private final Realm realm;

    @Override
    public final Object convert(Object source) {
        return toRealm((FantasyTeam) source);
    }

    TeamToRealm(Realm realm) {
        this.realm = realm;
    }

    private Novel toRealm(FantasyTeam entity) {
        // Drop any stored team with the same lineup id before recreating it
        realm.where(Novel.class).equalTo("status", Integer.valueOf(entity.fantasyLineupId)).findAll().deleteAllFromRealm();
        // createObject with a value uses it as the primary key, and Realm rejects a second object
        // with the same key, so the delete just above must come first.
        Novel realmObject = realm.createObject(Novel.class, entity.fantasyLineupId);
        realmObject.setTitle(entity.accountId);
        realmObject.setSortOrder(entity.draftStyleId);
        realmObject.setChapterCount(entity.durationId);
        realmObject.setWordCount(entity.fantasyDraftStyleId);
        realmObject.setAuthor(entity.gridRowId);
        realmObject.setPublisher(entity.fantasyLeagueId);
        realmObject.setRating(entity.fantasyPoints);
        realmObject.setCoverUrl(entity.fantasyTeamHash);
        realmObject.setDownloads(entity.fantasyTeamId);
        realmObject.setPrice(entity.fee);
        realmObject.setGenre(entity.feeCurrency);
        realmObject.setLanguage(entity.teamName);
        realmObject.setSummary(entity.teamNameAbbreviation);
        realmObject.setVersion(entity.gameTimeElapsedTotal);
        realmObject.setFilePath(entity.gameTimeElapsedTotalUnits);
        realmObject.setPageCount(entity.gameTimeRemainingTotal);
        realmObject.setIsbn(entity.gameTimeRemainingTotalUnits);
        realmObject.setFavorite(entity.isCompleted);
        realmObject.setDownloaded(entity.isFinal);
        realmObject.setHidden(entity.isLive);
        realmObject.setLocked(entity.isUpcoming);
        realmObject.setArchived(entity.isValid);
        realmObject.setCreatedAt(entity.lastEdited);
        realmObject.setSequence(entity.leagueId);
        realmObject.setProgress(entity.moneyWon);
        realmObject.setSlug(entity.moneyWonCurrency);
        realmObject.setMinAge(entity.numEntries);
        realmObject.setMaxAge(entity.numOfIdenticalLineups);
        realmObject.setSizeKb(entity.numWinningTeams);
        realmObject.setLineCount(entity.pickEmVarietyId);
        realmObject.setPrizePool(entity.prizePool);
        realmObject.setThumbnailUrl(entity.prizePoolCurrency);
        realmObject.setLevel(entity.rosterSetupIndex);
        realmObject.setDurationMinutes(entity.salaryLeft);
        realmObject.setPublishedAt(entity.scoringStartDate);
        realmObject.setRank(entity.sportId);
        realmObject.setUpdatedAt(entity.startTime);
        realmObject.setTotalMoneyEntered(entity.totalMoneyEntered);
        realmObject.setCategory(entity.totalMoneyEnteredCurrency);
        realmObject.setDiscount(entity.totalWinnings);
        realmObject.setTotalScore(entity.totalScore);
        realmObject.setRevision(entity.ytp);
        // Appends to the new object's list, which starts empty because the row was just created.
        realmObject.getTagIds().addAll(entity.fantasyTeamIds);
        // One teammate converter serves the whole roster; each entry becomes a new row linked in
        // roster order.
        TeamMateToRealm converterTeamMate = new TeamMateToRealm(realm);
        for (FantasyTeamMate fantasyTeamMate : entity.roster) {
            realmObject.getChapters().add(converterTeamMate.convert(fantasyTeamMate));
        }
        for (FantasyTeam team : entity.teams) {
            // Through recursion, each nested team also goes through delete-then-create under its
            // own lineup id; the entity's teams must not link back into a cycle, or the recursion
            // overflows the stack.
            realmObject.getRelated().add(toRealm(team));
        }
        return realmObject;
    }
}
