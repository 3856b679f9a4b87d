/*
 * Wraps WebView with fixed settings and its own clients. The WebViewClient drives the public
 * progressBar, passes URL, page start, page finish and scroll-to-bottom events to an optional
 * Callback, and repeats each intercepted request through OkHttp. The WebChromeClient shows
 * JavaScript alert and confirm messages in MessageDialog. postUrl records each POST body by URL so
 * that the interception hook can attach it. Both clients read the callback and progressBar fields
 * when each event happens, so setting either one later takes effect from the next event.
 */
package com.selmenix.core.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.net.HttpClientProvider;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AppWebView extends WebView {

    private Callback callback;
    /**
     * Set by the hosting screen; it is shown on page start and hidden 250 ms after page finish,
     * and it is ignored while null.
     */
    public ProgressBar progressBar;

    /**
     * POST bodies keyed by URL, filled by postUrl and read in shouldInterceptRequest; a second
     * post to the same URL replaces the earlier body.
     */
    private HashMap<String, byte[]> requestBodies;

    public AppWebView(Context context) {
        super(context);
        initialize();
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        requestBodies = new HashMap<>();

        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a callback, its answer decides whether the WebView skips the load. Without
                // one, the URL is loaded into this same view and true is returned, so links never
                // leave it.
                if (callback != null) {
                    return callback.shouldOverrideUrl(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                if (callback != null) {
                    callback.onPageStarted(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // postDelayed here belongs to the enclosing view. Both tasks share the same 250 ms
                // delay on the UI thread and run in posting order, so the spinner is hidden before
                // the callback hears about the finish.
                postDelayed(
                        this::hideProgress,
                        250
                );

                postDelayed(
                        () -> notifyPageFinished(url),
                        250
                );
            }

            private void hideProgress() {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            private void notifyPageFinished(String url) {
                if (callback != null) {
                    callback.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                handleError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                handleError();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                handleError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Calling super keeps WebViewClient's default reaction to a certificate error,
                // which is to cancel the load.
                super.onReceivedSslError(view, handler, error);
                handleError();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                try {
                    // Builds an OkHttp copy of the WebView request with the same URL, headers and
                    // method, attaching a body only when postUrl stored one under this exact URL
                    // string.
                    String url = request.getUrl().toString();

                    Request okHttpRequest = new Request.Builder()
                            .url(url)
                            .headers(Headers.of(request.getRequestHeaders()))
                            .method(request.getMethod(),
                                    requestBodies.containsKey(url)
                                            ? RequestBody.create(requestBodies.get(url))
                                            : null)
                            .build();

                    // The copy is executed through the Firebase-instrumented call and its response
                    // is closed unread. Any failure, such as OkHttp rejecting a POST without a
                    // body, is logged and swallowed.
                    FirebasePerfOkHttpClient.execute(
                            HttpClientProvider.getClient().newCall(okHttpRequest)).close();
                } catch (Exception e) {
                    LogDispatcher.warnException(e);
                }
                // Returning null always leaves the real load to the WebView, so page content never
                // comes from the OkHttp response.
                return null;
            }

            private void handleError() {
                if (callback != null) {
                    Callback currentCallback = callback;
                }
            }
        });

        super.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true below means this dialog owns the JsResult; the page's script
                // waits until the OK button confirms it.
                final MessageDialog builder = new MessageDialog(getContext());
                builder.setTitle(R.string.dialog_warning_title);
                builder.setMessage(message);
                builder.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getResources().getString(R.string.ok),
                        button -> confirmAlert(builder, result, button)
                );
                builder.show();
                return true;
            }

            private void confirmAlert(MessageDialog builder, JsResult result, View button) {
                builder.cancel();
                result.confirm();
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirm dialogs settle the JsResult either way: OK confirms and Cancel cancels,
                // and each closes the dialog first.
                final MessageDialog builder = new MessageDialog(getContext());
                builder.setTitle(R.string.dialog_information_title);
                builder.setMessage(message);
                builder.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        getResources().getString(R.string.ok),
                        button -> confirmDialog(builder, result, button)
                );
                builder.setNegativeButton(
                        getResources().getString(R.string.cancel),
                        button -> cancelDialog(builder, result, button)
                );
                builder.show();
                return true;
            }

            private void confirmDialog(MessageDialog builder, JsResult result, View button) {
                builder.cancel();
                result.confirm();
            }

            private void cancelDialog(MessageDialog builder, JsResult result, View button) {
                builder.cancel();
                result.cancel();
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        setBackground(
                ContentManager.getDefaultBackgroundGradient());

        WebSettings settings = getSettings();
        // JavaScript and DOM storage are switched on so pages can run scripts and keep local
        // storage; the wide viewport with overview mode fits the page width to the view.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Mixed-content mode and third-party cookie acceptance exist only from API 21, hence the
        // version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
    }

    /**
     * Passing null restores the built-in behaviour: links load in this view and events are
     * dropped.
     */
    public void setOnWebViewCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        boolean shouldOverrideUrl(String url);

        void onPageStarted(String url);

        void onPageFinished(String url);

        void onScrolledToBottom();
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        // The body is stored before posting so that the interception hook for this URL can find
        // it.
        requestBodies.put(url, postData);
        super.postUrl(url, postData);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            // Content height is multiplied by the current scale to get view pixels. For example,
            // content 2000 at scale 1.5 gives 3000, and with an 800 px tall view the threshold is
            // 3000-800-10=2190, so any scroll top of 2190 or more counts. The event fires on every
            // scroll change at or past that point, not just once.
            int webViewContentHeight = Math.round(getContentHeight() * getScale());
            int webViewHeight = getHeight();
            int webViewLastPosition = webViewContentHeight - webViewHeight - 10;
            if (t >= webViewLastPosition) {
                callback.onScrolledToBottom();
            }
        }
    }
}
