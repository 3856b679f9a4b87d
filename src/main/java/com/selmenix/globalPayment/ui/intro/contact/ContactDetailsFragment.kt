/*
 * Builds the contact details screen by inflating its layout, binding the activity's presenter and
 * applying ContactBindings. When GlobalPaymentSettings.bottomHelp is non-empty, it rewrites the
 * URL spans in the phone text so that a click on any of its links hands
 * GlobalPaymentSettings.bottomUrl to paymentActivity.showMessage.
 */
package com.selmenix.globalPayment.ui.intro.contact

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selmenix.core.ui.LinkSpan
import com.selmenix.core.util.CoreUtils
import com.selmenix.globalPayment.ui.GlobalPaymentFragment
import com.selmenix.globalPayment.ui.deposit2.ContactBindings
import com.selmenix.sportsbook.databinding.ContactDetailsFragmentBinding
import com.selmenix.sportsbook.settings.GlobalPaymentSettings

class ContactDetailsFragment : GlobalPaymentFragment() {
    companion object ContactDetailsCompanion

    private var binding: ContactDetailsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ContactDetailsFragmentBinding.inflate(inflater, container)
        binding.setPaymentViewModel(this.paymentActivity.presenter)
        ContactBindings.bind(binding)
        if (GlobalPaymentSettings.bottomHelp.isNotEmpty()) {
            binding.phoneText.apply {
                // Makes the links in the "more" text open the help address
                text = SpannableStringBuilder(text as Spanned).apply {
                    CoreUtils.replaceUrlSpans(this, object : LinkSpan.LinkClickListener {
                        // The clicked link's own target s is not used, so every link leads to the
                        // same message.
                        override fun onLinkClick(s: String) {
                            paymentActivity.showMessage(GlobalPaymentSettings.bottomUrl)
                        }
                    })
                }
            }
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
