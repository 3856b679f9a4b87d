/*
 * Keeps the sports account's session, profile and limit settings in a private SharedPreferences
 * file named sports, fetched from the app instance on each call. String getters fall back to an
 * empty string, the float limits to NaN, play time to 0 and the two dates to null when a key is
 * unset. Setters ignore null arguments, so passing null never clears a stored limit.
 * clearSession() removes the session and profile keys in one edit, then resets the account status
 * code and removes the Sports account registration.
 */
package com.selmenix.core.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.wallet.auth.AccountLoginRegistry;

import java.util.Date;

public final class SportsPrefs {
    public static SharedPreferences preferences() {
        return SportsbookApp.getInstance().getSharedPreferences("sports", Context.MODE_PRIVATE);
    }

    public static String getUsername() {
        return preferences().getString("username", "");
    }

    public static String getActualUsername() {
        return preferences().getString("actual_username", "");
    }

    public static String getUserId() {
        return preferences().getString("userId", "");
    }

    public static String getSessionId() {
        return preferences().getString("sessionId", "");
    }

    public static String getAccountId() {
        return preferences().getString("accountId", "");
    }

    public static String getSalesChannel() {
        return preferences().getString("salesChannel", "");
    }

    public static String getSalesChannel2() {
        return preferences().getString("salesChannel2", "");
    }

    public static String getBonusFactor() {
        String string = preferences().getString("bonusFactor", "1");
        // This also catches a stored value that isEmptyOrNullText rejects, not only a missing key,
        // which getString already maps to 1.
        if (CoreUtils.isEmptyOrNullText(string)) {
            return "1";
        }
        return string;
    }

    public static String getAuthorization() {
        return preferences().getString("authorization", "");
    }

    public static String getCurrency() {
        return preferences().getString("currency", "");
    }

    public static Float getWagerAmount() {
        // NaN marks an unset limit, so callers must test it with isNaN: NaN is unequal to every
        // value including itself, e.g. NaN == NaN is false.
        return Float.valueOf(preferences().getFloat("wagerAmount", Float.NaN));
    }

    public static void setWagerAmount(Float f) {
        if (f != null) {
            preferences().edit().putFloat("wagerAmount", f.floatValue()).apply();
        }
    }

    public static Float getMaxDepositAmount() {
        return Float.valueOf(preferences().getFloat("maxDepositAmount", Float.NaN));
    }

    public static void setMaxDepositAmount(Float f) {
        if (f != null) {
            preferences().edit().putFloat("maxDepositAmount", f.floatValue()).apply();
        }
    }

    public static Float getLossAmount() {
        return Float.valueOf(preferences().getFloat("lossAmount", Float.NaN));
    }

    public static void setLossAmount(Float f) {
        if (f != null) {
            preferences().edit().putFloat("lossAmount", f.floatValue()).apply();
        }
    }

    public static Integer getMaxPlayTime() {
        // 0 doubles as the unset value, so a stored limit of 0 cannot be told apart from no limit.
        return Integer.valueOf(preferences().getInt("maxPlayTime", 0));
    }

    public static void setMaxPlayTime(Integer num) {
        if (num != null) {
            preferences().edit().putInt("maxPlayTime", num.intValue()).apply();
        }
    }

    public static Date getLastPasswordChangedDate() {
        long j = preferences().getLong("lastPasswordChangedDate", 0);
        // 0 means unset, so an instant stored as epoch millisecond 0 would also read back as null.
        if (j == 0) {
            return null;
        }
        return new Date(j);
    }

    /**
     * The birth date from the player info, or null when none was stored.
     */
    public static Date getBirthdate() {
        // Long.MIN_VALUE is the unset marker instead of 0, so dates at or before 1970, which are
        // stored as zero or negative millisecond counts, still read back as dates.
        long j = preferences().getLong("birthDate", Long.MIN_VALUE);
        if (j == Long.MIN_VALUE) {
            return null;
        }
        return new Date(j);
    }

    public static String getFirstName() {
        return preferences().getString("firstName", "");
    }

    public static String getLastName() {
        return preferences().getString("lastName", "");
    }

    public static String getPhoneNumber() {
        return preferences().getString("phoneNumber", "");
    }

    public static void clearSession() {
        // username, userId, accountId, salesChannel, bonusFactor and maxDepositAmount are not
        // removed here, so they outlast the session.
        preferences().edit()
                .remove("sportsAccountBalance")
                .remove("undecidedBets")
                .remove("sessionId")
                .remove("authorization")
                .remove("currency")
                .remove("password")
                .remove("depositAmount")
                .remove("userAddress")
                .remove("wagerAmount")
                .remove("lossAmount")
                .remove("maxPlayTime")
                .remove("sessionData")
                .remove("lastPasswordChangedDate")
                .remove("firstName")
                .remove("lastName")
                .remove("birthDate")
                .remove("phoneNumber")
                .apply();
        AccountStatus.clearStatusCode();
        AccountLoginRegistry.tryRemoveAccount("Sports");
    }
}
