/*
 * Builds the fantasy dashboard list: a DraftAdapter over the app's fantasy manager feeds a
 * DashboardAdapter, drawn in a linear RecyclerView with 1dp dividers and sticky headers. The view
 * phase makes this fragment the data source's listener and registers it, and onDestroyView undoes
 * both. onChanged and onRefresh redraw the list, and every full redraw also invalidates the sticky
 * headers through an adapter data observer. Taps are routed by the type of the object stored under
 * R.id.tag_data on the tapped view, opening wallet, lineup, contest, transaction, deposit or
 * settings screens.
 */
package com.selmenix.fantasy.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.a.StickyRecyclerHeadersDecoration;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.DividerItemDecoration;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.TransactionList;
import com.selmenix.fantasy.data.presenter2.DraftAdapter;
import com.selmenix.fantasy.ui.activity.FantasyActivity;
import com.selmenix.fantasy.ui.activity.MyContestsActivity;
import com.selmenix.fantasy.ui.activity.MyLineupsActivity;
import com.selmenix.fantasy.ui.activity.TransactionsActivity;
import com.selmenix.fantasy.ui.adapter.DashboardAdapter;
import com.selmenix.paymentgateway.deposit.DepositFundsTypeActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.settings.SettingsTitles;
import com.selmenix.wallet.ui.activities.AppSettingsActivity;
import com.selmenix.wallet.ui.activities.DashboardActivity;

public class DashboardFragment extends FantasyFragment implements DraftAdapter.ChangeListener {

	public RecyclerView recyclerView;
	public DashboardAdapter adapter;
	private DraftAdapter dataSource;
	private StickyRecyclerHeadersDecoration stickyHeaderDecoration;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Data source, adapter and header decoration outlive the view; the decoration is built
		// over the same adapter it draws headers for.
		dataSource = new DraftAdapter(SportsbookApp.getInstance().getFantasyManager());
		adapter = new DashboardAdapter(dataSource);
		adapter.accountClickListener = refreshClickListener;
		adapter.itemClickListener = itemClickListener;
		stickyHeaderDecoration = new StickyRecyclerHeadersDecoration(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fantasy_fragment_dashboard, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registered per view and removed in onDestroyView, so recreating the view never stacks
		// observers.
		adapter.registerAdapterDataObserver(scrollListener);

		final FragmentActivity context = getActivity();
		final DividerItemDecoration dividerLeague = new DividerItemDecoration(context, 1);
		dividerLeague.setDivider(new ColorDrawable(ContentManager.getLinesColor()));
		// Divider thickness is 1dp converted to pixels for this device, e.g. 3 px at a density of
		// 3.
		dividerLeague.dividerSize = CoreUtils.dpToPx(getActivity(), 1);

		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(dividerLeague);
		recyclerView.addItemDecoration(stickyHeaderDecoration);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(adapter);

		// The listener is set before register so no callback fired by registering is lost.
		dataSource.listener = this;
		dataSource.register();
	}

	@Override
	public void onDestroyView() {
		dataSource.unregister();

		adapter.unregisterAdapterDataObserver(scrollListener);
		dataSource.listener = null;
		super.onDestroyView();
	}

	/**
	 * Handles only full dataset changes; every redraw here goes through notifyDataSetChanged,
	 * which reaches this onChanged, so headers are recomputed after each redraw.
	 */
	private final RecyclerView.AdapterDataObserver scrollListener = new RecyclerView.AdapterDataObserver() {
		@Override
		public final void onChanged() {
			stickyHeaderDecoration.invalidateHeaders();
		}
	};

	private final View.OnClickListener refreshClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// Flags a user-started refresh; onChanged clears it once data arrives.
			dataSource.selected = true;
			dataSource.notifyRefresh();
			DraftAdapter.refreshAll();
		}
	};


	private final View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public final void onClick(View view) {
			// The adapter tags each row with its item; a row whose tag matches none of the types
			// below does nothing.
			Object data = view.getTag(R.id.tag_data);
			if (data instanceof TransactionList) {
				startActivity(DashboardActivity.createIntentWithReturn(getActivity(), false));
			} else if (data instanceof NavEntry) {
				final NavEntry entry = (NavEntry) data;
				// NavEntry rows are told apart by getCount: 11 and 12 open lineups with true and
				// false, 21 and 22 open contests with 1 and 2, 31 and 32 open transactions with 1
				// and 2, and 33 opens deposits. For all but 33, a row at position 0 is ignored,
				// and any other count does nothing.
				if (entry.getCount() == 11) {
					if (entry.getPosition() == 0) {
						return;
					}
					// Assumes the host is a FantasyActivity; the intent is built from the
					// application context but started from the activity.
					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(MyLineupsActivity.createIntent(activity.getApplicationContext(), true));
				} else if (entry.getCount() == 12) {
					if (entry.getPosition() == 0) {
						return;
					}

					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(MyLineupsActivity.createIntent(activity.getApplicationContext(), false));
				} else if (entry.getCount() == 21) {
					if (entry.getPosition() == 0) {
						return;
					}

					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(MyContestsActivity.createIntent(activity.getApplicationContext(), 1));
				} else if (entry.getCount() == 22) {
					if (entry.getPosition() == 0) {
						return;
					}

					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(MyContestsActivity.createIntent(activity.getApplicationContext(), 2));
				} else if (entry.getCount() == 31) {
					if (entry.getPosition() == 0) {
						return;
					}

					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(TransactionsActivity.createIntent(activity.getApplicationContext(), 1));
				} else if (entry.getCount() == 32) {
					if (entry.getPosition() == 0) {
						return;
					}

					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(TransactionsActivity.createIntent(activity.getApplicationContext(), 2));
				} else if (entry.getCount() == 33) {
					FantasyActivity activity = (FantasyActivity) getActivity();
					activity.startActivity(DepositFundsTypeActivity.createIntent(activity.getApplicationContext()));
				}
			} else if (data instanceof String) {
				// Any String tag opens the fantasy settings page; the string's text is not read.
				FantasyActivity activity = (FantasyActivity) getActivity();
				activity.startActivity(AppSettingsActivity.createIntent(activity.getApplicationContext(),
						SettingsTitles.fantasyTitle));
			}
		}
	};

	/**
	 * Redraws without touching the refresh flag, unlike onChanged.
	 */
	@Override
	public final void onRefresh() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onChanged() {
		// Clears the user-refresh flag set by refreshClickListener before notifying, then redraws
		// the list.
		dataSource.selected = false;
		dataSource.notifyRefresh();
		adapter.notifyDataSetChanged();
	}
}
