/*
 * Runs the launch screen. On first start it checks Google Play Services, obtains a Google account
 * (one remembered in the activity's preferences or one chosen in a picker) and authenticates. The
 * master feed result comes back through handleApiCallComplete to LaunchActivity$3, which chains to
 * the skins feed and the package download. Those callbacks fill versionMandatory, versionOutdated,
 * versionUrl and timestamp here and end in checkVersion. checkVersion may offer an update, then
 * startLoading fades the progress layout, shows a welcome text and opens AppStartupActivity. The
 * static appState lets a new instance jump straight to checkVersion when it is RUNNING.
 */
package com.selmenix.sportsbook.ui.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.GoogleTokenHandler;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.AppState;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.CrashReporter;
import com.selmenix.sportsbook.FileLogger;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;

import java.util.Collections;

public class LaunchActivity extends Activity {
    /**
     * Distinct request codes let onActivityResult tell the account picker apart from the two
     * recovery screens.
     */
    private static final int REQUEST_CODE_ACCOUNT_PICKER = 101;
    private static final int REQUEST_CODE_USER_RECOVER_ERROR = 103;
    private static final int REQUEST_CODE_PLAY_SERVICES_ERROR = 102;
    /**
     * Keys under which the chosen account is kept in this activity's private preferences, so later
     * launches can skip the picker.
     */
    private static final String PREFERENCE_AUTH_ACCOUNT = "authAccount";
    private static final String PREFERENCE_ACCOUNT_TYPE = "accountType";

    /**
     * Static and shared by every instance; this class sets only LAUNCHING, and a RUNNING value
     * makes onCreate and onStart skip the start-up flow.
     */
    public static AppState appState;

    /**
     * These fields are package-private so the feed callbacks can fill them; checkVersion and
     * openUpdateLinkAndExit read them.
     */
    boolean versionMandatory;
    boolean versionOutdated;
    String versionUrl;
    /**
     * Skins feed timestamp, held until a successful download saves it as the assets timestamp.
     */
    long timestamp;
    /**
     * Set once this instance has begun its start-up flow, so onStart does not repeat it.
     */
    private boolean startupBegun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A "provider" extra overrides the system settings before anything else runs, so the
        // master feed match in LaunchActivity$3 uses it.
        String placeId = getIntent().getStringExtra("provider");
        if (!CoreUtils.isEmpty(placeId)) {
            SportsbookApp.getInstance().getSystemSettings().setProvider(placeId);
        }

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The dynamic link, if any, is only shown as a long toast; listeners tied to this activity
        // are dropped when it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData data) {
                        Uri deepLink = null;
                        if (data != null) {
                            deepLink = data.getLink();
                            // data.getLink() can return null, in which case no toast is shown.
                            if (deepLink != null) {
                                Toast.makeText(LaunchActivity.this, String.format("Link: %s", deepLink.toString()), Toast.LENGTH_LONG).show();
                            }
                        }

