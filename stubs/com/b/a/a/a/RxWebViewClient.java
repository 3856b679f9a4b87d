// Stand-in for RxWebView (obfuscated com.b.a.a.a, not served): events(view) gives the events of the
// web view's client as an Observable (OnPageFinished, OnReceivedError, OnReceivedHttpError,
// OnReceivedSslError). While subscribed, a client that reports them is set on the view, passing every
// call on to the client the view had; disposing puts that client back.
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.b.a.a.a.a.OnPageFinished;
import com.b.a.a.a.a.OnReceivedError;
import com.b.a.a.a.a.OnReceivedHttpError;
import com.b.a.a.a.a.OnReceivedSslError;
import com.b.a.a.a.a.WebViewClientEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxWebViewClient {
    private RxWebViewClient() {
    }

    public static Observable<WebViewClientEvent> events(WebView view) {
        return Observable.create(emitter -> {
            final WebViewClient previous = view.getWebViewClient();
            view.setWebViewClient(new ReportingClient(previous != null ? previous : new WebViewClient(), emitter));
            emitter.setCancellable(() -> view.setWebViewClient(previous));
        });
    }

    private static final class ReportingClient extends WebViewClient {
        private final WebViewClient previous;
        private final ObservableEmitter<WebViewClientEvent> emitter;

        ReportingClient(WebViewClient previous, ObservableEmitter<WebViewClientEvent> emitter) {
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
            emitter.onNext(new OnPageFinished(view, url));
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            previous.onReceivedError(view, request, error);
            emitter.onNext(new OnReceivedError(view, request, error));
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
            previous.onReceivedHttpError(view, request, response);
            emitter.onNext(new OnReceivedHttpError(view, request, response));
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            previous.onReceivedSslError(view, handler, error);
            emitter.onNext(new OnReceivedSslError(view, error));
        }
    }
}
