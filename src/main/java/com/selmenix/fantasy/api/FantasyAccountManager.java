/*
 * Keeps the cached fantasy account, a TransactionList read from the repository, and refreshes its
 * summary and transaction history from the server for registered listeners. The account is loaded
 * lazily, only on the main thread, and is dropped and reloaded on each repository change callback.
 * After each fetch, setAccount writes it back and stores its balance in preferences. fetchSummary
 * and fetchTransactions each allow one request at a time through pending flags, which are set
 * under a lock on the class and cleared when listeners are notified.
 */
package com.selmenix.fantasy.api;

import org.json.JSONObject;
import android.os.Looper;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.AccountSummary;
import com.selmenix.fantasy.data.entity.FantasyTransaction;
import com.selmenix.fantasy.data.entity.FantasyTransactions;
import com.selmenix.fantasy.data.entity.SettlementStatus;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.mapper.SettingsByIdQuery;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FantasyAccountManager implements RealmChangeListener<Realm> {
    private final Repository<TransactionList> accountRepository;
    /**
     * Created lazily by initListeners, which every method that touches the lists calls first.
     */
    private ArrayList<AccountListener> summaryListeners;
    public ArrayList<AccountListener> transactionListeners;
    public TransactionList account;
    /**
     * Set when a fetch starts and cleared only in the matching notify method; while set, a second
     * fetch returns at once.
     */
    public boolean summaryPending;
    public boolean transactionsPending;

    public FantasyAccountManager(Repository<TransactionList> accountRepository) {
        this.accountRepository = accountRepository;
        // Registers this manager with the repository; the callback onChange below drops and reloads the
        // cached account.
        this.accountRepository.addChangeListener(this);
    }

    public final void initListeners() {
        if (this.summaryListeners == null) {
            this.summaryListeners = new ArrayList<>();
        }
        if (this.transactionListeners == null) {
            this.transactionListeners = new ArrayList<>();
        }
    }

    /**
     * Returns null when no stored account matches, or when called off the main thread with nothing
     * cached.
     */
    public final TransactionList getAccount() {
        this.loadAccount();
        return this.account;
    }

    public final void addSummaryListener(AccountListener listener) {
        // This locks the class object, which all instances share, while the synchronized methods
        // lock the instance; the two locks do not exclude each other.
        synchronized (FantasyAccountManager.class) {
            this.initListeners();
            // A listener that is already registered is not added twice.
            if (!this.summaryListeners.contains(listener)) {
                this.summaryListeners.add(listener);
            }
        }
    }

    public final void removeSummaryListener(AccountListener listener) {
        synchronized (FantasyAccountManager.class) {
            this.initListeners();
            this.summaryListeners.remove(listener);
        }
    }

    /**
     * Each fetch returns without a request if it is already pending or if no account is cached.
     */
    public final void refreshAll() {
        this.fetchSummary();
        this.fetchTransactions();
    }

    /**
     * Only the flag check and set happen under the lock. The old summary is reset before the
     * request, and the reply goes to onSummaryResponse.
     */
    public final void fetchSummary() {
        synchronized (FantasyAccountManager.class) {
            if (this.summaryPending || this.account == null) {
                return;
            }

            this.summaryPending = true;
        }

        if (this.account.summary != null) {
            this.account.summary.reset();
        }

        RequestBuilder builder = AccountApi.getAccount(this.account.id);
        builder.callback = this::onSummaryResponse;
        builder.build().getAsync();
    }

    /**
     * An error is passed straight to the listeners. Otherwise the data is a JSONObject, since
     * getAccount's processor returns it unmapped. A missing Detail member becomes an ErrorResponse
     * built from the Message text. A present one replaces the summary, if the account is still
     * cached, and the listeners get null.
     */
    private void onSummaryResponse(String url, int statusCode, Object data) {
        if (data instanceof ErrorResponse) {
            this.notifySummaryListeners((ErrorResponse) data);
        } else {
            JSONObject json = (JSONObject) data;
            JSONObject detailObject = json.optJSONObject("Detail");
            if (detailObject == null) {
                LogDispatcher.error("The summary details object is NULL!!!");
                this.notifySummaryListeners(new ErrorResponse(url, statusCode, json.optString("Message")));
            } else {
                if (this.account != null) {
                    this.account.summary = AccountSummary.fromJson(detailObject);
                }

                this.notifySummaryListeners((ErrorResponse) null);
            }
        }
    }

    /**
     * Both lists are cleared before page 0, so a new run does not append to the previous results.
     */
    private void fetchTransactions() {
        synchronized (FantasyAccountManager.class) {
            if (this.transactionsPending || this.account == null) {
                return;
            }

            this.transactionsPending = true;
        }

        this.account.deposits.clear();
        this.account.withdrawals.clear();
        this.fetchTransactionsPage(0);
    }

    /**
     * The offset is captured in the callback, so each response knows which page it answers and can
     * request the next one.
     */
    private void fetchTransactionsPage(final int offset) {
        RequestBuilder builder = AccountApi.getTransactions(this.getAccountId(), offset);
        builder.callback = (url, statusCode, data) -> onTransactionsResponse(offset, url, statusCode, data);
        builder.build().getAsync();
    }

    /**
     * An empty page ends the run: the lists are sorted and the listeners told. With 250 records,
     * pages at offsets 0, 100 and 200 hold 100, 100 and 50, and the request at 300 comes back
     * empty. An error at any page stops the run, and the lists keep the earlier pages.
     */
    private void onTransactionsResponse(final int offset, String url, int statusCode, final Object data) {
        if (data instanceof ErrorResponse) {
            this.notifyTransactionListeners((ErrorResponse) data);
        } else if (this.account != null) {
            FantasyTransactions result = (FantasyTransactions) data;
            if (result.transactions.isEmpty()) {
                this.account.sortTransactions(this.account.deposits);
                this.account.sortTransactions(this.account.withdrawals);
                this.notifyTransactionListeners((ErrorResponse) null);
            } else {
                for (FantasyTransaction transaction : result.transactions) {
                    // Transactions whose league is settled as HISTORY go to withdrawals; all
                    // others go to deposits.
                    if (transaction.leagueStatus.getSettlementStatus() == SettlementStatus.HISTORY) {
                        this.account.withdrawals.add(transaction);
                    } else {
                        this.account.deposits.add(transaction);
                    }
                }

                // Request the next page; the page size matches the request limit.
                this.fetchTransactionsPage(offset + 100);
            }
        } else {
            // The account was dropped during the run, so the listeners are told without data.
            this.notifyTransactionListeners((ErrorResponse) null);
        }
    }

    private void notifySummaryListeners(ErrorResponse error) {
        synchronized (FantasyAccountManager.class) {
            this.initListeners();

            // Iterates over a copy, so a listener may remove itself inside onUpdate.
            for (AccountListener listener : new ArrayList<>(this.summaryListeners)) {
                listener.onUpdate(error);
            }

            // After the flag is cleared, setAccount writes the fetched data back to the repository
            // and refreshes the stored balance.
            this.summaryPending = false;
            if (this.account != null) {
                this.setAccount(this.account);
            }
        }
    }

    private void notifyTransactionListeners(ErrorResponse error) {
        if (this.account != null) {
            LogDispatcher.error("Pending size: " + this.account.deposits.size());
            LogDispatcher.error("History size: " + this.account.withdrawals.size());
        }

        synchronized (FantasyAccountManager.class) {
            this.initListeners();

            for (AccountListener listener : this.transactionListeners) {
                listener.onUpdate(error);
            }

            this.transactionsPending = false;
            if (this.account != null) {
                this.setAccount(this.account);
            }
        }
    }

    /**
     * A reload off the main thread leaves the account null until a later call on the main thread.
     */
    private synchronized void resetAccount() {
        this.account = null;
        this.loadAccount();
    }

    /**
     * Resets the summary and tells the listeners without starting a request.
     */
    public final void reloadSummary() {
        if (this.account != null && this.account.summary != null) {
            this.account.summary.reset();
        }
        this.notifySummaryListeners((ErrorResponse) null);

    }

    public final void clearTransactions() {
        if (this.account != null) {
            this.account.deposits.clear();
            this.account.withdrawals.clear();
        }

        this.notifyTransactionListeners((ErrorResponse) null);
    }

    /**
     * Reads only when nothing is cached and only on the main thread. It takes the first matching
     * record; an empty result leaves the account null.
     */
    public final synchronized void loadAccount() {
        if (this.account == null && Looper.getMainLooper() == Looper.myLooper()) {
            List<TransactionList> accounts = this.accountRepository.findAll(new SettingsByIdQuery());
            if (accounts.size() != 0) {
                this.account = accounts.get(0);
            }
        }
    }

    /**
     * Null clears the repository; anything else is added to it. The summary balance wins over the
     * account's own balance, and a null account gives NaN, which skips the preference writes.
     */
    public final synchronized void setAccount(TransactionList account) {
        if (account == null) {
            this.accountRepository.clear();
        } else {
            this.accountRepository.add(account);
        }
        this.account = account;
        double balance;
        if (account == null) {
            balance = Double.NaN;
        } else if (this.account.summary == null) {
            balance = this.account.balance;
        } else {
            balance = this.account.summary.balance;
        }

        if (!Double.isNaN(balance)) {
            SettingsScreenItems.getPreferences().edit().putString("fantasy_double_balance", String.valueOf(balance)).apply();
            // The balance is scaled to two places with CoreUtils.ROUNDING_MODE; a balance of 5.0
            // is stored as "5.0" and "$5.00".
            BigDecimal wallet = (new BigDecimal(balance)).setScale(2, CoreUtils.ROUNDING_MODE);
            SettingsScreenItems.getPreferences().edit().putString("Fantasy Funds", String.format("$%1$s", wallet.toString())).apply();
        }
    }

    /**
     * Removes the matching records and the "Fantasy" entry from the login registry; the cached
     * field itself is left as it is.
     */
    public final void deleteAccount() {
        this.accountRepository.removeWhere(new SettingsByIdQuery());
        AccountLoginRegistry.tryRemoveAccount("Fantasy");
    }

    /**
     * The session id is the cached account's currency field, and the auth token below is its
     * status field; both are empty strings without an account.
     */
    public final String getSessionId() {
        this.loadAccount();
        return this.account == null ? "" : this.account.currency;
    }

    public final String getAuthToken() {
        this.loadAccount();
        return this.account == null ? "" : this.account.status;
    }

    public final String getAccountId() {
        this.loadAccount();
        return this.account == null ? "" : this.account.id;
    }

    /**
     * The account status is the cached account's label field.
     */
    public final String getAccountStatus() {
        this.loadAccount();
        return this.account == null ? "" : this.account.label;
    }

    /**
     * The account id, which the login stores as the user's id.
     */
    public final String getUserId() {
        return this.getAccountId();
    }

    /**
     * The session token of the login, sent back as the sessionID.
     */
    public final String getToken() {
        return this.getSessionId();
    }

    /**
     * The username, empty until one is set for the account.
     */
    public final String getUsername() {
        return this.getAccountStatus();
    }

    /**
     * Stores the given account and fetches its summary; the summary listeners are told when that
     * fetch ends.
     */
    public final void notifySummaryListeners(TransactionList account) {
        this.setAccount(account);
        this.fetchSummary();
    }

    /**
     * Any change callback drops the cache and reloads it, subject to the main-thread rule in
     * loadAccount.
     */
    @Override
    public final void onChange(Realm realm) {
        this.resetAccount();
    }

    /**
     * onUpdate receives null on success, or the ErrorResponse that ended the fetch.
     */
    public interface AccountListener {
        void onUpdate(ErrorResponse error);
    }

}
