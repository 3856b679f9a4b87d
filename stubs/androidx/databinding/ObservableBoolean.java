// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableBoolean; the bindings read the value as the public field a.
package androidx.databinding;

import java.io.Serializable;

public class ObservableBoolean extends BaseObservable implements Serializable {
    public boolean a;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        a = value;
    }

    public boolean get() {
        return a;
    }

    public void set(boolean value) {
        if (value != a) {
            a = value;
            notifyChange();
        }
    }
}
