/*
 * A login screen that signs the user into up to three product accounts, Sports, Race and Fantasy,
 * through separate ConnectionManager instances. The user picks a product by icon, or one is chosen
 * from the arguments or because it is the only type available. A login click is blocked unless the
 * stored location status allows it. It then either sends the typed credentials or, when single
 * sign-on is configured, opens a fingerprint or PIN check that replays saved credentials.
 * pendingLogins, the per-product pending flags, successfulLogins and failureMessages carry one
 * batch of logins, and one result dialog appears once pendingLogins is empty.
 */
package com.selmenix.wallet.ui.fragments;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.error.LoggedOutException;
import com.selmenix.core.network.connection.ConnectionManager;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.settings.AppComponentHolder;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.base.BaseFragment;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.ui.widget.LoadingDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.core.ui.ToastHelper;
import com.selmenix.core.ui.registration.RegistrationActivity;
import com.selmenix.playplus.service.PlayPlusAccountService;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SessionTimeout;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.data.AccountStatus;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.sportsbook.ui.activities.HomeActivity;
import com.selmenix.wallet.biometric.AuthCallback;
import com.selmenix.wallet.biometric.Authenticator;
import com.selmenix.wallet.biometric.BiometricAuthenticator;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.AccountsCallback;
import com.selmenix.wallet.data.ErrorMessages;
import com.selmenix.wallet.data.PROVIDER;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.entities.Stage;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.activities.CreateUserNameActivity;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.ForgottenPasswordActivity;
import com.selmenix.wallet.ui.activities.SecurePinAuthentication;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The fragment takes connection events such as onLoggedIn, onError, onDataReceived and
 * clearSession, and biometric events such as onSuccess, onFailure and onNoCryptoObject. It adds
 * itself as a listener to three connections in onResume and removes itself in onPause. The
 * BiometricAuthenticator built in onCreate gets this fragment as its callback. The host activity
 * must implement AccountsCallback, or onCreate throws.
 */
