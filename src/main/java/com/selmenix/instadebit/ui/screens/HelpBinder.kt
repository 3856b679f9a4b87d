/*
 * Styles the help screen and builds its three contact blocks as styled text. Each block is built
 * the same way. An icon from ContentManager is sized, tinted and wrapped in an ImageSpan.
 * SpanBuilder then joins a placeholder for the icon, a title string and a description string, each
 * marked with its own span, and the result is set on one TextView. The two text spans are object
 * fields created once, on the first use of HelpBinder, and shared by every bind call, while all
 * other colors and drawables are read fresh on each call.
 */
package com.selmenix.instadebit.ui.screens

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
import com.selmenix.sportsbook.databinding.HelpBinding
import com.selmenix.sportsbook.settings.InstadebitSettings

object HelpBinder {

    /**
     * This span is initialized once, when HelpBinder is first accessed, so the primary typeface,
     * default text size and account color are fixed at that moment, and later theme changes do not
     * reach it. The same instance is marked on the title of all three sections.
     */
    private val regularSpan = TypefaceSpan(
        TypefaceManager.primaryTypeface,
        ViewUtils.getDefaultTextSize(),
        ContentManager.getTextAccountColor()
    )

    /**
     * This is the quaternary-typeface counterpart of regularSpan, fixed at first use in the same
     * way and marked on every section description.
     */
    private val boldSpan = TypefaceSpan(
        TypefaceManager.quaternaryTypeface,
        ViewUtils.getDefaultTextSize(),
        ContentManager.getTextAccountColor()
    )

    /**
     * JvmStatic lets Java code call HelpBinder.bind(binding) directly.
     */
    @JvmStatic
    fun bind(binding: HelpBinding) {
        // 1. Root background
        binding.rootLayout.background = ContentManager.getDefaultBackgroundGradient()

        // 2. Header background
        ViewUtils.setBackgroundColor(
            binding.headerView, ContentManager.getBgTitleSport()
        )

        // 3. Title
        binding.footerText.text = InstadebitSettings.clientDisplayName
        // The title shown in footerText is the client display name, styled like the headers of the
        // other screens.
        binding.footerText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(
            binding.footerText, ContentManager.getTextTitleAccountColor()
        )

        // 4. Back button
        ViewUtils.setIconDrawable(binding.closeIcon, ContentManager.getButtonBackDrawable())
        // A one-color ColorStateList with SRC_ATOP tints the back icon in the title text color in
        // every state.
        binding.closeIcon.imageTintList =
            ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.closeIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP

        // 5. FAQ section
        val faqIconSpan = (ContentManager.getFaqsIcon()?.apply {
            // An ImageSpan draws its drawable within the drawable's bounds, and a newly obtained
            // Drawable can have empty bounds, so the bounds are set to the intrinsic size. SRC_IN
            // then replaces the icon's colors with the account text color wherever the icon is
            // opaque.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            setTint(ContentManager.getTextAccountColor())
            setTintMode(PorterDuff.Mode.SRC_IN)
        })?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)

        // The single character "a" exists only to carry the icon span, because an ImageSpan draws
        // in place of the text it covers. If getFaqsIcon returns null, a cyan ForegroundColorSpan
        // is used instead, and a cyan letter "a" shows where the icon would be.
        val faqSpan = SpanBuilder()
            .append("a").markSpan(faqIconSpan).append("\n\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_faq_title)).markSpan(regularSpan).append("\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_faq_description)).markSpan(boldSpan)
        // The FAQ block is placed in contactText, while the phone and email blocks go to titleText
        // and bodyText below.
        binding.contactText.text = faqSpan.build()

        // 6. Phone section
        val phoneIconSpan = (ContentManager.getCallUsIcon()?.apply {
            // The phone icon gets the same intrinsic-size bounds, SRC_IN tint and cyan fallback as
            // the FAQ icon, in case getCallUsIcon returns null.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            setTint(ContentManager.getTextAccountColor())
            setTintMode(PorterDuff.Mode.SRC_IN)
        })?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)

        val phoneSpan = SpanBuilder()
            .append("a").markSpan(phoneIconSpan).append("\n\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_phone_title)).markSpan(regularSpan).append("\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_phone_description)).markSpan(boldSpan)
        binding.titleText.text = phoneSpan.build()

        // 7. Email section
        val emailIconSpan = (ContentManager.getEmailIcon()?.apply {
            // The email icon is prepared identically, with the cyan fallback used when
            // getEmailIcon returns null.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            setTint(ContentManager.getTextAccountColor())
            setTintMode(PorterDuff.Mode.SRC_IN)
        })?.let { ImageSpan(it) } ?: ForegroundColorSpan(Color.CYAN)

        val emailSpan = SpanBuilder()
            .append("a").markSpan(emailIconSpan).append("\n\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_email_title)).markSpan(regularSpan).append("\n")
            .append(SportsbookApp.getAppString(R.string.instadebit_help_email_description)).markSpan(boldSpan)
        binding.bodyText.text = emailSpan.build()

        // 8. OK button (tinted)
        val actionGradient = ContentManager.getActionMainGradient()
        // Half-opaque black (alpha 0x80) is passed to ViewUtils.tintDrawable together with the
        // main action gradient.
        val tintedBackground = ViewUtils.tintDrawable(
            actionGradient, Color.parseColor("#80000000")
        )
        binding.continueButton.background = tintedBackground
        // Unlike the confirm buttons on the deposit and withdraw screens, no typeface is set here,
        // so continueButton keeps the one from its layout.
        ViewUtils.setTextColor(
            binding.continueButton,
            ContentManager.getTextActionMain()
        )
    }
}
