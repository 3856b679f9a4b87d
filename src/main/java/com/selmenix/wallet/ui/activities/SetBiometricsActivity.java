/*
 * Screen that offers to set up fingerprint or PIN sign-in and, once either succeeds, replaces
 * itself with SSOeWalletLoginActivity. onCreate styles the views from ContentManager and decides
 * whether the fingerprint button is shown, using the feature flag, the sensor and enrolled
 * fingerprints. A fingerprint tap either requests USE_FINGERPRINT (request code 15, answered in
 * onRequestPermissionsResult) or shows a confirmation dialog. Both routes reach
 * showBiometricStatus, which starts the Authenticator in the FINGERPRINT_REGISTER stage and gets
 * its outcome back through the AuthCallback methods. The PIN route returns through
 * onActivityResult with request code 14, and every exit through onBackPressed records the setup as
 * skipped.
 */
package com.selmenix.wallet.ui.activities;

import static android.Manifest.permission.USE_BIOMETRIC;
import static android.Manifest.permission.USE_FINGERPRINT;

import android.Manifest;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.biometric.AuthCallback;
import com.selmenix.wallet.biometric.Authenticator;
import com.selmenix.wallet.biometric.BiometricAuthenticator;
import com.selmenix.wallet.data.entities.Stage;
import com.selmenix.wallet.data.preferences.SsoPreferences;

/**
 * Implements AuthCallback, and the activity itself is handed to the BiometricAuthenticator
 * constructor in onCreate, so registration outcomes come back to the callback methods below.
 */
public class SetBiometricsActivity extends BaseLoginRestrictedActivity implements AuthCallback {


    /**
     * Created in onCreate and used for the hardware and enrolment checks, the registration run,
     * and stopAuthentication in onStop and the callbacks.
     */
    private Authenticator fingerprintHelper;
    /**
     * Status line that showBiometricStatus and onNoCryptoObject overwrite with a warning or a
     * failure message in a warning colour.
     */
    private TextView fingerprintText;
    /**
     * Read from the launching intent's "return_to_starting_activity" extra, false when absent, and
     * forwarded unchanged to the PIN screen.
     */
    private boolean returnToStarting;

    /**
     * Builds an intent without the return extra, so screens opened this way read returnToStarting
     * as false.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SetBiometricsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_sign_on);
        // Created before any view work because the fingerprint checks further down depend on it.
        fingerprintHelper = new BiometricAuthenticator( this,this);
        returnToStarting = getIntent().getBooleanExtra("return_to_starting_activity", false);
        findViewById(R.id.sso_layout).setBackground(ContentManager.getAccountBgGradient());
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        TextView textView = findViewById(R.id.single_sign_on_title);
        textView.setTypeface(TypefaceManager.tertiaryTypeface);
        textView.setTextColor(ContentManager.getTextTitleAccountColor());
        ImageButton backButton = findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getCloseButtonDrawable());
        backButton.setOnClickListener(this::onCloseClicked);

        ImageView loginMethodIcon = findViewById(R.id.singleSignON);


        loginMethodIcon.setImageDrawable(ContentManager.getFingerGraphic());

        TextView loginMessage = findViewById(R.id.single_sign_on_login_message);
        loginMessage.setTypeface(TypefaceManager.quaternaryTypeface);
        loginMessage.setTextColor(ContentManager.getTextDefaultColor());
        loginMessage.setLetterSpacing(0.03f);

        fingerprintText = findViewById(R.id.fingerprint_auth_text);
        fingerprintText.setTypeface(TypefaceManager.secondaryTypeface);
        fingerprintText.setTextColor(ContentManager.getTextDefaultColor());

        TextView warning = findViewById(R.id.warning_message);
        warning.setTypeface(TypefaceManager.quaternaryTypeface);
        warning.setTextColor(ContentManager.getTextSectionSport());
        warning.setText(Html.fromHtml(ContentManager.getBiometricWarning()));
        warning.setCompoundDrawablesWithIntrinsicBounds(ContentManager.getWarningIcon(), null, null, null);

        Button btnFingerPrint = findViewById(R.id.use_fingerprint);
        btnFingerPrint.setBackground(ContentManager.getActionButtonSelector());
        btnFingerPrint.setTextColor(ContentManager.getActionTextColorStates());
        btnFingerPrint.setTypeface(TypefaceManager.tertiaryTypeface);
        // Initial visibility comes from the flag only; the checks further down override it with
        // the sensor and enrolment results.
        btnFingerPrint.setVisibility(ContentManager.isFingerprintEnabled() ? View.VISIBLE : View.GONE);

        Button btnPin = findViewById(R.id.use_pin);
        btnPin.setBackground(ContentManager.getActionButtonSelector());
        btnPin.setTextColor(ContentManager.getActionTextColorStates());
        btnPin.setTypeface(TypefaceManager.tertiaryTypeface);
        btnPin.setVisibility(ContentManager.isPinEnabled() ? View.VISIBLE : View.GONE);

        Button btnMaybeLater = findViewById(R.id.not_now);
        btnMaybeLater.setTypeface(TypefaceManager.tertiaryTypeface);
        btnMaybeLater.setTextColor(ContentManager.getTextActionClose());
        btnMaybeLater.setBackground(ContentManager.getActionCloseGradientShape());
        // Hidden with INVISIBLE rather than GONE, so it keeps its space, once sign-on is
        // configured or was skipped before; onBackPressed sets the skipped flag, so after any
        // earlier exit this button stays hidden.
        btnMaybeLater.setVisibility(SsoPreferences.isSingleSignOnConfigured() || SsoPreferences.isSkippedSingleSignOn() ? View.INVISIBLE : View.VISIBLE);


        // The fingerprint button and the warning stay visible only when the flag is on, a sensor
        // is detected and at least one fingerprint is enrolled; every other case hides both.
        if (ContentManager.isFingerprintEnabled()) {
            if(fingerprintHelper.isHardwareDetected()) {
                if (fingerprintHelper.hasEnrolledFingerprints()) {
                    findViewById(R.id.warning_message).setVisibility(View.VISIBLE);
                    btnFingerPrint.setVisibility(View.VISIBLE);
                    btnFingerPrint.setOnClickListener(this::onFaceIdClicked);
            }else {
                    // Without enrolled fingerprints and without PIN there is nothing to set up here
                    if(ContentManager.isFingerprintEnabled() && !ContentManager.isPinEnabled()) {
                        // onBackPressed marks sign-on as skipped and leaves; returning here means
                        // the PIN and maybe-later listeners below are never attached.
                        onBackPressed();
                        return;
                    }

                    findViewById(R.id.warning_message).setVisibility(View.GONE);
                    btnFingerPrint.setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.warning_message).setVisibility(View.GONE);
                btnFingerPrint.setVisibility(View.GONE);
            }

        } else {
            findViewById(R.id.warning_message).setVisibility(View.GONE);
            btnFingerPrint.setVisibility(View.GONE);
        }

        // Attached whether or not the PIN button is visible.
        btnPin.setOnClickListener(this::onPinClicked);

        btnMaybeLater.setOnClickListener(this::onMaybeLaterClicked);



    }

    /**
     * Logs and exits through onBackPressed, so closing also marks sign-on as skipped.
     */
    private void onCloseClicked(View view) {

        FirebaseTracker.logEvent("login_biometrics_close");
        onBackPressed();

    }


