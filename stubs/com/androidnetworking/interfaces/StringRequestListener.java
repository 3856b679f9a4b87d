// Stand-in for Fast Android Networking (com.androidnetworking, not served): the listener of a request
// whose response is read as a string; called on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError error);
}
