/*
 * Shows account transactions in two swipeable tabs, pending and history. A RealmLineupSource, used
 * as a ListDataView, is shared by the pager adapter, which gives it to each fragment it creates. A
 * page extra of 2 opens the history tab; any other value opens the pending tab. While the screen
 * is resumed it is registered with the network manager, and a clearSession call from there closes
 * the screen. When finishing, the tab list is emptied after a 450 ms delay.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.fantasy.data.mapper.FantasyAccountRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.data.presenter2.RealmLineupSource;
import com.selmenix.fantasy.ui.fragment.AccountTransactionFragment;
import com.selmenix.fantasy.ui.fragment.PendingTransactionFragment;
import com.selmenix.fantasy.ui.fragment.DataFragment;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

import java.util.ArrayList;

public class TransactionsActivity extends BaseActivity implements CreateUsernameCallback {
    private ListDataView presenter;
    private ViewPager viewPager;
    private TransactionsActivity.TransactionsPagerAdapter pagerAdapter;
    
    /**
     * page uses the tab ids, not positions: 1 is pending and 2 is history.
     */
    public static Intent createIntent(Context context, int page) {
        Intent intent = new Intent(context, TransactionsActivity.class);
        intent.putExtra("TransactionsActivity://Extra/Page", page);
        return intent;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fantasy_activity_transactions);
        if (presenter == null) {
            presenter = new RealmLineupSource(new FantasyAccountRepository(RealmConfigHolder.configuration), SportsbookApp.getInstance().getFantasyManager());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new TransactionsActivity.TransactionsPagerAdapter(getSupportFragmentManager(), presenter);
            // The ids 1 and 2 choose the fragment type in getItem, and the order of adding sets
            // the pager positions: pending at 0, history at 1.
            pagerAdapter.tabs.add(pagerAdapter.new PageTab(1, getString(R.string.transactions_tab_pending)));
            pagerAdapter.tabs.add(pagerAdapter.new PageTab(2, getString(R.string.transactions_tab_history)));
        }
        
        int initialPage = 0;
        final Intent intent = getIntent();
        if (intent != null) {
            // Turns the tab id into a pager position: 2 becomes 1, and any other value, including
            // the default of 1 when the extra is missing, becomes 0.
            initialPage = intent.getIntExtra("TransactionsActivity://Extra/Page", 1)
                    == 2 ? 1 : 0;
        }
        
        findViewById(R.id.content).setBackground(ContentManager.getFantasyBackgroundGradient());
        
        findViewById(R.id.background_header).setBackgroundColor(ContentManager.getFantasyTitleBg());
        final ImageView backButton = findViewById(R.id.header_back_button);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        final TextView titleView = (TextView) findViewById(R.id.header_title);
        titleView.setTextColor(ContentManager.getFantasyTitleText());
        titleView.setTypeface(TypefaceManager.tertiaryTypeface);
        
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // With only two tabs, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(initialPage, false);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(ContentManager.getFantasyTitleBg());
        tabLayout.setTabTextColors(ContentManager.getFantasyTitleTabTextOff(), ContentManager.getFantasyTitleTabTextOn());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getFantasyTitleTabBar());
        // Builds one tab per adapter page, using getPageTitle for the labels.
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The presenter is cleared on each resume and refreshed on each pause.
        presenter.clear();
        SportsbookApp.getInstance().getNetworkManager().addListener(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the listener added in onResume, so the network manager holds no reference to
        // a paused activity.
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);
        presenter.refresh();
        if (isFinishing()) {
            // After 450 ms, the tab list is emptied and the adapter notified, so getCount drops to
            // 0 and the pager has no pages left.
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pagerAdapter.tabs.clear();
                    pagerAdapter.notifyDataSetChanged();
                }
            }, 450);
        }
    }
    
    @Override
    public final void clearSession() {
        // A session clear from the network manager leaves this screen the same way the back button
        // does.
        onBackPressed();
    }
    
    @Override
    public final void onDataReceived(String username, String password) {
    
    }
    
    @Override
    public final void onLoggedIn(String password, String email) {
    
    }
    
    @Override
    public final void onError(String error) {
    
    }
    
    /**
     * getCount and getPageTitle follow the package-visible tabs list, which the activity fills and
     * later clears; every fragment receives the shared presenter as its data source.
     */
    static final class TransactionsPagerAdapter extends FragmentPagerAdapter {
        private final ListDataView presenter;
        final ArrayList<PageTab> tabs;
        
        TransactionsPagerAdapter(FragmentManager manager, ListDataView presenter) {
            super(manager);
            this.presenter = presenter;
            tabs = new ArrayList<>();
        }
        
        @Override
        public final int getCount() {
            return tabs.size();
        }
        
        @Override
        public final Fragment getItem(int position) {
            // Records the tab's current position, then picks the fragment by tab id: 1 gives
            // pending, 2 gives account history, and any other id throws IllegalArgumentException.
            final PageTab tab = tabs.get(position);
            tab.position = position;
            final DataFragment fragment;
            switch (tab.id) {
                case 1: {
                    fragment = PendingTransactionFragment.newInstance();
                    break;
                }
                case 2: {
                    fragment = AccountTransactionFragment.newInstance();
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Position must be point to valid item, the one with id " + tab.id + " cannot be accepted");
                }
            }
            fragment.setDataSource(presenter);
            return fragment;
        }
        
        @Override
        public final CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    
        /**
         * Equality and the hash code use only the id, so two tabs with the same id count as equal
         * whatever their title or position.
         */
        final class PageTab {
            int id;
            CharSequence title;
            int position;
        
            PageTab(int id, CharSequence title) {
                this.id = id;
                this.title = title;
            }
        
            @Override
            public boolean equals(Object obj) {
                return obj instanceof TransactionsPagerAdapter.PageTab
                        && id == ((TransactionsPagerAdapter.PageTab) obj).id;
            }
        
            @Override
            public int hashCode() {
                return id;
            }
        }
    }
}
