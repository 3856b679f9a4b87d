/*
 * Hosts the exchange screens. onCreate applies the theme background, adds slide animations to the
 * screen container and adds the first list view. onStart connects to the SignalR hub, and once
 * connected it subscribes to "UpdateFeeds" on the UI thread. onStop drops that subscription, and
 * pending hub events are drained when the activity is finishing or destroyed. Back presses pop
 * fragments first, then pushed screens, and only then leave the activity.
 */
package com.selmenix.exchange.ui;

import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.signalr.MessageListener;
import com.selmenix.core.network.signalr.SignalRManager;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.exchange.ui.widgets.BaseView;
import com.selmenix.exchange.ui.widgets.ScreenContainerView;
import com.selmenix.exchange.ui.widgets.SportsListView;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

import kotlin.Unit;

public class ExchangeActivity extends BaseActivity {
	// Construction
	public static Intent createIntent(Context context) {
		return new Intent(context, ExchangeActivity.class);
	}

	// Life cycle
	public ScreenContainerView screenContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exchange_activity_main);

		FirebaseTracker.logEvent("home_mioffer");

		// set theme background
		ViewGroup content = findViewById(R.id.content);
		content.setBackground(ExchangeTheme.getExchangeBackground());

		// enable push transitions
		screenContainer = findViewById(R.id.container_view);
		final Context containerContext = screenContainer.getContext();
		final LayoutTransition transition = new LayoutTransition();
		transition.setAnimator(LayoutTransition.APPEARING,
				AnimatorInflater.loadAnimator(containerContext, R.animator.push_right_in));
		transition.setAnimator(LayoutTransition.DISAPPEARING,
				AnimatorInflater.loadAnimator(containerContext, R.animator.push_right_out));
		screenContainer.setLayoutTransition(transition);
		screenContainer.setMinimalChildCount(0);

		// initial screen
		content.addView(new SportsListView(this), 0);
	}

	@Override
	public void onStart() {
		super.onStart();
		final String hubUrl = Uri.parse("https://exchange-api-dev.example/").buildUpon()
				.appendPath("SignalRCore").appendPath("MiOfferHub")
				.build().toString();
		// onHubConnected posts refreshFeeds to the UI thread, so the subscription happens there
		// whichever thread runs this callback.
		SignalRManager.INSTANCE.connect(hubUrl, this::onHubConnected);
	}

	private Unit onHubConnected() {
		runOnUiThread(this::refreshFeeds);
		return null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause unsubscribes and drains only when the activity is finishing; an ordinary pause
		// keeps the feed until onStop.
		if(isFinishing()) {
			unsubscribeFeeds();
			SignalRManager.drainPendingEvents();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		unsubscribeFeeds();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SignalRManager.drainPendingEvents();
	}

	@Override
	public void onBackPressed() {
		// Fragments on the back stack come first; pushed screens and the activity are considered
		// only once the back stack is empty.
		if(getSupportFragmentManager().getBackStackEntryCount()==0) {
			final ScreenContainerView v = screenContainer;
			boolean handled = false;
			final int childCount = v.getChildCount();
			// Children past minimalChildCount are pushed screens. At the minimum, the top fixed
			// screen's allowsBack decides the outcome, and with no children the press goes to the
			// activity.
			if(childCount==v.minimalChildCount) {
				// only the fixed screens remain: let the top one decide
				if(childCount!=0)
					handled = ((BaseView)v.getChildAt(v.minimalChildCount-1)).allowsBack();
			} else {
				final int last = childCount-1;
				// If the top pushed screen returns false from allowsBack, it is removed. In both
				// cases the press counts as handled and the activity stays.
				if(!((BaseView)v.getChildAt(last)).allowsBack())
					v.removeViewAt(last);
				handled = true;
			}
			if(!handled) {
				super.onBackPressed();
				// Leaving the activity plays the reverse push animation.
				overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			}
		} else {
			getSupportFragmentManager().popBackStack();
		}
	}

	// SignalR
	public static void addHubListener(MessageListener listener) {
		SignalRManager.addHandler(listener);
	}

	public static void removeHubListener(MessageListener listener) {
		SignalRManager.removeHandler(listener);
	}

	public void refreshFeeds() {
		SignalRManager.subscribe("UpdateFeeds");
	}

	private static void unsubscribeFeeds() {
		SignalRManager.unsubscribe("UpdateFeeds");
	}

	// Wallet login
	public final void openWalletLogin() {
		final Intent intent = EWalletLoginActivity.createOfferIntent(this);
		startActivityForResult(intent, 14);
	}
}
