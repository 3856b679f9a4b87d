// Stand-in for the data-binding runtime's adapters (androidx.databinding.adapters, not served):
// the obfuscated CompoundButtonBindingAdapter: a(view, checked) = setChecked, a(view, listener) =
// the checked-change listener.
package androidx.databinding.a;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.g;

public class a_2 {
    public static void a(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void a(CompoundButton view, g attrChange) {
        CompoundButtonBindingAdapter.a(view, attrChange);
    }
}
