package com.selmenix.wallet.auth

import com.selmenix.wallet.data.entities.TicketSelection
import com.selmenix.wallet.data.entities.Ticket

object TicketSelectionCounter {

    // return sum of distinct selection grouped by sequence for each of ticket
    fun countDistinctGroups(tickets : Ticket) : Int {
        // Counts groups per inner selection entry, not per ticket: two entries whose selections
        // have sequences {1,1,2} and {3} add 2 + 1 = 3.
        var number = 0
        /* Using for loop we count the number of distinct groups of events in each ticket */
        for (ticket in tickets.selections) {
            // A LinkedHashMap will given to use the <key, value> tuples we need
            val groups = LinkedHashMap<Int?, MutableList<TicketSelection>>()
            for (selection in ticket.selections) {
                // groups store selections by sequence number of the bet :
                // - groups : { key => selections[] }
                val sequence = selection.sequence
                // An empty selections list adds nothing, so an empty ticket yields 0.
                if (!groups.containsKey(sequence)) {
                    groups[sequence] = mutableListOf()
                }
                groups[sequence]?.add(selection)
            }
            // we add to the total count the current number of found groups in the selection
            number += groups.size
        }
        return number
    }
}
