/*
 * Keeps the per-product wallet balances for Sports, Race and Fantasy in the WALLET_DATA shared
 * preferences and refreshes them through BalanceApi. Each product has two stored forms: a raw
 * numeric string used for arithmetic and a dollar-formatted string for display, and every
 * successful fetch writes both. Instance methods poll every logged-in product and notify an
 * optional BalanceListener. The static observe methods wrap one fetch in an RxJava Single that
 * emits the balance or an error. The total is summed from the stored numeric values of the
 * accounts listed by AccountLoginRegistry and is written to two preference files.
 */
package com.selmenix.wallet.auth;

import android.content.SharedPreferences;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.error.ApiErrorException;
import com.selmenix.core.error.NotLoggedInException;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.data.settings.SettingWriter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BalanceManager {
    /**
     * Null when built with the no-argument constructor, so every callback checks it before
     * notifying.
     */
    BalanceListener listener;

    public BalanceManager() {
    }

    public BalanceManager(BalanceListener listener) {
        this.listener = listener;
    }

    private static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, and all keys in this class live in this one file.
        return SportsbookApp.getInstance().getSharedPreferences("WALLET_DATA", 0);
    }

    private static SharedPreferences.Editor getPrefsEditor() {
        return getPrefs().edit();
    }

    private static boolean saveString(String key, String value) {
        // commit() writes synchronously and returns whether the write succeeded, and setFunds and
        // setDoubleBalance pass that result back.
        return getPrefsEditor().putString(key, value).commit();
    }

    private static String readString(String str) {
        // Returns null for an absent key, and the public getters substitute their own defaults.
        return getPrefs().getString(str, null);
    }

    /**
     * Product names are matched exactly and case-sensitively, and any other name returns false
     * without writing.
     */
    public static boolean setFunds(String product, String funds) {
        switch (product) {
            case "Sports":
                return saveString("Sports Funds", funds);
            case "Race":
                return saveString("Race Funds", funds);
            case "Fantasy":
                return saveString("Fantasy Funds", funds);
            default:
                return false;
        }
    }

    private static String loadFunds(String str) {
        switch (str) {
            case "Sports":
                return readString("Sports Funds");
            case "Race":
                return readString("Race Funds");
            case "Fantasy":
                return readString("Fantasy Funds");
            default:
                return null;
        }
    }

    public static String getSportsFunds() {
        String funds = loadFunds("Sports");
        // "$0.0" is shown until a Sports balance has been fetched and stored at least once.
        return funds == null ? "$0.0" : funds;
    }

    public static String getRaceFunds() {
        String funds = loadFunds("Race");
        return funds == null ? "$0.0" : funds;
    }

    public static String getFantasyFunds() {
        String funds = loadFunds("Fantasy");
        return funds == null ? "$0.0" : funds;
    }

    /**
     * Holds Double.toString of the fetched balance, for example "10.5", so the value-getter
     * methods below can parse it back.
     */
    public static boolean setDoubleBalance(String product, String balance) {
        switch (product) {
            case "Sports":
                return saveString("sports_double_balance", balance);
            case "Race":
                return saveString("race_double_balance", balance);
            case "Fantasy":
                return saveString("fantasy_double_balance", balance);
            default:
                return false;
        }
    }

    /**
     * An unknown product yields "0", while a known product with nothing stored yields null, which
     * the getters turn into 0.0.
     */
    private static String getDoubleBalance(String str) {
        switch (str) {
            case "Sports":
                return readString("sports_double_balance");
            case "Race":
                return readString("race_double_balance");
            case "Fantasy":
                return readString("fantasy_double_balance");
            default:
                return "0";
        }
    }

    /**
     * Synchronized on this manager, and each request only hands a callback to BalanceApi, so the
     * finally block computes the total from whatever balances are stored at that moment.
     */
    public final synchronized void refreshBalances() {
        try {
            requestSportsBalance();
            requestRaceBalance();
            requestFantasyBalance();
        } catch (Exception e) {
            LogDispatcher.warn(e.toString(), e);
        } finally {
            // The stored total is refreshed whatever the outcome of the requests
            if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() || SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() || SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                // Recomputed if any one of the three networks is logged in, otherwise the stored
                // total is reset to "$0" and the listener is not notified.
                updateTotalBalance();
            } else {
                saveString("total_balance", "$0");
            }
        }
    }

    /**
     * Skips silently when logged out, unlike emitSportsBalance, and failure text is only logged
     * and never reaches the listener.
     */
    private synchronized void requestSportsBalance() {
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            return;
        }
        LogDispatcher.warn("Polling Sports balance Now");
        BalanceApi.fetchSportsBalance(new SettingWriter() {
            @Override
            public final void writeNumber(Double d) {
                // The raw value is stored before the formatted one, and the listener is told only
                // after both are saved.
                BalanceManager.setDoubleBalance("Sports", d.toString());
                BalanceManager.setFunds("Sports", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                if (BalanceManager.this.listener != null) {
                    BalanceManager.this.listener.onSportsBalanceUpdated();
                }
            }

            @Override
            public final void writeText(String str) {
                LogDispatcher.error(str);
            }
        });
    }

    /**
     * Single.create defers the work, so each subscription issues a fresh request and nothing is
     * sent until someone subscribes.
     */
    public static Single<Double> observeSportsBalance() {
        return Single.create((SingleOnSubscribe<Double>) emitter -> emitSportsBalance(emitter));
    }

    /**
     * A logged-out state becomes NotLoggedInException, and any writeText becomes an
     * ApiErrorException wrapping that text.
     */
    private static void emitSportsBalance(SingleEmitter<Double> emitter) throws Exception {
        if (!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            emitter.onError(new NotLoggedInException("Sports"));
        } else {
            LogDispatcher.warn("Polling Sports balance Now");
            BalanceApi.fetchSportsBalance(new SettingWriter() {
                @Override
                public final void writeNumber(Double d) {
                    BalanceManager.setDoubleBalance("Sports", d.toString());
                    BalanceManager.setFunds("Sports", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                    // Both stored forms are saved before emitting, so a subscriber that reads the
                    // stored values sees the new balance.
                    emitter.onSuccess(d);
                }

                @Override
                public final void writeText(String str) {
                    emitter.onError(new ApiErrorException(new ErrorResponse(str)));
                }
            });
        }
    }

    /**
     * Follows the same pattern as requestSportsBalance, but uses the secondary network and
     * notifies onRaceBalanceUpdated.
     */
    private synchronized void requestRaceBalance() {
        if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            return;
        }
        BalanceApi.fetchRaceBalance(new SettingWriter() {
            @Override
            public final void writeNumber(Double d) {
                BalanceManager.setDoubleBalance("Race", d.toString());
                BalanceManager.setFunds("Race", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                if (BalanceManager.this.listener != null) {
                    BalanceManager.this.listener.onRaceBalanceUpdated();
                }
            }

            @Override
            public final void writeText(String str) {
                LogDispatcher.error(str);
            }
        });
    }

    public static Single<Double> observeRaceBalance() {
        return Single.create((SingleOnSubscribe<Double>) emitter -> emitRaceBalance(emitter));
    }

    /**
     * Follows the same pattern as emitSportsBalance, but uses the secondary network and
     * fetchRaceBalance.
     */
    private static void emitRaceBalance(SingleEmitter<Double> emitter) throws Exception {
        if (!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            emitter.onError(new NotLoggedInException("Race"));
        } else {
            LogDispatcher.warn("Polling Racing balance Now");
            BalanceApi.fetchRaceBalance(new SettingWriter() {
                @Override
                public final void writeNumber(Double d) {
                    BalanceManager.setDoubleBalance("Race", d.toString());
                    BalanceManager.setFunds("Race", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                    emitter.onSuccess(d);
                }

                @Override
                public final void writeText(String str) {
                    emitter.onError(new ApiErrorException(new ErrorResponse(str)));
                }
            });
        }
    }

    /**
     * Gated on the NetworkManager login, and notifies onFantasyBalanceUpdated on success.
     */
    private synchronized void requestFantasyBalance() {
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            return;
        }
        BalanceApi.fetchFantasyBalance(new SettingWriter() {
            @Override
            public final void writeNumber(Double d) {
                BalanceManager.setDoubleBalance("Fantasy", d.toString());
                BalanceManager.setFunds("Fantasy", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                if (BalanceManager.this.listener != null) {
                    BalanceManager.this.listener.onFantasyBalanceUpdated();
                }
            }

            @Override
            public final void writeText(String str) {
                LogDispatcher.error(str);
            }
        });
    }

    public static Single<Double> observeFantasyBalance() {
        return Single.create((SingleOnSubscribe<Double>) emitter -> emitFantasyBalance(emitter));
    }

    /**
     * Follows the same pattern as emitSportsBalance for the fantasy network.
     */
    private static void emitFantasyBalance(SingleEmitter<Double> emitter) throws Exception {
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            emitter.onError(new NotLoggedInException("Fantasy"));
        } else {
            LogDispatcher.warn("Polling Fantasy balance Now");
            BalanceApi.fetchFantasyBalance(new SettingWriter() {
                @Override
                public final void writeNumber(Double d) {
                    BalanceManager.setDoubleBalance("Fantasy", d.toString());
                    BalanceManager.setFunds("Fantasy", CoreUtils.formatDollarsWithCents(d.doubleValue()));
                    emitter.onSuccess(d);
                }

                @Override
                public final void writeText(String str) {
                    emitter.onError(new ApiErrorException(new ErrorResponse(str)));
                }
            });
        }
    }

    /**
     * Only products present in the registry list are summed. For example, if Sports and Race are
     * listed with stored values 10.5 and 2.25, the total is 12.75, and Fantasy is ignored even if
     * a value is stored for it.
     */
    private static String computeTotalBalance() {
        List<String> listLoadAccounts = AccountLoginRegistry.loadAccounts();
        ArrayList arrayList = new ArrayList();
        // An empty registry list leaves the list empty, and the total is 0.0.
        if (listLoadAccounts.size() > 0) {
            if (listLoadAccounts.contains("Sports")) {
                arrayList.add(Double.valueOf(getSportsBalanceValue()));
            }
            if (listLoadAccounts.contains("Race")) {
                arrayList.add(Double.valueOf(getRaceBalanceValue()));
            }
            if (listLoadAccounts.contains("Fantasy")) {
                arrayList.add(Double.valueOf(getFantasyBalanceValue()));
            }
        }
        LogDispatcher.error("Double balance: ".concat(String.valueOf(arrayList.toString())));
        Iterator it = arrayList.iterator();
        double dDoubleValue = 0.0d;
        while (it.hasNext()) {
            dDoubleValue += ((Double) it.next()).doubleValue();
        }
        // the close-account screen reads the total as a plain number from the settings preferences
        SettingsScreenItems.getPreferences().edit().putString("total_balance", String.valueOf(dDoubleValue)).apply();
        // The formatted string is what updateTotalBalance stores under total_balance in
        // WALLET_DATA.
        return CoreUtils.formatDollarsWithCents(dDoubleValue);
    }

    private void updateTotalBalance() {
        // The total is saved before the listener is notified, so onTotalBalanceUpdated can read
        // the new stored value.
        saveString("total_balance", computeTotalBalance());
        BalanceListener balanceListener = this.listener;
        if (balanceListener != null) {
            balanceListener.onTotalBalanceUpdated();
        }
    }

    public static double getSportsBalanceValue() {
        String doubleBalance = getDoubleBalance("Sports");
        // A stored value that is not a valid number makes parseDouble throw NumberFormatException
        // to the caller.
        return doubleBalance == null ? 0.0d : Double.parseDouble(doubleBalance);
    }

    public static double getRaceBalanceValue() {
        String doubleBalance = getDoubleBalance("Race");
        return doubleBalance == null ? 0.0d : Double.parseDouble(doubleBalance);
    }

    public static double getFantasyBalanceValue() {
        String doubleBalance = getDoubleBalance("Fantasy");
        return doubleBalance == null ? 0.0d : Double.parseDouble(doubleBalance);
    }

    public static void clearFunds() {
        // Because clear() is on the same editor, the commit removes every WALLET_DATA key, raw
        // balances included, not just the four that are named.
        getPrefsEditor().remove("Sports Funds").remove("Race Funds").remove("Fantasy Funds").remove("total_balance").clear().commit();
    }

    /**
     * Each balance callback fires after both stored forms are saved, and onTotalBalanceUpdated
     * fires after the total is saved.
     */
    public interface BalanceListener {
        void onFantasyBalanceUpdated();

        void onRaceBalanceUpdated();

        void onSportsBalanceUpdated();

        void onTotalBalanceUpdated();
    }
}
