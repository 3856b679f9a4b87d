/*
 * Holds the single ImageView of a binding with no variables; the 0 passed up means no observable
 * fields are ever registered.
 */
package com.selmenix.sportsbook.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
  public final ImageView imageView;

  protected BaseImageBinding(Object _bindingComponent, View _root, ImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
