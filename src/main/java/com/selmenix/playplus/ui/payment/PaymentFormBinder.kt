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
     * Applies styling only. It reads every color, typeface and drawable from ContentManager and
     * TypefaceManager at call time, so calling it again after that content changes restyles the
     * whole form in place.
     */
    @JvmStatic
    fun bind(binding: PaymentBinding) {
        // status and type are layout variables. They are seeded here with the balance-active and
        // balance-null texts, so the form renders before any view model value is bound.
        binding.setStatus(ContentManager.getTextPlayplusBalanceActive())
        binding.setType(ContentManager.getTextPlayplusBalanceNull())
        ViewUtils.setBackgroundColor(binding.rootLayout, ContentManager.getBgAccountTransfer())
        binding.headerLayout.setBackVisible(true)
        binding.headerLayout.setMenuVisible(false)
        binding.headerLayout.setAccountVisible(false)
        binding.headerLayout.setBackIcon(ContentManager.getButtonBackDrawable())
        // reset() runs after the back, menu and account visibility and the back icon are set, so
        // whatever it does starts from this configuration.
        binding.headerLayout.reset()
        ViewUtils.setImageDrawable(binding.methodIcon, ContentManager.getInfoIcon())
        binding.availableTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.availableTitle, ContentManager.getTextAccountTransfer())
        binding.availableValue.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.availableValue, ContentManager.getTextAccountTransfer())
        // SRC_IN on the next line keeps the drawable's shape and replaces its color. The spinner
        // then takes exactly the transfer text color, matching the available balance label it
        // stands in for while loading.
        binding.availableValueProgress.setIndeterminateTintList(ColorStateList.valueOf(ContentManager.getTextAccountTransfer()))
        binding.availableValueProgress.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        binding.addFundsTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.addFundsTitle, ContentManager.getTextAccountTransfer())
        binding.addFundsValue.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.addFundsValue, ContentManager.getTextAccountTransfer())
        ViewUtils.setBackgroundColor(binding.fromAccountSpinner, ContentManager.getBgFieldOffForm())
        // The spinner is made clickable explicitly so taps reach it even though it is styled with
        // the off-form field background.
        binding.fromAccountSpinner.isClickable = true
        binding.fromAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextDefaultForm())
        binding.fromAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.fromAccountName, ContentManager.getTextDefaultForm())
        binding.fromAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.fromAccountNumber, ContentManager.getTextDefaultForm())
        ViewUtils.setImageDrawable(binding.logoImage, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.header, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.toAccountSpinner, ContentManager.getBgFieldOffForm())
        binding.toAccountSpinner.isClickable = true
        binding.toAccountTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountTitle, ContentManager.getTextDefaultForm())
        binding.toAccountName.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.toAccountName, ContentManager.getTextDefaultForm())
        binding.toAccountNumber.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.toAccountNumber, ContentManager.getTextDefaultForm())
        ViewUtils.setImageDrawable(binding.arrowImage, ContentManager.getDropdownOffDrawable())
        ViewUtils.setBackgroundColor(binding.footerDivider, ContentManager.getLinesOffForm())
        ViewUtils.setBackgroundColor(binding.separator, ContentManager.getBgFieldOffForm())
        binding.textDepositAmount.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmount, ContentManager.getTextDefaultForm())
        binding.inputboxDepositAmount.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.inputboxDepositAmount, ContentManager.getTextDefaultForm())
        // The hint uses the same color as the entered text. Empty and filled states are told apart
        // by content, not by color.
        ViewUtils.setHintColor(binding.inputboxDepositAmount, ContentManager.getTextDefaultForm())
        binding.textDepositAmountTitle.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.textDepositAmountTitle, ContentManager.getTextDefaultForm())
        binding.textMaximumLimitTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textMaximumLimitTitle, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.divider, ContentManager.getLinesOffForm())
        binding.textSsn.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textSsn, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.separatorBottom, ContentManager.getBgFieldOffForm())
        binding.inputboxSsn.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.inputboxSsn, ContentManager.getTextDefaultForm())
        ViewUtils.setHintColor(binding.inputboxSsn, ContentManager.getTextDefaultForm())
        ViewUtils.setBackgroundColor(binding.bottomDivider, ContentManager.getLinesOffForm())
        binding.textQuickSelectTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.textQuickSelectTitle, ContentManager.getTextAccountTransfer())
        // getAddAmountDrawable is called once per button rather than shared. Each quick-select
        // button gets its own background, so a state change on one cannot show on another.
        binding.textAddAmount10Title.background = ContentManager.getAddAmountDrawable(binding.root.context)
        binding.textAddAmount10Title.typeface = TypefaceManager.quaternaryTypeface
        // A ColorStateList is used rather than a single color, so the text color can follow the
        // button's state, as the background drawable does.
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
        ViewUtils.setImageDrawable(binding.clearButton, ContentManager.getSettingsPlayIcon())
        // The button progress is tinted with the main action text color so it reads against the
        // action button it overlays.
        binding.buttonProgress.setIndeterminateTintList(ColorStateList.valueOf(ContentManager.getTextActionMain()))
        binding.buttonProgress.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        binding.buttonContinue.typeface = TypefaceManager.tertiaryTypeface
        // getActionButtonSelector is a selector, so the continue button's look follows its enabled
        // and pressed states. It pairs with the color list set next.
        binding.buttonContinue.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColorList(binding.buttonContinue, ContentManager.getActionTextColorStates())
    }
}
