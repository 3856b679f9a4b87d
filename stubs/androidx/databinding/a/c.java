// Stand-in for the data-binding runtime's adapters (androidx.databinding.adapters, not served):
// the obfuscated TextViewBindingAdapter: a(view, text) = setText, a(view) = getTextString,
// a(view, listener) = the text watcher.
package androidx.databinding.a;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.g;

public class c {
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void a(TextView view, g textAttrChanged) {
        TextViewBindingAdapter.a(view, textAttrChanged);
    }
}
