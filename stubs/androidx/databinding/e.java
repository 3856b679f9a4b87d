// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the obfuscated name of DataBindingComponent, used as a type by the generated bindings.
package androidx.databinding;

public interface e {
}
