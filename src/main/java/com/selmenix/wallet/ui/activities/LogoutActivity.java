/*
 * Offers sign-out from all accounts or from the sports, race or fantasy account, each through a
 * confirmation dialog from AccountUtils. In onCreate, each per-account button is shown only when
 * no keys for that account are stored in WalletPreferences and its network reports a logged-in
 * session. Both back routes finish this screen and open DashboardActivity.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.data.preferences.WalletPreferences;

public class LogoutActivity extends BaseLoginRestrictedActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Launched with the EXIT extra set, the activity closes straight away without building its
        // layout.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_logout);

        this.findViewById(R.id.logout_layout).setBackground(ContentManager.getAccountBgGradient());
        this.findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView logoutTitle = (TextView) this.findViewById(R.id.logout_title);
        logoutTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        logoutTitle.setTextColor(ContentManager.getTextTitleAccountColor());

        ImageButton backButton = (ImageButton) this.findViewById(R.id.logout_title_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        // Each listener forwards the view to one private handler, so no onClick attributes in the
        // layout are needed.
        backButton.setOnClickListener(v -> goToDashboard(v));

        Button logoutFromAllAccountsButton = (Button) this.findViewById(R.id.logout_from_all_accounts);
        logoutFromAllAccountsButton.setTypeface(TypefaceManager.quaternaryTypeface);
        logoutFromAllAccountsButton.setTextColor(ContentManager.getTextHeadingAccountColor());
        logoutFromAllAccountsButton.setBackgroundColor(ContentManager.getBgListAccountColor());
        logoutFromAllAccountsButton.setOnClickListener(v -> onLogoutAllClicked(v));

        TextView individualTitle = (TextView) this.findViewById(R.id.logout_individual_title);
        individualTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        individualTitle.setTextColor(ContentManager.getTextColorAccount());

        Button logoutFromSportsButton = (Button) this.findViewById(R.id.logout_from_sports_account);
        logoutFromSportsButton.setTypeface(TypefaceManager.quaternaryTypeface);
        logoutFromSportsButton.setTextColor(ContentManager.getTextHeadingAccountColor());
        logoutFromSportsButton.setBackgroundColor(ContentManager.getBgListAccountColor());
        logoutFromSportsButton.setOnClickListener(v -> onLogoutSportsClicked(v));

        Button logoutFromRaceButton = (Button) this.findViewById(R.id.logout_from_race_account);
        logoutFromRaceButton.setTypeface(TypefaceManager.quaternaryTypeface);
        logoutFromRaceButton.setTextColor(ContentManager.getTextHeadingAccountColor());
        logoutFromRaceButton.setBackgroundColor(ContentManager.getBgListAccountColor());
        logoutFromRaceButton.setOnClickListener(v -> onLogoutRaceClicked(v));

        Button logoutFromFantasyButton = (Button) this.findViewById(R.id.logout_from_fantasy_account);
        logoutFromFantasyButton.setTypeface(TypefaceManager.quaternaryTypeface);
        logoutFromFantasyButton.setTextColor(ContentManager.getTextHeadingAccountColor());
        logoutFromFantasyButton.setBackgroundColor(ContentManager.getBgListAccountColor());
        logoutFromFantasyButton.setOnClickListener(v -> onLogoutFantasyClicked(v));

        Button logoutFromCasinoButton = (Button) this.findViewById(R.id.logout_from_casino_account);

        // When sports keys are stored, the button is hidden whatever the login state. Otherwise it
        // is shown only if the primary network is logged in. The race and fantasy blocks follow
        // the same rule with the secondary network and the network manager.
        if(WalletPreferences.hasSportsKeys()) {
            logoutFromSportsButton.setVisibility(View.GONE);
        } else {
            if(!SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
                logoutFromSportsButton.setVisibility(View.GONE);
            } else {
                logoutFromSportsButton.setVisibility(View.VISIBLE);
            }
        }

        if(WalletPreferences.hasRaceKeys()) {
            logoutFromRaceButton.setVisibility(View.GONE);
        } else {
            if(!SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
                logoutFromRaceButton.setVisibility(View.GONE);
            } else {
                logoutFromRaceButton.setVisibility(View.VISIBLE);
            }
        }

        if(WalletPreferences.hasFantasyKeys()) {
            logoutFromFantasyButton.setVisibility(View.GONE);
        } else {
            if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
                logoutFromFantasyButton.setVisibility(View.GONE);
            } else {
                logoutFromFantasyButton.setVisibility(View.VISIBLE);
            }
        }

        // The casino button is always hidden, whatever the account state.
        logoutFromCasinoButton.setVisibility(View.GONE);
    }

    /**
     * Closes this screen and opens the dashboard, the same as onBackPressed.
     */
    private void goToDashboard(View view) {
        this.finish();
        Intent intent = new Intent(this, DashboardActivity.class);
        this.startActivity(intent);
    }

    /**
     * Each handler passes an account label, the title "Question" and its own message to
     * AccountUtils.showLogoutConfirmation.
     */
    private void onLogoutAllClicked(View view) {
        AccountUtils.showLogoutConfirmation(this, "All Accounts", "Question", "Sign out" +
                " from all accounts?");
    }

    private void onLogoutSportsClicked(View view) {
        AccountUtils.showLogoutConfirmation(this, "Sports", "Question", "Are you sure you want to LOGOUT of Sports?");
    }

    private void onLogoutRaceClicked(View view) {
        AccountUtils.showLogoutConfirmation(this, "Race", "Question", "Are you sure you want to LOGOUT of Race?");
    }

    private void onLogoutFantasyClicked(View view) {
        AccountUtils.showLogoutConfirmation(this, "Fantasy", "Question", "Are you sure you want to LOGOUT of Fantasy?");
    }

    /**
     * Back always goes to the dashboard and never returns to whatever screen was underneath.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        Intent intent = new Intent(this, DashboardActivity.class);
        this.startActivity(intent);
    }
}
