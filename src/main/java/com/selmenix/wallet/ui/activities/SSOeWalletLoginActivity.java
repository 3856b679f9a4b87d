/*
 * Runs a login screen where the user picks one of three products (Sports, Race, Fantasy), enters
 * credentials, and logs that product's ConnectionManager in for single sign-on. Tapping a product
 * icon fills and labels the fields. Continue hands the input to startSingleSignOn, which marks the
 * product pending in loginAccounts and either logs in at once or logs out first, leaving the
 * credentials in pendingCredentials for clearSession. The onLoggedIn and onError callbacks move
 * pending products into succeededAccounts or failedAccounts. Once loginAccounts is empty,
 * finishLoginFlow saves account data and opens SSOAuthListener, or shows a result dialog. The
 * cached locationStatus gates every login attempt and sets the Continue button's text and style.
 */
package com.selmenix.wallet.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.ConnectionManager;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.network.connection.RaceSessionListener;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.core.storage.prefs.RacingPrefs;
import com.selmenix.core.storage.prefs.SportsPrefs;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.location.LastAddress;
import com.selmenix.sportsbook.location.LocationTracker;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.AccountsCallback;
import com.selmenix.wallet.data.ErrorMessages;
import com.selmenix.wallet.data.SingleSignOnHtml;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.fragments.ChangePasswordFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself on three connections (primary, secondary and the network manager) from onStart
 * to onStop, so session, login and error callbacks from any of them arrive here. The three pending
 * flags, not the callback arguments, decide which product a result is counted against.
 */
