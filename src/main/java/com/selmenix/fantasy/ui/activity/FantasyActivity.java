/*
 * Hosts the fantasy lobby: a tabbed pager of sport pages, a header with home and login buttons,
 * and a sliding dashboard panel that can only be opened while the user is logged in. On first run
 * it shows a game-type picker and loads nothing until a type is chosen; otherwise it adds the
 * sport pages and requests leagues at once. A successful league load starts four update services,
 * which onResume restarts and onPause stops. A main-looper Handler moves to the next sport page
 * every 5 seconds and wraps to the first. It pauses while fragments sit on the back stack and
 * stops for good once the user touches the pager or the activity tears down.
 */
package com.selmenix.fantasy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.SlowViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.data.entity.ErrorResponse;
import com.selmenix.core.network.RequestBuilder;
import com.selmenix.core.network.connection.CreateUsernameCallback;
import com.selmenix.core.ui.BaseActivity;
import com.selmenix.core.ui.EmptyTabSelectedListener;
import com.selmenix.core.ui.RotatableDrawable;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.api.FantasyLeagueRequests;
import com.selmenix.fantasy.data.entity.GameType;
import com.selmenix.fantasy.data.entity.Sports;
import com.selmenix.fantasy.data.mapper.LeagueRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter2.LeagueLoader;
import com.selmenix.fantasy.data.presenter2.LeagueLoaderCallback;
import com.selmenix.fantasy.ui.adapter.SportsPagerAdapter;
import com.selmenix.fantasy.ui.fragment.DashboardFragment;
import com.selmenix.fantasy.ui.fragment.GameTypeSelectionFragment;
import com.selmenix.fantasy.ui.service.UpdateOpenContestsService;
import com.selmenix.fantasy.ui.service.UpdateUsersContestsService;
import com.selmenix.fantasy.ui.service.UpdateUsersDataService;
import com.selmenix.fantasy.ui.service.UpdateUsersLineupsService;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.wallet.data.preferences.settings.Preference;
import com.selmenix.wallet.data.preferences.settings.SettingsScreenItems;
import com.selmenix.wallet.ui.activities.EWalletLoginActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.realm.Realm;

