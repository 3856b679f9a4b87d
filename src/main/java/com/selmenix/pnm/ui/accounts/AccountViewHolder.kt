/*
 * Displays one account row in a list, styled from the theme colours, drawables and typeface that
 * ContentManager and TypefaceManager supply. The styling is applied once, when the holder is
 * created. bindAccount then pushes each Account into the data-bound layout.
 */
package com.selmenix.pnm.ui.accounts

import com.selmenix.ViewUtils
import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.AvailableAccountItemBinding

class AccountViewHolder(private val binding: AvailableAccountItemBinding) :
    BaseViewHolder(binding.root) {

    /**
     * Styling runs once per holder, so a recycled row keeps these looks and bindAccount changes
     * only the data.
     */
    init {
        binding.root.background = ContentManager.getListAccountGradient()
        ViewUtils.applyTextColor(binding.nameText, ContentManager.getTextHeadingAccountColor())
        binding.nameText.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.applyTextColor(binding.loginButton, ContentManager.getTextHeadingAccountColor())
        binding.loginButton.typeface = TypefaceManager.quaternaryTypeface

        ViewUtils.applyImage(binding.arrowImage, ContentManager.getDropdownOffDrawable())
    }

    fun bindAccount(account: Account) {
        binding.setAccount(account)
        // This applies the binding at once rather than on the next frame, so a recycled row never
        // shows the previous account's values.
        binding.executePendingBindings()
    }
}
