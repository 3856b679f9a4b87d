/*
 * Wraps one drawable as the single layer of a LayerDrawable and draws it turned by rotation
 * degrees around that layer's center. Vector drawables are turned into bitmaps at construction;
 * animateRotation drives setRotation through an ObjectAnimator, and each new value redraws via
 * invalidateSelf.
 */
package com.selmenix.core.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * A drawable that can be rotated around its own center. The <code>rotation</code> property can be animated with
 * <code>ObjectAnimator.ofFloat(drawable, "rotation", targetValue)</code>.
 */
public class RotatableDrawable extends LayerDrawable {

   private final Drawable drawable;
   private final long animationDuration;
   private float rotation;
   private ObjectAnimator animator;
   private int alpha = 255;


   public RotatableDrawable(Context context, Drawable drawable) {
      super(new Drawable[]{toBitmapDrawable(context, drawable)});
      // Keeps the layer actually stored, the bitmap copy for vectors, so alpha, filter and drawing
      // all reach it.
      this.drawable = getDrawable(0);
      this.animationDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
   }


   // vector drawables are rasterised into a bitmap first
   private static Drawable toBitmapDrawable(Context context, Drawable drawable) {

      // The version check comes first so VectorDrawable is only referenced from API 21 on, where
      // it exists.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !(drawable instanceof VectorDrawable)) {
         return drawable;
      } else {
         // Intrinsic width and height must be positive, or createBitmap throws.
         Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);

         drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
         drawable.draw(canvas);

         return new BitmapDrawable(context.getResources(), bitmap);
      }
   }


   @Override
   public void setAlpha(int alpha) {
      // With no layer the alpha is not stored, and getAlpha keeps reporting 255.
      if (drawable != null) {
         this.alpha = alpha;
         drawable.setAlpha(alpha);
      }
   }


   @Override
   public int getAlpha() {
      return drawable != null ? alpha : 255;
   }


   @Override
   public void setColorFilter(ColorFilter cf) {
      if (drawable != null) { drawable.setColorFilter(cf); }
   }


   @Override
   public int getOpacity() {
      return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
   }


   @Override
   public void draw(Canvas canvas) {
      canvas.save();
      // Save and restore keep the rotation out of later drawing; only this layer is drawn, not
      // LayerDrawable's own pass.
      canvas.rotate(rotation, drawable.getBounds().centerX(), drawable.getBounds().centerY());
      drawable.draw(canvas);
      canvas.restore();
   }


   public final void animateRotation(float newRotationDegrees) {
      animateRotation(newRotationDegrees, animationDuration);
   }


   public final void animateRotation(float newRotationDegrees, long duration) {
      // A running animation is ended first, jumping rotation to its old target; e.g. midway
      // through 0 to 90, asking for 180 ends at 90 and then animates 90 to 180.
      if ((animator != null) && (animator.isStarted())) {
         animator.end();
      } else if (animator == null) {
         // Built once and reused; ObjectAnimator reaches setRotation through the "rotation"
         // property name.
         animator = ObjectAnimator.ofFloat(this, "rotation", 0, 0);
         animator.setInterpolator(new AccelerateDecelerateInterpolator());
      }

      animator.setFloatValues(rotation, newRotationDegrees);
      animator.setDuration(duration).start();
   }


   public void setRotation(float rotation) {
      // Keeps the angle within -360 to 360: 450 becomes 90 and -30 stays -30, so animating 350 to
      // 370 wraps smoothly to 0 through 10.
      this.rotation = rotation % 360;
      invalidateSelf();
   }
}
