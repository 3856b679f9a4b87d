/*
 * Styles the payment selector screen: it sets the background gradient, gives the title bar a title
 * and back icon while hiding its menu and account controls, sets an info icon, and adds a one-dp
 * divider in the lines color to the list.
 */
package com.selmenix.playplus.ui.payment.selector

import android.graphics.drawable.ColorDrawable
import com.selmenix.ViewUtils
import com.selmenix.Wynn.R
import com.selmenix.core.ui.DividerItemDecoration
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.PaymentSelectorBinding

internal object SelectorLayoutStyler {
    @JvmStatic
    fun applyStyle(binding: PaymentSelectorBinding) {
        binding.rootLayout.background = ContentManager.getDefaultBackgroundGradient()
        binding.titleBar.apply {
            setTitle(SportsbookApp.getAppString(R.string.deposit_funds_title_simply_deposit))
            setBackVisible(true)
            setMenuVisible(false)
            setAccountVisible(false)

            setBackIcon(ContentManager.getButtonBackDrawable())
            // Applies the setter changes to the title bar's views at once instead of waiting for
            // the next scheduled binding pass.
            executePendingBindings()
        }

        ViewUtils.setImage(binding.backButton, ContentManager.getInfoIcon())

        val divider = DividerItemDecoration(binding.root.context, 1)
        divider.setDivider(ColorDrawable(ContentManager.getLinesColor()))
        divider.dividerSize = CoreUtils.dpToPx(binding.root.context, 1)
        binding.recyclerView.addItemDecoration(divider)
    }
}
