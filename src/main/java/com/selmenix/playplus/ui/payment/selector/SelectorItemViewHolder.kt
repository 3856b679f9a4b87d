/*
 * Holds one account row binding and styles it once, when the holder is created.
 */
package com.selmenix.playplus.ui.payment.selector

import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.databinding.PlayplusListItemBinding

internal class SelectorItemViewHolder(
    internal val binding: PlayplusListItemBinding
) : BaseViewHolder(binding.root) {
    init {
        SelectorItemStyler.applyStyle(binding)
    }
}
