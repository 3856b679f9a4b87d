/*
 * Wraps a BiometricPrompt and its PromptInfo and forwards each authentication outcome to an
 * AuthCallback on the main thread. The prompt delivers its callbacks on a new single-thread
 * executor. Each result is therefore reposted through a main-looper Handler before it reaches the
 * caller, so UI code can act on it directly. Callers start authentication themselves using the
 * public prompt and promptInfo.
 */
package com.selmenix.wallet.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import com.selmenix.Wynn.R
import java.util.concurrent.Executors

/**
 * BiometricPrompt, PromptInfo & Executor wrapper
 */
class BiometricPromptWrapper(context: Context, title: String, description: String, callback: AuthCallback) {
    /**
     * onFailed means a finger was read but not matched and the prompt stays open; onError means
     * the prompt has ended.
     */
    interface AuthCallback {
        fun onSucceeded(result: BiometricPrompt.AuthenticationResult)
        fun onFailed()
        fun onError(errString: CharSequence)
    }

    private val callback: AuthCallback
    private val handler: Handler
    var prompt: BiometricPrompt
    var promptInfo: BiometricPrompt.PromptInfo
    init {
        this.callback = callback
        this.handler = Handler(Looper.getMainLooper())

        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                handler.post(object : Runnable {
                    override fun run() {
                        callback.onError(errString)
                    }
                })
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                handler.post(object : Runnable {
                    override fun run() {
                        callback.onSucceeded(result)
                    }
                })
            }

            override fun onAuthenticationFailed() {
                handler.post(object : Runnable {
                    override fun run() {
                        callback.onFailed()
                    }
                })
            }
        }

        // The cast requires the context to be an AppCompatActivity; any other Context throws
        // ClassCastException here.
        prompt = BiometricPrompt(
            context as AppCompatActivity,
            Executors.newSingleThreadExecutor(),
            authenticationCallback)

        // A negative button text is required when device credentials are not allowed, or build
        // throws.
        this.promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setDescription(description)
            .setNegativeButtonText(context.getString(R.string.cancel_button))
            .setConfirmationRequired(true)
            .build()
    }
}