public class WalletLoginFragment extends BaseFragment implements CreateUsernameCallback, RaceSessionListener, AuthCallback {
    /**
     * Shared by all three product icons. The account field is filled before the icon is selected,
     * and the button look is refreshed last with the current status, so it matches the newly
     * filled account field and the cleared password.
     */
    private final View.OnClickListener iconClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            WalletLoginFragment.this.setAccountFromIcon(view.getId());
            WalletLoginFragment.this.selectProvider(view.getId());
            WalletLoginFragment.this.setTitleForProvider(view.getId());
            WalletLoginFragment.this.setFormVisible(true);
            WalletLoginFragment.this.setLocationStatus(WalletLoginFragment.this.locationStatus);
        }
    };
    /**
     * The host activity, cast in onCreate and set to null in onDestroy; saveUnassociatedAccounts
     * hands it the list of accounts logged in without single sign-on.
     */
    private AccountsCallback host;
    private AccountLoginRegistry accountStore;
    /**
     * Built in onCreate with this fragment as its AuthCallback. It is stopped in onPause, and its
     * credentials are cleared from the onFailure dialog.
     */
    private Authenticator biometricsManager;
    /**
     * Title override from the "text" argument. applyProvider prefers it over titleResId when it is
     * not empty.
     */
    private String subtitleText;
    /**
     * Title resource from the "resID" argument. It is -1 when the argument is missing, and
     * applyProvider then falls back to a title chosen by provider.
     */
    private int titleResId;
    private MessageDialog alertDialog;
    private TextView continueButton;
    private View loginButtonBackground;
    private EditText accountNumberInput;
    private EditText passwordInput;
    private TextView accountNumberLabel;
    private TextView passwordLabel;
    private TextView forgotPasswordView;
    private LoadingDialog progressDialog;
    /**
     * Per-product flags that are true while that product's login request is in flight. onLoggedIn
     * and onError read and clear them to decide which products the result belongs to.
     */
    private boolean sportsLoginPending;
    private boolean raceLoginPending;
    private boolean fantasyLoginPending;
    /**
     * Holds the value of the most recent loginAccount call: true for stored-account logins and
     * false for form logins. showResultDialog reads it.
     */
    private boolean rememberLogin;
    /**
     * Product names that logged in during the current batch. The OK button of a success dialog
     * clears it, and showResultDialog uses its size to word the message.
     */
    private List<String> successfulLogins;
    /**
     * Error lines such as "Sports - message" gathered by onError for the result dialog. It is
     * cleared on resume and by every result-dialog button.
     */
    private List<String> failureMessages;
    /**
     * Set to "Select Account" in onViewCreated and returned by getSelectedAccount when no icon is
     * selected. onLoginClick and autoLogin compare against that exact text.
     */
    private String defaultAccountName;
    private LinearLayout sportsLayout;
    private LinearLayout raceLayout;
    private LinearLayout fantasyLayout;
    private ImageView sportsIcon;
    private ImageView raceIcon;
    private ImageView fantasyIcon;
    /**
     * Names of products whose login has started and not yet ended. loginAccount adds them, and
     * onLoggedIn and onError remove them. The result dialog waits until this list is empty.
     */
    private List<String> pendingLogins;
    /**
     * True once applyProvider has been given a non-null provider. onViewCreated hides the form
     * while it is false, and autoLogin uses it to pick which check to make.
     */
    private boolean providerSelected;
    /**
     * Set at the end of onViewCreated and cleared by the next onResume, so autoLogin is scheduled
     * once per view creation and not on every resume.
     */
    private boolean initialized;
    /**
     * True only when the registry holds no accounts but all three connections report logged in. In
     * that case the form inputs and the login button are disabled.
     */
    private boolean noLoginAccounts;
    private View dividerView;
    private TextView titleText;
    /**
     * Loaded from the "un_associated_account" preference in onViewCreated. onLoginClick adds the
     * selected product to it and passes the whole list to the host, never adding the same product
     * twice.
     */
    private List<String> unassociatedAccounts;
    private PROVIDER provider;
    private boolean hideLoginProviders;
    private boolean isFromFantasy;
    private View iconsLayout;
    /**
     * Read from storage in onViewCreated and updated through setLocationStatus. loginAccount
     * starts a login only when it is 1, and a click shows a restriction dialog when it is 4.
     */
    private int locationStatus;
    /** An account number set before the view exists; onViewCreated puts it into the form. */
    private String pendingAccountNumber;

    /**
     * Listens for layout changes on the account label. When left differs from right the label has
     * a width, so the input padding is realigned with the divider; a zero-width pass is skipped.
     */
    private void onAccountLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != right) {
            scheduleLayoutRefresh();
        }
    }

    /**
     * Same rule as the account label, so that whichever label is laid out with a width first
     * triggers the alignment.
     */
    private void onPasswordLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != right) {
            scheduleLayoutRefresh();
        }
    }

    /**
     * This listener is replaced in onViewCreated by onRegisterClick, which starts the same
     * registration intent through the activity.
     */
    private void onPreRegisterClick(View view) {
        startActivity(RegistrationActivity.createIntent(getActivity()));
    }

    private void onForgotPasswordClick(View view) {
        startActivity(new Intent(getActivity(), ForgottenPasswordActivity.class));
    }

    /**
     * Handles the login button. The keyboard is hidden first. Status 4 shows a restriction dialog.
     * Status 1 with a selected product validates the fields and then chooses between a plain login
     * and a biometric or PIN check, based on the single sign-on preferences. Any other status does
     * nothing on a click.
     */
    private void onLoginClick(View view) {
        if (getView() == null) {
            return;
        }
        View view2 = getView();
        if (view2 != null) {
            view2 = view2.findFocus();
            if (view2 != null) {
                ViewUtils.hideKeyboard(view2);
            }
        }
        if (this.locationStatus == 4) {
            MessageDialog dialog = new MessageDialog(getActivity());
            dialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
            dialog.setMessage(ContentManager.getLoginLocationRestrictionText());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> dismissDialog(dialog, v));
            dialog.show();
        } else if (this.locationStatus == 1 && getSelectedAccount() != null) {
            String accountNumber = this.accountNumberInput.getText().toString().trim();
            String password = this.passwordInput.getText().toString().trim();
            String selectedAccount = getSelectedAccount();
            LogDispatcher.verbose("Is_Single_Sign_In_ON: " + SsoPreferences.isSingleSignOn());


            // One toast covers both a missing product choice and an empty account or password
            // field. Fields are trimmed first, so a password made only of spaces counts as empty.
            if (selectedAccount.equals("Select Account") || TextUtils.isEmpty(accountNumber) || TextUtils.isEmpty(password)) {
                Toast.makeText(getActivity(), "Please select any one of the account", Toast.LENGTH_SHORT).show();
                return;
            }

            // Single sign-on is on but not configured, and the user skipped it. The product is
            // recorded once as unassociated, the list goes to the host, and the typed credentials
            // are sent with rememberLogin false.
            if (SsoPreferences.isSingleSignOn() && !SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isSkippedSingleSignOn()) {
                if (!unassociatedAccounts.contains(selectedAccount)) {
                    unassociatedAccounts.add(selectedAccount);
                    saveUnassociatedAccounts(unassociatedAccounts);
                }
                loginAccount(selectedAccount, accountNumber, password, false);
                return;
            }

            // Reached when single sign-on is off or not configured. Both branches record the
            // product as unassociated and send the typed credentials without remembering them;
            // they differ only in logging.
            if (!SsoPreferences.isSingleSignOn() || !SsoPreferences.isSingleSignOnConfigured()) {
                if (!SsoPreferences.isSingleSignOn() && SsoPreferences.isSkippedSingleSignOn()) {
                    LogDispatcher.verbose("Single_Sign_ON == 0 and user skipped Single_Sign_ON");
                    if (!unassociatedAccounts.contains(selectedAccount)) {
                        unassociatedAccounts.add(selectedAccount);
                        saveUnassociatedAccounts(unassociatedAccounts);
                    }
                    loginAccount(selectedAccount, accountNumber, password, false);
                } else {
                    if (!unassociatedAccounts.contains(selectedAccount)) {
                        unassociatedAccounts.add(selectedAccount);
                        saveUnassociatedAccounts(unassociatedAccounts);
                    }
                    loginAccount(selectedAccount, accountNumber, password, false);
                }
            } else {
                // Single sign-on is on and configured. Fingerprint is tried first when the sensor
                // exists and fingerprint is configured, then the secure PIN. If neither is
                // configured, the click starts nothing.
                LogDispatcher.verbose("Is_Single_Sign_ON configured and accessing fingerprint/pincode");
                if (this.biometricsManager.isHardwareDetected() && SsoPreferences.isFingerprintConfigured()) {
                    // The "login_manually" flag forces one login through the form: it is reset to
                    // false here, so the next click goes back to the fingerprint check.
                    if (!SsoPreferences.getFlag("login_manually")) {
                        // The fingerprint check runs when every product is configured or the
                        // selected one is. Otherwise the typed credentials are sent, because no
                        // saved credentials exist for this product.
                        if (WalletPreferences.areAllProductsConfigured()) {
                            LogDispatcher.verbose("Going to access fingerprint");
                            openFingerprintAuthentication();
                        } else {
                            if (WalletPreferences.isProductConfigured(selectedAccount)) {
                                LogDispatcher.verbose("Going to access fingerprint");
                                openFingerprintAuthentication();
                            } else {
                                LogDispatcher.verbose("Going to save data");
                                loginAccount(selectedAccount, accountNumber, password, false);
                            }
                        }
                    } else {
                        SsoPreferences.setFlag("login_manually", false);
                        loginAccount(selectedAccount, accountNumber, password, false);
                    }
                } else if (SsoPreferences.isSecurePinConfigured()) {
                    if (WalletPreferences.areAllProductsConfigured()) {
                        LogDispatcher.verbose("Going to access pincode");
                        openPinAuthentication();
                    } else {
                        if (WalletPreferences.isProductConfigured(selectedAccount)) {
                            LogDispatcher.verbose("Going to access pincode");
                            openPinAuthentication();
                        } else {
                            LogDispatcher.verbose("Going to save data");
                            loginAccount(selectedAccount, accountNumber, password, false);
                        }
                    }
                }
            }

        }
    }

    private static void dismissDialog(MessageDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Packs the arguments that onCreate reads back by the same keys. Pass resId -1 and a null text
     * for the default per-provider title, and a null provider to let the user choose by icon.
     */
    public static WalletLoginFragment newInstance(PROVIDER provider, boolean hideLoginProviders, boolean isFromFantasy, int resId, String text) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("provider", provider);
        bundle.putBoolean("hideLoginProviders", hideLoginProviders);
        bundle.putBoolean("isFromFantasy", isFromFantasy);
        bundle.putInt("resID", resId);
        bundle.putString("text", text);
        WalletLoginFragment fragment = new WalletLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fails fast in two cases: when the activity does not implement AccountsCallback, and when no
     * arguments were set, as happens without newInstance. The provider read from the arguments may
     * be null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            host = (AccountsCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement AccountsAssociatedWithSSO");
        }
        accountStore = new AccountLoginRegistry();
        bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("Fragment's arguments should not been empty");
        }
        provider = (PROVIDER) bundle.getSerializable("provider");
        hideLoginProviders = bundle.getBoolean("hideLoginProviders");
        isFromFantasy = bundle.getBoolean("isFromFantasy");
        titleResId = bundle.getInt("resID", -1);
        subtitleText = bundle.getString("text");
        biometricsManager = new BiometricAuthenticator(getActivity(), this);
        // With no product accounts held in the registry, the shared session manager is cleared
        // before the screen is built.
        if (AccountLoginRegistry.loadAccounts().isEmpty()) {
            AppComponentHolder.instance.getSessionManager().clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wallet_login, viewGroup, false);
    }

    /**
     * Builds the form, styles it from ContentManager, and decides which product icons to show. It
     * then applies the provider from the arguments and loads the unassociated list. It ends by
     * setting initialized, which onResume needs in order to schedule autoLogin.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Read before any view is styled, so the first setLocationStatus call, from a text watcher
        // or an icon click, sees the stored value.
        locationStatus = SportsbookApp.getInstance().getStorage().getLocationStatus();
        view.findViewById(R.id.wallet_login_layout).setBackground(ContentManager.getDefaultBackgroundGradient());
        titleText = (TextView) view.findViewById(R.id.wallet_enterdetails);
        titleText.setBackgroundColor(ContentManager.getBgSectionAccountColor());
        titleText.setTypeface(TypefaceManager.quaternaryTypeface);
        titleText.setTextColor(ContentManager.getTextSectionInplay());
        // The three batch lists are created here, before any listener that could start a login is
        // attached.
        pendingLogins = new ArrayList<>();
        failureMessages = new ArrayList<>();
        successfulLogins = new ArrayList<>();
        sportsLayout = (LinearLayout) view.findViewById(R.id.sports);
        raceLayout = (LinearLayout) view.findViewById(R.id.race);
        fantasyLayout = (LinearLayout) view.findViewById(R.id.fantasy);
        TextView sportsText = (TextView) view.findViewById(R.id.sports_text);
        sportsText.setTypeface(TypefaceManager.quaternaryTypeface);
        sportsText.setTextColor(ContentManager.getTextGreyColor());
        TextView raceText = (TextView) view.findViewById(R.id.race_text);
        raceText.setTypeface(TypefaceManager.quaternaryTypeface);
        raceText.setTextColor(ContentManager.getTextGreyColor());
        TextView fantasyText = (TextView) view.findViewById(R.id.fantasy_text);
        fantasyText.setTypeface(TypefaceManager.quaternaryTypeface);
        fantasyText.setTextColor(ContentManager.getTextGreyColor());
        dividerView = view.findViewById(R.id.account_detail_titles_divider);
        accountNumberLabel = (TextView) view.findViewById(R.id.account_number_text);
        accountNumberLabel.setTypeface(TypefaceManager.quaternaryTypeface);
        accountNumberLabel.setTextColor(ContentManager.getTextSubheadingAccountColor());
        accountNumberLabel.setBackgroundColor(ContentManager.getBgListAccountColor());
        accountNumberLabel.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onAccountLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        passwordLabel = (TextView) view.findViewById(R.id.account_password_text);
        passwordLabel.setTypeface(TypefaceManager.quaternaryTypeface);
        passwordLabel.setTextColor(ContentManager.getTextSubheadingAccountColor());
        passwordLabel.setBackgroundColor(ContentManager.getBgListAccountColor());
        passwordLabel.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onPasswordLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        // Pre-registration is offered only when it is enabled, no Sports username is stored, and
        // the app is not logged in.
        boolean canPreRegister = ContentManager.isPreRegistrationEnabled() && SportsPrefs.getUsername().equals("") && !HomeActivity.isLoggedIn();

        TextView quoteView = (TextView) view.findViewById(R.id.readyToWin);
        quoteView.setTypeface(TypefaceManager.quaternaryTypeface);
        quoteView.setTextColor(ContentManager.getTextHeadingAccountColor());
        quoteView.setVisibility(View.GONE);

        TextView preRegisterView = (TextView) view.findViewById(R.id.pre_register);
        preRegisterView.setTypeface(TypefaceManager.quaternaryTypeface);
        preRegisterView.setTextColor(ContentManager.getTextHeadingAccountColor());
        preRegisterView.setLinkTextColor(ContentManager.getTextAccountLinksColor());
        preRegisterView.setVisibility(canPreRegister ? View.VISIBLE : View.GONE);
        preRegisterView.setOnClickListener(v -> onPreRegisterClick(v));
        forgotPasswordView = (TextView) view.findViewById(R.id.forgot_password);
        forgotPasswordView.setTypeface(TypefaceManager.quaternaryTypeface);
        forgotPasswordView.setTextColor(ContentManager.getTextHeadingAccountColor());
        forgotPasswordView.setLinkTextColor(ContentManager.getTextAccountLinksColor());
        forgotPasswordView.setOnClickListener(v -> onForgotPasswordClick(v));

        // The forgot-password link shows only when the API service is a MultiBetProvider;
        // setFormVisible repeats the same rule.
        forgotPasswordView.setVisibility(SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ? View.VISIBLE : View.GONE);

        TextView noAccountsToLogin = (TextView) view.findViewById(R.id.no_accounts_to_login);
        noAccountsToLogin.setTypeface(TypefaceManager.tertiaryTypeface);
        noAccountsToLogin.setVisibility(View.GONE);
        // A single shared dialog, used by onError for the expired-password prompt and by
        // showResultDialog. The progress dialog cannot be cancelled, so it stays up until a result
        // path dismisses it.
        alertDialog = new MessageDialog(getActivity());
        progressDialog = LoadingDialog.create(getActivity(), null);
        progressDialog.setCancelable(false);
        accountNumberInput = (EditText) view.findViewById(R.id.account_number);
        accountNumberInput.setTypeface(TypefaceManager.quaternaryTypeface);
        accountNumberInput.setTextColor(ContentManager.getTextHeadingAccountColor());
        accountNumberInput.setBackgroundColor(ContentManager.getBgListAccountColor());
        accountNumberInput.setHintTextColor(ContentManager.getTextSubheadingAccountColor());
        passwordInput = (EditText) view.findViewById(R.id.password);
        passwordInput.setTypeface(TypefaceManager.quaternaryTypeface);
        passwordInput.setTextColor(ContentManager.getTextHeadingAccountColor());
        passwordInput.setBackgroundColor(ContentManager.getBgListAccountColor());
        passwordInput.setHintTextColor(ContentManager.getTextSubheadingAccountColor());
        // Applies a number that setAccountNumber stored while the inputs did not exist yet. The
        // password inputs exist by this point, since setAccountNumber also clears them.
        if (pendingAccountNumber != null) {
            setAccountNumber(pendingAccountNumber);
        }
        loginButtonBackground = view.findViewById(R.id.background_button);
        loginButtonBackground.setBackground(ContentManager.getActionCloseGradientShape());
        continueButton = (TextView) view.findViewById(R.id.continue_button);
        continueButton.setTypeface(TypefaceManager.tertiaryTypeface);
        continueButton.setTextColor(ContentManager.getActionTextColorStates());
        defaultAccountName = "Select Account";
        sportsIcon = (ImageView) view.findViewById(R.id.sports_icon);
        sportsIcon.setBackground(ContentManager.getAccountInactiveOval());
        sportsIcon.setImageDrawable(ContentManager.getHomeSportsIcon());
        sportsIcon.setOnClickListener(iconClickListener);
        raceIcon = (ImageView) view.findViewById(R.id.race_icon);
        raceIcon.setBackground(ContentManager.getAccountInactiveOval());
        raceIcon.setImageDrawable(ContentManager.getHomeRacingIcon());
        raceIcon.setOnClickListener(iconClickListener);
        fantasyIcon = (ImageView) view.findViewById(R.id.fantasy_icon);
        fantasyIcon.setBackground(ContentManager.getAccountInactiveOval());
        fantasyIcon.setImageDrawable(ContentManager.getHomeFantasyIcon());
        fantasyIcon.setOnClickListener(iconClickListener);
        // Called on each view creation before the provider rows are chosen.
        SingleSignOnHtml.saveSingleSignOnHtml();
        iconsLayout = view.findViewById(R.id.icons_layout);
        // The icon row is hidden and the form shown at once. The product must still come from the
        // provider argument or from a single available type.
        if (hideLoginProviders) {
            setFormVisible(true);
            iconsLayout.setVisibility(View.GONE);
        }
        // This replaces the listener and visibility set on the same view earlier. The final
        // visibility depends only on pre-registration being enabled.
        preRegisterView.setOnClickListener(v -> onRegisterClick(v));
        preRegisterView.setVisibility(ContentManager.isPreRegistrationEnabled() ? View.VISIBLE : View.GONE);
        // A product row is shown only if its type is available and the registry does not already
        // hold it. When exactly one type is available, it is selected directly and its icon
        // hidden. For example, with available [Sports, Race] and loaded [Sports], Sports is hidden
        // and Race shown. With only [Race] available, RACE is applied and the icon row hidden
        // below.
        List<String> availableAccountTypes = AccountUtils.getAvailableAccountTypes();
        List<String> loadAccounts = AccountLoginRegistry.loadAccounts();
        if (availableAccountTypes.contains("Sports") && !loadAccounts.contains("Sports")) {
            if (availableAccountTypes.size() != 1) {
                showProvider("Sports");
            } else {
                applyProvider(PROVIDER.SPORTS);
                hideProvider("Sports");
            }
        } else {
            hideProvider("Sports");
        }
        if (availableAccountTypes.contains("Race") && !loadAccounts.contains("Race")) {
            if (availableAccountTypes.size() != 1) {
                showProvider("Race");
            } else {
                applyProvider(PROVIDER.RACE);
                hideProvider("Race");
            }
        } else {
            hideProvider("Race");
        }
        if (availableAccountTypes.contains("Fantasy") && !loadAccounts.contains("Fantasy")) {
            if (availableAccountTypes.size() != 1) {
                showProvider("Fantasy");
            } else {
                applyProvider(PROVIDER.FANTASY);
                hideProvider("Fantasy");
            }
        } else {
            hideProvider("Fantasy");
        }
        // All three connections must report logged in, with no account in the registry, before the
        // form is locked.
        noLoginAccounts = loadAccounts.size() == 0 && (SportsbookApp.getInstance().getPrimaryNetwork().isLoggedIn() && SportsbookApp.getInstance().getSecondaryNetwork().isLoggedIn()) && SportsbookApp.getInstance().getNetworkManager().isLoggedIn();
        if (availableAccountTypes.size() == 1) {
            setFormVisible(true);
            iconsLayout.setVisibility(View.GONE);
        }
        if (noLoginAccounts) {
            noAccountsToLogin.setVisibility(View.VISIBLE);
            accountNumberInput.setEnabled(false);
            accountNumberInput.setFocusable(false);
            accountNumberInput.setCursorVisible(false);
            passwordInput.setEnabled(false);
            passwordInput.setFocusable(false);
            passwordInput.setCursorVisible(false);
            loginButtonBackground.setEnabled(false);
            loginButtonBackground.setClickable(false);
        }
        // Every edit to either field recomputes the button look, because at status 1 the active
        // style needs both fields to be non-empty.
        accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                WalletLoginFragment.this.setLocationStatus(WalletLoginFragment.this.locationStatus);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                WalletLoginFragment.this.setLocationStatus(WalletLoginFragment.this.locationStatus);
            }

            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        loginButtonBackground.setOnClickListener(v -> onLoginClick(v));
        unassociatedAccounts = WalletPreferences.getStringList("un_associated_account");
        // Applies the provider from the arguments; a null provider leaves the selection alone and
        // only the title logic runs. A single-type screen may already have set providerSelected
        // above, and otherwise the form stays hidden until an icon is tapped.
        applyProvider(provider);
        if (!providerSelected) {
            setFormVisible(false);
        }
        initialized = true;
    }

    private void onRegisterClick(View view) {
        getActivity().startActivity(RegistrationActivity.createIntent(getActivity()));
    }

    /**
     * Registers this fragment on all three connections and drops stale failure lines. A pending
     * "pin_reset_just_now" flag is consumed and stored accounts are logged in. On the first resume
     * after onViewCreated, autoLogin is posted 250 ms later on the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        SportsbookApp.getInstance().getPrimaryNetwork().addListener(this);
        SportsbookApp.getInstance().getNetworkManager().addListener(this);
        SportsbookApp.getInstance().getSecondaryNetwork().addListener(this);
        if (failureMessages.size() > 0) {
            failureMessages.clear();
        }
        if (SsoPreferences.getFlag("pin_reset_just_now")) {
            SsoPreferences.setFlag("pin_reset_just_now", false);
            loginStoredAccounts();
        }
        if (initialized) {
            initialized = false;
            getView().postDelayed(() -> WalletLoginFragment.this.autoLogin(), 250);
        }
    }

    /**
     * The biometric check is stopped before the fragment pauses. The three listeners added in
     * onResume are removed again here.
     */
    @Override
    public void onPause() {
        LogDispatcher.verbose("canceling biometricsManager");
        this.biometricsManager.stopAuthentication();
        super.onPause();
        SportsbookApp.getInstance().getPrimaryNetwork().removeListener(this);
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);
        SportsbookApp.getInstance().getSecondaryNetwork().removeListener(this);
    }

    /**
     * Writes the number into the account field and always clears the password. An empty number
     * hides the keyboard from the account field; otherwise it is hidden from the password field.
     */
    public void setAccountNumber(String str) {
        // The host sets the number right after newInstance, before the form exists.
        if (this.accountNumberInput == null) {
            this.pendingAccountNumber = str;
            return;
        }
        this.accountNumberInput.setText(str);
        this.passwordInput.setText(null);
        if (TextUtils.isEmpty(str)) {
            ViewUtils.hideKeyboard(this.accountNumberInput);
        } else {
            ViewUtils.hideKeyboard(this.passwordInput);
        }
    }

    /**
     * Posting to the divider defers the read of its position until the current layout pass is
     * done. Reading it inside the layout callback could see an old value.
     */
    private void scheduleLayoutRefresh() {
        this.dividerView.post(() -> adjustPadding());
    }

    // Aligns the input fields with the divider between the field titles
    private void adjustPadding() {
        // For example, if the divider's left edge is 48 px, both inputs get a left padding of 48
        // px and keep their other paddings.
        int left = this.dividerView.getLeft();
        this.accountNumberInput.setPadding(left, this.accountNumberInput.getPaddingTop(), this.accountNumberInput.getPaddingRight(), this.accountNumberInput.getPaddingBottom());
        this.passwordInput.setPadding(left, this.passwordInput.getPaddingTop(), this.passwordInput.getPaddingRight(), this.passwordInput.getPaddingBottom());
    }

    /**
     * Prefills the account field from the stored username for the tapped product: Race from
     * RacingPrefs, Sports from SportsPrefs and Fantasy from the fantasy repository. Any other id
     * leaves the field alone.
     */
    private void setAccountFromIcon(int id) {
        if (id != R.id.fantasy_icon) {
            if (id == R.id.race_icon) {
                setAccountNumber(RacingPrefs.getString("racing_user_name", ""));
            } else if (id == R.id.sports_icon) {
                setAccountNumber(SportsPrefs.getUsername());
            }
        } else {
            setAccountNumber(SportsbookApp.getInstance().getFantasyRepository().getAccount());
        }
    }

    /**
     * Checks the icons in the order Sports, Race, Fantasy. selectProvider keeps at most one
     * selected, so the order only matters if icons were selected some other way.
     */
    private String getSelectedAccount() {
        if (this.sportsIcon.isSelected()) {
            return "Sports";
        }
        if (this.raceIcon.isSelected()) {
            return "Race";
        }
        if (this.fantasyIcon.isSelected()) {
            return "Fantasy";
        }
        return this.defaultAccountName;
    }

    /**
     * Selects and highlights one icon and clears the other two, then sets the field labels. Race
     * labels its second field as a PIN. The account label depends on the product and on whether
     * the API service is a MultiBetProvider. Unknown ids change nothing.
     */
    private void selectProvider(int id) {
        if (id != R.id.fantasy_icon) {
            if (id == R.id.race_icon) {
                this.sportsIcon.setSelected(false);
                unhighlightProvider("Sports");
                this.raceIcon.setSelected(true);
                highlightProvider("Race");
                this.fantasyIcon.setSelected(false);
                unhighlightProvider("Fantasy");
                int i = SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ? R.string.wallet_account_username : R.string.account_number;
                this.accountNumberLabel.setText(i);
                this.passwordLabel.setText(R.string.wallet_pin);
            } else if (id == R.id.sports_icon) {
                this.sportsIcon.setSelected(true);
                highlightProvider("Sports");
                this.raceIcon.setSelected(false);
                unhighlightProvider("Race");
                this.fantasyIcon.setSelected(false);
                unhighlightProvider("Fantasy");
                this.accountNumberLabel.setText(SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ? R.string.wallet_account_email : R.string.wallet_account_username);
                this.passwordLabel.setText(R.string.wallet_password);
            }
        } else {
            this.sportsIcon.setSelected(false);
            unhighlightProvider("Sports");
            this.raceIcon.setSelected(false);
            unhighlightProvider("Race");
            this.fantasyIcon.setSelected(true);
            highlightProvider("Fantasy");
            this.accountNumberLabel.setText(R.string.wallet_account_username);
            this.passwordLabel.setText(R.string.wallet_password);
        }
    }

    /**
     * Sets the per-product title; ids other than the three icons leave the title as it is.
     */
    private void setTitleForProvider(int id) {
        if (id != R.id.fantasy_icon) {
            if (id == R.id.race_icon) {
                this.titleText.setText(R.string.wallet_login_to_race);
            } else if (id == R.id.sports_icon) {
                this.titleText.setText(R.string.wallet_login_to_sports);
            }
        } else {
            this.titleText.setText(R.string.wallet_login_to_fantasy);
        }
    }

    /**
     * Selects and prefills the given product, and for a non-null provider shows the form and sets
     * providerSelected. The title is chosen in order: subtitleText, then titleResId, then a
     * per-provider title. For example, with a null text, titleResId -1 and RACE, the race title is
     * set; a null provider with no overrides leaves the title unchanged.
     */
    private void applyProvider(PROVIDER provider) {
        if (PROVIDER.SPORTS.equals(provider)) {
            selectProvider(this.sportsIcon.getId());
            setAccountFromIcon(this.sportsIcon.getId());
        }
        if (PROVIDER.RACE.equals(provider)) {
            selectProvider(this.raceIcon.getId());
            setAccountFromIcon(this.raceIcon.getId());
        }
        if (PROVIDER.FANTASY.equals(provider)) {
            selectProvider(this.fantasyIcon.getId());
            setAccountFromIcon(this.fantasyIcon.getId());
        }
        if (provider != null) {
            setFormVisible(true);
            this.providerSelected = true;
        }
        if (!CoreUtils.isEmpty(this.subtitleText)) {
            this.titleText.setText(this.subtitleText);
        } else if (-1 != this.titleResId) {
            this.titleText.setText(this.titleResId);
        } else {
            if (PROVIDER.SPORTS.equals(provider)) {
                setTitleForProvider(this.sportsIcon.getId());
            }
            if (PROVIDER.RACE.equals(provider)) {
                setTitleForProvider(this.raceIcon.getId());
            }
            if (PROVIDER.FANTASY.equals(provider)) {
                setTitleForProvider(this.fantasyIcon.getId());
            }
        }
    }

    @Override
    public final void showErrorDialog(ErrorResponse errorResponse) {
        super.showErrorDialog(errorResponse);
    }

    /**
     * The host reference is dropped so saveUnassociatedAccounts cannot reach a destroyed activity
     * through this fragment.
     */
    @Override
    public void onDestroy() {
        this.host = null;
        super.onDestroy();
    }

    /**
     * Request code 11 is the PIN screen from openPinAuthentication. OK logs into the stored
     * accounts, and any other result leaves this screen. Code 14 is username creation from
     * onLoggedIn: OK passes RESULT_OK to the host and finishes it, and any result re-enables
     * the inputs. Codes 12 and 13 only finish the activity on OK. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 11) {
            if (requestCode != 12) {
                if (requestCode != 13) {
                    if (requestCode != 14) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                    this.accountNumberInput.setEnabled(true);
                    this.passwordInput.setEnabled(true);
                } else if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // A PIN reset also leaves pin_reset_just_now; this login is the one it asks for, so
            // onResume must not start a second one.
            SsoPreferences.setFlag("pin_reset_just_now", false);
            loginStoredAccounts();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Runs on a successful login. The registry records it, the inputs are locked, and both
     * secure-PIN login flags are reset. The first product in Sports, Race, Fantasy order whose
     * "saved_" flag is set becomes the e-wallet primary account, if none is set yet. Each saved
     * flag found is reset. For example, with saved_race and saved_fantasy set and no primary, Race
     * becomes primary and both flags are cleared.
     */
    @Override
    public final void onLoggedIn(String accountNumber, String pin) {
        LogDispatcher.error("Successfully logged into an account");
        this.accountStore.onLoggedIn(accountNumber, pin);
        FirebaseTracker.logEvent("login_success");
        this.accountNumberInput.setEnabled(false);
        this.passwordInput.setEnabled(false);
        SsoPreferences.setSecurePinCodeLogin(false);
        SsoPreferences.setSsoSecurePinCodeLogin(false);
        boolean savedSports = SsoPreferences.getFlag("saved_sports");
        boolean savedRace = SsoPreferences.getFlag("saved_race");
        boolean savedFantasy = SsoPreferences.getFlag("saved_fantasy");
        if (savedSports) {
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Sports");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_sports", false);
        }
        if (savedRace) {
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Race");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_race", false);
        }
        if (savedFantasy) {
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Fantasy");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_fantasy", false);
        }
        // The session timeout timer starts on every successful login callback.
        SessionTimeout.startTimer();
        // One Single per product found pending. A product that skips the player-info fetch gets a
        // Single that succeeds at once with TRUE, so the merged stream still emits for it.
        ArrayList arrayList = new ArrayList();
        // This one callback counts every product whose flag is set at this moment as succeeded and
        // takes it out of pendingLogins.
        if (this.sportsLoginPending) {
            this.sportsLoginPending = false;
            this.successfulLogins.add("Sports");
            LogDispatcher.error("Adding success message");
            this.pendingLogins.remove("Sports");
            // Player info is fetched only when the product is allowed by SightlineSettings and
            // ContentManager reports data available.
            if (SightlineSettings.INSTANCE.isSportsAllowed() && ContentManager.isDataAvailable()) {
                arrayList.add(PlayPlusAccountService.INSTANCE.fetchPlayerInfo("Sports"));
            } else {
                arrayList.add(Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(Boolean.TRUE)));
            }
        }
        if (this.raceLoginPending) {
            this.raceLoginPending = false;
            this.successfulLogins.add("Race");
            this.pendingLogins.remove("Race");
            if (SightlineSettings.INSTANCE.isRaceAllowed() && ContentManager.isDataAvailable()) {
                arrayList.add(PlayPlusAccountService.INSTANCE.fetchPlayerInfo("Race"));
            } else {
                arrayList.add(Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(Boolean.TRUE)));
            }
        }
        if (this.fantasyLoginPending) {
            this.fantasyLoginPending = false;
            this.successfulLogins.add("Fantasy");
            this.pendingLogins.remove("Fantasy");
            // A Fantasy login with no fantasy account name, opened from Fantasy, goes to username
            // creation instead of the Play+ lookup. CreateUserNameActivity is started with
            // request code 14, which onActivityResult handles. This happens only while the view
            // exists.
            if (CoreUtils.isEmpty(SportsbookApp.getInstance().getFantasyManager().getUsername()) && this.isFromFantasy) {
                arrayList.add(Single.create((SingleOnSubscribe<Object>) emitter -> emitter.onSuccess(Boolean.TRUE)));
                if (getView() != null) {
                    if (this.progressDialog != null && this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                    startActivityForResult(CreateUserNameActivity.createIntent(getActivity(), accountNumber), 14);
                }
            } else {
                arrayList.add(PlayPlusAccountService.INSTANCE.fetchPlayerInfo("Fantasy"));
            }
        }
        // The subscription is added to the presenter from the base fragment. Each emitted item
        // calls onAccountDataLoaded. With RxJava merge, the first error ends the stream and calls
        // onAccountDataFailed instead.
        if (!arrayList.isEmpty()) {
            // Merge all follow-up requests, run them on a background scheduler and handle results on the main thread
            Flowable merged = Single.merge(arrayList);
            this.presenter.add(merged.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(obj -> onAccountDataLoaded(accountNumber, obj),
                            throwable -> onAccountDataFailed(accountNumber, (Throwable) throwable)));
        }
    }

    /**
     * Runs once per emitted item; the item and account number are not used. The progress dialog
     * closes and the summary appears only when no login is left pending.
     */
    private void onAccountDataLoaded(String str, Object obj) throws Exception {
        if (this.pendingLogins.isEmpty()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            showResultDialog();
        }
    }

    /**
     * Dismisses the progress dialog once no login is pending. A LoggedOutException logs out the
     * connection used for Fantasy logins and shows its message, with no result dialog. Any other
     * error is logged, and the summary is still shown once nothing is pending.
     */
    private void onAccountDataFailed(String str, Throwable th) throws Exception {
        if (this.pendingLogins.isEmpty()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }
        if (th instanceof LoggedOutException) {
            SportsbookApp.getInstance().getNetworkManager().logout();
            showErrorMessage(th.getLocalizedMessage());
            return;
        }
        LogDispatcher.warnException(th);
        if (this.pendingLogins.isEmpty()) {
            showResultDialog();
        }
    }

    /**
     * Forwards the received user id and username to the login registry; nothing on screen changes.
     */
    @Override
    public final void onDataReceived(String userID, String username) {
        this.accountStore.onDataReceived(userID, username);
    }

    /**
     * Runs on a failed login. It does nothing without a view. The inputs are re-enabled and a
     * message is built. An expired password leads to the change-password prompt instead. Otherwise
     * saved accounts and the PIN login flag are cleared, and each pending product gets a failure
     * line. For example, Sports and Race pending with a locked-account error give "Sports - text"
     * and "Race - text"; Fantasy lines use "Fantasy " with no dash.
     */
    @Override
    public final void onError(String str) {
        if (getView() == null) {
            return;
        }
        Collections.singletonMap("errorMessage", str);
        FirebaseTracker.logScreen("login_failure");
        LogDispatcher.error("Login failed");
        this.accountStore.onError(str);
        this.accountNumberInput.setEnabled(true);
        this.passwordInput.setEnabled(true);
        StringBuilder stringBuilder = new StringBuilder();
        LogDispatcher.error("notifyLoginFailed error: ".concat(String.valueOf(str)));
        // A mapped message from ErrorMessages wins, and "NOT_FOUND", in any case, means no
        // mapping. Only then are the raw error codes matched by substring in the order below.
        if (!ErrorMessages.findErrorMessage(str).equalsIgnoreCase("NOT_FOUND")) {
            stringBuilder.append(ErrorMessages.findErrorMessage(str));
        } else if (str.contains("active user session found") || str.contains("LOGIN_ERR_ACTIVE_SESSION")) {
            stringBuilder.append(getString(R.string.login_error_active_session));
        } else if (str.contains("ERR_LOGIN_PWD_EXPIRED")) {
            AccountUtils.clearSavedAccounts();
            if (SsoPreferences.isSecurePinCodeLogin()) {
                SsoPreferences.setSecurePinCodeLogin(false);
            }
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            this.alertDialog.setTitle(R.string.wallet_login_title);
            this.alertDialog.setMessage(R.string.wallet_login_mandatory_password_change_text);
            this.alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> onChangePasswordClick(view));
            this.alertDialog.setNegativeButton(getString(R.string.cancel), view -> onCancelClick(view));
            this.alertDialog.show();
            return;
        } else if (str.contains("ERR_LOGIN_USER_PWD") || str.contains("LOGIN_ERR_WRONG_USER_OR_PWD")) {
            this.passwordInput.setText(null);
            this.passwordInput.requestFocus();
            stringBuilder.append(getString(R.string.session_login_error_password));
        } else if (str.contains("ERR_LOGIN_ACCT_LOCKED")) {
            ViewUtils.hideKeyboardFromActivity(getActivity());
            stringBuilder.append(getString(R.string.account_temporarily_locked));
        } else if (str.contains("ERR_GOOGLE_VALIDATION")) {
            ViewUtils.hideKeyboardFromActivity(getActivity());
            stringBuilder.append(String.format(getString(R.string.session_token_error), new Object[]{str}));
        } else {
            ViewUtils.hideKeyboardFromActivity(getActivity());
            // A debug build shows the raw error text; otherwise a fixed support message is used.
            stringBuilder.append(BuildFlags.debugExceptions ? str : "We are having issues logging you in.\nPlease try again later or contact Customer Support.");
        }
        // Saved accounts are cleared on every failure that reaches this point, whatever the
        // product.
        AccountUtils.clearSavedAccounts();
        if (SsoPreferences.isSecurePinCodeLogin()) {
            SsoPreferences.setSecurePinCodeLogin(false);
        }
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.sportsLoginPending) {
            this.sportsLoginPending = false;
            this.failureMessages.add("Sports - " + stringBuilder.toString());
            this.pendingLogins.remove("Sports");
        }
        if (this.raceLoginPending) {
            this.raceLoginPending = false;
            this.failureMessages.add("Race - " + stringBuilder.toString());
            this.pendingLogins.remove("Race");
        }
        if (this.fantasyLoginPending) {
            this.fantasyLoginPending = false;
            this.failureMessages.add("Fantasy " + stringBuilder.toString());
            this.pendingLogins.remove("Fantasy");
        }
        // The summary is shown only once no product is still waiting, so the successes and
        // failures of one batch appear together.
        if (this.pendingLogins.isEmpty()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            showResultDialog();
        }
    }

    /**
     * Inside EWalletLoginActivity it retitles the top bar and swaps in ChangePasswordFragment with
     * the trimmed account number. The swap goes on the back stack, so pressing back returns to
     * this form. Any other activity just goes back.
     */
    private void onChangePasswordClick(View view) {
        this.alertDialog.cancel();
        Activity activity = getActivity();
        if (activity instanceof EWalletLoginActivity) {
            String trim = this.accountNumberInput.getText().toString().trim();
            this.passwordInput.setText(null);
            EWalletLoginActivity eWalletLoginActivity = (EWalletLoginActivity) activity;
            TextView textView = eWalletLoginActivity.findViewById(R.id.wallet_top_title);
            textView.setText(R.string.settings_change_password);
            ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.newInstance(trim);
            eWalletLoginActivity.getSupportFragmentManager().beginTransaction().addToBackStack((String) null).replace(R.id.ewallet_launch, changePasswordFragment).commit();
            return;
        }
        activity.onBackPressed();
    }


    /**
     * Declining the mandatory password change closes the prompt and leaves the screen.
     */
    private void onCancelClick(View view) {
        this.alertDialog.cancel();
        getActivity().onBackPressed();
    }

    /**
     * Forwards the session reset to the registry and unlocks the inputs that onLoggedIn disabled.
     */
    @Override
    public final void clearSession() {
        this.accountStore.clearSession();
        this.accountNumberInput.setEnabled(true);
        this.passwordInput.setEnabled(true);
    }

    /**
     * Runs when the biometric check succeeds. The finally block dismisses the progress dialog and
     * replays the stored credentials even if writing "login_verified" throws.
     */
    @Override
    public final void onSuccess() {
        try {
            SsoPreferences.setFlag("login_verified", true);
        } catch (Exception e) {
            LogDispatcher.verbose("Exception: ".concat(String.valueOf(e)));
        } finally {
            if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
                this.progressDialog.dismiss();
            }
            loginStoredAccounts();
        }
    }

    /**
     * Runs when the biometric check has no crypto object: the check is stopped, the progress
     * dialog closed and the host activity finished.
     */
    @Override
    public final void onNoCryptoObject() {
        LogDispatcher.verbose("on error");
        this.biometricsManager.stopAuthentication();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        getActivity().finish();
    }

    /**
     * The warning dialog cannot be cancelled. Its OK button clears the biometric credentials, so
     * the check will not be offered with them again.
     */
    @Override
    public final void onFailure() {
        final MessageDialog dialog = new MessageDialog(getActivity());
        dialog.setTitle(R.string.sorry);
        dialog.setMessage(Html.fromHtml(ContentManager.getBiometricChangesWarning()));
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok, view -> dismissAndCancelFingerprint(dialog, view));
        dialog.show();
    }

    private void dismissAndCancelFingerprint(MessageDialog dialog, View view) {
        dialog.dismiss();
        this.biometricsManager.clearCredentials();
    }

    /**
     * Uses contains, so a string naming more than one product would change each of them; callers
     * pass a single name.
     */
    private void highlightProvider(String str) {
        if (str.contains("Sports")) {
            this.sportsIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
        if (str.contains("Race")) {
            this.raceIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
        if (str.contains("Fantasy")) {
            this.fantasyIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
    }

    private void unhighlightProvider(String str) {
        if (str.contains("Sports")) {
            this.sportsIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
        if (str.contains("Race")) {
            this.raceIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
        if (str.contains("Fantasy")) {
            this.fantasyIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
    }

    // Logs into every stored product account that is not logged in yet
    private void loginStoredAccounts() {
        // For each configured product the registry does not yet hold, the first saved key map
        // supplies "user" and "user_asset", and they are sent with rememberLogin true. For
        // example, configured [Sports, Race] with Sports in the registry logs in only Race. Any
        // exception is logged and ends the loop. The finally block always resets the secure-PIN
        // login flag.
        try {
            List configuredProducts = WalletPreferences.getConfiguredProducts();
            LogDispatcher.error("accounts: " + configuredProducts.toString());
            for (int i = 0; i < configuredProducts.size(); i++) {
                String str = (String) configuredProducts.get(i);
                if (!AccountLoginRegistry.loadAccounts().contains(str)) {
                    // Reading the first entry throws when no params are saved for the product. The
                    // catch below ends the loop there, so later products are not tried.
                    Map map = (Map) WalletPreferences.getKeyParams(str).get(0);
                    LogDispatcher.error("details: " + map.keySet());
                    LogDispatcher.error("accountName: " + String.valueOf(str));
                    // An empty map means no saved credentials, and the product is skipped without
                    // a login.
                    if (!map.isEmpty()) {
                        if (str.equals("Sports")) {
                            LogDispatcher.error("Sports Login");
                            loginAccount("Sports", (String) map.get("user"), (String) map.get("user_asset"), true);
                        }
                        if (str.equals("Race")) {
                            LogDispatcher.error("Race Login");
                            loginAccount("Race", (String) map.get("user"), (String) map.get("user_asset"), true);
                        }
                        if (str.equals("Fantasy")) {
                            LogDispatcher.error("Fantasy Login");
                            loginAccount("Fantasy", (String) map.get("user"), (String) map.get("user_asset"), true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogDispatcher.error("Exception: ".concat(String.valueOf(e)));
        } finally {
            if (SsoPreferences.isSecurePinCodeLogin()) {
                SsoPreferences.setSecurePinCodeLogin(false);
            }
        }
    }

    /**
     * Unlike highlightProvider, this matches exact names and hides both the row and its icon.
     */
    private void hideProvider(String str) {
        if (str.equals("Sports")) {
            this.sportsLayout.setVisibility(View.GONE);
            this.sportsIcon.setVisibility(View.GONE);
        }
        if (str.equals("Race")) {
            this.raceLayout.setVisibility(View.GONE);
            this.raceIcon.setVisibility(View.GONE);
        }
        if (str.equals("Fantasy")) {
            this.fantasyLayout.setVisibility(View.GONE);
            this.fantasyIcon.setVisibility(View.GONE);
        }
    }

    private void showProvider(String str) {
        if (str.equals("Sports")) {
            this.sportsLayout.setVisibility(View.VISIBLE);
            this.sportsIcon.setVisibility(View.VISIBLE);
        }
        if (str.equals("Race")) {
            this.raceLayout.setVisibility(View.VISIBLE);
            this.raceIcon.setVisibility(View.VISIBLE);
        }
        if (str.equals("Fantasy")) {
            this.fantasyLayout.setVisibility(View.VISIBLE);
            this.fantasyIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless locationStatus is 1. It shows the progress dialog and adds the product
     * to pendingLogins. The credentials go to that product's connection: Sports to the primary,
     * Race to the secondary and Fantasy to the network manager. The password is passed as the
     * session token. Unknown product names start no login.
     */
    private void loginAccount(String product, String userName, String password, boolean rememberLogin) {
        if (this.locationStatus != 1) {
            return;
        }

        // Overwritten on each call, so a batch that mixes form and stored logins keeps the last
        // value.
        this.rememberLogin = rememberLogin;
        this.progressDialog.setMessage(getString(R.string.session_logging_in));
        if (product.equals("Sports")) {
            this.progressDialog.show();
            this.pendingLogins.add("Sports");
            this.sportsLoginPending = true;
            LogDispatcher.error("Logging into Sports...");
            ConnectionManager primaryNetwork = SportsbookApp.getInstance().getPrimaryNetwork();
            primaryNetwork.setUserName(userName);
            primaryNetwork.setSessionToken(password);
            primaryNetwork.login();
        }
        if (product.equals("Race")) {
            this.pendingLogins.add("Race");
            this.raceLoginPending = true;
            this.progressDialog.show();
            ConnectionManager secondaryNetwork = SportsbookApp.getInstance().getSecondaryNetwork();
            secondaryNetwork.setUserName(userName);
            secondaryNetwork.setSessionToken(password);
            secondaryNetwork.login();
        }
        if (product.equals("Fantasy")) {
            this.progressDialog.show();
            this.pendingLogins.add("Fantasy");
            // Fantasy is not marked pending here. Its flag is set only when loginFantasy runs 3000
            // ms later, so until then onLoggedIn and onError do not treat Fantasy as in
            // flight, even though it is already in pendingLogins.
            new Handler(Looper.getMainLooper()).postDelayed(() -> WalletLoginFragment.this.loginFantasy(userName, password), 3000);
        }
        // "Casino" only shows a centred toast. Nothing is added to
        // pendingLogins, so no result dialog follows.
        if (product.equals("Casino")) {
            Toast toast = Toast.makeText(getActivity(), "Not Available at the moment", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Sets the Fantasy flag just before the login request, so onLoggedIn and onError count the
     * result for Fantasy.
     */
    private void loginFantasy(String userName, String password) {
        this.fantasyLoginPending = true;
        ConnectionManager networkManager = SportsbookApp.getInstance().getNetworkManager();
        networkManager.setUserName(userName);
        networkManager.setSessionToken(password);
        networkManager.login();
    }

    /**
     * Opens the PIN screen in login mode; its result returns to onActivityResult with request code
     * 11. A failure to start it is printed and ignored, which leaves the click without effect.
     */
    private void openPinAuthentication() {
        try {
            Intent createIntent = SecurePinAuthentication.createIntent(getActivity());
            createIntent.putExtra("secure_pin_code_login", true);
            startActivityForResult(createIntent, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in order: the sensor, the fingerprint permission, enrolled fingerprints and a secure
     * lock screen. Only when all pass does it set the FINGERPRINT_LOGIN stage and start; the
     * result comes back through the AuthCallback methods. A missing sensor or permission shows a
     * warning toast, and missing fingerprints or lock screen show a dialog.
     */
    private void openFingerprintAuthentication() {
        KeyguardManager keyguardManager = (KeyguardManager) getActivity().getSystemService("keyguard");
        if (this.biometricsManager.isHardwareDetected()) {
            if (androidx.core.app.ActivityCompat.checkSelfPermission(getActivity(), "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED) {
                if (this.biometricsManager.hasEnrolledFingerprints()) {
                    if ((keyguardManager == null) || !keyguardManager.isKeyguardSecure()) {
                        final MessageDialog dialog = new MessageDialog(getActivity());
                        dialog.setTitle(R.string.sorry);
                        dialog.setMessage(R.string.fingerprint_lock_screen_disabled);
                        dialog.setPositiveButton(R.string.come_back_later, view -> onFingerprintLaterClick(dialog, view));
                        dialog.setNegativeButton(R.string.reset_sso, view -> onResetSsoClick(dialog, view));
                        dialog.show();
                        return;
                    }
                    this.biometricsManager.setStage(Stage.FINGERPRINT_LOGIN);
                    this.biometricsManager.startAuthentication();
                    return;
                }
                final MessageDialog dialog = new MessageDialog(getActivity());
                dialog.setTitle("Sorry");
                dialog.setMessage(ContentManager.getBiometricWarningNoFinger());
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", view -> onFingerprintOkClick(dialog, view));
                dialog.show();
                return;
            }
            ToastHelper.showWarning("Fingerprint authentication permission not enabled");
            return;
        }
        ToastHelper.showWarning("Your Device does not have a Fingerprint Sensor");
    }

    /**
     * Runs when no fingerprint is enrolled. If fingerprint single sign-on is configured, its keys
     * are cleared, and once no key remains both the SSO and fingerprint flags are turned off.
     */
    private static void onFingerprintOkClick(MessageDialog dialog, View view) {
        if (SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isFingerprintConfigured()) {
            WalletPreferences.clearAllKeys();
            if (!WalletPreferences.hasAnyKey()) {
                SsoPreferences.setSsoConfigured(false);
                SsoPreferences.setFingerprintConfigured(false);
            }
        }
        dialog.dismiss();
    }

    /**
     * Clears all single sign-on data after closing the dialog.
     */
    private static void onResetSsoClick(MessageDialog dialog, View view) {
        dialog.dismiss();
        WalletPreferences.clearSingleSignOnData();
    }

    /**
     * Leaves the screen by popping the back stack instead of starting a login.
     */
    private void onFingerprintLaterClick(MessageDialog dialog, View view) {
        dialog.dismiss();
        popBackStack();
    }

    /**
     * Passes the fragment's own list to the host. It must not run after onDestroy, because host is
     * null by then.
     */
    private void saveUnassociatedAccounts(List<String> list) {
        this.host.onAccountsLoaded(list);
    }

    /**
     * Builds the summary from the status message, or a default success line when it is empty. A
     * line is added for the successes, then one for each failure. For example, successes [Sports]
     * and failures ["Race - msg"] give the default line, a newline and "Race - msg". The result is
     * trimmed before display.
     */
    private void showResultDialog() {
        String str;
        StringBuilder stringBuilder = new StringBuilder();
        if (AccountStatus.getStatusMessage().equalsIgnoreCase("")) {
            str = "You successfully logged into your account.";
        } else {
            str = AccountStatus.getStatusMessage();
        }
        if (this.successfulLogins.size() > 1) {
            stringBuilder.append(str);
            stringBuilder.append(" accounts.\n");
        } else if (this.successfulLogins.size() == 1) {
            stringBuilder.append(str);
            stringBuilder.append("\n");
        }
        if (this.failureMessages.size() > 0) {
            for (int i = 0; i < this.failureMessages.size(); i++) {
                stringBuilder.append((String) this.failureMessages.get(i));
                stringBuilder.append("\n");
            }
        }

        // A plain dialog is used when the responsible-gambling popup is off, cannot be shown now,
        // or the "gambling_message" flag is set. Otherwise, with successes, the shared dialog
        // shows the responsible-gambling title and text, plus up to two link buttons.
        if (!ContentManager.isResponsiblePopup() || !AccountStatus.canShowRGMessage() || SsoPreferences.getFlag("gambling_message")) {
            MessageDialog alertDialog = new MessageDialog(getActivity());
            // On success, OK leaves the screen and clears both lists. Without successes, OK only
            // closes the dialog and clears the failures, so the user can retry on the same form.
            if (this.successfulLogins.size() > 0) {
                SportsPrefs.getLastPasswordChangedDate();
                if (!this.rememberLogin) {
                    CoreUtils.isFeatureDisabled();
                }
                alertDialog.setTitle(R.string.wallet_login_title);
                alertDialog.setMessage(stringBuilder.toString().trim());
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> onDialogOk(alertDialog, view));
            } else {
                alertDialog.setTitle(R.string.wallet_login_title);
                alertDialog.setMessage(stringBuilder.toString().trim());
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> onDialogDismiss(alertDialog, view));
            }
            alertDialog.show();
            return;
        }

        if (this.successfulLogins.size() > 0) {
            SportsPrefs.getLastPasswordChangedDate();
            if (!this.rememberLogin) {
                CoreUtils.isFeatureDisabled();
            }
            this.alertDialog.setTitle(ContentManager.getResponsibleTitle());
            this.alertDialog.setMessage(ContentManager.getResponsibleText());
            this.alertDialog.buttonStyle = 2;
            // A link button is added only when both its label and its URL are non-empty.
            if (!TextUtils.isEmpty(ContentManager.getResponsibleAction1Text()) && !TextUtils.isEmpty(ContentManager.getResponsibleAction1Url())) {
                this.alertDialog.setNegativeButton(ContentManager.getResponsibleAction1Text(), view -> openFirstExternalLink(view), MessageDialog.neutralColor);
            }
            if (!TextUtils.isEmpty(ContentManager.getResponsibleAction2Text()) && !TextUtils.isEmpty(ContentManager.getResponsibleAction2Url())) {
                this.alertDialog.setNeutralButton(ContentManager.getResponsibleAction2Text(), view -> openSecondExternalLink(view), MessageDialog.neutralColor);
            }
            this.alertDialog.setPositiveButton(R.string.ok, view -> onResultOk(view));
        } else {
            this.alertDialog.setTitle(R.string.wallet_login_title);
            this.alertDialog.setMessage(stringBuilder.toString().trim());
            this.alertDialog.setPositiveButton(R.string.ok, view -> onResultDismiss(view));
        }

        // The shared dialog is not shown again while it is already visible; its contents have
        // still been replaced above.
        if (this.alertDialog.isShowing()) {
            return;
        }

        this.alertDialog.show();
    }

    /**
     * Logs the click and opens the first responsible-gambling URL. The intent starts only when
     * some activity can handle it; otherwise nothing happens.
     */
    private void openFirstExternalLink(View view) {
        FirebaseTracker.logEvent("login_external_url");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ContentManager.getResponsibleAction1Url()));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Same rule as the first link, using the second URL.
     */
    private void openSecondExternalLink(View view) {
        FirebaseTracker.logEvent("login_external_url");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(ContentManager.getResponsibleAction2Url()));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Closes the responsible-gambling dialog, clears both batch lists and leaves the screen.
     */
    private void onResultOk(View view) {
        this.alertDialog.dismiss();
        FirebaseTracker.logEvent("login_ok");
        this.successfulLogins.clear();
        this.failureMessages.clear();
        getActivity().onBackPressed();
    }

    /**
     * Closes the shared dialog after a batch with no successes, clearing only the failures.
     */
    private void onResultDismiss(View view) {
        this.alertDialog.dismiss();
        this.failureMessages.clear();
    }

    /**
     * Cancels this dialog instead of the shared one, then clears both lists and leaves the screen.
     */
    private void onDialogOk(MessageDialog dialog, View view) {
        dialog.cancel();
        FirebaseTracker.logEvent("login_ok");
        this.successfulLogins.clear();
        this.failureMessages.clear();
        getActivity().onBackPressed();
    }

    private void onDialogDismiss(MessageDialog dialog, View view) {
        dialog.cancel();
        this.failureMessages.clear();
    }

    /**
     * The value 8 is View.GONE and 0 is View.VISIBLE. Showing the form reveals everything, except
     * that the forgot-password link needs a MultiBetProvider API service. Hiding the form hides
     * the link as well.
     */
    private void setFormVisible(boolean z) {
        int i = 8;
        if (z) {
            this.accountNumberInput.setVisibility(View.VISIBLE);
            this.accountNumberLabel.setVisibility(View.VISIBLE);
            this.passwordInput.setVisibility(View.VISIBLE);
            this.passwordLabel.setVisibility(View.VISIBLE);
            TextView textView = this.forgotPasswordView;
            if (SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider) {
                i = 0;
            }
            textView.setVisibility(i);
            this.loginButtonBackground.setVisibility(View.VISIBLE);
            this.continueButton.setVisibility(View.VISIBLE);
            return;
        }
        this.accountNumberInput.setVisibility(i);
        this.accountNumberLabel.setVisibility(i);
        this.passwordInput.setVisibility(i);
        this.passwordLabel.setVisibility(i);
        this.forgotPasswordView.setVisibility(i);
        this.loginButtonBackground.setVisibility(i);
        this.continueButton.setVisibility(i);
    }

    /**
     * Runs 250 ms after the first resume. With a sensor, fingerprint single sign-on opens the
     * fingerprint check, or else PIN single sign-on opens the PIN screen. Without a sensor, only
     * the PIN path applies. A selected provider needs its product configured and not already
     * active. With nothing selected, any saved key is enough.
     */
    private void autoLogin() {
        if (this.biometricsManager.isHardwareDetected()) {
            if (SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isFingerprintConfigured() && SsoPreferences.isSingleSignOn()) {
                if (this.providerSelected) {
                    if (WalletPreferences.isProductConfigured(getSelectedAccount()) && !AccountUtils.isAccountActive(getSelectedAccount())) {
                        openFingerprintAuthentication();
                        return;
                    }
                    return;
                } else if (getSelectedAccount().equals("Select Account") && WalletPreferences.hasAnyKey()) {
                    openFingerprintAuthentication();
                    return;
                } else {
                    return;
                }
            } else if (SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isSecurePinConfigured() && SsoPreferences.isSingleSignOn()) {
                if (this.providerSelected) {
                    if (WalletPreferences.isProductConfigured(getSelectedAccount()) && !AccountUtils.isAccountActive(getSelectedAccount())) {
                        openPinAuthentication();
                        return;
                    }
                    return;
                } else if (getSelectedAccount().equals("Select Account") && WalletPreferences.hasAnyKey()) {
                    openPinAuthentication();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        if (SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isSecurePinConfigured() && SsoPreferences.isSingleSignOn()) {
            if (this.providerSelected) {
                if (WalletPreferences.isProductConfigured(getSelectedAccount()) && !AccountUtils.isAccountActive(getSelectedAccount())) {
                    openPinAuthentication();
                }
            } else if (getSelectedAccount().equals("Select Account") && WalletPreferences.hasAnyKey()) {
                openPinAuthentication();
            }
        }
    }

    /**
     * Stores the status first, so later clicks see it even when isUnavailable returns true and
     * nothing is redrawn. At status 1 the button shows the continue text, and it only looks active
     * when both fields are non-empty. Every other status shows the inactive look and a message.
     */
    public final void setLocationStatus(int i) {
        this.locationStatus = i;
        if (isUnavailable()) {
            return;
        }
        SportsbookApp.getInstance().getStorage();
        String statusMessage = LocationTracker.getStatusMessage();
        if (i == 1) {
            this.continueButton.setTypeface(TypefaceManager.tertiaryTypeface);
            this.continueButton.setText(getString(R.string.login_continue_text));
            if (this.accountNumberInput.getText().length() != 0 && this.passwordInput.getText().length() != 0) {
                this.loginButtonBackground.setBackground(ContentManager.getActionButtonSelector());
                this.continueButton.setTextColor(ContentManager.getActionTextColorStates());
                return;
            }
            this.loginButtonBackground.setBackground(ContentManager.getActionCloseGradientShape());
            this.continueButton.setTextColor(ContentManager.getTextActionClose());
            return;
        }
        this.continueButton.setTypeface(TypefaceManager.quaternaryTypeface);
        this.loginButtonBackground.setBackground(ContentManager.getActionCloseGradientShape());
        // Codes -2, -1, 3 and 13 all show the location-unavailable text. Code 4 formats the
        // tracker's status message, and any code not listed, such as 10, shows the general error
        // text.
        switch (i) {
            case -2:
            case -1:
                this.continueButton.setText(getString(R.string.location_unavailable));
                return;
            case 0:
                this.continueButton.setText(getString(R.string.location_pending));
                return;
            case 2:
                this.continueButton.setText(LastAddress.getUnclearMessage());
                return;
            case 3:
                this.continueButton.setText(getString(R.string.location_unavailable));
                return;
            case 4:
                this.continueButton.setText(LastAddress.formatNoLocationMessage(statusMessage));
                return;
            case 5:
                this.continueButton.setText(getString(R.string.location_wifi_connected));
                return;
            case 6:
                this.continueButton.setText(getString(R.string.location_gps_enabled));
                return;
            case 7:
                this.continueButton.setText(getString(R.string.location_usb_connected));
                return;
            case 8:
                this.continueButton.setText(getString(R.string.location_bluetooth_enabled));
                return;
            case 9:
                this.continueButton.setText(getString(R.string.location_rooted_device));
                return;
            case 11:
                this.continueButton.setText(getString(R.string.location_mock_locations_enabled));
                return;
            case 12:
                this.continueButton.setText(getString(R.string.error_location_service_not_running));
                return;
            case 13:
                this.continueButton.setText(getString(R.string.location_unavailable));
                return;
            case 14:
                this.continueButton.setText(getString(R.string.location_developer_options_enabled));
                return;
            default:
                this.continueButton.setText(getString(R.string.error_general));
                return;
        }
    }
}
