/*
 * Holds the name and icon views of a list row as public fields for callers to fill, and applies
 * the sport list background and heading text colour once at construction.
 */
package com.selmenix.inplay.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager

class ListItemHolder(itemView: View) : BaseViewHolder(itemView) {
    val nameView: TextView
    val iconView: ImageView

    init {
        nameView = itemView.findViewById(R.id.list_item_name)
        iconView = itemView.findViewById(R.id.list_item_icon)

        itemView.background = ContentManager.getListSportBackground()
        ViewUtils.setTextColor(nameView, ContentManager.getTextHeadingSport())
    }
}
