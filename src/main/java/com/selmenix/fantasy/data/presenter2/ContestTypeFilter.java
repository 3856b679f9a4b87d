/*
 * Keeps the full list of contest types loaded from a repository and the subset the user has
 * picked, and answers a list view's queries about them by position. Reloading or toggling a type
 * ends by calling the listener's onContestTypesCleared, so the view redraws after either change.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.mapper.BettingStylesQuery;
import com.selmenix.fantasy.data.presenter.ContestTypeView;
import com.selmenix.fantasy.data.repository.Repository;

import java.util.ArrayList;

/**
 * Presenter for the selection of contest types.
 */
public final class ContestTypeFilter implements ContestTypeView {
    private final Repository<ContestType> source;
    private final BettingStylesQuery query;
    /**
     * Every type from the last load by the betting-styles query.
     */
    private final ArrayList<ContestType> allTypes;
    /**
     * Types the user picked; holds either type0 alone or any mix of other types.
     */
    private final ArrayList<ContestType> selectedTypes;
    private ContestTypeListener listener;

    public ContestTypeFilter(Repository<ContestType> source) {
        this.source = source;
        this.query = new BettingStylesQuery();
        this.allTypes = new ArrayList<>();
        this.selectedTypes = new ArrayList<>();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onContestTypesCleared();
        }
    }

    @Override
    public final void setContestTypeListener(ContestTypeListener l) {
        listener = l;
    }

    @Override
    public final int getContestCount() {
        return allTypes.size();
    }

    @Override
    public final int getSelectedIndex() {
        return selectedTypes.size();
    }

    @Override
    public final ContestType getContestTypeAt(int index) {
        return selectedTypes.get(index);
    }

    @Override
    public final void setCheckListener(ContestTypeCheckListener l, int position) {
        final ContestType item = allTypes.get(position);
        l.onContestTypeChecked(item, selectedTypes.contains(item));
    }

    @Override
    public final void clearContestTypes() {
        allTypes.clear();
        allTypes.addAll(source.findAll(query));
        notifyChanged();
    }

    @Override
    public final void addContestType(ContestType info) {
        if (selectedTypes.contains(info)) {
            selectedTypes.remove(info);
        } else {
            // The ALL type excludes every other selection.
            if (ContestType.type0.equals(info)) {
                selectedTypes.clear();
            } else {
                selectedTypes.remove(ContestType.type0);
            }
            selectedTypes.add(info);
        }
        notifyChanged();
    }

    @Override
    public final void removeContestType(ContestType info) {
        if (listener != null) {
            listener.onContestTypeSelected(info);
        }
    }

}
