// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the obfuscated DataBindingUtil: a() = getDefaultComponent, a(inflater, ...) = inflate,
// a(activity, id) = setContentView.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class f extends DataBindingUtil {
    public static DataBindingComponent a() {
        return getDefaultComponent();
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
