/*
 * Supplies the two pages of a transactions pager, pending and history, with their tab titles. The
 * fragment class for each page depends on the public category field and on whether the app's API
 * service is a MultiBetProvider, and every page gets the same dataSource. getItemId gives each
 * category its own ids, because FragmentPagerAdapter uses the item id to find fragments it already
 * created. Pages stored under one category are therefore not reused for the other.
 */
package com.selmenix.wallet.ui.adapters;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.provider.MultiBetProvider;
import com.selmenix.fantasy.data.presenter.ListDataView;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.wallet.ui.fragments.AllHistoryFragment;
import com.selmenix.wallet.ui.fragments.AllPendingFragment;
import com.selmenix.wallet.ui.transactions.ultraplay.PendingTransactionsFragment;
import com.selmenix.wallet.ui.transactions.ultraplay.TransactionHistoryFragment;

public final class TransactionsPagerAdapter extends FragmentPagerAdapter {

    private final ListDataView dataSource;
    private final String[] tabTitles;

    /**
     * Read each time getItemId and getItem run, so it should be set before pages are created.
     * TextUtils.equals treats null as not matching, so null gives the default fragments.
     */
    public String category;

    public TransactionsPagerAdapter(final FragmentManager fragmentManager, final ListDataView dataSource) {
        super(fragmentManager);
        this.dataSource = dataSource;
        // Resolved once at construction; array order fixes tab 0 as pending and tab 1 as history,
        // and the array length is the page count.
        tabTitles = new String[]{
                SportsbookApp.getStaticString(R.string.transactions_tab_pending),
                SportsbookApp.getStaticString(R.string.transactions_tab_history)
        };
    }

    private static boolean isUltraPlayNetwork() {
        // Checked on each call, so the fragment class follows whatever service is current when a
        // page is created.
        return SportsbookApp.getInstance().getApiService() instanceof MultiBetProvider;
    }

    @Override
    public long getItemId(int position) {
        // For example, the matching category gives ids 10 and 11, and any other category gives 20
        // and 21; positions beyond 1 give 0, but getCount only allows positions 0 and 1.
        switch (position) {
            case 0:
                return TextUtils.equals(category, "MiOffer Transactions")
                        ? 10
                        : 20;
            case 1:
                return TextUtils.equals(category, "MiOffer Transactions")
                        ? 11
                        : 21;
            default:
                return 0;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        switch (position) {
            case 0:
                // The category check comes first, so for a matching category the service type is
                // never consulted.
                if (TextUtils.equals(category, "MiOffer Transactions")) {
                    final AllPendingFragment fragment = new AllPendingFragment();
                    fragment.setDataSource(dataSource);
                    return fragment;
                }
                // Pending splits by network: ultraplay when the service is a MultiBetProvider,
                // otherwise the stadium fragment.
                if (isUltraPlayNetwork()) {
                    final PendingTransactionsFragment fragment = new PendingTransactionsFragment();
                    fragment.setDataSource(dataSource);
                    return fragment;
                }
                final com.selmenix.wallet.ui.transactions.stadium.StadiumPendingFragment fragment = new com.selmenix.wallet.ui.transactions.stadium.StadiumPendingFragment();
                fragment.setDataSource(dataSource);
                return fragment;

            case 1:
                // History follows the same order as pending: category first, then service type,
                // then StadiumPendingFragment's package counterpart as the fallback.
                if (TextUtils.equals(category, "MiOffer Transactions")) {
                    final AllHistoryFragment historyFragment = new AllHistoryFragment();
                    historyFragment.setDataSource(dataSource);
                    return historyFragment;
                }
                if (isUltraPlayNetwork()) {
                    final TransactionHistoryFragment historyFragment = new TransactionHistoryFragment();
                    historyFragment.setDataSource(dataSource);
                    return historyFragment;
                }
                final com.selmenix.wallet.ui.transactions.stadium.TransactionHistoryFragment historyFragment = new com.selmenix.wallet.ui.transactions.stadium.TransactionHistoryFragment();
                historyFragment.setDataSource(dataSource);
                return historyFragment;
            default:
                // getCount returns 2, so this is reached only for positions outside the tab array.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }
}
