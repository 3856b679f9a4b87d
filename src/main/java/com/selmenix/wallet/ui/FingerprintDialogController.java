/*
 * Drives a fingerprint prompt for login or registration. authenticate checks for hardware,
 * enrolled fingerprints and permission, shows a dialog, then starts FingerprintManager with a
 * fresh CancellationSignal and this object as the callback. The four callbacks update the dialog
 * through showMessage: each failure lowers attemptsLeft, and a delayed showNotRecognised switches
 * to a lockout layout once it reaches zero. On success the host is notified after 1300 ms, and a
 * Timer task at 1500 ms stores registration flags, cancels listening and dismisses the dialog.
 * stage picks the texts and button actions, and must be set before authenticate because showDialog
 * reads it.
 */
package com.selmenix.wallet.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.entities.Stage;
import com.selmenix.wallet.data.preferences.SsoPreferences;
import com.selmenix.wallet.data.preferences.WalletPreferences;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity;
import com.selmenix.wallet.ui.activities.SecurePinAuthentication;

import java.util.Timer;
import java.util.TimerTask;

public final class FingerprintDialogController extends FingerprintManager.AuthenticationCallback {
    /**
     * Public and defaults to login. Only the login and register stages start a scan;
     * NEW_FINGERPRINT_ENROLLED only changes the dialog message.
     */
    public Stage stage = Stage.FINGERPRINT_LOGIN;
    /**
     * Reset to 3 by every authenticate call and lowered in onAuthenticationFailed, never below
     * zero; zero is what showNotRecognised checks for lockout.
     */
    private int attemptsLeft = 3; // Maximum number of attempts is 3:  3 attempts left, 2 left, 1 left.
    private final Context context;
    private final FingerprintHost host;
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;
    private Button extraButton;
    private Button dangerButton;
    private Button cancelButton;
    /**
     * Replaced by each showDialog call; the click listeners and showMessage dereference it, so
     * they only work after authenticate has shown a dialog.
     */
    private Dialog dialog;
    /**
     * Non-null only while a scan runs; stopListening cancels it and clears it, so a second call
     * does nothing.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintDialogController(Context context, FingerprintHost host) {
        this.context = context;
        this.host = host;
    }

    /**
     * The danger button is only made visible after lockout. In login it clears single sign-on data
     * but leaves the dialog open; in register it opens PIN setup.
     */
    private final View.OnClickListener dangerClickListener = view -> {
        if (stage == Stage.FINGERPRINT_LOGIN) {
            WalletPreferences.clearSingleSignOnData();

        } else if (stage == Stage.FINGERPRINT_REGISTER) {
            FingerprintDialogController.this.context.startActivity(SecurePinAuthentication.createIntent(FingerprintDialogController.this.context));
        }
    };

    /**
     * The extra button appears after the first failed attempt. In register it stops the scan and
     * closes the dialog before opening PIN setup; in any other stage it only clears single sign-on
     * data.
     */
    private final View.OnClickListener extraClickListener = view -> {
        if (stage == Stage.FINGERPRINT_REGISTER) {
            stopListening();
            dialog.dismiss();
            FingerprintDialogController.this.context.startActivity(SecurePinAuthentication.createIntent(FingerprintDialogController.this.context));
        } else {
            WalletPreferences.clearSingleSignOnData();
        }
    };

    /**
     * Stops the scan and closes the dialog, then runs the follow-up that matches the host
     * activity's type; it keeps this action even after lockout relabels the button "try again".
     */
    private final View.OnClickListener cancelClickListener = view -> {
        stopListening();
        dialog.dismiss();
        if (FingerprintDialogController.this.context instanceof EWalletLoginActivity) {
            ((EWalletLoginActivity) FingerprintDialogController.this.context).onBackPressed();
        }
        if (FingerprintDialogController.this.context instanceof SSOeWalletLoginActivity) {
            ((SSOeWalletLoginActivity) FingerprintDialogController.this.context).clearSavedAccountData();
        }

    };

