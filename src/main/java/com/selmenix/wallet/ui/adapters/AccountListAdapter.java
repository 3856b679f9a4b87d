/*
 * Shows the wallet's accounts as RecyclerView rows and turns a tap on a row into a login flow, a
 * single-sign-on prompt or a transactions screen. onCreateViewHolder inflates each row and
 * AccountViewHolder styles it once; onBindViewHolder then fills it from the WalletAccount at that
 * position. It also tags the clickable child views with their holder so the shared
 * itemClickListener can find the row's position. The listener derives a product label from the
 * account name and checks it against AccountLoginRegistry and the stored product keys before
 * choosing an action. The icon has its own handler, onAccountClicked, which leads to biometric or
 * single-sign-on setup. The adapter keeps the list reference it is given, so the caller's changes
 * to that list appear on the next bind.
 */
package com.selmenix.wallet.ui.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.PROVIDER;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.WalletAccount;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.activities.AllTransactions;
import com.selmenix.wallet.ui.activities.BonusTransactionsActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SSOAuthListener;
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SetBiometricsActivity;
import com.selmenix.wallet.ui.fragments.WalletDetailsFragment;
import com.selmenix.wallet.ui.transactions.ultraplay.MoneyTransactionsActivity;

import java.util.List;

public final class AccountListAdapter extends RecyclerView.Adapter {

