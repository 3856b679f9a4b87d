/*
 * Stateless static helpers that store, clear and query the saved Sports, Race and Fantasy product
 * logins, and drive logout navigation. saveAccountData protects each id and password with
 * encryptAccountValue on API 23 and above, or with StringScrambler below it. It writes them
 * through WalletPreferences and marks the product with a saved_* flag in SsoPreferences, which
 * clearSavedAccounts reads to undo the save. Login state comes from the app's three network
 * objects and from AccountLoginRegistry. Both openHomeIfNoAccounts and the logout dialog send the
 * user to the start screen once no account remains.
 */
package com.selmenix.wallet.accounts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.fingerprint.KeystoreCipher;
import com.selmenix.wallet.data.fingerprint.StringScrambler;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.DashboardActivity;
import com.selmenix.wallet.ui.activities.LogoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This class includes the utilities for the accounts.
 */
public final class AccountUtils {

    /**
     * Encrypt account value.
     *
     * @param value Value of the account entity that is going to be encrypted
     * @param alias Alias for the encryption/decryption
     * @param key   Key that will be used to identify the encrypted value
     * @return the encrypted value, or null if it failed
     */
    public static String encryptAccountValue(String value, String alias, String key) {
        // A new KeystoreCipher is built on every call from the application instance, the alias and
        // the key name. Any exception from building it or encrypting is caught and printed, so
        // callers see only a null result and must handle that case.
        String encryptedValue = null;
        try {
            KeystoreCipher cleaner = new KeystoreCipher(SportsbookApp.getInstance(), alias, key);
            encryptedValue = cleaner.encrypt(value);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return encryptedValue;
    }

    /**
     * Decrypt account value.
     *
     * @param value Value of the account entity that is going to be decrypted
     * @param alias Alias for the encryption/decryption
     * @param key   Key that will be used to identify the decrypted value
     * @return the decrypted value, or null if it failed
     */
    public static String decryptAccountValue(String value, String alias, String key) {
        // Works like encryptAccountValue: the same alias and key name used to encrypt must be
        // passed here, and any failure is printed and turned into a null return.
        String decryptedValue = null;
        try {
            KeystoreCipher cleaner = new KeystoreCipher(SportsbookApp.getInstance(), alias, key);
            decryptedValue = cleaner.decrypt(value);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return decryptedValue;
    }

    /**
     * Store a saved account.
     *
     * @param accountType the product type of the account.
     * @param accountId   the id of the account being saved.
     * @param password    the password of the account being saved.
     * @return a boolean indicating if the account was properly saved.
     */
    public static boolean saveAccountData(String accountType, String accountId, String password) {
        // The account type is matched exactly and case-sensitively against Sports, Race and
        // Fantasy, and a null type throws on equals. Each branch follows the same steps, and a
        // product that already holds keys is never overwritten.
        LogDispatcher.verbose("Saved data => AccountType: " + accountType + "; Username: " + accountId);
        boolean result;

        // SAVE THE PRODUCT TO WalletPreferences
        if (accountType.equals("Sports")) {
            // Returning false here leaves the earlier saved id and password as they were;
            // clearSavedAccounts has to run first before new values can be stored.
            if (WalletPreferences.hasSportsKeys()) {
                return false;
            } else {
                // A null or empty id is skipped rather than stored, so only the password may end
                // up saved.
                if (!TextUtils.isEmpty(accountId)) {
                    // check for marshmallow
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // API 23 and above goes through the keystore cipher, with the product name
                        // as alias and a separate key name for the id and for the password.
                        String encodedString = encryptAccountValue(accountId, "Sports", "sports_key");
                        WalletPreferences.setSportsKey(encodedString);
                    } else {
                        // Devices below API 23 store the StringScrambler encoding instead, so a
                        // value read back must be decoded by the method that matches the same
                        // version test.
                        String encodedString = StringScrambler.encode(accountId);
                        WalletPreferences.setSportsKey(encodedString);
                    }
                }
                // The password follows the same rules as the id: it is skipped when null or empty,
                // and otherwise encrypted or scrambled under its own key name.
                if (!TextUtils.isEmpty(password)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String encodedString = encryptAccountValue(password, "Sports", "sports_encrypted_key");
                        WalletPreferences.setSportsEncryptedKey(encodedString);
                    } else {
                        String encodedString = StringScrambler.encode(password);
                        WalletPreferences.setSportsEncryptedKey(encodedString);
                    }
                }
                // The saved flag is set even when both id and password were empty and nothing was
                // written, and clearSavedAccounts uses this flag to decide what to clear.
                SsoPreferences.setFlag("saved_sports", true);
                result = true;
            }
        } else if (accountType.equals("Race")) {
            // Race repeats the Sports steps with the race key names and the saved_race flag.
            if (WalletPreferences.hasRaceKeys()) {
                return false;
            } else {
                if (!TextUtils.isEmpty(accountId)) {
                    // check for marshmallow
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String encodedString = encryptAccountValue(accountId, "Race", "race_key");
                        WalletPreferences.setRaceKey(encodedString);
                    } else {
                        String encodedString = StringScrambler.encode(accountId);
                        WalletPreferences.setRaceKey(encodedString);
                    }
                }
                if (!TextUtils.isEmpty(password)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String encodedString = encryptAccountValue(password, "Race", "race_encrypted_key");
                        WalletPreferences.setRaceEncryptedKey(encodedString);
                    } else {
                        String encodedString = StringScrambler.encode(password);
                        WalletPreferences.setRaceEncryptedKey(encodedString);
                    }
                }
                SsoPreferences.setFlag("saved_race", true);
                result = true;
            }
        } else if (accountType.equals("Fantasy")) {
            // Fantasy repeats the same steps with the fantasy key names and the saved_fantasy
            // flag.
            if (WalletPreferences.hasFantasyKeys()) {
                return false;
            } else {
                if (!TextUtils.isEmpty(accountId)) {
                    // check for marshmallow
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String encodedString = encryptAccountValue(accountId, "Fantasy", "fantasy_key");
                        WalletPreferences.setFantasyKey(encodedString);
                    } else {
                        String encodedString = StringScrambler.encode(accountId);
                        WalletPreferences.setFantasyKey(encodedString);
                    }
                }
                if (!TextUtils.isEmpty(password)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String encodedString = encryptAccountValue(password, "Fantasy", "fantasy_encrypted_key");
                        WalletPreferences.setFantasyEncryptedKey(encodedString);
                    } else {
                        String encodedString = StringScrambler.encode(password);
                        WalletPreferences.setFantasyEncryptedKey(encodedString);
                    }
                }
                SsoPreferences.setFlag("saved_fantasy", true);
                result = true;
            }
        } else {
            // Any other type, for example "sports" in lower case, saves nothing and reports false.
            result = false;
        }
        return result;
    }

    /**
     * Remove saved accounts
     */
    public static void clearSavedAccounts() {
        // The saved_* flags record which products saveAccountData stored, and a product whose flag
        // is false is left untouched even if keys exist for it.
        boolean savedSports = SsoPreferences.getFlag("saved_sports");
        boolean savedRace = SsoPreferences.getFlag("saved_race");
        boolean savedFantasy = SsoPreferences.getFlag("saved_fantasy");

        if (savedSports || savedRace || savedFantasy) {
            if (savedSports) {
                // The keys are cleared and the flag is reset together, and only when the flag is
                // set and keys are present; a flag that is set with no keys stays true.
                if (WalletPreferences.hasSportsKeys()) {
                    WalletPreferences.clearSportsKeys();
                    SsoPreferences.setFlag("saved_sports", false);
                }
            }
            if (savedRace) {
                if (WalletPreferences.hasRaceKeys()) {
                    WalletPreferences.clearRaceKeys();
                    SsoPreferences.setFlag("saved_race", false);
                }
            }
            if (savedFantasy) {
                if (WalletPreferences.hasFantasyKeys()) {
                    WalletPreferences.clearFantasyKeys();
                    SsoPreferences.setFlag("saved_fantasy", false);
                }
            }
        }
    }

    /**
     * Returns if a given account is active.
     *
     * @param accountType the product type of the account to check.
     * @return a boolean indicating if the given account is active.
     */
    public static boolean isAccountActive(String accountType) {
        // Matching is by substring in the order Sports, Race, Fantasy, so "Race Sports" reports
        // the primary network's state. Race uses the secondary network and Fantasy uses the
        // network manager. A type that contains none of the names is reported inactive, and a null
        // type throws.
        if ((accountType.contains("Sports")) || (accountType.contains("Sports")) || (accountType.contains("Sports"))) {
            return SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn();
        } else if ((accountType.contains("Race")) || (accountType.contains("Race")) || (accountType.contains("Race"))) {
            return SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn();
        } else if ((accountType.contains("Fantasy")) || (accountType.contains("Fantasy")) || (accountType.contains("Fantasy"))) {
            return SportsbookApp.getInstance().getNetworkManager().isLoggedIn();
        }
        return false;
    }

    /**
     * Returns if the account is set as primary.
     *
     * @param accountType the product type of the account to check.
     * @return a boolean indicating if the account is set as primary.
     */
    public static boolean isPrimaryAccount(String accountType) {
        // Returns true only when the stored primary value and the argument are the same one of the
        // three product names. Stored "Race" with argument "Race" gives true, while any other
        // value shared by both gives false. A missing preference means there is no primary
        // account.
        String primaryAccount = WalletPreferences.getString("ewallet_primary_account");
        if (primaryAccount == null) return false;
        if (primaryAccount.equals("Sports") && accountType.equals("Sports")) return true;
        if (primaryAccount.equals("Race") && accountType.equals("Race")) return true;
        return primaryAccount.equals("Fantasy") && accountType.equals("Fantasy");
    }

    /**
     * Returns a boolean indicating if there's a primary account set.
     *
     * @return a boolean indicating if there's a primary account set.
     */
    public static boolean hasPrimaryAccount() {
        // A null or an empty preference value both count as no primary account.
        return !TextUtils.isEmpty(WalletPreferences.getString("ewallet_primary_account"));
    }

    /**
     * Returns the account product types of the enabled modules.
     *
     * @return a list of Strings with the account product types of the enabled modules.
     */
    public static List<String> getAvailableAccountTypes() {
        // A new list is built on each call in the fixed order Sports, Race, Fantasy, and it may be
        // empty. Sports is listed when either the sports or the exchange module is enabled.
        List<String> availableAccountTypes = new ArrayList<>();
        if (ContentManager.isSportsModuleEnabled() || ContentManager.isExchangeModuleEnabled()) {
            availableAccountTypes.add("Sports");
        }
        if (ContentManager.isRaceModuleEnabled()) {
            availableAccountTypes.add("Race");
        }
        if (ContentManager.isFantasyModuleEnabled()) {
            availableAccountTypes.add("Fantasy");
        }
        return availableAccountTypes;
    }

    /**
     * Clears the accounts and opens the start screen if there are no logged in accounts.
     *
     * @param activity the {@link Activity} that requests this method.
     */
    public static void openHomeIfNoAccounts(Activity activity) {
        // Acts only when none of the three networks is logged in. The login registry is cleared
        // before the start screen opens, flagged as coming from the wallet home page, and the
        // calling activity is not finished here.
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() && !SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() && !SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            AccountLoginRegistry.clearAccounts();
            Intent intent = SportsbookApp.createStartIntent(activity);
            intent.putExtra("coming_from_ewallet_home_page", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    /**
     * Returns the funds label according to the given product type.
     *
     * @param accountType the product type of the account.
     * @return a String with the corresponding funds label.
     */
    public static String getFundsLabel(String accountType) {
        // The Play+ label is built first from the stored total balance, and with no stored value
        // string concatenation yields "Play+ Account - null". For a balance of "25.00", the type
        // "Play+ Account - 25.00" maps to Play+ Funds.
        String playPlusTotalBalanceValue = "Play+ Account - " + SettingsScreenItems.getPreferences().getString("play_plus_total_balance", null);
        // Product names are checked first by substring, so a type that contains Sports wins over
        // any Play+ match.
        if (accountType.contains("Sports")) {
            return "Sports Funds";
        }
        if (accountType.contains("Race")) {
            return "Race Funds";
        }
        if (accountType.contains("Fantasy")) {
            return "Fantasy Funds";
        }
        if (accountType.contains(playPlusTotalBalanceValue)) {
            return "Play+ Funds";
        }
        // No match, including a Play+ type that carries a different balance, returns null.
        return null;
    }

    /**
     * Shows a confirmation dialog for logging out.
     *
     * @param activity the {@link Activity} that requests this method.
     * @param option   the account to remove, "All Accounts" or "all_SSO_accounts".
     * @param title    The title of the alert dialog.
     * @param message  The message of the alert dialog.
     */
    public static void showLogoutConfirmation(Activity activity, String option, String title, String message) {
        // The dialog only asks the question. All logout work runs in the positive button handler,
        // after the dialog is cancelled and the logout event is logged.
        MessageDialog alertDialog = new MessageDialog(activity);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        // The option picks one of three paths: log out every module, remove every configured SSO
        // product, or remove the single named account.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, SportsbookApp.getInstance().getResources().getString(R.string.yes), view -> {
            alertDialog.cancel();
            FirebaseTracker.logEvent("account_logout");

            // After all modules are logged out, navigation happens only if the registry reports no
            // accounts left; otherwise the current screen stays.
            if (option.equals("All Accounts")) {
                AccountLoginRegistry.logoutAllModules();

                if (AccountLoginRegistry.loadAccounts().isEmpty()) {
                    if (activity instanceof LogoutActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() > 0) {
                            activity.finish();
                        } else {
                            SsoPreferences.setFlag("gambling_message", false);

                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                    // On the dashboard the start screen opens only when no account remains, and
                    // the gambling_message flag is reset before it opens.
                    if (activity instanceof DashboardActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() <= 0) {
                            SsoPreferences.setFlag("gambling_message", false);
                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                }
            } else if (option.equals("all_SSO_accounts")) {
                // With no stored wallet key nothing is removed, and the dialog simply closes.
                if (WalletPreferences.hasAnyKey()) {
                    List<String> prods = WalletPreferences.getConfiguredProducts();

                    // Each configured product name is passed to the registry for removal, one at a
                    // time.
                    for (String line : prods) {
                        AccountLoginRegistry.tryRemoveAccount(line);
                    }
                    // On the logout screen, any remaining accounts mean the screen just finishes.
                    // An empty registry instead resets gambling_message and opens the start
                    // screen.
                    if (activity instanceof LogoutActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() > 0) {
                            activity.finish();
                        } else {
                            SsoPreferences.setFlag("gambling_message", false);
                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                    // The dashboard stays open while any account remains.
                    if (activity instanceof DashboardActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() <= 0) {
                            SsoPreferences.setFlag("gambling_message", false);
                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                }
            } else {
                // Any other option is treated as one account name, and its removal is checked by
                // looking it up in the reloaded registry, which is also logged.
                AccountLoginRegistry.tryRemoveAccount(option);
                LogDispatcher.error("ModulesLoginListener.getAccounts().contains(account) " + AccountLoginRegistry.loadAccounts().contains(option));
                LogDispatcher.error("ModulesLoginListener.getAccounts() " + AccountLoginRegistry.loadAccounts());

                // If the name is still listed, the removal did not take effect and nothing else
                // happens; otherwise the same screen rules as above apply.
                if (!AccountLoginRegistry.loadAccounts().contains(option)) {
                    if (activity instanceof LogoutActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() > 0) {
                            activity.finish();
                        } else {
                            SsoPreferences.setFlag("gambling_message", false);
                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                    if (activity instanceof DashboardActivity) {
                        if (AccountLoginRegistry.loadAccounts().size() <= 0) {
                            SsoPreferences.setFlag("gambling_message", false);
                            Intent intent = SportsbookApp.createStartIntent(activity);
                            intent.putExtra("coming_from_ewallet_home_page", true);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
                        }
                    }
                }
            }
        });

        // No only closes the dialog, with nothing logged or removed.
        alertDialog.setNegativeButton(SportsbookApp.getInstance().getResources().getString(R.string.no), view -> alertDialog.cancel());
        alertDialog.show();
    }
}
