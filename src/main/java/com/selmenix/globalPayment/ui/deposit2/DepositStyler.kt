/*
 * Styles the views of a deposit screen binding in one pass. Each view gets its typeface from
 * TypefaceManager and its colors, backgrounds or icons from ContentManager, set directly or
 * through ViewUtils. Nothing is cached, so every call reads the current ContentManager values and
 * overwrites whatever the layout or an earlier call set. The single entry point takes an already
 * inflated DepositFragmentBinding and only changes views, so it must run after inflation and on
 * the UI thread. Calling it again reapplies the same styling.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.DepositFragmentBinding

/**
 * A stateless singleton with no fields, so it needs no setup or teardown and can serve any screen
 * instance.
 */
object DepositStyler {

    @JvmStatic
    fun applyStyle(binding: DepositFragmentBinding) {

        binding.setIconRes(ContentManager.getTextPlayplusBalanceActive())
        binding.setTextColorRes(ContentManager.getTextPlayplusBalanceNull())

        // Content background
        binding.rootLayout.background = ContentManager.getDefaultBackgroundGradient()

        // Header background
        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        // Header title
        binding.quickAmountOneView.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.quickAmountOneView, ContentManager.getTextTitleAccountColor())

        // Back button

        ViewUtils.setIconDrawable(binding.toAccountIcon, ContentManager.getButtonBackDrawable())
        // ColorStateList.valueOf gives one color for every view state, so the back icon keeps the
        // header title color whether it is pressed, focused or disabled.
        binding.toAccountIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // SRC_IN keeps only the tint color inside the icon's opaque pixels and takes its alpha
        // from both, so a translucent tint makes the whole icon translucent.
        binding.toAccountIcon.imageTintMode = PorterDuff.Mode.SRC_IN

        // Help button

        ViewUtils.setIconDrawable(binding.depositIcon, ContentManager.getInfoIcon())
        binding.depositIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // Unlike the back icon, SRC_ATOP keeps the icon's own alpha and blends the tint over its
        // original colors. With a fully opaque tint the two modes look the same; with a
        // translucent one this icon stays opaque.
        binding.depositIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        binding.depositHint.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.depositHint, ContentManager.getTextSubheadingAccountColor())

        binding.balanceView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.balanceView, ContentManager.getTextAccountColor())

        binding.depositAmountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.depositAmountTitle, ContentManager.getTextSubheadingAccountColor())

        binding.quickSelectTitle.typeface = TypefaceManager.quaternaryTypeface

        // The amount area, the account hint, the account spinner and the amount text all use the
        // off-state field background from ContentManager, so changing that one value restyles
        // every one of these fields.
        ViewUtils.setBackgroundDrawable(binding.backgroundDepositAmount, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundDrawable(binding.fromAccountHint, ContentManager.getBgFieldOffForm())
        binding.fromAccountHint.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountHint, ContentManager.getTextLabelForm())

        binding.headerTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextDefaultForm())

        binding.fromAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextDefaultForm())

        // fromAccountIcon and, further down, toAccountTitle both get the off-state dropdown
        // drawable, and nothing in this method switches them to another state.
        ViewUtils.setIconDrawable(binding.fromAccountIcon, ContentManager.getDropdownOffDrawable())

        ViewUtils.setBackgroundDrawable(binding.fromAccountLine, ContentManager.getLinesOffForm())

        ViewUtils.setBackgroundDrawable(binding.toAccountSpinner, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundDrawable(binding.toAccountAmountText, ContentManager.getBgFieldOffForm())

        binding.toAccountAmountText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountAmountText, ContentManager.getTextLabelForm())
        binding.vipLogoView.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.vipLogoView, ContentManager.getTextDefaultForm())

        binding.textTitleTwo.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textTitleTwo, ContentManager.getTextDefaultForm())

        ViewUtils.setIconDrawable(binding.toAccountTitle, ContentManager.getDropdownOffDrawable())

        ViewUtils.setBackgroundDrawable(binding.amountLineBottom, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundDrawable(binding.amountLine, ContentManager.getBgFieldOffForm())
        binding.quickAmountSevenView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.quickAmountSevenView, ContentManager.getTextLabelForm())

        binding.amountEditText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.amountEditText, ContentManager.getTextDefaultForm())
        // The hint color shows only while the edit text is empty; once the user types, the default
        // form text color set just above takes over.
        ViewUtils.setHintTextColor(binding.amountEditText, ContentManager.getTextSubheadingAccountColor())

        binding.quickAmountEightView.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.quickAmountEightView, ContentManager.getTextDefaultForm())
        binding.quickAmountNineView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.quickAmountNineView, ContentManager.getTextLabelForm())

        ViewUtils.setBackgroundDrawable(binding.vipIcon, ContentManager.getLinesOffForm())
        binding.toAccountHint.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountHint, ContentManager.getTextSubheadingAccountColor())

        // Each quick-amount view calls getAddAmountDrawable on its own. One Drawable object holds
        // bounds and state, so it should not back several views at once. The six blocks that
        // follow differ only in their target view.
        binding.quickAmountThreeView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickAmountThreeView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.quickAmountThreeView, ContentManager.getActionTextColorStates())

        binding.depositAmountView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.depositAmountView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.depositAmountView, ContentManager.getActionTextColorStates())


        binding.quickAmountSixView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickAmountSixView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.quickAmountSixView, ContentManager.getActionTextColorStates())


        binding.quickAmountTwoView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickAmountTwoView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.quickAmountTwoView, ContentManager.getActionTextColorStates())

        binding.quickAmountFourView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickAmountFourView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.quickAmountFourView, ContentManager.getActionTextColorStates())

        binding.quickAmountFiveView.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.quickAmountFiveView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.quickAmountFiveView, ContentManager.getActionTextColorStates())


        // vipIcon already received a lines background above; this sets its icon drawable in a
        // separate call after that background.
        ViewUtils.setIconDrawable(binding.vipIcon, ContentManager.getGlobalPaymentsLogo())


        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // The button background is not the raw gradient but the result of ViewUtils.tintDrawable
        // with a fixed color parsed from the literal. Color.parseColor throws
        // IllegalArgumentException on a malformed string, so the literal must stay a valid color
        // format.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.submitButton.background = darkGradient
        ViewUtils.setTextColor(binding.submitButton, ContentManager.getTextActionMain())

        // The indeterminate drawable is tinted in place with the main action color. SRC_IN on the
        // next line makes the spinner take that color only where its own shape is drawn.
        DrawableCompat.setTint(binding.progressBar.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.progressBar.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
