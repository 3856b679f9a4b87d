/*
 * Looks up the views that StadiumBetAdapter fills once at construction, then applies
 * ContentManager colors and typefaces so that binding only has to set text, visibility and a few
 * typefaces. Caption views such as the date, id and team titles are found only inside the init
 * block and styled there, because the adapter never changes their text. Captions get the
 * quaternary typeface and values the tertiary one, though the adapter later replaces the typeface
 * of some values. Colors are read once when the holder is created, so a holder keeps those colors
 * for as long as it is reused.
 */
package com.selmenix.wallet.ui.transactions.stadium

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmenix.Wynn.R
import com.selmenix.ViewUtils
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.TypefaceManager

class StadiumBetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Every id here must exist in stadium_new_transactions_details, the layout the adapter
     * inflates, because each property is declared non-null.
     */
    val titleView: TextView = itemView.findViewById<TextView>(R.id.gameTitle)
    val descriptionView: TextView = itemView.findViewById<TextView>(R.id.gameDesc)
    val dateView: TextView = itemView.findViewById(R.id.eventDate)
    val eventIdView: TextView = itemView.findViewById(R.id.eventIdValue)
    val eventNameView: TextView = itemView.findViewById(R.id.eventName)
    val sportDescriptionView: TextView = itemView.findViewById(R.id.eventSportDescription)
    val homeTeamLayout: View = itemView.findViewById(R.id.HTeamLayout)
    val visitorTeamLayout: View = itemView.findViewById(R.id.VTeamLayout)
    val resultLayout: View = itemView.findViewById(R.id.ResultLayout)
    val homeTeamValueView: TextView = itemView.findViewById(R.id.HTeamValue)
    val visitorTeamValueView: TextView = itemView.findViewById(R.id.VTeamValue)
    val resultValueView: TextView = itemView.findViewById(R.id.ResultValue)

    init {
        // Initialize theme colors
        ViewUtils.setBackgroundColor(itemView, ContentManager.getBgTransactionDetailColor())
        // The heading strip uses the list-transaction color, set apart from the detail color used
        // for the row behind it.
        itemView.findViewById<View>(R.id.layout_heading).setBackgroundColor(ContentManager.getBgListTransactionColor())

        // The title and the description share the team-name color.
        ViewUtils.setTextColor(titleView, ContentManager.getTextListTeamnameColor())
        titleView.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(descriptionView, ContentManager.getTextListTeamnameColor())
        descriptionView.typeface = TypefaceManager.tertiaryTypeface
        // This caption is not stored as a property since no bind ever changes it, and it is styled
        // once here.
        val eventDateTitle = itemView.findViewById<TextView>(R.id.eventDateTitle)
        ViewUtils.setTextColor(eventDateTitle, ContentManager.getTextListEventdateColor())
        eventDateTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(dateView, ContentManager.getTextListEventdateColor())
        // The adapter resets dateView to the quaternary typeface on every bind, so this tertiary
        // setting holds only until the first bind.
        dateView.typeface = TypefaceManager.tertiaryTypeface
        val eventDesTitle = itemView.findViewById<TextView>(R.id.eventId)
        ViewUtils.setTextColor(eventDesTitle, ContentManager.getTextTransactionDetailColor())
        eventDesTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(eventIdView, ContentManager.getTextTransactionDetailColor())
        // eventIdView is likewise set to quaternary by the adapter on each bind.
        eventIdView.typeface = TypefaceManager.tertiaryTypeface
        val eventNameTitle = itemView.findViewById<TextView>(R.id.eventNameTitle)
        ViewUtils.setTextColor(eventNameTitle, ContentManager.getTextTransactionDetailColor())
        eventNameTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(eventNameView, ContentManager.getTextTransactionDetailColor())
        // eventNameView is set to tertiary again on every bind, which matches this value.
        eventNameView.typeface = TypefaceManager.tertiaryTypeface
        // The sport-description caption and its value use the detail text color, as do all
        // remaining captions and values.
        val eventSportsDesTitle = itemView.findViewById<TextView>(R.id.eventDescriptionTitle)
        ViewUtils.setTextColor(eventSportsDesTitle, ContentManager.getTextTransactionDetailColor())
        eventSportsDesTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(sportDescriptionView, ContentManager.getTextTransactionDetailColor())
        sportDescriptionView.typeface = TypefaceManager.tertiaryTypeface
        // The team captions are styled even though the adapter may hide their layouts; GONE views
        // keep this styling for when they are shown again.
        val hTeamTitle = itemView.findViewById<TextView>(R.id.HTeamTitle)
        ViewUtils.setTextColor(hTeamTitle, ContentManager.getTextTransactionDetailColor())
        hTeamTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(homeTeamValueView, ContentManager.getTextTransactionDetailColor())
        homeTeamValueView.typeface = TypefaceManager.tertiaryTypeface
        val vTeamTitle = itemView.findViewById<TextView>(R.id.VTeamTitle)
        ViewUtils.setTextColor(vTeamTitle, ContentManager.getTextTransactionDetailColor())
        vTeamTitle.typeface = TypefaceManager.quaternaryTypeface
        ViewUtils.setTextColor(visitorTeamValueView, ContentManager.getTextTransactionDetailColor())
        // setTypeface is the same setter as the typeface property used elsewhere in this block.
        visitorTeamValueView.setTypeface(TypefaceManager.tertiaryTypeface)
        val resultTitle = itemView.findViewById<TextView>(R.id.ResultTitle)
        ViewUtils.setTextColor(resultTitle, ContentManager.getTextTransactionDetailColor())
        resultTitle.typeface = TypefaceManager.quaternaryTypeface
        // The result value gets only its color and typeface here, and each bind fills in its text
        // from the result code.
        ViewUtils.setTextColor(resultValueView, ContentManager.getTextTransactionDetailColor())
        resultValueView.setTypeface(TypefaceManager.tertiaryTypeface)
    }
}
