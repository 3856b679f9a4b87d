/*
 * Grid layout manager, inflated from XML attributes, that forces two columns over any span count
 * from the attributes and turns off predictive item animations.
 */
package com.selmenix.fantasy.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ContestGridLayoutManager extends GridLayoutManager {

  public ContestGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setSpanCount(2);
  }

  @Override
  public final boolean supportsPredictiveItemAnimations() { return false; }

}
