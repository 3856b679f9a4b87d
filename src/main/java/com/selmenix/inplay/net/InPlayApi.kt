/*
 * Retrofit endpoints for the in-play service, each returning a Call for the caller to execute or
 * enqueue. The wager prep and place calls both post a raw JsonObject body and both return a
 * WagerResponse. Leading slashes make every path resolve from the host root.
 */
package com.selmenix.inplay.net

import com.google.gson.JsonObject
import com.selmenix.inplay.data.Event
import com.selmenix.inplay.data.Game
import com.selmenix.inplay.net.response.TicketStatusResponse
import com.selmenix.inplay.net.response.WagerResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * API for in-play events, games, wagers and tickets
 */
interface InPlayApi {

    @GET("/api/Events")
    fun eventsList(): Call<List<Event>>

    @GET("/api/Events/{sportName}/League/{leagueId}")
    fun gamesList(@Path("sportName") sportName: String, @Path("leagueId") leagueId: Int): Call<List<Game>>

    @GET("/api/Events/{selmenixID}")
    fun gameDetails(@Path("selmenixID") selmenixID: String): Call<Game>

    @POST("/api/Wagers/Prep")
    fun prepareWager(@Body params: JsonObject): Call<WagerResponse>

    @POST("/api/Wagers")
    fun placeWager(@Body params: JsonObject): Call<WagerResponse>

    @GET("/api/Tickets/{betId}")
    fun ticketStatus(@Path("betId") betId: String): Call<TicketStatusResponse>
}
