// Stand-in for Fast Android Networking (com.androidnetworking, not served): the RequestBuilder interface
// that the request builders share, of which the code uses addHeaders.
package com.androidnetworking.common;

public interface RequestBuilder {
    RequestBuilder addHeaders(String key, String value);
}
