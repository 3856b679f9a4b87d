// Stand-in for the sticky-headers RecyclerView library (obfuscated com.e.a; the served 0.4.3 is built
// on the support library's RecyclerView; built on its header provider and layout pieces beside this
// file): the item decoration that draws a header above the first item of each header id, and keeps the
// header of the top item stuck to the top of the list until the next header pushes it away.
// invalidateHeaders() drops the cached headers (after the data changed).
package com.e.a;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.e.a.decoration.HeaderDecoration;
import com.e.a.header.CachingHeaderProvider;
import com.e.a.header.HeaderProvider;
import com.e.a.layout.LinearOrientationInfo;

/**
 * getItemOffsets reserves room in front of each item that begins a header group. onDrawOver then
 * draws those headers, plus the header of the first visible child, pinned to the list start in a
 * non-reversed layout. Header views come from the header provider, and their margins are read
 * through the decoration helper.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderProvider headerProvider;
    private final HeaderDecoration decoration;
    /**
     * A scratch rect reused by every call and refilled by initMargins before each read.
     */
    private final Rect margins = new Rect();

    public StickyRecyclerHeadersDecoration(final StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
        this.decoration = new HeaderDecoration(new LinearOrientationInfo());
        this.headerProvider = new CachingHeaderProvider(adapter, decoration.orientation);
    }

    public void invalidateHeaders() {
        headerProvider.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed or not yet bound has NO_POSITION and gets no extra space.
        int position = parent.getChildAdapterPosition(view);
        // Only the first item of a group, in adapter order, gets space. In a reversed layout the
        // item compared against is position+1.
        if (position == RecyclerView.NO_POSITION || !startsHeader(position, isReversed(parent))) {
            return;
        }
        View header = headerProvider.getHeaderView(parent, position);
        decoration.helper.initMargins(margins, header);
        if (isVertical(parent)) {
            // Example: a header 48 px high with margins of 4 top and 4 bottom gives outRect.top =
            // 56, which pushes the item down to leave room for the header.
            int size = header.getHeight() + margins.top + margins.bottom;
            if (isReversed(parent)) {
                // In a reversed layout the space goes on the bottom edge, because headerBounds
                // places the header under the item's bottom.
                outRect.bottom = size;
            } else {
                outRect.top = size;
            }
        } else {
            int size = header.getWidth() + margins.left + margins.right;
            if (isReversed(parent)) {
                outRect.right = size;
            } else {
                outRect.left = size;
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        boolean reversed = isReversed(parent);
        for (int index = 0; index < parent.getChildCount(); index++) {
            View item = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(item);
            // An item with no header id never draws one, even when it is the first child.
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            boolean first = index == 0;
            // The first child always draws its group's header, which may be mid-group. Any other
            // child draws one only if it starts a group.
            if (!first && !startsHeader(position, reversed)) {
                continue;
            }
            View header = headerProvider.getHeaderView(parent, position);
            // The header sticks only for the first child in a non-reversed layout. Otherwise it is
            // drawn beside its item.
            Rect bounds = headerBounds(parent, header, item, first && !reversed, index);
            canvas.save();
            // With clipToPadding on, a header that slides into the padding is hidden, just as the
            // items are.
            if (parent.getClipToPadding()) {
                canvas.clipRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                        parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
            }
            // header.draw paints at its own origin, so the canvas is moved to the bounds' corner.
            // restore undoes both the move and the clip before the next header.
            canvas.translate(bounds.left, bounds.top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /** Where the header of item goes: beside it, or stuck to the list's start for the first item. */
    private Rect headerBounds(RecyclerView parent, View header, View item, boolean sticky, int index) {
        decoration.helper.initMargins(margins, header);
        // Returns the decoration's shared rect. The caller must use it before the next call
        // overwrites it.
        Rect bounds = decoration.rect;
        boolean reversed = isReversed(parent);
        if (isVertical(parent)) {
            int left = item.getLeft() + margins.left;
            int top = reversed ? item.getBottom() + margins.top
                    : item.getTop() - header.getHeight() - margins.bottom;
            if (sticky) {
                // Keeps a stuck header from rising above the padded top. For example, an item top
                // of 20 gives -32, which is raised to paddingTop + margins.top.
                top = Math.max(top, parent.getPaddingTop() + margins.top);
                View next = nextHeaderItem(parent, index);
                if (next != null) {
                    int nextTop = next.getTop() - headerProvider.getHeaderView(parent,
                            parent.getChildAdapterPosition(next)).getHeight() - margins.bottom;
                    // This is the push-away. With a next item top of 400, header heights of 48 and
                    // margins of 4/4, nextTop = 348 and top ≤ 348 − 48 − 4 − 4 = 292.
                    top = Math.min(top, nextTop - header.getHeight() - margins.bottom - margins.top);
                }
            }
            bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        } else {
            // Mirrors the vertical case, using left and right edges and widths.
            int top = item.getTop() + margins.top;
            int left = reversed ? item.getRight() + margins.left
                    : item.getLeft() - header.getWidth() - margins.right;
            if (sticky) {
                left = Math.max(left, parent.getPaddingLeft() + margins.left);
                View next = nextHeaderItem(parent, index);
                if (next != null) {
                    int nextLeft = next.getLeft() - headerProvider.getHeaderView(parent,
                            parent.getChildAdapterPosition(next)).getWidth() - margins.right;
                    left = Math.min(left, nextLeft - header.getWidth() - margins.right - margins.left);
                }
            }
            bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        }
        return bounds;
    }

    /** The first item after index that starts another header, if one is on screen. */
    private View nextHeaderItem(RecyclerView parent, int index) {
        // Passes reversed as false because this is called only for a sticky header, and a sticky
        // header exists only in a non-reversed layout.
        for (int next = index + 1; next < parent.getChildCount(); next++) {
            View child = parent.getChildAt(next);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsHeader(position, false)) {
                return child;
            }
        }
        return null;
    }

    /** True when position has a header id that the item before it (in list order) does not share. */
    private boolean startsHeader(int position, boolean reversed) {
        long id = adapter.getHeaderId(position);
        if (id < 0) {
            return false;
        }
        // Example: with ids [1, 1, 2] in normal order, position 1 compares with 0 and gives false,
        // while position 2 compares with 1 and gives true.
        int previous = reversed ? position + 1 : position - 1;
        // Past either end there is no neighbour, so the item starts a group.
        if (previous < 0 || previous >= adapter.getItemCount()) {
            return true;
        }
        return adapter.getHeaderId(previous) != id;
    }

    private boolean isVertical(RecyclerView parent) {
        // The orientation is read from the layout on each call, so changing the layout manager
        // takes effect at the next layout or draw.
        return decoration.orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL;
    }

    private boolean isReversed(RecyclerView parent) {
        return decoration.orientation.isReversed(parent);
    }
}
