/*
 * Holds one account row: the constructor styles the row once from ContentManager and
 * TypefaceManager, and bind then only swaps the data-bound account.
 */
package com.selmenix.playplus.ui.enroll.fragments.accounts

import android.graphics.PorterDuff
import com.selmenix.applyImage
import com.selmenix.applyTextColor
import com.selmenix.core.data.entity.Account
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.EnrollAccountItemBinding

class AccountViewHolder(
    private val binding: EnrollAccountItemBinding
) : BaseViewHolder(binding.root) {

    /**
     * Styling runs once per holder rather than on every bind, since none of it depends on the
     * account shown.
     */
    init {
        binding.root.background = ContentManager.getListAccountGradient()

        binding.nameText.typeface = TypefaceManager.primaryTypeface
        binding.nameText.applyTextColor(ContentManager.getTextHeadingAccountColor())

        binding.subtitleText.typeface = TypefaceManager.quaternaryTypeface
        binding.subtitleText.applyTextColor(ContentManager.getTextHeadingAccountColor())

        binding.statusIcon.setColorFilter(ContentManager.getTextHeadingAccountColor(), PorterDuff.Mode.SRC_IN)
        binding.checkbox.applyImage(ContentManager.getCheckBoxDrawable())
        binding.chevronIcon.setImageDrawable(ContentManager.getDropdownOffDrawable())
    }

    fun bind(item: Account) {
        with(binding) {
            setAccount(item)

            // Forces the binding to apply now, so the row shows this account before RecyclerView
            // lays it out.
            executePendingBindings()
        }
    }
}
