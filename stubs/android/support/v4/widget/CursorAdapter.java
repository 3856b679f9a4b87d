/*
 * Stand-in for the support library's CursorAdapter (android.support.v4.widget, Google's Maven only),
 * the base of swipelayout 1.2.0's CursorSwipeAdapter: androidx's CursorAdapter under the support name.
 */
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

public abstract class CursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {

    public CursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public CursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }
}
