/*
 * Lists leagues, taken from ObservableListAdapter, under sport headers. Each row shows a league's
 * name, category and game count, and each header shows the sport's name and icon. Header ids come
 * from gameCounts, which the caller fills by sport name.
 */
package com.selmenix.inplay.ui.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.e.a.StickyRecyclerHeadersAdapter
import com.selmenix.Wynn.R
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.ui.ObservableListAdapter
import com.selmenix.core.ui.SpannableTextUtils
import com.selmenix.inplay.data.League
import com.selmenix.inplay.ui.holder.ListItemHolder
import com.selmenix.inplay.ui.holder.SportHolder
import com.selmenix.sportsbook.ContentManager
import java.util.Locale

class LeaguesAdapter : ObservableListAdapter<RecyclerView.ViewHolder, League>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

  /**
   * Keyed by sportName; getHeaderId returns the stored count, or -1 for a sport with no entry.
   */
  var gameCounts = HashMap<String, Int>()

  var onClickListener: View.OnClickListener? = null

  // Creates the holder for a sport header.
  override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.in_play_list_item_league_header, parent, false)
    return ListItemHolder(view)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.in_play_list_item_league_item, parent, false)
    return SportHolder(view, onClickListener)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as SportHolder
    // A null item returns early, leaving the row as it was last bound.
    val league = getItem(position) as League?
    if (league == null) {
      return
    }
    holder.itemView.setTag(R.id.tag_data, league)
    holder.nameView.text = league.name
    holder.sportView.text = league.category
    // Only ACTIVE games count here, so blocked games are counted in the upcoming part.
    var activeCount = 0
    for (game in league.upcomingGames) {
      if (game.status === EventStatus.ACTIVE) {
        activeCount++
      }
    }
    // The count view's tag must already hold a SpannableStringBuilder or the cast throws, and
    // clearing its spans and text first keeps the last bound count from being appended to.
    val countText = holder.countView.tag as SpannableStringBuilder
    countText.clearSpans()
    countText.clear()
    // Example: 5 upcoming games with 2 active show a large "2" then an accent "  3"; 0 active
    // shows an accent "5"; all 5 active shows only "5".
    if (activeCount == 0) {
      SpannableTextUtils.appendLargeAccentText(countText, league.upcomingGames.size.toString())
    } else {
      SpannableTextUtils.appendLargeText(countText, activeCount.toString())
      val upcoming = league.upcomingGames.size - activeCount
      if (upcoming != 0) {
        SpannableTextUtils.appendLargeAccentText(countText, "  $upcoming")
      }
    }
    holder.countView.text = countText
  }

  // Binds the sport name and icon to a header.
  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ListItemHolder
    val league = getItem(position) as League?
    if (league == null) {
      return
    }
    holder.nameView.text = league.sport.name
    // Example: the sport name Soccer gives icon_soccer.png after lowercasing with the default
    // locale.
    val iconName = "icon_" + league.sport.name + ".png"
    holder.iconView.setImageDrawable(
        ContentManager.getSportIconOrDefault(iconName.lowercase(Locale.getDefault()))
    )
  }

  // Header id of the league's group, or -1 when it has none.
  override fun getHeaderId(position: Int): Long {
    val league = getItem(position) as League?
    if (league != null && gameCounts.containsKey(league.sportName)) {
      val count = gameCounts[league.sportName]
      if (count != null) {
        return count.toLong()
      }
    }
    return -1
  }
}
