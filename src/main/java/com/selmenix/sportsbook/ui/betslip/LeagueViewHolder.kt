/*
 * Shows a league heading with a title and a description in the in-play home colours and the
 * tertiary typeface. Callers pass string resource ids through setTitle and setDescription, so the
 * text comes from resources rather than from data.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager

class LeagueViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val title: TextView = itemView.findViewById(R.id.league_title)
    private val description: TextView = itemView.findViewById(R.id.league_description)

    init {
        itemView.background = ContentManager.getSportBackground()
        title.setTextColor(ContentManager.getInplayHomeTextColor())
        title.typeface = TypefaceManager.tertiaryTypeface
        description.setTextColor(ContentManager.getInplayHomeSubheadingTextColor())
        description.typeface = TypefaceManager.tertiaryTypeface
    }

    /**
     * string is a resource id. TextView.setText(Int) resolves it and throws if the id does not
     * exist.
     */
    fun setTitle(string: Int) {
        title.setText(string)
    }

    fun setDescription(string: Int) {
        description.setText(string)
    }
}