public class FantasyActivity
        extends BaseActivity
        implements FragmentManager.OnBackStackChangedListener, CreateUsernameCallback, GameTypeSelectionFragment.GameTypeSelectedListener {

    // UI
    private TextView loginButton;
    /**
     * Its collapsed height carries the login state: 60dp when logged in and 0 when logged out, so
     * a logged-out user never sees the dashboard handle.
     */
    private SlidingUpPanelLayout slidingPanel;
    private TextView dashboardButton;
    private SlowViewPager viewPager;
    private SportsPagerAdapter pagerAdapter;
    private DashboardFragment dashboardFragment;

    // Data
    private LeagueLoader contestsLoader;
    /**
     * True only if starting the open-contests service returned a component; this one flag decides
     * whether onResume restarts and onPause stops all four update services.
     */
    private boolean serviceStarted;

    // Utils
    private Handler autoPageHandler;
    
    public static Intent createIntent(Context context) {
        return new Intent(context, FantasyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the activity is already finishing after base setup, nothing is built; every field
        // stays null.
        if (this.isFinishing()) {
            return;
        }

        // The listener is set before any request is sent, so the first league response always
        // finds it.
        contestsLoader = new LeagueLoader(new LeagueRepository(RealmConfigHolder.configuration));
        contestsLoader.listener = new LeagueLoader.LeagueLoadListener() {
            @Override
            public void onFailed(ErrorResponse error) {
                showError(error);
            }

            @Override
            public void onLoaded() {
                Intent service = new Intent(getApplicationContext(), UpdateOpenContestsService.class);
                // Only this first service's result is recorded in the flag; the other three start
                // regardless.
                serviceStarted = (startService(service) != null);
                startService(new Intent(getApplicationContext(), UpdateUsersContestsService.class));
                startService(new Intent(getApplicationContext(), UpdateUsersLineupsService.class));
                startService(new Intent(getApplicationContext(), UpdateUsersDataService.class));
            }
        };

        // The layout must be inflated before any findViewById below, or each lookup returns null.
        setContentView(R.layout.fantasy_activity_main);

        // Setup header
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getFantasyTitleBg());
        TextView title = (TextView) findViewById(R.id.header_title);
        title.setTextColor(ContentManager.getFantasyTitleText());
        title.setTypeface(TypefaceManager.tertiaryTypeface);

        // Initialize buttons
        ImageView btnDashboard;
        btnDashboard = (ImageView) findViewById(R.id.home);
        btnDashboard.setImageDrawable(ContentManager.getDashboardIcon());
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the home button uses the same slide-out animation as backing out from
                // the first page.
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            }
        });


        loginButton = (TextView) findViewById(R.id.button_login);
        loginButton.setBackground(ContentManager.getActionMainGradient());
        loginButton.setTextColor(ContentManager.getTextActionMain());
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to onActivityResult, which only passes it on; the UI
                // catches up through onLoggedIn and through onStart's refresh.
                startActivityForResult(EWalletLoginActivity.createFantasyIntent(FantasyActivity.this, true), 13);
            }
        });
        loginButton.setTypeface(TypefaceManager.tertiaryTypeface);

        // VIEW PAGER
        pagerAdapter = new SportsPagerAdapter(getSupportFragmentManager());

        viewPager = (SlowViewPager) findViewById(R.id.viewpager); 
        viewPager.setAdapter(pagerAdapter); 
        // This keeps up to 100 pages on each side of the current one alive, so in practice no
        // sport page is destroyed as auto-paging cycles.
        viewPager.setOffscreenPageLimit(100);
        // Any user touch calls stopAutoPage, which drops the handler, so auto-paging ends for the
        // rest of this activity's life, not just until the next schedule.
        viewPager.setOnUserTouchDetectListener(new SlowViewPager.a_2() {
            @Override
            public void a() {
                stopAutoPage();
            }
        });

        // TOP TABS
        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setBackgroundColor(ContentManager.getFantasyTitleBg());
        tabLayout.setTabTextColors(ContentManager.getFantasyTitleTabTextOff(), ContentManager.getFantasyTitleTabTextOn());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getFantasyTitleTabBar());
        // Tabs are built from the adapter's pages, so they follow whatever loadSportsAndContests
        // adds later.
        tabLayout.setupWithViewPager(viewPager);

        // SLIDING PANEL
        final RotatableDrawable rotatableArrow = new RotatableDrawable(this, ContentManager.getDropdownOnDrawable());
        // -180 is the collapsed-arrow angle, matching the panel's starting state; the listener
        // below animates it between -180 and 0.
        rotatableArrow.setRotation(-180);

        dashboardButton = (TextView) findViewById(R.id.button_dashboard);
        dashboardButton.setBackground(ContentManager.getActionCloseGradient());
        dashboardButton.setCompoundDrawablesWithIntrinsicBounds(null, rotatableArrow, null, null);

        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_panel);
        slidingPanel.setBackground(ContentManager.getFantasyBackgroundGradient());
        SlidingUpPanelLayout.PanelSlideListener panelListener = new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
                // Collapsed: the arrow turns back, the label returns, and the button is set to
                // 60dp; the panel gets that height only when logged in, otherwise 0 to hide it.
                if (state == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    rotatableArrow.animateRotation(-180);
                    dashboardButton.setText(R.string.dashboard_my_dashboard_text);
                    ViewGroup.LayoutParams params = dashboardButton.getLayoutParams();
                    params.height = CoreUtils.dpToPx(getApplicationContext(), 60);
                    dashboardButton.setLayoutParams(params);
                    // refresh  collapsed height
                    slidingPanel.setPanelHeight(SportsbookApp.getInstance().getNetworkManager().isLoggedIn() ? params.height : 0);

                } else if (state == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    rotatableArrow.animateRotation(0);
                    dashboardButton.setText(null);

                    // refresh collapsed height
                    ViewGroup.LayoutParams params = dashboardButton.getLayoutParams();
                    // Expanded: the label is cleared and the button shrinks to the arrow's height
                    // plus 8dp of padding; the panel height follows it.
                    params.height = rotatableArrow.getIntrinsicHeight() + CoreUtils.dpToPx(getApplicationContext(), 8);
                    dashboardButton.setLayoutParams(params);
                    slidingPanel.setPanelHeight(params.height);
                }
            }
        };
        // The panel locks its listener list while adding.
        slidingPanel.addPanelSlideListener(panelListener);
        // The button toggles the panel; any state other than EXPANDED, including dragging, leads
        // to EXPANDED.
        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            }
        });
        // The fragment is looked up by its class name as tag, so it must already be attached from
        // the layout at this point; its list becomes the panel's scrollable view so list scrolling
        // and panel dragging do not fight.
        dashboardFragment = (DashboardFragment) getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getName());
        slidingPanel.setScrollableView(dashboardFragment.recyclerView);


        // REFRESH DATA
        if (SportsbookApp.getInstance().getFantasyRepository().getGameType() == GameType.INVALID) {
            // First run
            /**
             * Show "Select Game Type Screen"
             */
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.push_right_in, 0, 0, R.animator.push_right_out); // slide in from right
            // The picker is added without addToBackStack, so the back-stack count stays 0 and
            // auto-paging is not cancelled by onBackStackChanged.
            transaction.add(android.R.id.content, GameTypeSelectionFragment.newInstance(), null).commit();
        } else {
            // A game type was already saved, so the sport pages and the league request start at
            // once.
            loadSportsAndContests();
        }
        // This runs after the panel and login button exist, since it sets both.
        refreshLoginState();

        // AUTO PAGE
        autoPageHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // It locks the same monitor as schedule, cancel and stop; a null handler means
                // stopAutoPage has run, so the message is dropped and paging does not continue.
                synchronized (FantasyActivity.this) {
                    if (autoPageHandler != null) {
                        int position;
                        // Example with 3 sports: from page 2 it goes to 0, and from page 0 it goes
                        // to 1.
                        if (viewPager.getCurrentItem() == pagerAdapter.sports.size() - 1) {
                            position = 0;
                        } else {
                            position = viewPager.getCurrentItem() + 1;
                        }
                        viewPager.setCurrentItem(position);
                        // Each flip books the next one, so paging repeats every 5 seconds until it
                        // is cancelled or stopped.
                        scheduleAutoPage();
                    }
                    return true;
                }

            }
        });
        scheduleAutoPage();

        // LISTENERS
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // The activity receives the login callbacks below; both registrations are undone in
        // onPause when finishing and again in onDestroy.
        SportsbookApp.getInstance().getNetworkManager().addListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        refreshLoginState();
        // A panel left open by a user who has since logged out is closed, which also re-arms
        // auto-paging.
        if (!SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            if (isPanelExpanded()) {
                collapsePanel();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lobby refresh goes out by local broadcast, and the dashboard list is redrawn from
        // whatever data its adapter already holds.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("update_lobby"));
        dashboardFragment.adapter.notifyDataSetChanged();
        // The services are restarted only when the first start in onLoaded succeeded.
        if (serviceStarted) {
            startService(new Intent(getApplicationContext(), UpdateOpenContestsService.class));
            startService(new Intent(getApplicationContext(), UpdateUsersContestsService.class));
            startService(new Intent(getApplicationContext(), UpdateUsersLineupsService.class));
            startService(new Intent(getApplicationContext(), UpdateUsersDataService.class));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The update services run only while the activity is in front; they are stopped on every
        // pause.
        if (serviceStarted) {
            stopService(new Intent(getApplicationContext(), UpdateOpenContestsService.class));
            stopService(new Intent(getApplicationContext(), UpdateUsersContestsService.class));
            stopService(new Intent(getApplicationContext(), UpdateUsersLineupsService.class));
            stopService(new Intent(getApplicationContext(), UpdateUsersDataService.class));
        }
        // When finishing, teardown starts here rather than waiting for onDestroy, which repeats
        // the auto-page stop and the listener removals.
        if (this.isFinishing()) {
            stopAutoPage();

            getSupportFragmentManager().removeOnBackStackChangedListener(this);
            SportsbookApp.getInstance().getNetworkManager().removeListener(this);
            Realm.getInstance(RealmConfigHolder.configuration).close();
        }
    }

    @Override
    public void onDestroy() {
        stopAutoPage();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        SportsbookApp.getInstance().getNetworkManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back order: pop a fragment if any is stacked, else close the panel, else leave from page
        // 0, else jump to page 0. For example, on page 2 with the panel closed, the first press
        // goes to page 0 and a second press leaves.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (isPanelExpanded()) {
                collapsePanel();
            } else if (viewPager.getCurrentItem() == 0) {
                super.onBackPressed();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            } else {
                viewPager.setCurrentItem(0, true);
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Nothing is handled here for request code 13; the login flow is reflected through the
     * network-manager callbacks instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * GAME TYPE SELECTION
     */
    @Override
    public void onGameTypeSelected(GameTypeSelectionFragment fragment, GameType gameType) {
        // update settings
        for (Preference preference : SettingsScreenItems.fantasyLinks) {
            // Only the first preference with this key is updated, and it stores the enum ordinal
            // as a string, for example "1" for the second constant.
            if (CoreUtils.equalsNullSafe("fantasyDefaultGameType", preference.key)) {
                preference.setValue(String.valueOf(gameType.ordinal()));
                break;
            }
        }
        // hide game type screen
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0,
                0, R.animator.push_right_out)
                .remove(fragment).commit();
        // This is the first-run path into the same loading that onCreate runs when a type is
        // already saved.
        loadSportsAndContests();
    }

    private void loadSportsAndContests() {
        // Pages follow the configured order of int codes, each turned into a Sports value; the
        // adapter is only told of the change inside the runnable.
        for (int sport : ContentManager.getFantasySportOrder()) {
            pagerAdapter.addSports(Sports.valueOf(sport));
        }
        // The adapter refresh and the league request run on the UI thread; runOnUiThread runs them
        // at once when already there. The callback forwards the response to contestsLoader, whose
        // listener shows the error or starts the services.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.notifyDataSetChanged();

                final RequestBuilder builder = FantasyLeagueRequests.buildRequest();
                builder.callback = new LeagueLoaderCallback(contestsLoader);
                builder.build().getAsync();
            }
        });
    }

    /**
     * AUTHENTICATION
     */
    @Override
    public void onLoggedIn(String oldAccountId, String newAccountId) {
        refreshLoginState();
    }

    @Override
    public void onError(String sessionToken) {
        refreshLoginState();
    }

    /**
     * After a session ends, the panel is hidden and closed; collapsePanel also re-arms
     * auto-paging.
     */
    @Override
    public void clearSession() {
        refreshLoginState();
        collapsePanel();
    }

    @Override
    public void onDataReceived(String oldAccountId, String newAccountId) {
    }

    /**
     * It reads the login state from the network manager. Logged in: the login button is hidden and
     * the panel gets a 60dp touchable handle. Logged out: the button shows and the panel gets 0
     * height with touch off.
     */
    private void refreshLoginState() {
        if (SportsbookApp.getInstance().getNetworkManager().isLoggedIn()) {
            loginButton.setVisibility(View.GONE);
            slidingPanel.setTouchEnabled(true);
            slidingPanel.setPanelHeight(CoreUtils.dpToPx(getApplicationContext(), 60));

        } else {
            loginButton.setVisibility(View.VISIBLE);
            slidingPanel.setTouchEnabled(false);
            slidingPanel.setPanelHeight(0);
        }
        // It forces a new layout pass so the new panel height takes effect.
        slidingPanel.requestLayout();
    }

    /**
     * SLIDING PANEL STUFF
     */
    private void collapsePanel() {
        // Closing the panel always re-arms auto-paging, even if it had been cancelled.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        scheduleAutoPage();
    }

    private boolean isPanelExpanded() {
        // Any state but COLLAPSED counts as expanded, for example a panel that is still being
        // dragged.
        return slidingPanel.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED;
    }

    /**
     * FRAGMENT STUFF
     */
    @Override
    public void onBackStackChanged() {
        // Auto-paging runs only while no fragment is on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            scheduleAutoPage();
        }
        else   {
            cancelAutoPage();
        }
    }

    /**
     * AUTO PAGING 
     */
    private void scheduleAutoPage() {
        synchronized (FantasyActivity.this) {
            if (autoPageHandler != null) {
                // Removing pending messages first keeps at most one page flip queued, and each
                // call restarts the 5-second countdown.
                autoPageHandler.removeMessages(0);
                autoPageHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    private void cancelAutoPage() {
        synchronized (FantasyActivity.this) {
            if (autoPageHandler != null) {
                // The handler is kept, so a later schedule call can resume paging.
                autoPageHandler.removeMessages(0);
            }
        }
    }

    private void stopAutoPage() {
        synchronized (FantasyActivity.this) {
            cancelAutoPage();
            if (autoPageHandler != null) {
                // Once it is null, scheduleAutoPage, cancelAutoPage and the handler callback do
                // nothing, so this cannot be undone.
                autoPageHandler = null;
            }
        }
    }

}
