/*
 * Draws a divider between the items of a LinearLayoutManager list, below each child in vertical
 * mode and to its right in horizontal mode, over a strip filled with paintColor. The default
 * divider is the theme's listDivider drawable. getItemOffsets reserves dividerSize before every
 * item and refreshes orientation from the layout manager, so onDraw follows the list's real
 * orientation.
 */
package com.selmenix.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.Wynn.R;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
   private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
   private Drawable divider;
   private int orientation;
   protected int leftInset = 0;
   protected int rightInset = 0;
   private int paintColor = R.color.transparent;
   public int dividerSize;


   public DividerItemDecoration(Context context, int orientation) {
      final TypedArray attributes = context.obtainStyledAttributes(ATTRS);

      // Only HORIZONTAL or VERTICAL pass; any other value throws before the divider is read.
      if ((orientation != LinearLayoutManager.HORIZONTAL) && (orientation != LinearLayoutManager.VERTICAL)) {
         throw new IllegalArgumentException("invalid orientation");
      } else {
         // Orientation is set before setDivider because dividerSize depends on it.
         this.orientation = orientation;
         this.setDivider(attributes.getDrawable(0));
         attributes.recycle();
      }
   }


   public final void setDivider(Drawable divider) {
      this.divider = divider;
      // Height for vertical lists, width for horizontal ones; a null divider gives 0, so no space
      // is reserved.
      this.dividerSize = (this.divider == null) ? 0 : ((this.orientation == LinearLayoutManager.VERTICAL) ? this.divider.getIntrinsicHeight() : this.divider.getIntrinsicWidth());
   }


   @Override
   public final void onDraw(Canvas c, RecyclerView parent) {

      if (orientation == LinearLayoutManager.VERTICAL) {
         final int left = parent.getPaddingLeft();
         final int right = parent.getWidth() - parent.getPaddingRight();
         int insetleft;
         int insetright;

         // A nonzero leftInset is an absolute x, not added to the padding; zero means start at the
         // left padding.
         if (leftInset == 0) {
            insetleft = left;
         } else {
            insetleft = leftInset;
         }

         // rightInset is counted from the parent's right edge, ignoring padding; e.g. width 400,
         // right padding 16, inset 24 gives 376, while inset 0 gives 384.
         if (rightInset == 0) {
            insetright = parent.getWidth() - parent.getPaddingRight();
         } else {
            insetright = parent.getWidth() - rightInset;
         }

         // Stops before the last child, so no divider follows the final visible item.
         for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);
            Paint paint = createPaint(child.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            c.drawRect(left, top, right, bottom, paint);

            if (divider != null) {
               divider.setBounds(insetleft, top, insetright, bottom);
               divider.draw(c);
            }
         }
      } else {
         final int top = parent.getPaddingTop();
         final int bottom = parent.getHeight() - parent.getPaddingBottom();

         for (int i = 0; i < parent.getChildCount() - 1; i++) {
            final View child = parent.getChildAt(i);
            Paint paint = createPaint(child.getContext());
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            float origin = 0;
            float childRight = child.getRight();
            float parentHeight = parent.getHeight();

            // This strip covers from the parent's top-left corner to the child's right edge over
            // the parent's full height.
            c.drawRect(origin, origin, childRight, parentHeight, paint);

            if (divider != null) {
               divider.setBounds(left, top, right, bottom);
               divider.draw(c);
            }
         }
      }
   }


   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      // Throws ClassCastException unless the list uses a LinearLayoutManager.
      orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

      if (orientation == LinearLayoutManager.HORIZONTAL) {
         // The gap goes before each item, including the first.
         outRect.left = dividerSize;
      } else if (orientation == LinearLayoutManager.VERTICAL) {
         outRect.top = dividerSize;
      }
   }

   /**
    * A new Paint is built for each child on each draw, resolving paintColor as a color resource.
    */
   private Paint createPaint(Context parent) {
      Paint paint = new Paint();
      paint.setColor(androidx.core.content.ContextCompat.getColor(parent, paintColor));
      paint.setStrokeWidth(1f);
      return paint;
   }
}
