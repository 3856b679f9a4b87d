/*
 * Shows a support screen with FAQ, phone, email and "more" entries plus an OK button. The binding
 * is inflated in onCreateView and then wired up in onViewCreated, so the lateinit binding has to
 * be set before any of that setup runs. The FAQ, phone and email entries repeat one pattern: a
 * SpanBuilder builds an icon span, a title string and a body text from HelpSettings. Each one gets
 * a click action that either opens a URL, dials a number or launches an email chooser. OK pops the
 * back stack.
 */
package com.selmenix.wallet.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.data.SpanBuilder
import com.selmenix.core.ui.BaseActivity
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.core.ui.base.BaseFragment
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ContactBinding
import com.selmenix.sportsbook.settings.HelpSettings

class ContactFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContactBinding

    /**
     * Shared by every instance. The spans are built once, when the companion is first initialized,
     * so their typeface and colour are the values at that moment.
     */
    companion object {
        private val titleSpan = TypefaceSpan(TypefaceManager.primaryTypeface, null, ContentManager.getTextAccountSupport())
        private val bodySpan = TypefaceSpan(TypefaceManager.quaternaryTypeface, null, ContentManager.getTextAccountSupport())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setViewBackgroundColor(binding.slidingLayout, ContentManager.getBgAccountSupport())

        ViewUtils.setClickAction(binding.faqText) {
            (requireActivity() as BaseActivity).openUrl(HelpSettings.faqUrl)
        }

        // The single character "a" is the text the icon span is marked on. If the icon drawable is
        // null, a cyan ForegroundColorSpan is used instead, so the character shows as coloured
        // text.
        binding.faqText.text = SpanBuilder().append("a")
                .markSpan(ContentManager.getFaqsIcon()?.also {
                    // ImageSpan sizes and draws by the drawable's bounds, and without them the
                    // icon would take up no space. Here the bounds are set to the drawable's
                    // intrinsic size.
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.setTint(ContentManager.getTextAccountSupport())
                    // SRC_IN keeps the icon's alpha shape and replaces its colours with the
                    // support text colour.
                    it.setTintMode(PorterDuff.Mode.SRC_IN)
                }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN))
                .append("\n\n")
                .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_faq_title))
                .markSpan(titleSpan)
                .append("\n")
                .append(HelpSettings.faqHelp)
                .markSpan(bodySpan)
                .build()

        ViewUtils.setClickAction(binding.phoneText) {
            // With a null callUrl the click silently does nothing.
            val callUrl = HelpSettings.callUrl ?: return@setClickAction
            val activity = requireActivity()
            ViewUtils.dial(activity, callUrl)
        }
        binding.phoneText.text = SpanBuilder().append("a")
                .markSpan(ContentManager.getCallUsIcon()?.also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.setTint(ContentManager.getTextAccountSupport())
                    it.setTintMode(PorterDuff.Mode.SRC_IN)
                }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN))
                .append("\n\n")
                .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_callus_title))
                .markSpan(titleSpan)
                .append("\n")
                .append(HelpSettings.callHelp)
                .markSpan(bodySpan)
                .build()

        ViewUtils.setClickAction(binding.emailText) {
            // A null address returns early.
            val emailUrl = HelpSettings.emailUrl ?: return@setClickAction
            val originContext = requireActivity()
            // An empty address is also skipped, so no chooser opens.
            if (emailUrl.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:") // only email apps should handle this
                // EXTRA_EMAIL expects a String array, even for a single recipient.
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailUrl))
                val selectorTitle = originContext.getString(R.string.app_selector)
                // The chooser lets the user pick a mail app on each tap instead of relying on a
                // saved default.
                originContext.startActivity(Intent.createChooser(intent, selectorTitle))
            }
        }
        binding.emailText.text = SpanBuilder().append("a")
                .markSpan(ContentManager.getEmailIcon()?.also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.setTint(ContentManager.getTextAccountSupport())
                    it.setTintMode(PorterDuff.Mode.SRC_IN)
                }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN))
                .append("\n\n")
                .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_email_title))
                .markSpan(titleSpan)
                .append("\n")
                .append(HelpSettings.emailHelp)
                .markSpan(bodySpan)
                .build()

        // Unlike the phone and email actions, this passes bottomUrl without a null check.
        ViewUtils.setClickAction(binding.moreText) {
            (requireActivity() as BaseActivity).openUrl(HelpSettings.bottomUrl)
        }
        ViewUtils.setTextColorCompat(binding.moreText, ContentManager.getTextAccountSupport())
        // Links inside the bottom help text get the same support colour as the plain text.
        ViewUtils.setLinkColor(binding.moreText, ContentManager.getTextAccountSupport())
        binding.moreText.text = HelpSettings.bottomHelp

        binding.buttonOk.setTypeface(TypefaceManager.tertiaryTypeface)
        binding.buttonOk.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColorStates(binding.buttonOk, ContentManager.getMainButtonTextColor())

        // Closes the screen by returning to the previous back-stack entry.
        ViewUtils.setClickAction(binding.buttonOk) { popBackStack() }
    }
 }
