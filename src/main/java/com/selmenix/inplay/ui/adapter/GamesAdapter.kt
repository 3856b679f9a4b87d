/*
 * Lists the games of one league, choosing a row layout from each game's status. Active or blocked
 * games use the current layout with GameHolder, finished games use the finished layout with
 * DateHolder, and all others use the upcoming layout with DateTimeHolder. The caller fills games
 * and notifies the adapter, and row ids come from each game's selmenixId. onClickListener must be
 * set before any current row is created.
 */
package com.selmenix.inplay.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.Wynn.R
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.util.CoreUtils
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import com.selmenix.inplay.ui.holder.DateHolder
import com.selmenix.inplay.ui.holder.DateTimeHolder
import com.selmenix.inplay.ui.holder.GameHolder
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems

class GamesAdapter(private val league: League) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * The adapter does not observe this list, so after changing it the caller must call a notify
   * method.
   */
  val games = ArrayList<Game>()
  private var oddsType = 0

  var onClickListener: View.OnClickListener? = null

  init {
    loadOddsType()
    // Stable ids must be set before the adapter has observers, which is why this runs in init.
    setHasStableIds(true)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      1 -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.in_play_list_item_game_finished, parent, false)
        DateHolder(view)
      }
      2 -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.in_play_list_item_game_current, parent, false)
        // The !! throws if onClickListener is still null when the first current row is created.
        GameHolder(view, onClickListener!!)
      }
      3 -> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.in_play_list_item_game_upcoming, parent, false)
        DateTimeHolder(view)
      }
      else -> throw IllegalArgumentException("")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bindHolder(holder as BaseViewHolder, position)
  }

  /**
   * Payloads are ignored, so a partial update rebinds the whole row, and a holder of any other
   * type falls through to bindHolder, which throws.
   */
  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any>
  ) {
    val viewHolder = holder as BaseViewHolder
    val game = getItem(position)
    if (viewHolder is DateHolder) {
      viewHolder.bind(game)
      return
    }
    if (viewHolder is GameHolder) {
      viewHolder.bind(game, league)
      return
    }
    if (viewHolder is DateTimeHolder) {
      viewHolder.bind(game)
      return
    }
    bindHolder(viewHolder, position)
  }

  override fun getItemCount(): Int {
    return games.size
  }

  private fun getItem(index: Int): Game {
    return games[index]
  }

  override fun getItemId(position: Int): Long {
    // The id follows the game's selmenixId, so a game keeps its id when the list is reordered.
    return CoreUtils.hashCodeSafe(getItem(position).selmenixId).toLong()
  }

  /**
   * Example: a BLOCKED game gives 2, the current layout, and any status other than the three named
   * gives 3.
   */
  override fun getItemViewType(position: Int): Int {
    val game = getItem(position)
    return if (game.status === EventStatus.ACTIVE || game.status === EventStatus.BLOCKED) {
      2
    } else if (game.status === EventStatus.FINISHED) {
      1
    } else {
      3
    }
  }

  private fun bindHolder(holder: BaseViewHolder, position: Int) {
    val game = getItem(position)
    if (holder is DateHolder) {
      holder.bind(game)
      return
    }
    if (holder is GameHolder) {
      holder.bind(game, league)
      return
    }
    if (holder is DateTimeHolder) {
      holder.bind(game)
      return
    }
    throw IllegalArgumentException("")
  }

  fun loadOddsType() {
    // The setting is stored as a string with default "2", and a non-numeric value makes toInt
    // throw NumberFormatException.
    oddsType = SettingsScreenItems.getPreferences().getString("oddsType", "2")!!.toInt()
  }
}
