/*
 * Both getDataBinder overloads return null for every view and layout id, so lookups routed through
 * this mapper never yield a binding.
 */
package com.selmenix.customviews;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the custom views module. The module's views are used inside the app's layouts and bind
 * no layout of their own, so no layout id maps to a binding here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The overload that takes several root views behaves the same way.
    return null;
  }
}
