// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a TLS error on a page; b is the error.
package com.b.a.a.a.a;

import android.net.http.SslError;
import android.webkit.WebView;

public final class l extends p {
    public final SslError b;

    public l(WebView view, SslError error) {
        super(view);
        b = error;
    }

    @Override
    public String toString() {
        return "ReceivedSslError(" + b + ")";
    }
}
