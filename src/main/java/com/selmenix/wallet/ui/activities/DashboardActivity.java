/*
 * Hosts the account pages in a ViewPager linked to a TabLayout, plus a manage-funds button. The
 * button is shown only when a gateway base URL is configured and at least one of four payment
 * settings objects reports isAnyAllowed. The returnToHome extra decides what back does: either
 * launch the app's start intent with two navigation extras, or fall back to the default back
 * behaviour. AccountUtils.openHomeIfNoAccounts is called on every resume and again before
 * ManageFundsActivity opens.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.sportsbook.settings.GlobalPaymentSettings;
import com.selmenix.sportsbook.settings.HelpConfig;
import com.selmenix.sportsbook.settings.InstadebitSettings;
import com.selmenix.sportsbook.settings.PayNearMeSettings;
import com.selmenix.sportsbook.settings.SightlineSettings;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.ui.adapters.AccountPagerAdapter;
import com.selmenix.core.ui.EmptyTabSelectedListener;

public class DashboardActivity extends BaseLoginRestrictedActivity {
    private static final String EXTRA_RETURN_HOME = "DashboardActivity://Extra/ReturnToHome";
    private static final String EXTRA_PAGE_ID ="DashboardActivity://Extra/PageID";
    /**
     * Page to select, taken from the page extra when that extra is non-zero; 0 selects the first
     * page.
     */
    private int pageId=0;

    private boolean returnToHome;
    /**
     * Defaults to returning home on back.
     */
    public static Intent createIntent(Context ctx) {
        return createIntentWithReturn(ctx, true);
    }

    // Allows control over returnToHome
    public static Intent createIntentWithReturn(Context ctx, boolean returnToHome) {
        Intent i = new Intent(ctx, DashboardActivity.class);
        i.putExtra(EXTRA_RETURN_HOME, returnToHome);
        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // A missing extra also means true, matching createIntent.
        returnToHome = getIntent().getBooleanExtra(EXTRA_RETURN_HOME, true);
        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.header_layout);
        titleLayout.setHeaderText(R.string.my_accounts);
        titleLayout.hideAccountButton();
        titleLayout.setBackClickListener(v -> onHeaderBackClicked(v));
        // A zero or absent extra leaves pageId at 0; any other value is copied, and setCurrentItem
        // is skipped later only when it equals 123.
        if(getIntent().getIntExtra(EXTRA_PAGE_ID,0)!=0)
        pageId =getIntent().getIntExtra(EXTRA_PAGE_ID,123);
        final ViewPager viewPager = (ViewPager)findViewById(R.id.viewpager);
        viewPager.setAdapter(new AccountPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout)findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(ContentManager.getBgTitleAccountColor());
        tabLayout.setTabTextColors(ContentManager.getFantasyTitleTabTextOff(),
                ContentManager.getTextSportProposition());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getFantasyTitleTabBar());
        tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // setupWithViewPager creates the tabs from the adapter, so the styling loop below must run
        // after it.
        tabLayout.setupWithViewPager(viewPager);
        // Walks the TabLayout's first child as the tab strip and each tab's children, setting size
        // and typeface on every TextView found, since the calls above only set colours.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0, tabStripCount = tabStrip.getChildCount(); i < tabStripCount; i++) {
            ViewGroup tab = (ViewGroup) tabStrip.getChildAt(i);
            for (int j = 0, tabCount = tab.getChildCount(); j < tabCount; j++) {
                final View view = tab.getChildAt(j);
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    // COMPLEX_UNIT_PX because getDimension already returns pixels.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large_1));
                    textView.setTypeface(TypefaceManager.tertiaryTypeface);
                }
            }
        }
        if(pageId!=123)
        viewPager.setCurrentItem(pageId);

        Button manageFundsButton = (Button)findViewById(R.id.manage_funds);
        manageFundsButton.setBackground(ContentManager.getActionMainGradientShape());
        manageFundsButton.setTextColor(ContentManager.getTextActionMain());
        manageFundsButton.setTypeface(TypefaceManager.tertiaryTypeface);
        manageFundsButton.setOnClickListener(v -> onManageFundsClicked(v));
        // Hidden when the gateway URL is empty or none of the four settings reports isAnyAllowed;
        // a configured URL with just one settings object allowed keeps it visible.
        manageFundsButton.setVisibility(
                CoreUtils.isEmpty(HelpConfig.getGatewayBaseUrl()) ||
                        (!GlobalPaymentSettings.INSTANCE.isAnyAllowed() &&
                                !InstadebitSettings.INSTANCE.isAnyAllowed() &&
                                !PayNearMeSettings.INSTANCE.isAnyAllowed() &&
                                !SightlineSettings.INSTANCE.isAnyAllowed()) ? View.GONE : View.VISIBLE);
    }

    private void onHeaderBackClicked(View v) {
        onBackPressed();
    }

    private void onManageFundsClicked(View v) {
        // The account check runs before ManageFundsActivity starts, and the slide-up transition
        // applies to that new activity.
        AccountUtils.openHomeIfNoAccounts(this);
        startActivity(new Intent(getApplicationContext(), ManageFundsActivity.class));
        overridePendingTransition(R.anim.push_slide_up, R.anim.stay);
        FirebaseTracker.logEvent("account_manage_funds");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, so returning to this screen re-runs the account check.
        AccountUtils.openHomeIfNoAccounts(this);
        LogDispatcher.error("Account logged in: " + AccountLoginRegistry.loadAccounts().toString());
    }

    @Override
    public void onBackPressed() {
        // With returnToHome this activity finishes and the start intent is launched with the
        // coming_from_ewallet_home_page and backward_navigation extras; otherwise normal back
        // handling runs. The slide transition below is set in both cases.
        if (returnToHome) {
            finish();
            SportsbookApp.getInstance();
            Intent intent = SportsbookApp.createStartIntent(this);
            intent.putExtra("coming_from_ewallet_home_page", true);
            intent.putExtra("backward_navigation", true);
            startActivity(intent);

        } else {
            super.onBackPressed();
        }
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
}
