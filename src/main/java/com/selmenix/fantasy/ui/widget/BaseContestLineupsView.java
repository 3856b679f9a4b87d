package com.selmenix.fantasy.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.selmenix.fantasy.data.presenter.TeamListView;

/**
 * This is a simple Base View that holds a lineup.
 */
public abstract class BaseContestLineupsView extends FrameLayout {

    protected TeamListView lineup;

    public BaseContestLineupsView(Context context, TeamListView lineup) {
        super(context);
        // The lineup is assigned before initView so subclasses can use it while building their
        // layout.
        this.lineup = lineup;
        initView(context);
    }

    protected abstract void initView(Context context);
}
