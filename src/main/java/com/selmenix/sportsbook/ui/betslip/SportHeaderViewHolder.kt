/*
 * Shows a sport header row with an icon, a name and a live badge. `init` styles the views once.
 * `bind` sets the views from a `Competition`, then scans the app-wide league list. It shows the
 * badge only when some matching league has an active game, and stores those leagues on the badge.
 */
package com.selmenix.sportsbook.ui.betslip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.util.ViewUtils
import com.selmenix.inplay.data.League
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.betslip.LeagueListApi
import com.selmenix.sportsbook.data.entities.Competition

class SportHeaderViewHolder(itemView: View) : BaseViewHolder(itemView), LeagueListApi.LeagueBinder {

    private val sportIcon: ImageView
    private val sportTitle: TextView
    val liveTitle: TextView

    init {
        itemView.background = ContentManager.getListSportBackground()

        sportIcon = itemView.findViewById(R.id.sport_icon)
        sportTitle = itemView.findViewById(R.id.sport_title)
        sportTitle.setTextColor(ContentManager.getTextHeadingSport())
        ViewUtils.setFont(sportTitle, TypefaceManager.quaternaryTypeface)

        liveTitle = itemView.findViewById(R.id.live_title)
        liveTitle.setBackgroundColor(ContentManager.getBgBadgeLiveColor())
        liveTitle.setTextColor(ContentManager.getTextBadgeLiveColor())
        ViewUtils.setFont(liveTitle, TypefaceManager.tertiaryTypeface)

        (itemView.findViewById<View>(R.id.arrow) as ImageView).setImageDrawable(ContentManager.getDropdownOffDrawable())
    }

    override fun bind(sport: Competition) {
        // Stores the sport on the row view under `tag_sport`, so code holding the view can read
        // which sport it shows.
        itemView.setTag(R.id.tag_sport, sport)

        sportIcon.setImageDrawable(ContentManager.getSportIconOrDefault(sport.image))
        sportTitle.text = sport.name

        // check for live events
        val allLeagues = SportsbookApp.getContext().leagues
        val liveLeagues = mutableListOf<League>()

        for(league in allLeagues) {
            // A league matches when either its sport name or its own name equals the sport's name.
            if(league.sportName == sport.name || league.name == sport.name) {
                // A league counts as live when at least one upcoming game is `ACTIVE`. A league
                // with no games never counts.
                val hasLive = league.upcomingGames.any {
                    it.status == EventStatus.ACTIVE }
                if(hasLive)
                    liveLeagues.add(league)
            }
        }

        if(liveLeagues.isEmpty()) {
            liveTitle.visibility = View.GONE
        } else {
            // The tag is set only in this branch. A recycled row that gets hidden keeps its
            // earlier list as the tag.
            liveTitle.tag = liveLeagues
            liveTitle.visibility = View.VISIBLE
        }
    }
}
