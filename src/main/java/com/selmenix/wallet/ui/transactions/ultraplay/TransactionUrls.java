/*
 * Builds request URLs by plain string concatenation. Each URL joins a base URL from
 * ContentManager, a fixed action and query names, values from the caller's map and the username
 * from SportsPrefs. The map must hold the keys days, resultsPerPage and pageToken; a missing key
 * appears as the text null. Values are inserted exactly as given.
 */
package com.selmenix.wallet.ui.transactions.ultraplay;

import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.sportsbook.ContentManager;

import java.util.Map;

public final class TransactionUrls {

    public static String getBonusUrl() {
        // This is the only URL built on the in-play base URL, and it takes no map.
        return ContentManager.getInplayUrl() + "api/Accounts/Bonus?PlayerUsername=" +
                SportsPrefs.getUsername();
    }

    public static String pendingUrl(Map<String, String> map) {
        return ContentManager.getInventoryUrl() +
                "index.aspx?action=playerPendingBets&days=" + map.get("days") +
                "&MaxResultsPerPage=" + map.get("resultsPerPage") +
                "&PageToken=" + map.get("pageToken") +
                "&PlayerUsername=" + SportsPrefs.getUsername();
    }

    public static String historyUrl(Map<String, String> map) {
        return ContentManager.getInventoryUrl() +
                "index.aspx?action=playerHistory&days=" + map.get("days") +
                "&MaxResultsPerPage=" + map.get("resultsPerPage") +
                "&PageToken=" + map.get("pageToken") +
                "&PlayerUsername=" +SportsPrefs.getUsername();
    }

    public static String moneyUrl(Map<String, String> map) {
        return ContentManager.getInventoryUrl() +
                "index.aspx?action=transactionHistory&days=" + map.get("days") +
                "&MaxResultsPerPage=" + map.get("resultsPerPage") +
                "&PageToken=" + map.get("pageToken") +
                "&PlayerUsername=" + SportsPrefs.getUsername();
    }
}
