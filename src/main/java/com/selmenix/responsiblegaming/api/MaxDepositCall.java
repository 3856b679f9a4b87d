/*
 * Builds the maximum-deposit URL from the in-play base URL. Locale.US keeps a dot as the decimal
 * separator, and "%02f" prints six decimals, so 25.5 becomes 25.500000.
 */
package com.selmenix.responsiblegaming.api;

import com.selmenix.sportsbook.ContentManager;

import java.util.Locale;

public final class MaxDepositCall extends BaseLimitCall {

    @Override
    public final String buildLimitUrl(float amount, String currency) {
        return ContentManager.getInplayUrl()
                + "api/Responsibility/MaxDeposit?currency=" + currency + "&amount=" + String.format(Locale.US, "%02f", amount);
    }
}
