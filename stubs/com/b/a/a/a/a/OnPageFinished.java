// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a page finished loading.
package com.b.a.a.a.a;

import android.webkit.WebView;

public final class OnPageFinished extends WebViewClientEvent {
    public final String url;

    public OnPageFinished(WebView view, String url) {
        super(view);
        this.url = url;
    }

    @Override
    public String toString() {
        return "PageFinished(" + url + ")";
    }
}
