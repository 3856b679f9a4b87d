/*
 * Navigation entry that counts locally stored contests that are completed or cancelled. refresh
 * runs ContestsQuery(true) through the repository and keeps the size of the result. getPosition
 * returns that count, and isSelected is true only when the count is non-zero, so both report zero
 * until refresh has run.
 */
package com.selmenix.fantasy.data.entity.menu;

import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.NavItem;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.mapper.AccountFantasyLeagueRepository;
import com.selmenix.fantasy.data.mapper.ContestsQuery;

import java.util.List;

public final class CompletedContestsItem extends NavEntry {
    private final Repository<AccountFantasyLeague> contestRepository;

    private final NavItem type;
    private int count;

    public CompletedContestsItem() {
        contestRepository = new AccountFantasyLeagueRepository(RealmConfigHolder.configuration);

        type = NavItem.MY_CONTESTS;
    }

    @Override
    public CharSequence getTitle() {
        return "Completed Contests";
    }

    @Override
    public int getCount() {
        // This value is fixed and refresh never changes it; the live count is returned by
        // getPosition.
        return 22;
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
        // The query keeps one row per fantasyLeagueID, so several rows for one league count once.
        List<AccountFantasyLeague> data = contestRepository.findAll(new ContestsQuery(true));
        count = data.size();
    }
}
