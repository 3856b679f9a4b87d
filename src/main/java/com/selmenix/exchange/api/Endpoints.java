/*
 * Holds the exchange URL templates as static constants, built once when the class first loads,
 * from the base URL that ContentManager supplies; later changes to that value are not seen.
 * Request classes fill the %d, %s and %.2f slots with String.format, so each argument must match
 * its slot's type and order.
 */
package com.selmenix.exchange.api;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

public final class Endpoints {
    public static final String baseUrl = ContentManager.getExchangeUrl();
    /**
     * Paths are joined by plain concatenation, so baseUrl needs its own trailing separator for
     * apiUrl to form.
     */
    public static final String apiUrl = baseUrl + "API/";
    public static final String marketGroupUrl = apiUrl + "MarketGroup/";
    public static final String sportsUrl = apiUrl + "Sports/";
    public static final String leaguesUrl = apiUrl + "Leagues/";
    public static final String gamesUrl = apiUrl + "Games/";
    public static final String offersUrl = apiUrl + "Offers/";

    public static final String activeMarketGroupsUrl = marketGroupUrl + "API_GetAllActiveMarketGroups";
    public static final String allSportsUrl = sportsUrl + "API_GetAllSports";
    public static final String leaguesBySportUrl = leaguesUrl + "API_GetAllLeaguesBySport?SportID=%d";
    public static final String gamesByLeagueUrl = gamesUrl + "API_GetAllGamesByLeague?LeagueID=%d";
    public static final String gameDetailsUrl = gamesUrl + "API_GetGameDetails?GameID=%d";
    public static final String addOfferUrl = offersUrl +
            "API_AddOffer?playerID=%s&gameID=%d&americanOdds=%d&stake=%.2f&marketValue=%s&marketGroupID=%d&offerTeam=%d";
    public static final String cancelOfferUrl = offersUrl +
            "API_canceloffer?offerID=%d";
    public static final String updateOfferUrl = offersUrl +
            "API_UpdateOffer?offerID=%d&americanOdds=%d&stake=%.2f&marketValue=%s";
    public static final String unmatchedOffersUrl = offersUrl +
            "API_GetAllUnMatchedOffers?playerID=%s";
    public static final String matchedOffersUrl = offersUrl +
            "API_GetAllMatchedOffers?playerID=%s";
    public static final String pendingOffersUrl = offersUrl +
            "API_GetAllPendingOffers?playerID=%s";
    public static final String historyOffersUrl = offersUrl +
            "API_GetAllHistoryOffers?playerID=%s";

    /**
     * These two come from string resources rather than from the base URL.
     */
    public static final String houseRulesUrl = SportsbookApp.getStringResource(R.string.exchange_house_rules_url);
    public static final String faqUrl = SportsbookApp.getStringResource(R.string.exchange_faq_url);
}
