// Stand-in for Fast Android Networking (com.androidnetworking, not served): the entry point that hands
// out request builders (a = GET, b = POST, c = PUT).
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {
    AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder a(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder b(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.PutRequestBuilder c(String url) {
        return new ANRequest.PutRequestBuilder(url);
    }
}
