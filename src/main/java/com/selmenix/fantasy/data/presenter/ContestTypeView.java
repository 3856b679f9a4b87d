/*
 * Contract for a view that holds an ordered list of contest types, with add, remove, clear, index
 * access and a selected index. Selection and clearing go to one listener, and per-item checking
 * goes to a separate listener registered with an ID.
 */
package com.selmenix.fantasy.data.presenter;

import com.selmenix.fantasy.data.entity.ContestType;

public interface ContestTypeView {

    public interface ContestTypeListener {

        void onContestTypeSelected(ContestType contestType);
        void onContestTypesCleared();
    }

    public interface ContestTypeCheckListener {

        void onContestTypeChecked(ContestType contestType, boolean checked);
    }

    public void addContestType(ContestType contestType);

    public void removeContestType(ContestType contestType);

    public void clearContestTypes();

    public ContestType getContestTypeAt(int index);

    public int getContestCount();

    public void setContestTypeListener(ContestTypeListener contestTypeListener);

    public void setCheckListener(ContestTypeCheckListener checkListener, int ID);

    public int getSelectedIndex();
}
