/*
 * Renders a non-clickable header module showing the title and link of an Info item, using the race
 * home background and home text colour with the quaternary typeface.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.Info
import com.selmenix.sportsbook.data.entities.ListItem

class HeaderViewHolder(itemView: View, listener: View.OnClickListener) :
    BaseModuleViewHolder(itemView, listener) {

    private val header: TextView = itemView.findViewById(R.id.header_text)
    private val subheader: TextView = itemView.findViewById(R.id.subheader_text)

    init {
        itemView.background = ContentManager.getRaceHomeBackground()
        // Clears the listener that the base constructor attached, so this row does not respond to
        // clicks.
        itemView.setOnClickListener(null)

        header.typeface = TypefaceManager.quaternaryTypeface
        header.setTextColor(ContentManager.getTextHomeColor())

        subheader.typeface = TypefaceManager.quaternaryTypeface
        subheader.setTextColor(ContentManager.getTextHomeColor())
    }

    override fun bind(module: ListItem) {
        super.bind(module)
        // The cast throws ClassCastException if any ListItem other than an Info is bound here.
        val info = module as Info
        header.text = info.title
        subheader.text = info.link
    }
}
