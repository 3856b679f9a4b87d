/*
 * Builds a sport row holder: it finds the name, sport and count views, styles them, and attaches
 * the given click listener to the whole row. The count view gets an empty SpannableStringBuilder
 * carrying a typeface span.
 */
package com.selmenix.inplay.ui.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.selmenix.Wynn.R
import com.selmenix.core.util.CoreUtils
import com.selmenix.core.ui.BaseViewHolder
import com.selmenix.core.ui.TypefaceSpan
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager

class SportHolder(itemView: View, clickListener: View.OnClickListener?) : BaseViewHolder(itemView) {
    val nameView: TextView
    val sportView: TextView
    val countView: TextView

    init {
        nameView = itemView.findViewById(R.id.list_item_name)
        sportView = itemView.findViewById(R.id.list_item_sport)
        countView = itemView.findViewById(R.id.list_item_count)

        itemView.background = ContentManager.getSportBackground()
        // The listener may be null, in which case no click handler is attached to the row.
        itemView.setOnClickListener(clickListener)
        nameView.setTextColor(ContentManager.getInplayHomeTextColor())
        nameView.typeface = TypefaceManager.quaternaryTypeface
        sportView.setTextColor(ContentManager.getInplayHomeSubheadingTextColor())
        sportView.typeface = TypefaceManager.quaternaryTypeface

        countView.typeface = TypefaceManager.quaternaryTypeface

        // The builder is kept as the view's tag so it can be reused when binding
        val spannable = SpannableStringBuilder()
        val quaternarySpan = TypefaceSpan(TypefaceManager.quaternaryTypeface)
        quaternarySpan.setTextSize(CoreUtils.spToPxFloat(SportsbookApp.getInstance(), 20f))
        val start = spannable.length
        countView.text = spannable
        // The span covers the empty range from start to the current length, both zero here; with
        // SPAN_INCLUSIVE_EXCLUSIVE, text inserted at its start falls inside it, so content added
        // later takes the quaternary typeface at 20sp converted to pixels.
        spannable.setSpan(
            quaternarySpan, start, spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        countView.tag = spannable
    }
}
