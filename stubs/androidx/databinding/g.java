// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the obfuscated InverseBindingListener, a() being onChange().
package androidx.databinding;

public interface g extends InverseBindingListener {
    void a();

    @Override
    default void onChange() {
        a();
    }
}
