/*
 * Base holder for home-module rows: the constructor attaches the given click listener to the whole
 * row, and bind stores the item under the tag_data key on the row view.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.data.entities.ListItem

open class BaseModuleViewHolder(itemView: View, listener: View.OnClickListener) :
    BaseViewHolder(itemView) {

    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * Empty hooks for subclasses; ViewPagerViewHolder overrides them to start and stop its
     * auto-scrolling.
     */
    open fun onAttached() {
    }

    open fun onDetached() {
    }

    open fun bind(module: ListItem) {
        itemView.setTag(R.id.tag_data, module)
    }
}
