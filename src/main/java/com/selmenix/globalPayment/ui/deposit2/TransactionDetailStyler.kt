package com.selmenix.globalPayment.ui.deposit2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.DepositSucceedBinding

/**
 * Styles the deposit success screen, where every label and value uses the success text colour.
 */
object TransactionDetailStyler {

    @JvmStatic
    fun applyStyle(binding: DepositSucceedBinding) {

        // The root takes the success background rather than the default gradient used on the other
        // deposit screens.
        ViewUtils.setBackgroundDrawable(binding.rootLayout, ContentManager.getBgAccountSuccess())
        ViewUtils.setBackgroundDrawable(binding.backgroundHeader, ContentManager.getBgTitleSport())

        binding.headerTitle.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(binding.headerTitle, ContentManager.getTextTitleAccountColor())

        ViewUtils.setIconDrawable(binding.headerBackButton, ContentManager.getButtonBackDrawable())
        binding.headerBackButton.imageTintList = ColorStateList.valueOf(ContentManager.getTextTitleAccountColor())
        binding.headerBackButton.imageTintMode = PorterDuff.Mode.SRC_IN

        // Status title and icon
        binding.title.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.title, ContentManager.getTextAccountSuccess())
        ViewUtils.setIconDrawable(binding.icon, ContentManager.getSuccessGraphic())

        binding.description.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(binding.description, ContentManager.getTextAccountSuccess())

        // Each title and value row gets its own list gradient background.
        binding.amountTitle.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountTitle, ContentManager.getTextAccountSuccess())

        binding.amountValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountValue, ContentManager.getTextAccountSuccess())

        binding.fromAccountTitle.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextAccountSuccess())
        binding.fromAccountValue.background =  ContentManager.getListAccountGradient()

        ViewUtils.setTextColor(binding.fromAccountValue, ContentManager.getTextAccountSuccess())

        binding.toAccountTitle.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.toAccountTitle, ContentManager.getTextAccountSuccess())

        binding.toAccountValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.toAccountValue, ContentManager.getTextAccountSuccess())

        binding.transactionIdTitle.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionIdTitle, ContentManager.getTextAccountSuccess())

        binding.transactionIdValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionIdValue, ContentManager.getTextAccountSuccess())

        binding.transactionNumberTitle.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionNumberTitle, ContentManager.getTextAccountSuccess())

        binding.transactionNumberValue.background =  ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionNumberValue, ContentManager.getTextAccountSuccess())


        ViewUtils.setIconDrawable(binding.vipLogo, ContentManager.getGlobalPaymentsLogo())


        binding.buttonClose.typeface = TypefaceManager.tertiaryTypeface
        val actionMainGradient = ContentManager.getActionMainGradient()
        // Darkening the action gradient with the 50%-alpha black keeps the close button matched
        // with the action buttons on the other screens.
        val darkGradient = ViewUtils.tintDrawable(actionMainGradient, Color.parseColor("#80000000"))
        binding.buttonClose.background = darkGradient
        ViewUtils.setTextColor(binding.buttonClose, ContentManager.getTextActionMain())

    }

}
