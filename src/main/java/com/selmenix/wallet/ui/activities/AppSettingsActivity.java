/*
 * Settings screen where a spinner picks one enabled module account and a two-tab pager shows the
 * app settings and the chosen account's settings. buildAccounts decides the spinner entries from
 * the enabled modules, and an optional intent name picks the first selection. Each later pick
 * clears the fragment back stack and builds a fresh pager adapter titled with appTitle and the
 * chosen label. While the activity is started, it listens to the fragment back stack and passes
 * each change on to the SettingsListener objects registered through addListener. The arrow image
 * mirrors the dropdown through the shared arrowOpen flag.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.exchange.ExchangeTheme;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.net.FirebaseTracker;
import com.selmenix.wallet.data.entities.LabeledIcon;
import com.selmenix.wallet.data.settings.SettingsTitles;
import com.selmenix.wallet.ui.adapters.ModulePagerAdapter;
import com.selmenix.wallet.ui.adapters.TransactionArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import com.selmenix.core.ui.EmptyTabSelectedListener;

/**
 * Activity that shows the settings screen with tabs
 */
public class AppSettingsActivity extends BaseLoginRestrictedActivity
        implements AdapterView.OnItemSelectedListener, FragmentManager.OnBackStackChangedListener, SettingsTitles {
    private ViewPager viewPager;
    private ModulePagerAdapter pagerAdapter;
    private AppCompatSpinner accountSpinner;
    /**
     * Receivers of back stack changes, added and removed only through the synchronized addListener
     * and removeListener.
     */
    private ArrayList<SettingsListener> listeners;
    private TabLayout tabLayout;
    /**
     * Label of the account to select first; stays null when the intent lacks the extra.
     */
    private String settingsName;
    /**
     * Whether the arrow shows the open state; toggleArrow reads it to choose between opening and
     * closing.
     */
    private boolean arrowOpen = false;

    /**
     * accountSettings must equal a label from buildAccounts for that entry to be selected on
     * start.
     */
    public static Intent createIntent(Context context, String accountSettings) {
        Intent intent = new Intent(context, AppSettingsActivity.class);
        intent.putExtra("AppSettingsActivity/SettingsName",accountSettings);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);

        if (getIntent().hasExtra("AppSettingsActivity/SettingsName")){
            settingsName = getIntent().getStringExtra("AppSettingsActivity/SettingsName");
        }

        listeners = new ArrayList<>();
        findViewById(R.id.header_layout).setBackgroundColor(ContentManager.getBgTitleAccountColor());
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setImageDrawable(ContentManager.getButtonBackDrawable());
        backButton.setOnClickListener(this::onBackClicked);
        ImageView arrowImage = findViewById(R.id.arrowImage);
        arrowImage.setImageDrawable(ContentManager.getDropdownOffDrawable());
        accountSpinner = findViewById(R.id.select_account_settings);
        List<LabeledIcon> list = buildAccounts();
        // The spinner must have its adapter and selection before the titles are built, because the
        // second title is read from its selected item. This needs at least one enabled account.
        setupAccountSpinner(list);
        String[] titles = new String[]{appTitle, ((LabeledIcon) accountSpinner.getSelectedItem()).label};
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ModulePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout=findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(ContentManager.getBgTitleAccountColor());
        tabLayout.setTabTextColors(ContentManager.getFantasyTitleTabTextOff(),ContentManager.getFantasyTitleTabTextOn());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getFantasyTitleTabBar());
        applyTabTypeface(tabLayout);
        tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        tabLayout.setupWithViewPager(viewPager);

        arrowImage.setOnClickListener(v -> toggleArrow(arrowImage, v));
        // The arrow is hidden only when exactly one account exists; buildAccounts is called again
        // here instead of reusing list.
        arrowImage.setVisibility((buildAccounts().size() == 1) ? (View.GONE) : (View.VISIBLE));
        FirebaseTracker.logEvent("home_settings");
        // The selection listener is attached last, after the pager and tabs that onItemSelected
        // rebuilds already exist.
        accountSpinner.setOnItemSelectedListener(this);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Opening shows the up arrow and clicks the spinner to show its dropdown. Closing shows the
     * down arrow and clears the spinner's focus.
     */
    private void toggleArrow(ImageView arrowImage, View v) {
        if (!arrowOpen) {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.ic_keyboard_arrow_up_white_24dp));
            accountSpinner.performClick();
            arrowOpen = true;
        } else {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));
            accountSpinner.clearFocus();
            arrowOpen = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back stack listener is attached only between onStart and onStop, so changes made
        // while stopped reach no SettingsListener.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onStop();
    }

    private void applyTabTypeface(TabLayout tabLayout){
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount=tabStrip.getChildCount();
        for (int i=0; i<tabsCount; i++){
            ViewGroup tabViewGroup = (ViewGroup) tabStrip.getChildAt(i);
            int tabViewChildsCount=tabViewGroup.getChildCount();
            for (int j=0;j<tabViewChildsCount;j++){
                View tabCustomViewChild= tabViewGroup.getChildAt(j);
                if (tabCustomViewChild instanceof TextView){
                    TextView contentTextView = (TextView) tabCustomViewChild;
                    // getDimension returns pixels, so the size is applied in pixel units to match
                    // the dimen value.
                    contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large_1));
                    contentTextView.setTypeface(TypefaceManager.tertiaryTypeface);
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A null name with flag 1, the inclusive pop flag, pops every entry on the back stack, so
        // no fragment opened for the previous account stays on top.
        getSupportFragmentManager().popBackStack(null, 1);
        ImageView arrowImage = findViewById(R.id.arrowImage);
        arrowImage.setImageDrawable(ContextCompat.getDrawable(arrowImage.getContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));

        String[] titles = new String[]{appTitle, ((LabeledIcon) accountSpinner.getSelectedItem()).label};
        // A new adapter is built rather than updating the old one because the second tab's title
        // changes with the chosen account. The typeface is then applied again to the tab views
        // present.
        pagerAdapter = new ModulePagerAdapter(getSupportFragmentManager(), titles);
        viewPager.setAdapter(pagerAdapter);
        applyTabTypeface(tabLayout);
        pagerAdapter.notifyDataSetChanged();
        arrowOpen = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        ImageView arrowImage = findViewById(R.id.arrowImage);
        arrowImage.setImageDrawable(ContextCompat.getDrawable(arrowImage.getContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));
        arrowOpen = false;
    }

    /**
     * Selects the entry whose label equals settingsName, or the first entry when no name was
     * given. A name that matches nothing leaves the spinner's default selection.
     */
    private void setupAccountSpinner(List<LabeledIcon> list) {
        ImageView arrowImage = findViewById(R.id.arrowImage);
        TransactionArrayAdapter dataAdapter = new TransactionArrayAdapter(this, list);
        accountSpinner.setAdapter(dataAdapter);
        accountSpinner.setOnTouchListener((v,event) -> onArrowTouch(arrowImage, v, event));
        dataAdapter.notifyDataSetChanged();
        if (CoreUtils.isEmpty(settingsName)) {
            accountSpinner.setSelection(0);
        } else {
            for (LabeledIcon item : list) {
                if (item.label.equals(settingsName)) {
                    accountSpinner.setSelection(dataAdapter.positionOf(item));
                }
            }
        }
    }

    /**
     * Marks the arrow open when the finger lifts and returns false, so the spinner still receives
     * the touch and opens its dropdown.
     */
    private boolean onArrowTouch(ImageView arrowImage, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.ic_keyboard_arrow_up_white_24dp));
            arrowOpen = true;
        }
        return false;
    }

    /**
     * Label of the spinner's current entry; needs the spinner to have an item selected.
     */
    public final String getSelectedAccount() {
        return ((LabeledIcon) accountSpinner.getSelectedItem()).label;
    }

    /**
     * Lists account entries in a fixed order: sports, then race, then exchange, the last only when
     * the sports module is disabled. For example, with sports disabled and race and exchange
     * enabled, the result is raceTitle then exchangeTitle. The list of added titles keeps a title
     * from appearing twice if two of the titles are equal.
     */
    private static List<LabeledIcon> buildAccounts() {
        List<String> set = new ArrayList<>();
        List<LabeledIcon> accounts = new ArrayList<>();

        if (ContentManager.isSportsModuleEnabled() && !set.contains(sportsTitle)) {
            set.add(sportsTitle);
            accounts.add(new LabeledIcon(sportsTitle, ContentManager.getSportsTabDrawable()));
        }

        if (ContentManager.isRaceModuleEnabled() && !set.contains(raceTitle)) {
            set.add(raceTitle);
            accounts.add(new LabeledIcon(raceTitle, ContentManager.getRacingTabDrawable()));
        }

        if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled() && !set.contains(exchangeTitle)) {
            set.add(exchangeTitle);
            accounts.add(new LabeledIcon(exchangeTitle, ExchangeTheme.getTabOnDrawable()));
        }

        return accounts;
    }

    public final synchronized void addListener(SettingsListener listener) {
        listeners.add(listener);
        LogDispatcher.debug("setting added");
    }

    public final synchronized void removeListener(SettingsListener listener) {
        listeners.remove(listener);
        LogDispatcher.debug("setting removed");
    }

    /**
     * Receives a call for each fragment back stack change while the activity is started.
     */
    public interface SettingsListener {
        void onChanged();
    }

    /**
     * Logs at error level, then tells every registered listener in registration order.
     */
    @Override
    public final void onBackStackChanged() {
        LogDispatcher.error("onBackStackChanged()");
        for (SettingsListener listener : listeners) {
            listener.onChanged();
        }
    }
}
