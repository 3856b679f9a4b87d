/*
 * Shows the user's wallet accounts in a pull-to-refresh list, with a combined balance above it.
 * onCreate creates a BalanceManager with this fragment as its listener and fills the adapter's
 * list. onResume rebuilds the list, redraws the total and asks for fresh balances. BalanceManager
 * then calls back through the BalanceListener methods, which post loadAccounts or
 * reloadAccountsAndBalance onto the UI thread. Each rebuild clears and refills one accounts list,
 * sorts it, notifies the adapter and stops both the refresh spinner and the balance progress bar.
 * Security-prompt dialogs and a primary-account notice come from preference flags checked on
 * resume and pause.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.data.BonusStorage;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.WalletAccount;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.auth.BalanceManager;
import com.selmenix.wallet.ui.adapters.AccountListAdapter;
import com.selmenix.wallet.accounts.AccountUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WalletDetailsFragment extends BaseFragment implements BalanceManager.BalanceListener {

    /**
     * System short animation time, used for fading the balance progress bar in on resume and out
     * when loading finishes.
     */
    private static final int shortAnimationDuration = SportsbookApp.getInteger(
            android.R.integer.config_shortAnimTime);
    /**
     * Preferences and editor are taken once per fragment instance, and the editor is reused by
     * every info dialog's OK handler.
     */
    private final SharedPreferences preferences = SettingsScreenItems.getPreferences();
    private final SharedPreferences.Editor prefsEditor = preferences.edit();
    /**
     * One list instance is created in onCreate and handed to the adapter, and loadAccounts clears
     * and refills it in place rather than replacing it.
     */
    private ArrayList<WalletAccount> accounts;
    private AccountListAdapter accountsAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The balance source for this screen, created with this fragment as its listener so
     * refreshBalances results arrive through the on...BalanceUpdated callbacks.
     */
    private BalanceManager dataHandler;

    public WalletDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated so refreshData can use it as soon as the view
        // exists.
        dataHandler = new BalanceManager(this);
        accounts = new ArrayList<>();
        accountsAdapter = new AccountListAdapter(getActivity(), accounts, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mywallet_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.accounts_dashboard_layout);
        refreshLayout.setBackground(ContentManager.getAccountBgGradient());
        // A swipe calls refreshData, and the spinner it starts is stopped in finishLoading after a
        // balance callback rebuilds the list.
        refreshLayout.setOnRefreshListener(this::refreshData);

        RecyclerView accountsListView = view.findViewById(R.id.accounts_list);
        accountsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        accountsListView.setAdapter(accountsAdapter);

        TextView balanceTitle = (TextView) view.findViewById(R.id.balance_title);
        balanceTitle.setTextColor(ContentManager.getTextTitleAccountColor());
        balanceTitle.setTypeface(TypefaceManager.tertiaryTypeface);
        TextView balanceAmount = (TextView) view.findViewById(R.id.balance_amount);
        balanceAmount.setTypeface(TypefaceManager.primaryTypeface);

        ProgressBar balanceProgress = view.findViewById(R.id.balance_progress);
        // Tinting the indeterminate drawable with SRC_ATOP recolours the spinner to the
        // account-links colour while keeping its shape.
        DrawableCompat.setTint(balanceProgress.getIndeterminateDrawable(),
                ContentManager.getTextAccountLinksColor());
        DrawableCompat.setTintMode(balanceProgress.getIndeterminateDrawable(),
                PorterDuff.Mode.SRC_ATOP);

        // The build label is filled and styled but set to GONE, so it takes no space in the
        // layout.
        final String buildInformer = String.format("%s %s %s", "6.0", "lockedLive", 600357);
        final TextView build = view.findViewById(R.id.buildInformer);
        build.setTypeface(TypefaceManager.tertiaryTypeface);
        build.setAlpha(0.4f);
        build.setText(buildInformer);
        build.setAllCaps(true);
        build.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // getView() is non-null here because onViewCreated has already run. The progress bar fades
        // in and is faded out again by hideProgressBar.
        ProgressBar balanceProgress = getView().findViewById(R.id.balance_progress);
        balanceProgress.animate().setDuration(shortAnimationDuration).alpha(1);
        boolean isPrimaryNotified = WalletPreferences.getBoolean("is_ewallet_primary_account_notified");
        boolean isPrimaryAccountSet =
                WalletPreferences.getBoolean("is_ewallet_primary_account_set");
        // The notice appears only once a primary account is set and before the user has
        // acknowledged it. The notified flag is written only by the OK button, so a
        // dismissed-by-other-means dialog comes back on the next resume.
        if (!isPrimaryNotified && isPrimaryAccountSet) {
            final String primaryAccount = WalletPreferences.getString("ewallet_primary_account");
            final MessageDialog builderSetPrimary = new MessageDialog(getActivity());
            builderSetPrimary.setTitle(SingleSignOnHtml.getSingleSignOnHtml());
            builderSetPrimary.setMessage("Your primary account is now set to " + primaryAccount);
            builderSetPrimary.setPositiveButton(R.string.ok,
                    clickedView -> {
                        try {
                            //Mark the flag as true in shared preference
                            WalletPreferences.putBoolean("is_ewallet_primary_account_notified", true);
                        } catch (Exception e) {
                            LogDispatcher.verbose("Exception at showDialog: " + e);
                        } finally {
                            builderSetPrimary.dismiss();
                        }
                    });
            if (!builderSetPrimary.isShowing())
                builderSetPrimary.show();
        }
        // Order matters: the list and the total are first drawn from cached balances, then
        // refreshData asks for fresh ones, which arrive later through the listener callbacks.
        loadAccounts();
        updateBalance();
        showSecurityPrompts();
        refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Prompts are checked on pause as well as on resume, so a flag set while the screen was
        // open is acted on when the user leaves it.
        showSecurityPrompts();
    }

    /**
     * Rebuilds every wallet row from the available account types and login state. The list is
     * cleared first, so repeated calls from several callbacks never duplicate rows. If any step
     * throws, the rows added so far stay, the error is logged and finishLoading still sorts the
     * list and stops the spinners.
     */
    private void loadAccounts() {
        List<String> availableAccountTypes = AccountUtils.getAvailableAccountTypes();

        try {
            accounts.clear();
            // Sports rows depend on the modules. With sports disabled and exchange enabled, only
            // one exchange-icon row is added. Otherwise a sports-icon row is added, plus a second
            // Sports row with the exchange icon when exchange is also enabled. Logged-in rows show
            // the account status under MultiBetProvider and the stored username otherwise.
            if (availableAccountTypes.contains("Sports")) {
                if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
                    accounts.add(new WalletAccount("Sports",
                            SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()
                                    ? SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ?
                                    AccountStatus.getStatusString() : SportsPrefs.getUsername()
                                    : getString(
                                    R.string.log_in_title_for_list),
                            SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ?
                                    BalanceManager.getSportsFunds() : "",
                            ExchangeTheme.getExchangeListIcon(), AccountUtils.isPrimaryAccount("Sports"),
                            WalletPreferences.isProductEnabled("Sports"), 79));
                } else {
                    accounts.add(new WalletAccount("Sports",
                            SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ?
                                    SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ?
                                            AccountStatus.getStatusString() : SportsPrefs.getUsername()
                                    : getString(
                                    R.string.log_in_title_for_list),
                            SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ?
                                    BalanceManager.getSportsFunds() : "", ContentManager.getAccountSportsIcon(),
                            AccountUtils.isPrimaryAccount("Sports"), WalletPreferences.isProductEnabled("Sports")
                            , 59));
                    if (ContentManager.isExchangeModuleEnabled()) {
                        accounts.add(new WalletAccount("Sports",
                                SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ?
                                        SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ?
                                                AccountStatus.getStatusString() : SportsPrefs.getUsername()
                                        : getString(
                                        R.string.log_in_title_for_list),
                                SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() ?
                                        BalanceManager.getSportsFunds() : "",
                                ExchangeTheme.getExchangeListIcon(), AccountUtils.isPrimaryAccount("Sports"),
                                WalletPreferences.isProductEnabled("Sports"), 79));
                    }
                }
                // Under MultiBetProvider, a Free Bet row appears only for a positive bonus total,
                // and the Fund Transfers row is always added with an empty amount.
                if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
                    if (BonusStorage.getTotalAmount() > 0) {
                        accounts.add(
                                new WalletAccount("BONUS", "Free Bet", CoreUtils.formatDollarsWithCents(
                                        BonusStorage.getTotalAmount()),
                                        ContentManager.getAccountInplayIcon(), false, false, 29));
                    }
                    accounts.add(
                            new WalletAccount("Fund Transfers", getString(R.string.money_transac_desc), "",
                                    ContentManager.getAccountInplayIcon(), false, false, 39));
                }
            }

            // The racing row uses the secondary network's login and the stored racing username, or
            // the log-in title when logged out.
            if (availableAccountTypes.contains("Race")) {
                accounts.add(
                        new WalletAccount("Race",
                                SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ?
                                        RacingPrefs.getString("racing_user_name", "")
                                        : getString(
                                        R.string.log_in_title_for_list),
                                SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn() ?
                                        BalanceManager.getRaceFunds() : "",
                                ContentManager.getHomeRacingIcon(), AccountUtils.isPrimaryAccount("Race"),
                                WalletPreferences.isProductEnabled("Race"), 69));
            }
            // The fantasy row shows a generic logged-in title rather than a username, and an empty
            // amount when logged out.
            if (availableAccountTypes.contains("Fantasy")) {
                accounts.add(
                        new WalletAccount("Fantasy",
                                SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ?
                                        getString(R.string.logged_in_title_for_list)
                                        : getString(R.string.log_in_title_for_list),
                                SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ?
                                        BalanceManager.getFantasyFunds() : "", ContentManager.getHomeFantasyIcon(),
                                AccountUtils.isPrimaryAccount("Fantasy"),
                                WalletPreferences.isProductEnabled("Fantasy"), 49));
            }
        } catch (Exception e) {
            LogDispatcher.warn(e.getLocalizedMessage(), e);
        } finally {
            finishLoading();
        }
    }

    /**
     * Sums the registered accounts' numeric balances for the header, fires low-balance analytics
     * for each logged-in network, then colours the total. For example, Sports 10.50 plus Race 4.25
     * shows 14.75 in the active colour, while no registered accounts gives 0 and the null colour.
     * It calls getView() without a check, so it must run while the view exists.
     */
    public final void updateBalance() {
        double totalBalance = sumBalances();
        String totalBalanceString = CoreUtils.formatDollarsWithCents(totalBalance);
        LogDispatcher.verbose("Total balance available: " + totalBalance);

        if (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn()) {
            // checkBalance parses the formatted funds string, so it is called only for networks
            // that are logged in.
            checkBalance(SportsPrefs.getUsername(), BalanceManager.getSportsFunds());
        }

        if (SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) {
            checkBalance(RacingPrefs.getString("racing_user_name", ""),
                    BalanceManager.getRaceFunds());
        }

        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            checkBalance(SportsbookApp.getInstance().getUserSession().getAccountId(),
                    BalanceManager.getFantasyFunds());
        }

        TextView totalBalanceView = getView().findViewById(R.id.balance_amount);
        totalBalanceView.setText(totalBalanceString);
        if (CoreUtils.compareDoubles(totalBalance, 0.0) > 0) {
            totalBalanceView.setTextColor(ContentManager.getTextDashboardBalanceActive());
        } else {
            totalBalanceView.setTextColor(ContentManager.getTextDashboardBalanceNull());
        }
    }

    /**
     * On Android M and above, a first-time flag with fingerprint configured shows the fingerprint
     * message, which wins over the PIN message. Both first-time flags are then cleared whether or
     * not a dialog appeared. Below M only the PIN is checked, and no flag is cleared here, so the
     * PIN message can return until the dialog's OK handler resets the flags.
     */
    private void showSecurityPrompts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SsoPreferences.isSingleSignOnConfigured()) {
                if (SsoPreferences.isFingerprintConfigured() || SsoPreferences.isSecurePinConfigured()) {
                    try {
                        if (SsoPreferences.isFirstTimeAfterTouchIdConfig() && SsoPreferences.isFingerprintConfigured()) {
                            showInfoDialog("Your Fingerprint is ready to use.");
                        } else if (SsoPreferences.isFirstTimeAfterSecurePinConfig() && SsoPreferences.isSecurePinConfigured()) {
                            showInfoDialog("Your Pin Code is ready to use.");
                        }
                        SsoPreferences.clearFirstTimeAfterTouchIdConfig();
                        SsoPreferences.clearFirstTimeAfterSecurePinConfig();
                    } catch (Exception e) {
                        LogDispatcher.verbose("Exception: " + e);
                    }
                }
            } else if (!SsoPreferences.isSingleSignOnConfigured()) {
            }
        } else {
            if (SsoPreferences.isSingleSignOnConfigured()) {
                if (SsoPreferences.isSecurePinConfigured()) {
                    try {
                        if (SsoPreferences.isFirstTimeAfterSecurePinConfig()) {
                            showInfoDialog("Your Pin Code is ready to use.");
                        }
                    } catch (Exception e) {
                        LogDispatcher.verbose("Exception: " + e);
                    }
                }
            } else if (!SsoPreferences.isSingleSignOnConfigured()) {

            }
        }
    }

    /**
     * Rows are sorted in place and the adapter is then notified of the whole data set.
     * Collections.sort is stable, so rows the comparator calls equal keep the order loadAccounts
     * added them in.
     */
    private void finishLoading() {
        // Primary accounts first, then logged-in accounts ahead of those still awaiting log in
        Collections.sort(accounts, (lhs, rhs) -> {
            if (lhs.primary && !rhs.primary) {
                return -1;
            } else if (!lhs.primary && rhs.primary) {
                return 1;
            }
            // A row counts as awaiting log in when its number field is exactly "Log in" and its
            // name is not "Play+ account". Such a row sorts after a row that is not awaiting log
            // in. Pairs where both or neither are awaiting log in compare as 0.
            if ((!lhs.number.equals("Log in") && !lhs.name.equals(
                    "Play+ account")) &&
                    (rhs.number.equals("Log in") && !rhs.name.equals(
                            "Play+ account"))) {
                return -1;
            } else if (lhs.number.equals("Log in") && !lhs.name.equals(
                    "Play+ account") && !rhs.number.equals(
                    "Log in") && !rhs.name.equals(
                    "Play+ account")) {
                return 1;
            }
            return 0;
        });
        accountsAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
        hideProgressBar();
    }

    /**
     * Builds a fresh dialog on each call, so two calls in a row show two dialogs.
     */
    private void showInfoDialog(String message) {
        final MessageDialog
                touchIdInfoDialog = new MessageDialog(getActivity());
        touchIdInfoDialog.setTitle(SingleSignOnHtml.getSingleSignOnHtml());
        touchIdInfoDialog.setMessage(message);
        touchIdInfoDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(
                R.string.ok),
                clickedView -> {
                    try {
                        //Mark the flag as false in shared preference
                        prefsEditor.putBoolean(
                                "first_time_after_touch_id_config", false);
                        prefsEditor.putBoolean(
                                "first_time_after_secure_pin_config", false);
                        // commit writes synchronously, so both flags are stored before the dialog
                        // is cancelled in the finally block.
                        prefsEditor.commit();
                    } catch (Exception e) {
                        LogDispatcher.verbose("Exception at showDialog: " + e);
                    } finally {
                        touchIdInfoDialog.cancel();
                    }
                });
        if (!touchIdInfoDialog.isShowing())
            touchIdInfoDialog.show();
    }

    /**
     * With no handler, only the spinner is stopped. With a handler, the spinner keeps running
     * until a balance callback leads to finishLoading.
     */
    private void refreshData() {
        if (dataHandler != null) {
            dataHandler.refreshBalances();
        } else {
            LogDispatcher.debug("DATA HANDLER IS NULL");
            refreshLayout.setRefreshing(false);
        }
    }

    private void hideProgressBar() {
        // The loadAccounts posted by onSportsBalanceUpdated can run after the view is destroyed.
        if (getView() == null) {
            return;
        }
        ProgressBar balanceProgress = getView().findViewById(R.id.balance_progress);
        // Fades the spinner to transparent without changing its visibility, which onResume relies
        // on when it fades the spinner back to 1.
        balanceProgress.animate().setDuration(shortAnimationDuration).alpha(0);


    }

    @Override
    public void onSportsBalanceUpdated() {
        LogDispatcher.debug("Sports Balance is available");
        // The activity is read once on the calling thread, so the null check and the later
        // runOnUiThread use the same reference.
        final Activity activity = getActivity();
        if (activity != null) {
            Thread updateWalletAccounts = new Thread() {
                @Override
                public void run() {
                    // The activity checked on the calling thread is used on the worker thread.
                    activity.runOnUiThread(() -> loadAccounts());
                }
            };
            // The worker thread only posts loadAccounts to the UI thread and then ends, so the
            // rebuild itself always runs on the UI thread.
            updateWalletAccounts.start();
        }
    }

    @Override
    public void onRaceBalanceUpdated() {
        LogDispatcher.debug("Race Balance is available");
        // getActivity() is called twice, and a fragment detached between the check and the second
        // call would get null there.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> loadAccounts());
        }
    }

    @Override
    public void onFantasyBalanceUpdated() {
        LogDispatcher.debug("Fantasy Balance is available");
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> loadAccounts());
        }
    }

    /**
     * Only the total-balance callback also redraws the header total. The per-network callbacks
     * refresh just the list.
     */
    @Override
    public void onTotalBalanceUpdated() {
        LogDispatcher.debug("Total Balance is available");
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> reloadAccountsAndBalance());
        }
    }

    /**
     * Returns 0 when no account is registered, since the loop never runs.
     */
    private static double sumBalances() {
        double sum = 0;
        List<Double> doubleBalance = collectBalances();
        if (doubleBalance.size() > 0) {
            for (int i = 0; i < doubleBalance.size(); i++) {
                sum += doubleBalance.get(i);
            }
        }
        return sum;
    }

    /**
     * Only registered Sports, Race and Fantasy accounts contribute, in that order. Types listed
     * more than once are still added only once, because each check uses contains.
     */
    private static List<Double> collectBalances() {
        List<String> accounts = AccountLoginRegistry.loadAccounts();
        List<Double> doubleBalance = new ArrayList<>();

        if (accounts.size() > 0) {
            if (accounts.contains("Sports")) {
                doubleBalance.add(BalanceManager.getSportsBalanceValue());
            }
            if (accounts.contains("Race")) {
                doubleBalance.add(BalanceManager.getRaceBalanceValue());
            }
            if (accounts.contains("Fantasy")) {
                doubleBalance.add(BalanceManager.getFantasyBalanceValue());
            }
        }
        LogDispatcher.debug("doubleBalance: " + doubleBalance.toString());
        return doubleBalance;
    }

    private void reloadAccountsAndBalance() {
        loadAccounts();
        updateBalance();
    }


    /**
     * Strips "$" and "," before parsing. For example, "$1,234.5" becomes 1234.50 and logs nothing,
     * "$15.00" logs Balance_less_than_20, and "$0.00" logs Balance_is_zero. A string that is still
     * not numeric after stripping throws NumberFormatException to the caller.
     */
    private static void checkBalance(String accountId, String balance) {
        balance = balance.replace("$", "");
        balance = balance.replace(",", "");

        BigDecimal priceBigDecimal = new BigDecimal(balance);
        // Scaling to two places with the shared rounding mode before the comparisons means a
        // fraction of a cent does not decide which event is logged.
        priceBigDecimal = priceBigDecimal.setScale(2, CoreUtils.ROUNDING_MODE);
        double price = priceBigDecimal.doubleValue();
        if (CoreUtils.compareDoubles(price, 0.0) == 0) {
            Map<String, String> params = Collections.singletonMap("AccountID", accountId);
            FirebaseTracker.logScreen("Balance_is_zero");
        } else if (CoreUtils.compareDoubles(price, 20.0) < 0) {
            Map<String, String> params = Collections.singletonMap("AccountID", accountId);
            FirebaseTracker.logScreen("Balance_less_than_20");
        }
    }
}
