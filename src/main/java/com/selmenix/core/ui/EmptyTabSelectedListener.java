package com.selmenix.core.ui;

import com.google.android.material.tabs.TabLayout;

public class EmptyTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Deliberately empty so subclasses override only the callbacks they need.
     */
    @Override
    public void a(TabLayout.Tab tab) {

    }
}
