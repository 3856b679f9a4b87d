/*
 * Themes the inflated support screen using ContentManager colours and drawables and
 * PayNearMeSettings text. The FAQ, call and email rows are each one spanned string: an icon, a
 * blank line, a title, then a body line. All three rows share the two typeface spans, which are
 * created once when the object loads. The header, footer text, logo and action button are styled
 * after the rows. bind expects an already inflated binding and sets its values directly on the
 * views.
 */
package com.selmenix.pnm.ui.support

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.selmenix.Wynn.R
import com.selmenix.applyBackground
import com.selmenix.applyIcon
import com.selmenix.applyLinkTextColor
import com.selmenix.applyTextColor
import com.selmenix.applyTextColors
import com.selmenix.core.data.SpanBuilder
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.ContactUsBaseBinding
import com.selmenix.sportsbook.settings.PayNearMeSettings

object SupportViewBinder {

    /**
     * Primary typeface in the support text colour; this one instance is marked on every row title.
     */
    private val titleSpan =
        TypefaceSpan(
            TypefaceManager.primaryTypeface,
            null,
            ContentManager.getTextAccountSupport()
        )

    /**
     * Quaternary typeface in the same colour, marked on every row body.
     */
    private val bodySpan =
        TypefaceSpan(
            TypefaceManager.quaternaryTypeface,
            null,
            ContentManager.getTextAccountSupport()
        )

    @JvmStatic
    fun bind(binding: ContactUsBaseBinding) {

        binding.slidingLayout.applyBackground(ContentManager.getBgAccountSupport())

        val headerBase = binding.windowTitle
        // The header is an included binding, so its setters take effect only after its own
        // executePendingBindings below.
        headerBase.setTitle(SportsbookApp.getStaticString(R.string.playplus_support))
        headerBase.setBackVisible(true)
        headerBase.setMenuVisible(false)
        headerBase.setAccountVisible(false)
        headerBase.setBackIcon(ContentManager.getButtonBackDrawable())
        headerBase.executePendingBindings()

        // The leading "a" is a placeholder character replaced by the row icon span
        binding.faqText.text = SpanBuilder()
            .append("a")
            .markSpan(ContentManager.getFaqsIcon()?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // The icon is tinted to the support text colour so it matches the title and body.
                drawable.setTint(ContentManager.getTextAccountSupport())
                // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the
                // tint.
                drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                // The ImageSpan covers the single placeholder character; if getFaqsIcon returns
                // null, the "a" stays as text and is coloured cyan instead.
                ImageSpan(drawable)
            } ?: ForegroundColorSpan(Color.CYAN))
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_faq_title))
            .markSpan(titleSpan)
            .append("\n")
            .append(PayNearMeSettings.faqHelp)
            .markSpan(bodySpan)
            .build()

        // Same layout as the FAQ row. setBounds to the intrinsic size is needed because ImageSpan
        // measures and draws from the drawable's bounds.
        binding.callText.text = SpanBuilder()
            .append("a")
            .markSpan(ContentManager.getCallUsIcon()?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.setTint(ContentManager.getTextAccountSupport())
                drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                ImageSpan(drawable)
            } ?: ForegroundColorSpan(Color.CYAN))
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_callus_title))
            .markSpan(titleSpan)
            .append("\n")
            .append(PayNearMeSettings.callHelp)
            .markSpan(bodySpan)
            .build()


        // Same layout again, for email, with a cyan "a" when getEmailIcon returns null.
        binding.mailText.text = SpanBuilder()
            .append("a")
            .markSpan(ContentManager.getEmailIcon()?.let { drawable ->
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.setTint(ContentManager.getTextAccountSupport())
                drawable.setTintMode(PorterDuff.Mode.SRC_IN)
                ImageSpan(drawable)
            } ?: ForegroundColorSpan(Color.CYAN))
            .append("\n\n")
            .append(SportsbookApp.getStaticString(R.string.global_payment_deposit_help_email_title))
            .markSpan(titleSpan)
            .append("\n")
            .append(PayNearMeSettings.emailHelp)
            .markSpan(bodySpan)
            .build()


        binding.moreText.applyTextColor(ContentManager.getTextAccountSupport())
        // Plain text and link text share one colour, so any links in bottomHelp don't stand out by
        // colour.
        binding.moreText.applyLinkTextColor(ContentManager.getTextAccountSupport())

        binding.moreText.text = PayNearMeSettings.bottomHelp

        binding.playplusLogo.applyIcon(ContentManager.getSettingsPlayIcon())

        binding.supportButton.setTypeface(TypefaceManager.tertiaryTypeface)
        // A selector background together with colour state lists lets the button change look when
        // pressed or disabled.
        binding.supportButton.background = ContentManager.getActionButtonSelector()
        binding.supportButton.applyTextColors(ContentManager.getActionTextColorStates())
    }
}
