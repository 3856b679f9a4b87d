/*
 * Keeps the list of placed draggable item views and the set of selected drop targets, and reports
 * the new size of either list to registered listeners after it changes. Items are kept either as a
 * compact list that shifts on removal or as a slot list where each index is a fixed place and a
 * removed entry becomes null, and compactMode picks which. Clicks pass through onClick, which
 * toggles a drop target in selection mode or forwards the click to clickListener otherwise. A
 * selected target is dimmed to half alpha with a grayscale layer, and deselecting or clearing
 * restores full alpha.
 */
package com.selmenix.race.ui;

import android.view.View;

import com.selmenix.core.ui.GrayscalePaint;
import com.selmenix.core.util.ViewUtils;
import com.selmenix.race.net.entities.Runner;
import com.selmenix.race.ui.widget.DraggableView;
import com.selmenix.race.ui.widget.DropTargetLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class DraggableController implements View.OnClickListener {
	/**
	 * Listeners get the raw list size, which in slot mode also counts null slots;
	 * countNonEmptyItems gives the filled count.
	 */
	public interface CountChangeListener {
		void onItemsChanged(int count);
		void onDropTargetsChanged(int count);
	}
	public final ArrayList<DraggableView> items = new ArrayList<DraggableView>();
	public final ArrayList<DropTargetLayout> dropTargets = new ArrayList<DropTargetLayout>();
	/**
	 * Only touched inside the synchronized add, remove and notify methods, so they share this
	 * object's lock.
	 */
	private final ArrayList<CountChangeListener> countListeners = new ArrayList<CountChangeListener>();

	// When this mode is on, items don't keep track of their index placements
	public boolean compactMode;

	public boolean dragEnabled;
	public View.OnClickListener clickListener;

	public boolean selectionMode;

	public synchronized void notifyItemsChanged() {
		int count = items.size();
		for (CountChangeListener listener : countListeners) {
			listener.onItemsChanged(count);
		}
	}

	public synchronized void notifyDropTargetsChanged() {
		int count = dropTargets.size();
		for (CountChangeListener listener : countListeners) {
			listener.onDropTargetsChanged(count);
		}
	}

	public synchronized void addCountListener(CountChangeListener listener) {
		countListeners.add(listener);
	}

	public synchronized void removeCountListener(CountChangeListener listener) {
		countListeners.remove(listener);
	}

	/**
	 * First vacates the item's old position, then stores it. In slot mode the list is padded with
	 * nulls until index place exists: placing at 3 into a list of size 1 adds nulls at 1, 2 and 3,
	 * then sets 3, giving size 4; whatever was at place is overwritten, and a negative place makes
	 * set throw. In compact mode place is ignored and the item goes to the end.
	 */
	public synchronized void placeItem(DraggableView item, int place) {
		int old = items.indexOf(item);
		if (old >= 0) {
			if (compactMode) {
				items.remove(old);
			} else {
				// Nulling instead of removing keeps every other item at the index that matches its
				// place.
				items.set(old, null);
			}
		}

		if (compactMode) {
			items.add(item);

		} else {
			while (items.size() <= place) {
				items.add(null);
			}
			items.set(place, item);
		}
		notifyItemsChanged();
	}

	public synchronized int countNonEmptyItems() {
		int count = 0;
		for (DraggableView item : items) {
			if (item != null) {
				count++;
			}
		}
		return count;
	}

	public synchronized DraggableView getItem(int place) {
		if (place >= 0 && place < items.size()) {
			return items.get(place);
		} else {
			return null;
		}
	}

	/**
	 * Takes the first item whose parent is the given layout, frees its slot (or removes it in
	 * compact mode), detaches it from its parent, and notifies only when an item was found.
	 */
	public synchronized void removeItemInLayout(DropTargetLayout view) {
		boolean changed = false;
		DraggableView existing = null;
		for (DraggableView sel : items) {
			if (sel == null) {
				continue;
			}
			if (view == sel.getParent()) {
				existing = sel;
				break;
			}
		}
		if (existing != null) {
			changed = true;
			if (compactMode) {
				items.remove(existing);

			} else {
				int i = items.indexOf(existing);
				if (i >= 0) {
					items.set(i, null);
				}
			}
			ViewUtils.removeFromParent(existing);
		}
		if (changed) {
			notifyItemsChanged();
		}
	}

	/**
	 * Matches by identity first, and two Runner objects also match when their numbers are equal, so
	 * a copy of the data still removes its view.
	 */
	public synchronized void removeItemByData(Object data) {
		boolean changed = false;
		DraggableView existing = null;
		for (DraggableView sel : items) {
			if (sel == null) {
				continue;
			}
			Object selData = sel.getDraggableData();
			if (data == selData) {
				existing = sel;
				break;
			}
			// A Runner with a different number skips to the next item.
			if ((data instanceof Runner) && (selData instanceof Runner)) {
				final Runner cd = (Runner) data;
				final Runner csd = (Runner) selData;
				if (cd.number != csd.number) {
					continue;
				}
				existing = sel;
				break;
			}
		}
		// Same removal steps as removeItemInLayout: free the slot or shrink the list, detach the
		// view, then notify.
		if (existing != null) {
			changed = true;
			if (compactMode) {
				items.remove(existing);

			} else {
				int i = items.indexOf(existing);
				if (i >= 0) {
					items.set(i, null);
				}
			}
			ViewUtils.removeFromParent(existing);
		}
		if (changed) {
			notifyItemsChanged();
		}
	}

	/**
	 * Pops targets from the end, giving each a plain hardware layer at full alpha, then notifies
	 * once, with count 0, even when the list was already empty.
	 */
	public void clearDropTargets() {
		while (dropTargets.size() > 0) {
			DropTargetLayout dtv = dropTargets.remove(dropTargets.size() - 1);
			dtv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			dtv.setAlpha(1.0f);
		}
		notifyDropTargetsChanged();
	}

	public void toggleDropTarget(View view) {
		// Clicks are ignored while the view's parent is dimmed below full alpha.
		if (((View) view.getParent()).getAlpha() < 1.0f) {
			return;
		}
		if (dropTargets.contains(view)) {
			view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			view.setAlpha(1.0f);
			dropTargets.remove(view);
			notifyDropTargetsChanged();
		} else {
			// Only a DropTargetLayout holding at least one child can be selected; any other view
			// type makes this cast throw.
			DropTargetLayout v = (DropTargetLayout) view;
			if (v.getChildCount() > 0) {
				view.setLayerType(View.LAYER_TYPE_HARDWARE, new GrayscalePaint());
				view.setAlpha(0.5f);
				dropTargets.add(v);
				notifyDropTargetsChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (selectionMode) {
			toggleDropTarget(v);
		} else {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		}
	}
}
