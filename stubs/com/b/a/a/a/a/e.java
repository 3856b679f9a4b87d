// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a page finished loading; b is its URL.
package com.b.a.a.a.a;

import android.webkit.WebView;

public final class e extends p {
    public final String b;

    public e(WebView view, String url) {
        super(view);
        b = url;
    }

    @Override
    public String toString() {
        return "PageFinished(" + b + ")";
    }
}
