// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): the base of the events that a web
// view's client reports; a is the web view.
package com.b.a.a.a.a;

import android.webkit.WebView;

public abstract class p {
    public final WebView a;

    protected p(WebView view) {
        a = view;
    }
}
