// Stand-in for the data-binding runtime's adapters (androidx.databinding.adapters, not served):
// CompoundButtonBindingAdapter: sets the checked state only when it differs, and reports changes.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Calls attrChange after each change of the checked state. */
    public static void a(CompoundButton view, final InverseBindingListener attrChange) {
        // Unlike the library's, this adapter takes no OnCheckedChangeListener to call before
        // attrChange.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            view.setOnCheckedChangeListener((button, isChecked) -> attrChange.onChange());
        }
    }
}
