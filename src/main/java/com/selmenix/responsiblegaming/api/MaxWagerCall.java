/*
 * Builds the maximum-wager URL from the in-play base URL. With Locale.US the separator is always a
 * dot, and "%02f" keeps six decimals, so 7.25 becomes 7.250000.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.ContentManager;

import java.util.Locale;

public final class MaxWagerCall extends BaseLimitCall {

    @Override
    public final String buildLimitUrl(float amount, String currency) {
        return ContentManager.getInplayUrl()
                + "api/Responsibility/MaxWager?currency=" + currency + "&amount=" + String.format(Locale.US, "%02f", amount);
    }
}
