/*
 * Runs authentication through BiometricPrompt on Android Q and above, while also showing a custom
 * FingerprintDialog whose views and click listeners are stored on the shared helper. A
 * cipher-backed CryptoObject is built lazily on the first start and then reused, and without it
 * the listener gets onFailure and nothing is shown. Only the login and register stages open the
 * dialog and prompt, and only when USE_BIOMETRIC is granted. Success arrives through the dialog's
 * onFinished callback, and stopAuthentication stops the helper and, in the register stage, removes
 * the un_associated_account preference.
 */
package com.selmenix.wallet.biometric

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.wallet.data.entities.Stage
import com.selmenix.wallet.data.fingerprint.FingerprintAuth
import com.selmenix.wallet.data.preferences.WalletPreferences
import com.selmenix.wallet.ui.BiometricPromptWrapper
import com.selmenix.wallet.ui.FingerprintDialog

class BiometricPromptAuthenticator (
    context: Context,
    private val listener: AuthCallback?,
) : Authenticator, FingerprintDialog.DialogCallback {

    private val helper = FingerprintDialog(context, this)

    /**
     * Evaluated once on first access and then cached, a null result included, so a cipher that
     * fails to be created or initialised keeps startAuthentication failing for the lifetime of
     * this instance.
     */
    private val cryptoObject  by lazy {
        val cypher = FingerprintAuth.createCipher()
        if (cypher != null) {
            if (FingerprintAuth.initCipher(cypher)) {
                BiometricPrompt.CryptoObject(cypher)
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun setStage(stage: Stage) {
        helper.stage = stage    }

    override fun isHardwareDetected(): Boolean {
        val status: Int = helper.biometricManager.canAuthenticate()
        // Only the two status codes 1 and 12 mean no hardware, so any other status, 0 included,
        // returns true.
        return status != 1 && status != 12
    }

    override fun hasEnrolledFingerprints(): Boolean {
        // Stricter than isHardwareDetected: only status 0 counts, and any nonzero status returns
        // false.
        return helper.biometricManager.canAuthenticate() == 0
    }

    override fun startAuthentication() {
        // Reading the lazy property here is what triggers cipher creation on the first start.
        val cryptoObject = this.cryptoObject
        if (cryptoObject == null) {
            listener?.onFailure()
            return
        }
        // Any other stage shows neither the dialog nor the prompt and calls no listener method.
        when (helper.stage) {
            Stage.FINGERPRINT_LOGIN , Stage.FINGERPRINT_REGISTER-> {
                // Without the permission the method returns silently, with no listener callback.
                if (ActivityCompat.checkSelfPermission(helper.context, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED) {
                    val context = helper.context
                    helper.dialog = Dialog(context)
                    // The attempt counter is reset to 3 each time a new dialog is built.
                    helper.attemptsLeft = 3
                    helper.dialog?.setContentView(R.layout.ewallet_fingerprint_dialog)
                    helper.headerView = helper.dialog?.findViewById(R.id.fingerprint_dialog_title)
                    helper.headerView?.let { headerView->
                        headerView.setTextColor(Color.BLACK)
                        headerView.typeface = TypefaceManager.primaryTypeface
                        val titleText = headerView.context.getString(R.string.fingerprint_dialog_title)
                        // Fills the format placeholder in the title resource with the app name.
                        val formattedTitle: String = String.format(titleText ,headerView.context.getString(R.string.app_name))
                        headerView.text = formattedTitle
                    }
                    helper.titleView = helper.dialog?.findViewById(R.id.fingerprint_dialog_message)
                    helper.titleView?.let { titleView->
                        titleView.setTextColor(Color.BLACK)
                        titleView.typeface = TypefaceManager.quaternaryTypeface
                        titleView.text = helper.getStageDescription()
                    }
                    helper.iconView = helper.dialog?.findViewById(R.id.fingerprint_icon_dialog)
                    helper.iconView?.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
                    helper.actionButton = helper.dialog?.findViewById(R.id.extra_button)
                    helper.actionButton?.setOnClickListener(helper.fallbackClickListener)
                    helper.cancelButton = helper.dialog?.findViewById(R.id.danger_button)
                    helper.cancelButton?.setOnClickListener(helper.actionClickListener)
                    helper.retryButton = helper.dialog?.findViewById(R.id.cancel_button)
                    helper.retryButton?.setOnClickListener(helper.dismissClickListener)
                    helper.dialog?.setCanceledOnTouchOutside(false)
                    helper.dialog?.show()
                    // The same formatted title as the dialog header, passed to the prompt wrapper
                    // along with the stage description.
                    val promptTitle: String = String.format( context.getString(R.string.fingerprint_dialog_title),context.getString(R.string.app_name))
                    val promptMessage = helper.getStageDescription()
                    helper.promptWrapper = BiometricPromptWrapper(context, promptTitle, promptMessage, helper)
                    helper.iconView?.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))

                    // A null promptInfo on the wrapper throws IllegalArgumentException instead of
                    // skipping authentication.
                    helper.promptWrapper?.run{
                        if (cryptoObject==null){
                            prompt.authenticate(promptInfo ?: throw IllegalArgumentException("PromptInfo cannot be null."))
                        } else {
                            prompt.authenticate(promptInfo ?: throw IllegalArgumentException("PromptInfo cannot be null."), cryptoObject)
                        }
                    }
                }
            }

            else -> {
            }

        }
    }

    override fun stopAuthentication() {
        helper.stopListening()
        // When a register-stage session stops, the pending un_associated_account entry is dropped.
        if (helper.stage == Stage.FINGERPRINT_REGISTER) {
            WalletPreferences.remove("un_associated_account")
        }
    }

    /**
     * Dialog callback that forwards completion to the listener as success.
     */
    override fun onFinished() {
        listener?.onSuccess()
    }

    /**
     * Removes stored sign-on data and the key behind the cipher, while the cryptoObject already
     * cached by this instance is not rebuilt.
     */
    override fun clearCredentials() {
        WalletPreferences.clearSingleSignOnData()
        FingerprintAuth.deleteKey()
    }

}
