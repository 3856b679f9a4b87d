// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the obfuscated ObservableField: field a is the value, a(T) sets it, a/b(callback) add and remove a
// callback. ObservableField extends it, so a field of either name is a k.
package androidx.databinding;

import java.io.Serializable;

public class k<T> extends BaseObservable implements Serializable {
    public T a;

    public k() {
    }

    public k(T value) {
        a = value;
    }


    /** Sets the value and, when it is another object, tells the callbacks. */
    public void a(T value) {
        if (value != a) {
            a = value;
            stored(value);
            notifyChange();
        }
    }

    void stored(T value) {
    }

    public void a(i.a_2 callback) {
        addOnPropertyChangedCallback(callback);
    }

    public void b(i.a_2 callback) {
        removeOnPropertyChangedCallback(callback);
    }
}
