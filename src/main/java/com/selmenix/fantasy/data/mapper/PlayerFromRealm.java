/*
 * Builds a Player entity from a stored Session by copying each Session field into its paired
 * Player field, then decoding the stats string and the optional tier.
 */
package com.selmenix.fantasy.data.mapper;

import com.selmenix.fantasy.data.entity.Player;
import com.selmenix.fantasy.data.entity.PlayerStats;
import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.model2.Session;
import com.selmenix.fantasy.data.repository.Converter;

public final class PlayerFromRealm implements Converter {
    @Override
    public final Object convert(Object obj) {
        Session from = (Session) obj;

        Player to = new Player();
        to.id = from.getSlot();
        to.fantasyLeagueId = from.getToken();
        to.sportId = from.getRetryCount();
        to.teamId = from.getFlags();
        to.positionId = from.getTimeoutMs();
        to.name = from.getEndpoint();
        to.firstName = from.getHost();
        to.lastName = from.getProtocol();
        to.position = from.getCertificate();
        to.teamName = from.getUsername();
        to.teamAlias = from.getPassword();
        to.isActive = from.getSecure();
        to.isInjured = from.getVerified();
        to.ranking = from.getPort();
        to.salary = from.getLatitude();
        to.fantasyPoints = from.getLongitude();
        to.averageFantasyPoints = from.getAccuracy();
        to.lastGameFantasyPoints = from.getAltitude();
        to.season = from.getAttempts();
        to.vendorId = from.getExpiresIn();
        to.vendorGlobalPersonId = from.getRegion();

        if (from.getLocale() != null) {
            to.stats = new PlayerStats();
            // Stats are stored as "key=value" pairs joined by '&'
            for (String s : from.getLocale().split("&")) {
                // Skips empty pieces, such as the single empty piece that an empty stored string
                // splits into, so "" gives a PlayerStats with no stats.
                if (s.isEmpty()) {
                    continue;
                }
                // Each non-empty piece must hold an '='; without one, indexOf returns -1 and
                // substring throws.
                int x = s.indexOf('=');
                // Splits at the first '=' only, so "pts=12" gives key "pts" and value "12", and
                // "a=b=c" keeps "b=c" as the value.
                Stat stat = new Stat(s.substring(0, x), s.substring(x + 1));
                to.stats.stats.add(stat);
            }

        }
        // A null tenant leaves tier unset; otherwise TierMapper rebuilds it from the stored value.
        if (from.getTenant() != null) {
            new TierMapper();
            to.tier = TierMapper.toTier(from.getTenant());
        }

        return to;
    }

    PlayerFromRealm() {
    }
}
