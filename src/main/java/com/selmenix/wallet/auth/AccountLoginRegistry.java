/*
 * Tracks which of three modules, Sports, Race and Fantasy, the user is logged into, and keeps
 * their names as a list in the private MODULES_LOGIN preferences. Login callbacks append each
 * module whose network reports a session. The static remove methods log a module out before
 * dropping its name, and the clear and logout-all paths wipe the stored list along with cached
 * transactions, bonuses and funds. Every read and write goes through the small preference helpers,
 * so all state lives in that one preferences file.
 */
package com.selmenix.wallet.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SessionTimeoutListener;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.wallet.ui.transactions.ultraplay.TransactionCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the account login registry.
 */
public final class AccountLoginRegistry implements CreateUsernameCallback, RaceSessionListener, SessionTimeoutListener {

    /**
     * Looks the preferences file up through the application instance on every call, so each helper
     * needs the app instance to exist.
     */
    private static SharedPreferences sharedPrefs() {
        return SportsbookApp.getInstance().getSharedPreferences("MODULES_LOGIN", Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor prefsEditor() {
        SharedPreferences preferences = sharedPrefs();
        return preferences.edit();
    }

    /**
     * Each put opens its own editor and applies asynchronously, so saving a list is a series of
     * separate writes rather than one commit.
     */
    private static void putString(String key, String value) {
        prefsEditor().putString(key, value).apply();
    }

    private static void putInt(String key, int value) {
        prefsEditor().putInt(key, value).apply();
    }

    private static String getString(String key) {
        SharedPreferences sharedPrefs = sharedPrefs();
        return sharedPrefs.getString(key, null);
    }

    /**
     * A missing key reads as 0, which loadAccounts and clearAccounts treat as no stored list.
     */
    private static int getInt(String key) {
        SharedPreferences sharedPrefs = sharedPrefs();
        return sharedPrefs.getInt(key, 0);
    }

    private static void removeKey(String key) {
        SharedPreferences.Editor prefsEditor = prefsEditor();
        prefsEditor.remove(key).apply();
    }

    @Override
    public void onDataReceived(String userID, String username) {
        LogDispatcher.error("notifyUsernameCreated: " + username);
    }

    @Override
    public void onLoggedIn(String userID, String username) {
        // Names already stored are kept, and each module reporting a session is appended at most
        // once, so repeated logins add no duplicates; the arguments are only logged.
        List<String> accounts = loadAccounts();

        LogDispatcher.error("UserID " + userID);
        if(SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            LogDispatcher.error("Sports Login ");
            if (accounts.contains("Sports") == false) {
                accounts.add("Sports");
            }
        }
        if(SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            LogDispatcher.error("Race Login ");
            if (accounts.contains("Race") == false) {
                accounts.add("Race");
            }
        }
        if(SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            LogDispatcher.error("Fantasy Login ");
            if (accounts.contains("Fantasy") == false) {
                accounts.add("Fantasy");
            }
        }
        // The whole list is written back even when nothing was added.
        saveAccounts(accounts);
    }

    @Override
    public void onError(String reason) {
        LogDispatcher.error("notifyLoginFailed: " + reason);
    }

    @Override
    public void onTimeout() {
        LogDispatcher.error("notifyUserTimeout");
    }

    @Override
    public void clearSession() {
        LogDispatcher.error("notifyLogout");
    }

    public static void removeAccount(String accountName) {
        List<String> accounts = loadAccounts();

        // The membership check runs first, so a name absent from the list never triggers a logout;
        // an unknown name fails in logoutModule and leaves storage unchanged.
        if (accounts.contains(accountName) && logoutModule(accountName)) {
            accounts.remove(accountName);
            saveAccounts(accounts);
        }
    }

    /**
     * Example: [Sports, Race] is stored as size 2, accounts_login_listener0 = Sports and
     * accounts_login_listener1 = Race; saving a shorter list rewrites the size, and loadAccounts
     * reads only indices below it.
     */
    private static void saveAccounts(List<String> accounts) {
        // Store all keys (the array size + each element)
        // First part of key is base key
        // Then just the number of the element
        // i.e. accounts_login_listener0
        putInt("accounts_login_listener_size", accounts.size());
        if (accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                String key = "accounts_login_listener" + i;
                putString(key, accounts.get(i));
            }
        }
    }

    public static List<String> loadAccounts() {
        int size = getInt("accounts_login_listener_size");
        if (size > 0) {
            List<String> accounts = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                // An index key missing from storage adds a null entry to the list.
                accounts.add(getString("accounts_login_listener" + i));
            }
            return accounts;
        }
        // Both paths return a new mutable list, so callers may add to it and pass it to
        // saveAccounts.
        return new ArrayList<String>();
    }

    public static boolean tryRemoveAccount(String accountName) {
        List<String> accounts = loadAccounts();
        LogDispatcher.debug("accounts before " + accounts.toString());
        LogDispatcher.debug("accountName " + accountName);
        // Here the logout runs first, so a known module is logged out even when its name is absent
        // from the list, and the method then returns false without saving.
        if (logoutModule(accountName) && accounts.contains(accountName)) {
            accounts.remove(accountName);
            LogDispatcher.debug("removed " + accountName);
            LogDispatcher.debug("accounts after " + accounts.toString());
            saveAccounts(accounts);

            return true;
        }

        return false;
    }

    /**
     * Clears the list of accounts from persistent storage and the session data.
     */
    public static void clearAccounts() {
        // Only keys below the stored size are removed, and the session caches are cleared even
        // when no list was stored.
        int size = getInt("accounts_login_listener_size");
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                String key = "accounts_login_listener" + i;
                removeKey(key);
            }

            removeKey("accounts_login_listener_size");
        }
        clearSessionData();
    }

    private static boolean logoutModule(String module) {

        // Returns true for exactly the three known names; Sports also clears the bonus
        // preferences.
        if (module.equals("Sports")) {
            SportsbookApp.getInstance().getPrimaryNetwork().logout();
            BonusStorage.clearPrefs();
            LogDispatcher.error("Sports Logout ");
            return true;
        }
        if (module.equals("Race")) {
            SportsbookApp.getInstance().getSecondaryNetwork().logout();
            LogDispatcher.error("Race Logout ");
            return true;
        }
        if (module.equals("Fantasy")) {
            SportsbookApp.getInstance().getNetworkManager().logout();
            LogDispatcher.error("Fantasy Logout ");
            return true;
        }

        return false;
    }

    private static void clearSessionData() {
        TransactionCache.clearAllItems();
        BonusStorage.clearPrefs();
        BalanceManager.clearFunds();
    }


    /**
     * Logs out of supported modules.
     */
    public static void logoutAllModules() {
        // All three networks are logged out whatever names the stored list holds.
        SportsbookApp.getInstance().getPrimaryNetwork().logout();
        SportsbookApp.getInstance().getSecondaryNetwork().logout();
        SportsbookApp.getInstance().getNetworkManager().logout();
        clearAccounts();
        clearSessionData();
    }
}
