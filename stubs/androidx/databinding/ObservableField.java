// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableField, under its real names over the short-named k (mValue mirrors the value a).
package androidx.databinding;

public class ObservableField<T> extends k<T> {
    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        super(value);
        mValue = value;
    }


    public T get() {
        return a;
    }

    public void set(T value) {
        a(value);
    }

    @Override
    void stored(T value) {
        mValue = value;
    }
}