    /**
     * Shared by the row root, detailsView, balanceView and arrowView. A view with no holder tag is
     * ignored, so a click only acts once onBindViewHolder has tagged that view.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
        AccountViewHolder tagHolder = (AccountViewHolder) v.getTag();
        if (tagHolder == null) {
            return;
        }
        // getAdapterPosition returns -1 (NO_POSITION) while a row is being removed or has not been
        // laid out yet, so the check keeps accounts.get from being called with -1.
        int pos = tagHolder.getAdapterPosition();
        if (pos >= 0) {
            WalletAccount account = accounts.get(pos);
            String accountName = account.name;
            int id = account.id;

            List<String> configuredAccounts = AccountLoginRegistry.loadAccounts();

            String sso_account;
            if ( accountName.contains( "Sports" ) || accountName.contains("Sports") || accountName.contains("Sports") || accountName.equals(SportsPrefs.getAccountId())){
                sso_account = "Sports";
            }else if ( accountName.contains( "Race" ) || accountName.contains("Race") || accountName.contains("Race") || accountName.equals(RacingPrefs.getString("racing_user_id", ""))){
                sso_account = "Race";
            }else if ( accountName.contains( "Fantasy" ) || accountName.contains("Fantasy") || accountName.contains("Fantasy") || accountName.equals(SportsbookApp.getInstance().getFantasyManager().getUsername()) ){
                sso_account = "Fantasy";
            }else{
                sso_account = "";
            }

            // BONUS and Fund Transfers rows always skip this branch and go straight to their
            // screens in the else part. Any other row whose label is not in the registry lands
            // here. For example, a "Race" row with only "Sports" registered comes here.
            if ( !configuredAccounts.contains( sso_account ) && !accountName.equals( "BONUS" ) && !accountName.equals( "Fund Transfers" ) ){
                // The dialog is offered when exactly two of the three products have keys
                boolean showSsoDialog = (!WalletPreferences.hasSportsKeys() && WalletPreferences.hasRaceKeys() && WalletPreferences.hasFantasyKeys())
                        ||
                        (WalletPreferences.hasSportsKeys() && !WalletPreferences.hasRaceKeys() && WalletPreferences.hasFantasyKeys())
                        ||
                        (WalletPreferences.hasSportsKeys() && WalletPreferences.hasRaceKeys() && !WalletPreferences.hasFantasyKeys());
                // The dialog also needs the tapped product to be unconfigured. Example: sports and
                // race keys are stored but fantasy keys are not, so showSsoDialog is true. A
                // "Fantasy" row that WalletPreferences does not report as configured then shows
                // the dialog.
                if ( showSsoDialog && !WalletPreferences.isProductConfigured( accountName )  ){
                    MessageDialog ssoDialog = new MessageDialog( activity );
                    ssoDialog.setTitle(SingleSignOnHtml.getSingleSignOnHtml());
                    ssoDialog.setMessage( "Do you want associate this account with Single Sign On?" );
                    // Yes cancels the dialog and opens single-sign-on login. No cancels it and
                    // falls back to the per-product login in loginProviderFromDialog, which uses
                    // the same checks as the else branch below.
                    ssoDialog.setButton( DialogInterface.BUTTON_POSITIVE, SportsbookApp.getInstance().getString( R.string.yes ), view -> AccountListAdapter.this.openSsoLogin(ssoDialog, view)  );
                    ssoDialog.setNegativeButton( SportsbookApp.getInstance().getString( R.string.no ), view -> {
                        AccountListAdapter.this.loginProviderFromDialog(ssoDialog, accountName, view);
                    } );
                    ssoDialog.show();
                }else{
                    // A name equals at most one of the three strings, so at most one login starts.
                    // If that product's session is already logged in, the tap does nothing here.
                    if ( accountName.equals( "Sports" ) && !SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ) {
                        startEWalletLogin(PROVIDER.SPORTS, R.string.login_title_sports, R.string.login_description_sports);
                    }

                    if ( accountName.equals( "Race" ) && !SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ) {
                        startEWalletLogin(PROVIDER.RACE, R.string.login_title_race, R.string.login_description_race);
                    }

                    if ( accountName.equals( "Fantasy" ) && !SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ) {
                        startEWalletLogin(PROVIDER.FANTASY, R.string.login_title_fantasy, R.string.login_description_fantasy);
                    }
                }

            }else{
                // Each transactions screen opens only while its session is logged in; otherwise
                // the tap does nothing. For the Sports row, the title passed to AllTransactions
                // depends on whether the account id is 79.
                if ( accountName.equals( "Sports" ) && SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ) {
                    activity.startActivity( AllTransactions.createIntent( activity, (id == 79 ? "MiOffer Transactions" : "Sports Transactions") ) );
                    FirebaseTracker.logEvent("account_sport_transactions");
                    // overridePendingTransition has to come straight after startActivity so that
                    // it applies to the transition just started.
                    activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
                }
                else if ( accountName.equals( "Race" ) && SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ) {
                    activity.startActivity( AllTransactions.createIntent( activity, "Race Transactions" ) );
                    FirebaseTracker.logEvent("account_race_transactions");
                    activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
                }
                else if ( accountName.equals( "Fantasy" ) && SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ) {
                    activity.startActivity( AllTransactions.createIntent( activity, "Fantasy Transactions" ) );
                    FirebaseTracker.logEvent("account_fantasy_transactions");
                    activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
                }
                else if ( accountName.equals( "BONUS" ) && SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ) {
                    //	Bonus transactions
                    activity.startActivity( new Intent( activity, BonusTransactionsActivity.class ) );
                    activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
                }else if ( accountName.equals( "Fund Transfers" ) ) {
                    FirebaseTracker.logEvent("account_funds_transfers");
                    activity.startActivity( new Intent( activity, MoneyTransactionsActivity.class ) );
                    activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
                }
            }
        }
        }
    };

    /**
     * Package-private and shared with the caller; getItemCount and every position lookup read it
     * directly.
     */
    final List<WalletAccount> accounts;
    private final Activity activity;
    /**
     * Its updateBalance is called on every bind, once per row shown.
     */
    private final WalletDetailsFragment accountsUpdater;

