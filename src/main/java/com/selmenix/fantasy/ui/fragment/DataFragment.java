/*
 * Holds a ListDataView handed in through setDataSource, for subclasses to read through the
 * protected field; nothing here checks that it was set.
 */
package com.selmenix.fantasy.ui.fragment;

import com.selmenix.fantasy.data.presenter.ListDataView;

public class DataFragment extends FantasyFragment {

	protected ListDataView dataSource;

	public final void setDataSource(final ListDataView dataSource) {
		this.dataSource = dataSource;
	}

}
