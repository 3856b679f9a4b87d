/*
 * Navigation entry sized by the deposits list of the account that the given FantasyAccountManager
 * returns. refresh stores that size, getPosition returns it, and isSelected reports whether it is
 * non-zero.
 */
package com.selmenix.fantasy.data.entity.menu;

import com.selmenix.fantasy.api.FantasyAccountManager;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.NavItem;
import com.selmenix.fantasy.data.entity.TransactionList;

public final class PendingTransactionsItem extends NavEntry {
    private final FantasyAccountManager service;

    private final NavItem type;
    private int count;

    public PendingTransactionsItem(FantasyAccountManager service) {
        this.service = service;
        type = NavItem.MY_TRANSACTIONS;
    }

    @Override
    public CharSequence getTitle() {
        return "Pending Transactions";
    }

    @Override
    public int getCount() {
        return 31;
    }

    @Override
    public NavItem getItem() {
        return type;
    }

    @Override
    public int getPosition() {
        return count;
    }

    @Override
    public boolean isSelected() {
        return count != 0;
    }

    @Override
    public void refresh() {
        final TransactionList account = service.getAccount();
        // A null account counts as zero deposits, which also clears any count left by an earlier
        // refresh.
        count = account == null ? 0 : account.deposits.size();
    }
}
