package com.selmenix.playplus.ui.payment.success

import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PaymentSuccessBinding

/**
 * Applies themed backgrounds, colours, typefaces and icons from ContentManager to every view in
 * the success layout.
 */
object PaymentSuccessStyler {
    @JvmStatic
    fun bind(binding: PaymentSuccessBinding) {
        // Global

        ViewUtils.setBackground(binding.rootLayout, ContentManager.getBgAccountSuccess())

        // Title Bar
        val titleBar = binding.headerLayout
        // The title bar always shows this fixed string, whatever the payment type.
        titleBar.setTitle(SportsbookApp.getStaticString(R.string.deposit_funds_title_simply_deposit))
        // Only the back control is shown; menu and account entries are hidden.
        titleBar.setBackVisible(true)
        titleBar.setMenuVisible(false)
        titleBar.setAccountVisible(false)
        titleBar.setBackIcon(ContentManager.getButtonBackDrawable())
        // Flushed here so the title bar settings apply before the first frame.
        titleBar.executePendingBindings()

        ViewUtils.setImageDrawable(binding.statusIcon, ContentManager.getInfoIcon())

        binding.title.setTypeface(TypefaceManager.primaryTypeface)
        ViewUtils.setTextColor(binding.title, ContentManager.getTextAccountSuccess())

        ViewUtils.setImageDrawable(binding.shareIcon, ContentManager.getSuccessGraphic())

        binding.description.setTypeface(TypefaceManager.quaternaryTypeface)
        ViewUtils.setTextColor(binding.description, ContentManager.getTextAccountSuccess())
        // Each label and value row takes the same list gradient and the same success text colour,
        // so the detail rows match.
        binding.amountTitle.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountTitle, ContentManager.getTextAccountSuccess())
        binding.amountValue.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.amountValue, ContentManager.getTextAccountSuccess())
        binding.fromAccountTitle.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.fromAccountTitle, ContentManager.getTextAccountSuccess())
        binding.fromAccountValue.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.fromAccountValue, ContentManager.getTextAccountSuccess())

        // Details
        binding.toAccountTitle.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.toAccountTitle, ContentManager.getTextAccountSuccess())
        binding.toAccountValue.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.toAccountValue, ContentManager.getTextAccountSuccess())
        binding.transactionIdTitle.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionIdTitle, ContentManager.getTextAccountSuccess())
        binding.transactionIdValue.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.transactionIdValue, ContentManager.getTextAccountSuccess())

        ViewUtils.setImageDrawable(binding.closeIcon, ContentManager.getSettingsPlayIcon())

        // The close button uses the shared action selector, so pressed and normal states come from
        // the theme.
        val actionButton = binding.buttonClose
        actionButton.setTypeface(TypefaceManager.tertiaryTypeface)
        actionButton.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColor(actionButton, ContentManager.getActionTextColorStates())
    }
}
