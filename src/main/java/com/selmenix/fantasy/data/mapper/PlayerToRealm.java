/*
 * Turns a Player into a newly created Session row in the given Realm, first deleting any stored
 * Session it replaces. It copies each Player field into its paired Session field, encodes stats as
 * one '&'-joined string and converts the tier through TierToRealmMapper. Because it queries,
 * deletes and creates objects, convert must run inside an open write transaction.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.model2.Session;
import com.selmenix.fantasy.data.repository.Converter;

import io.realm.Realm;

public final class PlayerToRealm implements Converter {
    private final Realm realm;

    PlayerToRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public final Object convert(Object obj) {
        Player from = (Player) obj;

        // Drop the stored player this one replaces: matched by position and team when it has no id yet
        (from.id == 0
                ? realm.where(Session.class).beginGroup()
                        .equalTo("timeoutMs", Integer.valueOf(from.positionId))
                        .equalTo("flags", Integer.valueOf(from.teamId))
                        .endGroup().findAll()
                : realm.where(Session.class).equalTo("slot", Integer.valueOf(from.id)).findAll()).deleteAllFromRealm();
        // Created after the delete, so the new row can't be caught by its own replacement query.
        // Example: id 0 with positionId 3 and teamId 7 first removes every Session whose timeoutMs
        // is 3 and flags is 7.
        Session to = realm.createObject(Session.class);
        to.setSlot(from.id);
        to.setToken(from.fantasyLeagueId);
        to.setRetryCount(from.sportId);
        to.setFlags(from.teamId);
        to.setTimeoutMs(from.positionId);
        to.setEndpoint(from.name);
        to.setHost(from.firstName);
        to.setProtocol(from.lastName);
        to.setCertificate(from.position);
        to.setUsername(from.teamName);
        to.setPassword(from.teamAlias);
        to.setSecure(from.isActive);
        to.setVerified(from.isInjured);
        to.setPort(from.ranking);
        to.setLatitude(from.salary);
        to.setLongitude(from.fantasyPoints);
        to.setAccuracy(from.averageFantasyPoints);
        to.setAltitude(from.lastGameFantasyPoints);
        to.setAttempts(from.season);
        to.setExpiresIn(from.vendorId);
        to.setRegion(from.vendorGlobalPersonId);

        if (from.stats != null) {
            // Serialize stats as "key=value" pairs joined by '&'
            StringBuilder sb = new StringBuilder();
            for (Stat stat : from.stats.stats) {
                sb.append(stat.key);
                sb.append('=');
                sb.append(stat.description);
                sb.append('&');
            }
            // Trims the trailing '&' left by the loop: stats (pts,12) and (reb,5) build
            // "pts=12&reb=5&" and store "pts=12&reb=5"; with no stats n is 0 and "" is stored.
            int n = sb.length();
            if (n != 0)
                sb.delete(n - 1, n);
            to.setLocale(sb.toString());
        }
        if (from.tier != null) {
            to.setTenant(new TierToRealmMapper(realm).convert(from.tier));
        }

        return to;
    }
}
