/*
 * Central factory for com.androidnetworking request builders, one for each backend: sportsbook,
 * racing, fantasy and in-play, each bound to its own OkHttp client. Callers receive an unbuilt
 * builder, add parameters or a body, then build and send it themselves.
 */
package com.selmenix.sportsbook.net;

import com.selmenix.fantasy.api.ApiClient;
import com.selmenix.race.net.RacingClient;

/**
 * Each builder attaches the OkHttp client of its own module, then calls the same doNotCacheResponse()
 * and getResponseOnlyFromNetwork() setup before handing the request back.
 */
public class ApiRequests {
    public static com.androidnetworking.common.ANRequest.GetRequestBuilder getSportsbook(String url) {
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get(url);
        // HttpClientProvider here resolves to this package's provider, not the in-play one that
        // getInplay uses.
        request.setOkHttpClient(HttpClientProvider.getClient());
        // Skipping the cache and forcing the network means every call reaches the server; repeated
        // calls with the same URL never reuse an earlier reply.
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }

    /**
     * Racing and fantasy requests differ only in the client they attach.
     */
    public static com.androidnetworking.common.ANRequest.GetRequestBuilder getRace(String url) {
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get(url);
        request.setOkHttpClient(RacingClient.getClient());
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }

    public static com.androidnetworking.common.ANRequest.GetRequestBuilder getFantasy(String url) {
        com.androidnetworking.common.ANRequest.GetRequestBuilder request = com.androidnetworking.AndroidNetworking.get(url);
        request.setOkHttpClient(ApiClient.INSTANCE.getClient());
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }

    /**
     * The POST builder is created with its constructor rather than a factory method, and the
     * client is set on it the same way.
     */
    public static com.androidnetworking.common.ANRequest.PostRequestBuilder postSportsbook(String url) {
        com.androidnetworking.common.ANRequest.PostRequestBuilder request = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(url);
        request.setOkHttpClient(HttpClientProvider.getClient());
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }

    /**
     * Despite the get prefix this builds a PUT; AccountApi.logout uses it, and the in-play client
     * comes from that module's singleton provider.
     */
    public static com.androidnetworking.common.ANRequest.PutRequestBuilder getInplay(String url) {
        com.androidnetworking.common.ANRequest.PutRequestBuilder request = com.androidnetworking.AndroidNetworking.put(url);
        request.setOkHttpClient(com.selmenix.inplay.net.HttpClientProvider.INSTANCE.getClient());
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }

    /**
     * Same setup as postSportsbook, but the builder comes from AndroidNetworking.post rather than
     * a constructor.
     */
    public static com.androidnetworking.common.ANRequest.PostRequestBuilder postAuthorized(String url) {
        com.androidnetworking.common.ANRequest.PostRequestBuilder request = com.androidnetworking.AndroidNetworking.post(url);
        request.setOkHttpClient(HttpClientProvider.getClient());
        request.doNotCacheResponse();
        request.getResponseOnlyFromNetwork();
        return request;
    }
}
