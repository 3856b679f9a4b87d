/*
 * Shows one web page full screen. onCreate colours the header, back button, spinner and page from
 * ContentManager and hands the spinner to the AppWebView, so that the page callbacks can show and
 * hide it. It then loads the URL taken from the intent. onDestroy drops the spinner link, and both
 * ways back close the screen with the same slide animation.
 */
package com.selmenix.core.ui.web;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.widget.AppWebView;
import com.selmenix.sportsbook.ContentManager;

public class GeneralWebViewActivity extends BaseActivity {

    private AppWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.core_activity_web);

        findViewById(R.id.content).setBackground(
                ContentManager.getAccountBgGradient());

        findViewById(R.id.header_layout).setBackgroundColor(
                ContentManager.getBgTitleAccountColor());

        ((ImageView) findViewById(R.id.header_logo)).setImageDrawable(
                ContentManager.getLogoDrawable());

        ImageButton headerBackButton = findViewById(R.id.header_back_button);
        // mutate() gives this button its own drawable state, so the tint below does not recolour
        // other users of the same drawable.
        headerBackButton.setImageDrawable(ContentManager.getButtonBackDrawable().mutate());
        Drawable drawable = headerBackButton.getDrawable();
        DrawableCompat.setTint(
                drawable,
                ContentManager.getTextTitleAccountColor());

        ProgressBar progressBar = findViewById(R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(
                ContentManager.getBgTitleAccountColor(),
                PorterDuff.Mode.SRC_IN
        );

        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(ContentManager.getBgAccountColor());

        webView.progressBar = progressBar;
        // The URL is read from this extra key, so a caller must put it there before starting the
        // activity.
        String url = getIntent().getStringExtra("GeneralWebViewActivity://Extra/Url");
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Clearing the link makes later page callbacks, including the delayed hide, find null
            // and leave this activity's spinner alone.
            webView.progressBar = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_right_out
        );
    }

    /**
     * Has the click-handler signature that takes a View, and behaves exactly like the back key.
     */
    public void finish(View view) {
        super.onBackPressed();
        overridePendingTransition(
                R.anim.push_left_in,
                R.anim.push_right_out
        );
    }
}