                        new StringBuilder().append("Dynamic Links ").append(deepLink);
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        LogDispatcher.error("getDynamicLink:onFailure: ", e);
                    }
                });

        FirebaseAnalytics.getInstance(this);

        FileLogger.initialize();

        // When the app is already running, no layout is set and the flow jumps to checkVersion.
        // Setting startupBegun keeps onStart from repeating it.
        if (appState == AppState.RUNNING) {
            startupBegun = true;
            checkVersion();
            return;
        }

        setContentView(R.layout.activity_launch);

        // Marks the launch in progress for any later instance.
        appState = AppState.LAUNCHING;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The start-up flow runs once per activity instance; later restarts, such as returning
        // from the picker or consent screen, continue through onActivityResult.
        if (startupBegun) {
            return;
        }
        // Set before any step runs, so a re-entry into onStart during the flow returns at once.
        startupBegun = true;

        // Reached only when appState became RUNNING between this instance's onCreate and onStart.
        if (appState == AppState.RUNNING) {
            checkVersion();
            return;
        }

        SportsbookApp app = SportsbookApp.getInstance();
        // The flag is written by the skins feed handler, so here it holds whatever ContentManager
        // has before this launch's feeds are read.
        if (ContentManager.isStartupServiceEnabled()) {
            app.getStartupService().start();
        }

        checkPlayServices();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // An accepted account is saved and authentication starts. A cancel offers a retry through
        // checkPlayServices or quits.
        if (requestCode == REQUEST_CODE_ACCOUNT_PICKER) {
            if (resultCode == RESULT_OK) {
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
                // Saved before authenticating so a restart reuses this account even if
                // authentication does not finish.
                getPreferences(MODE_PRIVATE).edit()
                        .putString(PREFERENCE_AUTH_ACCOUNT, accountName)
                        .putString(PREFERENCE_ACCOUNT_TYPE, accountType)
                        .apply();
                startAuthentication(accountName, accountType);
            } else if (resultCode == RESULT_CANCELED && !isFinishing()) {
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_information_title);
                alert.setMessage("You have to select a Google Account in order to use the application.");
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    checkPlayServices();
                });
                alert.setNegativeButton(getString(R.string.cancel), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            }
        } else if (requestCode == REQUEST_CODE_USER_RECOVER_ERROR || requestCode == REQUEST_CODE_PLAY_SERVICES_ERROR) {
            // Only RESULT_OK retries. A cancelled consent or Play Services screen triggers no
            // further step, and the activity stays as it is.
            if (resultCode == RESULT_OK) {
                checkPlayServices();
            }
        }
    }

    /**
     * Sorts an authentication failure. A resolvable Play Services problem shows the platform's
     * resolution dialog, whose result returns under REQUEST_CODE_PLAY_SERVICES_ERROR. A
     * recoverable auth error launches its consent intent under REQUEST_CODE_USER_RECOVER_ERROR.
     * Anything else is reported and shown before the activity finishes. A Play Services code that
     * is not user-resolvable produces no dialog.
     */
    public final void handleAuthException(final Exception exception) {
        if (exception instanceof GooglePlayServicesAvailabilityException) {
            int errorCode = ((GooglePlayServicesAvailabilityException) exception).getConnectionStatusCode();
            GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
            if (googleApi.isUserResolvableError(errorCode)) {
                // false means the platform could not show its dialog, so the code is reported and
                // a finishing error dialog is shown instead.
                if (!googleApi.showErrorDialogFragment(this, errorCode, REQUEST_CODE_PLAY_SERVICES_ERROR)) {
                    String message = "Can't resolve a Google Play Services error! Status code: " + errorCode;
                    CrashReporter.recordErrorMessage(message);
                    final MessageDialog alert = new MessageDialog(this);
                    alert.setTitle(R.string.dialog_error_title);
                    alert.setMessage(message);
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                        alert.cancel();
                        finish();
                    });
                    alert.show();
                }
            }
        } else if (exception instanceof UserRecoverableAuthException) {
            startActivityForResult(((UserRecoverableAuthException) exception).getIntent(), REQUEST_CODE_USER_RECOVER_ERROR);
        } else {
            String message = "An unknown error occured!\n\n" + exception.getLocalizedMessage();
            CrashReporter.recordErrorMessage(message);
            final MessageDialog alert = new MessageDialog(this);
            alert.setTitle(R.string.dialog_error_title);
            alert.setMessage(message);
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                alert.cancel();
                finish();
            });
            alert.show();
        }
    }

    /**
     * With Play Services available it either reuses the stored account or opens the picker. A
     * resolvable problem shows the platform dialog, which leads back here through
     * onActivityResult. Any other code is reported and ends the activity.
     */
    private void checkPlayServices() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int errorCode = googleApi.isGooglePlayServicesAvailable(this);
        if (errorCode == ConnectionResult.SUCCESS) {
            String accountName = getPreferences(MODE_PRIVATE).getString(PREFERENCE_AUTH_ACCOUNT, null);
            String accountType = getPreferences(MODE_PRIVATE).getString(PREFERENCE_ACCOUNT_TYPE, null);
            // A stored account is reused only if its name and type are both non-empty and the
            // device still has it; otherwise the picker opens, limited to Google accounts.
            if (!TextUtils.isEmpty(accountName) && !TextUtils.isEmpty(accountType) && !isAccountMissing(accountName, accountType)) {
                // The app user is already known
                startAuthentication(accountName, accountType);
            } else {
                // Prompt to select a Google account on the device
                AccountPicker.AccountChooserOptions options =
                        new AccountPicker.AccountChooserOptions.Builder()
                                .setAllowableAccountsTypes(Collections.singletonList("com.google"))
                                .build();
                Intent accountPicker = AccountPicker.newChooseAccountIntent(options);
                startActivityForResult(accountPicker, REQUEST_CODE_ACCOUNT_PICKER);
            }
        } else if (googleApi.isUserResolvableError(errorCode)) {
            if (!googleApi.showErrorDialogFragment(this, errorCode, REQUEST_CODE_PLAY_SERVICES_ERROR)) {
                String message = "Can't resolve a Google Play Services error! Code: " + errorCode;
                CrashReporter.recordErrorMessage(message);
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(message);
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            }
        } else {
            String message = "An unexpected error occured with the Google Play Services! Code: " + errorCode;
            CrashReporter.recordErrorMessage(message);
            final MessageDialog alert = new MessageDialog(this);
            alert.setTitle(R.string.dialog_error_title);
            alert.setMessage(message);
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                alert.cancel();
                finish();
            });
            alert.show();
        }
    }

    // Checks if the account is no longer present on the device
    private boolean isAccountMissing(String account, String accountType) {
        // The account counts as missing unless a device account of the same type has exactly its
        // name; with no accounts of that type the result is true.
        final Account[] systemAccounts = AccountManager.get(this).getAccountsByType(accountType);
        for (Account systemAccount : systemAccounts) {
            if (TextUtils.equals(account, systemAccount.name)) {
                return false;
            }
        }
        return true;
    }

    private void startAuthentication(final String accountName, final String accountType) {
        // The progress layout and text fade in before the token request. Without a network
        // connection a dialog appears instead, and it finishes the activity.
        View progressLayout = findViewById(R.id.load_progress_layout);
        progressLayout.animate().alpha(1);
        TextView loadText = findViewById(R.id.load_text);
        loadText.animate().alpha(1);

        if (CoreUtils.isNetworkConnected(this)) {
            GoogleTokenHandler.getInstance().authenticate(this, accountName, accountType);
        } else if (!isFinishing()) {
            final MessageDialog alert = new MessageDialog(this);
            alert.setTitle(R.string.dialog_error_title);
            alert.setMessage(R.string.location_no_network);
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                alert.cancel();
                finish();
            });
            alert.show();
        }
    }

    /**
     * Receives the master config that the authentication manager requests once the token is
     * saved: a body goes to the master feed handler, an error object to its error path.
     */
    public final void handleApiCallComplete(final String url, final Object result) {
        // A new master feed listener is created for each result. Anything that is neither a String
        // nor a Throwable, including null, becomes its String.valueOf text, so null reports the
        // message "null".
        final LaunchActivity$3 masterFeedListener = new LaunchActivity$3(this);
        if (result instanceof String) {
            masterFeedListener.onSuccess((String) result);
        } else if (result instanceof Throwable) {
            masterFeedListener.onError(((Throwable) result).getMessage());
        } else {
            masterFeedListener.onError(String.valueOf(result));
        }
    }

    public final void setLoadProgress(final int progress) {
        // The bar is absent when onCreate skipped setContentView, and progress calls are then
        // ignored; on API 24 and later the change is animated.
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.load_progress);
        if (progressBar != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                progressBar.setProgress(progress, true);
            } else {
                progressBar.setProgress(progress);
            }
        }
    }

    /**
     * Reads the version fields set by the skins feed. An outdated version asks the user to update.
     * Yes opens versionUrl, or shows a missing-URL error when it is null. No, and OK on that
     * error, finish the activity if the update is mandatory and continue loading otherwise.
     */
    final void checkVersion() {
        if (versionOutdated) {
            // The version is outdated
            final MessageDialog alert = new MessageDialog(this);
            alert.setTitle(R.string.dialog_warning_title);
            alert.setMessage(getString(R.string.dialog_version_old_text));
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", view -> {
                if (versionUrl == null) {
                    final MessageDialog errorAlert = new MessageDialog(LaunchActivity.this);
                    errorAlert.setTitle(R.string.dialog_error_title);
                    errorAlert.setMessage("The 'version_url' is missing from the feed");
                    errorAlert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", errorView -> {
                        errorAlert.cancel();
                        if (versionMandatory) {
                            finish();
                        } else {
                            startLoading();
                        }
                    });
                    errorAlert.show();
                } else {
                    // Open the browser for downloading the latest app version
                    finish();
                    // The activity finishes and the browser opens in a new task to fetch the
                    // update.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            alert.setNegativeButton("No", view -> {
                alert.cancel();
                if (versionMandatory) {
                    finish();
                } else {
                    startLoading();
                }
            });
            alert.show();
        } else {
            // Initialize the app
            startLoading();
        }
    }

    private void startLoading() {
        // Loading goes ahead only when assets are present; otherwise an error dialog finishes the
        // activity.
        if (ContentManager.hasAssets()) {
            initDefaultPreferences();

            setLoadProgress(100);

            View loadLayout = findViewById(R.id.load_progress_layout);
            // The layout is missing when onCreate took the RUNNING shortcut, so the startup screen
            // opens at once with no fade or welcome text.
            if (loadLayout == null) {
                openStartupActivity();
            } else {
                loadLayout.animate().alpha(0)
                        .withEndAction(() -> showWelcomeText());
            }
        } else {
            showErrorDialog("You need to download the skins first. Please check your Internet connection and try again…");
        }
    }

    private void showWelcomeText() {
        TextView loadText = (TextView) findViewById(R.id.load_text);
        ViewUtils.setTextFromResource(loadText, R.string.cmWelcomeText);
        // The welcome text stays for 2000 ms before the next screen opens.
        loadText.postDelayed(() -> openStartupActivity(), 2000);
    }

    private void openStartupActivity() {
        // Preloading depends on the flag stored from the skins feed.
        if (ContentManager.isPreloadEnabled()) {
            SportsbookApp.getInstance().preload();
        }

        SportsbookApp.getInstance().startSession();

        // This activity finishes before AppStartupActivity starts, and the intent also asks for
        // the existing task to be cleared.
        finish();
        Intent intent = AppStartupActivity.createIntent(getApplicationContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Does nothing once finishing; OK dismisses the dialog and closes the activity.
     */
    final void showErrorDialog(final String message) {
        if (!isFinishing()) {
            final MessageDialog alert = new MessageDialog(this);
            alert.setTitle(R.string.dialog_error_title);
            alert.setMessage(message);
            alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                alert.dismiss();
                finish();
            });
            alert.show();
        }
    }

    /**
     * Known server messages are matched by substring, except "Timeout", which must equal the whole
     * message ignoring case; each gets its own text and closes the activity. Any other error
     * continues through checkVersion when assets from an earlier run exist, so the launch can go
     * on with them. Without assets the raw message is shown and the activity finishes.
     */
    public final void handleServerError(final String errorMessage) {
        // If we're still alive.
        if (!isFinishing()) {
            if (errorMessage.contains("Maximum Teams Exceeded")) {
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(getString(R.string.error_max_teams_exceeded));
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            } else if (errorMessage.contains("ERR_AW_ID_EXPIRED") || errorMessage.contains("Your Account Wagering ID is expired")) {
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(getString(R.string.error_wagering_id_expired));
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            } else if (errorMessage.contains("ERR_OBJECT_LOCKED")) {
                final MessageDialog alert = new MessageDialog(LaunchActivity.this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(getString(R.string.error_account_used));
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            } else if (errorMessage.equalsIgnoreCase("Timeout")) {
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(getString(R.string.error_timeout_validate));
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            } else if (ContentManager.hasAssets()) {
                if (isFinishing()) {
                    return;
                }
                checkVersion();
            } else {
                final MessageDialog alert = new MessageDialog(this);
                alert.setTitle(R.string.dialog_error_title);
                alert.setMessage(errorMessage);
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), view -> {
                    alert.cancel();
                    finish();
                });
                alert.show();
            }
        }
    }

    /**
     * Shared button handler for LaunchActivity$3's dialog: it closes the dialog and the activity.
     */
    final void dismissAndExitError(final MessageDialog alert, final View v) {
        alert.dismiss();
        finish();
    }

    /**
     * Button handler that closes the dialog and the activity, then opens versionUrl in a new task.
     */
    final void openUpdateLinkAndExit(final MessageDialog alert, final View v) {
        alert.dismiss();
        finish();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Each default is written as a string only when its key is absent, so values already stored
     * are kept; a single apply commits all three together.
     */
    private static void initDefaultPreferences() {
        final SharedPreferences preferences = SettingsScreenItems.getPreferences();
        final String timeout = preferences.getString("userTimeout", null);
        SharedPreferences.Editor editor = preferences.edit();
        if (timeout == null) {
            editor.putString("userTimeout", Integer.valueOf(5).toString());
        }
        //check odds display default value
        if (preferences.getString("oddsType", null) == null) {
            editor.putString("oddsType", Integer.valueOf(2).toString());
        }
        //check app default language value
        if (preferences.getString("appLanguage", null) == null) {
            editor.putString("appLanguage", Integer.valueOf(0).toString());
        }
        editor.apply();
    }
}
