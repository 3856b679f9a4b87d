// Stand-in for Fast Android Networking (com.androidnetworking, not served): the entry point that hands
// out request builders (a = GET, b = POST, c = PUT).
package com.androidnetworking;

import com.androidnetworking.b.a_2;

public class AndroidNetworking {
    AndroidNetworking() {
    }

    public static a_2.b a(String url) {
        return new a_2.b(url);
    }

    public static a_2.d b(String url) {
        return new a_2.d(url);
    }

    public static a_2.a_3 c(String url) {
        return new a_2.a_3(url);
    }
}
