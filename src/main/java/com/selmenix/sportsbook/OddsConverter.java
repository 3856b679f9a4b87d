package com.selmenix.sportsbook;

import com.selmenix.core.util.CoreUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * <p>
 * This class is responsible for converting between American, Decimal, and Fractional odds display.
 * </p>
 * <p>
 * Format codes: 0 - Decimal, 1 - Fractional, 2 - American, 3 - Decimal with ten decimal places.
 * </p>
 * <p>
 * Conversions to and from Decimal format are:
 * </p>
 * <ul>
 * <li>American positive odds = (Decimal odds - 1) x 100</li>
 * <li>American negative odds = 100/(Decimal odds - 1)</li>
 * <li>Decimal odds = (American positive odds /100) + 1</li>
 * <li>Decimal odds = (100/American negative odds) + 1</li>
 * </ul>
 * <p>
 * Conversions to and from Fractional format are:
 * </p>
 * <ul>
 * <li>Fractional positive odds = [(Decimal odds - 1) x 100]/100</li>
 * <li>Fractional negative odds = 100/[100/(Decimal odds - 1)]</li>
 * <li>Decimal odds = 1 + Fractional odds</li>
 * </ul>
 * <p>
 * Conversions between American and Fractional format are:
 * </p>
 * <ul>
 * <li>Fractional positive odds = (American positive odds)/100</li>
 * <li>Fractional negative odds = 100/(American negative odds)</li>
 * <li>American positive odds = (Fractional positive odds x 100)</li>
 * <li>American negative odds = 100/(Fractional negative odds)</li>
 * </ul>
 * <p>
 * Odds starting with "EV" are interpreted as American odds of +100.
 * </p>
 */
public final class OddsConverter {
    private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
    private static final int DECIMAL_PLACES = 10;

    /**
     * Formats a String containing odds in a specific format into another format. If the odds are
     * invalid 'error' will be returned, except if the passed odds are "SP" or empty - in this case
     * they remain unchanged. The method takes the original odds string, identifies its type and
     * converts it to the target type. After that the converted object is formatted as a string
     * of the target type.
     * @param str original odds string
     * @param targetFormat the format of the target object
     * @return String containing odds in the new format
     */
    public static String formatOdds(String str, int targetFormat) {
        try {
            if (str.length() == 0) {
                return str;
            }
            // EV means American odds of +100
            str = str.toUpperCase().startsWith("EV") ? "+100" : str;
            if (str.equalsIgnoreCase("SP")) {
                return str;
            }
            int sourceFormat;
            // The sign is checked first, so "-1.5" is treated as American rather than Decimal;
            // strings that match no rule get format -1 and come back as "error".
            if (str.indexOf('-') != -1 || str.indexOf('+') != -1) {
                sourceFormat = 2;
            } else if (str.indexOf('.') != -1) {
                sourceFormat = 0;
            } else if (str.indexOf('/') != -1) {
                sourceFormat = 1;
            } else {
                sourceFormat = -1;
            }
            return convertOdds(str, sourceFormat, targetFormat);
        } catch (Exception e) {
            // Wraps any failure, such as a null str, together with the offending string.
            throw new RuntimeException("Odds str: " + str, e);
        }
    }

    /**
     * Converts odds from one format to another format
     * @param oddsStr actual odds String
     * @param fromFormat current odds format
     * @param toFormat target odds format
     * @return oddsStr with changed format
     */
    private static String convertOdds(String oddsStr, int fromFormat, int toFormat) {
        // Input already in the target format is returned as given, without validation or
        // reformatting.
        if (fromFormat == toFormat) {
            return oddsStr;
        }
        BigDecimal decimalOdds = null;
        switch (fromFormat) {
            case 0:
                decimalOdds = parseDecimal(oddsStr);
                break;
            case 2:
                decimalOdds = parseAmerican(oddsStr);
                break;
            case 1:
                decimalOdds = parseFraction(oddsStr);
                break;
        }
        String result = "error";
        // Decimal odds below 1 mean negative profit and are rejected as "error".
        if (decimalOdds != null && (decimalOdds.doubleValue() >= 1)) {
            switch (toFormat) {
                case 0:
                    // Locale.US already uses a dot; the replace keeps the output dot-separated
                    // regardless.
                    result = String.format(Locale.US, "%.4f", decimalOdds.doubleValue()).replaceAll(",", ".");
                    break;
                case 2:
                    result = toAmerican(decimalOdds);
                    break;
                case 1:
                    result = toFraction(decimalOdds);
                    break;
                case 3:
                    // Format 3 is only a target; formatOdds never detects it as a source.
                    result = String.format(Locale.US, "%.10f", decimalOdds.doubleValue()).replaceAll(",", ".");
                    break;
            }
        }
        return result;
    }

