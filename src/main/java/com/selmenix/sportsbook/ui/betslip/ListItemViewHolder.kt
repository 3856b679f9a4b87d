/*
 * Sets up a sport list row with a name and a count view, styled from ContentManager and
 * TypefaceManager, and hides the sport label view. The click listener may be null, in which case
 * the row gets no click handler.
 */
package com.selmenix.sportsbook.ui.betslip

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.view.View
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.core.util.CoreUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager

class ListItemViewHolder(itemView: View, clickListener: View.OnClickListener?) : BaseViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.list_item_name)
    val countView: TextView = itemView.findViewById(R.id.list_item_count)

    init {
        itemView.background = ContentManager.getListSportBackground()
        itemView.setOnClickListener(clickListener)
        nameView.setTextColor(ContentManager.getTextHeadingSport())
        nameView.typeface = TypefaceManager.quaternaryTypeface

        itemView.findViewById<TextView>(R.id.list_item_sport).visibility = View.GONE

        countView.typeface = TypefaceManager.quaternaryTypeface
        // Builds a SpannableStringBuilder that carries the quaternary typeface at 20sp, converted
        // to pixels for the device's density.
        val spanPrefix = SpannableStringBuilder()
        val typefaceSpan = TypefaceSpan(TypefaceManager.quaternaryTypeface)
        typefaceSpan.setTextSize(CoreUtils.spToPxFloat(SportsbookApp.getInstance(), 20f))
        val start = spanPrefix.length

        countView.text = spanPrefix
        spanPrefix.setSpan(typefaceSpan, start, spanPrefix.length, SPAN_INCLUSIVE_EXCLUSIVE)

        // Keeps the span-carrying builder on the count view, where anything holding the view can
        // reach it through the tag.
        countView.tag = spanPrefix
    }
}
