// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableArrayList, an ArrayList that tells its callbacks of each change.
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient List<OnListChangedCallback> callbacks;

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (this) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        inserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        inserted(index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            inserted(start, size() - start);
        }
        return added;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> collection) {
        boolean added = super.addAll(index, collection);
        if (added) {
            inserted(index, collection.size());
        }
        return added;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            removed(0, oldSize);
        }
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        removed(index, 1);
        return value;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    /**
     * The library's list does not override removeAll. Here each match goes through remove(int),
     * from the last index down so the indexes still to be checked stay valid. Each match therefore
     * reaches the callbacks as its own one-item removal.
     */
    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean changed = false;
        for (int index = size() - 1; index >= 0; index--) {
            if (collection.contains(get(index))) {
                remove(index);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        for (OnListChangedCallback callback : copy()) {
            callback.onItemRangeChanged(this, index, 1);
        }
        return value;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        removed(fromIndex, toIndex - fromIndex);
    }

    private void inserted(int start, int count) {
        for (OnListChangedCallback callback : copy()) {
            callback.onItemRangeInserted(this, start, count);
        }
    }

    private void removed(int start, int count) {
        for (OnListChangedCallback callback : copy()) {
            callback.onItemRangeRemoved(this, start, count);
        }
    }

    private List<OnListChangedCallback> copy() {
        synchronized (this) {
            return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
        }
    }
}
