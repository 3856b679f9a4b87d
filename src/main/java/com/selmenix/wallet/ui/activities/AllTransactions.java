/*
 * Shows the user's transactions in a tabbed ViewPager, with a spinner above it for choosing which
 * account category the pages display. The launching intent can name a category to preselect.
 * buildTransactionItems turns the logged-in account types into spinner entries, and picking an
 * entry runs selectAccount, which tells every registered SettingsCallback and then sets the pager
 * adapter's category before asking it to redraw. Callbacks registered through addSelection receive
 * the requested account label and refresh flag at once. A small arrow image mirrors the dropdown
 * state through the shared spinnerOpen flag, which the arrow click, the spinner touch and the
 * selection callbacks all update.
 */
package com.selmenix.wallet.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmenix.Wynn.R;
import com.selmenix.core.ui.BaseLoginRestrictedActivity;
import com.selmenix.fantasy.data.mapper.FantasyAccountRepository;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.fantasy.data.presenter2.RealmLineupSource;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;
import com.selmenix.sportsbook.ViewIds;
import com.selmenix.sportsbook.ui.views.TitleLayout;
import com.selmenix.wallet.accounts.AccountUtils;
import com.selmenix.wallet.auth.AccountLoginRegistry;
import com.selmenix.wallet.data.entities.LabeledIcon;
import com.selmenix.wallet.data.settings.SettingsCallback;
import com.selmenix.wallet.ui.adapters.TransactionArrayAdapter;
import com.selmenix.wallet.ui.adapters.TransactionsPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.selmenix.core.ui.EmptyTabSelectedListener;

/**
 * Activity to show the transactions screen. Uses the pager adapter of {@link TransactionsPagerAdapter}
 */
public class AllTransactions extends BaseLoginRestrictedActivity {

    private TransactionsPagerAdapter pagerAdapter;
    private AppCompatSpinner transactionSpinner;
    /**
     * Callbacks told about each category chosen in selectAccount; filled through addSelection and
     * removeSelection.
     */
    private List<SettingsCallback> selections;
    /**
     * Handed to each new callback in addSelection; true unless the intent sets it to false.
     */
    private boolean refreshTransactions;
    /**
     * Label of the entry to preselect and move to the front of the sorted list. It is null when
     * the intent carries none, and then no label matches it.
     */
    private String transactionAccount;
    /**
     * Turned off by the first addSelection call, after which setupSpinner no longer forces a
     * selection.
     */
    private boolean preSelectItem;
    /**
     * Whether the arrow currently shows the open state; toggleArrow reads it to decide between
     * opening and closing the dropdown.
     */
    private boolean spinnerOpen = false;
    /**
     * Data source handed to the pager adapter; it is cleared on each resume and refreshed on each
     * pause.
     */
    private ListDataView presenter;

