/*
 * Hosts the parlay card screens in one container, starting with the card list and swapping in
 * later screens with slide animations and back stack entries. Back presses and retries are passed
 * to whichever fragment currently fills the container.
 */
package com.selmenix.parlaycards.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;

/**
 * Activity hosting the parlay cards fragments
 */
public class ParlayCardsActivity extends BaseActivity {

/**
 * Creates an intent to start this activity.
 *
 * @return the intent
 *
 */
public static Intent createIntent(Context context){
	return new Intent(context, ParlayCardsActivity.class);
}

    /**
     * Applies the background colors and logo and shows the card list on first creation
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parlay_cards_activity_main);

        FirebaseTracker.logEvent("home_parlay_cards");

        // Colors the container's parent rather than the container itself.
        View parent = (View) findViewById(R.id.fragment_parent).getParent();
        if (parent != null) {
            parent.setBackgroundColor(ContentManager.getDefaultBackgroundStartColor());
        }

        ImageView logoImage = (ImageView) findViewById(R.id.header_image);
        if (logoImage != null) {
            logoImage.setBackgroundColor(ContentManager.getBgTitleSport());
            logoImage.setImageDrawable(ContentManager.getLogoDrawable());
        }

        // On recreation the fragment manager restores the fragment it was showing, so the list is
        // added only when the container is empty; this first transaction is not put on the back
        // stack, so pressing back on the list leaves the activity.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_parent) == null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out,
                    R.anim.push_left_in, R.anim.push_right_out)
                    .replace(R.id.fragment_parent, CardListFragment.newInstance()).commit();
        }
    }

    /**
     * Lets the visible fragment consume the back press first
     */
   @Override
   public void onBackPressed() {
        super.onRetry();
        BaseFragment visibleFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        // The default back action runs only when there is no fragment or hasPendingData() returns
        // false; otherwise the press is consumed and nothing is popped.
        if (visibleFragment == null || !visibleFragment.hasPendingData()) {
            super.onBackPressed();
        }
    }

    /**
     * Shows a fragment, adding the transaction to the back stack
     *
     * @param fragment fragment to show
     */
    public final void showFragment(BaseFragment fragment) {
        // Each call adds a back stack entry, so back returns to the previous screen using the pop
        // animations push_left_in and push_right_out.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out,
                R.anim.push_left_in, R.anim.push_right_out)
                .replace(R.id.fragment_parent, fragment).commit();
    }

    public final void openWalletLogin() {
        // Builds the intent from the application context rather than the activity.
        Intent intent = EWalletLoginActivity.createSportsIntent(getApplicationContext());
        startActivity(intent);
    }

    @Override
    public final void onRetry() {
    	super.onRetry();
        // Passes the retry on to the fragment currently in the container, if there is one.
        BaseFragment visibleFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_parent);
        if (visibleFragment != null) {
            visibleFragment.onRetry();
        }
    }
}
