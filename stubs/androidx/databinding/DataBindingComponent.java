// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the component handed to the bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
