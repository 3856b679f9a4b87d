/*
 * Navigation entry with no data source. It reports position 0, counts as selected at all times,
 * and its refresh does nothing, so its state never changes after construction.
 */
package com.selmenix.fantasy.data.entity.menu;

import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.NavItem;

public final class TopUpBalanceItem extends NavEntry {
    private final NavItem type;

    public TopUpBalanceItem() {
        type = NavItem.MY_TRANSACTIONS;
    }

    @Override
    public CharSequence getTitle() {
        return "Top Up My Fantasy Balance";
    }

    @Override
    public int getCount() {
        return 33;
    }

    @Override
    public NavItem getItem() {
        return type;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public boolean isSelected() {
        return true;
    }

    @Override
    public void refresh() {}
}
