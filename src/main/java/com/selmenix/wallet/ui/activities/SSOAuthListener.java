/*
 * Lists the saved wallet accounts reachable through single sign-on and lets the user add another
 * one. onCreate themes the header and words the intro by whether fingerprint or PIN sign-on is set
 * up. onStart rebuilds the list each time and hides the add-account controls once all products are
 * configured. loadAccounts gathers one ListItem per enabled module with stored keys. setupAdapter
 * then sorts those items and attaches a new adapter to the RecyclerView.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.data.ListItem;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.adapters.SSOAccountListAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SSOAuthListener extends BaseLoginRestrictedActivity
{
    /**
     * Bound in onCreate, which runs before onStart, so setupAdapter always finds it set.
     */
    private RecyclerView accountsList;
    /**
     * Replaced by a new list on each loadAccounts call that finds a wallet key. With no key it is
     * left unchanged and setupAdapter is not called.
     */
    private ArrayList<ListItem> accounts;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_sso_auth_listener);

        findViewById(R.id.sso_auth_listener_layout).setBackground(ContentManager.getAccountBgGradient());

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        TextView titleTextView = findViewById(R.id.wallet_top_title);
        titleTextView.setTypeface(TypefaceManager.tertiaryTypeface);
        titleTextView.setTextColor(ContentManager.getTextTitleAccountColor());

        ImageButton closeButton = findViewById(R.id.header_back_button);
        closeButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
        closeButton.setOnClickListener(this::onBackClick);

        ImageButton infoButton = findViewById(R.id.header_info_button);
        infoButton.setImageDrawable(ContentManager.getInfoIcon());
        infoButton.setOnClickListener(this::onInfoClick);

        accountsList = findViewById(R.id.accounts);

        // A credential word is picked only when single sign-on is configured, and fingerprint
        // takes precedence over PIN.
        String loginCredentials = "";

        if (SsoPreferences.isSingleSignOnConfigured())
        {
            if (SsoPreferences.isFingerprintConfigured())
            {
                loginCredentials = "Fingerprint";
            }
            else
            {
                loginCredentials = "PIN";
            }
        }

        TextView introTextView = findViewById(R.id.intro_text);
        introTextView.setTypeface(TypefaceManager.secondaryTypeface);
        introTextView.setTextColor(ContentManager.getTextDefaultColor());
        // With PIN configured, for example, this reads "Use your PIN to log in to these accounts."
        introTextView.setText(String.format("Use your %s to log in to these accounts.", loginCredentials));
        introTextView.setLetterSpacing(0.05f);

        TextView anotherAccountTextView = findViewById(R.id.another_account_text);
        anotherAccountTextView.setTypeface(TypefaceManager.quaternaryTypeface);
        anotherAccountTextView.setTextColor(ContentManager.getTextDefaultColor());

        Button addAccountButton = findViewById(R.id.add_account);
        addAccountButton.setBackground(ContentManager.getActionButtonSelector());
        addAccountButton.setTextColor(ContentManager.getActionTextColorStates());
        addAccountButton.setTypeface(TypefaceManager.tertiaryTypeface);
        addAccountButton.setOnClickListener(this::onAddAccountClick);
    }

    private void onBackClick(final View v)
    {
        onBackPressed();
    }

    private void onInfoClick(final View v)
    {
        // Opens the help screen, sliding it in from the right.
        startActivity(new Intent(this, SSOInfoActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void onAddAccountClick(final View view)
    {
        // Both secure PIN login flags are cleared before the login screen opens, so adding an
        // account starts with PIN login off.
        SsoPreferences.setSecurePinCodeLogin(false);
        SsoPreferences.setSsoSecurePinCodeLogin(false);
        startActivity(SSOeWalletLoginActivity.createIntent(this));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Reloads on every start so that an account added through SSOeWalletLoginActivity appears
        // when the user comes back.
        loadAccounts();

        // The controls are only ever hidden, never shown again, in this class, so they stay hidden
        // for the rest of this activity's life.
        if (WalletPreferences.areAllProductsConfigured())
        {
            findViewById(R.id.another_account_text).setVisibility(View.GONE);
            findViewById(R.id.add_account).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.push_slide_down);
    }

    /**
     * Does nothing when no wallet key exists, which leaves any earlier adapter in place. Otherwise
     * it adds at most one entry each for sports, race and fantasy, in that order, each only when
     * its module is enabled and its keys are stored.
     */
    public final void loadAccounts()
    {
        if (WalletPreferences.hasAnyKey())
        {
            try
            {
                accounts = new ArrayList<>();

                if (ContentManager.isSportsModuleEnabled() && WalletPreferences.hasSportsKeys())
                {
                    if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled())
                    {
                        accounts.add(new ListItem(
                                "MiOffer",
                                ExchangeTheme.getExchangeListIcon(),
                                AccountUtils.isPrimaryAccount("Sports") ? "PRIMARY" : "MAKE PRIMARY",
                                AccountUtils.isPrimaryAccount("Sports"),
                                79));
                    }
                    else
                    {
                        // Each entry is labelled PRIMARY when AccountUtils reports that product as
                        // primary, and MAKE PRIMARY otherwise.
                        accounts.add(new ListItem("Sports", ContentManager.getHomeSportsIcon(),
                                AccountUtils.isPrimaryAccount("Sports") ? "PRIMARY" : "MAKE PRIMARY",
                                AccountUtils.isPrimaryAccount("Sports"),
                                59));
                    }
                }

                if (ContentManager.isRaceModuleEnabled() && WalletPreferences.hasRaceKeys())
                {
                    accounts.add(new ListItem("Race", ContentManager.getHomeRacingIcon(),
                            AccountUtils.isPrimaryAccount("Race") ? "PRIMARY" : "MAKE PRIMARY",
                            AccountUtils.isPrimaryAccount("Race"),
                            69));
                }

                if (ContentManager.isFantasyModuleEnabled() && WalletPreferences.hasFantasyKeys())
                {
                    accounts.add(new ListItem("Fantasy", ContentManager.getHomeFantasyIcon(),
                            AccountUtils.isPrimaryAccount("Fantasy") ? "PRIMARY" : "MAKE PRIMARY",
                            AccountUtils.isPrimaryAccount("Fantasy"),
                            49));
                }
            }
            catch (Exception ex)
            {
                // If building an entry throws, the error is logged and the finally block still
                // attaches the adapter with the entries added so far.
                LogDispatcher.warn("Exception during updating the adapter", ex);
            }
            finally
            {
                setupAdapter();
            }
        }
    }

    private void setupAdapter()
    {
        // Collections.sort is stable, so items the comparator ties keep their insertion order of
        // sports, race, fantasy.
        Collections.sort(accounts, SSOAuthListener::compareAccounts);

        // A new adapter and layout manager are created on every reload, replacing the previous
        // pair.
        SSOAccountListAdapter adapter = new SSOAccountListAdapter(this, accounts, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        accountsList.setLayoutManager(layoutManager);
        accountsList.setAdapter(adapter);
    }

    // Enabled accounts first, then non-primary before primary
    private static int compareAccounts(ListItem d1, ListItem d2)
    {
        // Returns 0 for ties. For example, enabled Sports and Fantasy marked MAKE PRIMARY with an
        // enabled Race marked PRIMARY sort to Sports, Fantasy, Race.
        int ret = 0;

        if (d1.enabled && !d2.enabled)
        {
            ret = -1;
        }
        else if (!d1.enabled && d2.enabled)
        {
            ret = 1;
        }
        else if (!d1.subtitle.equals("PRIMARY") && d2.subtitle.equals("PRIMARY"))
        {
            ret = -1;
        }
        else if (d1.subtitle.equals("PRIMARY") && !d2.subtitle.equals("PRIMARY"))
        {
            ret = 1;
        }

        return ret;
    }
}
