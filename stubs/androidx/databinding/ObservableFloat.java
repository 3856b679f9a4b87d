// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableFloat; the bindings read the value as the public field a.
package androidx.databinding;

import java.io.Serializable;

public class ObservableFloat extends BaseObservable implements Serializable {
    public float a;

    public ObservableFloat() {
    }

    public ObservableFloat(float value) {
        a = value;
    }

    public float get() {
        return a;
    }

    public void set(float value) {
        if (value != a) {
            a = value;
            notifyChange();
        }
    }
}
