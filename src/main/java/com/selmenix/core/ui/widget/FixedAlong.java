/*
 * The ordinal order carries meaning, so inserting or reordering constants changes how attribute
 * values map.
 */
package com.selmenix.core.ui.widget;

/**
 * The side a square view takes its size from. The order matches the values of the squareBy
 * attribute (width 0, height 1); none keeps the normal measurement.
 */
public enum FixedAlong {
    width,
    height,
    none
}
