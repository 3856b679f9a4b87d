/*
 * When run, turns on the refreshing state of the given PendingTransactionFragment's refreshLayout.
 */
package com.selmenix.fantasy.ui.fragment;

final class StartRefreshRunnable implements Runnable {

    final PendingTransactionFragment fragment;

    StartRefreshRunnable(PendingTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
    }
}
