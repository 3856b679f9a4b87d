// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a page could not be loaded; b is the
// request, c the error.
package com.b.a.a.a.a;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class h extends p {
    public final WebResourceRequest b;
    public final WebResourceError c;

    public h(WebView view, WebResourceRequest request, WebResourceError error) {
        super(view);
        b = request;
        c = error;
    }

    @Override
    public String toString() {
        return "ReceivedError(" + (b == null ? null : b.getUrl()) + ", "
                + (c == null ? null : c.getErrorCode() + " " + c.getDescription()) + ")";
    }
}
