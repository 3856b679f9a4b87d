// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): the server answered a request with an
// HTTP error; b is the request, c the response.
package com.b.a.a.a.a;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class j extends p {
    public final WebResourceRequest b;
    public final WebResourceResponse c;

    public j(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super(view);
        b = request;
        c = response;
    }

    @Override
    public String toString() {
        return "ReceivedHttpError(" + (b == null ? null : b.getUrl()) + ", "
                + (c == null ? null : c.getStatusCode()) + ")";
    }
}
