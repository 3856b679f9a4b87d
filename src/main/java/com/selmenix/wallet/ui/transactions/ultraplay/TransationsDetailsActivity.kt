/*
 * Shows the details of one ticket. createIntent packs the Ticket and a pending flag into the
 * Intent. onCreate reads them back, hands the ticket to the TransactionItemView header, and builds
 * the list from bets found by looking up the ticket's id in TransactionCache. On Lollipop and
 * later, the shared-element enter transition is held back until the root view has been laid out
 * with a width.
 */
package com.selmenix.wallet.ui.transactions.ultraplay

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.selmenix.Wynn.R
import com.selmenix.core.ui.BaseLoginRestrictedActivity
import com.selmenix.sportsbook.ContentManager
import com.selmenix.sportsbook.LogDispatcher
import com.selmenix.sportsbook.databinding.TransactionListBinding
import com.selmenix.wallet.data.entities.TicketSelection
import com.selmenix.wallet.data.entities.Ticket
import com.selmenix.wallet.ui.adapters.TicketSelectionAdapter
import com.selmenix.wallet.ui.widget.TransactionItemView

class TransationsDetailsActivity : BaseLoginRestrictedActivity() {

    private lateinit var binding: TransactionListBinding

    companion object {
        private const val EXTRA_TICKET = "TransationsDetailsActivity://Extra/Tickets"
        private const val EXTRA_IS_PENDING = "TransationsDetailsActivity://Extra/isPending"

        /**
         * Flattens two levels, since each ticket selection holds its own selections list of bets.
         * If no cached ticket has ticketId, the result is empty and the list shows nothing. If
         * several cached tickets share the id, their bets are merged, for example 3 bets and 2
         * bets with one in common give 4.
         */
        private fun getSelections(isPending: Boolean, ticketId: Int): ArrayList<TicketSelection> {
            // isPending chooses which cache is searched, so it has to match the list the ticket
            // was opened from or the id will not be found.
            val items = if (isPending) TransactionCache.getPendingItems() else TransactionCache.getHistoryItems()
            val selections = ArrayList<TicketSelection>()

            items.forEach { ticket ->
                if (ticket.id == ticketId) {
                    LogDispatcher.debug("getSelections: Ticket matched id ${ticket.id}")

                    // Bets repeated across selections are listed once. The check uses contains(),
                    // so it relies on TicketSelection equality and does a linear scan for each bet.
                    ticket.selections.forEach { selection ->
                        selection.selections.forEach { bet ->
                            if (!selections.contains(bet)) {
                                selections.add(bet)
                            }
                        }
                    }
                }
            }

            LogDispatcher.debug("getSelections: Selections Count ${selections.size}")

            return selections
        }

        @JvmStatic
        fun createIntent(context: Context, ticket: Ticket, isPending: Boolean): Intent {
            val intent = Intent(context, TransationsDetailsActivity::class.java)
            intent.putExtra(EXTRA_TICKET, ticket)
            intent.putExtra(EXTRA_IS_PENDING, isPending)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_transaction_details)
        binding.root.background = ContentManager.getAccountBgGradient()
        binding.contactInfo.let {
            it.setTitle(getString(R.string.transactions_details_heading))
            it.clearHeaderIcon()
            it.setBackIcon(ContentManager.getButtonBackDrawable())
            it.setBackVisible(true)
            it.setAccountVisible(false)
            it.setMenuVisible(false)
            // supportFinishAfterTransition plays the shared-element transition in reverse where
            // the platform supports it, instead of a plain finish.
            it.setBackClickListener(View.OnClickListener { supportFinishAfterTransition() })
            it.executePendingBindings()
        }
        // The cast fails if the activity is started without createIntent supplying a Ticket
        // extra.
        val ticket = intent.getSerializableExtra(EXTRA_TICKET) as Ticket
        // If the flag is absent, it falls back to false, and the history cache is searched.
        val isPending = intent.getBooleanExtra(EXTRA_IS_PENDING, false)
        val transactionSection = findViewById<TransactionItemView>(R.id.transaction_section)
        transactionSection.setTicket(ticket)
        val adapter = TicketSelectionAdapter(
            this,
            getSelections(isPending, ticket.id)
        )
        binding.list.adapter = adapter
        binding.executePendingBindings()
        
        // Custom Shared Element Transition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The enter transition waits until supportStartPostponedEnterTransition is called in
            // the listener below, so it runs only after the header and list are measured.
            supportPostponeEnterTransition()

            // Setup Transition
            window.sharedElementEnterTransition = TransitionInflater.from(this)
                .inflateTransition(R.transition.change_transform)
            // Wait for layout to complete
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // A pass with left equal to right has zero width and is ignored. Removing the
                    // listener first makes the transition start only once, even though later
                    // layout passes keep happening.
                    if (left != right) {
                        v.removeOnLayoutChangeListener(this)
                        supportStartPostponedEnterTransition()
                    }
                }
            })
        }
    }
}