public class SSOeWalletLoginActivity extends BaseLoginRestrictedActivity
        implements CreateUsernameCallback, RaceSessionListener, AccountsCallback {

    private LinearLayout sportsLayout;
    private LinearLayout raceLayout;
    private LinearLayout fantasyLayout;

    private ImageView sportsIcon;
    private ImageView raceIcon;
    private ImageView fantasyIcon;
    private EditText accountNumberInput;
    private View accountDetailTitlesDivider;
    private TextView accountNumberText;
    private TextView accountPasswordText;
    private TextView enterDetailsText;
    private Button continueButton;
    private EditText passwordInput;

    /**
     * Receives every onLoggedIn and onError callback before this activity updates its own
     * bookkeeping.
     */
    private AccountLoginRegistry walletHelper;
    /**
     * One dialog is shared by all products. startSingleSignOn shows it, and finishLoginFlow,
     * navigateToAuthListener or the expired-password branch of onError dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * Each flag is set when its product's login starts and cleared when a result arrives.
     * onLoggedIn and onError treat every set flag as answered by that one callback, and
     * clearSavedAccountData reads the flags to decide which saved keys to drop.
     */
    private boolean sportsPending = false;
    private boolean racePending = false;
    private boolean fantasyPending = false;
    /**
     * Products whose login is in flight. As a set, it keeps a single entry when the same product
     * is started twice. finishLoginFlow does nothing until the set is empty.
     */
    private Set<String> loginAccounts;
    /**
     * Product names that logged in since the last acknowledged dialog; finishLoginFlow turns each
     * into a success line.
     */
    private List<String> succeededAccounts;
    /**
     * Entries take the form "Race - <message>" and are shown exactly as stored.
     */
    private List<String> failedAccounts;
    /**
     * Cached location status. Only the value 1 lets a login go ahead, and 4 makes Continue show a
     * restriction dialog. Every value also picks the Continue button's text in
     * onLocationStatusChanged.
     */
    private int locationStatus;
    /**
     * Loaded from WalletPreferences in onCreate, and written back through onAccountsLoaded
     * whenever onContinueClicked adds a product.
     */
    private List<String> unAssociatedAccounts;
    /**
     * Loaded in onCreate. finishLoginFlow appends a product after its data is saved and persists
     * the list with saveAssociatedAccounts.
     */
    private List<String> associatedAccounts;
    /**
     * Trimmed input captured by onContinueClicked, later passed to AccountUtils.saveAccountData in
     * finishLoginFlow. The PIN-reset login in onStart does not update these fields.
     */
    private String username;
    private String password;
    /**
     * The label from the layout, kept so onLocationStatusChanged can restore it after a status
     * message has replaced it.
     */
    private CharSequence continueText;
    
    /**
     * The intent carries no extras; onCreate reads everything it needs from storage and
     * preferences.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SSOeWalletLoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is built, because the text watchers and onContinueClicked use it
        // from the first keystroke.
        locationStatus = SportsbookApp.getInstance().getStorage().getLocationStatus();
        setContentView(R.layout.activity_ssoe_wallet_login);
        walletHelper = new AccountLoginRegistry();
        // Fragment Layout
        findViewById(R.id.sso_login_layout).setBackground(ContentManager.getAccountBgGradient());

        sportsLayout = (LinearLayout) findViewById(R.id.sports);
        raceLayout = (LinearLayout) findViewById(R.id.race);
        fantasyLayout = (LinearLayout) findViewById(R.id.fantasy);

        // Created here rather than at declaration. startSingleSignOn and the callbacks expect them
        // to be non-null, so onCreate must run before any login.
        loginAccounts = new HashSet<>();
        succeededAccounts = new ArrayList<>();
        failedAccounts = new ArrayList<>();

        // Header color
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        //Header title
        TextView title = (TextView) findViewById(R.id.wallet_top_title);
        title.setTypeface(TypefaceManager.tertiaryTypeface);
        title.setTextColor(ContentManager.getTextTitleAccountColor());

        //Enter your details text
        enterDetailsText = (TextView) findViewById(R.id.wallet_enterdetails);
        enterDetailsText.setBackgroundColor(ContentManager.getBgSectionAccountColor());
        enterDetailsText.setTypeface(TypefaceManager.quaternaryTypeface);
        enterDetailsText.setTextColor(ContentManager.getTextSectionAccountColor());

        // Sports text
        TextView sportsText = (TextView) findViewById(R.id.sports_text);
        sportsText.setTypeface(TypefaceManager.quaternaryTypeface);
        sportsText.setTextColor(ContentManager.getTextGreyColor());

        // Race text
        TextView raceText = (TextView) findViewById(R.id.race_text);
        raceText.setTypeface(TypefaceManager.quaternaryTypeface);
        raceText.setTextColor(ContentManager.getTextGreyColor());

        // Fantasy text
        TextView fantasyText = (TextView) findViewById(R.id.fantasy_text);
        fantasyText.setTypeface(TypefaceManager.quaternaryTypeface);
        fantasyText.setTextColor(ContentManager.getTextGreyColor());

        // Pre Register text
        TextView preRegisterTitle = (TextView) findViewById(R.id.pre_register);
        preRegisterTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        preRegisterTitle.setTextColor(ContentManager.getTextAccountLinksColor());
        preRegisterTitle.setVisibility(View.GONE);

        accountDetailTitlesDivider = findViewById(R.id.account_detail_titles_divider);

        // Account Number text
        accountNumberText = (TextView) findViewById(R.id.account_number_text);
        accountNumberText.setTypeface(TypefaceManager.quaternaryTypeface);
        accountNumberText.setTextColor(ContentManager.getTextSubheadingAccountColor());
        accountNumberText.setBackgroundColor(ContentManager.getBgListAccountColor());
        // Padding is realigned each time this label is laid out with a non-zero width, because the
        // divider's position can move with it.
        accountNumberText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onDetailsLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // Password text
        accountPasswordText = (TextView) findViewById(R.id.account_password_text);
        accountPasswordText.setTypeface(TypefaceManager.quaternaryTypeface);
        accountPasswordText.setTextColor(ContentManager.getTextSubheadingAccountColor());
        accountPasswordText.setBackgroundColor(ContentManager.getBgListAccountColor());
        accountPasswordText.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onPasswordLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

        // Forgot Password text
        TextView forgotPasswordTitle = (TextView) findViewById(R.id.forgot_password);
        forgotPasswordTitle.setTypeface(TypefaceManager.quaternaryTypeface);
        forgotPasswordTitle.setTextColor(ContentManager.getTextAccountLinksColor());
        // INVISIBLE, unlike GONE, keeps the view's space in the layout, so the surrounding rows do
        // not shift.
        forgotPasswordTitle.setVisibility(View.INVISIBLE);
        forgotPasswordTitle.setOnClickListener(v -> openForgotPassword(v));

        // Back Button
        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(v -> onBackClicked(v));

        // Progress Dialog
        progressDialog = new ProgressDialog(this, R.style.Selmenix_Theme_Dialog);
        // Not cancellable, so the back key does not close it while a login runs; only the code
        // paths that dismiss it remove it.
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        //Account number input
        accountNumberInput = (EditText) findViewById(R.id.account_number);
        accountNumberInput.setTypeface(TypefaceManager.quaternaryTypeface);
        accountNumberInput.setTextColor(ContentManager.getTextHeadingAccountColor());
        accountNumberInput.setBackgroundColor(ContentManager.getBgListAccountColor());
        accountNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit re-runs onLocationStatusChanged with the current status. This is how
                // the Continue button switches between its inactive and active look as both fields
                // fill.
                onLocationStatusChanged(locationStatus);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });


        //Password input
        passwordInput = (EditText) findViewById(R.id.password);
        passwordInput.setTypeface(TypefaceManager.quaternaryTypeface);
        passwordInput.setTextColor(ContentManager.getTextHeadingAccountColor());
        passwordInput.setBackgroundColor(ContentManager.getBgListAccountColor());
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onLocationStatusChanged(locationStatus);
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        // Continue Button
        continueButton = (Button) findViewById(R.id.continue_button);
        // Captured before any status message can overwrite the label.
        continueText = continueButton.getText();
        // Starts with the inactive shape. It switches to the active selector when a product icon
        // is tapped or both fields hold text at status 1.
        continueButton.setBackground(ContentManager.getActionCloseGradientShape());
        continueButton.setTypeface(TypefaceManager.tertiaryTypeface);
        continueButton.setTextColor(ContentManager.getActionTextColorStates());
        continueButton.setOnClickListener(v -> onContinueClicked(v));

        // Sports image
        sportsIcon = (ImageView) findViewById(R.id.sports_icon);
        sportsIcon.setImageDrawable(ContentManager.getHomeSportsIcon());
        sportsIcon.setBackground(ContentManager.getAccountInactiveOval());
        // All three icons share one listener, which tells them apart by view id.
        sportsIcon.setOnClickListener(accountIconClickListener);

        // Race image
        raceIcon = (ImageView) findViewById(R.id.race_icon);
        raceIcon.setImageDrawable(ContentManager.getHomeRacingIcon());
        raceIcon.setBackground(ContentManager.getAccountInactiveOval());
        raceIcon.setOnClickListener(accountIconClickListener);

        // Fantasy image
        fantasyIcon = (ImageView) findViewById(R.id.fantasy_icon);
        fantasyIcon.setImageDrawable(ContentManager.getHomeFantasyIcon());
        fantasyIcon.setBackground(ContentManager.getAccountInactiveOval());
        fantasyIcon.setOnClickListener(accountIconClickListener);

        SingleSignOnHtml.saveSingleSignOnHtml();
        unAssociatedAccounts = WalletPreferences.getStringList("un_associated_account");
        associatedAccounts = WalletPreferences.getStringList("associated_account");
        // Fields stay hidden until a product is chosen. setupAccountVisibility shows them right
        // away when only one product is offered.
        setFieldsVisible(false);
        setupAccountVisibility();
    }

    private void onDetailsLayoutChanged(View view, int left, int top, int right, int bottom,
                                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // left equals right while the view has no width yet, so padding is aligned only after a
        // real layout pass.
        if (left != right){
            alignFieldPadding();
        }
    }

    private void onPasswordLayoutChanged(View view, int left, int top, int right, int bottom,
                                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Same check as the account label, so either label's layout can trigger the alignment.
        if (left != right){
            alignFieldPadding();
        }
    }

    private void openForgotPassword(View view) {
        // ForgottenPasswordActivity opens on top; this screen stays on the back stack and is not
        // finished.
        startActivity(new Intent(this, ForgottenPasswordActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Only locationStatus 4 and 1 lead anywhere. For every other status, the tap just hides the
     * keyboard.
     */
    private void onContinueClicked(View view) {
        ViewUtils.hideKeyboardFromActivity(this);
        if (locationStatus == 4){
            final MessageDialog alertDialog = new MessageDialog(SSOeWalletLoginActivity.this);
            alertDialog.setTitle(R.string.bettingslip_errors_ticket_status_sorry);
            alertDialog.setMessage(ContentManager.getLoginLocationRestrictionText());
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> dismissDialog(alertDialog, v));
            alertDialog.show();
        } else if (locationStatus == 1) {
            // Kept in fields because finishLoginFlow later saves these same values once the login
            // result is in.
            username = accountNumberInput.getText().toString().trim();
            password = passwordInput.getText().toString().trim();

            String accountName = selectedAccountName();

            LogDispatcher.verbose("Is_Single_Sign_In_ON: " + SsoPreferences.isSingleSignOn());

            // selectedAccountName falls back to "Sports" and never returns "Select Account". In
            // practice, the toast appears only when the username or password is empty after
            // trimming.
            if (accountName.equals("Select Account") || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                Toast.makeText(this, "Please select any one of the account", Toast.LENGTH_SHORT).show();
            } else {
                // Three of the four branches add the product to unAssociatedAccounts once and
                // persist the list. Only the branch where single sign-on is on and configured
                // leaves the list alone. Example: single sign-on off and not skipped falls through
                // to the last branch, which adds the product. Every branch then starts the login
                // the same way.
                if (SsoPreferences.isSingleSignOn() && !SsoPreferences.isSingleSignOnConfigured() && SsoPreferences.isSkippedSingleSignOn()) {
                    if (!unAssociatedAccounts.contains(accountName)) {
                        unAssociatedAccounts.add(accountName);
                        onAccountsLoaded(unAssociatedAccounts);
                    }
                    startSingleSignOn(accountName, username, password);
                } else if (SsoPreferences.isSingleSignOn() && SsoPreferences.isSingleSignOnConfigured()) {
                    LogDispatcher.verbose("Is_Single_Sign_ON configured and accessing fingerprint/pincode");
                    startSingleSignOn(accountName, username, password);
                } else if (!SsoPreferences.isSingleSignOn() && SsoPreferences.isSkippedSingleSignOn()) {
                    LogDispatcher.verbose("Single_Sign_ON == 0 and user skipped Single_Sign_ON");
                    if (!unAssociatedAccounts.contains(accountName)) {
                        unAssociatedAccounts.add(accountName);
                        onAccountsLoaded(unAssociatedAccounts);
                    }
                    startSingleSignOn(accountName, username, password);
                } else {
                    if (!unAssociatedAccounts.contains(accountName)) {
                        unAssociatedAccounts.add(accountName);
                        onAccountsLoaded(unAssociatedAccounts);
                    }
                    startSingleSignOn(accountName, username, password);
                }
            }
        }
    }

    /**
     * Handler for the OK button; the clicked view is ignored.
     */
    private static void dismissDialog(MessageDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectionManager selmenixConnection = SportsbookApp.getInstance().getPrimaryNetwork();
        // Listeners are added on every start and removed in onStop, so callbacks reach this screen
        // only while it is started.
        selmenixConnection.addListener(this);
        ConnectionManager mlConnecting = SportsbookApp.getInstance().getNetworkManager();
        mlConnecting.addListener(this);
        ConnectionManager raceConnection = SportsbookApp.getInstance().getSecondaryNetwork();
        raceConnection.addListener(this);

        // The flag is cleared before the re-login starts, so the automatic login runs once per
        // reset even if the block throws.
        if (SsoPreferences.getFlag("pin_reset_just_now")) {
            SsoPreferences.setFlag("pin_reset_just_now", false);
            try {
                // Each configured product that is not active is logged in again with the first
                // saved key map, using its "user" and "user_asset" entries. Example: with
                // configured [Sports, Race] and only Race inactive, one Race login starts.
                // startSingleSignOn still drops the call unless locationStatus is 1. An empty list
                // from getKeyParams makes get(0) throw, which ends the loop and is only logged.
                List<String> accounts = WalletPreferences.getConfiguredProducts();
                LogDispatcher.error("accounts: " + accounts.toString());
                for (int i = 0; i < accounts.size(); i++) {
                    String accountName = accounts.get(i);
                    if (!AccountUtils.isAccountActive(accountName)) {
                        Map<String, String> details = WalletPreferences.getKeyParams(accountName).get(0);
                        LogDispatcher.error("details: " + details.keySet());
                        LogDispatcher.error("accountName: " + accountName);
                        if (!details.isEmpty()) {
                            if (accountName.equals("Sports")) {
                                LogDispatcher.error("Sports Login");
                                startSingleSignOn("Sports", details.get("user"), details.get("user_asset"));
                            }
                            if (accountName.equals("Race")) {
                                LogDispatcher.error("Race Login");
                                startSingleSignOn("Race", details.get("user"), details.get("user_asset"));
                            }
                            if (accountName.equals("Fantasy")) {
                                LogDispatcher.error("Fantasy Login");
                                startSingleSignOn("Fantasy", details.get("user"), details.get("user_asset"));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogDispatcher.warn("Exception while login: ", e);
            } finally {
                // Runs whether the loop finished or threw.
                if (SsoPreferences.isSecurePinCodeLogin()) {
                    SsoPreferences.setSecurePinCodeLogin(false);
                }
            }
        }
        else {
            // Without a fresh PIN reset, each start runs the cleanup of saved keys;
            // clearSavedAccountData holds the exact conditions.
            clearSavedAccountData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing here when finishing covers the time before onStop, which removes the listeners
        // again in every case.
        if (isFinishing()) {
            ConnectionManager selmenixConnection = SportsbookApp.getInstance().getPrimaryNetwork();
            selmenixConnection.removeListener(this);
            ConnectionManager mlConnecting = SportsbookApp.getInstance().getNetworkManager();
            mlConnecting.removeListener(this);
            ConnectionManager raceConnection = SportsbookApp.getInstance().getSecondaryNetwork();
            raceConnection.removeListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so no callbacks arrive while the screen is in the background;
        // onStart adds them back.
        ConnectionManager selmenixConnection = SportsbookApp.getInstance().getPrimaryNetwork();
        selmenixConnection.removeListener(this);
        ConnectionManager mlConnecting = SportsbookApp.getInstance().getNetworkManager();
        mlConnecting.removeListener(this);
        ConnectionManager raceConnection = SportsbookApp.getInstance().getSecondaryNetwork();
        raceConnection.removeListener(this);
    }

    /**
     * The password is always cleared. The keyboard goes to the account field when no stored name
     * is known, and to the password field otherwise. Both setText calls fire the text watchers,
     * which restyle Continue.
     */
    private void fillAccount(String accountNumber) {
        accountNumberInput.setText(accountNumber);
        passwordInput.setText(null);
        if (TextUtils.isEmpty(accountNumber)) {
            ViewUtils.showKeyboard(accountNumberInput);
        } else {
            ViewUtils.showKeyboard(passwordInput);
        }
    }

    /**
     * Called from both label layout listeners, possibly several times per pass; each run sets the
     * same padding again.
     */
    private void alignFieldPadding() {
        // Wait for the divider to be laid out before reading its position
        accountDetailTitlesDivider.post(() -> applyFieldPadding());
    }

    private void applyFieldPadding() {
        // The divider's left edge, in its parent's coordinates, becomes the left padding of both
        // inputs, so their text starts where the divider starts. The other three paddings are
        // kept.
        final int PADDING = accountDetailTitlesDivider.getLeft();
        accountNumberInput.setPadding(PADDING, accountNumberInput.getPaddingTop(), accountNumberInput.getPaddingRight(), accountNumberInput.getPaddingBottom());
        passwordInput.setPadding(PADDING, passwordInput.getPaddingTop(), passwordInput.getPaddingRight(), passwordInput.getPaddingBottom());
    }

    /**
     * Checked in the order Sports, Race, Fantasy. With no icon selected it returns "Sports", so
     * callers always get one of the three names.
     */
    private String selectedAccountName() {
        if (sportsIcon.isSelected()) {
            return "Sports";
        }else if (raceIcon.isSelected()) {
            return "Race";
        }else if (fantasyIcon.isSelected()) {
            return "Fantasy";
        }else{
            return "Sports";
        }
    }

    /**
     * Order matters: fillAccount runs before the selection changes, and onLocationStatusChanged
     * runs last so the button style reflects the filled fields. The tapped icon gets the selected
     * background here, and applyAccountSelection resets the other two.
     */
    private final View.OnClickListener accountIconClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            view.setBackground(ContentManager.getAccountSelectedOval());
            continueButton.setBackground(ContentManager.getActionButtonSelector());
            switch (view.getId()) {
                case R.id.sports_icon:
                    fillAccount(SportsPrefs.getUsername());
                    break;
                case R.id.race_icon:
                    // The empty default makes fillAccount focus the account field when no racing
                    // name is stored.
                    fillAccount(RacingPrefs.getString("racing_user_name", ""));
                    break;
                case R.id.fantasy_icon:
                    fillAccount(SportsbookApp.getInstance().getFantasyRepository().getAccount());
                    break;
            }
            applyAccountSelection(view.getId());
            updateTitleForSelection(view.getId());
            setFieldsVisible(true);
            onLocationStatusChanged(locationStatus);
        }
    };

    /**
     * Leaves exactly one icon selected, which is what selectedAccountName reads. With a
     * MultiBetProvider, Sports asks for an email and Race for a username. Otherwise Sports asks
     * for a username and Race for an account number. Race always shows a PIN label instead of a
     * password label. Unknown ids change nothing.
     */
    private void applyAccountSelection(int viewId){
        switch (viewId) {
            case R.id.sports_icon:
                sportsIcon.setSelected(true);
                raceIcon.setSelected(false);
                unhighlightAccount("Race");
                fantasyIcon.setSelected(false);
                unhighlightAccount("Fantasy");
                accountNumberText.setText(SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ? R.string.wallet_account_email : R.string.wallet_account_username);
                accountPasswordText.setText(R.string.wallet_password);
                break;
            case R.id.race_icon:
                sportsIcon.setSelected(false);
                unhighlightAccount("Sports");
                raceIcon.setSelected(true);
                fantasyIcon.setSelected(false);
                unhighlightAccount("Fantasy");
                accountNumberText.setText(SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider ? R.string.wallet_account_username : R.string.account_number);
                accountPasswordText.setText(R.string.wallet_pin);
                break;
            case R.id.fantasy_icon:
                sportsIcon.setSelected(false);
                unhighlightAccount("Sports");
                raceIcon.setSelected(false);
                unhighlightAccount("Race");
                fantasyIcon.setSelected(true);
                accountNumberText.setText(R.string.wallet_account_username);
                accountPasswordText.setText(R.string.wallet_password);
                break;
        }
    }

    /**
     * Sets the section heading to match the chosen product; other ids leave it unchanged.
     */
    private void updateTitleForSelection(int viewId){
        switch (viewId) {
            case R.id.sports_icon:
                enterDetailsText.setText(R.string.wallet_login_to_sports);
                break;
            case R.id.race_icon:
                enterDetailsText.setText(R.string.wallet_login_to_race);
                break;
            case R.id.fantasy_icon:
                enterDetailsText.setText(R.string.wallet_login_to_fantasy);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The animation is set after the default back handling, so this slide-out replaces the
        // standard transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

    }

    @Override
    public final synchronized void clearSession() {
        if (isFinishing()) {
            return;
        }
        accountNumberInput.setEnabled(true);
        passwordInput.setEnabled(true);

        // Credentials queued by startSingleSignOn when a connection had to be disconnected first
        // are picked up here, once the old session is gone. remove() hands each entry over at most
        // once, so a second clearSession does not log in again. An entry whose connection is
        // already connected again is dropped without a login.
        String[] params = pendingCredentials.remove("Sports");
        if (params != null) {
            ConnectionManager connection = SportsbookApp.getInstance().getPrimaryNetwork();
            // Example: Sports was logged in, so startSingleSignOn queued its credentials and
            // called logout. When this callback arrives, the entry is removed, the connection is
            // now logged out, and the login is sent with the queued name and token.
            if (!connection.isLoggedIn()) {
                loginAccounts.add("Sports");
                sportsPending = true;
                connection.setUserName(params[0]);
                connection.setSessionToken(params[1]);
                connection.login();
            }
        }
        params = pendingCredentials.remove("Race");
        if (params != null) {
            ConnectionManager connection = SportsbookApp.getInstance().getSecondaryNetwork();
            if (!connection.isLoggedIn()) {
                loginAccounts.add("Race");
                racePending = true;
                connection.setUserName(params[0]);
                connection.setSessionToken(params[1]);
                connection.login();
            }
        }
        params = pendingCredentials.remove("Fantasy");
        if (params != null) {
            ConnectionManager connection = SportsbookApp.getInstance().getNetworkManager();
            if (!connection.isLoggedIn()) {
                loginAccounts.add("Fantasy");
                fantasyPending = true;
                connection.setUserName(params[0]);
                connection.setSessionToken(params[1]);
                connection.login();
            }
        }
    }

    @Override
    public final void onDataReceived(String type, String username) {

    }

    @Override
    public final void onLoggedIn(String type, String accountId) {
        // Callbacks after finish are dropped, so a closing screen updates no views or lists.
        if (isFinishing()) return;

        FirebaseTracker.logEvent("login_success");
        // Inputs are locked after any success; clearSession and onError unlock them.
        accountNumberInput.setEnabled(false);
        passwordInput.setEnabled(false);
        LogDispatcher.verbose("notifyLoginSuccess");
        LogDispatcher.verbose("loginAccounts: " + loginAccounts.toString());

        walletHelper.onLoggedIn(type, accountId);

        // The callback's type is not compared with the flags: every product still pending counts
        // as succeeded. Example: with Sports and Race both pending, one call moves both to
        // succeededAccounts and empties loginAccounts, and finishLoginFlow proceeds.
        if (sportsPending) {
            sportsPending = false;
            succeededAccounts.add("Sports");
            loginAccounts.remove("Sports");
        }
        if (racePending) {
            racePending = false;
            succeededAccounts.add("Race");
            loginAccounts.remove("Race");
        }
        if (fantasyPending) {
            fantasyPending = false;
            succeededAccounts.add("Fantasy");
            loginAccounts.remove("Fantasy");
        }
        finishLoginFlow();
    }

    @Override
    public final void onError(String errorMessage) {
        // Builds one message for the dialog and records every pending product as failed with that
        // same message.
        if (isFinishing()) return;

        Collections.singletonMap("errorMessage", errorMessage);
        FirebaseTracker.logScreen("login_failure");
        LogDispatcher.verbose("notifyLoginFailed: " + errorMessage);

        walletHelper.onError(errorMessage);

        accountNumberInput.setEnabled(true);
        passwordInput.setEnabled(true);
        StringBuilder dialogMessage = new StringBuilder();

        // A mapped text from ErrorMessages wins. The substring checks run only when the lookup
        // answers NOT_FOUND. Example: an unmapped message containing ERR_LOGIN_USER_PWD shows the
        // password error string.
        if (!ErrorMessages.findErrorMessage(errorMessage).equalsIgnoreCase("NOT_FOUND")) {
            dialogMessage.append(ErrorMessages.findErrorMessage(errorMessage));
        }
        else if(errorMessage.contains("active user session found")){
            dialogMessage.append(getString(R.string.login_error_active_session)) ;
        }
        else if (errorMessage.contains("ERR_LOGIN_PWD_EXPIRED")) {
            AccountUtils.clearSavedAccounts();
            if (SsoPreferences.isSecurePinCodeLogin()) {
                SsoPreferences.setSecurePinCodeLogin(false);
            }

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            final MessageDialog dialog = new MessageDialog(this);
            dialog.setTitle(R.string.wallet_login_title);
            dialog.setMessage(R.string.wallet_login_mandatory_password_change_text);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> onPasswordChangeConfirmed(dialog, v));
            dialog.setNegativeButton(getString(R.string.cancel), v -> onPasswordChangeCancelled(dialog, v));
            dialog.show();
            return;
        } else if (errorMessage.contains("ERR_LOGIN_USER_PWD")) {
            dialogMessage.append(getString(R.string.session_login_error_password));
        }
        else if(errorMessage.contains("ERR_LOGIN_ACCT_LOCKED")){
            ViewUtils.hideKeyboardFromActivity(this);
            dialogMessage.append(getString(R.string.racing_session_login_error_account_locked));
        }
        else if (errorMessage.contains("ERR_GOOGLE_VALIDATION")) {
            ViewUtils.hideKeyboardFromActivity(this);
            // The raw error text is inserted into the format string.
            dialogMessage.append(String.format(getString(R.string.session_token_error), errorMessage));
        } else {
            ViewUtils.hideKeyboardFromActivity(this);
            dialogMessage.append(errorMessage);
        }

        // Must run before the pending flags are reset. clearSavedAccountData drops a product's
        // saved keys when its pending flag is still set, or when SAVED_ACCOUNT is set.
        clearSavedAccountData();

        // Example: Race pending with message "X" adds "Race - X", which finishLoginFlow shows as
        // one line of the dialog.
        if (sportsPending) {
            sportsPending = false;
            failedAccounts.add("Sports - " + dialogMessage.toString());
            loginAccounts.remove("Sports");
        }
        if (racePending) {
            racePending = false;
            failedAccounts.add("Race - " + dialogMessage.toString());
            loginAccounts.remove("Race");
        }
        if (fantasyPending) {
            fantasyPending = false;
            failedAccounts.add("Fantasy - " + dialogMessage.toString());
            loginAccounts.remove("Fantasy");
        }
        finishLoginFlow();
    }

    /**
     * Opens ChangePasswordFragment for the trimmed account input, added over the ewallet_launch
     * container and pushed on the back stack so back returns to the login form. The header title
     * changes to match.
     */
    private void onPasswordChangeConfirmed(MessageDialog dialog, View view) {
        dialog.cancel();
        String userName = accountNumberInput.getText().toString().trim();
        passwordInput.setText(null);
        TextView title = (TextView) findViewById(R.id.wallet_top_title);
        title.setText(R.string.settings_change_password);
        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance(userName);
        getSupportFragmentManager().beginTransaction().addToBackStack((String) null).add(R.id.ewallet_launch, fragment).commit();
    }

    /**
     * Cancelling leaves the screen through the normal back path.
     */
    private void onPasswordChangeCancelled(MessageDialog dialog, View view) {
        dialog.cancel();
        onBackPressed();
    }

    /**
     * Returns while any product is still in flight, so a login of several products shows one
     * combined result. Both PIN-login flags are turned off once all results are in.
     */
    private synchronized void finishLoginFlow() {
        if (!loginAccounts.isEmpty()) return;

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        SsoPreferences.setSecurePinCodeLogin(false);
        SsoPreferences.setSsoSecurePinCodeLogin(false);

        LogDispatcher.verbose("showing dialog");
        StringBuilder dialogMessage = new StringBuilder();

        // Inputs are cleared only when at least one login worked.
        if (succeededAccounts.size() > 0) {
            accountNumberInput.setText(null);
            passwordInput.setText(null);
            for (int i = 0; i < succeededAccounts.size(); i++) {
                dialogMessage.append("Successfully logged into - ");
                dialogMessage.append(succeededAccounts.get(i));
                dialogMessage.append("\n");
            }
        }
        if (failedAccounts.size() > 0) {
            for (int j = 0; j < failedAccounts.size(); j++) {
                dialogMessage.append(failedAccounts.get(j));
                dialogMessage.append("\n");

            }
        }
        // Any failure leads to the dialog branch; only a round where everything succeeded saves
        // data or navigates.
        if (failedAccounts.size() == 0) {
            String accountName = selectedAccountName();
            // Once a primary account exists, login goes on through fingerprint or PIN. If the
            // product is not configured yet, its credentials are saved first. When fingerprint and
            // PIN are both set, only the fingerprint block runs.
            if (AccountUtils.hasPrimaryAccount()) {
                // With a primary account but neither fingerprint (API 23 or newer) nor PIN
                // configured, neither block runs. The screen stays as it is, with the progress
                // dialog already dismissed.
                if (Build.VERSION.SDK_INT >= 23 && SsoPreferences.isFingerprintConfigured()) {
                    // Navigation goes straight on when every product, or at least this one, is
                    // configured. Otherwise the credentials from onContinueClicked are saved
                    // first; if saveAccountData returns false, nothing further happens.
                    if (WalletPreferences.areAllProductsConfigured()) {
                        LogDispatcher.verbose("Going to access fingerprint");
                        navigateToAuthListener();
                    } else if (WalletPreferences.isProductConfigured(accountName)) {
                        LogDispatcher.verbose("Going to access fingerprint");
                        navigateToAuthListener();
                    } else {
                        LogDispatcher.verbose("Going to save data");
                        LogDispatcher.verbose("account: " + accountName + " Username: " + username);
                        if (AccountUtils.saveAccountData(accountName, username, password)) {
                            if (!associatedAccounts.contains(accountName)) {
                                associatedAccounts.add(accountName);
                                saveAssociatedAccounts(associatedAccounts);
                            }
                            // While this flag is set, clearSavedAccountData removes the keys of
                            // any product whose saved_* flag is also set.
                            SsoPreferences.setFlag("SAVED_ACCOUNT", true);
                            navigateToAuthListener();
                        }
                    }
                } else if (SsoPreferences.isSecurePinConfigured()) {
                    if (WalletPreferences.areAllProductsConfigured()) {
                        LogDispatcher.verbose("Going to access pincode");
                        navigateToAuthListener();
                    } else if (WalletPreferences.isProductConfigured(accountName)) {
                        LogDispatcher.verbose("Going to access pincode");
                        navigateToAuthListener();
                    } else {
                        LogDispatcher.verbose("Going to save data");
                        LogDispatcher.verbose("account: " + accountName + " Username: " + username);
                        if (AccountUtils.saveAccountData(accountName, username, password)) {
                            if (!associatedAccounts.contains(accountName)) {
                                associatedAccounts.add(accountName);
                                saveAssociatedAccounts(associatedAccounts);
                            }
                            SsoPreferences.setFlag("SAVED_ACCOUNT", true);
                            navigateToAuthListener();
                        }
                    }
                }
            } else {
                // First-time path: data is saved when possible, but the screen moves on to
                // SSOAuthListener even if the save fails.
                if(AccountUtils.saveAccountData(accountName, username, password)){
                    if (!associatedAccounts.contains(accountName)) {
                        associatedAccounts.add(accountName);
                        saveAssociatedAccounts(associatedAccounts);
                    }
                    SsoPreferences.setFlag("SAVED_ACCOUNT", true);
                }
                SsoPreferences.setFlag("login_verified", true);
                // Chooses the primary product from the saved_* flags and clears them before this
                // screen finishes.
                markPrimaryAccount();
                finish();
                startActivity(new Intent(this, SSOAuthListener.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        } else {
            // The dialog lists successes and failures together; its OK handler decides whether to
            // leave the screen.
            final MessageDialog dialog = new MessageDialog(SSOeWalletLoginActivity.this);
            dialog.setTitle(R.string.sso_title);
            dialog.setMessage(dialogMessage.toString().trim());
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), v -> onErrorAcknowledged(dialog, v));
            dialog.show();
        }
    }

    /**
     * The lists are cleared so the next attempt starts a fresh report. The screen closes only if
     * something succeeded. SSOAuthListener opens only when more than one account type is
     * available; otherwise the activity just finishes.
     */
    private void onErrorAcknowledged(MessageDialog dialog, View view) {
        dialog.cancel();
        FirebaseTracker.logEvent("login_ok");
        boolean finishForward = succeededAccounts.size() > 0;
        succeededAccounts.clear();
        failedAccounts.clear();
        if(finishForward){
            finish();
            if (AccountUtils.getAvailableAccountTypes().size() > 1) {
                startActivity(new Intent(this, SSOAuthListener.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        }
    }

    /**
     * The finally block navigates even if writing the flag throws. It closes the progress dialog,
     * records the primary product, and finishes this screen before starting SSOAuthListener.
     */
    private void navigateToAuthListener() {
        try {
            SsoPreferences.setFlag("login_verified", true);
        } catch (Exception e) {
            LogDispatcher.verbose("Exception: " + e);
        } finally {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            markPrimaryAccount();
            finish();
            startActivity(new Intent(this, SSOAuthListener.class));
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
        }
    }

    /**
     * Offers the products that have no saved keys, limited to the types AccountUtils reports.
     * Example: types [Sports, Race] with Sports keys saved leaves [Race], so Race is preselected
     * and the picker hidden.
     */
    private void setupAccountVisibility() {
        List<String> availableTypes = new ArrayList<>();

        if (!WalletPreferences.hasSportsKeys()) {
            availableTypes.add("Sports");
        }
        if (!WalletPreferences.hasRaceKeys()) {
            availableTypes.add("Race");
        }
        if (!WalletPreferences.hasFantasyKeys()) {
            availableTypes.add("Fantasy");
        }

        List<String> types = AccountUtils.getAvailableAccountTypes();
        Iterator<String> typedAv = availableTypes.iterator();
        while (typedAv.hasNext()){
            if(!types.contains(typedAv.next()))
            {
                typedAv.remove();
            }
        }

        // Example: types [Sports, Race] with keys saved for both empties the list, which is then
        // refilled with both.
        if (availableTypes.size() == 0 && types.size() != 0 ) {
            availableTypes.addAll(types);
        }

        // A single product needs no picker. It is highlighted, filled and labelled, the fields are
        // shown at once, and all three icon rows are hidden.
        if(availableTypes.size() == 1){
            if(availableTypes.contains("Sports") && types.contains("Sports")){
                highlightAccount("Sports");
                fillAccount(SportsPrefs.getUsername());
                applyAccountSelection(sportsIcon.getId());
                updateTitleForSelection(sportsIcon.getId());
            }
            if(availableTypes.contains("Race") && types.contains("Race")){
                highlightAccount("Race");
                fillAccount(RacingPrefs.getString("racing_user_name", ""));
                applyAccountSelection(raceIcon.getId());
                updateTitleForSelection(raceIcon.getId());
            }
            if(availableTypes.contains("Fantasy") && types.contains("Fantasy")){
                highlightAccount("Fantasy");
                fillAccount(SportsbookApp.getInstance().getFantasyRepository().getAccount());
                applyAccountSelection(fantasyIcon.getId());
                updateTitleForSelection(fantasyIcon.getId());
            }
            sportsLayout.setVisibility(View.GONE);
            raceLayout.setVisibility(View.GONE);
            fantasyLayout.setVisibility(View.GONE);
            setFieldsVisible(true);
        } else{
            // With several products, a row is shown only when its type is reported and still has
            // no keys. With no types at all, every row is hidden.
            if(types.contains("Sports")){
                if(availableTypes.contains("Sports")){
                    sportsLayout.setVisibility(View.VISIBLE);
                }
                else{
                    sportsLayout.setVisibility(View.GONE);
                }
            } else{
                sportsLayout.setVisibility(View.GONE);
            }
            if(types.contains("Race")){
                if(availableTypes.contains("Race")){
                    raceLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    raceLayout.setVisibility(View.GONE);
                }
            } else{
                raceLayout.setVisibility(View.GONE);
            }
            if(types.contains("Fantasy")){
                if(availableTypes.contains("Fantasy")){
                    fantasyLayout.setVisibility(View.VISIBLE);
                }
                else{
                    fantasyLayout.setVisibility(View.GONE);
                }
            } else{
                fantasyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches by substring, so a string naming several products would highlight each of them;
     * callers here pass single names.
     */
    private void highlightAccount(String type){
        if(type.contains("Sports")){
            sportsIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
        if(type.contains("Race")){
            raceIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
        if(type.contains("Fantasy")){
            fantasyIcon.setBackground(ContentManager.getAccountSelectedOval());
        }
    }

    /**
     * Resets only the background; applyAccountSelection changes the selected state.
     */
    private void unhighlightAccount(String type){
        if(type.contains("Sports")){
            sportsIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
        if(type.contains("Race")){
            raceIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
        if(type.contains("Fantasy")){
            fantasyIcon.setBackground(ContentManager.getAccountInactiveOval());
        }
    }

    /**
     * The first saved flag in the order Sports, Race, Fantasy becomes the primary account, unless
     * one is already recorded. Every saved_* flag that was set is then cleared. Example:
     * saved_race and saved_fantasy set with no primary yet makes Race primary and clears both
     * flags.
     */
    private static void markPrimaryAccount() {
        boolean saved_sports = SsoPreferences.getFlag("saved_sports");
        boolean saved_race = SsoPreferences.getFlag("saved_race");
        boolean saved_fantasy = SsoPreferences.getFlag("saved_fantasy");
        if(saved_sports){
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Sports");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_sports", false);
        }
        if(saved_race) {
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Race");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_race", false);
        }
        if(saved_fantasy) {
            if (!WalletPreferences.getBoolean("is_ewallet_primary_account_set")) {
                WalletPreferences.putString("ewallet_primary_account", "Fantasy");
                WalletPreferences.putBoolean("is_ewallet_primary_account_set", true);
            }
            SsoPreferences.setFlag("saved_fantasy", false);
        }
    }

    /**
     * For each product, keys are cleared only when three things hold: its saved_* flag is set, its
     * pending flag or SAVED_ACCOUNT is set, and keys exist. SAVED_ACCOUNT is read once up front,
     * so resetting it for Sports does not stop the Race or Fantasy checks in the same call.
     */
    public final void clearSavedAccountData(){
        boolean saved_sports = SsoPreferences.getFlag("saved_sports");
        boolean saved_race = SsoPreferences.getFlag("saved_race");
        boolean saved_fantasy = SsoPreferences.getFlag("saved_fantasy");
        boolean saved_account = SsoPreferences.getFlag("SAVED_ACCOUNT");

        LogDispatcher.error("SAVED_SPORTS? " + String.valueOf(saved_sports));
        LogDispatcher.error("SAVED_RACE? " + String.valueOf(saved_race));
        LogDispatcher.error("SAVED_FANTASY? " + String.valueOf(saved_fantasy));
        LogDispatcher.error("Saved_Account? " + String.valueOf(saved_account));

        // The outer test repeats the inner ones without the key checks; only the three inner tests
        // decide what is cleared.
        if((saved_sports && sportsPending) || (saved_sports && saved_account) || (saved_race && racePending) || (saved_race && saved_account) || (saved_fantasy && fantasyPending) || (saved_fantasy && saved_account)){
            if((saved_sports && sportsPending && WalletPreferences.hasSportsKeys()) || (saved_sports && saved_account && WalletPreferences.hasSportsKeys())){
                WalletPreferences.clearSportsKeys();
                SsoPreferences.setFlag("saved_sports", false);
                SsoPreferences.setFlag("SAVED_ACCOUNT", false);
                LogDispatcher.error("Removed Sports data");
            }
            if((saved_race && racePending && WalletPreferences.hasRaceKeys()) || (saved_race && saved_account && WalletPreferences.hasRaceKeys())){
                WalletPreferences.clearRaceKeys();
                SsoPreferences.setFlag("saved_race", false);
                SsoPreferences.setFlag("SAVED_ACCOUNT", false);
                LogDispatcher.error("Removed RACE data");
            }
            if((saved_fantasy && fantasyPending && WalletPreferences.hasFantasyKeys()) || (saved_fantasy && saved_account && WalletPreferences.hasFantasyKeys())){
                WalletPreferences.clearFantasyKeys();
                SsoPreferences.setFlag("saved_fantasy", false);
                SsoPreferences.setFlag("SAVED_ACCOUNT", false);
                LogDispatcher.error("Removed Fantasy data");
            }
        }
    }
    /**
     * At most one branch matches the product name. Each branch shows the shared progress dialog,
     * adds the product to loginAccounts and sets its pending flag before any network call, so the
     * result callbacks find the product already marked pending.
     */
    private void startSingleSignOn(String accountType, String userName, String password) {
        // Any status other than 1 drops the request with no message, including calls made from
        // onStart.
        if (locationStatus != 1) {
            return;
        }

        // The product name goes into the message, which is shown once one of the branches below
        // calls show.
        progressDialog.setMessage(String.format("Adding %s to Single Sign On…", accountType));

        // Keep the credentials until the connection reports logged out. If the connection is
        // currently connected, it is only disconnected here, and clearSession finishes the login
        // with these values.
        pendingCredentials.put(accountType, new String[]{userName, password});

        if (accountType.equals("Sports")) {
            progressDialog.show();
            loginAccounts.add("Sports");
            sportsPending = true;
            ConnectionManager connection = SportsbookApp.getInstance().getPrimaryNetwork();
            // An open session is torn down first; the new login is sent from clearSession. Without
            // that step the new credentials would be used on the old session.
            if (connection.isLoggedIn()) {
                connection.logout();
            } else {
                connection.setUserName(userName);
                connection.setSessionToken(password);
                connection.login();
            }
        }

        if (accountType.equals("Race")) {
            progressDialog.show();
            loginAccounts.add("Race");
            racePending = true;
            ConnectionManager connection = SportsbookApp.getInstance().getSecondaryNetwork();
            if (connection.isLoggedIn()) {
                connection.logout();
            } else {
                connection.setUserName(userName);
                connection.setSessionToken(password);
                connection.login();
            }
        }

        if (accountType.equals("Fantasy")) {
            progressDialog.show();
            loginAccounts.add("Fantasy");
            fantasyPending = true;
            ConnectionManager connection = SportsbookApp.getInstance().getNetworkManager();
            if (connection.isLoggedIn()) {
                connection.logout();
            } else {
                connection.setUserName(userName);
                connection.setSessionToken(password);
                connection.login();
            }
        }

        // Casino has no connection here; it only gets a centred toast and no pending state.
        if (accountType.equals("Casino")) {
            Toast toast = Toast.makeText(this, "Not Available at the moment", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Keyed by product name, with values {userName, password}. startSingleSignOn writes an entry
     * per request, and clearSession removes the Sports, Race and Fantasy entries as it reads them.
     */
    private final HashMap<String, String[]> pendingCredentials = new HashMap<>();

    @Override
    public final void onAccountsLoaded(List<String> accounts) {
        LogDispatcher.verbose("unAssociatedAccounts: " + accounts);

        if (accounts.size() > 0) {
            WalletPreferences.putStringList("un_associated_account", accounts);
        }
        LogDispatcher.verbose("unAssociatedAccounts: " + accounts);
        if (accounts.size() > 0) {
            WalletPreferences.putStringList("un_associated_account", accounts);
        }
    }

    /**
     * Same rule as onAccountsLoaded, applied to the associated list: an empty list is not written.
     */
    private static void saveAssociatedAccounts(List<String> accounts) {
        LogDispatcher.verbose("associatedAccounts: " + accounts);

        if (accounts.size() > 0) {
            WalletPreferences.putStringList("associated_account", accounts);
        }
        LogDispatcher.verbose("associatedAccounts: " + accounts);
        if (accounts.size() > 0) {
            WalletPreferences.putStringList("associated_account", accounts);
        }
    }

    /**
     * Shows or hides both labels, both inputs and Continue together; setupAccountVisibility
     * handles the icon rows.
     */
    private void setFieldsVisible(boolean visible){
        int visibility = visible ? View.VISIBLE : View.GONE;
        accountNumberInput.setVisibility(visibility);
        accountNumberText.setVisibility(visibility);
        passwordInput.setVisibility(visibility);
        accountPasswordText.setVisibility(visibility);
        continueButton.setVisibility(visibility);
    }

    /**
     * The status is stored even while the activity is finishing, so later login checks use the
     * newest value; only the button update is skipped.
     */
    public final void onLocationStatusChanged(int status) {
        locationStatus = status;
        if (isFinishing()) return;
        SportsbookApp.getInstance().getStorage();
        String info = LocationTracker.getStatusMessage();
        // Status 1 restores the original label. The button looks active only when both fields hold
        // text.
        if(status == 1){
            continueButton.setTypeface(TypefaceManager.tertiaryTypeface);
            continueButton.setText(continueText);
            if(accountNumberInput.getText().length() == 0 || passwordInput.getText().length() == 0){
                continueButton.setBackground(ContentManager.getActionCloseGradientShape());
                continueButton.setTextColor(ContentManager.getTextActionClose());
            }else {
                continueButton.setBackground(ContentManager.getActionButtonSelector());
                continueButton.setTextColor(ContentManager.getActionTextColorStates());
            }
        }else {
            continueButton.setTypeface(TypefaceManager.quaternaryTypeface);
            continueButton.setBackground(ContentManager.getActionCloseGradientShape());

            // Any other status keeps the inactive shape and puts a message in the button. Values
            // not listed, such as 10, show error_general.
            switch (status) {
                case -2:
                case -1:
                case 3:
                case 13:
                    continueButton.setText(getString(R.string.location_unavailable));
                    break;
                case 0:
                    continueButton.setText(getString(R.string.location_pending));
                    break;
                case 2:
                    continueButton.setText(LastAddress.getUnclearMessage());
                    break;
                case 4:
                    // Uses the tracker's current status text, read above, to build the message.
                    continueButton.setText(LastAddress.formatNoLocationMessage(info));
                    break;
                case 5:
                    continueButton.setText(getString(R.string.location_wifi_connected));
                    break;
                case 6:
                    continueButton.setText(getString(R.string.location_gps_enabled));
                    break;
                case 7:
                    continueButton.setText(getString(R.string.location_usb_connected));
                    break;
                case 8:
                    continueButton.setText(getString(R.string.location_bluetooth_enabled));
                    break;
                case 9:
                    continueButton.setText(getString(R.string.location_rooted_device));
                    break;
                case 11:
                    continueButton.setText(getString(R.string.location_mock_locations_enabled));
                    break;
                case 12:
                    continueButton.setText(getString(R.string.error_location_service_not_running));
                    break;
                case 14:
                    continueButton.setText(getString(R.string.location_developer_options_enabled));
                    break;
                default:
                    continueButton.setText(getString(R.string.error_general));
                    break;
            }
        }
    }
}