    /**
     * Builds an intent that asks for preselection of the entry labelled itemLabel and for a
     * refresh. itemLabel must equal a label built by buildTransactionItems, such as "Race
     * Transactions", for the preselection to take effect.
     */
    public static Intent createIntent(Context context, String itemLabel) {
        Intent intent =  new Intent(context, AllTransactions.class);
        intent.putExtra("AllTransactions://Extra/PreSelectItem",true);
        intent.putExtra("AllTransactions://Extra/TransactionAccount",itemLabel);
        intent.putExtra("AllTransactions://Extra/RefreshTransactions",true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The presenter, the intent values and the selection list are all set before
        // super.onCreate, so they are in place from the earliest point in the activity's life.
        if (presenter==null)
            presenter = new RealmLineupSource( new FantasyAccountRepository(RealmConfigHolder.configuration),SportsbookApp.getInstance().getFantasyManager());

        preSelectItem=getIntent().getBooleanExtra("AllTransactions://Extra/PreSelectItem",false);
        // A missing refresh extra counts as true, while a missing preselect extra counts as false.
        refreshTransactions=getIntent().getBooleanExtra("AllTransactions://Extra/RefreshTransactions",true);
        transactionAccount=getIntent().getStringExtra("AllTransactions://Extra/TransactionAccount");

        selections = new ArrayList<>();

        super.onCreate(savedInstanceState);

        AccountUtils.openHomeIfNoAccounts(this);

        setContentView(R.layout.activity_all_transactions);

        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.change_transform);
        getWindow().setSharedElementReturnTransition(transition);

        findViewById(R.id.content).setBackground(ContentManager.getAccountBgGradient());
        TitleLayout titleLayout = findViewById(R.id.header_layout);
        titleLayout.setDefaultBackAction();
        titleLayout.findViewById(ViewIds.id.header_image).setVisibility(View.GONE);
        titleLayout.findViewById(ViewIds.id.header_title).setVisibility(View.GONE);
        titleLayout.hideAccountButton();
        titleLayout.hideMenuButton();

        transactionSpinner = findViewById(R.id.select_transaction);
        List<LabeledIcon> list = buildTransactionItems();
        // Only lists of two or more entries are sorted. compareItems moves the requested label
        // first, and because Collections.sort is stable the other entries keep their registry
        // order.
        if (!list.isEmpty()) {
            if (list.size() > 1) {
                Collections.sort(list, (item1, item2) -> compareItems(item1,item2));
            }
        }
        ImageView arrowImage = findViewById(R.id.arrow_image);
        arrowImage.setImageDrawable(ContentManager.getDropdownOffDrawable());

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The pager adapter must exist before selectAccount runs, because that method writes its
        // category.
        pagerAdapter = new TransactionsPagerAdapter(getSupportFragmentManager(), presenter);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setBackgroundColor(ContentManager.getBgTitleAccountColor());
        tabLayout.setTabTextColors(ContentManager.getFantasyTitleTabTextOff(),ContentManager.getTextSportProposition());
        tabLayout.setSelectedTabIndicatorColor(ContentManager.getFantasyTitleTabBar());
        // Styles only the tab views present at this call; tabs that setupWithViewPager creates
        // afterwards are not passed through it.
        applyTabTypeface(tabLayout);
        tabLayout.addOnTabSelectedListener(new EmptyTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        tabLayout.setupWithViewPager(viewPager);


        // With two or more entries, the spinner is first set up with the sorted list.
        if (!list.isEmpty()) {
            if (list.size() > 1) {
                setupSpinner(list);
            }
        }

        arrowImage.setOnClickListener(v -> toggleArrow(arrowImage, v));
        // The arrow is hidden and the spinner disabled only for exactly one entry. An empty list
        // still shows the arrow and leaves the spinner enabled.
        arrowImage.setVisibility((list.size() != 1) ? (View.VISIBLE) : (View.GONE));
        transactionSpinner.setEnabled((list.size() != 1));
        // The entries are built again in registry order, and setupSpinner runs on that list. This
        // replaces the adapter and listeners installed by the earlier call, so the spinner ends up
        // showing this order.
        List<LabeledIcon> unsorted = buildTransactionItems();
        setupSpinner(unsorted);


    }

    /**
     * Orders the entry whose label equals transactionAccount before every other entry and treats
     * all other pairs as equal. For example, with transactionAccount "Race Transactions", the list
     * Sports, Race, Fantasy sorts to Race, Sports, Fantasy.
     */
    private int compareItems(LabeledIcon item1, LabeledIcon item2){
        if (item1.label.equals(transactionAccount) && !item2.label.equals(transactionAccount)) {
            return -1;
        } else if (item2.label.equals(transactionAccount) && !item1.label.equals(transactionAccount)) {
            return 1;
        }
        return 0;
    }

    /**
     * Opening swaps in the up arrow and clicks the spinner to show its dropdown. Closing swaps in
     * the down arrow and clears the spinner's focus.
     */
    private void toggleArrow(ImageView arrowImage, View v) {
        if (!spinnerOpen) {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_arrow_up_white_24dp));
            transactionSpinner.performClick();
            spinnerOpen = true;
        } else {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));
            transactionSpinner.clearFocus();
            spinnerOpen = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.refresh();
    }

    /**
     * Walks the tab strip, which is the first child of the TabLayout, and gives every TextView
     * inside each tab view the tertiary typeface. It assumes the strip and each tab view are
     * ViewGroups.
     */
    private static void applyTabTypeface(TabLayout tabLayout){
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount=tabStrip.getChildCount();
        for (int i=0; i<tabsCount; i++){
            ViewGroup tabViewGroup = (ViewGroup) tabStrip.getChildAt(i);
            int tabViewChildsCount=tabViewGroup.getChildCount();
            for (int j=0;j<tabViewChildsCount;j++){
                View tabCustomViewChild= tabViewGroup.getChildAt(j);
                if (tabCustomViewChild instanceof TextView){
                    TextView contentTextView = (TextView) tabCustomViewChild;
                    contentTextView.setTypeface(TypefaceManager.tertiaryTypeface);
                }
            }
        }
    }

    /**
     * Installs a new adapter for list and hooks selection and touch handling to the spinner; each
     * call replaces what the previous call installed.
     */
    private void setupSpinner(List<LabeledIcon> list) {
        ImageView arrowImage = findViewById(R.id.arrow_image);
        TransactionArrayAdapter dataAdapter = new TransactionArrayAdapter(this, list);
        transactionSpinner.setAdapter(dataAdapter);
        transactionSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Spinner items are LabeledIcon objects, so the cast matches what
                // buildTransactionItems returns.
                LabeledIcon transactionItem = (LabeledIcon) parent.getItemAtPosition(position);
                LogDispatcher.verbose("Transaction item: "+transactionItem.label);

                // The chosen label goes to selectAccount. The arrow is reset to closed because
                // picking an item closes the dropdown.
                selectAccount(transactionItem.label);
                arrowImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));
                spinnerOpen = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                arrowImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_arrow_down_white_24dp));
                spinnerOpen = false;
            }
        });
        transactionSpinner.setOnTouchListener(
                (v, event) -> onArrowTouch(arrowImage, v, event)
        );
        dataAdapter.notifyDataSetChanged();
        for (LabeledIcon item : list) {
            // Runs only while preSelectItem is still true. An entry matching transactionAccount
            // gets selected; with no match, the spinner keeps its default selection.
            if (item.label.equals(transactionAccount) && preSelectItem) {
                transactionSpinner.setSelection(dataAdapter.positionOf(item));
            }

        }

    }

    /**
     * Marks the arrow open when the finger lifts. Returning false leaves the event unconsumed, so
     * the spinner still handles the touch and opens its dropdown.
     */
    private boolean onArrowTouch(ImageView arrowImage, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            arrowImage.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_keyboard_arrow_up_white_24dp));
            spinnerOpen = true;
        }
        return false;
    }

    /**
     * Maps each account type from the login registry, in registry order, to one or two spinner
     * entries, and skips types that AccountUtils does not list as available. For example, Sports
     * and Fantasy with both modules enabled give Sports Transactions, MiOffer Transactions and
     * Fantasy Transactions. With the sports module disabled and exchange enabled, Sports gives
     * only MiOffer Transactions. A type repeated in the registry yields repeated entries, and if
     * no type matches the result is an empty list.
     */
    private static List<LabeledIcon> buildTransactionItems() {
        List<LabeledIcon> accounts = new ArrayList<>();
        List<String> accountTypes = AccountLoginRegistry.loadAccounts();
        List<String> availAccounts = AccountUtils.getAvailableAccountTypes();
        for (int i = 0; i <accountTypes.size(); i++) {
            String name = accountTypes.get(i);

            if (name.equals("Sports") && availAccounts.contains("Sports")) {
                if (!ContentManager.isSportsModuleEnabled() && ContentManager.isExchangeModuleEnabled()) {
                    accounts.add(new LabeledIcon("MiOffer Transactions", ContentManager.getFantasyTabDrawable()));
                } else {
                    accounts.add(new LabeledIcon("Sports Transactions", ContentManager.getSportsTabDrawable()));
                    if (ContentManager.isExchangeModuleEnabled())  {accounts.add(new LabeledIcon("MiOffer Transactions", ContentManager.getFantasyTabDrawable()));
                    }
                }
            }

            if (name.equals("Race") && availAccounts.contains("Race")) {
                accounts.add(new LabeledIcon("Race Transactions", ContentManager.getRacingTabDrawable()));
            }

            if (name.equals("Fantasy") && availAccounts.contains("Fantasy")) {
                accounts.add(new LabeledIcon("Fantasy Transactions", ContentManager.getFantasyTabDrawable()));
            }
        }
        LogDispatcher.error("Transac-List: "+accounts.toString());
        return accounts;
    }

    /**
     * Registers a callback and at once gives it the current account label and refresh flag. It
     * then clears preSelectItem, so setupSpinner will no longer force a selection.
     */
    public final synchronized void addSelection(SettingsCallback listener) {
        selections.add(listener);
        LogDispatcher.debug("selection added");
        listener.onValueChanged(transactionAccount);
        listener.onToggleChanged(refreshTransactions);
        LogDispatcher.verbose("PreSelect Item: " + transactionAccount);
        preSelectItem=false;
    }

    public final synchronized void removeSelection(SettingsCallback listener) {
        selections.remove(listener);
        LogDispatcher.debug("selection removed");
    }

    /**
     * Tells every registered callback about the chosen category, then stores the category on the
     * pager adapter and asks it to redraw. Callbacks must not call addSelection or removeSelection
     * from onSectionSelected, because the lock is reentrant and the list is being iterated at that
     * moment.
     */
    public final synchronized void selectAccount(String category) {
        for (SettingsCallback callback : selections) {
            callback.onSectionSelected(category);
        }
        pagerAdapter.category = category;
        pagerAdapter.notifyDataSetChanged();
    }
}
