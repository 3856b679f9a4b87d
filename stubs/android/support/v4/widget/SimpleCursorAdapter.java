/*
 * Stand-in for the support library's SimpleCursorAdapter (android.support.v4.widget, Google's Maven
 * only), the base of swipelayout 1.2.0's SimpleCursorSwipeAdapter: androidx's under the support name.
 */
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

public class SimpleCursorAdapter extends androidx.cursoradapter.widget.SimpleCursorAdapter {

    public SimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
    }

    public SimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
    }
}
