/*
 * Base fragment that registers with the bet slip held by the application while its view exists.
 * Its slip callbacks are empty, so subclasses override only the events they need.
 */
package com.selmenix.core.ui.base

import android.os.Bundle
import android.view.View
import com.selmenix.core.data.entity.BetItem
import com.selmenix.core.data.entity.BetSlipStore
import com.selmenix.sportsbook.SportsbookApp

open class BetFragment: BaseFragment(), BetSlipStore.BetSlipListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SportsbookApp.getContext().betSlip.addListener(this)
    }

    override fun onDestroyView() {
        // Removal here mirrors the registration in onViewCreated, so a recreated view registers
        // once again.
        SportsbookApp.getContext().betSlip.removeListener(this)

        super.onDestroyView()
    }

    open override fun onAdded(betItem: BetItem) {}

    open override fun onRemoved(betItem: BetItem) {}

    open override fun onSlipChanged() {}
}
