// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): the server answered a request with an
// HTTP error.
package com.b.a.a.a.a;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public final class OnReceivedHttpError extends WebViewClientEvent {
    public final WebResourceRequest request;
    public final WebResourceResponse response;

    public OnReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super(view);
        this.request = request;
        this.response = response;
    }

    @Override
    public String toString() {
        return "ReceivedHttpError(" + (request == null ? null : request.getUrl()) + ", "
                + (response == null ? null : response.getStatusCode()) + ")";
    }
}
