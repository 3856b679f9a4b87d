package com.selmenix.sportsbook.net;

import com.selmenix.fantasy.api.ApiClient;
import com.selmenix.race.net.RacingClient;

/**
 * Each builder attaches the OkHttp client of its own module, then calls the same b() and a() setup
 * before handing the request back.
 */
public class ApiRequests {
    /**
     * Sportsbook GET requests use the shared HttpClientProvider client.
     */
    public static com.androidnetworking.b.a_2.b getSportsbook(String url) {
        com.androidnetworking.b.a_2.b request = com.androidnetworking.a_2.a(url);
        request.o = HttpClientProvider.getClient();
        request.b();
        request.a();
        return request;
    }

    /**
     * The same as getSportsbook, except that the racing client is attached.
     */
    public static com.androidnetworking.b.a_2.b getRace(String url) {
        com.androidnetworking.b.a_2.b request = com.androidnetworking.a_2.a(url);
        request.o = RacingClient.getClient();
        request.b();
        request.a();
        return request;
    }

    public static com.androidnetworking.b.a_2.b getFantasy(String url) {
        com.androidnetworking.b.a_2.b request = com.androidnetworking.a_2.a(url);
        request.o = ApiClient.INSTANCE.getClient();
        request.b();
        request.a();
        return request;
    }

    /**
     * The POST builder is created with its constructor rather than a factory method, and the
     * client goes in field p, not o.
     */
    public static com.androidnetworking.b.a_2.c postSportsbook(String url) {
        com.androidnetworking.b.a_2.c request = new com.androidnetworking.b.a_2.c<>(url);
        request.p = HttpClientProvider.getClient();
        request.b();
        request.a();
        return request;
    }

    /**
     * Uses the inplay HttpClientProvider client, not the sportsbook one with the same name.
     */
    public static com.androidnetworking.b.a_2.a_3 getInplay(String url) {
        com.androidnetworking.b.a_2.a_3 request = com.androidnetworking.a_2.c(url);
        request.p = com.selmenix.inplay.net.HttpClientProvider.INSTANCE.getClient();
        request.b();
        request.a();
        return request;
    }

    public static com.androidnetworking.b.a_2.d postAuthorized(String url) {
        com.androidnetworking.b.a_2.d request = com.androidnetworking.a_2.b(url);
        request.p = HttpClientProvider.getClient();
        request.b();
        request.a();
        return request;
    }
}
