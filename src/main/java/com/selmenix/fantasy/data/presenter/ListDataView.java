/*
 * Contract for a list-backed data source that offers items and values by position, count and size,
 * an empty check, refresh, reload and clear, a loading flag, and change listeners.
 */
package com.selmenix.fantasy.data.presenter;

public interface ListDataView {

    public interface ListDataListener {
        void onChanged();
    }

    public Object getItem(int position);

    public Object getValue(int position);

    public int getCount();

    public int getSize();

    public boolean isEmpty();

    public void refresh();

    public void reload();

    public void clear();

    public void setListener(ListDataListener listener);

    public void addListener(ListDataListener listener);

    boolean isLoading();
}