    /**
     * Without USE_FINGERPRINT granted, the tap only asks for it and returns; the dialog is built
     * only when permission is already held. For example, a first tap without permission sends
     * request 15, and a grant then runs showBiometricStatus directly with no dialog.
     */
    private void onFaceIdClicked(View view) {

        FirebaseTracker.logEvent("login_biometrics_faceid");
        if (ContextCompat.checkSelfPermission(this, USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) {
            try {
                int writePermission = ContextCompat.checkSelfPermission(this, USE_FINGERPRINT);

                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {
                                android.Manifest.permission.USE_FINGERPRINT,
                        };
                    //If the user has denied the permission previously your code will come to this block
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.USE_FINGERPRINT)) {
                        // When a rationale should be shown, only a log line is written and no
                        // request is made, so this tap ends with no visible change.
                        LogDispatcher.verbose("User has to grant the permission.");

                    }
                    else {
                        LogDispatcher.verbose("No explanation needed, we can request the permission");

                        // Code 15 is the one onRequestPermissionsResult matches.
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,15);
                    }
                }
            }catch (Exception ex) {

                LogDispatcher.verbose("Exception :" + ex);
            }


            // Leaves before the dialog is built, whatever the permission branch above did.
            return;
    }


         Dialog alertDialog = new Dialog(this);

        alertDialog.setContentView(R.layout.ewallet_fingerprint_dialog);

        final TextView title = (TextView) alertDialog.findViewById(R.id.fingerprint_dialog_title);
        title.setTypeface(TypefaceManager.primaryTypeface);
        // The string resource is a format pattern that takes the app name as its argument.
        title.setText(String.format(getString(R.string.fingerprint_dialog_title), getString(R.string.app_name)));

        final TextView message = (TextView) alertDialog.findViewById(R.id.fingerprint_dialog_message);
        message.setTypeface(TypefaceManager.quaternaryTypeface);
        ImageView iconDialog = alertDialog.findViewById(R.id.fingerprint_icon_dialog);
        iconDialog.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));

        message.setText(ContentManager.getBiometricPermissionRequest());

        Button button = (Button) alertDialog.findViewById(R.id.extra_button);
        button.setVisibility(View.VISIBLE);
        button.setText(String.format("%s", "Allow"));
        // Allow closes the dialog first, then runs the status checks.
        button.setOnClickListener(v -> onAllowClicked(alertDialog, v));


        Button btnDanger = (Button) alertDialog.findViewById(R.id.danger_button);
        // Only the extra and cancel buttons of the shared dialog layout are used here.
        btnDanger.setVisibility(View.GONE);

        Button cancel = (Button) alertDialog.findViewById(R.id.cancel_button);
        cancel.setOnClickListener(v -> onCancelDialogClicked(alertDialog, v));


        // Taps outside the dialog don't close it, so the user has to pick a button.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();


    }

    private void onAllowClicked( Dialog alertDialog, View view) {

        alertDialog.dismiss();

        showBiometricStatus();

    }

    private static void onCancelDialogClicked(Dialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void onPinClicked(View view) {
        FirebaseTracker.logEvent("login_biometrics_pin");
        // The PIN screen gets the same return flag this screen received.
        Intent sintent = SecurePinAuthentication.createIntent(this);
        sintent.putExtra("return_to_starting_activity",returnToStarting);
        // Code 14 is checked in onActivityResult, where only RESULT_OK continues to the login
        // screen.
        startActivityForResult(sintent, 14);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }


    /**
     * Same exit as the close button, under a different tracking event.
     */
    private void onMaybeLaterClicked(View view) {
        FirebaseTracker.logEvent("login_biometrics_maybelater");
        onBackPressed();
    }

    /**
     * Called when registration succeeds: it stops listening, finishes this screen and opens
     * SSOeWalletLoginActivity with a slide transition, the same hand-off as a successful PIN setup
     * in onActivityResult.
     */
    @Override
    public final void onSuccess() {
        FirebaseTracker.logEvent("login_biometrics_face_ok");
        LogDispatcher.verbose("Authenticated successfully");
        // Stop listening for fingerprint events
        fingerprintHelper.stopAuthentication();
        finish();
        startActivity(SSOeWalletLoginActivity.createIntent(this));
        overridePendingTransition(R.anim.push_right_in,R.anim.push_left_out);
    }
    @Override
    public final void onFailure() {
    }

    /**
     * Handled as the error outcome: listening stops and the status line shows a fixed failure
     * message in the warning colour, leaving the user on this screen.
     */
    @Override
    public final void onNoCryptoObject() {
        FirebaseTracker.logEvent("login_biometrics_face_cancel");
        LogDispatcher.verbose("Authentication error");
        // Stop listening for fingerprint events
        fingerprintHelper.stopAuthentication();
        // Show error message
        fingerprintText.setText("Fingerprint authentication failed");
        fingerprintText.setTextColor(getResources().getColor(R.color.warning_color));
    }
    /**
     * Stops the sensor whenever the screen leaves the foreground, so a registration started by
     * showBiometricStatus does not keep listening.
     */
    @Override
    public void onStop() {
        LogDispatcher.verbose("canceling FingerprintUiHelper");
        fingerprintHelper.stopAuthentication();
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result other than RESULT_OK, leave this screen open.
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                finish();
                startActivity(SSOeWalletLoginActivity.createIntent(this));
                overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);

            }
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the code sent from onFaceIdClicked. A grant goes straight to
            // showBiometricStatus without the Allow dialog, and a denial only logs.
            case 15:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FirebaseTracker.logEvent("login_biometrics_face_allow");
                    // permission was granted
                    showBiometricStatus();

                } else {
                    FirebaseTracker.logEvent("login_biometrics_face_dont_allow");
                    // permission denied...
                }
                return;
            }
        }

    /**
     * Every exit routed through here, including the early one in onCreate, stores the skipped flag
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        SsoPreferences.setSkippedSingleSignOn(true);
        super.onBackPressed();
        // Placed after super.onBackPressed so the slide-down animation applies to this closing
        // transition.
        overridePendingTransition(R.anim.stay, R.anim.push_slide_down);

    }
    /**
     * Checks USE_BIOMETRIC or USE_FINGERPRINT, then enrolled fingerprints, then a secure lock screen. Registration
     * starts only when all three hold; otherwise the first failing check's warning is shown.
     */
    private void showBiometricStatus() {
        String warning;
        // May be null; the lock-screen check below treats null the same as an unsecured device.
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // Either USE_BIOMETRIC or USE_FINGERPRINT (the one the click handler requests) is enough.
        if (ContextCompat.checkSelfPermission(this, USE_BIOMETRIC) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            warning = ContentManager.getBiometricPermissionWarning();
            fingerprintText.setText(Html.fromHtml(warning));
            fingerprintText.setTextColor(ContentManager.getTextWarningColor());
            return;
        }
        // Enrolment is checked before the lock screen, so a device with neither gets the
        // no-fingerprint warning.
        if (fingerprintHelper.hasEnrolledFingerprints()) {

            if (mKeyguardManager != null && mKeyguardManager.isKeyguardSecure() ) {

                // The stage is set before starting so the authenticator runs in registration mode;
                // the result arrives through onSuccess or onNoCryptoObject.
                fingerprintHelper.setStage(Stage.FINGERPRINT_REGISTER);
                fingerprintHelper.startAuthentication();
                // Cleared here when registration is started, not in onSuccess.
                SsoPreferences.clearFirstTimeAfterTouchIdConfig();
            } else {
                warning = ContentManager.getBiometricWarningLockScreen();
                fingerprintText.setText(Html.fromHtml(warning));
                fingerprintText.setTextColor(ContentManager.getTextWarningColor());

            }

        } else {
            warning = ContentManager.getBiometricWarningNoFinger();
            fingerprintText.setText(Html.fromHtml(warning));
            fingerprintText.setTextColor(ContentManager.getTextWarningColor());
        }
    }


}
