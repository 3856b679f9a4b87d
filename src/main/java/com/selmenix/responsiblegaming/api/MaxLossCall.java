/*
 * Builds the maximum-loss URL from the in-play base URL. Locale.US fixes a dot decimal separator,
 * and "%02f" prints six decimals, so 10 becomes 10.000000.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.ContentManager;

import java.util.Locale;

public final class MaxLossCall extends BaseLimitCall {

    @Override
    public final String buildLimitUrl(float amount, String currency) {
        return ContentManager.getInplayUrl()
                + "api/Responsibility/MaxLoss?currency=" + currency + "&amount=" + String.format(Locale.US, "%02f", amount);
    }
}
