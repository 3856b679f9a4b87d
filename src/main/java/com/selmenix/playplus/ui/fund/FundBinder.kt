/*
 * Applies theme styling to the funding screen: the default background gradient on the root and a
 * title bar with the transfer title and back icon, menu and account hidden. The title binding is
 * flushed at once so these values show without waiting for the next binding pass.
 */
package com.selmenix.playplus.ui.fund

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.databinding.FundBinding

/**
 * Binds the top up web view fund screen.
 */
object FundBinder {
  @JvmStatic
  fun bind(binding: FundBinding) {
    binding.run {
      rootLayout.background = ContentManager.getDefaultBackgroundGradient()
      titleBar.run {
        setTitle(SportsbookApp.getStaticString(R.string.transfer_funds_title))
        setBackVisible(true)
        setMenuVisible(false)
        setAccountVisible(false)
        setBackIcon(ContentManager.getButtonBackDrawable())
      }
      titleBar.executePendingBindings()
    }
  }
}
