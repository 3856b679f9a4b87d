/*
 * Applies the deposit-funds screen's theme to an account-selection binding. The theme covers the
 * background gradient, the title bar, the header text and a divider between list rows. Colours and
 * drawables come from ContentManager and typefaces from TypefaceManager.
 */
package com.selmenix.pnm.ui.accounts

import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.selmenix.ViewUtils
import com.selmenix.core.ui.DividerItemDecoration
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.databinding.PnmActivityAccountSelectionBinding

object DepositFundsBinder {
    @JvmStatic
    fun bind(binding: PnmActivityAccountSelectionBinding) {

        binding.rootLayout.background = ContentManager.getAccountBgGradient()

        //Title
        ViewUtils.applyBackgroundColor(binding.titleBackground, ContentManager.getBgTitleAccountColor())
        ViewUtils.applyImage(binding.backButton, ContentManager.getButtonBackDrawable())
        ViewUtils.applyTextColor(binding.depositFundsTitle, ContentManager.getTextTitleAccountColor())
        binding.depositFundsTitle.typeface = TypefaceManager.tertiaryTypeface

        //Header
        ViewUtils.applyBackgroundColor(binding.depositFundsToText, ContentManager.getBgAccountColor())
        ViewUtils.applyTextColor(binding.depositFundsToText, ContentManager.getTextColorAccount())
        binding.depositFundsToText.typeface = TypefaceManager.tertiaryTypeface

        //List
        val decoration = DividerItemDecoration(binding.root.context, LinearLayoutManager.VERTICAL).apply {
            setDivider(ColorDrawable(ContentManager.getLinesColor()))
            // The divider is one dp thick, converted to pixels for this context.
            dividerSize = CoreUtils.dpToPx(binding.root.context, 1)
        }
        // Each call appends another decoration, so bind should run once per binding or dividers
        // will stack.
        binding.recyclerView.addItemDecoration(decoration)
    }
}
