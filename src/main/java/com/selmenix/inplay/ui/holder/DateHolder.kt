/*
 * Binds a date header row: the title shows the game's name and the details line shows its start
 * date as abbreviated month and two-digit day in US locale, or is hidden when there is no start
 * date. Background, colours and typefaces are applied once in the constructor, so bind only sets
 * text and visibility.
 */
package com.selmenix.inplay.ui.holder

import android.view.View
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.inplay.data.Game
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import java.text.SimpleDateFormat
import java.util.Locale

class DateHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleView: TextView
    private val detailsView: TextView

    init {
        titleView = itemView.findViewById(R.id.title)
        detailsView = itemView.findViewById(R.id.details)

        itemView.background = ContentManager.getDateHeaderBackground()
        ViewUtils.setTextColor(titleView, ContentManager.getDateHeaderTextColor())
        titleView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(detailsView, ContentManager.getDateHeaderTextColor())
        detailsView.typeface = TypefaceManager.primaryTypeface
    }

    fun bind(game: Game) {
        titleView.text = game.name
        if (game.getStartDate() == null) {
            detailsView.visibility = View.GONE
            return
        }
        // A recycled holder may have hidden the details line on an earlier bind with no start
        // date, so it is made visible again here.
        detailsView.visibility = View.VISIBLE
        detailsView.text = dateFormat.format(game.getStartDate())
    }

    companion object {
        private var dateFormat = SimpleDateFormat("MMM dd", Locale.US)
    }
}
