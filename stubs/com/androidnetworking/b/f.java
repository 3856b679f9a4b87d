// Stand-in for Fast Android Networking (com.androidnetworking, not served): the obfuscated
// RequestBuilder interface, b(name, value) = addHeaders.
package com.androidnetworking.b;

public interface f {
    f b(String name, String value);
}
