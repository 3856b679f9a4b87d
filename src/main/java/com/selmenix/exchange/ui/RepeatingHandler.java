/*
 * Runs a callback again and again on the main thread. start sends the first message at once. Each
 * handled message calls the callback and schedules the next one delayMillis later, until stop
 * removes the pending message.
 */
package com.selmenix.exchange.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RepeatingHandler extends Handler {
	private final int what;
	private final long delayMillis;
	private final Handler.Callback callback;

	public RepeatingHandler(long millis, Handler.Callback cb) {
		super(Looper.getMainLooper());
		this.what = 0;
		this.delayMillis = millis;
		this.callback = cb;
	}

	public final void start() {
		sendEmptyMessage(what);
	}

	public final void stop() {
		removeMessages(what);
	}

	@Override
	public final void handleMessage(Message msg) {
		callback.handleMessage(msg);
		sendEmptyMessageDelayed(what, delayMillis);
	}
}
