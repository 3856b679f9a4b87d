/*
 * Binds a date-and-time header row with the same styling as the date-only header: the title is the
 * game's name and the details line shows the start as month, day and 12-hour time with AM/PM in US
 * locale. The details line is hidden when no start date exists.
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

class DateTimeHolder(itemView: View) : BaseViewHolder(itemView) {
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
        // A holder reused after a game without a start date still has its details hidden, so
        // visibility is restored before the text is set.
        detailsView.visibility = View.VISIBLE
        detailsView.text = dateTimeFormat.format(game.getStartDate())
    }

    companion object {
        private var dateTimeFormat = SimpleDateFormat("MMM dd h:mm a", Locale.US)
    }
}
