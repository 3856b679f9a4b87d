/*
 * Applies theme values from ContentManager and TypefaceManager to one account list row: the check
 * toggle image, and the heading and subheading colors and typefaces for the account name and
 * number.
 */
package com.selmenix.playplus.ui.payment.selector

import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PlayplusListItemBinding

internal object SelectorItemStyler {
    /**
     * Lets Java callers call applyStyle statically, without going through INSTANCE.
     */
    @JvmStatic
    fun applyStyle(binding: PlayplusListItemBinding) {
        ViewUtils.setImage(binding.checkedIcon, ContentManager.getSelectToggleSelector())
        ViewUtils.setTextColor(binding.accountNameText, ContentManager.getTextHeadingAccountColor())
        binding.accountNameText.typeface = TypefaceManager.primaryTypeface
        ViewUtils.setTextColor(binding.accountNumberText, ContentManager.getTextSubheadingAccountColor())
        binding.accountNumberText.typeface = TypefaceManager.quaternaryTypeface
    }
}
