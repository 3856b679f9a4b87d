/*
 * Adds pull-to-refresh on top of the timeout fragment: the refresh layout found in onViewCreated
 * sends refresh gestures to this fragment's onRefresh, and showRefreshing and hideRefreshing drive
 * its spinner.
 */
package com.selmenix.race.ui.betslip;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;

public abstract class RefreshableFragment extends TimeoutFragment implements SwipeRefreshLayout.OnRefreshListener {
	private SwipeRefreshLayout refreshLayout;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.refresh_betlist);
		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the listener stops the destroyed view's layout from calling back into this
		// fragment.
		refreshLayout.setOnRefreshListener(null);
	}

	/**
	 * Final, so subclasses of this class cannot change what a timeout does.
	 */
	@Override
	protected final void onTimeout() {
		super.onTimeout();
	}

    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

	public final void hideRefreshing() {
		refreshLayout.setRefreshing(false);
	}
}
