/*
 * Drives a fingerprint dialog's UI. It receives BiometricPromptWrapper outcomes, shows them in the
 * title and icon views, and counts down failed attempts. When the attempts run out, it switches to
 * a not-recognised state that depends on the stage. The dialog, views and promptWrapper are public
 * fields assigned outside this class, and showResult does nothing while the dialog is null or
 * hidden. The exposed click listeners route to PIN setup, clear single-sign-on data, or leave the
 * login screen.
 */
package com.selmenix.wallet.ui

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.wallet.data.entities.Stage
import com.selmenix.wallet.data.preferences.SsoPreferences
import com.selmenix.wallet.data.preferences.WalletPreferences
import com.selmenix.wallet.ui.activities.EWalletLoginActivity
import com.selmenix.wallet.ui.activities.SSOeWalletLoginActivity
import com.selmenix.wallet.ui.activities.SecurePinAuthentication
import java.util.Timer
import java.util.TimerTask

class FingerprintDialog(val context: Context, private val callback: DialogCallback) :
    BiometricPromptWrapper.AuthCallback {

    interface DialogCallback {
        fun onFinished()
    }

    var dialog: Dialog? = null
    var titleView: TextView? = null
    var headerView: TextView? = null
    var iconView: ImageView? = null

    var actionButton: Button? = null
    var cancelButton: Button? = null
    var retryButton: Button? = null

    var promptWrapper: BiometricPromptWrapper? = null

    /**
     * Selects the texts and button actions used throughout this class; it starts as login.
     */
    var stage = Stage.FINGERPRINT_LOGIN
    /**
     * Decremented by onFailed; once it reaches 0, showResult's delayed check switches the dialog
     * to the not-recognised state.
     */
    var attemptsLeft = 3
    var biometricManager: BiometricManager

    init {
        this.biometricManager = BiometricManager.from(context)
    }

    override fun onSucceeded(result: BiometricPrompt.AuthenticationResult) {
        showResult("Fingerprint Authentication succeeded.", true)
        // The task runs on the Timer's own thread 1500 ms later, after the 1300 ms onFinished post
        // from showResult. In the register stage it stores the single-sign-on flags, then cancels
        // the prompt and dismisses the dialog.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                try {
                    if (stage == Stage.FINGERPRINT_REGISTER) {
                        SsoPreferences.setSingleSignOn(true)
                        SsoPreferences.setSsoConfigured(true)
                        SsoPreferences.setFingerprintConfigured(true)
                        SsoPreferences.setSkippedSingleSignOn(true)
                    }
                    stopListening()
                } catch (exc: Exception) {
                    LogDispatcher.warn("Can't stop listening biometrics service", exc)
                } finally {
                    dialog?.let {
                        if (it.isShowing)
                            it.dismiss()
                    }
                }
            }
        }, 1500)
    }

    /**
     * Example from 3: the first failure gives 2 and the second gives 1, and each shows the action
     * button with stage text. The third gives 0, and showResult's delayed check, which reads the
     * counter later, switches the state. Further failures return early.
     */
    override fun onFailed() {
        showResult("Fingerprint Authentication failed.", false)
        if (attemptsLeft == 0) {
            return
        }

        attemptsLeft--
        LogDispatcher.verbose("Number of attempts left $attemptsLeft")

        if (1 <= attemptsLeft) {
            if (2 >= attemptsLeft) {
                actionButton?.setVisibility(View.VISIBLE)
                titleView?.text = context.getString(R.string.fingerprint_failed_to_recognize)

                actionButton?.apply {
                    text = when (stage) {
                        Stage.FINGERPRINT_LOGIN -> {
                            this@FingerprintDialog.context.getString(R.string.login_manually)
                        }
                        Stage.FINGERPRINT_REGISTER -> {
                            this@FingerprintDialog.context.getString(R.string.configure_pin_instead)
                        }
                        else -> {
                            actionButton?.text
                        }
                    }
                }
            }
        }
    }

    /**
     * Does not change attemptsLeft, so it triggers the not-recognised state only if the count is
     * already 0.
     */
    override fun onError(errString: CharSequence) {
        showResult("Fingerprint Authentication error\n$errString", false)
    }

    private fun showResult(message: String, success: Boolean) {
        // Results arriving after the dialog is dismissed are ignored, including the onFinished
        // post.
        if (dialog == null || !dialog!!.isShowing) {
            return
        }

        if (success) {
            titleView?.setTextColor(ContentManager.getTextOnColor())
            titleView?.text = message
            iconView?.setImageTintList(ColorStateList.valueOf(ContentManager.getTextOnColor()))
            // after short success message - close dialog
            iconView?.postDelayed(object : Runnable {
                override fun run() {
                    callback.onFinished()
                }
            }, 1300)
            return
        }
        titleView?.setTextColor(ContentManager.getTextOffColor())
        titleView?.text = message
        iconView?.setImageTintList(ColorStateList.valueOf(ContentManager.getTextOffColor()))

        // once no attempts are left, switch to the not-recognised state
        iconView?.postDelayed(object : Runnable {
            override fun run() {
                // Reads the counter 1600 ms after the result, so it sees the decrement made by
                // onFailed after showResult returned.
                if (attemptsLeft == 0) {
                    stopListening()
                    headerView?.text = context.getText(R.string.biometrics_not_recognised)
                    titleView?.setTextColor(ContentManager.getTextDefaultColor())
                    when (stage) {
                        Stage.FINGERPRINT_LOGIN -> {
                            headerView?.text = context.getText(R.string.login_not_recognised)
                            titleView?.text = String.format(
                                "%s",
                                context.getText(R.string.login_not_recognised_message)
                            )
                            titleView?.setTextColor(ContentManager.getTextWarningColor())
                            actionButton?.setVisibility(View.GONE)
                            retryButton?.setText(context.getString(R.string.try_again))
                            cancelButton?.setVisibility(View.VISIBLE)
                            cancelButton?.setText(ContentManager.getBiometricChangesClearSsoLabel())
                        }
                        Stage.FINGERPRINT_REGISTER -> {
                            headerView?.text = context.getText(R.string.biometrics_not_recognised)
                            titleView?.text = context.getText(R.string.biometrics_not_recognised_message)
                            titleView?.setTextColor(ContentManager.getTextWarningColor())
                            actionButton?.setVisibility(View.GONE)
                            cancelButton?.setVisibility(View.VISIBLE)
                            cancelButton?.setText(ContentManager.getBiometricChangesClearSsoLabel())
                        }
                        else -> {}
                    }
                }
            }
        }, 1600)


    }

    /**
     * Cancels any running prompt and drops the wrapper, so later calls do nothing.
     */
    fun stopListening() {
        promptWrapper?.prompt?.cancelAuthentication()
        promptWrapper = null
    }

    /**
     * Formatting with "%s" returns the given text unchanged.
     */
    fun getStageDescription() = when (stage) {
        Stage.NEW_FINGERPRINT_ENROLLED -> String.format(
            "%s",
            context.getString(R.string.new_fingerprint_enrolled_description)
        )
        Stage.FINGERPRINT_REGISTER -> String.format(
            "%s",
            "Please use your fingerprint to continue."
        )
        Stage.FINGERPRINT_LOGIN -> "Login with you fingerprint."
    }

    /**
     * Unlike the fallback listener, this neither stops the prompt nor dismisses the dialog; new
     * enrolment does nothing.
     */
    val actionClickListener = View.OnClickListener {
        when (stage) {
            Stage.FINGERPRINT_LOGIN -> {
                WalletPreferences.clearSingleSignOnData()
            }
            Stage.FINGERPRINT_REGISTER -> {
                context.startActivity(SecurePinAuthentication.createIntent(context))
            }
            else -> {

            }
        }
    }

    val fallbackClickListener = View.OnClickListener {
        if (stage == Stage.FINGERPRINT_REGISTER) {
            stopListening()
            dialog?.dismiss()
            context.startActivity(SecurePinAuthentication.createIntent(context))
        } else {
            WalletPreferences.clearSingleSignOnData()
        }
    }
    /**
     * Every context gets the dialog closed; only the two login activity types get the extra back
     * or clear-account step.
     */
    val dismissClickListener = View.OnClickListener {
        stopListening()
        dialog?.dismiss()
        if(context is EWalletLoginActivity){
            context.onBackPressed()
        }else if(context is SSOeWalletLoginActivity){
            context.clearSavedAccountData()
        }

    }
}
