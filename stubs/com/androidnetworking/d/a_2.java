// Stand-in for Fast Android Networking (com.androidnetworking, not served): the obfuscated ANError,
// with a = the error body, b = the HTTP code and c = the error detail.
package com.androidnetworking.d;

public class a_2 extends Exception {
    public String a;
    public int b;
    public String c;

    public a_2() {
    }

    public a_2(String message) {
        super(message);
    }

    public a_2(Throwable cause) {
        super(cause);
    }
}
