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
 * Applies the theme from ContentManager and TypefaceManager to every view in the deposit form; it
 * holds no state and can be called again on the same binding.
 */
object DepositStyler {

    @JvmStatic
    fun applyStyle(binding: DepositFragmentBinding) {

        binding.setIconRes(ContentManager.getTextPlayplusBalanceActive())
        binding.setTextColorRes(ContentManager.getTextPlayplusBalanceNull())

        // Content background
        binding.content.background = ContentManager.getDefaultBackgroundGradient()

        // Header background
        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        // Header title
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        // Back button

        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        // The back icon takes the header title colour so that the icon and the title always match
        // whatever theme ContentManager supplies.
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN

        // Help button

        ViewUtils.setIconDrawable(binding.headerHelpButton, ContentManager.getInfoIcon())
        binding.headerHelpButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // SRC_ATOP draws the tint over the icon's opaque pixels, so a translucent tint colour lets
        // the icon's own colours show through; the back button uses SRC_IN instead, which replaces
        // them outright.
        binding.headerHelpButton.imageTintMode = PorterDuff.Mode.SRC_ATOP
        binding.weeklyLimitTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.weeklyLimitTitle, ContentManager.getTextSubheadingAccountColor())

        binding.weeklyLimitValue.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.weeklyLimitValue, ContentManager.getTextAccountColor())

        binding.availableTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.availableTitle, ContentManager.getTextSubheadingAccountColor())

        binding.availableValue.typeface = TypefaceManager.quaternaryTypeface

        // The amount box and both account rows share the "off" field background, dropdown icon and
        // line, so the form starts in its unselected look.
        ViewUtils.setBackgroundDrawable(binding.backgroundDepositAmount, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundDrawable(binding.fromAccountTitle, ContentManager.getBgFieldOffForm())
        binding.fromAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextLabelForm())

        binding.fromAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.fromAccountName, ContentManager.getTextDefaultForm())

        binding.fromAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountNumber, ContentManager.getTextDefaultForm())

        ViewUtils.setIconDrawable(binding.fromAccountIcon, ContentManager.getDropdownOffDrawable())

        ViewUtils.setBackgroundDrawable(binding.fromAccountLine, ContentManager.getLinesOffForm())

        ViewUtils.setBackgroundDrawable(binding.toAccountSpinner, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundDrawable(binding.toAccountTitle, ContentManager.getBgFieldOffForm())

        binding.toAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountTitle, ContentManager.getTextLabelForm())
        binding.toAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.toAccountName, ContentManager.getTextDefaultForm())

        binding.toAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountNumber, ContentManager.getTextDefaultForm())

        ViewUtils.setIconDrawable(binding.toAccountIcon, ContentManager.getDropdownOffDrawable())

        ViewUtils.setBackgroundDrawable(binding.amountLineBottom, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundDrawable(binding.amountLine, ContentManager.getBgFieldOffForm())
        binding.textDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmount, ContentManager.getTextLabelForm())

        binding.inputboxDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.inputboxDepositAmount, ContentManager.getTextDefaultForm())
        // The hint uses the subheading colour so that an empty amount box reads differently from
        // entered text in the default form colour.
        ViewUtils.setHintTextColor(binding.inputboxDepositAmount, ContentManager.getTextSubheadingAccountColor())

        binding.textDepositAmountTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmountTitle, ContentManager.getTextDefaultForm())
        binding.textMaximumLimitTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textMaximumLimitTitle, ContentManager.getTextLabelForm())

        ViewUtils.setBackgroundDrawable(binding.vipIcon, ContentManager.getLinesOffForm())
        binding.textQuickSelectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textQuickSelectTitle, ContentManager.getTextSubheadingAccountColor())

        // The six quick-amount buttons are styled alike; each uses a colour-state list so its text
        // can change with the button's state.
        binding.textAddAmount10Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount10Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount10Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount25Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount25Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount25Title, ContentManager.getActionTextColorStates())


        binding.textAddAmount50Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount50Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount50Title, ContentManager.getActionTextColorStates())


        binding.textAddAmount100Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount100Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount100Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount200Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount200Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount200Title, ContentManager.getActionTextColorStates())

        binding.textAddAmount500Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount500Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorStates(binding.textAddAmount500Title, ContentManager.getActionTextColorStates())


        ViewUtils.setIconDrawable(binding.vipLogoView, ContentManager.getGlobalPaymentsLogo())


        // The continue button is styled last, with the tertiary typeface that the header title
        // also uses.
        binding.buttonContinue.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // #80000000 is ARGB black at alpha 0x80 (128 of 255, about 50%), so the action gradient is
        // drawn darkened rather than replaced.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.buttonContinue.background = darkGradient
        ViewUtils.setTextColor(binding.buttonContinue, ContentManager.getTextActionMain())

        // The progress spinner's tint mode is set after its tint so that SRC_IN takes the action
        // colour in place of the drawable's own colour, keeping only its shape.
        DrawableCompat.setTint(binding.bonusActionProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.bonusActionProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
