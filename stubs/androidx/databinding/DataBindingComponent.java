// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the component handed to the bindings; it is also the short name e, so either can be passed.
package androidx.databinding;

public interface DataBindingComponent extends e {
}
