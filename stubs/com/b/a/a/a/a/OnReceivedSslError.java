// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a TLS error on a page.
package com.b.a.a.a.a;

import android.net.http.SslError;
import android.webkit.WebView;

public final class OnReceivedSslError extends WebViewClientEvent {
    public final SslError error;

    public OnReceivedSslError(WebView view, SslError error) {
        super(view);
        this.error = error;
    }

    @Override
    public String toString() {
        return "ReceivedSslError(" + error + ")";
    }
}
