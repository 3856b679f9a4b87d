/*
 * Feeds a wheel picker with reminder lead times in minutes. populate keeps the fixed choices from
 * 60 down to 0 that do not exceed a given maximum, stored by index in display order. getItem
 * renders each entry as zero, minutes or hours text and marks the entry at selectedIndex as
 * selected.
 */
package com.selmenix.fantasy.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmenix.Wynn.R;
import com.selmenix.sportsbook.ContentManager;

import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public final class NotificationTimeAdapter extends AbstractWheelAdapter {

	public final SparseArray<Long> timeValues = new SparseArray<>();
	/**
	 * -1 selects no row; after changing it, refresh must be called so the wheel redraws.
	 */
	public int selectedIndex = -1;

	public void populate(final long maxMinutes) {
		addTimeOption(maxMinutes, 60);
		addTimeOption(maxMinutes, 45);
		addTimeOption(maxMinutes, 30);
		addTimeOption(maxMinutes, 15);
		addTimeOption(maxMinutes, 10);
		addTimeOption(maxMinutes, 5);
		addTimeOption(maxMinutes, 0);
	}

	/**
	 * Entries go at the next free index, e.g. maxMinutes 20 gives 15, 10, 5 and 0 at indices 0 to
	 * 3. A negative maximum adds nothing, and calling populate again appends after the existing
	 * entries.
	 */
	private void addTimeOption(final long maxMinutes, final long minutes) {
		if (maxMinutes >= minutes) {
			timeValues.put(timeValues.size(), minutes);
		}
	}

	@Override
	public int getItemsCount() {
		return timeValues.size();
	}

	@Override
	public View getItem(final int position, final View convertView, final ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			v = inflater.inflate(R.layout.fantasy_list_item_notification_time, parent, false);
			// The color state list is set only on a newly inflated view; reused views keep it.
			final TextView textView = (TextView) v;
			textView.setTextColor(ContentManager.getInplayTabColorStates());
		}

		final TextView textView = (TextView) v;
		textView.setSelected(position == selectedIndex);

		final long minutes = timeValues.get(position);

		if (minutes == 0) {
			textView.setText(R.string.text_time_zero);
		} else if (minutes < 2) {
			textView.setText(v.getContext().getString(R.string.text_time_min, minutes));
		} else if (minutes < 60) {
			textView.setText(v.getContext().getString(R.string.text_time_mins, minutes));
		} else {
			// Hours are whole numbers, so 60 shows as 1 with the singular string.
			final long hours = minutes / 60;

			if (hours < 2) {
				textView.setText(v.getContext().getString(R.string.text_time_hr, hours));
			} else {
				textView.setText(v.getContext().getString(R.string.text_time_hrs, hours));
			}
		}

		return v;
	}

	public void refresh() {
		notifyDataChangedEvent();
	}

	/**
	 * An index with no entry gives null, which fails when unboxed to long.
	 */
	public long getTimeMinutes(int position) {
		return timeValues.get(position);
	}
}
