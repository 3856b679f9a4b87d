/*
 * Binds one game row of an in-play section: title, start date, an icon picked by the game's
 * status, and a GameScoresView that renders team names, scores and periods for the game within its
 * league. Background, colours, typefaces, the click listener and a tinted active icon are set up
 * once per holder. bind then only fills data, and stores the game as a keyed tag on the row view,
 * the same view the click listener is attached to.
 */
package com.selmenix.inplay.ui.holder

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.RotatingLayerDrawable
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import com.selmenix.inplay.ui.widget.GameScoresView
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager
import java.text.SimpleDateFormat
import java.util.Locale

class GameHolder(itemView: View, clickListener: View.OnClickListener) : BaseViewHolder(itemView) {
    private val titleView: TextView
    private val dateView: TextView
    private val iconView: ImageView
    private val scoresView: GameScoresView
    private val activeIcon: RotatingLayerDrawable

    init {
        titleView = itemView.findViewById(R.id.game_title)
        dateView = itemView.findViewById(R.id.game_date)
        iconView = itemView.findViewById(R.id.icon)
        scoresView = itemView.findViewById(R.id.game_scores_layout)
        // Each holder builds its own rotating drawable from the active-game icon, tinted with the
        // section text colour using SRC_IN so the tint takes the icon's shape; rotation is set to
        // -90 and invalidateSelf makes it redraw.
        activeIcon = RotatingLayerDrawable(arrayOf(ContentManager.getActiveGameIcon()))
        DrawableCompat.setTint(activeIcon, ContentManager.getTextSectionInplay())
        DrawableCompat.setTintMode(activeIcon, PorterDuff.Mode.SRC_IN)
        activeIcon.rotation = -90
        activeIcon.invalidateSelf()

        ViewUtils.setBackgroundColor(itemView, ContentManager.getBgSectionInplay())
        ViewUtils.setOnClickListener(itemView, clickListener)

        ViewUtils.setTextColor(titleView, ContentManager.getTextSectionInplay())
        titleView.typeface = TypefaceManager.tertiaryTypeface
        ViewUtils.setTextColor(dateView, ContentManager.getTextSectionInplay())
        dateView.typeface = TypefaceManager.quaternaryTypeface
    }

    fun bind(game: Game, league: League) {
        itemView.setTag(R.id.tag_data, game)

        titleView.text = game.name
        val startDate = game.getStartDate()
        // Without a start date the text becomes empty instead of hiding the view, which also
        // clears a date left from a previous bind.
        dateView.text = if (startDate != null) dateFormat.format(startDate) else ""

        // Only an ACTIVE game gets the rotated active icon; every other status gets the inactive
        // icon.
        ViewUtils.setIcon(iconView,
            if (game.getStatus() == EventStatus.ACTIVE) activeIcon else ContentManager.getInactiveGameIcon())

        scoresView.bind(game, league)
    }

    companion object {
        private val dateFormat = SimpleDateFormat("dd/MM/yyyy h:mma", Locale.US)
    }
}
