/*
 * Exposes the session account's deposits and withdrawals as two indexed lists and relays Realm
 * change notifications to the registered observers. The data is read fresh from the session on
 * every call rather than copied, and the loading flags come straight from the session's pending
 * state.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.data.repository.Repository;

import io.realm.RealmChangeListener;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RealmLineupSource implements ListDataView, RealmChangeListener<io.realm.Realm> {
	private final Repository<TransactionList> entries;
	private final FantasyAccountManager session;
	/**
	 * Copy-on-write lets onChange iterate safely even if a listener registers or
	 * unregisters during a callback.
	 */
	private final CopyOnWriteArrayList<ListDataView.ListDataListener> observers;

	public RealmLineupSource(Repository<TransactionList> entries, FantasyAccountManager session) {
		this.entries = entries;
		this.session = session;
		this.observers = new CopyOnWriteArrayList<>();
	}

	@Override
	public final void clear() {
		// Attaches this source to the repository, so onChange starts receiving Realm updates;
		// refresh detaches it again.
		this.entries.addChangeListener(this);
	}

	@Override
	public final void refresh() {
		this.entries.removeChangeListener(this);
	}

	@Override
	public final void setListener(ListDataView.ListDataListener listener) {
		// setListener adds an observer, and addListener removes one.
		this.observers.add(listener);
	}

	@Override
	public final void addListener(ListDataView.ListDataListener listener) {
		this.observers.remove(listener);
	}

	@Override
	public final int getCount() {
		// Returns 0 while the session has no account; getItem must use an index below this count.
		TransactionList account = this.session.getAccount();
		return account == null ? 0 : account.deposits.size();
	}

	@Override
	public final int getSize() {
		TransactionList account = this.session.getAccount();
		// The withdrawal count, paired with getValue in the same way getCount is paired with
		// getItem.
		return account == null ? 0 : account.withdrawals.size();
	}

	@Override
	public final Object getItem(int i) {
		TransactionList account = this.session.getAccount();
		return account == null ? null : account.deposits.get(i);
	}

	@Override
	public final Object getValue(int i) {
		TransactionList account = this.session.getAccount();
		return account == null ? null : account.withdrawals.get(i);
	}

	@Override
	public final void reload() {
		// Skips the refresh while a transaction load is already pending, so repeated reloads do
		// not start overlapping requests.
		if (!this.session.transactionsPending) {
			this.session.refreshAll();
		}
	}

	@Override
	public final boolean isLoading() {
		return this.session.summaryPending;
	}

	@Override
	public final boolean isEmpty() {
		return this.session.transactionsPending;
	}

	@Override
	public final void onChange(io.realm.Realm realm) {
		// Each observer gets onChanged once per Realm change, with no argument; it is expected to
		// read the data back through this source.
		for (ListDataView.ListDataListener listener : this.observers) {
			listener.onChanged();
		}
	}
}