    /**
     * Go ahead and set up the fingerprint authentication test listener.
     */
    public final void authenticate(final FingerprintManager fingerprintManager, final FingerprintManager.CryptoObject cryptoObject){
        // Returns with no dialog and no message when there is no sensor or no enrolled
        // fingerprint.
        if (!isFingerprintAvailable(fingerprintManager)) return;
        //Make sure stage is official the testing phases.
        if (stage == Stage.FINGERPRINT_LOGIN || stage == Stage.FINGERPRINT_REGISTER) {
            //Ensure "Fingerprint Permissions are set"
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                // Returns silently when permission is missing, so nothing is shown.
                return;
            }
            //Show output to the user for canceling the process of verification of the details
            showDialog(context);
            // A new signal each run, since one that has been cancelled stays cancelled and would
            // end the next scan at once.
            cancellationSignal = new CancellationSignal();
            attemptsLeft = 3;
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        }
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        // Errors do not count as attempts; the showNotRecognised it schedules only acts if
        // attempts are already zero.
        showMessage("Fingerprint Authentication error\n" + errString, false);
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help hints are shown in the failure color but cost no attempt.
        showMessage("Fingerprint Authentication help\n" + helpString, false);
    }

    @Override
    public final void onAuthenticationFailed() {
        showMessage("Fingerprint Authentication failed.", false);
        //Reduce the number of attempts left
        if (attemptsLeft != 0) {
            attemptsLeft--;
            LogDispatcher.debug("Number of attempts left " + attemptsLeft);
            // Covers the values 1 and 2 only.
            if (attemptsLeft <= 2 && attemptsLeft > 0) {
                extraButton.setVisibility(View.VISIBLE);
                messageView.setText(context.getString(R.string.fingerprint_failed_to_recognize));

                if (stage == Stage.FINGERPRINT_LOGIN) {
                    extraButton.setText(context.getString(R.string.login_manually));
                } else if (stage == Stage.FINGERPRINT_REGISTER) {
                    extraButton.setText(context.getString(R.string.configure_pin_instead));
                }

            }
        }

    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The success path of showMessage calls the host at 1300 ms, before the dialog closes at
        // 1500 ms.
        showMessage("Fingerprint Authentication succeeded.", true);
        //Dismiss the dialog after waiting for 1500 milliseconds.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // Only registration stores the sign-on flags; a login success just stops the
                    // scan and closes the dialog.
                    if (stage == Stage.FINGERPRINT_REGISTER) {
                        SsoPreferences.setSingleSignOn(true);
                        SsoPreferences.setSsoConfigured(true);
                        SsoPreferences.setFingerprintConfigured(true);
                        SsoPreferences.setSkippedSingleSignOn(true);

                    }
                    stopListening();
                } catch (Exception e) {
                    LogDispatcher.warn(e.getLocalizedMessage(), e);
                } finally {
                    // In finally so the dialog still closes if a preference write or the cancel
                    // throws.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        }, 1500);
    }

    /**
     * Show a message on the dialog and provide feedback of what happened on it's success or failure
     *
     * @param message The message to present
     * @param success Parameter that determines if it failed or succeeded
     */
    private void showMessage(String message, Boolean success) {
        // Late callbacks after dismissal change nothing; this also means dialog must already
        // exist.
        if (!dialog.isShowing()) return;
        if (success) {
            messageView.setTextColor(ContentManager.getTextOnColor());
            messageView.setText(message);
            iconView.setImageTintList(ColorStateList.valueOf(ContentManager.getTextOnColor()));
            iconView.postDelayed(this::notifyHostRetry, 1300);
        } else {
            messageView.setTextColor(ContentManager.getTextOffColor());
            messageView.setText(message);
            iconView.setImageTintList(ColorStateList.valueOf(ContentManager.getTextOffColor()));
            // Every non-success message schedules a lockout check 1600 ms later.
            iconView.postDelayed(this::showNotRecognised, 1600);
        }
    }

    /**
     * Function that eases the call event of on retry to the host
     */
    private void notifyHostRetry() {
        host.onRetry();
    }

    private void showNotRecognised() {
        // Does nothing until attempts are exhausted; stopListening then prevents further
        // callbacks.
        if (attemptsLeft == 0) {
            stopListening();
            // This generic title stays only when stage is neither login nor register; both
            // branches below overwrite it.
            titleView.setText(getTextRes(R.string.biometrics_not_recognised));
            messageView.setTextColor(ContentManager.getTextDefaultColor());

            if (stage == Stage.FINGERPRINT_LOGIN) {
                titleView.setText(getTextRes(R.string.login_not_recognised));
                messageView.setText(String.format("%s", getTextRes(R.string.login_not_recognised_message)));

                messageView.setTextColor(ContentManager.getTextWarningColor());
                extraButton.setVisibility(View.GONE);
                // Only the label changes; the cancel listener still stops the scan and closes the
                // dialog.
                cancelButton.setText(context.getString(R.string.try_again));

                dangerButton.setVisibility(View.VISIBLE);
                dangerButton.setText(ContentManager.getBiometricChangesClearSsoLabel());
            } else if (stage == Stage.FINGERPRINT_REGISTER) {
                titleView.setText(getTextRes(R.string.biometrics_not_recognised));
                messageView.setText(getTextRes(R.string.biometrics_not_recognised_message));
                messageView.setTextColor(ContentManager.getTextWarningColor());
                extraButton.setVisibility(View.GONE);
                dangerButton.setVisibility(View.VISIBLE);
                dangerButton.setText(ContentManager.getBiometricChangesClearSsoLabel());
            }

        }

    }

    private CharSequence getTextRes(int resource) {
        return context.getText(resource);
    }

    /**
     * Both must hold: a sensor is present and at least one fingerprint is enrolled.
     */
    private static boolean isFingerprintAvailable(FingerprintManager fingerprintManager) {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public final void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }


    /**
     * Chosen by stage, with "Fingerprint" for any stage not listed.
     */
    private String getDialogMessage() {
        String message;
        if (stage == Stage.FINGERPRINT_REGISTER) {
            message = String.format("%s", "Please use your fingerprint to continue.");
        } else if (stage == Stage.FINGERPRINT_LOGIN) {
            message = "Login with you fingerprint.";
        } else if (stage == Stage.NEW_FINGERPRINT_ENROLLED) {
            message = String.format("%s", context.getString(R.string.new_fingerprint_enrolled_description));
        } else {
            message = "Fingerprint";
        }
        return message;
    }

    //Show the dialog
    private void showDialog(Context context) {
        // A new Dialog each call, so every view field below is rebound to the new views.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.ewallet_fingerprint_dialog);

        titleView = dialog.findViewById(R.id.fingerprint_dialog_title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(TypefaceManager.primaryTypeface);
        // The app name fills the format argument of the title string.
        titleView.setText(String.format(context.getString(R.string.fingerprint_dialog_title), context.getString(R.string.app_name)));


        messageView = dialog.findViewById(R.id.fingerprint_dialog_message);
        messageView.setTextColor(Color.BLACK);
        messageView.setTypeface(TypefaceManager.tertiaryTypeface);

        iconView = dialog.findViewById(R.id.fingerprint_icon_dialog);
        iconView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));

        messageView.setText(getDialogMessage());
        // Calls getDialogMessage a second time just for the log.
        LogDispatcher.debug("Dialog text: " + getDialogMessage());

        extraButton = dialog.findViewById(R.id.extra_button);
        // Made visible and labeled in onAuthenticationFailed.
        extraButton.setOnClickListener(extraClickListener);

        dangerButton = dialog.findViewById(R.id.danger_button);
        dangerButton.setOnClickListener(dangerClickListener);

        cancelButton = dialog.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(cancelClickListener);

        // Outside taps do not close the dialog, so leaving goes through the buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }


    /**
     * Called by notifyHostRetry 1300 ms after a success message.
     */
    public interface FingerprintHost {
        /**
         * Used to perform action when fingerprint authentication is successful
         */
        void onRetry();
    }
}
