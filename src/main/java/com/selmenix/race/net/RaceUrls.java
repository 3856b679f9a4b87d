/*
 * Holds the racing API endpoint URLs, each made of the racing base URL from ContentManager plus a
 * fixed path.
 */
package com.selmenix.race.net;

import com.selmenix.sportsbook.ContentManager;

public final class RaceUrls {
    /**
     * These values are computed once, when the class is first initialized, so a later change to
     * the racing base URL does not reach them.
     */
    public static final String accountsUrl = ContentManager.getRacingUrl() + "api/Accounts";
    public static final String eventsUrl = ContentManager.getRacingUrl() + "api/Events";
    /**
     * The trailing slash lets a caller append a path segment directly.
     */
    public static final String sessionsUrl = ContentManager.getRacingUrl() + "api/Sessions/";
    public static final String venuesUrl = ContentManager.getRacingUrl() + "api/Venues";
    public static final String tracksUrl = ContentManager.getRacingUrl() + "api/Lookup?table=tracks";
    public static final String wagersUrl = ContentManager.getRacingUrl() + "api/Wagers";
    public static final String voucherUrl = ContentManager.getRacingUrl() + "api/Accounts/Voucher";
}
