// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ViewDataBinding, the base of the generated bindings, under the real names of its members. The bindings
// override two under short names of their own: a(Object) (setVariable without its id) and
// a(int localFieldId, int fieldId) (onFieldChange without its Object).
// updateLiveDataRegistration watches a LiveData (with no lifecycle owner).
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Object mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    /**
     * Unlike the library's rebind runnable, which waits for the root to be attached to a window,
     * this one runs the bindings whether or not the root is attached.
     */
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** The included layouts of a binding. */
    public static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    // ---- overridden by the generated bindings ----

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** setVariable without its id: the binding takes the value as its variable; false when it has none. */
    public boolean a(Object variable) {
        return false;
    }

    /** onFieldChange: an observed field changed; true when the binding must run again. */
    public abstract boolean a(int localFieldId, int fieldId);

    // ---- the binding's life ----

    public View getRoot() {
        return mRoot;
    }

    /**
     * The binding is kept in a static map keyed weakly by view, not in a view tag as in the
     * library. bindingOf, and so DataBindingUtil.getBinding, read it from there.
     */
    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, this);
        }
    }

    static ViewDataBinding bindingOf(View view) {
        synchronized (ROOT_BINDINGS) {
            return view == null ? null : ROOT_BINDINGS.get(view);
        }
    }

    /** Runs the bindings soon on the main thread (the containing binding runs its included ones). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is posted to a main-thread Handler. The library schedules it on the
        // Choreographer's next frame where that is available, and skips it while a set lifecycle
        // owner is not started.
        MAIN.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /**
     * There is no OnRebindCallback support. The library tells such callbacks before and after a
     * rebind and lets them halt it; this one always runs executeBindings when something is
     * pending.
     */
    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- observed fields ----

    /** Observes the given Observable in local field slot localFieldId; true when it is a new one. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (listener != null) {
                listener.unregister();
                mLocalFieldObservers[localFieldId] = null;
            }
            return false;
        }
        if (listener != null) {
            if (listener.target == observable) {
                return false;
            }
            listener.unregister();
        }
        listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /** Observes the given list in local field slot localFieldId: any change to it is field id 0. */
    protected boolean updateRegistration(int localFieldId, ObservableList<?> list) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (list == null) {
            if (listener != null) {
                listener.unregister();
                mLocalFieldObservers[localFieldId] = null;
            }
            return false;
        }
        if (listener != null) {
            if (listener.list == list) {
                return false;
            }
            listener.unregister();
        }
        listener = new FieldListener(this, localFieldId, list);
        mLocalFieldObservers[localFieldId] = listener;
        list.addOnListChangedCallback(listener.listCallback);
        return true;
    }

    /**
     * Observes the given LiveData in local field slot localFieldId (with no lifecycle owner, for as
     * long as it is registered): each value it takes is field id 0.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (liveData == null) {
            if (listener != null) {
                listener.unregister();
                mLocalFieldObservers[localFieldId] = null;
            }
            return false;
        }
        if (listener != null) {
            if (listener.liveData == liveData) {
                return false;
            }
            listener.unregister();
        }
        listener = new FieldListener(this, localFieldId, liveData);
        mLocalFieldObservers[localFieldId] = listener;
        // This uses observeForever and keeps observing until the slot is cleared or replaced. The
        // library's binding observes a LiveData only when a lifecycle owner is set, and not at all
        // without one.
        liveData.observeForever(listener.liveDataObserver);
        return true;
    }

    private void handleFieldChange(int localFieldId, int fieldId) {
        if (a(localFieldId, fieldId)) {
            requestRebind();
        }
    }

    /** Holds its binding weakly, so an observable that outlives the views does not keep them. */
    private static final class FieldListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Observable target;
        final ObservableList<?> list;
        final ObservableList.OnListChangedCallback listCallback;
        final LiveData<?> liveData;
        final Observer<Object> liveDataObserver;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
            this.list = null;
            this.listCallback = null;
            this.liveData = null;
            this.liveDataObserver = null;
        }

        FieldListener(ViewDataBinding binding, int localFieldId, LiveData<?> liveData) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = null;
            this.list = null;
            this.listCallback = null;
            this.liveData = liveData;
            this.liveDataObserver = value -> onPropertyChanged(null, 0);
        }

        FieldListener(ViewDataBinding binding, int localFieldId, ObservableList<?> list) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = null;
            this.list = list;
            this.liveData = null;
            this.liveDataObserver = null;
            this.listCallback = new ObservableList.OnListChangedCallback() {
                @Override
                public void onChanged(ObservableList sender) {
                    onPropertyChanged(null, 0);
                }

                @Override
                public void onItemRangeChanged(ObservableList sender, int start, int count) {
                    onPropertyChanged(null, 0);
                }

                @Override
                public void onItemRangeInserted(ObservableList sender, int start, int count) {
                    onPropertyChanged(null, 0);
                }

                @Override
                public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                    onPropertyChanged(null, 0);
                }

                @Override
                public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                    onPropertyChanged(null, 0);
                }
            };
        }

        @SuppressWarnings("unchecked")
        void unregister() {
            if (target != null) {
                target.removeOnPropertyChangedCallback(this);
            } else if (list != null) {
                list.removeOnListChangedCallback(listCallback);
            } else {
                liveData.removeObserver(liveDataObserver);
            }
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                unregister();
                return;
            }
            if (owner.mLocalFieldObservers[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, propertyId);
            }
        }
    }

    // ---- static helpers called by the bindings ----

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor is called on every SDK. The library falls back to Resources.getColor
        // below API 23, where the Context method does not exist.
        return view.getContext().getColor(resourceId);
    }

    /** Inflates the layout, attached to parent or not, and builds its binding. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                bindingComponent instanceof DataBindingComponent ? (DataBindingComponent) bindingComponent : null);
    }

    /**
     * Finds the views of a binding: the root by its "layout/<name>_N" tag (slot N), the bound views by
     * their "binding_N" tags, the other views by their ids in viewsWithIds, and the included layouts
     * (whose roots are tagged "layout/<name>_0") as bindings of their own.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (bindingOf(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int index = tagNumber(tagText, tagText.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
                isBound = true;
            }
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            int index = tagNumber(tagText, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
                isBound = true;
            }
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
            View child = group.getChildAt(childIndex);
            if (includes != null && bindInclude(bindingComponent, child, bindings, includes, indexInIncludes)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child as an included layout when its root tag names one; the parent's includes first. */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return false;
        }
        String name = (String) tag;
        int underscore = name.lastIndexOf('_');
        name = name.substring("layout/".length(), underscore > "layout/".length() ? underscore : name.length());
        if (parentIndex >= 0 && parentIndex < includes.layouts.length
                && bindInclude(bindingComponent, child, bindings, includes, parentIndex, name)) {
            return true;
        }
        // The library looks only in the include set of the parent's own slot; this one also falls
        // back to every other set.
        for (int index = 0; index < includes.layouts.length; index++) {
            if (index != parentIndex && bindInclude(bindingComponent, child, bindings, includes, index, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int index, String name) {
        String[] names = includes.layouts[index];
        if (names == null) {
            return false;
        }
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[index][k];
            if (names[k].equals(name) && slot < bindings.length && bindings[slot] == null) {
                // Each matching child is bound on its own. The library binds the roots of a merge
                // include, several sibling children in a row, together as one binding.
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                return true;
            }
        }
        return false;
    }

    private static int tagNumber(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int index = start; index < tag.length(); index++) {
            char digit = tag.charAt(index);
            if (digit < '0' || digit > '9') {
                return -1;
            }
            value = value * 10 + (digit - '0');
        }
        return value;
    }
}
