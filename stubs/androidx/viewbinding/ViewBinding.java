/*
 * Stand-in for androidx.viewbinding:viewbinding (Google's Maven only, not served here): the one
 * interface that the powermenu library's classes refer to.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
