// Stands in for Fragment.navArgs() of androidx.navigation:navigation-fragment-ktx, which no registry
// serves: the fragment's arguments are read into the generated Args class through its fromBundle(Bundle).
package androidx.navigation.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs

inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy {
    val arguments = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    @Suppress("UNCHECKED_CAST")
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, arguments) as Args
}
