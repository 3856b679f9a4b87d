// Stand-in for Fast Android Networking (com.androidnetworking, not served): the obfuscated name of
// AndroidNetworking (a = GET, b = POST, c = PUT builders).
package com.androidnetworking;

public class a_2 extends AndroidNetworking {
}
