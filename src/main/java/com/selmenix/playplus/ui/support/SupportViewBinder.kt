/*
 * Styles the support screen from ContentManager colours, drawables and typefaces. bindViews
 * colours the background and sets up the toolbar with only a back icon. It then builds three
 * spanned labels, each with an icon, a title and a help line from SightlineSettings, and finally
 * sets the footer text, logo and submit button. The two TypefaceSpan fields are created once, when
 * this object is first used, and all three labels share them. The binding must already be
 * inflated; SupportActivity calls this before its final executePendingBindings.
 */
package com.selmenix.playplus.ui.support

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.data.SpanBuilder
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PlayplusActivitySupportBinding
import com.selmenix.sportsbook.settings.SightlineSettings

object SupportViewBinder {

    /**
     * Primary typeface in the support text colour, used for each label's title line. It is an
     * object-level val, so the typeface and colour are read once at first use, and later
     * ContentManager values are not picked up.
     */
    private val primarySpan =
            TypefaceSpan(TypefaceManager.primaryTypeface, null, ContentManager.getTextAccountSupport())

    /**
     * Quaternary typeface in the same colour, used for the help-text line under each title.
     */
    private val secondarySpan =
            TypefaceSpan(TypefaceManager.quaternaryTypeface, null, ContentManager.getTextAccountSupport())


    fun bindViews(binding: PlayplusActivitySupportBinding) {
        // The background colour goes on the sliding layout that contains the rest of the screen.
        ViewUtils.setBackgroundColor(binding.slidingLayout, ContentManager.getBgAccountSupport())

        binding.supportToolbar.setTitle(SportsbookApp.getAppString(R.string.playplus_support))
        binding.supportToolbar.setBackVisible(true)
        binding.supportToolbar.setMenuVisible(false)
        binding.supportToolbar.setAccountVisible(false)
        binding.supportToolbar.setBackIcon(ContentManager.getButtonBackDrawable())
        // Applies the toolbar's queued title, visibility and icon values now, rather than waiting
        // for the next binding pass.
        binding.supportToolbar.executePendingBindings()

        // Each entry starts with a placeholder character that is replaced by the tinted icon,
        // or coloured cyan when the icon is missing
        binding.callButton.text = SpanBuilder()
                .append("a").markSpan(
                        ContentManager.getFaqsIcon()?.apply {
                            // An ImageSpan drawable with no bounds draws at zero size, so the
                            // intrinsic width and height keep the asset's own size.
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            setTint(ContentManager.getTextAccountSupport())
                            // SRC_IN keeps the icon's alpha shape and fills it with the support
                            // text colour, so the icon matches the text. When the drawable is
                            // null, the let is skipped and the elvis falls back to the cyan colour
                            // span.
                            setTintMode(PorterDuff.Mode.SRC_IN)
                        }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)
                )
                .append("\n\n")
                .append(SportsbookApp.getAppString(R.string.global_payment_deposit_help_faq_title))
                .markSpan(primarySpan)
                .append("\n")
                .append(SightlineSettings.faqHelp)
                .markSpan(secondarySpan)
                .build()


        // Uses the same five-segment layout as the label above: icon, blank line, title in
        // primarySpan, newline, and help text in secondarySpan. Here the content is the call-us
        // icon and title and SightlineSettings.callHelp.
        binding.messageText.text = SpanBuilder()
                .append("a").markSpan(
                        ContentManager.getCallUsIcon()?.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            setTint(ContentManager.getTextAccountSupport())
                            setTintMode(PorterDuff.Mode.SRC_IN)
                        }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)
                )
                .append("\n\n")
                .append(SportsbookApp.getAppString(R.string.global_payment_deposit_help_callus_title))
                .markSpan(primarySpan)
                .append("\n")
                .append(SightlineSettings.callHelp)
                .markSpan(secondarySpan)
                .build()

        // Uses the same layout again, with the email icon and title and
        // SightlineSettings.emailHelp.
        binding.emailButton.text = SpanBuilder()
                .append("a").markSpan(
                        ContentManager.getEmailIcon()?.apply {
                            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            setTint(ContentManager.getTextAccountSupport())
                            setTintMode(PorterDuff.Mode.SRC_IN)
                        }?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)
                )
                .append("\n\n")
                .append(SportsbookApp.getAppString(R.string.global_payment_deposit_help_email_title))
                .markSpan(primarySpan)
                .append("\n")
                .append(SightlineSettings.emailHelp)
                .markSpan(secondarySpan)
                .build()

        ViewUtils.setTextColor(binding.titleText, ContentManager.getTextAccountSupport())
        // Text colour and hint colour are both set, so the view stays in the support colour even
        // when bottomHelp is empty and the hint shows instead.
        ViewUtils.setHintColor(binding.titleText, ContentManager.getTextAccountSupport())
        binding.titleText.text = SightlineSettings.bottomHelp
        ViewUtils.setIcon(binding.logoImage, ContentManager.getSettingsPlayIcon())

        // The selector background and colour state list let the button's look follow its pressed
        // and enabled states.
        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        binding.submitButton.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColorList(
            binding.submitButton,
            ContentManager.getActionTextColorStates()
        )
    }
}
