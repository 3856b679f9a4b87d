/*
 * Rebuilds a FantasyTeamMate from a stored TeamMateRealmObject. The static toEntity copies each
 * stored field into its paired entity field, decodes the '&'-joined stats string into PlayerStats,
 * and rebuilds the tier through TierMapper when one is stored; TeamFromRealm calls it for every
 * roster entry. The string format matches the one TeamMateToRealm writes.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.model2.TeamMateRealmObject;
import com.selmenix.fantasy.data.repository.Converter;

public final class TeamMateFromRealm implements Converter {
    @Override
    public final Object convert(Object source) {
        return toEntity((TeamMateRealmObject) source);
    }

    TeamMateFromRealm() {
    }

    public static FantasyTeamMate toEntity(TeamMateRealmObject teamMateRealmObject) {
        FantasyTeamMate entity = new FantasyTeamMate();
        entity.firstName = teamMateRealmObject.getUserName();
        entity.lastName = teamMateRealmObject.getAvatar();
        entity.playerAlias = teamMateRealmObject.getEmail();
        entity.curPoints = teamMateRealmObject.getBalance();
        entity.gameStatus = teamMateRealmObject.getPhone();
        entity.gameTimeRemaining = teamMateRealmObject.getAge();
        entity.gameTimeRemainingUnits = teamMateRealmObject.getLocation();
        entity.gameElapsedTime = teamMateRealmObject.getLoginCount();
        entity.gameElapsedTimeUnits = teamMateRealmObject.getSessionToken();
        entity.gameId = teamMateRealmObject.getCoins();
        entity.gameStartDate = teamMateRealmObject.getJoinedAt();
        entity.gameStarted = teamMateRealmObject.getVerified();
        entity.gameFinal = teamMateRealmObject.getBanned();
        entity.sflGameStatus = teamMateRealmObject.getNote();
        entity.salary = teamMateRealmObject.getRating();
        entity.myId = teamMateRealmObject.getLikes();
        entity.posId = teamMateRealmObject.getViews();
        entity.lastEdited = teamMateRealmObject.getLastSeenAt();
        entity.fantasyTeamId = teamMateRealmObject.getStars();
        entity.averagePoints = teamMateRealmObject.getCredit();
        entity.name = teamMateRealmObject.getRole();
        entity.fantasyTeamRosterId = teamMateRealmObject.getRank();
        entity.position = teamMateRealmObject.getLanguage();
        entity.fillingPosition = teamMateRealmObject.getTimezone();
        entity.isBench = teamMateRealmObject.getPremium();
        entity.homeTeamAlias = teamMateRealmObject.getSignature();
        entity.homeTeamId = teamMateRealmObject.getLevel();
        entity.awayTeamAlias = teamMateRealmObject.getCity();
        entity.awayTeamId = teamMateRealmObject.getGender();
        entity.teamAlias = teamMateRealmObject.getHometown();
        entity.rosterSlot = teamMateRealmObject.getFollowers();
        entity.personId = teamMateRealmObject.getFollowing();
        entity.teamId = teamMateRealmObject.getPosts();
        entity.vendorGlobalPid = teamMateRealmObject.getBio();

        // A null website means no stats were saved, so playerStats stays unset; an empty string
        // still creates an empty PlayerStats.
        if (teamMateRealmObject.getWebsite() != null) {
            entity.playerStats = new PlayerStats();
            // Stats are stored as "key=value" pairs joined by '&'
            for (String s : teamMateRealmObject.getWebsite().split("&")) {
                // Skips empty pieces, such as the lone one from "" or the gap in "a=1&&b=2".
                if (s.isEmpty()) {
                    continue;
                }
                // Every non-empty piece needs an '='; if indexOf gives -1, substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                int x = s.indexOf('=');
                // Splits at the first '=', so "reb=5" gives Stat("reb", "5") and "x=1=2" gives key
                // "x" with value "1=2"; a key containing '=' cannot round-trip.
                Stat stat = new Stat(s.substring(0, x), s.substring(x + 1));
                entity.playerStats.stats.add(stat);
            }

        }
        // A stored membership is turned back into the tier; when it is null, the tier field is
        // left as the new entity set it.
        if (teamMateRealmObject.getMembership() != null) {
            new TierMapper();
            entity.tier = TierMapper.toTier(teamMateRealmObject.getMembership());
        }

        return entity;
    }
}
