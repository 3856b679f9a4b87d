package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBinding

/**
 * Applies theme colours, typefaces and drawables to the credit deposit screen; it changes
 * appearance only and wires up no behaviour.
 */
object CreditStyler {
    @JvmStatic
    fun applyStyle(binding: GlobalPaymentCreditBinding) {
        //
        // content layout
        //
        binding.content.background = ContentManager.getDefaultBackgroundGradient()

        //
        // header
        //
        ViewUtils.setBackgroundColor(binding.confirmButton, ContentManager.getBgTitleSport())
        // The header title uses the tertiary typeface, matching the button labels, while the form
        // fields below use the primary and quaternary typefaces.
        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())
        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // The back button is tinted with SRC_IN, which keeps only the icon's shape, while the help
        // button below uses SRC_ATOP.
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN
        ViewUtils.setIconDrawable(binding.headerHelpButton, ContentManager.getInfoIcon())
        binding.headerHelpButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerHelpButton.imageTintMode = PorterDuff.Mode.SRC_ATOP

        //
        // from / to accounts
        //
        ViewUtils.setBackgroundColor(binding.detailsLayout, ContentManager.getBgFieldOffForm())
        // Each title row takes the same field background as the layout around it, so the title and
        // its block read as one surface.
        ViewUtils.setBackgroundColor(binding.fromAccountTitle, ContentManager.getBgFieldOffForm())
        binding.fromAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextLabelForm())
        binding.fromAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.fromAccountName, ContentManager.getTextDefaultForm())
        binding.fromAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountNumber, ContentManager.getTextDefaultForm())
        // Both account rows show the dropdown icon in its off state.
        ViewUtils.setIconDrawable(binding.closeIcon, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.divider, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.summaryLayout, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundColor(binding.toAccountTitle, ContentManager.getBgFieldOffForm())
        binding.toAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountTitle, ContentManager.getTextLabelForm())
        binding.toAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.toAccountName, ContentManager.getTextDefaultForm())
        binding.toAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountNumber, ContentManager.getTextDefaultForm())
        // The icon named scanIcon also receives the dropdown off drawable.
        ViewUtils.setIconDrawable(binding.scanIcon, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.separator, ContentManager.getLinesOffForm())

        //
        // amount entry
        //
        ViewUtils.setBackgroundColor(binding.cancelButton, ContentManager.getBgFieldOffForm())
        binding.textDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmount, ContentManager.getTextDefaultForm())
        binding.inputboxDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.inputboxDepositAmount, ContentManager.getTextDefaultForm())
        // The hint takes the subheading colour, so an empty amount field looks different from one
        // holding a typed value.
        ViewUtils.setHintColor(binding.inputboxDepositAmount, ContentManager.getTextSubheadingAccountColor())
        binding.textDepositAmountTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmountTitle, ContentManager.getTextLabelForm())
        ViewUtils.setBackgroundColor(binding.backgroundHeader, ContentManager.getLinesOffForm())
        binding.textQuickSelectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textQuickSelectTitle, ContentManager.getTextSubheadingAccountColor())
        // Each quick amount button asks for its own drawable from getAddAmountDrawable; calling it
        // once per button means no two buttons hold the same drawable object.
        binding.textAddAmount10Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount10Title.typeface = TypefaceManager.quaternaryTypeface
        // A colour state list, rather than a single colour, lets the button text change with the
        // view's state, such as pressed or selected.
        ViewUtils.setTextColorList(binding.textAddAmount10Title, ContentManager.getActionTextColorStates())
        binding.textAddAmount25Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount25Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount25Title, ContentManager.getActionTextColorStates())
        binding.textAddAmount50Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount50Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount50Title, ContentManager.getActionTextColorStates())
        binding.textAddAmount100Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount100Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount100Title, ContentManager.getActionTextColorStates())
        binding.textAddAmount200Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount200Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount200Title, ContentManager.getActionTextColorStates())
        binding.textAddAmount500Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount500Title.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.textAddAmount500Title, ContentManager.getActionTextColorStates())

        //
        // continue
        //
        ViewUtils.setIconDrawable(binding.actionIcon, ContentManager.getGlobalPaymentsLogo())
        binding.buttonContinue.typeface = TypefaceManager.tertiaryTypeface
        // The continue button uses the same action background and #80000000 tint as the OK button
        // on the contact screen.
        binding.buttonContinue.background = ViewUtils.tintDrawable(ContentManager.getActionMainGradient(), Color.parseColor("#80000000"))
        ViewUtils.setTextColor(binding.buttonContinue, ContentManager.getTextActionMain())
        // The progress indicator's indeterminate drawable is tinted to the main action colour, and
        // SRC_IN keeps only the drawable's shape.
        DrawableCompat.setTint(binding.bonusActionProgress.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.bonusActionProgress.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
