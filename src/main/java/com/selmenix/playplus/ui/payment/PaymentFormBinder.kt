/*
 * Styles every view of the payment form in one pass, taking colors, drawables and state color
 * lists from ContentManager and typefaces from TypefaceManager. The single entry point holds no
 * state of its own and reads each value at the moment it applies it, so calling it again
 * re-applies whatever ContentManager returns then. Text views get a typeface plus a color.
 * Containers, lines and separators get a background color, and image views get a drawable. The
 * title bar is configured before the rest and has its pending bindings run early, while the
 * remaining views are styled in any order.
 */
package com.selmenix.playplus.ui.payment

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PaymentBinding

/**
 * PaymentFormBinder - applies the content-managed colors, typefaces and drawables
 * to the payment form layout.
 */
object PaymentFormBinder {

    /**
     * Makes bind a static method for Java callers, who can then call it on the class without going
     * through the object's INSTANCE field.
     */
    @JvmStatic
    fun bind(binding: PaymentBinding) {
        // Status and type are passed in as binding variables rather than set on a view, so how
        // they appear is decided by the layout's own expressions.
        binding.setStatus(ContentManager.getTextPlayplusBalanceActive())
        binding.setType(ContentManager.getTextPlayplusBalanceNull())
        ViewUtils.setBackgroundColor(binding.rootLayout, ContentManager.getBgAccountTransfer())
        binding.titleBar.setBackVisible(true)
        binding.titleBar.setMenuVisible(false)
        binding.titleBar.setAccountVisible(false)
        binding.titleBar.setBackIcon(ContentManager.getButtonBackDrawable())
        // Runs after the back, menu and account visibility and the back icon are set, so the
        // header shows this configuration at once.
        binding.titleBar.executePendingBindings()
        ViewUtils.setImageDrawable(binding.methodIcon, ContentManager.getInfoIcon())
        binding.totalText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.totalText, ContentManager.getTextAccountTransfer())
        binding.limitText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.limitText, ContentManager.getTextAccountTransfer())
        // ColorStateList.valueOf gives one color for every state, so the loading spinner keeps the
        // same tint whether the view is enabled, pressed or disabled.
        binding.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(ContentManager.getTextAccountTransfer()))
        // SRC_IN keeps the spinner drawable's shape and alpha but replaces its color with the
        // tint, so only the tint color shows.
        binding.loadingBar.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        binding.amountText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.amountText, ContentManager.getTextAccountTransfer())
        binding.feeText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.feeText, ContentManager.getTextAccountTransfer())
        ViewUtils.setBackgroundColor(binding.methodContainer, ContentManager.getBgFieldOffForm())
        // A clickable view consumes touch events and can show a pressed state.
        binding.methodContainer.isClickable = true
        binding.methodName.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.methodName, ContentManager.getTextDefaultForm())
        binding.noticeText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.noticeText, ContentManager.getTextDefaultForm())
        binding.hintText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.hintText, ContentManager.getTextDefaultForm())
        ViewUtils.setImageDrawable(binding.logoImage, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.header, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.footerLayout, ContentManager.getBgFieldOffForm())
        // This is set for the same reason as the method container: the footer consumes touches and
        // can show a pressed state.
        binding.footerLayout.isClickable = true
        binding.footerText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.footerText, ContentManager.getTextDefaultForm())
        binding.errorText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.errorText, ContentManager.getTextDefaultForm())
        binding.warningText.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.warningText, ContentManager.getTextDefaultForm())
        ViewUtils.setImageDrawable(binding.arrowImage, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.footerDivider, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.separator, ContentManager.getBgFieldOffForm())
        binding.detailText7.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.detailText7, ContentManager.getTextDefaultForm())
        binding.amountInput.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.amountInput, ContentManager.getTextDefaultForm())
        // The hint gets the same color as the entered text, so color alone does not tell a hint
        // apart from an entered value.
        ViewUtils.setHintColor(binding.amountInput, ContentManager.getTextDefaultForm())
        binding.detailText8.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.detailText8, ContentManager.getTextDefaultForm())
        binding.detailText9.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.detailText9, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.divider, ContentManager.getLinesOffForm())
        binding.detailText11.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.detailText11, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.separatorBottom, ContentManager.getBgFieldOffForm())
        binding.codeInput.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.codeInput, ContentManager.getTextDefaultForm())
        ViewUtils.setHintColor(binding.codeInput, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.bottomDivider, ContentManager.getLinesOffForm())
        binding.detailText10.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.detailText10, ContentManager.getTextAccountTransfer())
        // A separate getAddAmountDrawable call is made for each of the six quick-amount views,
        // detailText1 to detailText6, each with the root view's context. Each view's text color
        // then follows its state through the action color state list.
        binding.detailText2.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText2.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText2, ContentManager.getActionTextColorStates())
        binding.detailText4.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText4.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText4, ContentManager.getActionTextColorStates())
        binding.detailText6.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText6.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText6, ContentManager.getActionTextColorStates())
        binding.detailText1.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText1.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText1, ContentManager.getActionTextColorStates())
        binding.detailText3.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText3.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText3, ContentManager.getActionTextColorStates())
        binding.detailText5.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.detailText5.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColorList(binding.detailText5, ContentManager.getActionTextColorStates())
        ViewUtils.setImageDrawable(binding.clearButton, ContentManager.getSettingsPlayIcon())
        // Unlike loadingBar, which is tinted with the account-transfer text color, this spinner
        // takes the main action text color, again in SRC_IN mode.
        binding.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContentManager.getTextActionMain()))
        binding.progressBar.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        // The submit button alone uses the tertiary typeface, with a selector background and
        // stateful text color so that its look follows its enabled and pressed state.
        binding.submitButton.typeface = TypefaceManager.tertiaryTypeface
        binding.submitButton.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColorList(binding.submitButton, ContentManager.getActionTextColorStates())
    }
}
