/*
 * Shows the user's contests in a tabbed pager whose first visible page comes from a 1-based intent
 * extra, and asks for a contest refresh by local broadcast each time it resumes.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.SlowViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.fantasy.ui.adapter.ContestPagerAdapter;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.TypefaceManager;

public class MyContestsActivity extends BaseActivity {
    
    private static final String EXTRA_KEY_PAGER = "MyContestsActivity://Extra/Page";
    
    //UI
    public ContestPagerAdapter contestsAdapter;
    

    /**
     * currentPagerItem is 1-based: 1 opens the first tab, 2 the second.
     */
    public static Intent createIntent(final Context context, final int currentPagerItem) {
        Intent intent = new Intent(context, MyContestsActivity.class);

        intent.putExtra(EXTRA_KEY_PAGER, currentPagerItem);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fantasy_activity_my_contests);

        // Initialize UI
        findViewById(R.id.content).setBackgroundColor(Color.parseColor("#ECECEC"));
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());

        ImageView btnBack = (ImageView) findViewById(R.id.header_back_button);
        btnBack.setImageDrawable(ContentManager.getButtonBackDrawable());
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView title = (TextView) findViewById(R.id.header_title);
        title.setTextColor(ContentManager.getFantasyTitleText());
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        contestsAdapter = new ContestPagerAdapter(getSupportFragmentManager());
        Intent intent = getIntent();
        int currentPagerItem = 1;
        if (intent == null) {
            currentPagerItem = 1;
        } else {
            // It falls back to 1, the first tab, when the extra is missing.
            currentPagerItem = intent.getIntExtra(EXTRA_KEY_PAGER, 1);
        }
        final SlowViewPager viewPager = (SlowViewPager) findViewById(R.id.contests_view_pager);
        viewPager.setOffscreenPageLimit(2);
        // The 1-based value becomes a pager index here, for example 2 becomes index 1; the adapter
        // must be set first or the position has no pages to land on.
        viewPager.setAdapter(contestsAdapter); viewPager.setCurrentItem(currentPagerItem - 1);
        
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setTabTextColors(Color.parseColor("#AAAAAA"), ContentManager.getTextColorFantasyTab());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getBgFantasyTabBar());
        // Tabs are built from the contest adapter's pages, after the starting page has been
        // chosen.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // refresh contests data
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("update_contests"));
    }
}
