/*
 * Supplies rows for a wheel picker from presenter.outcomes, each shown by its teaserDesc, with the
 * row whose index equals presenter.bonusCount in white and the rest in gray. Recycled views carry
 * their ViewHolder in the view tag, so lookup and typeface setup happen once per view.
 * notifyDataChanged exposes the base class event so callers can redraw after outcomes or
 * bonusCount change.
 */
package com.selmenix.sportsbook.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.sportsbook.data.betslip.BetSlipView
import com.selmenix.sportsbook.data.entities.TeaserSettings

import kankan.wheel.widget.adapters.AbstractWheelAdapter

class WheelAdapter(private val presenter: BetSlipView) : AbstractWheelAdapter() {

    override fun getItemsCount() = presenter.outcomes.size

    override fun getItem(index: Int, cachedView: View?, parent: ViewGroup): View {
        val view = cachedView ?: LayoutInflater.from(parent.context).inflate(R.layout.bet_slip_teaser_selector_item, parent, false).apply {
            tag = ViewHolder(this)
        }

        (view.tag as ViewHolder).run {
            textView.setTextColor(if (presenter.bonusCount == index) Color.WHITE else Color.GRAY)
            // Every outcome must be a TeaserSettings, since the cast throws for any other type.
            textView.text = (presenter.outcomes[index] as TeaserSettings).teaserDesc
        }

        return view
    }

    fun notifyDataChanged() = super.notifyDataChangedEvent()

    internal class ViewHolder(contentView: View) {
        val textView: TextView = contentView.findViewById(R.id.bet_slip_teaser_selector_item_name)

        init {
            // Set once when the view is created, so recycled rows keep this typeface.
            textView.typeface = TypefaceManager.quaternaryTypeface
        }
    }
}
