/*
 * Shows a web page inside the app under a title bar, taking the URL and header text from intent
 * extras. The WebViewClient keeps navigation in this WebView: URLs in allowedUrls are left to the
 * WebView's default handling, and every other URL is loaded again by the client itself. A progress
 * bar appears when a page starts and is hidden 250 ms after it finishes. JavaScript alerts and
 * confirms become MessageDialogs whose buttons also close the activity. onDestroy clears the
 * webView field that the page-finished callback checks.
 */
package com.selmenix.wallet.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.ui.widget.MessageDialog;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom in-app webview window activity.
 */
public class CustomWebview extends BaseLoginRestrictedActivity {


    private static final String HEADER_TITLE_STR = "header_title";
    private static final String WEB_URL = "web_url";
    private WebView webView;
    private ProgressBar progressBar;
    private boolean showView;
    /**
     * Matched by exact string equality in shouldOverrideUrlLoading, so a URL with an extra query
     * string or trailing slash does not match.
     */
    private List<CharSequence> allowedUrls;

    /**
     * Both extras are read back in onCreate under the same keys; show_view is not set here, so it
     * reads as false.
     */
    public static Intent createIntent(Context ctx, String header_title, String web_url) {
        Intent i = new Intent(ctx, CustomWebview.class);
        i.putExtra(HEADER_TITLE_STR, header_title);
        i.putExtra(WEB_URL, web_url);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_webview);

        final String header_title = getIntent().getStringExtra(HEADER_TITLE_STR);
        final String web_url = getIntent().getStringExtra(WEB_URL);
        showView = getIntent().getBooleanExtra("show_view", false);

        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());

        ImageButton backButton = (ImageButton) findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomWebview.this.finish();
                onBackPressed();
            }
        });
        TextView titleTextView = (TextView) findViewById(R.id.title);
        titleTextView.setTypeface(TypefaceManager.tertiaryTypeface);
        titleTextView.setTextColor(ContentManager.getTextTitleAccountColor());
        titleTextView.setText(header_title);


        // Rebuilt on every onCreate and holding full URLs, not prefixes.
        allowedUrls = new ArrayList<>();
        allowedUrls.add("https://casino-one.example/app-one.apk");
        allowedUrls.add("https://casino-two.example/app-two.apk");

        progressBar = (ProgressBar) findViewById(R.id.progress);
        webView = (WebView) findViewById(R.id.webview);


        webView.loadUrl(web_url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load an allowed URL itself; any other URL is
                // loaded explicitly and true is returned, so in both cases navigation stays in
                // this WebView instead of going to another app.
                if (allowedUrls.contains(url)) {
                    return false;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // webView is nulled in onDestroy, so a page finishing after destruction posts
                // nothing; the 250 ms delay keeps the bar briefly visible after load.
                if (webView != null)
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null)
                                progressBar.setVisibility(View.GONE);
                        }
                    }, 250);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Returning true claims every key event for the host, so none is delivered to the
                // page.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                // The alert is confirmed only when OK is pressed, and that same click also
                // finishes the activity.
                final MessageDialog dialog = new MessageDialog(CustomWebview.this);
                dialog.setTitle(R.string.dialog_warning_title);
                dialog.setMessage(message);
                dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        result.confirm();
                        CustomWebview.this.finish();
                        onBackPressed();
                    }
                });
                dialog.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final JsResult result) {
                // Both buttons settle the JsResult, by confirm or cancel, and then close the
                // activity, so the page never continues after answering a confirm.
                final MessageDialog dialog = new MessageDialog(CustomWebview.this);
                dialog.setTitle(R.string.dialog_information_title);
                dialog.setMessage(message);
                dialog.setButton(Dialog.BUTTON_POSITIVE, getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        result.confirm();
                        CustomWebview.this.finish();
                        onBackPressed();
                    }
                });
                dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        result.cancel();
                        CustomWebview.this.finish();
                        onBackPressed();
                    }
                });
                dialog.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message,
                                      final String defaultValue, final JsPromptResult result) {
                // Prompts keep the default WebChromeClient behaviour.
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        ViewUtils.setBackground(webView, ContentManager.getDefaultBackgroundGradient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Wide viewport together with overview mode scales the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Mixed content mode and the third-party cookie setting exist from API 21, hence the
        // guard.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Plugin state is set only below API 18.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            settings.setPluginState(WebSettings.PluginState.ON);
    }

    @Override
    public void onDestroy() {
        // Cleared under the activity's lock; onPageFinished tests the field before posting its
        // delayed hide.
        synchronized (this) {
            webView = null;
        }
        super.onDestroy();
    }


}
