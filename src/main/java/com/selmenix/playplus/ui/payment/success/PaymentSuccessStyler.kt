/*
 * Applies themed backgrounds, icons, typefaces and text colors from ContentManager and
 * TypefaceManager to the views of the payment success binding. The activity calls bind once, after
 * setting the binding's variables and before executing pending bindings. It keeps no state, and
 * every call reads the current resources again.
 */
package com.selmenix.playplus.ui.payment.success

import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PaymentSuccessBinding

object PaymentSuccessStyler {
    /**
     * Lets Java code call bind as a static method without going through INSTANCE.
     */
    @JvmStatic
    fun bind(binding: PaymentSuccessBinding) {
        // Global

        ViewUtils.setBackground(binding.rootLayout, ContentManager.getBgAccountSuccess())

        // Title Bar
        val titleBar = binding.titleBar
        // The title bar text is the fixed deposit title, not the receipt's payment name kept in
        // the state.
        titleBar.setTitle(SportsbookApp.getStaticString(R.string.deposit_funds_title_simply_deposit))
        // Only the back button is shown; the menu and account entries are hidden.
        titleBar.setBackVisible(true)
        titleBar.setMenuVisible(false)
        titleBar.setAccountVisible(false)
        titleBar.setBackIcon(ContentManager.getButtonBackDrawable())
        // The title bar is a nested binding, so its own pending changes are flushed here so they
        // take effect at once.
        titleBar.executePendingBindings()

        ViewUtils.setImageDrawable(binding.statusIcon, ContentManager.getInfoIcon())

        binding.noteText.setTypeface(TypefaceManager.primaryTypeface)
        ViewUtils.setTextColor(binding.noteText, ContentManager.getTextAccountSuccess())

        ViewUtils.setImageDrawable(binding.shareIcon, ContentManager.getSuccessGraphic())

        // The amount uses the quaternary typeface, unlike the primary one used for the note.
        binding.amountText.setTypeface(TypefaceManager.quaternaryTypeface)
        ViewUtils.setTextColor(binding.amountText, ContentManager.getTextAccountSuccess())
        // Each text row from here through detailText4 gets the same gradient background and
        // success text color.
        binding.titleText.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.titleText, ContentManager.getTextAccountSuccess())
        binding.messageText.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.messageText, ContentManager.getTextAccountSuccess())
        binding.detailText1.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailText1, ContentManager.getTextAccountSuccess())
        binding.detailText2.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailText2, ContentManager.getTextAccountSuccess())

        // Details
        binding.orderText.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.orderText, ContentManager.getTextAccountSuccess())
        binding.timeText.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.timeText, ContentManager.getTextAccountSuccess())
        binding.detailText3.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailText3, ContentManager.getTextAccountSuccess())
        binding.detailText4.background = ContentManager.getListAccountGradient()
        ViewUtils.setTextColor(binding.detailText4, ContentManager.getTextAccountSuccess())

        // The close icon reuses the settings play graphic.
        ViewUtils.setImageDrawable(binding.closeIcon, ContentManager.getSettingsPlayIcon())

        val actionButton = binding.doneButton
        actionButton.setTypeface(TypefaceManager.tertiaryTypeface)
        // The selector and the color state list let the done button change its look with its view
        // state.
        actionButton.background = ContentManager.getActionButtonSelector()
        ViewUtils.setTextColor(actionButton, ContentManager.getActionTextColorStates())
    }
}
