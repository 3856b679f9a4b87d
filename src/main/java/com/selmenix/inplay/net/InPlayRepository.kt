package com.selmenix.inplay.net

import com.selmenix.core.data.entity.BetInfo
import com.selmenix.core.data.entity.Ticket
import com.selmenix.core.network.entity.TicketStatus
import com.selmenix.inplay.data.Event
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.data.League
import io.reactivex.Single

/**
 * Each call returns a Single stream. The wager calls take their parameters in different orders, so
 * arguments must be matched by name.
 */
interface InPlayRepository {
    fun getEvents(): Single<List<Event>>
    fun getGames(league: League): Single<List<Game>>
    fun getGame(selmenixId: String): Single<Game>
    fun prepareWager(bet: String, connect: String, token: String, selmenixId: String,
                     selmenixLink: String, sessionID: String, lineID: String, kioskId: String): Single<BetInfo>
    fun placeWager(bet: String, connect: String, token: String, info: String, selmenixId: String,
                   selmenixLink: String, kioskId: String, sessionID: String, lineID: String): Single<Ticket>
    fun getTicketStatus(betId: String): Single<TicketStatus>
}
