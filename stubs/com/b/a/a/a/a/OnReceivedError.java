// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a page could not be loaded.
package com.b.a.a.a.a;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public final class OnReceivedError extends WebViewClientEvent {
    public final WebResourceRequest request;
    public final WebResourceError error;

    public OnReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super(view);
        this.request = request;
        this.error = error;
    }

    @Override
    public String toString() {
        return "ReceivedError(" + (request == null ? null : request.getUrl()) + ", "
                + (error == null ? null : error.getErrorCode() + " " + error.getDescription()) + ")";
    }
}
