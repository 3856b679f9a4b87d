/*
 * Writes a FantasyTeamMate into a newly created TeamMateRealmObject in the given Realm, so convert
 * must be called inside a write transaction. Each entity field goes to its paired stored field,
 * stats are encoded as one '&'-joined string of key=value pairs, and a present tier is converted
 * through TierToRealmMapper. TeamToRealm uses it for every roster entry of a team.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.FantasyTeamMate;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.model2.TeamMateRealmObject;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class TeamMateToRealm implements Converter<FantasyTeamMate, TeamMateRealmObject> {
    private final Realm realm;

    TeamMateToRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public final TeamMateRealmObject convert(FantasyTeamMate entity) {
        // Always creates a new row; unlike PlayerToRealm, nothing is looked up or deleted first.
        TeamMateRealmObject realmObject = realm.createObject(TeamMateRealmObject.class);
        realmObject.setUserName(entity.firstName);
        realmObject.setAvatar(entity.lastName);
        realmObject.setEmail(entity.playerAlias);
        realmObject.setBalance(entity.curPoints);
        realmObject.setPhone(entity.gameStatus);
        realmObject.setAge(entity.gameTimeRemaining);
        realmObject.setLocation(entity.gameTimeRemainingUnits);
        realmObject.setLoginCount(entity.gameElapsedTime);
        realmObject.setSessionToken(entity.gameElapsedTimeUnits);
        realmObject.setCoins(entity.gameId);
        realmObject.setJoinedAt(entity.gameStartDate);
        realmObject.setVerified(entity.gameStarted);
        realmObject.setBanned(entity.gameFinal);
        realmObject.setNote(entity.sflGameStatus);
        realmObject.setRating(entity.salary);
        realmObject.setLikes(entity.myId);
        realmObject.setViews(entity.posId);
        realmObject.setLastSeenAt(entity.lastEdited);
        realmObject.setStars(entity.fantasyTeamId);
        realmObject.setCredit(entity.averagePoints);
        realmObject.setRole(entity.name);
        realmObject.setRank(entity.fantasyTeamRosterId);
        realmObject.setLanguage(entity.position);
        realmObject.setTimezone(entity.fillingPosition);
        realmObject.setPremium(entity.isBench);
        realmObject.setSignature(entity.homeTeamAlias);
        realmObject.setLevel(entity.homeTeamId);
        realmObject.setCity(entity.awayTeamAlias);
        realmObject.setGender(entity.awayTeamId);
        realmObject.setHometown(entity.teamAlias);
        realmObject.setFollowers(entity.rosterSlot);
        realmObject.setFollowing(entity.personId);
        realmObject.setPosts(entity.teamId);
        realmObject.setBio(entity.vendorGlobalPid);

        if (entity.playerStats != null) {
            // Serialize stats as "key=value" pairs joined by '&'
            StringBuilder sb = new StringBuilder();
            for (Stat stat : entity.playerStats.stats) {
                sb.append(stat.key);
                sb.append('=');
                // Keys and values are written as they are, so a key holding '=' or any text
                // holding '&' will split differently when TeamMateFromRealm reads it back.
                sb.append(stat.description);
                sb.append('&');
            }
            // Drops the trailing '&': stats (pts,12) and (ast,4) give "pts=12&ast=4"; an empty
            // stats list leaves n at 0 and stores "", which reads back as an empty PlayerStats.
            int n = sb.length();
            if (n != 0)
                sb.delete(n - 1, n);
            realmObject.setWebsite(sb.toString());
        }

        // A null tier skips the conversion, so membership is not set here.
        if (entity.tier != null) {
            realmObject.setMembership(new TierToRealmMapper(realm).convert(entity.tier));
        }

        return realmObject;
    }
}
