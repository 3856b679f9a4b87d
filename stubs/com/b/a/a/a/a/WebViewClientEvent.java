// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): the base of the events that a web
// view's client reports.
package com.b.a.a.a.a;

import android.webkit.WebView;

public abstract class WebViewClientEvent {
    public final WebView view;

    protected WebViewClientEvent(WebView view) {
        this.view = view;
    }
}