    private static BigDecimal parseDecimal(String s) {
        BigDecimal d = null;
        try {
            d = new BigDecimal(s);
        } catch (NumberFormatException ignored) {

        }
        return d;
    }

    /**
     * Converts a BigDecimal into American odds String.
     * @param decimalOddsBigDec decimal odds
     * @return String with a new format
     */
    private static String toAmerican(BigDecimal decimalOddsBigDec) {
        BigDecimal decimalOdds = decimalOddsBigDec.subtract(BigDecimal.ONE);
        String res;
        // Profit of exactly 1 (decimal 2.0) is even money and is shown as "EV".
        if (decimalOdds.doubleValue() == 1.0) {
            res = "EV";
        } else if (decimalOdds.doubleValue() < 1.0) {
            // "infinity" is kept if dividing by zero profit (decimal 1.0) throws.
            res = "infinity";
            try {
                BigDecimal num = new BigDecimal("100");
                // Decimal 1.5 gives 100 / 0.5 = 200 and is shown as "-200", rounded to a whole
                // number.
                res = "-" + num.divide(decimalOdds, 0, ROUNDING_MODE).intValue();
            } catch (ArithmeticException ignored) {

            }
        } else {
            // Decimal 2.5 gives 1.5 with the point moved two places, shown as "+150"; any fraction
            // of a unit is truncated.
            res = "+" + decimalOdds.movePointRight(2).intValue();
        }
        return res;
    }

    private static BigDecimal parseAmerican(String s) {
        BigDecimal decimalOddsBigDec = null;
        try {
            BigDecimal amOdds = new BigDecimal(s);
            // Zero is not positive and falls into the division branch, where it throws and yields
            // null.
            if (amOdds.signum() == 1) {
                decimalOddsBigDec = (amOdds.movePointLeft(2)).add(BigDecimal.ONE);
            } else {
                // "-200" gives 100 / 200 + 1 = 1.5 at ten decimal places.
                decimalOddsBigDec = (new BigDecimal("100")).divide(amOdds.negate(), DECIMAL_PLACES,
                        ROUNDING_MODE).add(BigDecimal.ONE);
            }
        } catch (NumberFormatException ignored) {

        } catch (ArithmeticException ignored) {

        }
        return decimalOddsBigDec;
    }

    private static BigDecimal parseFraction(String s) {
        BigDecimal decimalOdds = null;
        // Anything but exactly one slash returns null; "5/2" gives 2.5 + 1 = 3.5.
        String[] ss = s.split("/");
        if (ss.length == 2) {
            try {
                decimalOdds = (new BigDecimal(ss[0])).divide(new BigDecimal(ss[1]), DECIMAL_PLACES,
                        ROUNDING_MODE).add(BigDecimal.ONE);
            } catch (NumberFormatException ignored) {

            } catch (ArithmeticException ignored) {

            }
        }
        return decimalOdds;
    }

    private static String toFraction(BigDecimal bigDecimal) {
        // Goes through American odds, so the fraction takes whole-number American precision:
        // decimal 3.5 becomes "+250" and then 250/100 = 5/2.
        String s = convertOdds(bigDecimal.toPlainString(), 0, 2);
        int f = CoreUtils.equalsIgnoreCaseNullSafe((CharSequence) "EV", (CharSequence) s) ? 100
                : CoreUtils.parseIntOrZero(s);
        // Covers "EV", "+100" and "-100", all of which mean even money.
        if (Math.abs(f) == 100) {
            return "1/1";
        }
        // Negative American -200 becomes 100/200 = 1/2.
        Fraction n = f < 0 ? new Fraction(100, Math.abs(f)) : new Fraction(f, 100);
        return n.numerator + "/" + n.denominator;
    }
}
