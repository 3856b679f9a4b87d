/*
 * Binds each selection of one TransactionItem to a row inflated from the transaction-details
 * layout, with StadiumBetViewHolder supplying the view references and their theme styling.
 * getItemCount returns the selection count, so each adapter position indexes the selection list
 * directly. Sports wagers show the home-team, visitor-team and result rows, while other selections
 * hide them and prefix the transaction status to the sport id. Holders are recycled across rows,
 * so each branch sets the visibility of all three layouts itself.
 */
package com.selmenix.wallet.ui.transactions.stadium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmenix.Wynn.R
import com.selmenix.sportsbook.SportsbookApp
import com.selmenix.sportsbook.TypefaceManager
import com.selmenix.wallet.ui.transactions.stadium.model.TransactionItem

class StadiumBetAdapter(private val accountBetItem: TransactionItem) : RecyclerView.Adapter<StadiumBetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StadiumBetViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the inflated root take layout params suited to the list.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.stadium_new_transactions_details, parent, false)
        return StadiumBetViewHolder(view)
    }

    override fun onBindViewHolder(holder: StadiumBetViewHolder, position: Int) {

        // position runs from 0 to selections.size - 1, matching getItemCount.
        val details = accountBetItem.selections[position]
        holder.titleView.text = details.eventName
        // This runs on every bind and replaces the tertiary typeface the holder gave dateView and
        // eventIdView in its init block.
        holder.dateView.typeface = TypefaceManager.quaternaryTypeface
        holder.dateView.text = details.eventDate
        holder.eventIdView.typeface = TypefaceManager.quaternaryTypeface
        holder.eventIdView.text = details.eventId
        holder.eventNameView.typeface = TypefaceManager.tertiaryTypeface
        // A non-simple selection joins the two strings with a space, so "Over" and "Game" become
        // "Over Game".
        holder.eventNameView.text = if (details.isSimple)
            details.betDescription
        else
            details.betDescription + " " + details.eventName

        if (details.sportsWager) {

            holder.sportDescriptionView.typeface = TypefaceManager.tertiaryTypeface
            holder.sportDescriptionView.text = details.sportId
            // Both visibility values are set on every bind because a recycled holder may still
            // hide these rows from a previous selection.
            holder.homeTeamLayout.visibility = if (details.isSimple) View.GONE else View.VISIBLE
            holder.visitorTeamLayout.visibility = if (details.isSimple) View.GONE else View.VISIBLE
            holder.resultLayout.visibility = View.VISIBLE
            holder.descriptionView.text = if (details.isSimple)
                // With visitorTeam "A" and homeTeam "B", a non-simple selection reads "A at B".
                details.betDescription  else details.visitorTeam + " at " + details.homeTeam
            holder.homeTeamValueView.text = details.homeTeam
            holder.visitorTeamValueView.text = details.visitorTeam

            // Each listed result code picks its own string resource, and any other value falls
            // through to the unknown string.
            holder.resultValueView.text = when (details.result) {
                0 ->  SportsbookApp.getAppString(R.string.account_betitem_bet_lost)
                1 ->  SportsbookApp.getAppString(R.string.account_betitem_bet_won)
                2 ->  SportsbookApp.getAppString(R.string.account_betitem_bet_refunded)
                3 ->  SportsbookApp.getAppString(R.string.account_betitem_no_bet)
                255 ->  SportsbookApp.getAppString(R.string.account_betitem_none)
                else ->  SportsbookApp.getAppString(R.string.account_betitem_unknown)
            }


        } else {
            holder.sportDescriptionView.typeface = TypefaceManager.tertiaryTypeface
            // status belongs to the whole transaction, so every non-sports row starts with the
            // same prefix before its own sportId.
            holder.sportDescriptionView.text = accountBetItem.status + " " + details.sportId
            holder.descriptionView.text = details.betDescription
            // All three layouts are hidden, so the team and result views keep stale text that is
            // never shown.
            holder.homeTeamLayout.visibility = View.GONE
            holder.visitorTeamLayout.visibility = View.GONE
            holder.resultLayout.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // An empty selection list gives a count of 0, so the list shows no rows.
        return  accountBetItem.selections.size
    }
}
