/*
 * Adds each scroll delta to running horizontal and vertical offsets that never drop below zero,
 * then forwards the event to every registered listener. The copy-on-write list lets listeners be
 * added or removed while a dispatch is iterating.
 */
package com.selmenix.fantasy.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ScrollTracker extends RecyclerView.OnScrollListener {

  private synchronized void notifyListeners(RecyclerView rv, int dx, int dy) {
    for (ScrollListener l : listeners) {
      l.onScrolled(rv, dx, dy);
    }
  }

  private final CopyOnWriteArrayList<ScrollListener> listeners = new CopyOnWriteArrayList<>();

  public synchronized final void addListener(ScrollListener listener) { listeners.add(listener); }
  public synchronized final void removeListener(ScrollListener listener) { listeners.remove(listener); }

  public int scrollX;
  private int scrollY;
  private boolean dispatching;

  @Override
  public synchronized final void onScrolled(final RecyclerView rv, int dx, int dy) {
    super.onScrolled(rv, dx, dy);
    // An event that arrives while listeners are running, such as one a listener causes by
    // scrolling, is dropped and not added to the offsets.
    if (dispatching) { return; }
    // Example: an offset of 5 with a delta of -8 gives -3, which is stored as 0.
    if ((scrollX += dx) < 0) { scrollX = 0; }
    if ((scrollY += dy) < 0) { scrollY = 0; }
    dispatching = true;
    notifyListeners(rv, dx, dy);
    dispatching = false;
  }

  public interface ScrollListener {
    void onScrolled(RecyclerView rv, int dx, int dy);
  }
}
