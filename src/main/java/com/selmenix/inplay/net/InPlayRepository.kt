package com.selmenix.inplay.net

import com.selmenix.core.data.entity.BetInfo
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.TicketStatus
import com.selmenix.inplay.data.Event
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import io.c.aa

/**
 * Each call returns an aa stream. The wager calls take their parameters in different orders, so
 * arguments must be matched by name.
 */
interface InPlayRepository {
    fun getEvents(): aa<List<Event>>
    fun getGames(league: League): aa<List<Game>>
    fun getGame(selmenixId: String): aa<Game>
    fun prepareWager(bet: String, connect: String, token: String, selmenixId: String,
                     selmenixLink: String, sessionID: String, lineID: String, kioskId: String): aa<BetInfo>
    fun placeWager(bet: String, connect: String, token: String, info: String, selmenixId: String,
                   selmenixLink: String, kioskId: String, sessionID: String, lineID: String): aa<Ticket>
    fun getTicketStatus(betId: String): aa<TicketStatus>
}
