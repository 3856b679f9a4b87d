/*
 * Runs a five-second timeout on the main thread: scheduleTimeout restarts a delayed message,
 * cancelTimeout drops it, and when it fires onTimeout runs if the view still exists. The handler
 * lives only between onViewCreated and onDestroyView, so scheduling outside that window does
 * nothing.
 */
package com.selmenix.race.ui.betslip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.selmenix.core.ui.base.BaseFragment;

public class TimeoutFragment extends BaseFragment {
	private static final int MSG_TIMEOUT = 1;
	private Handler timeoutHandler;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		timeoutHandler = new Handler(Looper.getMainLooper(), this::handleTimeoutMessage);
	}

	private boolean handleTimeoutMessage(Message msg) {
		// A timeout arriving after the view is gone is reported unhandled and skipped.
		if ((getView() != null) && (msg.what == MSG_TIMEOUT)) {
			onTimeout();
			return true;
		}
		return false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cancelTimeout();
		timeoutHandler = null;
	}

	protected synchronized final void scheduleTimeout() {
		if (timeoutHandler != null) {
			// Removing first leaves at most one pending timeout, so each call restarts the 5000 ms
			// count.
			timeoutHandler.removeMessages(MSG_TIMEOUT);
			timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, 5000);
		}
	}

	protected synchronized final void cancelTimeout() {
		if (timeoutHandler != null) {
			timeoutHandler.removeMessages(MSG_TIMEOUT);
		}
	}

	protected synchronized void onTimeout() {
	}
}
