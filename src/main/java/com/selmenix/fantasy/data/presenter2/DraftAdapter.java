/*
 * Backs a navigation list whose row 0 is the session's account and whose remaining rows are six
 * menu entries fixed at construction, and tells a ChangeListener when the list should be redrawn.
 * register attaches this one instance to the network manager, the session's summary and
 * transaction listener lists and two Realm-backed repositories, then refreshes every entry once;
 * unregister detaches it from the same five sources. Login, data, error and clearSession events
 * call onChanged, while onUpdate calls onRefresh alone and Realm changes refresh all entries and
 * then call onRefresh.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.entity.menu.CompletedContestsItem;
import com.selmenix.fantasy.data.entity.menu.CurrentContestsItem;
import com.selmenix.fantasy.data.entity.menu.MyLineupsItem;
import com.selmenix.fantasy.data.entity.menu.PendingTransactionsItem;
import com.selmenix.fantasy.data.entity.menu.TopUpBalanceItem;
import com.selmenix.fantasy.data.entity.menu.TransactionHistoryItem;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.sportsbook.SportsbookApp;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;

/**
 * A single instance serves as network callback, account listener and Realm listener, so register
 * and unregister add and remove the same object everywhere.
 */
public class DraftAdapter implements CreateUsernameCallback,
        FantasyAccountManager.AccountListener,
        RealmChangeListener<Realm> {

    public final FantasyAccountManager session;
    public final FantasyTeamRepository teamRepository;
    public final AccountFantasyLeagueRepository accountLeagueRepository;
    /**
     * Passed unchanged to LineupCallback holders in bind; nothing in this class sets it.
     */
    public boolean selected;
    /**
     * May be null; both notify helpers check it before calling.
     */
    public ChangeListener listener;
    /**
     * The order added below fixes the row order: the entry at index i is shown at position i + 1.
     */
    private final ArrayList<NavEntry> items;

    public DraftAdapter(final FantasyAccountManager sessionManager) {
        this.session = sessionManager;
        items = new ArrayList<>();
        items.add(new MyLineupsItem());
        items.add(new CurrentContestsItem());
        items.add(new CompletedContestsItem());
        items.add(new PendingTransactionsItem(sessionManager));
        items.add(new TransactionHistoryItem(sessionManager));
        items.add(new TopUpBalanceItem());

        // Both repositories use the shared RealmConfigHolder configuration at construction time,
        // so it must be set before an adapter is created.
        teamRepository = new FantasyTeamRepository(RealmConfigHolder.configuration);
        accountLeagueRepository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);
    }

    public final void register() {
        SportsbookApp.getInstance().getNetworkManager().addListener(this);
        session.addSummaryListener(this);
        // The class-level lock guards the session's shared transaction listener list;
        // initListeners runs first, and the contains check keeps a second register call from
        // adding this twice.
        synchronized (FantasyAccountManager.class) {
            session.initListeners();
            if (!session.transactionListeners.contains(this)) {
                session.transactionListeners.add(this);
            }
        }
        teamRepository.addChangeListener(this);
        accountLeagueRepository.addChangeListener(this);
        // Fills the entries once so the list has content before any Realm change arrives.
        reloadItems();
    }

    public final void unregister() {
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);
        session.removeSummaryListener(this);
        // Same lock as in register, so removal cannot interleave with another adapter's
        // check-and-add.
        synchronized (FantasyAccountManager.class) {
            session.transactionListeners.remove(this);
        }
        teamRepository.removeChangeListener(this);
        accountLeagueRepository.removeChangeListener(this);
    }

    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onChanged();
        }
    }

    private void reloadItems() {
        // The lock is on the class, so reloads from all DraftAdapter instances run one at a time.
        synchronized (DraftAdapter.class) {
            for (final NavEntry item : items) {
                item.refresh();
            }
            notifyRefresh();
        }
    }

    public final void notifyRefresh() {
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    /**
     * Static and touches no adapter directly; it only asks the network manager to log in.
     */
    public static void refreshAll() {
        SportsbookApp.getInstance().getNetworkManager().login();
    }

    public final int getItemCount() {
        // One extra row for the account header: with the six entries this is 7.
        return 1 + items.size();
    }

    public final Object getItem(final int position) {
        if (position == 0) {
            return session.getAccount();
        }

        // Example: position 3 gives offset 2, the third entry; position 7 gives offset 6, which is
        // not below 6, so null is returned.
        final int offset = position - 1;
        if (offset < items.size())
            return this.items.get(offset);

        return null;
    }

    public final void bind(final Callback<?> holder,
                           final int position) {
        // The holder's interface picks the call, tested in the order below, so a holder
        // implementing several interfaces gets only the first match, and one matching none gets no
        // call.
        final Object item = getItem(position);

        if (holder instanceof TextCallback) {
            ((TextCallback) holder).onText(((NavEntry) item).getItem().text);
        } else if (holder instanceof LineupCallback) {
            ((LineupCallback) holder).onLineup((TransactionList) item, selected);
        } else if (holder instanceof EntityCallback) {
            ((EntityCallback) holder).onEntity((NavEntry) item);
        } else if (holder instanceof StringCallback) {
            ((StringCallback) holder).onValue("");
        }
    }

    @Override
    public final void onLoggedIn(String userId, String sessionId) {
        // Login leads to onChanged only when the session's account status is non-empty.
        if (!CoreUtils.isEmpty(session.getAccountStatus())) {
            notifyListener();
        }
    }

    @Override
    public final void onDataReceived(String result, String text) {
        notifyListener();
    }

    @Override
    public final void onError(final String error) {
        notifyListener();
    }

    @Override
    public final void clearSession() {
        notifyListener();
    }

    @Override
    public final void onUpdate(final ErrorResponse error) {
        // The error is ignored; entries are not refreshed here, only onRefresh is sent.
        notifyRefresh();
    }

    @Override
    public final void onChange(Realm realm) {
        // A change reported by either repository re-runs refresh on all six entries.
        reloadItems();
    }

    // --- Interfaces ---

    public interface Callback<T> {
    }

    public interface LineupCallback extends Callback<TransactionList> {

        void onLineup(TransactionList lineup, boolean selected);
    }

    public interface EntityCallback extends Callback<NavEntry> {

        void onEntity(NavEntry account);
    }

    public interface StringCallback extends Callback<String> {

        void onValue(String status);
    }

    public interface TextCallback extends Callback<CharSequence> {

        void onText(CharSequence text);
    }

    public interface ChangeListener {

        void onRefresh();

        void onChanged();
    }
}
