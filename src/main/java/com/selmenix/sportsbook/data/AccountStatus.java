/*
 * Translates the account status code kept in WalletPreferences under "userAccountStatus" into an
 * enum constant, a short label and a user-facing message. Every lookup reads the preference again,
 * so results always follow the latest setAccountStatusCode or clearStatusCode call. The enum's own
 * numbers are repeated as literals in the switches below. The permission checks return true for
 * every status and use the code only for debug logging.
 */
package com.selmenix.sportsbook.data;

import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.wallet.data.preferences.WalletPreferences;

public enum AccountStatus {

    NONE(-1),
    NORMAL(0),
    EXCLUDE(1),
    FRAUD(2),
    LOCK(3),
    CLOSED(4),
    COMPULSIVE(5),
    VERIFICATION_LOCK(6),
    BLACK_LISTED(7),
    PASSWORD_RECOVERY(8);

    /**
     * Equals the number stored in the preference. getStatusString and getAccountStatus hard-code
     * the same numbers, so renumbering a constant means editing both switches too.
     */
    private final int mStatus;

    AccountStatus(int status) {
        this.mStatus = status;
    }

    public final int getStatus() {
        return mStatus;
    }

    /**
     * The default branch shares the -1 result, so any code with no constant reads as "Unknown
     * Status". That includes 9, 10 and the 11 that setAccountStatusCode writes for out-of-range
     * input. Code 0 is labelled "Active", not after its constant's name.
     */
    public static String getStatusString() {
        switch (getStatusCode()) {
            default:
            case -1:
                return "Unknown Status";
            case 0:
                return "Active";
            case 1:
                return "Exclude";
            case 2:
                return "Fraud";
            case 3:
                return "Lock";
            case 4:
                return "Closed";
            case 5:
                return "Compulsive";
            case 6:
                return "Verification Lock";
            case 7:
                return "Black Listed";
            case 8:
                return "Password Recovery";
        }
    }

    public static AccountStatus getAccountStatus() {
        switch (getStatusCode()) {
            case -1:
                return NONE;
            case 0:
                return NORMAL;
            case 1:
                return EXCLUDE;
            case 2:
                return FRAUD;
            case 3:
                return LOCK;
            case 4:
                return CLOSED;
            case 5:
                return COMPULSIVE;
            case 6:
                return VERIFICATION_LOCK;
            case 7:
                return BLACK_LISTED;
            case 8:
                return PASSWORD_RECOVERY;
        }
        // Reached for every code outside -1 to 8, so unmapped values come back as NONE and never
        // as null; getStatusMessage switches on this result directly.
        return NONE;
    }

    public static void setAccountStatusCode(int statusCode) {
        // Codes below 0 or above 10 are stored as 11, while 9 and 10 are kept as given. For
        // example, -1 is written as 11, which getAccountStatus then reads back as NONE.
        if (statusCode < 0 || statusCode > 10) {
            statusCode = 11; // Invalid Status Code
        }
        setStatusCode(statusCode);
    }

    private static int getStatusCode() {

        return WalletPreferences.getInt("userAccountStatus");
    }

    private static void setStatusCode(int statusCode) {
        WalletPreferences.putInt("userAccountStatus", statusCode);
    }

    /**
     * Removes the key outright, so later reads get whatever WalletPreferences.getInt returns for
     * an absent key.
     */
    public static void clearStatusCode(){
        WalletPreferences.remove("userAccountStatus");
    }

    private final static String USER_ACCOUNT_STATUS = "userAccountStatus";

    /**
     * Returns true whatever the stored status; the code is read only to log it. The other can
     * checks below follow the same pattern, some without logging, so none of them blocks an action
     * for any status.
     */
    public static boolean canShowRGMessage() {
        LogDispatcher.debug("AccountStatus canShowRGMessage: " + getStatusCode());
        return true;
    }

    public static boolean canEditAccountData() {

        return true;
    }

    public static boolean canDespositWithPNM() {

        LogDispatcher.debug("AccountStatus canDespositWithPNM: " + getStatusCode());
        return true;
    }

    public static boolean canDespositWithBankAccount() {

        return true;
    }

    public static boolean canDespositWithSlightline() {

        return true;
    }

    public static boolean canTransferFunds() {

        LogDispatcher.debug("AccountStatus canTransferFunds: " + getStatusCode());
        return true;
    }

    public static boolean canWithdrawMoney() {

        LogDispatcher.debug("AccountStatus canWithdrawMoney: " + getStatusCode());
        return true;
    }

    public static boolean canPlaceBet() {

        LogDispatcher.debug("AccountStatus canPlaceBet: " + getStatusCode());
        return true;
    }

    public static boolean canOpenManageFunds() {

        LogDispatcher.debug("AccountStatus canOpenManageFunds: " + getStatusCode());
        return true;
    }

    public static String getStatusMessage() {
        // Switches on the enum rather than the raw code, so every unmapped stored code gets the
        // NONE text.
        switch (getAccountStatus()) {
            case NONE:
                return "Your account status is unknown. Please contact customer support team for further information.";
            case NORMAL:
                return "Your account status is Normal.";
            case EXCLUDE:
                return "Your account is Excluded from Gambling. You have no more access to the app.";
            case FRAUD:
                return "You have been temporarily prevented from changing your profile, depositing funds and placing wagers. Please contact support@helpdesk.example to lift the restrictions.";
            case CLOSED:
                return "Your account is Closed.";
            case COMPULSIVE:
                return "Your account status is Compulsive.";
            case VERIFICATION_LOCK:
                return "You can use the app, but it is temporarily LOCKED as your account status is under Verification process. Contact customer services to lift the restriction.";
            case BLACK_LISTED:
                return "You can't use the app. Please contact customer services to lift the restriction.";
            case PASSWORD_RECOVERY:
                return "Please change your password as it's a very long time since you last changed it.";
            case LOCK:
                return "You can't use the app as your account is Locked. Please contact customer services to lift the restriction.";
            default:
                return "";
        }
    }
}