    @Override
    public final int getItemCount() { return this.accounts.size(); }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every visibility and colour set here is reset on each bind, because holders are recycled
        // and a previous row may have hidden views.
        final AccountViewHolder accountHolder = (AccountViewHolder) holder;
        WalletAccount account = this.accounts.get(position);
        accountHolder.accountType = account.name;
        accountHolder.accountNumber = account.number;
        accountHolder.isPrimary = account.primary;
        accountHolder.iconView.setImageDrawable( account.icon );
        // The row whose account id is 79 gets a fixed label. Every other row shows its name
        // followed by the word Transactions.
        if (account.id == 79) {
            accountHolder.nameView.setText("MiOffer");
        } else {
            accountHolder.nameView.setText(String.format("%s %s", account.name, " Transactions"));
        }
        // setTransitionName exists only from API 21, so older devices skip it. Every row gets the
        // same transition name.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
            accountHolder.nameView.setTransitionName( "MONEY" );
        }
        accountHolder.numberView.setText( account.number );
        accountHolder.balanceView.setText( account.balance );
        accountHolder.numberView.setVisibility(View.VISIBLE);
        accountHolder.balanceView.setVisibility(View.VISIBLE);
        
        // Rows still showing the log-in placeholder text, and the BONUS and Fund Transfers rows,
        // get grey numbers and no primary button. All other rows show the button with the accepted
        // icon if the account is primary and the cancelled icon if not.
        if ( account.number.equals( this.activity.getResources().getString( R.string.log_in_title_for_list ) ) || account.name.equals( "BONUS" ) || account.name.equals( "Fund Transfers" ) ) {
            accountHolder.numberView.setTextColor( ContentManager.getTextGreyColor() );
            accountHolder.primaryButton.setVisibility( View.GONE );
        } else {
            accountHolder.numberView.setTextColor( ContentManager.getTextOnColor() );
            accountHolder.primaryButton.setVisibility( View.VISIBLE );
            if ( accountHolder.isPrimary ) {
                accountHolder.primaryButton.setBackground( ContentManager.getBetAcceptedIcon() );
            }
            else {
                accountHolder.primaryButton.setBackground( ContentManager.getBetCancelledIcon() );
            }
        }

        // This runs after the block above and overrides it: this account type shows only its
        // number, with no balance, arrow or primary button.
        if ( accountHolder.accountType.equals( "Play+ account" ) ) {
            accountHolder.primaryButton.setVisibility( View.GONE );
            accountHolder.numberView.setVisibility(View.VISIBLE);
            accountHolder.balanceView.setVisibility(View.GONE);
            accountHolder.arrowView.setVisibility(View.GONE);
        }

        accountsUpdater.updateBalance();

        // The lambda captures the holder, so onAccountClicked reads the holder's accountType when
        // the tap happens, not when the row is bound.
        accountHolder.iconView.setOnClickListener(v -> AccountListAdapter.this.onAccountClicked(accountHolder, v));

        accountHolder.detailsView.setOnClickListener( this.itemClickListener );
        // These tags are what itemClickListener reads to find the adapter position.
        accountHolder.detailsView.setTag( accountHolder );

        accountHolder.balanceView.setOnClickListener( itemClickListener );
        accountHolder.balanceView.setTag( accountHolder );

        accountHolder.arrowView.setOnClickListener( this.itemClickListener );
        accountHolder.arrowView.setTag( accountHolder );

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.ewallet_account_view, parent, false );
        view.setOnClickListener( this.itemClickListener );
        return new AccountViewHolder( view );
    }

    /**
     * @param accounts - a list of accounts
     * @param accountsUpdater - the class responsible for updating balances
     */
    public AccountListAdapter(final Activity activity, List<WalletAccount> accounts, final WalletDetailsFragment accountsUpdater) {
        super();
        this.accounts = accounts;
        this.activity = activity;
        this.accountsUpdater = accountsUpdater;
    }

    /**
     * Styling that never changes per account (typefaces, colours, filters, backgrounds) is applied
     * once here, so onBindViewHolder only sets per-account data. accountType is read back by
     * onAccountClicked.
     */
    static final class AccountViewHolder extends RecyclerView.ViewHolder {
        private String accountType;
        private String accountNumber;
        private boolean isPrimary;
        private final LinearLayout detailsView;
        private final TextView numberView;
        private final TextView nameView;
        private final TextView balanceView;
        private final ImageView iconView;
        private final ImageView arrowView;
        private final Button primaryButton;

        private AccountViewHolder(final View view) {
            super( view );
            this.detailsView = view.findViewById( R.id.account_details_view );
            this.detailsView.setBackground( ContentManager.getListAccountGradient() );
            this.numberView = view.findViewById( R.id.account_number );
            this.numberView.setTypeface( TypefaceManager.quaternaryTypeface );
            this.nameView = view.findViewById( R.id.account_name );
            this.nameView.setTextColor( ContentManager.getTextHeadingAccountColor() );
            this.nameView.setTypeface( TypefaceManager.primaryTypeface );
            this.balanceView = view.findViewById( R.id.account_balance );
            this.balanceView.setTextColor( ContentManager.getTextAccountColor() );
            this.balanceView.setTypeface( TypefaceManager.quaternaryTypeface );
            this.iconView = view.findViewById( R.id.account_icon );
            this.iconView.setColorFilter( ContentManager.getTextSectionSport(), PorterDuff.Mode.SRC_IN );
            this.arrowView = view.findViewById( R.id.next_arrow );
            this.arrowView.setImageDrawable( ContentManager.getDropdownOffDrawable() );
            this.primaryButton = view.findViewById( R.id.primary_account );
            // Hidden until onBindViewHolder decides whether the row shows it.
            this.primaryButton.setVisibility( View.GONE );
        }
    }

    /**
     * BONUS and Fund Transfers icons do nothing. Without single sign-on, biometric setup opens.
     * With single sign-on and at least one stored key, SSOAuthListener opens only for an
     * unconfigured product. With single sign-on but no keys, single-sign-on login opens.
     */
    private void onAccountClicked(AccountViewHolder holder, View v) {
        if ( holder.accountType.equals( "BONUS" ) || holder.accountType.equals( "Fund Transfers" ) ) {
            return;
        }
        if ( !SsoPreferences.isSingleSignOnConfigured() ){
            activity.startActivity( SetBiometricsActivity.newIntent(activity) );
            activity.overridePendingTransition( R.anim.push_slide_up, R.anim.stay );
        }else if ( WalletPreferences.hasAnyKey() ){
            if ( !WalletPreferences.isProductConfigured( holder.accountType ) ) {
                activity.startActivity( new Intent( activity, SSOAuthListener.class ) );
                activity.overridePendingTransition( R.anim.push_slide_up, R.anim.stay );
            }
        }else{
            activity.startActivity( SSOeWalletLoginActivity.createIntent( activity ) );
            activity.overridePendingTransition( R.anim.push_slide_up, R.anim.stay );
        }
    }

    /**
     * The dialog is cancelled before the login screen starts, so it does not stay on screen behind
     * it.
     */
    private void openSsoLogin( MessageDialog dialog, View view ){
        dialog.cancel();
        activity.startActivity( SSOeWalletLoginActivity.createIntent( activity ) );
        activity.overridePendingTransition( R.anim.push_slide_up, R.anim.stay );
    }

    private void loginProviderFromDialog(MessageDialog dialog, String account, View view){
        dialog.cancel();
        if ( account.equals( "Sports" ) && !SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ) {
            startEWalletLogin(PROVIDER.SPORTS, R.string.login_title_sports, R.string.login_description_sports);
        }

        if ( account.equals( "Race" ) && !SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ) {
            startEWalletLogin(PROVIDER.RACE, R.string.login_title_race, R.string.login_description_race);
        }

        if ( account.equals( "Fantasy" ) && !SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ) {
            startEWalletLogin(PROVIDER.FANTASY, R.string.login_title_fantasy, R.string.login_description_fantasy);
        }
    }

    /**
     * Every product login uses the same flags: top bar shown, banner hidden, returnToHome off and
     * returnToStartingActivity on. Only the provider and the two string resources differ between
     * products.
     */
    private void startEWalletLogin(PROVIDER provider, int title, int hint) {
        EWalletLoginActivity.LoginConfig config = new EWalletLoginActivity.LoginConfig();
        config.provider = provider;
        config.titleRes = title;
        config.descriptionRes = hint;
        config.showTopBar = true;
        config.returnToHome = false;
        config.showBanner = false;
        config.returnToStartingActivity = true;

        activity.startActivity( EWalletLoginActivity.createIntent( activity, config ) );
        activity.overridePendingTransition( R.anim.push_right_in, R.anim.push_left_out );
    }

}
