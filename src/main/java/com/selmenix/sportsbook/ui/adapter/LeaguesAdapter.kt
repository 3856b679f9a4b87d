/*
 * Shows a list in two sections: the first rows are League entries held in the adapter's own list,
 * and the remaining rows belong to the presenter, which binds them itself. A position below
 * leagues.size is a league row with view type 1 and header id 1; any later position has type 2,
 * header id 2 and presenter index position minus leagues.size. Sticky headers title each section.
 * One click listener serves both row kinds, sending a tagged League to the callback and a tagged
 * LeagueItem to the presenter.
 */
package com.selmenix.sportsbook.ui.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.e.a.StickyRecyclerHeadersAdapter
import com.selmenix.Wynn.R
import com.selmenix.core.network.entity.EventStatus
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.SpannableTextUtils
import com.selmenix.inplay.data.League
import com.selmenix.core.data.Callback
import com.selmenix.sportsbook.data.betslip.BetItemsModelApi
import com.selmenix.sportsbook.data.entities.LeagueItem
import com.selmenix.sportsbook.ui.betslip.LeagueViewHolder
import com.selmenix.sportsbook.ui.betslip.LeagueItemViewHolder
import com.selmenix.sportsbook.ui.betslip.ListItemViewHolder

internal class LeaguesAdapter(private val presenter: BetItemsModelApi, listener: Callback<League>) : RecyclerView.Adapter<BaseViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * Holds only the league section; the presenter reports its own row count.
     */
    private val leagues = ArrayList<League>()
    private val clickListener: View.OnClickListener = View.OnClickListener { onItemClicked(listener, it) }
    // Kept so that unsubscribe removes the listener object that subscribe added.
    private val changeListener = Runnable { notifyDataSetChanged() }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ListItemViewHolder) {
            val league = leagues[position]
            holder.itemView.setTag(R.id.tag_data, league)
            holder.nameView.text = league.name
            // Counts the upcoming games whose status is ACTIVE.
            var count = 0
            for (g in league.upcomingGames) {
                if (g.status == EventStatus.ACTIVE) {
                    ++count
                }
            }
            // The count view's tag must already hold a SpannableStringBuilder, which is reused on
            // every bind; clearing spans and text first keeps the previous row's numbers out.
            val builder = holder.countView.tag as SpannableStringBuilder
            builder.clearSpans()
            builder.clear()

            // For example, 5 upcoming games with 3 active give "3" in large text then "  2" in
            // accent text; 3 of 3 active give just "3"; 0 of 4 active give "4" in accent text
            // alone.
            if(count == 0) {
                SpannableTextUtils.appendLargeAccentText(builder,  league.upcomingGames.size.toString())
            }
            else {
                SpannableTextUtils.appendLargeText(builder, count.toString())
                if (league.upcomingGames.size - count != 0)
                    SpannableTextUtils.appendLargeAccentText(builder, "  ${league.upcomingGames.size - count}")
            }
            holder.countView.text = builder
        } else if (holder is LeagueItemViewHolder) {
            // With 4 leagues, position 6 becomes presenter item 2.
            presenter.bindItem(holder, position - leagues.size)
        }
    }

    // Binds the sticky header: id 1 heads the live leagues, id 2 the pre-game ones
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val header = holder as LeagueViewHolder

        // Header id -1, used when there are no leagues, matches neither branch and sets nothing.
        when (getHeaderId(position).toInt()) {
            1 -> {
                header.setTitle(R.string.leagues_live_title)
                header.setDescription(R.string.leagues_live_description)

            }
            2 -> {
                header.setTitle(R.string.leagues_pregame_title)
                header.setDescription(R.string.leagues_pregame_description)
            }
        }
    }

    private fun onItemClicked(listener: Callback<League>, view: View) {
        // A view may carry a League, a LeagueItem or both, and each tag that is present triggers its
        // own action.
        val league = (view.getTag(R.id.tag_data) as League?)
        if (league != null) {
            listener.call(league)
        }

        val market = view.getTag(R.id.tag_league) as LeagueItem?
        if (market != null) {
            presenter.onMarketSelected(market)
        }
    }

    /**
     * While subscribed, every presenter change redraws the whole list; unsubscribe must follow to
     * stop that.
     */
    fun subscribe() {
        presenter.addChangeListener(changeListener)
    }

    fun unsubscribe() {
        presenter.removeChangeListener(changeListener)
    }

    fun clearLeagues() {
        // Only the league section is emptied; presenter rows stay and move up to position 0.
        leagues.clear()
        notifyDataSetChanged()
    }

    fun addLeagues(items: Collection<League>) {
        // The league rows go after those already held, before the presenter rows.
        leagues.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 is a league row and type 2 a presenter row, matching the branches in
        // onCreateViewHolder.
        return if (position < leagues.size) 1 else 2
    }

    // Sticky header id of a row: -1 while there are no leagues, 1 for league rows, 2 for the rows after them
    override fun getHeaderId(position: Int): Long {
        if (leagues.isEmpty()) {
            return -1L
        }
        return if (position < leagues.size) 1L else 2L
    }

    /**
     * League rows come first, then the presenter's rows.
     */
    override fun getItemCount(): Int = leagues.size + presenter.getItemCount()

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            val view = LayoutInflater.from(group.context).inflate(R.layout.in_play_list_item_league_item, group, false)
            return ListItemViewHolder(view, clickListener)

        }

        if (viewType == 2) {
            val view = LayoutInflater.from(group.context).inflate(R.layout.sports_list_item_league, group, false)
            // The selected competition is tagged once when the view is created, not on each bind.
            view.setTag(R.id.tag_sport, presenter.getSelectedCompetition())
            view.setOnClickListener(clickListener)
            return LeagueItemViewHolder(view)
        }

        // Any view type other than 1 or 2 throws.
        throw IllegalArgumentException("")
    }

    // Creates the sticky header view holder
    override fun onCreateHeaderViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        // Both sections share this header layout; its text is set in onBindHeaderViewHolder.
        val view = LayoutInflater.from(group.context).inflate(R.layout.sports_list_header_league, group, false)
        return LeagueViewHolder(view)
    }



}
