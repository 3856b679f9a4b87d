package com.selmenix.core.ui;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * A paint that renders the grayscale version of an image
 */
public final class GrayscalePaint extends Paint {

   public GrayscalePaint() {
      ColorMatrix cm = new ColorMatrix();
      // Saturation 0 maps every colour to its luminance.
      cm.setSaturation(0);
      this.setColorFilter(new ColorMatrixColorFilter(cm));
   }
}
