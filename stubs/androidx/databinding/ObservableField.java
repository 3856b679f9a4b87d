// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableField, which tells its callbacks when it is set to another object (mValue is public, as one
// binding reads it).
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Sets the value and, when it is another object, tells the callbacks. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
