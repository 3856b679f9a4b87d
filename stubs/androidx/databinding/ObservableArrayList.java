// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// ObservableArrayList under its real name; the work is in the short-named j.
package androidx.databinding;

public class ObservableArrayList<T> extends j<T> {
}
