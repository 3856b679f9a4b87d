// Stand-in for Fast Android Networking (com.androidnetworking, not served): the obfuscated
// StringRequestListener, a(String) = onResponse and a(error) = onError.
package com.androidnetworking.g;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

public interface k extends StringRequestListener {
    void a(String response);

    void a(ANError error);

    @Override
    default void onResponse(String response) {
        a(response);
    }

    @Override
    default void onError(ANError error) {
        a(error);
    }
}
