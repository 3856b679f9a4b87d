/*
 * Turns signed integer odds and a stake amount into a dollar return string. OddsConverter supplies
 * decimal odds, BigDecimal arithmetic works out stake plus winnings in whole cents, and the last
 * cent digit is snapped to 0 or 5.
 */
package com.selmenix.exchange.odds;

import android.text.TextUtils;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.OddsConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class OddsFormatter {

    /**
     * UP rounds away from zero, so a stake of 1.234 becomes 1.24.
     */
    public static final RoundingMode roundingMode = RoundingMode.UP;

    public static String format(int odds, float profit) {
        String decimalOdds = OddsConverter.formatOdds(CoreUtils.formatSignedInt(odds), 3);
        if (TextUtils.isEmpty(decimalOdds)) {
            return null;
        }
        if (decimalOdds.equalsIgnoreCase("error")) {
            return CoreUtils.formatDollarsWithCents(0.0);
        }
        if (decimalOdds.equalsIgnoreCase("sp")) {
            return "SP";
        }

        BigDecimal returnsBet = new BigDecimal(Float.toString(profit)).setScale(2, roundingMode);
        // The winnings are truncated to cents before the stake is added back.
        BigDecimal returnString = returnsBet.multiply(new BigDecimal(decimalOdds).subtract(BigDecimal.ONE)).setScale(2, RoundingMode.DOWN).add(returnsBet);
        returnString = returnString.multiply(BigDecimal.TEN.multiply(BigDecimal.TEN)).setScale(0, RoundingMode.DOWN);

        // Round the last digit: 3..7 becomes 5, 8..9 rounds up to the next ten, 0..2 rounds down
        String roundFrom = String.valueOf(returnString);
        // Example: profit 3.33 at decimal 1.910 gives 3.33×0.910 = 3.0303, truncated to 3.03;
        // adding 3.33 gives 6.36, which is 636 cents. Digit 6 turns this into 635, returned as
        // 6.35.
        int roundingValue = Integer.parseInt(roundFrom.substring(roundFrom.length() - 1));
        if (roundingValue >= 3 && roundingValue < 8) {
            returnString = returnString.subtract(new BigDecimal(roundingValue)).add(new BigDecimal(5));
        } else {
            returnString = returnString.subtract(new BigDecimal(roundingValue));
            if (roundingValue > 7) {
                returnString = returnString.add(BigDecimal.TEN);
            }
        }

        returnString = returnString.setScale(2, roundingMode).divide(BigDecimal.TEN, roundingMode).divide(BigDecimal.TEN, roundingMode);
        return CoreUtils.formatDollarsWithCents(returnString.doubleValue());
    }
}
