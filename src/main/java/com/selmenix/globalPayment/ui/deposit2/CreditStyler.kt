/*
 * Applies the theme to the credit payment screen: every styled view in the binding takes its
 * background, typeface, text colour, icon or tint from ContentManager and TypefaceManager. It
 * reads nothing back and keeps no state, so calling applyStyle again simply reapplies the current
 * values. It sets no text or listeners. Colours are paired the same way throughout: labels use
 * getTextLabelForm, values use getTextDefaultForm and dividing lines use getLinesOffForm.
 */
package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.GlobalPaymentCreditBinding

object CreditStyler {
    @JvmStatic
    fun applyStyle(binding: GlobalPaymentCreditBinding) {
        //
        // content layout
        //
        binding.contentLayout.background = ContentManager.getDefaultBackgroundGradient()

        //
        // header
        //
        ViewUtils.setBackgroundColor(binding.confirmButton, ContentManager.getBgTitleSport())
        binding.totalText.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.totalText, ContentManager.getTextTitleAccountColor())
        ViewUtils.setIconDrawable(binding.rightIcon, ContentManager.getButtonBackDrawable())
        binding.rightIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        // The right icon is tinted with SRC_IN and the left with SRC_ATOP. With an opaque tint
        // colour both give a solid icon in that colour. With a translucent tint, SRC_IN also fades
        // the icon, while SRC_ATOP keeps the icon's own alpha.
        binding.rightIcon.imageTintMode = PorterDuff.Mode.SRC_IN
        ViewUtils.setIconDrawable(binding.leftIcon, ContentManager.getInfoIcon())
        binding.leftIcon.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.leftIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP

        //
        // from / to accounts
        //
        ViewUtils.setBackgroundColor(binding.detailsLayout, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundColor(binding.expiryText, ContentManager.getBgFieldOffForm())
        binding.expiryText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.expiryText, ContentManager.getTextLabelForm())
        binding.currencyText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.currencyText, ContentManager.getTextDefaultForm())
        binding.labelText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.labelText, ContentManager.getTextDefaultForm())
        // closeIcon and scanIcon both get the dropdown-off drawable, so the two groups show the
        // same indicator.
        ViewUtils.setIconDrawable(binding.closeIcon, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.divider, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.summaryLayout, ContentManager.getBgFieldOffForm())
        ViewUtils.setBackgroundColor(binding.noteText, ContentManager.getBgFieldOffForm())
        binding.noteText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.noteText, ContentManager.getTextLabelForm())
        binding.actionText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.actionText, ContentManager.getTextDefaultForm())
        binding.feeText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.feeText, ContentManager.getTextDefaultForm())
        ViewUtils.setIconDrawable(binding.scanIcon, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.separator, ContentManager.getLinesOffForm())

        //
        // amount entry
        //
        ViewUtils.setBackgroundColor(binding.cancelButton, ContentManager.getBgFieldOffForm())
        binding.hintText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.hintText, ContentManager.getTextDefaultForm())
        binding.amountInput.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.amountInput, ContentManager.getTextDefaultForm())
        // Typed text and hint get separate colours: the default form colour for the entered value,
        // and the subheading colour for the hint shown while the field is empty.
        ViewUtils.setHintColor(binding.amountInput, ContentManager.getTextSubheadingAccountColor())
        binding.limitText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.limitText, ContentManager.getTextLabelForm())
        ViewUtils.setBackgroundColor(binding.backgroundHeader, ContentManager.getLinesOffForm())
        binding.subtitleText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.subtitleText, ContentManager.getTextSubheadingAccountColor())
        // The six views from here on are styled identically. Each one calls getAddAmountDrawable
        // again instead of sharing one Drawable, and each takes a state-based colour list through
        // setTextColorList rather than a single fixed colour.
        binding.balanceText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.balanceText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.balanceText, ContentManager.getActionTextColorStates())
        binding.errorText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.errorText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.errorText, ContentManager.getActionTextColorStates())
        binding.titleText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.titleText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.titleText, ContentManager.getActionTextColorStates())
        binding.summaryText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.summaryText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.summaryText, ContentManager.getActionTextColorStates())
        binding.helperText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.helperText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.helperText, ContentManager.getActionTextColorStates())
        binding.cardNumberText.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.cardNumberText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.cardNumberText, ContentManager.getActionTextColorStates())

        //
        // continue
        //
        ViewUtils.setIconDrawable(binding.actionIcon, ContentManager.getGlobalPaymentsLogo())
        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        // Uses the same tint colour as the submit button in ContactBindings.bind.
        binding.submitButton.background = ViewUtils.tintDrawable(ContentManager.getActionMainGradient(), Color.parseColor("#80000000"))
        ViewUtils.setTextColor(binding.submitButton, ContentManager.getTextActionMain())
        // Tints the progress bar's indeterminate drawable in the main action colour. SRC_IN keeps
        // the spinner's shape and replaces its colour.
        DrawableCompat.setTint(binding.loadingIndicator.indeterminateDrawable, ContentManager.getActionMain())
        DrawableCompat.setTintMode(binding.loadingIndicator.indeterminateDrawable, PorterDuff.Mode.SRC_IN)
    }
}
