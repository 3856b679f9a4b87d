/*
 * Stand-in for the support library's GravityCompat (android.support.v4.view, Google's Maven only),
 * the member swipelayout 1.2.0 calls, handed to androidx's GravityCompat.
 */
package android.support.v4.view;

public final class GravityCompat {

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
