/*
 * Rebuilds a FantasyTeam, with its roster and nested teams, from a stored Novel. Scalar fields are
 * copied one to one, the id list is copied into a new ArrayList, each chapter becomes a roster
 * entry through TeamMateFromRealm.toEntity, and each related Novel is converted by calling
 * toEntity again. The entity's lists are fresh ArrayLists rather than the stored lists.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.model2.Novel;
import com.selmenix.fantasy.data.model2.TeamMateRealmObject;
import com.selmenix.fantasy.data.repository.Converter;

import java.util.ArrayList;

public final class TeamFromRealm implements Converter {
    @Override
    public final Object convert(Object source) {
        return toEntity((Novel) source);
    }

    TeamFromRealm() {
    }

    private FantasyTeam toEntity(Novel model) {
        FantasyTeam entity = new FantasyTeam();
        entity.accountId = model.getTitle();
        entity.draftStyleId = model.getSortOrder();
        // The (int) casts narrow whatever chapterCount and wordCount return; if those getters
        // return a wider type, values outside int range are truncated.
        entity.durationId = (int) model.getChapterCount();
        entity.fantasyDraftStyleId = (int) model.getWordCount();
        entity.gridRowId = model.getAuthor();
        entity.fantasyLeagueId = model.getPublisher();
        // The lineup id comes from status, the same field TeamToRealm looks up and deletes by
        // before it recreates a team.
        entity.fantasyLineupId = model.getStatus();
        entity.fantasyPoints = model.getRating();
        entity.fantasyTeamHash = model.getCoverUrl();
        entity.fantasyTeamId = model.getDownloads();
        entity.fee = model.getPrice();
        entity.feeCurrency = model.getGenre();
        entity.teamName = model.getLanguage();
        entity.teamNameAbbreviation = model.getSummary();
        entity.gameTimeElapsedTotal = model.getVersion();
        entity.gameTimeElapsedTotalUnits = model.getFilePath();
        entity.gameTimeRemainingTotal = model.getPageCount();
        entity.gameTimeRemainingTotalUnits = model.getIsbn();
        entity.isCompleted = model.getFavorite();
        entity.isFinal = model.getDownloaded();
        entity.isLive = model.getHidden();
        entity.isUpcoming = model.getLocked();
        entity.isValid = model.getArchived();
        entity.lastEdited = model.getCreatedAt();
        entity.leagueId = model.getSequence();
        entity.moneyWon = model.getProgress();
        entity.moneyWonCurrency = model.getSlug();
        entity.numEntries = model.getMinAge();
        entity.numOfIdenticalLineups = model.getMaxAge();
        entity.numWinningTeams = model.getSizeKb();
        entity.pickEmVarietyId = model.getLineCount();
        entity.prizePool = model.getPrizePool();
        entity.prizePoolCurrency = model.getThumbnailUrl();
        entity.fantasyTeamIds = new ArrayList<>();
        // Copies the ids out of the stored list, so later changes to the stored row don't show up
        // in this entity's list.
        entity.fantasyTeamIds.addAll(model.getTagIds());
        new TeamMateFromRealm();
        entity.roster = new ArrayList<>();
        // Roster order follows the stored chapter order.
        for (TeamMateRealmObject teamMateRealmObject : model.getChapters()) {
            entity.roster.add(TeamMateFromRealm.toEntity(teamMateRealmObject));
        }
        entity.rosterSetupIndex = model.getLevel();
        entity.salaryLeft = model.getDurationMinutes();
        entity.scoringStartDate = model.getPublishedAt();
        entity.sportId = model.getRank();
        entity.startTime = model.getUpdatedAt();
        entity.totalMoneyEntered = model.getTotalMoneyEntered();
        entity.totalMoneyEnteredCurrency = model.getCategory();
        entity.totalWinnings = model.getDiscount();
        entity.totalScore = model.getTotalScore();
        entity.ytp = model.getRevision();
        entity.teams = new ArrayList<>();
        // Each related team is mapped by recursion with no visited set, so the related links must
        // not form a cycle or the recursion overflows the stack; an empty list gives an empty
        // teams list.
        for (Novel teamRealmObject : model.getRelated()) {
            entity.teams.add(toEntity(teamRealmObject));
        }

        return entity;
    }
}
