/*
 * Navigation entry whose position is the number of lineup rows found by the last refresh. It
 * counts as selected only when that number is non-zero, and before the first refresh the number is
 * zero.
 */
package com.selmenix.fantasy.data.entity.menu;

import com.selmenix.fantasy.data.entity.FantasyTeam;
import com.selmenix.fantasy.data.entity.NavEntry;
import com.selmenix.fantasy.data.entity.NavItem;
import com.selmenix.fantasy.data.model2.RealmConfigHolder;
import com.selmenix.fantasy.data.repository.Repository;
import com.selmenix.fantasy.data.mapper.FantasyTeamRepository;
import com.selmenix.fantasy.data.mapper.LineupsQuery;

import java.util.List;

public final class MyLineupsItem extends NavEntry {
    private final Repository<FantasyTeam> lineupRepository;

    private final NavItem type;
    private int count;

    public MyLineupsItem() {
        lineupRepository = new FantasyTeamRepository(RealmConfigHolder.configuration);
        type = NavItem.MY_LINEUPS;
    }

    @Override
    public CharSequence getTitle() {
        return "My Lineups";
    }

    @Override
    public int getCount() {
        // This value is fixed and refresh never changes it.
        return 11;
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
        // LineupsQuery with TRUE keeps rows whose status is not 0 and whose archived flag is true;
        // passing null would drop the archived condition.
        List<FantasyTeam> data = lineupRepository.findAll(new LineupsQuery(Boolean.TRUE));
        count = data.size();
    }
}
