/*
 * Styles the contact-details screen with ContentManager colours and drawables and TypefaceManager
 * faces, and fills its three help blocks from string resources and GlobalPaymentSettings. bind
 * writes straight to views, so it must run on the main thread after the binding is inflated. Each
 * help block is one spanned string made of an icon placeholder, a title and a body. The two span
 * fields give every title and every body the same look.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.data.SpanBuilder
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ContactDetailsFragmentBinding
import com.selmenix.sportsbook.settings.GlobalPaymentSettings

object ContactBindings {
    /**
     * Created once, on first access to ContactBindings, so the colour it reads from
     * getTextAccountSupport is the one current at that moment, and later bind calls reuse it.
     * Styles the three help titles.
     */
    private val primarySpan = TypefaceSpan(
        TypefaceManager.primaryTypeface,
        null,
        ContentManager.getTextAccountSupport()
    )

    /**
     * Has the same lifetime as primarySpan and styles the three help bodies with the quaternary
     * typeface.
     */
    private val quaternarySpan = TypefaceSpan(
        TypefaceManager.quaternaryTypeface,
        null,
        ContentManager.getTextAccountSupport()
    )

    @JvmStatic
    fun bind(binding: ContactDetailsFragmentBinding) {
        //
        // header
        //
        ViewUtils.setBackgroundColor(binding.slidingLayout, ContentManager.getBgAccountSupport())
        ViewUtils.setBackgroundColor(binding.background, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.headerIcon, ContentManager.getButtonBackDrawable())
        binding.headerIcon.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // SRC_ATOP draws the tint only where the back icon already has pixels, so the icon keeps
        // its shape and alpha and takes the title colour.
        binding.headerIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP

        //
        // details
        //
        val faqsIcon = ContentManager.getFaqsIcon()
        // The text is the character a, two newlines, the FAQ title, one newline and faqHelp. Each
        // markSpan is called right after the text it is paired with.
        binding.faqText.text = SpanBuilder()
            .append("a")
            .markSpan(
                if (faqsIcon != null) {
                    // ImageSpan sizes the image from the drawable's bounds, so they are set to the
                    // intrinsic size first. With empty bounds the icon would take up no space.
                    // SRC_IN then recolours it in the support text colour.
                    faqsIcon.setBounds(0, 0, faqsIcon.intrinsicWidth, faqsIcon.intrinsicHeight)
                    faqsIcon.setTint(ContentManager.getTextAccountSupport())
                    faqsIcon.setTintMode(PorterDuff.Mode.SRC_IN)

                    ImageSpan(faqsIcon)
                } else ForegroundColorSpan(Color.CYAN)
            )
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_faq_title))
            .markSpan(primarySpan)
            .append("\n")
            .append(GlobalPaymentSettings.faqHelp)
            .markSpan(quaternarySpan)
            .build()

        val callUsIcon = ContentManager.getCallUsIcon()
        // Built the same way as the FAQ block, with the call-us icon, title and callHelp. If
        // getCallUsIcon returns null, the placeholder stays as a text character under a cyan
        // colour span.
        binding.moreText.text = SpanBuilder()
            .append("a")
            .markSpan(
                if (callUsIcon != null) {
                    callUsIcon.setBounds(0, 0, callUsIcon.intrinsicWidth, callUsIcon.intrinsicHeight)
                    callUsIcon.setTint(ContentManager.getTextAccountSupport())
                    callUsIcon.setTintMode(PorterDuff.Mode.SRC_IN)

                    ImageSpan(callUsIcon)
                } else ForegroundColorSpan(Color.CYAN)
            )
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_callus_title))
            .markSpan(primarySpan)
            .append("\n")
            .append(GlobalPaymentSettings.callHelp)
            .markSpan(quaternarySpan)
            .build()

        val emailIcon = ContentManager.getEmailIcon()
        // Same pattern for email, with emailHelp as the body.
        binding.emailText.text = SpanBuilder()
            .append("a")
            .markSpan(
                if (emailIcon != null) {
                    emailIcon.setBounds(0, 0, emailIcon.intrinsicWidth, emailIcon.intrinsicHeight)
                    emailIcon.setTint(ContentManager.getTextAccountSupport())
                    emailIcon.setTintMode(PorterDuff.Mode.SRC_IN)

                    ImageSpan(emailIcon)
                } else ForegroundColorSpan(Color.CYAN)
            )
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_email_title))
            .markSpan(primarySpan)
            .append("\n")
            .append(GlobalPaymentSettings.emailHelp)
            .markSpan(quaternarySpan)
            .build()

        ViewUtils.setTextColor(binding.phoneText, ContentManager.getTextAccountSupport())
        // The text sits on the account support background colour.
        ViewUtils.setTextBackgroundColor(binding.phoneText, ContentManager.getBgAccountSupport())
        binding.phoneText.text = GlobalPaymentSettings.bottomHelp

        ViewUtils.setIconDrawable(binding.closeIcon, ContentManager.getGlobalPaymentsLogo())

        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        // Uses the same tint colour as the submit button in CreditStyler.applyStyle, so both
        // screens' buttons match.
        binding.submitButton.background = ViewUtils.tintDrawable(ContentManager.getActionMainGradient(), Color.parseColor("#80000000"))
        ViewUtils.setTextColor(binding.submitButton, ContentManager.getTextActionMain())
    }
}
