/*
 * Shows a web view that sends a form-encoded POST with deposit details to a configured URL, then
 * watches for the return address to confirm the transaction through the activity's presenter.
 * onCreateView inflates the binding, keeps it in a field, sets the presenter as its viewModel and
 * installs the web view callback. onStart depends on that stored binding and viewModel to read the
 * amount and post the form. The merchant transaction number from the navigation arguments goes
 * into the POST body and is also used for the confirmation.
 */
package com.selmenix.instadebit.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.selmenix.ViewUtils
import com.selmenix.core.data.UrlCodec
import com.selmenix.core.storage.prefs.SportsPrefs
import com.selmenix.core.ui.widget.AppWebView
import com.selmenix.core.util.CoreUtils
import com.selmenix.instadebit.ui.InstadebitFragment
import com.selmenix.instadebit.ui.screens.ProgressBinder
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.FragmentInstadebitLoginBinding
import com.selmenix.sportsbook.settings.InstadebitSettings
import org.apache.http.util.EncodingUtils

/**
 * Navigates to log into instadebit account
 *
 */
class LoginFragment : InstadebitFragment() {

    companion object {
        private const val MERCHANT_ID = "YOUR_MERCHANT_ID"
        /**
         * Sent as return_url in the POST body and also matched in shouldOverrideUrl, so both uses
         * must keep the same value.
         */
        private const val RETURN_URL = "https://return.url"
    }

    private val navArgs by navArgs<LoginFragmentArgs>()

    private var binding: FragmentInstadebitLoginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentInstadebitLoginBinding.inflate(inflater, container).also {
            this.binding = it
        }
        binding.viewModel = instadebitActivity?.presenter
        ProgressBinder.bind(binding)
        this.binding?.webview?.setOnWebViewCallback(object : AppWebView.Callback {

            override fun onPageStarted(url: String) {}

            override fun onPageFinished(url: String) {}

            override fun onScrolledToBottom() {}

            // Any URL that contains RETURN_URL as a substring matches, including ones with extra
            // query parameters. Returning true stops the web view from loading it. The transaction
            // is confirmed only when a viewModel and a transaction number are both present.
            override fun shouldOverrideUrl(url: String): Boolean {
                if (url.contains(RETURN_URL)) {
                    binding.viewModel?.let {
                        navArgs.merchantTransactionNumber?.let { number -> it.confirmTransaction(number) }
                    }
                    return true
                }
                return false
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding?.let {
            // These returns leave onStart entirely, so nothing is posted if there is no amount or
            // no deposit URL.
            val amount = it.viewModel?.totalAmount?.get() ?: return
            val url = InstadebitSettings.depositUrl ?: return
            // Each value is URL-encoded before being joined with "&". The currency is always CAD,
            // and the amount has trailing zeros trimmed before encoding.
            val postData = "merchant_id=${UrlCodec.urlEncode(MERCHANT_ID)}" +
                    "&merchant_user_id=${UrlCodec.urlEncode(ViewUtils.formatAccountId(SportsPrefs.getAccountId()))}" +

                    "&merchant_txn_num=${UrlCodec.urlEncode(navArgs.merchantTransactionNumber)}" +
                    "&txn_amount=${UrlCodec.urlEncode(CoreUtils.trimTrailingZeros(amount))}" +
                    "&txn_currency=${UrlCodec.urlEncode("CAD")}" +
                    "&return_url=${UrlCodec.urlEncode(RETURN_URL)}"
            LogDispatcher.d("URL: $url")
            LogDispatcher.d("PostData : $postData")
            // onStart runs each time the fragment becomes visible, so the form is posted again on
            // every start. The body is sent as UTF-8 bytes.
            it.webview.postUrl(
                url,
                EncodingUtils.getBytes(postData, "UTF-8")
            )
        }
    }
}
