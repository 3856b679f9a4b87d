// Stand-in for the data-binding runtime (androidx.databinding, not served apart from databinding-common):
// the obfuscated Observable, with its OnPropertyChangedCallback as a_2 (a(sender, id) = onPropertyChanged).
package androidx.databinding;

public interface i extends Observable {

    abstract class a_2 extends Observable.OnPropertyChangedCallback {
        public abstract void a(i sender, int propertyId);

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            a(sender instanceof i ? (i) sender : null, propertyId);
        }
    }
}
