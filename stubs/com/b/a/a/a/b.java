// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): a(view) and b(view) give the events of
// the web view's client as an Observable (page finished e, error h, HTTP error j, TLS error l). While
// subscribed, a client that reports them is set on the view, passing every call on to the client the
// view had; disposing puts that client back.
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.b.a.a.a.a.e;
import com.b.a.a.a.a.h;
import com.b.a.a.a.a.j;
import com.b.a.a.a.a.l;
import com.b.a.a.a.a.p;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class b {
    private b() {
    }

    public static Observable<p> a(WebView view) {
        return Observable.create(emitter -> {
            final WebViewClient previous = view.getWebViewClient();
            view.setWebViewClient(new ReportingClient(previous != null ? previous : new WebViewClient(), emitter));
            emitter.setCancellable(() -> view.setWebViewClient(previous));
        });
    }

    public static Observable<p> b(WebView view) {
        return a(view);
    }

    private static final class ReportingClient extends WebViewClient {
        private final WebViewClient previous;
        private final ObservableEmitter<p> emitter;

        ReportingClient(WebViewClient previous, ObservableEmitter<p> emitter) {
            this.previous = previous;
            this.emitter = emitter;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return previous.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return previous.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            previous.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            previous.onPageFinished(view, url);
            emitter.onNext(new e(view, url));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            previous.onReceivedError(view, request, error);
            emitter.onNext(new h(view, request, error));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            previous.onReceivedHttpError(view, request, response);
            emitter.onNext(new j(view, request, response));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            previous.onReceivedSslError(view, handler, error);
            emitter.onNext(new l(view, error));
        }
    }
}
