/*
 * Renders a game row with away and home names, a name line, a formatted start time and a dropdown
 * arrow that reflects selection. Init pulls the list background, colours and fonts from
 * ContentManager and TypefaceManager. bind fills the text from a GameItem, setSelectedState
 * switches the background and arrow angle, and setNumberVisible shows or hides the game number
 * view.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.applyBackgroundColor
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.util.ViewUtils
import com.selmenix.sportsbook.BuildFlags
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.entities.GameItem
import java.util.Calendar
import java.util.Locale

class GameViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val numberView: View = itemView.findViewById(R.id.game_number)
    private val visitorView: TextView = itemView.findViewById(R.id.game_visitor_id)
    private val homeView: TextView = itemView.findViewById(R.id.game_home_id)
    private val nameView: TextView = itemView.findViewById(R.id.game_name)
    private val dateView: TextView = itemView.findViewById(R.id.game_date)
    private val arrow: ImageView = itemView.findViewById(R.id.arrow)
    private var selected = false

    init {
        itemView.background = ContentManager.getListSportBackground()
        itemView.findViewById<View>(R.id.game_id_separator).setBackgroundColor(ContentManager.getTextSectionSport())
        visitorView.setTextColor(ContentManager.getTextSectionSport())
        ViewUtils.setFont(visitorView, TypefaceManager.quaternaryTypeface)
        homeView.setTextColor(ContentManager.getTextSectionSport())
        ViewUtils.setFont(homeView, TypefaceManager.quaternaryTypeface)
        nameView.setTextColor(ContentManager.getTextSectionSport())
        ViewUtils.setFont(nameView, TypefaceManager.quaternaryTypeface)
        dateView.setTextColor(ContentManager.getTextSubsectionSport())
        ViewUtils.setFont(dateView, TypefaceManager.quaternaryTypeface)

        arrow.setImageDrawable(ContentManager.getDropdownOnDrawable())
    }

    fun bind(game: GameItem) {
        itemView.setTag(R.id.tag_data, game)
        visitorView.text = game.awayName
        homeView.text = game.homeName
        // Dev builds prefix the game id; for example, id 42 named Final gives "(42) Final".
        nameView.text =
            if (BuildFlags.isDevEnvironment()) {
                "(${game.id}) ${game.name}"
            } else {
                game.name
            }
        // A missing start date shows a fixed text and returns before formatting, so a recycled row
        // does not keep the previous game's date.
        if (game.startDate == null) {
            dateView.text = "Start Date is null"
            return
        }

        // The date goes through a Calendar and is formatted with Locale.US, so month names and
        // am/pm markers stay English whatever the device locale.
        val calendar = Calendar.getInstance()
        calendar.time = game.startDate

        // Formats as "<month> <day>, <year> | <hour>:<minute> <am/pm>"
        val date = String.format(
            Locale.US,
            "%1\$tb %1\$te, %1\$tY | %1\$tl:%1\$tM %1\$tp",
            calendar.time.let { it },
        )
        dateView.text = date
    }

    /**
     * selected picks the background: a flat section colour when selected and the list drawable
     * otherwise. The row and arrow also get the matching selected state.
     */
    fun setSelectedState(
        selected: Boolean,
        animate: Boolean,
    ) {
        itemView.isSelected = selected
        arrow.isSelected = selected
        this.selected = selected

        if (selected) {
            itemView.applyBackgroundColor(ContentManager.getBgSectionSport())
        } else {
            itemView.background = ContentManager.getListSportBackground()
        }

        // With animate, the arrow rotates to 0° when selected or -90° when not, and is left alone
        // if it is already there. Without animate, the angle is set at once, which suits binding a
        // recycled row.
        if (animate) {
            if (selected && arrow.rotation != 0f) {
                arrow.animate().rotation(0f)
            } else if (!selected && arrow.rotation != -90f) {
                arrow.animate().rotation(-90f)
            }
        } else {
            arrow.rotation = if (selected) 0f else -90f
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden number frees its space in the layout.
     */
    fun setNumberVisible(visible: Boolean) {
        numberView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }
}
